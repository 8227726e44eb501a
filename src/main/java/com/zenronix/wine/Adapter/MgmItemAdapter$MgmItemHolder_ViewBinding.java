/*
 * Connects an item holder of MgmItemAdapter to the views inside one inflated grid cell, and later
 * releases them. The constructor looks up each view by its resource id in the source view, checks
 * its class and stores it in the matching public field of the holder. unbind clears the holder
 * reference and then every one of those fields. The holder's fields hold views only between
 * construction and unbind, and unbind may run once per instance.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class MgmItemAdapter$MgmItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set in the constructor and reset to null by unbind,
   * which uses that null to detect a second call.
   */
  public MgmItemAdapter.MgmItemHolder target;

  /**
   * Each lookup searches the source view's hierarchy for one id. A missing id or a view of the
   * wrong class makes the constructor throw, with the quoted field description in the message, so
   * a layout change that drops or retypes one of these views fails here rather than at first use.
   */
  public MgmItemAdapter$MgmItemHolder_ViewBinding(MgmItemAdapter.MgmItemHolder target, View source) {
    this.target = target;

    target.tvTAG = Utils.castView(Utils.findRequiredView(source, R.id.tvTAG, "field 'tvTAG'"), R.id.tvTAG, "field 'tvTAG'", TextView.class);
    target.cbSelect = Utils.castView(Utils.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'"), R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    target.imProductImage = Utils.castView(Utils.findRequiredView(source, R.id.imProductImage, "field 'imProductImage'"), R.id.imProductImage, "field 'imProductImage'", ImageView.class);
    target.tvProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvProductTitle, "field 'tvProductTitle'"), R.id.tvProductTitle, "field 'tvProductTitle'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvRegularPrice, "field 'tvRegularPrice'"), R.id.tvRegularPrice, "field 'tvRegularPrice'", TextView.class);
    target.tvOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvOfferPrice, "field 'tvOfferPrice'"), R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.llRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.llRegularPrice, "field 'llRegularPrice'"), R.id.llRegularPrice, "field 'llRegularPrice'", LinearLayout.class);
    target.llOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.llOfferPrice, "field 'llOfferPrice'"), R.id.llOfferPrice, "field 'llOfferPrice'", LinearLayout.class);
    target.llTag = Utils.castView(Utils.findRequiredView(source, R.id.llTag, "field 'llTag'"), R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvTagTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle1, "field 'tvTagTitle1'"), R.id.tvTagTitle1, "field 'tvTagTitle1'", TextView.class);
    target.tvTagDesc1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc1, "field 'tvTagDesc1'"), R.id.tvTagDesc1, "field 'tvTagDesc1'", TextView.class);
    target.tvTagTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle2, "field 'tvTagTitle2'"), R.id.tvTagTitle2, "field 'tvTagTitle2'", TextView.class);
    target.tvTagDesc2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc2, "field 'tvTagDesc2'"), R.id.tvTagDesc2, "field 'tvTagDesc2'", TextView.class);
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvCap = Utils.castView(Utils.findRequiredView(source, R.id.tvCap, "field 'tvCap'"), R.id.tvCap, "field 'tvCap'", TextView.class);
    target.tv_OfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_OfferPrice, "field 'tv_OfferPrice'"), R.id.tv_OfferPrice, "field 'tv_OfferPrice'", TextView.class);
    target.tv_RegularPricetitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_RegularPricetitle, "field 'tv_RegularPricetitle'"), R.id.tv_RegularPricetitle, "field 'tv_RegularPricetitle'", TextView.class);
    // These two stay plain View with no cast, and their ids (fl_dime1, fl_dime2) differ from the
    // field names, so a rename on either side has to keep the pair in step with the holder's
    // @BindView annotations.
    target.v_dime1 = Utils.findRequiredView(source, R.id.fl_dime1, "field 'v_dime1'");
    target.v_dime2 = Utils.findRequiredView(source, R.id.fl_dime2, "field 'v_dime2'");
  }

  @Override
  public void unbind() {
    // Reads the reference into a local first so it can be cleared before the holder's fields are
    // reset.
    MgmItemAdapter.MgmItemHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its layout without keeping those views
    // reachable through it.
    target.tvTAG = null;
    target.cbSelect = null;
    target.imProductImage = null;
    target.tvProductTitle = null;
    target.tvDesc = null;
    target.tvRegularPrice = null;
    target.tvOfferPrice = null;
    target.llRegularPrice = null;
    target.llOfferPrice = null;
    target.llTag = null;
    target.tvTagTitle1 = null;
    target.tvTagDesc1 = null;
    target.tvTagTitle2 = null;
    target.tvTagDesc2 = null;
    target.llRoot = null;
    target.tvCap = null;
    target.tv_OfferPrice = null;
    target.tv_RegularPricetitle = null;
    target.v_dime1 = null;
    target.v_dime2 = null;
  }
}
