/*
 * Connects a BurnPointsRedeemFragment to its inflated layout with ButterKnife. The constructor
 * looks up each required view by id in the source view, casts it to the field's type and assigns
 * it to the fragment, then routes clicks on the next button to onNextClick. unbind undoes this
 * exactly once, clearing the fragment's fields and the button listener, with the target field
 * marking whether binding is still active.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeAndNumberDecimalHeader;
import com.zenronix.wine.View.TopBar;

public class BurnPointsRedeemFragment_ViewBinding implements Unbinder {
  public BurnPointsRedeemFragment target;

  /**
   * Kept so unbind can detach the listener from the same button, since the fragment has no field
   * for it.
   */
  public View viewGbtnNext;

  public BurnPointsRedeemFragment_ViewBinding(final BurnPointsRedeemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the given class; the quoted text names the field in that error.
    target.txtCurrentPoints = Utils.castView(Utils.findRequiredView(source, R.id.txtCurrentPoints, "field 'txtCurrentPoints'"), R.id.txtCurrentPoints, "field 'txtCurrentPoints'", TextView.class);
    target.txtInputAmount = Utils.castView(Utils.findRequiredView(source, R.id.txtInputAmount, "field 'txtInputAmount'"), R.id.txtInputAmount, "field 'txtInputAmount'", TextView.class);
    target.txtOutputPoints = Utils.castView(Utils.findRequiredView(source, R.id.txtOutputPoints, "field 'txtOutputPoints'"), R.id.txtOutputPoints, "field 'txtOutputPoints'", TextView.class);
    target.txtMinimum = Utils.castView(Utils.findRequiredView(source, R.id.txtMinimum, "field 'txtMinimum'"), R.id.txtMinimum, "field 'txtMinimum'", TextView.class);
    target.edtInputAmount = Utils.castView(Utils.findRequiredView(source, R.id.edtInputAmount, "field 'edtInputAmount'"), R.id.edtInputAmount, "field 'edtInputAmount'", EditTextWithDefaultTextSizeAndNumberDecimalHeader.class);
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.gbtnNext, "method 'onNextClick'");
    viewGbtnNext = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one double
    // tap does not run onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    BurnPointsRedeemFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCurrentPoints = null;
    target.txtInputAmount = null;
    target.txtOutputPoints = null;
    target.txtMinimum = null;
    target.edtInputAmount = null;
    target.topBar = null;

    viewGbtnNext.setOnClickListener(null);
    viewGbtnNext = null;
  }
}
