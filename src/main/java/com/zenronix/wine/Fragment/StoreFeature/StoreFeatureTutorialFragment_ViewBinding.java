/*
 * Binds StoreFeatureTutorialFragment's icon and title views from its inflated layout and clears
 * them again in unbind.
 */
package com.zenronix.wine.Fragment.StoreFeature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class StoreFeatureTutorialFragment_ViewBinding implements Unbinder {
    public StoreFeatureTutorialFragment target;

    /**
     * Throws at bind time if ivIcon or tvTitle is missing from source or is of another view type.
     */
    public StoreFeatureTutorialFragment_ViewBinding(StoreFeatureTutorialFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
        target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so the fields are cleared exactly once.
        StoreFeatureTutorialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;

    }
}
