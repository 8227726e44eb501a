/*
 * Stand-in for React Native's com.facebook.react.bridge.Callback (react-android isn't served): a
 * JavaScript function passed to a native method; invoking it hands the arguments back to JavaScript.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
