/*
 * Inflates the shared sample layout, binds tvSample onto it and returns the root; onResume adds
 * nothing to the base behaviour, so tvSample keeps the layout's own text.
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

public class SampleFragment extends BaseFragment {

    public View rootView;

    @BindView(R.id.tvSample)
    public TextView tvSample;


    public SampleFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies layout params.
        rootView = inflater.inflate(R.layout.sample_fragment_layout, container, false);

        ButterKnife.bind(this, rootView);


        Context context = getContext();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
