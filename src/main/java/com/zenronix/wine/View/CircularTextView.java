/*
 * Text view that paints a filled circle with a coloured ring behind its text and makes itself
 * square to fit. Colours and ring width come from styled attributes in the XML constructors or
 * from the setters, and draw reads them on every pass. The one-argument constructor skips the
 * attributes, which leaves both colours 0 (transparent) and the width 0.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenronix.wine.R;


public class CircularTextView extends AppCompatTextView {
    private float strokeWidth;
    public int strokeColor;
    public int solidColor;
    public Context mContext;

    public CircularTextView(final Context context) {
        super(context);
        mContext = context;
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CircularTextView);
        strokeColor = typedArray.getColor(1, context.getColor(R.color.white));
        solidColor = typedArray.getColor(0, context.getColor(R.color.white));
        // The XML width is read as a plain integer and used as pixels, unlike setStrokeWidth,
        // which converts dp.
        strokeWidth = typedArray.getInteger(2, 1);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // Example: height 40 and width 60 give diameter 60 and radius 30; the ring fills radius 30
        // and the solid disc radius 30 minus strokeWidth, both centred at (30, 30).
        int diameter = ((h > w) ? h : w);
        int radius = diameter / 2;

        // setHeight and setWidth fix the min and max size to the diameter, so after one pass this
        // check fails and no further resize is requested.
        if (this.getMaxHeight() != diameter || this.getMaxWidth() != diameter) {
            this.setHeight(diameter);
            this.setWidth(diameter);
        }

        canvas.drawCircle(radius, radius, radius, strokePaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, solidPaint);
        super.draw(canvas);
    }


    public void setSolidColor(int color) {
        this.solidColor = color;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    /**
     * Converts dp to pixels with the screen density, e.g. 2dp at density 3.0 gives 6px. Like the
     * colour setters, it does not redraw, so the change shows on the next draw.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        float pixels = (float) (dp * scale);
        this.strokeWidth = pixels;
    }

    public void setTextViewBackground(int resId) {
        CircularTextView.this.setBackground(mContext.getDrawable(resId));
    }

    public void setTitle(String title) {
        CircularTextView.this.setText(title);
    }
}
