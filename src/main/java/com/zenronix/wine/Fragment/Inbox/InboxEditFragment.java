/*
 * Shows the cached inbox list in a selection mode where the user ticks messages and deletes them
 * in one request. On resume it sets up the top bar's cancel action and refreshes the list from
 * AppState.inboxes. The first refresh creates the adapter and a scroll listener that pages in more
 * messages; later refreshes hand the adapter the current list. The remove button checks the
 * adapter's checkedStates, asks for confirmation, then sends the ids of the ticked messages to
 * ApiClient.deleteInbox. A successful delete refreshes the owning InboxFragment and leaves this
 * screen.
 */
package com.zenronix.wine.Fragment.Inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.InboxRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.DeleteInboxEvent;
import com.zenronix.wine.Rest.Event.InboxFullListEvent;
import com.zenronix.wine.View.TopBar;

import app.wine.core.fragment.BaseFragment;
import stubs.monitoring.ClickTracker;
import shared.wine.app.bus.events.InboxUpdatedEvent;
import shared.wine.app.bus.events.RefreshPageEvent;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InboxEditFragment extends BaseFragment {

    @BindView(R.id.topBar)
    public TopBar topBar;

    @BindView(R.id.rvInboxEditList)
    public RecyclerView rvInboxEditList;
    public InboxRecyclerViewAdapter adapter;
    /**
     * The owning list screen, set by InboxFragment before this fragment is added. The delete
     * success handler calls its refreshInbox, so it must be set by then.
     */
    public InboxFragment inboxFragment;

    public InboxEditFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the activity's inflater rather than the one passed in, then binds the
        // annotated fields and click methods to the new view.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_inbox_edit, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the left text to cancel and makes a tap on it leave this screen through goBack.
        topBar.setLeftVisible(false);
        topBar.setLeftText(getString(R.string.button_cancel));
        topBar.setLeftTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Runs on every resume, so coming back to this screen re-reads AppState.inboxes whenever
        // it is not empty.
        refreshList();
    }

    @OnClick({R.id.tvInboxEditSelectAll})
    public void selectAll() {
        // Asks the adapter to select all rows, then redraws the whole list so the ticks appear.
        adapter.selectAll();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tvInboxEditRemove})
    public void remove() {
        // Scans checkedStates for at least one true entry. An empty list counts as nothing
        // selected and leads to the alert.
        boolean noneChecked = true;

        for(int i = 0; i < adapter.checkedStates.size(); i++) {
            if(adapter.checkedStates.get(i)) {
                noneChecked = false;
                break;
            }
        }

        if(noneChecked) {
            GlobalDialogFragment alertDialog = new GlobalDialogFragment();
            alertDialog.desc = getString(R.string.inbox_alertMessage_atLeastOneMsg);
            // The alert sets only a top button text. The confirmation below sets both top and
            // bottom texts with a different buttonMode.
            alertDialog.buttonMode = 1;
            alertDialog.topButtonText = getString(R.string.button_dismiss);
            alertDialog.show(getFragmentManager(), "");
        } else {
            final GlobalDialogFragment confirmDialog = new GlobalDialogFragment();
            confirmDialog.silent = true;
            confirmDialog.desc = getString(R.string.inbox_alertMessage_confirmToRemove);
            confirmDialog.buttonMode = 3;
            confirmDialog.bottomButtonText = getString(R.string.button_cancel);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                    try {
                        int[] removeList;
                        ArrayList<Integer> tmpList = new ArrayList<>();
                        ArrayList<Boolean> checkedList = adapter.checkedStates;

                        // Walks AppState.inboxes by index and reads the tick at the same index, so
                        // checkedStates must line up one to one with the cached list. Example:
                        // checked states [true, false, true] for messages with ids 7, 8 and 9
                        // collect the ids 7 and 9.
                        int i = 0;
                        ArrayList<Integer> remove = new ArrayList<>();
                        // collect the ids of the checked messages
                        while (i < AppState.inboxes.size()) {
                            if(checkedList.get(i)) {
                                remove.add(AppState.inboxes.get(i).getId());
                            }
                            i++;
                        }
                        removeList = new int[remove.size()];
                        for(int j = 0; j < remove.size(); j++) {
                            removeList[j] = remove.get(j);
                        }
                        // The dialog closes before the request is sent. The result arrives later
                        // as a DeleteInboxEvent, handled below.
                        confirmDialog.dismiss();
                        ApiClient.getInstance(getActivity()).deleteInbox(removeList, Boolean.TRUE, Boolean.TRUE);
                    } finally {
                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                    }
                }
            };
            confirmDialog.topClickListener = clickListener;
            confirmDialog.topButtonText = getString(R.string.button_confirm_cap);
            confirmDialog.show(getFragmentManager(), "");
        }
    }

    /**
     * Does nothing when the cache is null or empty, leaving the list as it already is. The first
     * call builds the adapter in selection mode with swiping off and attaches it; later calls only
     * pass the current cache to the existing adapter.
     */
    public void refreshList() {
        if((AppState.inboxes != null) && (AppState.inboxes.size() > 0)) {
            if (adapter == null) {
                adapter = new InboxRecyclerViewAdapter(AppState.inboxes, getActivity(), getFragmentManager());
                adapter.swipeEnabled = false;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                adapter.selectionMode = true;

                rvInboxEditList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                rvInboxEditList.setLayoutManager(linearLayoutManager);
                rvInboxEditList.setAdapter(adapter);

                // load the next page once the list is scrolled to its end
                rvInboxEditList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Pages only when four things hold: the list cannot scroll further down,
                        // it has come to rest (0 is RecyclerView's idle state), no load is in
                        // flight, and the user is logged in. The last cached message's id is the
                        // cursor, or null if the cache is empty. inboxLoading is set right after,
                        // so repeated idle events do not send the same request again.
                        if(!recyclerView.canScrollVertically(1)) {
                            if(newState == 0) {
                                if((AppState.inboxLoading != true) && UserSession.isLoggedIn) {
                                    Integer lastId = null;
                                    if(AppState.inboxes.size() >= 1) {
                                        lastId = AppState.inboxes.get(AppState.inboxes.size()-1).getId();
                                    }
                                    ApiClient.getInstance(getActivity()).loadInboxList(lastId);
                                    AppState.inboxLoading = true;
                                }
                            }
                        }
                    }
                });
            } else {
                adapter.setInboxes(AppState.inboxes);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxUpdatedEvent event){
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteInboxEvent event) {
        // Success needs both a successful event and response code 1000. Anything else shows the
        // error dialog and keeps the user on this screen.
        if(event.isSuccess() && (event.getResponse().rc.code == 1000)) {
            // Reloads the owning list from the first page before going back, so the removed
            // messages no longer show there.
            inboxFragment.refreshInbox();
            goBack();
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), getActivity(),
                    event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxFullListEvent event){
        // Clears the in-flight flag on success and on failure, so the scroll listener may page
        // again. The new messages are merged into the cache by InboxFragment's handler for this
        // same event.
        AppState.inboxLoading = false;
        if(!event.isSuccess()) {
            ErrorDialogHelper.showError(getFragmentManager(), getActivity(),
                    event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RefreshPageEvent event){
        // Hides the loading indicator and reruns onResume, which resets the top bar and refreshes
        // the list.
        hideLoading("28");
        onResume();
    }
}
