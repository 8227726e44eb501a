/*
 * Works in three steps, each driven by a request and its EventBus reply. onCreateView asks for all
 * wishlist entries. GetAllWishListEntriesEvent then builds itemAdapter as a two-column grid and
 * starts a ShareItemSelectionObserver on its selectedPosition. A tap on tv_share sends the chosen
 * product code to createMGMWishlist, and CreateMGMWishlistEvent hides the loader and then shares
 * the message or shows an error. A tap before the entries reply has no adapter to read from.
 */
package com.zenronix.wine.Fragment.mgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.MgmItemAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CreateMGMWishlistEvent;
import com.zenronix.wine.Rest.Event.GetAllWishListEntriesEvent;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.mgm.ShareItemSelectionObserver;
import app.wine.core.rest.callback.AllWishListEntriesCallback;
import app.wine.core.rest.callback.MgmWishlistCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's wishlist entries so one can be chosen for sharing. tv_share creates a share
 * link for the selected product and passes the returned share message to ShareUtils.shareText.
 */
public class MgmShareItemFragment extends BaseFragment {

    @BindView(R.id.rcv)
    public RecyclerView rcv;

    @BindView(R.id.tv_share)
    public TextView tvShare;

    public MgmItemAdapter itemAdapter;

    @OnClick(R.id.tv_share)
    public void onClick() {
        // This key must match the one hidden in the CreateMGMWishlistEvent handler.
        showLoading("mgm item link");
        ApiClient client = ApiClient.getInstance(getContext());
        MgmItemAdapter adapter = itemAdapter;
        // The adapter must exist and selectedPosition must hold a value. That value indexes
        // entries, so 1 picks the second entry in the grid.
        String code = adapter.entries.get(adapter.selectedPosition.getValue().intValue()).getProduct().getCode();
        // "P" and null are passed to the request exactly as written.
        client.enqueue(client.service.createMGMWishlist("P", code, null), new MgmWishlistCallback());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mgm_share_item, container, false);
        ButterKnife.bind(this, view);

        ApiClient client = ApiClient.getInstance(getContext());
        // The grid stays empty until the entries reply arrives.
        client.enqueue(client.service.getAllWishListEntries(), new AllWishListEntriesCallback());
        return view;

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetAllWishListEntriesEvent event) {

        if (event.isSuccess()) {
            Context context = getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            MgmItemAdapter adapter = new MgmItemAdapter(context, this);

            rcv.setLayoutManager(layoutManager);
            rcv.setAdapter(adapter);

            adapter.entries = event.getResponse().getEntries();
            adapter.notifyDataSetChanged();
            // The observer is tied to the view's lifecycle, so it stops receiving updates once the
            // view is destroyed.
            adapter.selectedPosition.observe(getViewLifecycleOwner(), new ShareItemSelectionObserver(this));

            // Stored last; until a successful reply, itemAdapter is null.
            itemAdapter = adapter;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CreateMGMWishlistEvent event) {
        // Loading is hidden on both outcomes; the key matches the one shown in onClick().
        // Both pages of the share pager hear the reply; only the page on show asked for it.
        if (!isResumed()) {
            return;
        }
        hideLoading("mgm item link");
        if (event.isSuccess()) {
            ShareUtils.shareText(getContext(), event.getResponse().getDefaultShareMessageWithSharedItem());
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getResponse());
        }
    }
}
