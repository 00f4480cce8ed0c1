package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.blankj.utilcode.util.BarUtils

/**
 * Base of the views built in code. onMeasure takes the size the parent offers, then calls
 * onMeasureChildren, where subclasses measure their children (forEachAutoMeasure measures each one
 * by its LayoutParams); onLayout places each child at x, y with the helpers below.
 */
abstract class CustomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    private var heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    val wrap_content = WRAP_CONTENT
    val match_parent = MATCH_PARENT

    val statusBarHeight: Int
        @JvmName("statusBarHeightPx") get() = getStatusBarHeight()

    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()

    fun getDp(value: Number): Int = (value.toFloat() * resources.displayMetrics.density + 0.5f).toInt()

    fun dp(value: Number): Int = getDp(value)

    val Number.dp: Int
        @JvmName("numberDp") get() = getDp(this)

    /** Scales this context's and the application's density so that the screen is 375dp wide. */
    fun Context.setCustomDensity() {
        val density = resources.displayMetrics.widthPixels / 375f
        for (metrics in listOf(applicationContext.resources.displayMetrics, resources.displayMetrics)) {
            metrics.density = density
            metrics.scaledDensity = density
            metrics.densityDpi = (160 * density).toInt()
        }
    }

    @JvmName("setContextCustomDensity")
    fun setCustomDensity(context: Context) = context.setCustomDensity()

    fun getColor(colorId: Int): Int = ContextCompat.getColor(context, colorId)

    fun getDrawable(drawableId: Int): Drawable? = ContextCompat.getDrawable(context, drawableId)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        widthSpec = widthMeasureSpec
        heightSpec = heightMeasureSpec
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        onMeasureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    protected abstract fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int)

    /** Measures the child against the size this layout was offered, less padding and margins. */
    private fun View.autoMeasure() {
        val params = layoutParams
        val margins = params as? MarginLayoutParams
        measure(
            getChildMeasureSpec(
                widthSpec,
                this@CustomLayout.paddingLeft + this@CustomLayout.paddingRight + (margins?.leftMargin ?: 0) + (margins?.rightMargin ?: 0),
                params.width
            ),
            getChildMeasureSpec(
                heightSpec,
                this@CustomLayout.paddingTop + this@CustomLayout.paddingBottom + (margins?.topMargin ?: 0) + (margins?.bottomMargin ?: 0),
                params.height
            )
        )
    }

    /** Measures every child of parent that is not GONE. */
    fun forEachAutoMeasure(parent: ViewGroup = this) {
        parent.children.filter { it.visibility != GONE }.forEach { it.autoMeasure() }
    }

    /**
     * Places the child at its measured size, its top at y and its left at x, or with horizontal its
     * right x from this layout's right.
     */
    fun View.layout(x: Int, y: Int, horizontal: Boolean = false) {
        val left = if (horizontal) this@CustomLayout.measuredWidth - x - measuredWidth else x
        this.layout(left, y, left + measuredWidth, y + measuredHeight)
    }

    @JvmName("layoutChild")
    fun layout(child: View, x: Int, y: Int, horizontal: Boolean = false) = child.layout(x, y, horizontal)

    /** The x that centres child horizontally in parent. */
    fun horizontalCenterX(parent: View, child: View): Int = (parent.measuredWidth - child.measuredWidth) / 2

    fun horizontalCenterX(child: View): Int = horizontalCenterX(this, child)

    /** The y that centres child vertically in parent. */
    fun verticalCenterTop(parent: View, child: View): Int = (parent.measuredHeight - child.measuredHeight) / 2

    fun verticalCenterTop(child: View): Int = verticalCenterTop(this, child)

    /** The x that centres child on target, which is already laid out. */
    fun inControlsCenter(child: View, target: View): Int = target.left + (target.width - child.measuredWidth) / 2

    @JvmName("inControlsCenterOf")
    fun View.inControlsCenter(target: View): Int = inControlsCenter(this, target)

    /** The y that centres child vertically on target, which is already laid out. */
    fun inControlsVerticalCenter(child: View, target: View): Int = target.top + (target.height - child.measuredHeight) / 2

    @JvmName("inControlsVerticalCenterOf")
    fun View.inControlsVerticalCenter(target: View): Int = inControlsVerticalCenter(this, target)

    /** The x that centres child in part index (from 1) of a width split into parts equal parts. */
    fun percentageCenter(child: View, width: Int, parts: Int, index: Int): Int =
        width / parts * (index - 1) + (width / parts - child.measuredWidth) / 2

    fun percentageCenter(child: View, target: View, parts: Int, index: Int): Int =
        target.left + percentageCenter(child, target.width, parts, index)

    @JvmName("percentageCenterOf")
    fun View.percentageCenter(width: Int, parts: Int, index: Int): Int = percentageCenter(this, width, parts, index)

    /** The y that leaves margin between the child's bottom and this layout's bottom. */
    fun fromBottom(child: View, margin: Int): Int = measuredHeight - child.measuredHeight - margin

    /** child centerX parent at y: places the child centred in parent at top y. */
    infix fun View.centerX(parent: View): Pair<View, Int> = this to horizontalCenterX(parent, this)

    infix fun Pair<View, Int>.at(y: Int) = first.layout(second, y)

    /** child at x verticalCenter target: places the child at x, centred vertically on target. */
    infix fun View.at(x: Int): Pair<View, Int> = this to x

    infix fun Pair<View, Int>.verticalCenter(target: View) = first.layout(second, inControlsVerticalCenter(first, target))

    /** child insideCenter target: places the child centred on target. */
    infix fun View.insideCenter(target: View) = this.layout(inControlsCenter(this, target), inControlsVerticalCenter(this, target))

    operator fun <T : View> T.unaryPlus(): T = this

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        if (p is MarginLayoutParams) LayoutParams(p) else LayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    class LayoutParams : MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)

        companion object {
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
            const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    companion object {
        const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

fun getParentView(view: View): ViewGroup = view.parent as ViewGroup
