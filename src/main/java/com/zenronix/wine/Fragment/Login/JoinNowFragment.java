/*
 * Registration entry screen that offers two routes: without a member card it adds
 * RegistrationWithoutMemberCardFragment, and with one it adds ConnectMembershipFragment.
 * ClickGuard filters both taps. onResume records the analytics screen and page view and hides the
 * top bar's shadow. onActivityCreated may schedule an error dialog and wires the top bar's left
 * button to goBack.
 */
package com.zenronix.wine.Fragment.Login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.global.GlobalState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.Analytics;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

public class JoinNowFragment extends BaseFragment {
    @BindView(R.id.topBar)
    public TopBar topBar;


    @OnClick(R.id.gbtnWithoutMemberCard)
    public void withoutMemberCard() {
        // While ClickGuard reports blocked, the tap is ignored and no screen is added.
        if (ClickGuard.isFastDoubleClick())
            return;

        // A new fragment instance is created on each accepted tap.
        RegistrationWithoutMemberCardFragment registrationWithoutMemberCardFragment = new RegistrationWithoutMemberCardFragment();
        addFragment(registrationWithoutMemberCardFragment);
    }

    @OnClick(R.id.gbtnMemberCard)
    public void connectMembership() {
        // The same fast-tap check as the other button, so a double tap cannot add two
        // ConnectMembershipFragment screens.
        if (ClickGuard.isFastDoubleClick())
            return;
        ConnectMembershipFragment fragment = new ConnectMembershipFragment();
        addFragment(fragment);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_join_now, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String fabric_page_id = "join-now/register/ask-have-card";
        Analytics.trackScreen(getActivity(), "login-register", fabric_page_id);
        // This page-view name goes through GlobalState and is separate from the analytics page id
        // above.
        String gaScreenName = "pv_register";
        GlobalState.trackPageView(gaScreenName);
        topBar.hideShadow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // prepare the root view shortly after it is laid out
        if (ErrorDialogHelper.shouldShow() && getView() != null)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogHelper.show(getView());
                }
            }, 100);
        // This works because onCreateView, which binds topBar, runs before onActivityCreated.
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enter and exit bracket goBack(). The finally block makes sure exit is recorded
                // even if goBack() throws.
                ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                try {
                    goBack();
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });
    }
}
