/*
 * Shows a one-time-code entry screen that serves several flows chosen by flowType, such as
 * registration, profile update, membership connection and password reset. The creating code passes
 * contact details through the constructor and public fields, and onResume fills in the masked
 * contact, the titles and the listeners. submit sends the code through ApiClient, and the result
 * comes back on the event bus as a VerifyOTPEvent, which is dropped when it carries another
 * screen's id. Success opens the next fragment or requests the account, and the resulting
 * MyAccountResponseEvent finishes the flow. Resending is gated by a 30-second countdown run on
 * handler, and a successful RequestOTPEvent restarts it.
 */
package com.zenronix.wine.Fragment.Login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Event.Ui.HideTitleEvent;
import com.zenronix.wine.Event.Ui.ShowTitleEvent;
import app.wine.core.fragment.BaseFragment;
import com.zenronix.wine.Fragment.QRCard.QRFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Callback.VerifyOTPCallback;
import com.zenronix.wine.Rest.Event.LoginResponseUpdateEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.Rest.Event.VerifyOTPEvent;
import com.zenronix.wine.Rest.Model.Response.VerifyOTPResponse;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ErrorDialogHelper;
import com.zenronix.wine.Utils.MyApplication;
import app.wine.core.util.ViewUtils;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import stubs.monitoring.ClickTracker;

/**
 * Verification and resend requests tag their replies with the id RegistrationVerificationFragment,
 * and the handlers below use that id to skip replies meant for other screens; the account request
 * is untagged and is guarded by verifyOtpEvent instead.
 */
public class RegistrationVerificationFragment extends BaseFragment {
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.edtwhVerificationCode)
    public EditTextWithHeader edtwhVerificationCode;
    @BindView(R.id.tvSentNo)
    public TextView tvSentNo;
    @BindView(R.id.tvSendAgain)
    public TextView tvSendAgain;
    @BindView(R.id.tvSendAgainTitle)
    public TextView tvSendAgainTitle;
    @BindView(R.id.gbtnSubmit)
    public GeneralButton gbtnSubmit;
    @BindView(R.id.tvNotnow)
    public TextView tvNotnow;
    @BindView(R.id.tvSendAgainBack)
    public TextView tvSendAgainBack;
    @BindView(R.id.tvNotnowBack)
    public TextView tvNotnowBack;

    @BindView(R.id.tvCountDown)
    public TextView tvCountDown;
    @BindView(R.id.tvCountDownBack)
    public TextView tvCountDownBack;

    @BindView(R.id.llSendAgain)
    public LinearLayout llSendAgain;
    @BindView(R.id.llSendAgainBack)
    public LinearLayout llSendAgainBack;

    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * When non-empty, this decides submit's path ahead of flowType, with only isWithoutCard
     * checked earlier: "mobile" verifies contact by SMS with countryCode, and any other value
     * verifies registrationContact as an email.
     */
    public String channel;
    public String contact;
    public String contactType;
    public String otpPrefix;
    public Context context;
    /**
     * Set in onCreateView when the registration contact lacks "+852"; the keyboard listener swaps
     * the Not Now labels only while this is true.
     */
    public boolean showNotNow = false;
    /**
     * Set by notnow and handed to RegistrationCompletedFragment as isWithCard once the
     * registration verification succeeds.
     */
    public boolean notNowClicked = false;
    /**
     * Once the server's own message has been shown for an unmapped error, later errors fall back
     * to the generic or message-field text; resendCode clears it.
     */
    public boolean errorShown = false;
    public String inviteCode;
    /**
     * True from startCountdown until the last tick; while it is true, resendCode sends nothing.
     */
    public boolean countdownActive;
    public boolean isWithCard;
    public boolean isWithoutCard;
    public boolean isProfileUpdate;
    /**
     * Seconds left before Send Again works again. It sits at 30 while idle, drops by one on each
     * of startCountdown's one-second ticks, and is reset to 30 when it reaches 0; resendCode
     * requires exactly 30.
     */
    public int countdownSeconds = 30;
    /**
     * Lowered by one each time resendCode gets past its countdown checks, whether or not any
     * request matches the flow.
     */
    public int resendAttempts = 4;
    public String flowType = "";
    /**
     * When true, onResume shows the contact unmasked and picks the title by whether the contact
     * contains "@".
     */
    public boolean showSentNo = false;
    public String email = "";
    /**
     * Replaced from a successful resend reply when that reply has a non-empty id, and sent with
     * the ConnectMemberShip verification; empty until then.
     */
    public String otpId = "";
    /**
     * Card number that ConnectMemberShip both verifies and resends to.
     */
    public String connectCardNumber = "";
    /**
     * Contact for the registration flows. An empty value hides Not Now in onCreateView, and for
     * RegistrationWithoutMemberCard onResume copies it into contact for display.
     */
    public String registrationContact = "";
    /**
     * Registered in onResume and unregistered in onPause, so repeated resumes do not stack
     * keyboard listeners; null when registration threw.
     */
    public Unregistrar keyboardListener;

    /**
     * Built with the looper of the thread that constructs the fragment, so countdown ticks run on
     * that thread; onDestroy clears its queue.
     */
    public final Handler handler = new Handler();
    /**
     * Kept from a successful verification. The account-response handler does nothing while this is
     * null, so account replies that arrive before verification are ignored.
     */
    public VerifyOTPEvent verifyOtpEvent = null;

    // The registration form's title key, birth year, month and day, district and title (as the
    // form passed them in), sent again with the registration's verification.
    public String emailForVerify = "";
    public String additionalInfo;
    /**
     * An empty string is sent as null for both this and secondaryId in the registration
     * verification calls, while registerNotNow gets both values as they are.
     */
    public String cardNumber;
    public String secondaryId;
    public String extraInfo = "";
    public String referralCode;
    /**
     * Passed with each mobile verification in submit.
     */
    public String countryCode = "";

    /**
     * Android uses this no-argument constructor when it re-creates the fragment. Values passed to
     * the other constructor are held in fields and kept in the saved instance state.
     */
    public RegistrationVerificationFragment() {
    }

    /**
     * These four values are the ones onSaveInstanceState writes and onCreate reads back when the
     * fragment is re-created.
     */
    public RegistrationVerificationFragment(String contactType, String flowType, String contact, String otpPrefix) {
        this.contactType = contactType;
        this.flowType = flowType;
        this.contact = contact;
        this.otpPrefix = otpPrefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment is being re-created; each getString falls back to the
        // current field when its key is absent.
        if (savedInstanceState != null) {
            contactType = savedInstanceState.getString("contact_type", contactType);
            flowType = savedInstanceState.getString("flow_type", flowType);
            contact = savedInstanceState.getString("contact", contact);
            otpPrefix = savedInstanceState.getString("otp_prefix", otpPrefix);
        }
        // The invite code sets the completion screen's invite flag and is sent with the
        // registration verification and with Not Now.
        Bundle bundle = getArguments();
        if (bundle != null) {
            inviteCode = bundle.getString("invite_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_registration_verification, container, false);
        // Binding has to happen before any view field below is touched, since each one is null
        // until then.
        ButterKnife.bind(this, view);
        context = this.getContext();

        // The countdown labels stay hidden until a resend succeeds, when the RequestOTPEvent
        // handler shows them.
        tvCountDown.setVisibility(View.GONE);
        tvCountDownBack.setVisibility(View.GONE);

        // The countdown starts as soon as the view exists, so Send Again stays unavailable for the
        // first 30 seconds; resetting to 30 first makes each new view start a full count.
        countdownSeconds = 30;
        startCountdown();

        // Not Now appears only for a non-empty registration contact with no "+852" anywhere in it.
        // For example, "+8613800000000" shows it and sets showNotNow, while "+85291234567" or an
        // empty contact hides both labels.
        if (!registrationContact.equals("")) {
            if (registrationContact.indexOf("+852") == -1) {
                showNotNow = true;
                tvNotnow.setText(Html.fromHtml("<u>" + getString(R.string.register_not_now) + "</u>"));
                tvNotnowBack.setText(Html.fromHtml("<u>" + getString(R.string.register_not_now) + "</u>"));
            } else {
                tvNotnow.setVisibility(View.GONE);
                tvNotnowBack.setVisibility(View.GONE);
            }
        } else {
            tvNotnow.setVisibility(View.GONE);
            tvNotnowBack.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four keys are saved, and onCreate restores them under the same names.
        outState.putString("contact_type", contactType);
        outState.putString("flow_type", flowType);
        outState.putString("contact", contact);
        outState.putString("otp_prefix", otpPrefix);
    }

    @Override
    public void onDestroy() {
        // Drops pending countdown ticks so none of them runs against the destroyed fragment's
        // views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final VerifyOTPEvent event) {
        // The loading indicator is hidden before the id check, so a reply meant for another screen
        // also dismisses it.
        hideLoading("50");
        // A null id is treated as this screen's reply; any other id returns early.
        if (event.getUniqueID() != null && !event.getUniqueID().equalsIgnoreCase("RegistrationVerificationFragment")) {
            return;
        }
        hideLoading("46");
        // Submit stays unclickable while the result is handled, and only the failure paths below
        // make it clickable again.
        gbtnSubmit.setClickable(false);
        if (event.isSuccess()) {
            // Only a result code equal to "success", ignoring case, counts as success; any other
            // code shows an error dialog built from that code.
            if (event.getResponse() != null && event.getResponse().getResultCode() != null && event.getResponse().getResultCode().equalsIgnoreCase("success")) {
                //handle success result code
                verifyOtpEvent = event;
                // ProfileUpdate, QRsubmitMobile and SharePointSubmitMobile only request the
                // account here. The MyAccountResponseEvent handler finishes these flows, which is
                // why verifyOtpEvent is stored first.
                if (flowType.equalsIgnoreCase("ProfileUpdate")) {
                    showLoading("after valid, start get My Account1");
                    AppState.profileUpdated = true;
                    ApiClient.getInstance(context).getMyAccount();
                } else if (flowType.equalsIgnoreCase("RegistrationWithoutMemberCard")) {
                    Bundle bundle = getArguments();
                    // The completion screen gets the mgm_reg argument (false when there are no
                    // arguments) and whether an invite code is present.
                    RegistrationCompletedFragment fragment = RegistrationCompletedFragment.newInstance(
                            bundle != null ? bundle.getBoolean("mgm_reg", false) : false, !TextUtils.isEmpty(inviteCode));
                    fragment.isWithCard = notNowClicked;
                    addFragment(fragment);
                } else if (flowType.equalsIgnoreCase("ConnectMemberShip")) {
                    // With an empty token, ConnectMemberShip opens no screen; ForgotPassword below
                    // does the same.
                    if (!TextUtils.isEmpty(event.getResponse().getToken())) {
                        // The credentials carry the token, an empty second value, and "email" or
                        // "mobile" taken from contactType.
                        ConnectMembershipResetPasswordFragment.ResetCredentials resetCredentials = new ConnectMembershipResetPasswordFragment.ResetCredentials(
                                event.getResponse().getToken(),
                                "",
                                contactType.equalsIgnoreCase("Email") ? "email" : "mobile"
                        );
                        // When the account has no email, the profile form opens in email mode to
                        // collect one and carries the credentials; otherwise the password reset
                        // screen opens.
                        if (event.getResponse().isEmailBlank()) {
                            ProfileUpdateFragment profileUpdateFragment = new ProfileUpdateFragment();
                            profileUpdateFragment.emailMode = true;
                            profileUpdateFragment.connectMemberCard = true;
                            profileUpdateFragment.connectMemberData = resetCredentials;
                            addFragment(profileUpdateFragment);
                        } else {
                            // The reset screen gets the token, the email field as achievementId
                            // and the same credentials.
                            ConnectMembershipResetPasswordFragment resetPasswordFragment = new ConnectMembershipResetPasswordFragment(event.getResponse().getToken());
                            resetPasswordFragment.isWithCard = true;
                            resetPasswordFragment.achievementId = email;
                            resetPasswordFragment.resetCredentials = resetCredentials;
                            resetPasswordFragment.hasSecondaryId = event.getResponse().isEmailBlank();
                            addFragment(resetPasswordFragment);
                        }
                    }
                } else if (flowType.equalsIgnoreCase("ForgotPassword")) {
                    if (!TextUtils.isEmpty(event.getResponse().getToken())) {
                        // Password reset passes the token and the email field and turns on reset
                        // tracking.
                        ConnectMembershipResetPasswordFragment resetPasswordFragment = new ConnectMembershipResetPasswordFragment(event.getResponse().getToken());
                        resetPasswordFragment.achievementId = email;
                        resetPasswordFragment.trackReset = true;
                        addFragment(resetPasswordFragment);
                    }
                } else if (flowType.equalsIgnoreCase("ConnectMembershipRestPassword")) {
                    addFragment(new ConnectMembershipCompletedFragment());
                } else if (flowType.equalsIgnoreCase("QRsubmitMobile")) {
                    showLoading("after valid, start get My Account2");
                    ApiClient.getInstance(context).getMyAccount();
                } else if (flowType.equalsIgnoreCase("SharePointSubmitMobile")) {
                    showLoading("after valid, start get My Account3");
                    ApiClient.getInstance(context).getMyAccount();
                }
            } else {
                ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getResponse().getResultCode(), event.getResponse(), null);
                gbtnSubmit.setClickable(true);
            }

            if (AppState.isDebug) {
            }
        } else {
            // With an error code, the dialog uses the helper's mapped message for the response's
            // code when one exists. Otherwise the first failure shows the server message with the
            // code in brackets, such as "Invalid code[E01]". After that, or when there is no
            // message, it shows the generic text for an empty code, or else the message field
            // followed by the bracketed code.
            if (event.getErrorCode() != null) {
                GlobalDialogFragment mGlobalDialog = new GlobalDialogFragment();
                if (TextUtils.isEmpty(ErrorDialogHelper.getErrorMessage(event.getResponse().getErrorCode()))) {
                    //display response error message
                    if (event.getResponse() != null && event.getResponse().getMessage() != null && !errorShown) {
                        errorShown = true;
                        mGlobalDialog.desc = event.getResponse().getMessage() + "[" +
                                event.getResponse().getErrorCode() + "]";
                    } else {
                        //If the content of the error code is empty
                        if (TextUtils.isEmpty(event.getResponse().getErrorCode())) {
                            mGlobalDialog.desc = getString(R.string.general_error_message);
                        } else {
                            mGlobalDialog.desc = event.getResponse().message + "[" +
                                    event.getResponse().getErrorCode() + "]";
                        }
                    }
                } else {
                    mGlobalDialog.desc = ErrorDialogHelper.getErrorMessage(event.getResponse().getErrorCode());
                }
                mGlobalDialog.topButtonText = getString(R.string.button_dismiss);
                mGlobalDialog.show(getFragmentManager(), "");
            } else {
                // Without an error code, the dialog shows the response message alone.
                GlobalDialogFragment mGlobalDialog = new GlobalDialogFragment();
                mGlobalDialog.desc = event.getResponse().getMessage();
                mGlobalDialog.topButtonText = getString(R.string.button_dismiss);
                mGlobalDialog.show(getFragmentManager(), "");
            }
            // Each failure path re-enables submit so the user can try another code.
            gbtnSubmit.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowTitleEvent event) {
        // Title events posted from elsewhere toggle this screen's title label.
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideTitleEvent event) {
        tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume; a null value means registration failed there.
        if (keyboardListener != null) {
            keyboardListener.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen tracking checks profile update first, then without card, then with card (email or
        // SMS chosen by contactType); when none of the flags is set, nothing is tracked.
        if(isProfileUpdate) {
            Analytics.trackScreen(getActivity(), "login-register", "log-in/update-profile/sms-verification");
        } else if(isWithoutCard) {
            Analytics.trackScreen(getActivity(), "login-register", "join-now/register/without-card/sms-verification");
        } else if(isWithCard) {
            if(contactType.equalsIgnoreCase("Email")) {
                Analytics.trackScreen(getActivity(), "login-register", "join-now/register/with-card/email-verification");
            } else {
                Analytics.trackScreen(getActivity(), "login-register", "join-now/register/with-card/sms-verification");
            }
        }

        // The Send Again labels and their click handlers are set on every resume. Both labels
        // route to resendCode, which ignores taps while the countdown runs.
        tvSendAgain.setTextColor(getResources().getColor(R.color.gold));
        tvSendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendCode(RegistrationVerificationFragment.this);
            }
        });

        tvSendAgainBack.setTextColor(getResources().getColor(R.color.gold));
        tvSendAgainBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendCode(RegistrationVerificationFragment.this);
            }
        });

        // For registration without a card, the contact shown is the registration contact.
        if (flowType.equalsIgnoreCase("RegistrationWithoutMemberCard")) {
            contact = registrationContact;
        }


        // showSentNo takes precedence over contactType, and the contact is shown in full.
        if (showSentNo) {
            tvSentNo.setText(contact);
            if (contact.contains("@")) {
                topBar.setTitle(getString(R.string.otpVerification_title_email));
            } else {
                topBar.setTitle(getString(R.string.otpVerification_title_sms));
            }

            llSendAgain.setVisibility(View.VISIBLE);
        } else if (contactType.equalsIgnoreCase("Mobile")) {
            topBar.setTitle(getString(R.string.otpVerification_title_sms));
            String[] textArrays = contact.split("(?!^)");
            StringBuffer hideStr = new StringBuffer(contact);
            if (contact.startsWith("+852")) {
                llSendAgain.setVisibility(View.VISIBLE);
                llSendAgainBack.setVisibility(View.GONE);
                for (int i = 0; i < contact.length(); i++) {
                    if (i == 4) {
                        hideStr.setCharAt(4, '*');
                    }
                    if (i == 5) {
                        hideStr.setCharAt(5, '*');
                    }
                    if (i == 6) {
                        hideStr.setCharAt(6, '*');
                    }
                    if (i == 7) {
                        hideStr.setCharAt(7, '*');
                    }
                }
            } else {
                llSendAgain.setVisibility(View.VISIBLE);
                llSendAgainBack.setVisibility(View.GONE);
                if (contact.startsWith("+86")) {
                    for (int i = 0; i < contact.length(); i++) {
                        if (i > 2 && i < 10) {
                            hideStr.setCharAt(i, '*');
                        }
                    }
                } else {
                    for (int i = 0; i < contact.length(); i++) {
                        if (i == 4) {
                            hideStr.setCharAt(4, '*');
                        }
                        if (i == 5) {
                            hideStr.setCharAt(5, '*');
                        }
                        if (i == 6) {
                            hideStr.setCharAt(6, '*');
                        }
                        if (i == 7) {
                            hideStr.setCharAt(7, '*');
                        }
                    }
                }
            }
            tvSentNo.setText(hideStr);
        } else if (contactType.equalsIgnoreCase("Email")) {
            topBar.setTitle(getString(R.string.otpVerification_title_email));
            String[] textArrays = contact.split("(?!^)");
            StringBuffer hideStr = new StringBuffer(contact);
            for (int i = 0; i < contact.length(); i++) {
                if (i == 2) {
                    hideStr.setCharAt(2, '*');
                }
                if (i == 3) {
                    hideStr.setCharAt(3, '*');
                }
                if (i == 4) {
                    hideStr.setCharAt(4, '*');
                }
                if (i == 5) {
                    hideStr.setCharAt(5, '*');
                }
            }
            tvSentNo.setText(hideStr);
        }

        tvSendAgain.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
        tvSendAgainBack.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
        // Submit starts disabled, and the watcher below enables it while the field holds at least
        // one character.
        gbtnSubmit.setDisable(true);

        edtwhVerificationCode.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    gbtnSubmit.setDisable(false);
                } else {
                    gbtnSubmit.setDisable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The code prefix is shown as "<prefix> -" beside the input; the RequestOTPEvent handler
        // replaces it after a resend.
        if (!TextUtils.isEmpty(otpPrefix)) {
            tvType.setText(otpPrefix + " -");
        }

        // While showNotNow is true, an open keyboard swaps Not Now for its Back twin and a closed
        // keyboard swaps them back. If registration throws IllegalArgumentException, the screen
        // runs without the listener.
        try {
            keyboardListener = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean z) {
                    if (showNotNow) {
                        if (z) {
                            tvNotnow.setVisibility(View.GONE);
                            tvNotnowBack.setVisibility(View.VISIBLE);
                        } else {
                            tvNotnow.setVisibility(View.VISIBLE);
                            tvNotnowBack.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (IllegalArgumentException ex) {
            keyboardListener = null;
        }
    }

    @OnClick(R.id.gbtnSubmit)
    public void submit() {
        if (gbtnSubmit.isDisable()) {
            return;
        }

        // An empty code shows a dialog and sends nothing.
        if (TextUtils.isEmpty(edtwhVerificationCode.getText())) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = getString(R.string.otp_alertMessage_invalidVerifyCode);
            dialog.topButtonText = getString(R.string.button_dismiss);
            dialog.show(getFragmentManager(), "");
            return;
        }

        // The checks run in this order: without card, then channel, then flowType ForgotPassword,
        // ConnectMemberShip, Email and Mobile, then the contact's format. If nothing matches, the
        // loading indicator is hidden and no request goes out.
        showLoading("42");
        if (isWithoutCard) {
            ApiClient apiClient = ApiClient.getInstance(getActivity());
            // emailForVerify is lowercased with every "." removed, so "A.B" becomes "ab"; an empty
            // cardNumber sends null for both cardNumber and secondaryId.
            Call<VerifyOTPResponse> call = apiClient.service.verifyOTPForRegstrationUpdate(registrationContact, "registration", edtwhVerificationCode.getText(), "",
                    AppState.regFirstName, AppState.regLastName,
                    AppState.regMobilePrefix, AppState.regMobile,
                    AppState.regEmail, AppState.regPassword,
                    AppState.regMarketingOptOut, true,
                    emailForVerify.toLowerCase().replace(".", ""), "".equals(cardNumber) ? null : cardNumber, "".equals(cardNumber) ? null : secondaryId,
                    AppState.regAddress1, AppState.regAddress2, AppState.regAddress3, extraInfo, "", inviteCode);
            VerifyOTPCallback callback = new VerifyOTPCallback();
            // the resulting VerifyOTPEvent carries this id so this fragment handles it
            VerifyOTPCallback.uniqueId = "RegistrationVerificationFragment";
            apiClient.enqueue(call, callback);
        } else if (!TextUtils.isEmpty(channel)) {
            if (channel.equals("mobile")) {
                ApiClient.getInstance(getActivity()).verifyMobileOTP(contact, "mobileVerification", edtwhVerificationCode.getText(), countryCode, false, "RegistrationVerificationFragment");
            } else {
                // Any channel other than "mobile" verifies the registration contact by email.
                ApiClient.getInstance(getActivity()).verifyOTP(registrationContact, "emailVerification", edtwhVerificationCode.getText(), "RegistrationVerificationFragment");
            }
        } else if (flowType.equalsIgnoreCase("ForgotPassword")) {
            // Password reset verifies the email field rather than contact.
            ApiClient.getInstance(getActivity()).verifyOTP(email, "forgotPassword", edtwhVerificationCode.getText(), "RegistrationVerificationFragment");
        } else if (flowType.equalsIgnoreCase("ConnectMemberShip")) {
            ApiClient apiClient = ApiClient.getInstance(getActivity());
            // Membership connection verifies the card number together with otpId, which stays
            // empty until a resend reply sets it.
            Call<VerifyOTPResponse> call = apiClient.service.verifytOTP(connectCardNumber, "connectCard", edtwhVerificationCode.getText(), otpId, false);
            VerifyOTPCallback callback = new VerifyOTPCallback();
            VerifyOTPCallback.uniqueId = "RegistrationVerificationFragment";
            apiClient.enqueue(call, callback);
        } else if (flowType.equalsIgnoreCase("Email")) {
            ApiClient.getInstance(getActivity()).verifyOTP(contact, "emailVerification", edtwhVerificationCode.getText(), "RegistrationVerificationFragment");
        } else if (flowType.equalsIgnoreCase("Mobile")) {
            ApiClient.getInstance(getActivity()).verifyMobileOTP(contact, "mobileVerification", edtwhVerificationCode.getText(), countryCode, false, "RegistrationVerificationFragment");
        } else if (!TextUtils.isEmpty(contact)) {
            // When no flow matches, the contact's format picks email or SMS verification.
            if (ViewUtils.isValidEmail(contact)) {
                ApiClient.getInstance(getActivity()).verifyOTP(contact, "emailVerification", edtwhVerificationCode.getText(), "RegistrationVerificationFragment");
            } else {
                ApiClient.getInstance(getActivity()).verifyMobileOTP(contact, "mobileVerification", edtwhVerificationCode.getText(), countryCode, false, "RegistrationVerificationFragment");
            }
        } else {
            hideLoading("45");
        }
    }

    /**
     * Static and given the fragment, so both Send Again listeners pass the enclosing instance. The
     * two checks let a resend through only when the countdown is idle, because the tick loop
     * leaves countdownSeconds at 30 with countdownActive false only after it finishes. errorShown
     * is still cleared by a tap in the first second, when the count is 30 but active.
     */
    public static void resendCode(RegistrationVerificationFragment fragment) {
        if (fragment.countdownSeconds == 30) {
            fragment.errorShown = false;
            if (!fragment.countdownActive) {
                fragment.resendAttempts--;
                // flowType is checked before contactType. If neither matches, no request is sent
                // even though the attempt has been counted; a reply arrives as a RequestOTPEvent.
                if (fragment.flowType.equalsIgnoreCase("ForgotPassword")) {
                    fragment.showLoading("37");
                    // Password reset resends to the email field and membership connection to the
                    // card number, not to contact.
                    ApiClient.getInstance(fragment.getActivity()).requestOTP(fragment.email, "forgotPassword", "RegistrationVerificationFragment");
                } else if (fragment.flowType.equalsIgnoreCase("ConnectMemberShip")) {
                    fragment.showLoading("38");
                    ApiClient.getInstance(fragment.getActivity()).requestOTP(fragment.connectCardNumber, "connectCard", "RegistrationVerificationFragment");
                } else if (fragment.flowType.equalsIgnoreCase("RegistrationWithoutMemberCard")) {
                    fragment.showLoading("39");
                    ApiClient.getInstance(fragment.getActivity()).requestOTP(fragment.registrationContact, "registration", "RegistrationVerificationFragment");
                } else if (fragment.contactType.equalsIgnoreCase("Email")) {
                    fragment.showLoading("40");
                    ApiClient.getInstance(fragment.getActivity()).requestOTP(fragment.contact, "emailVerification", "RegistrationVerificationFragment");
                } else if (fragment.contactType.equalsIgnoreCase("Mobile")) {
                    fragment.showLoading("41");
                    ApiClient.getInstance(fragment.getActivity()).requestOTP(fragment.contact, "mobileVerification", "RegistrationVerificationFragment");
                }
            }
        }
    }

    /**
     * Each tick posts the next one a second later. Starting from 30, the first tick shows "(29)"
     * beside Send Again, and the thirtieth tick reaches 0, restores the gold centred label, clears
     * countdownActive and resets the count to 30.
     */
    public void startCountdown() {
        countdownActive = true;
        // Grey marks Send Again as unavailable while the count runs.
        tvSendAgain.setTextColor(getResources().getColor(R.color.line_grey));
        tvSendAgainBack.setTextColor(getResources().getColor(R.color.line_grey));
        handler.postDelayed(new Runnable() {
            public void run() {
                // An exception in a tick is swallowed, and because the next tick is posted only at
                // the end of the else branch, the countdown stops there.
                try {
                    countdownSeconds--;
                    if (countdownSeconds <= 0) {
                        countdownActive = false;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        tvSendAgain.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
                        tvSendAgain.setTextColor(getResources().getColor(R.color.gold));
                        tvSendAgain.setLayoutParams(params);
                        tvSendAgainBack.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
                        tvSendAgainBack.setTextColor(getResources().getColor(R.color.gold));
                        tvSendAgainBack.setLayoutParams(params);
                        // No further tick is posted after this one, so the loop ends here.
                        handler.removeCallbacks(this);
                        countdownSeconds = 30;
                    } else {
                        tvSendAgain.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + " (" + countdownSeconds + ")</u>"));
                        tvSendAgainBack.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + " (" + countdownSeconds + ")</u>"));
                        handler.postDelayed(this, 1000);
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestOTPEvent event) {
        hideLoading("47");
        // Replies tagged for other screens return after the indicator has already been hidden.
        if (!event.getUniqueID().equalsIgnoreCase("RegistrationVerificationFragment")) {
            return;
        }
        if (event.isSuccess()) {
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDownBack.setVisibility(View.VISIBLE);

            // The prefix always comes from the reply, while otpId changes only when the reply
            // carries a non-empty one.
            otpPrefix = event.getResponse().getOtpPrefix();

            if (event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getOtpId())) {
                otpId = event.getResponse().getOtpId();
            }

            tvType.setText(otpPrefix + " -");

            // The confirmation follows the reply's channel when there is one: a channel containing
            // "@" gives the email message with the email field in place of "[email]", and any
            // other gives the SMS message. Without a channel, contactType picks the message and
            // contact fills in "[email]".
            if (!TextUtils.isEmpty(event.getResponse().getOtpChannel())) {
                if (event.getResponse().getOtpChannel().contains("@")) {
                    GlobalDialogFragment dialog = new GlobalDialogFragment();
                    dialog.desc = context.getString(R.string.OTP_alertMessage_sentAgainEmailMessage).replace("[email]", email);
                    dialog.topButtonText = getString(R.string.button_dismiss);
                    dialog.show(getFragmentManager(), "");
                } else {
                    GlobalDialogFragment dialog = new GlobalDialogFragment();
                    dialog.desc = getString(R.string.OTP_alertMessage_sentAgainSMSMessage);
                    dialog.topButtonText = getString(R.string.button_dismiss);
                    dialog.show(getFragmentManager(), "");
                }
            } else {
                if (contactType.equalsIgnoreCase("Email")) {
                    GlobalDialogFragment dialog = new GlobalDialogFragment();
                    dialog.desc = context.getString(R.string.OTP_alertMessage_sentAgainEmailMessage).replace("[email]", contact);
                    dialog.topButtonText = getString(R.string.button_dismiss);
                    dialog.show(getFragmentManager(), "");
                } else if (contactType.equalsIgnoreCase("Mobile")) {
                    GlobalDialogFragment dialog = new GlobalDialogFragment();
                    dialog.desc = getString(R.string.OTP_alertMessage_sentAgainSMSMessage);
                    dialog.topButtonText = getString(R.string.button_dismiss);
                    dialog.show(getFragmentManager(), "");
                }
            }

            // Restarting the countdown blocks further resends for another 30 seconds.
            startCountdown();
        } else {
            // A failed resend shows the helper's dialog and leaves the countdown idle, so Send
            // Again works again at once.
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getResponse().getErrorCode(), event.getResponse(), null);
        }
    }

    @OnClick(R.id.tvNotnow)
    public void notnow() {
        // Not Now acts only for RegistrationWithoutMemberCard with isWithoutCard set;
        // notNowClicked is set even when isWithoutCard is false.
        if (flowType.equalsIgnoreCase("RegistrationWithoutMemberCard")) {
            notNowClicked = true;
            if (isWithoutCard) {
                showLoading("50");
                // A registration update goes through the verify callback path, with a null birth
                // month and day (cardNumber, secondaryId) when the month is empty. Otherwise
                // registerNotNow is called with the birth date and title the form passed in.
                if (AppState.isRegistrationUpdate) {
                    ApiClient apiClient = ApiClient.getInstance(getActivity());
                    // A reply on this path arrives as a VerifyOTPEvent, which for this flow opens
                    // the completion screen with notNowClicked passed as isWithCard.
                    Call<VerifyOTPResponse> call = apiClient.service.verifyOTPForRegstrationUpdateNotnow(registrationContact, "registration", "",
                            AppState.regFirstName, AppState.regLastName,
                            AppState.regMobilePrefix, AppState.regMobile,
                            AppState.regEmail, AppState.regPassword,
                            AppState.regMarketingOptOut, AppState.isRegistrationUpdate,
                            emailForVerify.toLowerCase().replace(".", ""), "".equals(cardNumber) ? null : cardNumber, "".equals(cardNumber) ? null : secondaryId,
                            AppState.regAddress1, AppState.regAddress2, AppState.regAddress3, extraInfo, "Y");
                    VerifyOTPCallback callback = new VerifyOTPCallback();
                    VerifyOTPCallback.uniqueId = "RegistrationVerificationFragment";
                    apiClient.enqueue(call, callback);
                } else {
                    ApiClient.getInstance(getActivity()).registerNotNow(registrationContact, "registration", "RegistrationVerificationFragment",
                            AppState.regFirstName, AppState.regLastName, AppState.regMobilePrefix,
                            AppState.regMobile, AppState.regEmail, AppState.regPassword, AppState.regMarketingOptOut, AppState.isRegistrationUpdate, "Y",
                            inviteCode, additionalInfo, cardNumber, secondaryId, referralCode);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event) {
        // Acts only after a verification has succeeded, since verifyOtpEvent is set only then.
        hideLoading("after valid");
        if (verifyOtpEvent != null) {
            if (flowType.equalsIgnoreCase("ProfileUpdate")) {
                if(isProfileUpdate)  {
                    Analytics.trackScreen(getActivity(), "login-register", "log-in/update-profile/sms-verification/verified");
                }
                GlobalDialogFragment mGlobalDialog = new GlobalDialogFragment();
                mGlobalDialog.silent = true;
                // The dialog cannot be cancelled, so leaving the screen goes through the OK
                // handler below.
                mGlobalDialog.setCancelable(false);
                mGlobalDialog.imageResId = R.drawable.gold_tick_big;
                mGlobalDialog.fullWidthImage = false;
                mGlobalDialog.desc = getString(R.string.profileUpdate_alertMessage_completeVerify);
                mGlobalDialog.descColor = R.color.grey_qr_txt;
                String okBtn = getString(R.string.button_ok_cancel);
                mGlobalDialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clickType, v);
                        // ClickTracker.exit sits in finally so it runs even if posting or
                        // navigation throws.
                        try {
                            // A profile update finished while logged out posts the account
                            // response as a successful login update before going back.
                            if (isProfileUpdate && !UserSession.isLoggedIn) {
                                LoginResponseUpdateEvent event1 = new LoginResponseUpdateEvent();
                                event1.setSuccess(true);
                                event1.setResponse(event.getResponse());
                                MyApplication.getInstance().eventBus.post(event1);
                            }
                            goBack();
                            mGlobalDialog.dismiss();
                        } finally {
                            ClickTracker.exit(clickType);
                        }
                    }
                };
                mGlobalDialog.topButtonText = okBtn;
                mGlobalDialog.show(getFragmentManager(), "");
            } else if (flowType.equalsIgnoreCase("QRsubmitMobile")) {
                // The QR flow continues to the QR screen, and the share-point flow sets its
                // verified flag and returns.
                addFragment(new QRFragment());
            } else if (flowType.equalsIgnoreCase("SharePointSubmitMobile")) {
                AppState.sharePointMobileVerified = true;
                goBack();
            }
        }
    }
}
