/*
 * Inflates the shared sample layout, binds tvSample and, on every resume, sets it to the more-menu
 * label.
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

public class SampleFragment4 extends BaseFragment {

    public View rootView;

    @BindView(R.id.tvSample)
    public TextView tvSample;


    public SampleFragment4() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sample_fragment_layout, container, false);
        // Binds tvSample to the freshly inflated view so the onResume text update finds it.
        ButterKnife.bind(this, rootView);
        Context context = getContext();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied each resume, so the label is restored whenever the fragment returns.
        tvSample.setText(R.string.bottomMenu_button_more_cap);
    }

}
