/*
 * Posts a StoreFeatureEvent2 on the app's event bus with a fixed feature name and the selected
 * store's number; the event's url stays null.
 */
package app.common.core.fragment.storelocator;

import android.view.View;

import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorMapFragment;
import com.zenronix.wine.Utils.MyApplication;

import app.common.core.event.store.StoreFeatureEvent2;

/** The in-store offer feature of the selected store: asks for that store's offers. */
public class InStoreOfferClickListener implements View.OnClickListener {
    private final StoreLocatorMapFragment fragment;

    public InStoreOfferClickListener(StoreLocatorMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StoreFeatureEvent2 event = new StoreFeatureEvent2();
        event.featureName = "InstoreOffer";
        // Reads the selected store at tap time, not at construction, so it follows later pin taps.
        // selectedStore must be set before a tap, or this line throws.
        event.storeNumber = fragment.selectedStore.getStore().getStoreNumber();
        MyApplication.getInstance().eventBus.post(event);
    }
}
