/*
 * Stand-in for the Insider SDK's cache of GIF frames for pushes (vendor.sdk.push.GifStorage in the
 * first commit), which isn't served. No GIF push is ever cached here, so there is nothing to delete.
 */
package vendor.sdk.push;

import android.content.Context;

public final class GifStorage {
    private GifStorage() {
    }

    public static void deleteGif(Context context, int id) {
    }
}
