/*
 * Binds ivImage from the item layout into a TutorialItemFragment and clears it again in unbind,
 * which throws if called twice.
 */
package com.zenronix.wine.Fragment.Tutorial;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class TutorialItemFragment_ViewBinding implements Unbinder {
  public TutorialItemFragment target;

  public TutorialItemFragment_ViewBinding(TutorialItemFragment target, View source) {
    this.target = target;

    // findRequiredView and castView throw IllegalStateException if the id is missing or the view
    // is not an ImageView.
    target.ivImage = Utils.castView(Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
