/*
 * Wraps a plain URL string in a GlideUrl with Glide's default headers.
 */
package app.common.core.util;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Image addresses for Glide.
 */
public class GlideUrlHelper {

    public static GlideUrl toGlideUrl(String url) {
        return new GlideUrl(url);
    }
}
