/*
 * Shows and edits the user's profile. The nickname row opens NicknameModifyActivity, and onResume
 * reloads the nickname from MyCacheUtil on return. The avatar row asks for READ_MEDIA_IMAGES,
 * opens the gallery and crops the pick with UCrop to a 1:1 image of at most 512×512. The crop is
 * then decoded, written to app storage, uploaded through the view model and shown. When
 * mUpdateData emits, the cached user info is stored again and posted as sticky data on DataBus
 * under "UserInfoBean".
 */
package com.talrevo.korean.ui.page

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.bean.UserInfoBean
import com.talrevo.korean.databinding.ActivityPersonalEditorBinding
import com.talrevo.korean.ui.viewmodel.UserModifyViewModel
import com.talrevo.korean.utils.DataBus
import com.talrevo.korean.utils.GlideCircleWithBorder
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCenterTitleColor
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle
import com.talrevo.korean.utils.loadCircleImg
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PersonalEditorActivity : BaseVmActivity<UserModifyViewModel>(){


    private val viewBinding by lazy { ActivityPersonalEditorBinding.inflate(layoutInflater) }

    /**
     * Guard for saveBitmap: it is false while a save runs and is set back to true after the upload
     * call or on IOException, so a second save cannot start during the first.
     */
    var isSave = true
    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        viewBinding.personalToolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initCenterTitle(R.string.personaleditor).initCenterTitleColor(R.color.black)

            .initRightTitle("")
        // The first avatar comes from the cached user's avatar value; after a crop the view is
        // reloaded from the local bitmap instead.
        loadCircleImg(viewBinding.ivUserHead,mContext,MyCacheUtil.getUserInfo().avatar)

    }

    override fun initData() {
        viewBinding.llHead.visibility = View.VISIBLE
    }

    override fun initLister() {

        // Sticky posting lets observers that subscribe later still receive this user info.
        mViewModel.mUpdateData.observe(this, {
            val userInfoBean = MyCacheUtil.getUserInfo()
            MyCacheUtil.setUserInfo(userInfoBean)
            DataBus.with<UserInfoBean>("UserInfoBean").postStickyData(userInfoBean)
        })


        viewBinding.apply {
            llNickName.click {
                try {
                    startActivity(Intent(this@PersonalEditorActivity,NicknameModifyActivity::class.java))
                } catch (e: ActivityNotFoundException) {

                } catch (e: NullPointerException) {

                }
            }

            // The permission callback below uses this launcher; the picked image's URI becomes the
            // crop source, and the output goes to one fixed file in cacheDir that each crop
            // overwrites.
            val launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val uri: Uri? = data?.data
                    // 使用 UCrop 进行裁剪
                    UCrop.of(uri!!, Uri.fromFile(File(cacheDir, "SampleCropImage")))
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(512, 512)
                        .start(this@PersonalEditorActivity)
                }
            }


            llHead.click {
              XXPermissions.with(mContext)
                  .interceptor(object : IPermissionInterceptor {})
                  .permission( Manifest.permission.READ_MEDIA_IMAGES)
                  .request(object : OnPermissionCallback {
                      override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                          // A partial grant does nothing; with a single permission requested, all
                          // is true whenever it is granted.
                          if (!all) {
                              return
                          }
                          // Intent 启动相册
                          val intent = Intent(
                              Intent.ACTION_PICK,
                              MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                          )
                          launcher.launch(intent)
                      }

                    override fun onDenied(permissions: List<String?>, never: Boolean) {
                        // never marks a permanent denial, where only the system settings page can
                        // restore access.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions)
                        } else {
                            showToast("权限被拒绝，无法使用此功能")
                        }
                    }


                })
            }

        }
    }

    /**
     * Runs on return from NicknameModifyActivity, which updated the cache before finishing, so the
     * new nickname shows without any callback.
     */
    override fun onResume() {
        viewBinding.apply {
            val bean = MyCacheUtil.getUserInfo()

            tvNickName.setText(bean.nickName)
        }
        super.onResume()
    }

    /**
     * UCrop.start(activity) reports back through this legacy callback with UCrop.REQUEST_CROP, not
     * through the launcher; only a successful crop result leads to decoding, saving and display.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Get the cropped image uri
            val resultUri: Uri = UCrop.getOutput(data!!)!!


            // 将选取的图片设置为 ImageView 的源
                var bitmap = getBitmapFromUri(resultUri)
                saveBitmap(bitmap, this)
                Glide.with(viewBinding.ivUserHead)
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .transform(GlideCircleWithBorder(baseContext, 2, Color.parseColor("#ffffff")))
                    .into(viewBinding.ivUserHead)


        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError: Throwable? = UCrop.getError(data!!)
        }
    }


    // 根据 Uri 获取位图
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        val parcelFileDescriptor: ParcelFileDescriptor? =
            contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor: java.io.FileDescriptor? = parcelFileDescriptor?.getFileDescriptor()
        // The descriptor is closed in finally whether decoding returns a bitmap or throws.
        try {
            return BitmapFactory.decodeFileDescriptor(fileDescriptor)
        } finally {
            parcelFileDescriptor?.close()
        }
    }

    fun saveBitmap(bitmap: Bitmap, ct: Context) {
        if (!isSave) return
        isSave = false
        // The file is avatar.png in the app-specific external Music directory and is overwritten
        // on each save; the bitmap is compressed at quality 100.
        val path = (getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() + "/"
                + "avatar.png")
        try {
            val file = File(path)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }

            // use has already flushed and closed the stream here, so the file is fully written
            // before it is handed to uploadImage.
            mViewModel.uploadImage(file)

            isSave = true
        } catch (e: IOException) {
            // release the guard so a later save can be attempted
            isSave = true
        }
    }

}
