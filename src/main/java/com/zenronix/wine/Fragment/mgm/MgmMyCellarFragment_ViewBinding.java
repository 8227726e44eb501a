/*
 * Binds MgmMyCellarFragment's three views and clears them again. The constructor finds each id in
 * the inflated source view, checks its type and stores it in the fragment's public field. unbind
 * sets those fields back to null and can succeed only once per binding.
 */
package com.zenronix.wine.Fragment.mgm;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

public class MgmMyCellarFragment_ViewBinding implements Unbinder {
    public MgmMyCellarFragment target;

    public MgmMyCellarFragment_ViewBinding(MgmMyCellarFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view has another type. A layout edit that drops or retypes one of these views
        // therefore fails here, when the view is bound.
        target.tlLayoutNew = Utils.castView(Utils.findRequiredView(source, R.id.tl_layoutNew, "field 'tlLayoutNew'"), R.id.tl_layoutNew, "field 'tlLayoutNew'", SlidingTabLayout.class);
        target.vpPage = Utils.castView(Utils.findRequiredView(source, R.id.vp_page, "field 'vpPage'"), R.id.vp_page, "field 'vpPage'", ViewPager.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        MgmMyCellarFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlLayoutNew = null;
        target.vpPage = null;
        target.topBar = null;
    }
}
