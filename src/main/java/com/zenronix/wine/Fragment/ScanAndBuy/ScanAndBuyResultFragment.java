/*
 * Shows the products found by a scan as a horizontally paged list and fills each entry through a
 * chain of requests. onResume asks once for every product's detail. Each
 * ProductDetailResponseEvent replaces the matching entry and requests store inventory. Each
 * StoreInventoryDetailResponseEvent records availability, updates the count label, builds the
 * adapter the first time and requests reviews. Each ProductReviewEvent attaches reviews and
 * refreshes the list once the match count reaches the product count. Inventory and review events
 * whose code matches no product here are dropped through filterByCode. OpenProductDetailEvent
 * opens a ProductDetailFragment carrying the recorded availability.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Activity.StoreFeaturesActivity;
import com.zenronix.wine.Adapter.ScanAndBuyResultRecyclerViewAdapter;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Event.ProductReviewEvent;
import com.zenronix.wine.Rest.Event.StoreInventoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.shared.event.bus.ShowCameraEvent;
import common.app.core.data.event.OpenProductDetailEvent;
import app.wine.core.fragment.BaseFragment;
import common.app.core.fragment.scanandbuy.DelayedResultTask;
import common.app.core.fragment.scanandbuy.DisplayedCodeFilter;
import common.app.core.fragment.scanandbuy.ProductCodeFilter;
import common.app.core.fragment.scanandbuy.ResultScrollListener;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanAndBuyResultFragment extends BaseFragment {
    /**
     * Passed as the second argument of every review request.
     */
    public static final int defaultCount = 0;

    @BindView(R.id.rvResult)
    public RecyclerView rvResult;
    @BindView(R.id.tvItem)
    public TextView tvItem;

    /**
     * Incremented by both detail and inventory events, and reset only when onResume finds no
     * adapter.
     */
    public int eventCount = 0;
    public ArrayList<ProductDetailResponse> products;
    public android.view.View rootView;

    /**
     * One flag per inventory response, appended in arrival order rather than product order; the
     * adapter receives this same list.
     */
    public ArrayList<Boolean> availableFlags;
    public boolean available = false;

    public ScanAndBuyResultRecyclerViewAdapter adapter;

    public Context context;

    public ScanAndBuyResultFragment(ArrayList<ProductDetailResponse> products) {
        this.products = products;
        // Both fields refer to the same list object, so setting an entry through displayedProducts
        // also changes products.
        this.displayedProducts = products;
    }

    /** For the system, which makes the page again (rotation, process restore) with no products. */
    public ScanAndBuyResultFragment() {
        this(new ArrayList<ProductDetailResponse>());
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across onCreateView calls, so a returning fragment shows the same bound
        // RecyclerView instead of a fresh layout.
        if (rootView == null) {
            rootView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_scan_and_buy_result, container, false);
            ButterKnife.bind(this, rootView);
        }
        context = getContext();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent event) {
        eventCount++;
        if (!event.isSuccess()) {
            String error = event.getMessage();
        } else {
            ProductDetailResponse response = event.getResponse();

            // Only the first entry whose code equals the response code, ignoring case, is
            // replaced; with no match the list stays as is, but inventory is still requested.
            int i = 0;
            while (i < displayedProducts.size()) {
                if (displayedProducts.get(i).getCode().equalsIgnoreCase(response.getCode())) {
                    displayedProducts.set(i, response);
                    break;
                }
                i++;
            }
            // The inventory lookup takes the code without its "BP_" prefix, e.g. "BP_123" becomes
            // "123"; later handlers also strip the prefix before comparing.
            ApiClient.getInstance(getContext()).getStoreInventory(response.getCode().replace("BP_", ""), true);
        }
    }

    @OnClick
    public void close() {
        goBack();
    }

    @OnClick
    public void camera() {
        clearBackStack();
        hideLoading("call Main Activity");

        // The back stack is cleared before ShowCameraEvent is posted on the application bus.
        MyApplication.getInstance().eventBus.post(new ShowCameraEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        rvResult.setOnFlingListener(null);
    }

    /**
     * reviewCount counts review matches over the fragment's life and is never reset in onResume.
     */
    public int reviewCount, tempCount = 0;
    public String lastProductCode = "";

    public ArrayList<ProductDetailResponse> displayedProducts;

    /**
     * One inventory outcome per response, looked up when a product's detail page is opened.
     */
    public class ScanResultEntry {

        public String productCode;
        public boolean available;

        public ScanResultEntry(String productCode, boolean available) {
            this.productCode = productCode;
            this.available = available;
        }

    }

    public ArrayList<ScanResultEntry> results;

    @Override
    public void onResume() {
        super.onResume();

        // results is rebuilt on every resume, so it holds only entries from inventory responses
        // received since the latest resume.
        results = new ArrayList<>();
        Analytics.trackScreen(this.getActivity(), "search", "search/camera/search-results");

        // The adapter is created by the first inventory response, so detail requests go out only
        // on resumes before that; an empty product list sends no request.
        if (adapter == null) {
            eventCount = 0;

            availableFlags = new ArrayList<Boolean>();

            new ArrayList<ProductDetailResponse>();

            ErrorDialogHelper.setLoading(true);
            for (ProductDetailResponse product : products) {
                String code = product.getCode();
                lastProductCode = product.getCode();
                ApiClient.getInstance(getContext()).getProductDetail(lastProductCode);
            }
        }

    }

    public final List<ProductDetailResponse> filterByCode(String code) {

        // Null becomes the empty string; otherwise the "BP_" prefix and surrounding spaces are
        // removed, e.g. " BP_42 " gives "42".
        if (code != null)
            code = code.replace("BP_", "").trim();
        else
            code = "";

        final String codeFilter = code;

        List<ProductDetailResponse> foundProducts = StreamSupport.stream(displayedProducts)
                .filter(new DisplayedCodeFilter(codeFilter))
                .collect(Collectors.toList());

        // products is searched, with its own filter, only when displayedProducts gives no match.
        if (foundProducts.size() == 0) {
            foundProducts = StreamSupport.stream(products)
                    .filter(new ProductCodeFilter(codeFilter))
                    .collect(Collectors.toList());
        }

        return foundProducts;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreInventoryDetailResponseEvent event) {

        // The counter is bumped before the code check, so ignored events count too.
        eventCount++;

        boolean notAvailable = filterByCode(event.getProductCode()).size() == 0;
        if (notAvailable) return;

        // A product is available only when the request succeeded and returned at least one store;
        // a failure, or a null or empty store list, counts as unavailable.
        if (event.isSuccess()) {
            if (event.getResponse().getStores() != null && event.getResponse().getStores().size() > 0) {
                available = true;
            } else {
                available = false;
            }
        } else {
            available = false;
        }

        availableFlags.add(available);

        results.add(new ScanResultEntry(event.getProductCode(), available));


        ErrorDialogHelper.setLoading(false);

        // Merge result to product
        int productSize = products.size();
        int availFlagSize = availableFlags.size();
        // Every matching displayed product gets the flag, not just the first; its code is compared
        // without "BP_" and ignoring case.
        for (int i = 0; i < this.displayedProducts.size(); i++) {
            if (event.getProductCode().equalsIgnoreCase(this.displayedProducts.get(i).getCode().replace("BP_", ""))) {
                this.displayedProducts.get(i).setAvailableList(available);
            }
        }

        availFlagSize = availableFlags.size();
        ApiClient.getInstance(getContext()).requestProductReviews(event.getProductCode(), defaultCount);

        if (this.displayedProducts != null && this.displayedProducts.size() >= 0) {
            // English uses the singular label for zero and the plural label otherwise, e.g. 3
            // products give "3 " plus the plural label; other languages always use the singular
            // label after the number.
            if (AppState.language.equals("EN")) {
                if (this.displayedProducts.size() == 0) {
                    tvItem.setText("0 " + getString(R.string.scanAndBuy_label_result));
                } else {
                    tvItem.setText(String.valueOf(this.displayedProducts.size()) + " " + getString(R.string.scanAndBuy_label_results));
                }
            } else {
                tvItem.setText(String.valueOf(this.displayedProducts.size() + " " + getString(R.string.scanAndBuy_label_result)));
            }
        }

        // Analytics
        if (this.displayedProducts.size() == 0) {
            // zero search result
            String analyticsAction = "zero_search_result";
            // With no products, the search keyword from AppState goes into the bundle and the
            // tracker gets the same action.
            Analytics.logEvent(this.getActivity(), "zero_search_result", Analytics.createBundle("Interaction", analyticsAction, AppState.searchKeyword));
            AnalyticsTracker.getInstance().trackEvent("Interaction", "search", analyticsAction);
        } else {
            // The preview flag on the first product makes this event log once per product object,
            // however many inventory responses arrive.
            if (!this.displayedProducts.get(0).isFb_scan_product_preview()) {
                this.displayedProducts.get(0).setFb_scan_product_preview(true);

                String analyticsAction = "scan_product_preview";
                Analytics.logEvent(this.getActivity(), analyticsAction, Analytics.createBundle("Interaction", analyticsAction, this.displayedProducts.get(0).getProductNameForGA()));
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ScanAndBuyResultRecyclerViewAdapter(context, this.displayedProducts, availableFlags);
            // A horizontal layout with PagerSnapHelper shows one product per page and snaps flings
            // to a page.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
            layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            rvResult.setLayoutManager(layoutManager);
            // attachToRecyclerView throws if a fling listener is already set, so it is cleared
            // first.
            rvResult.setOnFlingListener(null);
            new PagerSnapHelper().attachToRecyclerView(rvResult);
            rvResult.setItemAnimator(new DefaultItemAnimator());
            rvResult.setAdapter(adapter);
            rvResult.addOnScrollListener(new ResultScrollListener(this, layoutManager));

            // The delayed task is scheduled only when there are products to show.
            if (this.displayedProducts.size() > 0) {
                ViewUtils.postDelayed(new DelayedResultTask(this), 1000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductReviewEvent event) {
        // Reviews for codes not on this page are dropped before the loading state is touched.
        boolean notAvailable = filterByCode(event.getCode()).size() == 0;
        if (notAvailable) return;

        hideLoading("66");
        for (int i = 0; i < displayedProducts.size(); i++) {
            if (event.getCode().replace("BP_", "").equalsIgnoreCase(displayedProducts.get(i).getCode().replace("BP_", ""))) {
                displayedProducts.get(i).setReviewResponse(event.getResponse());
                reviewCount++;
            }
        }

        // The list is refreshed only when the match count equals the product count, e.g. after the
        // third match with three products; other reviews update entries without a refresh.
        if (reviewCount == displayedProducts.size()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenProductDetailEvent event) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        // The first entry whose code, with "BP" removed, equals the product code without "BP_"
        // supplies the availability; with no entry, storeAvailable is left unset.
        for (ScanResultEntry sr : results){
            if (sr.productCode.replace("BP","").equals(event.product.getCode().replace("BP_",""))){
                fragment.storeAvailable = sr.available;
                break;
            }
        }

        fragment.scrollToReviewPending = event.scrollToReview;
        fragment.isSearchSource = true;
        fragment.productCode = event.product.getCode();
        fragment.product = event.product;

        // The detail page goes into the usual container in MainActivity or into flInstore in
        // StoreFeaturesActivity; in any other activity nothing is added.
        if (this.getActivity() instanceof MainActivity) {
            addFragment(fragment, getContainerId());
        } else if (this.getActivity() instanceof StoreFeaturesActivity) {
            addFragment(fragment, R.id.flInstore);
        }
    }
}
