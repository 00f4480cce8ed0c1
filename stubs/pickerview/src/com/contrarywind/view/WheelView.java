// Stand-in for Android-PickerView's WheelView (com.contrarywind), which no registry here
// serves: only what the app calls. A vertical wheel of text rows: drag or fling it (or tap a row)
// and it settles on an item, which it reports to its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * Only FILL exists in this stub, while the library's enum also offers WRAP.
     */
    public enum DividerType { FILL }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private VelocityTracker velocityTracker;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int itemsVisibleCount = 7;
    private boolean alphaGradient;
    private boolean cyclic;
    /** In sp. */
    private float textSize = 16f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel = true;

    private int currentItem;
    /** While moving: the scroll distance in px, item i being centred at i * itemHeight(). */
    private float offset;
    private boolean moving;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** Shows the item without telling the listener. */
    public void setCurrentItem(int currentItem) {
        stopScrolling();
        moving = false;
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
        requestLayout();
    }

    public boolean isAlphaGradient() {
        return alphaGradient;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    /** @param textSize in sp */
    public void setTextSize(float textSize) {
        // This stub takes the size in sp and keeps any value; the library scales it by the display
        // density and ignores sizes that are not positive.
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    /** The label follows each item's text, or only the centred item's when centerLabel is true. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Sets the paint's text size and returns the height of one row. */
    private float itemHeight() {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private String itemText(int index, boolean centre) {
        // This stub shows every item through String.valueOf, so an Integer 5 reads "5"; the
        // library shows an IPickerViewData by its getPickerViewText() and pads Integers from 0 to
        // 9 to two digits, as "05".
        String text = String.valueOf(adapter.getItem(index));
        if (label != null && (centre || !centerLabel)) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float itemHeight = itemHeight();
        float widest = 0;
        for (int index = 0; index < itemsCount(); index++) {
            widest = Math.max(widest, textPaint.measureText(itemText(index, true)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        if (dividerType == DividerType.FILL) {
            dividerPaint.setColor(dividerColor);
            canvas.drawLine(0, centreY - itemHeight / 2, getWidth(), centreY - itemHeight / 2, dividerPaint);
            canvas.drawLine(0, centreY + itemHeight / 2, getWidth(), centreY + itemHeight / 2, dividerPaint);
        }
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        float position = moving ? offset : currentItem * itemHeight;
        int first = (int) Math.floor((position - centreY) / itemHeight) - 1;
        int last = (int) Math.ceil((position + centreY) / itemHeight) + 1;
        for (int row = first; row <= last; row++) {
            if (!cyclic && (row < 0 || row >= count)) {
                continue;
            }
            float y = centreY + row * itemHeight - position;
            float distance = Math.abs(y - centreY);
            boolean centre = distance < itemHeight / 2;
            int color = centre ? textColorCenter : textColorOut;
            textPaint.setColor(color);
            if (alphaGradient) {
                float fade = Math.max(0.2f, 1 - distance / Math.max(centreY, 1));
                textPaint.setAlpha((int) (Color.alpha(color) * fade));
            }
            canvas.drawText(itemText(Math.floorMod(row, count), centre), centreX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                if (!moving) {
                    offset = currentItem * itemHeight();
                    moving = true;
                }
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float itemHeight = itemHeight();
                int start = Math.round(offset);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap on a row above or below the centre brings that row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scroller.startScroll(0, start, 0, Math.round(clamp(offset + rows * itemHeight)) - start);
                } else if (Math.abs(velocity) > minimumFlingVelocity) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((itemsCount() - 1) * itemHeight);
                    scroller.fling(0, start, 0, Math.round(-velocity), 0, 0, min, max);
                }
                postOnAnimation(scrollStep);
                return true;
            default:
                return true;
        }
    }

    private float clamp(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, (itemsCount() - 1) * itemHeight()));
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
    }

    /** Runs the fling, then snaps to the nearest row and reports it. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
                return;
            }
            int count = itemsCount();
            if (count == 0) {
                moving = false;
                return;
            }
            float itemHeight = itemHeight();
            int nearest = Math.round(offset / itemHeight);
            if (!cyclic) {
                nearest = Math.max(0, Math.min(nearest, count - 1));
            }
            float target = nearest * itemHeight;
            if (Math.abs(target - offset) >= 1) {
                int start = Math.round(offset);
                scroller.startScroll(0, start, 0, Math.round(target) - start);
                postOnAnimation(this);
                return;
            }
            moving = false;
            currentItem = Math.floorMod(nearest, count);
            invalidate();
            // This stub calls the listener at once when the wheel settles, whereas the library
            // posts the call with a delay of about 200 ms.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
    };
}
