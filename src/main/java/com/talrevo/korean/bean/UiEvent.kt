/*
 * Closed set of UI events; ClosePage is one shared object carrying no data.
 */
package com.talrevo.korean.bean

sealed class UiEvent {
    object ClosePage : UiEvent()
}
