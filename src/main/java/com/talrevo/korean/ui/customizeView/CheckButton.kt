package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talrevo.korean.R

/**
 * An answer option of the forty-sound practice. It shows a kana, or a speaker after drawVoice();
 * once answered, drawCorrect() or drawError() turns it green or red with a tick or a cross.
 */
class CheckButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /** The option's position, 0 for the first. */
    var number = 0
    private var voice: Drawable? = null
    private var mark: Drawable? = null

    init {
        gravity = Gravity.CENTER
    }

    fun drawVoice() {
        text = ""
        voice = ContextCompat.getDrawable(context, R.drawable.icon_practice_voice_black)
        invalidate()
    }

    fun drawCorrect() {
        background = ContextCompat.getDrawable(context, R.drawable.button_bg_green)
        mark = ContextCompat.getDrawable(context, R.drawable.icon_test_true)
        invalidate()
    }

    fun drawError() {
        background = ContextCompat.getDrawable(context, R.drawable.button_bg_red)
        mark = ContextCompat.getDrawable(context, R.drawable.icon_test_false)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = (24 * resources.displayMetrics.density).toInt()
        voice?.run {
            setBounds((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
            draw(canvas)
        }
        // The mark sits at the right end, one mark's width in from the edge.
        mark?.run {
            setBounds(width - size * 2, (height - size) / 2, width - size, (height + size) / 2)
            draw(canvas)
        }
    }
}
