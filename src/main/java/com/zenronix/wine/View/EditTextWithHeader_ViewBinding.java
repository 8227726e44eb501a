/*
 * Looks up the compound field's child views by id, stores them in its fields, and hooks the clear
 * button to btnCloseOnClick. unbind undoes both and can run only once.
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

public class EditTextWithHeader_ViewBinding implements Unbinder {
  private EditTextWithHeader target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View btnCloseView;

  /**
   * The view inflated its layout into itself, so it serves as both the target and the root
   * searched for ids.
   */
  public EditTextWithHeader_ViewBinding(EditTextWithHeader target) {
    this(target, target);
  }

  @Override
  public void unbind() {
    EditTextWithHeader target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

  /**
   * findRequiredView throws if an id is absent from the layout, and castView throws if a view has
   * another type, so a layout mismatch fails here at construction.
   */
  public EditTextWithHeader_ViewBinding(EditTextWithHeader target, View source) {
    this.target = target;

    target.ll_root = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tiLayout = Utils.castView(Utils.findRequiredView(source, R.id.tiLayout, "field 'tiLayout'"), R.id.tiLayout, "field 'tiLayout'", TextInputLayout.class);
    target.edtText = Utils.castView(Utils.findRequiredView(source, R.id.edtText, "field 'edtText'"), R.id.edtText, "field 'edtText'", EditText.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'btnCloseOnClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // The debouncing listener drops extra taps arriving in quick succession before forwarding to
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseOnClick();
      }
    });
    target.btnEye = Utils.castView(Utils.findRequiredView(source, R.id.btnEye, "field 'btnEye'"), R.id.btnEye, "field 'btnEye'", ImageView.class);
  }
}
