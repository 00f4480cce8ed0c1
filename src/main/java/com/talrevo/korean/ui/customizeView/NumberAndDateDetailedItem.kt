/*
 * Draws one fixed-size card: a rounded background, an optional square icon at its left, two
 * stacked lines of text and a voice icon. The card reports 343 by 90 in getDp units whatever size
 * its parent offers. onLayout moves both text lines right when the icon is shown.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.setPadding
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

class NumberAndDateDetailedItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr)
{
    val bg = View(context).apply {
        background = getDrawable(R.drawable.round_bg_white)
        addView(this,getDp(343),getDp(90))
    }
    val icon = ImageView(context).apply {
        visibility = GONE
        setPadding(getDp(10))
        background = getDrawable(R.drawable.word_icon_item_bg)
        addView(this,getDp(50),getDp(50))
    }
    val content = TextView(context).apply {
        text ="零"
        textSize = 14f
        setColor("#10CB7D")
        addView(this,-2,-2)
    }
    val contentJP = TextView(context).apply {
        text = "ぜろ"
        textSize = 14f
        typeface = resources.getFont(R.font.nanumgothicbold)
        setTextColor(getColor(R.color.black))
        addView(this,-2,-2)
    }
    val voiceIcon = ImageView(context).apply {
        background = getDrawable(R.drawable.icon_voice_black_c)
        addView(this,getDp(19),getDp(19))
    }
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size super.onMeasure set, so the card matches bg exactly.
        setMeasuredDimension(getDp(343),getDp(90))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(bg,horizontalCenterX(bg), verticalCenterTop(bg))
        layout(icon,bg.left+getDp(12), verticalCenterTop(icon))
        // Read at layout time. Entering or leaving GONE requests a new layout, so toggling the
        // icon re-runs this branch. When the icon is visible it spans bg.left+12 to +62, so the
        // text starts at +74 instead of +16.
        if(icon.visibility == GONE){
            layout(contentJP,bg.left+getDp(16),bg.top+getDp(21))
        }else{
            layout(contentJP,icon.right+getDp(12),bg.top+getDp(21))
        }
        // content shares contentJP's left edge and sits 8 below it.
        layout(content, contentJP.left,contentJP.bottom+getDp(8))
        layout(voiceIcon,getDp(12), inControlsVerticalCenter(voiceIcon,bg),true)
    }

}
