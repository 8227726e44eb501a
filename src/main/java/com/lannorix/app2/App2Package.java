/*
 * React Native package that supplies two native modules and no custom views.
 */
package com.lannorix.app2;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lannorix.dynamicicon.DynamicIconModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands the React Native app's native modules to their host: React Native calls createNativeModules
 * when it starts the JavaScript app and registers each module under its getName(), so that
 * JavaScript reaches them as NativeModules.LoginInfoModule and NativeModules.DynamicIcon.
 */
public class App2Package implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // New module instances are built on every call, each holding the given React context.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new LoginInfoModule(reactContext));
        modules.add(new DynamicIconModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // No native UI components are exposed, so JavaScript reaches this package only through the
        // modules above.
        return Collections.emptyList();
    }
}
