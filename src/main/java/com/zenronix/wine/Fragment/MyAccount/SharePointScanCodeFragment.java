/*
 * Shows a static scan-code layout whose only action is a close button that pops this screen with
 * goBack.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;

import app.wine.core.fragment.BaseFragment;

/**
 * It has no fields of its own; ButterKnife binding only wires the close click.
 */
public class SharePointScanCodeFragment extends BaseFragment {

    @OnClick(R.id.ivClose)
    public void close() {

        // goBack returns to whichever screen added this one.
        goBack();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The activity's inflater is used, with the container passed so the layout parameters
        // apply without attaching.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_share_point_scan_code, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
