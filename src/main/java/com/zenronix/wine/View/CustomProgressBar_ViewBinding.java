/*
 * Binds CustomProgressBar's four child views from ids under a source view and nulls them on
 * unbind. The constructor throws if an id is missing or has another type, so the layout must hold
 * a TextView, an ImageView, a ProgressBar and a TextView under those ids. unbind throws on a
 * second call because the first call clears the target reference.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CustomProgressBar_ViewBinding implements Unbinder {
  private CustomProgressBar target;

  /**
   * Searches the target's own hierarchy, matching the view's inflate-into-itself setup.
   */
  public CustomProgressBar_ViewBinding(CustomProgressBar target) {
    this(target, target);
  }

  public CustomProgressBar_ViewBinding(CustomProgressBar target, View source) {
    this.target = target;

    target.tvStar = Utils.castView(Utils.findRequiredView(source, R.id.tvStar, "field 'tvStar'"), R.id.tvStar, "field 'tvStar'", TextView.class);
    target.ivStar = Utils.castView(Utils.findRequiredView(source, R.id.ivStar, "field 'ivStar'"), R.id.ivStar, "field 'ivStar'", ImageView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvReviewNum1 = Utils.castView(Utils.findRequiredView(source, R.id.tvReviewNum1, "field 'tvReviewNum1'"), R.id.tvReviewNum1, "field 'tvReviewNum1'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    target.tvStar = null;
    target.ivStar = null;
    target.progressBar = null;
    target.tvReviewNum1 = null;
  }
}
