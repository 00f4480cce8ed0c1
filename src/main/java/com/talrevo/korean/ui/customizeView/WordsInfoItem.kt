/*
 * Builds a fixed 164×180 dp card in code: init creates a title, arrow icon, status label, image,
 * count text and horizontal progress bar, adds each to this CustomLayout, and onLayout places them
 * by hand. setStateNum is the update path: it rewrites the count, picks a status through
 * setTextState and moves the bar, so all three stay in step.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

class WordsInfoItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CustomLayout(context, attributeSet, defStyle) {
    val title: TextView
    val enterIcon: ImageView
    val state: TextView
    val icon: ImageView
    val num: TextView
    val progressBar: ProgressBar

    init {
        background = context.getDrawable(R.drawable.bg_white_12dp)
        title = TextView(context).apply {
            text = "日常食品"
            textSize = 16F
            setTextColor(context.getColor(R.color.black))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            this@WordsInfoItem.addView(this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        enterIcon = ImageView(context). apply {
            setImageResource(R.mipmap.icon_cihui_next1)
            this@WordsInfoItem.addView(this,
                LayoutParams(getDp(20), getDp(20)))
        }
        state = TextView(context). apply {
            text = "未开始"
            textSize = 9F
            setTextColor(context.getColor(R.color.gray))
            gravity = Gravity.CENTER
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setBackgroundResource(R.drawable.gray_round_4)
            this@WordsInfoItem.addView(this,
                LayoutParams(getDp(39), getDp(16)))
        }
        icon = ImageView(context). apply {
            this@WordsInfoItem.addView(this,
                LayoutParams(getDp(60), getDp(60)))
        }
        num = TextView(context). apply {
            text = "333/333"
            textSize = 12F
            this@WordsInfoItem.addView(this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // The max of 100 and progress of 5 given here only hold until setStateNum replaces both
        // with the real counts.
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal). apply{
            progressDrawable = context.getDrawable(R.drawable.card_pb_bg)
            max = 100
            progress = 5
            this@WordsInfoItem.addView(this,
                LayoutParams(getDp(124), getDp(4)))
        }
    }

    override fun onMeasureChildren(
        parentWidthMeasureSpec: Int,
        parentHeightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }


    /**
     * The fixed size set after super.onMeasure replaces whatever size it recorded, so the card
     * ignores the specs its parent passes in.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            getDp(164),
            getDp(180)
        )
    }

    /**
     * Children are placed from the edges of ones placed earlier (enterIcon right of title, state
     * below title, num below state, the bar below num), so this order must hold or a child would
     * read stale bounds from the last pass.
     */
    override fun onLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        title.layout(getDp(20), getDp(16), )
        enterIcon.layout(title.right+ getDp(8), inControlsVerticalCenter(enterIcon, title))

        state.layout(getDp(20), title.bottom + getDp(12))
        icon.layout(getDp(20), getDp(68), true)

        num.layout(getDp(20), state.bottom + getDp(60))


        progressBar.layout(horizontalCenterX(progressBar), num.bottom + getDp(8))
    }

    /**
     * For example, setStateNum(3, 10) shows 3 in the default colour and "/10" in gray through the
     * font tag, selects status 1 and sets the bar to 3 of 10.
     */
    fun setStateNum(alreadyNum: Int, sumNum: Int) {
        num.text = HtmlCompat.fromHtml(
            "$alreadyNum<font color='#B5B8C0'>/$sumNum</font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Branches are tried in order, so 0 of 0 counts as status 0; a negative count or one above
        // sumNum matches none, and the label keeps its previous look.
        when{
            alreadyNum == 0 -> setTextState(0)
            alreadyNum in 1 until sumNum -> setTextState(1)
            alreadyNum == sumNum -> setTextState(2)
        }
        // max goes first because ProgressBar clamps progress to the current max; in the other
        // order, 150 of 200 after an old max of 100 would show 100.
        progressBar.max = sumNum
        progressBar.progress = alreadyNum
    }

    /**
     * Maps 0, 1 and 2 to label text, colour and background; status 0 restores exactly what init
     * set, and any other value changes nothing.
     */
    private fun setTextState(state : Int){
        when(state){
            0 ->{
                this.state.text = "未开始"
                this.state.setTextColor(this.getColor(R.color.gray))
                this.state.setBackgroundResource(R.drawable.gray_round_4)
            }
            1 ->{
                this.state.text = "进行中"
                this.state.setColor("#FE6900")
                this.state.setBackgroundResource(R.drawable.qian_ju_round_4)
            }
            2 -> {
                this.state.text = "已完成"
                this.state.setColor("#10CB7D")
                this.state.setBackgroundResource(R.drawable.qian_lv_round_4)
            }
        }

    }

}
