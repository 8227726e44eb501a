/*
 * Stand-in for React Native's com.facebook.react.ReactActivity (react-android isn't served, and its
 * runtime needs native libraries that don't load on this JVM): an activity that hands its creation
 * to the ReactActivityDelegate, which shows the root view of the main component. No JavaScript runs.
 * See the README.
 */
package com.facebook.react;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Only onCreate reaches the delegate; React Native also forwards resume, pause, destroy and back
 * presses.
 */
public abstract class ReactActivity extends AppCompatActivity {
    private final ReactActivityDelegate mDelegate;

    protected ReactActivity() {
        mDelegate = createReactActivityDelegate();
    }

    /** The name of the component registered from JavaScript that this activity shows. */
    @Nullable
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }
}
