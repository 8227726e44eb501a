/*
 * Takes tvSample from SampleFragment4's inflated view into the fragment, failing fast if it is
 * missing or not a TextView; unbind nulls it and throws if repeated.
 */
package com.zenronix.wine.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SampleFragment4_ViewBinding implements Unbinder {
    public SampleFragment4 target;

    public SampleFragment4_ViewBinding(SampleFragment4 target, View source) {
        this.target = target;

        // A layout without a TextView under this id makes binding throw IllegalStateException.
        target.tvSample = Utils.castView(Utils.findRequiredView(source, R.id.tvSample, "field 'tvSample'"), R.id.tvSample, "field 'tvSample'", TextView.class);
    }

    @Override
    public void unbind() {
        SampleFragment4 target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSample = null;
    }
}
