/*
 * Shows the store locator's list screen. On each resume it builds a fresh adapter and fills it
 * from AppState: the filtered result first, then all stores. Only when both are empty does it
 * request the store list and the filter list from the server. The two responses arrive as events,
 * and a count of outstanding requests holds the adapter update until both are in. The header
 * buttons open the filter screen or the map, and a StoreSelectedEvent opens the map on the chosen
 * store.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.StoreLocatorListRecyclerViewAdapter;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.StoreLocatorFilterListResponseEvent;
import com.zenronix.wine.Rest.Event.StoreLocatorListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;

import d.c.a.b.BaseActivity;
import app.core.main.event.store.StoreSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreLocatorListFragment extends BaseFragment implements CustomOnBackPressedListener {

    public final String tag = getClass().getName();

    public View rootView;
    public Context context;
    // top header bar
    @BindView(R.id.btnFilter)
    public ImageView btnFilter;
    @BindView(R.id.btnMap)
    public ImageView btnMap;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.rvMainList)
    public RecyclerView rvMainList;

    /**
     * Set by the filter screen before this fragment is added; it hides the filter and map buttons,
     * switches the analytics screen name, and is handed to the map as its searchResults flag.
     */
    public boolean fromFilter;

    /**
     * Server responses still awaited; raised by 2 when both lists are requested and lowered by
     * each response event.
     */
    public int pendingRequests = 0;

    public StoreLocatorListRecyclerViewAdapter adapter;

    /**
     * Starts empty so the adapter has a list before any data arrives.
     */
    public ArrayList<StoreLocatorListResponse.Stores> stores = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_list, container, false);
            ButterKnife.bind(this, rootView);

            if (fromFilter)
                Analytics.trackScreen(getActivity(), "stores-search", "store-locator/search/search-results");
            else
                Analytics.trackScreen(getActivity(), "stores-search", "store-locator");
        }
        context = getContext();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (fromFilter) {
            btnFilter.setVisibility(View.INVISIBLE);
            btnMap.setVisibility(View.INVISIBLE);
        } else {
            btnFilter.setVisibility(View.VISIBLE);
            btnMap.setVisibility(View.VISIBLE);
        }

        // The adapter is recreated on each resume with the current list, then switched to a shared
        // list below when AppState has one.
        adapter = new StoreLocatorListRecyclerViewAdapter(context, stores);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMainList.setLayoutManager(layoutManager);
        rvMainList.setAdapter(adapter);

        // An empty list counts as missing, so an empty filter result falls back to all stores.
        if (AppState.filteredStores != null && AppState.filteredStores.size() > 0) {
            stores = AppState.filteredStores;
            adapter.setStores(stores);
        } else if (AppState.stores != null && AppState.stores.size() > 0){
            stores = AppState.stores;
            adapter.setStores(stores);
        } else {
            // Each of the two responses hides this same loading key.
            showLoading("47");
            // get the stores (all stores) come with the region and district list
            pendingRequests += 2;
            ApiClient.getInstance(context).requestStoreList();
            ApiClient.getInstance(context).requestStoreFilterList();
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreLocatorListResponseEvent event) {
        hideLoading("47");

        pendingRequests--;

        // The list is kept in AppState so later resumes and the filter screen reuse it without
        // another request.
        stores = event.getResponse().getData().getStores();
        AppState.stores = stores;

        // With both requests pending, the first response takes the count from 2 to 1 and skips the
        // refresh; the second takes it to 0 and shows the stores, in either arrival order.
        if (pendingRequests <= 0)
            adapter.setStores(stores);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreLocatorFilterListResponseEvent event) {
        hideLoading("47");

        pendingRequests--;

        // The filter list response is stored in AppState.filterStatus; this screen only counts it
        // toward pendingRequests.
        AppState.filterStatus = event.getResponse();

        if (pendingRequests <= 0)
            adapter.setStores(stores);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreSelectedEvent event) {
        StoreLocatorMapFragment fragment = new StoreLocatorMapFragment();
        fragment.selectedStore = event.store;
        fragment.searchResults = fromFilter;
        fragment.pendingSelection = true;
        int where = getId();
        ((BaseActivity) getActivity()).addFragment(fragment, where);
    }

    @OnClick(R.id.btnFilter)
    public void onBtnFilterClicked() {
        StoreLocatorFilter2Fragment fragment = new StoreLocatorFilter2Fragment();
        int where = getId();
        ((BaseActivity) getActivity()).addFragment(fragment, where);
    }

    @OnClick(R.id.btnMap)
    public void onBtnMapClicked() {

        // When the fragment manager has a back-stack entry, popping it returns to the earlier
        // screen instead of stacking another map; otherwise a new map is added showing all stores.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            StoreLocatorMapFragment fragment = new StoreLocatorMapFragment();
            fragment.searchResults = false;
            int where = getId();
            ((BaseActivity) getActivity()).addFragment(fragment, where);
        }
    }

    @Override
    @OnClick
    public void onBackPressed() {
        // Leaving from the list closes the whole activity rather than popping a fragment, after
        // dropping the cached full store list.
        AppState.stores = null;
        getActivity().finish();
    }

}
