/*
 * Binds CustomPicker's fields from a source view and routes clicks on the ll_root view to the
 * picker's onRootClick. The clicked view is kept in its own field so that unbind can detach the
 * listener as well as null the fields. Construction throws on a missing or mistyped view, and
 * unbind throws if run twice.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CustomPicker_ViewBinding implements Unbinder {
  private CustomPicker target;

  /**
   * Holds the view carrying the click listener, so unbind can still reach it after the target's
   * field is cleared.
   */
  private View view7f0903af;

  public CustomPicker_ViewBinding(CustomPicker target) {
    this(target, target);
  }

  public CustomPicker_ViewBinding(final CustomPicker target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, which is why the error label names both.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onRootClick'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view7f0903af = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so rapid taps
    // reach onRootClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it.
        target.onRootClick();
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.castView(Utils.findRequiredView(source, R.id.tvText, "field 'tvText'"), R.id.tvText, "field 'tvText'", TextView.class);
    target.tvSubText = Utils.castView(Utils.findRequiredView(source, R.id.tvSubText, "field 'tvSubText'"), R.id.tvSubText, "field 'tvSubText'", TextView.class);
    target.imgIcon = Utils.castView(Utils.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'"), R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.imgIcon_gold = Utils.castView(Utils.findRequiredView(source, R.id.imgIcon_gold, "field 'imgIcon_gold'"), R.id.imgIcon_gold, "field 'imgIcon_gold'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    CustomPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvSubText = null;
    target.imgIcon = null;
    target.imgIcon_gold = null;
    target.vLine = null;

    // Removing the listener means the view no longer keeps the picker reachable through the
    // anonymous listener after unbinding.
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
  }
}
