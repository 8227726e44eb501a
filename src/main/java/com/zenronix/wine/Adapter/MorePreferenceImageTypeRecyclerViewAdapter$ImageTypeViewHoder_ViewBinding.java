/*
 * Binding for the image-type preference holder. The constructor requires a LinearLayout with id
 * llPreferenceItemRoot in the source view and a non-null target, then ends by throwing a
 * NullPointerException. unbind throws IllegalStateException on every call.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

import java.util.Objects;

public class MorePreferenceImageTypeRecyclerViewAdapter$ImageTypeViewHoder_ViewBinding implements Unbinder {

    @UiThread
    public MorePreferenceImageTypeRecyclerViewAdapter$ImageTypeViewHoder_ViewBinding(MorePreferenceImageTypeRecyclerViewAdapter$ImageTypeViewHoder target, View source) {
        // Fails here if the source view lacks this id or the view is not a LinearLayout.
        LinearLayout llPreferenceItemRoot = Utils.castView(Utils.findRequiredView(source, R.id.llPreferenceItemRoot, "field 'llPreferenceItemRoot'"), R.id.llPreferenceItemRoot, "field 'llPreferenceItemRoot'", LinearLayout.class);
        Objects.requireNonNull(target);
        // the holder has no field to receive the view
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
