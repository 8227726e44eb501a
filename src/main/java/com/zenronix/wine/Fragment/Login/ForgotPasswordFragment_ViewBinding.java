/*
 * Binds ForgotPasswordFragment's three view fields from the inflated layout and routes taps on
 * tvWhatIsNo to showHint and on gbtnSubmit to forgotPassword. ButterKnife.bind builds it, and
 * unbind undoes every assignment. The two view fields are kept only so that unbind can remove the
 * listeners.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    public ForgotPasswordFragment target;
    public View whatIsNoView;
    public View submitView;

    public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and castView throws on a
        // type mismatch. The quoted text names the field in those errors.
        target.tvForgotPassword = Utils.castView(Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword'"), R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
        target.edtwhConnectMember = Utils.castView(Utils.findRequiredView(source, R.id.edtwhConnectMember, "field 'edtwhConnectMember'"), R.id.edtwhConnectMember, "field 'edtwhConnectMember'", EditTextWithHeader.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.tvWhatIsNo, "method 'showHint'");
        whatIsNoView = view;
        // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so
        // a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHint();
            }
        });
        view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'forgotPassword'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgotPassword();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordFragment target = this.target;
        // Because target is cleared just below, a second unbind throws instead of running the
        // steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.tvForgotPassword = null;
        target.edtwhConnectMember = null;
        target.topBar = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        whatIsNoView.setOnClickListener(null);
        whatIsNoView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
