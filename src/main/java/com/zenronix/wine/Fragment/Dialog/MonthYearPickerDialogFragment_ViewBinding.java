/*
 * Fills the fragment's three annotated view fields from an inflated layout through ButterKnife's
 * lookup and cast helpers, and clears them again on unbind. The constructor fails at once if an id
 * is missing from the source view or names a view of another type.
 */
package com.zenronix.wine.Fragment.Dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class MonthYearPickerDialogFragment_ViewBinding implements Unbinder {
    public MonthYearPickerDialogFragment target;

    public MonthYearPickerDialogFragment_ViewBinding(MonthYearPickerDialogFragment target, View source) {
        this.target = target;

        target.picker_day = Utils.castView(Utils.findRequiredView(source, R.id.picker_day, "field 'picker_day'"), R.id.picker_day, "field 'picker_day'", NumberPicker.class);
        target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'"), R.id.btnCancel, "field 'btnCancel'", GeneralButton.class);
        target.btnOK = Utils.castView(Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK'"), R.id.btnOK, "field 'btnOK'", GeneralButton.class);
    }

    @Override
    public void unbind() {
        MonthYearPickerDialogFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picker_day = null;
        target.btnCancel = null;
        target.btnOK = null;
    }
}
