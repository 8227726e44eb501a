/*
 * Runs the store locator's filter screen, where the user picks a region, a district and up to four
 * feature checkboxes. All of these choices live in AppState, so the picker and list screens see
 * them too. Each onResume, or a FilterChangedEvent from a picker, redraws the choices. If any
 * filter is set, it then rebuilds filteredStores from AppState.stores in two stages: region and
 * district narrowing, then feature matching. updateFindStoreButton shows the match count, and
 * gbtnFindStore hands the result to a list screen for several stores or a map screen for one.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.GeneralTitleView;

import d.c.a.b.BaseActivity;
import d.c.a.e.f.FilterChangedEvent;
import app.wine.core.fragment.BaseFragment;
import app.core.main.fragment.storelocator.Checkbox1ClickListener;
import app.core.main.fragment.storelocator.Checkbox2ClickListener;
import app.core.main.fragment.storelocator.Checkbox3ClickListener;
import app.core.main.fragment.storelocator.Checkbox4ClickListener;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreLocatorFilter2Fragment extends BaseFragment implements CustomOnBackPressedListener {

    public final String tag = getClass().getName();

    /**
     * Kept across onCreateView calls so the layout is inflated and bound once per fragment
     * instance; later calls return the same view.
     */
    public View rootView;
    /**
     * Refreshed on every onCreateView and used for colour lookups in onResume, the reset handler
     * and updateFindStoreButton.
     */
    public Context context;

    @BindView(R.id.btnReset)
    public TextView btnReset;

    @BindView(R.id.gtvRegion)
    public GeneralTitleView gtvRegion;

    @BindView(R.id.gtvDistrict)
    public GeneralTitleView gtvDistrict;

    @BindView(R.id.rvFeatureList)
    public RecyclerView rvFeatureList;

    @BindView(R.id.gbtnFindStore)
    public GeneralButton gbtnFindStore;

    @BindView(R.id.llFilterMain)
    public LinearLayout llFilterMain;

    @BindView(R.id.checkbox1)
    public GeneralTitleView checkbox1;

    @BindView(R.id.checkbox2)
    public GeneralTitleView checkbox2;

    @BindView(R.id.checkbox3)
    public GeneralTitleView checkbox3;

    @BindView(R.id.checkbox4)
    public GeneralTitleView checkbox4;

    /**
     * Result of the last filter run; replaced with a new list at the start of
     * applyRegionAndDistrictFilter and then appended to by filterStores.
     */
    public ArrayList<StoreLocatorListResponse.Stores> filteredStores = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The analytics call and the checkbox listeners sit inside this guard as well, so they run
        // once per fragment instance rather than on each view re-creation.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_filter, container, false);
            ButterKnife.bind(this, rootView);

            Analytics.trackScreen(getActivity(), "stores-search", "store-locator/search");

            checkbox1.setOnClickListener(new Checkbox1ClickListener(this));
            checkbox2.setOnClickListener(new Checkbox2ClickListener(this));
            checkbox3.setOnClickListener(new Checkbox3ClickListener(this));
            checkbox4.setOnClickListener(new Checkbox4ClickListener(this));
        }
        context = getContext();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppState.selectedRegion != null) {
            btnReset.setVisibility(View.VISIBLE);
            gtvRegion.setSubTitle(AppState.selectedRegion.getTitle());
            // For region codes CN and MO, matched ignoring case, the district row shows the
            // placeholder, is greyed and is not clickable; any other region enables it and shows
            // the chosen district or the placeholder.
            if (AppState.selectedRegion.getCode().equalsIgnoreCase("CN") || AppState.selectedRegion.getCode().equalsIgnoreCase("MO")) {
                gtvDistrict.setSubTitle(getString(R.string.general_placeholderSelect));
                gtvDistrict.setSubTitleColor(context.getColor(R.color.line_grey));
                gtvDistrict.setClickable(false);
            } else {
                StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean district = AppState.selectedDistrict;
                if (district != null) {
                    gtvDistrict.setSubTitle(district.getTitle());
                } else {
                    gtvDistrict.setSubTitle(getString(R.string.general_placeholderSelect));
                }
                gtvDistrict.setSubTitleColor(context.getColor(R.color.black));
                gtvDistrict.setClickable(true);
            }
        } else {
            btnReset.setVisibility(View.INVISIBLE);
            gtvRegion.setSubTitle(getString(R.string.general_placeholderSelect));
            gtvDistrict.setSubTitle(getString(R.string.general_placeholderSelect));
        }

        // Checkbox states are read back from AppState each time, so choices made before the screen
        // was covered reappear.
        checkbox1.setCheckBoxClicked(AppState.featureFilter1);
        checkbox2.setCheckBoxClicked(AppState.featureFilter2);
        checkbox3.setCheckBoxClicked(AppState.featureFilter3);
        checkbox4.setCheckBoxClicked(AppState.featureFilter4);

        // With nothing selected the filter is skipped and only the button is refreshed, which
        // leaves it disabled.
        if (AppState.selectedRegion != null || AppState.selectedDistrict != null || AppState.featureFilter1 || AppState.featureFilter3 || AppState.featureFilter2 || AppState.featureFilter4) {
            applyRegionAndDistrictFilter();
        } else {
            updateFindStoreButton();
        }
    }

    /**
     * A region or district picked in the picker opened over this screen (which stays resumed
     * under it) shows here at once, with the stores it matches.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FilterChangedEvent event) {
        onResume();
    }

    @Override
    @OnClick
    public void onBackPressed() {
        // Backing out drops every filter choice and the last result before leaving, so the list
        // below falls back to all stores in its onResume.
        AppState.selectedRegion = null;
        AppState.selectedDistrict = null;
        AppState.featureFilter1 = false;
        AppState.featureFilter2 = false;
        AppState.featureFilter3 = false;
        AppState.featureFilter4 = false;
        AppState.filteredStores = null;

        getFragmentManager().popBackStack();
    }

    @OnClick
    public void onBtnResetClicked() {
        // Clears the same shared state as onBackPressed but stays on this screen, resetting each
        // view directly instead of going through onResume; the find button returns to its plain,
        // unclickable state.
        btnReset.setVisibility(View.INVISIBLE);
        AppState.selectedRegion = null;
        AppState.selectedDistrict = null;
        AppState.featureFilter1 = false;
        AppState.featureFilter2 = false;
        AppState.featureFilter3 = false;
        AppState.featureFilter4 = false;
        AppState.filteredStores = null;

        gtvRegion.setSubTitle(getString(R.string.general_placeholderSelect));
        gtvDistrict.setSubTitle(getString(R.string.general_placeholderSelect));
        checkbox1.setCheckBoxClicked(false);
        checkbox2.setCheckBoxClicked(false);
        checkbox3.setCheckBoxClicked(false);
        checkbox4.setCheckBoxClicked(false);

        gbtnFindStore.setText(getString(R.string.storeLocator_button_findStore));
        gbtnFindStore.setClickable(false);
        gbtnFindStore.setTextColor(context.getColor(R.color.bottom_menu_text));

        // The district row is re-enabled because a CN or MO region may have disabled it.
        gtvDistrict.setSubTitleColor(context.getColor(R.color.black));
        gtvDistrict.setClickable(true);

    }

    @OnClick
    public void onBtnRegionClicked() {
        RegionFilterFragment fragment = new RegionFilterFragment();
        // getId() is this fragment's container, so the picker is added into the same container on
        // top of this screen.
        int where = getId();
        ((BaseActivity) getActivity()).addFragment(fragment, where);
    }

    @OnClick
    public void onBtnDistrictClicked() {
        DistrictFilterFragment fragment = new DistrictFilterFragment();
        int where = getId();
        ((BaseActivity) getActivity()).addFragment(fragment, where);
    }

    @OnClick
    public void gbtnFindStore() {

        boolean filter1Set = AppState.featureFilter1;
        boolean filter2Set = AppState.featureFilter2;
        boolean filter3Set = AppState.featureFilter3;
        boolean filter4Set = AppState.featureFilter4;

        // Publishes the result through AppState; the list screen reads AppState.filteredStores in
        // its onResume.
        AppState.filteredStores = filteredStores; // store results

        // updateFindStoreButton makes the button clickable only when filteredStores holds at least
        // one store, so the else branch expects exactly one, which the map opens as selectedStore.
        // Example: 3 matches open the list marked fromFilter, while 1 match opens the map on that
        // store.
        if (AppState.filteredStores.size() > 1) {
            StoreLocatorListFragment fragment = new StoreLocatorListFragment();
            fragment.fromFilter = true;
            int where = getId();
            ((BaseActivity) getActivity()).addFragment(fragment, where);
        } else {
            StoreLocatorMapFragment fragment = new StoreLocatorMapFragment();
            fragment.searchResults = true;
            fragment.selectedStore = filteredStores.get(0);
            int where = getId();
            ((BaseActivity) getActivity()).addFragment(fragment, where);
        }

    }

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    // keeps the stores that have any of the checked features active
    public void filterStores(ArrayList<StoreLocatorListResponse.Stores> stores) {
        stores.size();

        // A store is kept when any checked feature appears in its feature list under a matching
        // name (ignoring case) and is active; unchecked boxes are ignored, so checking more boxes
        // can only widen the result. Example: with boxes 1 and 3 checked, a store whose
        // featureName3 entry is active is added once, even if its feature 1 is inactive.
        if (AppState.featureFilter1 || AppState.featureFilter3 || AppState.featureFilter2 || AppState.featureFilter4) {
            boolean f1 = AppState.featureFilter1;
            boolean f2 = AppState.featureFilter2;
            boolean f3 = AppState.featureFilter3;
            boolean f4 = AppState.featureFilter4;
            for (int i = 0; i < stores.size(); i++) {
                ArrayList<StoreLocatorListResponse.WwStoreFeatureDataList> list = stores.get(i).getWwStoreFeatureDataList();
                for (int j = 0; j < list.size(); j++) {
                    if (AppState.featureFilter1 &&
                            list.get(j).getName().equalsIgnoreCase(AppState.featureName1)) {
                        // The contains() test stops a store that matches several checked features
                        // from being added more than once. This method never clears
                        // filteredStores, so callers must reset it first, as
                        // applyRegionAndDistrictFilter does.
                        if (list.get(j).isActive() && !filteredStores.contains(stores.get(i)))
                            filteredStores.add(stores.get(i)); // could be inefficient, need to check each time
                    }

                    if (AppState.featureFilter2 &&
                            list.get(j).getName().equalsIgnoreCase(AppState.featureName2)) {
                        if (list.get(j).isActive() && !filteredStores.contains(stores.get(i)))
                            filteredStores.add(stores.get(i));
                    }

                    if (AppState.featureFilter3 &&
                            list.get(j).getName().equalsIgnoreCase(AppState.featureName3)) {
                        if (list.get(j).isActive() && !filteredStores.contains(stores.get(i)))
                            filteredStores.add(stores.get(i));

                    }

                    if (AppState.featureFilter4 &&
                            list.get(j).getName().equalsIgnoreCase(AppState.featureName4)) {
                        if (list.get(j).isActive() && !filteredStores.contains(stores.get(i)))
                            filteredStores.add(stores.get(i));

                    }

                }
            }
        } else {
            // add it all
            filteredStores.addAll(stores);
        }
    }

    // filter the entire list according to the parameter filters
    public void applyRegionAndDistrictFilter() {
        // A new list is needed on each run because filterStores only appends; reusing the old one
        // would keep earlier matches.
        filteredStores = new ArrayList<>();

        ArrayList<StoreLocatorListResponse.Stores> allStores = AppState.stores;
        ArrayList<StoreLocatorListResponse.Stores> regionAndDistrictList = new ArrayList<>();
        ArrayList<StoreLocatorListResponse.Stores> regionList = new ArrayList<>();
        ArrayList<StoreLocatorListResponse.Stores> districtList = new ArrayList<>();

        // Region narrowing needs both a loaded store list and a chosen region; stores with a null
        // region code are skipped.
        if (allStores != null && AppState.selectedRegion != null) {
            for (int i = 0; i < allStores.size(); i++) {
                if (allStores.get(i).getRegionCode() != null && allStores.get(i).getRegionCode().equalsIgnoreCase(AppState.selectedRegion.getCode()))
                    regionList.add(allStores.get(i));
            }

            // A district is matched only among stores already in the chosen region, so a district
            // from another region gives no matches.
            if (AppState.selectedDistrict != null) {
                // have district selected
                for (int j = 0; j < regionList.size(); j++) {
                    if (regionList.get(j).getDistrictCode().equalsIgnoreCase(AppState.selectedDistrict.getCode())) {
                        districtList.add(regionList.get(j));
                    }
                }
                regionAndDistrictList.addAll(districtList);
            } else {
                // only have region selected
                regionAndDistrictList.addAll(regionList);
            }
            // not yet apply other filters

        }

        // With no region chosen, all stores are filtered. A region or district with no matching
        // store leaves an empty result.
        if (AppState.selectedRegion != null) {
            // region and district are filter
            filterStores(regionAndDistrictList);
        } else {
            // only feature filters
            filterStores(allStores);
        }

        // The button is refreshed after each filter run so its count always matches
        // filteredStores.
        updateFindStoreButton();

    }

    public void updateFindStoreButton() {
        // The button is disabled when no filter is set or nothing matched; otherwise its label
        // gets the count, e.g. 4 matches give the find-store text followed by "(4)".
        if (AppState.selectedRegion == null && AppState.selectedDistrict == null && !AppState.featureFilter1 && !AppState.featureFilter3 && !AppState.featureFilter2 && !AppState.featureFilter4 ||
                filteredStores.size() == 0) {
            gbtnFindStore.setClickable(false);
            gbtnFindStore.setText(getString(R.string.storeLocator_button_findStore));
            gbtnFindStore.setTextColor(context.getColor(R.color.bottom_menu_text));
        } else {
            filteredStores.size();
            gbtnFindStore.setText(getString(R.string.storeLocator_button_findStore) + "(" + filteredStores.size() + ")");
            gbtnFindStore.setClickable(true);
            gbtnFindStore.setTextColor(context.getColor(R.color.white));

        }
    }

}
