/*
 * Binds a MyAccountEditProfileAddressFragment to its layout: the constructor finds twenty-four
 * required views, casts them and assigns them to the fragment's fields. It also wires three
 * clickable views to fragment methods: the save button to onViewClicked, the prefix row to
 * gotoPrifix and the fill-more row to onFillMore. unbind clears every field and detaches the three
 * listeners, using references the binding keeps itself. The constructor must complete before
 * unbind, and unbind succeeds only once.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomCheckBox;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.CustomRegionTextView;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

public class MyAccountEditProfileAddressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to reject repeated calls.
   */
  public MyAccountEditProfileAddressFragment target;

  /**
   * Each of these three fields holds a clickable view as a plain View so that unbind can still
   * remove its listener after the matching fragment field has been nulled.
   */
  public View gbtnSaveView;

  public View rlProfixView;

  public View rlFillMoreView;

  /**
   * Every lookup is required: findRequiredView throws IllegalStateException if source lacks an id,
   * and castView throws if a view has the wrong class. The fragment is therefore either fully
   * bound or construction fails.
   */
  public MyAccountEditProfileAddressFragment_ViewBinding(
      final MyAccountEditProfileAddressFragment target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions appear only in the exception message when a lookup or cast fails.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.edtwhContactAddressLine1 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhContactAddressLine1, "field 'edtwhContactAddressLine1'"), R.id.edtwhContactAddressLine1, "field 'edtwhContactAddressLine1'", EditTextWithHeader.class);
    target.edtwhContactAddressLine2 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhContactAddressLine2, "field 'edtwhContactAddressLine2'"), R.id.edtwhContactAddressLine2, "field 'edtwhContactAddressLine2'", EditTextWithHeader.class);
    target.edtwhContactAddressLine3 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhContactAddressLine3, "field 'edtwhContactAddressLine3'"), R.id.edtwhContactAddressLine3, "field 'edtwhContactAddressLine3'", EditTextWithHeader.class);
    target.rightCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.rightCheckBox, "field 'rightCheckBox'"), R.id.rightCheckBox, "field 'rightCheckBox'", CustomCheckBox.class);
    target.tvDefaultAddress = Utils.castView(Utils.findRequiredView(source, R.id.tvDefaultAddress, "field 'tvDefaultAddress'"), R.id.tvDefaultAddress, "field 'tvDefaultAddress'", TextView.class);
    target.cusRegion = Utils.castView(Utils.findRequiredView(source, R.id.cusRegion, "field 'cusRegion'"), R.id.cusRegion, "field 'cusRegion'", CustomRegionTextView.class);
    // This view is both stored on the fragment and given a listener, so the description names both
    // uses for error reports.
    view = Utils.findRequiredView(source, R.id.gbtnSave, "field 'gbtnSave' and method 'onViewClicked'");
    // The cast checks that the save view is a GeneralButton, while gbtnSaveView keeps the uncast
    // view for unbind.
    target.gbtnSave = Utils.castView(view, R.id.gbtnSave, "field 'gbtnSave'", GeneralButton.class);
    gbtnSaveView = view;
    // Debouncing drops taps that arrive before the main thread re-enables clicks, so a fast double
    // tap should not trigger two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Plain lookup-and-cast bindings continue here; their order does not matter because each one
    // depends only on source.
    target.rvMain = Utils.castView(Utils.findRequiredView(source, R.id.rvMain, "field 'rvMain'"), R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.rlRegion = Utils.castView(Utils.findRequiredView(source, R.id.rlRegion, "field 'rlRegion'"), R.id.rlRegion, "field 'rlRegion'", RelativeLayout.class);
    target.edtwhFirstName = Utils.castView(Utils.findRequiredView(source, R.id.edtwhFirstName, "field 'edtwhFirstName'"), R.id.edtwhFirstName, "field 'edtwhFirstName'", EditTextWithHeader.class);
    target.edtwhLastName = Utils.castView(Utils.findRequiredView(source, R.id.edtwhLastName, "field 'edtwhLastName'"), R.id.edtwhLastName, "field 'edtwhLastName'", EditTextWithHeader.class);
    target.customPkPrefix = Utils.castView(Utils.findRequiredView(source, R.id.customPkPrefix, "field 'customPkPrefix'"), R.id.customPkPrefix, "field 'customPkPrefix'", CustomPicker.class);
    target.edtwhMobile = Utils.castView(Utils.findRequiredView(source, R.id.edtwhMobile, "field 'edtwhMobile'"), R.id.edtwhMobile, "field 'edtwhMobile'", EditTextWithHeader.class);
    target.llProfix = Utils.castView(Utils.findRequiredView(source, R.id.llProfix, "field 'llProfix'"), R.id.llProfix, "field 'llProfix'", LinearLayout.class);
    target.txtMobileHint = Utils.castView(Utils.findRequiredView(source, R.id.txtMobileHint, "field 'txtMobileHint'"), R.id.txtMobileHint, "field 'txtMobileHint'", TextView.class);
    // The view comes from R.id.rlProfixTop, but it is stored in the fragment field rlProfix; the
    // id and the field name differ.
    view = Utils.findRequiredView(source, R.id.rlProfixTop, "field 'rlProfix' and method 'gotoPrifix'");
    // If this cast fails, the listener below is never attached, and the exception aborts the
    // constructor.
    target.rlProfix = Utils.castView(view, R.id.rlProfixTop, "field 'rlProfix'", RelativeLayout.class);
    rlProfixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPrifix();
      }
    });
    target.ivArrow = Utils.castView(Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // Same pattern as the save button: one lookup feeds the fragment field, the saved View
    // reference and the click listener.
    view = Utils.findRequiredView(source, R.id.rlFillMore, "field 'rlFillMore' and method 'onFillMore'");
    target.rlFillMore = Utils.castView(view, R.id.rlFillMore, "field 'rlFillMore'", RelativeLayout.class);
    rlFillMoreView = view;
    // Captures the final target parameter, so clicks reach the fragment until unbind removes this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFillMore();
      }
    });
    // These remaining bindings come after the three click-wired views, but none of them depends on
    // those views.
    target.edtwhContactPhoneLine1 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhContactPhoneLine1, "field 'edtwhContactPhoneLine1'"), R.id.edtwhContactPhoneLine1, "field 'edtwhContactPhoneLine1'", EditTextWithHeader.class);
    target.edtwhContactPhoneLine2 = Utils.castView(Utils.findRequiredView(source, R.id.edtwhContactPhoneLine2, "field 'edtwhContactPhoneLine2'"), R.id.edtwhContactPhoneLine2, "field 'edtwhContactPhoneLine2'", EditTextWithHeader.class);
    target.llFillPhone = Utils.castView(Utils.findRequiredView(source, R.id.llFillPhone, "field 'llFillPhone'"), R.id.llFillPhone, "field 'llFillPhone'", LinearLayout.class);
    target.cphTitle = Utils.castView(Utils.findRequiredView(source, R.id.cphTitle, "field 'cphTitle'"), R.id.cphTitle, "field 'cphTitle'", CustomPicker.class);
    target.llCheckLayout = Utils.castView(Utils.findRequiredView(source, R.id.llCheckLayout, "field 'llCheckLayout'"), R.id.llCheckLayout, "field 'llCheckLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountEditProfileAddressFragment target = this.target;
    // Rejects a second unbind, since this.target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked as unbound first, so a partial failure later still leaves the binding unusable for
    // another unbind.
    this.target = null;

    // Clearing every view field means the fragment no longer keeps the old layout in memory after
    // its view is destroyed.
    target.topBar = null;
    target.edtwhContactAddressLine1 = null;
    target.edtwhContactAddressLine2 = null;
    target.edtwhContactAddressLine3 = null;
    target.rightCheckBox = null;
    target.tvDefaultAddress = null;
    target.cusRegion = null;
    target.gbtnSave = null;
    target.rvMain = null;
    target.rlRegion = null;
    target.edtwhFirstName = null;
    target.edtwhLastName = null;
    target.customPkPrefix = null;
    target.edtwhMobile = null;
    target.llProfix = null;
    target.txtMobileHint = null;
    target.rlProfix = null;
    target.ivArrow = null;
    target.rlFillMore = null;
    target.edtwhContactPhoneLine1 = null;
    target.edtwhContactPhoneLine2 = null;
    target.llFillPhone = null;
    target.cphTitle = null;
    target.llCheckLayout = null;

    // The fragment's gbtnSave field is already null at this point, so the listener is removed
    // through the binding's own reference.
    gbtnSaveView.setOnClickListener(null);
    gbtnSaveView = null;
    // Removing each listener breaks the anonymous listener's hold on the fragment; the View field
    // is then nulled as well.
    rlProfixView.setOnClickListener(null);
    rlProfixView = null;
    // The fill-more row is detached last; at this point no reference from this binding to the
    // fragment or its views remains.
    rlFillMoreView.setOnClickListener(null);
    rlFillMoreView = null;
  }
}
