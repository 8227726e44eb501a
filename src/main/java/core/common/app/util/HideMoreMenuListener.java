/*
 * Listener for the slide-down animation: only the end callback acts, so the overlay stays visible
 * while the menu slides.
 */
package core.common.app.util;

import android.view.View;
import android.view.animation.Animation;

/** The cellar list's "more" menu sliding down: hides the menu's overlay once the slide ends. */
public class HideMoreMenuListener implements Animation.AnimationListener {
    private final View overlay;

    public HideMoreMenuListener(View overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, not INVISIBLE, also frees the overlay's space in the layout.
        overlay.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
