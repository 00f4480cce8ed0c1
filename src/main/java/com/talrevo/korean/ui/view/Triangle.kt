package com.talrevo.korean.ui.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import com.talrevo.korean.ui.CY_MAIN

/**
 * The pointer of a tip bubble: a small triangle in CY_MAIN with its point at the top.
 */
@Composable
fun Triangle() {
    Canvas(modifier = Modifier.padding(start = 12.dp).size(12.dp, 7.dp)) {
        drawPath(
            Path().apply {
                moveTo(size.width / 2, 0f)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            },
            CY_MAIN
        )
    }
}
