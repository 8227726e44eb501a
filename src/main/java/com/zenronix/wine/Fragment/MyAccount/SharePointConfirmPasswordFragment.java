/*
 * Collects the password, sends the pending share-point request and handles the API results that
 * arrive as EventBus events. confirm chooses mobile number or card number from
 * AppState.sharePointRequest and starts the call. The SharePointResponseEvent handler shows the
 * success dialog or the error dialogs. On success its OK button fetches the account, and the
 * resulting MyAccountResponseEvent makes this screen go back and refresh. invalidPasswordCount
 * lives in this fragment and drives the escalating password errors.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.SharePointResponseEvent;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.EditTextWithHeader;

import app.core.common.event.session.LogoutEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for the member's password, then sends the share-point request for the recipient and amount
 * held in AppState.sharePointRequest. Five E500037 failures bring up a forced-logout prompt.
 */
public class SharePointConfirmPasswordFragment extends BaseFragment {
    @BindView(R.id.edtwPassword)
    public EditTextWithHeader edtwPassword;

    /**
     * Counts only E500037 responses. It is reset in onCreateView, so a recreated view starts again
     * at 0, and once it reaches 5 every further E500037 shows the logout prompt.
     */
    public int invalidPasswordCount = 0;

    /**
     * Captured at view creation and reused for dialog text and for the account call made later
     * from a dialog click.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_share_point_confirm_password, container, false);
        ButterKnife.bind(this, view);

        invalidPasswordCount = 0;
        context = getContext();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackScreen(getActivity(), "my-account", "my-account/share-point/point-transfer/enter-password");
    }

    @OnClick(R.id.gbtnConfirm)
    public void confirm() {

        // An empty field sends nothing and shows the invalid-password message with the current
        // count, which is 0 before any server rejection.
        if (TextUtils.isEmpty(edtwPassword.getText())) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = context.getString(R.string.sharePoint_alertMessage_invalidPassword).replace("[count]", String.valueOf(invalidPasswordCount));
            dialog.title = getString(R.string.sharePoint_label_passwordRequired);
            dialog.topButtonText = getString(R.string.button_confirm_cap);
            dialog.show(getFragmentManager(), "");
        } else if (!TextUtils.isEmpty(edtwPassword.getText())) {
            // Share Point
            showLoading("56");

            // The mobile number wins: when a prefixed mobile is present the card number is sent
            // empty, otherwise the card number is sent with an empty mobile. Points go as a
            // string, e.g. 200 becomes "200".
            if (!TextUtils.isEmpty(AppState.sharePointRequest.getMobileWithPrefix()))    // Mobile
                ApiClient.getInstance(getContext()).sharePoint(AppState.sharePointRequest.getMobileWithPrefix(), "", AppState.sharePointRequest.getPoints() + "", edtwPassword.getText());
            else
                ApiClient.getInstance(getContext()).sharePoint("", AppState.sharePointRequest.getCardNumber(), AppState.sharePointRequest.getPoints() + "", edtwPassword.getText());
        }
    }

    /**
     * POSTING delivers on the posting thread. This event follows the getMyAccount call made from
     * the success dialog; the screen goes back and then refreshPage runs.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event) {
        hideLoading(this.getClass().getSimpleName());

        goBack();
        refreshPage();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SharePointResponseEvent event) {
        hideLoading("65");

        GlobalDialogFragment dialog = new GlobalDialogFragment();
        // Non-cancelable, so the member must use the button. The gold tick image is used only by
        // the success dialog, because the failure path builds its own dialogs.
        dialog.setCancelable(false);
        dialog.imageResId = R.drawable.gold_tick_big;
        dialog.fullWidthImage = false;

        if (event.isSuccess()) {

            //Analytics
            Analytics.trackScreen(getActivity(), "my-account", "my-account/share-point/point-transfer/success");

            // The amount is logged both as the event's value string and as a double.
            Bundle bundle = Analytics.createBundle("Interaction", "point_transfer", String.valueOf(AppState.sharePointRequest.getPoints()));
            bundle.putDouble("amount", (double)(AppState.sharePointRequest.getPoints()));
            bundle.putString("recipient_member_id", AppState.sharePointRequest.getCardNumber());
            Analytics.logEvent(getActivity(), "point_transfer", bundle);

            dialog.desc = getString(R.string.sharePoint_alertMessage_sharePointDone);
            dialog.topButtonText = getString(R.string.button_ok_cap);
            dialog.topClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // Call API
                    try {
                        // The loading indicator stays up until the MyAccountResponseEvent handler
                        // hides it. The shared request is cleared only if the account call is
                        // issued without an exception; otherwise a dismiss-only dialog is shown
                        // instead.
                        showLoading("SharePointConfirmPasswordFragment");
                        ApiClient.getInstance(context).getMyAccount();
                        AppState.sharePointRequest = null;
                    } catch (Exception e) {
                        GlobalDialogFragment dialog = new GlobalDialogFragment();
                        dialog.desc = getString(R.string.sharePoint_alertMessage_greatThanMaxPoint);
                        dialog.topButtonText = getString(R.string.button_dismiss);
                        dialog.show(getFragmentManager(), "");
                    }
                }
            };
            dialog.show(getFragmentManager(), "");
        } else {
            // Analytics
            Bundle bundle = Analytics.createBundle("Interaction", "error_message", event.getMessage());
            bundle.putString("user_msg", event.getMessage());
            Analytics.logEvent(getActivity(), "error_message", bundle);

            // Only E500037, compared ignoring case, counts toward the limit; other codes go to
            // ErrorDialogHelper and leave the count unchanged.
            if (!TextUtils.isEmpty(event.getErrorCode()) && event.getErrorCode().equalsIgnoreCase("E500037")) {
                invalidPasswordCount++;

                // Example: the third E500037 shows the invalid-password message with [count]
                // replaced by 3, and the fifth brings up the logout prompt.
                if (invalidPasswordCount >= 5) {
                    GlobalDialogFragment dialog1 = new GlobalDialogFragment();
                    dialog1.desc = getString(R.string.sharePoint_alertMessage_forcedLogoutMessage);
                    dialog1.buttonMode = 3;
                    dialog1.topClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clear Session
                            UserSession.clear();
                            MyApplication.getInstance().eventBus.post(new LogoutEvent());
                            AppState.reset();

                            AppState.loggedOut = true;
                            AppState.reloadRequired = true;

                            // The toast runs from a dialog click, so the context is checked in
                            // case the fragment is no longer attached.
                            if (getContext() != null)
                                Toast.makeText(getContext(), "Logout success", Toast.LENGTH_SHORT).show();

                            dialog1.dismiss();

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        }
                    };
                    dialog1.topButtonText = getString(R.string.sharePoint_button_forcedLogout);
                    // The dismiss choice only leaves this screen; the session is kept.
                    dialog1.bottomClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goBack();
                            dialog1.dismiss();
                        }
                    };
                    dialog1.bottomButtonText = getString(R.string.button_dismiss);
                    dialog1.show(getFragmentManager(), "");
                } else {
                    GlobalDialogFragment dialog2 = new GlobalDialogFragment();
                    dialog2.desc = context.getString(R.string.sharePoint_alertMessage_invalidPassword).replace("[count]", String.valueOf(invalidPasswordCount));
                    dialog2.topButtonText = getString(R.string.button_dismiss);
                    dialog2.show(getFragmentManager(), "");
                }
            } else
                ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);

            event.getErrorCode();
            event.getResponse().getErrorCode();
        }
    }

}
