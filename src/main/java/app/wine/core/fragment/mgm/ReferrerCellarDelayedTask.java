/*
 * Shows the fragment's loading state under the key "wish_list" and asks ApiClient to fetch the
 * user's wish lists again. The reply does not come back through this task; it arrives later as the
 * event named in the class comment.
 */
package app.wine.core.fragment.mgm;

import com.zenronix.wine.Fragment.mgm.MgmReferrerCellarFragment;

import app.wine.core.util.ApiClient;

/**
 * After a product went into a list that the shared cellar did not pick (no selected product):
 * loads the user's lists again, whose WishListUpdateEvent rebuilds the add-to-cellar sheet.
 */
public class ReferrerCellarDelayedTask implements Runnable {
    private final MgmReferrerCellarFragment fragment;

    public ReferrerCellarDelayedTask(MgmReferrerCellarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showLoading("wish_list");
        ApiClient.getInstance(fragment.getContext()).refreshWishlist();
    }
}
