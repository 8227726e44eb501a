/*
 * Connects PointDonationFragment's @BindView fields and its donate click to the inflated layout,
 * and undoes that on unbind. The constructor finds each view by id, casts it to the field's type
 * and assigns it, then wires cb_point to ondonate through a debouncing listener. unbind nulls
 * every field, detaches the listener and can run only once per binding.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CommonButton;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class PointDonationFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses it and then sets it to null.
     */
    public PointDonationFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's cb_point field has been
     * cleared.
     */
    public View cbPointView;

    public PointDonationFragment_ViewBinding(final PointDonationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the quoted text names the field in
        // that error.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.im_logo, "field 'im_logo'");
        target.im_logo = Utils.castView(view, R.id.im_logo, "field 'im_logo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.im_content, "field 'im_content'");
        target.im_content = Utils.castView(view, R.id.im_content, "field 'im_content'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvWhioutLogin, "field 'tvWhioutLogin'");
        target.tvWhioutLogin = Utils.castView(view, R.id.tvWhioutLogin, "field 'tvWhioutLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_accumulated, "field 'tv_accumulated'");
        target.tv_accumulated = Utils.castView(view, R.id.tv_accumulated, "field 'tv_accumulated'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vv_view, "field 'vv_view'");
        target.vv_view = Utils.castView(view, R.id.vv_view, "field 'vv_view'", YouTubePlayerView.class);
        view = Utils.findRequiredView(source, R.id.cb_point, "field 'cb_point' and method 'ondonate'");
        target.cb_point = Utils.castView(view, R.id.cb_point, "field 'cb_point'", CommonButton.class);
        cbPointView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already passed
        // on, before ondonate applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondonate();
            }
        });
    }

    @Override
    public void unbind() {
        final PointDonationFragment target = this.target;
        // A second unbind on the same binding throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.im_logo = null;
        target.im_content = null;
        target.tvWhioutLogin = null;
        target.tv_content = null;
        target.tv_accumulated = null;
        target.vv_view = null;
        target.cb_point = null;

        // Removing the listener stops a later click on the retained view from calling ondonate on
        // the unbound fragment.
        cbPointView.setOnClickListener(null);
        cbPointView = null;
    }
}
