/*
 * Stand-in for React Native's com.facebook.react.uimanager.ViewManager (react-android isn't
 * served): only the type that ReactPackage.createViewManagers returns; the app has no view managers.
 */
package com.facebook.react.uimanager;

/**
 * Not generic, unlike React Native's ViewManager<T, C>.
 */
public abstract class ViewManager {
}
