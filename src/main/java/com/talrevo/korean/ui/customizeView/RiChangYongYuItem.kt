/*
 * Builds a fixed-size card with a bold title, a next icon beside it, a subtitle, a 54dp icon, a
 * count text and a horizontal progress bar. init creates the children with default text and a
 * progress of 5 out of 100. onMeasure pins the card size, and onLayout stacks the children down
 * from the top-left, reading most positions from an earlier child's bounds. setStateNum replaces
 * the count and progress with real values.
 */
package com.talrevo.korean.ui.customizeView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

class RiChangYongYuItem(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0 )  : CustomLayout(context, attributes,defStyleAttr) {
    val title: TextView
    val fubiaoti: TextView
    val icon: ImageView
    val progressBar: ProgressBar
    val num: TextView
    val enterIcon: ImageView
    init {

        background = getDrawable(R.drawable.bg_white_12dp)
        title = TextView(context)
        title.text = "日常食品"
        title.textSize = 16f
        title.setTextColor(getColor(R.color.black))
        title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        addView(title,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)

        enterIcon = ImageView(context)
        enterIcon.setImageResource(R.mipmap.icon_cihui_next1)
        addView(enterIcon, getDp(20), getDp(20))

         fubiaoti = TextView(context)
        fubiaoti.text = "식당을 찾다"
        fubiaoti.textSize = 12f
        fubiaoti.setColor("#9395A4")
        addView(fubiaoti,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)

        icon = ImageView(context)
        // The icon gets no image here, so it stays empty until a caller sets one.
        addView(icon,getDp(54),getDp(54))

        num = TextView(context)
        num.text = "333/333"
        num.textSize = 12f
        addView(num,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)

        // The horizontal style attribute gives a bar instead of the default spinner, and its
        // drawable is then replaced with card_pb_bg.
        progressBar = ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = getDrawable(R.drawable.card_pb_bg)
            max = 100
            progress = 5
        }
        addView(progressBar,getDp(124),getDp(4))



    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The card is always 164x180 in getDp units, whatever the parent's specs allow.
        setMeasuredDimension(getDp(164),getDp(180))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters: enterIcon reads title.right, fubiaoti reads title.bottom, num reads
        // fubiaoti.bottom and the bar reads num.bottom. Each child must therefore be laid out
        // before the one that reads it.
        title.layout(getDp(20),getDp(16))
        enterIcon.layout(title.right+getDp(8),this.inControlsVerticalCenter(enterIcon,title))
        fubiaoti.layout(getDp(20),title.bottom+getDp(6))
        icon.layout(getDp(20),getDp(70),true)
        num.layout(getDp(20),fubiaoti.bottom+getDp(60))
        progressBar.layout(this.horizontalCenterX(progressBar),num.bottom+getDp(8))

    }

    @SuppressLint("SetTextI18n")
    fun setStateNum(alreadyNum: Int, sumNum: Int){
        // For setStateNum(12, 40) the text shows 12 in the default color, followed by /40 in grey
        // #B5B8C0.
        num.text = HtmlCompat.fromHtml("$alreadyNum<font color='#B5B8C0'>/$sumNum</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)

        // max is set before progress because ProgressBar clamps progress to the current max. With
        // the old max of 100, setting progress 150 first for a total of 300 would store only 100.
        progressBar.max = sumNum
        progressBar.progress = alreadyNum
    }

}
