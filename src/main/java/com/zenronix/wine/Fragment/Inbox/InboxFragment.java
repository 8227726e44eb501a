/*
 * Shows the user's inbox as a paged list kept in the shared AppState.inboxes cache. Creating the
 * view, pulling to refresh and refreshInbox clear the cache and ask ApiClient for the first page.
 * Each InboxFullListEvent appends the page to the cache, posts InboxUpdatedEvent and redraws
 * through showCachedInbox, and scrolling to the end asks for the page after the last id shown.
 * AppState.inboxLoading is shared with the edit screen and is checked by refreshInbox and the
 * scroll listener before they send a request.
 */
package com.zenronix.wine.Fragment.Inbox;

import android.content.Context;
import android.os.Bundle;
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

import com.zenronix.wine.Adapter.InboxRecyclerViewAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.DeleteInboxEvent;
import com.zenronix.wine.Rest.Event.InboxFullListEvent;
import com.zenronix.wine.Rest.Event.UpdateInboxStatusEvent;
import com.zenronix.wine.Rest.Model.Response.InboxListResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.TopBar;

import stubs.monitoring.ClickTracker;
import app.wine.core.fragment.BaseFragment;
import shared.wine.app.bus.events.InboxItemClickEvent;
import shared.wine.app.bus.events.InboxUpdatedEvent;
import shared.wine.app.bus.events.RefreshPageEvent;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InboxFragment extends BaseFragment {
    @BindView(R.id.topBar)
    public TopBar topBar;

    @BindView(R.id.rvInboxList)
    public RecyclerView rvInboxList;

    @BindView(R.id.rlEmpty)
    public RelativeLayout rlEmpty;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.test)
    public LinearLayout test;

    /**
     * Kept across onCreateView calls, so the layout is inflated and bound once per fragment
     * instance.
     */
    public View rootView;
    public Context context;
    /**
     * The list handed to the adapter. showCachedInbox points it at AppState.inboxes, and
     * clearInbox sets it to null.
     */
    public ArrayList<InboxListResponse.InboxsBean> inboxList;
    public InboxRecyclerViewAdapter adapter;

    /**
     * When true, the next onResume logs an open_inbox analytics event and then resets this flag.
     */
    public boolean pendingInboxOpenLog = false;

    /**
     * Set by onScrolled to whether the last scroll moved down. The scroll listener pages only
     * after a downward scroll and then clears this flag.
     */
    public boolean scrolledDown = false;

    public InboxFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_inbox, container, false);
            ButterKnife.bind(this, rootView);
            context = this.getContext();
        }

        // A logged-out user gets the bare layout: no refresh listener is attached and nothing is
        // loaded.
        if(!UserSession.isLoggedIn) {
            return rootView;
        }
        // Resets the shared in-flight flag so that a request left over from an earlier screen does
        // not block the refreshInbox call below.
        AppState.inboxLoading = false;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ClickTracker.enter(ClickTracker.ClickType.SwipeToRefresh);
                try {
                    // Builds the adapter first if there is none. Then the cache is cleared and the
                    // first page is requested without checking inboxLoading.
                    if (adapter == null) {
                        showInbox();
                    }
                    clearInbox();
                    swipeRefreshLayout.setRefreshing(true);
                    ApiClient.getInstance(context).loadInboxList(null);
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.SwipeToRefresh);
                }
            }
        });
        refreshInbox();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the cache and, for a logged-in user, cancels outstanding ApiClient requests
        // before hiding the loading indicator.
        clearInbox();
        if (UserSession.isLoggedIn) {
            ApiClient.getInstance(context).cancelRequests();
        }
        hideLoading("3123");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        swipeRefreshLayout.setColorSchemeColors(context.getColor(R.color.gold));

        Analytics.trackScreen(getActivity(), "inbox", "inbox");
        if(pendingInboxOpenLog) {
            Analytics.logEvent(getActivity(), "open_inbox", Analytics.createBundle("Interaction", "open_inbox", ""));
            pendingInboxOpenLog = false;
        }
    }

    public void showCachedInbox() {
        // A non-empty cache is shown through showInbox. A null or empty cache empties the list,
        // hides the top bar's right control and shows the empty-state layout.
        if((AppState.inboxes != null) && (AppState.inboxes.size() > 0)) {
            this.inboxList = AppState.inboxes;
            showInbox();
        } else {
            clearInbox();
            topBar.setRightMoreVisible(false);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void clearInbox(){
        this.inboxList = null;
        // Replaces the shared cache with a new empty list, not null, so the list handler appends
        // the next page through its addAll branch.
        AppState.inboxes = new ArrayList<>();
        if(adapter != null) {
            adapter.inboxes = null;
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshInbox(){
        // Always clears what is shown, but sends the request only when no other load is in flight.
        // The loading indicator is hidden once InboxFullListEvent arrives.
        showLoading("251");
        clearInbox();
        if(AppState.inboxLoading != true) {
            ApiClient.getInstance(context).loadInboxList(null);
            AppState.inboxLoading = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RefreshPageEvent event){
        hideLoading("26");
        showCachedInbox();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UpdateInboxStatusEvent event) {
        if(!event.isSuccess()) {
            ErrorDialogHelper.showError(getFragmentManager(), context,
                    event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteInboxEvent event) {
        // A failed call, or any response code other than 1000, shows an error. Events flagged by
        // getFromEditPage, or carrying no ids, are left alone here, because the edit screen's own
        // handler calls refreshInbox.
        if(!event.isSuccess() || (event.getResponse().rc.code != 1000)) {
            ErrorDialogHelper.showError(getFragmentManager(), context,
                    event.getErrorCode(), event.getResponse(), null);
        } else if(event.getFromEditPage() || (event.getIds() == null)) {
            return;
        } else {
            // Matches only the first id in the event, and the loop breaks at the first hit, so
            // iteration never continues after the list has changed.
            for(InboxListResponse.InboxsBean iBVo : AppState.inboxes) {
                if(iBVo.getId() == event.getIds()[0]) {
                    AppState.inboxes.remove(iBVo);
                    break;
                }
            }
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxFullListEvent event){
        hideLoading("19");
        swipeRefreshLayout.setRefreshing(false);
        // Clears the in-flight flag whatever the outcome, so later refreshes and scroll paging are
        // not blocked by a failed request.
        AppState.inboxLoading = false;
        if((event.isSuccess())) {
            // Appends the page to the cache, and a null cache takes the page list itself. Example:
            // three cached messages and a page of two leave five in the cache.
            if (AppState.inboxes != null && event.getResponse().data.getInboxs() != null) {
                AppState.inboxes.addAll(event.getResponse().data.getInboxs());
            } else if (AppState.inboxes == null) {
                AppState.inboxes = event.getResponse().data.getInboxs();
            }
            // Tells other subscribers, such as the edit list, that the cache changed.
            MyApplication.getInstance().eventBus.post(new InboxUpdatedEvent());
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context,
                    event.getErrorCode(), event.getResponse(), null);
        }

        // Runs after failures too, so an error with an empty cache shows the empty-state layout.
        showCachedInbox();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxItemClickEvent event) {
        // Relies on the adapter already having been created by showInbox.
        inboxList = adapter.inboxes;
        // Partner items open InboxDetailCNCFragment with the item. Others open InboxDetailFragment
        // with showLanding set to false only for the O2O inbox type, compared ignoring case.
        if (event.partner) {
            InboxDetailCNCFragment inboxDetailCNC = new InboxDetailCNCFragment(event.detail);
            addFragment(inboxDetailCNC, getContainerId());
        } else {
            InboxDetailFragment inboxDetailFragment = new InboxDetailFragment();
            inboxDetailFragment.inbox = event.detail;
            if (event.detail.getInboxType().equalsIgnoreCase("O2O")) {
                inboxDetailFragment.showLanding = false;
            } else {
                inboxDetailFragment.showLanding = true;
            }
            addFragment(inboxDetailFragment, getContainerId());
        }
    }

    public void showInbox() {
        if((AppState.inboxes != null) && (AppState.inboxes.size() > 0)) {
            rlEmpty.setVisibility(View.GONE);
            AppState.inboxes.size();

            // The first call creates the adapter, the scroll paging and the top bar's edit button.
            // Later calls only hand the adapter the current list.
            if (adapter == null) {
                adapter = new InboxRecyclerViewAdapter(inboxList, getActivity(), getFragmentManager());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

                // load the next page once the list is scrolled down to its end
                rvInboxList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if(!recyclerView.canScrollVertically(1)) {
                            if(newState == 0) {
                                if(AppState.inboxLoading != true) {
                                    // Requests the page after the last message shown, using its id
                                    // as the cursor. Example: if the last row has id 42,
                                    // loadInboxList(42) is called and inboxLoading stays set until
                                    // InboxFullListEvent arrives.
                                    if(scrolledDown) {
                                        if(UserSession.isLoggedIn) {
                                            ApiClient.getInstance(context).loadInboxList(inboxList.get(inboxList.size() - 1).getId());
                                            AppState.inboxLoading = true;
                                            scrolledDown = false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int x, int y) {
                        // A positive y means this scroll moved toward the end of the list.
                        scrolledDown = y > 0;
                    }
                });

                topBar.setRightTextButtonString(getString(R.string.button_edit_cap));
                topBar.setRightTextOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            InboxEditFragment inboxEditFragment = new InboxEditFragment();
                            // Gives the edit screen a reference back here, so it can call
                            // refreshInbox after a successful delete.
                            inboxEditFragment.inboxFragment = InboxFragment.this;
                            addFragment(inboxEditFragment, getContainerId());
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });

                rvInboxList.setLayoutManager(linearLayoutManager);
                rvInboxList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setInboxes(inboxList);
                adapter.notifyDataSetChanged();
            }
        } else {
            clearInbox();
            topBar.setRightMoreVisible(false);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
