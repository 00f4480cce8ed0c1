/*
 * Turns a rendered ComposeView into a bitmap and, depending on share, sends it through WXUtil or
 * saves it with ScannerUtils, then runs finish.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import com.talrevo.korean.bdc.ScannerUtils
import com.talrevo.korean.utils.WXUtil

/**
 * 按 share 的取值把截图分享到微信（0、1）或保存到相册（2），完成后调用 finish
 */
internal class ScaleShareViewShareAction(
    private val share: Int,
    private val activity: Context,
    private val finish: () -> Unit,
) : Function1<ComposeView, Unit> {

    /**
     * drawToBitmap throws if the view has not been laid out yet, so this must only run after
     * layout.
     */
    override fun invoke(topView: ComposeView) {

        // Any share value other than 0, 1 or 2, such as -1, matches no branch, so nothing is
        // shared and finish is never called.
        when (share) {
            0 -> {
                val bitmap = topView.drawToBitmap()
                val wxUtil = WXUtil(activity)
                wxUtil.shareImage2Wx(bitmap)
                finish()
            }

            1 -> {
                val bitmap = topView.drawToBitmap()
                val wxUtil = WXUtil(activity)
                wxUtil.shareImage2Wx(bitmap, 2)
                finish()
            }

            2 -> {
                val bitmap = topView.drawToBitmap()
                ScannerUtils.saveImageToGallery(
                    activity,
                    bitmap,
                    ScannerUtils.ScannerType.MEDIA
                )
                finish()
            }
        }
    }
}
