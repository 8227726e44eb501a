/*
 * A compound input field. The constructor inflates a layout with a TextInputLayout, an EditText,
 * an underline and clear and eye buttons, binds them with ButterKnife, then applies styled
 * attributes for hint, text, colours, padding, length, IME action, password handling and input
 * type. Hint colours are switched by writing private TextInputLayout fields through reflection,
 * and isHintRedColor records whether the alert colour is showing. Watchers and listeners added
 * later stack on the same EditText: tw drives the clear button, while setEmptyCheck,
 * setPasswordCheckField and setRemoveTextIcon add validation and clearing on top. Binding must
 * come first because every view field is filled by it.
 */
package com.zenronix.wine.View;

import app.wine.core.util.ViewUtils;
import android.annotation.SuppressLint;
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

public class EditTextWithDefaultTextSizeAndNumberDecimalHeader extends LinearLayout {

    public static String PHONE = "PHONE";
    public static String EMAIL = "EMAIL";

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

    public Context mContext;
    /**
     * Read once from attributes; when true, tw shows btnClose while the text is non-empty and
     * hides it when empty, and the constructor reserves right padding for the button.
     */
    public boolean isShowClearBtn;
    /**
     * True while the password is shown as plain text; starts false, and each eye click switches
     * the input type first and then flips this flag.
     */
    public boolean isVisiblePw;
    /**
     * Set by setHintRedColor and cleared by setHintOrginColor, so callers can read the last
     * validation result through isHintRedColor().
     */
    public boolean isHintRedColor;

    /**
     * Normal hint colour, restored by setHintOrginColor; defaults to black when the attribute is
     * absent.
     */
    public int hintColor;
    /**
     * Hint colour used by setHintRedColor for failed checks; defaults to txt_red.
     */
    public int hintAlertColor;
    /**
     * 0 means no underline tint is applied.
     */
    public int underlineColor;

    /**
     * Replaces the whole filter array with one length filter, so any filter set earlier, including
     * the one from the maxLength attribute, is dropped.
     */
    public void setMaxLength(int maxLength) {
        edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public EditTextWithDefaultTextSizeAndNumberDecimalHeader(Context context) {
        this(context, null);
    }

    public EditTextWithDefaultTextSizeAndNumberDecimalHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextWithDefaultTextSizeAndNumberDecimalHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this view as parent attaches the layout's children to it and returns this
        // view, so ButterKnife binds against this view's own tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_default_textsize_and_number_decimal_header, this);
        ButterKnife.bind(this, rootView);

        // Attributes are read by index into R.styleable.EditTextWithHeader, so each index must stay
        // in step with that array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithHeader);
        String hint = a.getString(10);
        String text = a.getString(26);
        String actionType = a.getString(13);
        Boolean isPassword = a.getBoolean(17, false);
        Boolean isPasswordMasked = a.getBoolean(18, false);
        Boolean hideUnderLine = a.getBoolean(9, true);
        Boolean enabled = a.getBoolean(7, true);

        hintColor = a.getColor(11, context.getColor(R.color.black));
        hintAlertColor = a.getColor(0, context.getColor(R.color.txt_red));
        underlineColor = a.getColor(2, 0);
        int mPadding = a.getDimensionPixelSize(24, ViewUtils.dpToPx(0, context));
        int mEdtTextPadding = a.getDimensionPixelSize(5, ViewUtils.dpToPx(0, context));
        int backGroundDrawable = a.getResourceId(23, 0);
        int backGroundColor = a.getResourceId(4, 0);
        // -2 stands for an absent attribute; only values of 0 or more install a filter, so 0
        // blocks all typing while -2 leaves length unlimited.
        int maxLength = a.getInt(19, -2);
        int pwdIcon = a.getResourceId(21, R.drawable.password_show_hide_icon);
        int pwdIconTint = a.getColor(22, context.getColor(R.color.white));
        a.getBoolean(15, false);
        isShowClearBtn = a.getBoolean(25, false);
        Boolean comparePassword = a.getBoolean(20, false);
        Boolean mInputType = a.getBoolean(16, false);
        Boolean removeEmptyCheck = a.getBoolean(6, false);
        int textColor = a.getColor(27, context.getColor(R.color.txt_deep_grey));

        edtText.setTextColor(textColor); // 입력하는 글자 색상
        // Each instance gets a different id (its own negated), so several of these views in one
        // layout don't share an id for saved EditText state, and it stays after recreation.
        edtText.setId(-getId()); // 뷰 아이디를 고유 아이디로 만들어줍니다.

        // Applies the normal hint colour at once, before any check can switch it to the alert
        // colour.
        setInputTextLayoutColor(tiLayout, hintColor);

        if (underlineColor != 0)
            setUnderLineColor(edtText, underlineColor);

        // Only the exact strings actionNext and actionDone change the IME action; any other value
        // keeps the EditText's default.
        if (actionType != null) {
            if (actionType.toString().equals("actionNext"))
                edtText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            else if (actionType.toString().equals("actionDone"))
                edtText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        if (maxLength >= 0) {
            edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // A resource id of 0 means the attribute was absent, so the background set by the layout
        // is kept.
        if (backGroundDrawable != 0) {
            ll_root.setBackgroundResource(backGroundDrawable);
        }

        if (backGroundColor != 0) {
            edtText.setBackgroundResource(backGroundColor);
        }

        // Zero padding, the default, leaves the layout's own padding alone instead of forcing it
        // to 0.
        if (mPadding != 0) {
            ll_root.setPadding(mPadding, mPadding, mPadding, mPadding);
        }

        if (mEdtTextPadding != 0) {
            edtText.setPadding(mEdtTextPadding, mEdtTextPadding, mEdtTextPadding, mEdtTextPadding);
        }

        Typeface typefaceMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/GothamRoundedMedium.ttf");

        // Runs after the edit text padding above and overrides only its right edge: 80dp leaves
        // room for both clear and eye buttons in password mode, 40dp for the clear button alone.
        if (isShowClearBtn) {
            if (isPassword != null && isPassword.booleanValue()) {
                edtText.setPadding(edtText.getPaddingLeft(), edtText.getPaddingTop(), ViewUtils.dpToPx(80, mContext), edtText.getPaddingBottom());
            } else {
                edtText.setPadding(edtText.getPaddingLeft(), edtText.getPaddingTop(), ViewUtils.dpToPx(40, mContext), edtText.getPaddingBottom());
            }
        }

        // The text password input type starts the field masked, and the eye button is shown so the
        // user can reveal it.
        if (isPassword != null && isPassword) {
            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtText.setTypeface(typefaceMedium);
            tiLayout.setPadding(0, 0, 0, 0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(pwdIcon);
            btnEye.setColorFilter(pwdIconTint, PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // click instrumentation wraps the handler
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, v);
                    try {
                        // When the text is visible the click masks it again; otherwise it switches
                        // to the visible password variation. The icon and flag follow the input
                        // type change.
                        if (isVisiblePw) {
                            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_hide_pw);
                        }
                        else {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_pw_show);
                        }
                        // Puts the cursor back at the end of the text after the input type
                        // changes.
                        edtText.setSelection(edtText.getText().length());
                        isVisiblePw = !isVisiblePw;
                        btnEye.setColorFilter(pwdIconTint, PorterDuff.Mode.SRC_IN);
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                }
            });
        }

        // Masks with a transformation method rather than an input type, yet its eye click switches
        // input types just like the password branch; when both attributes are set, this listener
        // replaces the one above.
        if (isPasswordMasked != null && isPasswordMasked) {
            edtText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtText.setTypeface(typefaceMedium);
            tiLayout.setPadding(0, 0, 0, 0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(pwdIcon);
            btnEye.setColorFilter(pwdIconTint, PorterDuff.Mode.SRC_IN);
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, view);
                    try {
                        if (isVisiblePw) {
                            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_hide_pw);
                        }
                        else {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_pw_show);
                        }
                        edtText.setSelection(edtText.getText().length());
                        isVisiblePw = !isVisiblePw;
                        btnEye.setColorFilter(pwdIconTint, PorterDuff.Mode.SRC_IN);
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                }
            });
        }

        // The attribute defaults to true, so the underline stays hidden unless the layout sets it
        // to false.
        if (hideUnderLine) {
            vBottomLine.setVisibility(GONE);
        }
        else {
            vBottomLine.setVisibility(VISIBLE);
        }

        // tw is a field initializer, so it already exists when the constructor body runs;
        // attaching it before setText lets initial text from the attributes show the clear button.
        edtText.addTextChangedListener(tw);
        setHint(!TextUtils.isEmpty(hint) ? hint.toString() : "");
        setText(!TextUtils.isEmpty(text) ? text.toString() : "");
        // A disabled field is greyed here, so the hint and text colours set above are overwritten.
        setEnabled(enabled);

        if (comparePassword) {
            setPasswordCheckField();
        }
        // Applied after the password setup, so this numeric signed decimal type replaces any
        // password input type set earlier.
        if (mInputType) {
            edtText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        if (removeEmptyCheck) {
            setEmptyCheck();
        }
    }

    /**
     * Writes the same single-colour ColorStateList into the private defaultHintTextColor and
     * focusedTextColor fields, so the hint shows one colour whether focused or not. If either
     * field is missing or cannot be set, the exception is printed and nothing is rethrown; a
     * failure on the second field leaves the first already changed.
     */
    public static void setInputTextLayoutColor(TextInputLayout textInputLayout, int color) {
        try {
            @SuppressLint("SoonBlockedPrivateApi") Field mDefaultTextColor = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
            mDefaultTextColor.setAccessible(true);
            mDefaultTextColor.set(textInputLayout, new ColorStateList(new int[][]{new int[]{0}}, new int[]{color}));

            @SuppressLint("SoonBlockedPrivateApi") Field mFocusedTextColor = TextInputLayout.class.getDeclaredField("focusedTextColor");
            mFocusedTextColor.setAccessible(true);
            mFocusedTextColor.set(textInputLayout, new ColorStateList(new int[][]{new int[]{0}}, new int[]{color}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the EditText background, which carries the underline, with one colour for every state.
     */
    public static void setUnderLineColor(EditText editText, int color) {
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        editText.setBackgroundTintList(colorStateList);
    }

    /**
     * Each call adds another watcher. It reacts only to edits, so a field that starts empty keeps
     * its normal hint colour until the text changes; clearing the text then turns the hint to the
     * alert colour, and any character restores hintColor.
     */
    public void setEmptyCheck() {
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

    /**
     * Clearing the text fires tw, which hides the clear button again when isShowClearBtn is set.
     */
    @OnClick(R.id.btnClose)
    public void btnCloseOnClick() {
        edtText.setText("");
    }

    public TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Reads the text from edtText rather than from the Editable argument; both hold the same
        // content here.
        @Override
        public void afterTextChanged(Editable s) {
            if(isShowClearBtn) {
                if (edtText.getText().length() > 0) {
                    btnClose.setVisibility(View.VISIBLE);
                } else {
                    btnClose.setVisibility(View.GONE);
                }
            }
        }
    };

    public EditText getEditTextView() {
        return edtText;
    }

    public String getText() {
        return edtText.getText().toString() != null ? edtText.getText().toString() : "";
    }

    public boolean isHintRedColor() {
        return isHintRedColor;
    }

    public void setDigits(String digits) {
        edtText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    public void setEditTextColor(int color) {
        edtText.setTextColor(color);
    }

    public void setEditTextInputType(int inputType) {
        edtText.setInputType(inputType);
    }

    /**
     * Disabling greys the hint and text colours. Enabling only restores click and focus flags and
     * the cursor, so colours stay grey until the caller resets them. The flags are set on the
     * inner views only.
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

    public void setHideKeyboard() {
        edtText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Consumes only Enter key-down events; returning false lets every other key reach
                // the EditText's normal handling.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });
    }

    public void setHint(String hint) {
        tiLayout.setHint(hint);
    }

    /**
     * Besides greying the hint, it moves focus to the edit text.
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
    public void setInputType(int inputType) {
        edtText.setInputType(inputType);
    }

    /**
     * Replaces the whole input type, so any password variation or decimal flags set earlier are
     * lost.
     */
    public void setIsNumber(boolean isNumber) {
        if (isNumber) {
            setEditTextInputType(InputType.TYPE_CLASS_NUMBER);

        } else {
            setEditTextInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Unlike the attribute path it always uses the default eye icon and a white tint. Passing
     * false does nothing, so it cannot undo an earlier password setup.
     */
    public void setIsPassword(boolean isPassword) {
        Typeface typefaceMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/GothamRoundedMedium.ttf");
        if (isPassword) {
            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtText.setTypeface(typefaceMedium);
            tiLayout.setPadding(0, 0, 0, 0);
            btnEye.setVisibility(VISIBLE);
            btnEye.setImageResource(R.drawable.password_show_hide_icon);
            btnEye.setColorFilter(mContext.getColor(R.color.white), PorterDuff.Mode.SRC_IN); // 색상 변경 원상(하얀색)복귀
            btnEye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, v);
                    try {
                        if (isVisiblePw) {
                            setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_hide_pw);
                        } else {
                            setEditTextInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            btnEye.setImageResource(R.mipmap.icon_pw_show);
                        }
                        edtText.setSelection(edtText.getText().length());
                        isVisiblePw = !isVisiblePw;
                        btnEye.setColorFilter(mContext.getColor(R.color.white), PorterDuff.Mode.SRC_IN); // 색상 변경 원상(하얀색)복귀
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                }
            });
        }
    }

    public void setKeyboardEnterFunction(TextView.OnEditorActionListener onEditorActionListener) {
        edtText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setOnClick(OnClickListener onClick) {
        ll_root.setOnClickListener(onClick);
    }

    public void setPasswordCheckField() {
        edtText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every focus change first restores the normal hint colour, so the alert colour
                // from a previous failed check is cleared as soon as the field gains focus.
                setHintOrginColor();

                if (!hasFocus) {

                    // Requires 8 to 20 ASCII letters or digits with at least one uppercase letter
                    // and one digit. Example: Abcdefg1 passes, abcdefg1 fails for lack of an
                    // uppercase letter, and Abc1 fails for being too short.
                    if (!Pattern.matches("^(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]{8,20}$", edtText.getText())) {
                        setHintRedColor();
                    }

                }
            }
        });
    }

    /**
     * Shows a cross as the right compound drawable while the text is non-empty, and clears the
     * text when that icon is tapped.
     */
    public void setRemoveTextIcon() {
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() != 0) {
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_cross, 0);
                } else {
                    edtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        edtText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of the compound drawables is the right-hand one. A release counts as
                    // a tap on it when x is within the icon's width of the right edge: with a
                    // 600px wide field and a 48px icon, any x of 552 or more clears the text.
                    if (edtText.getCompoundDrawables()[2] != null) {
                        if (event.getX() >= (edtText.getWidth() - edtText.getCompoundDrawables()[2]
                                .getBounds().width())) {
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

    /**
     * Setting text fires every attached watcher, including tw and any validation watchers.
     */
    public void setText(String text) {
        edtText.setText(text);
    }

    /**
     * Adds rather than replaces, same as addTextChangedListener, so repeated calls stack watchers.
     */
    public void setTextChangedListener(TextWatcher textWatcher) {
        edtText.addTextChangedListener(textWatcher);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        edtText.addTextChangedListener(textWatcher);
    }

}
