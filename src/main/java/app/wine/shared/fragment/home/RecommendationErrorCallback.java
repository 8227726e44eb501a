/*
 * Does not touch host itself. It only posts HideWineCarouselEvent on the app's shared event bus,
 * so the subscriber does the hiding.
 */
package app.wine.shared.fragment.home;

import com.zenronix.wine.Fragment.Home.HomeFragment;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.shared.bus.event.HideWineCarouselEvent;

/** Run when the smart recommender fails: the home page hides its wine carousel. */
public class RecommendationErrorCallback implements Runnable {
    public final HomeFragment host;

    public RecommendationErrorCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        MyApplication.getInstance().eventBus.post(new HideWineCarouselEvent());
    }
}
