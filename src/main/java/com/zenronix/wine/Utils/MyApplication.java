/*
 * Process-wide Application that sets up the app's locale, its SDKs, encrypted Hawk storage,
 * notification channels and a process lifecycle observer before any activity runs.
 * attachBaseContext wraps the base context in the saved language. onCreate then initializes crash
 * reporting, analytics, the event bus, storage and locale in a fixed order, and applyLocale
 * reapplies the saved language on each configuration change. The lifecycle observer swaps the
 * launcher icon alias when the app goes to the background and refetches app config when it
 * returns. The static fields instance, appContext and firstResume, along with AppState, are shared
 * with the rest of the app.
 */
package com.zenronix.wine.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;

import b.b0.ShareUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.zenronix.wine.Activity.SplashActivity;
import com.zenronix.wine.R;
import com.akamai.botman.CYFMonitor;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lannorix.app2.MyEncryption;
import com.lannorix.app2.MyStorage;
import com.lannorix.hawk.Hawk;
import com.pelteno.insider.Insider;

import app.wine.core.AppConfig;
import geo.campaign.core.service.store.AppHelper;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ApiClient;
import d.c.a.m.AppIcons;
import app.wine.core.util.AppState;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import stubs.monitoring.LifecycleTracker;

public class MyApplication extends MultiDexApplication {

    /**
     * Holds the process-wide default bus, set in onCreate; it stays null until then, which
     * register relies on.
     */
    public EventBus eventBus;
    public static MyApplication instance;
    public static Context appContext;
    /**
     * True until the first process-level ON_RESUME, so onMoveToForeground can skip the launch
     * resume and count only later returns as resuming from background.
     */
    public static boolean firstResume = true;
    public AppHelper appHelper;

    /**
     * Uses a double-checked lock on the class; onCreate assigns instance to the running
     * Application, so once onCreate has run this returns that object.
     */
    public static MyApplication getInstance() {

        if (instance == null) {

            synchronized (MyApplication.class) {

                if (instance == null) {

                    instance = new MyApplication();
                }
            }
        }

        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The stored language has to come from the raw base context because this object is not
        // attached yet. "EN" is used when nothing is saved, and the context returned by ShareUtils.localizedContext is the
        // one that gets attached.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(base);

        String currentLanguage = sharedPrefs.getString(base.getString(R.string.app_language_pref_key), "EN");

        super.attachBaseContext(ShareUtils.localizedContext(base, currentLanguage));

        // Installs the secondary dex files once the base context is attached, before onCreate
        // runs.
        MultiDex.install(this);
    }

    /**
     * True only when an active network exists and reports connected or connecting; with no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Maps the saved language code, compared case-insensitively, to both AppState.language and the
     * resource Locale: "EN" gives ENGLISH, "TC" gives TAIWAN, and anything else, such as "FR",
     * falls through to "SC" with CHINA. The updated configuration is written back onto this
     * Application's resources.
     */
    public final void applyLocale() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String currentLanguage = sharedPrefs.getString(getString(R.string.app_language_pref_key), "EN");

        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        Locale currentLocale;

        if (currentLanguage.equalsIgnoreCase("EN")) {
            AppState.language = "EN";
            currentLocale = Locale.ENGLISH;
        } else if (currentLanguage.equalsIgnoreCase("TC")) {
            AppState.language = "TC";
            currentLocale = Locale.TAIWAN;
        } else {
            AppState.language = "SC";
            currentLocale = Locale.CHINA;
        }

        conf.setLocale(currentLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Does nothing until onCreate has set eventBus, and does nothing for a subscriber that is
     * already registered, so repeated calls are harmless.
     */
    public void register(Object subscriber) {
        EventBus bus = eventBus;
        if (bus != null) {
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber);
            }
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = eventBus;
        bus.unregister(subscriber);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The system replaces the configuration on rotation or a device language change, so the
        // saved app language is reapplied to keep the system locale from taking over.
        applyLocale();
    }

    @Override
    public void onCreate() {
        // Runs first, ahead of super.onCreate and every SDK initialization below.
        LifecycleTracker.onCreate(this);

        super.onCreate();

        // Set early because the lifecycle observer below reads it as the Context for its
        // PackageManager calls.
        appContext = this;

        // FirebaseApp reads its options from the google_app_id, project_id, ... resources.
        FirebaseApp.initializeApp(this);

        // Setup firebase crashlytics
        // To manually enable crash reporting
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);


        // The SDK is initialized before AppEventsLogger.newLogger builds on it. The logger is
        // stored on the shared AnalyticsTracker so other code can log through it.
        FacebookSdk.sdkInitialize(this);
        AnalyticsTracker.getInstance().client = AppEventsLogger.newLogger(this);


        // Observes the whole process, not single activities: ON_PAUSE is delivered after the last
        // activity pauses, which is when the launcher icon is switched, and ON_RESUME when the app
        // comes back to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new
                LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    public void onMoveToBackground() {
                        Context context = MyApplication.appContext;
                        String currentAppIcon = AppState.currentAppIcon;

                        ArrayList<String> disabledIcons = new ArrayList<>();
                        String activeIcon = "APP_ICON_DEFAULT";
                        String previousActiveIcon = Hawk.get("PREVIOUS_APP_ICON", "APP_ICON_DEFAULT");

                        // Work happens only when the icon stored under PREVIOUS_APP_ICON differs,
                        // ignoring case, from AppState.currentAppIcon. Example: stored
                        // APP_ICON_DEFAULT and current APP_ICON_CNY, so every name in
                        // AppIcons.allIcons except APP_ICON_CNY is queued for disabling and
                        // APP_ICON_CNY becomes active.
                        if(!previousActiveIcon.equalsIgnoreCase(currentAppIcon)){

                            disabledIcons.addAll(AppIcons.allIcons);

                            // The switch matches exact case only, so an unlisted name, or a listed
                            // one in different case, leaves activeIcon at APP_ICON_DEFAULT and
                            // keeps the default entry enabled.
                            switch (currentAppIcon) {
                                case "APP_ICON_XMAS_STYLE1":
                                    activeIcon = "APP_ICON_XMAS_STYLE1";
                                    disabledIcons.remove("APP_ICON_XMAS_STYLE1");
                                    break;

                                case "APP_ICON_XMAS_STYLE2":
                                    activeIcon = "APP_ICON_XMAS_STYLE2";
                                    disabledIcons.remove("APP_ICON_XMAS_STYLE2");
                                    break;

                                case "APP_ICON_XMAS_STYLE3":
                                    activeIcon = "APP_ICON_XMAS_STYLE3";
                                    disabledIcons.remove("APP_ICON_XMAS_STYLE3");
                                    break;

                                case "APP_ICON_XMAS_STYLE4":
                                    activeIcon = "APP_ICON_XMAS_STYLE4";
                                    disabledIcons.remove("APP_ICON_XMAS_STYLE4");
                                    break;

                                case "APP_ICON_CNY":
                                    activeIcon = "APP_ICON_CNY";
                                    disabledIcons.remove("APP_ICON_CNY");
                                    break;

                                case "APP_ICON_NEWYEAR":
                                    activeIcon = "APP_ICON_NEWYEAR";
                                    disabledIcons.remove("APP_ICON_NEWYEAR");
                                    break;

                                case "APP_ICON_DEFAULT":
                                default:
                                    disabledIcons.remove("APP_ICON_DEFAULT");
                                    break;
                            }

                            // The new icon is saved before the component calls, so the next pause
                            // compares against it. Each name maps to the component
                            // com.zenronix.wine.<name>, and DONT_KILL_APP keeps the process
                            // running while the icon changes.
                            Hawk.put("PREVIOUS_APP_ICON", activeIcon);
                            context.getPackageManager().setComponentEnabledSetting(
                                    new ComponentName("com.zenronix.wine", "com.zenronix.wine." + activeIcon),
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                            );

                            // Each disable is wrapped on its own, so one failing call does not
                            // stop the remaining icons from being disabled.
                            for (int i = 0; i < disabledIcons.size(); i++) {
                                try {
                                    context.getPackageManager().setComponentEnabledSetting(
                                            new ComponentName("com.zenronix.wine", "com.zenronix.wine." + disabledIcons.get(i)),
                                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    public void onMoveToForeground() {
                        // Example: at launch, ON_RESUME arrives with firstResume true, so the flag
                        // is only cleared; a later return from background sets
                        // AppState.resumedFromBackground and asks ApiClient for a fresh app
                        // config.
                        if (firstResume) {
                            firstResume = false;
                        } else {
                            AppState.resumedFromBackground = true;
                            ApiClient.getInstance(MyApplication.this).getAppConfig();
                        }
                    }
                });

        // From here on, getInstance returns this running Application.
        instance = this;

        eventBus = EventBus.getDefault();

        try {
            Insider.Instance.init(this, "YOUR_INSIDER_PARTNER_NAME");
        } catch (Exception e) {
            e.toString();
        }

        Insider.Instance.setSplashActivity(SplashActivity.class);

        // Hawk is built with MyEncryption and MyStorage before any Hawk.get or Hawk.put. The icon
        // swap in the lifecycle observer reads from it, and that swap only runs on a pause after
        // onCreate has finished.
        Hawk.init(this)
                .setEncryption(new MyEncryption(this, "WW_CK", "ww.keys"))
                .setStorage(new MyStorage(this, "ww"))
                .build();
        
        // Puts the Application's resources in the saved language at startup and sets
        // AppState.language for the rest of the app.
        applyLocale();

        // Notification channels exist only from API 26 (O), so both blocks are skipped on older
        // versions. Creating loc_promotion again on each start does not reset the user's settings
        // for an existing channel of that id.
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.O) {

            // Create a NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel("loc_promotion",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

        }
        // Removes the channel with id CHANNEL_ID_LOCATION_1 from the app's notification settings
        // if it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.deleteNotificationChannel("CHANNEL_ID_LOCATION_1");
        }

        appHelper = new AppHelper(this);

        String appKey = AppConfig.appKey;

        // CYFMonitor is started last, keyed with AppConfig.appKey.
        CYFMonitor.initialize(this, appKey);
    }
}
