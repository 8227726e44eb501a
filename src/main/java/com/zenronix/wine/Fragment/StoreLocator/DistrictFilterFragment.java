/*
 * Lets the user pick a district for the store locator filter. onResume fills rvDistrictList with
 * the districts of the region chosen in AppState or, when none is chosen, with the district list
 * held in AppState.filterStatus. When a DistrictSelectedEvent arrives, the handler records the
 * district in AppState, along with the region that owns it if no region was chosen. It then posts
 * a FilterChangedEvent on the application bus and pops this fragment off the back stack. AppState
 * therefore carries the selection to whatever reacts to FilterChangedEvent.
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

import com.zenronix.wine.Adapter.StoreLocatorFilterDistrictsRecyclerViewAdapter;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.google.gson.Gson;

import app.wine.core.bus.events.DistrictSelectedEvent;
import d.c.a.e.f.FilterChangedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.AppState;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistrictFilterFragment extends BaseFragment implements CustomOnBackPressedListener {

    @BindView(R.id.rvDistrictList)
    public RecyclerView rvDistrictList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_district_filter, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list is built on each resume, so returning to this screen shows the current
        // AppState choice.
        ArrayList<StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean> districts = new ArrayList<>();

        // A chosen region limits the list to its own districts; otherwise the flat district list
        // from the filter response is used.
        if (AppState.selectedRegion != null) {
            districts.addAll(AppState.selectedRegion.getDistricts());
        } else {
            if (AppState.filterStatus != null && AppState.filterStatus.getData() != null && AppState.filterStatus.getData().getDistricts() != null) {
                districts.addAll(AppState.filterStatus.getData().getDistricts());
            } else {
                // With neither source available, the method returns before setting an adapter, so
                // the list keeps any adapter it already had or stays empty on first show.
                return;
            }
        }

        StoreLocatorFilterDistrictsRecyclerViewAdapter mAdapter = new StoreLocatorFilterDistrictsRecyclerViewAdapter(this, districts);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvDistrictList.setLayoutManager(mLayoutManager);
        rvDistrictList.setAdapter(mAdapter);
    }

    @Override
    @OnClick
    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    /**
     * POSTING mode runs the handler synchronously on whichever thread posts the event, so the
     * fragment-manager calls below expect a main-thread post.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DistrictSelectedEvent event) {
        // Without a chosen region, look up the region that owns the selected district
        if (AppState.selectedRegion == null) {
            // Expects filterStatus and its data to be set here. The scan does not stop at a match,
            // so if two regions hold the same code, the last one in iso-then-region order becomes
            // selectedRegion. Codes compare ignoring case, so "ab" matches "AB". If no region
            // holds the code, selectedRegion stays null.
            for (int i = 0; i < AppState.filterStatus.getData().getIsos().size(); i++) {
                for (int j = 0; j < AppState.filterStatus.getData().getIsos().get(i).getRegions().size(); j++) {
                    for (int k = 0; k < AppState.filterStatus.getData().getIsos().get(i).getRegions().get(j).getDistricts().size(); k++) {
                        if (AppState.filterStatus.getData().getIsos().get(i).getRegions().get(j).getDistricts().get(k).getCode().equalsIgnoreCase(event.district.getCode())) {
                            AppState.selectedRegion = AppState.filterStatus.getData().getIsos().get(i).getRegions().get(j);
                        }
                    }
                }
            }
        }

        // Both selections are written to AppState before FilterChangedEvent is posted, so its
        // subscribers read the new values.
        AppState.selectedDistrict = event.district;
        Gson gson = new Gson();
        String json = gson.toJson(AppState.selectedDistrict);
        MyApplication.getInstance().eventBus.post(new FilterChangedEvent());
        getFragmentManager().popBackStack();
    }
}
