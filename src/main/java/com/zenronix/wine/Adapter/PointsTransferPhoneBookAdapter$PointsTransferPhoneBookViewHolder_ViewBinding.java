/*
 * Binds a contact row's name, phone number, checkbox and divider views into a
 * PointsTransferPhoneBookViewHolder and releases them on unbind; every id must exist in the row
 * layout or construction throws.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PointsTransferPhoneBookAdapter$PointsTransferPhoneBookViewHolder_ViewBinding implements Unbinder {

    public PointsTransferPhoneBookAdapter.PointsTransferPhoneBookViewHolder target;

    public PointsTransferPhoneBookAdapter$PointsTransferPhoneBookViewHolder_ViewBinding(
        PointsTransferPhoneBookAdapter.PointsTransferPhoneBookViewHolder target, View source) {
        this.target = target;
        target.txtName = Utils.castView(Utils.findRequiredView(source, R.id.txtName, "field 'txtName'"), R.id.txtName, "field 'txtName'", TextView.class);
        target.txtPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'"), R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
        target.chbSelect = Utils.castView(Utils.findRequiredView(source, R.id.chbSelect, "field 'chbSelect'"), R.id.chbSelect, "field 'chbSelect'", CheckBox.class);
        // No cast is needed because the holder declares viewLine as a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        PointsTransferPhoneBookAdapter.PointsTransferPhoneBookViewHolder target = this.target;
        // target is cleared before the holder's fields, so a repeated unbind throws instead of
        // nulling them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtName = null;
        target.txtPhoneNumber = null;
        target.chbSelect = null;
        target.viewLine = null;
    }
}
