/*
 * Lets JS switch the launcher icon by enabling one activity alias and disabling every other one in
 * APP_ICON_LIST. It also sets the recents-screen label and bitmap to match. getConstants tells JS
 * whether to make the change only while backgrounded. setAppIcon does nothing without a current
 * activity, and names outside the list fall back to APP_ICON_DEFAULT for both the alias and the
 * bitmap.
 */
package com.lannorix.dynamicicon;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lannorix.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DynamicIconModule extends ReactContextBaseJavaModule {

  public static final String APP_ICON_DEFAULT = "APP_ICON_DEFAULT";
  public static final String APP_ICON_TEST = "APP_ICON_TEST";
  /**
   * Each entry must match an activity alias named "com.lannorix." plus the entry.
   */
  public static final String[] APP_ICON_LIST = {APP_ICON_DEFAULT, APP_ICON_TEST};

  public DynamicIconModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constants = new HashMap<>();
    int cat = Build.VERSION.SDK_INT;
    // True from API 29 (Q) upward, and false below it.
    constants.put("shouldSetIconOnlyInBackground", cat >=  Build.VERSION_CODES.Q);
    return constants;
  }

  @ReactMethod
  public void setAppIcon(String iconName) {
    Activity currentActivity = this.getCurrentActivity();
    if (currentActivity == null) {
      return;
    }
    Log.d("DynamicIconModule", "Setting icon " + iconName);
    final PackageManager pm = currentActivity.getPackageManager();
    // On API 21 and up, the task entry gets the app label and the chosen icon bitmap.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Bitmap b = BitmapFactory.decodeResource(currentActivity.getResources(), getAppIconDrawable(iconName));
      String appName = String.valueOf(pm.getApplicationLabel(currentActivity.getApplicationInfo()));
      currentActivity.setTaskDescription(new ActivityManager.TaskDescription(appName, b));
    }

    // Enable only the activity alias that matches the chosen icon
    final String chosenIcon = Arrays.asList(APP_ICON_LIST).contains(iconName) ? iconName : APP_ICON_DEFAULT;
    for (String activityName : APP_ICON_LIST) {
      try {
        final ComponentName componentName =
          new ComponentName(currentActivity.getPackageName(), "com.lannorix." + activityName);
        int state;
        // Only the alias equal to iconName (or the default for unknown names) is enabled, and all others are disabled.
        if (activityName.equals(chosenIcon)) {
          state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } else {
          state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        }
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        pm.setComponentEnabledSetting(
          componentName, state, PackageManager.DONT_KILL_APP);
      } catch (Exception e) {
        // setComponentEnabledSetting throws for an unknown component, so a missing alias is logged
        // and the loop goes on to the rest.
        Log.e("DynamicIconModule", activityName.toString() + " does not exist! Skipping...");
        e.printStackTrace();
      }
    }
  }

  /**
   * Unknown names map to "app_icon_512", the same as the default.
   */
  private String getAppIconName(String name) {
    switch (name) {
      case APP_ICON_DEFAULT:
        return "app_icon_512";
      case APP_ICON_TEST:
        return "app_icon_test_512";
      default:
        return "app_icon_512";
    }
  }
  /**
   * Unknown names get the default mipmap, so the task icon agrees with the default alias that
   * setAppIcon enables for them.
   */
  private int getAppIconDrawable(String activityName) {
    switch (activityName) {
      case APP_ICON_DEFAULT:
        return R.mipmap.app_icon;
      case APP_ICON_TEST:
        return R.mipmap.app_icon_test;
      default:
        return R.mipmap.app_icon;
    }
  }

  @NonNull
  @Override
  public String getName() {
    return "DynamicIcon";
  }

}
