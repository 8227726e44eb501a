/*
 * Shows the confirmation step of a point share: it reads AppState.sharePointRequest, shows the
 * receiver, the points being sent and the balance left afterwards, and moves on to
 * SharePointConfirmPasswordFragment. The values are filled in onResume, so they are refreshed each
 * time the screen returns, and nothing is filled if the shared request has already been cleared.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;

import java.text.DecimalFormat;

public class SharePointResultFragment extends BaseFragment {

    @BindView(R.id.tvWinNo)

    public TextView tvWinNo;

    @BindView(R.id.tvPointShare)

    public TextView tvPointShare;

    @BindView(R.id.tvAfterSharePoint)
    public TextView tvAfterSharePoint;

    @BindView(R.id.tvTargetTitleString)
    public TextView tvTargetTitleString;

    @OnClick(R.id.gbtnConfirm)
    public void enterPassword() {

        // The confirm button leads to password entry; the request stays in AppState for that step.
        SharePointConfirmPasswordFragment sharePointConfirmPasswordFragment = new SharePointConfirmPasswordFragment();
        addFragment(sharePointConfirmPasswordFragment, getContainerId());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_result_select_point, container, false);

        ButterKnife.bind(this, view);

        getContext();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackScreen(getActivity(), "my-account", "my-account/share-point/point-transfer/confirm-point-transfer");

        // A null request (cleared by SharePointFragment.onDestroy) leaves the labels as they are
        // in the layout.
        if (AppState.sharePointRequest == null)
            return;

        // A card number wins over a mobile number; a card "01012345" is shown as "#01012345".
        if (!TextUtils.isEmpty(AppState.sharePointRequest.getCardNumber())) {

            tvTargetTitleString.setText(getString(R.string.sharePoint_label_receiverMemberNo));
            tvWinNo.setText(new StringBuilder("#").append(AppState.sharePointRequest.getCardNumber()).toString());

        } else if (!TextUtils.isEmpty(AppState.sharePointRequest.getMobileWithPrefix())) {

            tvTargetTitleString.setText(getString(R.string.sharePoint_label_receiverMobileNo));
            tvWinNo.setText(AppState.sharePointRequest.getMobileWithPrefix());

        } else {
            // With neither field set, the member-number title is shown with an empty receiver.
            tvTargetTitleString.setText(getString(R.string.sharePoint_label_receiverMemberNo));
            tvWinNo.setText("");
        }

        // The pattern groups digits in threes, so 1234567 points show as "1,234,567".
        tvPointShare.setText(new DecimalFormat("###,###,###").format(
                AppState.sharePointRequest.getPoints()) + " " + getString(R.string.sharePoint_label_sharePointResult));

        // The remaining balance is the profile's balance minus the points being shared, for
        // example 5000 - 1200 = 3800 shown as "3,800"; a larger share shows a negative value.
        tvAfterSharePoint.setText(new DecimalFormat("###,###,###").format(
                UserSession.getCurrentProfile().getIntPointBalace() - AppState.sharePointRequest.getPoints()) + " " + getString(R.string.sharePoint_label_afterSharePointResult));

    }
}
