/*
 * Draws an animated on/off switch and keeps its checked state, which starts from the sb_checked
 * attribute. A tap goes through performClick to toggle and then setChecked, which stores the new
 * state, tells the listener and moves fraction from its current value to 0 or 1. That move is
 * animated when the effect is enabled and the view is attached, and happens in one step otherwise.
 * onDraw reads only fraction to blend the track colour, fade the inner fill and slide the button.
 * The drawing therefore follows the animation, while isChecked already returns the new state.
 */
package com.talrevo.korean.ui.customizeView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.talrevo.korean.R

/**
 * An on/off switch: a rounded track with a round button that slides to the right when checked.
 * A tap toggles it; the listener hears every change of the checked state.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    /**
     * Builds the switch from code with a style attribute but no XML attributes.
     */
    constructor(context: Context, defStyleAttr: Int) : this(context, null, defStyleAttr)

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val checkedColor: Int
    private val uncheckColor: Int
    private val buttonColor: Int
    private val backgroundColor: Int
    private val borderWidth: Float
    private val effectDuration: Long
    private val enableEffect: Boolean
    private var checked: Boolean
    /** 0 with the button on the left, 1 on the right. */
    private var fraction: Float
    /**
     * Kept so that a new change can cancel an animation that is still running.
     */
    private var animator: ValueAnimator? = null
    private var listener: OnCheckedChangeListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        checked = array.getBoolean(R.styleable.SwitchButton_sb_checked, false)
        checkedColor = array.getColor(
            R.styleable.SwitchButton_sb_checked_color, ContextCompat.getColor(context, R.color.home_color)
        )
        uncheckColor = array.getColor(R.styleable.SwitchButton_sb_uncheck_color, Color.parseColor("#DDDDDD"))
        buttonColor = array.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE)
        backgroundColor = array.getColor(R.styleable.SwitchButton_sb_background, Color.WHITE)
        // Defaults to one density unit in pixels, for example 2px at density 2.
        borderWidth = array.getDimension(R.styleable.SwitchButton_sb_border_width, resources.displayMetrics.density)
        // The animation lasts 300 ms unless sb_effect_duration sets another length.
        effectDuration = array.getInt(R.styleable.SwitchButton_sb_effect_duration, 300).toLong()
        enableEffect = array.getBoolean(R.styleable.SwitchButton_sb_enable_effect, true)
        array.recycle()
        // Puts the button at the end that matches the initial state, with no animation.
        fraction = if (checked) 1f else 0f
        // Makes taps reach performClick, which toggles the switch.
        isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // Asks for 50 by 30 times the density, which is 100 by 60 px at density 2. resolveSize
        // lets an exact parent size win and caps the request at an at-most limit.
        setMeasuredDimension(
            resolveSize((50 * density).toInt(), widthMeasureSpec),
            resolveSize((30 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        // The unchecked track is the background inside a border of uncheckColor; checking fills
        // it with checkedColor.
        paint.color = ColorUtils.blendARGB(uncheckColor, checkedColor, fraction)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        paint.color = backgroundColor
        // Fades the inner fill as fraction rises: alpha is 255 unchecked, 127 halfway and 0
        // checked, where the checked colour shows through. Setting paint.color above resets the
        // alpha on each frame.
        paint.alpha = ((1 - fraction) * 255).toInt()
        canvas.drawRoundRect(
            borderWidth, borderWidth, width - borderWidth, height - borderWidth,
            radius - borderWidth, radius - borderWidth, paint
        )
        paint.color = buttonColor
        paint.setShadowLayer(borderWidth * 2, 0f, borderWidth, Color.parseColor("#33000000"))
        val buttonRadius = radius - borderWidth * 2
        // The centre moves from x = radius to x = width - radius. On a 100 by 60 px view it goes
        // from 30 to 70, and with a 2px border the button radius is 26.
        canvas.drawCircle(radius + (width - height) * fraction, radius, buttonRadius, paint)
        // The paint is shared, so the shadow is cleared before the next frame draws the track.
        paint.clearShadowLayer()
    }

    override fun performClick(): Boolean {
        toggle()
        // toggle runs first, so click listeners already see the new state.
        return super.performClick()
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting the state the switch already has does nothing, so the listener hears only real
        // changes.
        if (this.checked == checked) return
        this.checked = checked
        // A change made during an animation starts the new animation from the current fraction, so
        // the button turns back mid-way.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (enableEffect && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(fraction, target).setDuration(effectDuration).apply {
                addUpdateListener {
                    fraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            fraction = target
            invalidate()
        }
        // The listener is called as soon as the state changes, before any animation ends.
        listener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }
}
