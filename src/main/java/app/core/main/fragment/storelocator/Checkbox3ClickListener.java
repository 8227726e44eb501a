/*
 * Toggles the third store feature filter and redraws its checkbox; the filter is kept in static
 * AppState fields, so it outlives this screen.
 */
package app.core.main.fragment.storelocator;

import android.view.View;

import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorFilter2Fragment;

import app.wine.core.util.AppState;

/**
 * The wine bar checkbox of the store filter: turns the WineBar feature filter on or off and counts the
 * matching stores again.
 */
public class Checkbox3ClickListener implements View.OnClickListener {
    private final StoreLocatorFilter2Fragment fragment;

    public Checkbox3ClickListener(StoreLocatorFilter2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppState.featureFilter3 = !AppState.featureFilter3;
        AppState.featureName3 = "WineBar";
        // The box is drawn from the stored flag, so view and state agree, and the stores are
        // filtered again only after the flag and name are updated.
        fragment.checkbox3.setCheckBoxClicked(AppState.featureFilter3);
        fragment.applyRegionAndDistrictFilter();
    }
}
