/*
 * Binds tvItem and rvResult to ScanAndBuyResultFragment's layout and sends taps on
 * ivTopBarRightButton to close and on ivTopBarLiftButton to camera; unbind clears the fields and
 * removes both listeners.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class ScanAndBuyResultFragment_ViewBinding implements Unbinder {
    public ScanAndBuyResultFragment target;

    public View closeView;
    public View cameraView;

    public ScanAndBuyResultFragment_ViewBinding(final ScanAndBuyResultFragment target, View source) {
        this.target = target;

        View view;
        target.tvItem = Utils.castView(Utils.findRequiredView(source, R.id.tvItem, "field 'tvItem'"), R.id.tvItem, "field 'tvItem'", TextView.class);
        target.rvResult = Utils.castView(Utils.findRequiredView(source, R.id.rvResult, "field 'rvResult'"), R.id.rvResult, "field 'rvResult'", RecyclerView.class);
        // The buttons have no field on the fragment; the view is kept here only so unbind can
        // remove its listener, and a missing id makes binding fail with this description.
        view = Utils.findRequiredView(source, R.id.ivTopBarRightButton, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTopBarLiftButton, "method 'camera'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.camera();
            }
        });
    }

    @Override
    public void unbind() {
        ScanAndBuyResultFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
        target.rvResult = null;

        // Removing the listeners drops the fragment reference captured by each anonymous listener.
        closeView.setOnClickListener(null);
        closeView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
