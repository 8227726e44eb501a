/*
 * Shows the store-features list and stacks the other store screens over it in the flInstore
 * container. onCreate localizes the screen, reads the deep-link extras, shows the loading image
 * and sends the store-feature request. The StoreFeatureEvent handler hides that image, keeps the
 * event and builds the list adapter on its first success. The other @Subscribe handlers, onResume
 * and the click listeners add fragments for offers, offer detail, web pages, scan results and
 * login. AppState static fields carry pending scan results and login prompts in from other
 * screens, and this activity clears them once it has used them.
 */
package com.zenronix.wine.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.ScanAndBuyResultFragment;
import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferDetailFragment;
import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.OneTimeSSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.StoreFeatureEvent;
import com.zenronix.wine.Rest.Model.Response.StoreFeaturesResponse;
import com.zenronix.wine.View.TopBar;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.c.a.b.BaseActivity;
import d.c.a.b.DeepLinkRunnable;
import d.c.a.b.TopBarClickListener;
import d.c.a.c.StoreFeaturesAdapter;
import d.c.a.e.f.BackPressEvent;
import d.c.a.e.f.LandingEvent;
import d.c.a.e.f.OfferSelectedEvent;
import d.c.a.e.f.ProgressEvent;
import app.wine.core.rest.callback.ResponseCallback;
import d.c.a.l.a.StoreFeatureResponseCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import stubs.monitoring.ClickTracker;
import stubs.monitoring.LifecycleTracker;

public class StoreFeaturesActivity extends BaseActivity {
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    @BindView(R.id.flInstore)
    public FrameLayout flInstore;
    @BindView(R.id.fbScan)
    public FloatingActionButton fbScan;
    /**
     * Built only on the first successful StoreFeatureEvent, so later successful events leave it
     * and its list as they were.
     */
    public StoreFeaturesAdapter adapter;
    /**
     * The last successful store-feature event, passed to every offer fragment. It stays null until
     * the first success, so offer screens opened before then receive null.
     */
    public StoreFeatureEvent storeFeatureEvent;
    @BindView(R.id.progressBar)
    public ImageView progressBar;
    /**
     * Read from the "isdeeplink" extra. When true, every successful load schedules a
     * DeepLinkRunnable.
     */
    public boolean isDeepLink = false;
    /**
     * Read from the "LandingTarget" extra, and "" when there are no extras.
     */
    public String landingTarget = "";

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps in a context set to the saved language before the activity uses it, so every resource
     * this screen reads comes from that locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ShareUtils.localizedContext(newBase, ShareUtils.savedLanguage(newBase)));
    }

    @OnClick(R.id.fbScan)
    public void gotoScanPage() {
        Intent intent = new Intent(StoreFeaturesActivity.this, CameraActivity.class);
        intent.putExtra("isFromStoreFeature", true);
        intent.putExtra("CAMERA_TYPE", 1001);
        startActivity(intent);
    }


    // Pops the top fragment and shows or hides the scan button depending on how many remain.
    @Override
    public void onBackPressed() {
        int fbackstackcnt = getSupportFragmentManager().getBackStackEntryCount();
        if (fbackstackcnt > 0) {
            getSupportFragmentManager().popBackStackImmediate();

            // The count is read again after the pop. With two entries, a pop leaves 1 and hides
            // the button. With four, it leaves 3 and shows it. Any other count leaves the button
            // as it was.
            fbackstackcnt = getSupportFragmentManager().getBackStackEntryCount();
            switch (fbackstackcnt) {
                case 1: {
                    fbScan.setVisibility(View.GONE);
                }
                break;
                case 3: {
                    fbScan.setVisibility(View.VISIBLE);
                }
                break;
            }
        } else {
            // With no fragments stacked, back closes the screen itself.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleTracker.onCreate(this);
        super.onCreate(savedInstanceState);
        // Any exception from ShareUtils.loadSavedLanguage is ignored, so layout and binding still run.
        try {
            ShareUtils.loadSavedLanguage(StoreFeaturesActivity.this);
        } catch (Exception ex) {

        }

        setContentView(R.layout.activity_store_features);
        // Must follow setContentView, because the required views are looked up in the decor view
        // and must already exist there.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        AppState.showSplash = false;
        Bundle extras = getIntent().getExtras();
        // Without extras, isDeepLink stays false and landingTarget stays "".
        if (extras != null) {
            isDeepLink = extras.getBoolean("isdeeplink", false);
            String landingCode = extras.getString("LandingCode", "");
            landingTarget = extras.getString("LandingTarget", "");
        }
        // Glide plays the loading drawable in progressBar, which showProgress and hideProgress
        // only toggle.
        Glide.with(this)
                .load(R.drawable.wine_loading)
                .into(progressBar);
        topBar.setLeftOnClick(new TopBarClickListener(this));
        showProgress();
        ApiClient apiClient = ApiClient.getInstance(this);
        RequestParams requestParams = new RequestParams();
        // The progress image stays visible until the StoreFeatureEvent handler hides it.
        apiClient.enqueue(apiClient.apiService.getStoreFeature(RequestParams.header, requestParams.build()), new ResponseCallback<>(new StoreFeatureResponseCallback()));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LandingEvent event) {
        switch (event.action) {
            case "HAPPEN_OFFERS":
            case "IN_STORE_OFFERS": {
                InStoreFeatureOfferFragment fragment = new InStoreFeatureOfferFragment();
                fragment.storeFeatureEvent = storeFeatureEvent;
                if (!TextUtils.isEmpty(event.url)) {
                    fragment.pendingProductCode = event.url;
                }
                addFragment(fragment, R.id.flInstore);
            }
            break;
            case "GO_TO_URL": {
                if (!TextUtils.isEmpty(event.url)) {
                    WebFragment webFragment = new WebFragment();
                    webFragment.url = event.url;
                    webFragment.blogName = "Cellar Store";
                    webFragment.useAuthHeaders = true;
                    addFragment(webFragment, R.id.flInstore);
                    // Shown after the web fragment is added; this class does not hide it again on
                    // this path.
                    showProgress();
                }
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();
        // Logs the screen view on each resume, before any pending work is handled.
        Analytics.trackScreen(StoreFeaturesActivity.this, "settings", "more/store-features");
        // repopulate scan results
        if (AppState.pendingScanResults != null) {
            fbScan.setVisibility(View.GONE);
            addFragment(new ScanAndBuyResultFragment(AppState.pendingScanResults), R.id.flInstore);
            // Cleared after use so the same results are not stacked again on the next resume.
            AppState.pendingScanResults = null;
        }

        // The prompt appears only for a logged-out user with a pending prompt.
        if (!UserSession.isLoggedIn) {
            if (AppState.pendingLoginPrompt != null) {
                final GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.silent = true;
                dialog.title = getString(R.string.login_alertMessage_pleaseLogin);
                dialog.buttonMode = 3;
                final String cancelText = getString(R.string.button_dismissCap);
                dialog.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enter and exit are paired in try/finally, so exit is recorded even when
                        // the body throws.
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            // Dismiss drops both pending fields, so the prompt does not come back
                            // on the next resume.
                            AppState.pendingLoginData = null;
                            dialog.dismiss();
                            AppState.pendingLoginPrompt = null;
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                dialog.bottomButtonText = cancelText;
                final String logInText = getString(R.string.login_button_login);
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            // Choosing login leaves pendingLoginPrompt set. If the user is still
                            // logged out at a later resume, the dialog is shown again.
                            fbScan.setVisibility(View.GONE);
                            dialog.dismiss();
                            addFragment(new LoginFragment(), R.id.flInstore);
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                dialog.topButtonText = logInText;
                // Shown through the fragmentManager field, with an empty tag.
                dialog.show(fragmentManager, "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProgressEvent event) {
        if (event.show) {
            fbScan.setVisibility(View.VISIBLE);
        } else {
            fbScan.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BackPressEvent event) {
        // Lets fragments trigger the same pop-and-button logic as the hardware back key.
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OneTimeSSOTokenResponseEvent event) {
        if (AppState.lastClickEvent != "happenings_event_click") return;
        hideProgress();
        if (event.isSuccess()) {
            event.getResponse().getOneTimeSsoToken();
            throw null;
        }
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OfferSelectedEvent event) {
        // Each selected offer pushes a new detail screen onto the container.
        InStoreFeatureOfferDetailFragment detailFragment = new InStoreFeatureOfferDetailFragment();
        detailFragment.offerResponse = event.offer;
        addFragment(detailFragment, R.id.flInstore);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreFeatureEvent event) {
        // The progress image is hidden on failure too, and a failure leaves the list and stored
        // event unchanged.
        hideProgress();
        if (event.isSuccess()) {
            storeFeatureEvent = new StoreFeatureEvent();
            storeFeatureEvent = event;
            int count = event.getResponse().getData() != null ? event.getResponse().getData().getTotalRecords() : 0;
            ArrayList<StoreFeaturesResponse.StoreFeaturesBean> storeFeaturesBeans = new ArrayList<StoreFeaturesResponse.StoreFeaturesBean>();
            // Features are copied only when data and its list are non-null and non-empty.
            // Otherwise the adapter starts with an empty list.
            if (event.getResponse().getData() != null && event.getResponse().getData().getStoreFeatures() != null && event.getResponse().getData().getStoreFeatures().size() > 0) {
                storeFeaturesBeans.addAll(event.getResponse().getData().getStoreFeatures());
            }
            if (adapter == null) {

                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rvMain.setLayoutManager(manager);
                adapter = new StoreFeaturesAdapter(StoreFeaturesActivity.this, storeFeaturesBeans);
                rvMain.setAdapter(adapter);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                int heightPixels = outMetrics.heightPixels;
                if (heightPixels != 0) {
                    // Three rows fill the screen height minus 10dp. For example, on a 1920 px
                    // screen where 10dp is 30 px, each row is (1920 − 30) / 3 = 630 px, with
                    // integer division dropping any remainder.
                    adapter.itemHeight = (heightPixels - ViewUtils.dpToPx(10, adapter.context)) / 3;
                } else {
                    // A zero screen height gives a zero item height.
                    adapter.itemHeight = heightPixels;
                }

                display = getWindowManager().getDefaultDisplay();
                outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                // Each item spans the full screen width.
                adapter.itemWidth = outMetrics.widthPixels;
            }
            if (isDeepLink) {
                // The deep-link handling runs 100 ms after the list is in place.
                new Handler().postDelayed(new DeepLinkRunnable(StoreFeaturesActivity.this), 100);
            }
        }
    }

    /**
     * Each lifecycle override reports to LifecycleTracker before calling super.
     */
    @Override
    public void onDestroy() {
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleTracker.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleTracker.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        LifecycleTracker.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleTracker.onStop(this);
        super.onStop();
    }
}
