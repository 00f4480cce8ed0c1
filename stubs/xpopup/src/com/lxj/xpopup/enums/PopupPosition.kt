// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only what the app calls.
package com.lxj.xpopup.enums

/** The side of its atView that a popup opens on. */
enum class PopupPosition {
    Top,
    Bottom,
}
