/*
 * A Runnable that stores the banner's landing code and target as AppState's pending deep link,
 * then asks MainActivity to handle it.
 */
package app.common.core.task;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Model.Banner;
import com.zenronix.wine.Model.DeepLinkObject;

import app.wine.core.util.AppState;

/** Opens a tapped splash banner's landing page (its target type and code) as a deep link. */
public class DelayedBannerOpener implements Runnable {
    public final MainActivity activity;
    public final Banner banner;

    public DelayedBannerOpener(MainActivity activity, Banner banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void run() {
        // handleDeepLink takes no argument, so the link must be in AppState before it is called.
        AppState.pendingDeepLink = new DeepLinkObject(banner.getLandingCode(), banner.getLandingTarget());
        activity.handleDeepLink();
    }
}
