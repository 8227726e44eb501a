/*
 * Shows stores as map markers, with a bottom panel giving details of the selected store. Store
 * data reaches it through @Subscribe handlers that write AppState lists. Once pendingResponses
 * drops to zero or below, refreshStoreMarkers rebuilds storeList and one marker per store in the
 * same order, then picks a store to highlight and passes it to showStoreDetails. Camera moves, pin
 * colours and the panel are driven through moveCameraTo, highlightMarker and showStoreDetails,
 * which share selectedStore and selectedIndex. The device position comes from
 * AppState.currentLocation, which onLocationChanged fills. Feature taps and StoreFeatureEvent2
 * open child fragments in a container chosen by the host activity type.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b0.ShareUtils;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Activity.StoreFeaturesActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.StoreLocatorFilterListResponseEvent;
import com.zenronix.wine.Rest.Event.StoreLocatorListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import d.c.a.b.BaseActivity;
import app.common.core.event.store.StoreFeatureEvent2;
import app.wine.core.fragment.BaseFragment;
import app.common.core.fragment.storelocator.ClickAndCollectClickListener;
import app.common.core.fragment.storelocator.InStoreOfferClickListener;
import app.common.core.fragment.storelocator.LastLocationCompleteListener;
import app.common.core.fragment.storelocator.MapReadyCallback;
import app.common.core.fragment.storelocator.WineBarClickListener;
import app.common.core.fragment.storelocator.WineTastingClickListener;
import app.wine.core.util.AppState;
import app.wine.core.util.Analytics;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as a LocationListener itself, so the same instance registered in requestDeviceLocation is
 * the one removed in onDestroy.
 */
public class StoreLocatorMapFragment extends BaseFragment implements CustomOnBackPressedListener, LocationListener {

    public final String tag = getClass().getName();
    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.gvMap)
    public MapView gvMap;
    @BindView(R.id.btnGoGoogleMap)
    public Button btnGoGoogleMap;
    @BindView(R.id.btnCurrent)
    public Button btnCurrent;
    @BindView(R.id.ivExpand)
    public ImageView ivExpand;
    @BindView(R.id.llExpandDataInfor)
    public LinearLayout llExpandDataInfor;
    @BindView(R.id.llBottomInfo)
    public RelativeLayout llBottomInfo;
    @BindView(R.id.tvStoreName)
    public TextView tvStoreName;
    @BindView(R.id.tvDistance)
    public TextView tvDistance;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvCall)
    public TextView tvCall;
    @BindView(R.id.fbLayout)
    public FlexboxLayout fbLayout;
    @BindView(R.id.llItemOffers)
    public LinearLayout llItemOffers;
    @BindView(R.id.llItemEvents)
    public LinearLayout llItemEvents;
    @BindView(R.id.llItemBar)
    public LinearLayout llItemBar;
    @BindView(R.id.llItemCollect)
    public LinearLayout llItemCollect;
    @BindView(R.id.tvItem1)
    public TextView tvItem1;
    @BindView(R.id.tvItem2)
    public TextView tvItem2;
    @BindView(R.id.tvItem3)
    public TextView tvItem3;
    @BindView(R.id.tvItem4)
    public TextView tvItem4;
    @BindView(R.id.tvDaily)
    public TextView tvDaily;

    @BindView(R.id.line_additionalInfo)
    public View line_additionalInfo;
    @BindView(R.id.rlAdditionalInfo)
    public RelativeLayout rlAdditionalInfo;
    @BindView(R.id.tvadditionalInfo)
    public TextView tvadditionalInfo;
    @BindView(R.id.llPhoneList)
    public LinearLayout llPhoneList;
    @BindView(R.id.ll_Whatsapp)
    public LinearLayout ll_Whatsapp;
    @BindView(R.id.line_whatsapp)
    public View line_whatsapp;
    @BindView(R.id.rl_whatsapp)
    public RelativeLayout rl_whatsapp;

    /**
     * Kept across view recreation; onCreateView inflates and binds only while this is null.
     */
    public View rootView;
    /**
     * Stays null until the map is ready, so every map call here is either null-guarded or reached
     * after a guard.
     */
    public GoogleMap googleMap;
    /**
     * Counts outstanding list and filter responses; each response handler decrements it and
     * redraws only when it reaches zero or below.
     */
    public int pendingResponses = 0;
    public Context context;

    /**
     * Tracks whether llExpandDataInfor is open; expandLayout flips it together with the arrow
     * icon.
     */
    public boolean detailsExpanded = false;
    /**
     * The fallback camera target, used by moveToCurrentLocation at zoom 10 when
     * AppState.currentLocation is null.
     */
    public Double defaultLatitude = 22.281529;
    public Double defaultLongitude = 114.155910;

    /**
     * Holds the position of selectedStore in storeList; indexOf yields -1 when the store is not in
     * the list.
     */
    public int selectedIndex = 0;
    public StoreLocatorListResponse.Stores selectedStore;
    /**
     * One-shot flag: when set, the next refreshStoreMarkers that reaches the map selects
     * selectedStore and clears this flag.
     */
    public boolean pendingSelection;
    public static final int DEFAULT_VALUE = 0;
    public Location lastLocation;
    public FusedLocationProviderClient locationClient;
    /**
     * Parallel to storeList: the marker at index i belongs to storeList.get(i), because both are
     * filled in the same loop.
     */
    public ArrayList<Marker> markers = new ArrayList<>();
    public boolean searchResults;
    public ArrayList<StoreLocatorListResponse.Stores> storeList = new ArrayList<>();
    /**
     * An empty value means no id filter; otherwise refreshStoreMarkers narrows the list to stores
     * with this id.
     */
    public String storeIdFilter = "";

    @BindView(R.id.btnFilter)
    public ImageView btnFilter;
    @BindView(R.id.btnList)
    public ImageView btnList;
    @BindView(R.id.viewBottom)
    public View viewBottom;

    /**
     * Reuses the retained rootView, so analytics tracking and the title run only on the first
     * call, while the map and location setup below run on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_map, container, false);
            ButterKnife.bind(this, this.rootView);

            // searchResults picks which screen path is sent to analytics.
            if (searchResults) {
                Analytics.trackScreen(getActivity(), "stores-search", "store-locator/search/search-results");
            } else {
                Analytics.trackScreen(getActivity(), "stores-search", "store-locator");
            }

            tvTitle.setText(getString(R.string.storeLocator_title_storeLocator));
        }

        // Refreshed on each call because the location and permission checks elsewhere read this
        // field.
        context = getContext();

        // The map view's lifecycle is driven by hand here with a fresh empty Bundle, and onResume,
        // onPause and onDestroyView forward the later stages.
        gvMap.onCreate(new Bundle());
        gvMap.onResume();
        // MapReadyCallback receives this fragment and is notified once the asynchronous map load
        // finishes.
        gvMap.getMapAsync(new MapReadyCallback(this));

        //get current location
        locationClient = LocationServices.getFusedLocationProviderClient(context);

        // The last known fix is requested only with fine-location permission, so without it
        // nothing is asked for and no listener is attached.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation()
                    .addOnCompleteListener(getActivity(), new LastLocationCompleteListener(this));
        }
        return this.rootView;
    }

    /**
     * Turns on the map's my-location layer only when context is set, fine-location permission is
     * granted and the map exists; otherwise it does nothing.
     */
    public final void enableMyLocation() {
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Builds a camera at the target with north-up bearing and a 30 degree tilt and animates to it.
     * Nothing moves while googleMap is null, and any exception is printed rather than thrown.
     */
    public void moveCameraTo(LatLng location, int zoom) {
        try {

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(location)
                    .zoom(zoom)
                    .bearing(0)
                    .tilt(30)
                    .build();
            if (googleMap != null) {

                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs a view event, then fills the bottom panel from one store: name, distance, address,
     * phone, WhatsApp number, extra info, opening hours and feature tiles. The event label joins
     * id and name with a pipe, so id "12" and name "Central" give formatPath("12|Central").
     */
    public void showStoreDetails(StoreLocatorListResponse.Stores item) {
        FragmentActivity activity = getActivity();
        String storeID = item.getStore().getId();
        String storeName = item.getStore().getName();
        Bundle params = new Bundle();
        params.putString("eventCategory", "Interaction");
        params.putString("eventAction", "ViewStoreDetailsEvent");
        params.putString("eventLabel", Analytics.formatPath(storeID + "|" + storeName));
        params.putString("storeID", storeID);
        params.putString("storeName", storeName);
        Analytics.logEvent(activity, "ViewStoreDetailsEvent", params);

        // The panel and its buttons are made visible here, so the first selection is what reveals
        // them.
        llBottomInfo.setVisibility(View.VISIBLE);
        ivExpand.setVisibility(View.VISIBLE);
        btnCurrent.setVisibility(View.VISIBLE);
        btnGoGoogleMap.setVisibility(View.VISIBLE);

        // Passing 0 removes the align-to-parent-bottom rule, so the button no longer pins to the
        // screen bottom once the panel is showing.
        RelativeLayout.LayoutParams btnGoParams = (RelativeLayout.LayoutParams) btnGoGoogleMap.getLayoutParams();
        btnGoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

        tvStoreName.setText(item.getStore().getName());
        // A distance of zero or less shows an empty label instead of a formatted value.
        if (item.getStore().getDistance() > 0)
            tvDistance.setText(ErrorDialogHelper.formatDistance(item.getStore().getDistance(), getContext()));
        else
            tvDistance.setText("");
        tvAddress.setText(item.getStore().getDisplayAddress());


        // This single LayoutParams object, with a 20 px left margin, is given to both the phone
        // view and the WhatsApp view below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 0, 0, 0);

        // The phone row is restyled and given a dial action only when address data exists and the
        // phone text is not empty.
        if (item.getStore().getAddressData() != null && !TextUtils.isEmpty(item.getStore().getAddressData().getPhone())) {
            tvCall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvCall.setText(item.getStore().getAddressData().getPhone());
            tvCall.setTextColor(context.getColor(R.color.gold));
            tvCall.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_nlarge));
            tvCall.setLayoutParams(layoutParams);

            // Tapping opens the dialer prefilled with the tel: number taken from the view's
            // trimmed text; ClickTracker enter and exit bracket the handler in a finally block.
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickType, v);
                    try {
                        if (tvCall.getText().toString().trim() != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tvCall.getText().toString().trim(), null));
                            context.startActivity(intent);
                        }
                    } finally {
                        ClickTracker.exit(clickType);
                    }
                }
            });
        }


        // With AppState.showWhatsApp off, the WhatsApp row is left as it is.
        if (AppState.showWhatsApp) {
            // Clearing first keeps repeated selections from stacking several number views in the
            // container.
            ll_Whatsapp.removeAllViews();
            String Whatsapp = item.getStore().getWhatsAppNumber();
            if (Whatsapp != null && !Whatsapp.isEmpty()) {
                TextView tvWhatsapp = new TextView(context);
                tvWhatsapp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvWhatsapp.setText(Whatsapp);
                tvWhatsapp.setTextColor(context.getColor(R.color.gold));
                tvWhatsapp.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_nlarge));
                tvWhatsapp.setLayoutParams(layoutParams);
                ll_Whatsapp.addView(tvWhatsapp);
                rl_whatsapp.setVisibility(View.VISIBLE);
                line_whatsapp.setVisibility(View.VISIBLE);
                // The chat link is built from the raw number with an empty text parameter.
                String url = "https://wa.me/" + Whatsapp + "?text=";
                tvWhatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clickType, v);
                        try {
                            if (tvWhatsapp.getText().toString().trim() != null) {
                                // Opens the chat link when the messaging app's package is
                                // installed; otherwise opens its store listing page.
                                if (ErrorDialogHelper.isAppInstalled(getContext(), "com.whatsapp")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                                    startActivity(intent);
                                }
                            }
                        } finally {
                            ClickTracker.exit(clickType);
                        }
                    }
                });
            } else {
                rl_whatsapp.setVisibility(View.GONE);
                line_whatsapp.setVisibility(View.GONE);

            }
        }

        // A null or empty title hides both the info row and its divider; otherwise the title is
        // rendered as HTML.
        if (item.getStore().getAdditionalInfoTitle() == null || item.getStore().getAdditionalInfoTitle().isEmpty()) {
            line_additionalInfo.setVisibility(View.GONE);
            rlAdditionalInfo.setVisibility(View.GONE);
        } else {
            line_additionalInfo.setVisibility(View.VISIBLE);
            rlAdditionalInfo.setVisibility(View.VISIBLE);
            tvadditionalInfo.setText(Html.fromHtml(item.getStore().getAdditionalInfoTitle()));
        }

        // The opening schedule name is passed through formatOpeningHours before it is shown.
        tvDaily.setText(ErrorDialogHelper.formatOpeningHours(item.getStore().getOpeningScheduleData().getName()));

        // Feature tiles are updated only when the store has a feature list, so a store without one
        // leaves the previous tiles as they were.
        if (item.getWwStoreFeatureDataList() != null) {

            // Counts the active features shown. For example, an active InstoreOffer and an
            // inactive WineBar give 1, so the tile area stays visible.
            int visible = 0;

            for (int i = 0; i < item.getWwStoreFeatureDataList().size(); i++) {
                boolean show = item.getWwStoreFeatureDataList().get(i).isActive();
                String name = item.getWwStoreFeatureDataList().get(i).getName();
                String url = item.getWwStoreFeatureDataList().get(i).getUrl();

                if (getActivity() instanceof StoreLocatorActivity) {

                    // Each known feature name maps to one fixed tile. Names other than the four
                    // cases change nothing, and a tile's click listener is set even when the tile
                    // is hidden.
                    switch (name) {
                        case "InstoreOffer":
                            if (!show) {
                                llItemOffers.setVisibility(View.GONE);
                            } else {
                                tvItem1.setText(context.getString(R.string.storeLocator_label_in_store_offer));
                                llItemOffers.setVisibility(View.VISIBLE);
                                visible++;
                            }
                            // The offer tile's listener takes only this fragment, while the other
                            // three listeners also receive the feature URL.
                            llItemOffers.setOnClickListener(new InStoreOfferClickListener(this));
                            break;
                        case "WineTasting":
                            if (!show) {
                                llItemEvents.setVisibility(View.GONE);
                            } else {
                                tvItem2.setText(context.getString(R.string.storeLocator_label_wine_event));
                                llItemEvents.setVisibility(View.VISIBLE);
                                visible++;
                            }
                            llItemEvents.setOnClickListener(new WineTastingClickListener(this, url));
                            break;
                        case "WineBar":
                            if (!show) {
                                llItemBar.setVisibility(View.GONE);
                            } else {
                                tvItem3.setText(context.getString(R.string.storeLocator_label_wine_bar));
                                llItemBar.setVisibility(View.VISIBLE);
                                visible++;
                            }
                            llItemBar.setOnClickListener(new WineBarClickListener(this, url));
                            break;
                        case "ClickAndCollect":
                            if (!show) {
                                llItemCollect.setVisibility(View.GONE);
                            } else {
                                tvItem4.setText(context.getString(R.string.storeLocator_label_click_collect));
                                llItemCollect.setVisibility(View.VISIBLE);
                                visible++;
                            }
                            llItemCollect.setOnClickListener(new ClickAndCollectClickListener(this, url));
                            break;
                    }


                } else if (getActivity() instanceof StoreFeaturesActivity) {
                    fbLayout.setVisibility(View.GONE);
                    viewBottom.setVisibility(View.GONE);
                }
            }

            // Under StoreFeaturesActivity nothing increments the count, so the area ends up hidden
            // there as well.
            if (visible == 0) {
                viewBottom.setVisibility(View.GONE);
                fbLayout.setVisibility(View.GONE);
            } else {
                viewBottom.setVisibility(View.VISIBLE);
                fbLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registers this fragment for network and GPS updates and returns the last known GPS fix,
     * which may be null. It returns null at once when fine-location permission is missing.
     */
    public Location requestDeviceLocation(final Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager lm;
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // The arguments are a minimum of 2000 ms between updates and a minimum of 100 m of
            // movement.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 2, 100, this);
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 2, 100, this);
            // When GPS has no cached fix, GPS updates are requested again and the cache is read
            // once more, so the result can still be null.
            Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) {
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 2, 100, this);
                loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            return loc;
        }
        return null;
    }

    /**
     * Zooms to 14 on the stored device location when one is known, otherwise to 10 on the default
     * coordinates.
     */
    public void moveToCurrentLocation() {
        if (AppState.currentLocation != null) {
            moveCameraTo(new LatLng(AppState.currentLocation.getLatitude(), AppState.currentLocation.getLongitude()), 14);
        } else {
            moveCameraTo(new LatLng(defaultLatitude, defaultLongitude), 10);
        }
    }

    /**
     * Sets one marker's pin to gold when state is true and grey when false. Indexes outside the
     * list, including the -1 that indexOf returns, are ignored.
     */
    public void highlightMarker(int index, boolean state) {
        if (markers == null || markers.size() == 0 || markers.size() <= index || index < 0) {
            return;
        }
        Marker marker = markers.get(index);
        if (state) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin_gold));
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pin_grey));
        }
    }

    /**
     * Handles the store list reply: hides the loading indicator, counts the reply as answered, and
     * stores the list in AppState only on success.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreLocatorListResponseEvent event) {
        this.hideLoading("47");
        // The count drops even on failure, so a failed reply can still let a later reply trigger
        // the redraw. With the count at 2, the first reply leaves 1 and no redraw happens; the
        // second leaves 0 and redraws.
        this.pendingResponses = this.pendingResponses - 1;
        if (event.isSuccess()) {
            AppState.stores = event.getResponse().getData().getStores();
            // redraw only once every pending request has answered
            if (this.pendingResponses <= 0) {
                this.refreshStoreMarkers();
            }
        }
    }

    /**
     * Handles the filter reply: it stores the response as the filter status without a success
     * check and takes part in the same countdown as the list reply.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreLocatorFilterListResponseEvent event) {
        this.hideLoading("47");
        this.pendingResponses = this.pendingResponses - 1;
        AppState.filterStatus = event.getResponse();
        if (this.pendingResponses <= 0) {
            this.refreshStoreMarkers();
        }
    }

    /**
     * Chooses the source list, filtering by id if one is set, then redraws all markers and picks
     * which store to select. It returns early when neither AppState list has entries.
     */
    public void refreshStoreMarkers() {
        int Size = AppState.stores != null ? AppState.stores.size() : 0;
        storeList.clear();
        // A non-empty filtered list takes precedence over the full store list.
        if (AppState.filteredStores != null && AppState.filteredStores.size() > 0) {
            storeList = ShareUtils.copyStores(AppState.filteredStores);
        } else {
            if (AppState.stores != null && AppState.stores.size() > 0) {
                storeList = ShareUtils.copyStores(AppState.stores);
            } else return;
        }
        // With ids S1 and S2 and filter "S1", only S1 is kept. With filter "S9", nothing matches
        // and the full list is kept, because an empty result is discarded.
        if (!TextUtils.isEmpty(storeIdFilter)) {
            ArrayList<StoreLocatorListResponse.Stores> tempList = new ArrayList<>();
            for (StoreLocatorListResponse.Stores item : storeList) {
                if (item.getStore().getId().equals(storeIdFilter)) {
                    tempList.add(item);
                }
            }

            if (tempList.size() > 0) {
                storeList.clear();
                storeList.addAll(tempList);
            }
        }
        // storeList is already updated at this point, so a later call after the map is ready draws
        // from current data.
        if (googleMap == null) {
            return;
        }

        // Clearing the map removes the old markers, and a new list replaces the old references so
        // marker indexes match the new storeList.
        googleMap.clear();
        markers = new ArrayList<>();

        for (int i = 0; i < storeList.size(); i++) {
            double latitude = storeList.get(i).getStore().getLatitude();
            double longitude = storeList.get(i).getStore().getLongitude();
            LatLng latLng = new LatLng(storeList.get(i).getStore().getLatitude(), storeList.get(i).getStore().getLongitude());
            Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_grey)));
            markers.add(marker);
        }

        // Selection order: a pending selection first, then a store saved in AppState before a
        // child screen opened, and otherwise the first store, but only when the device location is
        // known.
        if (pendingSelection && selectedStore != null) {
            pendingSelection = false;
            selectedIndex = storeList.indexOf(selectedStore);
            moveCameraTo(new LatLng(selectedStore.getStore().getLatitude(), selectedStore.getStore().getLongitude()), 14);
            highlightMarker(storeList.indexOf(selectedStore), true);
            showStoreDetails(selectedStore);
        } else if (AppState.lastSelectedStore != null) {
            selectedStore = AppState.lastSelectedStore;
            selectedIndex = storeList.indexOf(selectedStore);
            moveCameraTo(new LatLng(selectedStore.getStore().getLatitude(), selectedStore.getStore().getLongitude()), 14);
            highlightMarker(storeList.indexOf(selectedStore), true);
            showStoreDetails(selectedStore);
            AppState.lastSelectedStore = null;
        } else {
            // With no device location, nothing is selected and the camera is not moved.
            if (AppState.currentLocation != null) {
                selectedIndex = DEFAULT_VALUE;
                selectedStore = storeList.get(DEFAULT_VALUE);
                moveCameraTo(new LatLng(selectedStore.getStore().getLatitude(), selectedStore.getStore().getLongitude()), 14);
                highlightMarker(DEFAULT_VALUE, true);
                showStoreDetails(selectedStore);
            }
        }
    }

    /**
     * Moves to the device position only when permission is granted and a location has been
     * recorded. Both the no-permission case and the no-location case show the same dismissable
     * dialog.
     */
    @OnClick(R.id.btnCurrent)
    public void btnCurrent() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (AppState.currentLocation != null) {
                enableMyLocation();
                moveToCurrentLocation();
            } else{
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.title = getString(R.string.storeLocator_alertMessage_permissionErrorTitle);
                dialog.desc = getString(R.string.storeLocator_alertMessage_permissionMessage);
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getFragmentManager(), "");
            }
        } else {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.title = getString(R.string.storeLocator_alertMessage_permissionErrorTitle);
            dialog.desc = getString(R.string.storeLocator_alertMessage_permissionMessage);
            dialog.topButtonText = getString(R.string.button_dismiss);
            dialog.show(getFragmentManager(), "");
        }
    }

    /**
     * Opens the selected store in the maps app with a geo URI whose query labels the pin with the
     * store name. For example, 1.5, 2.5 and name A give geo:1.5,2.5?q=1.5,2.5(A).
     */
    @OnClick(R.id.btnGoGoogleMap)
    public void btnGoogleMap() {

        Uri gmmIntentUri = Uri.parse("geo:" + selectedStore.getStore().getLatitude() + ","
                + selectedStore.getStore().getLongitude() + "?q=" +
                selectedStore.getStore().getLatitude() + "," + selectedStore.getStore().getLongitude() + "("
                + selectedStore.getStore().getName() + ")");

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        // Setting the package restricts the intent to the maps app, so if that app is absent
        // resolveActivity returns null and nothing is started.
        mapIntent.setPackage("com.google.android.apps.maps");

        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }

    }

    /**
     * Handles taps on both the arrow and the panel. It opens the panel when it is hidden and the
     * flag is false, and closes it when the flag is true; a visible panel with the flag false is
     * left as it is.
     */
    @OnClick({R.id.ivExpand, R.id.llExpandDataInfor})
    public void expandLayout() {
        if (llExpandDataInfor.getVisibility() == View.GONE
                && !detailsExpanded) {
            detailsExpanded = true;
            ivExpand.setImageResource(R.drawable.back_down_grey);
            llExpandDataInfor.setVisibility(View.VISIBLE);
        } else if (detailsExpanded) {
            detailsExpanded = false;
            ivExpand.setImageResource(R.drawable.back_up_grey);
            llExpandDataInfor.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the back button as well as the back callback; it clears the shared store list
     * before finishing the host activity.
     */
    @Override
    @OnClick(R.id.btnBack)
    public void onBackPressed() {
        AppState.stores = null;
        this.getActivity().finish();
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /////////////FILTER CLICK/////////////
    @OnClick(R.id.btnFilter)
    public void onBtnFilterClicked() {
        // The filter screen is added into the same container that holds this fragment, since a
        // fragment's getId is its container view id.
        StoreLocatorFilter2Fragment fragment = new StoreLocatorFilter2Fragment();
        int containerId = this.getId();
        ((BaseActivity) getActivity()).addFragment(fragment, containerId);
    }

    /**
     * Returns to the previous screen when the back stack has entries; otherwise adds a store list
     * fragment marked as not opened from the filter.
     */
    @OnClick(R.id.btnList)
    public void onBtnListClicked() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            StoreLocatorListFragment fragment = new StoreLocatorListFragment();
            fragment.fromFilter = false;
            int containerId = this.getId();
            ((BaseActivity) this.getActivity()).addFragment(fragment, containerId);
        }
    }

    /**
     * Handles a feature event: a non-empty URL always wins and opens a web page. Otherwise only an
     * InstoreOffer name, matched ignoring case, with a store number opens the store-filtered
     * offers screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreFeatureEvent2 event) {
        if (event.url != null && !TextUtils.isEmpty(event.url)) {
            openWebPage(event.url);
        } else if (!TextUtils.isEmpty(event.featureName)) {
            if (event.featureName.equalsIgnoreCase("InstoreOffer")) {
                if (event.storeNumber != null && !TextUtils.isEmpty(event.storeNumber)) {
                    InStoreFeatureOfferFragment instoreOffers = new InStoreFeatureOfferFragment();
                    instoreOffers.storeFilterEnabled = true;
                    instoreOffers.storeNumber = event.storeNumber;

                    // The container depends on the host activity; a host of any other type opens
                    // nothing.
                    if (getActivity() instanceof MainActivity) {
                        addFragment(instoreOffers);
                    } else if (getActivity() instanceof StoreFeaturesActivity) {
                        addFragment(instoreOffers, R.id.flInstore);
                    } else if (getActivity() instanceof StoreLocatorActivity) {
                        // The current selection is saved first so that refreshStoreMarkers
                        // reselects this store on return.
                        AppState.lastSelectedStore = selectedStore;
                        int containerId = this.getId();
                        ((BaseActivity) getActivity()).addFragment(instoreOffers, containerId);
                    }
                }
            }
        }
    }

    /**
     * Opens an authenticated web view for the URL in a container chosen by the host activity type.
     * It does nothing for an empty URL or an unmatched host.
     */
    public void openWebPage(String url) {
        if (TextUtils.isEmpty(url))
            return;

        WebFragment webFragment = new WebFragment();
        webFragment.url = url;
        webFragment.blogName = "Example Cellars";
        webFragment.useAuthHeaders = true;
        String className = getActivity().getLocalClassName();
        if (getActivity() instanceof MainActivity) {
            int containerId = getContainerId();
            ((BaseActivity) getActivity()).addFragment(webFragment, containerId);
        } else if (getActivity() instanceof StoreFeaturesActivity) {
            ((BaseActivity) getActivity()).addFragment(webFragment, R.id.flInstore);
        } else if (getActivity() instanceof StoreLocatorActivity) {
            // As with the offers screen, the selection is saved so the map reselects it when shown
            // again.
            AppState.lastSelectedStore = selectedStore;
            int containerId = this.getId();
            ((BaseActivity) getActivity()).addFragment(webFragment, containerId);
        }
    }

    /**
     * Stores each non-null fix in AppState, which moveToCurrentLocation and btnCurrent then read;
     * null updates are ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            String m = "location: " + location.toString();
            AppState.currentLocation = location;
        }
    }

    /**
     * Resumes the map view as well as the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        gvMap.onResume();
        // Search results use INVISIBLE rather than GONE, so the hidden filter and list buttons
        // still take up their layout space.
        if (searchResults) {
            btnFilter.setVisibility(View.INVISIBLE);
            btnList.setVisibility(View.INVISIBLE);
        } else {
            btnFilter.setVisibility(View.VISIBLE);
            btnList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pauses the map and turns off the my-location layer; only enableMyLocation, reached through
     * btnCurrent, turns it back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        gvMap.onPause();
        // The permission check comes first because querying the my-location layer is only done
        // with fine-location permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (googleMap != null
                    && googleMap.isMyLocationEnabled()) {
                googleMap.setMyLocationEnabled(false);
            }
        }
    }

    /**
     * The map view is destroyed before the fragment's view teardown, although rootView itself is
     * kept for reuse.
     */
    @Override
    public void onDestroyView() {
        gvMap.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the updates that requestDeviceLocation registered for this listener; a null
        // context skips this step.
        Context ctx = getContext();
        if (ctx != null) {
            ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }
    }

    /**
     * Passes the low-memory signal on to the map view when it is bound.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (gvMap != null) {
            gvMap.onLowMemory();
        }
    }
}
