/*
 * Shows the close button's background view whenever the scroll view is away from its top, and
 * hides it again at the top.
 */
package app.common.core.fragment.storefeature;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferDetailFragment;

/**
 * The offer detail's scrolling: once the page scrolls under the close button, the button gets its
 * background so that it stays visible over the text.
 */
public class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final InStoreFeatureOfferDetailFragment fragment;

    public ScrollListener(InStoreFeatureOfferDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrollY is 0 only at the very top, so any downward offset, even one pixel, shows the
        // background. Horizontal scroll is ignored.
        fragment.rlCloseBackGround.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
    }
}
