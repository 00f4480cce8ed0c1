/*
 * Provides width-scaled size units, pixel and dp conversions, a state-update helper and two
 * drawing helpers for Compose. The cdp and csp values scale a design number by the screen's pixel
 * width over APP_DESIGN_WIDTH, then divide by density to express the result in dp or sp. All
 * conversions read Resources.getSystem() metrics, not a composition's density. The shadow modifier
 * builds a blurred rounded rectangle once in a draw cache, and Addindication2 draws a pager-driven
 * tab indicator on its own canvas.
 */
package com.talrevo.korean.widget

import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.util.TypedValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

// Design width that cdp/csp scale against
val APP_DESIGN_WIDTH = 375

/**
 * Maps a design value onto the real width: on a 1080 px wide screen at density 3, 10.cdp is 10 *
 * 1080 / 375 / 3 = 9.6 dp, which renders as 28.8 px, the same share of the width as 10 of 375.
 */
val Number.cdp: Dp
    get() {
        return (this.toFloat() * (Resources.getSystem().displayMetrics.widthPixels) / APP_DESIGN_WIDTH / Resources.getSystem().displayMetrics.density).dp
    }

/**
 * Uses system display metrics, so it ignores any density override given to a composition.
 */
val Dp.toPx: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.value,
            Resources.getSystem().displayMetrics
        )
    }

/**
 * Divides by scaledDensity instead of density, so that once rendered as sp the pixel size comes
 * out near value * widthPixels / 375.
 */
val Number.csp: TextUnit
    get() {
        return (this.toFloat() * (Resources.getSystem().displayMetrics.widthPixels) / APP_DESIGN_WIDTH / Resources.getSystem().displayMetrics.scaledDensity).sp
    }

/**
 * Treats the number as raw pixels, so 30 at density 3 gives 10 dp.
 */
val Number.transformDp: Dp
    get() {
        return (this.toFloat() / Resources.getSystem().displayMetrics.density).dp
    }

/**
 * Passes the current value to block and stores the result in one assignment, as in count.update {
 * it + 1 }.
 */
fun <T> MutableState<T>.update(block: (T) -> T) {
    value = block(value)
}

/**
 * Draws a rounded-rectangle shadow behind the content; a blurRadius of zero or less returns the
 * modifier unchanged.
 */
fun Modifier.shadow(
    blurRadius: Dp = 4.dp,
    cornerRadius: Dp = 0.dp,
    color: Color = Color.Black.copy(alpha = 0.16f),
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp
) = if (blurRadius > 0.dp)
        /**
         * drawWithCache computes these bounds and this paint once and reuses them for each draw
         * until the size changes.
         */
        this.drawWithCache {
            val canvasSize = size
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            val spreadPixel = spread.toPx()
            val radiusPixel = cornerRadius.toPx()
            // Spread grows the rectangle outward on every side. Offsets shift the whole
            // rectangle.
            val leftPixel = (0f - spreadPixel) + offsetX.toPx()
            // With a 100 x 50 px size, 6 px of spread and a 12 px offsetY, the rectangle spans -6
            // to 106 across and 6 to 68 down.
            val topPixel = (0f - spreadPixel) + offsetY.toPx()
            val rightPixel = canvasSize.width + spreadPixel + offsetX.toPx()
            val bottomPixel = canvasSize.height + spreadPixel + offsetY.toPx()
            val blurRadiusPixel = blurRadius.toPx()
            val argbColor = color.toArgb()
            // onDrawBehind paints before the content, so the shadow sits underneath it; the blur
            // is set on the framework paint because BlurMaskFilter is an Android graphics class.
            onDrawBehind {
                if (blurRadiusPixel != 0f) {
                    frameworkPaint.maskFilter = BlurMaskFilter(blurRadiusPixel, BlurMaskFilter.Blur.NORMAL)
                }
                frameworkPaint.color = argbColor
                drawContext.canvas.drawRoundRect(
                    leftPixel,
                    topPixel,
                    rightPixel,
                    bottomPixel,
                    radiusPixel,
                    radiusPixel,
                    paint
                )
            }
        } else this

/**
 * Draws a rounded bar on a full-size canvas raised by zIndex, sliding and stretching it between
 * tabs as the pager scrolls; tabPositions needs an entry for the current page or the lookup
 * throws.
 */
@Composable
fun Modifier.Addindication2(
    tabPositions: List<TabPosition>,
    pagerState: PagerState,
    color: Color = Color.Yellow,
    percent: Float = 0.7f,
    height: Dp = 5.dp
) {
    // The state holders stay the same object across recompositions, so the cached draw lambda
    // reads the latest offset through .value at each draw.
    val currentPage = rememberUpdatedState(pagerState.currentPage)
    val currentPageOffset = rememberUpdatedState(pagerState.currentPageOffsetFraction)
    val currentTabPosition = tabPositions[currentPage.value]
    // getOrNull yields null beside the first and last tabs, which stops the bar from sliding past
    // either end.
    val previousTabPosition = tabPositions.getOrNull(currentPage.value - 1)
    val nextTabPosition = tabPositions.getOrNull(currentPage.value + 1)
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1f),
        onDraw = remember<DrawScope.() -> Unit>(
            currentTabPosition,
            percent,
            currentPageOffset,
            nextTabPosition,
            previousTabPosition,
            color,
        ) {
            {
                val indicatorWidth = currentTabPosition.width.toPx() * percent
                // A positive offset moves toward the next tab and a negative one toward the
                // previous: with lefts of 0 and 100 dp and an offset of 0.5, the start is 50 dp.
                val indicatorStartX = if (
                    currentPageOffset.value > 0f &&
                    nextTabPosition != null
                ) {
                    lerp(
                        currentTabPosition.left,
                        nextTabPosition.left,
                        currentPageOffset.value
                    ).toPx()
                } else if (
                    currentPageOffset.value < 0f &&
                    previousTabPosition != null
                ) {
                    lerp(
                        currentTabPosition.left,
                        previousTabPosition.left,
                        -currentPageOffset.value
                    ).toPx()
                } else {
                    currentTabPosition.left.toPx()
                }
                // Half the unused width centres the bar, which is 15 dp for a 100 dp tab at 0.7,
                // and the width grows with the absolute offset, giving 70 + 35 = 105 dp starting
                // at 65 dp in that example.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(
                        indicatorStartX + currentTabPosition.width.toPx() * (1 - percent) / 2,
                        0f
                    ),
                    size = Size(
                        indicatorWidth + indicatorWidth * abs(currentPageOffset.value),
                        size.height,
                    ),
                    cornerRadius = CornerRadius(26.dp.toPx())
                )
            }
        }
    )
}
