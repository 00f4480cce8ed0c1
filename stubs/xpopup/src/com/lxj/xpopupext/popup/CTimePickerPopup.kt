// Stand-in for XPopupExt's time picker (a fork of com.lxj:xpopupext), which no registry here serves:
// only what the app calls.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.adapter.ArrayWheelAdapter
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Calendar
import java.util.Date

/**
 * A bottom popup with year, month and day wheels between a cancel and a confirm button. Moving a
 * wheel reports the new date; confirm reports it and closes, cancel closes.
 */
class CTimePickerPopup(context: Context) : BottomPopupView(context) {

    /** Which wheels are shown: YMD is year, month, day. */
    enum class Mode { YMD }

    private var mode = Mode.YMD
    private var defaultDate: Calendar = Calendar.getInstance()
    private var startYear = defaultDate.get(Calendar.YEAR) - 100
    private var endYear = defaultDate.get(Calendar.YEAR) + 100
    private var timePickerListener: TimePickerListener? = null
    private lateinit var yearWheel: WheelView
    private lateinit var monthWheel: WheelView
    private lateinit var dayWheel: WheelView

    /**
     * This stub's Mode has only YMD, and the stored mode is never read: the wheels are always
     * year, month and day. XPopupExt's time picker differs, because its mode decides which of its
     * year, month, day, hour, minute and second wheels are shown.
     */
    fun setMode(mode: Mode) = apply { this.mode = mode }

    fun setDefaultDate(date: Calendar) = apply { defaultDate = date }

    fun setYearRange(startYear: Int, endYear: Int) = apply {
        this.startYear = startYear
        this.endYear = endYear
    }

    fun setTimePickerListener(timePickerListener: TimePickerListener) =
        apply { this.timePickerListener = timePickerListener }

    override fun onCreateContent(container: FrameLayout) {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val buttons = LinearLayout(context)
        buttons.addView(TextView(context).apply {
            text = "取消"
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                timePickerListener?.onCancel()
                dismiss()
            }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(TextView(context).apply {
            text = "确定"
            gravity = Gravity.END
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                timePickerListener?.onTimeConfirm(selectedDate(), it)
                dismiss()
            }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val wheels = LinearLayout(context)
        yearWheel = addWheel(wheels, (startYear..endYear).toList(), "年")
        monthWheel = addWheel(wheels, (1..12).toList(), "月")
        dayWheel = addWheel(wheels, emptyList(), "日")
        yearWheel.currentItem = (defaultDate.get(Calendar.YEAR) - startYear).coerceIn(0, endYear - startYear)
        monthWheel.currentItem = defaultDate.get(Calendar.MONTH)
        updateDays()
        dayWheel.currentItem = defaultDate.get(Calendar.DAY_OF_MONTH) - 1

        container.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(buttons)
            addView(wheels)
        })
    }

    private fun addWheel(parent: LinearLayout, items: List<Int>, label: String): WheelView {
        val wheel = WheelView(context)
        wheel.setCyclic(false)
        wheel.setItemsVisibleCount(5)
        wheel.setLabel(label)
        wheel.adapter = ArrayWheelAdapter(items)
        wheel.setOnItemSelectedListener {
            if (wheel !== dayWheel) updateDays()
            timePickerListener?.onTimeChanged(selectedDate())
        }
        parent.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return wheel
    }

    /** Gives the day wheel as many days as the chosen month has, keeping the day where it fits. */
    private fun updateDays() {
        val month = Calendar.getInstance().apply {
            clear()
            set(startYear + yearWheel.currentItem, monthWheel.currentItem, 1)
        }
        val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.adapter = ArrayWheelAdapter((1..days).toList())
        dayWheel.currentItem = dayWheel.currentItem.coerceAtMost(days - 1)
    }

    private fun selectedDate(): Date = Calendar.getInstance().apply {
        clear()
        set(startYear + yearWheel.currentItem, monthWheel.currentItem, dayWheel.currentItem + 1)
    }.time
}
