package com.zenronix.wine.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;

public class GlobalDialogFragment_ViewBinding implements Unbinder {
    public GlobalDialogFragment target;

    public GlobalDialogFragment_ViewBinding(GlobalDialogFragment target, View source) {
        this.target = target;

        // Each quoted "field '...'" text goes with its id. Keep it matching the field name when a
        // field is renamed.
        target.ivTopImageFullWidth = c_2.b(c_2.c(source, R.id.ivTopImageFullWidth, "field 'ivTopImageFullWidth'"), R.id.ivTopImageFullWidth, "field 'ivTopImageFullWidth'", ImageView.class);
        target.ivTopImageLogoWidth = c_2.b(c_2.c(source, R.id.ivTopImageLogoWidth, "field 'ivTopImageLogoWidth'"), R.id.ivTopImageLogoWidth, "field 'ivTopImageLogoWidth'", ImageView.class);
        target.tvTitle = c_2.b(c_2.c(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = c_2.b(c_2.c(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.etInputVox = c_2.b(c_2.c(source, R.id.etInputVox, "field 'etInputVox'"), R.id.etInputVox, "field 'etInputVox'", EditText.class);
        target.llLeftRightButton = c_2.b(c_2.c(source, R.id.llLeftRightButton, "field 'llLeftRightButton'"), R.id.llLeftRightButton, "field 'llLeftRightButton'", LinearLayout.class);
        target.gbButtonTop = c_2.b(c_2.c(source, R.id.gbButtonTop, "field 'gbButtonTop'"), R.id.gbButtonTop, "field 'gbButtonTop'", GeneralButton.class);
        target.gbButtonBottom = c_2.b(c_2.c(source, R.id.gbButtonBottom, "field 'gbButtonBottom'"), R.id.gbButtonBottom, "field 'gbButtonBottom'", GeneralButton.class);
        target.gbButtonLeft = c_2.b(c_2.c(source, R.id.gbButtonLeft, "field 'gbButtonLeft'"), R.id.gbButtonLeft, "field 'gbButtonLeft'", GeneralButton.class);
        target.gbButtonRight = c_2.b(c_2.c(source, R.id.gbButtonRight, "field 'gbButtonRight'"), R.id.gbButtonRight, "field 'gbButtonRight'", GeneralButton.class);
        target.edtwhInput = c_2.b(c_2.c(source, R.id.edtwhInput, "field 'edtwhInput'"), R.id.edtwhInput, "field 'edtwhInput'", EditTextWithHeader.class);
        target.customPk = c_2.b(c_2.c(source, R.id.customPk, "field 'customPk'"), R.id.customPk, "field 'customPk'", CustomPicker.class);
        target.edtwhInputWithCustomPk = c_2.b(c_2.c(source, R.id.edtwhInputWithCustomPk, "field 'edtwhInputWithCustomPk'"), R.id.edtwhInputWithCustomPk, "field 'edtwhInputWithCustomPk'", EditTextWithHeader.class);
        target.llCustomWithInput = c_2.b(c_2.c(source, R.id.llCustomWithInput, "field 'llCustomWithInput'"), R.id.llCustomWithInput, "field 'llCustomWithInput'", LinearLayout.class);
        target.tvCustomWithInputTitle = c_2.b(c_2.c(source, R.id.tvCustomWithInputTitle, "field 'tvCustomWithInputTitle'"), R.id.tvCustomWithInputTitle, "field 'tvCustomWithInputTitle'", TextView.class);
        target.tvSubDesc = c_2.b(c_2.c(source, R.id.tvSubDesc, "field 'tvSubDesc'"), R.id.tvSubDesc, "field 'tvSubDesc'", TextView.class);
        // line is held as a plain View, so it is assigned without a class argument, unlike the
        // other fields.
        target.line = c_2.c(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        GlobalDialogFragment target = this.target;
        // A binding can be cleared only once. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind on this binding fails at the check above.
        this.target = null;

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
