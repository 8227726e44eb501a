/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactMethod (react-android isn't served):
 * marks the methods of a native module that JavaScript may call; the host finds them at run time.
 */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks React Native's isBlockingSynchronousMethod element.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
