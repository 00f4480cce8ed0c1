/*
 * Three fixed play modes; the enum holds no data or behavior.
 */
package com.talrevo.korean.ui.viewmodel

enum class PlayMode {
    MODE_1, MODE_2, MODE_3
}
