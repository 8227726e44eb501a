/*
 * Wires SearchHierarchyFragment to its layout. The constructor looks up five required views by id
 * and assigns them to the fragment's fields. The search box and the camera icon also get
 * debouncing click listeners that call llSearch_onclick and im_camera_onclick. unbind may run only
 * once: it nulls those fields and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.google.android.material.tabs.TabLayout;

public class SearchHierarchyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public SearchHierarchyFragment target;

  /**
   * This view and cameraView are held only so unbind can detach their click listeners.
   */
  public View searchView;

  public View cameraView;

  public SearchHierarchyFragment_ViewBinding(final SearchHierarchyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the quoted text in the message.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'"), R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'llSearch_onclick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSearch_onclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_camera, "field 'im_camera' and method 'im_camera_onclick'");
    target.im_camera = Utils.castView(view, R.id.im_camera, "field 'im_camera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.im_camera_onclick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHierarchyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.im_camera = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    searchView.setOnClickListener(null);
    searchView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
