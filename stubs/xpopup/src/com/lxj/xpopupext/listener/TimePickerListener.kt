// Stand-in for XPopupExt's time picker (a fork of com.lxj:xpopupext), which no registry here serves:
// only what the app calls.
package com.lxj.xpopupext.listener

import android.view.View
import java.util.Date

/** Told of a CTimePickerPopup's date as its wheels move, when it is confirmed, and when cancelled. */
interface TimePickerListener {
    fun onTimeChanged(date: Date?)

    fun onTimeConfirm(date: Date?, view: View?)

    fun onCancel()
}
