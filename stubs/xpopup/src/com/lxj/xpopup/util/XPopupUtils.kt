// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only what the app calls.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
