/*
 * Connects an EditTextWithDefaultTextSizeHeader to its child views. The constructor looks up each
 * required id in the source view, casts it and stores it into the target's public fields, failing
 * if a view is missing or has the wrong type. It also routes btnClose clicks to btnCloseOnClick
 * through a DebouncingOnClickListener. unbind reverses all of this, and it may run only once.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditTextWithDefaultTextSizeHeader_ViewBinding implements Unbinder {
    private EditTextWithDefaultTextSizeHeader target;

    private View btnCloseView;

    public EditTextWithDefaultTextSizeHeader_ViewBinding(EditTextWithDefaultTextSizeHeader target) {
        // The target is also the source view, because the widget inflates its own children into
        // itself.
        this(target, target);
    }

    public EditTextWithDefaultTextSizeHeader_ViewBinding(final EditTextWithDefaultTextSizeHeader target, View source) {
        this.target = target;

        View view;
        target.ll_root = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.tiLayout = Utils.castView(Utils.findRequiredView(source, R.id.tiLayout, "field 'tiLayout'"), R.id.tiLayout, "field 'tiLayout'", TextInputLayout.class);
        target.edtText = Utils.castView(Utils.findRequiredView(source, R.id.edtText, "field 'edtText'"), R.id.edtText, "field 'edtText'", EditText.class);
        target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'btnCloseOnClick'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
        // Keeps the view so that unbind can remove its click listener even after target.btnClose
        // is cleared.
        btnCloseView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
        // handled, so rapid taps clear the text once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCloseOnClick();
            }
        });
        target.btnEye = Utils.castView(Utils.findRequiredView(source, R.id.btnEye, "field 'btnEye'"), R.id.btnEye, "field 'btnEye'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditTextWithDefaultTextSizeHeader target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.tiLayout = null;
        target.edtText = null;
        target.vBottomLine = null;
        target.btnClose = null;
        target.btnEye = null;

        // Removing the listener releases the inner listener's reference to the target.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
