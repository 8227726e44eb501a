/*
 * Assigns CustomBoxGiftView's five view fields from ids found under a source view and nulls them
 * again on unbind. Construction throws if any id is missing or has the wrong type. unbind throws
 * if it is called a second time.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CustomBoxGiftView_ViewBinding implements Unbinder {
  private CustomBoxGiftView target;

  public CustomBoxGiftView_ViewBinding(CustomBoxGiftView target) {
    this(target, target);
  }

  /**
   * vLine is only looked up, not cast, because its field is a plain View.
   */
  public CustomBoxGiftView_ViewBinding(CustomBoxGiftView target, View source) {
    this.target = target;

    target.ivGift = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift'"), R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.castView(Utils.findRequiredView(source, R.id.tv_quantity_num, "field 'tvQuantity'"), R.id.tv_quantity_num, "field 'tvQuantity'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    CustomBoxGiftView target = this.target;
    // this.target doubles as the bound flag, so this check rejects repeated unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the view no longer references its children through these fields.
    target.ivGift = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.vLine = null;
  }
}
