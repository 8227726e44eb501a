/*
 * Receives copied wish lists from a ListCopyTask and rebuilds the share-list adapter's entries
 * from them.
 */
package shared.app.core.ui.listeners;

import com.zenronix.wine.Fragment.mgm.MgmShareListFragment;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.ListCopyTask;

/**
 * Puts the copied wish lists into the share-list page, after the rated-items entry when that is
 * already at the top, and in place of the lists shown before.
 */
public class EntriesCallback implements ListCopyTask.Callback<ArrayList<RetrieveWishlistResponse>> {
    private final MgmShareListFragment fragment;

    public EntriesCallback(MgmShareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCopied(ArrayList<RetrieveWishlistResponse> lists) {
        // A fragment without a view has nothing on screen to update, so late results are dropped.
        if (fragment.getView() == null) {
            return;
        }
        List<RetrieveWishlistResponse> entries = fragment.adapter.entries;
        // Example: entries [rated, X, Y] with lists [P, Q] become [rated, P, Q], while entries [X]
        // become [P, Q].
        RetrieveWishlistResponse rated = !entries.isEmpty() && "ww_rated_item".equals(entries.get(0).getPk()) ? entries.get(0) : null;
        // The list is changed in place, so the adapter sees the new contents without being given a
        // new list.
        entries.clear();
        if (rated != null) {
            entries.add(rated);
        }
        entries.addAll(lists);
        fragment.adapter.notifyDataSetChanged();
    }
}
