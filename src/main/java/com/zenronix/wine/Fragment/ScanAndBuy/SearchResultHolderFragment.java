/*
 * Shows product search results in a two-column grid or a single-column list, and reacts to
 * event-bus responses for search pages, brand lists, product details and wishlist changes.
 * onCreateView sends the first request. If pendingBrandsLoad is set and requestPath is "/brands",
 * it asks for the brand list, and the brand handler builds a brand query and then searches;
 * otherwise it searches currentQuery directly. Each successful page is stored in productListEvent
 * or appended to it, and the page then redraws through showGridLayout or showListLayout, resets
 * the sort spinner and refreshes the filter dialog. Wishlist taps go through
 * toggleWishlistProduct, which records selectedProduct and pendingScrollPosition so that the later
 * add or remove responses can refresh that row. filterDialog and loadingDialog only exist after
 * the first successful response that has products, so resetAndShowLoading and the filter button
 * depend on that response having arrived.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.FilterExpandableListViewAdapter;
import com.zenronix.wine.Adapter.MyCellarListRecyclerViewAdapter;
import com.zenronix.wine.Adapter.SearchResultGridAdapter2;
import com.zenronix.wine.Adapter.SearchResultListAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddProductWishListResponseEvent;
import com.zenronix.wine.Rest.Event.BrandListResponseEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListProductEvent;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.BrandListResponse;
import com.zenronix.wine.Rest.Model.Response.CategoryDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.FacetsResponse;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CircularTextView;
import com.zenronix.wine.View.MiddleDividerItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.Gson;
import com.lannorix.hawk.Hawk;

import shop.wine.app.adapter.SortSpinnerAdapter;
import app.wine.core.adapter.RelatedProductAdapter;
import app.wine.shared.event.bus.WishListUpdateEvent;
import app.wine.shared.event.bus.LoginRequiredEvent;
import d.app.core.data.event.WishlistRemoveEvent;
import app.wine.core.fragment.BaseFragment;
import shop.wine.app.fragment.search.MyCellarNewListClick;
import shop.wine.app.fragment.search.WishlistCodeAppender;
import shop.wine.app.fragment.search.WishlistCodeJoiner;
import shop.wine.app.fragment.search.FilterDismissListener;
import shop.wine.app.fragment.search.FilterGroupClickListener;
import shop.wine.app.fragment.search.ClearAllClickListener;
import shop.wine.app.fragment.search.CancelClickListener;
import shop.wine.app.fragment.search.ApplyClickListener;
import shop.wine.app.fragment.search.FilterKeyListener;
import shop.wine.app.fragment.search.SortItemSelectedListener;
import shop.wine.app.fragment.search.ResultScrollListener;
import shop.wine.app.fragment.search.AddToCellarAnimationListener;
import shop.wine.app.fragment.search.filter.FilterButtonHelper;
import app.wine.core.global.GlobalState;
import shop.wine.app.network.callback.BrandListCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultHolderFragment
        extends BaseFragment
        implements FilterExpandableListViewAdapter.FilterHost, SearchResultGridAdapter2.SearchResultCallback, SearchResultListAdapter.SearchResultListCallback
{
    public static final int NONE = 0;

    public String TAG = SearchResultHolderFragment.class.getSimpleName();

    /**
     * Marks that no row is waiting for a wishlist refresh. removePendingItem compares
     * pendingScrollPosition against it and sets it back to this value once the row has been
     * redrawn.
     */
    private static final int DEFAULT_POSITION = -1;

    /**
     * Used when the filter dialog opens, to put its apply button into the disabled state.
     */
    public FilterButtonHelper filterButtonHelper = new FilterButtonHelper();

    /**
     * Shown in the search box when the view is created and used in the analytics labels and the
     * no-result text. A successful response replaces it with the keyword part of its query, but
     * only when that part is non-empty. The brand handler also sets it to the matched brand name.
     */
    public String searchKeyword = "";
    @BindView(R.id.edt_search)
    public EditText edt_search;
    @BindView(R.id.imClean)
    public ImageView imClean;
    @BindView(R.id.tv_no_result)
    public TextView tv_no_result;
    @BindView(R.id.rlWineCarousel)
    public RelativeLayout rlWineCarousel;
    @BindView(R.id.rvWineCarousel)
    public RecyclerView rvWineCarousel;
    @BindView(R.id.tvItem)
    public TextView tvItem;
    @BindView(R.id.spSort)
    public Spinner spSort;
    @BindView(R.id.tv_sorting2)
    public TextView tv_sorting2;
    @BindView(R.id.rvSearchProductList)
    public RecyclerView rvSearchProductList;
    @BindView(R.id.rl_filters)
    public RelativeLayout rl_filters;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.ll_grid_layout)
    public LinearLayout ll_grid_layout;
    @BindView(R.id.ctv_filter_count)
    public CircularTextView ctv_filter_count;
    @BindView(R.id.iv_grid_list_toggle)
    public ImageView iv_grid_list_toggle;
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;

    public SortSpinnerAdapter sortAdapter;
    /**
     * currentQuery is the full query string sent to searchProducts and is replaced by each
     * successful response's query. currentSort is that response's sort key, and tv_sorting2_click
     * replaces it by text inside currentQuery. requestPath "/brands" together with
     * pendingBrandsLoad starts a brand lookup, and brandCode is matched against each brand's code
     * ignoring case.
     */
    public String currentQuery, currentSort, requestPath = "", brandCode = "";
    /**
     * One-shot flag: onCreateView clears it right after the brand list request is queued, so a
     * recreated view searches instead.
     */
    public Boolean pendingBrandsLoad = false;
    /**
     * pageIndex is compared with totalPages - 1 to decide whether more pages remain. For example,
     * with 3 total pages, index 0 and index 1 have more pages and index 2 does not.
     * selectedFilterCount is recounted from the facets on every successful response that has
     * products.
     */
    public int pageSize = 20, pageIndex = 0, selectedFilterCount = 0;
    /**
     * Either "grid" or "list". showGridLayout and showListLayout set it, and the toggle button and
     * the response handler read it to choose a layout.
     */
    public String viewMode = "grid";
    /**
     * hasResults false means the next page replaces productListEvent, and true means it is
     * appended. isLoadingMore is true while a trailing null loading row is in the list. Opening
     * the filter dialog sets filterPending and filterChanged to true.
     */
    public boolean hasResults = false, isLoadingMore = false, filterPending = false, filterChanged = true;
    /**
     * Copies of pageIndex and pageSize, taken each time the filter dialog opens.
     */
    public int savedPage, savedPageSize;
    public Context context;
    /**
     * Holds every loaded page merged into one product list, with a trailing null while more pages
     * remain. The grid and list adapters are given this response object directly.
     */
    public ProductListResponseEvent productListEvent;
    /**
     * sortKeys is index-parallel to sortLabels. For example, currentSort "price-asc" is at index
     * 4, so the spinner selects label 4. "discount" at index 7 pairs with the last label.
     */
    public ArrayList<String> sortKeys = new ArrayList<>(Arrays.asList("name-asc", "name-desc", "vintage-asc", "vintage-desc", "price-asc", "price-desc", "relevance", "discount"));
    public ArrayList<String> sortLabels;
    /**
     * The filter adapter and dialog are built together on the first successful response that has
     * products, and filtersBuilt then stays true so later responses only update the facets.
     */
    public FilterExpandableListViewAdapter filterAdapter;
    public Dialog filterDialog;
    public Boolean filtersBuilt = false;
    /**
     * Set by the first successful response, so the search analytics event is logged once per
     * fragment instance.
     */
    public boolean analyticsSent = false;
    /**
     * Product codes taken from the comma-separated "YOU_MAY_ALSO_LIKE" config value in the
     * zero-result path; a detail request is sent for each one.
     */
    public String[] recommendedCodes;
    /**
     * Passed to filterAdapter.updateFacets whenever a later response refreshes the facets.
     */
    public List<String> selectedFilters = new ArrayList<>();
    public boolean firstPage = true;
    /**
     * Adapter position of the row whose wishlist state was last toggled. removePendingItem redraws
     * only that row and then clears the value.
     */
    public int pendingScrollPosition = -1;
    /**
     * The product from the last wishlist tap. The add-to-wishlist analytics and the
     * AddProductWishListResponseEvent handler both read it, so it has to be set before either
     * runs.
     */
    public ProductDetailResponse selectedProduct;

    /**
     * Two-column middle divider, created in onCreateView. Only the grid layout adds it, and both
     * layouts remove it first.
     */
    public MiddleDividerItemDecoration divider;
    /**
     * Full-screen, non-cancelable loading dialog with an animated image. Every search-page
     * response dismisses it when it exists.
     */
    public Dialog loadingDialog;
    /**
     * Made by a Gson write-and-read round trip, which gives an object graph separate from
     * productListEvent as it was when the filter dialog opened.
     */
    public ProductListResponseEvent filterSnapshot;
    /**
     * Horizontal carousel adapter, created on first use by either an Insider product list or a
     * product detail response.
     */
    public RelatedProductAdapter carouselAdapter;

    // Click handlers wrapped with click tracking
    public static void wishlistAddClick(SearchResultHolderFragment fragment, MyCellarListRecyclerViewAdapter adapter, View view)
    {
        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(clickType, view);
        // The finally block makes ClickTracker.exit follow ClickTracker.enter even when the handler throws.
        try
        {
            fragment.addCheckedToWishlist(adapter);
        }
        finally
        {
            ClickTracker.exit(clickType);
        }
    }

    /**
     * Wraps showAddToCellarPanel in the same enter and exit tracking bracket. showMyCellarList
     * installs it as the left panel button's listener.
     */
    public static void showAddToCellarPanelClick(SearchResultHolderFragment fragment, View view)
    {
        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(clickType, view);
        try
        {
            fragment.showAddToCellarPanel();
        }
        finally
        {
            ClickTracker.exit(clickType);
        }
    }

    /**
     * Adds selectedProduct to every wishlist the user ticked in the cellar panel. selectedItems is
     * index-aligned with AppState.wishlists, because showMyCellarList builds the adapter from that
     * list. For example, the selection [false, true, true] sends two add requests, to the second
     * and third wishlists' pk, together with two analytics events.
     */
    private void addCheckedToWishlist(MyCellarListRecyclerViewAdapter myCellarListRecyclerViewAdapter)
    {
        // Ensures the add-progress indicator is started only for the first request sent, not once
        // per selected wishlist.
        Boolean sucess = false;
        ProductDetailResponse product = selectedProduct;
        if (isClickBlocked())
            return;
        // Does nothing when no wishlist is ticked, which also leaves the panel open.
        if (AppState.wishlists != null && myCellarListRecyclerViewAdapter.hasSelectedItems())
        {
            ArrayList<RetrieveWishlistResponse> myCellarItems = AppState.wishlists;
            ArrayList<Boolean> selectStatus = myCellarListRecyclerViewAdapter.selectedItems;

            for (int i = 0; i < selectStatus.size(); i++)
            {
                if (selectStatus.get(i))
                {

                    Bundle bundle = Analytics.createBundle("Interaction", "add_to_wishlist", product.getCode());

                    bundle.putString("item_id", product.getCode());
                    bundle.putString("item_name", product.getProductNameForGA());
                    bundle.putString("item_category", product.getCategoriesNameForGA());
                    bundle.putString("eventCategory", "Interaction");
                    bundle.putString("eventAction", "AddToWishlist");
                    bundle.putString("eventLabel", product.getCode());
                    bundle.putDouble("price", product.getFirebasePrice());
                    bundle.putDouble("value", product.getFirebasePrice());
                    bundle.putLong("quantity", 1);
                    bundle.putString("currency", product.getFirebaseCurrencyIso());
                    bundle.putString("item_brand", product.getIgcBrandName());
                    bundle.putString("item_variant", product.getVariantTypeForGA());

                    Analytics.logEvent(getActivity(), "add_to_wishlist", bundle);

                    AnalyticsTracker.getInstance().trackEvent("Interaction", "add_to_wishlist", product.getCode(), product.getFirebasePrice());

                    // Each success comes back later as an AddProductWishListResponseEvent, which
                    // refreshes the row and hides the "startAddWL" loading.
                    ApiClient.getInstance(getActivity()).addProductToWishList(product.getCode(), myCellarItems.get(i).getPk());

                    if (!sucess)
                    {
                        sucess = true;
                        showLoading("startAddWL");
                    }
                }
            }

            // The panel's background is visible at this point, so this call slides the panel back
            // down.
            showMyCellarList();
        }
    }

    /**
     * Slides the cellar panel down by its own height over 300 ms. fillAfter keeps it at the end
     * position, and the listener gets the background layout to act on.
     */
    private void showAddToCellarPanel()
    {
        if (isClickBlocked())
            return;

        final RelativeLayout rlAddToMyCellarBackground = (RelativeLayout) getView().findViewById(R.id.rlAddToMyCellarBackground);

        final LinearLayout llAddToMyCellarView = (LinearLayout) getView().findViewById(R.id.llAddToMyCellarView);
        TranslateAnimation transAnimation = new TranslateAnimation(0, 0, 0, llAddToMyCellarView.getHeight());
        transAnimation.setDuration(300);
        transAnimation.setFillAfter(true);
        transAnimation.setAnimationListener(new AddToCellarAnimationListener(this, rlAddToMyCellarBackground));
        llAddToMyCellarView.startAnimation(transAnimation);
        llAddToMyCellarView.setVisibility(View.VISIBLE);
    }

    public void refreshWishlistState()
    {
        if (rvSearchProductList.getAdapter() != null)
        {
            // Redraws every row so wishlist markers follow the current profile.
            rvSearchProductList.getAdapter().notifyDataSetChanged();
            rvSearchProductList.getAdapter().getItemCount();

            if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getWishlistProductCodes() != null)
            {
                StringBuilder builder = new StringBuilder();
                StreamSupport.stream(UserSession.getCurrentProfile().getWishlistProductCodes()).forEach(new WishlistCodeAppender(builder));
                String wishlistCodeList = builder.toString();
            }
        }
    }

    /**
     * Redraws only the row recorded by toggleWishlistProduct, and only when that position still
     * exists. For example, position 5 is redrawn when there are 6 items but skipped when there are
     * 5, and in that case the marker is kept.
     */
    public void removePendingItem()
    {
        if (rvSearchProductList != null && rvSearchProductList.getAdapter() != null && pendingScrollPosition != DEFAULT_POSITION)
        {
            if (rvSearchProductList.getAdapter().getItemCount() > pendingScrollPosition)
            {
                rvSearchProductList.getAdapter().notifyItemChanged(pendingScrollPosition);
                // Clearing the marker makes a second add or remove response for the same tap leave
                // the list alone.
                pendingScrollPosition = DEFAULT_POSITION;
                rvSearchProductList.getAdapter().getItemCount();

                if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getWishlistProductCodes() != null)
                {
                    StringBuilder builder = new StringBuilder();
                    StreamSupport.stream(UserSession.getCurrentProfile().getWishlistProductCodes()).forEach(new WishlistCodeJoiner(builder));
                    String wishlistCodeList = builder.toString();
                }
            }
        }
    }

    /**
     * Builds a new two-column layout manager and adapter over productListEvent on every call, so
     * the whole accumulated list is bound again.
     */
    public void showGridLayout()
    {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

        // The full-width slot is only needed while a trailing loading null can be present. On the
        // last page every item takes one column.
        if (pageIndex < productListEvent.getResponse().getPagination().getTotalPages() - 1)
        {
            // The trailing loading item spans both columns
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int i)
                {
                    // Reads the list size at layout time, so the full-width slot moves to the new
                    // last item after pages are appended. For example, 20 products plus the null
                    // give 21 items, and index 20 spans both columns.
                    return (i == productListEvent.getResponse().getProduct().size() - 1) ? 2 : 1;
                }
            });
        }
        rvSearchProductList.setLayoutManager(layoutManager);
        SearchResultGridAdapter2 searchResultGridAdapter2 = new SearchResultGridAdapter2(context, this, this);
        searchResultGridAdapter2.productList = productListEvent.getResponse();
        searchResultGridAdapter2.notifyDataSetChanged();

        rvSearchProductList.setAdapter(searchResultGridAdapter2);

        // Removing before adding keeps repeated calls from stacking several copies of the same
        // divider.
        rvSearchProductList.removeItemDecoration(divider);

        rvSearchProductList.addItemDecoration(divider);

        viewMode = "grid";
    }

    /**
     * Single-column layout over the same productListEvent; it needs no span lookup and no divider.
     */
    public void showListLayout()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSearchProductList.setLayoutManager(layoutManager);

        SearchResultListAdapter searchResultListAdapter = new SearchResultListAdapter(context, this, this);
        searchResultListAdapter.productList = productListEvent.getResponse();
        searchResultListAdapter.notifyDataSetChanged();
        rvSearchProductList.setAdapter(searchResultListAdapter);

        rvSearchProductList.removeItemDecoration(divider);

        viewMode = "list";
    }

    /**
     * Puts paging back to the start so that the next ProductListResponseEvent begins a new list.
     */
    public void resetAndShowLoading()
    {
        hasResults = false;
        pageIndex = 0;
        pageSize = 20;
        isLoadingMore = false;
        // loadingDialog must already exist, and it is built only together with the filter dialog.
        // The page values go back to the field defaults, 0 and 20, and the new first page adds its
        // own loading null.
        loadingDialog.show();
    }

    /**
     * Looks the icon up in the activity's view tree rather than the fragment's. It returns quietly
     * when the fragment is detached or the icon is absent. Passing true gives the highlighted
     * drawable.
     */
    public final void updateSpinnerIcon(boolean selected)
    {
        if (getActivity() == null)
        {
            return;
        }

        ImageView icon = getActivity().findViewById(R.id.spinner_icon_iv);

        if (icon == null)
        {
            return;
        }
        icon.setImageResource(selected ? R.drawable.ic_spinner_icon_selected : R.drawable.ic_spinner_icon);
    }

    /**
     * Empties the search box, moves focus to it and asks the input method to show the keyboard
     * with SHOW_IMPLICIT.
     */
    @OnClick(R.id.imClean)
    public void imClean_click()
    {
        edt_search.setText("");
        edt_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt_search, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.llSearch)
    public void llSearch_click()
    {
    }

    @OnClick(R.id.ivCancel)
    public void ivCancel_click()
    {
        goBack();
    }

    /**
     * Opens the filter sheet after recording the paging state and a detached copy of the current
     * results. filterDialog must already exist, which needs one successful response that had
     * products.
     */
    @OnClick(R.id.ll_filter_cate_select)
    public void ll_filter_cate_select_click()
    {
        filterPending = true;
        filterChanged = true;
        savedPage = pageIndex;
        savedPageSize = pageSize;
        Gson gson = new Gson();
        String productEventString = gson.toJson(productListEvent);
        filterSnapshot = gson.fromJson(productEventString, ProductListResponseEvent.class);

        // The apply button starts disabled each time the sheet opens.
        filterButtonHelper.setApplyButtonState(false, getContext(), (Button) filterDialog.findViewById(R.id.btn_apply));
        if (filterAdapter != null)
        {
            // Clearing initFacets before prepareInitFacets makes the adapter rebuild its starting
            // facets from the current state.
            filterAdapter.initFacets = null;
            filterAdapter.prepareInitFacets();
        }
        filterDialog.show();
    }

    @OnClick(R.id.iv_grid_list_toggle)
    public void setIv_grid_list_toggle()
    {
        // The toggle icon shows the other mode: in grid mode it switches to the grid icon and
        // shows the list, and in list mode the reverse.
        if (viewMode.equals("grid"))
        {
            iv_grid_list_toggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_view));
            showListLayout();
        }
        else
        {
            iv_grid_list_toggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_view));
            showGridLayout();
        }
    }

    @OnClick(R.id.tv_sorting2)
    public void tv_sorting2_click()
    {
        tv_sorting2.setTextColor(getResources().getColor(R.color.gold));
        if (filterAdapter != null)
        {
            filterAdapter.currentQuery = filterAdapter.currentQuery.replace(currentSort, "discount");
        }
        currentQuery = currentQuery.replace(currentSort, "discount");
        hasResults = false;
        // Clearing hasResults makes the next response replace the list instead of appending to it.
        // Clearing isLoadingMore lets that response add its own loading null. The sorted list
        // starts again from its first page.
        isLoadingMore = false;
        pageIndex = 0;
        pageSize = 20;
        ApiClient.getInstance(context).searchProducts(currentQuery, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        // Labels are index-parallel to sortKeys. Index 6 is the literal "Relevance Product", and
        // index 7, the last one, is the label selected for "discount". getString needs the
        // attached context that onCreate has.
        sortLabels = new ArrayList<>(Arrays.asList(
                getString(R.string.search_sort_name_asc), getString(R.string.search_sort_name_desc), getString(R.string.search_sort_vin_asc),
                getString(R.string.search_sort_vin_desc), getString(R.string.search_sort_price_asc), getString(R.string.search_sort_price_desc),
                "Relevance Product", getString(R.string.search_sorting)
        ));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // ButterKnife.bind must run before any @BindView field is used, including edt_search on
        // the next lines.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_search_result_holder, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();

        edt_search.setText(searchKeyword);

        DrawableImageViewTarget gifImage = new DrawableImageViewTarget(iv_loading);
        // Glide plays the loading animation in the inline iv_loading view, which is hidden after a
        // successful response.
        Glide.with(getContext()).load(R.drawable.wine_loading).into(gifImage);

        // Makes the first response of this view replace the stored list instead of appending to
        // it.
        hasResults = false;
        if (pendingBrandsLoad && requestPath.equals("/brands"))
        {
            ApiClient apiClient = ApiClient.getInstance(getContext());
            apiClient.enqueue(apiClient.service.getBrandList(), new BrandListCallback());
            pendingBrandsLoad = false;
        }
        else
        {
            ApiClient.getInstance(getContext()).searchProducts(currentQuery, pageIndex);
        }
        // The divider is created here so it exists for showGridLayout. Its two arguments are the
        // context and the column count.
        divider = new MiddleDividerItemDecoration(context, 2);
        divider.setDrawable(context.getDrawable(R.drawable.list_item_decorator));
        divider.setDividerColor(context.getColor(R.color.very_light_pink));
        return rootView;
    }

    /**
     * Handles two kinds of product lists. Lists flagged as coming from Insider only add to the
     * carousel and leave the main results untouched. All other lists are search pages.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductListResponseEvent event)
    {
        if (event.getFromInsider())
        {
            // An empty or missing Insider list changes nothing.
            if (event.getResponse() == null || event.getResponse().getProduct() == null
                    || event.getResponse().getProduct().size() == 0)
            {
                return;
            }
            if (carouselAdapter == null)
            {
                carouselAdapter = new RelatedProductAdapter(getContext(), this, false);
                rvWineCarousel.setVisibility(View.VISIBLE);
                rlWineCarousel.setVisibility(View.VISIBLE);
                rvWineCarousel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvWineCarousel.setAdapter(carouselAdapter);
                // The fling listener is cleared before the snap helper is attached, because a
                // SnapHelper cannot attach to a RecyclerView that already has one.
                rvWineCarousel.setOnFlingListener(null);
                new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvWineCarousel);
            }
            for (ProductDetailResponse relatedProduct : event.getResponse().getProduct())
            {
                carouselAdapter.addProduct(relatedProduct);
            }
            return;
        }
        // Null until the first filter build, so an early response skips the dismiss.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        int size = 0;
        if (productListEvent != null)
        {
            size = productListEvent.getResponse().getProduct().size();

        }
        int size2 = (event.getResponse() != null && event.getResponse().getProduct() != null) ? event.getResponse().getProduct().size() : 0;
        firstPage = false;
        // A failed response leaves the view and the paging state as they are.
        if (event.isSuccess())
        {
            Bundle bundle = new Bundle();

            currentQuery = event.getResponse().getCurrentQuery();
            // Keeps the text before the first ':'. For example, "merlot:relevance" gives "merlot".
            // A brand query such as "::igcBrandName:X" gives "", so GlobalState receives the old
            // searchKeyword and searchKeyword keeps its value.
            String keywords = event.getResponse().getCurrentQuery().split(":")[0];
            GlobalState.setSearchKeyword((TextUtils.isEmpty(keywords) ? searchKeyword : keywords));
            if (keywords != null && !keywords.isEmpty())
            {
                searchKeyword = keywords;
            }

            if (!analyticsSent)
            {
                bundle = Analytics.createBundle("Interaction", "search", searchKeyword);
                Analytics.logEvent(getActivity(), "search", bundle);

                AnalyticsTracker.getInstance().trackEvent("Interaction", "search", searchKeyword);

                analyticsSent = true;
            }

            currentSort = event.getResponse().getPagination().getSort();

            rvSearchProductList.addOnScrollListener(new ResultScrollListener(this));

            // Products present: hide the carousel and the no-result text, and show the count and
            // the list.
            if (event.getResponse() != null && event.getResponse().getProduct() != null
                    && event.getResponse().getProduct().size() != 0)
            {
                rlWineCarousel.setVisibility(View.GONE);
                tv_no_result.setVisibility(View.GONE);
                tvItem.setVisibility(View.VISIBLE);
                rvSearchProductList.setVisibility(View.VISIBLE);
                if (!analyticsSent)
                {
                    bundle = Analytics.createBundle("Interaction", "view_search_results", searchKeyword);
                    Analytics.logEvent(getActivity(), "view_search_results", bundle);

                    AnalyticsTracker.getInstance().trackEvent("Interaction", "search", searchKeyword);
                    analyticsSent = true;
                }

                int totalResults;

                // Uses the plural string for more than one result. For example, 37 shows "37"
                // followed by the plural text, and 1 uses the singular text.
                if ((totalResults = event.getResponse().getPagination().getTotalResults()) > 1)
                {
                    tvItem.setText(totalResults + getString(R.string.scanAndBuy_resultCount_plural));
                }
                else
                {
                    tvItem.setText(totalResults + getString(R.string.scanAndBuy_resultCount_single));
                }

                // A null item marks the loading row while more pages remain
                if (pageIndex < event.getResponse().getPagination().getTotalPages() - 1)
                {
                    // One null loading item at the end of the list. isLoadingMore stays true
                    // until ResultScrollListener takes the null out to fetch the next page, or a
                    // new sort or filter starts a new list. The null goes into this event's own
                    // list before that list is stored or merged below.
                    if (!isLoadingMore)
                    {
                        event.getResponse().getProduct().add(null);
                        isLoadingMore = true;
                    }
                }
                // The first response after a reset becomes the stored list. Later pages, including
                // any loading null they carry, are appended to it.
                if (!hasResults)
                {
                    productListEvent = event;
                    hasResults = true;
                }
                else
                {
                    productListEvent.getResponse().getProduct().addAll(event.getResponse().getProduct());
                }

                // Redraws the whole merged list in the current mode.
                if (viewMode.equals("grid"))
                {
                    showGridLayout();
                }
                else
                {
                    showListLayout();
                }

                if (hasResults)
                {
                    LinearLayoutManager lm = (LinearLayoutManager) rvSearchProductList.getLayoutManager();
                    if (viewMode.equals("grid"))
                    {
                        lm.scrollToPosition(pageSize - 24);
                    }
                    else
                    {
                        lm.scrollToPosition(pageSize - 25);
                    }
                }

                // The spinner adapter is rebuilt on every response with products, so its selection
                // follows the server's sort.
                sortAdapter = new SortSpinnerAdapter(context, sortLabels);
                spSort.setAdapter(sortAdapter);

                AppCompatResources.getDrawable(context, R.drawable.custom_spinner_icon_selected);

                int pos = sortKeys.indexOf(currentSort);
                // For "discount", the last label is selected, the sort text turns gold and the
                // spinner icon is unhighlighted. Any other key selects its index, for example
                // "relevance" selects 6, and the text turns grey with the icon highlighted.
                if (currentSort.equals("discount"))
                {
                    spSort.setSelection(sortLabels.size() - 1);
                    tv_sorting2.setTextColor(getResources().getColor(R.color.gold));
                    updateSpinnerIcon(false);
                }
                else
                {
                    spSort.setSelection(pos);
                    updateSpinnerIcon(true);
                    tv_sorting2.setTextColor(getResources().getColor(R.color.general_grey));
                }

                spSort.setOnItemSelectedListener(new SortItemSelectedListener(this));
                // First build: the filter sheet, its adapter over productListEvent and the button
                // listeners, with the loading dialog built alongside. Later responses go to the
                // else branch and only refresh the facets.
                if (!filtersBuilt)
                {
                    filterDialog = new Dialog(context, R.style.MaterialDialogSheet);
                    filterDialog.setContentView(R.layout.dialog_search_result_filter);
                    filterDialog.setCancelable(true);
                    filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    filterDialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    ExpandableListView elv_filter_list = (ExpandableListView) filterDialog.findViewById(R.id.elv_filter_list);

                    filterAdapter = new FilterExpandableListViewAdapter(getContext(), productListEvent, this);
                    elv_filter_list.setAdapter(filterAdapter);
                    elv_filter_list.setOnGroupClickListener(new FilterGroupClickListener(this));
                    TextView tv_clear_all = (TextView) filterDialog.findViewById(R.id.tv_clear_all);

                    tv_clear_all.setOnClickListener(new ClearAllClickListener(this));
                    Button btnCancelFilterDialog = (Button) filterDialog.findViewById(R.id.btn_cancel);
                    btnCancelFilterDialog.setOnClickListener(new CancelClickListener(this));

                    Button btnConfirmFilterDialog = (Button) filterDialog.findViewById(R.id.btn_apply);
                    btnConfirmFilterDialog.setOnClickListener(new ApplyClickListener(this));
                    filterDialog.setOnDismissListener(new FilterDismissListener(this));

                    // The loading dialog exists only once this branch has run, which
                    // resetAndShowLoading relies on.
                    loadingDialog = new Dialog(context);
                    loadingDialog.setContentView(R.layout.dialog_loading);
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    loadingDialog.setCancelable(false);
                    loadingDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);

                    ImageView loadingImage = (ImageView) loadingDialog.findViewById(R.id.loading_iv);

                    Glide.with(getContext()).load(R.drawable.wine_loading).into(loadingImage);
                }
                else
                {
                    // Refreshes the facets from the new results, keeping selectedFilters, and then
                    // rebinds the same adapter.
                    filterAdapter.updateFacets(productListEvent, selectedFilters);
                    ExpandableListView elv_filter_list = (ExpandableListView) filterDialog.findViewById(R.id.elv_filter_list);
                    elv_filter_list.setAdapter(filterAdapter);
                    filterAdapter.notifyDataSetChanged();
                }

                // Counts selected facet values across every facet group. For example, two brands
                // and one vintage selected give a badge of "3", and 0 hides the badge.
                selectedFilterCount = 0;
                for (FacetsResponse facets : filterAdapter.productEvent.getResponse().getFacets())
                {
                    for (CategoryDetailsResponse value : facets.getValues())
                    {
                        if (value.isSelected())
                        {
                            selectedFilterCount++;
                        }
                    }
                }

                if (selectedFilterCount > 0)
                {
                    ctv_filter_count.setVisibility(View.VISIBLE);
                    ctv_filter_count.setText("" + selectedFilterCount);
                }
                else
                {
                    ctv_filter_count.setVisibility(View.GONE);
                }

                filtersBuilt = true;

                ll_grid_layout.setVisibility(View.VISIBLE);
                rl_filters.setVisibility(View.VISIBLE);
            }
            else
            {
                // Zero results: when the recommender config value is non-empty, it is parsed as an
                // int, and a non-numeric value makes Integer.parseInt throw. The callback then
                // requests each "YOU_MAY_ALSO_LIKE" code, and each detail response adds a carousel
                // item.
                if (!TextUtils.isEmpty(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "SEARCH_NO_RESULT_RECOMMENDATION")))
                {
                    GlobalState.fetchRecommendations(context, Integer.parseInt(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "SEARCH_NO_RESULT_RECOMMENDATION")), "HKD", null, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!TextUtils.isEmpty(ErrorDialogHelper.getConfigValue("SEARCH", "YOU_MAY_ALSO_LIKE")))
                            {
                                recommendedCodes = ErrorDialogHelper.getConfigValue("SEARCH", "YOU_MAY_ALSO_LIKE").split(",");
                                for (String code : recommendedCodes)
                                {
                                    ApiClient.getInstance(getContext()).getProductDetail(code);
                                }
                            }

                        }
                    });
                }

                // Shows the zero-result text followed by the quoted keyword, for example the
                // string then "\"merlot\"".
                tv_no_result.setText(getResources().getText(R.string.search_zero_result) + "\"" + searchKeyword + "\"");
                tv_no_result.setVisibility(View.VISIBLE);
                rvSearchProductList.setVisibility(View.GONE);

                rl_filters.setVisibility(View.GONE);
                tvItem.setVisibility(View.GONE);

                if (!analyticsSent)
                {
                    bundle = Analytics.createBundle("Interaction", "zero_search_result", searchKeyword);
                    Analytics.logEvent(getActivity(), "zero_search_result", bundle);

                    AnalyticsTracker.getInstance().trackEvent("Interaction", "search", searchKeyword);
                    analyticsSent = true;
                }
            }

            // The inline loading animation is hidden after any successful response, with or
            // without products.
            iv_loading.setVisibility(View.GONE);

            if (rvSearchProductList != null && rvSearchProductList.getAdapter() != null)
            {
                rvSearchProductList.getAdapter().getItemCount();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The key listener reads the search box through this fragment; the hint comes from
        // getSearchHint.
        edt_search.setOnKeyListener(new FilterKeyListener(this));
        edt_search.setHint(getSearchHint());
    }

    /**
     * Opens or closes the add-to-cellar panel. When wishlists are loaded, it first builds a new
     * selection-mode adapter over AppState.wishlists and wires the panel's buttons. It does
     * nothing when the fragment has no view.
     */
    public final void showMyCellarList()
    {
        if (getView() == null)
            return;
        if (AppState.wishlists != null && getView() != null && getActivity() != null)
        {
            ArrayList<RetrieveWishlistResponse> myCellarItems = AppState.wishlists;

            MyCellarListRecyclerViewAdapter adapter2 = new MyCellarListRecyclerViewAdapter(getActivity(), myCellarItems);
            adapter2.selectionMode = true;
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());

            RecyclerView rcMyCellarList = (RecyclerView) getView().findViewById(R.id.rvMyCellarList);
            // The layout manager and divider are set only while the list's tag is null.
            if (rcMyCellarList.getTag() == null)
            {
                rcMyCellarList.setLayoutManager(layoutManager2);
                rcMyCellarList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            }
            rcMyCellarList.setAdapter(adapter2);

            // Clear any previous selection
            if (AppState.wishlists != null && getView() != null)
            {
                RecyclerView rvMyCellarList = (RecyclerView) getView().findViewById(R.id.rvMyCellarList);

                if (rvMyCellarList.getAdapter() != null)
                {
                    if (rvMyCellarList.getAdapter() instanceof MyCellarListRecyclerViewAdapter)
                    {
                        MyCellarListRecyclerViewAdapter adapter = (MyCellarListRecyclerViewAdapter) rvMyCellarList.getAdapter();

                        ArrayList<Boolean> selectStatus = adapter.selectedItems;
                        for (int i = 0; i < selectStatus.size(); i++)
                        {
                            // Every wishlist starts unticked, so an add only goes to lists picked
                            // in this opening of the panel.
                            selectStatus.set(i, false);
                        }
                        adapter.selectedItems = selectStatus;
                        adapter.notifyDataSetChanged();

                    }
                }
                ((TextView) getView().findViewById(R.id.tvMyCellarBtnRight)).setOnClickListener(v -> wishlistAddClick(this, adapter2, v));

                ((TextView) getView().findViewById(R.id.tvMyCellarBtnLeft)).setOnClickListener(v -> showAddToCellarPanelClick(this, v));
                ((LinearLayout) getView().findViewById(R.id.llMyCellarNewList)).setOnClickListener(new MyCellarNewListClick(this));
            }
        }

        // The background visibility records whether the panel is open. When it is open, the panel
        // slides down by its height and the background is hidden at the end; when it is closed,
        // the background is shown and the panel slides up from its height to 0.
        final RelativeLayout rlAddToMyCellarBackground = (RelativeLayout) getView().findViewById(R.id.rlAddToMyCellarBackground);

        final LinearLayout llAddToMyCellarView = (LinearLayout) getView().findViewById(R.id.llAddToMyCellarView);

        if (rlAddToMyCellarBackground.getVisibility() == View.VISIBLE)
        {
            TranslateAnimation transAnimation = new TranslateAnimation(0, 0, 0, llAddToMyCellarView.getHeight());
            transAnimation.setDuration(300);
            transAnimation.setFillAfter(true);
            transAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    rlAddToMyCellarBackground.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
            llAddToMyCellarView.startAnimation(transAnimation);
            llAddToMyCellarView.setVisibility(View.VISIBLE);
        }
        else
        {
            rlAddToMyCellarBackground.setVisibility(View.VISIBLE);

            TranslateAnimation transAnimationtest = new TranslateAnimation(0, 0, llAddToMyCellarView.getHeight(), 0);
            transAnimationtest.setDuration(300);
            transAnimationtest.setFillAfter(true);
            transAnimationtest.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {

                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
            llAddToMyCellarView.startAnimation(transAnimationtest);
            llAddToMyCellarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the tapped row and product before any check, so the later response handlers can read
     * them even when this call returns early. A logged-out user gets a LoginRequiredEvent naming
     * this fragment. Otherwise, a product already in the wishlist asks for removal, and a new one
     * opens the cellar panel.
     */
    public final void toggleWishlistProduct(int position, ProductDetailResponse product)
    {
        pendingScrollPosition = position;
        selectedProduct = product;
        boolean isFav = false;

        if (isClickBlocked())
            return;
        if (!UserSession.isLoggedIn)
        {
            LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
            loginRequiredEvent.target = "SearchResultHolderFragment";

            MyApplication.getInstance().eventBus.post(loginRequiredEvent);

            return;
        }
        if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getWishlistProductCodes() != null && UserSession.getCurrentProfile().getWishlistProductCodes().size() != 0)
        {
            //Check if the product is already in the wishlist
            for (int x = 0; x < UserSession.getCurrentProfile().getWishlistProductCodes().size(); x++)
            {
                // Codes are compared after ErrorDialogHelper.normalize and ignoring case. Any
                // match marks the product as already in the wishlist.
                if (ErrorDialogHelper.normalize(product.getCode()).equalsIgnoreCase(ErrorDialogHelper.normalize(UserSession.getCurrentProfile().getWishlistProductCodes().get(x))))
                {
                    isFav = true;
                }
            }
        }

        if (isFav)
        {
            final GlobalDialogFragment dialogFragment = new GlobalDialogFragment();
            dialogFragment.bottomButtonStyled = true;
            dialogFragment.title = context.getString(R.string.myCaller_label_confirmRemove);
            dialogFragment.desc = context.getString(R.string.myCellar_alertMessage_sureToRemove);
            dialogFragment.buttonMode = 3;
            dialogFragment.bottomButtonText = context.getString(R.string.button_cancel);
            String confirmString = context.getString(R.string.button_confirm_cap);

            dialogFragment.topClickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickType, view);
                    try
                    {
                        WishlistRemoveEvent wishlistRemoveEvent = new WishlistRemoveEvent();
                        wishlistRemoveEvent.name = product.getName();
                        // An empty or missing code is sent as "" in the remove event.
                        wishlistRemoveEvent.code = TextUtils.isEmpty(product.getCode()) ? "" : product.getCode();
                        wishlistRemoveEvent.brand = product.getIgcBrandName();
                        wishlistRemoveEvent.price = product.getFirebasePrice();
                        wishlistRemoveEvent.currency = product.getFirebaseCurrencyIso();
                        wishlistRemoveEvent.categories = product.getCategoriesNameForGA();
                        wishlistRemoveEvent.variantType = product.getVariantTypeForGA();

                        // The dialog closes and progress starts before the remove event is posted.
                        // hideLoading("completeRemoveWL") runs later in the
                        // DeleteWishListProductEvent handler.
                        dialogFragment.dismiss();

                        showLoading("startRemoveWL");

                        MyApplication.getInstance().eventBus.post(wishlistRemoveEvent);
                    }
                    finally
                    {
                        ClickTracker.exit(clickType);
                    }
                }
            };
            dialogFragment.topButtonText = confirmString;
            dialogFragment.show(getFragmentManager(), "");

        }
        else //Add to wishlist
        {
            // The hint popup shows until the user picks "don't remind", which stores true under
            // DO_NOT_SHOW_ADD_TO_CELLAR_POPUP in Hawk. After that the panel opens directly.
            if (!Hawk.get("DO_NOT_SHOW_ADD_TO_CELLAR_POPUP", false))
            {
                final GlobalDialogFragment localDialogFragment = new GlobalDialogFragment();
                localDialogFragment.bottomButtonStyled = true;
                // Non-cancelable, so the panel only opens through one of the two buttons.
                localDialogFragment.setCancelable(false);
                localDialogFragment.buttonMode = 3;
                localDialogFragment.desc = getString(R.string.productDetail_hint_offline);
                String dontShowMessage = getString(R.string.productDetail_hint_dontRemind);
                localDialogFragment.topClickListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clickType, view);
                        try
                        {
                            Hawk.put("DO_NOT_SHOW_ADD_TO_CELLAR_POPUP", true);
                            showMyCellarList();
                            localDialogFragment.dismiss();
                        }
                        finally
                        {
                            ClickTracker.exit(clickType);
                        }
                    }

                };
                localDialogFragment.topButtonText = dontShowMessage;
                String dismiss = getString(R.string.button_dismiss);

                localDialogFragment.bottomClickListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clickType, view);
                        try
                        {
                            showMyCellarList();
                            localDialogFragment.dismiss();
                        }
                        finally
                        {
                            ClickTracker.exit(clickType);
                        }
                    }
                };
                localDialogFragment.bottomButtonText = dismiss;
                localDialogFragment.show(getFragmentManager(), "");
            }
            else
            {
                showMyCellarList();
            }
        }
        return;
    }

    /**
     * Adds each product detail to the carousel, creating the carousel on first use. A response
     * with no product hides the carousel.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent event)
    {
        if (event.getResponse() != null)
        {
            ProductDetailResponse responseObj = event.getResponse();
            if (responseObj == null)
                return;
            // The first product makes the carousel (the zero-result fallback comes here before any
            // Insider list has made it).
            if (carouselAdapter == null)
            {
                carouselAdapter = new RelatedProductAdapter(getContext(), this, false);
                rvWineCarousel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvWineCarousel.setAdapter(carouselAdapter);
                rvWineCarousel.setOnFlingListener(null);
                rvWineCarousel.setVisibility(View.VISIBLE);
                rlWineCarousel.setVisibility(View.VISIBLE);
            }
            carouselAdapter.addProduct(responseObj);
            // Attaching a snap helper sets a fling listener, so later products skip this and only
            // one helper is attached.
            if (rvWineCarousel.getOnFlingListener() == null)
            {
                new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvWineCarousel);
            }
        }
        else
        {
            rvWineCarousel.setVisibility(View.GONE);
            rlWineCarousel.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event)
    {
    }


    /**
     * Marks the wishlist as changed, then after 500 ms removes the code from the profile, redraws
     * the pending row and ends the "startRemoveWL" loading.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final DeleteWishListProductEvent event)
    {
        AppState.wishlistChanged = true;
        ViewUtils.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                UserSession.getCurrentProfile().removeProductCodeToWishlistProductCodes(event.getProductCode());
                removePendingItem();
                hideLoading("completeRemoveWL");
            }

        }, 500);
    }

    /**
     * On success with a selected product that has a code, it asks the server for the wishlist,
     * adds the code to the local profile so the row can show it, redraws the pending row and ends
     * the add loading. Failures show an error dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddProductWishListResponseEvent event)
    {
        if (event.isSuccess())
        {
            ProductDetailResponse responseObj = selectedProduct;
            if (responseObj == null)
                return;
            if (!TextUtils.isEmpty(selectedProduct.getCode()))
            {
                ApiClient.getInstance(getActivity()).refreshWishlist();
                UserSession.getCurrentProfile().addProductCodeToWishlistProductCodes(selectedProduct.getCode());

                removePendingItem();
                hideLoading("completeAddWL");
            }
        }
        else
        {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Looks up the brand whose code matches brandCode ignoring case and searches with
     * "::igcBrandName:" plus its name. For example, the match "Chateau X" searches
     * "::igcBrandName:Chateau X". The last match wins, and with no match the query and keyword
     * stay "".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BrandListResponseEvent event)
    {
        if (event.isSuccess())
        {
            searchKeyword = "";
            currentQuery = "";

            for (BrandListResponse.BrandList searchBrandList : event.getResponse().getBrandList())
            {
                for (BrandListResponse.Brand brand : searchBrandList.brands)
                {
                    if (brand.code.equalsIgnoreCase(brandCode))
                    {
                        currentQuery = "::igcBrandName:" + brand.name;
                        searchKeyword = brand.name;
                    }
                }
            }
            ApiClient.getInstance(getContext()).searchProducts(currentQuery, pageIndex);
        }
        else
        {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

}
