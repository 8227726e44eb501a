/*
 * Wires the fragment to its layout. The constructor finds each required view by id, casts it into
 * the matching field of the target, and attaches click listeners that forward to gotoProfix,
 * onViewClicked and submit. The clickable views are also kept here, so unbind can detach their
 * listeners after nulling the target's fields.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeHeader;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;

public class ProfileUpdateFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets a second unbind detect the repeat and throw.
     */
    public ProfileUpdateFragment target;

    /**
     * Held only so unbind can remove the click listeners. The submit button has no field in the
     * fragment, so submitView is its only reference here.
     */
    public View rlProfixView;
    public View rlProfixTopView;
    public View submitView;

    public ProfileUpdateFragment_ViewBinding(final ProfileUpdateFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field in that error. castView checks the view's type in the same way.
        target.customPkPrefix = Utils.castView(Utils.findRequiredView(source, R.id.customPkPrefix, "field 'customPkPrefix'"), R.id.customPkPrefix, "field 'customPkPrefix'", CustomPicker.class);
        target.edtwhMobile = Utils.castView(Utils.findRequiredView(source, R.id.edtwhMobile, "field 'edtwhMobile'"), R.id.edtwhMobile, "field 'edtwhMobile'", EditTextWithDefaultTextSizeHeader.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        target.edtwhEmail = Utils.castView(Utils.findRequiredView(source, R.id.edtwhEmail, "field 'edtwhEmail'"), R.id.edtwhEmail, "field 'edtwhEmail'", EditTextWithHeader.class);
        target.llMobile = Utils.castView(Utils.findRequiredView(source, R.id.llMobile, "field 'llMobile'"), R.id.llMobile, "field 'llMobile'", LinearLayout.class);
        target.llEmail = Utils.castView(Utils.findRequiredView(source, R.id.llEmail, "field 'llEmail'"), R.id.llEmail, "field 'llEmail'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rlProfix, "field 'rlProfix' and method 'gotoProfix'");
        target.rlProfix = Utils.castView(view, R.id.rlProfix, "field 'rlProfix'", RelativeLayout.class);
        rlProfixView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. gotoProfix and onViewClicked also
        // apply their own ClickGuard check, but submit does not.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProfix();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlProfixTop, "field 'rlProfixTop' and method 'onViewClicked'");
        target.rlProfixTop = Utils.castView(view, R.id.rlProfixTop, "field 'rlProfixTop'", RelativeLayout.class);
        rlProfixTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The submit button is bound only for its click, so no field of the target receives it.
        view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });

    }

    @Override
    public void unbind() {
        ProfileUpdateFragment target = this.target;
        // Guards against a double unbind: target is cleared before the fields, so a repeat call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customPkPrefix = null;
        target.edtwhMobile = null;
        target.topBar = null;
        target.edtwhEmail = null;
        target.llMobile = null;
        target.llEmail = null;
        target.rlProfix = null;
        target.rlProfixTop = null;

        // Listeners are removed from the kept views so later clicks no longer reach the fragment.
        rlProfixView.setOnClickListener(null);
        rlProfixView = null;
        rlProfixTopView.setOnClickListener(null);
        rlProfixTopView = null;
        submitView.setOnClickListener(null);
        submitView = null;

    }
}
