/*
 * Bottom-menu tab view that inflates its own layout, binds the container, icon and label through
 * ButterKnife, and toggles between selected and unselected icon and text colour. The constructor
 * reads five styled attributes by index, falling back to R.drawable.temp and black, and always
 * starts unselected. setClicked then switches icon and colour together, while setbigimage only
 * enlarges the icon.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;


public class BottomMenuButton extends LinearLayout {
    @BindView(R.id.llBottomBtn)public LinearLayout llBottomBtn;
    @BindView(R.id.ivBottomBtn)public ImageView ivBottomBtn;
    @BindView(R.id.tvBottomBtn)public TextView tvBottomBtn;
    //attr------------------------------------------
    public int imgSelected;
    public int imgUnselected;
    public int textColorSelected;
    public int textColorUnselected;
    public CharSequence strText;
    //attr------------------------------------------

    public Context mContext;

    public BottomMenuButton(Context context) {
        this(context, null);
    }

    public BottomMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        // Inflation has to come before ButterKnife.bind, because binding looks the three ids up
        // among the children just added to this view.
        LayoutInflater.from(context).inflate(R.layout.bottom_menu_button_layout, this);
        ButterKnife.bind(this, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomMenuButton);

        // Index 4 is the label, 0 and 1 are the selected and unselected images, and 2 and 3 are
        // the matching text colours; a missing text becomes an empty label below.
        strText = a.getString(4);
        imgSelected = a.getResourceId(0, R.drawable.temp);
        imgUnselected = a.getResourceId(1, R.drawable.temp);
        textColorSelected = a.getColor(2, getResources().getColor(R.color.black));
        textColorUnselected = a.getColor(3, getResources().getColor(R.color.black));

        ivBottomBtn.setImageResource(imgUnselected);
        tvBottomBtn.setText(!TextUtils.isEmpty(strText) ? strText.toString() : "");
        tvBottomBtn.setTextColor(textColorUnselected);
    }

    public void setClicked(Boolean isSelected){
        if (isSelected){
            ivBottomBtn.setImageResource(imgSelected);
            tvBottomBtn.setTextColor(textColorSelected);
        }
        else {
            ivBottomBtn.setImageResource(imgUnselected);
            tvBottomBtn.setTextColor(textColorUnselected);
        }
    }

    public void setText(String text){
        tvBottomBtn.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Sets the icon to 50dp square with a 5dp bottom margin, converted to pixels for the screen;
     * at density 2.0 that is 100px and 10px. The cast needs the icon's parent to be a
     * LinearLayout, and requestLayout makes the new size take effect.
     */
    public void setbigimage(){
        //call this method when we want to enlarge the icon
        int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int bottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

        ivBottomBtn.getLayoutParams().width =size;
        ivBottomBtn.getLayoutParams().height =size;

        //left top right bottom
        ((LayoutParams) ivBottomBtn.getLayoutParams()).setMargins(0, 0,0, bottom);
        ivBottomBtn.requestLayout();
    }
}
