/*
 * Stand-in for React Native's com.facebook.react.bridge.NativeModule (react-android isn't served):
 * a native module, registered by the host under its name, that JavaScript reaches as
 * NativeModules.<name>.
 */
package com.facebook.react.bridge;

import androidx.annotation.NonNull;

/**
 * React Native's interface also declares initialize and invalidate.
 */
public interface NativeModule {
    @NonNull
    String getName();
}
