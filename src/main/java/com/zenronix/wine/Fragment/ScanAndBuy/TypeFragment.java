/*
 * Shows a two-column grid of search-hierarchy types once a hierarchy response arrives on the event
 * bus. onCreateView binds the RecyclerView and adds a TypeListCallback decoration. onMessageEvent
 * then stores the event, and for a response with data and no error code it installs a fresh grid
 * layout and a SearchHierarchyTypeAdapter filled from that response.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Adapter.SearchHierarchyTypeAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.SearchHierarchyResponseEvent;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.support.TypeListCallback;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TypeFragment extends BaseFragment {
  public Context context;
  /**
   * Last event received; it is stored even when it fails the checks in onMessageEvent.
   */
  public SearchHierarchyResponseEvent responseEvent;

  @BindView(R.id.rvTypeList)
  public RecyclerView rvTypeList;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    context = getContext();
    View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_type, container, false);
    ButterKnife.bind(this, rootView);

    rvTypeList.addItemDecoration(
        new TypeListCallback(this));

    return rootView;
  }

  /**
   * With POSTING the handler runs on whatever thread posts the event, with no thread switch.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(SearchHierarchyResponseEvent event) {
    responseEvent = event;
    // An event passes only if its response and that response's data are non-null and its error
    // code is null or empty; an empty string counts as no error.
    if (event != null
        && event.getResponse() != null
        && responseEvent.getResponse().getData() != null
        && ((responseEvent.getErrorCode() == null
        || responseEvent.getErrorCode().isEmpty()))) {
      SearchHierarchyResponseEvent current = responseEvent;
      if (current != null
          && current.getResponse() != null
          && ((responseEvent.getErrorCode() == null
          || responseEvent.getErrorCode().isEmpty()))) {
        // Each accepted event builds a new layout manager and a new adapter, replacing whatever
        // the list showed. The adapter's response is set before setAdapter, so the list's first
        // layout pass sees the data.
        GridLayoutManager layout = new GridLayoutManager(context, 2);
        rvTypeList.setLayoutManager(layout);
        SearchHierarchyTypeAdapter mAdapter = new SearchHierarchyTypeAdapter(context, this);
        mAdapter.searchResponse = responseEvent.getResponse();
        mAdapter.notifyDataSetChanged();
        rvTypeList.setAdapter(mAdapter);
      }
    }
  }
}
