/*
 * Shows a 360×640 dp share card shrunk to 0.54 scale and shifted vertically so its visible bottom
 * edge lands at the height left after fixed margins and the bottom system-bar inset. The card's
 * content is a classic Android view: it is built once by ScaleShareViewFactory, and
 * ScaleShareViewShareAction is applied on each update with the share, context and finish values.
 * rememberInsetsPaddingValues supplies that inset in dp. takeScreenshot renders a view into a
 * bitmap.
 */
package com.talrevo.korean.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ScreenUtils

/**
 * Re-measures and lays out the view at its current size so drawing works even if layout is stale;
 * createBitmap throws when width or height is zero.
 */
fun takeScreenshot(view: View): Bitmap {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

@Composable
fun ScaleShareView(
    score: Float,
    time: String,
    correctNum: Int,
    errNum: Int,
    textStr: String,
    share: Int,
    modifier: Modifier,
    finish: () -> Unit
) {
    val context = LocalContext.current
    BoxWithConstraints(modifier) {
        // 获取可用宽度(dp)和高度(dp)
        val maxWidth = maxWidth
        val insetsPadding = rememberInsetsPaddingValues()
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp.dp
        val density = LocalDensity.current
        // Logs the app screen height in pixels next to the configuration screen height converted
        // to pixels.
        Log.d(
            "TAG",
            "ScaleShareView: ${ScreenUtils.getAppScreenHeight()} ${screenHeight.value.DpToPx()}"
        )


        //可用高度
        val maxHeight =
            with(density) { ScreenUtils.getAppScreenHeight().toDp() } - 310.dp - 20.dp - insetsPadding
        // Scaling is about the box centre, so the visible card spans padding to
        // padding+scaledHeight inside the 640 dp box. That is 147.2 to 492.8 dp, since 640×0.54 =
        // 345.6 dp.
        val cardHeight = 640.dp
        // Must match the literal passed to scale() below, which does not read this value.
        val cardScale = 0.54f
        val scaledHeight = cardHeight * cardScale // 缩小后的高度
        val padding = (cardHeight - scaledHeight) / 2 // 上下各裁剪掉的空间
        // Moves the visible bottom (492.8 dp) onto maxHeight. For example, a 600 dp screen with a
        // 16 dp inset gives maxHeight 254 dp and an offset of −238.8 dp, lifting the card.
        val offsety = maxHeight - (scaledHeight + padding)

        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(width = 360.dp, height = cardHeight)
                // The offset is applied outside the scaled layer, so the card moves the full distance.
                .offset(y = offsety)
                .scale(0.54f)
                .onGloballyPositioned {
                }
                .clip(
                    RoundedCornerShape(15.dp)
                )
        ) {
            // The factory lambda receives a Context despite its parameter name, and runs once.
            // update runs again whenever share, context or finish change.
            AndroidView(
                factory = { ShareView ->
                    ScaleShareViewFactory(
                        score,
                        time,
                        correctNum,
                        errNum,
                        textStr,
                    )(ShareView)
                },
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(15.dp)),
                update = { ShareView ->
                    ScaleShareViewShareAction(share, context, finish)(ShareView)
                }
            )

        }
    }

}

// Bottom system-bar inset, read once and kept; also pads the host view with it
@Composable
fun rememberInsetsPaddingValues(): Dp {
    val view = LocalView.current
    val density = LocalDensity.current
    // remember has no keys, so the listener is installed and the inset read only once per
    // composition entry. Later inset changes still re-pad the view but are not returned.
    val bottomInset = remember {
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            OnApplyWindowInsetsListener { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val bottom = systemBars.bottom
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
                // Returned unconsumed, so children still receive the insets.
                insets
            }
        )
        WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets)
            .getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    }
    return with(density) { bottomInset.toDp() }
}

/**
 * Reads the receiver as dp and returns pixels for the current density.
 */
@Composable
fun Float.DpToPx(): Float {
    return LocalDensity.current.run { this@DpToPx.dp.toPx() }
}

@Composable
fun Float.PxToDp(): Dp {
    return LocalDensity.current.run { this@PxToDp.toDp() }
}
