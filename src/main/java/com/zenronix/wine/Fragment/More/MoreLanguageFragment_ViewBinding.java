/*
 * Binds MoreLanguageFragment's three checkboxes and top bar, and wires taps on the rlEN, rlTC and
 * rlSC rows to the fragment's row methods through debouncing listeners. The row views are held
 * only so that unbind can remove their listeners. unbind also nulls the fragment's bound fields
 * and throws if called a second time.
 */
package com.zenronix.wine.Fragment.More;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class MoreLanguageFragment_ViewBinding implements Unbinder {
  public MoreLanguageFragment target;

  public View rlENView;
  public View rlTCView;
  public View rlSCView;

  public MoreLanguageFragment_ViewBinding(final MoreLanguageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.cbEN = Utils.castView(Utils.findRequiredView(source, R.id.cbEN, "field 'cbEN'"), R.id.cbEN, "field 'cbEN'", CheckBox.class);
    target.cbTC = Utils.castView(Utils.findRequiredView(source, R.id.cbTC, "field 'cbTC'"), R.id.cbTC, "field 'cbTC'", CheckBox.class);
    target.cbSC = Utils.castView(Utils.findRequiredView(source, R.id.cbSC, "field 'cbSC'"), R.id.cbSC, "field 'cbSC'", CheckBox.class);
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    // Rows are looked up for their click methods only and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.rlEN, "method 'rlEN'");
    rlENView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlEN();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTC, "method 'rlTC'");
    rlTCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlTC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSC, "method 'rlSC'");
    rlSCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlSC();
      }
    });
  }

  @Override
  public void unbind() {
    MoreLanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbEN = null;
    target.cbTC = null;
    target.cbSC = null;
    target.topBar = null;

    // Detaching the listeners drops each row's reference to the fragment.
    rlENView.setOnClickListener(null);
    rlENView = null;
    rlTCView.setOnClickListener(null);
    rlTCView = null;
    rlSCView.setOnClickListener(null);
    rlSCView = null;
  }
}
