/*
 * Connects the redemption sheet's annotated fields and click handlers to views in its inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each view by id in source,
 * casts it to the field's type, and wraps each click handler in a debouncing listener. The
 * clickable views are kept in fields so that unbind can detach their listeners later.
 */
package com.zenronix.wine.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PointsRedemptionBottomSheetDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    public PointsRedemptionBottomSheetDialogFragment target;

    /**
     * Kept only so that unbind can remove their click listeners; ivClose has no matching fragment
     * field.
     */
    public View viewTvMinus, viewTvPlus, viewBtnRedeem, viewIvClose;

    public PointsRedemptionBottomSheetDialogFragment_ViewBinding(final PointsRedemptionBottomSheetDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using the quoted description, if the id is absent from source;
        // castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
        target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNotEnoughPoints, "field 'tvNotEnoughPoints'");
        target.tvNotEnoughPoints = Utils.castView(view, R.id.tvNotEnoughPoints, "field 'tvNotEnoughPoints'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMinus, "field 'tvMinus' and method 'onTvMinusClicked'");
        target.tvMinus = Utils.castView(view, R.id.tvMinus, "field 'tvMinus'", TextView.class);
        viewTvMinus = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, and then forwards to the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvMinusClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPlus, "field 'tvPlus' and method 'onTvPlusClicked'");
        target.tvPlus = Utils.castView(view, R.id.tvPlus, "field 'tvPlus'", TextView.class);
        viewTvPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvPlusClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQty, "field 'tvQty'");
        target.tvQty = Utils.castView(view, R.id.tvQty, "field 'tvQty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnRedeem, "field 'btnRedeem' and method 'onRedeemBtnClick'");
        target.btnRedeem = Utils.castView(view, R.id.btnRedeem, "field 'btnRedeem'", TextView.class);
        viewBtnRedeem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRedeemBtnClick();
            }
        });
        // ivClose is looked up only to attach the close handler; nothing is stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onIvCloseClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the fragment's view fields can
        // still be nulled below.
        PointsRedemptionBottomSheetDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.tvNotEnoughPoints = null;
        target.tvMinus = null;
        target.tvPlus = null;
        target.tvQty = null;
        target.btnRedeem = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer refer to the fragment.
        viewTvMinus.setOnClickListener(null);
        viewTvMinus = null;
        viewTvPlus.setOnClickListener(null);
        viewTvPlus = null;
        viewBtnRedeem.setOnClickListener(null);
        viewBtnRedeem = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
