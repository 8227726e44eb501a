/*
 * Connects ScanAndBuySearchPageFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it. For the four clickable ids it
 * also keeps the view and attaches a debouncing listener that calls the fragment's handler. unbind
 * reverses this once, nulling the fragment's view fields and detaching those listeners; a second
 * call throws. The constructor must run after inflation, because every lookup fails if its id is
 * absent from the source view.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class ScanAndBuySearchPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  public ScanAndBuySearchPageFragment target;

  /**
   * This view and the three below are kept only so unbind can remove the click listeners set on
   * them.
   */
  public View clearAllView;

  public View cleanView;

  public View scanView;

  public View cancelView;

  public ScanAndBuySearchPageFragment_ViewBinding(final ScanAndBuySearchPageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and castView throws if
    // the view is not the declared type; the quoted text names the field in that message.
    target.llRecentSearch = Utils.castView(Utils.findRequiredView(source, R.id.llRecentSearch, "field 'llRecentSearch'"), R.id.llRecentSearch, "field 'llRecentSearch'", LinearLayout.class);
    target.edtSearch = Utils.castView(Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'"), R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // One lookup serves both the field and the click handler, which the description string names
    // together.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tv_clear_all' and method 'tv_clear_all_onclick'");
    target.tv_clear_all = Utils.castView(view, R.id.tv_clear_all, "field 'tv_clear_all'", TextView.class);
    clearAllView = view;
    // All DebouncingOnClickListeners share one flag that a click clears and a runnable posted to
    // the view resets, so a second tap before that reset does not call tv_clear_all_onclick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear_all_onclick();
      }
    });
    target.llTextSearchResult = Utils.castView(Utils.findRequiredView(source, R.id.llTextSearchResult, "field 'llTextSearchResult'"), R.id.llTextSearchResult, "field 'llTextSearchResult'", LinearLayout.class);
    target.rvTextSearchResult = Utils.castView(Utils.findRequiredView(source, R.id.rvTextSearchResult, "field 'rvTextSearchResult'"), R.id.rvTextSearchResult, "field 'rvTextSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imClean, "field 'imClean' and method 'clean'");
    target.imClean = Utils.castView(view, R.id.imClean, "field 'imClean'", ImageView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'camera'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    target.llSearchPage = Utils.castView(Utils.findRequiredView(source, R.id.llSearchPage, "field 'llSearchPage'"), R.id.llSearchPage, "field 'llSearchPage'", LinearLayout.class);
    target.rvWineCarousel = Utils.castView(Utils.findRequiredView(source, R.id.rvWineCarousel, "field 'rvWineCarousel'"), R.id.rvWineCarousel, "field 'rvWineCarousel'", RecyclerView.class);
    target.rlWineCarousel = Utils.castView(Utils.findRequiredView(source, R.id.rlWineCarousel, "field 'rlWineCarousel'"), R.id.rlWineCarousel, "field 'rlWineCarousel'", RelativeLayout.class);
    target.rl_recent_search = Utils.castView(Utils.findRequiredView(source, R.id.rl_recent_search, "field 'rl_recent_search'"), R.id.rl_recent_search, "field 'rl_recent_search'", RelativeLayout.class);
    // tvCancel has no field, only the cancel handler, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ScanAndBuySearchPageFragment target = this.target;
    // A second call fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the fragment object stays alive.
    target.llRecentSearch = null;
    target.edtSearch = null;
    target.tv_clear_all = null;
    target.llTextSearchResult = null;
    target.rvTextSearchResult = null;
    target.imClean = null;
    target.ivScan = null;
    target.llSearchPage = null;
    target.rvWineCarousel = null;
    target.rlWineCarousel = null;
    target.rl_recent_search = null;

    // Detaching listeners drops the views' references to the anonymous listeners, which hold the
    // fragment.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
