/*
 * Runs the SMS step of a membership upgrade: it shows the masked mobile number, takes the one-time
 * code the user types and sends it for verification, then submits the upgrade. OTP replies arrive
 * as EventBus events filtered by this fragment's unique ID. A successful verification stores
 * pendingVerifyEvent and calls submitMembershipUpgrade with requestParams. A successful upgrade
 * shows a congratulation dialog whose OK button fetches the account, and that account reply clears
 * the back stack. Resending is gated by a 30-second countdown driven by countDownHandler and by a
 * budget of four attempts.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.MembershipUpgradeEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.Rest.Event.VerifyOTPEvent;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;

import com.zenronix.wine.Event.Ui.HideTitleEvent;
import com.zenronix.wine.Event.Ui.ShowTitleEvent;
import app.wine.core.fragment.BaseFragment;
import d.c.a.f.o.ContactUsClickListener;
import d.c.a.f.o.CancelClickListener;
import d.c.a.f.o.ResendSmsClickListener;
import d.c.a.f.o.ResendSmsBackClickListener;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import java.util.Map;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import stubs.monitoring.ClickTracker;

public class MembershipUpgradeAndSMSVerificationFragment extends BaseFragment {
    @BindView(R.id.tvSentNo)
    public TextView tvSentNo;
    @BindView(R.id.edtwhVerificationCode)
    public EditTextWithHeader edtwhVerificationCode;
    @BindView(R.id.tvSendAgain)
    public TextView tvSendAgain;
    @BindView(R.id.tvSendAgainTitle)
    public TextView tvSendAgainTitle;
    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvCountDown)
    public TextView tvCountDown;
    @BindView(R.id.llSendAgain)
    public LinearLayout llSendAgain;
    @BindView(R.id.llSendAgainBack)
    public LinearLayout llSendAgainBack;
    @BindView(R.id.tvSendAgainBack)
    public TextView tvSendAgainBack;
    @BindView(R.id.tvCountDownBack)
    public TextView tvCountDownBack;

    /**
     * Number the code is sent to. Requests use it unmasked and onResume shows it masked, so it
     * must be set before the fragment resumes.
     */
    public String mobileNumber;
    /**
     * Prefix shown before the code field as "prefix-". Each successful resend reply replaces it.
     */
    public String otpPrefix;
    /**
     * True from startCountDown until the ticker reaches zero. resendOtp sends nothing while it is
     * set.
     */
    public boolean countingDown;
    /**
     * Seconds left before a resend is allowed. 30 means idle, because resendOtp only acts at that
     * value and the ticker restores it on reaching zero.
     */
    public int countDown = 30;
    /**
     * Resends left. Each accepted resend takes one before the request goes out, so four resends
     * are possible and the fifth tap opens the contact dialog.
     */
    public int resendAttemptsLeft = 4;
    /**
     * Runs the one-second ticks on the thread that created the fragment.
     */
    public final Handler countDownHandler = new Handler();
    public Context context;
    public Unregistrar smsRetriever;
    /**
     * Form values passed unchanged to submitMembershipUpgrade once the code is verified, so the
     * caller must set them before a code is submitted.
     */
    public Map<String, String> requestParams;
    /**
     * Set only by a successful verification. The account-reply handler uses it to tell this flow's
     * reply from others.
     */
    public VerifyOTPEvent pendingVerifyEvent = null;

    // Requests a new OTP while attempts are left, otherwise offers to contact us
    public static void resendOtp(MembershipUpgradeAndSMSVerificationFragment fragment) {
        int attemptsLeft = fragment.resendAttemptsLeft;
        // Acts only when no countdown is part way down. In the first second after startCountDown,
        // countDown still reads 30, so the countingDown check below also blocks that window.
        if (fragment.countDown == 30) {
            if (attemptsLeft > 0) {
                if (!fragment.countingDown) {
                    // The attempt is taken before the request, so a request that fails still uses
                    // one.
                    attemptsLeft--;
                    fragment.resendAttemptsLeft = attemptsLeft;
                    fragment.showLoading("41");
                    // The reply returns as a RequestOTPEvent tagged with this fragment's ID.
                    ApiClient.getInstance(fragment.getActivity())
                            .requestOTP(fragment.mobileNumber, "mobileVerification", "MembershipUpgradeAndSMSVerificationFragment");
                }
            } else {
                // Out of attempts: a dialog the user cannot cancel offers contacting us or
                // cancelling.
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.setCancelable(false);
                dialog.buttonMode = 3;
                dialog.desc = fragment.getString(R.string.smsVerification_5times_error);
                String contactUsText = fragment.getString(R.string.contactUs_title_contactUs);
                dialog.topClickListener = new ContactUsClickListener(fragment, dialog);
                dialog.topButtonText = contactUsText;
                String cancelText = fragment.getString(R.string.button_cancel);
                dialog.bottomClickListener = new CancelClickListener(fragment, dialog);
                dialog.bottomButtonText = cancelText;
                dialog.show(fragment.getFragmentManager(), "");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_registration_verification, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        // The countdown labels stay hidden until a resend succeeds.
        tvCountDown.setVisibility(View.GONE);
        tvCountDownBack.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks so no tick runs after the fragment is gone.
        countDownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final VerifyOTPEvent event) {
        // A null ID is accepted. Any other ID belongs to another screen's request.
        if ((event.getUniqueID() != null) && (!event.getUniqueID().equalsIgnoreCase("MembershipUpgradeAndSMSVerificationFragment"))) {
            return;
        }

        hideLoading("46");
        if (event.isSuccess()) {
            // A transport success can still carry a non-success result code, which is shown as an
            // error.
            if (event.getResponse().getResultCode().equalsIgnoreCase("success")) {
                // success
                showLoading("membershipUpgrade call");
                // Marked before the upgrade call so the later account reply is recognised as this
                // flow's.
                pendingVerifyEvent = event;
                ApiClient.getInstance(getActivity()).submitMembershipUpgrade(requestParams);
            } else {
                ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getResponse().getResultCode(), event.getResponse(), null);
            }
        } else {
            // error
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so each resume holds one
        // listener.
        super.onPause();
        // unregister the listener
        if (smsRetriever != null)
            smsRetriever.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getActivity(), "login-register", "join-now/register/without-card/sms-verification");
        tvSendAgain.setTextColor(getResources().getColor(R.color.gold));
        tvSendAgain.setOnClickListener(new ResendSmsClickListener(this));
        tvSendAgainBack.setTextColor(getResources().getColor(R.color.gold));
        tvSendAgainBack.setOnClickListener(new ResendSmsBackClickListener(this));

        topBar.setTitle(getString(R.string.otpVerification_title_sms));
        // Handle mobile number
        String newString = this.mobileNumber;
        newString.split("(?!^)");
        StringBuffer phoneNumber = new StringBuffer(newString);
        // Masks the characters at indices 4 to 7 where they exist. For example, 91234567 becomes
        // 9123****, and in a 6-character number only indices 4 and 5 are masked.
        for (int i = 0; i < newString.length(); i++) {
            if (i == 4) {
                phoneNumber.setCharAt(4, '*');
            }
            if (i == 5) {
                phoneNumber.setCharAt(5, '*');
            }
            if (i == 6) {
                phoneNumber.setCharAt(6, '*');
            }
            if (i == 7) {
                phoneNumber.setCharAt(7, '*');
            }
        }
        tvSentNo.setText(phoneNumber);
        tvSendAgain.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
        tvSendAgainBack.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
        // The prefix label is changed only when a prefix is known. Otherwise the layout's text
        // stays.
        if (!TextUtils.isEmpty(otpPrefix)) {
            tvType.setText(otpPrefix + "-");
        }
        // Each resume restarts the 30-second wait before a resend.
        countDown = 30;
        startCountDown();
        try {
            // The listener reports keyboard visibility. While the keyboard is shown, the Back
            // resend row replaces the main one, and the reverse happens when the keyboard hides.
            smsRetriever = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean counting) {
                    if (counting) {
                        llSendAgain.setVisibility(View.GONE);
                        llSendAgainBack.setVisibility(View.VISIBLE);
                    } else {
                        llSendAgain.setVisibility(View.VISIBLE);
                        llSendAgainBack.setVisibility(View.GONE);
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            // Null here makes onPause skip unregistering.
            smsRetriever = null;
        }
    }

    @OnClick(R.id.gbtnSubmit)
    public void submit() {
        if (TextUtils.isEmpty(edtwhVerificationCode.getText())) { // form validation
            // An empty code shows a dismiss-only dialog and sends nothing.
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.desc = getString(R.string.otp_alertMessage_invalidVerifyCode);
            fragment.topButtonText = getString(R.string.button_dismiss);
            fragment.show(getFragmentManager(), "");
            return;
        }

        showLoading("42");
        // The result comes back as a VerifyOTPEvent tagged with this fragment's ID.
        ApiClient.getInstance(getActivity()).verifyOTP(mobileNumber, "mobileVerification", edtwhVerificationCode.getText(),
                "MembershipUpgradeAndSMSVerificationFragment");
    }

    /**
     * Greys both resend links and posts a tick every second. Starting from 30, the labels read
     * (29), (28) and so on down to (1). The 30th tick restores the gold links, clears countingDown
     * and resets countDown to 30.
     */
    public void startCountDown() {
        countingDown = true;
        tvSendAgain.setTextColor(getResources().getColor(R.color.line_grey));
        tvSendAgainBack.setTextColor(getResources().getColor(R.color.line_grey));
        countDownHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (--countDown <= 0) {
                        countingDown = false;
                        tvSendAgain.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
                        tvSendAgain.setTextColor(getResources().getColor(R.color.gold));
                        tvSendAgainBack.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + "</u>"));
                        tvSendAgainBack.setTextColor(getResources().getColor(R.color.gold));
                        countDownHandler.removeCallbacks(this);
                        countDown = 30;
                    } else {
                        tvSendAgain.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + " (" + countDown + ")</u>"));
                        tvSendAgainBack.setText(Html.fromHtml("<u>" + getString(R.string.otpVerification_button_sendAgain) + " (" + countDown + ")</u>"));
                        countDownHandler.postDelayed(this, 1000);
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    // Heard before the upgrade form's handler, which opens the congratulation page on the same
    // reply: the flow's pages close first, and that page then opens over the tab's root page.
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void onMessageEvent(MyAccountResponseEvent event) {
        // Loading is hidden for any account reply, not just this flow's.
        hideLoading("after valid");
        if (pendingVerifyEvent != null) { // only after a successful OTP verification
            Analytics.trackScreen(getActivity(), "my-account", "my-account/eshopper-upgrade-membership/success");
            clearBackStack();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowTitleEvent event) {
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideTitleEvent event) {
        tvTitle.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    // called back after shopper upgrades
    public void onMessageEvent(final MembershipUpgradeEvent event) {
        hideLoading("63");
        if (event.isSuccess()) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.silent = true;
            dialog.buttonMode = 1;
            dialog.title = getString(R.string.upgraderMember_label_congraulations);
            // The dialog cannot be cancelled, so the user must press OK, which starts the account
            // fetch.
            dialog.setCancelable(false);

            // customerType must be non-null. Any value other than "2" gets the burgundy image, and
            // "2" gets the ruby one.
            if (!UserSession.customerType.equalsIgnoreCase("2")) {
                dialog.setImage(R.raw.profile_congratulation_burgundy, true, true);
                dialog.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessage);
            } else if (!UserSession.customerType.equalsIgnoreCase("5")) {
                dialog.setImage(R.raw.profile_congratulation_ruby, true, true);
                dialog.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessage);
            } else {
                dialog.setImage(R.raw.profile_congratulation_gold, true, true);
                dialog.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessageGold);
            }

            dialog.descColor = R.color.grey_qr_txt;
            dialog.topClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // enter and exit bracket the click for ClickTracker, and the finally block
                    // makes exit run even if the body throws.
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickType, v);
                    try {
                        showLoading("55");
                        dialog.dismiss();
                        // The flag is set before the account fetch whose reply, in the handler
                        // above, clears this flow's pages.
                        AppState.membershipUpgraded = true;
                        ApiClient.getInstance(getActivity()).getMyAccount();
                    } finally {
                        ClickTracker.exit(clickType);
                    }
                }
            };
            dialog.topButtonText = getString(R.string.button_ok_cap);
            dialog.show(getFragmentManager(), "");
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestOTPEvent event) {
        // Loading is hidden before the ID check, so another screen's reply also hides it. Unlike
        // in the verify handler, getUniqueID must be non-null here.
        hideLoading("47");
        if (!event.getUniqueID().equalsIgnoreCase("MembershipUpgradeAndSMSVerificationFragment")) {
            return;
        }

        if (event.isSuccess()) {
            // The first successful resend reveals the countdown labels hidden in onCreateView.
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDownBack.setVisibility(View.VISIBLE);
            otpPrefix = event.getResponse().getOtpPrefix();
            // The new prefix goes with the newly sent code.
            tvType.setText(otpPrefix + "-");
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.desc = getString(R.string.OTP_alertMessage_sentAgainSMSMessage);
            fragment.topButtonText = getString(R.string.button_dismiss);
            fragment.show(getFragmentManager(), "");
            // Starts the next 30-second wait before another resend is allowed.
            startCountDown();
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }
}
