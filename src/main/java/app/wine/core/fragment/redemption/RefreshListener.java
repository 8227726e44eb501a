/*
 * Calls run() directly on a new DelayedLoadTask, so the reload starts at once on the thread that
 * delivers the refresh; the spinner is not stopped here.
 */
package app.wine.core.fragment.redemption;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenronix.wine.Fragment.PointsRedemption.PointRedemptionFragment;

/** Pull to refresh on the points redemption catalogue: reloads the catalogue (DelayedLoadTask). */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PointRedemptionFragment fragment;

    public RefreshListener(PointRedemptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new DelayedLoadTask(fragment).run();
    }
}
