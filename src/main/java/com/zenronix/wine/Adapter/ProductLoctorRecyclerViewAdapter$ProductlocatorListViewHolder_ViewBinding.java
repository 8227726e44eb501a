/*
 * Binds the nine views of one store-list row onto its holder and releases them again. The
 * constructor looks up each view id in the inflated row, casts it to the widget type the holder
 * declares, and assigns it to the matching field. Unbind clears the same nine fields and may run
 * only once per binding: the first call nulls the target, and a second call throws.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class ProductLoctorRecyclerViewAdapter$ProductlocatorListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind; a null value here is the signal that the bindings were
   * already cleared.
   */
  public ProductLoctorRecyclerViewAdapter.ProductlocatorListViewHolder target;

  public ProductLoctorRecyclerViewAdapter$ProductlocatorListViewHolder_ViewBinding(
      ProductLoctorRecyclerViewAdapter.ProductlocatorListViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from the row layout, and castView fails if the
    // view is not the given class; the quoted field name goes into the error message.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.castView(Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.castView(Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone'"), R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.llPhoneList = Utils.castView(Utils.findRequiredView(source, R.id.llPhoneList, "field 'llPhoneList'"), R.id.llPhoneList, "field 'llPhoneList'", LinearLayout.class);
    target.ivGoToMap = Utils.castView(Utils.findRequiredView(source, R.id.ivGoToMap, "field 'ivGoToMap'"), R.id.ivGoToMap, "field 'ivGoToMap'", ImageView.class);
    target.rl_whatsapp = Utils.castView(Utils.findRequiredView(source, R.id.rl_whatsapp, "field 'rl_whatsapp'"), R.id.rl_whatsapp, "field 'rl_whatsapp'", RelativeLayout.class);
    target.ll_Whatsapp = Utils.castView(Utils.findRequiredView(source, R.id.ll_Whatsapp, "field 'll_Whatsapp'"), R.id.ll_Whatsapp, "field 'll_Whatsapp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductLoctorRecyclerViewAdapter.ProductlocatorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.llPhoneList = null;
    target.ivGoToMap = null;
    target.rl_whatsapp = null;
    target.ll_Whatsapp = null;
  }
}
