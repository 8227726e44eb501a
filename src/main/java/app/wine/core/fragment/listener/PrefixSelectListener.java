/*
 * Handles the prefix picker's result. The fragment's prefixMap tells it which AppState fields
 * receive the chosen prefix. The listener then closes the picker page and calls the fragment's
 * loader callback, if one is set.
 */
package app.wine.core.fragment.listener;

import com.zenronix.wine.Fragment.Login.RegistrationPrefixFragment;

import app.wine.core.util.AppState;
import shared.app.core.feature.screens.PrefixPicker;

/**
 * The prefix picker's choice: stored in the AppState field that the caller named in prefixMap,
 * then the picker closes and the caller's callback shows it.
 */
public class PrefixSelectListener implements PrefixPicker {
    public final RegistrationPrefixFragment fragment;

    public PrefixSelectListener(RegistrationPrefixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrefixSelected(String prefix) {
        // The four keys are checked independently. A map with several keys writes the prefix into
        // each matching field, and a map with none writes nothing.
        if (fragment.prefixMap.containsKey("regWithoutCardSaved_Prefix")) {
            AppState.savedMobilePrefix = prefix;
        }
        if (fragment.prefixMap.containsKey("regUpdateSaved_Prefix")) {
            AppState.savedUpdatePrefix = prefix;
        }
        if (fragment.prefixMap.containsKey("updateProfixPrifix")) {
            AppState.updateProfilePrefix = prefix;
        }
        if (fragment.prefixMap.containsKey("editProfixPrifix")) {
            AppState.selectedPrefix = prefix;
        }
        // The picker is closed before the callback runs.
        fragment.goBack();
        // The loader is optional. Without it, the prefix is stored but nothing is notified.
        if (fragment.loader != null) {
            fragment.loader.onComplete();
        }
    }
}
