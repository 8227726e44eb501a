/*
 * Parses JSON through one shared Gson instance, which is thread-safe; the caller must cast the
 * returned Object.
 */
package app.util.json.helper;

import com.google.gson.Gson;

/**
 * Builds a model from its JSON text.
 */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static Object fromJson(String json, Class<?> type) {
        return GSON.fromJson(json, type);
    }
}
