/*
 * Copies an image into DCIM/Camera on external storage and makes the new file visible to the
 * gallery. Each saveImageToGallery overload takes a different source: a Bitmap is written as PNG,
 * while a file or stream is written under a .jpg name. On success it inserts a MediaStore row
 * holding the file path, then asks the media scanner to index the file, either by broadcast or by
 * MediaScannerConnection as chosen by ScannerType. Errors are printed and swallowed, so no caller
 * learns of failure; only the Bitmap overload shows a toast.
 */
package com.talrevo.korean.bdc

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object ScannerUtils {

    enum class ScannerType {
        RECEIVER, MEDIA
    }

    fun saveImageToGallery(context: Context, bitmap: Bitmap, type: ScannerType) {
        val appDir = File(Environment.getExternalStorageDirectory().absolutePath, "DCIM/Camera")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond target one file, and the stream overwrites it.
        val fileName = "hl_${System.currentTimeMillis()}.png"
        val file = File(appDir, fileName)
        var fos: FileOutputStream? = null
        var saved = false
        try {
            fos = FileOutputStream(file)
            // compress returns false when encoding fails; saved is set only if that call and the
            // flush and close after it all complete.
            val written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            saved = written
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // This closes the stream when an exception skipped the close above; closing an
                // already closed FileOutputStream has no effect.
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // On failure nothing is registered and no message is shown.
        if (saved) {
            try {
                val contentValues = ContentValues(1)
                contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                // A failed insert is only logged, so scanning still runs afterwards.
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            when (type) {
                ScannerType.RECEIVER -> scannerByReceiver(context, file.absolutePath)
                ScannerType.MEDIA -> scannerByMedia(context, file.absolutePath)
            }

            // The bitmap is not recycled here; the code only requests a collection while the
            // bitmap is still unrecycled.
            if (!bitmap.isRecycled) {
                System.gc()
            }
            ToastUtils.showShort("已保存到相册")
        }
    }


    fun saveImageToGallery(context: Context, srcFile: File, type: ScannerType) {
        val appDir = File(Environment.getExternalStorageDirectory().absolutePath, "DCIM/Camera")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = "hl_${System.currentTimeMillis()}.jpg"
        val destFile = File(appDir, fileName)
        try {
            // The copy keeps the source bytes unchanged, whatever their format, despite the .jpg
            // name; a failed copy returns early without registering anything.
            if (!FileUtils.copy(srcFile, destFile)) {
                return
            }
            try {
                val contentValues = ContentValues(1)
                contentValues.put(MediaStore.Images.Media.DATA, destFile.absolutePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            when (type) {
                ScannerType.RECEIVER -> scannerByReceiver(context, destFile.absolutePath)
                ScannerType.MEDIA -> scannerByMedia(context, destFile.absolutePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveImageToGallery(
        context: Context,
        srcInputStream: InputStream,
        type: ScannerType
    ) {
        val appDir = File(Environment.getExternalStorageDirectory().absolutePath, "DCIM/Camera")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val fileName = "hl_${System.currentTimeMillis()}.jpg"
        val file = File(appDir, fileName)
        try {
            // A failed write returns early, so no MediaStore row or scan is issued.
            if (!FileIOUtils.writeFileFromIS(file, srcInputStream)) {
                return
            }
            try {
                val contentValues = ContentValues(1)
                contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            when (type) {
                ScannerType.RECEIVER -> scannerByReceiver(context, file.absolutePath)
                ScannerType.MEDIA -> scannerByMedia(context, file.absolutePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通知相册刷新
     * 方式1:发送图片扫描的广播
     *
     * @param imagePath 执行保存图片的路径
     */
    private fun scannerByReceiver(context: Context, imagePath: String) {
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$imagePath")
            )
        )
        Log.v("TAG", "receiver scanner completed")
    }

    /**
     * 通知相册刷新
     * 方式2:MediaScannerConnection 图片扫描连接
     *
     * @param imagePath 执行保存图片的路径
     */
    private fun scannerByMedia(context: Context, imagePath: String) {
        // String[] paths, MediaScannerConnection.OnScanCompletedListener listener
        MediaScannerConnection.scanFile(
            context,
            arrayOf(imagePath),
            null, null
        )
    }
}
