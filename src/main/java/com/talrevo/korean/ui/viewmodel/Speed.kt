/*
 * Playback rate multipliers, from half speed to one and a half.
 */
package com.talrevo.korean.ui.viewmodel

enum class Speed(val speed: Float) {
    SPEED_1(0.5f), SPEED_2(0.75f), SPEED_3(1.0f), SPEED_4(1.25f), SPEED_5(1.5f) //播放的速度

}
