/*
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar v3, package com.jaygoo.widget, not
 * served here), with the members the app calls: a track between min and max with two thumbs; each
 * thumb shows its value and can be dragged; every change is reported to the OnRangeChangedListener
 * (isFromUser is true for drags), and the end of a drag to onStopTrackingTouch.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSB = new SeekBar();
    private final SeekBar rightSB = new SeekBar();
    private float min = 0;
    private float max = 100;
    private OnRangeChangedListener listener;
    private SeekBar dragged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * attrs only go to View. The library reads its rsb_ attributes (range, colors, indicator) from
     * them; this keeps the 0 to 100 range and fixed colors.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        rightSB.value = max;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(Math.max(min, leftSB.value), Math.min(max, rightSB.value));
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSB.value = Math.max(min, Math.min(leftValue, rightValue));
        rightSB.value = Math.min(max, Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSB.value, rightSB.value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        leftSB.setIndicatorTextDecimalFormat(formatPattern);
        rightSB.setIndicatorTextDecimalFormat(formatPattern);
    }

    public SeekBar getLeftSeekBar() {
        return leftSB;
    }

    public SeekBar getRightSeekBar() {
        return rightSB;
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - start;
        return max == min ? start : start + width * (value - min) / (max - min);
    }

    private float valueOf(float x) {
        float start = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - start;
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - start) / width));
        return min + fraction * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius() - 2 * density;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(Color.rgb(0xB0, 0x8D, 0x57));
        canvas.drawLine(xOf(leftSB.value), cy, xOf(rightSB.value), cy, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        for (SeekBar sb : new SeekBar[]{leftSB, rightSB}) {
            paint.setColor(Color.rgb(0xB0, 0x8D, 0x57));
            canvas.drawCircle(xOf(sb.value), cy, thumbRadius(), paint);
            paint.setColor(Color.DKGRAY);
            // Both values are always drawn above the thumbs, while the library shows its indicator
            // according to its indicator show mode.
            canvas.drawText(sb.getIndicatorText(), xOf(sb.value), cy - thumbRadius() - 4 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                dragged = Math.abs(x - xOf(leftSB.value)) <= Math.abs(x - xOf(rightSB.value)) ? leftSB : rightSB;
                if (leftSB.value == rightSB.value) dragged = x < xOf(leftSB.value) ? leftSB : rightSB;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragged == leftSB);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) return false;
                float value = valueOf(event.getX());
                if (dragged == leftSB) leftSB.value = Math.min(value, rightSB.value);
                else rightSB.value = Math.max(value, leftSB.value);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, leftSB.value, rightSB.value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged == null) return false;
                boolean isLeft = dragged == leftSB;
                dragged = null;
                if (listener != null) listener.onStopTrackingTouch(this, isLeft);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
