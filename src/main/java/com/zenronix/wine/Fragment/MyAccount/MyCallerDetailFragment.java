/*
 * Shows the products of one saved wine list, or of the rated-items list when listCode is
 * "ww_rated_item", as a two-column grid with an item count, and lets the user share, edit or
 * delete the list. onCreateView either renders entries handed in through the constructor or
 * requests them from ApiClient. The results come back as EventBus events, whose handlers append
 * pages, update pagination state and refresh the grid and top bar. The entries, pageNumber,
 * loading, lastPageReached and refetchAfterDelete fields are shared between the scroll listener,
 * the response handlers and the product-delete handler. A share request sets mgmLinkRequested so
 * that only this screen reacts to the resulting CreateMGMWishlistEvent.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.PLPRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CreateMGMWishlistEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListProductEvent;
import com.zenronix.wine.Rest.Event.GetRatedEntriesEvent;
import com.zenronix.wine.Rest.Event.WishListEntriesResponseEvent;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.View.TopBar;

import app.wine.shared.event.bus.WishListUpdateEvent;
import d.app.core.data.event.ProductEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.rest.callback.MgmWishlistCallback;
import core.common.app.util.HideMoreMenuListener;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import core.common.app.util.ShowMoreMenuListener;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCallerDetailFragment extends BaseFragment {

    //region View Initialisation
    @BindView(R.id.llMyCellarDetailEmpty) public LinearLayout llMyCellarDetailEmpty;
    @BindView(R.id.rvMyCellarDetailProductList) public RecyclerView rvMyCellarDetailProductList;
    @BindView(R.id.tvItem) public TextView tvItem;
    @BindView(R.id.topBar) public TopBar topBar;

    /**
     * rlMore is the overlay that holds the slide-up menu llMore. Its visibility is what the more
     * button checks to decide between opening and closing.
     */
    @BindView(R.id.rlMore) public RelativeLayout rlMore;
    @BindView(R.id.llMore) public LinearLayout llMore;
    //endregion

    //region  variable
    public String listCode;
    /**
     * Kept across onCreateView calls, so the inflated view, its bindings and the loaded entries
     * survive when the fragment's view is recreated. Only the first call inflates.
     */
    public View rootView;
    public Context context;
    public final String tag = MyCallerDetailFragment.class.getName();
    /**
     * Stays empty until a WishListUpdateEvent finds this list in AppState.wishlists. Only then
     * does the top bar title change.
     */
    public String listName = "";
    /**
     * pageNumber is the next page to request. It starts at 1 and advances only after a response
     * that leaves the entry count a multiple of pageSize. lastItemCount is compared against the
     * entry count before a scroll-triggered load.
     */
    public int pageNumber = 1, pageSize = 20, lastItemCount;
    /**
     * loading blocks a second request while one is pending. refetchAfterDelete marks a one-entry
     * fetch after a deletion, so its response is appended without advancing pageNumber.
     * mgmLinkRequested marks a pending share request.
     */
    public boolean lastPageReached, loading, refetchAfterDelete = false, mgmLinkRequested = false;
    public PLPRecyclerViewAdapter adapter;
    /**
     * Stays null until entries are passed in or a response arrives. A null value is what makes
     * onCreateView fetch.
     */
    public ArrayList<RetrieveWishlistResponse.EntriesBean> entries = null;
    public String listTitle;
    /** The filter the list was last shown with, as the list screen passes it on. */
    public String lastFilter;
    //endregion

    //region Bundle Param
    public MyCallerDetailFragment() {
    }

    /**
     * Entries given here are shown without a network fetch, unless AppState.refreshCellarDetail is
     * set when the view is first created.
     */
    public MyCallerDetailFragment(ArrayList<RetrieveWishlistResponse.EntriesBean> entries, String listCode, String listTitle) {
        this.entries = entries;
        this.listCode = listCode;
        this.listTitle = listTitle;
    }
    //endregion

    //region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_cellar_detail, container, false);

            ButterKnife.bind(this, rootView);
            context = getContext();
            // A pending refresh flag discards any passed-in entries and restarts at page 1, so the
            // list is fetched again. The flag is cleared either way, so only one view creation
            // consumes it.
            if (AppState.refreshCellarDetail) {
                entries = null;
                pageNumber = 1;
                pageSize = 20;
            }
            AppState.refreshCellarDetail = false;

            // Fetches only when there is a list code and nothing to show yet. The rated list uses
            // its own endpoint and is not requested by page. Rendering waits for the response
            // event.
            if (!TextUtils.isEmpty(listCode) && entries == null) {
                if (!loading) {
                    showLoading("MyCallerDetailFragment");
                    loading = true;
                    if ("ww_rated_item".equals(listCode)) {
                        ApiClient.getInstance(context).getRatedEntries();
                    } else {
                        ApiClient.getInstance(context).getWishlistEntries(listCode, pageNumber, pageSize);
                    }

                }
            } else {
                // With entries already in hand, the top bar and grid are built at once.
                setupTopBar();
                populateProductList();
            }

        }
        return rootView;
    }
    //endregion

    /** The top bar shows the list's current name (the rename's event calls this directly). */
    @Override
    public void onResume() {
        super.onResume();
        setupTopBar();
    }

    //region Custom Method
    public void populateProductList() {
        if (entries != null && entries.size() != 0) {
            rvMyCellarDetailProductList.setVisibility(View.VISIBLE);
            tvItem.setVisibility(View.VISIBLE);

            // The plural label is used only above one: 1 gives the singular label and 2 gives the
            // plural.
            String customMessage = (entries.size() > 1) ? getString(R.string.myCellar_label_items) : getString(R.string.myCellar_label_item);

            customMessage = String.valueOf(entries.size()) + " " + customMessage;

            tvItem.setText(customMessage);
            final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            adapter = new PLPRecyclerViewAdapter(getActivity(), this);
            adapter.setEntries(entries);
            // These are static fields on the adapter class, so they apply to every
            // PLPRecyclerViewAdapter, not only this one.
            PLPRecyclerViewAdapter.customListMode = true;
            PLPRecyclerViewAdapter.customListName = listCode;

            rvMyCellarDetailProductList.setLayoutManager(layoutManager);
            rvMyCellarDetailProductList.setAdapter(adapter);

            // Loads the next page once the list can no longer scroll down
            rvMyCellarDetailProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // canScrollVertically(1) returning false means the grid is at its bottom. The
                    // loading, lastPageReached and lastItemCount checks keep it from sending a
                    // request while one is pending or after the final page.
                    if (!recyclerView.canScrollVertically(1) && !lastPageReached) {
                        if (!loading && entries.size() != lastItemCount) {
                            loading = true;
                            AppState.loadMoreCount++;
                            showLoading("35");
                            ApiClient.getInstance(context).getWishlistEntries(listCode, pageNumber, pageSize);

                        }
                    }
                }
            });
        } else {
            tvItem.setVisibility(View.GONE);
            rvMyCellarDetailProductList.setVisibility(View.GONE);
        }
    }

    public void setupTopBar() {
        // The title is left as it is until listName is known.
        if (!TextUtils.isEmpty(listName)) {
            topBar.setTitle(listName);
        }
        topBar.setRightMoreImage(R.drawable.icon_outline_share_gold);
        topBar.setRightMoreOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                try {
                    // Set before the request so the CreateMGMWishlistEvent handler accepts the
                    // reply. The branch that sends no request clears it again.
                    mgmLinkRequested = true;
                    showLoading("mgm list link222");
                    if ("ww_rated_item".equals(listCode)) {
                        if (entries != null && !entries.isEmpty()) {
                            // For the rated list, only entries whose isAvailable is true are
                            // shared, joined by commas with none after the last. For example,
                            // codes A, B and C with B unavailable give "A,C".
                            ArrayList<RetrieveWishlistResponse.EntriesBean> availableRated = new ArrayList<>();
                            for (RetrieveWishlistResponse.EntriesBean entry : entries) {
                                if (entry.isAvailable()) {
                                    availableRated.add(entry);
                                }
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int index = 0, total = availableRated.size(); index < total; index++) {
                                RetrieveWishlistResponse.EntriesBean entry = availableRated.get(index);
                                stringBuilder.append(entry.getProduct().getCode());
                                if (index != total - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                            ApiClient apiClient = ApiClient.getInstance(getContext());
                            apiClient.enqueue(apiClient.service.createMGMWishlist("P", stringBuilder.toString(), null), new MgmWishlistCallback());
                        } else {
                            mgmLinkRequested = false;
                            hideLoading("mgm list link222");
                        }
                    }
                    else {
                        // Lists other than the rated one are shared by their listCode rather than
                        // by product codes.
                        ApiClient apiClient = ApiClient.getInstance(getContext());
                        apiClient.enqueue(apiClient.service.createMGMWishlist("L", listCode, null), new MgmWishlistCallback());
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });

        topBar.setRightImage(R.drawable.more);
        topBar.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                try {
                    // rlMore's visibility is the open/closed state: GONE opens the menu, and
                    // anything else closes it.
                    if (rlMore.getVisibility() == View.GONE) {
                        rlMore.setVisibility(View.VISIBLE);

                        // Slides llMore up from one menu height below its place to its place over
                        // 300 ms. fillAfter keeps the end position.
                        TranslateAnimation animation = new TranslateAnimation(0, 0, llMore.getHeight(), 0);
                        animation.setDuration(300);
                        animation.setFillAfter(true);
                        animation.setAnimationListener(new ShowMoreMenuListener());
                        llMore.startAnimation(animation);
                        llMore.setVisibility(View.VISIBLE);


                    } else {
                        // Closing slides the menu down by its own height. rlMore is handed to
                        // HideMoreMenuListener rather than hidden here, so the overlay stays
                        // visible while the animation runs.
                        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, llMore.getHeight());
                        animation.setDuration(300);
                        animation.setFillAfter(true);
                        animation.setAnimationListener(new HideMoreMenuListener(rlMore));
                        llMore.startAnimation(animation);
                        llMore.setVisibility(View.VISIBLE);

                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });
        // The more button is hidden for the rated list. The response handlers later set its
        // visibility again from the adapter's item count.
        topBar.setRightButtonVisible(!"ww_rated_item".equals(listCode));
        // The empty state shows whenever there are no entries, including before the first response
        // arrives.
        if (entries != null && entries.size() != 0) {
            llMyCellarDetailEmpty.setVisibility(View.GONE);
           topBar.setGreyBackground();
        } else {
            llMyCellarDetailEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.closeMore)
    public void closeMore() {
        // Hides the overlay at once, without the slide animation.
        rlMore.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvEditList)
    public void editList() {
        // The edit screen receives the list code as currentListName and the display title as
        // initialListName.
        MyCellarCreateNewListFragment fragment = new MyCellarCreateNewListFragment();
        fragment.mode = "EDIT";
        fragment.currentListName = listCode;
        fragment.initialListName = listTitle;

        addFragment(fragment);
        this.rlMore.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvRemoveList)
    public void removeList() {
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;

        dialog.title = getString(R.string.myCellar_alertMessage_removedialog);
        dialog.desc = getString(R.string.myCaller_alertMessage_removeMyCaller);

        dialog.buttonMode = 3;

        dialog.bottomButtonText = getString(R.string.button_cancel);

        String confirmBtn = getString(R.string.button_confirm_cap);

        // Only the top (confirm) button deletes. The bottom button is labelled cancel and gets no
        // listener here. The outcome arrives as a DeleteWishListEvent.
        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                try {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(listCode)) {
                        showLoading("22");
                        // The loading shown here is hidden by the DeleteWishListEvent handler.
                        ApiClient.getInstance(getActivity()).deleteWishlist(listCode);
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        };
        dialog.topButtonText = confirmBtn;
        dialog.show(getFragmentManager(), "");
    }
    //endregion

    //region DeleteWishListEvent
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteWishListEvent deleteWishListEvent) {
        hideLoading("33");
        // On success the screen is left, since the list no longer exists. On failure the server's
        // error is shown.
        if (deleteWishListEvent.isSuccess()) {
           goBack();
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, deleteWishListEvent.getErrorCode(), deleteWishListEvent.getResponse(), null);
        }
    }
    //endregion

    //region WishListUpdateEvent
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent wishListUpdateEvent) {
        // Picks up the current name of this list
        if (AppState.wishlists != null) {
            // Scans every wishlist without stopping, so if two pks match listCode (ignoring case),
            // the last one's name wins. listCode must be non-null here.
            for (int i = 0; i < AppState.wishlists.size(); i++) {
                if (listCode.equalsIgnoreCase(AppState.wishlists.get(i).getPk())) {
                    listName = AppState.wishlists.get(i).getName();
                    listTitle = listName;
                }
            }
        }
        // Calling onResume reruns setupTopBar, so the new name shows at once.
        onResume();
    }
    //endregion

    //region ProductEvent
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productEvent) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.productCode = productEvent.productCode;
        // Opens the tapped product's detail on top of this screen, in the same container.
        addFragment(productDetailFragment, getContainerId());
    }
    //endregion

    //region WishListEntriesResponseEvent
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListEntriesResponseEvent wishListEntriesResponseEvent) {
        // Loading is cleared before success is checked, so a failed request does not block later
        // scroll loads.
        hideLoading("WishListEntriesResponseEvent");
        loading = false;

        ArrayList<Analytics.TrackedProduct> trackedProducts = new ArrayList<>();

        if (wishListEntriesResponseEvent.isSuccess()) {
            if (this.entries == null) {
                this.entries = new ArrayList<>();
            }
            // A first-page response replaces the entries; later pages and refetches are appended.
            if (pageNumber == 1 && !refetchAfterDelete) {
                this.entries.clear();
            }
            this.entries.addAll(wishListEntriesResponseEvent.getResponse().getEntries());
            // A count that is not a multiple of pageSize means the last page was short. With
            // pageSize 20, page 1 returning 20 gives 20 % 20 = 0, so pageNumber becomes 2. Page 2
            // returning 7 gives 27 % 20 = 7, so lastPageReached is set. After a delete refetch, 39
            // + 1 = 40 clears refetchAfterDelete without advancing pageNumber.
            if ((entries.size() % pageSize) != 0) {
                lastPageReached = true;
            } else {
                if (refetchAfterDelete) {
                    refetchAfterDelete = false;
                } else {
                    pageNumber++;
                }
            }

            // Only this response's entries are tracked, not the whole list. On failure an empty
            // list is tracked.
            for (RetrieveWishlistResponse.EntriesBean entriesBean : wishListEntriesResponseEvent.getResponse().getEntries()) {
                trackedProducts.add(Analytics.toTrackedProduct(
                        entriesBean.getProduct()
                ));
            }
        }

        String track = (!TextUtils.isEmpty(listName)) ? listName : "";
        Analytics.trackProductList(getActivity(), trackedProducts, "wishlist", track);
        setupTopBar();
        // An existing adapter is refilled in place. Without one, populateProductList builds the
        // grid, the count and the scroll listener.
        if (adapter != null) {
           String customMessage = (entries.size() > 1) ? getString(R.string.myCellar_label_items) : getString(R.string.myCellar_label_item);
            customMessage = String.valueOf(entries.size()) + " " + customMessage;
            tvItem.setText(customMessage);
            adapter.setEntries(entries);
            adapter.customListMode = true;
            adapter.notifyDataSetChanged();
        } else {
            populateProductList();

        }
        // Overrides the visibility set in setupTopBar: the more button shows only when the grid
        // has items.
        topBar.setRightButtonVisible(adapter != null && adapter.getItemCount() > 0);

    }
    //endregion

    //region GetRatedEntriesEvent
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetRatedEntriesEvent getRatedEntriesEvent) {
        hideLoading("WishListEntriesResponseEvent");
        loading = false;

        ArrayList<Analytics.TrackedProduct> trackedProducts = new ArrayList<>();

        if (getRatedEntriesEvent.isSuccess()) {
            // For other list codes, entries are filled here only when they were null. For the
            // rated list, they are always replaced by the full response, so a repeated request
            // does not duplicate items. listCode must be non-null.
            if (this.entries == null) {
                this.entries = new ArrayList<>();
                this.entries.addAll(getRatedEntriesEvent.getResponse().getEntries());
            }
            if (listCode.equals("ww_rated_item")) {
                this.entries.clear();
                this.entries.addAll(getRatedEntriesEvent.getResponse().getEntries());
            }

            // The same pagination bookkeeping as the wishlist handler, applied to the rated
            // entries' count.
            if ((entries.size() % pageSize) != 0) {
                lastPageReached = true;
            } else {
                if (refetchAfterDelete) {
                    refetchAfterDelete = false;
                } else {
                    pageNumber++;
                }
            }

            for (RetrieveWishlistResponse.EntriesBean entriesBean : getRatedEntriesEvent.getResponse().getEntries()) {
                trackedProducts.add(Analytics.toTrackedProduct(
                        entriesBean.getProduct()
                ));
            }
        }

        String track = (!TextUtils.isEmpty(listName)) ? listName : "";
        Analytics.trackProductList(getActivity(), trackedProducts, "wishlist", track);
        setupTopBar();
        if (adapter != null) {
            String customMessage = (entries.size() > 1) ? getString(R.string.myCellar_label_items) : getString(R.string.myCellar_label_item);
            customMessage = String.valueOf(entries.size()) + " " + customMessage;
            tvItem.setText(customMessage);
            adapter.setEntries(entries);
            adapter.customListMode = true;
            adapter.notifyDataSetChanged();
        } else {
            populateProductList();

        }
        topBar.setRightButtonVisible(adapter != null && adapter.getItemCount() > 0);


    }
    //endregion

    //region DeleteWishListProductEvent
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteWishListProductEvent deleteWishListProductEvent) {
        if (deleteWishListProductEvent.isSuccess()) {
            // Requires the adapter to exist. startSize is the count before removal and decides
            // below whether a refetch is needed.
            int startSize = adapter.entries.size();
            String productCode = deleteWishListProductEvent.getProductCode();

            boolean found = false;
            // Searches from the end and stops at the first match, so only one entry is removed
            // even if several share the code. Codes are compared after
            // ErrorDialogHelper.normalize, ignoring case.
            for (int i = adapter.entries.size() - 1; i >= 0; i--) {
                RetrieveWishlistResponse.EntriesBean prod = adapter.entries.get(i);
                // Check to see if product has same code as product to be removed
                if (ErrorDialogHelper.normalize(prod.getProduct().getCode()).equalsIgnoreCase(productCode)) {
                    adapter.entries.remove(prod);
                    adapter.notifyItemRangeRemoved(i, 1);
                    found = true;
                    UserSession.getCurrentProfile().removeProductCodeToWishlistProductCodes(productCode);
                    break;
                }
            }

            // entries now refers to the adapter's own list, so later appends in the response
            // handlers also change what the adapter holds.
            entries = adapter.entries;
            tvItem.setText(entries.size() + " " + getString(entries.size() > 1 ? R.string.myCellar_label_items : R.string.myCellar_label_item));
            if (found) {

                // A full page lost an entry: fetch the single entry that follows it
                if (startSize % 20 == 0) {
                    showLoading("get the end item");
                    refetchAfterDelete = true;
                    // With 40 entries before removal, startSize is 40, and one entry is requested
                    // with page number 40 and page size 1, so the count can return to a multiple
                    // of 20. With 35 nothing is fetched, because the last page was already short.
                    ApiClient.getInstance(context).getWishlistEntries(listCode, startSize, 1);
                }
            }
            // Redraws the top bar, so the empty state appears if this was the last entry.
            setupTopBar();
        }
    }
    //endregion

    //region CreateMGMWishlistEvent
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CreateMGMWishlistEvent createMGMWishlistEvent) {
        // Only a share request started here is answered. The flag is then cleared, so any later
        // reply is ignored.
        if (!mgmLinkRequested) {
            return;
        }
        mgmLinkRequested = false;
        hideLoading("mgm list link222");
        if (createMGMWishlistEvent.isSuccess()) {
            // Passes the server's default share message to ShareUtils.shareText.
            ShareUtils.shareText(getContext(), createMGMWishlistEvent.getResponse().getDefaultShareMessageWithoutInviteCod());
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), createMGMWishlistEvent.getResponse());
        }
    }
    //endregion
}
