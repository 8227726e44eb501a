/*
 * Connects an inflated order-detail layout to an OrderDetailFragment. The constructor looks up
 * each required view by resource id, casts it to the field's widget type and stores it in the
 * matching fragment field. It also attaches debounced click listeners to three share icons, all
 * routed to the fragment's onItemClicked. The three icon views are kept on this object so unbind
 * can detach their listeners later. unbind clears every field the constructor set, and a second
 * call throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

/**
 * Implements ButterKnife's Unbinder. Whoever creates this binding holds it and calls unbind when
 * the fragment's views are torn down.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public OrderDetailFragment target;

  /**
   * Stored only so unbind can remove the listener attached in the constructor; viewFb and viewLink
   * serve the same purpose for their icons.
   */
  public View viewWhatsApp;

  public View viewFb;

  public View viewLink;

  /**
   * Utils.findRequiredView throws at the first id it cannot find in source, and castView throws if
   * a view has the wrong type. The string arguments name the field in that error message. Fields
   * assigned before the failing line stay assigned.
   */
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable icons. Each icon is copied into its own field before
    // this variable is overwritten.
    View view;
    target.gtvOrderNo = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderNo, "field 'gtvOrderNo'"), R.id.gtvOrderNo, "field 'gtvOrderNo'", GeneralTitleView.class);
    target.gtvOrderDate = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderDate, "field 'gtvOrderDate'"), R.id.gtvOrderDate, "field 'gtvOrderDate'", GeneralTitleView.class);
    target.gtvOrderDelivery = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderDelivery, "field 'gtvOrderDelivery'"), R.id.gtvOrderDelivery, "field 'gtvOrderDelivery'", GeneralTitleView.class);
    target.gtvOrderStore = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderStore, "field 'gtvOrderStore'"), R.id.gtvOrderStore, "field 'gtvOrderStore'", GeneralTitleView.class);
    target.gtvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderStatus, "field 'gtvOrderStatus'"), R.id.gtvOrderStatus, "field 'gtvOrderStatus'", GeneralTitleView.class);
    target.llProductList = Utils.castView(Utils.findRequiredView(source, R.id.llProductList, "field 'llProductList'"), R.id.llProductList, "field 'llProductList'", LinearLayout.class);
    target.llReturnRecord = Utils.castView(Utils.findRequiredView(source, R.id.llReturnRecord, "field 'llReturnRecord'"), R.id.llReturnRecord, "field 'llReturnRecord'", LinearLayout.class);
    target.gtvTotalItem = Utils.castView(Utils.findRequiredView(source, R.id.gtvTotalItem, "field 'gtvTotalItem'"), R.id.gtvTotalItem, "field 'gtvTotalItem'", GeneralTitleView.class);
    target.gtvSubtotal = Utils.castView(Utils.findRequiredView(source, R.id.gtvSubtotal, "field 'gtvSubtotal'"), R.id.gtvSubtotal, "field 'gtvSubtotal'", GeneralTitleView.class);
    target.llDiscountPart = Utils.castView(Utils.findRequiredView(source, R.id.llDiscountPart, "field 'llDiscountPart'"), R.id.llDiscountPart, "field 'llDiscountPart'", LinearLayout.class);
    target.rvDiscountDetail = Utils.castView(Utils.findRequiredView(source, R.id.rvDiscountDetail, "field 'rvDiscountDetail'"), R.id.rvDiscountDetail, "field 'rvDiscountDetail'", RecyclerView.class);
    // llDelivery, llPaidBy and separator are stored as plain View with no castView step, so any
    // widget type at those ids is accepted.
    target.llDelivery = Utils.findRequiredView(source, R.id.llDelivery, "field 'llDelivery'");
    target.gtvDeliveryChange = Utils.castView(Utils.findRequiredView(source, R.id.gtvDeliveryChange, "field 'gtvDeliveryChange'"), R.id.gtvDeliveryChange, "field 'gtvDeliveryChange'", GeneralTitleView.class);
    target.llPaidBy = Utils.findRequiredView(source, R.id.llPaidBy, "field 'llPaidBy'");
    target.gtvRedeem = Utils.castView(Utils.findRequiredView(source, R.id.gtvRedeem, "field 'gtvRedeem'"), R.id.gtvRedeem, "field 'gtvRedeem'", GeneralTitleView.class);
    target.gtvPointRedeem = Utils.castView(Utils.findRequiredView(source, R.id.gtvPointRedeem, "field 'gtvPointRedeem'"), R.id.gtvPointRedeem, "field 'gtvPointRedeem'", GeneralTitleView.class);
    target.gtvEVoucher = Utils.castView(Utils.findRequiredView(source, R.id.gtvEVoucher, "field 'gtvEVoucher'"), R.id.gtvEVoucher, "field 'gtvEVoucher'", GeneralTitleView.class);
    target.gtvEGiftVoucher = Utils.castView(Utils.findRequiredView(source, R.id.gtvEGiftVoucher, "field 'gtvEGiftVoucher'"), R.id.gtvEGiftVoucher, "field 'gtvEGiftVoucher'", GeneralTitleView.class);
    target.gtvRounding = Utils.castView(Utils.findRequiredView(source, R.id.gtvRounding, "field 'gtvRounding'"), R.id.gtvRounding, "field 'gtvRounding'", GeneralTitleView.class);
    target.llEStamp = Utils.castView(Utils.findRequiredView(source, R.id.llEStamp, "field 'llEStamp'"), R.id.llEStamp, "field 'llEStamp'", LinearLayout.class);
    target.gtvOrderTotal = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderTotal, "field 'gtvOrderTotal'"), R.id.gtvOrderTotal, "field 'gtvOrderTotal'", GeneralTitleView.class);
    target.gtvPointsEarned = Utils.castView(Utils.findRequiredView(source, R.id.gtvPointsEarned, "field 'gtvPointsEarned'"), R.id.gtvPointsEarned, "field 'gtvPointsEarned'", GeneralTitleView.class);
    target.llEStampEarned = Utils.castView(Utils.findRequiredView(source, R.id.llEStampEarned, "field 'llEStampEarned'"), R.id.llEStampEarned, "field 'llEStampEarned'", LinearLayout.class);
    target.llCopyLinkLayout = Utils.castView(Utils.findRequiredView(source, R.id.llCopyLinkLayout, "field 'llCopyLinkLayout'"), R.id.llCopyLinkLayout, "field 'llCopyLinkLayout'", LinearLayout.class);
    target.tvNotice = Utils.castView(Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice'"), R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.llSharePanel = Utils.castView(Utils.findRequiredView(source, R.id.llSharePanel, "field 'llSharePanel'"), R.id.llSharePanel, "field 'llSharePanel'", LinearLayout.class);
    target.llGiftDetails = Utils.castView(Utils.findRequiredView(source, R.id.llGiftDetails, "field 'llGiftDetails'"), R.id.llGiftDetails, "field 'llGiftDetails'", LinearLayout.class);
    target.gtvName = Utils.castView(Utils.findRequiredView(source, R.id.gtvName, "field 'gtvName'"), R.id.gtvName, "field 'gtvName'", GeneralTitleView.class);
    target.gtvYourName = Utils.castView(Utils.findRequiredView(source, R.id.gtvYourName, "field 'gtvYourName'"), R.id.gtvYourName, "field 'gtvYourName'", GeneralTitleView.class);
    target.gtvSharingMethod = Utils.castView(Utils.findRequiredView(source, R.id.gtvSharingMethod, "field 'gtvSharingMethod'"), R.id.gtvSharingMethod, "field 'gtvSharingMethod'", GeneralTitleView.class);
    target.gtvSms = Utils.castView(Utils.findRequiredView(source, R.id.gtvSms, "field 'gtvSms'"), R.id.gtvSms, "field 'gtvSms'", GeneralTitleView.class);
    target.ivCardFace = Utils.castView(Utils.findRequiredView(source, R.id.ivCardFace, "field 'ivCardFace'"), R.id.ivCardFace, "field 'ivCardFace'", ImageView.class);
    target.tvPersonalMessage = Utils.castView(Utils.findRequiredView(source, R.id.tvPersonalMessage, "field 'tvPersonalMessage'"), R.id.tvPersonalMessage, "field 'tvPersonalMessage'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    // The description reads "method 'onItemClicked'" rather than "field" because this view is
    // looked up to receive a click binding, not to fill a fragment field.
    view = Utils.findRequiredView(source, R.id.ivWhatsApp, "method 'onItemClicked'");
    viewWhatsApp = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. All three
    // icons share one handler, and clickedView is passed through so the handler receives which
    // icon was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    // Same wiring as the WhatsApp icon; only the id and the stored field differ.
    view = Utils.findRequiredView(source, R.id.ivFb, "method 'onItemClicked'");
    viewFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLink, "method 'onItemClicked'");
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so this.target can be cleared before the fields are nulled through the
    // local.
    OrderDetailFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the detached view tree be collected while the
    // fragment lives on. Code that reads these fields after unbind sees null.
    target.gtvOrderNo = null;
    target.gtvOrderDate = null;
    target.gtvOrderDelivery = null;
    target.gtvOrderStore = null;
    target.gtvOrderStatus = null;
    target.llProductList = null;
    target.llReturnRecord = null;
    target.gtvTotalItem = null;
    target.gtvSubtotal = null;
    target.llDiscountPart = null;
    target.rvDiscountDetail = null;
    target.llDelivery = null;
    target.gtvDeliveryChange = null;
    target.llPaidBy = null;
    target.gtvRedeem = null;
    target.gtvPointRedeem = null;
    target.gtvEVoucher = null;
    target.gtvEGiftVoucher = null;
    target.gtvRounding = null;
    target.llEStamp = null;
    target.gtvOrderTotal = null;
    target.gtvPointsEarned = null;
    target.llEStampEarned = null;
    target.llCopyLinkLayout = null;
    target.tvNotice = null;
    target.llSharePanel = null;
    target.llGiftDetails = null;
    target.gtvName = null;
    target.gtvYourName = null;
    target.gtvSharingMethod = null;
    target.gtvSms = null;
    target.ivCardFace = null;
    target.tvPersonalMessage = null;
    target.separator = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable from those views.
    viewWhatsApp.setOnClickListener(null);
    viewWhatsApp = null;
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
  }
}
