/*
 * Connects the gift dialog's six view fields to views found by id in its inflated layout, and
 * releases them on unbind. ButterKnife.bind in EvoucherGiftDialogFragment.onCreateDialog uses this
 * companion class by name.
 */
package com.zenronix.wine.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class EvoucherGiftDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind then finds it null and throws IllegalStateException.
   */
  public EvoucherGiftDialogFragment target;

  public EvoucherGiftDialogFragment_ViewBinding(EvoucherGiftDialogFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here at bind time. gbtnOk must be a
    // GeneralButton.
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvContent1 = Utils.castView(Utils.findRequiredView(source, R.id.tvContent1, "field 'tvContent1'"), R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.castView(Utils.findRequiredView(source, R.id.tvContent2, "field 'tvContent2'"), R.id.tvContent2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.castView(Utils.findRequiredView(source, R.id.tvContent3, "field 'tvContent3'"), R.id.tvContent3, "field 'tvContent3'", TextView.class);
    target.gbtnOk = Utils.castView(Utils.findRequiredView(source, R.id.gbtnOk, "field 'gbtnOk'"), R.id.gbtnOk, "field 'gbtnOk'", GeneralButton.class);
  }

  @Override
  public void unbind() {
    EvoucherGiftDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivIcon = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.gbtnOk = null;
  }
}
