/*
 * Keeps a reference to the home page. When run, it skips the scroll if the banner list is null by
 * then, so a run that comes after the view is gone does nothing.
 */
package app.wine.shared.fragment.home;

import com.zenronix.wine.Fragment.Home.HomeFragment;

/**
 * Run 100 ms after the hero banner is set up: the banner starts again at its first page, where
 * its scroll listener begins counting.
 */
public class BannerIndicatorRunnable implements Runnable {
    public final HomeFragment host;

    public BannerIndicatorRunnable(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.rvBanner != null) {
            host.rvBanner.scrollToPosition(0);
        }
    }
}
