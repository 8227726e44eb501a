/*
 * Binds the scan fragment's topBar from the inflated layout and throws if the id is missing or the
 * view is not a TopBar. unbind nulls that field once, and a second unbind throws
 * IllegalStateException.
 */
package com.zenronix.wine.Fragment.ScanBarcode;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class WineCardScanFragment_ViewBinding implements Unbinder {
  public WineCardScanFragment target;

  public WineCardScanFragment_ViewBinding(WineCardScanFragment target, View source) {
    this.target = target;

    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    WineCardScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
