/*
 * Shows the closing screen of the donation flow. Its single action, done, ignores a too-fast
 * repeat tap, clears the back stack and posts a DonationDoneEvent on the application's event bus.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;

import app.core.main.event.common.DonationDoneEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ClickGuard;

public class DonationThankYouFragment extends BaseFragment {

    public DonationThankYouFragment() {
        super();
        this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_donation_thankyou, container, false);
        ButterKnife.bind(this, v);
        getContext();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A tap too soon after the last does nothing, so the screen stays open.
     */
    @OnClick
    public void done() {
        if (ClickGuard.isFastDoubleClick()) { return; }
        // The back stack is cleared first, so the event is posted only after the donation screens
        // are removed.
        clearBackStack();

        // Subscribers to DonationDoneEvent on this bus are notified after the back stack is
        // cleared.
        MyApplication.getInstance().eventBus.post(new DonationDoneEvent());
    }
}
