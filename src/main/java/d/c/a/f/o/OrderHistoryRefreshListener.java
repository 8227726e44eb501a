/*
 * Restarts the order history paging on pull-to-refresh. It drops the held response, resets the
 * page and end flags, marks loading, counts a pending request and asks the API client for the
 * first page with the current status filter.
 */
package d.c.a.f.o;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenronix.wine.Fragment.MyAccount.OrderHistoryFragment;

import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;

/** Pull-to-refresh of the online orders: the list is loaded again from its first page. */
public class OrderHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final OrderHistoryFragment fragment;

    public OrderHistoryRefreshListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.orderResponse = null;
        // The page is reset before the call because the request reads fragment.page.
        fragment.page = 0;
        fragment.reachedEnd = false;
        fragment.loading = true;
        AppState.pendingRequestCount++;
        ApiClient.getInstance(fragment.context).getOrderHistoryList(fragment.page, fragment.statusFilter);
    }
}
