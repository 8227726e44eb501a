/*
 * A compound input field: a LinearLayout that inflates a layout holding a TextInputLayout header,
 * an EditText, a clear button, an eye button and a bottom line, then configures them from XML
 * attributes in the three-argument constructor. ButterKnife fills the view fields right after
 * inflation, so every method here assumes the layout was inflated and bound first. The constructor
 * applies attributes in a fixed sequence, and later steps can override an earlier step's input
 * type, listeners or padding. The public setters let callers apply the same behaviours afterwards.
 * Hint colour state (normal, alert, disabled) is shared through setInputTextLayoutColor and the
 * isHintRedColor flag.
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
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.google.android.material.textfield.TextInputLayout;

import stubs.monitoring.ClickTracker;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class EditTextWithHeader extends LinearLayout {

    /**
     * Text style read from the layout attribute. Only the value "bold" has an effect, making the
     * inner field's typeface bold. It may be null when the attribute is absent.
     */
    public String style = "";
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.tiLayout)
    public TextInputLayout tiLayout;
    @BindView(R.id.edtText)
    public EditText edtText;
    @BindView(R.id.btnClose)
    public ImageView btnClose;
    @BindView(R.id.btnEye)
    public ImageView btnEye;
    @BindView(R.id.vBottomLine)
    public View vBottomLine;
    /**
     * Context saved by the constructor and used later for colours, font assets and dp conversion.
     */
    public Context mContext;
    /**
     * True while the password is shown in plain text. It starts false and flips on every
     * eye-button click, after the input type has been switched.
     */
    public boolean isVisiblePw;

    /**
     * Header colour in its normal state, read from attributes with black as the default.
     * setHintOrginColor restores it.
     */
    public int hintColor;

    /**
     * Header colour used by setHintRedColor for empty or invalid input. It defaults to the txt_red
     * colour.
     */
    public int hintAlertColor;
    /**
     * Read from an attribute in the constructor. When true, the clear button can appear while the
     * field has focus and holds text.
     */
    public boolean isShowClearBtn;
    /**
     * Makes the first text change after setBtnClose only hide the clear button. Later changes show
     * or hide the button by content.
     */
    public boolean isFirstTime = false;

    /**
     * Zero means no attribute was given, so the EditText background keeps its own tint.
     */
    public int underlineColor;

    /**
     * True after setHintRedColor and false after setHintOrginColor. setHintColorDisable leaves it
     * unchanged.
     */
    public boolean isHintRedColor;
    public static String PHONE = "PHONE";
    public static String EMAIL = "EMAIL";


    public EditTextWithHeader(Context context) {
        this(context, null);

    }

    /**
     * Writes the colour into the TextInputLayout fields defaultHintTextColor and focusedTextColor by reflection and uses the
     * same colour for both. The ColorStateList has one state set, {0}, so the colour applies in
     * every state. If either field can't be found or set, the error is printed and the hint colour
     * stays as it was.
     */
    public static void setInputTextLayoutColor(TextInputLayout layout, int color) {
        try {
            Field fDefaultTextColor = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
            fDefaultTextColor.setAccessible(true);
            fDefaultTextColor.set(layout, new ColorStateList(new int[][]{new int[]{0}}, new int[]{color}));
            Field fFocusedTextColor = TextInputLayout.class.getDeclaredField("focusedTextColor");
            fFocusedTextColor.setAccessible(true);
            fFocusedTextColor.set(layout, new ColorStateList(new int[][]{new int[]{0}}, new int[]{color}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTextStyle() {
        edtText.setTypeface(Typeface.DEFAULT_BOLD);
    }


    /**
     * Tints the EditText's own background, unlike setUnderlineColor, which colours the separate
     * vBottomLine view.
     */
    public static void setUnderLineColor(EditText editText, int color) {
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        editText.setBackgroundTintList(colorStateList);
    }


    public void addTextChangedListener(TextWatcher tw){
        edtText.addTextChangedListener(tw);
    }

    /**
     * Wired to the clear button by the generated binding class, which routes taps through a
     * debouncing listener.
     */
    @OnClick(R.id.btnClose)
    public void btnCloseOnClick() {
        edtText.setText("");
    }

    public EditText getEditTextView() {
        return edtText;
    }

    public String getText() {
        return edtText.getText().toString() != null ? edtText.getText().toString() : "";
    }


    public boolean isHintRedColor() {
        return isHintRedColor;
    }


    /**
     * Watcher added by setBtnClose. Because isFirstTime starts false, the first change only hides
     * the button. In the constructor that first change is the setText call near the end, so the
     * initial text never shows the button. After that, with isShowClearBtn true, typing "a" shows
     * the button and deleting back to empty hides it.
     */
    public TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isFirstTime) {
                isFirstTime = true;
                btnClose.setVisibility(GONE);
            }
            else {
                if(isShowClearBtn){
                    if(edtText.getText().length() > 0)
                        btnClose.setVisibility(VISIBLE);
                    else
                        btnClose.setVisibility(GONE);
                }
            }
        }
    };

    /**
     * Installs the clear-button watcher plus a focus listener. On focus the button shows only if
     * isShowClearBtn is set and the text is non-empty; losing focus always hides it. An EditText
     * holds one focus listener, so a later setPasswordCheckField call replaces this one.
     */
    public void setBtnClose() {

        edtText.addTextChangedListener(tw);

        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btnClose.setVisibility(isShowClearBtn && !edtText.getText().toString().isEmpty() ? VISIBLE : GONE);
                } else {
                    btnClose.setVisibility(GONE);
                }
            }
        });

    }

    /**
     * Restricts typed characters to those in the given string by installing a DigitsKeyListener in
     * place of the field's key listener.
     */
    public void setDigits(String _digits) {
        edtText.setKeyListener(DigitsKeyListener.getInstance(_digits));
    }


    public void setEditTextColor(int color) {
        edtText.setTextColor(color);
    }


    public void setEditTextInputType(int inputType) {
        edtText.setInputType(inputType);
    }

    /**
     * Adds a watcher, alongside any others, that turns the header to the alert colour whenever the
     * text becomes empty and back to the normal colour otherwise. It runs on every change, so
     * isHintRedColor tracks emptiness.
     */
    public void setEmptyCheck(){
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0){
                    setHintRedColor();
                }else{
                    setHintOrginColor();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only disabling recolours the header and text grey. Enabling again changes just the enabled,
     * clickable and focus flags, so the colours stay as they were.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            setHintColorDisable();
            setEditTextColor(getResources().getColor(R.color.line_grey));
        }

        tiLayout.setEnabled(enabled);
        edtText.setClickable(enabled);
        edtText.setFocusable(enabled);
        edtText.setFocusableInTouchMode(enabled);
        edtText.setCursorVisible(enabled);
    }

    /**
     * Consumes only the Enter key-down: returning true stops the EditText from acting on it.
     * Key-ups and all other keys return false and pass through.
     */
    public void setHideKeyboard() {
        edtText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Sets the floating header text on the TextInputLayout, not the EditText's own hint;
     * setHint_edittext sets that one.
     */
    public void setHint(String s) {
        tiLayout.setHint(s);
    }

    /**
     * Greys the header and also requests focus for the inner field. setEnabled(false) reaches it.
     */
    public void setHintColorDisable() {
        setInputTextLayoutColor(tiLayout, mContext.getColor(R.color.line_grey));
        edtText.requestFocus();
    }

    public void setHintOrginColor() {
        setInputTextLayoutColor(tiLayout, hintColor);
        isHintRedColor = false;
    }

    public void setHintRedColor() {
        setInputTextLayoutColor(tiLayout, hintAlertColor);
        isHintRedColor = true;
    }

    public void setHint_edittext(String hint) {
        edtText.setHint(hint);
    }

    public void setInputType(int inputTypeNumber) {
        edtText.setInputType(inputTypeNumber);
    }

    /**
     * Switches between plain number and plain text input types, replacing any password or decimal
     * type set earlier.
     */
    public void setIsNumber(boolean flag) {
        if (flag) {
            setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setEditTextInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Runtime version of the constructor's password setup, but it uses the fixed toggle drawable
     * and a white tint instead of the attribute values. Each call loads the font from assets again
     * and installs a new eye listener; passing false changes nothing.
     */
    public void setIsPassword(boolean isPassword) {

        Typeface face = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/GothamRoundedMedium.ttf");

        if (isPassword) {

            setEditTextInputType(129);
            edtText.setTypeface(face);
            tiLayout.setPadding(0, 0, 0, 0);

            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(R.drawable.password_show_hide_icon);
            btnEye.setColorFilter(mContext.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            // Each click picks input type 129 or 144 from isVisiblePw, then flips the flag. For
            // example, the first click sees false, so it sets 144 and the show icon, and the flag
            // becomes true.
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // exit runs in the finally block, so every enter is paired with an exit even
                    // if the toggle throws.
                    ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(type, v);
                    try {
                        if (isVisiblePw) {
                            setEditTextInputType(129);
                            btnEye.setImageResource(R.mipmap.icon_hide_pw);
                        }
                        else {
                            setEditTextInputType(144);
                            btnEye.setImageResource(R.mipmap.icon_pw_show);
                        }

                        // Puts the cursor after the last character once the input type has
                        // changed.
                        edtText.setSelection(edtText.getText().length());
                        isVisiblePw = !isVisiblePw;
                        btnEye.setColorFilter(mContext.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                    } finally {
                        ClickTracker.exit(type);
                    }
                }
            });
        }
    }


    public void setKeyboardEnterFunction(TextView.OnEditorActionListener onKeyboardEnter) {
        edtText.setOnEditorActionListener(onKeyboardEnter);
    }

    /**
     * Replaces the whole filter array, so any earlier filter, including the constructor's length
     * filter, is dropped. A length of 0 blocks all input.
     */
    public void setMaxLength(int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        edtText.setFilters(FilterArray);
    }

    /**
     * The listener goes on the root layout; taps that land on the EditText itself are handled by
     * the EditText.
     */
    public void setOnClick(OnClickListener onclick) {
        ll_root.setOnClickListener(onclick);
    }

    /**
     * Resets the header colour on every focus change, then on blur turns it to the alert colour
     * when the text fails the regex.
     */
    public void setPasswordCheckField() {

        edtText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setHintOrginColor();

                if (!hasFocus) {
                    // Accepts 8 to 20 ASCII letters and digits with at least one uppercase letter
                    // and one digit. "Abcdefg1" passes, "abcdefg1" fails for lack of an uppercase
                    // letter, and "Abc1" fails on length.
                    String regx = "^(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]{8,20}$";

                    if (!Pattern.matches(regx, edtText.getText()))
                        setHintRedColor();
                }
            }
        });
    }

    /**
     * Shows a right-hand cross drawable while the text is non-empty and clears the field when that
     * drawable is tapped.
     */
    public void setRemoveTextIcon() {

        edtText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length()!=0) {
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_cross, 0);
                } else {
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

        });

        // Only a tap on the clear icon is consumed; other touches reach the EditText's own touch
        // handling.
        edtText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (edtText.getCompoundDrawables()[2] != null) {
                        // A tap counts when x lies within the drawable's width from the right
                        // edge. With a 300px width and a 24px drawable, x from 276 up clears the
                        // text; padding is not subtracted.
                        boolean tappedX = event.getX() >= (edtText.getWidth() - edtText.getCompoundDrawables()[2]
                                .getBounds().width());
                        if (tappedX) {
                            edtText.setText("");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    public void setText(String text) {
        edtText.setText(text);
    }

    /**
     * Same as addTextChangedListener: watchers accumulate rather than replace each other.
     */
    public void setTextChangedListener(TextWatcher mTextWatcher) {
        edtText.addTextChangedListener(mTextWatcher);

    }

    public void setUnderlineColor(int color){
        vBottomLine.setBackgroundColor(color);
    }

    public EditTextWithHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Attribute indices are positions in R.styleable.EditTextWithHeader. Steps that set the input
     * type run in order, so a later one overrides an earlier one.
     */
    public EditTextWithHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflates into this view, so the layout's children become children of this LinearLayout,
        // where the binding that follows looks them up.
        LayoutInflater.from(mContext).inflate(R.layout.view_edit_text_with_header, this);

        // Fills the @BindView fields and the btnClose click handler; every later line depends on
        // them being non-null.
        ButterKnife.bind(this, this);


        // load attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithHeader);
        String hint_txt = a.getString(10);
        String inputType = a.getString(14);
        String hint_edittext = a.getString(26);

        String ime_option = a.getString(13);

        String digits = a.getString(3);
        Boolean isPassword = a.getBoolean(17, false);
        Boolean isPasswordMask = a.getBoolean(18, false);
        // The underline is hidden and the view enabled unless the attributes say otherwise.
        Boolean hideUnderline = a.getBoolean(9, true);
        Boolean enable = a.getBoolean(7, true);

        hintColor = a.getColor(11, mContext.getColor(R.color.black));
        hintAlertColor = a.getColor(0, mContext.getColor(R.color.txt_red));
        underlineColor = a.getColor(2, 0);

        // Padding and text size default to 0, which below means keep the layout's own values.
        int padding = a.getDimensionPixelSize(24, ViewUtils.dpToPx(0.0F, context));
        int editTextPadding = a.getDimensionPixelSize(5, ViewUtils.dpToPx(0.0F, context));
        int ll_root_background = a.getResourceId(23, 0);
        int edittext_background = a.getResourceId(4, 0);
        // -2 marks an absent attribute. Only values of 0 or more add a length filter below.
        int maxLength =  a.getInt(19, -2);

        int passwordToggleDrawable = a.getResourceId(21, R.drawable.password_show_hide_icon);
        int passwordToggleTintColor = a.getColor(22, mContext.getColor(R.color.white));
        int textSize = a.getDimensionPixelSize(28, ViewUtils.dpToPx(0.0F, context));
        a.getBoolean(15, false);
        isShowClearBtn = a.getBoolean(25, false);
        Boolean checkPassword = a.getBoolean(20, false);
        Boolean isDecimal = a.getBoolean(16, false);
        Boolean emptyCheck = a.getBoolean(6, false);
        style = a.getString(29);
        edtText.setTextColor(a.getColor(27, context.getColor(R.color.txt_deep_grey)));

        // The inner field takes this view's id negated: no other view in the hierarchy has it
        // (resource ids are positive), and it is the same when the activity is recreated, so the
        // typed text is restored.
        edtText.setId(-getId());

        // Applies the header colour once at start; setHintOrginColor restores this same value
        // later.
        setInputTextLayoutColor(tiLayout, hintColor);

        if(underlineColor != 0)
            setUnderLineColor(edtText, underlineColor);

        if(textSize != 0)
            edtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Only "actionNext" and "actionDone" are recognised; any other value leaves the default
        // IME action.
        if (ime_option != null) {
            if (ime_option.toString().equals("actionNext")) {
                edtText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            else if (ime_option.toString().equals("actionDone")) {
                edtText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }

        if(maxLength >= 0)
            edtText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});

        if(ll_root_background!=0)
            ll_root.setBackgroundResource(ll_root_background);

        if(edittext_background!=0)
            edtText.setBackgroundResource(edittext_background);

        if(padding != 0)
            ll_root.setPadding(padding, padding, padding, padding);

        if(editTextPadding !=0)
            edtText.setPadding(editTextPadding, editTextPadding, editTextPadding, editTextPadding);

        // Base input type: "number" gives a numeric type, while any other value or no attribute
        // gives text. The password and decimal steps below can replace it.
        if (inputType != null && inputType.equals("number"))
            setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        else
            setEditTextInputType(InputType.TYPE_CLASS_TEXT);

        // The bundled font is loaded here and used only by the password and mask branches.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/GothamRoundedMedium.ttf");

        if(!TextUtils.isEmpty(style)) {
            if (style.equals("bold")) {
                setTextStyle();
            }
        }

        // Reserves right padding so text does not run under the icons: 80dp when the eye button
        // will also be visible, 40dp otherwise. Then it wires the clear button.
        if(isShowClearBtn){

            if(isPassword != null && isPassword)
                edtText.setPadding(edtText.getPaddingLeft(), edtText.getPaddingTop(), ViewUtils.dpToPx(80.0F, mContext), edtText.getPaddingBottom());
            else
                edtText.setPadding(edtText.getPaddingLeft(), edtText.getPaddingTop(), ViewUtils.dpToPx(40.0F, mContext), edtText.getPaddingBottom());

            setBtnClose();
        }

        // Password mode sets input type 129, the bundled font, and the attribute's toggle drawable
        // and tint. Its eye listener matches setIsPassword's but reapplies the attribute tint on
        // each click.
        if (isPassword != null) {
            if(isPassword) {
                setEditTextInputType(129);
                edtText.setTypeface(face);
                tiLayout.setPadding(0, 0, 0, 0);

                btnEye.setVisibility(VISIBLE);
                btnEye.setImageResource(passwordToggleDrawable);
                btnEye.setColorFilter(passwordToggleTintColor, PorterDuff.Mode.SRC_IN);
                btnEye.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(type, view);
                        try {
                            if (isVisiblePw) {
                                setEditTextInputType(129);
                                btnEye.setImageResource(R.mipmap.icon_hide_pw);
                            }
                            else {
                                setEditTextInputType(144);
                                btnEye.setImageResource(R.mipmap.icon_pw_show);
                            }

                            edtText.setSelection(edtText.getText().length());
                            isVisiblePw = !isVisiblePw;
                            btnEye.setColorFilter(passwordToggleTintColor, PorterDuff.Mode.SRC_IN);
                        } finally {
                            ClickTracker.exit(type);
                        }
                    }
                });
            }
        }

        // Mask mode hides the text with a transformation method without changing the input type;
        // its first eye click switches to 144 like the password branch. If both flags are set,
        // this listener replaces the earlier one.
        if (isPasswordMask != null) {
            if(isPasswordMask) {
                edtText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtText.setTypeface(face);
                tiLayout.setPadding(0, 0, 0, 0);

                btnEye.setVisibility(VISIBLE);
                btnEye.setImageResource(passwordToggleDrawable);
                btnEye.setColorFilter(passwordToggleTintColor, PorterDuff.Mode.SRC_IN);
                btnEye.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(type, v);
                        try {
                            if (isVisiblePw) {
                                setEditTextInputType(129);
                                btnEye.setImageResource(R.mipmap.icon_hide_pw);
                            }
                            else {
                                setEditTextInputType(144);
                                btnEye.setImageResource(R.mipmap.icon_pw_show);
                            }

                            edtText.setSelection(edtText.getText().length());
                            isVisiblePw = !isVisiblePw;
                            btnEye.setColorFilter(passwordToggleTintColor, PorterDuff.Mode.SRC_IN);
                        } finally {
                            ClickTracker.exit(type);
                        }
                    }
                });
            }
        }

        if (!TextUtils.isEmpty(digits)) {
            setDigits(digits.toString());
        }

        if (hideUnderline) {
            vBottomLine.setVisibility(View.GONE);
        } else {
            vBottomLine.setVisibility(View.VISIBLE);
        }

        // An absent header attribute yields an empty header rather than null.
        setHint(!TextUtils.isEmpty(hint_txt) ? hint_txt.toString() : "");

        // The value read into hint_edittext becomes the field's initial text, not its hint. With
        // the clear button enabled, this setText is the first change its watcher sees.
        setText(!TextUtils.isEmpty(hint_edittext) ? hint_edittext.toString() : "");

        // Runs after the text and colours are set, so a disabled field ends grey whatever hint
        // colour was read above.
        setEnabled(enable);

        // Installed after setBtnClose, so its focus listener replaces the clear button's focus
        // handling.
        if(checkPassword){
            setPasswordCheckField();
        }

        // Last input-type step: signed decimal numbers override the number, text or password type
        // chosen above.
        if(isDecimal)
            edtText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        if(emptyCheck)
            setEmptyCheck();

    }


}
