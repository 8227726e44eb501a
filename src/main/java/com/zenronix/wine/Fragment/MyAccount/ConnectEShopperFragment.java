/*
 * Links a membership card number to the user's account. submit rejects an empty number, saves it
 * in memberNo and queues the connect request. On a successful ConnectEShopperEvent, a dialog
 * appears whose OK button reloads the account with getMyAccount. A successful
 * MyAccountResponseEvent then closes the page. onResume underlines the "where is my card number"
 * label, and showHint displays the card image with an explanation.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.os.Bundle;
import android.text.Html;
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
import com.zenronix.wine.Rest.Event.ConnectEShopperEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.View.EditTextWithHeader;

import app.wine.core.fragment.BaseFragment;
import internal.app.core.network.callback.ConnectEShopperCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectEShopperFragment extends BaseFragment {
  @BindView(R.id.edtwhMemberNo)
  public EditTextWithHeader edtwhMemberNo;
  @BindView(R.id.tvWhatIsNo)
  public TextView tvWhatIsNo;
  /**
   * Copied from the input on submit and used later as the analytics value for a successful link.
   * It stays empty until the first submit.
   */
  public String memberNo = "";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = getLayoutInflater().inflate(R.layout.fragment_coonect_eshopper, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(ConnectEShopperEvent event) {
    hideLoading("67");
    if (event.isSuccess()) {
      // The analytics event records the number saved at submit, not whatever the field holds now.
      Analytics.logEvent(getActivity(), "link_membership_card", Analytics.createBundle("Interaction", "link_membership_card", memberNo));
      final GlobalDialogFragment dialog = new GlobalDialogFragment();
      dialog.silent = true;
      dialog.imageResId = R.drawable.gold_tick_big;
      dialog.fullWidthImage = false;
      dialog.desc = getString(R.string.connectMember_alertMessage_successConnected);
      dialog.topButtonText = getString(R.string.button_ok_cap);
      dialog.topClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ClickTracker.ClickType evt = ClickTracker.ClickType.Clicked;
          ClickTracker.enter(evt, v);
            try {
          dialog.dismiss();
          // Shows loading before the account reload. The MyAccountResponseEvent handler hides it
          // and closes the page when the reload succeeds.
          showLoading("");
          ApiClient.getInstance(getActivity()).getMyAccount();
            } finally {
              ClickTracker.exit(evt);
            }
        }
      };
      dialog.show(getFragmentManager(), "");
    } else {
      // On failure the page stays open, and the server's error code and response are shown in a
      // dialog.
      ErrorDialogHelper.showError(getFragmentManager(), getActivity(), event.getErrorCode(), event.getResponse(), null);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Wraps the resource string in <u> tags and parses it with Html.fromHtml to underline it. Any
    // markup inside the string itself is parsed as well.
    tvWhatIsNo.setText(Html.fromHtml("<u>" + getString(R.string.connectCard_label_whereIsCardNo) + "</u>"));
  }

  @OnClick
  public void showHint() {
    GlobalDialogFragment dialog = new GlobalDialogFragment();
    dialog.silent = true;
    dialog.imageResId = R.drawable.wwc_burgundy_member_card_v2;
    dialog.fullWidthImage = true;
    dialog.desc = getString(R.string.connectMember_hint_whatIsCardNo);
    dialog.topButtonText = getString(R.string.button_dismiss);
    dialog.show(getFragmentManager(), "");
  }

  @OnClick
  public void submit() {
    // Only emptiness is checked here. Any non-empty text is sent to the server as is.
    if (TextUtils.isEmpty(edtwhMemberNo.getText())) {
      GlobalDialogFragment dialog = new GlobalDialogFragment();
      dialog.buttonMode = 1;
      dialog.title = getString(R.string.connectEShopper_empty);
      dialog.desc = getString(R.string.connectEShopper_empty);
      dialog.topButtonText = getString(R.string.button_dismissCap);
      dialog.show(getFragmentManager(), "");
    } else {
      memberNo = edtwhMemberNo.getText();
      showLoading("66");
      ApiClient apiClient = ApiClient.getInstance(getActivity());
      String cardNo = edtwhMemberNo.getText();
      apiClient.enqueue(apiClient.service.connectEShopper(cardNo), new ConnectEShopperCallback());
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(MyAccountResponseEvent event) {
    // Hides loading for every account response but goes back only on success, so a failed reload
    // leaves the user on this page.
    hideLoading("ConnectEShopperEvent hide");
    if (event.isSuccess()) {
      goBack();
    }
  }
}
