/*
 * Wires the close button of SharePointScanCodeFragment to its close method through a debounced
 * listener and removes that listener again in unbind. No fields of the fragment are bound, so only
 * the button reference is kept. A second unbind throws, because target is cleared the first time.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SharePointScanCodeFragment_ViewBinding implements Unbinder {
  public SharePointScanCodeFragment target;
  /**
   * Kept so that unbind can detach the listener from the close button.
   */
  public View closeView;

  public SharePointScanCodeFragment_ViewBinding(final SharePointScanCodeFragment target, View source) {
    this.target = target;

      // findRequiredView fails at bind time if the layout has no ivClose view.
      View view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
      closeView = view;
      // The debounced listener drops a repeat tap that arrives while the first close is still
      // being handled, so goBack runs once per tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.close();
        }
      });
  }

  @Override
  public void unbind() {
    // target is read directly here; once it is null a second unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      // Detaching the listener removes the button's reference to the fragment.
      closeView.setOnClickListener(null);
    closeView = null;
    }
}
