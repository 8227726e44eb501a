/*
 * Shows the user's cellar lists with pull-to-refresh and an optional carousel of recommended
 * products, all driven by EventBus events. Each resume asks ApiClient to refresh the wishlists. A
 * WishListUpdateEvent then copies AppState.wishlists on a background thread and passes the copy to
 * a CellarListCallback bound to this fragment. Other events update the rated-items row count,
 * confirm and send deletion of a list, fill the carousel, and open a list's detail screen.
 * onCreateView must run before any handler, because the handlers use the bound views and the
 * context it stores.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.MyCellarListRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.GetRatedEntriesEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.View.TopBar;

import app.wine.core.adapter.RelatedProductAdapter;
import app.wine.shared.event.bus.WishListUpdateEvent;
import app.common.core.rest.event.RemoveCellarItemEvent;
import app.common.core.rest.event.CellarListSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import app.common.core.fragment.account.CellarListCallback;
import app.wine.core.global.GlobalState;
import app.common.core.util.ListCopyTask;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCellarFragment extends BaseFragment {

    /**
     * Holds the runtime class name, so a subclass instance reports the subclass.
     */
    public final String className = this.getClass().getName();

    /**
     * Set in onCreateView and used by onResume for the colour lookup and by the recommendation
     * request.
     */
    public Context context;

    @BindView(R.id.ll_my_cellar)
    public LinearLayout ll_my_cellar;

    @BindView(R.id.llCallerEmpty)
    public LinearLayout llCallerEmpty;

    @BindView(R.id.rl_my_cellar_create_new_list)
    public RelativeLayout rl_my_cellar_create_new_list;

    @BindView(R.id.ll_my_cellar_empty_create_new_list)
    public LinearLayout ll_my_cellar_empty_create_new_list;

    @BindView(R.id.rvMyCellarList)
    public RecyclerView rvMyCellarList;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public MyCellarListRecyclerViewAdapter cellarAdapter;

    @BindView(R.id.recommendProductList)
    public View recommendProductList;

    @BindView(R.id.topBar)
    public TopBar topBar;

    /**
     * Found by hand inside the included recommendProductList layout, not bound by ButterKnife. It
     * is hidden again when a product list request fails.
     */
    public RelativeLayout carouselLayout;

    public RecyclerView carouselList;

    /**
     * Created by the first non-empty product list event and reused afterwards, so later events
     * append to the same adapter.
     */
    public RelatedProductAdapter carouselAdapter;

    /**
     * Both the header button and the empty-state button open the create-list screen on top of this
     * one.
     */
    @OnClick({R.id.rl_my_cellar_create_new_list, R.id.ll_my_cellar_empty_create_new_list})
    public void createNewList() {
        addFragment(new MyCellarCreateNewListFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_account_my_cellar, container, false);

        context = getContext();
        ButterKnife.bind(this, view);
        carouselLayout = recommendProductList.findViewById(R.id.rlWineCarousel);
        carouselList = recommendProductList.findViewById(R.id.rvWineCarousel);
        // Recommendations are requested only when this config entry is non-empty. The value must
        // then be a decimal integer, because Integer.parseInt throws NumberFormatException
        // otherwise.
        if (!TextUtils.isEmpty(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "MY_CELLAR_RECOMMENDATION"))){
            GlobalState.fetchRecommendations(context, Integer.parseInt(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "MY_CELLAR_RECOMMENDATION")), "HKD", null, null);

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Set on every resume, including resumes started by pull-to-refresh.
        swipeRefreshLayout.setColorSchemeColors(context.getColor(R.color.gold));

        Analytics.trackScreen(getActivity(), "my-account", "my-account/wish-list");

        // The blocking loader shows only while no wishlist has been cached yet; later refreshes
        // show at most the swipe spinner.
        if (AppState.wishlists == null)
            showLoading("27");

        // Requested on every resume, so returning from a child screen reloads the lists.
        ApiClient.getInstance(getActivity()).refreshWishlist();

        String title = getString(R.string.myCellar_title_myCellar);

        // Pull-to-refresh re-enters onResume, which repeats screen tracking, the wishlist request
        // and this listener registration. The spinner stays on until
        // onMessageEvent(WishListUpdateEvent) clears it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                onResume();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event) {
        // Cleared first, so the spinner stops even when AppState has no wishlists.
        swipeRefreshLayout.setRefreshing(false);
        if (AppState.wishlists != null) {

            final ArrayList<RetrieveWishlistResponse> wishlistItems = AppState.wishlists;
            final Type listType = new TypeToken<ArrayList<RetrieveWishlistResponse>>() {
            }.getType();

            // The list and its Gson TypeToken type go to a ListCopyTask on a new cached thread
            // pool, which keeps the copying off the thread that posted the event. The
            // CellarListCallback gets a reference to this fragment for the result.
            Executors.newCachedThreadPool()
                    .submit(new ListCopyTask(wishlistItems, listType, new CellarListCallback(
                            this
                    )));
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final GetRatedEntriesEvent event) {

        hideLoading("WishListEntriesResponseEvent");

        // Uses the total count from the response's pagination data, not the size of the returned
        // page.
        int totalResults = event.getResponse().getPaginationData().getTotalResults();

        // Reads the adapter's current rows; the rated row is recognised only when it is the first
        // item.
        ArrayList<RetrieveWishlistResponse> queryItems = cellarAdapter.items;

        if (queryItems != null) {

            RetrieveWishlistResponse queryWishlistItem = queryItems.get(0);

            // Example: with ratedListPosition "bottom" (compared ignoring case) and four items,
            // the count is written to items.get(0) and notifyItemChanged(4) is requested. With any
            // other position, or a null one, notifyItemChanged(0) is requested.
            if ("ww_rated_item".equals(queryWishlistItem.getPk())) {
                queryWishlistItem.setEntryCount(totalResults);
                if (GlobalState.ratedListPosition != null && GlobalState.ratedListPosition.equalsIgnoreCase("BOTTOM")) {
                    cellarAdapter.notifyItemChanged(queryItems.size());
                } else {
                    cellarAdapter.notifyItemChanged(0);
                }
            }

        }


    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RemoveCellarItemEvent event) {
        // Removal always asks first; only the confirm button's listener sends a delete.
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;
        dialog.title = getString(R.string.myCellar_alertMessage_removedialog);
        dialog.desc = getString(R.string.myCaller_alertMessage_removeMyCaller);
        dialog.buttonMode = 3;
        dialog.bottomButtonText = getString(R.string.button_cancel);
        dialog.topButtonText = getString(R.string.button_confirm_cap);
        // Confirm shows the loader, closes the dialog, then sends the delete for the wishlistId
        // carried by the event.
        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("28");
                dialog.dismiss();
                ApiClient.getInstance(getActivity()).deleteWishlist(event.wishlistId);
            }
        };
        dialog.show(getFragmentManager(), "");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductListResponseEvent event) {
        if (event.isSuccess()) {
            // A successful response with a null or empty product list leaves the carousel
            // unchanged.
            if (event.getResponse() != null && event.getResponse().getProduct() != null && event.getResponse().getProduct().size() != 0) {
                // Setup runs only for the first adapter, so the snap helper is attached to the
                // list once.
                if (carouselAdapter == null) {
                    carouselAdapter = new RelatedProductAdapter(getContext(), this, false);
                    carouselList.setVisibility(View.VISIBLE);
                    carouselLayout.setVisibility(View.VISIBLE);
                    carouselList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    carouselList.setAdapter(carouselAdapter);
                    // Clear any previous fling listener before attaching the snap helper
                    carouselList.setOnFlingListener(null);
                    new GravitySnapHelper(Gravity.START).attachToRecyclerView(carouselList);
                }
                // Products are appended in the order the response gives them.
                for (ProductDetailResponse p : event.getResponse().getProduct()
                ) {
                    carouselAdapter.addProduct(p);
                }
            }
        } else {
            // A failed request hides both the list and the layout around it.
            carouselList.setVisibility(View.GONE);
            carouselLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final CellarListSelectedEvent event) {

        // listName goes to the constructor and is set again only when it is non-empty.
        MyCallerDetailFragment candidate = new MyCallerDetailFragment(null, event.listId, event.listName);

        if (!TextUtils.isEmpty(event.listName)) {
            candidate.listName = event.listName;
        }

        candidate.lastFilter = event.lastFilter;

        // The detail screen is placed in this fragment's own container, given by getContainerId.
        addFragment(candidate, getContainerId());

    }
}
