/*
 * Hides the dimmed background once the add-to-cellar panel's slide-out animation has ended. Only
 * the end callback does anything.
 */
package shop.wine.app.fragment.search;

import android.view.View;
import android.view.animation.Animation;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/** The add-to-cellar panel has slid out: its dimmed background is hidden. */
public class AddToCellarAnimationListener implements Animation.AnimationListener {

    public final SearchResultHolderFragment fragment;
    public final View background;

    public AddToCellarAnimationListener(SearchResultHolderFragment fragment, View background) {
        this.fragment = fragment;
        this.background = background;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The background is hidden only at the end, so the dim stays behind the panel for the
        // whole slide. GONE also removes it from layout.
        background.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
