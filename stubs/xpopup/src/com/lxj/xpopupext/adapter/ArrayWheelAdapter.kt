// Stand-in for XPopupExt's wheel adapter (a fork of com.lxj:xpopupext), which no registry here
// serves: only what the app calls.
package com.lxj.xpopupext.adapter

import com.contrarywind.adapter.WheelAdapter

/** Shows the items of a list in a WheelView. */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]
}
