/*
 * Fills the five view fields of an InAppPushView from the views under a source view, matched by
 * resource id, and nulls them again on unbind. The constructor sets all the fields in one pass.
 * After unbind the binding keeps no target, so a second unbind throws IllegalStateException.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class InAppPushView_ViewBinding implements Unbinder {
  private InAppPushView target;

  public InAppPushView_ViewBinding(InAppPushView target) {
    this(target, target);
  }

  public InAppPushView_ViewBinding(InAppPushView target, View source) {
    this.target = target;

    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.castView(Utils.findRequiredView(source, R.id.txtContent, "field 'txtContent'"), R.id.txtContent, "field 'txtContent'", TextView.class);
    // The card is cast to CardView, so llContent in the layout must be a CardView, or castView
    // throws.
    target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.llContent, "field 'llContent'"), R.id.llContent, "field 'llContent'", CardView.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    InAppPushView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.llContent = null;
    target.ivIcon = null;
  }
}
