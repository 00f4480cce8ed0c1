/*
 * Holds a draw lambda identical to questionExplanationDivider: it draws the content first, then a
 * black bottom-edge line over it.
 */
package com.talrevo.korean.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

internal val questionExplanatonViewDivider = { drawWithContent: ContentDrawScope ->

    // draw needed content behind lines
    drawWithContent.drawContent()

    // draw a line along the bottom edge
    drawWithContent.drawLine(
        color = Color.Black,
        start = Offset(0f, drawWithContent.size.height),
        end = Offset(drawWithContent.size.width, drawWithContent.size.height),
        strokeWidth = with(drawWithContent) { 1.dp.toPx() }
    )
}
