/*
 * A Glide transformation that center-crops to a square, paints that square as a circle through a
 * bitmap shader, and then strokes the ring just inside its edge. equals, hashCode and the disk
 * cache key all depend on the pixel border width and the colour, so Glide's caches keep results
 * with different borders apart.
 */
package com.talrevo.korean.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Crops an image to a circle with a ring of borderColor around it, borderWidth dp wide.
 */
class GlideCircleWithBorder(context: Context, borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    /**
     * Converts dp to pixels; for example, 2 dp at density 3 gives 6 px. Equality uses this pixel
     * value, not the dp.
     */
    private val borderWidthPx = context.resources.displayMetrics.density * borderWidth

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The square's side is the shorter side. A 200×100 image gives size 100 with x = 50 and y
        // = 0, trimming 50 px from each side.
        val size = minOf(toTransform.width, toTransform.height)
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val square = Bitmap.createBitmap(toTransform, x, y, size, size)
        // The output bitmap is taken from Glide's pool so recycled bitmaps can be reused.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawCircle(radius, radius, radius, paint)
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidthPx
            color = borderColor
        }
        // A stroke is centred on its path, so pulling the radius in by half the width keeps the
        // whole ring inside the bitmap; a 6 px ring at radius 50 is drawn at 47.
        canvas.drawCircle(radius, radius, radius - borderWidthPx / 2, borderPaint)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is GlideCircleWithBorder && other.borderWidthPx == borderWidthPx && other.borderColor == borderColor

    override fun hashCode(): Int = ID.hashCode() * 31 + borderWidthPx.hashCode() * 17 + borderColor

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
        // These are 8 bytes: 4 for the float width and 4 for the int colour.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidthPx).putInt(borderColor).array())
    }

    companion object {
        private const val ID = "com.talrevo.korean.utils.GlideCircleWithBorder"
    }
}
