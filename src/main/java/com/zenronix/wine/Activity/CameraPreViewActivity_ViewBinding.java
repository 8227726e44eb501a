/*
 * Binds CameraPreViewActivity's three view fields and four click handlers to views found under a
 * given root. unbind() undoes all of it. Each clickable view is also kept in a field, so that
 * unbind can remove its listener.
 */
package com.zenronix.wine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CameraPreViewActivity_ViewBinding implements Unbinder {
  public CameraPreViewActivity target;

  public View viewTvCancel;

  public View viewIvCapturedImage;

  public View viewIvPic;

  public View viewTvUse;

  /**
   * findRequiredView throws when a view ID is missing from the layout, so binding fails at once
   * rather than leaving a null field.
   */
  public CameraPreViewActivity_ViewBinding(final CameraPreViewActivity target, View source) {
    this.target = target;

    View view;
    target.ivPreView = Utils.castView(Utils.findRequiredView(source, R.id.ivPreView, "field 'ivPreView'"), R.id.ivPreView, "field 'ivPreView'", ImageView.class);
    target.llLoading = Utils.castView(Utils.findRequiredView(source, R.id.llLoading, "field 'llLoading'"), R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.ivLoading = Utils.castView(Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    viewTvCancel = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps on
    // these views call a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // tvCancel and ivCapturedImage both route to cancel().
    view = Utils.findRequiredView(source, R.id.ivCapturedImage, "method 'cancel'");
    viewIvCapturedImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPic, "method 'gallery'");
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUse, "method 'useBtn'");
    viewTvUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // It can run only once. A second call throws because target is already null. Fields and
    // listeners are then cleared so the views stop referencing the activity.
    CameraPreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreView = null;
    target.llLoading = null;
    target.ivLoading = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvCapturedImage.setOnClickListener(null);
    viewIvCapturedImage = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewTvUse.setOnClickListener(null);
    viewTvUse = null;
  }
}
