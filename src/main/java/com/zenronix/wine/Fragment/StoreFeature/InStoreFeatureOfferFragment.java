/*
 * Lists in-store wine offers, nearest first. Creating the view shows a spinner and requests the
 * store features, and a StoreFeatureOfferEvent then sets up the list, may show a four-page
 * tutorial and requests one store list per offer. Each StoreInventoryDetailResponseEvent attaches
 * its stores to the matching offer and counts the reply. Once replies equal the number of offers,
 * the fragment either shows the empty state or optionally filters by storeNumber and sorts, using
 * a cached location or one obtained through a permission request and LocationManager updates.
 * sortStoresByDistance gives each offer its nearest store's distance, keeps offers with a distance
 * and validity date, orders them, hands them to the adapter and stops location updates.
 */
package com.zenronix.wine.Fragment.StoreFeature;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import d.c.a.e.f.LandingEvent;
import d.c.a.e.f.OfferSelectedEvent;
import d.c.a.e.f.ProgressEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.store.DistanceComparator;
import app.wine.core.fragment.store.LeftClickListener;
import app.wine.core.fragment.store.RightClickListener;
import app.wine.core.fragment.store.adapter.OfferListAdapter;
import app.wine.core.fragment.store.adapter.TutorialPagerAdapter;
import app.wine.core.rest.callback.OfferStoreCallback;
import app.wine.core.rest.callback.StoreFeatureCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenronix.wine.Model.StoreFeatureListModel;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.StoreFeatureEvent;
import com.zenronix.wine.Rest.Event.StoreFeatureOfferEvent;
import com.zenronix.wine.Rest.Event.StoreInventoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.TopBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.lannorix.hawk.Hawk;

import stubs.monitoring.ClickTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InStoreFeatureOfferFragment extends BaseFragment implements LocationListener {

  public Unbinder unbinder;
  @BindView(R.id.rlWineBar)
  public RelativeLayout rlWineBar;
  @BindView(R.id.tvWineBar)
  public TextView tvWineBar;
  @BindView(R.id.rlWineEvent)
  public RelativeLayout rlWineEvent;
  @BindView(R.id.tvWineEvent)
  public TextView tvWineEvent;
  @BindView(R.id.topBar)
  public TopBar topBar;
  @BindView(R.id.rlEmptyItem)
  public RelativeLayout rlEmptyItem;
  @BindView(R.id.rvMain)
  public RecyclerView rvMain;
  @BindView(R.id.rlTutorial)
  public RelativeLayout rlTutorial;
  @BindView(R.id.vpTutorial)
  public ViewPager vpTutorial;
  @BindView(R.id.tlTab)
  public TabLayout tlTab;

  @BindView(R.id.ivClose)
  public ImageView ivClose;
  @BindView(R.id.btnClose)
  public TextView btnClose;

  @BindView(R.id.rlProgressBar)
  public RelativeLayout rlProgressBar;

  @BindView(R.id.ivLoading)
  public ImageView ivLoading;

  /**
   * Created by the StoreFeatureOfferEvent handler; sortStoresByDistance writes into it, so that
   * handler must have succeeded before any sort runs.
   */
  public OfferListAdapter offerAdapter;
  /**
   * Collects the offers that sortStoresByDistance keeps, and is the list that sortedList wraps.
   */
  public ArrayList<StoreFeatureOfferResponse> offerResponses;

  public TutorialPagerAdapter tutorialAdapter;

  /**
   * storeFeatureList holds every offer from the offer event, with store lists filled in by
   * inventory replies. filteredList holds only the offers sold at storeNumber. sortedList is what
   * the adapter displays.
   */
  public StoreFeatureListModel storeFeatureList, sortedList ,
    filteredList;

  /**
   * Counts successful inventory replies that had no stores; if it equals responseCount once all
   * replies are in, the empty state is shown.
   */
  public int emptyStoreCount = 0;

  // When set, only offers available at storeNumber are listed
  public boolean storeFilterEnabled;
  public String storeNumber;

  // Offer whose details are posted once its store list has arrived
  public String pendingProductCode = null;
  /**
   * Number of inventory replies received, successful or not, compared against the number of
   * offers; onResume resets it to zero.
   */
  public int responseCount = 0;

  /**
   * Supplies the landing URLs for the wine event row (entry 1) and the wine bar row (entry 2);
   * while it is null those rows are hidden.
   */
  public StoreFeatureEvent storeFeatureEvent;

  public Context context;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = getActivity().getLayoutInflater()
        .inflate(R.layout.fragment_in_store_offers, container, false);
    context = getContext();
    unbinder = ButterKnife.bind(this, root);
    // Opened from the store map there is no store features list (StoreFeaturesActivity's), which
    // the wine event and wine bar links come from: those rows are left out.
    if (storeFeatureEvent == null) {
      rlWineEvent.setVisibility(View.GONE);
      rlWineBar.setVisibility(View.GONE);
    }

    // The models are recreated on every view creation, so a recreated view starts with empty
    // lists.
    storeFeatureList = new StoreFeatureListModel();
    sortedList = new StoreFeatureListModel();
    filteredList = new StoreFeatureListModel();
    offerResponses = new ArrayList<>();

    topBar.setLeftOnClick(new LeftClickListener(this));
    topBar.setRightOnClick(new RightClickListener(this));

    // The local spinner stays up until the offer event handler hides it.
    showProgress(true);
    ApiClient apiClient = ApiClient.getInstance(context);
    apiClient.enqueue(apiClient.service.storeFeature(), new StoreFeatureCallback());

    // The list screen is tracked only when the tutorial overlay is not showing; showTutorial
    // tracks the intro screen itself.
    if(!(rlTutorial.getVisibility() == View.VISIBLE)){
      Analytics.trackScreen(getActivity(),"settings","more/store-features/instore-offers");
      Analytics.send(getActivity());
    }

    // Glide plays the loading drawable into ivLoading through a DrawableImageViewTarget.
    DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivLoading);
    Glide.with(requireContext())
        .load(R.drawable.wine_loading)
        .into(imageViewTarget);

    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView.
    unbinder.unbind();
  }

  /**
   * Unlike showProgress, which toggles this fragment's own rlProgressBar, this broadcasts the
   * loading state as a ProgressEvent on the application event bus.
   */
  public void postLoadingState(boolean show) {
    ProgressEvent event = new ProgressEvent();
    event.show = show;
    MyApplication.getInstance().eventBus.post(event);
  }

  public final void showProgress(boolean show) {
    if (show)
      rlProgressBar.setVisibility(View.VISIBLE);
    else
      rlProgressBar.setVisibility(View.GONE);
  }

  /**
   * Acts only when the tutorial overlay is visible: it hides the overlay and broadcasts that
   * loading should show.
   */
  @OnClick
  public void closeTutotial(){
    if(rlTutorial.getVisibility() == View.VISIBLE){
      rlTutorial.setVisibility(View.GONE);
      postLoadingState(true);
    }
  }

  /**
   * Reads index 2 of the store features list, so it depends on storeFeatureEvent being set, which
   * onCreateView guarantees by hiding this row when it is not.
   */
  @OnClick
  public void gotoWineBarPage(){
    LandingEvent landingEvent = new LandingEvent();
    landingEvent.action = "GO_TO_URL";
    landingEvent.url = storeFeatureEvent.getResponse().getData().getStoreFeatures().get(2).getLandingTarget();
    MyApplication.getInstance().eventBus.post(landingEvent);
  }

  /**
   * Same as gotoWineBarPage, but uses the entry at index 1.
   */
  @OnClick
  public void gotoWineEventPage(){
    LandingEvent landingEvent = new LandingEvent();
    landingEvent.action = "GO_TO_URL";
    landingEvent.url = storeFeatureEvent.getResponse().getData().getStoreFeatures().get(1).getLandingTarget();
    MyApplication.getInstance().eventBus.post(landingEvent);
  }

  /**
   * Hides the local spinner first. A failed or empty reply goes to showEmptyState; a non-empty one
   * builds the list and asks for every offer's stores.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(StoreFeatureOfferEvent event) {
    showProgress(false);
    if (event.isSuccess()) {
      if (event.getResponse() != null && event.getResponse().size() > 0) {

        if (event.getResponse().size() > 0) {
          topBar.setRightImage(R.drawable.tutorial_question);
          ProgressEvent progressEvent = new ProgressEvent();
          progressEvent.show = true;

          LinearLayoutManager lm = new LinearLayoutManager(context);
          lm.setOrientation(RecyclerView.VERTICAL);
          rvMain.setLayoutManager(lm);
          offerAdapter = new OfferListAdapter(context);
          rvMain.setAdapter(offerAdapter);

          // Tutorial choice: on first run the key is absent, so the tutorial shows, true is stored
          // and the broadcast says show=false. Later, with true stored, no tutorial and show=true.
          // With false stored, the tutorial shows but the broadcast keeps show=true.
          if (!Hawk.contains("SotreFeatureTutorial")) {
            showTutorial();
            Hawk.put("SotreFeatureTutorial", true);
            progressEvent.show = false;

          } else if (!Hawk.get("SotreFeatureTutorial", false)) {
            showTutorial();
          }
          MyApplication.getInstance().eventBus.post(progressEvent);
        } else {
          rlEmptyItem.setVisibility(View.VISIBLE);
          rvMain.setVisibility(View.GONE);

        }

        // Offers are stored before the store requests go out, so each inventory reply can be
        // matched against them by offer id.
        storeFeatureList.setStoreFeatureOfferResponseList(event.getResponse());

        // One store-list request per offer. For example, 5 offers give 5 requests, and the
        // inventory handler waits for 5 replies. Each offer id is passed to its callback.
        for (int i = 0; i < event.getResponse().size(); i++) {
          showProgress(true);
          ApiClient apiClient = ApiClient.getInstance(context);
          String offerId = event.getResponse().get(i).getOfferId();
          apiClient.enqueue(apiClient.service.getOfferStoreList(offerId), new OfferStoreCallback(false, offerId));
        }

      } else {
        showEmptyState();
      }

    } else {
      showEmptyState();
    }
  }

  /**
   * Hides the list, shows the empty placeholder and broadcasts that loading is over.
   */
  public void showEmptyState() {
    rvMain.setVisibility(View.GONE);
    rlEmptyItem.setVisibility(View.VISIBLE);

    ProgressEvent event = new ProgressEvent();
    event.show = false;
    MyApplication.getInstance().eventBus.post(event);

  }

  public LocationManager locationManager;

  /**
   * Works on filteredList in place of storeFeatureList when the store filter is on. It then
   * assigns the nearest-store distances, keeps the eligible offers and orders them.
   */
  public void sortStoresByDistance(double latitude, double longitude) {
    if (storeFilterEnabled) {
      storeFeatureList = new StoreFeatureListModel();
      storeFeatureList = filteredList;
    }

    for (int i = 0; i < storeFeatureList.getStoreFeatureOfferList().size(); i++) {
      ArrayList<StoreInventoryResponse.Store> stores = storeFeatureList.getStoreFeatureOfferList().get(i).getStoreList();

      // Offers with no stores are skipped and keep whatever distance they already had.
      if (stores == null || stores.size() == 0) continue;

      ArrayList<Double> dis = new ArrayList<Double>();

      for (StoreInventoryResponse.Store st : stores) {
        // A store with latitude or longitude exactly 0 counts as having no position and adds no
        // distance.
        if ((st.getLatitude() != 0) && (st.getLongitude() != 0)) {
          double distance = ViewUtils.distanceBetween(latitude, longitude, st.getLatitude(), st.getLongitude());
          dis.add(distance);
          storeFeatureList.getStoreFeatureOfferList().get(i).setCheckDistance(true);
        }
      }
      // Sorting ascending puts the nearest store first. For example, 3.2, 0.8 and 1.5 give the
      // offer a distance of 0.8.
      Collections.sort(dis);
      if (!dis.isEmpty()) {
        storeFeatureList.getStoreFeatureOfferList().get(i).setDistance(dis.get(0));
      }
      dis.clear();
    }

    // Keep offers that have a distance and a valid-until date
    for (int i = 0; i < storeFeatureList.getStoreFeatureOfferList().size(); i++) {
      // -1 is the value treated as having no distance. With a 0,0 location, stores with positions
      // still get distances, measured from 0,0.
      if ((storeFeatureList.getStoreFeatureOfferList().get(i).getDistance() != -1) && !TextUtils.isEmpty(storeFeatureList.getStoreFeatureOfferList().get(i).getValidUntil())) {
        offerResponses.add(storeFeatureList.getStoreFeatureOfferList().get(i));
      }

    }
    sortedList.setStoreFeatureOfferResponseList(offerResponses);

    // A 0 latitude or longitude means no location, so only the DistanceComparator order applies.
    // Otherwise the list is re-sorted by ascending distance, and because Collections.sort is
    // stable, offers with equal distances keep the DistanceComparator order.
    if ((latitude == 0) || (longitude == 0)) {
      Collections.sort(sortedList.getStoreFeatureOfferList(), new DistanceComparator(this));
    } else {
      Collections.sort(sortedList.getStoreFeatureOfferList(), new DistanceComparator(this));

      Collections.sort(sortedList.getStoreFeatureOfferList(), new Comparator<StoreFeatureOfferResponse>() {
        @Override
        public int compare(StoreFeatureOfferResponse lhs, StoreFeatureOfferResponse rhs) {
          return Double.valueOf(lhs.getDistance()).compareTo(Double.valueOf(rhs.getDistance()));
        }
      });

      for (int i = 0; i < sortedList.getStoreFeatureOfferList().size(); i++) {
        double distance = sortedList.getStoreFeatureOfferList().get(i).getDistance();
      }
    }

    // The adapter takes sortedList directly, so the notify calls below redraw from it.
    offerAdapter.offerList = sortedList;
    offerAdapter.notifyDataSetChanged();
    offerAdapter.notifyDataSetChanged();
    // Removing updates after the first sort means one location fix drives one sort.
    if (locationManager != null) {
      locationManager.removeUpdates(this);
    }

  }

  /**
   * A null location sorts with 0,0, the same as having no location.
   */
  @Override
  public void onLocationChanged(Location location) {
    double longitude = 0, latitude = 0;

    if (location != null) {
      longitude = location.getLongitude();
      latitude = location.getLatitude();
      sortStoresByDistance(location.getLatitude(), location.getLongitude());
    } else {
      sortStoresByDistance(0, 0);
    }
  }


  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {

  }


  @Override
  public void onProviderEnabled(String provider) {

  }


  @Override
  public void onProviderDisabled(String provider) {

  }

  @Override
  public void onResume() {
    super.onResume();

    // Starts the reply count again from zero on every resume, and broadcasts that loading is under
    // way.
    responseCount = 0;
    postLoadingState(true);
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(StoreInventoryDetailResponseEvent event) {
    // Every reply is counted, including failed ones, and every reply reaches the completion
    // check below.
    responseCount += 1;

    // A failed reply raises responseCount but not emptyStoreCount. For example, 3 offers with 2
    // empty replies and 1 failure give 3 against 2, so the list path runs rather than the empty
    // state.
    if (event.isSuccess()) {
      // A null response, null stores or an empty store list all count as an empty reply.
      if ((event.getResponse() == null) || (event.getResponse().getStores() == null) || (event.getResponse().getStores().size() == 0)) {
        emptyStoreCount += 1;
      }
      for (int i = 0; i < storeFeatureList.getStoreFeatureOfferList().size(); i++) {
        // Matches the reply's product code to an offer id without regard to case; break stops at
        // the first match.
        if (storeFeatureList.getStoreFeatureOfferList().get(i).getOfferId().equalsIgnoreCase(event.getProductCode())) {
          storeFeatureList.getStoreFeatureOfferList().get(i).setStoreList(event.getResponse() != null ? event.getResponse().getStores() : null);
          // If this is the offer waiting to be opened, its details are posted as an
          // OfferSelectedEvent now that its stores are known.
          if (pendingProductCode != null) {
            if (storeFeatureList.getStoreFeatureOfferList().get(i).getOfferId().equalsIgnoreCase(pendingProductCode)) {
              OfferSelectedEvent event1 = new OfferSelectedEvent();
              event1.offer = storeFeatureList.getStoreFeatureOfferList().get(i);
              MyApplication.getInstance().eventBus.post(event1);
            }
          }
          break;
        }
      }
    }

      // For example, with 4 offers, the fourth reply is the one that passes this check.
      int idsCount = storeFeatureList.getStoreFeatureOfferList().size();

      // Continue only once every offer's store list has been answered
      if (responseCount == idsCount) {

        // Every reply came back empty, so there is nothing to list.
        if (responseCount == emptyStoreCount) {
          showProgress(false);
          rvMain.setVisibility(View.GONE);
          rlEmptyItem.setVisibility(View.VISIBLE);
          ProgressEvent progressEvent = new ProgressEvent();
          progressEvent.show = false;
          MyApplication.getInstance().eventBus.post(progressEvent);

        } else {
          // Keeps offers that have a store whose number equals storeNumber, ignoring case; break
          // stops an offer from being added twice when several of its stores match.
          if (storeFilterEnabled) {

            //Filter by store
            StoreFeatureListModel model = storeFeatureList;
            filteredList = new StoreFeatureListModel();
            ArrayList<StoreFeatureOfferResponse> responses = new ArrayList<>();
            for (int i = 0; i < model.getStoreFeatureOfferList().size(); i++) {
              if (model.getStoreFeatureOfferList().get(i).getStoreList() != null) {
                for(int j = 0;j< model.getStoreFeatureOfferList().get(i).getStoreList().size();j++){
                  if(model.getStoreFeatureOfferList().get(i).getStoreList().get(j).getStoreNumber().equalsIgnoreCase(storeNumber)){
                    responses.add(model.getStoreFeatureOfferList().get(i));
                    break;
                  }
                }

              }
            }
            filteredList.setStoreFeatureOfferResponseList(responses);

          }

          showProgress(false);

          // A cached location skips both the permission request and LocationManager.
          if (AppState.currentLocation != null) {
            sortStoresByDistance(AppState.currentLocation.getLatitude(), AppState.currentLocation.getLongitude());
            return;
          }

          locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

          // Open the location settings if GPS is disabled
          if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The settings screen opens without blocking, so the permission check below runs right
            // away.
            startActivityForResult(intent, 0);
          }

          ArrayList<String> permissionsList = new ArrayList<>();
          int fineLocationPermission = ContextCompat.checkSelfPermission(context,
              Manifest.permission.ACCESS_FINE_LOCATION);

          if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
          }

          // The permission is asked for only while it is missing and the flag is unset; the flag
          // is set only after a grant. Otherwise startLocationUpdates runs, and it sorts with 0,0
          // when permission is still missing.
          if (!permissionsList.isEmpty() && !Hawk.get("SHOW_LOCATION_PERMISSION_ALREADY", false)) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1001);
          } else {
            startLocationUpdates();
          }
        }

      }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Code 1001 matches the request made by the inventory handler. A grant records the flag and
    // starts updates. A denial, empty results or any other code sorts with 0,0, so the list is
    // still filled.
    switch (requestCode) {
      case 1001: {
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
          Hawk.put("SHOW_LOCATION_PERMISSION_ALREADY", true);
          AppState.locationPermissionGranted= true;
          startLocationUpdates();
        } else {
          sortStoresByDistance(0, 0);
          break;
        }
        return;
      }

      default:
        sortStoresByDistance(0, 0);
        break;
    }
  }

  /**
   * Uses the locationManager fetched in the inventory handler, which runs before every call shown.
   * It asks both the network and gps providers for updates at 2000 ms and 100 m minimums; the
   * first fix from either triggers the sort.
   */
  public void startLocationUpdates() {

    int fineLocationPermission = ContextCompat.checkSelfPermission(getActivity(),
        Manifest.permission.ACCESS_FINE_LOCATION);

    ArrayList<String> permissionsList = new ArrayList<>();
    if (fineLocationPermission != PackageManager.PERMISSION_GRANTED)
      permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);

    if (permissionsList.isEmpty()) {
      locationManager.requestLocationUpdates("network", 2000, 100, this);
      locationManager.requestLocationUpdates("gps", 2000, 100, this);
    } else {
      sortStoresByDistance(0, 0);
    }

  }

  /**
   * Builds the four tutorial pages. An offscreen limit of 4 keeps all of them alive, and the close
   * button stays hidden until the last page.
   */
  public final void showTutorial() {

    rlTutorial.setVisibility(View.VISIBLE);
    Analytics.trackScreen(getActivity(),"settings","more/store-features/instore-offers-intro");
    Analytics.send(getActivity());

    ArrayList<TutorialPagerAdapter.TutorialItem> tutorialItems = new ArrayList<>();
    tutorialItems.add(new TutorialPagerAdapter.TutorialItem(R.drawable.instore_offers01, getString(R.string.store_feature_tutorial_title1)));
    tutorialItems.add(new TutorialPagerAdapter.TutorialItem(R.drawable.instore_offers02, getString(R.string.store_feature_tutorial_title2)));
    tutorialItems.add(new TutorialPagerAdapter.TutorialItem(R.drawable.instore_offers03, getString(R.string.store_feature_tutorial_title3)));
    tutorialItems.add(new TutorialPagerAdapter.TutorialItem(R.drawable.instore_offers04, getString(R.string.store_feature_tutorial_title4)));


    tutorialAdapter = new TutorialPagerAdapter(getChildFragmentManager());
    tutorialAdapter.items = tutorialItems;
    vpTutorial.setAdapter(tutorialAdapter);
    vpTutorial.setOffscreenPageLimit(4);
    tlTab.setupWithViewPager(vpTutorial);
    btnClose.setVisibility(View.GONE);

    vpTutorial.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // ClickTracker is entered and left around each page change; finally makes sure exit runs
        // even if updating the button throws. Position 3 is the fourth and last item.
        ClickTracker.ClickType pageSelected = ClickTracker.ClickType.PageSelected;
        ClickTracker.enter(pageSelected);
        try {
          // The close button appears on the last tutorial page
          if (position == 3) {
            btnClose.setVisibility(View.VISIBLE);
          } else {
            btnClose.setVisibility(View.GONE);

          }
        } finally {
          ClickTracker.exit(pageSelected);
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

}
