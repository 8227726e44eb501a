/*
 * Builds a labelled button by inflating view_common_button into this RelativeLayout and binding
 * its TextView and CardView. The three-argument constructor reads the CommonButton XML attributes
 * once and stores them in the public fields. It then applies the text, colours, background and
 * corner radius to the inner views, and the shorter constructors only delegate to it. Later calls
 * to setText, setTypeFace and setBackgroundColor change only the inner TextView, and every field
 * except text keeps its constructor value.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;


public class CommonButton extends RelativeLayout
{
    @BindView(R.id.tvString)
    public TextView tvString;
    @BindView(R.id.cvRoot)
    public CardView cvRoot;
    public Context mContext;
    public String text;
    public int textColor;
    public int backgroundColor;
    public int background;
    public boolean showShadow;
    public boolean isRoundCorner;
    public int roundCornerRadius;
    public CommonButton(Context context) {
        this(context, null);
    }
    /**
     * Overridden so the colour goes to the inner TextView rather than to this layout, which needs
     * tvString to be bound first.
     */
    @Override
    public void setBackgroundColor(int color)
    {
        tvString.setBackgroundColor(color);
    }
    public void setText(String text){
        this.text = text;
        tvString.setText(text);
    }
    public void setTypeFace(Typeface typeface){
        tvString.setTypeface(typeface);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflation has to come before bind, because bind looks up tvString and cvRoot among the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_common_button, this);
        ButterKnife.bind(this, this);

        // Indexes 0 to 6 follow the order of R.styleable.CommonButton; reordering that array
        // changes which attribute each read gets.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonButton);
        if (TextUtils.isEmpty(this.text)) {
            this.text = a.getString(5);
        }
        textColor = a.getColor(6, mContext.getColor(R.color.white));
        backgroundColor = a.getColor(1, mContext.getColor(R.color.light_wine_gold));
        // A value of -1 means no drawable was given; when one is given, it is applied after the
        // colour and replaces it.
        background = a.getResourceId(0, -1);
        showShadow = a.getBoolean(2, false);
        isRoundCorner = a.getBoolean(3, false);
        roundCornerRadius = a.getInteger(4, 0);

        if (!TextUtils.isEmpty(this.text))
            tvString.setText(text);
        tvString.setTextColor(textColor);
        tvString.setBackgroundColor(backgroundColor);
        if (background != -1)
            tvString.setBackgroundResource(background);
        // The radius is used only when the flag is set and the value is nonzero, so a radius of 8
        // with isRoundCorner false leaves the card's own corners.
        if (isRoundCorner && roundCornerRadius != 0)
            cvRoot.setRadius(roundCornerRadius);
    }
}
