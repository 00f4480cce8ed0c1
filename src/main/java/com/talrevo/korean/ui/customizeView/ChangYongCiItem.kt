/*
 * Lays out a 343dp-wide white card. It holds an icon-and-title header with a play prompt, a
 * divider, a Korean sentence in a bold font with its Chinese line below, and an optional 40dp
 * button at the bottom. The height depends on the two sentence texts and on whether the button is
 * visible, so isShowButton changes measurement as well as drawing. The texts set under
 * isInEditMode appear only in the layout editor preview; at runtime, callers set text through the
 * public properties.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor
import com.talrevo.korean.utils.setVisible

class ChangYongCiItem(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.bg_white_12dp)
    }

    val icon = ImageView(context).apply {
        addView(this, getDp(18), getDp(18))
    }

    val title = TextView(context).apply {
        if (isInEditMode) {
            this.text = "寻找餐厅"
        }
        textSize = 14f
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val voiceIcon = ImageView(context).apply {
        this.setImageResource(R.mipmap.icon_vowel_pop_play)
        addView(this, getDp(18), getDp(18))
    }

    val voiceText = TextView(context).apply {
        text = "点击播放"
        textSize = 12F
        setColor("#FE6900")
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val line = View(context).apply {
        this.setBackgroundColor(getColor(R.color.line_color))
        addView(this, getDp(303), getDp(1))
    }
    val mainText = TextView(context).apply {

        if (isInEditMode) {
            this.text = "레스토랑은 어느 지역에 집중되어 있습"

        }
        maxWidth = getDp(303)
        textSize = 16f
        typeface = resources.getFont(R.font.nanumgothicbold)
        addView(this, getDp(303), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val cnMainText = TextView(context).apply {
        if (isInEditMode) {
            this.text = "请问餐厅多集中在哪片区域？"
        }
        maxWidth = getDp(303)
        setColor("#979797")
        textSize = 14f
        addView(this, getDp(303), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val buttonView = View(context).apply {
        setBackgroundResource(R.drawable.button_round_bg_home_color_10)
        addView(this, getDp(303), getDp(40))
    }

    val buttonIcon = ImageView(context).apply {
        addView(this, getDp(14), getDp(14))
        setImageResource(R.mipmap.icon_gendu)
    }
    val buttonText = TextView(context).apply {
        textSize = 12F
        setColor("#FFFFFF")
        if (isInEditMode) {
            this.text = "跟读·1259人"
        }
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed 116dp covers the header, the divider and the spacing around the texts. The
        // button's measured height is added only while it is VISIBLE. For example, with 22dp and
        // 20dp texts and a 40dp button shown, the height is 116 + 22 + 20 + 40 = 198dp, or 158dp
        // with the button hidden.
        val height = getDp(116) + mainText.measuredHeight + cnMainText.measuredHeight +
                if (buttonView.visibility == View.VISIBLE) {
                    buttonView.measuredHeight
                } else {
                    0
                }
        setMeasuredDimension(getDp(343), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(icon, getDp(20), getDp(15))
        layout(title, icon.right + getDp(8), inControlsVerticalCenter(title, icon))
        // Both play-prompt views pass true as the fourth argument and are centred on the icon's
        // vertical centre, not on their own row.
        layout(voiceText, getDp(20), inControlsVerticalCenter(voiceText, icon), true)
        layout(voiceIcon, getDp(72), inControlsVerticalCenter(voiceIcon, icon), true)
        layout(line, horizontalCenterX(line), getDp(48))
        layout(mainText, horizontalCenterX(mainText), line.bottom + getDp(19))
        layout(cnMainText, horizontalCenterX(cnMainText), mainText.bottom + getDp(8))
        // The button is placed from the card's bottom rather than below cnMainText, so its
        // position depends on the height computed in onMeasure.
        layout(buttonView, horizontalCenterX(buttonView), fromBottom(buttonView, getDp(20)))

        // The icon and text sit inside the button at fixed offsets from its left edge and share
        // its vertical centre, so they must be laid out after buttonView.
        layout(buttonIcon, buttonView.left + getDp(106), inControlsVerticalCenter(buttonIcon, buttonView))
        layout(buttonText, buttonView.left + getDp(128), inControlsVerticalCenter(buttonText, buttonView))
    }


    /**
     * All three button views switch together. onMeasure checks only buttonView's visibility, so
     * that view alone decides whether the button height is counted.
     */
    fun isShowButton(isShow: Boolean) {
        buttonView.setVisible(isShow)
        buttonText.setVisible(isShow)
        buttonIcon.setVisible(isShow)
    }

}
