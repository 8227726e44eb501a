/*
 * Watches the share-points field and keeps SelectPointFragment's selectedPoint in step with it;
 * only afterTextChanged acts.
 */
package app.core.common.fragment.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenronix.wine.Fragment.MyAccount.SelectPointFragment;

/**
 * The typed amount of points to share: typing unselects the preset circles and makes submit() read
 * the field (-99); an emptied field means nothing is chosen (0).
 */
public class PointInputListener implements TextWatcher {
    private final SelectPointFragment fragment;

    public PointInputListener(SelectPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field returns early, so the preset circles are not reset and stay as they
        // were.
        if (s.length() == 0) {
            fragment.selectedPoint = 0;
            return;
        }
        // Styles and selection are cleared before selectedPoint is set, so a typed amount always
        // overrides a preset circle.
        fragment.resetPointStyles();
        fragment.clearSelectionState();
        fragment.selectedPoint = -99;
    }
}
