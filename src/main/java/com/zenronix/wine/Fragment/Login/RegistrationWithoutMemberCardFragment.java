/*
 * Runs the sign-up form for a user who has no member card. It collects name, phone, email,
 * password, title, birth date, address and district, and validates them one at a time. It then
 * posts a registration request, after an optional server check of an invite code. Replies arrive
 * as EventBus events whose handlers move on to OTP verification, a completion screen, login or
 * membership linking, or show an error dialog. Static AppState fields act as shared storage:
 * drafts are written in onPause, restored in onResume, and cleared in onDestroy and before
 * verification, so the form survives trips to the prefix screen.
 */
package com.zenronix.wine.Fragment.Login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.RegionAdapter;
import com.zenronix.wine.Core.Event.KeyboardHiddenEvent;
import com.zenronix.wine.Core.Event.KeyboardShownEvent;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import app.core.main.rest.callback.CountryCodeCallback;
import com.zenronix.wine.Network.Callback.RegistrationCallback;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CheckInviteCodeEvent;
import com.zenronix.wine.Rest.Event.CountryCodeEvent;
import com.zenronix.wine.Rest.Event.RegionDistrictsListResponseEvent;
import com.zenronix.wine.Rest.Event.RegistrationResponseEvent;
import com.zenronix.wine.Rest.Event.VerifyOTPEvent;
import app.wine.core.fragment.BaseFragment;
import com.zenronix.wine.Ui.Dialog.InviteCodeDialog;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import common.app.core.events.types.PrefixCallback;
import core.client.app.fragment.dialog.region.RegionSelectionListener;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.CustomRegionTextView;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

import stubs.monitoring.ClickTracker;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationWithoutMemberCardFragment extends BaseFragment implements CustomOnBackPressedListener {

    /**
     * Assigned in onCreateView from getContext(), so it stays null while onCreate runs and is only
     * usable from view creation on; ApiClient, the region adapter and error dialogs all read it
     * afterwards.
     */
    public Context context;

    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.edtwhFirstName)
    public EditTextWithHeader edtwhFirstName;
    @BindView(R.id.edtwhLastName)
    public EditTextWithHeader edtwhLastName;
    @BindView(R.id.txtMobileHint)
    public TextView txtMobileHint;
    @BindView(R.id.customPkPrefix)
    public CustomPicker customPkPrefix;
    @BindView(R.id.edtwhMobile)
    public EditTextWithHeader edtwhMobile;
    @BindView(R.id.edtwhEmail)
    public EditTextWithHeader edtwhEmail;
    @BindView(R.id.txtEmailRemindHint)
    public TextView txtEmailRemindHint;
    @BindView(R.id.edtwhPassword)
    public EditTextWithHeader edtwhPassword;
    @BindView(R.id.ivPasswordCorrect)
    public ImageView ivPasswordCorrect;
    @BindView(R.id.ivConfirmPasswordCorrect)
    public ImageView ivConfirmPasswordCorrect;
    @BindView(R.id.txtPasswordFormatHint)
    public TextView txtPasswordFormatHint;
    @BindView(R.id.edtwhConfirmPassword)
    public EditTextWithHeader edtwhConfirmPassword;
    @BindView(R.id.gbtnRegister)
    public GeneralButton gbtnRegister;
    @BindView(R.id.swMarketingOptOut)
    public Switch swMarketingOptOut;
    @BindView(R.id.tvTandC)
    public TextView tvTandC;
    @BindView(R.id.tvTandC_upgrade)
    public TextView tvTandC_upgrade;
    @BindView(R.id.swFastUpgrade)
    public Switch swFastUpgrade;
    @BindView(R.id.et_invite_code)
    public EditTextWithHeader etInviteCode;
    @BindView(R.id.cphTitle)
    public CustomPicker cphTitle;
    @BindView(R.id.customPkDateBirth)
    public CustomPicker customPkDateBirth;
    @BindView(R.id.edtwhAddress1)
    public EditTextWithHeader edtwhAddress1;
    @BindView(R.id.edtwhAddress2)
    public EditTextWithHeader edtwhAddress2;
    @BindView(R.id.edtwhAddress3)
    public EditTextWithHeader edtwhAddress3;
    @BindView(R.id.rlProfixTop)
    public RelativeLayout rlProfix;
    @BindView(R.id.cusRegion)
    public CustomRegionTextView cusRegion;
    @BindView(R.id.rlRegion)
    public RelativeLayout rlRegion;
    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    @BindView(R.id.layout_mgm_new)
    public LinearLayout llMgm;
    @BindView(R.id.llFastUpgrade)
    public LinearLayout llFastUpgrade;

    /**
     * Guards the one-time title setup in onResume; once true it stays true for the life of this
     * instance, so later resumes do not reset the marketing switch or the title text.
     */
    public boolean titleInitialized = false;
    /**
     * Set from the arguments in onCreate and then overwritten, trimmed, by the invite-code text
     * watcher. When it is non-empty, the register button checks the code with the server first,
     * and a successful registration sends it as "mgm".
     */
    public String inviteCode = null;
    /**
     * True only between the automatic check started in onCreate and the first CheckInviteCodeEvent
     * reply. That reply reads it to learn the check was validate-only and then resets it.
     */
    public boolean fromInviteLink = false;

    public RegionAdapter regionAdapter;
    /**
     * Holds the invite dialog currently on screen, or null. Its dismiss listener resets it, which
     * lets showInviteDialog open a new one.
     */
    public InviteCodeDialog inviteDialog = null;

    /**
     * Trimmed copies kept up to date by the two password text watchers. They drive the tick icons
     * and are what onPause saves, while validateAndRegister reads the raw field text instead.
     */
    public String password, confirmPassword;
    /**
     * Receives Configuration.TERMS_ID or Configuration.PRIVACY_ID when the matching link inside
     * the terms text is tapped.
     */
    public Configuration fragmentCallback = new Configuration(this);

    /**
     * Always sets mgm_link to true, so a logged-in user who opens this instance sees invite dialog
     * type 1 on every resume. A null or empty code still produces an instance, but hasInviteCode
     * then returns false and onCreate skips the automatic check.
     */
    public static RegistrationWithoutMemberCardFragment newInstance(String inviteCode) {
        RegistrationWithoutMemberCardFragment fragment = new RegistrationWithoutMemberCardFragment();

        Bundle args = new Bundle();
        args.putBoolean("mgm_link", true);
        args.putString("invite_code", inviteCode);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reads only the launch arguments, so it is true only for a non-empty invite_code passed to
     * newInstance. Codes typed later into the invite field do not change it, which is why callers
     * also look at the inviteCode field separately.
     */
    public final boolean hasInviteCode() {
        Bundle b = this.getArguments();
        String invCode = b != null ? b.getString("invite_code") : null;
        return !TextUtils.isEmpty(invCode);
    }

    /**
     * Shows a single-button dialog whose only button dismisses it; every validation failure in
     * validateAndRegister goes through here.
     */
    public void showAlert(String title, String desc) {
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.title = title;
        dialog.desc = desc;
        dialog.topButtonText = getString(R.string.button_dismiss);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * The else-if chain stops at the first rule that fails, so the user sees exactly one alert per
     * tap. The checks run in order: names, mobile, email, passwords, then title. Only when every
     * rule passes does it show loading, copy the form into AppState, build the request parameters
     * and enqueue the registration call with a RegistrationCallback.
     */
    public void validateAndRegister() {
        boolean fail = false;

        if (TextUtils.isEmpty(edtwhFirstName.getText())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputFirstName), getString(R.string.registration_alertMessage_inputFirstName));
            fail = true;
        } else if (edtwhFirstName.getText().length() > 50 || !edtwhFirstName.getText().matches("[a-zA-Z0-9]*") || !ViewUtils.isValidName(edtwhFirstName.getText())) {
            showAlert(getString(R.string.editProfile_alertMessage_title_invalidFirstName), getString(R.string.editProfile_alertMessage_title_invalidFirstName));
            fail = true;
        } else if (TextUtils.isEmpty(edtwhLastName.getText())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputLastName), getString(R.string.registration_alertMessage_inputLastName));
            fail = true;
        } else if (edtwhLastName.getText().length() > 50 || !edtwhLastName.getText().matches("[a-zA-Z0-9]*") || !ViewUtils.isValidName(edtwhLastName.getText())) {
            showAlert(getString(R.string.editProfile_alertMessage_title_invalidLastName), getString(R.string.editProfile_alertMessage_title_invalidLastName));
            fail = true;
        } else if (TextUtils.isEmpty(edtwhMobile.getText())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputPhoneNumber), getString(R.string.registration_alertMessage_inputPhoneNumber));
            fail = true;
        } else if (TextUtils.isEmpty(getEmail())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputEmail), getString(R.string.registration_alertMessage_inputEmail));
            fail = true;
        } else if (getEmail().length() > 50 || !ViewUtils.isValidEmail(getEmail())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputValidEmaiName), getString(R.string.registration_alertMessage_title_inputValidEmaiName));
            fail = true;
        } else if (TextUtils.isEmpty(edtwhPassword.getText())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputPassword), getString(R.string.registration_alertMessage_inputPassword));
            fail = true;
        } else if (!ViewUtils.isValidPassword(edtwhPassword.getText())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputValidPasswordName), getString(R.string.registration_alertMessage_title_inputValidPasswordNew));
            fail = true;
        } else if (TextUtils.isEmpty(edtwhConfirmPassword.getText())) {
            showAlert(getString(R.string.registration_alertMessage_title_confrmPassword), getString(R.string.registration_alertMessage_confrmPassword));
            fail = true;
        } else if(!ViewUtils.isValidPassword(edtwhConfirmPassword.getText())){
            showAlert(getString(R.string.registration_alertMessage_title_inputValidConfirmPassword), getString(R.string.registration_alertMessage_title_inputValidPasswordNew));
            fail = true;
        }  else if (!edtwhPassword.getText().equals(edtwhConfirmPassword.getText())) {
            showAlert(getString(R.string.registration_alertMessage_title_inputValidConfirmPassword), getString(R.string.registration_alertMessage_title_inputValidConfirmPassword));
            fail = true;
        } else if (TextUtils.isEmpty(cphTitle.getText()) || cphTitle.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
            showAlert("", getString(R.string.upgraderMember_alertMessage_selectTitle));
            fail = true;
        }

        if (!fail) {

            // This loading indicator stays up until onMessageEvent(RegistrationResponseEvent)
            // hides it.
            showLoading("31");
            // These reg* copies are what the "Not now" path in the registration reply handler
            // later sends back to the server.
            AppState.regFirstName = edtwhFirstName.getText();
            AppState.regLastName = edtwhLastName.getText();
            AppState.regMobilePrefix = customPkPrefix.getText();
            AppState.regMobile = edtwhMobile.getText();
            AppState.regEmail = getEmail();
            AppState.regPassword = edtwhPassword.getText();
            AppState.regMarketingOptOut = swMarketingOptOut.isChecked();

            // Title and district are stored as the pickers' selected keys here. onPause later
            // overwrites regTitle and regDistrict with the displayed text instead.
            String title = cphTitle.getSelectedKey().toString();
            String region = cusRegion.getSelectedKey().toString();
            AppState.regTitle = title;
            AppState.regBirthYear = customPkDateBirth.getYear();
            AppState.regBirthMonth = customPkDateBirth.getMonth();
            AppState.regBirthDay = customPkDateBirth.getDay();
            AppState.regAddress1 = edtwhAddress1.getText();
            AppState.regAddress2 = edtwhAddress2.getText();
            AppState.regAddress3 = edtwhAddress3.getText();
            AppState.regDistrict = region;
            AppState.regFastUpgrade = swFastUpgrade.isChecked();

            // The request values are read again from the views rather than from the AppState
            // copies made just above.
            ApiClient apiClient = ApiClient.getInstance(context);
            String firstName = edtwhFirstName.getText();
            String lastName = edtwhLastName.getText();
            String mobilePrefix = customPkPrefix.getText();
            String mobile = edtwhMobile.getText();
            String email = getEmail();
            String registerPassword = edtwhPassword.getText();
            boolean marketingOptOut = swMarketingOptOut.isChecked();
            String titleKey = cphTitle.getSelectedKey();
            String birthMonth = customPkDateBirth.getMonth();
            String birthDay = customPkDateBirth.getDay();
            String address1 = "" + edtwhAddress1.getText();
            String address2 = edtwhAddress2.getText();
            String address3 = edtwhAddress3.getText();
            String districtKey = cusRegion.getSelectedKey();
            String invCode = this.inviteCode;

            // Name, mobile, email, password and the two flags are always present. Title, address
            // lines and district are added only when not equal to the empty string, and birth
            // month and day only when non-null. The birth year is never sent here. For example, an
            // empty second address line leaves no "address2" key in the map.
            HashMap<String, String> params = new HashMap<>();
            params.put("firstname", firstName);
            params.put("lastname", lastName);
            params.put("mobilePrefix", mobilePrefix);
            params.put("mobile", mobile);
            params.put("email", email);
            params.put("password", registerPassword);
            // The opt-out switch is sent as the literal string "true" or "false", not as a
            // boolean.
            if (marketingOptOut) {
                params.put("marketingOptOut", "true");
            } else {
                params.put("marketingOptOut", "false");
            }
            // Every request from this form asks for the member upgrade, whatever the fast-upgrade
            // switch shows; the switch only reaches AppState.regFastUpgrade.
            params.put("memberUpgrade", "true");
            if (!"".equals(titleKey)) {
                params.put("title", titleKey);
            }
            if (birthMonth != null) {
                params.put("monthOfBirth", birthMonth);
            }
            if (birthDay != null) {
                params.put("dayOfBirth", birthDay);
            }
            if (!"".equals(address1)) {
                params.put("address1", address1);
            }
            if (!"".equals(address2)) {
                params.put("address2", address2);
            }
            if (!"".equals(address3)) {
                params.put("address3", address3);
            }
            if (!"".equals(districtKey)) {
                params.put("district", districtKey);
            }
            // The invite code comes from the field, so it may be one supplied by the link or one
            // the user typed; it is sent under "mgm" only when non-empty.
            if (!TextUtils.isEmpty(invCode)) {
                params.put("mgm", invCode);
            }
            // RegistrationCallback receives the result of this call; the method itself returns
            // without waiting for it.
            apiClient.enqueue(apiClient.service.registration(params), new RegistrationCallback());

            // The trimmed email and the raw password text are kept as pending login credentials
            // after the request is queued.
            AppState.pendingLoginId = getEmail();
            AppState.pendingLoginPassword = edtwhPassword.getText();


        }

    }

    /**
     * The confirm tick appears only when the confirm text is non-empty, passes isValidPassword on
     * its own and equals the password. It runs when the confirm field loses focus and after a
     * saved confirm password is restored.
     */
    public void updateConfirmPasswordIcon() {
        if (!TextUtils.isEmpty(confirmPassword) && ViewUtils.isValidPassword(confirmPassword) && confirmPassword.equals(password)) {
            ivConfirmPasswordCorrect.setVisibility(View.VISIBLE);
        } else {
            ivConfirmPasswordCorrect.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The password tick needs a non-empty, valid password. The confirm tick here needs only a
     * non-empty password equal to the confirm text, with no validity check. For example, typing
     * the too-short "abc" in both fields hides the password tick but shows the confirm tick until
     * the confirm field loses focus and updateConfirmPasswordIcon hides it again.
     */
    public void updatePasswordIcons() {
        if (!TextUtils.isEmpty(password) && ViewUtils.isValidPassword(password)) {
            ivPasswordCorrect.setVisibility(View.VISIBLE);
        } else {
            ivPasswordCorrect.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(password) && password.equals(confirmPassword)) {
            ivConfirmPasswordCorrect.setVisibility(View.VISIBLE);
        } else {
            ivConfirmPasswordCorrect.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Any call made while a dialog is already showing returns at once. For example, an invite-code
     * error reply that arrives while the logged-in dialog type 1 is open shows nothing. The
     * dismiss listener is attached right after show and resets the field, so the next call can
     * open a new dialog.
     */
    public final void showInviteDialog(int type) {
        if (inviteDialog != null) {
            return;
        }
        InviteCodeDialog dialog = InviteCodeDialog.newInstance(type);
        dialog.show(getChildFragmentManager(), null);
        dialog.onDismissListener = (dialogType) -> {
            inviteDialog = null;
        };
        inviteDialog = dialog;
    }

    /**
     * With no invite code the form is validated and submitted straight away. With a code, only the
     * server check runs here, and registration continues in onMessageEvent(CheckInviteCodeEvent)
     * when that check succeeds.
     */
    @OnClick(R.id.gbtnRegister)
    public void checkInviteIfNeed() {
        if (TextUtils.isEmpty(this.inviteCode)) {
            validateAndRegister();
        } else {
            ApiClient.getInstance(this.getContext()).checkInviteCode(this.inviteCode);
        }
    }

    /**
     * A tap too soon after the last does nothing. When the prefix screen finishes loading,
     * onResume runs again so the fields are refilled from AppState.
     */
    @OnClick(R.id.rlProfixTop)
    public void gotoProfix() {
        if (!ClickGuard.isFastDoubleClick()) {
            RegistrationPrefixFragment f = new RegistrationPrefixFragment();
            // The prefix screen gets the previously saved prefix under this key so it can start
            // from the user's last choice.
            f.prefixMap.put("regWithoutCardSaved_Prefix", AppState.savedMobilePrefix);
            f.loader = new PrefixCallback() {
                @Override
                public void onComplete() {
                    onResume();
                }
            };
            addFragment(f);
        }
    }

    /**
     * Puts back a pending error dialog once the view exists and installs a back listener for the
     * top bar.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog is posted 100 ms later on a Handler and not shown at once. getView is checked
        // before posting and read again when the Runnable runs.
        if (ErrorDialogHelper.shouldShow()) {
            if (getView() != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ErrorDialogHelper.show(getView());
                    }
                }, 100);
            }
        }

        // This listener calls goBack directly. onResume later installs a replacement that goes
        // through onBackPressed, so the region overlay is closed first.
        topBar.setLeftOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, arg0);
                // try/finally makes ClickTracker.exit run even if goBack throws.
                try {
                    goBack();
                } finally {
                    ClickTracker.exit(clicked);
                }
            }
        });

    }

    /**
     * When the region list overlay is open, one back press only hides it, and a second press
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {

        if (rlRegion.getVisibility() == View.VISIBLE) {
            rlRegion.setVisibility(View.GONE);
        } else {
            goBack();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator opened here is closed by whichever list reply completes the pair,
        // or just below when both lists are already held.
        showLoading("58");

        // Each list is requested only when AppState lacks it, so a later visit reuses lists
        // already loaded by an earlier one.
        if (AppState.regionDistricts == null)
            ApiClient.getInstance(context).requestRegionDistricts();
        if (AppState.countryCodeEvent == null)
            ApiClient.getInstance(context).enqueue(ApiClient.getInstance(context).service.getCountryCode(), new CountryCodeCallback());
        // with both lists already held no reply comes to hide the loading
        if (AppState.regionDistricts != null && AppState.countryCodeEvent != null)
            hideLoading("58");

        Bundle b = this.getArguments();
        String invCode = b != null ? b.getString("invite_code") : null;

        // inviteCode and fromInviteLink are both set before the delayed check is posted, so the
        // reply handler can see that the check came from the link. onCreateView, which runs after
        // onCreate, then shows this code in the invite field.
        if (!TextUtils.isEmpty(invCode)) {
            // Delay a while to trigger API
            inviteCode = invCode;
            fromInviteLink = true;
            ViewUtils.postDelayed(() -> {
                ApiClient.getInstance(this.getContext()).checkInviteCode(invCode);
            }, 100);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through the activity's inflater and bound with ButterKnife before
        // any @BindView field is touched.
        LayoutInflater localInflater = getActivity().getLayoutInflater();

        View view = localInflater.inflate(R.layout.fragment_registration_without_member_card, container, false);
        ButterKnife.bind(this, view);
        context = getContext();


        etInviteCode.setText(this.inviteCode);
        // The member-get-member layout is always hidden when the view is created.
        llMgm.setVisibility(View.GONE);

        return view;
    }

    /**
     * Clears the saved drafts so the next registration starts with an empty form. The reg* copies
     * used for the request, such as regFirstName and regPassword, are not touched here.
     */
    @Override
    public void onDestroy() {
        AppState.savedFirstName = "";
        AppState.savedLastName = "";
        AppState.savedMobilePrefix = "";
        AppState.savedMobile = "";
        AppState.savedEmail = "";
        AppState.savedPassword = "";
        AppState.savedConfirmPassword = "";
        AppState.regTitle = "";
        AppState.regBirthYear = "";
        AppState.regBirthMonth = "";
        AppState.regBirthDay = "";
        AppState.regAddress1 = "";
        AppState.regAddress2 = "";
        AppState.regAddress3 = "";
        AppState.regDistrict = "";

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionDistrictsListResponseEvent event) {
        // The assignment inside the condition stores the district list even when the country code
        // list has not arrived yet; loading is hidden only once both are present.
        if ((AppState.regionDistricts = event.getResponse()) != null && AppState.countryCodeEvent != null) {
            hideLoading("58");
        }
    }

    /**
     * Only non-empty values are copied, so clearing a field before leaving keeps the older saved
     * value. For example, if the user empties the last name and opens the prefix screen, the
     * previous last name comes back on resume. Title and district are saved as displayed text,
     * unlike the keys stored in validateAndRegister.
     */
    @Override
    public void onPause() {

        if (!TextUtils.isEmpty(edtwhFirstName.getText()))                                                                   // AppState.savedFirstName = 名字
            AppState.savedFirstName = edtwhFirstName.getText();
        if (!TextUtils.isEmpty(edtwhLastName.getText()))                                                                   // AppState.savedLastName = 姓氏
            AppState.savedLastName = edtwhLastName.getText();
        if (!TextUtils.isEmpty(customPkPrefix.getText()))                                                                       // AppState.savedMobilePrefix = 手機前綴
            AppState.savedMobilePrefix = customPkPrefix.getText();
        if (!TextUtils.isEmpty(edtwhMobile.getText()))                                                                   // AppState.savedMobile = 手機
            AppState.savedMobile = edtwhMobile.getText();
        if (!TextUtils.isEmpty(getEmail()))                                                                             // AppState.savedEmail = 電郵
            AppState.savedEmail = getEmail();
        if (!TextUtils.isEmpty(password))                                                                                     // AppState.savedPassword = 密碼
            AppState.savedPassword = password;
        if (!TextUtils.isEmpty(confirmPassword))                                                                                     // AppState.savedConfirmPassword = 確認密碼
            AppState.savedConfirmPassword = confirmPassword;

        if (!TextUtils.isEmpty(cphTitle.getText()))
            AppState.regTitle = cphTitle.getText();

        if (!TextUtils.isEmpty(customPkDateBirth.getYear()))
            AppState.regBirthYear = customPkDateBirth.getYear();
        if (!TextUtils.isEmpty(customPkDateBirth.getMonth()))
            AppState.regBirthMonth = customPkDateBirth.getMonth();
        if (!TextUtils.isEmpty(customPkDateBirth.getDay()))
            AppState.regBirthDay = customPkDateBirth.getDay();

        if (!TextUtils.isEmpty(edtwhAddress1.getText()))
            AppState.regAddress1 = edtwhAddress1.getText();
        if (!TextUtils.isEmpty(edtwhAddress2.getText()))
            AppState.regAddress2 = edtwhAddress2.getText();
        if (!TextUtils.isEmpty(edtwhAddress3.getText()))
            AppState.regAddress3 = edtwhAddress3.getText();

        if (!TextUtils.isEmpty(cusRegion.getText()))
            AppState.regDistrict = cusRegion.getText();


        super.onPause();

    }


    /**
     * Runs on every resume and also when the prefix screen reports completion. It rebuilds
     * listeners, hints and link spans, then fills the fields again from AppState and finally may
     * open the invite dialog. Each run adds new text watchers to the same views.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Reports this screen to analytics each time the form comes back into view.
        Analytics.trackScreen(getActivity(), "login-register", "join-now/register/without-card/account-details");

        String indexLang = AppState.language;

        topBar.setGreyBackground();
        // Routes the top-bar back button through onBackPressed so it closes the region overlay
        // before leaving.
        topBar.setLeftOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, arg0);
                try {
                    onBackPressed();
                } finally {
                    ClickTracker.exit(clicked);
                }
            }
        });
        // The region list is rebuilt on each resume. Choosing a region writes its display text
        // into cusRegion, and close hides the overlay.
        regionAdapter = new RegionAdapter(context, ErrorDialogHelper.buildRegionList(context, cusRegion));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(regionAdapter);
        regionAdapter.listener = new RegionSelectionListener() {
            @Override
            public void close() {
                rlRegion.setVisibility(View.GONE);
            }

            @Override
            public void onRegionSelected(String region) {
                cusRegion.setText(region);
            }
        };
        // Keeps inviteCode equal to the trimmed text of the invite field, so a typed code replaces
        // one that came from the link.
        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inviteCode = editable.toString().trim();
            }
        });

        cphTitle.setHint(getString(R.string.upgradeMember_placeholder_title) + "*");
        edtwhAddress1.setHint(getString(R.string.upgradeMember_placeholder_addressLine1));
        edtwhAddress2.setHint(getString(R.string.upgradeMember_placeholder_addressLine2));
        edtwhAddress3.setHint(getString(R.string.upgradeMember_placeholder_addressLine3));
        cusRegion.setHint(getString(R.string.upgradeMember_placeholder_district));
        // The region text is reset to the select placeholder on each resume; the restore step near
        // the end replaces it when AppState.regDistrict is non-empty.
        cusRegion.setText(context.getString(R.string.general_placeholderSelect));

        // The birth-date picker is told to show future dates, and the date is not part of
        // validateAndRegister's checks.
        customPkDateBirth.setShowFutureDate(true);

        // The title is taken from the session only once, so later resumes keep whatever the user
        // picked. No session (the usual case here), an empty or an unknown key leaves the title
        // text empty. The "Miss." case compares
        // the key in its display form.
        if (!titleInitialized){

            titleInitialized = true;
            swMarketingOptOut.setChecked(false);

            String titleKey = UserSession.getCurrentProfile() == null || TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle();
            String titleText = "";

            switch (titleKey) {
                case "mr":
                    titleText = "Mr.";
                    break;
                case "dr":
                    titleText = "Dr.";
                    break;
                case "Miss.":
                    titleText = "Miss.";
                    break;
                case "mrs":
                    titleText = "Mrs.";
                    break;
                case "ms":
                    titleText = "Ms.";
                    break;
            }

            cphTitle.setText(titleText);

            // The display values and their matching keys are loaded from resources once.
            // getSelectedKey, used when building the request, depends on these arrays being set.
            String[] arraySpinnerValue = getResources().getStringArray(R.array.title_value);
            String[] arraySpinnerKey = getResources().getStringArray(R.array.title_key);
            cphTitle.setKeyArray(arraySpinnerKey);
            cphTitle.setValueArray(arraySpinnerValue);

        }
        // The picker is set to the day-month-year dialog type and given this fragment as its host
        // each time the form resumes.
        customPkDateBirth.setType("dayMonthYearDialog");
        customPkDateBirth.setContext(this);

        // Tapping the district field only shows the overlay; it is hidden again by the adapter's
        // close callback or by back.
        cusRegion.setOnClickListener(v -> {
            rlRegion.setVisibility(View.VISIBLE);
        });

        edtwhFirstName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_firstName) + "*");
        edtwhLastName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_lastName) + "*");
        txtMobileHint.setText(getString(R.string.profileUpdate_placeholder_phoneNumber) + "*");
        edtwhMobile.setHint_edittext(getString(R.string.profileUpdate_placeholder_phoneNumber));
        edtwhEmail.setHint(getString(R.string.registration_withoutMemberCard_placeholder_email) + "*");
        txtEmailRemindHint.setText(getString(R.string.registration_withoutMemberCard_hint_useEmailLogin));
        edtwhPassword.setHint(getString(R.string.registration_withoutMemberCard_placeholder_password) + "*");
        txtPasswordFormatHint.setText(getString(R.string.registration_alertMessage_title_inputValidPasswordNew));
        edtwhConfirmPassword.setHint(getString(R.string.registration_withoutMemberCard_placeholder_confirmPassword) + "*");
        // The prefix is reset to "+852" on each resume and replaced just below by
        // AppState.savedMobilePrefix when one was saved.
        customPkPrefix.setText("+852");

        // Link with span 服務條款
        String textToSpannable = getString(R.string.registration_withoutMemberCard_hint_tacAndPP);

        // The end index is inclusive, which is why the setSpan call adds one. For example, a key
        // found at index 10 with length 5 gives end 14 and a span over 10 to 15, exclusive, which
        // covers characters 10 to 14.
        int startTextIndexOfLink1 = textToSpannable.indexOf(getString(R.string.register_terms_key));
        int endTextIndexOfLink1 = startTextIndexOfLink1 + getString(R.string.register_terms_key).length() - 1;

        tvTandC.setMovementMethod(LinkMovementMethod.getInstance());
        tvTandC.setText(textToSpannable, TextView.BufferType.SPANNABLE);
        Spannable mySpannable = (Spannable) tvTandC.getText();
        mySpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                fragmentCallback.setConfiguration(Configuration.TERMS_ID);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, startTextIndexOfLink1, endTextIndexOfLink1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ViewUtils.setupUpgradeTerms(this, tvTandC_upgrade);


        //  "及相關的"私隱政策"
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {

                fragmentCallback.setConfiguration(Configuration.PRIVACY_ID);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };


        int startTextIndexOfPrivacy = textToSpannable.indexOf(getString(R.string.registration_withoutMemberCard_label_pp));
        int endTextIndexOfPrivacy = startTextIndexOfPrivacy + getString(R.string.registration_withoutMemberCard_label_pp).length() - 1;

        // The privacy span is applied only when the label is found after the first character and
        // spans more than one character; a label missing from the text (index -1) or found at
        // index 0 gets no link.
        if (startTextIndexOfPrivacy > 0 && endTextIndexOfPrivacy > 0 && endTextIndexOfPrivacy > startTextIndexOfPrivacy) {
            mySpannable.setSpan(privacy, startTextIndexOfPrivacy, endTextIndexOfPrivacy + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // Each keystroke stores the trimmed password and refreshes both tick icons, so the confirm
        // tick follows edits to either field.
        edtwhPassword.getEditTextView().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(final Editable s) {

                password = s.toString().trim();
                updatePasswordIcons();

            }
        });

        edtwhConfirmPassword.getEditTextView().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(final Editable s) {

                confirmPassword = s.toString().trim();
                updatePasswordIcons();

            }
        });

        // Gaining focus shows the password format hint and losing it refreshes the icons; nothing
        // in this file hides the hint again.
        edtwhPassword.getEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (!hasFocus) {
                    updatePasswordIcons();
                } else {
                    txtPasswordFormatHint.setVisibility(View.VISIBLE);
                }
            }

        });
        // Leaving the confirm field uses the stricter check that also requires a valid password.
        edtwhConfirmPassword.getEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (!hasFocus) {
                    updateConfirmPasswordIcon();
                }
            }

        });

        // Mobile numbers are limited to 8 characters until the prefix watcher below changes the
        // limit.
        edtwhMobile.setMaxLength(8);

        // Only the exact text "+852" ends with an 8-character limit. Any other prefix, empty text
        // included, ends at 13 because the empty-text check is followed by the if/else, whose else
        // branch runs last. After each change the current number is written back into the field.
        customPkPrefix.getTextView().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.toString().length() == 0) {
                        edtwhMobile.setMaxLength(8);
                        edtwhMobile.setIsNumber(false);
                        edtwhMobile.setText(edtwhMobile.getText());
                    }
                    if (s.toString().equals("+852")) {
                        edtwhMobile.setMaxLength(8);
                        edtwhMobile.setIsNumber(false);
                        edtwhMobile.setText(edtwhMobile.getText());
                    } else {
                        edtwhMobile.setMaxLength(13);
                        edtwhMobile.setIsNumber(false);
                        edtwhMobile.setText(edtwhMobile.getText());
                    }
                } catch (NoSuchMethodError ignored) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(final Editable s) {

            }
        });

        // Fields are restored only from non-empty saved values, mirroring the non-empty rule
        // onPause uses when saving them.
        if (!TextUtils.isEmpty(AppState.savedFirstName))                                                                                // AppState.savedFirstName = 名字
            edtwhFirstName.setText(AppState.savedFirstName);
        if (!TextUtils.isEmpty(AppState.savedLastName))                                                                                // AppState.savedLastName = 姓氏
            edtwhLastName.setText(AppState.savedLastName);
        if (!TextUtils.isEmpty(AppState.savedMobilePrefix))                                                                                    // AppState.savedMobilePrefix = 手機前綴
            customPkPrefix.setText(AppState.savedMobilePrefix);
        if (!TextUtils.isEmpty(AppState.savedMobile))                                                                                    // AppState.savedMobile = 手機
            edtwhMobile.setText(AppState.savedMobile);
        if (!TextUtils.isEmpty(AppState.savedEmail))                                                                                    // AppState.savedEmail = 電郵
            edtwhEmail.setText(AppState.savedEmail);
        // The tick icons are refreshed right after a saved password is restored.
        if (!TextUtils.isEmpty(AppState.savedPassword)) {                                                                                  // AppState.savedPassword = 密碼
            edtwhPassword.setText(AppState.savedPassword);
            updatePasswordIcons();
        }
        if (!TextUtils.isEmpty(AppState.savedConfirmPassword)) {                                                                                  // AppState.savedConfirmPassword = 確認密碼
            edtwhConfirmPassword.setText(AppState.savedConfirmPassword);
            updateConfirmPasswordIcon();
        }

        if (!TextUtils.isEmpty(AppState.regTitle))
            cphTitle.setText(AppState.regTitle);

        // The date is restored only when day, month and year are all present, as day/month/year.
        // For example "5", "3" and "1990" show as "5/3/1990".
        if (!TextUtils.isEmpty(AppState.regBirthYear) && !TextUtils.isEmpty(AppState.regBirthMonth) && !TextUtils.isEmpty(AppState.regBirthDay))
            customPkDateBirth.setText(AppState.regBirthDay + "/" + AppState.regBirthMonth + "/" + (AppState.regBirthYear));

        if (!TextUtils.isEmpty(AppState.regAddress1))
            edtwhAddress1.setText(AppState.regAddress1);
        if (!TextUtils.isEmpty(AppState.regAddress2))
            edtwhAddress2.setText(AppState.regAddress2);
        if (!TextUtils.isEmpty(AppState.regAddress3))
            edtwhAddress3.setText(AppState.regAddress3);

        if (!TextUtils.isEmpty(AppState.regDistrict))
            cusRegion.setText(AppState.regDistrict);

        // mgm_link is set only by newInstance, so only a logged-in user who arrived through it is
        // shown invite dialog type 1; showInviteDialog ignores the call if a dialog is already
        // open.
        Bundle b = this.getArguments();
        if (b != null && b.getBoolean("mgm_link", false)) {
            if (UserSession.isLoggedIn) {
                // Show dialog if member does logined
                showInviteDialog(1);
            }
        }

    }

    /**
     * Trims the email text; validation, the request, the pending login ID and the verification
     * contact all go through this method.
     */
    public String getEmail() {
        return edtwhEmail.getText().trim();
    }

    /**
     * The birth date parts are read from AppState before the drafts are cleared, and then handed
     * to the verification fragment along with the title and district keys. invite_code takes the
     * current field value and mgm_reg comes from the launch arguments, so the two can differ. The
     * contact is either prefix plus number or the email, depending on the reply's OTP type.
     */
    public void goToVerification(RegistrationResponseEvent event) {

        String year = AppState.regBirthYear;
        String month = AppState.regBirthMonth;
        String day = AppState.regBirthDay;
        String title = cphTitle.getSelectedKey();

        AppState.savedFirstName = "";
        AppState.savedLastName = "";
        AppState.savedMobilePrefix = "";
        AppState.savedMobile = "";
        AppState.savedEmail = "";
        AppState.regTitle = "";
        AppState.regBirthYear = "";
        AppState.regBirthMonth = "";
        AppState.regBirthDay = "";
        AppState.regAddress1 = "";
        AppState.regAddress2 = "";
        AppState.regAddress3 = "";
        AppState.regDistrict = "";

        boolean mgmReg = hasInviteCode();
        String invCode = this.inviteCode;

        RegistrationVerificationFragment f = new RegistrationVerificationFragment();
        Bundle args = new Bundle();
        args.putString("invite_code", invCode);
        args.putBoolean("mgm_reg", mgmReg);
        f.setArguments(args);

        f.isWithoutCard = true;
        f.flowType = "RegistrationWithoutMemberCard";
        f.channel = event.getResponse().getOtpType();
        f.otpPrefix = event.getResponse().getOtpPrefix();
        f.referralCode = cphTitle.getSelectedKey();
        f.extraInfo = cusRegion.getSelectedKey();
        f.additionalInfo = year;
        f.cardNumber = month;
        f.secondaryId = day;
        f.emailForVerify = title;

        if (event.getResponse().getOtpType().equals("mobile")) {
            // For a mobile OTP the contact is the prefix joined to the number with no separator.
            // For example "+852" and "91234567" give "+85291234567".
            f.registrationContact = customPkPrefix.getText() + edtwhMobile.getText();
            f.contactType = "Mobile";
            f.countryCode = customPkPrefix.getText();
        } else {
            f.registrationContact = getEmail();
            f.contactType = "Email";
        }

        addFragment(f);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CountryCodeEvent event) {

        // The event itself is kept in AppState, so onCreate skips the country code request on
        // later visits.
        AppState.countryCodeEvent = event;

        if (AppState.regionDistricts != null && AppState.countryCodeEvent != null) {
            hideLoading("422");
        }

    }

    /**
     * Hides the registration loading indicator. A success with a prefix other than "+852",
     * compared ignoring case, asks the user to verify now or later, while "+852" goes straight to
     * verification. Failures are sorted by error code into a custom dialog or the generic error
     * display.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegistrationResponseEvent event) {

        hideLoading("42");

        if (event.isSuccess()) {
            if (!customPkPrefix.getText().toString().equalsIgnoreCase("+852")) {

                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = getString(R.string.otp_alertMessage_VerifyPhone);

                String positiveButtonText = getString(R.string.button_verify);
                View.OnClickListener positiveListener = v -> {
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, v);
                    try {
                        goToVerification(event);
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                };
                dialog.topClickListener = positiveListener;
                dialog.topButtonText = positiveButtonText;

                String negativeButtonText = getString(R.string.button_not_now);
                View.OnClickListener negativeListener = v -> {
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, v);
                    try {
                        showLoading("55");
                        // The third argument is the same unique ID that
                        // onMessageEvent(VerifyOTPEvent) accepts, so the reply to this "Not now"
                        // request is handled by this fragment.
                        ApiClient.getInstance(getActivity()).registerNotNow(customPkPrefix.getText() + edtwhMobile.getText(),
                                "registration",
                                "RegistrationWithoutMemberCardFragment",
                                AppState.regFirstName,
                                AppState.regLastName,
                                AppState.regMobilePrefix,
                                AppState.regMobile,
                                AppState.regEmail,
                                AppState.regPassword,
                                AppState.regMarketingOptOut,
                                true,
                                "Y", inviteCode, AppState.regBirthYear, AppState.regBirthMonth, AppState.regBirthDay, cphTitle.getSelectedKey());
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                };
                dialog.bottomClickListener = negativeListener;
                dialog.bottomButtonText = negativeButtonText;
                dialog.show(getFragmentManager(), "");

            } else {
                goToVerification(event);
            }
        } else if (ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500021") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500021") ||
                ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500022") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500022") ||
                ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500023") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500023") ||
                ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500025") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500025") ||
                ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500028") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500028")) {

            // Each of these five codes, whether found in the event's error code or inside the
            // response, gets a dialog with a dismiss button plus a second button chosen below.
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = ErrorDialogHelper.getErrorMessage(event.getErrorCode());
            dialog.buttonMode = 3;
            String negativeButtonText = getString(R.string.button_dismissCap);
            View.OnClickListener negativeListener = v -> {
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, v);
                try {
                    dialog.dismiss();
                } finally {
                    ClickTracker.exit(clicked);
                }
            };
            dialog.bottomClickListener = negativeListener;
            dialog.bottomButtonText = negativeButtonText;

            // For these three codes the second button clears the back stack and opens the login
            // screen.
            if (ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500021") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500021") ||
                    ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500022") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500022") ||
                    ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500028") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500028")) {

                String positiveButtonText = getString(R.string.login_button_login);
                View.OnClickListener positiveListener = v -> {
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, v);
                    try {
                        dialog.dismiss();
                        clearBackStack();
                        addFragment(new LoginFragment());
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                };
                dialog.topClickListener = positiveListener;
                dialog.topButtonText = positiveButtonText;

            } else if (ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500023") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500023") ||
                    ErrorDialogHelper.matchesErrorCode(event.getErrorCode(), "E500025") || ErrorDialogHelper.responseMatchesErrorCode(event.getResponse(), "E500025")) {

                // For these two codes the second button opens the membership connection screen,
                // leaving the back stack as it is.
                String positiveButtonText = getString(R.string.forgotPassword_popUp_proceed);
                View.OnClickListener positiveListener = v -> {
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, v);
                    try {
                        dialog.dismiss();
                        addFragment(new ConnectMembershipFragment());
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                };
                dialog.topClickListener = positiveListener;
                dialog.topButtonText = positiveButtonText;


            }


            dialog.show(getFragmentManager(), "");
        } else {
            // Any other failure goes to the shared error display with the event's code and
            // response.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }

    }

    /**
     * The register button is hidden while the soft keyboard is shown and comes back when the
     * keyboard is hidden.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(KeyboardShownEvent event) {
        gbtnRegister.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(KeyboardHiddenEvent event) {
        gbtnRegister.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(VerifyOTPEvent event) {
        // only the reply to this form's own "Not now" request (the verification page handles its own)
        if (event.getUniqueID() != null && !event.getUniqueID().equalsIgnoreCase("RegistrationWithoutMemberCardFragment")) return;

        hideLoading("50");

        // A success counts only when the result code equals "success" ignoring case. Any other
        // result code, or a missing response, does nothing after loading is hidden.
        if (event.isSuccess()) {
            if (event.getResponse() != null && event.getResponse().getResultCode() != null) {
                if (event.getResponse().getResultCode().equalsIgnoreCase("success")) {
                    // The first flag comes from the launch arguments and the second from the
                    // current invite field, so a code typed by hand gives false then true.
                    RegistrationCompletedFragment f = RegistrationCompletedFragment.newInstance(hasInviteCode(), !TextUtils.isEmpty(this.inviteCode));
                    f.isWithCard = true;
                    addFragment(f);
                }
            }
        } else {
            // The message shown follows this order: the helper's text for the code, then the
            // response message with the code in brackets, then just the bracketed code. For
            // example, code "E1" with no helper text and a response message "Failed" shows
            // "Failed[E1]".
            if (event.getErrorCode() != null) {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                if (!TextUtils.isEmpty(ErrorDialogHelper.getErrorMessage(event.getErrorCode()))) {
                    dialog.desc = ErrorDialogHelper.getErrorMessage(event.getErrorCode());
                } else {
                    if (event.getResponse() != null) {
                        if (event.getResponse().getMessage() != null)
                            dialog.desc = event.getResponse().getMessage() + "[" + event.getErrorCode() + "]";
                        else
                            dialog.desc = event.getResponse().message + "[" + event.getErrorCode() + "]";
                    } else {
                        dialog.desc = "[" + event.getErrorCode() + "]";
                    }
                }
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getFragmentManager(), "");
            } else {
                // Without an error code the response's own message is shown as it is.
                GlobalDialogFragment dialog = new GlobalDialogFragment();

                dialog.desc = event.getResponse().getMessage();
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getFragmentManager(), "");

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CheckInviteCodeEvent event) {
        // The check triggered from an invite link only validates the code, it does not register
        boolean wasFromInviteLink = fromInviteLink;
        // The flag is reset by the first reply, so any later check, such as one started by the
        // register button, continues on to registration.
        if (fromInviteLink) {
            fromInviteLink = false;
        }
        // A success needs the event to succeed and a response whose result code is exactly
        // "success", with case counting here, unlike the OTP handler.
        boolean bs = event.isSuccess() && event.getResponse() != null && "success".equals(event.getResponse().getResultCode());
        if (!bs) {
            String errCode = event.getResponse() != null && event.getResponse().getErrorCode() != null ? event.getResponse().getErrorCode() : "";
            // Each of the three known codes opens the matching invite dialog type. Any other
            // failure shows nothing, and in either case registration does not continue.
            switch (errCode) {
                case "E300201":
                    showInviteDialog(2);
                    break;
                case "E300202":
                    showInviteDialog(3);
                    break;
                case "E300203":
                    showInviteDialog(4);
                    break;
            }
        } else if (!wasFromInviteLink) {
            // Registration continues only when the check came from the register button and passed.
            validateAndRegister();
        }
    }
}
