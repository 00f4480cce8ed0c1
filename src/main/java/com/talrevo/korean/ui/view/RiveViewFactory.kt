/*
 * Creates a Rive view and sets its section input from currentIndex divided by sumIndex.
 */
package com.talrevo.korean.ui.view

import app.rive.runtime.kotlin.RiveAnimationView
import com.talrevo.korean.R

class RiveViewFactory(
    private val currentIndex: Int,
    private val sumIndex: Int,
) : (android.content.Context) -> RiveAnimationView {
    override fun invoke(it: android.content.Context): RiveAnimationView {
        return RiveAnimationView(it).apply {
            // Float division: 3 of 4 gives 0.75, so section 3; exactly 0.5 matches the first
            // range, so section 2; values outside 0 to 1, including those from sumIndex 0, give
            // section 1.
            var progress = currentIndex.toFloat() / sumIndex
            setRiveResource(R.raw.cy_jp_animation, artboardName = "animation_test_exit", stateMachineName = "main")
            // Map the progress ratio to the animation's section number
            when (progress) {
                in 0f..0.5f -> progress = 2f
                in 0.5f..1f -> progress = 3f
                else -> progress = 1f
            }
            setNumberState("main", "section", progress)
        }
    }
}
