/*
 * Connects a WebFragment to its inflated layout. The constructor looks up each view by id, casts
 * it into the fragment's fields, and attaches click listeners to the back, forward and refresh
 * buttons that call the fragment methods of the same names. unbind undoes this by nulling the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.zenronix.wine.Fragment.Web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the binding as already released.
   */
  public WebFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  public View ivBackView;

  public View ivForwardView;

  public View ivRefreshView;

  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so a layout lacking any of
    // these views fails at bind time.
    target.wvMain = Utils.castView(Utils.findRequiredView(source, R.id.wvMain, "field 'wvMain'"), R.id.wvMain, "field 'wvMain'", WebView.class);
    target.svPlainText = Utils.castView(Utils.findRequiredView(source, R.id.svPlainText, "field 'svPlainText'"), R.id.svPlainText, "field 'svPlainText'", ScrollView.class);
    target.tvPlainText = Utils.castView(Utils.findRequiredView(source, R.id.tvPlainText, "field 'tvPlainText'"), R.id.tvPlainText, "field 'tvPlainText'", TextView.class);
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.llWVLoading = Utils.castView(Utils.findRequiredView(source, R.id.llWVLoading, "field 'llWVLoading'"), R.id.llWVLoading, "field 'llWVLoading'", LinearLayout.class);
    target.ivLoading = Utils.castView(Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the
    // arrow navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivForward, "field 'ivForward' and method 'ivForward'");
    target.ivForward = Utils.castView(view, R.id.ivForward, "field 'ivForward'", ImageView.class);
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'ivRefresh'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRefresh();
      }
    });
    target.rlBottomBar = Utils.castView(Utils.findRequiredView(source, R.id.rlBottomBar, "field 'rlBottomBar'"), R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMain = null;
    target.svPlainText = null;
    target.tvPlainText = null;
    target.topBar = null;
    target.llWVLoading = null;
    target.ivLoading = null;
    target.ivBack = null;
    target.ivForward = null;
    target.ivRefresh = null;
    target.rlBottomBar = null;

    // Listeners are removed through the kept views because the fragment's own fields are already
    // null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
