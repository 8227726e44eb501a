/*
 * Reloads the in-store purchase list when the user pulls to refresh, using the app-wide period
 * filter and the fragment's context.
 */
package wine.app.core.fragment.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenronix.wine.Fragment.MyAccount.StoreHistoryFragment;

import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;

/** Pull-to-refresh of the in-store purchases: the list of the current period is loaded again. */
public class StoreHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final StoreHistoryFragment fragment;

    public StoreHistoryRefreshListener(StoreHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // AppState.storeHistoryFilter is the filter last set anywhere in the app. This method does
        // not stop the refresh indicator itself.
        ApiClient.getInstance(fragment.context).loadStoreHistoryList(AppState.storeHistoryFilter);
    }
}
