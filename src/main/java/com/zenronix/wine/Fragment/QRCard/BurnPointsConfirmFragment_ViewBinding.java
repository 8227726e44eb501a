/*
 * Butter Knife binding for BurnPointsConfirmFragment: construction assigns the fragment's three
 * text views and top bar from the inflated view and routes clicks on the Next button to
 * onNextClick. unbind reverses this once by clearing those fields and detaching the button
 * listener, and a second call throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class BurnPointsConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; clearing it is what makes a repeated
     * unbind throw.
     */
    public BurnPointsConfirmFragment target;

    /**
     * Kept only so unbind can remove the click listener, which otherwise holds a reference to the
     * fragment.
     */
    public View nextButton;

    public BurnPointsConfirmFragment_ViewBinding(final BurnPointsConfirmFragment burnPointsConfirmFragment, View view) {
        this.target = burnPointsConfirmFragment;
        burnPointsConfirmFragment.txtPointsToUse = Utils.castView(Utils.findRequiredView(view, R.id.txtPointsToUse, "field 'txtPointsToUse'"), R.id.txtPointsToUse, "field 'txtPointsToUse'", TextView.class);
        burnPointsConfirmFragment.txtEquivalentTo = Utils.castView(Utils.findRequiredView(view, R.id.txtEquivalentTo, "field 'txtEquivalentTo'"), R.id.txtEquivalentTo, "field 'txtEquivalentTo'", TextView.class);
        burnPointsConfirmFragment.txtRemainingPoints = Utils.castView(Utils.findRequiredView(view, R.id.txtRemainingPoints, "field 'txtRemainingPoints'"), R.id.txtRemainingPoints, "field 'txtRemainingPoints'", TextView.class);
        burnPointsConfirmFragment.topBar = Utils.castView(Utils.findRequiredView(view, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        // The description string names the bound method, so a missing gbtnNext id fails with a
        // message pointing at onNextClick.
        View view2 = Utils.findRequiredView(view, R.id.gbtnNext, "method 'onNextClick'");
        this.nextButton = view2;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, in
        // addition to the ClickGuard check inside onNextClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                burnPointsConfirmFragment.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        BurnPointsConfirmFragment burnPointsConfirmFragment = this.target;
        if (burnPointsConfirmFragment != null) {
            this.target = null;
            burnPointsConfirmFragment.txtPointsToUse = null;
            burnPointsConfirmFragment.txtEquivalentTo = null;
            burnPointsConfirmFragment.txtRemainingPoints = null;
            burnPointsConfirmFragment.topBar = null;
            // Detaching the listener stops a click on the retained button view from calling back
            // into a fragment whose views are already cleared.
            this.nextButton.setOnClickListener(null);
            this.nextButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
