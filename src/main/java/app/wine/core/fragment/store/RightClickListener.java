/*
 * Calls showTutorial first, then postLoadingState with false, in that order, each time the icon is
 * tapped.
 */
package app.wine.core.fragment.store;

import android.view.View;

import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferFragment;

/**
 * The in-store offers' top bar question mark: shows the tutorial again, which covers the page as on
 * the first visit.
 */
public class RightClickListener implements View.OnClickListener {
    private final InStoreFeatureOfferFragment fragment;

    public RightClickListener(InStoreFeatureOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showTutorial();
        fragment.postLoadingState(false);
    }
}
