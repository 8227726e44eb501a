/*
 * Undoes the zoom state of the product page step by step. It dismisses the image viewer if one
 * exists, hides the blur overlay and makes the product image clickable again. When the host is
 * MainActivity, it also makes the activity's vp_rl view visible again.
 */
package app.wine.core.fragment.product;

import android.view.View;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.R;

/**
 * The close button of the zoomed image: closes the viewer and takes away the blurred background,
 * so the page and its image can be tapped again.
 */
public class CloseZoomListener implements View.OnClickListener {
    private final ProductDetailFragment fragment;

    public CloseZoomListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The check lets the button run even when no viewer has been created.
        if (fragment.imageViewer != null) {
            fragment.imageViewer.dismiss();
        }
        fragment.blurBackground.setVisibility(View.GONE);
        fragment.ivPdpProductImage.setClickable(true);
        if (fragment.getActivity() instanceof MainActivity) {
            fragment.getActivity().findViewById(R.id.vp_rl).setVisibility(View.VISIBLE);
        }
    }
}
