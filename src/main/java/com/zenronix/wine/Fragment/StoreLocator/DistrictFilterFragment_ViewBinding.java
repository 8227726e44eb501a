/*
 * Binds DistrictFilterFragment's district list and makes the btnBack view call its onBackPressed;
 * unbind releases both.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class DistrictFilterFragment_ViewBinding implements Unbinder {

    /**
     * btnBack has no field on the fragment, so the binding keeps the view itself in order to
     * detach its listener in unbind.
     */
    public View btnBackView;

    public DistrictFilterFragment target;

    public DistrictFilterFragment_ViewBinding(final DistrictFilterFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rvDistrictList, "field 'rvDistrictList'");
        target.rvDistrictList = Utils.castView(view, R.id.rvDistrictList, "field 'rvDistrictList'", RecyclerView.class);
        // The description names only the method because no fragment field receives btnBack; it
        // appears in the exception thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
        btnBackView = view;
        // Debounced so that rapid taps do not pop the back stack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        DistrictFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDistrictList = null;

        // Detaching the listener drops its captured reference to the fragment.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
