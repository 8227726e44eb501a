/*
 * An image view that draws its image, then outlines the padded content area in gray and adds
 * offset light-gray lines along the right and bottom edges. getRect shrinks the canvas clip bounds
 * by the padding. onDraw strokes that rectangle and then the shadow lines.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The result depends on the canvas's current clip. For example, bounds of 0,0,100,100 with
     * padding 5 on every side give 5,5,95,95.
     */
    public Rect getRect(Canvas canvas) {
        Rect rect = canvas.getClipBounds();
        rect.bottom -= getPaddingBottom();
        rect.right -= getPaddingRight();
        rect.left += getPaddingLeft();
        rect.top += getPaddingTop();
        return rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = getRect(canvas);
        // A single stroke Paint is used for everything, and its colour changes from the outline to
        // the lines.
        Paint myPaint = new Paint();
        myPaint.setColor(Color.GRAY);
        myPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect, myPaint);
        myPaint.setColor(Color.LTGRAY);
        // Each line sits one or two pixels past the right or bottom edge and is shifted further
        // down or right, giving a stepped shadow. With rect 5,5,95,95, this first line runs along
        // x=96 from y=7 to y=97.
        canvas.drawLine(rect.right+1, rect.top + 2, rect.right+1, rect.bottom + 2, myPaint);
        canvas.drawLine(rect.left + 2, rect.bottom + 1, rect.right + 2, rect.bottom + 1, myPaint);
        canvas.drawLine(rect.right+2, rect.top + 3, rect.right+2, rect.bottom + 3, myPaint);
        canvas.drawLine(rect.left + 3, rect.bottom + 2, rect.right + 3, rect.bottom + 2, myPaint);
    }
}
