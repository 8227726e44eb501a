/*
 * Connects RegistrationCompletedFragment to its layout. The constructor finds and casts the MGM
 * container, both welcome texts and the done button, and routes button clicks to done() through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind nulls the fields and
 * removes the click listener, and a second call throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class RegistrationCompletedFragment_ViewBinding implements Unbinder {
  public RegistrationCompletedFragment target;

  public View gbtnDoneView;

  public RegistrationCompletedFragment_ViewBinding(final RegistrationCompletedFragment target,
      View source) {
    this.target = target;

    View view;
    target.llMgm = Utils.castView(Utils.findRequiredView(source, R.id.ll_mgm, "field 'llMgm'"), R.id.ll_mgm, "field 'llMgm'", LinearLayout.class);
    target.tvTitleWelcome = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_welcome, "field 'tvTitleWelcome'"), R.id.tv_title_welcome, "field 'tvTitleWelcome'", TextView.class);
    target.tvDesWelcome = Utils.castView(Utils.findRequiredView(source, R.id.tv_des_welcome, "field 'tvDesWelcome'"), R.id.tv_des_welcome, "field 'tvDesWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gbtnDone, "field 'gbtnDone' and method 'done'");
    target.gbtnDone = Utils.castView(view, R.id.gbtnDone,"field 'gbtnDone'", GeneralButton.class);
    // The raw view is kept so unbind can still detach the listener after target has been cleared.
    gbtnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMgm = null;
    target.tvTitleWelcome = null;
    target.tvDesWelcome = null;
    target.gbtnDone = null;

    gbtnDoneView.setOnClickListener(null);
    gbtnDoneView = null;
  }
}
