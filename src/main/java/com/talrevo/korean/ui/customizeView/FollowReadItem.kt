/*
 * Lays out, in code, a shadowed rounded card holding two stacked text lines, a hidden overlay
 * text, and a bottom row of three icon-and-label controls, plus a wave strip that is hidden at
 * first. Measuring works in two steps. onMeasureChildren measures every child, then works out the
 * card height from the heights of the text views. onMeasure then takes the view's own height from
 * the card. onlyShowText and isRecording each switch the visibility of a group of children, and
 * onlyShowText also shortens the card the next time the view is measured. WaveView is a nested
 * strip of fixed size that shows two matching VoiceWaveViews.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setVisible
import com.talrevo.korean.utils.WaveMode
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.hjq.shape.layout.ShapeLinearLayout

class FollowReadItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Added first, so every later child is drawn on top of it. Its real size comes from the exact
     * specs in onMeasureChildren, not from the 100 x 100 passed to addView.
     */
    val cardView: ShapeLinearLayout
    /**
     * Empty and hidden after init. It is laid out at the same origin as enText, and whenever it
     * measures taller than enText, its height alone sets the card height.
     */
    val upText: UpTextView
    val enText: ListenTextView
    val cnText: ListenTextView
    val imageMine: ShapeableImageView
    val mineText: TextView
    val playState: ImageView
    val record: ImageView
    val originalText: TextView
    val imageOriginal: ImageView
    val startText: TextView
    val waveView: WaveView

    init {
        cardView = ShapeLinearLayout(context).apply {
            shapeDrawableBuilder.setRadius(getDp(12)).setShadowSize(getDp(7))
                .setShadowColor(getColor(R.color.c_D8D8D8_))
                .setSolidColor(getColor(R.color.white)).setShape(0).intoBackground()
        }
        addView(cardView, 100, 100)
        enText = ListenTextView(context).apply {
            text =
                "Narrator: Listen to a conversation between a student and an employee in the university's historical library."
            textSize = 16f
            typeface = resources.getFont(R.font.nanumgothicbold)
            setTextColor(getColor(R.color.text_black))
        }
        addView(enText, getDp(326), WRAP_CONTENT)
        upText = UpTextView(context).apply {
            this.text = ""
            visibility = View.GONE
        }
        addView(upText)
        cnText = ListenTextView(context).apply {
            text = "叙述者。请听一个学生和一个员工在大学历史图书馆的对话。"
            textSize = 14f
            setTextColor(getColor(R.color.text_gray))
        }
        addView(cnText, getDp(326), WRAP_CONTENT)
        imageMine = ShapeableImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            shapeAppearanceModel =
                ShapeAppearanceModel.builder().setAllCornerSizes(RelativeCornerSize(0.5f)).build()
            setImageResource(R.drawable.avatar_test)
        }
        addView(imageMine, getDp(32), getDp(32))
        playState = ImageView(context).apply {
            alpha = 0.5f
            setImageResource(R.mipmap.icon_gendu_play)
        }
        addView(playState, getDp(25), getDp(25))
        record = ImageView(context).apply {
            setImageResource(R.mipmap.icon_gendu_recording)
        }
        addView(record, getDp(44), getDp(44))
        imageOriginal = ImageView(context).apply {
            setImageResource(R.mipmap.icon_gendu_play)
        }
        addView(imageOriginal, getDp(32), getDp(32))
        mineText = TextView(context).apply {
            text = context.getString(R.string.my)
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
        }
        addView(mineText, WRAP_CONTENT, WRAP_CONTENT)
        startText = TextView(context).apply {
            text = context.getString(R.string.start_evaluation)
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
        }
        addView(startText, WRAP_CONTENT, WRAP_CONTENT)
        originalText = TextView(context).apply {
            text = context.getString(R.string.original_text)
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
        }
        addView(originalText, WRAP_CONTENT, WRAP_CONTENT)
        // Started once here and left running while hidden; isRecording only changes its visibility
        // and never starts or stops the animation.
        waveView = WaveView(context).apply {
            start()
            visibility = View.GONE
        }
        addView(waveView, WRAP_CONTENT, WRAP_CONTENT)
    }

    /**
     * onMeasureChildren reads this to take getDp(110) off the card height. Assigning it directly
     * skips the visibility changes made by onlyShowText(Boolean) and only matters at the next
     * measure.
     */
    var onlyShowText = false

    /**
     * true hides the card, the three labels and the four icons together, and false shows them
     * again. enText, cnText, upText and waveView are left as they are.
     */
    fun onlyShowText(flag: Boolean){
        setVisible(cardView, !flag)
        setVisible(mineText, !flag)
        setVisible(startText, !flag)
        setVisible(originalText, !flag)
        setVisible(imageMine, !flag)
        setVisible(record, !flag)
        setVisible(playState, !flag)
        setVisible(imageOriginal, !flag)
        onlyShowText = flag
    }

    /**
     * While flag is true, waveView is shown and the playback icon, avatar, mine label and original
     * icon and label are hidden; startText and record are not touched. isRecording(false) shows
     * those views again even if onlyShowText(true) had hidden them, so whichever call comes last
     * decides.
     */
    fun isRecording(flag: Boolean){
        setVisible(waveView, flag)
        setVisible(playState, !flag)
        setVisible(mineText, !flag)
        setVisible(imageMine, !flag)
        setVisible(originalText, !flag)
        setVisible(imageOriginal, !flag)
    }

    /**
     * All children are measured first because the card height is built from the measured heights
     * of enText, upText and cnText. Example with cnText visible: enText 80, upText 0 and cnText 40
     * give 80 + 40 + getDp(156). If upText measured 120 instead, the height would be just 120,
     * with no extra space added. The card then gets an exact width of getDp(355) and that height,
     * less getDp(110) when onlyShowText is set.
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        val contentHeight = when {
            cnText.visibility == View.VISIBLE -> {
                if (enText.measuredHeight < upText.measuredHeight) {
                    upText.measuredHeight
                } else {
                    enText.measuredHeight + cnText.measuredHeight + getDp(156)
                }
            }
            else -> {
                if (enText.measuredHeight < upText.measuredHeight) {
                    upText.measuredHeight
                } else {
                    enText.measuredHeight + getDp(150)
                }
            }
        }
        cardView.measure(
            MeasureSpec.makeMeasureSpec(getDp(355), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(if (onlyShowText) contentHeight - getDp(110) else contentHeight,
                MeasureSpec.EXACTLY)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The item's height equals the card's measured height. This keeps the bottom row, which
        // onLayout places from measuredHeight, on the card's lower edge.
        setMeasuredDimension(widthMeasureSpec, cardView.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        cardView.layout(horizontalCenterX(cardView), 0)
        enText.layout(horizontalCenterX(enText), getDp(17))
        // Takes enText's horizontal position rather than its own, so the two start at the same
        // point and overlap.
        upText.layout(horizontalCenterX(enText), getDp(17))
        // Placed from enText.bottom, so enText has to be laid out on the line above.
        cnText.layout(horizontalCenterX(cnText), enText.bottom + getDp(6))

        // The bottom row is anchored to measuredHeight, not to the text above it, so it moves with
        // the card height. The labels sit getDp(12) above the bottom edge.
        mineText.layout(getDp(50), measuredHeight - mineText.measuredHeight - getDp(12))
        startText.layout(horizontalCenterX(startText), measuredHeight - startText.measuredHeight - getDp(12))
        originalText.layout(getDp(50), measuredHeight - originalText.measuredHeight - getDp(12), horizontal = true)

        // Each icon is placed against its label, so the label layout calls above must run first.
        imageMine.layout(
            inControlsCenter(imageMine, mineText),
            measuredHeight - imageMine.measuredHeight - getDp(40)
        )
        // Positioned from imageMine on both axes, which is why it comes after imageMine is laid
        // out.
        playState.layout(
            inControlsCenter(playState, imageMine),
            inControlsVerticalCenter(playState, imageMine)
        )
        record.layout(
            inControlsCenter(record, startText),
            measuredHeight - record.measuredHeight - getDp(34)
        )
        imageOriginal.layout(
            inControlsCenter(imageOriginal, originalText),
            measuredHeight - imageOriginal.measuredHeight - getDp(40)
        )

        // Vertically aligned with record, so record must already be laid out.
        waveView.layout(horizontalCenterX(waveView), inControlsVerticalCenter(waveView, record))
    }

    /**
     * A strip holding two VoiceWaveViews with the same colour, line width, spacing, mode and bar
     * heights. The right one is laid out at the same getDp(50) offset but with horizontal = true.
     */
    class WaveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : CustomLayout(context, attrs, defStyleAttr) {
        val voiceWaveViewLeft: VoiceWaveView
        val voiceWaveViewRight: VoiceWaveView

        init {
            voiceWaveViewLeft = VoiceWaveView(context).apply {
                setLineColor(getColor(R.color.main_home_text_color))
                setLineWidth(getDp(3))
                setWaveMode(WaveMode.LEFT_RIGHT)
                setShowGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                setLineSpace(getDp(8))
                addBody(70)
                addBody(50)
                addBody(100)
                addBody(50)
                addBody(80)
                addBody(50)
                addBody(30)
                addBody(50)
            }
            addView(voiceWaveViewLeft, getDp(100), getDp(10))
            voiceWaveViewRight = VoiceWaveView(context).apply {
                setLineColor(getColor(R.color.main_home_text_color))
                setLineWidth(getDp(3))
                setWaveMode(WaveMode.LEFT_RIGHT)
                setShowGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                setLineSpace(getDp(8))
                addBody(70)
                addBody(50)
                addBody(100)
                addBody(50)
                addBody(80)
                addBody(50)
                addBody(30)
                addBody(50)
            }
            addView(voiceWaveViewRight, getDp(100), getDp(10))
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Ignores the incoming specs. The size is fixed and its width equals the card's exact
            // width.
            setMeasuredDimension(getDp(355), getDp(10))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Each wave is placed vertically by verticalCenterTop within the strip's fixed height.
            voiceWaveViewLeft.layout(getDp(50), verticalCenterTop(voiceWaveViewLeft))
            voiceWaveViewRight.layout(getDp(50), verticalCenterTop(voiceWaveViewRight), horizontal = true)
        }

        /**
         * start and stop each act on both waves together.
         */
        fun start() {
            voiceWaveViewLeft.start()
            voiceWaveViewRight.start()
        }

        fun stop() {
            voiceWaveViewLeft.stop()
            voiceWaveViewRight.stop()
        }
    }
}
