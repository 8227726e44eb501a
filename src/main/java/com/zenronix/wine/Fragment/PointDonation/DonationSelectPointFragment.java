/*
 * Lets the user pick a donation amount, either from four preset tiers or by stepping up and down
 * in 600s from 6000 up to the point balance. onResume shows the cached profile balance and
 * requests fresh member points. A MemberPointsEvent then updates the balance and the cap,
 * refreshes which tiers are enabled and re-applies the tier highlight. Tier taps and the plus and
 * minus buttons share selectedPoints and the pointSelected flags. submit checks the amount and
 * hands it, with the charity set by the caller, to DonationPointsConfirmFragment.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.MemberPointsEvent;
import com.zenronix.wine.View.CircularTextView;

import app.wine.core.fragment.BaseFragment;
import app.core.main.rest.callback.MemberPointsCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.UserSession;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DonationSelectPointFragment extends BaseFragment {

    @BindView(R.id.ctvPoint1)
    public CircularTextView ctvPoint1;

    @BindView(R.id.ctvPoint2)
    public CircularTextView ctvPoint2;

    @BindView(R.id.ctvPoint3)
    public CircularTextView ctvPoint3;

    @BindView(R.id.ctvPoint4)
    public CircularTextView ctvPoint4;

    @BindView(R.id.tvPointBalance)
    public TextView tvPointBalance;

    @BindView(R.id.tvPointDesc)
    public TextView tvPointDesc;

    @BindView(R.id.tvSharePointRules)
    public TextView tvSharePointRules;

    @BindView(R.id.edtwhInputPoint)
    public TextView edtwhInputPoint;

    public View rootView;

    @BindView(R.id.im_de)
    public ImageView im_de;
    @BindView(R.id.im_add)
    public ImageView im_add;

    /**
     * The amount being chosen, shown in edtwhInputPoint. It starts at the lowest tier, which also
     * equals minPoints.
     */
    public int selectedPoints = 6000;
    /**
     * Index 0 to 3 maps to ctvPoint1 to ctvPoint4 and to pointSelected.
     */
    public int[] pointTiers = new int[] {6000, 9000, 12000, 18000};
    /**
     * submit checks amounts against this step. The plus and minus handlers step by the literal
     * 600.
     */
    public int pointStep = 600;
    public int minPoints = 6000;
    /**
     * Overwritten with the point balance in onResume and again when member points arrive, so the
     * upper limit follows the balance.
     */
    public int maxPoints = 6000;

    public String charityName = "";
    public String charityCode = "";
    public int pointBalance = 0;

    /**
     * Which tier is highlighted. Created in onCreateView, so it is null until the view exists.
     * clearSelections runs before any flag is set, so at most one flag is true.
     */
    public Boolean[] pointSelected;

    public DonationSelectPointFragment() {
        super();
    }

    public void updateInputPoint() {
        edtwhInputPoint.setText("" + selectedPoints);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_donation_point_select_point, container, false);
        ButterKnife.bind(this, v);
        rootView = v;
        // Rebuilt with every new view, so no tier starts selected.
        pointSelected =  new Boolean[]{false, false, false, false};
        return v;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MemberPointsEvent event) {
        if (event.getResponse()!= null) {
            // The server total replaces the cached profile balance read in onResume.
            pointBalance = event.getResponse().getTotalPoint_int();
            // Groups digits in thousands, so 18000 is shown as "18,000" with the locale's
            // separator.
            DecimalFormat formatter = new DecimalFormat("##,###,###");
            tvPointBalance.setText(""+formatter.format(event.getResponse().getTotalPoint_int()));
            // Resets every tier's background and enables only the tiers the new balance covers, so
            // the highlight is applied again below.
            updatePointButtons(pointBalance);

            // Goes through the same toggle as a tap: the matching tier is highlighted if its flag
            // is clear, and deselected if the flag is already set.
            selectPointTier(selectedPoints);

            maxPoints = pointBalance;
            // Greys the plus button when one more step would pass the balance: with a balance of
            // 6500, 6000 > 5900.
            if (selectedPoints > pointBalance - 600) {
                im_add.setColorFilter(getContext().getColor(R.color.very_light_pink));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiClient apiClient = ApiClient.getInstance(getContext());
        // Asks for fresh member points. The cached balance below stays on screen until a
        // MemberPointsEvent arrives.
        apiClient.enqueue(apiClient.service.getMemberPoints(UserSession.cardNumber) ,new MemberPointsCallback());
        String text1 = getString(R.string.sharePoint_label_acceptTAndC);
        String text2 = getString(R.string.sharePoint_button_TAndC);
        int start = text1.indexOf(text2);
        int end = start+text2.length();

        // The cap starts at the cached balance, so stepping works before the server responds.
        pointBalance = UserSession.getCurrentProfile().getIntPointBalace();
        maxPoints = pointBalance;
        DecimalFormat formatter = new DecimalFormat("##,###,###");

        tvPointBalance.setText(""+formatter.format(UserSession.getCurrentProfile().getIntPointBalace()));
        // Tier labels use thousands grouping: 12000 shows as "12,000".
        ctvPoint1.setText(new DecimalFormat("###,###,###").format(pointTiers[0]));
        ctvPoint2.setText(new DecimalFormat("###,###,###").format(pointTiers[1]));
        ctvPoint3.setText(new DecimalFormat("###,###,###").format(pointTiers[2]));
        ctvPoint4.setText(new DecimalFormat("###,###,###").format(pointTiers[3]));

    }

    @OnClick
    public void onclick_add() {
        // Steps only while one more step stays within maxPoints. With a max of 8000 the
        // amount goes 6000, 6600, 7200, 7800 and then stops.
        if(selectedPoints <= maxPoints-600){
            selectedPoints +=600;
            // After any step up, the amount is above the minimum, so minus is shown active again.
            im_de.setColorFilter(getContext().getColor(R.color.wine_gold));

            // Greys plus as soon as the new amount leaves no room for another step.
            if(selectedPoints > maxPoints-600){
                im_add.setColorFilter(getContext().getColor(R.color.very_light_pink));
            }
        } else {
            im_add.setColorFilter(getContext().getColor(R.color.very_light_pink));

        }
        // Clears the tier flags and resets the tier visuals, so the highlight lands on a tier only
        // when the new amount equals one: 9000 highlights the second tier, 8400 none.
        clearSelections();
        updatePointButtons(pointBalance);
        updateInputPoint();
        selectPointTier(selectedPoints);
    }

    @OnClick
    public void onclick_ed() {

        // Steps down only while above minPoints: 6600 goes to 6000, which then greys minus.
        if(selectedPoints > minPoints){
            selectedPoints -= 600;
            // After any step down, one step up fits again, so plus turns gold.
            im_add.setColorFilter(getContext().getColor(R.color.wine_gold));
            if(selectedPoints <= minPoints){
                im_de.setColorFilter(getContext().getColor(R.color.very_light_pink));
            }
        } else {
            im_de.setColorFilter(getContext().getColor(R.color.very_light_pink));

        }
        clearSelections();
        updatePointButtons(pointBalance);
        updateInputPoint();
        selectPointTier(selectedPoints);
    }

    @OnClick
    public void point1Click() {
        // Resets every tier's look first, so only this tier can end up highlighted.
        updatePointButtons(pointBalance);
        // Tapping an unselected tier highlights it and sets the amount. Tapping it again clears
        // the flag and leaves the amount unchanged.
        if (!pointSelected[0]) {
            ctvPoint1.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint1.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint1.setTextColor(getResources().getColor(R.color.white));
            // Clears the other flags before setting this one, keeping at most one tier selected.
            clearSelections();
            pointSelected[0] = true;
            selectedPoints = pointTiers[0];
        } else {
            clearSelections();
        }
        updateInputPoint();
    }

    @OnClick
    public void point2Click() {
        updatePointButtons(pointBalance);
        if (!pointSelected[1]) {
            ctvPoint2.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint2.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint2.setTextColor(getResources().getColor(R.color.white));
            clearSelections();
            pointSelected[1] = true;
            selectedPoints = pointTiers[1];
        } else {
            clearSelections();
        }
        updateInputPoint();
    }

    @OnClick
    public void point3Click() {
        updatePointButtons(pointBalance);
        if (!pointSelected[2]) {
            ctvPoint3.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint3.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint3.setTextColor(getResources().getColor(R.color.white));
            clearSelections();
            pointSelected[2] = true;
            selectedPoints = pointTiers[2];
        } else {
            clearSelections();
        }
        updateInputPoint();
    }

    @OnClick
    public void point4Click() {
        updatePointButtons(pointBalance);
        if (!pointSelected[3]) {
            ctvPoint4.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint4.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint4.setTextColor(getResources().getColor(R.color.white));
            clearSelections();
            pointSelected[3] = true;
            selectedPoints = pointTiers[3];
        } else {
            clearSelections();
        }
        updateInputPoint();
    }

    @OnClick
    public void submit() {
        GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
        globalDialogFragment.buttonMode = 1;
        globalDialogFragment.topButtonText
                = getString(R.string.offline_button_tryAgain);
        // Checks run in order, and the first failure shows a one-button dialog and stops. The
        // order is zero amount, then outside min to max, then not a multiple of pointStep, then
        // more than the balance.
        if(selectedPoints == 0
        ) {
            globalDialogFragment.desc = getString(R.string.sharePoint_alertMessage_emptyPoint);
            globalDialogFragment.show(getFragmentManager(), "");
            return;
        } else if (selectedPoints > maxPoints || selectedPoints < minPoints){
            Context mContext = getContext();

            String max = String.valueOf(maxPoints);
            String min = String.valueOf(minPoints);
            // Fills the "[maxPoint]" and "[minPoint]" placeholders. With a cap of 8000 and an
            // amount of 9000, the message shows 8000 and 6000.
            String message = mContext.getString(R.string.sharePoint_alertMessage_onlyTranf_maximum_minimum).replace("[maxPoint]", max).replace("[minPoint]", min);

            globalDialogFragment.desc = message;
            globalDialogFragment.show(getFragmentManager(), "");
            return;
        } else if (selectedPoints % pointStep != 0){
            globalDialogFragment.desc = getString(R.string.sharePoint_alertMessage_invalidPoint);
            globalDialogFragment.show(getFragmentManager(), "");
            return;
        } else if (selectedPoints > pointBalance){
            globalDialogFragment.desc = getString(R.string.sharePoint_alertMessage_noEnoughPoint);
            globalDialogFragment.show(getFragmentManager(), "");
            return;
        }

        // Values are handed over through the new fragment's public fields before it is added, so
        // its onResume can read them.
        DonationPointsConfirmFragment fragment = new DonationPointsConfirmFragment();
        fragment.charityName = charityName;
        fragment.charityCode = charityCode;
        fragment.donationPoints = selectedPoints;
        fragment.pointBalance = pointBalance;
        addFragment(fragment, getContainerId());
    }

    /**
     * Resets only the flags; button appearance is changed by updatePointButtons.
     */
    public void clearSelections() {
        pointSelected[0] = false;
        pointSelected[1] = false;
        pointSelected[2] = false;
        pointSelected[3] = false;
    }

    /**
     * The parameter shadows the field. A balance of 10000 enables the 6000 and 9000 tiers and
     * greys 12000 and 18000. Every tier's background is cleared, which removes any highlight.
     */
    public final void updatePointButtons(Integer pointBalance) {

        ctvPoint1.setEnabled(pointBalance >= pointTiers[0]);
        ctvPoint1.setBackground(null);
        ctvPoint1.setStrokeColor(getResources().getColor(ctvPoint1.isEnabled() ? R.color.gold : R.color.very_light_pink));
        ctvPoint1.setTextColor(getResources().getColor(ctvPoint1.isEnabled() ?  R.color.wine_gold: R.color.very_light_pink));

        ctvPoint2.setEnabled(pointBalance >= pointTiers[1]);
        ctvPoint2.setBackground(null);
        ctvPoint2.setStrokeColor(getResources().getColor(ctvPoint2.isEnabled() ? R.color.gold : R.color.very_light_pink));
        ctvPoint2.setTextColor(getResources().getColor(ctvPoint2.isEnabled() ?  R.color.wine_gold: R.color.very_light_pink));

        ctvPoint3.setEnabled(pointBalance >= pointTiers[2]);
        ctvPoint3.setBackground(null);
        ctvPoint3.setStrokeColor(getResources().getColor(ctvPoint3.isEnabled() ? R.color.gold : R.color.very_light_pink));
        ctvPoint3.setTextColor(getResources().getColor(ctvPoint3.isEnabled() ?  R.color.wine_gold: R.color.very_light_pink));

        ctvPoint4.setEnabled(pointBalance >= pointTiers[3]);
        ctvPoint4.setBackground(null);
        ctvPoint4.setStrokeColor(getResources().getColor(ctvPoint4.isEnabled() ? R.color.gold : R.color.very_light_pink));
        ctvPoint4.setTextColor(getResources().getColor(ctvPoint4.isEnabled() ?  R.color.wine_gold: R.color.very_light_pink));
    }

    // Highlights the preset button that matches the given amount, if any
    public final void selectPointTier(int selectedPoints) {
        // The cases are literals matching the default pointTiers, so changing pointTiers without
        // changing these leaves tiers that never auto-highlight. An amount that matches no case
        // highlights nothing.
        switch (selectedPoints) {
            case 6000:
                point1Click();
                break;
            case 9000:
                point2Click();
                break;
            case 12000:
                point3Click();
                break;
            case 18000:
                point4Click();
                break;
        }
    }

}
