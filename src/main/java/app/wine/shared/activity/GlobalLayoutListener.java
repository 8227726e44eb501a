/*
 * Layout listener that, on every global layout pass, measures how much of the root view the
 * window's visible frame leaves out and hides or shows the bottom navigation bar from that.
 */
package app.wine.shared.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenronix.wine.Activity.MainActivity;

/** The main screen's layout: the bottom bar steps aside while the keyboard takes the screen's lower part. */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity host;

    public GlobalLayoutListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        host.rootView.getWindowVisibleDisplayFrame(visible);
        int hidden = host.rootView.getRootView().getHeight() - visible.height();
        // The keyboard counts as shown when more than a quarter of the root height is covered:
        // root 2000 px, visible frame 1200 px gives 800 > 500, so the bar goes GONE.
        boolean keyboardShown = hidden > host.rootView.getRootView().getHeight() / 4;
        host.bnvBottom.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
    }
}
