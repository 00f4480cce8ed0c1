/*
 * Lays out a follow-along reading screen in code: a close icon, an avatar, a padded text box with
 * a replay row drawn inside its bottom padding, a recording panel that starts hidden, and a bottom
 * action area. Children are created and added as properties, measured in onMeasureChildren, and
 * placed in onLayout, where several positions depend on views placed before them. The retry and
 * share buttons start hidden and are switched together through showButton.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.databinding.IncludeMyGenduBinding
import com.talrevo.korean.ui.customizeView.GenDuButton
import com.talrevo.korean.utils.setColor
import com.talrevo.korean.utils.setVisible

class RiChangYongYuGenDuView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val back = ImageView(context).apply {
        setImageResource(R.mipmap.icon_kouyu_close)
    }.also { addView(it, 24.dp, 24.dp) }

    val genDu = TextView(context).apply {
        text = "查看跟读辑"
        textSize = 12f
        setColor("#FE6900")
    }.also { addView(it, -2, -2) }

    val avatar = ImageView(context).apply {
        setImageResource(R.mipmap.img_kouyu_touxiang)
    }.also { addView(it, 50.dp, 50.dp) }

    val mainText = TextView(context).apply {
        // The sample text appears only in the editor preview. At runtime the text stays empty
        // until code elsewhere sets it.
        if (isInEditMode) {
            text = "레스토랑은 어느 지역에 집중되어있습니"
        }
        setBackgroundResource(R.drawable.bg_orange_dialog)
        textSize = 18f
        // The added width (241 + 16 + 16).dp = 273dp is this 241dp plus the 16dp left and right
        // padding.
        maxWidth = 241.dp
        // The 48dp bottom padding reserves room for the divider and replay row that onLayout
        // places inside it.
        setPadding(16.dp, 12.dp, 16.dp, 48.dp)
    }.also { addView(it, (241 + 16 + 16).dp, -2) }

    val line = View(context).apply {
        setBackgroundColor(getColor(R.color.white))
    }.also { addView(it, 241.dp, 0.5.dp) }

    val voice = ImageView(context).apply {
        setImageResource(R.mipmap.icon_vowel_pop_play)
    }.also { addView(it, 20.dp, 20.dp) }

    val voiceText = TextView(context).apply {
        text = "再听一次"
        textSize = 12f
        setColor("#FE6900")
    }.also { addView(it, -2, -2) }

    val reGenDu = TextView(context).apply {
        setBackgroundResource(R.drawable.bg_orange_round16)
        gravity = Gravity.CENTER
        text = "重新跟读"
        textSize = 12f
        setColor("#FFFFFF")
        visibility = View.GONE
    }.also { addView(it, 150.dp, 54.dp) }

    val share = TextView(context).apply {
        setBackgroundResource(R.drawable.bg_green_round16)
        gravity = Gravity.CENTER
        text = "发到跟读辑"
        textSize = 12f
        setColor("#FFFFFF")
        visibility = View.GONE
    }.also { addView(it, 150.dp, 54.dp) }

    val bottomButton = GenDuButton(context).also { addView(it, -2, -2) }

    val mineVoice = IncludeMyGenduBinding.inflate(LayoutInflater.from(context)).apply {
        // This starts hidden and is added with match-parent width and wrap-content height. Nothing
        // in this class shows it.
        root.visibility = View.GONE
        addView(root, -1, -2)
    }

    /**
     * Both buttons follow the same flag, so they always appear or disappear together.
     */
    fun showButton(isWrong: Boolean) {
        reGenDu.setVisible(isWrong)
        share.setVisible(isWrong)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(16.dp, getStatusBarHeight() + 10.dp)
        genDu.layout(16.dp, getStatusBarHeight() + 14.dp, true)
        avatar.layout(20.dp, back.bottom + 35.dp)

        mainText.layout(82.dp, getStatusBarHeight() + 85.dp)

        // Example: the divider's top is 43dp above mainText's bottom and its bottom about 42.5dp
        // above it. voice then starts about 30.5dp above and ends about 10.5dp above, so both sit
        // inside the 48dp padding.
        line.layout(inControlsCenter(line, mainText), mainText.bottom - 43.dp)

        voice.layout(mainText.left + 101.dp, line.bottom + 12.dp)
        voiceText.layout(voice.right + 4.dp, inControlsVerticalCenter(voiceText, voice))

        mineVoice.root.layout(horizontalCenterX(mineVoice.root), mainText.bottom + 30.dp)

        // bottomButton, reGenDu and share all use the same 46dp offset with fromBottom.
        bottomButton.layout(horizontalCenterX(bottomButton), fromBottom(bottomButton, 46.dp))

        reGenDu.layout(28.dp, fromBottom(reGenDu, 46.dp))

        share.layout(18.dp, fromBottom(share, 46.dp), true)
    }
}
