/*
 * Shows one animated VoiceWaveView in a fixed 136 by 16 dp box and passes start and stop straight
 * to it. The child is built and added during construction, so it exists before any measure or
 * layout pass, which then only size it and place it.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.WaveMode

class WaveView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
    val voiceWaveViewLeft = VoiceWaveView(context).also {
        it.lineColor = getColor(R.color.orange)
        it.lineWidth = getDp(3)
        it.waveMode = WaveMode.LEFT_RIGHT
        it.showGravity = Gravity.CENTER

        it.lineSpace = getDp(5)

        // Sixteen values are added, the same eight repeated twice, in the order the wave holds
        // them.
        it.addBody(70)
        it.addBody(50)
        it.addBody(100)
        it.addBody(50)
        it.addBody(80)
        it.addBody(50)
        it.addBody(30)
        it.addBody(50)
        it.addBody(70)
        it.addBody(50)
        it.addBody(100)
        it.addBody(50)
        it.addBody(80)
        it.addBody(50)
        it.addBody(30)
        it.addBody(50)

        addView(it, getDp(136), getDp(16))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces whatever super measured, so the parent's specs never change this size; it
        // matches the child's 136 by 16 dp.
        setMeasuredDimension(getDp(136), getDp(16))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The child sits at the left edge and is centred vertically.
        voiceWaveViewLeft.layout(0, verticalCenterTop(voiceWaveViewLeft))
    }

    fun start() {
        voiceWaveViewLeft.start()
    }

    fun stop() {
        voiceWaveViewLeft.stop()
    }
}
