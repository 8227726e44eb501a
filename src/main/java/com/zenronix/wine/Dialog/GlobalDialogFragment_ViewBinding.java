/*
 * Connects the seventeen view fields of a GlobalDialogFragment to views found under a root view,
 * and later clears them through the Unbinder interface. GlobalDialogFragment reaches this class
 * through ButterKnife.bind(this, dialogView) in onCreateDialog(), which passes the inflated dialog
 * layout as source. Every bound id must exist in that layout. unbind() nulls the same seventeen
 * fields and can succeed only once per binding object.
 */
package com.zenronix.wine.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;

public class GlobalDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value marks the binding as cleared.
     */
    public GlobalDialogFragment target;

    public GlobalDialogFragment_ViewBinding(GlobalDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing from source, so a layout edit that
        // drops any of these ids makes onCreateDialog() fail. castView also throws when the found
        // view is not the stated class, such as CustomPicker or EditTextWithHeader.
        target.ivTopImageFullWidth = Utils.castView(Utils.findRequiredView(source, R.id.ivTopImageFullWidth, "field 'ivTopImageFullWidth'"), R.id.ivTopImageFullWidth, "field 'ivTopImageFullWidth'", ImageView.class);
        target.ivTopImageLogoWidth = Utils.castView(Utils.findRequiredView(source, R.id.ivTopImageLogoWidth, "field 'ivTopImageLogoWidth'"), R.id.ivTopImageLogoWidth, "field 'ivTopImageLogoWidth'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // The input-related views here are required as well, so the layout must keep them even for
        // dialogs that show no input.
        target.etInputVox = Utils.castView(Utils.findRequiredView(source, R.id.etInputVox, "field 'etInputVox'"), R.id.etInputVox, "field 'etInputVox'", EditText.class);
        target.llLeftRightButton = Utils.castView(Utils.findRequiredView(source, R.id.llLeftRightButton, "field 'llLeftRightButton'"), R.id.llLeftRightButton, "field 'llLeftRightButton'", LinearLayout.class);
        target.gbButtonTop = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonTop, "field 'gbButtonTop'"), R.id.gbButtonTop, "field 'gbButtonTop'", GeneralButton.class);
        target.gbButtonBottom = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonBottom, "field 'gbButtonBottom'"), R.id.gbButtonBottom, "field 'gbButtonBottom'", GeneralButton.class);
        target.gbButtonLeft = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonLeft, "field 'gbButtonLeft'"), R.id.gbButtonLeft, "field 'gbButtonLeft'", GeneralButton.class);
        target.gbButtonRight = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonRight, "field 'gbButtonRight'"), R.id.gbButtonRight, "field 'gbButtonRight'", GeneralButton.class);
        target.edtwhInput = Utils.castView(Utils.findRequiredView(source, R.id.edtwhInput, "field 'edtwhInput'"), R.id.edtwhInput, "field 'edtwhInput'", EditTextWithHeader.class);
        target.customPk = Utils.castView(Utils.findRequiredView(source, R.id.customPk, "field 'customPk'"), R.id.customPk, "field 'customPk'", CustomPicker.class);
        target.edtwhInputWithCustomPk = Utils.castView(Utils.findRequiredView(source, R.id.edtwhInputWithCustomPk, "field 'edtwhInputWithCustomPk'"), R.id.edtwhInputWithCustomPk, "field 'edtwhInputWithCustomPk'", EditTextWithHeader.class);
        target.llCustomWithInput = Utils.castView(Utils.findRequiredView(source, R.id.llCustomWithInput, "field 'llCustomWithInput'"), R.id.llCustomWithInput, "field 'llCustomWithInput'", LinearLayout.class);
        target.tvCustomWithInputTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvCustomWithInputTitle, "field 'tvCustomWithInputTitle'"), R.id.tvCustomWithInputTitle, "field 'tvCustomWithInputTitle'", TextView.class);
        target.tvSubDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvSubDesc, "field 'tvSubDesc'"), R.id.tvSubDesc, "field 'tvSubDesc'", TextView.class);
        // line is declared as a plain View, so it is stored without a cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        GlobalDialogFragment target = this.target;
        // A second unbind() fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the view tree; using them again
        // needs a fresh bind.
        target.ivTopImageFullWidth = null;
        target.ivTopImageLogoWidth = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.etInputVox = null;
        target.llLeftRightButton = null;
        target.gbButtonTop = null;
        target.gbButtonBottom = null;
        target.gbButtonLeft = null;
        target.gbButtonRight = null;
        target.edtwhInput = null;
        target.customPk = null;
        target.edtwhInputWithCustomPk = null;
        target.llCustomWithInput = null;
        target.tvCustomWithInputTitle = null;
        target.tvSubDesc = null;
        target.line = null;
    }
}
