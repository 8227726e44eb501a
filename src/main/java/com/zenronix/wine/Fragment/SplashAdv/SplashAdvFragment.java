/*
 * Shows a full-page promotional banner and lets the user open it or dismiss it. The banner field
 * must be set before onCreateView runs, because that method reads it to load the image with Glide
 * and also records a screen view. Tapping the image logs a click event with the banner title,
 * queues a DelayedBannerOpener to run 1000 ms later, then closes the page. Tapping the close
 * button only goes back.
 */
package com.zenronix.wine.Fragment.SplashAdv;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Model.Banner;
import com.zenronix.wine.R;
import com.google.gson.Gson;

import app.shared.support.helper.BundleHelper;
import app.common.core.task.DelayedBannerOpener;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.Objects;

public class SplashAdvFragment extends BaseFragment {
   public View rootView;
   public Context context;
   public Banner banner;
   @BindView(R.id.ivAdv)
   public ImageView ivAdv;
   @BindView(R.id.ivClose)
   public ImageView ivClose;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_splash_layout, container, false);
      Analytics.trackScreen(this.getActivity(), "promotion", "full-page-ad");
      ButterKnife.bind(this, this.rootView);
      this.context = this.getContext();
      // The image is loaded only when a banner is set and its image string is non-empty; otherwise
      // ivAdv keeps the picture the layout gives it.
      if (this.banner != null && !TextUtils.isEmpty(this.banner.getImage())) {
         Glide.with(this.context).load(this.banner.getImage()).into(this.ivAdv);
      }

      (new Gson()).toJson(this.banner);
      return this.rootView;
   }

   /**
    * The host must be a MainActivity for the cast to pass, and banner must be non-null because
    * getTitle is called on it without a check.
    */
   @OnClick({R.id.ivAdv})
   public void ivAdv() {
      MainActivity activity = (MainActivity)this.getActivity();
      Banner banner = this.banner;
      // Throws NullPointerException when the fragment is no longer attached, before any event is
      // logged or anything is queued.
      Objects.requireNonNull(activity);
      String title = banner.getTitle();
      Bundle bundle = BundleHelper.bundleOf("eventCategory", "Interaction", "eventAction", "ClickPopupBannerEvent");
      bundle.putString("eventLabel", title);
      bundle.putString("promotionName", title);
      Analytics.logEvent(activity, "ClickPopupBannerEvent", bundle);
      Analytics.suppressNext = true;
      // The opener holds the activity and banner, not this fragment, because ivClose on the next
      // line calls goBack well before the 1000 ms delay ends.
      ViewUtils.postDelayed(new DelayedBannerOpener(activity, banner), 1000);
      this.ivClose();
   }

   @OnClick({R.id.ivClose})
   public void ivClose() {
      this.goBack();
   }
}
