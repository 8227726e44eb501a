/*
 * A two-text row showing an area value and a phone value. It inflates its layout and binds both
 * fields in the three-argument constructor, which the other constructors chain to.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

public class CustomProfixView extends LinearLayout {
    public Context mContext;
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    public CustomProfixView(Context context) {
        this(context, null);
    }

    public CustomProfixView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProfixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating into this view puts the ids where the following bind can find them.
        inflater.inflate(R.layout.prifix_item_layout, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Concatenating with "" turns a null argument into the text "null" instead of throwing. The
     * null check skips the update when the fields are not bound, for example after unbind.
     */
    public void setData(String number, String text) {
        if(tvArea != null && tvPhone != null) {
            tvArea.setText("" + number);
            tvPhone.setText("" + text);
        }
    }
}
