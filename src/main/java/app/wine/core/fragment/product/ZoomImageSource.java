/*
 * Loader used by the zoom viewer: it receives each image string and fills the viewer's ImageView.
 * Empty strings and the literal "null" (in any case) get the default product shot without any
 * request. Any other string is prefixed with AppConfig.imageBaseUrl, wrapped by GlideUrlHelper and
 * loaded through Glide with the fragment's app context. The same default image is shown if loading
 * fails.
 */
package app.wine.core.fragment.product;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.R;

import app.common.core.util.GlideUrlHelper;
import app.wine.core.AppConfig;

/** Loads the zoomed product image (a path under the image base URL; "null" when there is none). */
public class ZoomImageSource implements ImageLoader<String> {
    private final ProductDetailFragment fragment;

    public ZoomImageSource(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
            imageView.setImageResource(R.drawable.default_img_product_shot2);
            return;
        }
        Glide.with(fragment.appContext)
                .load(GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + url))
                .error(R.drawable.default_img_product_shot2)
                .into(imageView);
    }
}
