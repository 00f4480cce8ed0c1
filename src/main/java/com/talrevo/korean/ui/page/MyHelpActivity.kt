/*
 * Feedback screen that sends text, an optional picked image and a device description to
 * HelpViewModel. Tapping the image view opens the system gallery picker. The result callback
 * decodes the chosen image, writes a copy to the app's external files folder, shows it, and keeps
 * the file path in saveImgFilePath. The submit button reads that path to choose between the
 * text-only and the file-bearing upload call. When the view model's mHelpData emits, the screen
 * shows a thank-you toast and closes.
 */
package com.talrevo.korean.ui.page

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.databinding.ActivityHelpBinding
import com.talrevo.korean.ui.viewmodel.HelpViewModel
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCenterTitleColor
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MyHelpActivity : BaseVmActivity<HelpViewModel>() {
    private val viewBinding by lazy { ActivityHelpBinding.inflate(layoutInflater) }
    var saveImgFilePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate, before the activity starts, as the activity
        // result API requires; only the image click listener later triggers it.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a successful pick that carries a content URI goes on. A cancelled pick, or
                // an image that cannot be opened or decoded, leaves the previous path and preview
                // unchanged.
                result.data?.data?.let { uri ->
                    val bitmap: Bitmap = try {
                        getBitmapFromUri(uri)
                    } catch (e: IOException) {
                        return@let
                    }
                    // The saved copy on disk is what gets uploaded, while the preview is loaded
                    // from the in-memory bitmap.
                    saveImgFilePath = saveBitmap(bitmap, this)
                    Glide.with(mContext)
                        .load(bitmap)
                        .into(viewBinding.ivAddImg)

                }
            }
        }
        viewBinding.ivAddImg.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            launcher.launch(intent)
        }
        viewBinding.btok.setOnClickListener {
            val brand = Build.BRAND
            val model = Build.MODEL
            val androidVersion = Build.VERSION.RELEASE
            val manufacturer = Build.MANUFACTURER
            // Manufacturer, brand, model and OS release are joined by spaces, with a trailing
            // space, for example "Xiaomi Redmi Note 12 13 ".
            val deviceInfo = "$manufacturer $brand $model $androidVersion "
            val message = viewBinding.edRepcontent.text.toString()

            if (message.isBlank()) {
                ToastUtils.showShort("请输入您的宝贵意见")
                return@setOnClickListener
            }
            // A blank path, including one left by a failed save, selects the text-only upload;
            // otherwise the saved image file is sent along with the text.
            if (TextUtils.isEmpty(saveImgFilePath)) {
                mViewModel.uploadHelp(message, deviceInfo)
            } else {
                mViewModel.uploadHelp(File(saveImgFilePath), message, deviceInfo)

            }
        }
    }

    override fun initLister() {
        // Any emission is treated as success; the emitted value itself is not read.
        mViewModel.mHelpData.observe(this) {
            showToast("感谢您的反馈，技术团队将对此进行优化")
            onBackPressed()
        }

    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.helpToolbar.toolbar
            .initCustomBar { onBackPressed() }
            .initCenterTitle("问题反馈")
            .initCenterTitleColor(R.color.black)
            .initRightTitle("")
    }

    /**
     * Opens the URI read-only and decodes it in full. A null descriptor and a failed decode both
     * become IOException, and use closes the descriptor in either case.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
            ?: throw IOException("Cannot open image")
        return parcelFileDescriptor.use {
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            val image: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                ?: throw IOException("Cannot decode image")
            image
        }
    }

    /**
     * Writes the bitmap at quality 100 to a new file under the app's external music folder, named
     * by the current millisecond time, and returns its path; on IOException it returns an empty
     * string instead.
     */
    fun saveBitmap(bitmap: Bitmap, ct: Context): String {
        val path = getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val photoPath = path.toString() + "/" + System.currentTimeMillis() + ".png"
        try {
            val file = File(photoPath)
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            return ""
        }
        return photoPath

    }
}
