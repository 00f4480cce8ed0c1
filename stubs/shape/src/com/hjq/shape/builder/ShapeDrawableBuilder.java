// Stand-in for ShapeView (com.hjq.shape), which no registry here serves: only what the app
// calls.
package com.hjq.shape.builder;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a view's background: a rectangle with rounded corners (or an oval) filled with the solid
 * colour, casting a shadow of shadowSize in shadowColor, drawn inside the shadow's margin.
 */
public class ShapeDrawableBuilder {

    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private float radius;
    private int solidColor;
    private int shadowSize;
    private int shadowColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    /** @param shape GradientDrawable.RECTANGLE or GradientDrawable.OVAL */
    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public ShapeDrawableBuilder setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
        return this;
    }

    public ShapeDrawableBuilder setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public void intoBackground() {
        view.setBackground(new ShapeDrawable(shape, radius, solidColor, shadowSize, shadowColor));
    }

    private static class ShapeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        private final int shape;
        private final float radius;
        private final int shadowSize;

        ShapeDrawable(int shape, float radius, int solidColor, int shadowSize, int shadowColor) {
            this.shape = shape;
            this.radius = radius;
            this.shadowSize = shadowSize;
            paint.setColor(solidColor);
            if (shadowSize > 0) {
                paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            bounds.set(getBounds());
            bounds.inset(shadowSize, shadowSize);
            if (shape == GradientDrawable.OVAL) {
                canvas.drawOval(bounds, paint);
            } else {
                canvas.drawRoundRect(bounds, radius, radius, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
