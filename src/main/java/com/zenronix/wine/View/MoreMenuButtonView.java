/*
 * Menu row that inflates its layout and sets its icon, label and "new" marker from XML attributes.
 * After that, callers can change only the label and the icon.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

public class MoreMenuButtonView extends LinearLayout {

  public Context mContext;

  @BindView(R.id.ivLogo)
  public ImageView ivLogo;
  @BindView(R.id.tvText)
  public TextView tvText;
  @BindView(R.id.ivIsNew)
  public ImageView ivIsNew;
  @BindView(R.id.ivArrow)
  public ImageView ivArrow;

  public String iconDrawable, buttonText;
  public boolean isNew;

  public MoreMenuButtonView(Context context) { this(context, null); }
  public MoreMenuButtonView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
  public MoreMenuButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    LayoutInflater.from(context).inflate(R.layout.more_menu_button_layout, this);
    ButterKnife.bind(this, this);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MoreMenuButtonView);
    // Index 1 is read twice: here as a string, and below as a resource id for the icon, where the
    // launcher icon is the fallback when it is unset.
    iconDrawable = array.getString(1);
    buttonText = array.getString(2);
    isNew = array.getBoolean(0, false);

    if (!TextUtils.isEmpty(buttonText))
      tvText.setText(buttonText);

    // The marker uses GONE rather than INVISIBLE, so a hidden marker takes no room in the row.
    if (isNew) {
      ivIsNew.setVisibility(View.VISIBLE);
    } else {
      ivIsNew.setVisibility(View.GONE);
    }

    ivLogo.setImageResource(array.getResourceId(1, R.mipmap.ic_launcher));
  }

  /**
   * Null or empty text is ignored, which leaves the current label in place.
   */
  public void setText(String text) {
    if (!TextUtils.isEmpty(text)) {
      tvText.setText(text);
    }
  }

  public void setIconDrawable(Drawable drawable) {
    ivLogo.setImageDrawable(drawable);
  }

}
