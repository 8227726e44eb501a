/*
 * Draws a ring-shaped gauge: a translucent track arc, and over it a gradient arc whose length is
 * in proportion to currentValue. The setters change the value either at once or through a
 * one-second ValueAnimator that calls invalidate on each frame. onDraw builds the gradient shader
 * lazily, whenever setColor or a size change has cleared it. Values are clamped to 0–100 before
 * use.
 */
package com.zenronix.wine.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * My Account's tier progress: a 270-degree arc that fills to the current value (0 to 100) in a
 * gradient of the tier's colours over a light track. setCurrentValues animates to the value.
 */
public class ColorArcProgressBar extends View {
    public static final float MAX_VALUE = 100f;
    public static final float SWEEP_ANGLE = 270f;
    /**
     * Canvas angles are in degrees clockwise from three o'clock. 135 therefore starts at the lower
     * left, and a 270 sweep ends at the lower right, leaving a 90-degree gap at the bottom.
     */
    public static final float START_ANGLE = 135f;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    /**
     * Three entries, because a SweepGradient with null positions spreads them evenly around the
     * full circle. These greys show until setColor is called.
     */
    public int[] colors = {Color.LTGRAY, Color.GRAY, Color.GRAY};
    public float currentValue;
    public ValueAnimator animator;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels, for example 18 px at density 3.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        // ARGB with alpha 0x33, about 20% opaque white.
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
    }

    /** The gradient's start, middle and end colours. */
    public void setColor(int start, int middle, int end) {
        colors = new int[]{start, middle, end};
        // Clearing the shader makes the next onDraw build a new SweepGradient from the new
        // colours; without this the old shader would stay in use.
        progressPaint.setShader(null);
        invalidate();
    }

    /** Moves the arc to the value (0 to 100) in one second. */
    public void setCurrentValues(float value) {
        if (animator != null) {
            // Cancelling first stops an older animation from writing currentValue after the new
            // one has started.
            animator.cancel();
        }
        // Starts from the value now drawn, so a call in the middle of an animation continues from
        // where the arc is, for example from 40 to 80 over one second.
        animator = ValueAnimator.ofFloat(currentValue, clamp(value));
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setCurrentValuesWithoutAnimation(float value) {
        if (animator != null) {
            animator.cancel();
        }
        currentValue = clamp(value);
        invalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public static float clamp(float value) {
        // Math.min and Math.max return NaN for NaN input, so NaN is mapped to 0 first. For
        // example, 130 gives 100 and -5 gives 0.
        return Float.isNaN(value) ? 0 : Math.max(0, Math.min(MAX_VALUE, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's centre depends on the view size, so a resize drops the shader and onDraw
        // rebuilds it around the new centre.
        progressPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = progressPaint.getStrokeWidth();
        // The arc sits in a square fitted to the smaller side, inset by one stroke width on each
        // side so the stroke and its round caps stay inside the view. For example, 300 x 200 with
        // an 18 px stroke gives a 164 px square at left 68, top 18.
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        if (progressPaint.getShader() == null) {
            progressPaint.setShader(new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), colors, null));
        }
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // The sweep is in proportion to the value; a value of 50 draws 135 degrees from the start.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * currentValue / MAX_VALUE, false, progressPaint);
    }
}
