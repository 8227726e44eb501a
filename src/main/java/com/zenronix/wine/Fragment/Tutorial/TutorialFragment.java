/*
 * Shows a three-page tutorial in a ViewPager with a tab indicator, changing the title, description
 * and buttons as the page changes. Views are bound in onCreateView, and the adapter and page
 * listener are set in onResume. The two CommonButtons either advance a page or, on the last page,
 * finish the tutorial. The finishing paths store a result code in AppState.tutorialResult, and
 * destroying the fragment posts a DialogDismissEvent and records in Hawk that the tutorial was
 * shown.
 */
package com.zenronix.wine.Fragment.Tutorial;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Fragment.MyAccount.CouponActivity;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CommonButton;
import com.google.android.material.tabs.TabLayout;
import com.lannorix.hawk.Hawk;

import wine.app.core.adapter.TutorialPagerAdapter;
import app.wine.shared.event.bus.LoginTypeEvent;
import core.wine.app.data.event.DialogDismissEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

/**
 * Implements CustomOnBackPressedListener, so its onBackPressed steps the pager back one page
 * before leaving.
 */
public class TutorialFragment extends BaseFragment implements CustomOnBackPressedListener {

   @BindView(R.id.vpTutorial)
   public ViewPager vpTutorial;

   @BindView(R.id.cbTopButton)
   public CommonButton cbTopButton;

   @BindView(R.id.cbBottomButton)
   public CommonButton cbBottomButton;

   @BindView(R.id.tlTab)
   public TabLayout tlTab;

   @BindView(R.id.tvTitle)
   public TextView tvTitle;

   @BindView(R.id.tvDesc)
   public TextView tvDesc;

   @BindView(R.id.tvSkipButton)
   public TextView tvSkipButton;

   public TutorialPagerAdapter pagerAdapter;

   public View rootView;

   public Context context;

   /**
    * Chooses the last page's button text and visibility. It also decides whether the final click
    * starts sign-in or just pops the fragment.
    */
   public boolean isLoggedIn;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates with the activity's inflater rather than the one passed in, without attaching to
      // container. ButterKnife then fills the @BindView fields from rootView.
      rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_tutorial, container, false);
      ButterKnife.bind(this, rootView);
      // Cached here and used later by the page listener for string lookups.
      context = getContext();
      return rootView;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Both checks are made now, but getView is called again inside the runnable 100 ms later,
      // when the dialog is shown on that view. new Handler() uses the current thread's looper,
      // which is the main thread in a lifecycle callback.
      if (ErrorDialogHelper.shouldShow() && getView() != null) {
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  ErrorDialogHelper.show(getView());
              }
          }, 100);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // fragmentName is set to the literal "SettingChildFragment", not this class's name.
      // Receivers on MyApplication's event bus see that value.
      DialogDismissEvent event = new DialogDismissEvent();
      event.fragmentName = "SettingChildFragment";
      MyApplication.getInstance().eventBus.post(event);
      // Stored on every destroy, whether the tutorial was finished or skipped.
      Hawk.put("SHOW_TUTORIAL_ALREADY", true);
   }

   @Override
   public void onBackPressed() {
      // On the first page, back leaves through goBack. On any other page it moves one page left
      // without leaving, for example from page 2 to page 1.
      if (vpTutorial.getCurrentItem() == 0) {
         goBack();
      } else {
         vpTutorial.setCurrentItem(vpTutorial.getCurrentItem() - 1);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      Analytics.trackScreen(getActivity(), "static page", "tutorial");
      // onResume runs on every return to this fragment. The adapter and page listener are set up
      // only when the current pager has no adapter yet.
      if (vpTutorial.getAdapter() == null) {
         // Each TutorialPage gets one drawable id. The three pages give pager positions 0 to 2,
         // which the listener and cbTopButton match by number.
         pagerAdapter = new TutorialPagerAdapter(getChildFragmentManager());
         ArrayList<TutorialPagerAdapter.TutorialPage> pages = new ArrayList<>();
         pages.add(new TutorialPagerAdapter.TutorialPage(R.drawable.tutorial_01));
         pages.add(new TutorialPagerAdapter.TutorialPage(R.drawable.tutorial_02));
         pages.add(new TutorialPagerAdapter.TutorialPage(R.drawable.tutorial_03));
         pagerAdapter.pages = pages;
         vpTutorial.setAdapter(pagerAdapter);
         // Ties the tab indicator to the pager so that it follows the adapter's pages.
         tlTab.setupWithViewPager(vpTutorial);
         // Attached after setAdapter, so it reacts only to later page changes and not to the
         // initial page.
         vpTutorial.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
               ClickTracker.ClickType pageSelected = ClickTracker.ClickType.PageSelected;
               ClickTracker.enter(pageSelected);
               // The finally makes ClickTracker.exit run with the same value passed to ClickTracker.enter, even if a
               // setText throws. Positions other than 0–2 change no text.
               try {
                  switch (position) {
                     case 0:
                        tvTitle.setText(context.getString(R.string.tutorial_title_share));
                        tvDesc.setText(context.getString(R.string.tutorial_label_shareDesctiption));
                        cbTopButton.setText(context.getString(R.string.tutorial_button_next));
                        cbTopButton.invalidate();
                        tvSkipButton.setVisibility(View.GONE);
                        // INVISIBLE keeps the bottom button's space in the layout, while GONE
                        // removes the skip text's space.
                        cbBottomButton.setVisibility(View.INVISIBLE);
                        break;
                     case 1:
                        tvTitle.setText(context.getString(R.string.tutorial_title_accountAlerts));
                        tvDesc.setText(context.getString(R.string.tutorial_label_alertsDesctiption));
                        cbTopButton.setText(context.getString(R.string.button_ok_cap));
                        cbTopButton.invalidate();
                        tvSkipButton.setVisibility(View.GONE);
                        cbBottomButton.setVisibility(View.INVISIBLE);
                        break;
                     case 2:
                        tvTitle.setText(context.getString(R.string.tutorial_title_mobile));
                        tvDesc.setText(context.getString(R.string.tutorial_label_mobileDesctiption));
                        // Only the last page depends on login. A logged-in user sees OK alone;
                        // anyone else sees the sign-in text with the bottom button and skip shown.
                        if (isLoggedIn) {
                           cbTopButton.setText(context.getString(R.string.button_ok_cap));
                           cbBottomButton.setVisibility(View.INVISIBLE);
                           tvSkipButton.setVisibility(View.GONE);
                        } else {
                           cbTopButton.setText(context.getString(R.string.tutorial_button_signinNow));
                           cbBottomButton.setVisibility(View.VISIBLE);
                           tvSkipButton.setVisibility(View.VISIBLE);
                        }

                        cbTopButton.invalidate();
                        break;
                  }
               } finally {
                  ClickTracker.exit(pageSelected);
               }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
         });
      }
   }

   /**
    * Both buttons land here and are told apart by button.getId(). Away from the last page, either
    * one moves forward a page (0 to 1, 1 to 2). The check against 2 must match the page count
    * built in onResume.
    */
   @OnClick({R.id.cbTopButton, R.id.cbBottomButton})
   public void cbTopButton(CommonButton button) {
      if (vpTutorial.getCurrentItem() != 2) {
         vpTutorial.setCurrentItem(vpTutorial.getCurrentItem() + 1);
      } else {
         if (!isLoggedIn) {
            LoginTypeEvent actionEvent = new LoginTypeEvent();
            // The clicked button's id picks the result: top gives "1" and event type 1, bottom
            // gives "2" and type 2. MainActivity opens the page for the event.
            if (button.getId() == R.id.cbTopButton) {
                AppState.tutorialResult = "1";
                actionEvent.loginType = 1;
            } else {
                AppState.tutorialResult = "2";
                actionEvent.loginType = 2;
            }

            // Only the MainActivity branch posts actionEvent, and it does so after popAllAndExit.
            // Under CouponActivity the screen closes with tutorialResult set but no event posted.
            // Neither branch runs if the activity is null or finishing.
            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).popAllAndExit();
                MyApplication.getInstance().eventBus.post(actionEvent);
            }else if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CouponActivity) {
                ((CouponActivity) getActivity()).closeScreen();
            }
         } else {
            // A logged-in user on the last page leaves by popping the back stack at once, and no
            // result code is set.
            getFragmentManager().popBackStackImmediate();
         }
      }
   }

   @OnClick(R.id.tvSkipButton)
   public void tvSkipButton() {
      // "3" marks a skip, alongside the "1" and "2" set by the two buttons.
      AppState.tutorialResult = "3";
      goBack();
   }
}
