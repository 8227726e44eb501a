/*
 * Connects SettingFragment's fields to the views in its inflated layout and sends clicks on five
 * rows to the fragment's handler methods. The constructor looks up every view and throws if an id
 * is missing or a view has the wrong type, naming the field in the message. unbind clears the
 * fragment's fields and click listeners. It can run once only, because a second call throws.
 */
package com.zenronix.wine.Fragment.More;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  public SettingFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * fragment's own fields have been set to null.
   */
  public View viewGtvLogout;

  public View viewGtvLanguage;

  public View viewGtvTAndC;

  public View viewGtvPrivacy;

  public View viewGtvTutorial;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a LinearLayout and reports the field name if it is
    // not.
    target.settingPageContainer = Utils.castView(Utils.findRequiredView(source, R.id.settingPageContainer, "field 'settingPageContainer'"), R.id.settingPageContainer, "field 'settingPageContainer'", LinearLayout.class);
    // This view is used both as a field and as a click source, so it is held in a local variable
    // for both steps.
    view = Utils.findRequiredView(source, R.id.gtvLogout, "field 'gtvLogout' and method 'gtvLogout'");
    target.gtvLogout = Utils.castView(view, R.id.gtvLogout, "field 'gtvLogout'", GeneralTitleView.class);
    viewGtvLogout = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // This sits on top of the ClickGuard check inside the fragment's handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gtvLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.gtvLanguage, "field 'gtvLanguage' and method 'changeLanguage'");
    target.gtvLanguage = Utils.castView(view, R.id.gtvLanguage, "field 'gtvLanguage'", GeneralTitleView.class);
    viewGtvLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeLanguage();
      }
    });
    // The top bar, the push row and the version text are bound as fields only and get no click
    // listener.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.gtvTAndC, "field 'gtvTAndC' and method 'gtvTAndC'");
    target.gtvTAndC = Utils.castView(view, R.id.gtvTAndC, "field 'gtvTAndC'", GeneralTitleView.class);
    viewGtvTAndC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gtvTAndC();
      }
    });
    view = Utils.findRequiredView(source, R.id.gtvPrivacy, "field 'gtv_privacy' and method 'gtvPrivacy'");
    target.gtv_privacy = Utils.castView(view, R.id.gtvPrivacy, "field 'gtv_privacy'", GeneralTitleView.class);
    viewGtvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gtvPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.gtvTutorial, "field 'gtvTutorial' and method 'gtvTutorial'");
    target.gtvTutorial = Utils.castView(view, R.id.gtvTutorial, "field 'gtvTutorial'", GeneralTitleView.class);
    viewGtvTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gtvTutorial();
      }
    });
    target.gtvPush = Utils.castView(Utils.findRequiredView(source, R.id.gtvPush, "field 'gtvPush'"), R.id.gtvPush, "field 'gtvPush'", GeneralTitleView.class);
    target.tv_app_version = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_version, "field 'tv_app_version'"), R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingPageContainer = null;
    target.gtvLogout = null;
    target.gtvLanguage = null;
    target.topBar = null;
    target.gtvTAndC = null;
    target.gtv_privacy = null;
    target.gtvTutorial = null;
    target.gtvPush = null;
    target.tv_app_version = null;

    // Detaches the listeners so the views no longer hold a path back to the fragment through the
    // handler calls.
    viewGtvLogout.setOnClickListener(null);
    viewGtvLogout = null;
    viewGtvLanguage.setOnClickListener(null);
    viewGtvLanguage = null;
    viewGtvTAndC.setOnClickListener(null);
    viewGtvTAndC = null;
    viewGtvPrivacy.setOnClickListener(null);
    viewGtvPrivacy = null;
    viewGtvTutorial.setOnClickListener(null);
    viewGtvTutorial = null;
  }
}
