/*
 * Toggles the second store feature filter and redraws its checkbox; the filter is kept in static
 * AppState fields, so it outlives this screen.
 */
package app.core.main.fragment.storelocator;

import android.view.View;

import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorFilter2Fragment;

import app.wine.core.util.AppState;

/**
 * The wine event checkbox of the store filter: turns the WineTasting feature filter on or off and counts the
 * matching stores again.
 */
public class Checkbox2ClickListener implements View.OnClickListener {
    private final StoreLocatorFilter2Fragment fragment;

    public Checkbox2ClickListener(StoreLocatorFilter2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppState.featureFilter2 = !AppState.featureFilter2;
        AppState.featureName2 = "WineTasting";
        // The box follows the stored flag rather than its own state, and the store count is
        // recomputed only after both flag and name are set.
        fragment.checkbox2.setCheckBoxClicked(AppState.featureFilter2);
        fragment.applyRegionAndDistrictFilter();
    }
}
