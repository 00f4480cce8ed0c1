// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only what the app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

/**
 * A popup that opens against its atView: above it for PopupPosition.Top, else below it. Only the
 * part of the screen on that side is covered (and shaded); the rest stays usable.
 */
abstract class PartShadowPopupView(context: Context) : BasePopupView(context) {
    private val opensAbove get() = popupInfo.popupPosition == PopupPosition.Top

    override fun contentLayoutParams() = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
        if (opensAbove) Gravity.BOTTOM else Gravity.TOP
    )

    override fun overlayLayoutParams(decorView: ViewGroup): FrameLayout.LayoutParams {
        val atView = popupInfo.atView ?: return super.overlayLayoutParams(decorView)
        val atViewLocation = IntArray(2)
        atView.getLocationInWindow(atViewLocation)
        val atViewTop = atViewLocation[1]
        return if (opensAbove) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, atViewTop, Gravity.TOP)
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .apply { topMargin = atViewTop + atView.height }
        }
    }
}
