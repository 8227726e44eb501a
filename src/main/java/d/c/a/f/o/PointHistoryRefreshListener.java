/*
 * On pull-to-refresh, raises the shared pending-request count and requests the point history
 * again, using the period filter held in AppState.
 */
package d.c.a.f.o;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenronix.wine.Fragment.MyAccount.PointHistoryFragment;

import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;

/** Pull-to-refresh of the point history: the list of the current period is loaded again. */
public class PointHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PointHistoryFragment fragment;

    public PointHistoryRefreshListener(PointHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppState.pendingRequestCount++;
        // Unlike order history, no paging state is reset here, and the filter is read from
        // AppState rather than from the fragment.
        ApiClient.getInstance(fragment.context).getPointHistoryList(AppState.pointHistoryFilter);
    }
}
