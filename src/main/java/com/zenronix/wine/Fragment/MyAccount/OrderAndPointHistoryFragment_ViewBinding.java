/*
 * Binds the pager, top bar and tab strip of an OrderAndPointHistoryFragment by id, each one
 * required and cast to its field's type. unbind nulls them and may run only once.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderAndPointHistoryFragment_ViewBinding implements Unbinder {
    public OrderAndPointHistoryFragment target;

    public OrderAndPointHistoryFragment_ViewBinding(OrderAndPointHistoryFragment target, View source) {
        this.target = target;

        // findRequiredView throws when an id is not in the layout, and castView throws when the
        // view's type does not match the field.
        target.vpPage = castView(findRequiredView(source, R.id.vpPage, "field 'vpPage'"), R.id.vpPage, "field 'vpPage'", ViewPager.class);
        target.topBar = castView(findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        target.tlLayoutNew = castView(findRequiredView(source, R.id.tlLayoutNew, "field 'tlLayoutNew'"), R.id.tlLayoutNew, "field 'tlLayoutNew'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        OrderAndPointHistoryFragment target = this.target;
        // Throws on a second call, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPage = null;
        target.topBar = null;
        target.tlLayoutNew = null;
    }
}
