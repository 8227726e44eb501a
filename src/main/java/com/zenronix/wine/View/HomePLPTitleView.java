/*
 * Title row that inflates its own layout and paints a title and two side lines in one color taken
 * from XML attributes, with a grey resource as the fallback color.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

public class HomePLPTitleView extends RelativeLayout {

  public Context mContext;

  @BindView(R.id.rlLineLeft)
  public RelativeLayout rlLineLeft;
  @BindView(R.id.rlLineRight)
  public RelativeLayout rlLineRight;
  @BindView(R.id.tvTitle)
  public TextView tvTitle;

  public String title;
  public int color;

  public HomePLPTitleView(Context context) { this(context, null); }
  public HomePLPTitleView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
  public HomePLPTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    LayoutInflater.from(context).inflate(R.layout.home_plp_title_view_layout, this);
    // Binding must follow inflation, because the @BindView fields are looked up among the children
    // that inflate just added under this view.
    ButterKnife.bind(this, this);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomePLPTitleView);

    // Index 0 of the styleable is the color and index 1 is the title, and the one color is applied
    // to the text and to both line backgrounds below.
    color = array.getColor(0, context.getColor(R.color.txt_grey));

    title = array.getString(1);
    if(!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
    }

    tvTitle.setTextColor(color);
    rlLineLeft.setBackgroundColor(color);
    rlLineRight.setBackgroundColor(color);
  }

  /**
   * Changes only the displayed text, so the title field keeps the value read from XML.
   */
  public void setTitle(String title) {
    tvTitle.setText(title);
  }
}
