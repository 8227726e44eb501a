/*
 * Observes a Boolean and copies each new value into the share button's enabled state, so the
 * button follows the selection as it changes.
 */
package shared.app.core.ui.listeners;

import androidx.lifecycle.Observer;

import com.zenronix.wine.Fragment.mgm.MgmShareListFragment;

/** Sharing a list is possible only while a list with entries is selected. */
public class SelectionObserver implements Observer<Boolean> {
    private final MgmShareListFragment fragment;

    public SelectionObserver(MgmShareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean hasSelection) {
        fragment.tvShare.setEnabled(hasSelection);
    }
}
