/*
 * Builds a writing-practice screen on a light grey background: a display card on top, a row
 * holding a 30dp voice animation next to small bold orange text, and a write card below. The
 * constructor creates and adds every child. onMeasureChildren hands all measuring to
 * forEachAutoMeasure. onLayout places showCard, myLayout and writeCard using positions read from
 * showCard.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talrevo.korean.R
import com.talrevo.korean.widget.PurpleRiveAnimationView

class WriteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CustomLayout(context, attrs, defStyle) {
    val showCard: FiftyToneShowCardView
    val myLayout: LinearLayout
    val voiceIcon: PurpleRiveAnimationView
    var isShow = false
    val roman: TextView
    val writeCard: FiftyToneWriteCard
    val tips: TextView

    init {
        layoutParams = LayoutParams(match_parent, match_parent)
        setBackgroundColor(Color.parseColor("#FFF6F6F6"))
        showCard = +FiftyToneShowCardView(context).also {
            addView(it, wrap_content, wrap_content)
        }
        myLayout = +LinearLayout(context).also {
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER_VERTICAL
            addView(it, wrap_content, wrap_content)
        }
        voiceIcon = +PurpleRiveAnimationView(context).also {
            it.visibility = VISIBLE
            myLayout.addView(it, dp(30), dp(30))
        }
        roman = +TextView(context).also {
            // The text is filled in only for the layout editor preview; in the running app this
            // code leaves it empty.
            if (it.isInEditMode) it.text = "a"
            it.textSize = 12F
            it.setTextColor(getColor(R.color.c_FFFE6900)!!)
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            myLayout.addView(it, wrap_content, wrap_content)
        }
        writeCard = +FiftyToneWriteCard(context).also {
            addView(it, wrap_content, wrap_content)
        }

        tips = +TextView(context).also {
            it.text = "Tips：对照动图练习书写✍️"
            it.textSize = 12F
            // The tips line starts hidden, so it takes no space until its visibility is changed.
            it.visibility = View.GONE
            it.setTextColor(getColor(R.color.gray)!!)
            addView(it, wrap_content, wrap_content)
        }
    }

    override fun onMeasureChildren(w: Int, h: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // showCard must be placed first because the next two lines read its top and bottom. The
        // voice row sits 180dp below the card's top edge, and the write card sits 40dp below the
        // card's bottom edge.
        showCard centerX this at dp(21)
        myLayout centerX this at showCard.top + dp(180)
        writeCard centerX this at showCard.bottom + dp(40)
    }
}
