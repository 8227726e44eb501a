/*
 * Glide listener for the offer banner request. On failure it sets the placeholder drawable on the
 * fragment's ivIcon itself; on success it leaves Glide to set the image.
 */
package app.common.core.fragment.storefeature;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferDetailFragment;

/**
 * The offer banner's loading: a banner that can't be loaded leaves the cover placeholder in its
 * place; a loaded one is shown as Glide shows it.
 */
public class ImageLoadListener implements RequestListener<Drawable> {
    private final InStoreFeatureOfferDetailFragment fragment;

    public ImageLoadListener(InStoreFeatureOfferDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.ivIcon.setImageResource(com.zenronix.wine.R.drawable.default_img_coverphoto);
        // Returning true tells Glide the failure is handled, so Glide doesn't apply its own error
        // drawable over the placeholder.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the target as usual.
        return false;
    }
}
