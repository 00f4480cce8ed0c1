/*
 * Draws a rounded button of fixed size, with an icon and a label to its right. startRecord
 * switches the background, icon and label between an idle look and a recording look.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

class GenDuButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val voiceIcon: ImageView
    val voiceText: TextView

    init {
        // This idle look is the same one that startRecord(false) restores.
        setBackgroundResource(R.drawable.bg_orange_round16)
        voiceIcon = ImageView(context).apply {
            setImageResource(R.mipmap.icn_kouyu_luyin1)
        }
        addView(voiceIcon, getDp(18), getDp(18))

        voiceText = TextView(context).apply {
            text = "开始跟读"
            textSize = 12f
            setColor("#FFFFFF")
        }
        addView(voiceText, WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed whatever the parent offers, and the icon's x in onLayout is a fixed
        // offset within this width.
        setMeasuredDimension(getDp(303), getDp(54))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        voiceIcon.layout(getDp(117), verticalCenterTop(voiceIcon))
        // The label starts getDp(4) right of the icon and is centred on it vertically, so the icon
        // must be laid out first.
        voiceText.layout(voiceIcon.right + getDp(4), inControlsVerticalCenter(voiceText, voiceIcon))
    }

    /**
     * true sets the green background, the recording icon and the end label. false brings back the
     * orange background, first icon and start label from init. Calling it twice with the same flag
     * just sets the same resources again.
     */
    fun startRecord(flag: Boolean) {
        if (flag) {
            setBackgroundResource(R.drawable.bg_green_round16)
            voiceIcon.setImageResource(R.mipmap.icon_kouyu_luyining)
            voiceText.text = "点击结束"
        } else {
            setBackgroundResource(R.drawable.bg_orange_round16)
            voiceIcon.setImageResource(R.mipmap.icn_kouyu_luyin1)
            voiceText.text = "开始跟读"
        }
    }
}
