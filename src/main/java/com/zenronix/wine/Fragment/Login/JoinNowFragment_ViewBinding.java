/*
 * Binds JoinNowFragment's topBar from the inflated layout and routes taps on gbtnWithoutMemberCard
 * and gbtnMemberCard to withoutMemberCard and connectMembership. unbind clears the field and both
 * listeners.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class JoinNowFragment_ViewBinding implements Unbinder {
    public JoinNowFragment target;
    public View withoutMemberCardView;
    public View memberCardView;

    public JoinNowFragment_ViewBinding(final JoinNowFragment target, View source) {
        this.target = target;

        View view;
        // Throws if topBar is missing from the layout or is not a TopBar.
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.gbtnWithoutMemberCard, "method 'withoutMemberCard'");
        withoutMemberCardView = view;
        // Debouncing here works in addition to ClickGuard in the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.withoutMemberCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.gbtnMemberCard, "method 'connectMembership'");
        memberCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connectMembership();
            }
        });
    }

    @Override
    public void unbind() {
        JoinNowFragment target = this.target;
        // target is nulled before the views are cleared, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.topBar = null;

        // Removing the listeners stops the buttons from keeping a reference to the fragment after
        // unbind.
        withoutMemberCardView.setOnClickListener(null);
        withoutMemberCardView = null;
        memberCardView.setOnClickListener(null);
        memberCardView = null;
    }
}
