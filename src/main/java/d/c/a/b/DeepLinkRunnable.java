/*
 * Runs against the store features reply that StoreFeaturesActivity already holds, and looks for
 * the first feature whose landing target equals host.landingTarget. It then posts the same
 * LandingEvent that a tap on that feature's row in StoreFeaturesAdapter posts, so one subscriber
 * handles both paths.
 */
package d.c.a.b;

import com.zenronix.wine.Activity.StoreFeaturesActivity;
import com.zenronix.wine.Rest.Model.Response.StoreFeaturesResponse;

import org.greenrobot.eventbus.EventBus;

import d.c.a.e.f.LandingEvent;

/**
 * A deep link into the store features (extras isdeeplink and LandingTarget): opens the feature
 * whose landing target the link names, as a tap on it would.
 */
public class DeepLinkRunnable implements Runnable {
    public final StoreFeaturesActivity host;

    public DeepLinkRunnable(StoreFeaturesActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The reply may not have arrived yet, or may lack data or a feature list; then the link is
        // dropped and nothing is posted.
        if (host.storeFeatureEvent == null || host.storeFeatureEvent.getResponse().getData() == null
                || host.storeFeatureEvent.getResponse().getData().getStoreFeatures() == null) {
            return;
        }
        for (StoreFeaturesResponse.StoreFeaturesBean feature : host.storeFeatureEvent.getResponse().getData().getStoreFeatures()) {
            // host.landingTarget must not be null, because the comparison is called on it. A
            // feature whose target is null never matches, and the first match wins.
            if (host.landingTarget.equalsIgnoreCase(feature.getLandingTarget())) {
                LandingEvent event = new LandingEvent();
                event.action = feature.getLandingCode();
                event.url = feature.getLandingTarget();
                EventBus.getDefault().post(event);
                return;
            }
        }
    }
}
