/*
 * Connects a MembershipUpgradeFragment to its inflated layout: the constructor finds eighteen
 * required views under the source view, casts each to its widget type and stores it in the
 * fragment's fields. It then sends clicks on the submit button to the fragment's submit method.
 * unbind reverses this by clearing those fields and the button's listener so the fragment stops
 * holding the layout's views. The constructor must run before unbind, and unbind may succeed only
 * once per binding.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;

public class MembershipUpgradeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that is how it detects a
   * second call.
   */
  public MembershipUpgradeFragment target;

  /**
   * The submit button has no field on the fragment, so the binding keeps its own reference;
   * otherwise unbind could not detach the click listener.
   */
  public View gbtnSubmitView;

  /**
   * source must be the root that contains every id used below. findRequiredView throws
   * IllegalStateException when an id is absent, and castView throws when a view is not of the
   * expected class, so a layout missing any of these views fails here rather than later.
   */
  public MembershipUpgradeFragment_ViewBinding(final MembershipUpgradeFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted "field '…'" text only names the member in the exception message if the lookup or
    // cast fails.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.customPkPrefix = Utils.castView(Utils.findRequiredView(source, R.id.customPkPrefix, "field 'customPkPrefix'"), R.id.customPkPrefix, "field 'customPkPrefix'", CustomPicker.class);
    target.cphTitle = Utils.castView(Utils.findRequiredView(source, R.id.cphTitle, "field 'cphTitle'"), R.id.cphTitle, "field 'cphTitle'", CustomPicker.class);
    target.edtwhFirstName = Utils.castView(Utils.findRequiredView(source, R.id.edtwhFirstName, "field 'edtwhFirstName'"), R.id.edtwhFirstName, "field 'edtwhFirstName'", EditTextWithHeader.class);
    target.edtwhLastName = Utils.castView(Utils.findRequiredView(source, R.id.edtwhLastName, "field 'edtwhLastName'"), R.id.edtwhLastName, "field 'edtwhLastName'", EditTextWithHeader.class);
    target.edtwhEmail = Utils.castView(Utils.findRequiredView(source, R.id.edtwhEmail, "field 'edtwhEmail'"), R.id.edtwhEmail, "field 'edtwhEmail'", EditTextWithHeader.class);
    target.customPkDateBirth = Utils.castView(Utils.findRequiredView(source, R.id.customPkDateBirth, "field 'customPkDateBirth'"), R.id.customPkDateBirth, "field 'customPkDateBirth'", CustomPicker.class);
    target.edtwhAddress1 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhAddress1, "field 'edtwhAddress1'"), R.id.edtwhAddress1, "field 'edtwhAddress1'", EditTextWithHeader.class);
    target.edtwhAddress2 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhAddress2, "field 'edtwhAddress2'"), R.id.edtwhAddress2, "field 'edtwhAddress2'", EditTextWithHeader.class);
    target.edtwhAddress3 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhAddress3, "field 'edtwhAddress3'"), R.id.edtwhAddress3, "field 'edtwhAddress3'", EditTextWithHeader.class);
    target.customPkDistrict = Utils.castView(Utils.findRequiredView(source, R.id.customPkDistrict, "field 'customPkDistrict'"), R.id.customPkDistrict, "field 'customPkDistrict'", CustomPicker.class);
    target.edtwhPhone = Utils.castView(Utils.findRequiredView(source, R.id.edtwhPhone, "field 'edtwhPhone'"), R.id.edtwhPhone, "field 'edtwhPhone'", EditTextWithHeader.class);
    target.edtwhTelHome = Utils.castView(Utils.findRequiredView(source, R.id.edtwhTelHome, "field 'edtwhTelHome'"), R.id.edtwhTelHome, "field 'edtwhTelHome'", EditTextWithHeader.class);
    target.edtwhTelOffice = Utils.castView(Utils.findRequiredView(source, R.id.edtwhTelOffice, "field 'edtwhTelOffice'"), R.id.edtwhTelOffice, "field 'edtwhTelOffice'", EditTextWithHeader.class);
    target.tvPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'"), R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvTandC_upgrade = Utils.castView(Utils.findRequiredView(source, R.id.tvTandC_upgrade, "field 'tvTandC_upgrade'"), R.id.tvTandC_upgrade, "field 'tvTandC_upgrade'", TextView.class);
    target.tv_update = Utils.castView(Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update'"), R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_prereg = Utils.castView(Utils.findRequiredView(source, R.id.tv_prereg, "field 'tv_prereg'"), R.id.tv_prereg, "field 'tv_prereg'", TextView.class);
    // The button is only found, never cast, because nothing but the click listener uses it.
    view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'submit'");
    gbtnSubmitView = view;
    // The debouncing listener drops extra taps that land before the main thread re-enables clicks,
    // so one quick double tap should not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than this.target, so it still reaches the
        // fragment after unbind clears the field; removing the listener in unbind is what stops
        // further calls.
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipUpgradeFragment target = this.target;
    // A second unbind call, or any call after the target was cleared, fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields so that the binding is marked as unbound even if a
    // later step throws.
    this.target = null;

    // Nulling every view field lets the destroyed layout be garbage-collected while the fragment
    // lives on, for example on the back stack.
    target.topBar = null;
    target.customPkPrefix = null;
    target.cphTitle = null;
    target.edtwhFirstName = null;
    target.edtwhLastName = null;
    target.edtwhEmail = null;
    target.customPkDateBirth = null;
    target.edtwhAddress1 = null;
    target.edtwhAddress2 = null;
    target.edtwhAddress3 = null;
    target.customPkDistrict = null;
    target.edtwhPhone = null;
    target.edtwhTelHome = null;
    target.edtwhTelOffice = null;
    target.tvPhoneNumber = null;
    target.tvTandC_upgrade = null;
    target.tv_update = null;
    target.tv_prereg = null;

    // Detaching the listener drops the anonymous object's captured reference to the fragment.
    gbtnSubmitView.setOnClickListener(null);
    gbtnSubmitView = null;
  }
}
