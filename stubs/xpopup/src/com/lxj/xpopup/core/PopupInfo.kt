// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only what the app calls.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback

/** The options XPopup.Builder collects for one popup. */
class PopupInfo {
    var hasShadowBg = true
    var enableDrag = true
    var isDestroyOnDismiss = false
    var isClickThrough = false
    var isCenterHorizontal = false
    var offsetY = 0
    var atView: View? = null
    var popupPosition: PopupPosition? = null
    var callback: SimpleCallback? = null
}
