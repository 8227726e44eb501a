/*
 * run() works on the calling thread at once, and RefreshListener calls it directly. The member or
 * guest branch reads UserSession.isLoggedIn at run time, not at construction.
 */
package app.wine.core.fragment.redemption;

import com.zenronix.wine.Fragment.PointsRedemption.PointRedemptionFragment;

import app.wine.core.util.ApiClient;
import app.wine.core.util.UserSession;

/**
 * Loads the points redemption catalogue. A member's account is fetched first, so that the balance
 * is current; its MyAccountResponseEvent then loads the groups. A guest's groups load at once.
 */
public class DelayedLoadTask implements Runnable {
    private final PointRedemptionFragment fragment;

    public DelayedLoadTask(PointRedemptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (UserSession.isLoggedIn) {
            ApiClient.getInstance(fragment.context).getMyAccount();
        } else {
            fragment.refreshRedemptionGroups();
        }
    }
}
