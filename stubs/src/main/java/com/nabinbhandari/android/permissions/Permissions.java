/*
 * Stands in for nabinbhandari's Android permissions library (com.nabinbhandari.android:permissions,
 * not served here): Permissions.check asks for the permissions that are not yet granted and calls
 * the handler with the answer. Only the members the app calls.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

public class Permissions {

    /** Options of the library's rationale and settings dialogs; the stand-in shows none. */
    public static class Options {
    }

    /**
     * Calls handler.onGranted() at once when every permission is already granted; otherwise asks
     * for the missing ones (context must be the current activity) and calls onGranted or onDenied
     * with the ones refused.
     */
    public static void check(final Context context, String[] permissions, String rationale, Options options,
                             final PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        final ArrayList<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Needs a ComponentActivity and registers with its result registry. The library starts its
        // own PermissionsActivity, so any Context works there.
        launcher.add(((ComponentActivity) context).getActivityResultRegistry().register("permissions.check",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    for (Map.Entry<String, Boolean> answer : result.entrySet()) {
                        if (!answer.getValue()) {
                            denied.add(answer.getKey());
                        }
                    }
                    if (denied.isEmpty()) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(context, denied);
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
