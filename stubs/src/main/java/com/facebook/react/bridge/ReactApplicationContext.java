/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (with the members
 * of its superclass ReactContext that are used; react-android isn't served): the application's
 * context as the native modules get it, and the activity that the host last resumed.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class ReactApplicationContext extends ContextWrapper {
    @Nullable
    private WeakReference<Activity> mCurrentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /** Called by the host when its activity comes to the foreground. */
    public void onHostResume(@Nullable Activity activity) {
        // Unlike React Native, only the activity is kept; lifecycle listeners are not told of the
        // resume.
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }
}
