/*
 * Shows the user's point history as a list. It takes the list from AppState.pointHistoryList when
 * that is non-empty, and otherwise requests it with AppState.pointHistoryFilter. The response
 * event replaces the list's contents, keeps it in AppState and rebuilds the adapter through
 * showPoints. A FilterChangedEvent with pointFilterIndex 2 blanks the visible list and requests
 * again. Requests sent from onResume and from the filter handler increment
 * AppState.pendingRequestCount, each response decrements it, and the loading indicator is hidden
 * when it reaches zero.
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

import com.zenronix.wine.Adapter.PointHistoryRecyclerViewAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.PointHistoryListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.PointHistoryListResponse;
import com.google.gson.Gson;

import d.c.a.e.f.AdapterRefreshEvent;
import d.c.a.e.f.FilterChangedEvent;
import app.wine.core.fragment.BaseFragment;
import d.c.a.f.o.PointHistoryRefreshListener;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import d.c.a.m.DateUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class PointHistoryFragment extends BaseFragment {
    /**
     * After a response this is the same list object as AppState.pointHistoryList, so clearing and
     * refilling it also changes the cached copy.
     */
    public ArrayList<PointHistoryListResponse> points;
    public PointHistoryRecyclerViewAdapter adapter;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvPointList)
    public RecyclerView rvPointList;
    @BindView(R.id.llPointEmpty)
    public LinearLayout llPointEmpty;
    public Context context;

    /**
     * Refreshes the adapter's last-updated info and redraws only the first row. Ignored until
     * showPoints has created an adapter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AdapterRefreshEvent e) {
        if (adapter != null) {
            adapter.loadLastUpdated();
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_point_history, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        points = AppState.pointHistoryList;
        Gson gson = new Gson();
        String json = gson.toJson(points);
        // The response replaces the whole list rather than appending a page, so there is no page
        // counter here.
        if (points == null || points.size() == 0) {
            showLoading("25");
            AppState.pendingRequestCount++;
            ApiClient.getInstance(context).getPointHistoryList(AppState.pointHistoryFilter);
        } else {
            showPoints();
        }
    }

    /**
     * Creates a new adapter on every call instead of updating the old one, after setAdapter(null)
     * detaches the previous one. The divider is added only when none exists yet, because each
     * addItemDecoration call would draw another divider.
     */
    public void showPoints() {
        rvPointList.setAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPointList.setLayoutManager(layoutManager);
        if (rvPointList.getItemDecorationCount() == 0) {
            rvPointList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        llPointEmpty.setVisibility(View.GONE);
        // An empty result still gets an adapter, backed by a fresh empty list, and llPointEmpty is
        // made visible.
        if (points == null || points.size() == 0) {
            points = new ArrayList<>();
            llPointEmpty.setVisibility(View.VISIBLE);
        }
        adapter = new PointHistoryRecyclerViewAdapter(context, points, getFragmentManager());
        adapter.loadLastUpdated();
        rvPointList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(context.getColor(R.color.gold));
        swipeRefreshLayout.setOnRefreshListener(new PointHistoryRefreshListener(this));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointHistoryListResponseEvent e) {
        // A failed response changes no data and shows no error dialog. It only stops the spinner
        // and decrements the counter.
        swipeRefreshLayout.setRefreshing(false);
        AppState.pendingRequestCount--;
        if (e.isSuccess()) {
            if (points == null) {
                points = new ArrayList<>();
            }
            // clear and addAll refill the existing list object instead of allocating a new one.
            points.clear();
            points.addAll(e.getResponse());
            AppState.pointHistoryList = points;
            AppState.lastUpdatedDate = DateUtils.getCurrentDateTime("dd/MM/yyyy");
            AppState.lastUpdatedTime = DateUtils.getCurrentDateTime("kk:mm");
            showPoints();
        }
        // hideLoading is called only here, so the indicator stays up after this response while
        // other counted requests are still outstanding.
        if (AppState.pendingRequestCount <= 0) {
            AppState.pendingRequestCount = 0;//Then set back to 0
            hideLoading("34");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FilterChangedEvent e) {
        // Only filterPopupType 2 belongs to this screen. adapter exists only after showPoints
        // has run.
        if (AppState.pointFilterIndex != 2) return;
        if (adapter != null) {
            // Giving the adapter an empty list blanks the screen while the filtered request is in
            // flight. points itself is refilled when the response arrives.
            adapter.pointHistoryList = new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
        showLoading("26");
        AppState.pendingRequestCount++;
        ApiClient.getInstance(context).getPointHistoryList(AppState.pointHistoryFilter);
    }
}
