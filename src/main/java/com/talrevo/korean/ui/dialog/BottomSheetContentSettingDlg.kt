/*
 * Shows a partial-shadow popup with three toggle labels, each backed by a Boolean LiveData that
 * starts as true. Tapping a label posts the inverse of its current value. The label's observer,
 * which uses this popup as its lifecycle owner, then restyles it: black background and white text
 * when true, no background and gray text when false. The first two observers also call updateIcon,
 * which turns that pair of flags into one of four icons published through iconRes. All views,
 * listeners and observers are bound in onCreate.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DeviceUtils
import com.talrevo.korean.R
import com.talrevo.korean.utils.getDp
import com.lxj.xpopup.impl.PartShadowPopupView

class BottomSheetContentSettingDlg(private val mContext: Context) : PartShadowPopupView(mContext) {

    private lateinit var cnTextView: TextView

    private lateinit var enTextView: TextView

    private lateinit var upTextView: TextView

    val cnIsSelect = MutableLiveData<Boolean>(true)

    val enIsSelect = MutableLiveData<Boolean>(true)

    val upIsSelect = MutableLiveData<Boolean>(true)

    val iconRes = MutableLiveData<Int>()

    init {
        // This value is set before any observer exists. Because both flags start true, updateIcon
        // later replaces it with the display3 icon once the observers first run.
        iconRes.postValue(R.mipmap.ic_jingting_display1)
    }

    override fun getImplLayoutId() = R.layout.dlg_bottomsheetplay

    override fun onCreate() {
        cnTextView = findViewById(R.id.cnTextView)
        enTextView = findViewById(R.id.enTextView)
        upTextView = findViewById(R.id.upTextView)

        cnTextView.setOnClickListener {
            // The non-null assertion holds because the flag is created with true. postValue
            // applies the flip asynchronously, and the observer below restyles the label.
            cnIsSelect.postValue(!(cnIsSelect.value!!))
        }
        cnIsSelect.observe(this) {
            if (it) {
                cnTextView.background = context.getDrawable(R.drawable.button_bg_black)
                cnTextView.setTextColor(context.getColor(R.color.white))
            } else {
                cnTextView.background = null
                cnTextView.setTextColor(context.getColor(R.color.text_gray))
            }
            updateIcon()
        }

        enTextView.setOnClickListener { enIsSelect.postValue(!(enIsSelect.value!!)) }
        enIsSelect.observe(this) {
            if (it) {
                enTextView.background = context.getDrawable(R.drawable.button_bg_black)
                enTextView.setTextColor(context.getColor(R.color.white))
            } else {
                enTextView.background = null
                enTextView.setTextColor(context.getColor(R.color.text_gray))
            }
            updateIcon()
        }

        upTextView.setOnClickListener {
            upIsSelect.postValue(!(upIsSelect.value!!))
        }
        upIsSelect.observe(this) {
            if (it) {
                upTextView.background = context.getDrawable(R.drawable.button_bg_black)
                upTextView.setTextColor(context.getColor(R.color.white))
            } else {
                upTextView.background = null
                upTextView.setTextColor(context.getColor(R.color.text_gray))
            }
        }
    }

    /**
     * Each of the four branches covers one combination of the two flags. For example, only the
     * second flag set gives display1, only the first gives display2, both give display3, and
     * neither gives display4. The third flag plays no part here.
     */
    fun updateIcon() {
        val cnIsSelect = cnIsSelect.value!!
        val enIsSelect = enIsSelect.value!!

        if (!cnIsSelect && enIsSelect) {
            iconRes.postValue(R.mipmap.ic_jingting_display1)
        } else if (cnIsSelect && !enIsSelect) {
            iconRes.postValue(R.mipmap.ic_jingting_display2)
        } else if (cnIsSelect && enIsSelect) {
            iconRes.postValue(R.mipmap.ic_jingting_display3)
        } else if (!cnIsSelect && !enIsSelect) {
            iconRes.postValue(R.mipmap.ic_jingting_display4)
        }
    }

    override fun getMaxHeight(): Int {
        // The popup is capped at 244 dp on tablets and 122 dp on other devices.
        return getDp(if (DeviceUtils.isTablet()) 244 else 122)
    }
}
