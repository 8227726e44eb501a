/*
 * Confirmation screen for burning points against a cash amount that the previous screen stores in
 * amount before adding this fragment. onCreateView inflates and binds the views, and onResume then
 * wires the back button, logs the screen and, for a non-zero amount, converts it to points with
 * the configured conversion rate to show points used, the cash equivalent and the balance left.
 * The Next button passes the same amount on to BurnPointsDoneFragment, which generates the
 * redemption QR code.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

import stubs.monitoring.ClickTracker;

public class BurnPointsConfirmFragment extends BaseFragment {

    @BindView(R.id.topBar)
    public TopBar topBar;
    
    @BindView(R.id.txtPointsToUse)
    public TextView txtPointsToUse;
    @BindView(R.id.txtEquivalentTo)
    public TextView txtEquivalentTo;
    @BindView(R.id.txtRemainingPoints)
    public TextView txtRemainingPoints;

    /**
     * Cash amount set by the caller; while it is 0, onResume leaves the three text views as the
     * layout defines them.
     */
    public double amount = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_burn_points_confirm, viewGroup, false);
        // Binding must happen here because onResume reads topBar and the text views, which stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this, inflate);
        getContext();
        return inflate;
    }

    @OnClick(R.id.gbtnNext)
    public void onNextClick() {
        // When the double-tap check blocks, the screen stays as it is and nothing is pushed.
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }
        
        BurnPointsDoneFragment burnPointsDoneFragment = new BurnPointsDoneFragment();
        // The amount is copied before the push so the next screen requests a QR code for the same
        // value the user confirmed.
        burnPointsDoneFragment.amount = amount;
        addFragment(burnPointsDoneFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click instrumentation wraps the back navigation
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, v);
                try {
                    BurnPointsConfirmFragment.this.goBack();
                    ClickTracker.exit(clicked);
                } catch (Throwable throwable) {
                    ClickTracker.exit(clicked);
                    throw throwable;
                }
            }
        });
        Analytics.trackScreen(getActivity(), "my-account", "my-account/member-card/burn-points/confirm");
        if (amount != 0) {
            // Double.parseDouble throws NumberFormatException if the configured rate is not
            // numeric, so the screen relies on BURN_AMOUNT/CONVERSION_RATE being a plain number.
            double exchangeRate = Double.parseDouble(ErrorDialogHelper.getConfigValue("BURN_AMOUNT", "CONVERSION_RATE"));
            // Example: amount 10 at rate 100 gives 1000 points; with a balance of 1500 the
            // remaining line shows 500.
            double points = amount * exchangeRate;
            txtPointsToUse.setText(formatPoints(points));
            txtEquivalentTo.setText(ShareUtils.formatEquivalentTo(getContext(), ViewUtils.formatAmount(amount)));
            // The difference is not clamped, so a balance below the points used shows a negative
            // remainder.
            txtRemainingPoints.setText(formatPoints(UserSession.getPointBalance() - points));
        }
    }


    /**
     * Builds "number unit" text and doubles the size of the number part only, e.g. "1,000 pts"
     * with "1,000" drawn at twice the normal size.
     */
    public final SpannableString formatPoints(double points) {
        String unit = getString(R.string.qr_label_pointUnit);
        String str = ViewUtils.formatNumber(points) + " " + unit;
        SpannableString content = new SpannableString(str);
        // The space added above is always present, so end is never -1; if formatNumber itself
        // produced a space, the enlarged span would stop at that earlier space.
        int end = str.indexOf(" ");
        content.setSpan(new RelativeSizeSpan(2f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }
}
