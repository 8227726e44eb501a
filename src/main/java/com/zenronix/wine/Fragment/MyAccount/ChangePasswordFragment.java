/*
 * Shows a change-password form that checks both fields locally before sending the old and new
 * passwords to the server. confirm runs the checks in a fixed order and shows at most one dialog,
 * or it shows loading and queues the request with ChangePasswordCallback. The ChangePasswordEvent
 * handler shows a success dialog that leaves the page, or an error dialog. ShowButtonEvent and
 * HideButtonEvent only toggle the visibility of the confirm button.
 */
package com.zenronix.wine.Fragment.MyAccount;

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
import com.zenronix.wine.Rest.Event.ChangePasswordEvent;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;

import internal.app.core.event.message.HideButtonEvent;
import internal.app.core.event.message.ShowButtonEvent;
import app.wine.core.fragment.BaseFragment;
import internal.app.core.network.callback.ChangePasswordCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ViewUtils;
import stubs.monitoring.ClickTracker;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordFragment extends BaseFragment {
  @BindView(R.id.gbtnConfirm)
  public GeneralButton gbtnConfirm;
  @BindView(R.id.edtwhOldPassword)
  public EditTextWithHeader edtwhOldPassword;
  @BindView(R.id.edtwhNewPassword)
  public EditTextWithHeader edtwhNewPassword;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_profile_change_password, container, false);
    ButterKnife.bind(this, view);
    getContext();
    return view;
  }

  /**
   * Lists no ids itself. The click on gbtnConfirm is wired to this method by
   * ChangePasswordFragment_ViewBinding.
   */
  @OnClick
  public void confirm() {
    // The four checks run in order: old password empty, new password empty, old password invalid,
    // new password invalid. The first failure shows a dismiss-only dialog and returns. For
    // example, an empty old password together with an invalid new one reports only the missing old
    // password.
    if (TextUtils.isEmpty(edtwhOldPassword.getText())) {
      GlobalDialogFragment dialog = new GlobalDialogFragment();
      dialog.title = getString(R.string.changePassword_alertMessage_inputOldPassword);
      dialog.desc = getString(R.string.changePassword_alertMessage_inputOldPassword);
      dialog.topButtonText = getString(R.string.button_dismiss);
      dialog.show(getFragmentManager(), "");
      return;
    }

    if (TextUtils.isEmpty(edtwhNewPassword.getText())) {
      GlobalDialogFragment dialog = new GlobalDialogFragment();
      dialog.title = getString(R.string.changePassword_alertMessage_inputNewPassword);
      dialog.desc = getString(R.string.changePassword_alertMessage_inputNewPassword);
      dialog.topButtonText = getString(R.string.button_dismiss);
      dialog.show(getFragmentManager(), "");
      return;
    }

    // Whether a non-empty password is valid is decided entirely by ViewUtils.isValidPassword.
    if (!ViewUtils.isValidPassword(edtwhOldPassword.getText())) {
      GlobalDialogFragment dialog = new GlobalDialogFragment();
      dialog.title = getString(R.string.changePassword_label_invalidOldPasswordTitle);
      dialog.desc = getString(R.string.changePassword_label_invalidOldPasswordContent);
      dialog.topButtonText = getString(R.string.button_dismiss);
      dialog.show(getFragmentManager(), "");
      return;
    }

    if (!ViewUtils.isValidPassword(edtwhNewPassword.getText())) {
      GlobalDialogFragment dialog = new GlobalDialogFragment();
      dialog.title = getString(R.string.changePassword_label_invalidNewPasswordTitle);
      dialog.desc = getString(R.string.changePassword_label_invalidNewPasswordContent);
      dialog.topButtonText = getString(R.string.button_dismiss);
      dialog.show(getFragmentManager(), "");
      return;
    }
    // Loading is shown only after every check has passed. The ChangePasswordEvent handler hides
    // it.
    showLoading("21");
    ApiClient apiClient = ApiClient.getInstance(getActivity());
    String newPassword = edtwhNewPassword.getText();
    String oldPassword = edtwhOldPassword.getText();
    // The request body uses the keys "new" and "old" for the two passwords.
    HashMap<String, String> params = new HashMap<>();
    params.put("new", newPassword);
    params.put("old", oldPassword);
    // The request runs asynchronously and this method returns at once. The result is handled in
    // onMessageEvent(ChangePasswordEvent).
    apiClient.enqueue(apiClient.service.changePassword(params), new ChangePasswordCallback());
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(ChangePasswordEvent event) {
    hideLoading("32");
    if (event.isSuccess()) {
      // Success needs both a successful event and a return string equal to "success", ignoring
      // case. A successful event with any other string shows no dialog at all.
      if (event.getResponse().getReturnString().equalsIgnoreCase("success")) {
        Analytics.trackScreen(getActivity(), "my-account", "my-account/change-password/success");
        Analytics.logEvent(getActivity(), "update_password", Analytics.createBundle("Interaction", "update_password", ""));
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;
        // The success dialog shows a full-width tick image and a single OK button.
        dialog.imageResId = R.drawable.gold_tick_big;
        dialog.fullWidthImage = true;
        dialog.desc = getString(R.string.changePassword_alertMessage_changePasswordSuccess);
        dialog.buttonMode = 1;
        dialog.topButtonText = getString(R.string.button_ok_cap);
        dialog.topClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ClickTracker.ClickType evt = ClickTracker.ClickType.Clicked;
            ClickTracker.enter(evt, v);
              try {
            // Leaves the page before dismissing the dialog.
            goBack();
            dialog.dismiss();
              } finally {
                ClickTracker.exit(evt);
              }
          }
        };
        dialog.show(getFragmentManager(), "");
      }
    } else {
      final GlobalDialogFragment dialog = new GlobalDialogFragment();

      // Re-reads the fields when the event arrives. If either field is empty, a "password
      // required" message is shown; otherwise an "invalid password" message is shown.
      if (TextUtils.isEmpty(edtwhOldPassword.getText()) || TextUtils.isEmpty(edtwhNewPassword.getText())) {
        dialog.title = getString(R.string.changePassword_title_passwordRequired);
        dialog.desc = getString(R.string.changePassword_alertMessage_inputPassword);
      } else {
        dialog.title = getString(R.string.changePassword_alertMessage_invalidPassword);
        dialog.desc = getString(R.string.changePassword_alertMessage_enterValidPassword);
      }
      dialog.buttonMode = 1;
      dialog.topButtonText = getString(R.string.button_dismiss);
      dialog.topClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ClickTracker.ClickType evt = ClickTracker.ClickType.Clicked;
          ClickTracker.enter(evt, v);
            try {
          dialog.dismiss();
            } finally {
              ClickTracker.exit(evt);
            }
        }
      };
      dialog.show(getFragmentManager(), "");
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(ShowButtonEvent event) {
    // This handler and the HideButtonEvent one only set visibility, so the last event received
    // decides whether confirm can be tapped.
    gbtnConfirm.setVisibility(View.VISIBLE);
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.trackScreen(getActivity(), "my-account", "my-account/change-password");
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(HideButtonEvent event) {
    gbtnConfirm.setVisibility(View.GONE);
  }
}
