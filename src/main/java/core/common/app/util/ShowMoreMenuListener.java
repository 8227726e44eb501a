/*
 * Listener for the slide-up animation whose three callbacks are all empty, so attaching it adds
 * nothing at start, end or repeat.
 */
package core.common.app.util;

import android.view.animation.Animation;

/** The cellar list's "more" menu sliding up: nothing is left to do when it ends (the menu is already shown). */
public class ShowMoreMenuListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
