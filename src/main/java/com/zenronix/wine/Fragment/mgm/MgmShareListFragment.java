/*
 * Shows a selectable list in a RecyclerView and asks the server for a share link to the selected
 * row, then passes the returned message to ShareUtils.shareText. onCreateView builds the list and
 * sends two requests, and their results come back as bus events handled below. The rated-entries
 * handler joins the codes of available rated products into entryCodes and puts a pseudo row at the
 * top. The wishlist-update handler copies AppState.wishlists on a worker thread and hands the copy
 * to EntriesCallback. onClick reads the selected row and, for the pseudo row, sends entryCodes
 * instead of a list key.
 */
package com.zenronix.wine.Fragment.mgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b0.ShareUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.MgmListAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CreateMGMWishlistEvent;
import com.zenronix.wine.Rest.Event.GetRatedEntriesEvent;
import com.zenronix.wine.Rest.Model.Response.GetRatedEntriesResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.google.gson.reflect.TypeToken;

import app.wine.shared.event.bus.WishListUpdateEvent;
import app.wine.core.fragment.BaseFragment;
import shared.app.core.ui.listeners.EntriesCallback;
import shared.app.core.ui.listeners.SelectionObserver;
import app.wine.core.rest.callback.MgmWishlistCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.common.core.util.ListCopyTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MgmShareListFragment extends BaseFragment {
    public MgmListAdapter adapter;
    @BindView(R.id.rcv)

    public RecyclerView rcv;
    @BindView(R.id.tv_share)

    public TextView tvShare;
    public String entryCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mgm_share_list, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        MgmListAdapter adapter = new MgmListAdapter(getContext());
        this.rcv.setLayoutManager(llm);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between the rows
        // of this vertical list.
        this.rcv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        this.rcv.setAdapter(adapter);
        observeData(adapter.hasSelection, new SelectionObserver(this));
        // The field is assigned before the requests below are sent, because the event handlers
        // read this.adapter.
        this.adapter = adapter;
        ApiClient apiClient = ApiClient.getInstance(getActivity());
        apiClient.getRatedEntries();
        apiClient.refreshWishlist();
        return view;
    }

    @OnClick({R.id.tv_share})
    public void onClick() {
        // The loading state keyed "mgm list link" is cleared by the CreateMGMWishlistEvent
        // handler, which uses the same key.
        showLoading("mgm list link");
        // The selected row's pk decides the request. The pseudo row carries "ww_rated_item", and
        // any other row sends its own pk.
        String code = this.adapter.entries.get(this.adapter.selectedPosition.getValue()).getPk();
        // the rated-items pseudo list is shared by its product codes
        if ("ww_rated_item".equals(code)) {
            ApiClient apiClient = ApiClient.getInstance(getContext());
            apiClient.enqueue(apiClient.service.createMGMWishlist("P", this.entryCodes, null), new MgmWishlistCallback());
        } else {
            ApiClient apiClient = ApiClient.getInstance(getContext());
            apiClient.enqueue(apiClient.service.createMGMWishlist("L", code, null), new MgmWishlistCallback());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CreateMGMWishlistEvent event) {
        // Both pages of the share pager hear the reply; only the page on show asked for it.
        if (!isResumed()) {
            return;
        }
        hideLoading("mgm list link");
        if (event.isSuccess()) {
            ShareUtils.shareText(getContext(), event.getResponse().getDefaultShareMessageWithSharedList());
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetRatedEntriesEvent event) {
        hideLoading("WishListEntriesResponseEvent");
        GetRatedEntriesResponse response = event.getResponse();
        List<RetrieveWishlistResponse.EntriesBean> entries = response.getEntries();
        // Only entries that report isAvailable are kept. For rated products A (available), B (not
        // available) and C (available), the loop below yields entryCodes "A,C".
        ArrayList<RetrieveWishlistResponse.EntriesBean> temp = new ArrayList<>();
        for (RetrieveWishlistResponse.EntriesBean wishlistEntry : entries) {
            if (wishlistEntry.isAvailable()) {
                temp.add(wishlistEntry);
            }
        }
        StringBuilder entryCodeBuilder = new StringBuilder();
        int size = temp.size();
        for (int i = 0; i < size; i++) {
            entryCodeBuilder.append(temp.get(i).getProduct().getCode());
            // A comma follows every code except the last, so there is no trailing separator. An
            // empty list gives an empty string.
            if (i != size - 1) {
                entryCodeBuilder.append(",");
            }
        }
        // entryCodes is stored before the pseudo row is inserted, so a click on that row always
        // finds it set.
        this.entryCodes = entryCodeBuilder.toString();
        // Whether the row is added depends on the server's total count, not on how many entries
        // passed the availability filter.
        if (response.getPaginationData().getTotalResults() > 0) {
            RetrieveWishlistResponse fakeRatedEntry = new RetrieveWishlistResponse();
            fakeRatedEntry.setName(getString(R.string.rated_item));
            fakeRatedEntry.setEntryCount(0);
            fakeRatedEntry.setPk("ww_rated_item");
            // Inserting at index 0 shifts the index of every existing row up by one.
            this.adapter.entries.add(0, fakeRatedEntry);
            // notify the adapter of the item inserted at the top
            this.adapter.notifyItemRangeInserted(0, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event) {
        ArrayList<RetrieveWishlistResponse> entries = AppState.wishlists;
        // Nothing is done while AppState.wishlists is null.
        if (entries != null) {
            // The empty anonymous subclass lets Gson's TypeToken keep the generic element type,
            // which erasure would otherwise lose.
            Type listType = new TypeToken<ArrayList<RetrieveWishlistResponse>>() {
            }.getType();
            EntriesCallback callback = new EntriesCallback(this);
            // The copy runs off the calling thread. ListCopyTask receives the list, its runtime
            // type and the callback bound to this fragment.
            Executors.newCachedThreadPool().submit(new ListCopyTask(entries, listType, callback));
        }
    }
}
