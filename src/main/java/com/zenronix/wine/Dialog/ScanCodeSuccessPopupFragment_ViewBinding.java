/*
 * Looks up five views of the popup's layout by id, casts each to its field type and stores it on
 * the fragment; unbind drops the fragment reference, nulls those fields and may succeed only once.
 */
package com.zenronix.wine.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class ScanCodeSuccessPopupFragment_ViewBinding implements Unbinder {
    public ScanCodeSuccessPopupFragment target;

    /**
     * ButterKnife.bind(target, view) creates this instance; findRequiredView and castView throw
     * IllegalStateException naming the field when an id is missing or the view has another type,
     * so a layout mismatch fails at bind time.
     */
    public ScanCodeSuccessPopupFragment_ViewBinding(ScanCodeSuccessPopupFragment target, View source) {
        this.target = target;

        target.clScanCodePopupBg = Utils.castView(Utils.findRequiredView(source, R.id.clScanCodePopupBg, "field 'clScanCodePopupBg'"), R.id.clScanCodePopupBg, "field 'clScanCodePopupBg'", ConstraintLayout.class);
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.llmiddle = Utils.castView(Utils.findRequiredView(source, R.id.llmiddle, "field 'llmiddle'"), R.id.llmiddle, "field 'llmiddle'", LinearLayout.class);
        target.ivFont = Utils.castView(Utils.findRequiredView(source, R.id.ivFont, "field 'ivFont'"), R.id.ivFont, "field 'ivFont'", ImageView.class);
        target.btnCheckItNow = Utils.castView(Utils.findRequiredView(source, R.id.btnCheckItNow, "field 'btnCheckItNow'"), R.id.btnCheckItNow, "field 'btnCheckItNow'", Button.class);
    }

    @Override
    public void unbind() {
        ScanCodeSuccessPopupFragment target = this.target;
        // Clearing this.target first makes a second unbind fail here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clScanCodePopupBg = null;
        target.ivBack = null;
        target.llmiddle = null;
        target.ivFont = null;
        target.btnCheckItNow = null;
    }
}
