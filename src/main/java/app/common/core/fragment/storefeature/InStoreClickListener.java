/*
 * Forwards each tap on the row to the offer detail fragment's toggleAvailableInStore; the listener
 * keeps no state of its own.
 */
package app.common.core.fragment.storefeature;

import android.view.View;

import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferDetailFragment;

/** The offer detail's "available in store" row: opens the panel of the stores that have it. */
public class InStoreClickListener implements View.OnClickListener {
    private final InStoreFeatureOfferDetailFragment fragment;

    public InStoreClickListener(InStoreFeatureOfferDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleAvailableInStore();
    }
}
