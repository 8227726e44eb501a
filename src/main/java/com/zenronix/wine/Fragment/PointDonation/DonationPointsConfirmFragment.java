/*
 * Shows the confirmation step of a point donation, using amount, charity and balance fields that
 * the caller fills in before the fragment is added (DonationSelectPointFragment.submit does this).
 * onResume writes the charity name, the amount, its money equivalent and the balance left after
 * donating. onNextClick sends one donation request at a time, guarded by the submitting flag. A
 * delivered PointDonationEvent clears that flag. On success it lowers the cached profile balance
 * and replaces this screen with DonationThankYouFragment.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.PointDonationEvent;
import com.zenronix.wine.View.TopBar;

import app.wine.core.fragment.BaseFragment;
import app.core.main.rest.callback.PointDonationCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DonationPointsConfirmFragment extends BaseFragment {

    @BindView(R.id.txtPointsToUse)
    public TextView txtPointsToUse;

    @BindView(R.id.txtEquivalentTo)
    public TextView txtEquivalentTo;

    @BindView(R.id.txtRemainingPoints)
    public TextView txtRemainingPoints;

    @BindView(R.id.txtCharity)
    public TextView txtCharity;

    @BindView(R.id.topBar)
    public TopBar topBar;

    /**
     * Set by the caller before the fragment resumes. When donationPoints is 0, onResume leaves the
     * points, equivalent and remaining labels unfilled.
     */
    public int donationPoints = 0;
    public String charityName = "";
    public String charityCode = "";
    public int pointBalance = 0;

    /**
     * True from the moment a request is enqueued until a PointDonationEvent is handled, so
     * repeated Next taps send one request.
     */
    public boolean submitting = false;

    public DonationPointsConfirmFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_donation_points_confirm, container, false);
        ButterKnife.bind(this, v);
        getContext();
        return v;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointDonationEvent event) {
        // Cleared on both success and failure, so after a failed response Next can be tapped
        // again.
        submitting = false;
        if (event.isSuccess() && event.getResponse()!= null) {
            // The balance is stored as a string, so the new value is built by concatenation: a
            // balance of 20000 and a donation of 6000 store "14000".
            // DonationSelectPointFragment.onResume reads this cached value.
            UserSession.getCurrentProfile().setPointBalance(UserSession.getCurrentProfile().getIntPointBalace()-donationPoints+"");
            // Only reached on a successful, non-null response; otherwise this screen stays.
            replaceFragment(new DonationThankYouFragment());
        }
    }

    @OnClick
    public void onNextClick() {
        // Taps too soon return before submitting is set, so they never block a later attempt.
        if (ClickGuard.isFastDoubleClick()) { return; }
        if (submitting) {return;}
        // Set before enqueueing, so a tap that arrives while the call is in flight returns at the
        // check above.
        submitting = true;
        ApiClient apiClient = ApiClient.getInstance(getContext());
        // The amount goes out as a decimal string with the card number and charity code.
        apiClient.enqueue(apiClient.service.pointDonation(UserSession.cardNumber, donationPoints+"", charityCode) , new PointDonationCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registered on every resume. ClickTracker.exit sits in finally, so it still runs if
        // goBack throws.
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                try {
                    goBack();
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });

        txtCharity.setText(charityName);

        if (donationPoints != 0) {
            double usePoints = donationPoints;
            // 60 points make one unit of the equivalent amount
            double equiv = donationPoints /60.0;
            txtPointsToUse.setText(formatPoints(usePoints));
            String equivStr = ViewUtils.formatNumber(equiv);
            // Substitutes the formatted amount for the "[amount]" placeholder in the string
            // resource.
            String fullStr = getContext().getString(R.string.point_donation_equivalentTo).replace("[amount]", equivStr);
            SpannableString ss1 = new SpannableString(fullStr);
            RelativeSizeSpan rss = new RelativeSizeSpan(1.125f);
            // Enlarges the amount to 1.125 times the surrounding text. The span covers the first
            // place where the amount text occurs in the sentence.
            ss1.setSpan(rss, fullStr.indexOf(equivStr),fullStr.indexOf(equivStr)+equivStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtEquivalentTo.setText(ss1);

            // Remaining is the balance passed in minus the donation: 20000 - 6000 shows 14000.
            txtRemainingPoints.setText(formatPoints(pointBalance-usePoints));
        }
    }

    /**
     * Builds "<number> <pts label>" and doubles the size of everything before the first space,
     * which is the number itself.
     */
    public final SpannableString formatPoints(double number) {
        String nomberText = ViewUtils.formatNumber(number);
        String s1 = nomberText + " " + getString(R.string.point_donation_pts);
        SpannableString ss1 = new SpannableString(s1);
        RelativeSizeSpan mSizeSpan = new RelativeSizeSpan(2f);
        ss1.setSpan(mSizeSpan, 0, s1.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }
}
