/*
 * Static helpers sharing one language code: it moves from the default preferences into
 * AppState.language, and toLocale turns it into the JVM default locale and a context's resources.
 * checkAppVersion reads config values under AOS_APP_VERSION, compares versions with isOlder, and
 * then opens the maintenance screen, shows an update dialog, or lets the caller go on. The rest
 * are single-call wrappers for formatting, sharing and copying.
 */
package b.b0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenronix.wine.Activity.MaintenanceShowActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;

import java.util.ArrayList;
import java.util.Locale;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.AppInfo;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;

/**
 * The app's own helpers for the language (EN / TC / SC), the screen, the update check, sharing
 * and the point texts. The language is kept in the default preferences under
 * R.string.app_language_pref_key and in AppState.language.
 */
public class ShareUtils {

    /** The page that waits for the answer of an invite-code check (MainActivity). */
    public static BaseFragment inviteCheckPage;

    /** The locale of a language code: EN is English, TC Taiwan (traditional), any other China. */
    public static Locale toLocale(String language) {
        // Compared case-insensitively, so "en" also maps to English; a null or unknown code falls
        // through to Locale.CHINA.
        if ("EN".equalsIgnoreCase(language)) {
            return Locale.ENGLISH;
        }
        if ("TC".equalsIgnoreCase(language)) {
            return Locale.TAIWAN;
        }
        return Locale.CHINA;
    }

    /** A context showing the given language, for attachBaseContext. */
    public static Context localizedContext(Context base, String language) {
        // Copies the base configuration so the base context keeps its locale; only the returned
        // context shows the new one.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(toLocale(language));
        return base.createConfigurationContext(configuration);
    }

    /** The language saved in the preferences ("EN" when none). */
    public static String savedLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns the stored value as written, case included; loadSavedLanguage upper-cases it
        // itself.
        return preferences.getString(context.getString(R.string.app_language_pref_key), "EN");
    }

    /** Saves the language the user chose and makes it the app's language. */
    public static void setLanguage(Context context, String language) {
        // apply() writes in the background and returns at once; the next lines act on the value
        // without waiting for the write.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.app_language_pref_key), language)
                .apply();
        // Must come before applyLanguage, which reads AppState.language rather than a parameter.
        AppState.language = language;
        applyLanguage(context);
    }

    /**
     * Shows AppState.language in the resources of the context, and makes it the default locale
     * (MainActivity's resources reset their configuration to the defaults, which take it up).
     */
    public static void applyLanguage(Context context) {
        // Locale.setDefault changes the process-wide default, which later locale-less formatting
        // also uses.
        Locale.setDefault(toLocale(AppState.language));
        Resources resources = context.getResources();
        // This configuration object is changed in place and written back, so this Resources
        // instance itself is altered, not a copy.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(toLocale(AppState.language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Takes up the saved language in an activity as it starts. */
    public static void loadSavedLanguage(Activity activity) {
        // Upper-cased with Locale.ENGLISH so a stored "tc" becomes "TC" on any device locale; the
        // code also forms the HARD_MESSAGE_ and SOFT_MESSAGE_ config keys.
        AppState.language = savedLanguage(activity).toUpperCase(Locale.ENGLISH);
        applyLanguage(activity);
    }

    /** The Locale of the app's language. */
    public static Locale appLocale() {
        return toLocale(AppState.language);
    }

    /** The screen width in pixels. */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The update check against the config (AOS_APP_VERSION): below HARD_VERSION the app must be
     * updated (a dialog with only "update"); below SOFT_VERSION it may be (update, or continue
     * with onContinue). Returns true while such a dialog stops the flow, false when the app is up
     * to date and the caller goes on. While the config says the service is under maintenance
     * (MAINTENANCE true), the maintenance screen opens instead and the flow stops.
     */
    public static boolean checkAppVersion(Context context, final Runnable onContinue, final Runnable onCancel) {
        // Boolean.parseBoolean is true only for "true" in any case, so a missing value never
        // triggers maintenance; this runs before any version compare.
        if (Boolean.parseBoolean(ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", "MAINTENANCE"))) {
            context.startActivity(new Intent(context, MaintenanceShowActivity.class));
            return true;
        }
        // Both flags are worked out; when both are true, hard wins in every choice below.
        boolean hard = isOlder(AppInfo.version, ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", "HARD_VERSION"));
        boolean soft = isOlder(AppInfo.version, ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", "SOFT_VERSION"));
        // Returns false when the app is current, and also when context is no FragmentActivity,
        // since the dialog needs its support fragment manager.
        if (!(hard || soft) || !(context instanceof FragmentActivity)) {
            return false;
        }
        // Final copy so the anonymous click listener can capture it.
        final Context appContext = context;
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;
        // Back press and outside taps cannot close the dialog, so it ends only through a button.
        dialog.setCancelable(false);
        String prefix = hard ? "HARD_MESSAGE_" : "SOFT_MESSAGE_";
        // The key joins prefix and language, for example SOFT_MESSAGE_EN for a soft update in
        // English.
        dialog.desc = ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", prefix + AppState.language);
        dialog.topButtonText = context.getString(R.string.core_button_update);
        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this package's store listing; FLAG_ACTIVITY_NEW_TASK lets a non-activity
                // context start it.
                Intent store = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appContext.getPackageName()));
                store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(store);
                // Runs after the store is launched; a null onCancel is allowed.
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        };
        if (hard) {
            // Hard update: only the top update button is configured, and no path here calls
            // onContinue.
            dialog.buttonMode = 1;
        } else {
            dialog.buttonMode = 3;
            // Soft update: a bottom later button dismisses the dialog and then runs onContinue.
            dialog.bottomButtonText = context.getString(R.string.core_button_later);
            dialog.bottomClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onContinue != null) {
                        onContinue.run();
                    }
                }
            };
        }
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        return true;
    }

    /** True when version a is below version b (dotted numbers; an empty b is never above). */
    public static boolean isOlder(String a, String b) {
        // A null or empty b means no version is configured, so nothing counts as older.
        if (TextUtils.isEmpty(b)) {
            return false;
        }
        // Split on literal dots, missing parts count as 0, so "1.2" equals "1.2.0"; a="1.2",
        // b="1.10" gives 1=1, then 2<10, so true, since parts compare as integers, not text.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    /** The "current points" line: the balance and its unit. */
    public static CharSequence formatPointBalance(Context context, String points, String unit) {
        // Format arguments fill in order: points first, then unit.
        return context.getString(R.string.core_label_currentPoints, points, unit);
    }

    /** The "equivalent to" line of an amount of money. */
    public static CharSequence formatEquivalentTo(Context context, String amount) {
        return context.getString(R.string.core_label_equivalentTo, amount);
    }

    /** Shares a text through the system's share sheet. */
    public static void shareText(Context context, String message) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, message);
        // A null title leaves the system's default chooser heading.
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** A copy of a store list, for the map to work on. */
    public static ArrayList<StoreLocatorListResponse.Stores> copyStores(ArrayList<StoreLocatorListResponse.Stores> stores) {
        // Null gives a new empty list; otherwise a new list holding the same element objects, so
        // adding or removing doesn't touch the caller's list.
        return stores == null ? new ArrayList<StoreLocatorListResponse.Stores>() : new ArrayList<>(stores);
    }
}
