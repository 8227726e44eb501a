/*
 * A DialogFragment that acts as a click listener but ignores every click it receives.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.app.DialogFragment;
import android.view.View;

public class ProductLocatorFragment extends DialogFragment implements View.OnClickListener {
  @Override
  public void onClick(View view) {
  }
}
