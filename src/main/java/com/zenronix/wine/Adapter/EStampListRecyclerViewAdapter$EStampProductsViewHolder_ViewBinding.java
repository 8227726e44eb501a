/*
 * Binds the e-stamp product row's views onto the holder's fields and wires two click handlers. A
 * tap on the redeem button calls goToRedeemPage, and a tap on the row root calls
 * triggerLoginBanner. Each handler goes through ButterKnife's DebouncingOnClickListener. Both
 * clicked views are also kept in this object's fields, so unbind can detach their listeners after
 * nulling the holder's fields. A second unbind throws.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class EStampListRecyclerViewAdapter$EStampProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  public EStampListRecyclerViewAdapter.EStampProductsViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  public View btnRedeemProductView;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  public View itemRootLayoutView;

  public EStampListRecyclerViewAdapter$EStampProductsViewHolder_ViewBinding(
      final EStampListRecyclerViewAdapter.EStampProductsViewHolder target, View source) {
    this.target = target;

    target.tvEstampProductName = Utils.castView(Utils.findRequiredView(source, R.id.tvEstampProductName, "field 'tvEstampProductName'"), R.id.tvEstampProductName, "field 'tvEstampProductName'", TextView.class);
    target.tvEstampProductDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvEstampProductDesc, "field 'tvEstampProductDesc'"), R.id.tvEstampProductDesc, "field 'tvEstampProductDesc'", TextView.class);
    target.tvRedeemPoint = Utils.castView(Utils.findRequiredView(source, R.id.tvRedeemPoint, "field 'tvRedeemPoint'"), R.id.tvRedeemPoint, "field 'tvRedeemPoint'", TextView.class);
    target.tvRedeemMoney = Utils.castView(Utils.findRequiredView(source, R.id.tvRedeemMoney, "field 'tvRedeemMoney'"), R.id.tvRedeemMoney, "field 'tvRedeemMoney'", TextView.class);
    // One lookup serves both the field and the click target; the message names both, so a missing
    // id reports which method was being wired.
    View view = Utils.findRequiredView(source, R.id.btnRedeemProduct, "field 'btnRedeemProduct' and method 'goToRedeemPage'");
    target.btnRedeemProduct = Utils.castView(view, R.id.btnRedeemProduct, "field 'btnRedeemProduct'", TextView.class);
    btnRedeemProductView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls goToRedeemPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRedeemPage();
      }
    });
    target.ivEstampProductImage = Utils.castView(Utils.findRequiredView(source, R.id.ivEstampProductImage, "field 'ivEstampProductImage'"), R.id.ivEstampProductImage, "field 'ivEstampProductImage'", ImageView.class);
    // The local view variable is reused for the second clickable view; the field above already
    // holds the first.
    view = Utils.findRequiredView(source, R.id.itemRootLayout, "field 'itemRootLayout' and method 'triggerLoginBanner'");
    target.itemRootLayout = Utils.castView(view, R.id.itemRootLayout, "field 'itemRootLayout'", RelativeLayout.class);
    itemRootLayoutView = view;
    // Row taps go to triggerLoginBanner, which only acts while the user is logged out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.triggerLoginBanner();
      }
    });
    // The stamp icon is bound last; its position in this sequence does not affect the click wiring
    // above.
    target.eStampIcon = Utils.castView(Utils.findRequiredView(source, R.id.eStampIcon, "field 'eStampIcon'"), R.id.eStampIcon, "field 'eStampIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    EStampListRecyclerViewAdapter.EStampProductsViewHolder target = this.target;
    // A repeated unbind throws here rather than dereferencing the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEstampProductName = null;
    target.tvEstampProductDesc = null;
    target.tvRedeemPoint = null;
    target.tvRedeemMoney = null;
    target.btnRedeemProduct = null;
    target.ivEstampProductImage = null;
    target.itemRootLayout = null;
    target.eStampIcon = null;

    // Listeners are removed so the views no longer reference the holder through the anonymous
    // classes.
    btnRedeemProductView.setOnClickListener(null);
    btnRedeemProductView = null;
    itemRootLayoutView.setOnClickListener(null);
    itemRootLayoutView = null;
  }
}
