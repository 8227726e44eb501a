/*
 * Assigns a CustomAddressView's view fields from children found by id under a source view, and
 * sets them back to null on unbind. The two-argument constructor does every lookup. The
 * one-argument form passes the target as its own source, so the ids must exist inside that view's
 * own hierarchy. A missing id or a view of the wrong type makes construction throw instead of
 * leaving a silent null. unbind works once per binding object and throws if called again.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CustomAddressView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null afterwards marks the binding as cleared.
   */
  private CustomAddressView target;

  /**
   * Searches the target's own hierarchy, which fits a view that inflates its layout into itself.
   */
  public CustomAddressView_ViewBinding(CustomAddressView target) {
    this(target, target);
  }

  /**
   * Each string passed with an id names the field, so a failed lookup or cast can say which field
   * broke.
   */
  public CustomAddressView_ViewBinding(CustomAddressView target, View source) {
    this.target = target;

    target.tvAddressType = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressType, "field 'tvAddressType'"), R.id.tvAddressType, "field 'tvAddressType'", TextView.class);
    target.tvAddressLine1Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine1Content, "field 'tvAddressLine1Content'"), R.id.tvAddressLine1Content, "field 'tvAddressLine1Content'", TextView.class);
    target.ivTick = Utils.castView(Utils.findRequiredView(source, R.id.ivTick, "field 'ivTick'"), R.id.ivTick, "field 'ivTick'", ImageView.class);
    target.tvDefaultAddress = Utils.castView(Utils.findRequiredView(source, R.id.tvDefaultAddress, "field 'tvDefaultAddress'"), R.id.tvDefaultAddress, "field 'tvDefaultAddress'", TextView.class);
    target.rlDefaultAddress = Utils.castView(Utils.findRequiredView(source, R.id.rlDefaultAddress, "field 'rlDefaultAddress'"), R.id.rlDefaultAddress, "field 'rlDefaultAddress'", RelativeLayout.class);
    target.llAddressLine1 = Utils.castView(Utils.findRequiredView(source, R.id.llAddressLine1, "field 'llAddressLine1'"), R.id.llAddressLine1, "field 'llAddressLine1'", LinearLayout.class);
    // The field is a plain View, so only the lookup runs and no cast check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvAddressLine2Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine2Content, "field 'tvAddressLine2Content'"), R.id.tvAddressLine2Content, "field 'tvAddressLine2Content'", TextView.class);
    target.tvAddressLine3Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine3Content, "field 'tvAddressLine3Content'"), R.id.tvAddressLine3Content, "field 'tvAddressLine3Content'", TextView.class);
    target.tvAddressHomePhome = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressHomePhome, "field 'tvAddressHomePhome'"), R.id.tvAddressHomePhome, "field 'tvAddressHomePhome'", TextView.class);
    target.rlAddressType = Utils.castView(Utils.findRequiredView(source, R.id.rlAddressType, "field 'rlAddressType'"), R.id.rlAddressType, "field 'rlAddressType'", RelativeLayout.class);
    target.tvAddressName1Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressName1Content, "field 'tvAddressName1Content'"), R.id.tvAddressName1Content, "field 'tvAddressName1Content'", TextView.class);
    target.tvAddressMobilePhone = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressMobilePhone, "field 'tvAddressMobilePhone'"), R.id.tvAddressMobilePhone, "field 'tvAddressMobilePhone'", TextView.class);
    target.ivEdit = Utils.castView(Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'"), R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.tvAddressLine4Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine4Content, "field 'tvAddressLine4Content'"), R.id.tvAddressLine4Content, "field 'tvAddressLine4Content'", TextView.class);
    target.tvAddressDistrict = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressDistrict, "field 'tvAddressDistrict'"), R.id.tvAddressDistrict, "field 'tvAddressDistrict'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local lets this.target be cleared first while the view fields are still
    // reachable.
    CustomAddressView target = this.target;
    // A second call throws instead of quietly doing nothing, which exposes double-unbind mistakes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields makes any later call fail the check above.
    this.target = null;

    // Nulls every bound field so the target no longer holds its child views. Code that reads these
    // fields after unbinding must expect null.
    target.tvAddressType = null;
    target.tvAddressLine1Content = null;
    target.ivTick = null;
    target.tvDefaultAddress = null;
    target.rlDefaultAddress = null;
    target.llAddressLine1 = null;
    target.view = null;
    target.tvAddressLine2Content = null;
    target.tvAddressLine3Content = null;
    target.tvAddressHomePhome = null;
    target.rlAddressType = null;
    target.tvAddressName1Content = null;
    target.tvAddressMobilePhone = null;
    target.ivEdit = null;
    target.tvAddressLine4Content = null;
    target.tvAddressDistrict = null;
  }
}
