/*
 * Builds a button-like view by inflating view_general_button into itself, binding its four child
 * views, reading styled attributes into public fields, and then letting init push those fields
 * onto the children. The children must be bound before init runs, because every setter it calls
 * writes to them. After construction the same public setters can restyle the button at any time.
 * setDisable, setSelected and setType also update their matching fields, while setText and the
 * size and padding setters change only the children. Selection changes the visuals only for the
 * singleButton type, and the disabled state swaps the background and turns off rl_root.
 */
package com.zenronix.wine.View;

import app.wine.core.util.ViewUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;


public class GeneralButton extends RelativeLayout {
	public static final String CLASSTAG = "GeneralButton";
	public Context mContext;
	@BindView(R.id.rl_root)       public RelativeLayout rl_root;
	@BindView(R.id.ll_title_bg)   public LinearLayout   ll_title_bg;
	@BindView(R.id.tvTitle)       public TextView        tvTitle;
	@BindView(R.id.ivArrowRight)  public ImageView       ivArrowRight;

	public static final String TYPE_NORMAL        = "normal";
	public static final String TYPE_SINGLE_BUTTON = "singleButton";

	public String  mType        = TYPE_NORMAL;
	public String  mTitle;
	public int     mBackground;
	public boolean showArrow;
	public boolean isSelected;
	public boolean disable;
	public int     mColor;
	public int     mRootPadding;
	public int     mRootWidth;
	public int     mRootHeight;
	public int     mTextSize;
	public int     textLine;

	/**
	 * Shared by every instance and loaded from assets on the first setbold call, so later calls
	 * reuse the same Typeface.
	 */
	public static Typeface boldTypeface;

	public boolean isDisable() {
		return disable;
	}

	public void setType(String type) {
		mType = type;
	}

	public GeneralButton(Context context) {
		this(context, null);
	}

	public GeneralButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GeneralButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_general_button, this);
		// Binding must follow inflation, because the annotated fields are looked up among the
		// children that inflate just attached; init below needs them non-null.
		ButterKnife.bind(this, this);
		// The numbers below are positions in R.styleable.GeneralButton, so reordering that array
		// changes which attribute each read returns.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GeneralButton);
		// A missing type attribute yields null here, which init treats like an empty type and
		// replaces with TYPE_NORMAL.
		mType = typedArray.getString(11);
		mTitle = typedArray.getString(10);
		mBackground = typedArray.getResourceId(0, R.drawable.btn_general_radius_white_bg);
		showArrow = typedArray.getBoolean(6, false);
		isSelected = typedArray.getBoolean(5, false);
		disable = typedArray.getBoolean(1, false);
		mColor = typedArray.getColor(9, context.getColor(R.color.white));
		// Dimension defaults resolve to 0 px, and init treats 0 as not set, so an explicit zero in
		// XML is ignored as well.
		mRootPadding = typedArray.getDimensionPixelSize(3, ViewUtils.dpToPx(0, context));
		mRootWidth = typedArray.getDimensionPixelSize(4, ViewUtils.dpToPx(0, context));
		mRootHeight = typedArray.getDimensionPixelSize(2, ViewUtils.dpToPx(0, context));
		mTextSize = typedArray.getDimensionPixelSize(8, ViewUtils.dpToPx(0, context));
		textLine = typedArray.getInteger(7, 0);
		init();
	}

	public void setAllCap(boolean capNow) {
		tvTitle.setAllCaps(capNow);
	}

	public void setbold() {
		if (boldTypeface == null)
			boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Rubik-Bold.ttf");
		tvTitle.setTypeface(boldTypeface, Typeface.BOLD);
	}

	public void setUnderLine() {
		tvTitle.setPaintFlags(tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	public void setTextLine(int textLine) {
		this.tvTitle.setLines(textLine);
		tvTitle.getLineCount();
	}

	public void setBackDrawable(Drawable backDrawable) {
		ll_title_bg.setBackground(backDrawable);
	}

	/**
	 * Requires ll_title_bg to already have a background drawable; alpha runs from 0 (transparent)
	 * to 255 (opaque).
	 */
	public void setBackgroudWithAlpha(int alpha) {
		ll_title_bg.getBackground().setAlpha(alpha);
	}

	public void init() {
		if (!TextUtils.isEmpty(mTitle)) {
			tvTitle.setText(mTitle);
		}
		// A named type goes only through setSelected, which styles just the singleButton type;
		// with no type, the fixed color and background from the attributes are applied instead.
		if (!TextUtils.isEmpty(mType)) {
			setSelected(isSelected);
		} else {
			mType = TYPE_NORMAL;
			setTextColor(mColor);
			setBackground(mBackground);
		}
		if (showArrow) {
			ivArrowRight.setVisibility(View.VISIBLE);
		} else {
			ivArrowRight.setVisibility(View.GONE);
		}
		setDisable(disable);
		// Each of these overrides runs only for a non-zero value: for example, a 12 px padding
		// attribute pads ll_title_bg by 12 on all four sides, while 0 keeps the layout's own
		// padding.
		if (mRootPadding != 0)
			setRootPadding(mRootPadding);
		if (mRootWidth != 0)
			setRootWidth(mRootWidth);
		if (mRootHeight != 0)
			setRootHeight(mRootHeight);
		if (mTextSize != 0)
			setTextSize(mTextSize);
		if (textLine != 0)
			setTextLine(textLine);
	}

	public void setText(String text) {
		this.tvTitle.setText(text);
		tvTitle.getLineCount();
	}

	public void setTextColor(int color) {
		tvTitle.setTextColor(color);
	}

	public void setBackground(int background) {
		ll_title_bg.setBackgroundResource(background);
	}

	/**
	 * When disabled, the grey_240 color resource is shown as the background; enabling restores
	 * mBackground, which drops any background set through setSelected or setBackDrawable.
	 */
	public void setDisable(boolean disable) {
		this.disable = disable;
		if (disable) {
			setBackground(R.color.grey_240);
		} else {
			setBackground(mBackground);
		}
		rl_root.setEnabled(!disable);
	}

	public void setRootPadding(int padding) {
		ll_title_bg.setPadding(padding, padding, padding, padding);
	}

	public void setRootWidth(int width) {
		// LayoutParams here is RelativeLayout.LayoutParams, so ll_title_bg must sit directly in a
		// RelativeLayout or this cast throws.
		LayoutParams params = (LayoutParams) ll_title_bg.getLayoutParams();
		params.width = width;
		ll_title_bg.setLayoutParams(params);
	}

	public void setRootHeight(int height) {
		LayoutParams params = (LayoutParams) ll_title_bg.getLayoutParams();
		params.height = height;
		ll_title_bg.setLayoutParams(params);
	}

	public void setTextSize(int size) {
		// Sizes are already in pixels from getDimensionPixelSize, so they are applied as px to
		// avoid a second density scaling.
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * Does not call the View implementation, so the view's own selected drawable state stays
	 * unchanged and isSelected reports only the field. For singleButton, selected gives the white
	 * background with black text and unselected gives the grey stroked background with txt_grey
	 * text; other types only record the flag.
	 */
	@Override
	public void setSelected(boolean selected) {
		this.isSelected = selected;
		if (this.mType.equalsIgnoreCase(TYPE_SINGLE_BUTTON)) {
			setSelected(selected, R.drawable.btn_general_radius_white_bg, R.drawable.btn_general_radius_grey_bg_stroke);
			setTextColor(selected, mContext.getColor(R.color.black), mContext.getColor(R.color.txt_grey));
		}
	}

	public void setSelected(boolean selected, int bgSelected, int bgNormal) {
		this.isSelected = selected;
		if (selected) {
			setBackground(bgSelected);
		} else {
			setBackground(bgNormal);
		}
	}

	/**
	 * Also records the selection flag, so calling it alone changes what isSelected returns even
	 * though the background is untouched.
	 */
	public void setTextColor(boolean isSelect, int textColorSelected, int textColorNormal) {
		this.isSelected = isSelect;
		if (isSelect) {
			tvTitle.setTextColor(textColorSelected);
		} else {
			tvTitle.setTextColor(textColorNormal);
		}
	}

	@Override
	public boolean isSelected() {
		return isSelected;
	}
}
