/*
 * Connects LoginFragment's views and click handlers. The constructor looks up each required view
 * by id in the inflated layout, casts it into the matching field on the target, and attaches
 * DebouncingOnClickListener instances that call the fragment's handler methods. Clickable views
 * are also kept in this object's fields so that unbind can detach their listeners. unbind nulls
 * the target's view fields and removes the listeners, and it may run only once per binding.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeHeader;
import com.zenronix.wine.View.GeneralButton;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second call is
   * detected.
   */
  public LoginFragment target;

  /**
   * Clickable views kept only so that unbind can remove their listeners; each login pair and each
   * join-now pair shares a handler.
   */
  public View gbtnLoginView;
  public View gbtnJoinNowView;
  public View gbtnLogin1View;
  public View gbtnJoinNow1View;
  public View ivCloseView;
  public View tvForgotPasswordView;

  /**
   * findRequiredView throws when the id is not found in source, and the quoted field and method
   * text appears in the message; castView throws when the view has a different type. Both login
   * buttons call onLogin, and both join-now buttons call joinNow.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.edtwhUsername = Utils.castView(Utils.findRequiredView(source, R.id.edtwhUsername, "field 'edtwhUsername'"), R.id.edtwhUsername, "field 'edtwhUsername'", EditTextWithDefaultTextSizeHeader.class);
    target.edtwhPassword = Utils.castView(Utils.findRequiredView(source, R.id.edtwhPassword, "field 'edtwhPassword'"), R.id.edtwhPassword, "field 'edtwhPassword'", EditTextWithDefaultTextSizeHeader.class);
    view = Utils.findRequiredView(source, R.id.gbtnLogin, "field 'gbtnLogin' and method 'onLogin'");
    target.gbtnLogin = Utils.castView(view, R.id.gbtnLogin, "field 'gbtnLogin'", GeneralButton.class);
    gbtnLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after another click on
    // any debounced view, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.gbtnJoinNow, "field 'gbtnJoinNow' and method 'joinNow'");
    target.gbtnJoinNow = Utils.castView(view, R.id.gbtnJoinNow, "field 'gbtnJoinNow'", GeneralButton.class);
    gbtnJoinNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.joinNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.gbtnLogin1, "field 'gbtnLogin1' and method 'onLogin'");
    target.gbtnLogin1 = Utils.castView(view, R.id.gbtnLogin1, "field 'gbtnLogin1'", GeneralButton.class);
    gbtnLogin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.gbtnJoinNow1, "field 'gbtnJoinNow1' and method 'joinNow'");
    target.gbtnJoinNow1 = Utils.castView(view, R.id.gbtnJoinNow1, "field 'gbtnJoinNow1'", GeneralButton.class);
    gbtnJoinNow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.joinNow();
      }
    });
    target.ivTitleLogo = Utils.castView(Utils.findRequiredView(source, R.id.ivTitleLogo, "field 'ivTitleLogo'"), R.id.ivTitleLogo, "field 'ivTitleLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ivClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'forgotPassword'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forgotPassword();
      }
    });
    // cbRememberMe, rlMain, ivBackGround and ivTitleLogo are bound without listeners, so they need
    // no saved view.
    target.cbRememberMe = Utils.castView(Utils.findRequiredView(source, R.id.cbRememberMe, "field 'cbRememberMe'"), R.id.cbRememberMe, "field 'cbRememberMe'", CheckBox.class);
    target.rlMain = Utils.castView(Utils.findRequiredView(source, R.id.rlMain, "field 'rlMain'"), R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.ivBackGround = Utils.castView(Utils.findRequiredView(source, R.id.ivBackGround, "field 'ivBackGround'"), R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException. The target's fields are nulled before the
   * listeners are removed, so the fragment must not touch its bound views after this until it is
   * bound again.
   */
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtwhUsername = null;
    target.edtwhPassword = null;
    target.gbtnLogin = null;
    target.gbtnJoinNow = null;
    target.gbtnLogin1 = null;
    target.gbtnJoinNow1 = null;
    target.ivTitleLogo = null;
    target.ivClose = null;
    target.tvForgotPassword = null;
    target.cbRememberMe = null;
    target.rlMain = null;
    target.ivBackGround = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    gbtnLoginView.setOnClickListener(null);
    gbtnLoginView = null;
    gbtnJoinNowView.setOnClickListener(null);
    gbtnJoinNowView = null;
    gbtnLogin1View.setOnClickListener(null);
    gbtnLogin1View = null;
    gbtnJoinNow1View.setOnClickListener(null);
    gbtnJoinNow1View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
  }
}
