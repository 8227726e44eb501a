/*
 * Shows every region from every iso in AppState.filterStatus as one list, from which the user
 * chooses a region for the store locator filter. onResume rebuilds the list. A RegionSelectedEvent
 * closes the screen and posts a FilterChangedEvent on the application bus. The handler only reacts
 * to the event and stores nothing itself.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.StoreLocatorFilterRecyclerViewAdapter;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;
import com.zenronix.wine.Utils.MyApplication;

import d.c.a.e.f.FilterChangedEvent;
import app.wine.core.bus.events.RegionSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.AppState;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegionFilterFragment extends BaseFragment implements CustomOnBackPressedListener {
    @BindView(R.id.rvRegionList)
    public RecyclerView rvRegionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_region_filter, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // If filterStatus, its data or its iso list is missing, no adapter is set and the list
        // stays as it was.
        if (AppState.filterStatus != null && AppState.filterStatus.getData() != null && AppState.filterStatus.getData().getIsos() != null) {
            int isoSize = AppState.filterStatus.getData().getIsos().size();

            ArrayList<StoreLocatorFilterListResponse.IsosBean.RegionsBean> regions = new ArrayList<>();
            // Regions are flattened in iso order. For example, iso A with regions r1 and r2 and
            // iso B with r3 give the list r1, r2, r3. Each iso's region list must be non-null,
            // since it is used unchecked.
            for (int i = 0; i < AppState.filterStatus.getData().getIsos().size(); i++) {
                int regionSize = AppState.filterStatus.getData().getIsos().get(i).getRegions().size();
                regions.addAll(AppState.filterStatus.getData().getIsos().get(i).getRegions());
            }

            StoreLocatorFilterRecyclerViewAdapter mAdapter = new StoreLocatorFilterRecyclerViewAdapter(this, getContext(), regions);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvRegionList.setLayoutManager(mLayoutManager);
            rvRegionList.setAdapter(mAdapter);
        }
    }

    @OnClick
    @Override
    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    /**
     * Runs on the posting thread. It pops before posting, the reverse of DistrictFilterFragment's
     * order. popBackStack is asynchronous, so FilterChangedEvent subscribers run while this
     * fragment is still attached.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionSelectedEvent event) {
        getFragmentManager().popBackStack();
        MyApplication.getInstance().eventBus.post(new FilterChangedEvent());
    }
}
