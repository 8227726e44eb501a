/*
 * Watches the share screen's selected position and enables the share button for every value except
 * -1, so position 0 (the first item) enables it too.
 */
package app.wine.core.fragment.mgm;

import androidx.lifecycle.Observer;

import com.zenronix.wine.Fragment.mgm.MgmShareItemFragment;

/** Sharing a cellar item is possible only while an item is selected (position -1: none). */
public class ShareItemSelectionObserver implements Observer<Integer> {
    private final MgmShareItemFragment fragment;

    public ShareItemSelectionObserver(MgmShareItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer position) {
        fragment.tvShare.setEnabled(position != -1);
    }
}
