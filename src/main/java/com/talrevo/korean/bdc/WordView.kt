/*
 * Builds the word drill screen in code. The init blocks create each child and add it at a fixed or
 * wrap size, onMeasureChildren measures them, and onLayout places each child relative to one laid
 * out before it. The outer view stacks the top bar, the question card and the tip card. WordPager
 * sizes itself to its question, options and button, and WordTipView to its word row and meaning
 * row. Callers fill the children through the public fields and updateView; wordTipView starts
 * GONE.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

/**
 * Word drill screen of WordActivity: a top row with back, progress, count and the glossary
 * button, the question card (wordPager), and the word's details (wordTipView) shown once the
 * question is answered.
 */
class WordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    /**
     * Exposed children: this class sets no listeners or text on them, so clicks and content come
     * from whoever holds the view.
     */
    val back: ImageView
    val progressBar: ProgressBar
    val questionSize: TextView
    val more: ImageView
    val wordPager: WordPager
    val wordTipView: WordTipView

    init {
        setBackgroundColor(Color.parseColor("#F8F8F8"))
        back = ImageView(context).apply {
            setImageResource(R.drawable.icon_nva_back12)
            addView(this, 24.dp, 24.dp)
        }

        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // With max 100, progress works as a percentage: a value of 25 fills a quarter of the
            // 190dp bar.
            max = 100
            progress = 0
            progressDrawable = getDrawable(R.drawable.new_fiftytone_card_pb_bg)
            addView(this, 190.dp, 8.dp)
        }

        questionSize = TextView(context).apply {
            setColor("#000000")
            textSize = 14f
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        more = ImageView(context).apply {
            setImageResource(R.drawable.icon_jiesuan_shengciben)
            addView(this, 24.dp, 24.dp)
        }

        wordPager = WordPager(context).apply {
            // Inside apply the receiver is the new WordPager, itself a layout, so a bare addView
            // would add it to itself; this@WordView targets the outer view.
            this@WordView.addView(this, 335.dp, WRAP_CONTENT)
        }

        wordTipView = WordTipView(context).apply {
            // Starts GONE, so it takes up no space until a caller makes it visible.
            visibility = View.GONE
            this@WordView.addView(this, 335.dp, WRAP_CONTENT)
        }
    }

    /**
     * Shows the options of bean; mode 0 asks for the word by its sound, 1 for its meaning.
     */
    fun updateView(bean: BookWorsListBean, mode: Int) {
        // A null options list is passed on as an empty list, so setData never receives null.
        wordPager.choiceView.setData(bean.options ?: mutableListOf(), mode)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters here: each call reads the right or bottom of a child placed on an earlier
        // line, so reordering these lines would use positions that are not yet set.
        back.layout(20.dp, statusBarHeight + 10.dp)
        progressBar.layout(back.right + 12.dp, progressBar.inControlsVerticalCenter(back))
        questionSize.layout(progressBar.right + 16.dp, questionSize.inControlsVerticalCenter(progressBar))
        more.layout(20.dp, statusBarHeight + 10.dp, true)

        // The card sits 30dp under the top row and the tip 16dp under the card, both centred
        // horizontally; the tip is positioned even while it is GONE.
        wordPager.layout(horizontalCenterX(wordPager), back.bottom + 30.dp)
        wordTipView.layout(horizontalCenterX(wordTipView), wordPager.bottom + 16.dp)
    }

    /**
     * The question: the sound button (mode 0) or the written word (mode 1), the options, and the
     * button that reveals the answer or moves on.
     */
    class WordPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : CustomLayout(context, attrs, defStyleAttr) {
        val voiceIcon: ImageView
        val question: TextView
        val choiceView: SingleChoiceView
        val button: TextView

        init {
            voiceIcon = ImageView(context).apply {
                // An animation list, which WordActivity restarts while the sound plays.
                background = getDrawable(R.drawable.anim_paly_black)
                addView(this, 48.dp, 48.dp)
            }
            question = TextView(context).apply {
                textSize = 26f
                typeface = resources.getFont(R.font.misans_heavy)
                setColor("#000000")
                addView(this, WRAP_CONTENT, WRAP_CONTENT)
            }
            choiceView = SingleChoiceView(context).apply {
                // this@WordPager is needed for the same reason as in the outer view: the
                // SingleChoiceView receiver would otherwise add the view to itself.
                this@WordPager.addView(this, 335.dp, WRAP_CONTENT)
            }
            button = TextView(context).apply {
                textSize = 16f
                gravity = Gravity.CENTER
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                addView(this, 335.dp, 52.dp)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Room for the larger of the sound button and the word, the options and the button.
            val top = maxOf(voiceIcon.measuredHeight, question.measuredHeight)
            // For example, a 48dp icon and a 35dp word give a top of 48dp. With 200dp of options
            // and the 52dp button, the height is 48 + 20 + 200 + 20 + 52 = 340dp. The width stays
            // 335dp whatever the spec.
            setMeasuredDimension(335.dp, top + 20.dp + choiceView.measuredHeight + 20.dp + button.measuredHeight)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The icon and the word share the top slot, each centred horizontally at y 0.
            voiceIcon.layout(horizontalCenterX(voiceIcon), 0)
            question.layout(horizontalCenterX(question), 0)
            // This uses the same top as onMeasure, so the offsets agree with the measured height.
            val top = maxOf(voiceIcon.measuredHeight, question.measuredHeight)
            choiceView.layout(0, top + 20.dp)
            button.layout(0, choiceView.bottom + 20.dp)
        }
    }

    /**
     * The word with its pronunciation, its word type (theText) and its meaning.
     */
    class WordTipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : CustomLayout(context, attrs, defStyleAttr) {
        val word: TextView
        private val type: TextView
        val translation: TextView

        var theText: String = ""
            set(value) {
                field = value
                // type is private, so this setter is the only way to change its text from outside.
                type.text = value
            }

        init {
            setBackgroundResource(R.drawable.button_bg_white_12)
            word = TextView(context).apply {
                textSize = 18f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setColor("#000000")
                addView(this, WRAP_CONTENT, WRAP_CONTENT)
            }
            type = TextView(context).apply {
                textSize = 14f
                setColor("#FE6900")
                addView(this, WRAP_CONTENT, WRAP_CONTENT)
            }
            translation = TextView(context).apply {
                textSize = 14f
                setColor("#000000")
                addView(this, WRAP_CONTENT, WRAP_CONTENT)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // type shares the translation's row, so only the translation's height is counted for
            // that row.
            setMeasuredDimension(335.dp, 16.dp + word.measuredHeight + 10.dp + translation.measuredHeight + 16.dp)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            word.layout(16.dp, 16.dp)
            type.layout(16.dp, word.bottom + 10.dp)
            // translation starts 8dp after type ends, at the same top, so a longer type pushes it
            // right.
            translation.layout(type.right + 8.dp, word.bottom + 10.dp)
        }
    }
}
