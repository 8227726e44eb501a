/*
 * Looks up the two line containers and the title text of a HomePLPTitleView by resource id, stores
 * them in its fields, and clears those fields on unbind. A second unbind throws, because the
 * target reference is dropped the first time.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class HomePLPTitleView_ViewBinding implements Unbinder {
  private HomePLPTitleView target;

  public HomePLPTitleView_ViewBinding(HomePLPTitleView target) {
    this(target, target);
  }

  public HomePLPTitleView_ViewBinding(HomePLPTitleView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not a RelativeLayout,
    // so a mismatched layout fails at bind time.
    target.rlLineLeft = Utils.castView(Utils.findRequiredView(source, R.id.rlLineLeft, "field 'rlLineLeft'"), R.id.rlLineLeft, "field 'rlLineLeft'", RelativeLayout.class);
    target.rlLineRight = Utils.castView(Utils.findRequiredView(source, R.id.rlLineRight, "field 'rlLineRight'"), R.id.rlLineRight, "field 'rlLineRight'", RelativeLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePLPTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLineLeft = null;
    target.rlLineRight = null;
    target.tvTitle = null;
  }
}
