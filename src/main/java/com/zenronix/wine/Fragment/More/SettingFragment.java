/*
 * Shows the settings screen under More and opens each settings child page on top of it. onResume
 * sets every title, the language subtitle and whether the logout row is visible. Each row handler
 * locks the list through setPageClickable and then adds a child fragment. A DialogDismissEvent
 * from "SettingChildFragment" refreshes the page and unlocks the list. Logout goes through a
 * confirmation dialog and an ApiClient call, and its result comes back as a LogoutResponseEvent.
 * Because setPageClickable flips the state it finds, each lock must be matched by exactly one
 * unlock.
 */
package com.zenronix.wine.Fragment.More;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.Tutorial.TutorialFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.LogoutResponseEvent;
import com.zenronix.wine.View.BottomMenuButton;
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;

import d.c.a.b.BaseActivity;
import core.wine.app.data.event.DialogDismissEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment {
  /**
   * Captured in onCreateView and used later for the logout request, the language subtitles and
   * error dialogs, so it is null until the view has been created.
   */
  public Context context;
  /**
   * The starting value of false makes the first setPageClickable call disable clicks. The value is
   * then flipped to true, so the next call re-enables them.
   */
  public boolean pageClickable = false;
  @BindView(R.id.settingPageContainer)
  public LinearLayout settingPageContainer;
  @BindView(R.id.gtvLogout)
  public GeneralTitleView gtvLogout;
  @BindView(R.id.gtvLanguage)
  public GeneralTitleView gtvLanguage;
  @BindView(R.id.topBar)
  public TopBar topBar;
  @BindView(R.id.gtvTAndC)
  public GeneralTitleView gtvTAndC;
    @BindView(R.id.gtvPrivacy)
    public GeneralTitleView gtv_privacy;
  @BindView(R.id.gtvTutorial)
  public GeneralTitleView gtvTutorial;
  @BindView(R.id.gtvPush)
  public GeneralTitleView gtvPush;
  @BindView(R.id.tv_app_version)
  public TextView tv_app_version;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates with attachToRoot false because the fragment manager attaches the returned view
    // itself.
    View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_setting, container, false);
    ButterKnife.bind(this, view);
    context = getContext();
    return view;
  }

  @OnClick(R.id.gtvLanguage)
  public void changeLanguage() {
    // The double-tap check runs before the list is locked, so a tap too soon leaves the click
    // state unchanged.
    if (ClickGuard.isFastDoubleClick()) return;
    setPageClickable();
    addFragment(new MoreLanguageFragment());
  }

  // Toggles whether the settings list accepts clicks while a child page is on top of it.
  public void setPageClickable() {
    // Applies the current flag and then inverts it. For example, with the flag false, the
    // container and its direct children become non-clickable and the flag becomes true. The next
    // call makes them clickable again and sets the flag back to false. Views nested deeper than
    // the direct children are not touched.
    settingPageContainer.setClickable(pageClickable);
    for (int i = 0; i < settingPageContainer.getChildCount(); i++) {
      settingPageContainer.getChildAt(i).setClickable(pageClickable);
    }
    pageClickable = !pageClickable;
  }

  @OnClick(R.id.gtvLogout)
  public void gtvLogout() {
    final GlobalDialogFragment dialog = new GlobalDialogFragment();

    // Locks the list before the confirmation dialog appears, so rows underneath cannot be tapped
    // while it is showing.
    setPageClickable();
    dialog.silent = true;
    dialog.buttonMode = 3;
    dialog.desc = getString(R.string.setting_hint_confirmLogout);
    dialog.topButtonText = getString(R.string.setting_button_confirm);
    dialog.bottomButtonText = getString(R.string.button_cancel);
    // Handles the confirm button. It dismisses the dialog and shows a loading indicator under the
    // key "logout", which the LogoutResponseEvent handler hides with the same key, and then starts
    // the logout request. ClickTracker.exit sits in finally, so it runs even if one of these calls
    // throws.
    dialog.topClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickTracker.ClickType evt = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(evt, v);
        try {
        dialog.dismiss();
        showLoading("logout");
        ApiClient.getInstance(context).logout();
        } finally {
          ClickTracker.exit(evt);
        }
      }
    };
    dialog.show(getFragmentManager(), "");
  }

  @OnClick(R.id.gtvPrivacy)
  public void gtvPrivacy() {
      if (ClickGuard.isFastDoubleClick()) return;
      WebFragment webFragment = new WebFragment();
      webFragment.blogName = getString(R.string.setting_title_privacy);
      webFragment.privacyPolicy = true;
      // Takes the page body from ErrorDialogHelper by the "PRIVACY" and "SETTING" keys instead of
      // loading a URL.
      webFragment.htmlContent = ErrorDialogHelper.getHtmlContent("PRIVACY", "SETTING");
      // Locking happens only after the double-tap check has passed, right before the page opens.
      setPageClickable();
      addFragment(webFragment);
    }

  @OnClick(R.id.gtvTutorial)
  public void gtvTutorial() {
    if (ClickGuard.isFastDoubleClick()) return;
    TutorialFragment tutorialFragment = new TutorialFragment();
    tutorialFragment.isLoggedIn = true;
    setPageClickable();
    addFragment(tutorialFragment);
  }

  @OnClick(R.id.gtvTAndC)
  public void gtvTAndC() {
    if (ClickGuard.isFastDoubleClick()) return;
    WebFragment webFragment = new WebFragment();
    webFragment.blogName = getString(R.string.setting_tandc_button_tandc);
    webFragment.settingsTerms = true;
    webFragment.htmlContent = ErrorDialogHelper.getHtmlContent("TANDC", "SETTING");
    setPageClickable();
    addFragment(webFragment);
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(LogoutResponseEvent event) {
    // Uses the same "logout" key that the confirm listener showed, whichever way the request
    // ended.
    hideLoading("logout");
    if (event.isSuccess()) {

      // On success, clears the session and app state, then sets justLoggedOut after the reset so
      // the reset does not clear it. It then notifies the activity, empties the back stack and
      // returns to the first bottom tab.
      UserSession.clear();
      AppState.reset();
      AppState.justLoggedOut = true;
      ((BaseActivity) getActivity()).onLoggedOut();
      clearBackStack();
      // The cast to MainActivity is made only after this type check, so hosts of any other
      // activity type skip the tab change.
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).selectTab((BottomMenuButton) ((MainActivity) getActivity()).findViewById(R.id.bmb_1));
      }
    } else {
      // On failure the session is left untouched, and the server's error code and response are
      // shown in a dialog.
      ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.trackScreen(getActivity(), "settings", "more");
    // Hides the "24" loading key after a 2000 ms delay, in addition to hiding "25" straight away.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        hideLoading("24");
      }
    }, 2000);
    hideLoading("25");
    // Runs before the titles below are read from resources.
    ShareUtils.applyLanguage(context);

    topBar.setTitle(getString(R.string.button_settings_cap));

    gtvLanguage.setTitle(getString(R.string.setting_language_button_language));

    gtvTutorial.setTitle(getString(R.string.setting_tutorial_button_tutorial));
    gtvTAndC.setTitle(getString(R.string.setting_tandc_button_tandc));
    gtv_privacy.setTitle(getString(R.string.setting_privacy_button_privacy));
    gtvPush.setTitle(getString(R.string.setting_pushNotifications_title));

    gtvLogout.setTitle(getString(R.string.setting_logout_button_logout));
    tv_app_version.setText("1.30.9");
    // The logout row is shown only while a user is logged in and is removed from the layout
    // otherwise.
    if (UserSession.isLoggedIn) {
      gtvLogout.setVisibility(View.VISIBLE);
    } else {
      gtvLogout.setVisibility(View.GONE);
    }

    // Only "EN", "TC" and "SC" set a subtitle. Any other language value leaves whatever subtitle
    // the row already had.
    switch (AppState.language) {
      case "EN":
        gtvLanguage.setSubTitle(context.getString(R.string.language_en_button_en));
        break;
      case "TC":
        gtvLanguage.setSubTitle(context.getString(R.string.language_tc_button_tc));
        break;
      case "SC":
        gtvLanguage.setSubTitle(context.getString(R.string.language_sc_button_sc));
        break;
    }
  }

  // Refreshes the page when a child page closes and unlocks the list again.
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(DialogDismissEvent event) {
    // Calls onResume directly to redraw the titles. Only the "SettingChildFragment" name also
    // toggles the lock, so dismissals from other sources refresh the page without changing
    // clickability.
    onResume();
    if (event.fragmentName.equalsIgnoreCase("SettingChildFragment")){
      setPageClickable();
    }
  }
}
