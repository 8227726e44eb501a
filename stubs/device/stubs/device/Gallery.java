/*
 * Stands in for the phone's media store (MediaStore.Images.Media) where Robolectric's own gives a
 * blank picture: a picture read from the gallery is the picture its content holds.
 */
package stubs.device;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class Gallery {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri picture) throws IOException {
        try (InputStream in = resolver.openInputStream(picture)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
