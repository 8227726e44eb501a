/*
 * Connects ScanAndBuyMainFragment to its layout: the constructor looks up each required view by
 * id, casts it into the matching field and sets click listeners, and unbind reverses that. Both
 * llSearch and edtSearch send taps to keywordSearch, and ivScan sends them to camera. The three
 * clickable views are kept in fields so unbind can remove their listeners.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class ScanAndBuyMainFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees null and throws.
     */
    public ScanAndBuyMainFragment target;

    public View llSearchView;
    public View edtSearchView;
    public View ivScanView;

    public ScanAndBuyMainFragment_ViewBinding(final ScanAndBuyMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description in its message when the layout lacks the
        // id, so a renamed id breaks binding at once rather than at a later click.
        view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'keywordSearch'");
        target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // The debouncing listener ignores clicks that arrive right after another one, in addition
        // to the ClickGuard check inside keywordSearch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keywordSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'camera'");
        target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.camera();
            }
        });
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        target.tvScanTips = Utils.castView(Utils.findRequiredView(source, R.id.tvScanTips, "field 'tvScanTips'"), R.id.tvScanTips, "field 'tvScanTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'keywordSearch'");
        target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", TextView.class);
        edtSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.keywordSearch();
            }
        });
        target.txtOr = Utils.castView(Utils.findRequiredView(source, R.id.txtOr, "field 'txtOr'"), R.id.txtOr, "field 'txtOr'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanAndBuyMainFragment target = this.target;
        // Clearing target first marks the binding as spent before the fields and listeners are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.ivScan = null;
        target.topBar = null;
        target.tvScanTips = null;
        target.edtSearch = null;
        target.txtOr = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so these
        // views no longer reference it.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        edtSearchView.setOnClickListener(null);
        edtSearchView = null;
    }
}
