/*
 * Watches every global layout pass for the keyboard closing; the previous pass's result is kept in
 * keyboardShown, so focus is cleared once, on the change from shown to hidden, not on every pass.
 */
package app.main.core.fragment.sharepoint;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenronix.wine.Fragment.SharePoint.PointsTransferPhoneBookFragment;

/**
 * Layout changes of the phone book: when the keyboard that was up goes away (the visible part of
 * the window is nearly the whole screen again), the search box gives up the focus.
 */
public class PhoneBookLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PointsTransferPhoneBookFragment fragment;
    private boolean keyboardShown;

    public PhoneBookLayoutListener(PointsTransferPhoneBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.editSearch == null) {
            return;
        }
        View root = fragment.editSearch.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The keyboard counts as up when more than 15% of the root's height lies below the visible
        // frame: on a 2000 px root, a bottom edge at 1600 leaves 400 px below it, more than 300,
        // so it is shown.
        boolean shown = root.getHeight() - visible.bottom > root.getHeight() * 0.15;
        if (keyboardShown && !shown) {
            fragment.editSearch.clearFocus();
        }
        keyboardShown = shown;
    }
}
