/*
 * Shows brands in the scan-and-buy search: a row of tab titles and one list that switches between
 * featured, exclusive and all-brands layouts. onResume asks ApiClient for brand data, using sort
 * orders from GlobalState, and builds the tab row. The data arrives later as a
 * SearchHierarchyResponseEvent, which is stored in searchResponseEvent and drawn for whichever tab
 * currentTab records. A SearchTabEvent changes the tab. Each show method sets currentTab first and
 * draws only when a response without an error code is stored. A tab picked before data arrives is
 * therefore remembered and drawn when the response comes in.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.enums.util.EnumOrdinals;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Adapter.SearchHierarchyAllBrandsAdapter;
import com.zenronix.wine.Adapter.SearchHierarchyBrandsAdapter;
import com.zenronix.wine.Adapter.SearchHierarchyBrandsCatalogTabAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.SearchHierarchyResponseEvent;
import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoTab;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import d.c.a.e.f.SearchTabEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.global.GlobalState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.core.common.util.FilterListCache;
import app.core.common.util.FilterSetAccumulator;
import app.core.common.util.FilterSetCollector;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BrandsFragment extends BaseFragment {

    /**
     * The index bar is shown only in the all-brands layout; the featured and exclusive layouts
     * hide it.
     */
    @BindView(R.id.rvAllBrandList) public IndexFastScrollRecyclerView rvAllBrandList;
    @BindView(R.id.rvBrandTab) public RecyclerView rvBrandTab;

    /**
     * Set in onCreateView. Both event handlers read it, so they rely on the view having been
     * created first.
     */
    public Context context;
    /**
     * The last response received. Tab switches redraw from it without fetching again.
     */
    public SearchHierarchyResponseEvent searchResponseEvent;
    // 1 = featured, 2 = exclusive, 3 = all
    public int currentTab = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_brands, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The event's tab name is compared with the localized tab strings. A name that matches none of
     * them changes nothing, and only the exclusive tab records a page view.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SearchTabEvent event) {
        if (event.tabName.equals(context.getString(R.string.search_all))) {
            showAllBrands();
        } else if (event.tabName.equals(context.getString(R.string.search_featured))) {
            showFeaturedBrands();
        } else if (event.tabName.equals(context.getString(R.string.search_exclusive))) {
            showExclusiveBrands();
            GlobalState.trackPageView("pv_brands_exclusive");
        }
    }

    @Override
    public void onResume() {
        // Each sort order is passed through only when it is neither empty nor its default
        // placeholder; otherwise null is sent. For example, featuredBrandsOrder equal to
        // "Default_Featured_Brands_Order", or equal to "", becomes null.
        String featuredBrandOrder = !TextUtils.isEmpty(GlobalState.sortOrders.featuredBrandsOrder)
                && !GlobalState.sortOrders.featuredBrandsOrder.equals("Default_Featured_Brands_Order") ?
                GlobalState.sortOrders.featuredBrandsOrder : null;

        String exclusiveWineOrder = !TextUtils.isEmpty(GlobalState.sortOrders.exclusiveBrandsOrder)
                && !GlobalState.sortOrders.exclusiveBrandsOrder.equals("Default_Exclusive_Brands_Order") ?
                GlobalState.sortOrders.exclusiveBrandsOrder : null;

        String wineTypeOrder = !TextUtils.isEmpty(GlobalState.sortOrders.wineTypeOrder)
                && !GlobalState.sortOrders.wineTypeOrder.equals("Default_Wine_Type_Order") ?
                GlobalState.sortOrders.wineTypeOrder : null;

        String countryOrder = !TextUtils.isEmpty(GlobalState.sortOrders.wineCountryOrder)
                && !GlobalState.sortOrders.wineCountryOrder.equals("Default_Wine_Country_Order") ?
                GlobalState.sortOrders.wineCountryOrder : null;

        // The result is not returned here. It comes back through
        // onMessageEvent(SearchHierarchyResponseEvent).
        ApiClient.getInstance(getContext())
                .fetchBrands(featuredBrandOrder, exclusiveWineOrder, wineTypeOrder, countryOrder);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // With the limit for view type 1 at zero, the pool keeps no spare views of that type, so
        // each such row gets a new view.
        rvBrandTab.getRecycledViewPool()
                .setMaxRecycledViews(1, 0);
        rvBrandTab.setLayoutManager(linearLayoutManager);
        SearchHierarchyBrandsCatalogTabAdapter adapter = new SearchHierarchyBrandsCatalogTabAdapter(context);
        ArrayList<String> customTabs = null;
        // the insider tabs are used only when each of them is one of the known tabs
        boolean checkTab = true;
        // A null brandTabs sends the code to the default titles. Otherwise any tab whose name for
        // the current language matches none of the three tab strings turns the custom titles off.
        // EN compares ignoring case; TC and SC compare exactly. A language other than these three
        // leaves checkTab true.
        if (GlobalState.brandTabs != null) {
            if (AppState.language.equals("EN")) {
                for (InsiderStaticInfoTab tab : GlobalState.brandTabs) {
                    if (!tab.getNameEn().equalsIgnoreCase(context.getString(R.string.search_exclusive))
                            && !tab.getNameEn().equalsIgnoreCase(context.getString(R.string.search_featured))
                            && !tab.getNameEn().equalsIgnoreCase(context.getString(R.string.search_all))
                    ) {
                        checkTab = false;
                    }
                }
            } else if (AppState.language.equals("TC")) {
                for (InsiderStaticInfoTab tab : GlobalState.brandTabs) {
                    if (!tab.getNameTc().equals(context.getString(R.string.search_exclusive))
                            && !tab.getNameTc().equals(context.getString(R.string.search_featured))
                            && !tab.getNameTc().equals(context.getString(R.string.search_all))
                    ) {
                        checkTab = false;
                    }
                }
            } else if (AppState.language.equals("SC")) {
                for (InsiderStaticInfoTab tab : GlobalState.brandTabs) {
                    if (!tab.getNameSc().equals(context.getString(R.string.search_all))
                            && !tab.getNameSc().equals(context.getString(R.string.search_featured))
                            && !tab.getNameSc().equals(context.getString(R.string.search_exclusive))
                    ) {
                        checkTab = false;
                    }
                }
            }
        } else {
            checkTab = false;
        }

        if (checkTab) {
            String language = AppState.language;
            customTabs = new ArrayList<>();
            ArrayList<InsiderStaticInfoTab> insiderTabs = GlobalState.brandTabs;
            // Custom titles are copied only when there are exactly three tabs and the language is
            // EN, TC or SC. Otherwise customTabs stays empty; for example, two valid tabs give an
            // empty tab row.
            if (insiderTabs != null && insiderTabs.size() == 3) {
                if (language.equals("EN")) {
                    for (InsiderStaticInfoTab tab : GlobalState.brandTabs) {
                        customTabs.add(tab.getNameEn());
                    }
                } else if (language.equals("TC")) {
                    for (InsiderStaticInfoTab tab : GlobalState.brandTabs) {
                        customTabs.add(tab.getNameTc());
                    }
                } else if (language.equals("SC")) {
                    for (InsiderStaticInfoTab tab : GlobalState.brandTabs) {
                        customTabs.add(tab.getNameSc());
                    }
                }
            }
        } else {
            // Default titles, in the order featured, exclusive, all.
            customTabs = new ArrayList<>();
            customTabs.add(context.getString(R.string.search_featured));
            customTabs.add(context.getString(R.string.search_exclusive));
            customTabs.add(context.getString(R.string.search_all));
        }
        adapter.tabTitles = customTabs;
        adapter.notifyDataSetChanged();
        // Three columns, so three titles fill one row. This grid replaces the linear manager set
        // above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvBrandTab.setLayoutManager(gridLayoutManager);
        rvBrandTab.setAdapter(adapter);
        super.onResume();
    }

    /**
     * currentTab is set before the data check, so choosing this tab before a response arrives
     * still takes effect when the response handler redraws.
     */
    public void showAllBrands() {
        currentTab = 3;
        if (searchResponseEvent != null
                && searchResponseEvent.getResponse() != null
                && (searchResponseEvent.getErrorCode() == null
                || searchResponseEvent.getErrorCode().isEmpty())) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            rvAllBrandList.setLayoutManager(linearLayoutManager);
            // The index bar styling applies only here; both grid layouts turn the bar off.
            rvAllBrandList.setIndexBarTextColor(R.color.gold);
            rvAllBrandList.setIndexBarTransparentValue(0);
            rvAllBrandList.setIndexBarStrokeVisibility(false);
            rvAllBrandList.setIndexBarVisibility(true);

            SearchHierarchyAllBrandsAdapter adapter = new SearchHierarchyAllBrandsAdapter(context, this);
            adapter.response = searchResponseEvent.getResponse();
            adapter.notifyDataSetChanged();
            rvAllBrandList.setAdapter(adapter);
        }
    }

    public void showExclusiveBrands() {
        currentTab = 2;
        if (searchResponseEvent != null
                && searchResponseEvent.getResponse() != null
                && (searchResponseEvent.getErrorCode() == null
                || searchResponseEvent.getErrorCode().isEmpty())) {

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rvAllBrandList.setLayoutManager(gridLayoutManager);
            rvAllBrandList.setIndexBarVisibility(false);

            // The exclusive and featured lists share one adapter class and differ only in this
            // third argument, 1 here and 0 in showFeaturedBrands.
            SearchHierarchyBrandsAdapter adapter = new SearchHierarchyBrandsAdapter(context, this, 1);
            adapter.updateBrands(searchResponseEvent.getResponse());
            rvAllBrandList.setAdapter(adapter);
        }
    }

    public void showFeaturedBrands() {
        currentTab = 1;
        if (searchResponseEvent != null
                && searchResponseEvent.getResponse() != null
                && (searchResponseEvent.getErrorCode() == null
                || searchResponseEvent.getErrorCode().isEmpty())) {

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rvAllBrandList.setLayoutManager(gridLayoutManager);
            rvAllBrandList.setIndexBarVisibility(false);

            SearchHierarchyBrandsAdapter adapter = new SearchHierarchyBrandsAdapter(context, this, 0);
            adapter.updateBrands(searchResponseEvent.getResponse());
            rvAllBrandList.setAdapter(adapter);

        }
    }

    /**
     * The event is stored before any check, so an error response replaces earlier good data. The
     * show methods then draw nothing until a clean response arrives.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SearchHierarchyResponseEvent searchHierarchyResponseEvent) {
        searchResponseEvent = searchHierarchyResponseEvent;
        if (searchHierarchyResponseEvent != null
                && searchHierarchyResponseEvent.getResponse() != null
                && searchResponseEvent.getResponse().getData() != null) {
            if (searchResponseEvent.getErrorCode() != null
                    && !searchResponseEvent.getErrorCode()
                    .isEmpty()) {
                // A response with an error code shows a dialog and skips both the filter cache
                // update and the redraw.
                ErrorDialogHelper.showError(getFragmentManager(), getContext(),
                        searchResponseEvent.getErrorCode(), null, null);
            } else {
                // The cached filter list is compared with the new one as sets, each built by its
                // own stream consumer. The cache is cleared and refilled only when the two sets
                // differ, so an unchanged filter list keeps its existing items.
                if (searchHierarchyResponseEvent.getResponse().getData().FILTER != null) {
                    FilterListCache filterListCache = FilterListCache.instance;
                    ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> changedItem = searchHierarchyResponseEvent.getResponse()
                            .getData().FILTER;

                    List<SearchHierarchyResponse.SearchHierarchyDetailResponse> items = filterListCache.items;
                    Set oldSet = new HashSet<>();
                    StreamSupport.stream(items)
                            .forEach(new FilterSetAccumulator(oldSet));
                    Set newSet = new HashSet<>();
                    StreamSupport.stream(changedItem)
                            .forEach(new FilterSetCollector(newSet));

                    if (!oldSet.equals(newSet)) {
                        filterListCache.items.clear();
                        filterListCache.items.addAll(changedItem);
                    }
                }
                // The value derived from currentTab picks the renderer: 1 draws exclusive, 2 draws
                // all, and any other value falls back to featured.
                switch (EnumOrdinals.ordinal(currentTab)) {
                    default:
                        showFeaturedBrands();
                        break;
                    case 1:
                        showExclusiveBrands();
                        break;
                    case 2:
                        showAllBrands();
                        break;
                }
            }

        } else {
            // A null event, response or data shows a generic error dialog with no error code.
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), null, null, null);
        }
    }
}
