/*
 * Toggles the fourth store feature filter and redraws its checkbox; the filter is kept in static
 * AppState fields, so it outlives this screen.
 */
package app.core.main.fragment.storelocator;

import android.view.View;

import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorFilter2Fragment;

import app.wine.core.util.AppState;

/**
 * The click and collect checkbox of the store filter: turns the ClickAndCollect feature filter on or off and counts the
 * matching stores again.
 */
public class Checkbox4ClickListener implements View.OnClickListener {
    private final StoreLocatorFilter2Fragment fragment;

    public Checkbox4ClickListener(StoreLocatorFilter2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppState.featureFilter4 = !AppState.featureFilter4;
        AppState.featureName4 = "ClickAndCollect";
        // The box follows the stored flag rather than toggling itself, and the region and district
        // filter runs only once flag and name are both set.
        fragment.checkbox4.setCheckBoxClicked(AppState.featureFilter4);
        fragment.applyRegionAndDistrictFilter();
    }
}
