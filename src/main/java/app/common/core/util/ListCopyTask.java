/*
 * Serialises the source to JSON and parses it back as the given Type, giving objects that share no
 * references with the source. It then posts the result to the main looper.
 */
package app.common.core.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Makes a deep copy of a list (through Gson, as the given type) off the main thread and hands it
 * to the callback on the main thread.
 */
public class ListCopyTask implements Runnable {

    public interface Callback<T> {
        void onCopied(T copy);
    }

    private final Object source;
    private final Type type;
    /**
     * Raw Callback type: the copy is passed unchecked, so the callback's T must match the Type
     * given or a ClassCastException appears in the callback.
     */
    private final Callback callback;

    public ListCopyTask(Object source, Type type, Callback callback) {
        this.source = source;
        this.type = type;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Gson gson = new Gson();
        // The Type must carry the element type, for example from a TypeToken; a raw ArrayList type
        // would make Gson build its own map objects instead.
        final Object copy = gson.fromJson(gson.toJson(source), type);
        // The callback always runs on the main thread, even when run() itself was called there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCopied(copy);
            }
        });
    }
}
