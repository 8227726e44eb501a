/*
 * ScrollView that caps its own measured height. onMeasure replaces the parent's height constraint
 * with an upper bound of maxHeight pixels, so short content stays short and taller content scrolls
 * inside the cap.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.zenronix.wine.R;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;
    private final int defaultHeight = 200;

    public MaxHeightScrollView(Context context) { super(context); }

    /**
     * Reads the first styleable attribute as a pixel size, with 200 when the attribute is unset;
     * without an attribute set the field keeps its prior value.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            this.maxHeight = array.getDimensionPixelSize(0, 200);
            array.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int i = this.maxHeight;
        // -2147483648 is MeasureSpec.AT_MOST: never grow taller than maxHeight
        int j = View.MeasureSpec.makeMeasureSpec(i, -2147483648);
        // Width passes through unchanged; for example, with maxHeight 600 and content 900 px tall,
        // the view measures 600 and scrolls the rest.
        super.onMeasure(widthMeasureSpec, j);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            init(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode())
            init(context, attrs);
    }
}
