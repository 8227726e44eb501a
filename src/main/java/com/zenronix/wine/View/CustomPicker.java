/*
 * Renders a tappable form row (title, value text, sub text, icon and underline) that lets the user
 * pick either one entry from a string list or a date. The constructor inflates the row layout,
 * binds its child views, reads the XML attributes into fields, and then init() pushes those fields
 * onto the views. A tap on the root opens either a date dialog fragment or an AlertDialog list
 * built from valueArray. The chosen value is written into tvText and recorded in selectedItemPos
 * or selectedDate, which the getters read back. keyArray runs parallel to valueArray, so the entry
 * at one index in each array belongs to the same item. The date dialogs can only be shown after
 * setContext has supplied a Fragment.
 */
package com.zenronix.wine.View;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Fragment.Dialog.MonthYearPickerDialogFragment;
import com.zenronix.wine.R;

import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.ViewUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomPicker extends LinearLayout {
    public static final String CLASSTAG = CustomPicker.class.getSimpleName();
    /**
     * Values of mType that make a root click open a date dialog instead of the list; they are
     * compared ignoring case.
     */
    public static final String MONTH_YEAR_DIALOG = "monthYearDialog";
    public static final String DAY_MONTH_YEAR_DIALOG = "dayMonthYearDialog";


    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvText)
    public TextView tvText;
    @BindView(R.id.tvSubText)
    public TextView tvSubText;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.vLine)
    public View vLine;

    public Context mContext;

    /**
     * valueArray holds the labels shown in the list dialog. keyArray is matched to it by index,
     * which getSelectedKey and setTextByKey depend on.
     */
    public String[] valueArray;
    public String[] keyArray;

    /**
     * Of all style values, only "bold" has any effect, and only inside init.
     */
    public String mTitle, mText, mSubText, mType, style = "";

    public int mTextColor, mSubTextColor, mImageColor, mImageResId;
    public String mHint;
    public int mHintColor;
    @BindView(R.id.imgIcon_gold)
    public ImageView imgIcon_gold;

    public boolean enable, isShowSubText, isHideBottomLine, isShowImage;

    public int mRootPadding, mRootPaddingLeft, mRootPaddingRight, mRootPaddingTop, mRootPaddingBottom;
    public int mRootMargin;
    public int mBackGroundColor;

    /**
     * Holds year, month and day at indexes 0, 1 and 2, where 0 means that part is unset. The date
     * setters, the dialogs and the date getters all share this array.
     */
    public int[] selectedDate = { 0, 0, 0 };
    /**
     * Stays -1 until a list click or one of the setTextBy methods records an index.
     */
    public int selectedItemPos = -1;

    /**
     * Supplies the fragment manager for the date dialogs. While it is null, the show methods build
     * a dialog but return without showing it.
     */
    public Fragment fragment;
    public TextWatcher textWatcher;
    /**
     * Explicit overrides for the date getters. While a field is empty, its getter fills it from
     * selectedDate and keeps that value afterwards.
     */
    public String year, month, day;
    public boolean isHintRedColor;
    public ArrayList<String> regions;

    /**
     * Passed unchanged to every MonthYearPickerDialogFragment this class creates.
     */
    public boolean isShowFutureDate;

    public CustomPicker(Context context) {
        this(context, null);
    }

    public CustomPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores a Fragment, not a Context; the date dialogs use it to reach a fragment manager.
     */
    public void setContext(Fragment dialogFragment) {
        fragment = dialogFragment;
    }

    public CustomPicker(Context context,
                        AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this view, so the bind call
        // below can find their ids. Inflation must come before binding.
        inflater.inflate(R.layout.view_custom_picker, this);
        mContext = context;

        ButterKnife.bind(this,  this);

        // get attributes from XML
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomPicker);

        // Each index reads the attribute at that position in R.styleable.CustomPicker. Reordering
        // that array changes which field gets which value.
        mTitle = typedArray.getString(20);
        mText = typedArray.getString(17);
        mSubText = typedArray.getString(15);

        // Read as a string and tested in init against "bold".
        style = typedArray.getString(19);

        mTextColor = typedArray.getColor(18, context.getColor(R.color.txt_deep_grey));
        mSubTextColor = typedArray.getColor(16, context.getColor(R.color.green));
        mImageColor = typedArray.getColor(5, context.getColor(R.color.green));
        mImageResId = typedArray.getResourceId(6, R.mipmap.icon_arrow_down);

        mHint = typedArray.getString(3);
        mHintColor = typedArray.getColor(4, context.getColor(R.color.txt_deep_grey));

        mType = typedArray.getString(21);
        // enable and isShowImage default to true. isHideBottomLine also defaults to true, so the
        // underline stays hidden unless the attribute is set to false.
        enable = typedArray.getBoolean(1, true);
        isShowSubText = typedArray.getBoolean(14, false);

        isHideBottomLine = typedArray.getBoolean(2, true);
        isShowImage = typedArray.getBoolean(13, true);

        // Every dimension defaults to ViewUtils.dpToPx(0.0F). When that yields 0, init skips the
        // matching setter and leaves the layout's own padding and margins in place.
        mRootPadding = typedArray.getDimensionPixelSize(8, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingLeft = typedArray.getDimensionPixelSize(10, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingRight = typedArray.getDimensionPixelSize(11, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingTop = typedArray.getDimensionPixelSize(12, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingBottom = typedArray.getDimensionPixelSize(9, ViewUtils.dpToPx(0.0F, context));
        mRootMargin = typedArray.getDimensionPixelSize(7, ViewUtils.dpToPx(0.0F, context));
        mBackGroundColor =  typedArray.getColor(0, context.getColor(R.color.white));

        // Runs after binding and after every attribute has been read, because it writes those
        // fields into the bound views.
        init();
    }

    public void setTextStyle() {
        tvText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Adds a watcher to tvTitle, not tvText. Each title change re-tests the current value text
     * against "Malaysia" (ignoring case) and hides or shows the three given views. Selection paths
     * set tvText before calling setTitle, so the check sees the new value. When mHint is empty,
     * they hide the title without changing its text, and no check runs.
     */
    public void checkMYHideFieldFunction(CustomPicker postcode, ImageView img_postcode_info,
                                         View view_postcode_line) {
        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Repeats the same test that afterTextChanged runs, so both callbacks leave the
                // views in the same state.
                if (tvText.getText().toString().equalsIgnoreCase("Malaysia")) {
                    postcode.setVisibility(GONE);
                    img_postcode_info.setVisibility(GONE);
                    view_postcode_line.setVisibility(GONE);
                } else {
                    postcode.setVisibility(VISIBLE);
                    img_postcode_info.setVisibility(VISIBLE);
                    view_postcode_line.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvText.getText().toString().equalsIgnoreCase("Malaysia")) {
                    postcode.setVisibility(GONE);
                    img_postcode_info.setVisibility(GONE);
                    view_postcode_line.setVisibility(GONE);
                } else {
                    postcode.setVisibility(VISIBLE);
                    img_postcode_info.setVisibility(VISIBLE);
                    view_postcode_line.setVisibility(VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.ll_root)
    public void onRootClick() {
        // Both date types lead to showDayMonthDialog; showMonthYearDialog and
        // showDayMonthYearDialog run only when called directly. A non-empty valueArray is checked
        // only when no date type is set; with neither, a click does nothing.
        if (!TextUtils.isEmpty(mType) && (mType.equalsIgnoreCase(MONTH_YEAR_DIALOG) || mType.equalsIgnoreCase(DAY_MONTH_YEAR_DIALOG))) {
            showDayMonthDialog();
        } else if (valueArray != null && valueArray.length != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setItems(valueArray, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    // The region check runs once per region, recomputing the place from the
                    // current index each time. Example: choosing index 0 labelled "--- North ---"
                    // strips to "North"; if regions contains "north", i becomes 1 and the next
                    // label is selected instead.
                    if (regions != null) {
      /* a chosen entry that is a region name is skipped in favour of the next item */
                        for (int j = 0; j < regions.size(); j++) {
                            String place = valueArray[i].replace("---", "").trim();
                            if (place.equalsIgnoreCase(regions.get(j))){
                                i+=1;
                            }
                        }
                    }
                    selectedItemPos = i;
                    tvText.setText(valueArray[i]);
                    // With a hint, the hint moves up as the title once a value is shown; without
                    // one, the title is set to INVISIBLE, which keeps its space in the layout.
                    if (TextUtils.isEmpty(mHint)) {
                        tvTitle.setVisibility(View.INVISIBLE);
                    } else {
                        setTitle(mHint);
                    }
                }
            });
            builder.create().show();
        }

    }


    public String getDay() {
        // Pads to two digits, so a stored day of 5 yields "05". The result is cached in day, so
        // later changes to selectedDate are not reflected until setDay resets it.
        DecimalFormat decimalFormat = new DecimalFormat("00");
        if (TextUtils.isEmpty(day) && selectedDate[2] != 0) {
            day = String.valueOf(decimalFormat.format(selectedDate[2]));
        }
        return day;
    }

    public String[] getKeyArray() {
        return keyArray;
    }

    public String getMonth() {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        if (TextUtils.isEmpty(month) && selectedDate[1] != 0) {
            month = String.valueOf(decimalFormat.format(selectedDate[1]));
        }
        return month;
    }


    /**
     * Compares the displayed text with each value ignoring case and returns the key at the first
     * matching index. It returns "" when either array is null or nothing matches. The loop runs
     * over keyArray's length and reads valueArray at the same index.
     */
    public String getSelectedKey() {
        if (keyArray == null || valueArray == null) {
            return "";
        }
        for (int i = 0; i < keyArray.length; i++) {
            if (getText().equalsIgnoreCase(valueArray[i])) {
                return keyArray[i];
            }
        }
        return "";
    }

    public int getSelectedPos() {
        return selectedItemPos;
    }

    public String getSubText() {
        return tvSubText.getText().toString();
    }

    public String getText() {
        return tvText.getText().toString();
    }

    public TextView getTextView() {
        return tvText;
    }

    /**
     * Returns "" rather than null when no type is set.
     */
    public String getType() {
        if (TextUtils.isEmpty(mType))
            return "";
        return mType;
    }

    public String[] getValueArray() {
        return valueArray;
    }

    /**
     * Unlike the day and month getters, the year is not padded, and it is cached the same way.
     */
    public String getYear() {
        if (TextUtils.isEmpty(year) && selectedDate[0] != 0) {
            year = String.valueOf(selectedDate[0]);
        }
        return year;
    }

    /**
     * Strings are applied only when non-empty and dimensions only when non-zero, so values left
     * unset keep the layout's defaults. The overall padding is applied before the side paddings,
     * so rootPadding 8 with rootPaddingLeft 16 ends up as 16 on the left and 8 on the other sides.
     * Colors, visibility, icon and enabled state are always applied.
     */
    public void init() {
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mText)) {
            setText(mText);
        }
        if (!TextUtils.isEmpty(mSubText)) {
            setSubText(mSubText);
        }
        if (!TextUtils.isEmpty(mHint)) {
            setHint(mHint);
        }
        if (!TextUtils.isEmpty(mType)) {
            setType(mType);
        }

        if (mRootMargin != 0) {
            setRootMargin(mRootMargin);
        }

        if (mRootPadding != 0) {
            setRootPadding(mRootPadding);
        }

        if (mRootPaddingLeft != 0) {
            setRootPaddingLeft(mRootPaddingLeft);
        }

        if (mRootPaddingRight != 0) {
            setRootPaddingRight(mRootPaddingRight);
        }

        if (mRootPaddingTop != 0) {
            setRootPaddingTop(mRootPaddingTop);
        }

        if (mRootPaddingBottom != 0) {
            setRootPaddingBottom(mRootPaddingBottom);
        }

        // Skipped only when the resolved color is 0. The attribute default, txt_deep_grey, is
        // otherwise applied.
        if (mHintColor != 0){
            setHintColor(mHintColor);
        }

        if (isHideBottomLine) {
            vLine.setVisibility(GONE);
        } else {
            vLine.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(style) && style.equals("bold")) {
            setTextStyle();
        }

        setTextColor(mTextColor);
        setSubTextColor(mSubTextColor);
        setImageColor(mImageColor);
        showSubText(isShowSubText);
        showImage(isShowImage);
        setImageResource(mImageResId);

        // Clicks are bound to ll_root, so disabling it stops taps from reaching onRootClick.
        setEnable(enable);
    }

    public boolean isHintRedColor() {
        return isHintRedColor;
    }

    /**
     * Checks only when all three date parts are set. It parses the displayed text as dd/MM/yyyy,
     * passes the time to ErrorDialogHelper.getTimeParts, and returns true when the element at
     * index 1 is negative. If parsing fails, it prints the error and returns false.
     */
    public boolean isLateThanToDay() {
        if (selectedDate[0] != 0 && selectedDate[1] != 0 && selectedDate[2] != 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date customDate = sdf.parse(getText());
                List<Long> list = ErrorDialogHelper.getTimeParts(customDate.getTime());
                if (list.get(1).longValue() < 0) {
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Clears only the displayed text; selectedDate and selectedItemPos keep the earlier selection.
     */
    public void clearText() {
        tvText.setText("");
    }

    public void clearSubText() {
        tvSubText.setText("");
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnable(boolean isEnable) {
        ll_root.setEnabled(isEnable);
    }

    /**
     * Stores the hint as well, so later selections reuse it as the title.
     */
    public void setHint(String hint) {
        this.mHint = hint;
        tvText.setHint(hint);
    }

    public void setHintColor(int hintTextColor) {
        tvText.setHintTextColor(hintTextColor);
    }

    /**
     * Paired with setHintRedColor: it clears the flag and colors the hint green when no value is
     * shown, or the title green when a value is shown.
     */
    public void setHintOrginColor() {
        isHintRedColor = false;
        if (TextUtils.isEmpty(tvText.getText().toString())) {
            tvText.setHintTextColor(mContext.getColor( R.color.green));
        } else {
            tvTitle.setTextColor(mContext.getColor( R.color.green));
        }
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setHintRedColor() {
        isHintRedColor = true;
        if (TextUtils.isEmpty(tvText.getText().toString())) {
            tvText.setHintTextColor(mContext.getColor( R.color.txt_red));
        } else {
            tvTitle.setTextColor(mContext.getColor( R.color.txt_red));
        }
    }

    /**
     * Swaps the regular icon for the gold one; showImage still toggles only the regular icon.
     */
    public void setImageAndColor() {
        imgIcon.setVisibility(GONE);
        imgIcon_gold.setVisibility(VISIBLE);
    }

    /**
     * MULTIPLY blends the color with the icon's pixels instead of replacing them.
     */
    public void setImageColor(int color) {
        imgIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void setImageResource(int imgResId) {
        imgIcon.setImageResource(imgResId);
    }

    public void setKeyArray(String[] keyArray) {
        this.keyArray = keyArray;
    }

    /**
     * Names of list entries that a click skips over. They are matched ignoring case after "---" is
     * removed from the label.
     */
    public void setMainRegion(ArrayList<String> placeTypeArray) {
        regions = placeTypeArray;
    }

    public void setRootBackgroud(int rootBackgroud) {
        ll_root.setBackgroundColor(rootBackgroud);
    }

    /**
     * Reads ll_root's layout params as LinearLayout params, sets the same margin on all four
     * sides, and then installs that params object on this view rather than on ll_root.
     */
    public void setRootMargin(int rootMargin) {
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) ll_root.getLayoutParams();
        layoutParam.setMargins(rootMargin, rootMargin, rootMargin, rootMargin);
        setLayoutParams(layoutParam);
    }

    public void setRootPadding(int rootPadding) {
        ll_root.setPadding(rootPadding, rootPadding, rootPadding, rootPadding);
    }

    /**
     * Each side setter changes one side and keeps ll_root's current padding on the other three.
     */
    public void setRootPaddingLeft(int rootPaddingLeft){
        ll_root.setPadding(rootPaddingLeft, ll_root.getPaddingTop(), ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    public void setRootPaddingRight(int rootPaddingRight){
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), rootPaddingRight, ll_root.getPaddingBottom());
    }

    public void setRootPaddingTop(int rootPaddingTop){
        ll_root.setPadding(ll_root.getPaddingLeft(), rootPaddingTop, ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    public void setRootPaddingBottom(int rootPaddingBottom){
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), ll_root.getPaddingRight(), rootPaddingBottom);
    }

    public void setShowFutureDate(boolean isShowFutureDate) {
        this.isShowFutureDate = isShowFutureDate;
    }

    public void setSubText(String subText) {
        tvSubText.setText(subText);
    }

    public void setSubTextColor(int subTextColor) {
        tvSubText.setTextColor(subTextColor);
    }

    /**
     * A non-empty text turns the hint into the visible title, or hides the title when there is no
     * hint. Empty text clears the value and leaves the title unchanged.
     */
    public void setText(String text) {
        tvText.setText(text);

        if (!TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(mHint)) {
                tvTitle.setVisibility(View.INVISIBLE);
            } else {
                setTitle(mHint);
            }
        }
    }

    /**
     * Scans every key, so when several match ignoring case, the last one sets the position and
     * text. It calls setTitle(mHint) even when the hint is empty, which leaves the title visible.
     */
    public void setTextByKey(String text) {
        if (!TextUtils.isEmpty(text) && keyArray != null && keyArray != null) {
            int count = 0;
            for (String item : keyArray) {
                if (text.equalsIgnoreCase(item)) {
                    selectedItemPos = count;
                    tvText.setText(valueArray[count]);
                    setTitle(mHint);
                }
                count++;
            }
        }
    }

    /**
     * The position must be a valid index into a non-null valueArray, because the label is read
     * directly.
     */
    public void setTextByPos(int selectedItemPos) {
        this.selectedItemPos = selectedItemPos;
        setText(valueArray[selectedItemPos]);
    }

    /**
     * Displays the array's own label rather than the caller's text, so a caller passing "alpha"
     * for the label "Alpha" sees "Alpha". As with keys, the last match wins.
     */
    public void setTextByValue(String text) {
        if (!TextUtils.isEmpty(text) && valueArray != null) {
            int count = 0;
            for (String item : valueArray) {
                if (text.equalsIgnoreCase(item)) {
                    selectedItemPos = count;
                    tvText.setText(valueArray[count]);
                    setTitle(mHint);
                }
                count++;
            }
        }
    }

    public void setTextColor(int textColor) {
        tvText.setTextColor(textColor);
    }

    /**
     * Day and month are padded to two digits and the year is not, so day 7 and month 3 display as
     * "07/03/" followed by the year. The month is stored here as given, counting from 1.
     */
    public void setTextInDate(int year, int month, int day) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        tvText.setText(decimalFormat.format(day) + "/" + decimalFormat.format(month) + "/" + year);

        selectedDate[0] = year;
        selectedDate[1] = month;
        selectedDate[2] = day;

        if (TextUtils.isEmpty(mHint)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            setTitle(mHint);
        }
    }

    /**
     * Each empty or non-numeric part is shown as "-" and stored as 0. For example, ("", "4", "x")
     * displays "-/04/-" and stores {0, 4, 0}, which makes isLateThanToDay return false.
     */
    public void setTextInDate(String yearStr, String monthStr, String dayStr) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String year = "-", month = "-", day = "-";
        int intYear = 0, intMonth = 0, intDay = 0;

        if (!TextUtils.isEmpty(yearStr) && ViewUtils.isNumeric(yearStr)) {
            intYear = Integer.valueOf(yearStr);
            year = String.valueOf(intYear);
        }

        if (!TextUtils.isEmpty(monthStr) && ViewUtils.isNumeric(monthStr)) {
            intMonth = Integer.valueOf(monthStr);
            month = decimalFormat.format(intMonth);
        }

        if (!TextUtils.isEmpty(dayStr) && ViewUtils.isNumeric(dayStr)) {
            intDay = Integer.valueOf(dayStr);
            day = decimalFormat.format(intDay);
        }

        tvText.setText(day + "/" + month + "/" + year);

        selectedDate[0] = intYear;
        selectedDate[1] = intMonth;
        selectedDate[2] = intDay;

        if (TextUtils.isEmpty(mHint)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            setTitle(mHint);
        }
    }

    /**
     * Leaves selectedDate[0] unchanged. The displayed text comes from ViewUtils.formatDate with
     * the current AppState.language and the raw strings, while the parsed numbers (0 if not
     * numeric) go into the month and day slots.
     */
    public void setTextInFormatDate(String monthStr, String dayStr) {
        int intMonth = 0, intDay = 0;

        if (!TextUtils.isEmpty(monthStr) && ViewUtils.isNumeric(monthStr)) {
            intMonth = Integer.valueOf(monthStr);
        }

        if (!TextUtils.isEmpty(dayStr) && ViewUtils.isNumeric(dayStr)) {
            intDay = Integer.valueOf(dayStr);
        }

        String formattedDate = ViewUtils.formatDate(AppState.language, monthStr, dayStr);
        tvText.setText(formattedDate);

        selectedDate[1] = intMonth;
        selectedDate[2] = intDay;

        if (TextUtils.isEmpty(mHint)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            setTitle(mHint);
        }
    }

    /**
     * Removing before adding stops the same watcher from being registered twice. A different
     * watcher set earlier stays attached, because the field is overwritten before the remove.
     */
    public void setTextListener(TextWatcher textListener) {
        this.textWatcher = textListener;
        tvText.removeTextChangedListener(this.textWatcher);
        tvText.addTextChangedListener(this.textWatcher);
    }

    /**
     * The size is in raw pixels, not scaled units.
     */
    public void setTextSize(float textSize) {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Always makes the title visible, even for an empty string.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setTitleColor(int titleColor) {
        tvTitle.setTextColor(titleColor);
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setUnderLineColor(int underLineColor) {
        vLine.setBackgroundColor(underLineColor);
    }

    public void setValueArray(String[] valueArray) {
        this.valueArray = valueArray;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The dialog is seeded from the stored month and day when both are positive. Otherwise it
     * parses the text as dd/MM, which gives SimpleDateFormat's default year of 1970. If parsing
     * fails, the calendar stays at the current time.
     */
    public void showDayMonthDialog() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
        DecimalFormat decimalFormat = new DecimalFormat("00");

        if (selectedDate[1] > 0 && selectedDate[2] > 0) {
            // selectedDate[1] is 1-based, while Calendar.MONTH counts January as 0. The
            // year in the calendar stays at the current one.
            calendar.set(Calendar.MONTH, selectedDate[1] - 1);
            calendar.set(Calendar.DATE, selectedDate[2]);
        } else {
            try {
                Date date_ = sdf.parse(tvText.getText().toString());
                calendar.setTime(date_);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The third argument is true here and in showDayMonthYearDialog, and false in
        // showMonthYearDialog.
        MonthYearPickerDialogFragment dialogFragment = new MonthYearPickerDialogFragment(calendar, isShowFutureDate, true);
        dialogFragment.dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month is stored exactly as the dialog delivers it, while the seeding step
                // above subtracts one from the stored month.
                selectedDate[1] =  month;
                selectedDate[2] = dayOfMonth;
                setText(ViewUtils.formatDate(AppState.language, month+"", dayOfMonth+""));
            }
        };

        // The listener is attached before this check, so without a fragment the built dialog is
        // simply dropped.
        if(fragment == null) return;
        dialogFragment.show(fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    /**
     * The dialog is seeded from all three stored parts when each is positive. Otherwise it parses
     * the text as dd/MM/yyyy and keeps the current time if that fails.
     */
    public void showDayMonthYearDialog() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        DecimalFormat decimalFormat = new DecimalFormat("00");

        if (selectedDate[0] > 0 && selectedDate[1] > 0 && selectedDate[2] > 0) {
            calendar.set(Calendar.YEAR, selectedDate[0]);
            calendar.set(Calendar.MONTH, selectedDate[1] - 1);
            calendar.set(Calendar.DATE, selectedDate[2]);
        } else {
            try {
                Date date_ = sdf.parse(tvText.getText().toString());
                calendar.setTime(date_);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        MonthYearPickerDialogFragment dialogFragment = new MonthYearPickerDialogFragment(calendar, isShowFutureDate, true);
        dialogFragment.dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedDate[0] = year;
                selectedDate[1] =  month;
                selectedDate[2] = dayOfMonth;
                // The text is built from the dialog's numbers; for example, day 7 and month 3 give
                // "07/03/" followed by the year.
                setText(decimalFormat.format(dayOfMonth) + "/" + decimalFormat.format(month) + "/" +year);
            }
        };


        if(fragment == null) return;
        dialogFragment.show(fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    public void showImage(boolean isShowImage) {
        if (isShowImage) {
            imgIcon.setVisibility(VISIBLE);
        } else {
            imgIcon.setVisibility(GONE);
        }
    }

    /**
     * The dialog is seeded from the stored year and month. Otherwise it parses the text as MM/yyyy
     * unless the text is "-". For "-" or a failed parse, it falls back to the current time.
     */
    public void showMonthYearDialog() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
        DecimalFormat decimalFormat = new DecimalFormat("00");

        if (selectedDate[0] > 0 && selectedDate[1] > 0) {
            calendar.set(Calendar.YEAR, selectedDate[0]);
            calendar.set(Calendar.MONTH, selectedDate[1] - 1);
        } else {
            if(!tvText.getText().toString().equalsIgnoreCase("-")){
                try {
                    date = sdf.parse(tvText.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            calendar.setTime(date);
        }

        MonthYearPickerDialogFragment dialogFragment = new MonthYearPickerDialogFragment(calendar, isShowFutureDate, false);
        dialogFragment.dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedDate[0] = year;
                selectedDate[1] =  month;
                selectedDate[2] = dayOfMonth;
                // Writes "MM-yyyy" with a dash, for example "03-" followed by the year. That text
                // does not match the MM/yyyy parse above, but selectedDate is filled here, so
                // reopening the dialog takes the stored-values branch.
                setText(decimalFormat.format(month) + "-" +year);
            }
        };

        if(fragment == null) return;
        dialogFragment.show(fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    /**
     * GONE removes the sub text from the layout rather than leaving an empty gap.
     */
    public void showSubText(boolean isShowSubText) {
        if (isShowSubText) {
            tvSubText.setVisibility(VISIBLE);
        } else {
            tvSubText.setVisibility(GONE);
        }
    }
}
