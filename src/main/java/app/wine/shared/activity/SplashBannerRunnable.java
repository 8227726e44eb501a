/*
 * Runnable that marks the splash as handled in AppState and shows a SplashAdvFragment carrying its
 * banner through the activity's showFragment.
 */
package app.wine.shared.activity;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Fragment.SplashAdv.SplashAdvFragment;
import com.zenronix.wine.Model.Banner;

import app.wine.core.util.AppState;

/** The splash advert (banner type SPLASH_AD): shown full screen over the main screen. */
public class SplashBannerRunnable implements Runnable {
    public final MainActivity host;
    public final Banner banner;

    public SplashBannerRunnable(MainActivity host, Banner banner) {
        this.host = host;
        this.banner = banner;
    }

    @Override
    public void run() {
        // Set before showing, so later reads of AppState.splashHandled see it as done while the
        // advert is still on screen.
        AppState.splashHandled = true;
        SplashAdvFragment fragment = new SplashAdvFragment();
        fragment.banner = banner;
        host.showFragment(fragment);
    }
}
