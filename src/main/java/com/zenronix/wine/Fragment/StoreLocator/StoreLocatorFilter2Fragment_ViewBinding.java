/*
 * Connects StoreLocatorFilter2Fragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the fragment's field, and wires click handlers for reset,
 * region, district, find-store and back. The five clickable views are kept here so unbind can
 * detach their listeners. unbind also nulls the fragment's view fields, and it may run only once
 * per binding.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.GeneralTitleView;

public class StoreLocatorFilter2Fragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public StoreLocatorFilter2Fragment target;

    public View btnResetView;

    public View regionView;

    public View districtView;

    public View findStoreView;

    public View backView;

    public StoreLocatorFilter2Fragment_ViewBinding(StoreLocatorFilter2Fragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field or method in that error.
        View view;

        view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onBtnResetClicked'");
        target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", TextView.class);
        this.btnResetView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on reset runs onBtnResetClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnResetClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.gtvRegion, "field 'gtvRegion' and method 'onBtnRegionClicked'");
        target.gtvRegion = Utils.castView(view, R.id.gtvRegion, "field 'gtvRegion'", GeneralTitleView.class);
        this.regionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRegionClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.gtvDistrict, "field 'gtvDistrict' and method 'onBtnDistrictClicked'");
        target.gtvDistrict = Utils.castView(view, R.id.gtvDistrict, "field 'gtvDistrict'", GeneralTitleView.class);
        this.districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnDistrictClicked();
            }
        });

        // The feature list and the main layout are bound as fields only, with no click handler.
        view = Utils.findRequiredView(source, R.id.rvFeatureList, "field 'rvFeatureList'");
        target.rvFeatureList = Utils.castView(view, R.id.rvFeatureList, "field 'rvFeatureList'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.gbtnFindStore, "field 'gbtnFindStore' and method 'gbtnFindStore'");
        target.gbtnFindStore = Utils.castView(view, R.id.gbtnFindStore, "field 'gbtnFindStore'", GeneralButton.class);
        this.findStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gbtnFindStore();
            }
        });

        view = Utils.findRequiredView(source, R.id.llFilterMain, "field 'llFilterMain'");
        target.llFilterMain = Utils.castView(view, R.id.llFilterMain, "field 'llFilterMain'", LinearLayout.class);

        // The checkboxes get no listener here; the fragment attaches its own click listeners to
        // them after binding.
        view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1'");
        target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", GeneralTitleView.class);

        view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2'");
        target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", GeneralTitleView.class);

        view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3'");
        target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", GeneralTitleView.class);

        view = Utils.findRequiredView(source, R.id.checkbox4, "field 'checkbox4'");
        target.checkbox4 = Utils.castView(view, R.id.checkbox4, "field 'checkbox4'", GeneralTitleView.class);

        // The back button has no field in the fragment; it is held only in backView so its
        // listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        StoreLocatorFilter2Fragment target = this.target;
        // A second unbind throws here instead of failing on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnReset = null;
        target.gtvRegion = null;
        target.gtvDistrict = null;
        target.rvFeatureList = null;
        target.gbtnFindStore = null;
        target.llFilterMain = null;
        target.checkbox1 = null;
        target.checkbox2 = null;
        target.checkbox3 = null;
        target.checkbox4 = null;

        // Listeners are detached before the references are dropped so the views stop calling into
        // the fragment once unbound.
        this.btnResetView.setOnClickListener(null);
        this.btnResetView = null;
        this.regionView.setOnClickListener(null);
        this.regionView = null;
        this.districtView.setOnClickListener(null);
        this.districtView = null;
        this.findStoreView.setOnClickListener(null);
        this.findStoreView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
