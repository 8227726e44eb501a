/*
 * Shows the shared sample layout with the home-button label, and each tap on that label hands a
 * fresh SampleFragment to the base class's addFragment. The text and click handler are applied in
 * onResume, after onCreateView has bound tvSample.
 */
package com.zenronix.wine.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.wine.core.fragment.BaseFragment;
import com.zenronix.wine.R;

import stubs.monitoring.ClickTracker;

public class SampleFragment1 extends BaseFragment {

    public View rootView;
    @BindView(R.id.tvSample)
    public TextView tvSample;

    public SampleFragment1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sample_fragment_layout, container, false);
        ButterKnife.bind(this, rootView);
        Context context = getContext();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the text is reapplied each time the fragment comes back and a
        // new listener replaces the old one.
        tvSample.setText(R.string.bottomMenu_button_home_cap);

        tvSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking enter and exit bracket the click, with exit in finally so an exception
                // from addFragment still closes the bracket.
                ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                try {
                    // Every click builds a new SampleFragment and passes it, with getContainerId(),
                    // to showFragment.
                    addFragment(new SampleFragment(), getContainerId());
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });
    }
}
