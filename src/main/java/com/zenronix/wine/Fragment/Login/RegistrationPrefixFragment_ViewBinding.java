/*
 * Connects RegistrationPrefixFragment to its layout. The constructor finds and casts the search
 * box, the cancel text, the result RecyclerView and the result container, and sends cancel clicks
 * to onViewClicked through a DebouncingOnClickListener, which ignores rapid repeat clicks. unbind
 * nulls those fields, detaches the listener and clears target, and a second call throws
 * IllegalStateException.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class RegistrationPrefixFragment_ViewBinding implements Unbinder {
  public RegistrationPrefixFragment target;

  public View tvCancelView;

  public RegistrationPrefixFragment_ViewBinding(final RegistrationPrefixFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.castView(Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'"), R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The description names both the field and the method, so a missing tvCancel view is reported
    // as a failure of the click binding as well.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel,"field 'tvCancel'", TextView.class);
    // Kept separately so that unbind can remove the click listener after target is gone.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvTextSearchResult = Utils.castView(Utils.findRequiredView(source, R.id.rvTextSearchResult, "field 'rvTextSearchResult'"), R.id.rvTextSearchResult, "field 'rvTextSearchResult'", RecyclerView.class);
    target.llTextSearchResult = Utils.castView(Utils.findRequiredView(source, R.id.llTextSearchResult, "field 'llTextSearchResult'"), R.id.llTextSearchResult, "field 'llTextSearchResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationPrefixFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvCancel = null;
    target.rvTextSearchResult = null;
    target.llTextSearchResult = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
