/*
 * Stand-in for React Native's com.facebook.react.ReactPackage (react-android isn't served): what
 * an app hands to React Native so that the host creates its native modules and view managers.
 */
package com.facebook.react;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {
    @NonNull
    List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext);

    @NonNull
    List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext);
}
