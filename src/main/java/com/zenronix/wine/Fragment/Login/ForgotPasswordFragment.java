/*
 * Collects an email address, checks it, and asks the API client for a one-time code, tagging the
 * request with the id "ForgotPasswordFragment". The reply comes back as a RequestOTPEvent on the
 * event bus. If it succeeded and carries an OTP prefix and channel, the entered address is saved
 * in pendingEmail and a RegistrationVerificationFragment is added. If it failed, an error dialog
 * is shown. The title text is hidden or shown by HideTitleEvent and ShowTitleEvent and made
 * visible again in onResume. Every handler reads views that ButterKnife binds in onCreateView, so
 * they must run after it.
 */
package com.zenronix.wine.Fragment.Login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;

import com.zenronix.wine.Event.Ui.ShowTitleEvent;
import com.zenronix.wine.Event.Ui.HideTitleEvent;
import app.wine.core.fragment.BaseFragment;
import core.app.main.base.listener.ProceedListener;
import app.wine.core.util.Analytics;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by forgotPassword for the dismiss-button text, so a submit tap
     * needs onCreateView to have run first.
     */
    public Context context;
    @BindView(R.id.edtwhConnectMember)
    public EditTextWithHeader edtwhConnectMember;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.tvForgotPassword)
    public TextView tvForgotPassword;

    public static final int INITIAL_VALUE = 0;
    /**
     * Stays null until a successful reply with both prefix and channel. Until then onResume leaves
     * the input field as it is.
     */
    public String pendingEmail;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the returned view to the
        // container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_forgot_password, container, false);
        // Fills the @BindView fields through ForgotPasswordFragment_ViewBinding and wires the two
        // @OnClick methods. Nothing above this line may touch those fields.
        ButterKnife.bind(this, view);
        context = getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported under the "login-register" group on every resume, not only the first.
        String fabric_page_id = "log-in/forgot-password";
        Analytics.trackScreen(getActivity(), "login-register", fabric_page_id);
        topBar.setTitle(getString(R.string.forgotPassword_title_forgotPassword));
        // This runs on every resume, so the text shows again even if a HideTitleEvent hid it before the
        // screen was left.
        tvForgotPassword.setVisibility(View.VISIBLE);
        // restore the address entered before leaving for verification
        if (pendingEmail != null)
            edtwhConnectMember.setText(pendingEmail);
    }

    /**
     * POSTING runs the handler on the thread that posted the event. Because it touches a view,
     * ShowTitleEvent and HideTitleEvent must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowTitleEvent showEvent) {
        tvForgotPassword.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideTitleEvent hideEvent) {
        tvForgotPassword.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestOTPEvent requestOTPEvent) {
        // only handle responses to the request sent from this screen
        if (!requestOTPEvent.getUniqueID().equalsIgnoreCase("ForgotPasswordFragment")) {
            return;
        }
        // Called before any branch, so the loading indicator is cleared on success and on every
        // failure path.
        hideLoading("50");
        if (requestOTPEvent.isSuccess()) {
            // A success whose response, prefix or channel is missing falls through with no new
            // screen and no dialog.
            if (requestOTPEvent.getResponse() != null
                    && !TextUtils.isEmpty(requestOTPEvent.getResponse().getOtpPrefix())
                    && !TextUtils.isEmpty(requestOTPEvent.getResponse().getOtpChannel())) {
                // Saved before the verification screen is added, so onResume can refill the field
                // when the user comes back.
                pendingEmail = getEnteredEmail();
                // The steps are the same whether or not the channel contains "@": the fragment
                // gets "ForgotPassword" as both flow labels plus the channel and prefix,
                // showSentNo set to true, and the trimmed email.
                if (requestOTPEvent.getResponse().getOtpChannel().contains("@")) {
                    RegistrationVerificationFragment registrationVerificationFragment = new RegistrationVerificationFragment("ForgotPassword", "ForgotPassword", requestOTPEvent.getResponse().getOtpChannel(), requestOTPEvent.getResponse().getOtpPrefix());
                    registrationVerificationFragment.showSentNo = true;
                    getEnteredEmail();
                    registrationVerificationFragment.email = getEnteredEmail();
                    addFragment(registrationVerificationFragment);
                } else {
                    RegistrationVerificationFragment registrationVerificationFragment = new RegistrationVerificationFragment("ForgotPassword", "ForgotPassword", requestOTPEvent.getResponse().getOtpChannel(), requestOTPEvent.getResponse().getOtpPrefix());
                    registrationVerificationFragment.showSentNo = true;
                    getEnteredEmail();
                    registrationVerificationFragment.email = getEnteredEmail();
                    addFragment(registrationVerificationFragment);
                }
            }
        } else {
            // Error code "E500082" gets a two-button dialog (buttonMode 3). The top button runs
            // ProceedListener, built with this fragment and the dialog; the bottom button
            // dismisses.
            if ("E500082".equalsIgnoreCase(requestOTPEvent.getErrorCode())) {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.buttonMode = 3;
                dialog.desc = ErrorDialogHelper.getErrorMessage(requestOTPEvent.getErrorCode());

                String btnMsg = getString(R.string.forgotPassword_popUp_proceed);
                dialog.topClickListener = new ProceedListener(this, dialog);
                dialog.topButtonText = btnMsg;
                dialog.bottomButtonText = getString(R.string.button_dismiss);
                dialog.show(getFragmentManager(), "");

            } else if (requestOTPEvent.getErrorCode() != null) {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                if (TextUtils.isEmpty(ErrorDialogHelper.getErrorMessage(requestOTPEvent.getErrorCode()))) {
                    if (requestOTPEvent.getResponse() != null && requestOTPEvent.getResponse().getMessage() != null)
                        dialog.desc = requestOTPEvent.getResponse().getMessage();
                    else if (TextUtils.isEmpty(requestOTPEvent.getErrorCode()))
                        dialog.desc = getString(R.string.general_error_message);
                    else
                        dialog.desc = getString(R.string.general_error_message) + "[" + requestOTPEvent.getErrorCode() + "]";
                } else {
                    dialog.desc = ErrorDialogHelper.getErrorMessage(requestOTPEvent.getErrorCode());
                }
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getFragmentManager(), "");
            } else {
                // Failure with no error code: the dialog shows the server's response message, or the
                // generic text when there is none (a failed call's response is empty).
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = requestOTPEvent.getResponse() != null && requestOTPEvent.getResponse().getMessage() != null
                        ? requestOTPEvent.getResponse().getMessage()
                        : getString(R.string.general_error_message);
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getFragmentManager(), "");
            }
        }
    }


    /**
     * Opens a full-width image dialog that explains the card number hint, with one dismiss button.
     */
    @OnClick(R.id.tvWhatIsNo)
    public void showHint() {
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.imageResId = R.mipmap.image_default;
        dialog.fullWidthImage = true;
        dialog.desc = getString(R.string.connectMember_hint_whatIsCardNo);
        dialog.topButtonText = getString(R.string.button_dismiss);
        dialog.show(getFragmentManager(), "");
    }

    @OnClick(R.id.gbtnSubmit)
    public void forgotPassword() {

        // The email is checked in two steps: empty after trimming (for example "   "), then the
        // format check by ViewUtils.isValidEmail. Only an address that passes both is sent.
        if (TextUtils.isEmpty(getEnteredEmail())) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = getString(R.string.forgotPassword_alertMessage_inputEmail);
            dialog.topButtonText = context.getString(R.string.button_dismiss);
            dialog.show(getFragmentManager(), "");
        } else if (!ViewUtils.isValidEmail(getEnteredEmail())) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = getString(R.string.forgotPassword_alertMessage_invalidEmail);
            dialog.topButtonText = context.getString(R.string.button_dismiss);
            dialog.show(getFragmentManager(), "");
        } else {
            // The loading indicator stays up until the RequestOTPEvent handler calls hideLoading.
            showLoading("49");
            // The third argument is the id that the RequestOTPEvent handler matches with
            // equalsIgnoreCase. If the two strings drift apart, the replies are ignored and the
            // loading indicator is never hidden.
            ApiClient.getInstance(getActivity()).requestOTP(getEnteredEmail(), "forgotPassword", "ForgotPasswordFragment");
        }
    }

    public String getEnteredEmail() {
        // The value is trimmed, so the address that is validated, sent and saved in pendingEmail
        // has no leading or trailing spaces. The view must already be bound.
        return edtwhConnectMember.getText().trim();
    }
}
