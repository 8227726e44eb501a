/*
 * Shows the result of a member upgrade request and sends the user back to MainActivity when OK is
 * tapped. ButterKnife.bind in onCreateView fills the annotated view fields and wires the OK button
 * to finish. The creator must set memberId and status before the fragment resumes, because
 * onResume calls equalsIgnoreCase on status and would throw on null. When status is "1", the
 * thank-you texts are shown and the member details are hidden; any other value shows the
 * congratulations texts with memberId in tvMemberID.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ClickGuard;

public class EShopperUpgradeCongratulationFragment extends BaseFragment {
    @BindView(R.id.tvMemberID)
    public TextView tvMemberID;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.ivIcon1)
    public ImageView ivIcon1;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvMemberContent)
    public TextView tvMemberContent;
    @BindView(R.id.gbtnOk)
    public GeneralButton gbtnOk;
    @BindView(R.id.view1)
    public View view1;

    /**
     * Plain public fields with no setter or argument bundle, so a fragment the system recreates
     * starts with both null.
     */
    public String memberId, status;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in. attachToRoot is
        // false because the fragment manager adds the returned view to container itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_eshopper_upgrade_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status "1" means the application is still being processed
        if (status.equalsIgnoreCase("1")) {
            ivIcon.setVisibility(View.GONE);
            ivIcon1.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.upgraderMember_label_thankyou));
            tvContent.setText(getString(R.string.upgraderMember_label_applicationProceed));
            view1.setVisibility(View.GONE);
            tvMemberID.setVisibility(View.GONE);
            tvMemberContent.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon1.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.upgraderMember_label_congraulations));
            tvContent.setText(getString(R.string.upgraderMember_label_upgradeSuccessMessage));
            tvMemberID.setText(memberId);
        }

    }

    @OnClick(R.id.gbtnOk)
    public void finish() {
        // While ClickGuard.isFastDoubleClick() is true, tapping OK does nothing.
        if (!ClickGuard.isFastDoubleClick()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
            // of stacking a second copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // MainActivity is singleTask and this page is one of its own, which only gets the
            // intent: the tab goes back to its root page
            clearBackStack();
        }
    }
}
