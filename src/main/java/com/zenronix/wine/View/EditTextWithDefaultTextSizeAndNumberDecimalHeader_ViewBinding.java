/*
 * Binds the input field's views to its fields and wires the clear button. The constructor looks up
 * each required id in the source view and stores it on the target, and sends clicks on btnClose
 * through a DebouncingOnClickListener to btnCloseOnClick. btnCloseView is kept so unbind can
 * detach that listener as well as null the fields.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditTextWithDefaultTextSizeAndNumberDecimalHeader_ViewBinding implements Unbinder {
  private EditTextWithDefaultTextSizeAndNumberDecimalHeader target;

  private View btnCloseView;

  public EditTextWithDefaultTextSizeAndNumberDecimalHeader_ViewBinding(EditTextWithDefaultTextSizeAndNumberDecimalHeader target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public EditTextWithDefaultTextSizeAndNumberDecimalHeader_ViewBinding(
      final EditTextWithDefaultTextSizeAndNumberDecimalHeader target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tiLayout = Utils.findRequiredViewAsType(source, R.id.tiLayout, "field 'tiLayout'", TextInputLayout.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edtText, "field 'edtText'", EditText.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
    View view;
    // The lookup message names both the field and the method, so a missing id reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'btnCloseOnClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseOnClick();
      }
    });
    target.btnEye = Utils.findRequiredViewAsType(source, R.id.btnEye, "field 'btnEye'", ImageView.class);
  }

  /**
   * Works once: target is nulled first, so a second call throws. The click listener is removed
   * from the stored view rather than through target.btnClose, which is already null by then.
   */
  @Override
  public void unbind() {
    EditTextWithDefaultTextSizeAndNumberDecimalHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tiLayout = null;
    target.edtText = null;
    target.vBottomLine = null;
    target.btnClose = null;
    target.btnEye = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
