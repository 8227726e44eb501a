/*
 * Wires a FullScreenDialogFragment's view fields to the views inside a given root view, and later
 * clears them under the Unbinder contract. The constructor looks up nine views by id and stores
 * each one straight into the matching field of the fragment. unbind() nulls the same nine fields
 * and forgets the fragment, so it can succeed only once per binding object.
 */
package com.zenronix.wine.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class FullScreenDialogFragment_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind(); a null value here marks the binding as already cleared.
     */
    public FullScreenDialogFragment target;

    public FullScreenDialogFragment_ViewBinding(FullScreenDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent from source, and castView throws when
        // the found view is not of the stated class; the quoted text names the field in that error
        // message.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // vLine is declared as a plain View, so the found view is stored without a cast step.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.llLeftRightButton = Utils.castView(Utils.findRequiredView(source, R.id.llLeftRightButton, "field 'llLeftRightButton'"), R.id.llLeftRightButton, "field 'llLeftRightButton'", LinearLayout.class);
        target.gbButtonTop = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonTop, "field 'gbButtonTop'"), R.id.gbButtonTop, "field 'gbButtonTop'", GeneralButton.class);
        target.gbButtonBottom = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonBottom, "field 'gbButtonBottom'"), R.id.gbButtonBottom, "field 'gbButtonBottom'", GeneralButton.class);
        target.gbButtonLeft = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonLeft, "field 'gbButtonLeft'"), R.id.gbButtonLeft, "field 'gbButtonLeft'", GeneralButton.class);
        target.gbButtonRight = Utils.castView(Utils.findRequiredView(source, R.id.gbButtonRight, "field 'gbButtonRight'"), R.id.gbButtonRight, "field 'gbButtonRight'", GeneralButton.class);
        target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        FullScreenDialogFragment target = this.target;
        // A second call fails here, because the first call nulled target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.vLine = null;
        target.llLeftRightButton = null;
        target.gbButtonTop = null;
        target.gbButtonBottom = null;
        target.gbButtonLeft = null;
        target.gbButtonRight = null;
        target.ivLogo = null;
    }
}
