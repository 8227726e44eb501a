/*
 * Collects a new mobile number (prefix plus digits) or an email, depending on emailMode, and
 * starts its verification. submit() checks the input and fires a network call. The answers come
 * back as EventBus events to the onMessageEvent handlers, which open the reset-password or
 * verification screen or show an error dialog. A RequestOTPEvent is acted on only when its unique
 * ID matches the class simple name passed with requestOTP. The displayed prefix is read from
 * static AppState fields shared with the prefix picker, which calls onResume again when it
 * finishes. Going back clears those fields and logs out unless AppState.keepSessionOnBack is set.
 */
package com.zenronix.wine.Fragment.Login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.EmailValidationConnectCardEvent;
import com.zenronix.wine.Rest.Event.LogoutResponseEvent;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeHeader;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;

import common.app.core.events.types.PrefixCallback;
import common.app.core.events.types.ConnectCardResetEvent;
import common.app.core.events.types.LogoutCompleteEvent;
import app.wine.core.fragment.BaseFragment;
import common.app.core.rest.callback.EmailValidationCallback;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileUpdateFragment extends BaseFragment implements CustomOnBackPressedListener {
    @BindView(R.id.customPkPrefix)
    public CustomPicker customPkPrefix;
    @BindView(R.id.edtwhMobile)
    public EditTextWithDefaultTextSizeHeader edtwhMobile;
    public Context context;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.edtwhEmail)
    public EditTextWithHeader edtwhEmail;
    /**
     * When true, submit sends the email to the connect-card validation endpoint instead of
     * requesting an OTP. connectMemberData must then be set, because both success paths read it.
     */
    public boolean connectMemberCard = false;
    /**
     * Credentials carried to the reset-password screen; its secondaryId is overwritten with the
     * entered email before that screen opens.
     */
    public ConnectMembershipResetPasswordFragment.ResetCredentials connectMemberData;
    /**
     * Picks the email block over the mobile block in three places: visibility in onResume, the
     * empty check in submit, and the OTP target.
     */
    public boolean emailMode = false;
    /**
     * When set, the verification screen is opened with isProfileUpdate turned on.
     */
    public boolean prefixFlow;
    /**
     * qrFlow wins over sharePointFlow when the verification flow tag is chosen. It also makes the
     * top bar's right action load the point balance instead of going back.
     */
    public boolean qrFlow;
    public boolean sharePointFlow;

    @BindView(R.id.llMobile)
    public LinearLayout llMobile;

    @BindView(R.id.llEmail)
    public LinearLayout llEmail;

    @BindView(R.id.rlProfix)
    public RelativeLayout rlProfix;

    @BindView(R.id.rlProfixTop)
    public RelativeLayout rlProfixTop;

    /**
     * Opens the prefix list seeded with the saved update prefix. A tap too soon after the last
     * does nothing.
     */
    @OnClick(R.id.rlProfix)
    public void gotoProfix() {
        if (!ClickGuard.isFastDoubleClick()) {

            RegistrationPrefixFragment regFragment = new RegistrationPrefixFragment();
            // The picker is seeded with the saved update prefix under this key; the top-row picker
            // in onViewClicked uses another key and another AppState field.
            regFragment.prefixMap.put("regUpdateSaved_Prefix", AppState.savedUpdatePrefix);
            // On completion onResume runs again, which re-reads the prefix from the profile and
            // AppState and redraws the picker text.
            regFragment.loader = new PrefixCallback() {
                @Override
                public void onComplete() {
                    onResume();
                }
            };
            addFragment(regFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears all the prefix state shared through AppState, so the next onResume falls back to
        // the profile's own prefix.
        AppState.savedUpdatePrefix = "";

        if (AppState.savedPrefixEntry != null) {
            AppState.savedPrefixEntry = null;
        }

        AppState.updateProfilePrefix = "";

        // Unless the session should survive, going back logs out. The result arrives as
        // LogoutResponseEvent, whose handler hides this loader and leaves the screen.
        if (!AppState.keepSessionOnBack) {
            showLoading("44");
            ApiClient.getInstance(context).logout();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_profile_update, container, false);
        ButterKnife.bind(this, view);

        // Kept for later use by colours, dimensions and error dialogs, which all read this field.
        context = getContext();
        customPkPrefix.setImageAndColor();
        customPkPrefix.setEnable(false);
        AppState.profileUpdateShown = true;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EmailValidationConnectCardEvent emailcl) {

        // Loading is hidden first so both branches start without the spinner; the success branch
        // without a member card shows it again for the OTP request.
        hideLoading("33");
        if (emailcl.isSuccess()) {
            // With a member card, a valid email goes straight to the reset-password screen as the
            // secondary ID, with no OTP step.
            if (connectMemberCard) {
                hideLoading("isConnectMemberCard");

                connectMemberData.secondaryId = edtwhEmail.getText().toString();
                ConnectMembershipResetPasswordFragment resetPasswordFragment = new ConnectMembershipResetPasswordFragment(connectMemberData.primaryId);
                resetPasswordFragment.isWithCard = true;
                resetPasswordFragment.resetCredentials = connectMemberData;
                resetPasswordFragment.hasSecondaryId = true;
                addFragment(resetPasswordFragment);
            } else {
                showLoading("33");
                // The class simple name is the unique ID that the RequestOTPEvent handler checks
                // before acting on the reply.
                ApiClient.getInstance(getActivity()).requestOTP(edtwhEmail.getText().toString(), "emailVerification", ProfileUpdateFragment.class.getSimpleName());

            }

        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, emailcl.getErrorCode(), emailcl.getResponse(), null);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getActivity(), "login-register", "log-in/update-profile");

        // The asterisk marks the field as required; the watcher below clears the hint once any
        // text is entered.
        edtwhMobile.setHint(getString(R.string.profileUpdate_placeholder_mobileNumber) + "*");
        customPkPrefix.setTextColor(context.getColor(R.color.gold));

        edtwhMobile.getEditTextView().addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                edtwhMobile.setHint("");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Only one of the email and mobile blocks is shown. In mobile mode the number is prefilled
        // from the profile only when every link of the chain is present and the number is
        // non-empty.
        if (emailMode) {
            llEmail.setVisibility(View.VISIBLE);
            llMobile.setVisibility(View.GONE);
        } else {
            llEmail.setVisibility(View.GONE);
            llMobile.setVisibility(View.VISIBLE);

            if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null && !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone()))
                edtwhMobile.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone());
        }

        topBar.setLeftOnClick(new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.ClickType interaction = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(interaction, v);
                try {
                    onBackPressed();
                } finally {
                    ClickTracker.exit(interaction);
                }
            }
        });

        customPkPrefix.setTextSize(context.getResources().getDimension(R.dimen.text_size_xxlarge));

        // The profile's mobile prefix is set first, then updateProfilePrefix and then
        // savedUpdatePrefix override it, each only when non-empty. Example: profile +65,
        // updateProfilePrefix empty and savedUpdatePrefix +60 shows +60.
        if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
            customPkPrefix.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix());
        }

        if (!TextUtils.isEmpty(AppState.updateProfilePrefix)) {
            customPkPrefix.setText(AppState.updateProfilePrefix);
        }

        if (!TextUtils.isEmpty(AppState.savedUpdatePrefix)) {
            customPkPrefix.setText(AppState.savedUpdatePrefix);
        }

        // In the QR flow the right action requests the point balance behind a loader instead of
        // going back. The right text is set hidden a few lines below.
        topBar.setRightTextOnClick(new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.ClickType interaction = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(interaction, v);
                try {
                    if (qrFlow) {
                        showLoading("pointBalance Call");
                        ApiClient.getInstance(getContext()).loadPointBalance(true);
                    } else {
                        onBackPressed();
                    }
                } finally {
                    ClickTracker.exit(interaction);
                }
            }
        });

        topBar.setLeftVisible(true);
        topBar.setRightTextVisible(false);
        // Each resume makes the dialog helper's loading state match AppState.loadingVisible.
        if (AppState.loadingVisible)
            ErrorDialogHelper.setLoading(true);
        else
            ErrorDialogHelper.setLoading(false);
    }

    /**
     * Opens the prefix list for the top row, seeded with AppState.updateProfilePrefix under its
     * own key. It uses the same double-tap guard and onResume refresh as gotoProfix.
     */
    @OnClick(R.id.rlProfixTop)
    public void onViewClicked() {
        if (!ClickGuard.isFastDoubleClick()) {

            RegistrationPrefixFragment regFragment = new RegistrationPrefixFragment();
            regFragment.prefixMap.put("updateProfixPrifix", AppState.updateProfilePrefix);
            regFragment.loader = new PrefixCallback() {
                @Override
                public void onComplete() {
                    onResume();
                }
            };
            addFragment(regFragment);
        }
    }

    @OnClick(R.id.gbtnSubmit)
    public void submit() {
        hideKeyboard();
        // Each mode checks only its own fields: email mode needs a non-empty email, and mobile
        // mode needs both the number and the prefix. A failed check shows an OK dialog and sends
        // nothing.
        if (emailMode) {
            if (TextUtils.isEmpty(edtwhEmail.getText().toString())) {

                GlobalDialogFragment alertDialog = new GlobalDialogFragment();
                alertDialog.desc = (getString(R.string.profileUpdate_alertMessage_emailEmpty));
                alertDialog.topButtonText = (getString(R.string.button_ok_cap));
                alertDialog.show(getFragmentManager(), "");

                return;
            }
        } else {
            if (TextUtils.isEmpty(edtwhMobile.getText().toString()) || TextUtils.isEmpty(customPkPrefix.getText().toString())) {

                GlobalDialogFragment alertDialog = new GlobalDialogFragment();
                alertDialog.desc = (getString(R.string.profileUpdate_alertMessage_mobileEmpty));
                alertDialog.topButtonText = (getString(R.string.button_ok_cap));
                alertDialog.show(getFragmentManager(), "");

                return;
            }
        }

        // connectMemberCard is checked before emailMode, so with a card the email field is sent
        // for validation in either mode. Its reply arrives as EmailValidationConnectCardEvent.
        if (connectMemberCard) {
            showLoading("33");
            ApiClient apiClient = ApiClient.getInstance(getActivity());
            String email = edtwhEmail.getText().toString();
            apiClient.enqueue(apiClient.service.emailValidationConnectCard(email), new EmailValidationCallback());
        } else if (emailMode) {
            showLoading("33");
            ApiClient.getInstance(getActivity()).requestOTP(edtwhEmail.getText().toString(), "emailVerification", ProfileUpdateFragment.class.getSimpleName());
        } else {
            showLoading("33");
            // Prefix and digits are joined with no separator, e.g. +65 and 91234567 give
            // +6591234567.
            ApiClient.getInstance(getActivity()).requestOTP(customPkPrefix.getText().toString() + edtwhMobile.getText(), "mobileVerification", ProfileUpdateFragment.class.getSimpleName());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestOTPEvent rotpe) {
        // The loader is hidden before the ID check, so a reply meant for another screen also hides
        // it.
        hideLoading("43");
        if (!rotpe.getUniqueID().equalsIgnoreCase(ProfileUpdateFragment.class.getSimpleName())) {
            return;
        }
        if (rotpe.isSuccess()) {

            // A success without an otpPrefix does nothing: no dialog and no navigation.
            if (rotpe.getResponse() != null && !TextUtils.isEmpty(rotpe.getResponse().getOtpPrefix())) {
                AppState.savedUpdatePrefix = "";
                if (connectMemberCard) {
                    connectMemberData.secondaryId = edtwhEmail.getText().toString();
                    ConnectMembershipResetPasswordFragment resetPasswordFragment = new ConnectMembershipResetPasswordFragment(connectMemberData.primaryId);
                    resetPasswordFragment.isWithCard = true;
                    resetPasswordFragment.resetCredentials = connectMemberData;
                    resetPasswordFragment.hasSecondaryId = true;
                    addFragment(resetPasswordFragment);
                } else {
                    // With neither qrFlow nor sharePointFlow set, the tag is ProfileUpdate.
                    String flow = "";
                    if (qrFlow) {
                        flow = "QRsubmitMobile";
                    } else {
                        if (sharePointFlow) {
                            flow = "SharePointSubmitMobile";
                        } else {
                            flow = "ProfileUpdate";
                        }
                    }
                    // The verification screen gets the email in email mode, else the joined prefix
                    // and number, plus the otpPrefix returned by the server.
                    RegistrationVerificationFragment regFrag = new RegistrationVerificationFragment(emailMode ? "Email" : "Mobile", flow, emailMode ? edtwhEmail.getText().toString() : customPkPrefix.getText() + edtwhMobile.getText(), rotpe.getResponse().getOtpPrefix());
                    if (prefixFlow) {
                        regFrag.isProfileUpdate = true;
                    }
                    // The country code comes from the picker even in email mode.
                    regFrag.countryCode = customPkPrefix.getText();

                    addFragment(regFrag);
                }
            }

        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, rotpe.getErrorCode(), rotpe.getResponse(), null);

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LogoutResponseEvent logoutResponseEvent) {
        // The saved prefix is cleared whatever the logout outcome.
        AppState.savedUpdatePrefix = "";
        hideLoading("logout");
        if (logoutResponseEvent.isSuccess()) {
            // On success the session and AppState are cleared and other listeners are told through
            // LogoutCompleteEvent. The two flags are set after reset, so they end up true whatever
            // reset does. The back stack is then emptied before the activity handles back.
            UserSession.clear();
            MyApplication.getInstance().eventBus.post(new LogoutCompleteEvent());

            AppState.reset();

            AppState.loggedOut = true;
            AppState.reloadRequired = true;

            clearBackStack();
            getActivity().onBackPressed();
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, logoutResponseEvent.getErrorCode(), logoutResponseEvent.getResponse(), null);
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ConnectCardResetEvent resetEvent) {
        // A connect-card reset only turns off the dialog helper's loading state.
        ErrorDialogHelper.setLoading(false);
    }
}
