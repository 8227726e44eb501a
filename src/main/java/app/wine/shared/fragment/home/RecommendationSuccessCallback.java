/*
 * Only host.context is used, read when the callback runs rather than when it is built. It obtains
 * the ApiClient instance and calls loadRecommendations with Boolean.TRUE.
 */
package app.wine.shared.fragment.home;

import com.zenronix.wine.Fragment.Home.HomeFragment;

import app.wine.core.util.ApiClient;

/**
 * Run when the smart recommender has answered: its products fill the carousel, and only the
 * carousel's title is still asked of the server.
 */
public class RecommendationSuccessCallback implements Runnable {
    public final HomeFragment host;

    public RecommendationSuccessCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        ApiClient.getInstance(host.context).loadRecommendations(Boolean.TRUE);
    }
}
