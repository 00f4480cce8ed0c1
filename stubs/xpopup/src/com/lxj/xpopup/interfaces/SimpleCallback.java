// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only what the app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Hooks a popup calls while it shows and dismisses; override the ones wanted. */
public class SimpleCallback {
    /** Called each time the popup is about to be shown, after its onCreate. */
    public void beforeShow(BasePopupView popupView) {
    }

    /** Called each time the popup has been dismissed. */
    public void onDismiss(BasePopupView popupView) {
    }
}
