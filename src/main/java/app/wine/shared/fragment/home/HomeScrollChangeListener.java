/*
 * Runs on every scroll change and uses only the vertical offset. If either background view is
 * missing it does nothing.
 */
package app.wine.shared.fragment.home;

import androidx.core.widget.NestedScrollView;

import com.zenronix.wine.Fragment.Home.HomeFragment;

/**
 * Fades the white top bar in as the home page scrolls (fully opaque once the page has scrolled by
 * the bar's own height or more) and its gradient out.
 */
public class HomeScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment host;

    public HomeScrollChangeListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (host.ivTopBarWhiteBackground == null || host.ivTopBarWhiteBackgroundGradient == null) {
            return;
        }
        // Keeping the height at least 1 avoids dividing by zero before the bar is laid out.
        int height = Math.max(1, host.ivTopBarWhiteBackground.getHeight());
        // Example: with a bar height of 200, scrollY 50 gives 0.25 to the white bar and 0.75 to
        // the gradient; scrollY 300 clamps to 1 and 0.
        float alpha = Math.min(1f, Math.max(0f, scrollY / (float) height));
        host.ivTopBarWhiteBackground.setAlpha(alpha);
        host.ivTopBarWhiteBackgroundGradient.setAlpha(1f - alpha);
    }
}
