/*
 * Binds the views of the store locator map layout into the public fields of a
 * StoreLocatorMapFragment and wires six click targets to the fragment's handler methods. For each
 * id, the constructor finds the view in the source view and casts it to the field's type. For a
 * clickable view it also keeps the view in a field of this binding and attaches a debouncing
 * listener that calls the matching fragment method. unbind must run once; after it, the fragment's
 * fields are null and those six views have no listeners.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;

/**
 * Holds the fragment and the clickable views only so that unbind can reach them. target is null
 * once unbind has run, and that is how a second call is detected.
 */
public class StoreLocatorMapFragment_ViewBinding implements Unbinder {
  public StoreLocatorMapFragment target;

  /**
   * Kept only for unbind, which clears its click listener. The other five View fields below do the
   * same job for their own views.
   */
  public View btnBackView;

  public View btnFilterView;

  public View btnListView;

  public View btnCurrentView;

  public View btnGoogleMapView;

  public View expandLayoutView;

  /**
   * Lookups run in order. ButterKnife's findRequiredView and castView throw IllegalStateException
   * when an id is absent or has the wrong type. So a layout missing any of these ids fails here,
   * with the fields and listeners set before that point left in place.
   */
  public StoreLocatorMapFragment_ViewBinding(final StoreLocatorMapFragment target, View source) {
    this.target = target;

    View view;
    // The third argument only names the field and method in the exception message. The same view
    // serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackPressed'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it has re-enabled
    // itself on the main thread, so a quick double tap calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onBtnFilterClicked'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", ImageView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnList, "field 'btnList' and method 'onBtnListClicked'");
    target.btnList = Utils.castView(view, R.id.btnList, "field 'btnList'", ImageView.class);
    btnListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnListClicked();
      }
    });
    target.gvMap = Utils.castView(Utils.findRequiredView(source, R.id.gvMap, "field 'gvMap'"), R.id.gvMap, "field 'gvMap'", MapView.class);
    // The handler method btnCurrent has the same name as the field btnCurrent. The listener below
    // calls the method, while the castView assignment sets the field.
    view = Utils.findRequiredView(source, R.id.btnCurrent, "field 'btnCurrent' and method 'btnCurrent'");
    target.btnCurrent = Utils.castView(view, R.id.btnCurrent, "field 'btnCurrent'", Button.class);
    btnCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCurrent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoGoogleMap, "field 'btnGoGoogleMap' and method 'btnGoogleMap'");
    target.btnGoGoogleMap = Utils.castView(view, R.id.btnGoGoogleMap, "field 'btnGoGoogleMap'", Button.class);
    btnGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGoogleMap();
      }
    });
    // From here on only llExpand gets a listener; the other views are plain field bindings.
    target.llExpandDataInfor = Utils.castView(Utils.findRequiredView(source, R.id.llExpandDataInfor, "field 'llExpandDataInfor'"), R.id.llExpandDataInfor, "field 'llExpandDataInfor'", LinearLayout.class);
    target.llBottomInfo = Utils.castView(Utils.findRequiredView(source, R.id.llBottomInfo, "field 'llBottomInfo'"), R.id.llBottomInfo, "field 'llBottomInfo'", RelativeLayout.class);
    target.fbLayout = Utils.castView(Utils.findRequiredView(source, R.id.fbLayout, "field 'fbLayout'"), R.id.fbLayout, "field 'fbLayout'", FlexboxLayout.class);
    target.tvItem1 = Utils.castView(Utils.findRequiredView(source, R.id.tvItem1, "field 'tvItem1'"), R.id.tvItem1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.castView(Utils.findRequiredView(source, R.id.tvItem2, "field 'tvItem2'"), R.id.tvItem2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.castView(Utils.findRequiredView(source, R.id.tvItem3, "field 'tvItem3'"), R.id.tvItem3, "field 'tvItem3'", TextView.class);
    target.tvItem4 = Utils.castView(Utils.findRequiredView(source, R.id.tvItem4, "field 'tvItem4'"), R.id.tvItem4, "field 'tvItem4'", TextView.class);
    target.llItemOffers = Utils.castView(Utils.findRequiredView(source, R.id.llItemOffers, "field 'llItemOffers'"), R.id.llItemOffers, "field 'llItemOffers'", LinearLayout.class);
    target.llItemEvents = Utils.castView(Utils.findRequiredView(source, R.id.llItemEvents, "field 'llItemEvents'"), R.id.llItemEvents, "field 'llItemEvents'", LinearLayout.class);
    target.llItemBar = Utils.castView(Utils.findRequiredView(source, R.id.llItemBar, "field 'llItemBar'"), R.id.llItemBar, "field 'llItemBar'", LinearLayout.class);
    target.llItemCollect = Utils.castView(Utils.findRequiredView(source, R.id.llItemCollect, "field 'llItemCollect'"), R.id.llItemCollect, "field 'llItemCollect'", LinearLayout.class);
    // viewBottom, line_whatsapp and line_additionalInfo are taken as plain View, so no cast or
    // type check is applied to them.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.ivExpand = Utils.castView(Utils.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'"), R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.tvStoreName = Utils.castView(Utils.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'"), R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvDistance = Utils.castView(Utils.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'"), R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvCall = Utils.castView(Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall'"), R.id.tvCall, "field 'tvCall'", TextView.class);
    target.tvDaily = Utils.castView(Utils.findRequiredView(source, R.id.tvDaily, "field 'tvDaily'"), R.id.tvDaily, "field 'tvDaily'", TextView.class);
    target.tvAddress = Utils.castView(Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llPhoneList = Utils.castView(Utils.findRequiredView(source, R.id.llPhoneList, "field 'llPhoneList'"), R.id.llPhoneList, "field 'llPhoneList'", LinearLayout.class);
    target.ll_Whatsapp = Utils.castView(Utils.findRequiredView(source, R.id.ll_Whatsapp, "field 'll_Whatsapp'"), R.id.ll_Whatsapp, "field 'll_Whatsapp'", LinearLayout.class);
    target.rl_whatsapp = Utils.castView(Utils.findRequiredView(source, R.id.rl_whatsapp, "field 'rl_whatsapp'"), R.id.rl_whatsapp, "field 'rl_whatsapp'", RelativeLayout.class);
    target.line_whatsapp = Utils.findRequiredView(source, R.id.line_whatsapp, "field 'line_whatsapp'");
    target.rlAdditionalInfo = Utils.castView(Utils.findRequiredView(source, R.id.rlAdditionalInfo, "field 'rlAdditionalInfo'"), R.id.rlAdditionalInfo, "field 'rlAdditionalInfo'", RelativeLayout.class);
    target.tvadditionalInfo = Utils.castView(Utils.findRequiredView(source, R.id.tvadditionalInfo, "field 'tvadditionalInfo'"), R.id.tvadditionalInfo, "field 'tvadditionalInfo'", TextView.class);
    target.line_additionalInfo = Utils.findRequiredView(source, R.id.line_additionalInfo, "field 'line_additionalInfo'");
    // llExpand is bound only for its click, and the fragment gets no field for it.
    // expandLayoutView is therefore the only reference unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.llExpand, "method 'expandLayout'");
    expandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandLayout();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is nulled before any field is
   * cleared.
   */
  @Override
  public void unbind() {
    // Copies target into a local first, so this.target can be nulled at once while the fragment's
    // fields are still reached through the local.
    StoreLocatorMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment holds none of these views once unbound. Any fragment
    // code that reads them after unbind gets null.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnFilter = null;
    target.btnList = null;
    target.gvMap = null;
    target.btnCurrent = null;
    target.btnGoGoogleMap = null;
    target.llExpandDataInfor = null;
    target.llBottomInfo = null;
    target.fbLayout = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.llItemOffers = null;
    target.llItemEvents = null;
    target.llItemBar = null;
    target.llItemCollect = null;
    target.viewBottom = null;
    target.ivExpand = null;
    target.tvStoreName = null;
    target.tvDistance = null;
    target.tvCall = null;
    target.tvDaily = null;
    target.tvAddress = null;
    target.llPhoneList = null;
    target.ll_Whatsapp = null;
    target.rl_whatsapp = null;
    target.line_whatsapp = null;
    target.rlAdditionalInfo = null;
    target.tvadditionalInfo = null;
    target.line_additionalInfo = null;

    // Clearing each listener drops the view's reference to a listener that holds target, and then
    // the binding's own reference is cleared. Only the six views given listeners in the
    // constructor appear here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnListView.setOnClickListener(null);
    btnListView = null;
    btnCurrentView.setOnClickListener(null);
    btnCurrentView = null;
    btnGoogleMapView.setOnClickListener(null);
    btnGoogleMapView = null;
    expandLayoutView.setOnClickListener(null);
    expandLayoutView = null;
  }
}
