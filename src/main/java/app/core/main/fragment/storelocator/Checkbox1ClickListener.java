/*
 * Toggles the first store feature filter and redraws its checkbox; the filter is kept in static
 * AppState fields, so it outlives this screen.
 */
package app.core.main.fragment.storelocator;

import android.view.View;

import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorFilter2Fragment;

import app.wine.core.util.AppState;

/**
 * The in-store offer checkbox of the store filter: turns the InstoreOffer feature filter on or off and counts the
 * matching stores again.
 */
public class Checkbox1ClickListener implements View.OnClickListener {
    private final StoreLocatorFilter2Fragment fragment;

    public Checkbox1ClickListener(StoreLocatorFilter2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppState.featureFilter1 = !AppState.featureFilter1;
        AppState.featureName1 = "InstoreOffer";
        // The box is set from the stored flag rather than flipped separately, so view and state
        // agree, and filtering runs only after both are updated.
        fragment.checkbox1.setCheckBoxClicked(AppState.featureFilter1);
        fragment.applyRegionAndDistrictFilter();
    }
}
