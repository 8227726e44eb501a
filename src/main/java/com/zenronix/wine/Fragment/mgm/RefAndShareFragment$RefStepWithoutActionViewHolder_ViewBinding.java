/*
 * Binds the five views of a referral step row without share actions into a
 * RefStepWithoutActionViewHolder, and releases them. The constructor looks up each view by id
 * under source and casts those with typed fields. It keeps the holder so that unbind can null the
 * same five fields, and a second unbind throws.
 */
package com.zenronix.wine.Fragment.mgm;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class RefAndShareFragment$RefStepWithoutActionViewHolder_ViewBinding implements Unbinder {
  public RefAndShareFragment.RefStepWithoutActionViewHolder target;

  public RefAndShareFragment$RefStepWithoutActionViewHolder_ViewBinding(RefAndShareFragment.RefStepWithoutActionViewHolder target,
      View source) {
    this.target = target;

    target.vDivTop = Utils.findRequiredView(source, R.id.v_div_top, "field 'vDivTop'");
    target.tvStep = Utils.castView(Utils.findRequiredView(source, R.id.tv_step, "field 'tvStep'"), R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvStepTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_title, "field 'tvStepTitle'"), R.id.tv_step_title, "field 'tvStepTitle'", TextView.class);
    target.ivHeader = Utils.castView(Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // The cast target here is WebView, since the fragment loads each step's HTML content into this
    // view.
    target.tvStepDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_des, "field 'tvStepDes'"), R.id.tv_step_des, "field 'tvStepDes'", WebView.class);
  }

  @Override
  public void unbind() {
    RefAndShareFragment.RefStepWithoutActionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first is what makes a repeated unbind hit the exception above instead of
    // clearing the fields twice.
    this.target = null;

    target.vDivTop = null;
    target.tvStep = null;
    target.tvStepTitle = null;
    target.ivHeader = null;
    target.tvStepDes = null;
  }
}
