/*
 * Displays one in-store offer. offerResponse must be set before onCreateView, which fills in the
 * banner image, title, valid-until date, days-left text, store names, description and terms in the
 * current language, and logs a view event. toggleAvailableInStore slides a store panel in or out.
 * When it opens the panel, it counts the offer's stores by region code into HK, KLN and other,
 * enables the tabs that have stores, preselects the first non-empty tab and builds the adapter.
 * onClick switches tabs, and filterStores refills the adapter from storeList using the selection
 * flags. The counts, flags, storeList and adapter are state shared between these methods, so
 * filterStores can only run after the panel has been opened with stores.
 */
package com.zenronix.wine.Fragment.StoreFeature;

import d.c.a.m.DateUtils;
import app.wine.core.util.ErrorDialogHelper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenronix.wine.Adapter.ProductLoctorRecyclerViewAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;
import com.zenronix.wine.Utils.MyApplication;

import app.shared.support.helper.BundleHelper;
import app.wine.core.AppConfig;
import d.c.a.e.f.ProgressEvent;
import app.wine.core.fragment.BaseFragment;
import app.common.core.fragment.storefeature.CloseClickListener;
import app.common.core.fragment.storefeature.ImageLoadListener;
import app.common.core.fragment.storefeature.InStoreClickListener;
import app.common.core.fragment.storefeature.ScrollListener;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class InStoreFeatureOfferDetailFragment extends BaseFragment implements View.OnClickListener {
   public Context context;
   public Unbinder unbinder;
   @BindView(R.id.ivDirect)
   public ImageView ivDirect;
   @BindView(R.id.rlAvailableInStore)
   public RelativeLayout rlAvailableInStore;
   @BindView(R.id.rlCloseBackGround)
   public RelativeLayout rlCloseBackGround;
   @BindView(R.id.llMainAvailableInStore)
   public LinearLayout llMainAvailableInStore;
   @BindView(R.id.rvAvailableMain)
   public RecyclerView rvAvailableMain;
   @BindView(R.id.tvDayLeft)
   public TextView tvDayLeft;
   @BindView(R.id.tvDesc)
   public TextView tvDesc;
   @BindView(R.id.tvDesc1)
   public TextView tvDesc1;
   @BindView(R.id.tvTerm)
   public TextView tvTerm;
   @BindView(R.id.tvTitle)
   public TextView tvTitle;
   @BindView(R.id.tvValidDate)
   public TextView tvValidDate;
   @BindView(R.id.llViewLine)
   public View llViewLine;
   @BindView(R.id.tvLocator)
   public TextView tvLocator;
   @BindView(R.id.tvAvailableContent)
   public TextView tvAvailableContent;
   @BindView(R.id.nv)
   public NestedScrollView nv;
   @BindView(R.id.rlInStore)
   public RelativeLayout rlInStore;
   @BindView(R.id.ivClose)
   public ImageView ivClose;
   @BindView(R.id.wvTandC)
   public WebView wvTandC;

   @BindView(R.id.llClose)
   public LinearLayout llClose;

   @BindView(R.id.tvHk)
   public TextView tvHk;

   @BindView(R.id.tvKowLoon)
   public TextView tvKowLoon;

   @BindView(R.id.tvNt)
   public TextView tvOther;


   @BindView(R.id.ivShop)
   public ImageView ivShop;

   @BindView(R.id.ivIcon)
   public ImageView ivIcon;
   @BindView(R.id.ivBackArrow)
   public ImageView ivBackArrow;

   /**
    * Filled by toggleAvailableInStore and read by onClick, which accepts a tab only when its count
    * is above zero.
    */
   public int hkCount=0, kowloonCount=0, otherCount=0;
   /**
    * The three flags are set together, so at most one is true; filterStores shows the whole
    * storeList when none of them is.
    */
   public boolean hkSelected = false;
   public boolean kowloonSelected = false;
   public boolean otherSelected = false;

   /**
    * Must be assigned before onCreateView; when it is null, the views keep their layout defaults
    * and no view event is logged.
    */
   public StoreFeatureOfferResponse offerResponse;
   /**
    * Taken from offerResponse in onCreateView; filterStores filters this list.
    */
   public ArrayList<StoreInventoryResponse.Store> storeList;

   /**
    * Created only when the panel opens with a non-empty store list; filterStores dereferences it.
    */
   public ProductLoctorRecyclerViewAdapter adapter;

   /**
    * Bound to both the back arrow and the close row. Because it toggles, it hides the panel when
    * the panel is visible and shows it otherwise.
    */
   @OnClick({R.id.ivBackArrow, R.id.llClose})
   public void closeAvailiablePage() {
      this.toggleAvailableInStore();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.getView();
   }

   /**
    * A tab reacts only if its region has stores and it is not already selected, so repeated taps
    * do not filter again. The chosen label gets the selected look, the other two return to enabled
    * or disabled by their counts, the flags make exactly one region selected, and filterStores
    * refreshes the list.
    */
   @Override
   public void onClick(View v) {
      ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
      // enter and exit bracket the click; exit runs on both the normal path and the throwing path,
      // and any error is rethrown.
      ClickTracker.enter(clickType, v);

      try {
         switch (v.getId()) {
            case R.id.tvHk:
               if (this.hkCount > 0 && hkSelected == false) {
                  setLabelSelected(this.tvHk);
                  updateLabel(this.kowloonCount, this.tvKowLoon);
                  updateLabel(this.otherCount, this.tvOther);
                  hkSelected=true;
                  kowloonSelected=false;
                  otherSelected=false;
                  filterStores();
               }
               break;

            case R.id.tvKowLoon:
               if (this.kowloonCount > 0 && kowloonSelected == false) {
                  setLabelSelected(this.tvKowLoon);
                  updateLabel(this.hkCount, this.tvHk);
                  updateLabel(this.otherCount, this.tvOther);
                  hkSelected=false;
                  kowloonSelected=true;
                  otherSelected=false;
                  filterStores();
               }
               break;

            case R.id.tvNt:
               if (this.otherCount > 0 && otherSelected == false) {
                  setLabelSelected(this.tvOther);
                  updateLabel(this.hkCount, this.tvHk);
                  updateLabel(this.kowloonCount, this.tvKowLoon);
                  hkSelected=false;
                  kowloonSelected=false;
                  otherSelected=true;
                  filterStores();
               }
               break;
         }

         ClickTracker.exit(clickType);
      } catch (Throwable t) {
         ClickTracker.exit(clickType);
         throw t;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      View view = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_store_feature_offer_detail, container, false);
      this.context = this.getActivity();
      this.unbinder = ButterKnife.bind(this, view);
      Analytics.trackScreen(this.getActivity(), "settings", "more/store-features/instore-offers/details");
      this.nv.setOnScrollChangeListener(new ScrollListener(this));

      // The store list is read only when offerResponse is non-null.
      StoreFeatureOfferResponse offer = offerResponse;
      if (offer != null) {
         this.storeList=offerResponse.getStoreList();
         if (offer.getBannerImageUrl() != null) {
            ViewUtils.setViewSize(this.context, this.ivIcon, 375, 265);
            RequestManager requestManager = Glide.with(this.context);
            // The banner path is relative and is prefixed with AppConfig.baseUrl before Glide
            // loads it.
            GlideUrl imageUrl = GlideUrlHelper.toGlideUrl(AppConfig.baseUrl + offerResponse.getBannerImageUrl());
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
            requestBuilder = requestBuilder.load(imageUrl);
            RequestBuilder<Drawable> placeholderBuilder = requestBuilder.placeholder(R.drawable.default_img_coverphoto);
            // The placeholder shows until the load finishes; ImageLoadListener receives the load
            // result for this fragment.
            placeholderBuilder.listener(new ImageLoadListener(this));
            placeholderBuilder.into(this.ivIcon);
         }

         this.tvTitle.setText(offerResponse.getHeaderName());
         if (offerResponse.getValidUntil() != null) {
            // Drops the time part of the validUntil text, keeping day, month and year with
            // slashes.
            String formattedDate = ErrorDialogHelper.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", offerResponse.getValidUntil());
            // EN and TC have their own strings, and any other language value falls back to SC; the
            // [date] placeholder is replaced in each.
            if (AppState.language.equals("EN")) {
               this.tvValidDate.setText(this.getActivity().getString(R.string.store_feature_offer_detail_vaild_date_en).replace("[date]", formattedDate));
            } else if (AppState.language.equals("TC")) {
               this.tvValidDate.setText(this.getActivity().getString(R.string.store_feature_offer_detail_vaild_date_tc).replace("[date]", formattedDate));
            } else {
               this.tvValidDate.setText(this.getActivity().getString(R.string.store_feature_offer_detail_vaild_date_sc).replace("[date]", formattedDate));
            }


            // Compare the expiry date with today's date to show the days left
            formattedDate = ErrorDialogHelper.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy", offerResponse.getValidUntil());
            // Dashes are used here so that split("-") yields day, month and year at indexes 0, 1
            // and 2.
            String today = DateUtils.getCurrentDateTime("dd-MM-yyyy");
            String[] dateParts = formattedDate.split("-");
            // The parsed month is 1-based; it is reduced by one for GregorianCalendar, whose
            // months start at zero.
            int expiryYear = Integer.parseInt(dateParts[2]);
            int expiryMonth = Integer.parseInt(dateParts[1]);
            int expiryDay = Integer.parseInt(dateParts[0]);
            dateParts = today.split("-");
            int currentYear = Integer.parseInt(dateParts[2]);
            int currentMonth = Integer.parseInt(dateParts[1]);
            int currentDay = Integer.parseInt(dateParts[0]);
            // Days left count the calendar days between today and the expiry, across month and
            // year ends. A difference of 0 shows the last-day text. For 1 or 2 the shown number is
            // one more than the difference, counting today and the expiry day: expiry on the 20th,
            // today the 18th gives 2 and shows "3". A larger difference leaves tvDayLeft
            // unchanged; an expiry before today shows expired.
            int daysLeft = (int) Math.round((new GregorianCalendar(expiryYear, expiryMonth - 1, expiryDay).getTimeInMillis()
                  - new GregorianCalendar(currentYear, currentMonth - 1, currentDay).getTimeInMillis()) / 86400000.0);
            // Both calendars are at midnight, so dividing the difference by 86400000 and rounding
            // gives whole days even when a day is not exactly that many milliseconds long, as
            // across a daylight-saving change.
            if (daysLeft >= 0) {
               if (daysLeft <= 2) {
                  if (daysLeft != 0) {
                     if (daysLeft != 1) {
                        if (daysLeft == 2) {
                           if (AppState.language.equals("EN")) {
                              this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_left_en).replace("[num]", "3"));
                           } else if (AppState.language.equals("TC")) {
                              this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_left_tc).replace("[num]", "3"));
                           } else {
                              this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_left_sc).replace("[num]", "3"));
                           }
                        }
                     } else if (AppState.language.equals("EN")) {
                        this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_left_en).replace("[num]", "2"));
                     } else if (AppState.language.equals("TC")) {
                        this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_left_tc).replace("[num]", "2"));
                     } else {
                        this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_left_sc).replace("[num]", "2"));
                     }
                  } else if (AppState.language.equals("EN")) {
                     this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_last_en));
                  } else if (AppState.language.equals("TC")) {
                     this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_last_tc));
                  } else {
                     this.tvDayLeft.setText(this.context.getString(R.string.store_feature_offer_detail_day_last_sc));
                  }
               }
            } else {
               // One string resource serves every language here, unlike the texts above.
               this.tvDayLeft.setText(this.context.getString(R.string.store_feature_expired));
            }
         }

         // tvLocator and the panel's tvAvailableContent get the same joined store names; with a
         // null or empty list, both keep their layout text.
         if (offerResponse.getStoreList() != null && offerResponse.getStoreList().size() != 0) {
            this.tvLocator.setText(ViewUtils.joinStoreNames(this.context, offerResponse.getStoreList(), 1));
            tvAvailableContent.setText(ViewUtils.joinStoreNames(this.context, offerResponse.getStoreList(), 1));
         }

         this.tvDesc.setText(offerResponse.getDescription());
         this.tvTerm.setText(offerResponse.getTerms());
         this.ivClose.setOnClickListener(new CloseClickListener(this));
         this.rlInStore.setOnClickListener(new InStoreClickListener(this));
         FragmentActivity activity = this.getActivity();
         String offerId = offerResponse.getOfferId();
         String headerName = offerResponse.getHeaderName();
         Bundle bundle1 = BundleHelper.bundleOf("eventCategory", "Interaction", "eventAction", "view_instore_offer");
         // The id and header are joined with "|": id "A1" and header "Wine Week" give "A1|Wine
         // Week", and a null part is written as "null" by string concatenation.
         bundle1.putString("eventLabel", offerId + "|" + headerName);
         bundle1.putString("promotionId", offerId);
         bundle1.putString("promotionName", headerName);
         bundle1.putString("origin", Analytics.formatPath(AppState.origin));
         Analytics.logEvent(activity, "view_instore_offer", bundle1);

      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // unbinder is assigned in onCreateView, which must have run before this.
      this.unbinder.unbind();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   /**
    * Besides the gold or grey look, the clickable and enabled flags decide whether the label
    * responds to taps, so a region without stores cannot be chosen.
    */
   public final void setLabelEnabled(TextView textView, boolean enabled) {
      if (enabled) {
         textView.setBackground(context.getDrawable(R.drawable.background_ripple_label_gold_normal));
         textView.setTextColor(context.getColor(R.color.gold));
         textView.setClickable(true);
         textView.setEnabled(true);
      } else {
         textView.setBackground(context.getDrawable(R.drawable.background_ripple_label_normal));
         textView.setTextColor(context.getColor(R.color.share_point_view_line_color));
         textView.setClickable(false);
         textView.setEnabled(false);
      }
   }

   /**
    * Changes only background and text colour; the enabled and clickable state set earlier stays as
    * it was.
    */
   public final void setLabelSelected(TextView textView) {
      textView.setBackground(context.getDrawable(R.drawable.background_ripple_label_gold));
      textView.setTextColor(context.getColor(R.color.white));
   }

   /**
    * Resets a tab that is not selected to enabled or disabled by its store count.
    */
   public final void updateLabel(int count, TextView text) {
      if (count > 0) {
         setLabelEnabled(text, true);
      } else {
         setLabelEnabled(text, false);
      }
   }

   /**
    * Region codes are compared in upper case: "hk" matches HK, "kln" matches KLN, and any other
    * non-null code counts as other. A store with a null region code appears only when no tab is
    * selected. For codes HK, kln, NT and null with Kowloon selected, only the kln store stays.
    */
   public final void filterStores() {
      ArrayList<StoreInventoryResponse.Store> filteredStore = new ArrayList<>();
      if (hkSelected || kowloonSelected || otherSelected) {
         for (int i = 0; i < this.storeList.size(); i++) {
            if (this.storeList.get(i).getAddressData().getRegionCode() != null) {
               if (this.storeList.get(i).getAddressData().getRegionCode().toUpperCase().equals("HK")) {
                  if (hkSelected) {
                     filteredStore.add(this.storeList.get(i));
                  }
               } else if (this.storeList.get(i).getAddressData().getRegionCode().toUpperCase().equals("KLN")) {
                  if (kowloonSelected) {
                     filteredStore.add(this.storeList.get(i));
                  }
               } else {
                  if (otherSelected) {
                     filteredStore.add(this.storeList.get(i));
                  }
               }
            }
         }

         // The filtered list is written straight into the adapter's field and then refreshed,
         // while the no-selection branch hands the full list to setStores.
         this.adapter.stores=filteredStore;
         adapter.notifyDataSetChanged();
      } else {
         this.adapter.setStores(this.storeList);
      }
   }

   /**
    * The event's show flag is true when the panel is being hidden and false when it is being
    * opened, and the event is posted in both cases. Opening also rebuilds the tabs and the adapter
    * from the offer's store list.
    */
   public final void toggleAvailableInStore() {
      ProgressEvent event = new ProgressEvent();
      if (rlAvailableInStore.getVisibility() == View.VISIBLE) {
         event.show=true;
         // The panel slides down by its own height plus 200 px over 300 ms; fillAfter keeps it at
         // that end position, and the container is hidden when the animation ends.
         TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)(this.llMainAvailableInStore.getHeight() + 200));
         animation.setDuration(300L);
         animation.setFillAfter(true);
         animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
               rlAvailableInStore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
         });
         this.llMainAvailableInStore.startAnimation(animation);
         this.llMainAvailableInStore.setVisibility(View.VISIBLE);
      } else {
         event.show=false;
         this.rlAvailableInStore.setVisibility(View.VISIBLE);
         // The panel slides up from one panel height below its place to its resting position.
         TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, (float)this.llMainAvailableInStore.getHeight(), 0.0F);
         animation.setDuration(300L);
         animation.setFillAfter(true);
         animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
         });
         this.llMainAvailableInStore.startAnimation(animation);
         this.llMainAvailableInStore.setVisibility(View.VISIBLE);

         // Without stores, the tabs get no listener and no adapter is created.
         if (this.offerResponse.getStoreList()!= null && offerResponse.getStoreList().size() > 0) {
            ArrayList<StoreInventoryResponse.Store> stores = this.offerResponse.getStoreList();
            tvHk.setOnClickListener(this);
            tvKowLoon.setOnClickListener(this);
            tvOther.setOnClickListener(this);
            // Uses the same upper-case matching as filterStores so that each count equals the size
            // of that tab's filtered list; stores with a null region code are not counted.
            for (int i = 0; i < stores.size(); i++) {
               if (stores.get(i).getAddressData().getRegionCode() != null) {
                  if (stores.get(i).getAddressData().getRegionCode().toUpperCase().equals("HK")) {
                     hkCount++;
                  } else if (stores.get(i).getAddressData().getRegionCode().toUpperCase().equals("KLN")) {
                     kowloonCount++;
                  } else {
                     otherCount++;
                  }
               }
            }

            /*enable the tabs that have stores*/
            if (hkCount > 0) {
               setLabelEnabled(tvHk, true);
            } else {
               setLabelEnabled(tvHk, false);
            }

            if (kowloonCount > 0) {
               setLabelEnabled(tvKowLoon, true);
            } else {
               setLabelEnabled(tvKowLoon, false);
            }

            if (otherCount > 0) {
               setLabelEnabled(tvOther, true);
            } else {
               setLabelEnabled(tvOther, false);
            }

            // The first region with stores, in the order HK, Kowloon, other, is preselected:
            // counts 0, 3 and 1 select Kowloon. When every region code is null, all counts stay
            // zero, no flag is set, and filterStores shows every store.
            hkSelected = false; kowloonSelected = false; otherSelected = false;
            /*preselect 1 out of 3*/
            if (hkCount == 0) {
               setLabelEnabled(tvHk, false);
               if (kowloonCount == 0) {
                  setLabelEnabled(tvKowLoon, false);
                  if (otherCount == 0) {
                     setLabelEnabled(tvOther, false);
                  } else {
                     setLabelSelected(tvOther);
                     otherSelected = true;
                  }
               } else {
                  setLabelSelected(tvKowLoon);
                  kowloonSelected = true;
               }
            } else {
               setLabelSelected(tvHk);
               hkSelected = true;
            }
            // The adapter starts with the full list, and filterStores at the end narrows it to the
            // preselected tab.
            adapter = new ProductLoctorRecyclerViewAdapter(this.getActivity(), stores);
            // context is set in onCreateView; when it is null, the adapter is not attached to the
            // RecyclerView, but filterStores still runs.
            if (context != null) {
               LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
               // The orientation value 1 is LinearLayoutManager's vertical orientation.
               layoutManager.setOrientation(1);
               this.rvAvailableMain.setLayoutManager(layoutManager);
               this.rvAvailableMain.setAdapter(adapter);
            }
            filterStores();
         }
      }

      // The event goes to the application's shared event bus on both the opening and the closing
      // path.
      MyApplication.getInstance().eventBus.post(event);
   }
}
