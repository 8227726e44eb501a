/*
 * Connects each view in the QR card layout to the matching field of a QRFragment, and makes five
 * of those views call fragment methods when tapped. The constructor looks up every id under the
 * source view, checks the view's type with castView, and stores it in the fragment. For the five
 * tappable views it also keeps its own reference, so that unbind can detach their listeners after
 * the fragment fields have been nulled. unbind reverses all of this and may run only once per
 * binding; a second call throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class QRFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what makes a repeated
   * unbind fail.
   */
  public QRFragment target;

  /**
   * These five references exist only so unbind can remove click listeners. The fragment's own
   * fields for the same views are cleared earlier in unbind.
   */
  public View ivCloseView;

  public View ivRefreshView;

  public View ivCoupon1View;

  public View ivBurnPointView;

  public View ivCouponView;

  /**
   * findRequiredView throws if an id is missing, and castView throws if the view has the wrong
   * class. A layout that lacks or mistypes any of these views therefore fails here, before the
   * fragment uses it.
   */
  public QRFragment_ViewBinding(final QRFragment target, View source) {
    this.target = target;

    // Reused for each tappable view, so one found view receives the fragment field, the stored
    // reference and the listener.
    View view;
    target.tvQRName = Utils.castView(Utils.findRequiredView(source, R.id.tvQRName, "field 'tvQRName'"), R.id.tvQRName, "field 'tvQRName'", TextView.class);
    target.tvQRMemberID = Utils.castView(Utils.findRequiredView(source, R.id.tvQRMemberID, "field 'tvQRMemberID'"), R.id.tvQRMemberID, "field 'tvQRMemberID'", TextView.class);
    target.ivQRCode = Utils.castView(Utils.findRequiredView(source, R.id.ivQRCode, "field 'ivQRCode'"), R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.ivBGgif = Utils.castView(Utils.findRequiredView(source, R.id.ivBGgif, "field 'ivBGgif'"), R.id.ivBGgif, "field 'ivBGgif'", ImageView.class);
    target.tv_user_type = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_type, "field 'tv_user_type'"), R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.ivUserTypeIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivUserTypeIcon, "field 'ivUserTypeIcon'"), R.id.ivUserTypeIcon, "field 'ivUserTypeIcon'", ImageView.class);
    target.tvUserTypeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvUserTypeTitle, "field 'tvUserTypeTitle'"), R.id.tvUserTypeTitle, "field 'tvUserTypeTitle'", TextView.class);
    target.rlRefresh = Utils.castView(Utils.findRequiredView(source, R.id.rlRefresh, "field 'rlRefresh'"), R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
    target.scMain = Utils.castView(Utils.findRequiredView(source, R.id.scMain, "field 'scMain'"), R.id.scMain, "field 'scMain'", NestedScrollView.class);
    target.txtCurrentPoints = Utils.castView(Utils.findRequiredView(source, R.id.txtCurrentPoints, "field 'txtCurrentPoints'"), R.id.txtCurrentPoints, "field 'txtCurrentPoints'", TextView.class);
    target.txtEquivalentTo = Utils.castView(Utils.findRequiredView(source, R.id.txtEquivalentTo, "field 'txtEquivalentTo'"), R.id.txtEquivalentTo, "field 'txtEquivalentTo'", TextView.class);
    target.llEshopper = Utils.castView(Utils.findRequiredView(source, R.id.llEshopper, "field 'llEshopper'"), R.id.llEshopper, "field 'llEshopper'", LinearLayout.class);
    target.llNonEshopper = Utils.castView(Utils.findRequiredView(source, R.id.llNonEshopper, "field 'llNonEshopper'"), R.id.llNonEshopper, "field 'llNonEshopper'", LinearLayout.class);
    target.llNonEshopper2 = Utils.castView(Utils.findRequiredView(source, R.id.llNonEshopper2, "field 'llNonEshopper2'"), R.id.llNonEshopper2, "field 'llNonEshopper2'", LinearLayout.class);
    target.rlRedCoupon = Utils.castView(Utils.findRequiredView(source, R.id.rlRedCoupon, "field 'rlRedCoupon'"), R.id.rlRedCoupon, "field 'rlRedCoupon'", RelativeLayout.class);
    // The description names both the field and the method, so a missing ivClose reports both uses
    // in its error.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Butter Knife's debouncing listener drops a click that follows another before it is
    // re-enabled, so a fast double tap does not call ivClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivClose();
      }
    });
    target.rlQrTopBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_qr_top_bar, "field 'rlQrTopBar'"), R.id.rl_qr_top_bar, "field 'rlQrTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'refresh'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
    target.llMyAccountIcon = Utils.castView(Utils.findRequiredView(source, R.id.llMyAccountIcon, "field 'llMyAccountIcon'"), R.id.llMyAccountIcon, "field 'llMyAccountIcon'", LinearLayout.class);
    // ivCoupon1 and ivCoupon, bound further down, both call coupon(). The handler gets no
    // argument, so it cannot tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.ivCoupon1, "field 'ivCoupon1' and method 'coupon'");
    target.ivCoupon1 = Utils.castView(view, R.id.ivCoupon1, "field 'ivCoupon1'", ImageView.class);
    ivCoupon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.coupon();
      }
    });
    target.txtQrHintBurnPoints = Utils.castView(Utils.findRequiredView(source, R.id.txtQrHintBurnPoints, "field 'txtQrHintBurnPoints'"), R.id.txtQrHintBurnPoints, "field 'txtQrHintBurnPoints'", TextView.class);
    // A tap on ivBurnPoint goes to burnPoint(), with the same debouncing as the other tappable
    // views.
    view = Utils.findRequiredView(source, R.id.ivBurnPoint, "field 'ivBurnPoint' and method 'burnPoint'");
    target.ivBurnPoint = Utils.castView(view, R.id.ivBurnPoint, "field 'ivBurnPoint'", ImageView.class);
    ivBurnPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.burnPoint();
      }
    });
    target.txtQrHintYourOffers = Utils.castView(Utils.findRequiredView(source, R.id.txtQrHintYourOffers, "field 'txtQrHintYourOffers'"), R.id.txtQrHintYourOffers, "field 'txtQrHintYourOffers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCoupon, "field 'ivCoupon' and method 'coupon'");
    target.ivCoupon = Utils.castView(view, R.id.ivCoupon, "field 'ivCoupon'", ImageView.class);
    ivCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.coupon();
      }
    });
    target.llQrMain = Utils.castView(Utils.findRequiredView(source, R.id.ll_qr_main, "field 'llQrMain'"), R.id.ll_qr_main, "field 'llQrMain'", LinearLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvQRMemberdesc = Utils.castView(Utils.findRequiredView(source, R.id.tvQRMemberdesc, "field 'tvQRMemberdesc'"), R.id.tvQRMemberdesc, "field 'tvQRMemberdesc'", TextView.class);
    target.tvItemTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvItemTitle, "field 'tvItemTitle'"), R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.tvPointAndPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPointAndPrice, "field 'tvPointAndPrice'"), R.id.tvPointAndPrice, "field 'tvPointAndPrice'", TextView.class);
    // castView requires the view with id llRedemption to be a RelativeLayout, so the layout must
    // declare it with that class.
    target.llRedemption = Utils.castView(Utils.findRequiredView(source, R.id.llRedemption, "field 'llRedemption'"), R.id.llRedemption, "field 'llRedemption'", RelativeLayout.class);
    target.gbtnRedeem = Utils.castView(Utils.findRequiredView(source, R.id.gbtnRedeem, "field 'gbtnRedeem'"), R.id.gbtnRedeem, "field 'gbtnRedeem'", GeneralButton.class);
    target.llType = Utils.castView(Utils.findRequiredView(source, R.id.llType, "field 'llType'"), R.id.llType, "field 'llType'", LinearLayout.class);
    target.llItemBar = Utils.castView(Utils.findRequiredView(source, R.id.llItemBar, "field 'llItemBar'"), R.id.llItemBar, "field 'llItemBar'", LinearLayout.class);
  }

  /**
   * The target is captured and this.target is nulled before any field is touched. The guard above
   * therefore trips on any later call, even if clearing fails partway.
   */
  @Override
  public void unbind() {
    QRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQRName = null;
    target.tvQRMemberID = null;
    target.ivQRCode = null;
    target.ivBGgif = null;
    target.tv_user_type = null;
    target.ivUserTypeIcon = null;
    target.tvUserTypeTitle = null;
    target.rlRefresh = null;
    target.scMain = null;
    target.txtCurrentPoints = null;
    target.txtEquivalentTo = null;
    target.llEshopper = null;
    target.llNonEshopper = null;
    target.llNonEshopper2 = null;
    target.rlRedCoupon = null;
    target.ivClose = null;
    target.rlQrTopBar = null;
    target.ivRefresh = null;
    target.llMyAccountIcon = null;
    target.ivCoupon1 = null;
    target.txtQrHintBurnPoints = null;
    target.ivBurnPoint = null;
    target.txtQrHintYourOffers = null;
    target.ivCoupon = null;
    target.llQrMain = null;
    target.tvTitle = null;
    target.tvQRMemberdesc = null;
    target.tvItemTitle = null;
    target.tvPointAndPrice = null;
    target.llRedemption = null;
    target.gbtnRedeem = null;
    target.llType = null;
    target.llItemBar = null;

    // Each anonymous listener holds the final target. Leaving a listener on a view that outlives
    // this binding would keep the fragment reachable and let a tap call methods whose fields are
    // already null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivCoupon1View.setOnClickListener(null);
    ivCoupon1View = null;
    ivBurnPointView.setOnClickListener(null);
    ivBurnPointView = null;
    ivCouponView.setOnClickListener(null);
    ivCouponView = null;
  }
}
