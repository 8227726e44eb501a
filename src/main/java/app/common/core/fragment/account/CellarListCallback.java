/*
 * Receives ListCopyTask's Gson copy of the wish lists on the main thread and rebuilds My Cellar's
 * list from it. It writes straight into the fragment's public adapter and view fields.
 */
package app.common.core.fragment.account;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenronix.wine.Adapter.MyCellarListRecyclerViewAdapter;
import com.zenronix.wine.Fragment.MyAccount.MyCellarFragment;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

import java.util.ArrayList;

import app.common.core.util.ListCopyTask;

/** Shows the copied wish lists in My Cellar, or its empty view when there are none. */
public class CellarListCallback implements ListCopyTask.Callback<ArrayList<RetrieveWishlistResponse>> {
    private final MyCellarFragment fragment;

    public CellarListCallback(MyCellarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCopied(ArrayList<RetrieveWishlistResponse> lists) {
        // Loading is hidden before the view check, so the loading state ends even if the fragment
        // lost its view while the copy ran.
        fragment.hideLoading("27");
        // The copy finishes asynchronously; by then the fragment's view may be gone and its view
        // fields stale.
        if (fragment.getView() == null) {
            return;
        }
        // A new adapter is built for every copy rather than updating the old one, so the list
        // always mirrors exactly this copy.
        fragment.cellarAdapter = new MyCellarListRecyclerViewAdapter(fragment.context, lists);
        fragment.rvMyCellarList.setLayoutManager(new LinearLayoutManager(fragment.context));
        fragment.rvMyCellarList.setAdapter(fragment.cellarAdapter);
        // A null list counts as empty, the same as a list with no entries; Gson returns null when
        // the copied source was null.
        boolean empty = lists == null || lists.isEmpty();
        fragment.llCallerEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.ll_my_cellar.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
