/*
 * Stands in for nabinbhandari's PermissionHandler (see Permissions): the answer to a permission
 * request. The library's default onDenied shows a toast; the stand-in's does nothing.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * Lacks the library's onBlocked and onJustBlocked callbacks.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
