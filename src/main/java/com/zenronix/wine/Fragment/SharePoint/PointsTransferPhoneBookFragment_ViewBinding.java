/*
 * Connects the fragment's fields and click handlers to its layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. It gives the next
 * button and the clear icon debouncing listeners that call nextChecking and cleanText. unbind
 * undoes all of this and may be called once.
 */
package com.zenronix.wine.Fragment.SharePoint;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

public class PointsTransferPhoneBookFragment_ViewBinding implements Unbinder {
  public PointsTransferPhoneBookFragment target;

  /**
   * Both button views are kept so that unbind can detach their click listeners after the target's
   * fields are cleared.
   */
  public View nextButtonView;

  public View cleanButtonView;

  @UiThread
  public PointsTransferPhoneBookFragment_ViewBinding(final PointsTransferPhoneBookFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when source lacks the id, and castView
    // fails the same way on a type mismatch.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvPhoneBook = Utils.castView(Utils.findRequiredView(source, R.id.rvPhoneBook, "field 'rvPhoneBook'"), R.id.rvPhoneBook, "field 'rvPhoneBook'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gbtnNext, "field 'gbtnNext' and method 'nextChecking'");
    target.gbtnNext = Utils.castView(view, R.id.gbtnNext, "field 'gbtnNext'", GeneralButton.class);
    nextButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // nextChecking twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.nextChecking();
      }
    });
    target.editSearch = Utils.castView(Utils.findRequiredView(source, R.id.edtSearch, "field 'editSearch'"), R.id.edtSearch, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imClean, "field 'imClean' and method 'cleanText'");
    target.imClean = Utils.castView(view, R.id.imClean, "field 'imClean'", ImageView.class);
    cleanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.cleanText();
      }
    });
  }

  @Override
  public void unbind() {
    PointsTransferPhoneBookFragment target = this.target;
    // A second unbind finds target already null and throws.
    if(target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topBar = null;
    target.rvPhoneBook = null;
    target.gbtnNext = null;
    target.editSearch = null;
    target.imClean = null;

    this.nextButtonView.setOnClickListener(null);
    this.nextButtonView = null;
    this.cleanButtonView.setOnClickListener(null);
    this.cleanButtonView = null;
  }
}
