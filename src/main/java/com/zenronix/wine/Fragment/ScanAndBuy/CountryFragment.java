/*
 * Shows the country list in the scan-and-buy search, using the brand hierarchy response delivered
 * on the event bus. Each SearchHierarchyResponseEvent is stored. When it carries data and no error
 * code, a new SearchHierarchyCountryAdapter is built with the whole response and set on
 * rvTypeList. Nothing is fetched here; the list changes only when a response event arrives.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Adapter.SearchHierarchyCountryAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.SearchHierarchyResponseEvent;

import app.wine.core.fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CountryFragment extends BaseFragment {
    @BindView(R.id.rvTypeList) public RecyclerView rvTypeList;

    /**
     * Set in onCreateView and used by the event handler when it builds the adapter and layout
     * manager.
     */
    public Context context;
    public SearchHierarchyResponseEvent searchResponseEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_country, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The event is stored before it is checked, so a failed response still replaces the previous
     * one.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SearchHierarchyResponseEvent searchHierarchyResponseEvent) {
        searchResponseEvent = searchHierarchyResponseEvent;
        if (searchHierarchyResponseEvent != null
                && searchHierarchyResponseEvent.getResponse() != null
                && searchResponseEvent.getResponse().getData() != null) {
            // With an error code this branch does nothing: no dialog is shown and the current list
            // stays on screen. A null event, response or data also leaves the list unchanged.
            if (searchResponseEvent.getErrorCode() != null
                    && !searchResponseEvent.getErrorCode().isEmpty()) {
            } else {
                if (searchResponseEvent != null
                        && searchResponseEvent.getResponse() != null
                        && (searchResponseEvent.getErrorCode() == null
                        || searchResponseEvent.getErrorCode().isEmpty())) {

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                    // With the limit for view type 1 at zero, the pool keeps no spare views of
                    // that type, so each such row is created anew.
                    rvTypeList.getRecycledViewPool()
                            .setMaxRecycledViews(1, 0);
                    rvTypeList.setLayoutManager(linearLayoutManager);
                    SearchHierarchyCountryAdapter adapter = new SearchHierarchyCountryAdapter(context, this);
                    // The adapter gets the whole response and a fresh adapter replaces the old one
                    // on every successful event.
                    adapter.data = searchResponseEvent.getResponse();
                    adapter.notifyDataSetChanged();
                    rvTypeList.setAdapter(adapter);
                }
            }

        }
    }
}
