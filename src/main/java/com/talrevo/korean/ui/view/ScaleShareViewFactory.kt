/*
 * Supplies a Context-to-ComposeView factory whose view shows ShareView with the score, time,
 * correct and error counts and text given at construction.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import androidx.compose.ui.platform.ComposeView

internal class ScaleShareViewFactory(
    private val score: Float,
    private val time: String,
    private val correctNum: Int,
    private val errNum: Int,
    private val textStr: String,
) : Function1<Context, ComposeView> {

    override fun invoke(context: Context): ComposeView = ComposeView(context).apply {
        setContent {
            ShareView(score, time, correctNum, errNum, textStr)
        }
    }
}
