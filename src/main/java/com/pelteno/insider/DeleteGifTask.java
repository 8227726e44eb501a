/*
 * Runnable that passes its context and numeric id to GifStorage.deleteGif when run, sending any
 * exception to Insider.Instance.putException so run never throws.
 */
package com.pelteno.insider;

import android.content.Context;

import vendor.sdk.push.GifStorage;

class DeleteGifTask implements Runnable {

    private final Context context;
    private final int id;

    DeleteGifTask(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            GifStorage.deleteGif(context, id);
        } catch (Exception ignored) {
            Insider.Instance.putException(ignored);
        }
    }
}
