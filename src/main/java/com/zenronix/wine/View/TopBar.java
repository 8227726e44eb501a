/*
 * Builds a page header by inflating view_top_bar into itself and exposing the child views as
 * public fields, which pages can set directly or through the setters. The constructor reads the
 * optional tbTitle attribute and gives the left image a default click that calls onBackPressed on
 * the hosting Activity. Setters that supply an image or text usually also make that view visible.
 * Visibility setters switch between VISIBLE and GONE, so hidden buttons take no space.
 */
package com.zenronix.wine.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenronix.wine.R;

/**
 * The bar at the top of a page: a left button (an image, usually back or close, or a text), the
 * title, and on the right an image button, a second ("more") image button and a text button.
 * Pages set its content and listeners in code.
 */
public class TopBar extends RelativeLayout {

    public ImageView ivLeft;
    public TextView tvLeft;
    public TextView tvTitle;
    public ImageView ivRight;
    public ImageView ivRightMore;
    public TextView tvRight;
    public View vShadow;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views as children of this RelativeLayout, which is
        // why findViewById on this works right after.
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        ivLeft = findViewById(R.id.tb_ivLeft);
        tvLeft = findViewById(R.id.tb_tvLeft);
        tvTitle = findViewById(R.id.tb_tvTitle);
        ivRight = findViewById(R.id.tb_ivRight);
        ivRightMore = findViewById(R.id.tb_ivRightMore);
        tvRight = findViewById(R.id.tb_tvRight);
        vShadow = findViewById(R.id.tb_vShadow);
        // The title a layout gives (tbTitle); the left button goes back unless the page sets it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        tvTitle.setText(a.getString(R.styleable.TopBar_tbTitle));
        // recycle returns the TypedArray to the system, so it must not be read after this line.
        a.recycle();
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, for example a wrapped context, the default
                // click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int colorRes) {
        // Takes a colour resource id, not a colour value; a raw colour such as Color.RED would be
        // looked up as an id and normally fail with Resources.NotFoundException.
        tvTitle.setTextColor(getContext().getColor(colorRes));
    }

    /**
     * An int overload beside View.setBackground(Drawable), so it takes a colour resource id;
     * setBackGroundColor below takes a colour value instead.
     */
    public void setBackground(int colorRes) {
        setBackgroundColor(getContext().getColor(colorRes));
    }

    public void setBackGroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setGreyBackground() {
        // Resolves to the int overload above, so the grey resource id is turned into a colour
        // there.
        setBackground(R.color.core_top_bar_grey);
    }

    public void hideShadow() {
        vShadow.setVisibility(View.GONE);
    }

    // ---- left

    public void setLeftOnClick(OnClickListener listener) {
        // Replaces the default back action that the constructor set.
        ivLeft.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        ivLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftImage(int drawableRes) {
        ivLeft.setImageResource(drawableRes);
    }

    public void setLeftImage(Drawable drawable) {
        ivLeft.setImageDrawable(drawable);
    }

    /** A left image drawn in white (over a photo). */
    public void setLeftImageInWhite(Drawable drawable) {
        // mutate gives this drawable its own state, so tinting it does not tint other drawables
        // loaded from the same resource. SRC_IN keeps the image's shape and paints it white.
        drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ivLeft.setImageDrawable(drawable);
    }

    /** A text in place of the left image. */
    public void setLeftText(String text) {
        tvLeft.setText(text);
        tvLeft.setVisibility(View.VISIBLE);
        // The left image becomes GONE, so its click, including the default back action, cannot be
        // reached until it is shown again; the text needs its own listener via setLeftTextOnClick.
        ivLeft.setVisibility(View.GONE);
    }

    public void setLeftTextOnClick(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    // ---- right

    public void setRightImage(int drawableRes) {
        ivRight.setImageResource(drawableRes);
        ivRight.setVisibility(View.VISIBLE);
    }

    public void setRightImage(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
        ivRight.setVisibility(View.VISIBLE);
    }

    public void setRightOnClick(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightButtonVisible(boolean visible) {
        ivRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightMoreImage(int drawableRes) {
        ivRightMore.setImageResource(drawableRes);
        ivRightMore.setVisibility(View.VISIBLE);
    }

    public void setRightMoreImage(Drawable drawable) {
        ivRightMore.setImageDrawable(drawable);
        // Unlike the other image setters, a null drawable hides the button.
        ivRightMore.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setRightMoreOnClick(OnClickListener listener) {
        ivRightMore.setOnClickListener(listener);
    }

    public void setRightMoreVisible(boolean visible) {
        ivRightMore.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightTextButtonString(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightTextOnClick(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightTextVisible(boolean visible) {
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
