// Stand-in for a spinner drawable of Android-SpinKit (com.github.ybq.android.spinkit.style; which style can't be told, so it has a descriptive name; no jar on Maven Central): a white arc turning while a ProgressBar shows it.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws one arc, 270 degrees long and a tenth of the shorter side thick, in white, stepped 12
 * degrees each 16 ms frame while started. Unlike SpinKit's styles it has no setColor, so only a
 * colour filter tints it.
 */
public class SpinKitStyle extends Drawable implements Animatable, Runnable {

    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float startAngle;
    private boolean running;

    public SpinKitStyle() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        float size = Math.min(getBounds().width(), getBounds().height());
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        arcBounds.set(getBounds().exactCenterX() - size / 2f, getBounds().exactCenterY() - size / 2f,
                getBounds().exactCenterX() + size / 2f, getBounds().exactCenterY() + size / 2f);
        arcBounds.inset(stroke, stroke);
        canvas.drawArc(arcBounds, startAngle, 270f, false, paint);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        startAngle = (startAngle + 12f) % 360f;
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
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
