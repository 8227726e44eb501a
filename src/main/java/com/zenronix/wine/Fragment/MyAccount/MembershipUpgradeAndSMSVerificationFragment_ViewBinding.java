/*
 * Connects the fragment's annotated fields to views in its inflated layout, and routes taps on
 * gbtnSubmit to submit(). The constructor looks up each required view by ID, casts it to the
 * field's type and assigns it. unbind() reverses this by nulling the fields and detaching the
 * click listener, and it can run only once per binding.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;

public class MembershipUpgradeAndSMSVerificationFragment_ViewBinding implements Unbinder {
    public MembershipUpgradeAndSMSVerificationFragment target;

    public View submitView;

    /**
     * Each findRequiredView fails, naming the field, if the layout lacks that ID, so the layout
     * and the field list must change together.
     */
    public MembershipUpgradeAndSMSVerificationFragment_ViewBinding(final MembershipUpgradeAndSMSVerificationFragment target, View source) {
        this.target = target;

        View view;
        target.tvSentNo = Utils.castView(Utils.findRequiredView(source, R.id.tvSentNo, "field 'tvSentNo'"), R.id.tvSentNo, "field 'tvSentNo'", TextView.class);
        target.edtwhVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.edtwhVerificationCode, "field 'edtwhVerificationCode'"), R.id.edtwhVerificationCode, "field 'edtwhVerificationCode'", EditTextWithHeader.class);
        target.tvSendAgain = Utils.castView(Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain'"), R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
        target.tvSendAgainTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSendAgainTitle, "field 'tvSendAgainTitle'"), R.id.tvSendAgainTitle, "field 'tvSendAgainTitle'", TextView.class);
        target.tvType = Utils.castView(Utils.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'", TextView.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCountDown = Utils.castView(Utils.findRequiredView(source, R.id.tvCountDown, "field 'tvCountDown'"), R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
        target.llSendAgain = Utils.castView(Utils.findRequiredView(source, R.id.llSendAgain, "field 'llSendAgain'"), R.id.llSendAgain, "field 'llSendAgain'", LinearLayout.class);
        target.llSendAgainBack = Utils.castView(Utils.findRequiredView(source, R.id.llSendAgainBack, "field 'llSendAgainBack'"), R.id.llSendAgainBack, "field 'llSendAgainBack'", LinearLayout.class);
        target.tvSendAgainBack = Utils.castView(Utils.findRequiredView(source, R.id.tvSendAgainBack, "field 'tvSendAgainBack'"), R.id.tvSendAgainBack, "field 'tvSendAgainBack'", TextView.class);
        target.tvCountDownBack = Utils.castView(Utils.findRequiredView(source, R.id.tvCountDownBack, "field 'tvCountDownBack'"), R.id.tvCountDownBack, "field 'tvCountDownBack'", TextView.class);
        // The button view is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'submit'");
        this.submitView = view;
        // Debouncing drops quick repeat taps, so a double tap sends one verification rather than
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p_v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        MembershipUpgradeAndSMSVerificationFragment target = this.target;
        // A second call throws, because the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the view references so the fragment does not keep the old view hierarchy
        // after its view is destroyed.
        target.tvSentNo = null;
        target.edtwhVerificationCode = null;
        target.tvSendAgain = null;
        target.tvSendAgainTitle = null;
        target.tvType = null;
        target.topBar = null;
        target.tvTitle = null;
        target.tvCountDown = null;
        target.llSendAgain = null;
        target.llSendAgainBack = null;
        target.tvSendAgainBack = null;
        target.tvCountDownBack = null;

        // Detached so the button no longer calls back into the fragment.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
