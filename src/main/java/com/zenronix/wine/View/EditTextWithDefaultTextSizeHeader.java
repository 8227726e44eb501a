/*
 * A composite input field that wraps an EditText inside a TextInputLayout, with an optional clear
 * button, a password eye toggle and a bottom line. The constructor inflates the layout, binds the
 * child views, then reads the EditTextWithHeader attributes by index and applies them in a fixed
 * order, where later steps overwrite earlier ones (input type, padding). The fields isVisiblePw,
 * hintColor, hintAlertColor and isHintRedColor are shared state. The eye-click listeners, text
 * watchers and focus listener read and change that state after construction. Public setters let
 * callers change hint colour, input type, length limits and listeners afterwards.
 */
package com.zenronix.wine.View;

import app.wine.core.util.ViewUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.google.android.material.textfield.TextInputLayout;

import stubs.monitoring.ClickTracker;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class EditTextWithDefaultTextSizeHeader extends LinearLayout {
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.tiLayout)
    public TextInputLayout tiLayout;
    @BindView(R.id.edtText)
    public EditText edtText;
    @BindView(R.id.vBottomLine)
    public View vBottomLine;
    @BindView(R.id.btnClose)
    public ImageView btnClose;
    @BindView(R.id.btnEye)
    public ImageView btnEye;

    /**
     * Read by the tw watcher on each text change, so it only controls btnClose visibility for
     * edits made after it is set.
     */
    public boolean isShowClearBtn = false;

    public static String EMAIL = "EMAIL";
    public static String PHONE = "PHONE";
    /**
     * Starts false, so the first eye click reveals the text. Every eye listener added here flips
     * this one flag, so they share its state.
     */
    public boolean isVisiblePw = false;
    /**
     * hintColor is restored by setHintOrginColor and hintAlertColor is applied by setHintRedColor.
     * An underlineColor of 0 means no tint is applied.
     */
    public int hintColor,hintAlertColor,underlineColor;
    public Context mContext;
    /**
     * Mirrors the last call to setHintRedColor or setHintOrginColor. setHintColorDisable does not
     * change it.
     */
    public boolean isHintRedColor;

    public EditTextWithDefaultTextSizeHeader(Context context) {this(context, null);}

    public EditTextWithDefaultTextSizeHeader(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public EditTextWithDefaultTextSizeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the child views up by id and fails if they are absent.
        LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_default_textsize_header, this);
        ButterKnife.bind(this, this);

        // Values are read by numeric index within the EditTextWithHeader styleable. Each call
        // supplies its own default for when the attribute is absent.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithHeader);
        String hint = styledAttributes.getString(10);
        String inputType = styledAttributes.getString(14);
        String text = styledAttributes.getString(26);
        String imeOptions = styledAttributes.getString(13);
        String digits = styledAttributes.getString(3);
        Boolean isPassword = styledAttributes.getBoolean(17, false);
        Boolean isPasswordTransformation = styledAttributes.getBoolean(18, false);
        // With no attribute given, the bottom line is hidden. It shows only when the attribute is
        // explicitly false.
        Boolean isBottomLineGone = styledAttributes.getBoolean(9,true);
        Boolean isEnableVisibility = styledAttributes.getBoolean(7,true);
        hintColor = styledAttributes.getColor(11,context.getColor(R.color.black));
        hintAlertColor = styledAttributes.getColor(0,context.getColor(R.color.txt_red));
        underlineColor = styledAttributes.getColor(2,0);

        int layout_padding = styledAttributes.getDimensionPixelSize(24, ViewUtils.dpToPx(0.0F, context));
        int edittext_padding = styledAttributes.getDimensionPixelSize(5, ViewUtils.dpToPx(0.0F, context));
        int layout_background = styledAttributes.getResourceId(23, 0);
        int edittext_background = styledAttributes.getResourceId(4, 0);
        // The default of -2 means "no limit" because the filter below is added only for values of
        // 0 or more.
        int maxLength = styledAttributes.getInt(19, -2);
        int eye_icon_source = styledAttributes.getResourceId(21, R.drawable.password_show_hide_icon);
        int eye_icon_tint = styledAttributes.getColor(22,context.getColor(R.color.white));
        boolean textInputLayoutVisibility = styledAttributes.getBoolean(15, false);
        isShowClearBtn = styledAttributes.getBoolean(25, false);
        Boolean isPasswordCheck = styledAttributes.getBoolean(20, false);
        Boolean isNumberOnly = styledAttributes.getBoolean(16, false);
        Boolean isInputEmptyCheck = styledAttributes.getBoolean(6, false);
        int text_color = styledAttributes.getColor(27,context.getColor(R.color.txt_deep_grey));

        edtText.setTextColor(text_color);

        // derive the inner field's id from this view's id (negated) so that each instance gets its
        // own, the same one when the activity is recreated
        edtText.setId(-getId());
        setInputTextLayoutColor(tiLayout,hintColor);
        // A colour value of 0 is treated as unset, so no tint is applied in that case.
        if(underlineColor != 0) setUnderLineColor(edtText,underlineColor);

        // Only the strings "actionNext" and "actionDone" are recognised. Any other value leaves
        // the EditText's default IME action.
        if(imeOptions != null){
            if(imeOptions.toString().equals("actionNext")){
                edtText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }else if(imeOptions.toString().equals("actionDone")){
                edtText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }

        // For example, a maxLength of 10 rejects the 11th character, and a maxLength of 0 blocks
        // all input. This replaces any filters the EditText already had.
        if(maxLength >= 0){
            edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if(layout_background != 0)
            ll_root.setBackgroundResource(layout_background);
        if(edittext_background != 0)
            edtText.setBackgroundResource(edittext_background);
        if(layout_padding != 0)
            ll_root.setPadding(layout_padding,layout_padding,layout_padding,layout_padding);
        if(edittext_padding != 0)
            edtText.setPadding(edittext_padding,edittext_padding,edittext_padding,edittext_padding);

        /**
         * 숫자 판단
         */
        if(inputType != null && inputType.equals("number")){
            // This is the baseline input type. The password branch, setDigits and isNumberOnly
            // below run later and can replace it.
            setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else{
            setEditTextInputType(InputType.TYPE_CLASS_TEXT);
        }

        Typeface myTypeface  = Typeface.createFromAsset(getContext().getAssets(), "fonts/GothamRoundedMedium.ttf");
        /**
         * 버튼 있을때
         */
        if(isShowClearBtn){

            if(isPassword !=null && isPassword){
                edtText.setPadding(edtText.getPaddingLeft(),edtText.getPaddingTop(),ViewUtils.dpToPx(80.0F,mContext),edtText.getPaddingBottom());
            }
            else{
                edtText.setPadding(edtText.getPaddingLeft(),edtText.getPaddingTop(),ViewUtils.dpToPx(40.0F,mContext),edtText.getPaddingBottom());
            }
        }
        /**
         * 패스워드 있을때
         */
        if(isPassword !=null && isPassword){
            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            edtText.setTypeface(myTypeface);
            tiLayout.setPadding(0,0,0,0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(eye_icon_source);
            btnEye.setColorFilter(eye_icon_tint,PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickEvent = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickEvent, v);
                    // ClickTracker.exit runs on both the normal and the throwing path, so each ClickTracker.enter here is
                    // matched by one ClickTracker.exit.
                    try{
                        // When isVisiblePw is true the text is currently shown, so this masks it
                        // again. Otherwise it switches to the visible-password variation.
                        if (isVisiblePw) {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_CLASS_TEXT);
                            btnEye.setImageResource(R.mipmap.icon_hide_pw);
                        }
                        else {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_pw_show);
                        }
                        // Moves the cursor to the end of the current text after the input type
                        // changes.
                        edtText.setSelection(edtText.getText().length());
                        isVisiblePw = !isVisiblePw;

                        btnEye.setColorFilter(eye_icon_tint,PorterDuff.Mode.SRC_IN);
                        ClickTracker.exit(clickEvent);
                    }catch (Throwable t){
                        ClickTracker.exit(clickEvent);
                        throw t;
                    }
                }
            });
        }

        /**
         * 텍스트 트랜스폼 있을때
         */
        if(isPasswordTransformation != null &&isPasswordTransformation){
            edtText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtText.setTypeface(myTypeface);
            tiLayout.setPadding(0,0,0,0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(eye_icon_source);
            btnEye.setColorFilter(eye_icon_tint,PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickEvent = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickEvent, v);
                    try {
                        if (isVisiblePw) {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_CLASS_TEXT);
                            btnEye.setImageResource(R.mipmap.icon_hide_pw);
                        }
                        else {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_pw_show);
                        }
                        edtText.setSelection(edtText.getText().length());
                        isVisiblePw = !isVisiblePw;
                        btnEye.setColorFilter(eye_icon_tint,PorterDuff.Mode.SRC_IN);
                        ClickTracker.exit(clickEvent);
                    }catch (Throwable t){
                        ClickTracker.exit(clickEvent);
                        throw t;
                    }
                }
            });
        }

        /**
         * 입력 디짓 있을때
         */
        if(!TextUtils.isEmpty(digits)) {
            // Installs a key listener that accepts only the given characters. An empty or null
            // string leaves the current key listener in place.
            setDigits(digits.toString());
        }

        if(isBottomLineGone) {
            vBottomLine.setVisibility(GONE);
        } else {
            vBottomLine.setVisibility(VISIBLE);
        }

        // The watcher is added before setText so that initial text from the attributes already
        // shows btnClose when isShowClearBtn is on.
        edtText.addTextChangedListener(tw);

        setHint(!TextUtils.isEmpty(hint) ? hint.toString() : "");
        setText(!TextUtils.isEmpty(text) ? text.toString() : "");

        // Goes through the overridden setEnabled, so a false attribute value also greys the hint
        // and text.
        setEnabled(isEnableVisibility);

        if(isPasswordCheck) {
            setPasswordCheckField();
        }

        // This runs last among the input-type steps, so a signed decimal number type replaces any
        // password or text type set earlier.
        if(isNumberOnly) {
            edtText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Added after setText, so the initial text does not trigger the red-hint check. Only later
        // edits do.
        if(isInputEmptyCheck) {
            setEmptyCheck();
        }

    }

    /**
     * Adds a watcher alongside the internal ones rather than replacing them.
     * setTextChangedListener does the same.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        edtText.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.btnClose)
    public void btnCloseOnClick(){
        // Clearing the text makes tw hide btnClose again when isShowClearBtn is on.
        edtText.setText("");
    }
    /**
     * Writes TextInputLayout's private fields defaultHintTextColor and focusedTextColor by reflection. If a field is absent,
     * the exception is printed and the colors stay unchanged. The state set {0} matches every
     * state, so one color applies always.
     */
    public static void setInputTextLayoutColor(TextInputLayout layout, int color) {
        try {
            Field fDefaultTextColor = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
            fDefaultTextColor.setAccessible(true);
            ColorStateList defaultTextColor = new ColorStateList(new int[][]{new int[]{0}}, new int[]{color});
            fDefaultTextColor.set(layout, defaultTextColor);

            Field fFocusedTextColor = TextInputLayout.class.getDeclaredField("focusedTextColor");
            fFocusedTextColor.setAccessible(true);
            ColorStateList focusedTextColor = new ColorStateList(new int[][]{new int[]{0}}, new int[]{color});
            fFocusedTextColor.set(layout, focusedTextColor);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EditText getEditTextView() {
        return this.edtText;
    }

    /**
     * Returns the current text as a String, which is empty when the field is empty.
     */
    public String getText() {
        return this.edtText.getText().toString() != null ? this.edtText.getText().toString() : "";
    }
    /**
     * Lets callers check after validation whether the hint is currently in the alert colour.
     */
    public boolean isHintRedColor() {
        return this.isHintRedColor;
    }
    public void setDigits(String digits) {
        // Replaces the EditText's key listener with one limited to the characters in digits.
        edtText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    public void setEditTextColor(int resColorId) {
        // setTextColor takes a colour value, so the argument must already be a resolved colour, as
        // setEnabled passes it.
        edtText.setTextColor(resColorId);
    }

    public void setEditTextInputType(int inputType) {
        edtText.setInputType(inputType);
    }

    public void setEmptyCheck() {
        // On every text change, an empty field turns the hint to hintAlertColor and any non-empty
        // text restores hintColor. Each call adds another watcher.
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    setHintRedColor();
                } else {
                    setHintOrginColor();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void setEnabled(boolean isEnable) {
        // Only disabling changes colours, to line_grey for both hint and text. Enabling restores
        // clickability, focus and the cursor but leaves the colours as they are.
        if(!isEnable) {
            setHintColorDisable();
            setEditTextColor(getResources().getColor(R.color.line_grey));
        }
        tiLayout.setEnabled(isEnable);
        edtText.setClickable(isEnable);
        edtText.setFocusable(isEnable);
        edtText.setFocusableInTouchMode(isEnable);
        edtText.setCursorVisible(isEnable);
    }

    public void setHideKeyboard() {
        // Consumes ENTER key-down events so the field ignores them. Other keys, and ENTER key-up,
        // return false and reach the EditText's default handling.
        edtText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            return true;
                    }
                }
                return false;
            }
        });
    }

    public void setHint(String hint) {
        tiLayout.setHint(hint);
    }

    public void setHintColorDisable() {
        // Uses line_grey for the hint, then requests focus for the inner EditText.
        setInputTextLayoutColor(tiLayout, mContext.getColor(R.color.line_grey));
        edtText.requestFocus();
    }

    public void setHintOrginColor() {
        // Restores the colour read from the attributes and clears the red flag.
        setInputTextLayoutColor(tiLayout,hintColor);
        isHintRedColor = false;
    }

    public static void setUnderLineColor(EditText editText,int color){
        // Tints the EditText background, which draws its underline, with a single colour for all
        // states.
        editText.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setHintRedColor() {
        // Applies the alert colour and sets the flag that isHintRedColor() reports.
        setInputTextLayoutColor(tiLayout,hintAlertColor);
        isHintRedColor = true;
    }

    public void setInputType(int inputType) {
        edtText.setInputType(inputType);
    }

    public void setIsNumber(boolean isNumber) {
        // Replaces the whole input type, so any password variation set earlier is dropped.
        if(isNumber) {
            setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setEditTextInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Unlike the constructor path, this uses the fixed show/hide icon and a white tint instead of
     * the attribute values. Passing false changes nothing, so it cannot undo an earlier true.
     */
    public void setIsPassword(boolean isPassword) {

        Typeface myTypeface  = Typeface.createFromAsset(getContext().getAssets(), "fonts/GothamRoundedMedium.ttf");

        if(isPassword) {
            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            edtText.setTypeface(myTypeface);
            tiLayout.setPadding(0,0,0,0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(R.drawable.password_show_hide_icon);
            btnEye.setColorFilter(mContext.getColor(R.color.white),PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickEvent = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickEvent, v);
                    try {
                        if (isVisiblePw) {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_CLASS_TEXT);
                            btnEye.setImageResource(R.mipmap.icon_hide_pw);
                        }
                        else {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_pw_show);
                        }
                        edtText.setSelection(edtText.getText().length());
                        isVisiblePw = !isVisiblePw;

                        btnEye.setColorFilter(mContext.getColor(R.color.white),PorterDuff.Mode.SRC_IN);
                        ClickTracker.exit(clickEvent);
                    }catch (Throwable t){
                        ClickTracker.exit(clickEvent);
                        throw t;
                    }
                }
            });
        }
    }

    /**
     * The listener receives IME actions such as the ones set from imeOptions in the constructor.
     */
    public void setKeyboardEnterFunction(TextView.OnEditorActionListener onEditorActionListener){
        edtText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setMaxLength(int max_length){
        // Replaces all existing input filters, including one set from the maxLength attribute.
        edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_length)});
    }

    public void setOnClick(OnClickListener onClickListener) {
        // The listener goes on the root layout rather than on the EditText, so taps it handles are
        // those that reach ll_root.
        ll_root.setOnClickListener(onClickListener);
    }

    public void setPasswordCheckField() {
        // Every focus change first resets the hint colour. On losing focus, the text is checked
        // against the pattern and the hint turns red if it fails.
        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();
                if(!hasFocus) {
                    // The pattern needs one uppercase letter and one digit, only ASCII letters and
                    // digits, and a length of 8 to 20. For example, "Abcdefg1" passes, while
                    // "abcdefg1" (no uppercase) and "Abc1" (too short) fail.
                    String reg = "^(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]{8,20}$";
                    if(!Pattern.matches(reg,edtText.getText())) {
                        setHintRedColor();
                    }
                }
            }
        });
    }

    public void setRemoveTextIcon() {
        edtText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the cross drawable at the right end while there is text and removes it
                // when the field is empty.
                if(s.toString().length() != 0) {
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.icon_cross,0);
                } else {
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
            }
        });

        edtText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // Index 2 of getCompoundDrawables is the right drawable. For example, with a
                    // width of 600 and an icon 48 wide, a release at x of 552 or more clears the
                    // text.
                    if(edtText.getCompoundDrawables()[2] != null){
                        if(event.getX() >= (edtText.getWidth() - edtText.getCompoundDrawables()[2].getBounds().width())){
                            edtText.setText("");
                            return true;
                        }
                    }
                }
                // Only a tap on the clear icon is consumed; other touches reach the EditText's own
                // touch handling.
                return false;
            }
        });
    }

    public void setText(String text) {
        edtText.setText(text);
    }

    public void setTextChangedListener(TextWatcher textWatcher) {
        // Adds to the existing watchers rather than replacing them, which is the same as
        // addTextChangedListener.
        this.edtText.addTextChangedListener(textWatcher);
    }

    // shows the clear button only while the field has text
    public TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When the clear button is off, this leaves btnClose in whatever visibility the layout
            // gave it.
            if(isShowClearBtn) {
                if(edtText.getText().length() > 0) {
                    btnClose.setVisibility(VISIBLE);
                } else {
                    btnClose.setVisibility(GONE);
                }
            }
        }
    };
}
