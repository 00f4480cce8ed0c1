/*
 * Draws a row of rounded bars from the percentages added with addBody, and animates them with a
 * frame callback that posts itself again. start posts nextFrame, which advances step, redraws and
 * reposts itself every FRAME_MILLIS. The loop runs until stop, or removal from the window, takes
 * the callback off and sets step back to 0. onDraw works out each bar's height from its
 * percentage, the wave mode and step, and places the row by the horizontal and vertical parts of
 * showGravity. The setters only store a value and redraw.
 */
package com.talrevo.korean.ui.customizeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.talrevo.korean.utils.WaveMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of bars whose heights are given by addBody, in percent of the view's height. While
 * started, the bars travel from left to right (LEFT_RIGHT) or rise and fall (UP_DOWN).
 * showGravity places the row in the view, as Gravity does.
 */
public class VoiceWaveView extends View {
    /**
     * Time between animation frames, in milliseconds.
     */
    private static final long FRAME_MILLIS = 120;

    private final List<Integer> bodyList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineWidth = 4;
    private int lineSpace = 4;
    private WaveMode waveMode = WaveMode.UP_DOWN;
    private int showGravity = Gravity.LEFT | Gravity.BOTTOM;
    private int step = 0;
    private boolean started = false;

    /**
     * Runs on the view's handler; each run draws one frame and schedules the next, so a single
     * post keeps the loop going.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
    }

    public int getLineColor() {
        return paint.getColor();
    }

    public void setLineColor(int lineColor) {
        paint.setColor(lineColor);
        invalidate();
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    public WaveMode getWaveMode() {
        return waveMode;
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
        invalidate();
    }

    public int getShowGravity() {
        return showGravity;
    }

    public void setShowGravity(int showGravity) {
        this.showGravity = showGravity;
        invalidate();
    }

    public void addBody(int percent) {
        bodyList.add(percent);
        invalidate();
    }

    public void start() {
        // A second post would run two loops at double speed, so a second start is ignored.
        if (started) return;
        started = true;
        post(nextFrame);
    }

    public void stop() {
        started = false;
        removeCallbacks(nextFrame);
        // With step back at 0 the bars are drawn at rest: LEFT_RIGHT shows them in the order
        // added, and UP_DOWN at full height.
        step = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the frame loop so it stops posting once the view leaves the window.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = bodyList.size();
        // Nothing is drawn until addBody has been called.
        if (count == 0) return;
        // Three bars 4px wide with 4px gaps make 3*4 + 2*4 = 20px.
        int rowWidth = count * lineWidth + (count - 1) * lineSpace;
        int horizontalGravity = showGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int verticalGravity = showGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float x;
        if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
            x = (getWidth() - rowWidth) / 2f;
        } else if (horizontalGravity == Gravity.RIGHT) {
            x = getWidth() - rowWidth;
        } else {
            // Any other horizontal gravity, LEFT included, starts the row at the left edge.
            x = 0;
        }
        float radius = lineWidth / 2f;
        for (int i = 0; i < count; i++) {
            float percent;
            if (waveMode == WaveMode.LEFT_RIGHT) {
                // Shifts the pattern one bar to the right each frame and wraps it round. With 3
                // bars at step 1, bar 0 shows value 2 and bar 1 shows value 0. floorMod keeps the
                // index at 0 or above once step passes i.
                percent = bodyList.get(Math.floorMod(i - step, count));
            } else {
                // Each bar swings between a third and all of its height, out of step with its
                // neighbours.
                percent = started
                        ? bodyList.get(i) * (2 + (float) Math.sin(step * 0.8 + i)) / 3f
                        : bodyList.get(i);
            }
            // A bar is at least lineWidth tall, so 0 percent still shows as a dot; 50 percent of a
            // 100px view is 50px.
            float barHeight = Math.max(lineWidth, getHeight() * percent / 100f);
            float top;
            if (verticalGravity == Gravity.CENTER_VERTICAL) {
                top = (getHeight() - barHeight) / 2f;
            } else if (verticalGravity == Gravity.TOP) {
                top = 0;
            } else {
                // Any vertical gravity other than center and top puts the bars on the bottom edge.
                top = getHeight() - barHeight;
            }
            canvas.drawRoundRect(x, top, x + lineWidth, top + barHeight, radius, radius, paint);
            // The next bar starts one bar width plus one gap to the right.
            x += lineWidth + lineSpace;
        }
    }
}
