/*
 * A checkbox whose background drawable follows its checked state when its styled index attribute
 * is 0. The attribute is read once at construction. setChecked swaps the background before handing
 * off to the base class.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenronix.wine.R;


public class CustomCheckBox extends AppCompatCheckBox {

    /**
     * Read from the first CheckBoxStyle attribute and defaulting to 0. Zero turns on the
     * background swap, and any other value leaves the background untouched.
     */
    private int index = 0;

    /**
     * This constructor skips config, so no attribute is read and index stays 0.
     */
    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        config(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config(context, attrs);
    }

    private void config(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.CheckBoxStyle, 0, 0);
        try {
            index = typedArray.getInteger(0, 0);
        } finally {
            // Placed in finally so the TypedArray is released even if reading throws.
            typedArray.recycle();
        }

        // Sets the unchecked background at startup. It runs after index is read, so the attribute
        // is respected.
        this.setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            if (index == 0) {
                this.setBackgroundResource(R.drawable.gold_selected);
            }
        } else {
            if (index == 0) {
                this.setBackgroundResource(R.drawable.icon_selectedbox_empty);
            }
        }
        super.setChecked(checked);
    }
}
