/*
 * Builds a configurable list row by inflating view_general_title into itself, binding its child
 * views, copying styled attributes into public fields, and then having init apply them through the
 * same public setters that callers use later. The fields keep only those initial attribute values.
 * Apart from setSwitchClickListener, the setters change the child views and never write back to
 * the fields, so getTitle and getSubTitle read the TextViews rather than mTitle or mSubTitle.
 * Visibility, colors, tints, padding, text sizes and single-line mode can all be changed after
 * construction. The left icon can also be loaded from a URL built on AppConfig.imageBaseUrl.
 */
package com.zenronix.wine.View;

import app.wine.core.util.ViewUtils;
import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

import app.wine.core.AppConfig;
import app.common.core.util.GlideUrlHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;

public class GeneralTitleView extends LinearLayout {
    public Context        mContext;
    @BindView(R.id.ll_root)       public LinearLayout        ll_root;
    @BindView(R.id.vBottomLine) public View                vBottomLine;
    @BindView(R.id.ivArrowRight)  public ImageView           ivArrowRight;
    @BindView(R.id.ivRightIcon)   public ImageView           ivRightIcon;
    @BindView(R.id.ivLefIcon)    public ImageView           ivLefIcon;
    @BindView(R.id.rightCheckBox) public ImageView           rightCheckBox;
    @BindView(R.id.tvSubTitle)    public TextView            tvSubTitle;
    @BindView(R.id.tvTitle)       public TextView            tvTitle;
    @BindView(R.id.sRightSwitch)  public Switch              sRightSwitch;
    public String  mTitle;
    public String  mSubTitle;
    public String  mStyle; // bold , Italic
    public String  mSubStyle; // bold , Italic
    public boolean isHideBottomLine;
    public boolean isShowLeftIcon;
    public int     mIconLeftResId;
    public int     mIconRightResId;
    public int     mIconRightTint;
    public int     mIconLeftTint;
    public boolean isShowRightIcon;
    public boolean isShowArrow;
    public int     mTitleColor;
    public int     mSubTitleColor;
    public int     mArrowColor;
    public int     mBackgroundColor;
    public int     mRootPadding;
    public int     mRootPaddingLeft;
    public int     mRootPaddingRight;
    public int     mRootPaddingTop;
    public int     mRootPaddingBottom;
    public int     mTextSize;
    public int     mSubtitleSize;
    public int     mSubTitleBackground;
    public boolean isShowBgSubTitle;
    public boolean isShowSwitch;
    public boolean titleSingleLine;
    public boolean subtitleSingleLine;
    public boolean isShowCheckBox;
    /**
     * Kept so the listener given to setSwitchClickListener can be read back; the switch itself
     * holds the same reference.
     */
    public CompoundButton.OnCheckedChangeListener switchOnCheckedChangeListener;
    public GeneralTitleView(Context context) {
        this(context, null);
    }

    public GeneralTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_general_title, this);
        // Binding must follow inflation, because the annotated fields are looked up among the
        // children that inflate just attached, and init needs them non-null.
        ButterKnife.bind(this, this);
        // The numbers below are positions in R.styleable.GeneralTitleView; reordering that array
        // changes which attribute each read returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GeneralTitleView);
        mTitle = typedArray.getString(28);
        mSubTitle = typedArray.getString(22);
        mStyle = typedArray.getString(26);
        mSubStyle = typedArray.getString(27);
        // The bottom line is hidden unless this attribute is set to false.
        isHideBottomLine = typedArray.getBoolean(6, true);
        isShowLeftIcon = typedArray.getBoolean(19, false);
        isShowRightIcon = typedArray.getBoolean(20, false);
        isShowArrow = typedArray.getBoolean(17, false);
        // Both icons fall back to the launcher icon, which init sets even when the icon stays
        // hidden.
        mIconLeftResId = typedArray.getResourceId(7, R.mipmap.ic_launcher);
        mIconRightResId = typedArray.getResourceId(9, R.mipmap.ic_launcher);
        // A tint of 0 means no tint and init skips it, so a fully transparent color attribute has
        // no effect.
        mIconRightTint = typedArray.getColor(10, 0);
        mIconLeftTint = typedArray.getColor(8, 0);
        mTitleColor = typedArray.getColor(29, context.getColor(R.color.deep_grey));
        mSubTitleColor = typedArray.getColor(24, context.getColor(R.color.deep_grey));
        mArrowColor = typedArray.getColor(3, context.getColor(R.color.white));
        mBackgroundColor = typedArray.getColor(5, context.getColor(R.color.white));
        // Padding defaults resolve to 0 px, which init reads as unset, so an explicit zero padding
        // attribute also leaves the layout's padding alone.
        mRootPadding = typedArray.getDimensionPixelSize(12, ViewUtils.dpToPx(0, context));
        mRootPaddingLeft = typedArray.getDimensionPixelSize(14, ViewUtils.dpToPx(0, context));
        mRootPaddingRight = typedArray.getDimensionPixelSize(15, ViewUtils.dpToPx(0, context));
        mRootPaddingTop = typedArray.getDimensionPixelSize(16, ViewUtils.dpToPx(0, context));
        mRootPaddingBottom = typedArray.getDimensionPixelSize(13, ViewUtils.dpToPx(0, context));
        mTextSize = typedArray.getDimensionPixelSize(25, ViewUtils.dpToPx(0, context));
        mSubtitleSize = typedArray.getDimensionPixelSize(0, ViewUtils.dpToPx(0, context));
        // This resource is applied only when isShowBgSubTitle is true.
        mSubTitleBackground = typedArray.getResourceId(23, R.mipmap.ic_launcher);
        isShowBgSubTitle = typedArray.getBoolean(11, false);
        isShowSwitch = typedArray.getBoolean(21, false);
        // Both text views default to single-line.
        titleSingleLine = typedArray.getBoolean(2, true);
        subtitleSingleLine = typedArray.getBoolean(1, true);
        isShowCheckBox = typedArray.getBoolean(18,false);
        init();
    }

    /**
     * Reads the displayed text, so it reflects later setTitle calls rather than the mTitle
     * attribute.
     */
    public String getTitle(){
        return tvTitle.getText().toString();
    }

    public String getSubTitle(){
        return tvSubTitle.getText().toString();
    }

    public TextView getSubTitleTextView(){
        return tvSubTitle;
    }

    public void init(){
        if (!TextUtils.isEmpty(mTitle)){
            setTitle(mTitle);
        }
        // The subtitle keeps its layout visibility unless there is text to show.
        if (!TextUtils.isEmpty(mSubTitle)){
            tvSubTitle.setVisibility(VISIBLE);
            setSubTitle(mSubTitle);
        }
        if (!TextUtils.isEmpty(mStyle)){
            setTextStyle(mStyle);
        }
        if (!TextUtils.isEmpty(mSubStyle)){
            setSubTextStyle(mSubStyle);
        }
        if (isShowBgSubTitle){
            setSubTitleBackgroud(mSubTitleBackground);
        }
        // Only turns the checkbox on; its image then depends on setCheckBoxClicked.
        if (isShowCheckBox){
            rightCheckBox.setVisibility(View.VISIBLE);
        }
        hideBottomLine(isHideBottomLine);
        showLeftIcon(isShowLeftIcon);
        showRightIcon(isShowRightIcon);
        showArrow(isShowArrow);
        // Icon images are set whether or not the icons are shown, so showing one later needs no
        // reload.
        setLeftIconResource(mIconLeftResId);
        setRightIconResource(mIconRightResId);
        if (mIconRightTint != 0) {
            setRightIconTint(mIconRightTint);
        }

        if (mIconLeftTint != 0) {
            setLeftIconTint(mIconLeftTint);
        }
        setTitleColor(mTitleColor);
        setSubTitleColor(mSubTitleColor);
        setArrowColor(mArrowColor);
        setBackgroundColor(mBackgroundColor);

        // The all-sides padding runs before the per-side values so they can override single edges:
        // a padding of 16 with a left of 8 ends as 8, 16, 16, 16 for left, top, right and bottom.
        if (mRootPadding != 0)
            setRootPadding(mRootPadding);
        if (mRootPaddingLeft != 0)
            setRootPaddingLeft(mRootPaddingLeft);
        if (mRootPaddingRight != 0)
            setRootPaddingRight(mRootPaddingRight);
        if (mRootPaddingTop != 0)
            setRootPaddingTop(mRootPaddingTop);
        if (mRootPaddingBottom != 0)
            setRootPaddingBottom(mRootPaddingBottom);

        // Sizes come in px from getDimensionPixelSize and are applied with COMPLEX_UNIT_PX, so no
        // second density scaling happens.
        if (mTextSize != 0)
            setTextSize(mTextSize);
        if (mSubtitleSize != 0)
            setSubTileSize(mSubtitleSize);
        if (isShowSwitch)
            sRightSwitch.setVisibility(VISIBLE);

        // Applied on every construction, so without the attributes both views are forced to a
        // single line.
        tvTitle.setSingleLine(titleSingleLine);
        tvSubTitle.setSingleLine(subtitleSingleLine);
    }

    public void setTitle(String title){
        this.tvTitle.setText(title);
    }
    /**
     * Making the subtitle visible here means callers need no separate showSubTitle(true).
     */
    public void setSubTitle(String subTitle){
        this.tvSubTitle.setVisibility(VISIBLE);
        this.tvSubTitle.setText(subTitle);
    }
    public void setTextStyle(String style){
        // Only "bold", in any letter case, changes the typeface; other values, including the
        // italic constants, leave it as it is.
        if (style.equalsIgnoreCase(TEXT_STYLE_BOLD)){
            this.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public void setSubTextStyle(String style){
        if (style.equalsIgnoreCase(TEXT_STYLE_BOLD)){
            this.tvSubTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public void setSubTitleBackgroud(int resId){
        this.tvSubTitle.setBackgroundResource(resId);
        // The padding is 10 raw pixels, not dp, so its visible size depends on screen density.
        this.tvSubTitle.setPadding(10,10,10,10);
        this.tvSubTitle.setGravity(Gravity.RIGHT);
    }
    public static final String TEXT_STYLE_BOLD = "bold";
    public static final String TEXT_STYLE_ITALIC = "Italic";
    public static final String TEXT_STYLE_BOLD_ITALIC = "bold_italic";
    public void hideBottomLine(boolean hideBottomLine){
        if (hideBottomLine){
            vBottomLine.setVisibility(View.GONE);
        }else {
            vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    public void setRightIconOnClickListener(OnClickListener icon){
        ivRightIcon.setOnClickListener(icon);
    }

    public void setSubTitleOnClickListener(OnClickListener icon){
        tvSubTitle.setOnClickListener(icon);
    }

    public void showLeftIcon(boolean show){
        if (show){
            ivLefIcon.setVisibility(View.VISIBLE);
        }else {
            ivLefIcon.setVisibility(View.GONE);
        }
    }

    public void showRightIcon(boolean show){
        if (show){
            ivRightIcon.setVisibility(View.VISIBLE);
        }else {
            ivRightIcon.setVisibility(View.GONE);
        }
    }

    public void showArrow(boolean show){
        if (show){
            ivArrowRight.setVisibility(View.VISIBLE);
        }else {
            ivArrowRight.setVisibility(View.GONE);
        }
    }

    public void showSubTitle(boolean show){
        if (show){
            tvSubTitle.setVisibility(VISIBLE);
        }else {
            tvSubTitle.setVisibility(GONE);
        }
    }


    public void setLeftIconResource(int resId){
        this.ivLefIcon.setImageResource(resId);
    }
    public void setRightIconResource(int resId){
        this.ivRightIcon.setImageResource(resId);
    }

    /**
     * The single-argument setColorFilter uses SRC_ATOP, which paints the icon in color while
     * keeping its alpha, unlike the MULTIPLY tint below and on the arrow.
     */
    public void setLeftIconTint(int color){
        this.ivLefIcon.setColorFilter(color);
    }
    /**
     * Takes a color resource id and resolves it through context before multiplying it into the
     * icon.
     */
    public void setLeftImgTint(Context context, int color){
        this.ivLefIcon.setColorFilter(context.getColor(color), PorterDuff.Mode.MULTIPLY);
    }
    public void setRightIconTint(int color){
        this.ivRightIcon.setColorFilter(color);
    }

    /**
     * MULTIPLY scales the arrow's own pixels by color, so the default white leaves it unchanged.
     */
    public void setArrowColor(int color){
        this.ivArrowRight.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void setTitleColor(int color){
        this.tvTitle.setTextColor(color);
    }
    public void setSubTitleColor(int color){
        this.tvSubTitle.setTextColor(color);
    }

    public void setSubTitleGravity(int gravity){
        this.tvSubTitle.setGravity(gravity);
    }

    /**
     * set Layout weight
     */
    public void setTitleLayoutGravity(int gravity) {
        // The new params replace those from the layout and are LinearLayout params with weight 1,
        // so tvTitle takes the free space of a LinearLayout parent, and gravity becomes its layout
        // gravity.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = gravity;
        this.tvTitle.setLayoutParams(params);
    }

    /**
     * set Gravity
     */
    public void setBackgroudGravity(int gravity) {
        this.ll_root.setGravity(gravity);
    }

    public void setRootPadding(int padding){
        this.ll_root.setPadding(padding,padding,padding,padding);
    }

    /**
     * Each per-side setter rereads the other three current paddings, so only one edge changes.
     */
    public void setRootPaddingLeft(int padding){
        this.ll_root.setPadding(padding,ll_root.getPaddingTop(),ll_root.getPaddingRight(),ll_root.getPaddingBottom());
    }
    public void setRootPaddingRight(int padding){
        this.ll_root.setPadding(ll_root.getPaddingLeft(),ll_root.getPaddingTop(),padding,ll_root.getPaddingBottom());
    }
    public void setRootPaddingTop(int padding){
        this.ll_root.setPadding(ll_root.getPaddingLeft(),padding,ll_root.getPaddingRight(),ll_root.getPaddingBottom());
    }
    public void setRootPaddingBottom(int padding){
        this.ll_root.setPadding(ll_root.getPaddingLeft(),ll_root.getPaddingTop(),ll_root.getPaddingRight(), padding);
    }

    public void setTextSize(int size){
        this.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setSubTileSize(int size){
        this.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.ll_root.setBackgroundColor(color);
    }

    /**
     * image_path is appended to AppConfig.imageBaseUrl as is, so it must bring any needed slash;
     * a null path becomes the text "null".
     */
    public void setLefteStampIconFromURL(String image_path) {
        // Glide ties the request to mContext's lifecycle, and bgestamp is shown in ivLefIcon while
        // the request runs.
        RequestManager requestManager = Glide.with(mContext);
        GlideUrl imageUrl = GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + image_path);
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // load the image url as the request model
        requestBuilder = requestBuilder.load(imageUrl);
        ((RequestBuilder) requestBuilder.placeholder(R.drawable.bgestamp)).into(ivLefIcon);
    }

    /**
     * Stored in the field as well as passed on to the switch.
     */
    public void setSwitchClickListener(CompoundButton.OnCheckedChangeListener switchListener){
        this.switchOnCheckedChangeListener = switchListener;
        sRightSwitch.setOnCheckedChangeListener(switchOnCheckedChangeListener);
    }

    /**
     * Changing the checked state this way also fires any listener given to setSwitchClickListener.
     */
    public void setSwitchOnOff (boolean isOn){
        sRightSwitch.setChecked(isOn);
    }

    /**
     * Changes only the background drawable, not visibility, so the checkbox appears only if
     * isShowCheckBox was set at construction.
     */
    public void setCheckBoxClicked(boolean isOn){
        if (isOn){
            rightCheckBox.setBackgroundResource(R.drawable.gold_selected);
        }else{
            rightCheckBox.setBackgroundResource(R.drawable.icon_selectedbox_empty);
        }
    }
}
