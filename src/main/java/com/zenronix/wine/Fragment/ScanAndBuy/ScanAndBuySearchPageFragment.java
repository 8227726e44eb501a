/*
 * Runs the text-search page. On creation it starts one product request per configured suggestion
 * term and a brand request, and on each resume it reloads saved recent searches from Hawk,
 * attaches fresh text and key listeners, and redraws the list. In memory the recent-search list is
 * oldest first. refreshRecentSearchList reverses it only while drawing rows, so each row's index
 * points into the newest-first order. The row handlers reverse around every access and restore the
 * order before the list is written back to Hawk as JSON. EventBus handlers update the hint, build
 * the product carousel from the first non-null product response, and clear the query.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.CameraActivity;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannorix.hawk.Hawk;

import app.wine.core.adapter.RelatedProductAdapter;
import app.wine.core.event.search.ClearSearchEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.search.SearchKeyListener;
import app.wine.core.fragment.search.SearchTextWatcher;
import app.wine.core.global.GlobalState;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanAndBuySearchPageFragment extends BaseFragment {

    @BindView(R.id.llRecentSearch)
    public LinearLayout llRecentSearch;
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.tv_clear_all)
    public TextView tv_clear_all;
    /**
     * Terms from the SEARCH/YOU_MAY_ALSO_LIKE config value split on commas; a value of "a,b" gives
     * two entries and so two product requests.
     */
    public String[] youMayAlsoLikeTerms;
    @BindView(R.id.llTextSearchResult)
    public LinearLayout llTextSearchResult;
    @BindView(R.id.rvTextSearchResult)
    public RecyclerView rvTextSearchResult;
    @BindView(R.id.imClean)
    public ImageView imClean;
    @BindView(R.id.ivScan)
    public ImageView ivScan;
    @BindView(R.id.llSearchPage)
    public LinearLayout llSearchPage;
    @BindView(R.id.rvWineCarousel)
    public RecyclerView rvWineCarousel;
    @BindView(R.id.rlWineCarousel)
    public RelativeLayout rlWineCarousel;
    @BindView(R.id.rl_recent_search)
    public RelativeLayout rl_recent_search;

    /**
     * Oldest first between refreshes, and replaced as a whole on every resume by the list parsed
     * from Hawk.
     */
    public ArrayList<String> recentSearches = new ArrayList<>();

    /**
     * Created only by the first non-null product response; once it exists, later responses skip
     * the carousel setup entirely.
     */
    public RelatedProductAdapter wineCarouselAdapter;

    /**
     * The recent search the user last tapped, also written into the search box.
     */
    public String selectedQuery;
    public Activity activity;
    /**
     * Kept so onResume can detach the previous watcher before adding a new one; without it, every
     * resume would stack another watcher on the same EditText.
     */
    private SearchTextWatcher searchTextWatcher;


    @OnClick(R.id.imClean)
    public void clean() {
        edtSearch.setText("");
    }

    @OnClick(R.id.ivScan)
    public void camera() {
        // Taps too soon after the last are ignored, so the camera opens once.
        if (!ClickGuard.isFastDoubleClick())
            startActivity(new Intent(getActivity(), CameraActivity.class));
    }

    @OnClick(R.id.tvCancel)
    public void cancel() {
        goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the activity's inflater, with attachToRoot false because the fragment manager adds
        // the returned view itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_scan_and_buy_text_search, container, false);
        // Must run before any field use below, since it fills every @BindView field and wires the
        // @OnClick methods.
        ButterKnife.bind(this, view);

        // Cached for onResume, which gets the input-method service from it.
        activity = getActivity();

        edtSearch.setHint(getSearchHint());
        // Each comma-separated term starts its own getProductDetail request, so n terms mean n
        // requests.
        youMayAlsoLikeTerms = ErrorDialogHelper.getConfigValue("SEARCH", "YOU_MAY_ALSO_LIKE").split(",");
        for (String term : youMayAlsoLikeTerms) {
            ApiClient.getInstance(getContext()).getProductDetail(term);
        }
        // The CMS default template ids mean that no custom order is set
        ApiClient.getInstance(getContext()).fetchBrands(
                TextUtils.isEmpty(GlobalState.sortOrders.featuredBrandsOrder)
                        || GlobalState.sortOrders.featuredBrandsOrder.equals("Default_Featured_Brands_Order")
                        ? null : GlobalState.sortOrders.featuredBrandsOrder,

                TextUtils.isEmpty(GlobalState.sortOrders.exclusiveBrandsOrder)
                        || GlobalState.sortOrders.exclusiveBrandsOrder.equals("Default_Exclusive_Brands_Order")
                        ? null : GlobalState.sortOrders.exclusiveBrandsOrder,

                TextUtils.isEmpty(GlobalState.sortOrders.wineTypeOrder)
                        || GlobalState.sortOrders.wineTypeOrder.equals("Default_Wine_Type_Order")
                        ? null : GlobalState.sortOrders.wineTypeOrder,

                TextUtils.isEmpty(GlobalState.sortOrders.wineCountryOrder)
                        || GlobalState.sortOrders.wineCountryOrder.equals("Default_Wine_Country_Order")
                        ? null : GlobalState.sortOrders.wineCountryOrder);
        return view;
    }

    /**
     * Reapplies getSearchHint whenever an AppConfigResponseEvent is posted, running on the posting
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AppConfigResponseEvent event) {
        edtSearch.setHint(getSearchHint());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus comes first so showSoftInput has a focused target; SHOW_IMPLICIT asks for the
        // keyboard without forcing it.
        edtSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT);

        // The "" default is returned when nothing has been saved yet; otherwise the value is the
        // JSON array written by refreshRecentSearchList, such as ["merlot","rose"] with merlot the
        // older entry.
        String data = Hawk.get("RECENT_SEARCH_STRING", "");
        if (data == "") {
            recentSearches = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, so Gson
            // builds a list of strings.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            recentSearches = new Gson().fromJson(data, type);
        }

        if (searchTextWatcher != null) {
            edtSearch.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = new SearchTextWatcher(this);
        edtSearch.addTextChangedListener(searchTextWatcher);
        // setOnKeyListener replaces any earlier key listener, so unlike the watcher it needs no
        // removal first.
        edtSearch.setOnKeyListener(new SearchKeyListener(this));

        refreshRecentSearchList();

    }

    @OnClick(R.id.tv_clear_all)
    public void tv_clear_all_onclick() {
        // Empties the list in place; the refresh then hides the section and saves "[]" to Hawk.
        recentSearches.clear();
        Collections.reverse(recentSearches);
        refreshRecentSearchList();
    }

    /**
     * Rebuilds every row from scratch and persists the list, so callers only change recentSearches
     * and then call this. On every call it also logs a screen view and switches the page from
     * results back to the search layout.
     */
    public void refreshRecentSearchList() {
        // show recent searches
        Analytics.trackScreen(this.getActivity(), "search", "search/text");
        llSearchPage.setVisibility(View.VISIBLE);
        llTextSearchResult.setVisibility(View.GONE);
        // Old rows are dropped first so repeated refreshes do not duplicate them.
        llRecentSearch.removeAllViews();

        if (recentSearches != null && recentSearches.size() > 0) {
            rl_recent_search.setVisibility(View.VISIBLE);
            // The list is stored oldest first and shown newest first
            Collections.reverse(recentSearches);
            for (int i = 0; i < recentSearches.size(); i++) {
                // Inflated with a null parent, so the row root's XML layout params are not
                // applied.
                final View v = getActivity().getLayoutInflater().inflate(R.layout.view_recent_search, null);
                TextView tvRecentSearch = (TextView) v.findViewById(R.id.tvRecentSearch);
                ImageView ivCLose = (ImageView) v.findViewById(R.id.ivClose);
                RelativeLayout rlRoot = (RelativeLayout) v.findViewById(R.id.rlRoot);

                // Index into the newest-first order: with stored [a,b,c] the rows read c, b, a,
                // and b gets index 1.
                final int index = i;
                ivCLose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // enter and exit are paired through finally, so exit runs even if the
                        // handler throws.
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            llRecentSearch.removeView(view);
                            // Reverse to newest first, remove, then reverse back. With stored
                            // [a,b,c], closing b gives [c,b,a], then [c,a], then stored [a,c],
                            // which the refresh redraws and saves.
                            Collections.reverse(recentSearches);
                            recentSearches.remove(index);
                            Collections.reverse(recentSearches);

                            refreshRecentSearchList();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });

                rlRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            // Same reversal as the close handler, so index picks the tapped row's
                            // text; it is undone at the end so the stored order stays oldest
                            // first.
                            Collections.reverse(recentSearches);
                            selectedQuery = recentSearches.get(index);
                            edtSearch.setText(selectedQuery);

                            // The tapped term becomes both currentQuery and searchKeyword of a new
                            // results fragment added in this fragment's container.
                            SearchResultHolderFragment fragment = new SearchResultHolderFragment();
                            fragment.currentQuery = fragment.searchKeyword = selectedQuery;
                            addFragment(fragment, getContainerId());

                            Collections.reverse(recentSearches);
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }

                    }
                });

                tvRecentSearch.setText(recentSearches.get(i));

                llRecentSearch.addView(v);
            }
            // Restores oldest-first order before saving and before any row handler runs.
            Collections.reverse(recentSearches);
        } else {
            rl_recent_search.setVisibility(View.GONE);
        }
        // Saved on every refresh, including the empty case, so the next onResume reads back this
        // same list.
        Hawk.put("RECENT_SEARCH_STRING", new Gson().toJson(recentSearches));
    }

    /**
     * A non-null response builds the carousel only when no adapter exists yet, so only the first
     * such product is added. A null response hides both the carousel and its container.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent event) {
        if (event.getResponse() != null) {
            ProductDetailResponse response = event.getResponse();
            if (wineCarouselAdapter == null) {
                wineCarouselAdapter = new RelatedProductAdapter(getContext(), this, false);
                rvWineCarousel.setVisibility(View.VISIBLE);
                rlWineCarousel.setVisibility(View.VISIBLE);
                wineCarouselAdapter.addProduct(response);
                rvWineCarousel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvWineCarousel.setAdapter(wineCarouselAdapter);
                rvWineCarousel.setVisibility(View.VISIBLE);
                // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
                // already has a fling listener, so it is cleared first.
                rvWineCarousel.setOnFlingListener(null);
                new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvWineCarousel);
            }
        } else {
            rvWineCarousel.setVisibility(View.GONE);
            rlWineCarousel.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the search box when a ClearSearchEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ClearSearchEvent event) {
        edtSearch.setText("");
    }

}
