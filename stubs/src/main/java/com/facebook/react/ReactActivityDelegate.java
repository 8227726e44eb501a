/*
 * Stand-in for React Native's com.facebook.react.ReactActivityDelegate (react-android isn't
 * served): on the activity's creation it makes the root view (createRootView), starts the main
 * component in it with the launch options (concurrentRoot when isConcurrentRootEnabled) and sets it
 * as the activity's content. No JavaScript runs, so the view stays empty. See the README.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ReactActivityDelegate {
    private final Activity mActivity;
    @Nullable
    private final String mMainComponentName;

    public ReactActivityDelegate(ReactActivity activity, @Nullable String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected Context getContext() {
        return mActivity;
    }

    public String getMainComponentName() {
        return mMainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(getContext());
    }

    protected boolean isConcurrentRootEnabled() {
        return false;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (mMainComponentName != null) {
            ReactRootView rootView = createRootView();
            // React Native passes null here when getLaunchOptions gives none and concurrent root
            // is off; this stub always passes a Bundle, empty in that case.
            Bundle launchOptions = new Bundle();
            if (isConcurrentRootEnabled()) {
                launchOptions.putBoolean("concurrentRoot", true);
            }
            rootView.startReactApplication(mMainComponentName, launchOptions);
            mActivity.setContentView(rootView);
        }
    }
}
