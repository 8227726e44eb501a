/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (and the
 * getConstants of its superclass BaseJavaModule; react-android isn't served): a native module that
 * holds the React context, through which it reaches the activity in the foreground.
 */
package com.facebook.react.bridge;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    /** Values that JavaScript reads as constants of the module; none by default. */
    @Nullable
    public Map<String, Object> getConstants() {
        return null;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    @Nullable
    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
