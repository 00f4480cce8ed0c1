/*
 * Two wave directions: top to bottom, or left to right.
 */
package com.talrevo.korean.utils

enum class WaveMode {
    /**
     * 从上到下
     */
    UP_DOWN,

    /**
     * 从左到右
     */
    LEFT_RIGHT
}
