/*
 * Runnable that removes the private app directory tied to one push id, emptying it first and
 * reporting any exception to Insider rather than throwing.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.ContextWrapper;

import shared.common.android.util.io.FileUtils;

import java.io.File;

class DeleteInteractiveTask implements Runnable {

    private final Context context;
    private final String pushId;

    DeleteInteractiveTask(Context context, String pushId) {
        this.context = context;
        this.pushId = pushId;
    }

    @Override
    public void run() {
        try {
            // getDir creates a missing directory, so an unknown push id still yields an empty
            // directory that is then removed.
            final File interactiveFilesDir = new ContextWrapper(context).getDir("interactive_push-" + pushId, Context.MODE_PRIVATE);

            if (interactiveFilesDir.isDirectory()) {
                // File.delete fails on a non-empty directory, so the contents must go first.
                FileUtils.deleteContents(interactiveFilesDir);
                //noinspection ResultOfMethodCallIgnored
                interactiveFilesDir.delete();
            }
        } catch (Exception ignored) {
            Insider.Instance.putException(ignored);
        }
    }
}
