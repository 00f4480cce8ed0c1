/*
 * Fills the shared dialog layout with a Compose update prompt for MainActivity, used for both
 * forced and recommended updates, always with the text from enforcementCopywriter. The update
 * button opens an app-store intent when AppStoreUtils supplies one. Otherwise it opens the
 * download address from the version data. The cancel button closes MainActivity.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.talrevo.korean.R
import com.talrevo.korean.bean.VerBean
import com.talrevo.korean.ui.view.UpdateDialog
import com.talrevo.korean.utils.AppStoreUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class OnBindUpdateDialog(val ver: VerBean,val activity:MainActivity): OnBindView<CustomDialog>(R.layout.compose_dialog) {


    override fun onBind(dialog: CustomDialog, v: View) {
        // The layout must contain a ComposeView with id composeView; findViewById throws if it is
        // missing.
        v.findViewById<ComposeView>(R.id.composeView).setContent {
            UpdateDialog(
                updateStr = ver.enforcementCopywriter,
                updateBtnStr = "立即更新",
                cancelStr = "退出App",
                update = {
                    AppStoreUtils.getAppStoreIntent()?.let {
                        // A non-null store intent is started, and the download branch is skipped.
                        activity.startActivity(it)

                    }?:run {
                        // Reached only when getAppStoreIntent returns null; the download address
                        // is opened with a plain ACTION_VIEW.
                        val download = ver.download
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(download))
                        activity.startActivity(intent)
                    }
                },
                cancel = {
                    activity.finish()
                }
            )
        }
    }
}
