// Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry here serves:
// only what the app calls.
package com.contrarywind.listener;

/** Told the index a WheelView settles on after the user scrolls it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
