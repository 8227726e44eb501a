/*
 * A one-shot layout listener for the coupon detail page's banner. When the banner view reports a
 * layout pass, the listener unregisters itself and loads imageUrl with Glide into the fragment's
 * ivPostBanner, using the cover photo drawable both while loading and on error.
 */
package app.wine.core.fragment.account;

import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.zenronix.wine.Fragment.MyAccount.CouponDetailFragment;
import com.zenronix.wine.R;

import app.common.core.util.GlideUrlHelper;

/** Loads the coupon's banner once the banner view has been laid out (then stops listening). */
public class BannerLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CouponDetailFragment fragment;
    private final String imageUrl;

    public BannerLoadListener(CouponDetailFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before anything else so that later layout passes do not start the load again.
        fragment.ivPostBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Returns without loading when the fragment is no longer attached, because Glide cannot
        // start a load for a detached fragment.
        if (fragment.getContext() == null) {
            return;
        }
        Glide.with(fragment).load(GlideUrlHelper.toGlideUrl(imageUrl))
                .placeholder(R.drawable.default_img_coverphoto)
                .error(R.drawable.default_img_coverphoto)
                .into(fragment.ivPostBanner);
    }
}
