/*
 * Binds a StoreLocatorListFragment to the views under a given root view. The constructor finds the
 * title, filter, map, list and back views by id, stores them in the fragment's fields, and
 * attaches debounced click listeners that call the fragment's handlers. It also keeps the
 * clickable views here so that unbind can later detach their listeners.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class StoreLocatorListFragment_ViewBinding implements Unbinder {
  public StoreLocatorListFragment target;

  public View btnFilterView;

  public View btnMapView;

  public View btnBackView;

  public StoreLocatorListFragment_ViewBinding(final StoreLocatorListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views stops
    // binding here.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onBtnFilterClicked'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", ImageView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMap, "field 'btnMap' and method 'onBtnMapClicked'");
    target.btnMap = Utils.castView(view, R.id.btnMap, "field 'btnMap'", ImageView.class);
    btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnMapClicked();
      }
    });
    target.rvMainList = Utils.castView(Utils.findRequiredView(source, R.id.rvMainList, "field 'rvMainList'"), R.id.rvMainList, "field 'rvMainList'", RecyclerView.class);
    // The fragment has no field for the back button, so only this object keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    StoreLocatorListFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnFilter = null;
    target.btnMap = null;
    target.rvMainList = null;

    // Listeners are cleared along with the fields so the views stop calling into the fragment.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
