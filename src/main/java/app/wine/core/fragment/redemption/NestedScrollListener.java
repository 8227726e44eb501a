/*
 * Only the vertical offset is used; the horizontal and previous offsets are ignored. Every scroll
 * event sets both views again, so scrollY 0 gives a transparent bar with the line hidden, and
 * scrollY 1 or more gives a white bar with the line shown.
 */
package app.wine.core.fragment.redemption;

import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.zenronix.wine.Fragment.PointsRedemption.PointRedemptionFragment;

/**
 * Scrolling of the points redemption catalogue: once the page is scrolled, the close icon gets a
 * white bar with a line under it so that it stays readable over the list; back at the top, both go.
 */
public class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final PointRedemptionFragment fragment;

    public NestedScrollListener(PointRedemptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean scrolled = scrollY > 0;
        fragment.rlCloseBackGround.setBackgroundColor(scrolled ? Color.WHITE : Color.TRANSPARENT);
        fragment.llViewLine.setVisibility(scrolled ? View.VISIBLE : View.GONE);
    }
}
