/*
 * A row holding a label, an icon, a progress bar and a count text. The two constructors that take
 * attributes inflate the layout, bind the fields, read a label from the CustomProgressBar
 * styleable and show it. The context-only constructor does none of this, so the view must be built
 * through an attribute constructor before setMax or setProgressBar is used. setProgressBar updates
 * the count text and the bar together, with the fill measured against the max from setMax.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;


public class CustomProgressBar extends LinearLayout {

    @BindView(R.id.tvStar)
    public TextView tvStar;
    @BindView(R.id.ivStar)
    public ImageView ivStar;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tvReviewNum1)
    public TextView tvReviewNum1;
    /**
     * Label read from the first styleable attribute, and null when that attribute is absent.
     */
    public String textNum;
    public Context mContext;

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.custom_progress, this);
        ButterKnife.bind(this, this);
        // Index 0 is the first attribute of the CustomProgressBar styleable.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        textNum = typedArray.getString(0);
        initView();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.custom_progress, this);
        ButterKnife.bind(this, this);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        textNum = typedArray.getString(0);
        initView();
    }

    /**
     * When no label was given, the layout's own text stays in place.
     */
    public void initView() {
        if (!TextUtils.isEmpty(textNum)) {
            tvStar.setText(textNum);
        }
    }

    public void setMax(int maxValue) {
        progressBar.setMax(maxValue);
    }

    /**
     * Replaces the "[num]" token in the string resource with the value, so 12 shows the template
     * with 12 in its place. ProgressBar clamps progress above the max.
     */
    public void setProgressBar(int numValue) {
        tvReviewNum1.setText(mContext.getString(R.string.product_detail_review_comment_num).replace("[num]", "" + numValue));
        progressBar.setProgress(numValue);
    }
}
