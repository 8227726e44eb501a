/*
 * A store-locator screen that inflates fragment_store_locator and binds ten views: a map area with
 * its MapView, store detail text fields, a list container with a RecyclerView, and the top bar. It
 * fills none of these views and loads no data.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;
import com.google.android.gms.maps.MapView;

import app.wine.core.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class BackupStoreLocatorFragment extends BaseFragment {
    @BindView(R.id.rlMap)
    public RelativeLayout rlMap;

    @BindView(R.id.gvMap)
    public MapView gvMap;

    @BindView(R.id.tvStoreName)
    public TextView tvStoreName;

    @BindView(R.id.tvDistance)
    public TextView tvDistance;

    @BindView(R.id.tvCall)
    public TextView tvCall;

    @BindView(R.id.tvDaily)
    public TextView tvDaily;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.rlMapList)
    public RelativeLayout rlMapList;

    @BindView(R.id.rvMainList)
    public RecyclerView rvMainList;

    @BindView(R.id.topBar)
    public TopBar topBar;

    public BackupStoreLocatorFragment() {
        // These collections are created but never kept
        new HashMap<>();
        new HashMap<>();
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must follow inflation so the binding can find every id in rootView. The
        // view is inflated detached and returned for the fragment manager to attach.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator, container, false);
        ButterKnife.bind(this, rootView);

        getContext();
        return rootView;
    }

}
