/*
 * Connects an EstampQRFragment to its inflated layout with ButterKnife. The constructor looks up
 * four required views by id and casts them into the fragment's fields. It routes clicks on both
 * the redeem button and the close icon to onbackBress. unbind runs once, nulling those fields and
 * removing both listeners.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class EstampQRFragment_ViewBinding implements Unbinder {
  public EstampQRFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners, since the fragment holds
   * no field for either.
   */
  public View viewGbtnRedeem;

  public View viewIvClose;

  public EstampQRFragment_ViewBinding(final EstampQRFragment target, View source) {
    this.target = target;

    View view;
    target.tvRedeemProductName = Utils.castView(Utils.findRequiredView(source, R.id.tvRedeemProductName, "field 'tvRedeemProductName'"), R.id.tvRedeemProductName, "field 'tvRedeemProductName'", TextView.class);
    target.tvPointAndPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPointAndPrice, "field 'tvPointAndPrice'"), R.id.tvPointAndPrice, "field 'tvPointAndPrice'", TextView.class);
    target.ivQRCode = Utils.castView(Utils.findRequiredView(source, R.id.ivQRCode, "field 'ivQRCode'"), R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.ivBGgif = Utils.castView(Utils.findRequiredView(source, R.id.ivBGgif, "field 'ivBGgif'"), R.id.ivBGgif, "field 'ivBGgif'", ImageView.class);
    // Each view gets its own debouncing listener, and both call the same handler; a missing id
    // throws with the method name in the message.
    view = Utils.findRequiredView(source, R.id.gbtnRedeem, "method 'onbackBress'");
    viewGbtnRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackBress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onbackBress'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackBress();
      }
    });
  }

  @Override
  public void unbind() {
    EstampQRFragment target = this.target;
    // Throws on a second unbind, because target is cleared just below and the views were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedeemProductName = null;
    target.tvPointAndPrice = null;
    target.ivQRCode = null;
    target.ivBGgif = null;

    viewGbtnRedeem.setOnClickListener(null);
    viewGbtnRedeem = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
