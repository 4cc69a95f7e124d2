/*
 * Stand-in for SpinKit's double-bounce spinner (not served): a circle that grows and shrinks with
 * the level that the ProgressBar animates.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DoubleBounce extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleBounce() {
        paint.setColor(0xFF00695C);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Unlike SpinKit's DoubleBounce, which animates two overlapping circles itself, this stub
        // draws one circle sized only by the level set from outside.
        float scale = 0.3f + 0.7f * Math.abs(getLevel() / 5000f - 1);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), scale * Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
