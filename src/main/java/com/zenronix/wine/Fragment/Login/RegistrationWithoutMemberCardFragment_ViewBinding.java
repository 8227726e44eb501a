/*
 * Connects the registration form's views to a RegistrationWithoutMemberCardFragment. The
 * constructor looks up thirty views by resource id in the source layout, assigns each to the
 * matching fragment field, and attaches click handlers to two of them: the register button calls
 * checkInviteIfNeed and the prefix row calls gotoProfix. Those two views are also kept here so
 * that unbind can detach their listeners. unbind nulls all thirty fragment fields, removes both
 * listeners, and succeeds only once.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.CustomRegionTextView;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

public class RegistrationWithoutMemberCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to reject a second call.
   */
  public RegistrationWithoutMemberCardFragment target;

  /**
   * Refers to the same view as the fragment's gbtnRegister field, but it is kept here so that
   * unbind can still clear the listener after the fragment field has been nulled.
   */
  public View viewGbtnRegister;

  /**
   * Holds the view found under the id rlProfixTop, whose name differs from the field it fills.
   */
  public View viewRlProfix;

  /**
   * Lookups run in the order written, and the first missing or wrongly typed view throws and stops
   * the rest. The source must therefore be a layout that defines every id below, with views of the
   * expected classes.
   */
  public RegistrationWithoutMemberCardFragment_ViewBinding(
      final RegistrationWithoutMemberCardFragment target, View source) {
    this.target = target;

    View view;
    // The register button does not register directly; its click is routed to checkInviteIfNeed on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.gbtnRegister, "field 'gbtnRegister' and method 'checkInviteIfNeed'");
    target.gbtnRegister = Utils.castView(view, R.id.gbtnRegister, "field 'gbtnRegister'", GeneralButton.class);
    viewGbtnRegister = view;
    // The debouncing listener ignores clicks until a runnable posted after the first one has run,
    // so a double tap triggers checkInviteIfNeed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkInviteIfNeed();
      }
    });
    // The quoted description is used only in the exception message if the view is missing or has
    // the wrong class.
    target.edtwhFirstName = Utils.castView(Utils.findRequiredView(source, R.id.edtwhFirstName, "field 'edtwhFirstName'"), R.id.edtwhFirstName, "field 'edtwhFirstName'", EditTextWithHeader.class);
    target.edtwhLastName = Utils.castView(Utils.findRequiredView(source, R.id.edtwhLastName, "field 'edtwhLastName'"), R.id.edtwhLastName, "field 'edtwhLastName'", EditTextWithHeader.class);
    // castView checks the found view against CustomPicker, so a layout that uses another class for
    // this id fails here rather than later.
    target.customPkPrefix = Utils.castView(Utils.findRequiredView(source, R.id.customPkPrefix, "field 'customPkPrefix'"), R.id.customPkPrefix, "field 'customPkPrefix'", CustomPicker.class);
    target.edtwhMobile = Utils.castView(Utils.findRequiredView(source, R.id.edtwhMobile, "field 'edtwhMobile'"), R.id.edtwhMobile, "field 'edtwhMobile'", EditTextWithHeader.class);
    target.edtwhEmail = Utils.castView(Utils.findRequiredView(source, R.id.edtwhEmail, "field 'edtwhEmail'"), R.id.edtwhEmail, "field 'edtwhEmail'", EditTextWithHeader.class);
    target.edtwhPassword = Utils.castView(Utils.findRequiredView(source, R.id.edtwhPassword, "field 'edtwhPassword'"), R.id.edtwhPassword, "field 'edtwhPassword'", EditTextWithHeader.class);
    target.edtwhConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.edtwhConfirmPassword, "field 'edtwhConfirmPassword'"), R.id.edtwhConfirmPassword, "field 'edtwhConfirmPassword'", EditTextWithHeader.class);
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvTandC = Utils.castView(Utils.findRequiredView(source, R.id.tvTandC, "field 'tvTandC'"), R.id.tvTandC, "field 'tvTandC'", TextView.class);
    target.ivPasswordCorrect = Utils.castView(Utils.findRequiredView(source, R.id.ivPasswordCorrect, "field 'ivPasswordCorrect'"), R.id.ivPasswordCorrect, "field 'ivPasswordCorrect'", ImageView.class);
    target.ivConfirmPasswordCorrect = Utils.castView(Utils.findRequiredView(source, R.id.ivConfirmPasswordCorrect, "field 'ivConfirmPasswordCorrect'"), R.id.ivConfirmPasswordCorrect, "field 'ivConfirmPasswordCorrect'", ImageView.class);
    target.swMarketingOptOut = Utils.castView(Utils.findRequiredView(source, R.id.swMarketingOptOut, "field 'swMarketingOptOut'"), R.id.swMarketingOptOut, "field 'swMarketingOptOut'", Switch.class);
    target.txtPasswordFormatHint = Utils.castView(Utils.findRequiredView(source, R.id.txtPasswordFormatHint, "field 'txtPasswordFormatHint'"), R.id.txtPasswordFormatHint, "field 'txtPasswordFormatHint'", TextView.class);
    target.txtEmailRemindHint = Utils.castView(Utils.findRequiredView(source, R.id.txtEmailRemindHint, "field 'txtEmailRemindHint'"), R.id.txtEmailRemindHint, "field 'txtEmailRemindHint'", TextView.class);
    target.txtMobileHint = Utils.castView(Utils.findRequiredView(source, R.id.txtMobileHint, "field 'txtMobileHint'"), R.id.txtMobileHint, "field 'txtMobileHint'", TextView.class);
    target.cphTitle = Utils.castView(Utils.findRequiredView(source, R.id.cphTitle, "field 'cphTitle'"), R.id.cphTitle, "field 'cphTitle'", CustomPicker.class);
    target.llFastUpgrade = Utils.castView(Utils.findRequiredView(source, R.id.llFastUpgrade, "field 'llFastUpgrade'"), R.id.llFastUpgrade, "field 'llFastUpgrade'", LinearLayout.class);
    target.customPkDateBirth = Utils.castView(Utils.findRequiredView(source, R.id.customPkDateBirth, "field 'customPkDateBirth'"), R.id.customPkDateBirth, "field 'customPkDateBirth'", CustomPicker.class);
    target.edtwhAddress1 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhAddress1, "field 'edtwhAddress1'"), R.id.edtwhAddress1, "field 'edtwhAddress1'", EditTextWithHeader.class);
    target.edtwhAddress2 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhAddress2, "field 'edtwhAddress2'"), R.id.edtwhAddress2, "field 'edtwhAddress2'", EditTextWithHeader.class);
    target.edtwhAddress3 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhAddress3, "field 'edtwhAddress3'"), R.id.edtwhAddress3, "field 'edtwhAddress3'", EditTextWithHeader.class);
    target.swFastUpgrade = Utils.castView(Utils.findRequiredView(source, R.id.swFastUpgrade, "field 'swFastUpgrade'"), R.id.swFastUpgrade, "field 'swFastUpgrade'", Switch.class);
    target.tvTandC_upgrade = Utils.castView(Utils.findRequiredView(source, R.id.tvTandC_upgrade, "field 'tvTandC_upgrade'"), R.id.tvTandC_upgrade, "field 'tvTandC_upgrade'", TextView.class);
    // The layout id rlProfixTop does not match the field name; renaming either one requires
    // updating this lookup, and error messages still say rlProfix.
    view = Utils.findRequiredView(source, R.id.rlProfixTop, "field 'rlProfix' and method 'gotoProfix'");
    target.rlProfix = Utils.castView(view, R.id.rlProfixTop, "field 'rlProfix'", RelativeLayout.class);
    viewRlProfix = view;
    // Tapping anywhere on the prefix row calls gotoProfix, with the same debouncing as the
    // register button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoProfix();
      }
    });
    // The remaining lookups only assign fields and attach no listeners.
    target.cusRegion = Utils.castView(Utils.findRequiredView(source, R.id.cusRegion, "field 'cusRegion'"), R.id.cusRegion, "field 'cusRegion'", CustomRegionTextView.class);
    target.rvMain = Utils.castView(Utils.findRequiredView(source, R.id.rvMain, "field 'rvMain'"), R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.rlRegion = Utils.castView(Utils.findRequiredView(source, R.id.rlRegion, "field 'rlRegion'"), R.id.rlRegion, "field 'rlRegion'", RelativeLayout.class);
    // The resource id here is et_invite_code, so it cannot be found by searching for the field
    // name.
    target.etInviteCode = Utils.castView(Utils.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'"), R.id.et_invite_code, "field 'etInviteCode'", EditTextWithHeader.class);
    // Bound from the id layout_mgm_new, whose name differs from the field llMgm.
    target.llMgm = Utils.castView(Utils.findRequiredView(source, R.id.layout_mgm_new, "field 'llMgm'"), R.id.layout_mgm_new, "field 'llMgm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationWithoutMemberCardFragment target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call is detected even if a later step throws.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment keeps no view references
    // after unbind. A field added to the constructor needs a matching line here.
    target.gbtnRegister = null;
    target.edtwhFirstName = null;
    target.edtwhLastName = null;
    target.customPkPrefix = null;
    target.edtwhMobile = null;
    target.edtwhEmail = null;
    target.edtwhPassword = null;
    target.edtwhConfirmPassword = null;
    target.topBar = null;
    target.tvTandC = null;
    target.ivPasswordCorrect = null;
    target.ivConfirmPasswordCorrect = null;
    target.swMarketingOptOut = null;
    target.txtPasswordFormatHint = null;
    target.txtEmailRemindHint = null;
    target.txtMobileHint = null;
    target.cphTitle = null;
    target.llFastUpgrade = null;
    target.customPkDateBirth = null;
    target.edtwhAddress1 = null;
    target.edtwhAddress2 = null;
    target.edtwhAddress3 = null;
    target.swFastUpgrade = null;
    target.tvTandC_upgrade = null;
    target.rlProfix = null;
    target.cusRegion = null;
    target.rvMain = null;
    target.rlRegion = null;
    target.etInviteCode = null;
    target.llMgm = null;

    // Both listeners call methods on the fragment, so they are removed to drop the views'
    // references back to it before the saved views are released.
    viewGbtnRegister.setOnClickListener(null);
    viewGbtnRegister = null;
    viewRlProfix.setOnClickListener(null);
    viewRlProfix = null;
  }
}
