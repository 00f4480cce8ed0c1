// Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry here serves:
// only what the app calls.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
