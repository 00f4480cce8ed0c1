/*
 * Builds one study page: a card at the top and, below it, a vertical list of numbered section
 * titles, two rounded video players and rows of text. Every child is created once in init. The
 * middle sections start GONE, while the first title and video and the last title and video are
 * visible, so callers fill in and reveal content through the public fields. onMeasure sums the
 * card and list heights plus a fixed gap, and onLayout puts the card 16.dp from the top and the
 * list 5.dp beneath it.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.FiftyToneCardView
import com.talrevo.korean.ui.customizeView.FiftyToneStudyMainIconTitle
import com.talrevo.korean.ui.customizeView.MyJzvdStd

class SiShiYinStudyMainContentView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    /**
     * Holds every section in order; its measured height feeds into this view's height.
     */
    val linearLayout: LinearLayout
    private val line: LinearLayout
    val textCard: FiftyToneCardView
    val title1: FiftyToneStudyMainIconTitle
    val videoView1: MyJzvdStd
    val title2: FiftyToneStudyMainIconTitle
    val title3: FiftyToneStudyMainIconTitle
    val title4: FiftyToneStudyMainIconTitle
    val content1: TextView
    val content2: TextView
    val voicePlay: ImageView
    val videoView2: MyJzvdStd

    init {
        textCard = FiftyToneCardView(context)
        addView(textCard, WRAP_CONTENT, WRAP_CONTENT)
        linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        addView(linearLayout, MATCH_PARENT, WRAP_CONTENT)
        title1 = FiftyToneStudyMainIconTitle(context)
        title1.setIcon("1")
        title1.setTitle("单音讲解")
        // Section titles share a 30.dp left margin and a 50.dp top margin, which separates each
        // section from the one above.
        var params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.setMargins(30.dp, 50.dp, 0, 0)
        title1.layoutParams = params
        linearLayout.addView(title1)
        videoView1 = MyJzvdStd(context)
        params = LayoutParams(315.dp, 175.dp)
        params.setMargins(30.dp, 15.dp, 0, 0)
        videoView1.layoutParams = params
        linearLayout.addView(videoView1)
        // The outline is rebuilt from the view's current width and height with 12.dp corners, and
        // clipToOutline below makes the video content follow it.
        videoView1.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null && outline != null) {
                    outline.setRoundRect(0, 0, view.width, view.height, 12.dp.toFloat())
                }
            }
        }
        videoView1.clipToOutline = true
        title2 = FiftyToneStudyMainIconTitle(context)
        title2.setIcon("2")
        title2.setTitle("联想记忆")
        params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.setMargins(30.dp, 50.dp, 0, 0)
        title2.layoutParams = params
        // Starts hidden, like content1, title3 and the row below; callers must change visibility
        // to show these sections.
        title2.visibility = View.GONE
        linearLayout.addView(title2)

        content1 = TextView(context)
        content1.text = "平假名「あ」的起源：汉字安的草书形式\n" + "片假名「ア」是“阿”的耳朵旁"
        content1.textSize = 15F
        content1.setTextColor(getColor(R.color.black))
        params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.setMargins(20.dp, 20.dp, 0, 0)
        content1.layoutParams = params
        content1.visibility = View.GONE
        linearLayout.addView(content1)

        title3 = FiftyToneStudyMainIconTitle(context)
        title3.setIcon("3")
        title3.setTitle("常见用语")
        params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.setMargins(30.dp, 50.dp, 0, 0)
        title3.layoutParams = params
        title3.visibility = View.GONE
        linearLayout.addView(title3)

        // Horizontal row that centres content2 and the play icon vertically against each other;
        // the row and both of its children start hidden.
        line = LinearLayout(context)
        line.orientation = LinearLayout.HORIZONTAL
        line.gravity = Gravity.CENTER_VERTICAL
        line.visibility = View.GONE
        linearLayout.addView(line, MATCH_PARENT, WRAP_CONTENT)

        content2 = TextView(context)
        content2.text = "愛してる\n愛してる\n我爱你"
        content2.textSize = 15F
        content2.setTextColor(getColor(R.color.gray))
        // The fixed 300.dp width makes long text wrap there instead of pushing the 19.dp play icon
        // beside it off the row.
        params = LayoutParams(300.dp, WRAP_CONTENT)
        params.setMargins(20.dp, 11.dp, 0, 0)
        content2.setPadding(0, 0, 0, 5.dp)
        content2.layoutParams = params
        content2.visibility = View.GONE
        line.addView(content2)

        voicePlay = ImageView(context)
        voicePlay.visibility = View.GONE
        voicePlay.background = getDrawable(R.mipmap.icon_vowel_pop_play)
        line.addView(voicePlay, 19.dp, 19.dp)

        title4 = FiftyToneStudyMainIconTitle(context)
        title4.setIcon("2")
        title4.setTitle("发音口型")
        params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.setMargins(30.dp, 50.dp, 0, 0)
        title4.layoutParams = params
        title4.visibility = View.VISIBLE
        linearLayout.addView(title4)
        videoView2 = MyJzvdStd(context)
        params = LayoutParams(315.dp, 175.dp)
        params.setMargins(30.dp, 15.dp, 0, 0)
        videoView2.layoutParams = params
        videoView2.visibility = View.VISIBLE
        linearLayout.addView(videoView2)
        videoView2.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null && outline != null) {
                    outline.setRoundRect(0, 0, view.width, view.height, 12.dp.toFloat())
                }
            }
        }
        videoView2.clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These reads assume super.onMeasure has already measured both children. Example: a 200 px
        // card and a 900 px list give 1100 px plus 36.dp; the 16.dp gap above the card and the
        // 5.dp gap between card and list use 21.dp of that, leaving 15.dp below the list.
        var height = 0
        height += linearLayout.getMeasuredHeight()
        height += textCard.getMeasuredHeight()
        height += 36.dp
        // The width from super is kept; only the height is replaced.
        setMeasuredDimension(measuredWidth, height)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(textCard, horizontalCenterX(textCard), 16.dp)
        // The list's top depends on the card's bottom, so the card must be laid out first.
        val bottom = textCard.bottom
        layout(linearLayout, horizontalCenterX(linearLayout), bottom + 5.dp)
    }
}
