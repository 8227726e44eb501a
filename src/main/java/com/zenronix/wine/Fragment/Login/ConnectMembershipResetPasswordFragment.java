/*
 * Screen where the user sets a new password, either to link a membership card (isWithCard) or to
 * finish a forgotten-password reset. submit checks that the field is not empty and that
 * ViewUtils.isValidPassword accepts it, then stores the password. On the card path it calls
 * connectMember with resetCredentials; otherwise it enqueues setPassword with token. A
 * ConnectMemberEvent success opens ConnectMembershipCompletedFragment. A SetPasswordEvent success
 * shows a dialog whose OK button logs in with achievementId and the stored password. On a
 * successful LoginResponseEvent the session is saved, then the screen either goes back or opens
 * ProfileUpdateFragment. Callers set the public fields before showing the fragment.
 */
package com.zenronix.wine.Fragment.Login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ConnectMemberEvent;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;
import com.zenronix.wine.Rest.Event.SetPasswordEvent;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeHeader;

import app.wine.core.fragment.BaseFragment;
import d.c.a.l.a.SetPasswordCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ConnectMembershipResetPasswordFragment extends BaseFragment {

    @BindView(R.id.edtwhResetPassword)
    public EditTextWithDefaultTextSizeHeader edtwhResetPassword;

    /**
     * Captured in onCreateView and used later, including inside the dialog's click listener, for
     * the login call and the session save.
     */
    public Context context;

    /**
     * The only field written to saved state. It is restored in onCreateView and sent with the new
     * password on the reset path.
     */
    public String token = "";

    /**
     * Null unless a caller sets it. It is used as the login identifier after a successful reset
     * and as an analytics parameter.
     */
    public String achievementId = null;

    /**
     * Set in submit only after validation passes, so the login that follows the success dialog
     * uses the same password.
     */
    public String password;

    /**
     * When true, a successful reset also logs a reset_password analytics event.
     */
    public boolean trackReset;

    /**
     * Read only on the card path, so it must be set before submit whenever isWithCard is true.
     */
    public ResetCredentials resetCredentials;

    public boolean isWithCard = false;

    /**
     * Decides whether connectMember receives resetCredentials.secondaryId or an empty string.
     */
    public boolean hasSecondaryId = false;

    public ConnectMembershipResetPasswordFragment() {
    }

    public ConnectMembershipResetPasswordFragment(String token) {
        this.token = token;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("token", token);
    }

    /**
     * Identifiers for connectMember. The constructor takes them in the order p, s, e, which map to
     * primaryId, secondaryId and extraInfo.
     */
    static public class ResetCredentials {
        public String extraInfo;
        public String primaryId;
        public String secondaryId;

        public ResetCredentials(String p, String s, String e) {
            primaryId = p;
            secondaryId = s;
            extraInfo = e;
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to. The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (savedInstanceState != null) {
            // A saved token replaces the constructor value. The default argument keeps the current
            // token when the key is missing.
            token = savedInstanceState.getString("token", token);
        }
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_connect_membership_reset_password, container, false);

        //#REVIEW qualition - Find Views Using ButterKnife
        ButterKnife.bind(this, view);
        context = getContext();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SetPasswordEvent event)
    {
        hideLoading("48");
        if(event.isSuccess())
        {
            // A success whose return string is not SUCCESS (case ignored) shows nothing more, and
            // loading is already hidden.
            if(event.getResponse().getReturnString().equalsIgnoreCase("SUCCESS"))
            {
                if (trackReset) {
                    String type = "email";
                    // The analytics type is always email on this path.
                    Bundle params = Analytics.createBundle("Interaction", "reset_password", type);
                    params.putString("achievement_id", achievementId);
                    Analytics.logEvent(getActivity(), "reset_password", params);
                }
                Analytics.trackScreen(getActivity(), "login-register","log-in/forgot-password/reset-password/success");

                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.title = getString(R.string.forgotPassword_alertMessage_success);
                dialog.desc = getString(R.string.forgotPassword_alertMessage_newPasswordEffect);
                String string = getString(R.string.button_ok_cap);
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clickType, v);
                        try {
                            dialog.dismiss();
                            showLoading("SetPasswordEvent");
                            // Uses the context captured in onCreateView rather than calling
                            // getContext at click time.
                            ApiClient.getInstance(context).login(achievementId, password);
                        } finally {
                            ClickTracker.exit(clickType);
                        }
                    }
                };
                dialog.topButtonText = string;
                dialog.show(getFragmentManager(), "");
            }
        }
        else
        {
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(isWithCard)
        {
            Analytics.trackScreen(getActivity(), "login-register", "join-now/register/with-card/reset-password");
        }
        else
        {
            Analytics.trackScreen(getActivity(), "login-register", "log-in/forgot-password/reset-password");
        }
    }

    @OnClick(R.id.gbtnSubmit)
    public void submit()
    {
        String message = "";
        // Emptiness is checked first, so the invalid-password message only appears for non-empty
        // text.
        if(TextUtils.isEmpty(edtwhResetPassword.getText()))
        {
            message = getString(R.string.resetPassword_alertMessage_emptyPassword);
        }
        else
        {
            if(!ViewUtils.isValidPassword(edtwhResetPassword.getText()))
            {
                message = getString(R.string.resetPassword_alertMessage_invalidPassword);
            }
        }

        boolean hasError = false;

        if(!TextUtils.isEmpty(message))
        {
            hasError = true;

            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = message;
            dialog.topButtonText = getString(R.string.button_dismiss);
            dialog.show(getFragmentManager(), "");
        }

        // After a validation dialog, nothing is stored and no request is sent.
        if(hasError) return;

        password = edtwhResetPassword.getText();
        // Loading is shown on both paths. The SetPasswordEvent and ConnectMemberEvent handlers
        // each hide it before anything else.
        showLoading("48");
        if(isWithCard) {
            if (hasSecondaryId) {
                // Arguments are passed in this order: primary ID, secondary ID, new password,
                // extra info.
                ApiClient.getInstance(getActivity()).connectMember(
                        resetCredentials.primaryId,
                        resetCredentials.secondaryId,
                        edtwhResetPassword.getText(),
                        resetCredentials.extraInfo);
            } else {
                ApiClient.getInstance(getActivity()).connectMember(
                        resetCredentials.primaryId,
                        "", // empty - hasSecondaryId
                        edtwhResetPassword.getText(),
                        resetCredentials.extraInfo);
            }
        }
        else {
            ApiClient apiClient = ApiClient.getInstance(getActivity());
            // The reset path enqueues setPassword with the new password and token, and
            // SetPasswordCallback receives the reply.
            apiClient.enqueue(apiClient.service.setPassword(edtwhResetPassword.getText(), token), new SetPasswordCallback());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginResponseEvent event)
    {
        hideLoading("LoginResponseEvent in reset password");
        if(event.isSuccess())
        {
            // Saves the session with true here, whereas ConnectMembershipCompletedFragment passes
            // false after linking a card.
            UserSession.save(event.getResponse(), true, context);
            // Users whose profile has the SMS verification flag set go back. Everyone else is sent
            // to ProfileUpdateFragment with prefixFlow set.
            if (UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()) {
                goBack();
            } else {
                ProfileUpdateFragment fragment = new ProfileUpdateFragment();
                fragment.prefixFlow = true;
                addFragment(fragment);
            }
        }
        else
        {
            // A failed login leaves this screen and opens LoginFragment.
            goBack();
            addFragment(new LoginFragment());
        }
    }

    /**
     * The card's verification has expired (E300095): back to the code screen, where a new code
     * can be sent, with the error's message.
     */
    public void handleError() {
        goBack();
        // The dialog is built from the error code alone, with no response.
        ErrorDialogHelper.showError(getFragmentManager(), getContext(), "E300095", null, null);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ConnectMemberEvent event)
    {
        hideLoading("49");
        if(event.isSuccess())
        {
            addFragment(new ConnectMembershipCompletedFragment());
        }
        else
        {
            // The isEmpty check covers a null or empty error code. Only E300095 goes through
            // handleError; every other code shows the shared error dialog.
            if(!TextUtils.isEmpty(event.getErrorCode()) && event.getErrorCode().equalsIgnoreCase("E300095"))
            {
                handleError();
            }
            else {
                ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
            }
        }
    }
}
