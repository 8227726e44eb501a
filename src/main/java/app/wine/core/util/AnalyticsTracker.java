/*
 * Forwards app events to the Facebook AppEventsLogger held in client. The action becomes the event
 * name, category and label become parameters, and a value-to-sum is added where one is given.
 */
package app.wine.core.util;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * The app's events for the Facebook app-events logger (client, made by MyApplication): a
 * category, an action (the event's name) and a label, and for purchases and wish lists a value.
 */
public class AnalyticsTracker {

    public static AnalyticsTracker instance;

    /**
     * Null until it is assigned elsewhere; while it is null, every track call returns without
     * logging.
     */
    public AppEventsLogger client;

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackEvent(String category, String action, String label) {
        if (client != null) {
            client.logEvent(action, params(category, label));
        }
    }

    /** An event with a value in HKD (a product's price). */
    public void trackEvent(String category, String action, String label, double value) {
        if (client != null) {
            client.logEvent(action, value, params(category, label));
        }
    }

    /** A product put into the cart: the checkout event, with its price in HKD. */
    public void trackCheckoutEvent(String category, String action, String label, double value) {
        if (client != null) {
            Bundle params = params(category, label);
            // Only this method adds a currency; trackEvent with a value sends none.
            params.putString("fb_currency", "HKD");
            client.logEvent(action, value, params);
        }
    }

    public static Bundle params(String category, String label) {
        Bundle params = new Bundle();
        params.putString("fb_event_category", category);
        // The label travels under fb_content_id.
        params.putString("fb_content_id", label);
        return params;
    }
}
