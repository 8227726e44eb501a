/*
 * Connects RecipientGiftVoucherDialogFragment's fields and click handlers to views in its inflated
 * layout, and reverses that in unbind. The constructor finds each view by id in source, casts the
 * typed fields, and attaches debounced click listeners that call the fragment's handlers. The
 * clickable views are kept so that unbind can detach them. Both continue buttons call the same
 * onContinue, which tells them apart only by the fragment's step.
 */
package com.zenronix.wine.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class RecipientGiftVoucherDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind throws IllegalStateException.
     */
    public RecipientGiftVoucherDialogFragment target;

    /**
     * None of these six views has a fragment field; they are stored only so that unbind can clear
     * their listeners.
     */
    public View viewIvClose, viewBtnTryAgain, viewBtnContinue1, viewBtnContinue2, viewBtnShopNow, viewBtnCheckAccount;

    public RecipientGiftVoucherDialogFragment_ViewBinding(final RecipientGiftVoucherDialogFragment target, View source) {
        this.target = target;

        View view;
        // Plain View fields need no cast, so findRequiredView's result is assigned directly; it
        // throws, using the quoted description, if the id is missing.
        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
        // castView throws if the found view is not of the given class, here ImageView.
        target.ivLoading = Utils.castView(view, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.successPage1 = Utils.findRequiredView(source, R.id.successPage1, "field 'successPage1'");
        target.successPage2 = Utils.findRequiredView(source, R.id.successPage2, "field 'successPage2'");
        target.successPage3 = Utils.findRequiredView(source, R.id.successPage3, "field 'successPage3'");
        target.failPage = Utils.findRequiredView(source, R.id.failPage, "field 'failPage'");
        view = Utils.findRequiredView(source, R.id.tvVoucherPrice, "field 'tvVoucherPrice'");
        target.tvVoucherPrice = Utils.castView(view, R.id.tvVoucherPrice, "field 'tvVoucherPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvVoucherDate, "field 'tvVoucherDate'");
        target.tvVoucherDate = Utils.castView(view, R.id.tvVoucherDate, "field 'tvVoucherDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cbTnc1, "field 'cbTnc1'");
        target.cbTnc1 = Utils.castView(view, R.id.cbTnc1, "field 'cbTnc1'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.cbTnc2, "field 'cbTnc2'");
        target.cbTnc2 = Utils.castView(view, R.id.cbTnc2, "field 'cbTnc2'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvTncLine1, "field 'tvTnc1'");
        target.tvTnc1 = Utils.castView(view, R.id.tvTncLine1, "field 'tvTnc1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvTncLine2, "field 'tvTnc2'");
        target.tvTnc2 = Utils.castView(view, R.id.tvTncLine2, "field 'tvTnc2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivVoucher, "field 'ivVoucher'");
        target.ivVoucher = Utils.castView(view, R.id.ivVoucher, "field 'ivVoucher'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvTncDetail, "field 'tvTncDetail'");
        target.tvTncDetail = Utils.castView(view, R.id.tvTncDetail, "field 'tvTncDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
        viewIvClose = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the last one is
        // handled, and doClick forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'onTryAgain'");
        viewBtnTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain();
            }
        });
        // btnContinue1 and btnContinue2 each get their own listener, but both call onContinue.
        view = Utils.findRequiredView(source, R.id.btnContinue1, "method 'onContinue'");
        viewBtnContinue1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnContinue2, "method 'onContinue'");
        viewBtnContinue2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShopNow, "method 'shopNow'");
        viewBtnShopNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shopNow();
            }
        });
        // checkAccount dismisses the dialog and then replaces the activity's main fragment.
        view = Utils.findRequiredView(source, R.id.btnCheckAccount, "method 'checkAccount'");
        viewBtnCheckAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkAccount();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the fragment's view fields can
        // still be nulled below.
        RecipientGiftVoucherDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.ivLoading = null;
        target.successPage1 = null;
        target.successPage2 = null;
        target.successPage3 = null;
        target.failPage = null;
        target.tvVoucherPrice = null;
        target.tvVoucherDate = null;
        target.cbTnc1 = null;
        target.cbTnc2 = null;
        target.tvTnc1 = null;
        target.tvTnc2 = null;
        target.ivVoucher = null;
        target.tvTncDetail = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer refer to the fragment.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnTryAgain.setOnClickListener(null);
        viewBtnTryAgain = null;
        viewBtnContinue1.setOnClickListener(null);
        viewBtnContinue1 = null;
        viewBtnContinue2.setOnClickListener(null);
        viewBtnContinue2 = null;
        viewBtnShopNow.setOnClickListener(null);
        viewBtnShopNow = null;
        viewBtnCheckAccount.setOnClickListener(null);
        viewBtnCheckAccount = null;
    }
}
