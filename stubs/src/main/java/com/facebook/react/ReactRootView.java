/*
 * Stand-in for React Native's com.facebook.react.ReactRootView (react-android isn't served): the
 * view that a JavaScript component renders into. Here it keeps the component's name, its launch
 * options and the renderer choice (Fabric or the legacy one); nothing renders. See the README.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class ReactRootView extends FrameLayout {
    /** The values of com.facebook.react.uimanager.common.UIManagerType. */
    public static final int DEFAULT = 1;
    public static final int FABRIC = 2;

    private boolean mIsFabric;
    @Nullable
    private String mJSModuleName;
    @Nullable
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void setIsFabric(boolean isFabric) {
        mIsFabric = isFabric;
    }

    public int getUIManagerType() {
        return mIsFabric ? FABRIC : DEFAULT;
    }

    /**
     * React Native's startReactApplication also takes the ReactInstanceManager that runs the
     * component; this one only records the name and properties.
     */
    public void startReactApplication(String moduleName, @Nullable Bundle initialProperties) {
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
    }

    @Nullable
    public String getJSModuleName() {
        return mJSModuleName;
    }

    @Nullable
    public Bundle getAppProperties() {
        return mAppProperties;
    }
}
