/*
 * An icon-and-title row that inflates its own layout and binds both child views in the
 * three-argument constructor, which the other constructors chain to. setIvIcon and setText write
 * straight to those views.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

public class CustomLoctorItemView extends LinearLayout {
    public Context mContext;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public String title = "";
    public int img;

    public CustomLoctorItemView(Context context) {
        this(context, null);
    }

    public CustomLoctorItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLoctorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.custom_loctor_event_layout, this);
        // Runs after inflation so the ids exist under this view.
        ButterKnife.bind(this, this);
    }

    /**
     * Takes a drawable resource id.
     */
    public void setIvIcon(int img) {
        ivIcon.setImageResource(img);
    }

    public void setText(String text) {
        tvTitle.setText(text);
    }
}
