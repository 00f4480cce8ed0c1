package com.talrevo.korean.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QRCode {

    /**
     * A QR code of content, width x height pixels, or null when content is empty or too long.
     *
     * @param characterSet e.g. "UTF-8"
     * @param errorCorrection "L", "M", "Q" or "H"
     * @param margin the quiet zone in modules, e.g. "1"
     */
    fun createQRCodeBitmap(
        content: String?, width: Int, height: Int, characterSet: String, errorCorrection: String,
        margin: String, colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to characterSet,
            EncodeHintType.ERROR_CORRECTION to errorCorrection,
            EncodeHintType.MARGIN to margin
        )
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height) { matrix[it % width, it / width].let { black -> if (black) colorBlack else colorWhite } }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }
}
