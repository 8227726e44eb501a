/*
 * Fills the two row views of an MgmViewHolder from an inflated row and clears them again. The
 * constructor finds each required view by id and casts it, failing with the quoted field
 * description if the id is missing or the view has the wrong type. unbind nulls both fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class RegistrationCompletedFragment$MgmViewHolder_ViewBinding implements Unbinder {
  public RegistrationCompletedFragment.MgmViewHolder target;

  public RegistrationCompletedFragment$MgmViewHolder_ViewBinding(
      RegistrationCompletedFragment.MgmViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.castView(Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    RegistrationCompletedFragment.MgmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvContent = null;
  }
}
