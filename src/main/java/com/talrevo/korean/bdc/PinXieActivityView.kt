/*
 * Builds a full-screen spelling exercise in code. The top row holds a back icon, a progress bar, a
 * counter and a second icon. Below them sit a hidden answer word, a centred input box and a
 * vertical container for the translation, with a row of three icons at the bottom. Children are
 * created in init and placed in onLayout relative to the status bar and the bottom edge.
 * checkAnswer and the input's text watcher both drive the word's visibility and the input's text
 * colour: a wrong answer reveals the word in red, and the next edit hides it again.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

class PinXieActivityView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val back: ImageView
    val progressBar: ProgressBar
    val numText: TextView
    val more: ImageView
    val inputView: EditText
    val word: TextView
    val linearLayout: LinearLayout
    val translation: TextView
    val clear: ImageView
    val tips: ImageView
    val check: ImageView

    init {
        setBackgroundColor(Color.parseColor("#F8F8F8"))
        back = ImageView(context).apply {
            setImageResource(R.drawable.icon_nva_back12)
            addView(this, 24.dp, 24.dp)
        }

        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // Progress runs from 0 to 100, so it reads as a percentage; the layout editor previews
            // it at 20.
            max = 100
            progress = 0
            if (isInEditMode) {
                max = 100
                progress = 20
            }
            progressDrawable = getDrawable(R.drawable.new_fiftytone_card_pb_bg)
            addView(this, 190.dp, 8.dp)
        }

        numText = TextView(context).apply {
            if (isInEditMode) {
                text = "2/10"
            }
            setColor("#000000")
            textSize = 14f
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        more = ImageView(context).apply {
            setImageResource(R.drawable.icon_jiesuan_shengciben)
            addView(this, 24.dp, 24.dp)
        }

        inputView = EditText(context).apply {
            textSize = 26f
            typeface = resources.getFont(R.font.misans_heavy)
            setBackgroundResource(R.drawable.button_bg_white_12)
            requestFocus()
            minWidth = 100.dp
            gravity = Gravity.CENTER

            // The watcher reads word, which is assigned later in init; no text is set on the input
            // during init, so it first runs after word exists.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Any edit, clearing included, undoes checkAnswer's feedback: the colour goes back
                // to black and the revealed answer is hidden.
                override fun afterTextChanged(s: Editable?) {
                    setTextColor(getColor(R.color.black))
                    word.visibility = View.INVISIBLE
                }
            })

            addView(this, 335.dp, 64.dp)
        }

        word = TextView(context).apply {
            text = "にまたは"
            textSize = 26f
            setColor("#10CB7D")
            // At runtime it stays hidden until checkAnswer reveals it. INVISIBLE rather than GONE
            // keeps word.bottom, which positions inputView, in place.
            if (!isInEditMode) {
                visibility = View.INVISIBLE
            }
            typeface = resources.getFont(R.font.misans_heavy)
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The qualifier is needed because a plain addView inside apply would call the
            // LinearLayout's own addView.
            this@PinXieActivityView.addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        translation = TextView(context).apply {
            if (isInEditMode) {
                text = "[形容词] 漂亮的；美丽的"
            }
            textSize = 14f
            linearLayout.addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        clear = ImageView(context).apply {
            setImageResource(R.drawable.icon_beici_cancel)
            addView(this, 30.dp, 30.dp)
        }

        tips = ImageView(context).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icon_beici_tips22)
            addView(this, 30.dp, 30.dp)
        }

        check = ImageView(context).apply {
            setImageResource(R.drawable.icon_beici_right66)
            addView(this, 30.dp, 30.dp)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isInEditMode) {
            // In the layout editor the measured width is fixed to 375dp for preview.
            setMeasuredDimension(375.dp, heightMeasureSpec)
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // Back sits 20dp from the left and 10dp below the status bar. The progress bar and counter
        // follow to its right, each centred vertically on the view before it.
        back.layout(20.dp, statusBarHeight + 10.dp)
        progressBar.layout(back.right + 12.dp, progressBar.inControlsVerticalCenter(back))
        numText.layout(progressBar.right + 16.dp, numText.inControlsVerticalCenter(progressBar))
        more.layout(20.dp, statusBarHeight + 10.dp, true)

        // The word sits 191dp below the status bar, and the input box is centred 20dp under it.
        word.layout(horizontalCenterX(word), statusBarHeight + 191.dp)
        inputView.layout(horizontalCenterX(inputView), word.bottom + 20.dp)
        // The container is centred by the width of the translation text it holds
        linearLayout.layout(horizontalCenterX(translation), inputView.bottom + 30.dp)

        // The bottom row sits 16dp above this view's bottom edge.
        clear.layout(20.dp, (b - t) - 16.dp - clear.measuredHeight)
        // With a 2400px-tall view at density 3 and a 90px icon, the top is 2400 − 48 − 90 = 2262.
        tips.layout(horizontalCenterX(tips), (b - t) - 16.dp - tips.measuredHeight)
        check.layout(20.dp, (b - t) - 16.dp - check.measuredHeight, true)
    }

    /**
     * Compares the input against word's text as an exact string match, case and spaces included.
     * On a match the input turns green and the method returns true. Otherwise the input turns red,
     * the expected word is shown and it returns false.
     */
    fun checkAnswer(): Boolean {
        var result: Boolean
        if (inputView.text.toString() == word.text.toString()) {
            inputView.setTextColor(getColor(R.color.green))
            result = true
        } else {
            inputView.setTextColor(getColor(R.color.red))
            word.visibility = View.VISIBLE
            result = false
        }
        return result
    }
}
