/*
 * Builds a 115dp-high audio player bar in code: a divider line, two time labels, a seek bar and
 * five icon buttons, all created in init and placed by hand in onLayout using dp offsets. The
 * child views are exposed as read-only properties, so other code can set their text, progress and
 * listeners after construction. The language icon and the settings icon each open a lazily created
 * bottom-sheet dialog through XPopup, shown above the divider.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.dialog.BottomSheetContentSettingDlg
import com.talrevo.korean.ui.dialog.BottomSheetSettingDlg
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class PlayerUi constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    /**
     * Each view property is assigned in its also block during init, so every one is initialised
     * once construction finishes.
     */
    lateinit var topLine: View
        private set
    lateinit var currentPosition: TextView
        private set
    lateinit var duration: TextView
        private set
    lateinit var progress: SeekBar
        private set
    lateinit var switchLanguage: ImageView
        private set
    lateinit var previous: ImageView
        private set
    lateinit var play: ImageView
        private set
    lateinit var next: ImageView
        private set
    lateinit var setting: ImageView
        private set
    init {
        setBackgroundColor(getColor(R.color.white))
        // In addView, -1 means MATCH_PARENT and -2 means WRAP_CONTENT (ViewGroup.LayoutParams), so
        // the divider spans the full width at 0.5dp tall.
        addView(View(context).also{
            topLine =it
            it.setBackgroundColor(Color.parseColor("#F3F3F3"))
        },-1, getDp(0.5))

        addView(TextView(context).also{
            currentPosition =it
            it.text = "00:00"
            it.textSize = 10F
            setColor(it, "#CCCDD6")
        },-2,-2)
        addView(TextView(context).also{
            this.duration =it
            it.text = "00:00"
            it.textSize = 10F
            setColor(it, "#CCCDD6")
        },-2,-2)
        // This view's own attrs and defStyleAttr are passed on, so attributes from this view's XML
        // tag are also read by the SeekBar, with Widget_SeekBar_Listening as the fallback style.
        // The 8dp padding insets the track within the fixed 287dp width.
        addView(SeekBar(context,attrs,defStyleAttr,R.style.Widget_SeekBar_Listening).also{
            progress = it
            it.setPadding(getDp(8),0,getDp(8),0)
        },getDp(287),-2)
        addView(ImageView(context).also{
            switchLanguage =it
            it.setImageResource(R.mipmap.ic_jingting_display3)
            it.setOnClickListener {
                // The popup is anchored to topLine and opens above it, with dragging turned off.
                XPopup.Builder(context).atView(topLine).popupPosition(PopupPosition.Top).enableDrag(false).isClickThrough(true).run {
                    // The switch icon follows the dialog's iconRes.
                    dialogString.iconRes.observe(dialogString) {
                        switchLanguage.setImageResource(it)
                    }
                    asCustom(dialogString)
                }.show()
            }
        },getDp(28),getDp(28))
        addView(ImageView(context).also{
            previous =it
            it.setImageResource(R.mipmap.ic_jingting_shang)
        },getDp(28),getDp(28))
        addView(ImageView(context).also{
            play =it
        },getDp(40),getDp(40))
        addView(ImageView(context).also{
            next =it
            it.setImageResource(R.mipmap.ic_jingting_xia)
        },getDp(28),getDp(28))
        addView(ImageView(context).also{
            setting =it
            it.setImageResource(R.mipmap.ic_jingting_function)
            it.setOnClickListener {
                XPopup.Builder(context).atView(topLine).popupPosition(PopupPosition.Top).enableDrag(false).isClickThrough(true).run {
                    asCustom(dialogSetting)
                }.show()
            }
        },getDp(28),getDp(28))
    }
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // progress.measuredWidth is read only after super.onMeasure has run. getDefaultSize
        // returns that width (287dp) when the width spec is UNSPECIFIED, and the spec's size
        // otherwise.
        setMeasuredDimension(View.getDefaultSize(progress.measuredWidth, widthMeasureSpec),getDp(115))
    }
    override fun onLayout(changed: Boolean,l: Int,t: Int,r: Int,b: Int) {
        topLine.layout(horizontalCenterX(topLine), 0)
        currentPosition.layout(getDp(16),getDp(17))
        duration.layout(getDp(16),getDp(17), true)
        progress.layout(horizontalCenterX(progress), inControlsVerticalCenter(progress, currentPosition))
        switchLanguage.layout(getDp(16),getDp(57))
        // The tops differ so the icon centres line up: previous sits at 61 + 28/2 = 75dp, and play
        // at 54 + 40/2 = 74dp.
        previous.layout(getDp(103),getDp(61))
        play.layout(horizontalCenterX(play), getDp(54))
        next.layout(getDp(245),getDp(61))
        setting.layout(getDp(16),getDp(57), true)
    }

    /**
     * Each dialog is built on the first tap of its icon, and that same instance is reused on later
     * taps.
     */
    val dialogString by lazy {
        BottomSheetContentSettingDlg(context)
    }
    val dialogSetting by lazy {
        BottomSheetSettingDlg(context)
    }
}
