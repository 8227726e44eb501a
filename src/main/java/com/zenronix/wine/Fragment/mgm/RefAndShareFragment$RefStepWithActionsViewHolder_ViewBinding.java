/*
 * Binds the views of one referral step row that has share actions into the fields of a
 * RefStepWithActionsViewHolder, and releases them again. The constructor looks up each view by id
 * under the given source view and stores it on the holder. It keeps the holder so that unbind can
 * later null every field it set. unbind may run only once.
 */
package com.zenronix.wine.Fragment.mgm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class RefAndShareFragment$RefStepWithActionsViewHolder_ViewBinding implements Unbinder {
  public RefAndShareFragment.RefStepWithActionsViewHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which fails if the id is missing under
   * source. castView checks the found view against the field's type. The quoted field name only
   * feeds those error messages.
   */
  public RefAndShareFragment$RefStepWithActionsViewHolder_ViewBinding(RefAndShareFragment.RefStepWithActionsViewHolder target,
      View source) {
    this.target = target;

    // vDivTop, vMidStep, llShareCode and llShareWine are plain View fields, so their lookups need
    // no cast.
    target.vDivTop = Utils.findRequiredView(source, R.id.v_div_top, "field 'vDivTop'");
    target.tvStep = Utils.castView(Utils.findRequiredView(source, R.id.tv_step, "field 'tvStep'"), R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvStepTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_title, "field 'tvStepTitle'"), R.id.tv_step_title, "field 'tvStepTitle'", TextView.class);
    target.tvShareCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_code, "field 'tvShareCode'"), R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    target.ivShareCode = Utils.castView(Utils.findRequiredView(source, R.id.iv_share_code, "field 'ivShareCode'"), R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.vMidStep = Utils.findRequiredView(source, R.id.v_mid_step, "field 'vMidStep'");
    target.tvShareWine = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_wine, "field 'tvShareWine'"), R.id.tv_share_wine, "field 'tvShareWine'", TextView.class);
    target.ivShareWine = Utils.castView(Utils.findRequiredView(source, R.id.iv_share_wine, "field 'ivShareWine'"), R.id.iv_share_wine, "field 'ivShareWine'", ImageView.class);
    // The view with this id must be a LinearLayout, because that is the type of the holder's
    // field.
    target.clShare = Utils.castView(Utils.findRequiredView(source, R.id.cl_share, "field 'clShare'"), R.id.cl_share, "field 'clShare'", LinearLayout.class);
    target.llShareCode = Utils.findRequiredView(source, R.id.ll_share_code, "field 'llShareCode'");
    target.llShareWine = Utils.findRequiredView(source, R.id.ll_share_wine, "field 'llShareWine'");
  }

  @Override
  public void unbind() {
    RefAndShareFragment.RefStepWithActionsViewHolder target = this.target;
    // Because this.target is nulled on the next line, before the fields are cleared, a second
    // unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDivTop = null;
    target.tvStep = null;
    target.tvStepTitle = null;
    target.tvShareCode = null;
    target.ivShareCode = null;
    target.vMidStep = null;
    target.tvShareWine = null;
    target.ivShareWine = null;
    target.clShare = null;
    target.llShareCode = null;
    target.llShareWine = null;
  }
}
