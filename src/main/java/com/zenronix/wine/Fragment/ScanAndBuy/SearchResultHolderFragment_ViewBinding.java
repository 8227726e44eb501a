/*
 * Binds the result-list fragment's views and click handlers from an inflated layout, and later
 * undoes that binding. The constructor looks up each required view by id and casts it into a field
 * on the fragment. For six views it also installs a debouncing click listener that calls a
 * fragment method, and it keeps those six views in this object's own fields. unbind must run once,
 * after construction: it nulls the fragment's fields, removes the six listeners and drops the kept
 * views, and a second call throws.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CircularTextView;

public class SearchResultHolderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets this to null and uses that null to detect a
   * second call.
   */
  public SearchResultHolderFragment target;

  /**
   * The view fields below exist only so unbind can detach their click listeners; where the
   * fragment also has a field for the view, both hold the same object.
   */
  public View ivGridListToggleView;

  public View llSearchView;

  public View imCleanView;

  public View tvSorting2View;

  public View ivCancelView;

  public View llFilterCateSelectView;

  /**
   * Each findRequiredView throws if the id is absent from source, and castView throws if the found
   * view is not of the given class, so a layout missing one of these ids fails here instead of
   * leaving a null field. The description strings appear only in those exception messages.
   */
  public SearchResultHolderFragment_ViewBinding(final SearchResultHolderFragment target,
      View source) {
    this.target = target;

    View view;
    target.edt_search = Utils.castView(Utils.findRequiredView(source, R.id.edt_search, "field 'edt_search'"), R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rvSearchProductList = Utils.castView(Utils.findRequiredView(source, R.id.rvSearchProductList, "field 'rvSearchProductList'"), R.id.rvSearchProductList, "field 'rvSearchProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_grid_list_toggle, "field 'iv_grid_list_toggle' and method 'setIv_grid_list_toggle'");
    target.iv_grid_list_toggle = Utils.castView(view, R.id.iv_grid_list_toggle, "field 'iv_grid_list_toggle'", ImageView.class);
    ivGridListToggleView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap calls setIv_grid_list_toggle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIv_grid_list_toggle();
      }
    });
    target.iv_loading = Utils.castView(Utils.findRequiredView(source, R.id.iv_loading, "field 'iv_loading'"), R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.tv_no_result = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_result, "field 'tv_no_result'"), R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'llSearch_click'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llSearch_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.imClean, "field 'imClean' and method 'imClean_click'");
    target.imClean = Utils.castView(view, R.id.imClean, "field 'imClean'", ImageView.class);
    imCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imClean_click();
      }
    });
    target.tvItem = Utils.castView(Utils.findRequiredView(source, R.id.tvItem, "field 'tvItem'"), R.id.tvItem, "field 'tvItem'", TextView.class);
    target.spSort = Utils.castView(Utils.findRequiredView(source, R.id.spSort, "field 'spSort'"), R.id.spSort, "field 'spSort'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_sorting2, "field 'tv_sorting2' and method 'tv_sorting2_click'");
    target.tv_sorting2 = Utils.castView(view, R.id.tv_sorting2, "field 'tv_sorting2'", TextView.class);
    tvSorting2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_sorting2_click();
      }
    });
    target.rl_filters = Utils.castView(Utils.findRequiredView(source, R.id.rl_filters, "field 'rl_filters'"), R.id.rl_filters, "field 'rl_filters'", RelativeLayout.class);
    target.ctv_filter_count = Utils.castView(Utils.findRequiredView(source, R.id.ctv_filter_count, "field 'ctv_filter_count'"), R.id.ctv_filter_count, "field 'ctv_filter_count'", CircularTextView.class);
    target.ll_grid_layout = Utils.castView(Utils.findRequiredView(source, R.id.ll_grid_layout, "field 'll_grid_layout'"), R.id.ll_grid_layout, "field 'll_grid_layout'", LinearLayout.class);
    target.rvWineCarousel = Utils.castView(Utils.findRequiredView(source, R.id.rvWineCarousel, "field 'rvWineCarousel'"), R.id.rvWineCarousel, "field 'rvWineCarousel'", RecyclerView.class);
    target.rlWineCarousel = Utils.castView(Utils.findRequiredView(source, R.id.rlWineCarousel, "field 'rlWineCarousel'"), R.id.rlWineCarousel, "field 'rlWineCarousel'", RelativeLayout.class);
    // ivCancel and ll_filter_cate_select are bound for clicks only: the fragment has no field for
    // them, so they are held only here.
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'ivCancel_click'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCancel_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_cate_select, "method 'll_filter_cate_select_click'");
    llFilterCateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_filter_cate_select_click();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes any later unbind call reach the
    // exception below.
    SearchResultHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.rvSearchProductList = null;
    target.iv_grid_list_toggle = null;
    target.iv_loading = null;
    target.tv_no_result = null;
    target.llSearch = null;
    target.imClean = null;
    target.tvItem = null;
    target.spSort = null;
    target.tv_sorting2 = null;
    target.rl_filters = null;
    target.ctv_filter_count = null;
    target.ll_grid_layout = null;
    target.rvWineCarousel = null;
    target.rlWineCarousel = null;

    // Detaching each listener drops the anonymous class, and with it the reference to the fragment
    // that each listener captured as target.
    ivGridListToggleView.setOnClickListener(null);
    ivGridListToggleView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    imCleanView.setOnClickListener(null);
    imCleanView = null;
    tvSorting2View.setOnClickListener(null);
    tvSorting2View = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    llFilterCateSelectView.setOnClickListener(null);
    llFilterCateSelectView = null;
  }
}
