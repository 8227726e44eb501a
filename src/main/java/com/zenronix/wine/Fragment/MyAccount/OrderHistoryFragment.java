/*
 * Shows a paged list of the user's orders. It reuses the response cached in AppState when that has
 * orders, and otherwise requests the current page. Requests go out through ApiClient and come back
 * as an OrderHistoryListResponseEvent. The handler merges the page into orderResponse, writes it
 * back to AppState, advances page or sets reachedEnd, and redraws with showOrders. The loading
 * flag blocks a second scroll-triggered request while one is in flight.
 * AppState.pendingRequestCount decides when the loading indicator may be hidden, and a
 * FilterChangedEvent resets paging and refetches with the new status filter.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Adapter.OrderHistoryRecyclerViewAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.OrderHistoryListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryListResponse;
import com.google.gson.Gson;

import d.c.a.e.f.AdapterRefreshEvent;
import d.c.a.e.f.FilterChangedEvent;
import d.c.a.e.f.OrderSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import d.c.a.f.o.OrderHistoryRefreshListener;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import d.c.a.m.DateUtils;
import app.wine.core.util.ErrorDialogHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryFragment extends BaseFragment {
    public Context context;
    public OrderHistoryListResponse orderResponse;
    public OrderHistoryRecyclerViewAdapter adapter;
    /**
     * loading is true from the moment a request is sent until its response event arrives.
     * reachedEnd becomes true once a page shorter than 10 orders comes back, and it stops further
     * scroll fetches.
     */
    public boolean loading, reachedEnd;
    /**
     * Index of the next page to request. It only moves forward on a full page, so after a short
     * page it still points at the same page.
     */
    public int page = 0;
    @BindView(R.id.rvOrderHistoryList)
    public RecyclerView rvOrderHistoryList;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llOrderEmpty)
    public LinearLayout llOrderEmpty;
    /**
     * Sent with every request. It is replaced from AppState.orderStatusFilter when the filter
     * changes.
     */
    public String statusFilter = "All";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        return view;
    }


    /**
     * Refreshes the adapter's last-updated info and redraws only position 0, leaving the order
     * rows untouched. Does nothing until showOrders has created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AdapterRefreshEvent e) {
        if (adapter != null) {
            adapter.loadLastUpdated();
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty cached list is treated as no cache and triggers a fetch of the
        // current page.
        orderResponse = AppState.orderHistoryResponse;
        Gson gson = new Gson();
        String orderData = gson.toJson(orderResponse);
        if (orderResponse == null || orderResponse.getOrders() == null || orderResponse.getOrders().size() == 0) {
            showLoading("34");
            // Each increment here is matched by the decrement in the response handler; the
            // indicator is hidden only when the counter falls to zero.
            AppState.pendingRequestCount++;
            loading = true;
            ApiClient.getInstance(context).getOrderHistoryList(page, statusFilter);
        } else {
            showOrders();
        }
    }

    /**
     * Builds the adapter on the first call; later calls swap in orderResponse and redraw every
     * row. An empty result shows llOrderEmpty and substitutes a new OrderHistoryListResponse, so
     * the adapter is given an object rather than null.
     */
    public void showOrders() {
        llOrderEmpty.setVisibility(View.GONE);

        if (orderResponse == null || orderResponse.getOrders() == null
                || orderResponse.getOrders().size() == 0) {
            llOrderEmpty.setVisibility(View.VISIBLE);
            orderResponse = new OrderHistoryListResponse();
        }
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvOrderHistoryList.setLayoutManager(layoutManager);
            rvOrderHistoryList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            adapter = new OrderHistoryRecyclerViewAdapter(orderResponse, getActivity(), getFragmentManager());
            adapter.loadLastUpdated();
            rvOrderHistoryList.setAdapter(adapter);
        } else {
            // The adapter reads its data from its public response field, so assigning that field
            // is how new data reaches it.
            adapter.response = orderResponse;
            adapter.notifyDataSetChanged();
        }


        for (int i = 0; i < adapter.response.getOrders().size(); i++) {
            adapter.response.getOrders().get(i).getCode();
        }

        // Requests the next page once the list can no longer scroll down
        rvOrderHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down. A fetch
                // therefore fires when scrolling stops at the bottom, unless a request is pending
                // or the last page has arrived.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!reachedEnd) {
                        if (!loading) {
                            loading = true;
                            AppState.pendingRequestCount++;
                            showLoading("35");
                            ApiClient.getInstance(context).getOrderHistoryList(page, statusFilter);
                        }
                    }
                }
            }
        });

        swipeRefreshLayout.setColorSchemeColors(context.getColor(R.color.gold));
        swipeRefreshLayout.setOnRefreshListener(new OrderHistoryRefreshListener(this));

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OrderSelectedEvent e) {
        // The tapped order's id is handed over through the public orderId field before the detail
        // fragment is added to this screen's container.
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.orderId = e.orderId;
        addFragment(fragment, getContainerId());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OrderHistoryListResponseEvent e) {
        // The pull-to-refresh spinner and the loading state are cleared first, whether the request
        // succeeded or failed.
        swipeRefreshLayout.setRefreshing(false);
        hideLoading("36");
        AppState.pendingRequestCount--;
        loading = false;
        if (e.isSuccess()) {
            if (orderResponse == null) {
                orderResponse = new OrderHistoryListResponse();
            }
            ArrayList<OrderHistoryListResponse.Orders> totalOrder = orderResponse.getOrders();
            // The fetched page is appended only if none of its orders is already listed
            boolean isNew = true;
            // Codes are compared case-insensitively. Example: a listed "A1" against a fetched page
            // ["B2","a1"] matches on "a1", so isNew becomes false and neither B2 nor a1 is added.
            for (int i = 0; i < orderResponse.getOrders().size(); i++) {
                for (int j = 0; j < e.getResponse().getOrders().size(); j++) {
                    if (e.getResponse().getOrders().get(j).getCode().equalsIgnoreCase(orderResponse.getOrders().get(i).getCode())) {
                        isNew = false;
                    }
                }
            }
            if (isNew) {
                totalOrder.addAll(e.getResponse().getOrders());
            }
            orderResponse.setOrders(totalOrder);

            // Writing the merged response back to AppState lets onResume reuse it without a new
            // request.
            AppState.orderHistoryResponse = orderResponse;
            // A page with fewer than 10 orders is the last one
            if (e.getResponse().getOrders().size() < 10) {
                reachedEnd = true;
            } else {
                // A full page of 10 moves page from 0 to 1, so the next scroll fetch asks for the
                // following page.
                page++;
            }
            // Recorded only on success, so a failed request leaves the previous update time in
            // place.
            AppState.lastUpdatedDate = DateUtils.getCurrentDateTime("dd/MM/yyyy");
            AppState.lastUpdatedTime = DateUtils.getCurrentDateTime("kk:mm");
            showOrders();
        } else {
            // On failure, orderResponse, page and reachedEnd are left as they were, so the next
            // scroll to the bottom requests the same page again.
            ErrorDialogHelper.showError(getFragmentManager(), context, e.getErrorCode(), e.getResponse(), null);
        }
        // The indicator is hidden only once no counted request is still outstanding.
        if (AppState.pendingRequestCount <= 0) {
            AppState.pendingRequestCount = 0;//Then set back to 0
            hideLoading("37");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FilterChangedEvent e) {
        // Any value of AppState.pointFilterIndex other than 0 makes this handler ignore the event.
        if (AppState.pointFilterIndex != 0) return;
        // The cached orders are dropped so the next response starts a fresh list from page 0.
        orderResponse = null;
        page = 0;
        // reachedEnd is cleared so scrolling can fetch further pages under the new filter.
        reachedEnd = false;
        statusFilter = AppState.orderStatusFilter;
        ApiClient.getInstance(context).getOrderHistoryList(page, statusFilter);
    }
}
