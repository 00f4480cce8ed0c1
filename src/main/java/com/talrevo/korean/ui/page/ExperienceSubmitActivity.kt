/*
 * Collects a submission made of a content link, a phone number or WeChat ID, a category choice and
 * two screenshots, then passes them to the view model's promoteReviewSave. Each screenshot comes
 * from the gallery through its own result launcher. It is decoded to a Bitmap, written to a file
 * in app-specific external storage, and its path is kept in saveImgFilePathA or saveImgFilePathB.
 * The three tiles set selIndex, which setLLBg paints and uploadFile sends as the type flag. The
 * submit button checks the fields in order and then calls uploadFile, which shows the loading
 * dialog. The dialog is dismissed by an emission of mAny or by errorData, and an emission of mAny
 * also closes the screen.
 */
package com.talrevo.korean.ui.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.base.ErrorResultBean
import com.talrevo.korean.base.LoadingDialog
import com.talrevo.korean.databinding.ActivityExperienceSubmitBinding
import com.talrevo.korean.network.req.PromoteReviewSaveReq
import com.talrevo.korean.ui.viewmodel.ZhongCaoViewModel
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle
import com.talrevo.korean.utils.setVisible
import com.talrevo.korean.utils.show
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@SuppressLint("CheckResult")
class ExperienceSubmitActivity : BaseVmActivity<ZhongCaoViewModel>() {
    /**
     * Built lazily on first use and shared by uploadFile, which shows it, and by the mAny observer
     * and errorData, which both dismiss it.
     */
    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply {
            setMessage("提交中...")
        }
    }

    private val viewBinding: ActivityExperienceSubmitBinding by lazy {
        ActivityExperienceSubmitBinding.inflate(layoutInflater)
    }


    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initLister() {
        // Any emission of mAny is taken as a finished save: the dialog is dismissed, a success
        // toast is shown and the activity finishes. The value itself is not read.
        mViewModel.mAny.observe(this) {
            mLoadingDialog.dismiss()
            show("提交成功", this)

            this@ExperienceSubmitActivity.finish()
        }
    }

    // A failed upload or save ends the waiting too, so the form can be sent again.
    override fun errorData(it: ErrorResultBean?) {
        super.errorData(it)
        mLoadingDialog.dismiss()
    }

    /**
     * Category index, either 0, 1 or 2, for tiles llA, llB and llC. It starts at 0 and is sent
     * unchanged as typeFlag when the form is submitted.
     */
    private var selIndex = 0
    override fun initView(savedInstanceState: Bundle?) {
        initCustomBar(viewBinding.esbTopicinfoToolbar.toolbar) { onBackPressed() }.initRightTitle("").initCenterTitle("提交心得链接")

        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are registered here during setup rather than inside the click handlers.
        val selImgActivityResultLauncherA =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        val imageUri: Uri? = data.data
                        if (imageUri != null) {
                            // A FileNotFoundException from openFileDescriptor is an IOException
                            // and becomes null here, as does a Bitmap that fails to decode. In
                            // both cases the elvis operator leaves the callback, so the preview
                            // and the saved path stay as they were.
                            val bitmap = try { getBitmapFromUri(imageUri) } catch (e: IOException) { null } ?: return@registerForActivityResult
                            // The file path is stored before the preview is drawn. If saving
                            // fails, the path is "", so the submit check for image A still blocks
                            // even though the picture shows.
                            saveImgFilePathA = saveBitmap(bitmap, this)
                            Glide.with(this@ExperienceSubmitActivity).load(bitmap).into(viewBinding.ivSoureA)
                            viewBinding.ivSelA.visibility = View.VISIBLE
                        }
                    }
                }
            }

        viewBinding.ivSoureA.setOnClickListener {
            selImgActivityResultLauncherA.launch(
                    Intent(
                            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
            )
        }

        viewBinding.ivSelA.setOnClickListener {
            // Clearing restores the add icon and empties the path, which makes the submit check at
            // image A fail again until a new picture is picked.
            Glide.with(this@ExperienceSubmitActivity).load(R.mipmap.icon_question_add).into(viewBinding.ivSoureA)
            saveImgFilePathA = ""
            viewBinding.ivSelA.visibility = View.GONE
        }


        // Mirrors launcher A, but writes saveImgFilePathB and updates the B preview and clear
        // button.
        val selImgActivityResultLauncherB =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data: Intent? = result.data
                        if (data != null) {
                            val imageUri: Uri? = data.data
                            if (imageUri != null) {
                                val bitmap = try { getBitmapFromUri(imageUri) } catch (e: IOException) { null } ?: return@registerForActivityResult
                                saveImgFilePathB = saveBitmap(bitmap, this)
                                Glide.with(this@ExperienceSubmitActivity).load(bitmap).into(viewBinding.ivSoureB)
                                viewBinding.ivSelB.visibility = View.VISIBLE
                            }
                        }
                    }
                }

        viewBinding.ivSoureB.setOnClickListener {
            selImgActivityResultLauncherB.launch(
                    Intent(
                            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
            )
        }

        viewBinding.ivSelB.setOnClickListener {
            Glide.with(this@ExperienceSubmitActivity).load(R.mipmap.icon_question_add).into(viewBinding.ivSoureB)
            saveImgFilePathB = ""
            viewBinding.ivSelB.visibility = View.GONE
        }

        viewBinding.llA.setOnClickListener {
            selIndex = 0
            setLLBg()
        }

        viewBinding.llB.setOnClickListener {
            selIndex = 1
            setLLBg()
        }

        viewBinding.llC.setOnClickListener {
            selIndex = 2
            setLLBg()
        }

        // Validation stops at the first failure, in this order: link, contact, image A, image B.
        // Each failure shows its own toast and returns before anything is uploaded.
        viewBinding.btok.setOnClickListener {

            val link = viewBinding.edLink.text.toString()
            if (TextUtils.isEmpty(link)) {
                ToastUtils.showShort("请填写你的内容链接")
                return@setOnClickListener
            }

            val phone = viewBinding.edPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请填写你的电话号码/微信号")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(saveImgFilePathA)) {
                ToastUtils.showShort("请提交投稿内容的数据截图")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(saveImgFilePathB)) {
                ToastUtils.showShort("请提交你的账号个人主页截图")
                return@setOnClickListener
            }
            uploadFile(phone, link, selIndex)

        }
    }


    /**
     * The tile at selIndex gets bg_orage, a visible check icon and white text, and the other two
     * are reset to the gray style. For example, selIndex 1 highlights llB and greys llA and llC.
     * Any value outside 0 to 2 leaves the tiles unchanged.
     */
    private fun setLLBg() {
        when (selIndex) {
            0 -> {
                viewBinding.llA.setBackgroundResource(R.drawable.bg_orage)
                viewBinding.ivA.setVisible(true)
                viewBinding.tvA.setTextColor(getColor(R.color.white))

                viewBinding.llB.setBackgroundResource(R.drawable.bg_copy_gray)
                viewBinding.ivB.setVisible(false)
                viewBinding.tvB.setTextColor(getColor(R.color.c_141623))

                viewBinding.llC.setBackgroundResource(R.drawable.bg_copy_gray)
                viewBinding.ivC.setVisible(false)
                viewBinding.tvC.setTextColor(getColor(R.color.c_141623))
            }

            1 -> {
                viewBinding.llB.setBackgroundResource(R.drawable.bg_orage)
                viewBinding.ivB.setVisible(true)
                viewBinding.tvB.setTextColor(getColor(R.color.white))

                viewBinding.llA.setBackgroundResource(R.drawable.bg_copy_gray)
                viewBinding.ivA.setVisible(false)
                viewBinding.tvA.setTextColor(getColor(R.color.c_141623))

                viewBinding.llC.setBackgroundResource(R.drawable.bg_copy_gray)
                viewBinding.ivC.setVisible(false)
                viewBinding.tvC.setTextColor(getColor(R.color.c_141623))
            }

            2 -> {
                viewBinding.llC.setBackgroundResource(R.drawable.bg_orage)
                viewBinding.ivC.setVisible(true)
                viewBinding.tvC.setTextColor(getColor(R.color.white))

                viewBinding.llA.setBackgroundResource(R.drawable.bg_copy_gray)
                viewBinding.ivA.setVisible(false)
                viewBinding.tvA.setTextColor(getColor(R.color.c_141623))

                viewBinding.llB.setBackgroundResource(R.drawable.bg_copy_gray)
                viewBinding.ivB.setVisible(false)
                viewBinding.tvB.setTextColor(getColor(R.color.c_141623))
            }
        }
    }

    // 将图片uri转换为bitmap
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        // The descriptor is closed in the finally block whether or not decoding succeeds.
        // BitmapFactory returns null when the data cannot be decoded, and the caller treats that
        // the same as an exception.
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        try {
            return BitmapFactory.decodeFileDescriptor(fileDescriptor)
        } finally {
            parcelFileDescriptor?.close()
        }
    }

    // 将bitmap保存为图片文件并返回文件路径
    private fun saveBitmap(bitmap: Bitmap, ct: Context): String {
        // The current time in milliseconds is used as the file name, so each pick writes a new
        // file instead of replacing the previous one.
        val path = "${getExternalFilesDir(Environment.DIRECTORY_MUSIC)}/${System.currentTimeMillis()}.png"
        try {
            val file = File(path)
            if (!file.exists()) {
                // Creates the storage directory on first use so that createNewFile does not fail
                // because the parent directory is missing.
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            // use closes the stream even when compress throws. Any IOException makes the method
            // return "", which the submit checks treat as no image.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }
        } catch (e: IOException) {

            return ""
        }
        return path
    }

    /**
     * Both paths are "" until a picture is saved. They are set by the picker callbacks and cleared
     * by the ivSelA and ivSelB buttons.
     */
    private var saveImgFilePathA = ""
    private var saveImgFilePathB = ""
    private fun uploadFile(contactInformation: String, link: String, typeFlag: Int) {
        mLoadingDialog.show()

        // The files are checked again here because a saved file can be removed between picking and
        // submitting.
        val imgA: File = File(saveImgFilePathA)
        val imgB: File = File(saveImgFilePathB)
        if (!imgA.exists()) {
            return
        }
        if (!imgB.exists()) {
            return
        }

        // The contact, link and category flag go in the request, while the two images are passed
        // separately as files.
        val req = PromoteReviewSaveReq(
                contactInformation, "", "", link, typeFlag
        )
        mViewModel.promoteReviewSave(imgA, imgB, req)
    }


    /**
     * On every touch-down, focus is cleared from any EditText that has it and the soft keyboard is
     * hidden. The event is still passed to super, so the view that was tapped receives it
     * normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val currentFocusView = currentFocus
            // 当前界面的Edit焦点
            if (currentFocusView is EditText) {
                currentFocusView.clearFocus()
                val inputMethodManager = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
