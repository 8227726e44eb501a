/*
 * Compound field that inflates custom_region_textview and shows a title, a main value in tvText,
 * an optional sub text, a bottom line and an icon, configured from CustomPicker styled attributes
 * in the constructor and then applied by init. The shown value can be set plainly, by position,
 * key or value in two parallel arrays, from date parts, or from a date picked in
 * MonthYearPickerDialogFragment, which needs a host Fragment given through setContext.
 * selectedDate holds the picked parts and is shared by the date setters, the dialogs, the lazy
 * getters getDay, getMonth and getYear, and isLateThanToDay. getSelectedKey maps the shown text
 * back to a code, trying district codes from AppState.regionDistricts first.
 */
package com.zenronix.wine.View;

import android.app.DatePickerDialog;
import android.content.Context;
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

import androidx.fragment.app.Fragment;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Fragment.Dialog.MonthYearPickerDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.RegionDistrictsListResponse;

import app.wine.core.util.AppState;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ErrorDialogHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CustomRegionTextView extends LinearLayout {

    public static final String CLASSTAG = "CustomPicker";
    public static final String MONTH_YEAR_DIALOG = "monthYearDialog";
    public static final String DAY_MONTH_YEAR_DIALOG = "dayMonthYearDialog";
    /**
     * Last watcher given to setTextListener, kept so the same watcher can be removed before it is
     * added again.
     */
    public TextWatcher textWatcher;

    /**
     * Used to resolve colors and strings, such as the red and green hint colors and the
     * placeholder checked in getSelectedKey.
     */
    public Context mContext;
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvText)
    public TextView tvText;
    @BindView(R.id.tvSubText)
    public TextView tvSubText;
    @BindView(R.id.vLine)
    public View vLine;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.imgIcon_gold)
    public ImageView imgIcon_gold;

    /**
     * Host whose FragmentManager shows the date dialogs; while it is null, every show method
     * builds its dialog but returns without showing it.
     */
    public Fragment fragment;
    public String mTitle;
    public String mText;
    public String mSubText;
    public String style = "";
    public int mTextColor;
    public int mSubTextColor;
    public int mImageColor;
    public int mImageResId;
    public String mHint;
    public int mHintColor;
    public String mType;
    public boolean enable;
    public boolean isShowSubText;
    public boolean isHideBottomLine;
    public boolean isShowImage;

    public int mRootPadding;
    public int mRootPaddingLeft;
    public int mRootPaddingRight;
    public int mRootPaddingTop;
    public int mRootPaddingBottom;
    public int mRootMargin;
    public boolean isShowFutureDate;
    /**
     * Picked date as {year, month, day}, where 0 means unset. The month is stored 1-based: the
     * dialogs subtract 1 before putting it into a Calendar, so a stored 3 seeds the picker at
     * Calendar month index 2.
     */
    public int[] selectedDate = {0, 0, 0};
    /**
     * Cached text parts: once a getter fills one from selectedDate, or a setter assigns it, it is
     * returned as is and is not recomputed when selectedDate changes later.
     */
    public String year;
    public String month;
    public String day;
    /**
     * Index into valueArray of the current choice, or -1 when nothing has been chosen by position,
     * key or value.
     */
    public int selectedItemPos = -1;
    /**
     * keyArray and valueArray are parallel: keyArray[i] is the code for the label valueArray[i],
     * so a lookup in one gives the entry at the same index in the other.
     */
    public String[] keyArray;
    public String[] valueArray;
    public boolean isHintRedColor;
    public ArrayList<String> regions;

    public CustomRegionTextView(Context context) {
        this(context, null);
    }

    public CustomRegionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and ButterKnife binding must come before init(), because init() writes straight
     * into the bound views.
     */
    public CustomRegionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.custom_region_textview, this);
        mContext = context;
        ButterKnife.bind(this, this);
        // The getters below read this array by plain position, so each number must match where its
        // attribute sits in the CustomPicker styleable; adding or reordering attributes there
        // shifts them.
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.CustomPicker);

        mTitle = styled.getString(20);
        mText = styled.getString(17);
        mSubText = styled.getString(15);
        style = styled.getString(19);
        // Defaults apply when the attribute is absent: deep grey text and hint, green sub text and
        // icon tint, and the down arrow icon.
        mTextColor = styled.getColor(18, mContext.getColor(R.color.txt_deep_grey));
        mSubTextColor = styled.getColor(16, mContext.getColor(R.color.green));
        mImageColor = styled.getColor(5, mContext.getColor(R.color.green));
        mImageResId = styled.getResourceId(6, R.mipmap.icon_arrow_down);
        mHint = styled.getString(3);
        mHintColor = styled.getColor(4, mContext.getColor(R.color.txt_deep_grey));
        mType = styled.getString(21);
        enable = styled.getBoolean(1, true);
        isShowSubText = styled.getBoolean(14, false);
        isHideBottomLine = styled.getBoolean(2, true);
        isShowImage = styled.getBoolean(13, true);

        // Each dimension defaults to 0 px, and init() treats 0 as "not given", so an explicit 0 in
        // XML cannot clear padding or margin.
        mRootPadding = styled.getDimensionPixelSize(8, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingLeft = styled.getDimensionPixelSize(10, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingRight = styled.getDimensionPixelSize(11, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingTop = styled.getDimensionPixelSize(12, ViewUtils.dpToPx(0.0F, context));
        mRootPaddingBottom = styled.getDimensionPixelSize(9, ViewUtils.dpToPx(0.0F, context));
        mRootMargin = styled.getDimensionPixelSize(7, ViewUtils.dpToPx(0.0F, context));

        init();
    }

    /**
     * Each call adds another watcher to tvTitle and leaves earlier ones in place. The trigger is a
     * change to the title, not the value: setText and the date setters update tvText first and
     * then call setTitle(mHint), so the check sees the new value. When mHint is empty those
     * setters only hide the title, no title change happens, and the visibility is not updated.
     */
    public void checkMYHideFieldFunction(CustomPicker cpStateName, ImageView ivInfoPostcode, View viewLine) {

        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the three given views when the shown value equals "Malaysia", ignoring
                // case, and shows them for any other value. The same check runs before and after
                // the title changes, so the views follow tvText both times.
                if (tvText.getText().toString().equalsIgnoreCase("Malaysia")) {
                    cpStateName.setVisibility(GONE);
                    ivInfoPostcode.setVisibility(GONE);
                    viewLine.setVisibility(GONE);
                } else {
                    cpStateName.setVisibility(VISIBLE);
                    ivInfoPostcode.setVisibility(VISIBLE);
                    viewLine.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (tvText.getText().toString().equalsIgnoreCase("Malaysia")) {
                    cpStateName.setVisibility(GONE);
                    ivInfoPostcode.setVisibility(GONE);
                    viewLine.setVisibility(GONE);
                } else {
                    cpStateName.setVisibility(VISIBLE);
                    ivInfoPostcode.setVisibility(VISIBLE);
                    viewLine.setVisibility(VISIBLE);
                }
            }
        });

    }

    /**
     * Applies the attributes read in the constructor. Empty strings and zero dimensions are
     * skipped, so view defaults stay in place. The order matters: all-side padding is applied
     * before the per-side values, which each replace one side only. For example, padding 8 and
     * paddingLeft 16 give left 16, top 8, right 8, bottom 8.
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

        // A color value of 0 is skipped here, so a fully transparent hint color from XML is never
        // applied.
        if (mHintColor != 0) {
            setHintColor(mHintColor);
        }
        if (isHideBottomLine) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        // Only the exact value "bold" turns on the bold typeface. Any other value leaves the
        // typeface as it is.
        if (!TextUtils.isEmpty(style) && style.equals("bold")) {
            setTextStyle();
        }

        setTextColor(mTextColor);
        setSubTextColor(mSubTextColor);
        setImageColor(mImageColor);
        showSubText(isShowSubText);
        showImage(isShowImage);
        setImageResource(mImageResId);
        setEnable(enable);

    }

    public void clearSubText() {
        tvSubText.setText("");
    }

    public void clearText() {
        tvText.setText("");
    }

    /**
     * Formats the stored day with two digits, so 5 becomes "05". If neither setDay nor a date
     * setter has given a day, this returns null.
     */
    public String getDay() {
        DecimalFormat df = new DecimalFormat("00");
        if (TextUtils.isEmpty(day)) {
            if (selectedDate[2] != 0) {
                day = df.format(selectedDate[2]);
            }
        }
        return day;
    }


    /**
     * Same as getDay for the month: a stored 9 becomes "09", and null comes back while it is
     * unset.
     */
    public String getMonth() {
        DecimalFormat df = new DecimalFormat("00");
        if (TextUtils.isEmpty(month)) {
            if (selectedDate[1] != 0) {
                month = df.format(selectedDate[1]);
            }
        }
        return month;
    }

    public int getSelectedPos() {
        return selectedItemPos;
    }

    public String getText() {
        return tvText.getText().toString();
    }

    public TextView getTextView() {
        return tvText;
    }

    public String getType() {
        return TextUtils.isEmpty(mType) ? "" : mType;
    }


    /**
     * The year is not padded: it is the plain decimal string of selectedDate[0], or null while
     * that is 0 and setYear has not been called.
     */
    public String getYear() {
        if (TextUtils.isEmpty(year)) {
            if (selectedDate[0] != 0) {
                year = String.valueOf(selectedDate[0]);
            }
        }
        return year;
    }

    public boolean isHintRedColor() {
        return isHintRedColor;
    }

    /**
     * Only a full day, month and year date is checked; otherwise the result is false. The shown
     * text is parsed as dd/MM/yyyy, the form written by showDayMonthYearDialog and by the int
     * setTextInDate. The result is true only when element 1 of ErrorDialogHelper.getTimeParts for
     * the parsed time is negative. Text that does not parse is logged and gives false.
     */
    public boolean isLateThanToDay() {
        if (selectedDate[0] != 0 && selectedDate[1] != 0 && selectedDate[2] != 0) {
            String date = this.tvText.getText().toString();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date strDate = null;
            try {
                strDate = dateFormat.parse(date);

                if (((Long) ErrorDialogHelper.getTimeParts(strDate.getTime()).get(1)).longValue() < 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void setContext(Fragment context) {
        this.fragment = context;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Only ll_root is enabled or disabled; the child views keep their own state.
     */
    public void setEnable(boolean enable) {
        ll_root.setEnabled(enable);
    }

    public void setHint(String hint) {
        this.mHint = hint;
        tvText.setHint(hint);
    }

    public void setHintColor(int color) {
        tvText.setHintTextColor(color);
    }

    /**
     * Resets the red marking: with an empty value the hint turns green, otherwise the title does.
     * Only one of the two is recolored per call, so a hint turned red while the value was empty
     * stays red if the value is filled before this runs.
     */
    public void setHintOrginColor() {
        this.isHintRedColor = false;
        if (TextUtils.isEmpty(this.tvText.getText().toString())) {
            this.tvText.setHintTextColor(mContext.getColor(R.color.green));
        } else {
            this.tvTitle.setTextColor(mContext.getColor(R.color.green));
        }
    }

    /**
     * Marks the field red in the same way: the hint while the value is empty, otherwise the title.
     * The flag is set in both cases.
     */
    public void setHintRedColor() {
        this.isHintRedColor = true;
        if (TextUtils.isEmpty(this.tvText.getText().toString())) {
            this.tvText.setHintTextColor(mContext.getColor(R.color.txt_red));
        } else {
            this.tvTitle.setTextColor(mContext.getColor(R.color.txt_red));
        }
    }

    /**
     * Swaps the normal icon for the gold one; no method shown here switches back.
     */
    public void setImageAndColor() {
        imgIcon.setVisibility(View.GONE);
        imgIcon_gold.setVisibility(View.VISIBLE);
    }


    /**
     * MULTIPLY tints the icon's own pixels, so transparent areas stay transparent.
     */
    public void setImageColor(int color) {
        imgIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void setImageResource(int resId) {
        imgIcon.setImageResource(resId);
    }

    public void setMainRegion(ArrayList<String> mainRegion) {
        this.regions = mainRegion;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRootBackgroud(int color) {
        ll_root.setBackgroundColor(color);
    }

    /**
     * Needs ll_root's layout params to be LinearLayout.LayoutParams, or the cast throws. After
     * setting the margins on all four sides, the params are applied to this view itself, not to
     * ll_root.
     */
    public void setRootMargin(int margin) {
        LinearLayout.LayoutParams lp = (LayoutParams) ll_root.getLayoutParams();
        lp.setMargins(margin, margin, margin, margin);
        setLayoutParams(lp);
    }

    public void setRootPadding(int padding) {
        ll_root.setPadding(padding, padding, padding, padding);
    }

    /**
     * Each per-side setter rewrites one side and copies the other three from ll_root's current
     * padding.
     */
    public void setRootPaddingBottom(int padding) {
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), ll_root.getPaddingRight(), padding);
    }

    public void setRootPaddingLeft(int padding) {
        ll_root.setPadding(padding, ll_root.getPaddingTop(), ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    public void setRootPaddingRight(int padding) {
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), padding, ll_root.getPaddingBottom());
    }

    public void setRootPaddingTop(int padding) {
        ll_root.setPadding(ll_root.getPaddingLeft(), padding, ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    public void setShowFutureDate(boolean showFutureDate) {
        this.isShowFutureDate = showFutureDate;
    }

    public void setSubText(String subText) {
        tvSubText.setText(subText);
    }

    public void setSubTextColor(int color) {
        tvSubText.setTextColor(color);
    }

    /**
     * For a non-empty value the floating title shows mHint, or is hidden when there is no hint. An
     * empty value leaves the title as it was.
     */
    public void setText(String text) {
        tvText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(mHint)) {
                tvTitle.setVisibility(INVISIBLE);
            } else {
                setTitle(mHint);
            }
        }
    }

    /**
     * Requires keyArray to be non-null and valueArray to be at least as long wherever a key
     * matches. There is no break, so with duplicate keys the last match wins. No match, or an
     * empty key, changes nothing. Unlike setText, the title is made visible even when mHint is
     * empty.
     */
    public void setTextByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        int index = 0;
        for (String item : keyArray) {
            if (key.equalsIgnoreCase(item)) {
                selectedItemPos = index;
                tvText.setText(valueArray[index]);
                setTitle(mHint);
            }
            index++;
        }
    }

    /**
     * No bounds check: pos must be a valid index into valueArray, or this throws. selectedItemPos
     * is set before the lookup, so a bad pos still leaves it changed.
     */
    public void setTextByPos(int pos) {
        selectedItemPos = pos;
        setText(valueArray[pos]);
    }

    /**
     * Matches labels ignoring case and rewrites the text with the stored label, so "kuala lumpur"
     * would show as it is spelled in valueArray. As with setTextByKey, the last duplicate wins.
     */
    public void setTextByValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        int index = 0;
        for (String item : valueArray) {
            if (value.equalsIgnoreCase(item)) {
                selectedItemPos = index;
                tvText.setText(valueArray[index]);
                setTitle(mHint);
            }
            index++;
        }
    }

    public void setTextColor(int color) {
        tvText.setTextColor(color);
    }

    /**
     * Writes dd/MM/yyyy with day and month padded and stores the parts. For example, year Y, month
     * 3 and day 7 show as "07/03/Y" and give selectedDate {Y, 3, 7}.
     */
    public void setTextInDate(int year, int month, int day) {
        DecimalFormat df = new DecimalFormat("00");
        tvText.setText(df.format(day) + "/" + df.format(month) + "/" + year);
        selectedDate[0] = year;
        selectedDate[1] = month;
        selectedDate[2] = day;
        if (TextUtils.isEmpty(mHint)) {
            tvTitle.setVisibility(INVISIBLE);
        } else {
            setTitle(mHint);
        }
    }

    /**
     * Each part that is empty or not numeric shows as "-" and is stored as 0. For example, year
     * "abc", month "4" and day "" show "-/04/-" and store {0, 4, 0}. The zeros then send the
     * dialogs back to parsing the text, and they make isLateThanToDay return false.
     */
    public void setTextInDate(String year, String month, String day) {
        DecimalFormat df = new DecimalFormat("00");
        String yearStr = "-";
        int yearInt = 0;
        if (!TextUtils.isEmpty(year) && ViewUtils.isNumeric(year)) {
            yearInt = Integer.valueOf(year);
            yearStr = String.valueOf(yearInt);
        }
        String monthStr = "-";
        int monthInt = 0;
        if (!TextUtils.isEmpty(month) && ViewUtils.isNumeric(month)) {
            monthInt = Integer.valueOf(month);
            monthStr = df.format(monthInt);
        }
        String dayStr = "-";
        int dayInt = 0;
        if (!TextUtils.isEmpty(day) && ViewUtils.isNumeric(day)) {
            dayInt = Integer.valueOf(day);
            dayStr = df.format(dayInt);
        }
        tvText.setText(dayStr + "/" + monthStr + "/" + yearStr);
        selectedDate[0] = yearInt;
        selectedDate[1] = monthInt;
        selectedDate[2] = dayInt;
        if (TextUtils.isEmpty(mHint)) {
            tvTitle.setVisibility(INVISIBLE);
        } else {
            setTitle(mHint);
        }
    }

    /**
     * The first argument is stored as the month in selectedDate[1], and the year slot is left
     * untouched. The text comes from ViewUtils.formatDate using the current
     * AppState.displayLanguage.
     */
    public void setTextInFormatDate(String year, String day) {
        int monthInt = 0;
        if (!TextUtils.isEmpty(year) && ViewUtils.isNumeric(year)) {
            monthInt = Integer.valueOf(year);
        }
        int dayInt = 0;
        if (!TextUtils.isEmpty(day) && ViewUtils.isNumeric(day)) {
            dayInt = Integer.valueOf(day);
        }
        tvText.setText(ViewUtils.formatDate(AppState.displayLanguage, year, day));
        selectedDate[1] = monthInt;
        selectedDate[2] = dayInt;
        if (TextUtils.isEmpty(mHint)) {
            tvTitle.setVisibility(INVISIBLE);
        } else {
            setTitle(mHint);
        }
    }

    /**
     * Removing first stops repeated calls with the same watcher from registering it twice; a
     * different watcher passed earlier stays attached.
     */
    public void setTextListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        tvText.removeTextChangedListener(textWatcher);
        tvText.addTextChangedListener(textWatcher);
    }

    /**
     * The size is taken in raw pixels, not sp, so callers must convert scaled sizes themselves.
     */
    public void setTextSize(float size) {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextStyle() {
        tvText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Also un-hides the title, which setText and the date setters hide when there is no hint.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Seeds the picker from the stored month and day when both are positive; otherwise it parses
     * the shown text as dd/MM. If parsing fails, the calendar stays at the current time. The year
     * is not taken from selectedDate here.
     */
    public void showDayMonthDialog() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
        DecimalFormat df = new DecimalFormat("00");
        if (selectedDate[1] <= 0 || selectedDate[2] <= 0) {
            try {
                String dateStr = tvText.getText().toString();
                cal.setTime(sdf.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            cal.set(Calendar.MONTH, selectedDate[1] - 1);
            cal.set(Calendar.DATE, selectedDate[2]);
        }
        // The third argument is true here and in showDayMonthYearDialog, but false in
        // showMonthYearDialog.
        MonthYearPickerDialogFragment monthYearPickerDialog = new MonthYearPickerDialogFragment(cal, isShowFutureDate, true);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Stores only the month and day; the year slot keeps its earlier value.
                selectedDate[1] = month;
                selectedDate[2] = day;
                setText((ViewUtils.formatDate(AppState.displayLanguage, month + "", day  + "")));
            }
        };
        monthYearPickerDialog.dateSetListener = dateSetListener;
        // The listener is already attached, but without a host fragment nothing is shown and
        // nothing changes.
        if (fragment == null) {
            return;
        }
        monthYearPickerDialog.show(fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    /**
     * Needs all three stored parts to be positive to seed from selectedDate; otherwise it parses
     * the text as dd/MM/yyyy, and on failure it keeps the current time.
     */
    public void showDayMonthYearDialog() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        DecimalFormat df = new DecimalFormat("00");
        if (selectedDate[0] <= 0 || selectedDate[1] <= 0 || selectedDate[2] <= 0) {
            try {
                String dateStr = tvText.getText().toString();
                cal.setTime(sdf.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            cal.set(Calendar.YEAR, selectedDate[0]);
            cal.set(Calendar.MONTH, selectedDate[1] - 1);
            cal.set(Calendar.DATE, selectedDate[2]);
        }
        MonthYearPickerDialogFragment monthYearPickerDialog = new MonthYearPickerDialogFragment(cal, isShowFutureDate, true);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                selectedDate[0] = year;
                selectedDate[1] = month;
                selectedDate[2] = day;
                // Writes the same dd/MM/yyyy form that isLateThanToDay and this method's fallback
                // parse read back.
                setText(df.format(day) + "/" + df.format(month) + "/" + year);
            }
        };
        monthYearPickerDialog.dateSetListener = dateSetListener;
        if (fragment == null) {
            return;
        }
        monthYearPickerDialog.show(fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    public void showImage(boolean showImage) {
        if (showImage) {
            imgIcon.setVisibility(VISIBLE);
        } else {
            imgIcon.setVisibility(GONE);
        }
    }

    /**
     * A text of exactly "-" seeds the picker with the current time. Any other text without a
     * stored year and month is parsed as MM/yyyy. After a pick, selectedDate holds the year and
     * month, so the stored branch is used instead of the parse.
     */
    public void showMonthYearDialog() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
        DecimalFormat df = new DecimalFormat("00");
        if (selectedDate[0] <= 0 || selectedDate[1] <= 0) {
            if (!tvText.getText().toString().equalsIgnoreCase("-")) {
                try {
                    String dateStr = tvText.getText().toString();
                    cal.setTime(sdf.parse(dateStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                cal.setTime(now);
            }

        } else {
            cal.set(Calendar.YEAR, selectedDate[0]);
            cal.set(Calendar.MONTH, selectedDate[1] - 1);
        }
        MonthYearPickerDialogFragment monthYearPickerDialog = new MonthYearPickerDialogFragment(cal, isShowFutureDate, false);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                selectedDate[0] = year;
                selectedDate[1] = month;
                selectedDate[2] = day;
                // Written as MM-yyyy with a dash; the day is stored in selectedDate but not shown.
                setText(df.format(month) + "-" + year);
            }
        };
        monthYearPickerDialog.dateSetListener = dateSetListener;
        if (fragment == null) {
            return;
        }
        monthYearPickerDialog.show(fragment.getFragmentManager(), "MonthYearPickerDialogFragment");
    }

    public void showSubText(boolean showSubText) {
        if (showSubText) {
            tvSubText.setVisibility(VISIBLE);
        } else {
            tvSubText.setVisibility(GONE);
        }
    }

    public String[] getKeyArray() {
        return keyArray;
    }


    public void setKeyArray(String[] keyArray) {
        this.keyArray = keyArray;
    }


    public String[] getValueArray() {
        return valueArray;
    }


    public void setValueArray(String[] valueArray) {
        this.valueArray = valueArray;
    }

    public String getSubText() {
        return tvSubText.getText().toString();
    }

    /**
     * Returns "" when either array is null. When AppState.regionDistricts is set and keyArray is not
     * empty, the first pass of the loop returns right away. It returns the code of a district
     * whose name matches the shown text, ignoring case, or "" if none matches. The break only
     * leaves the district loop, so a match in a later region overwrites an earlier one.
     */
    public String getSelectedKey() {
        String key = "";
        if (keyArray == null || valueArray == null) {
            return key;
        }
        for (int i = 0; i < keyArray.length; i++) {
            // When region data is configured, the key is the code of the district matching the shown text
            if (AppState.regionDistricts != null) {
                Context context = mContext;
                String value = getText();
                // A shown value equal to the select placeholder means nothing was chosen, so no
                // district is searched and "" is returned.
                if (AppState.regionDistricts != null && (TextUtils.isEmpty(value)
                        || !value.equalsIgnoreCase(context.getString(R.string.general_placeholderSelect)))) {
                    for (int j = 0; j < AppState.regionDistricts.getRegions().size(); j++) {
                        ArrayList<RegionDistrictsListResponse.Districts> districts = ((RegionDistrictsListResponse.Regions) AppState.regionDistricts.getRegions()
                                .get(j)).getDistricts();
                        for (int k = 0; k < districts.size(); k++) {
                            if (value.equalsIgnoreCase(districts.get(k).getName())) {
                                key = districts.get(k).getCode();
                                break;
                            }
                        }
                    }
                }
                return key;
            }
        }
        // Reached only when region config is null or keyArray is empty. It falls back to the key
        // of the shown value, ignoring case, as CustomPicker does, or "" when none matches.
        for (int i = 0; i < keyArray.length; i++) {
            // Requires valueArray to be at least as long as keyArray, since the same index is read
            // from both.
            if (getText().equalsIgnoreCase(valueArray[i])) {
                return keyArray[i];
            }
        }
        return key;
    }
}
