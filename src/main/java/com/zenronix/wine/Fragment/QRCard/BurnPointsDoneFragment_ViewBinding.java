/*
 * Butter Knife binding for BurnPointsDoneFragment: construction assigns the fragment's two image
 * views, refresh panel, amount text and top bar, and routes clicks on the Done button to
 * onDoneClick and on the refresh icon to refresh. unbind clears all of these once, detaching both
 * click listeners, and a repeated call throws IllegalStateException.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class BurnPointsDoneFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it as the marker that bindings
     * are still live.
     */
    public BurnPointsDoneFragment target;

    /**
     * Both button views are kept only so unbind can remove their listeners.
     */
    public View doneButton;
    public View refreshButton;

    public BurnPointsDoneFragment_ViewBinding(final BurnPointsDoneFragment burnPointsDoneFragment, View view) {
        this.target = burnPointsDoneFragment;
        burnPointsDoneFragment.ivBGgif = Utils.castView(Utils.findRequiredView(view, R.id.ivBGgif, "field 'ivBGgif'"), R.id.ivBGgif, "field 'ivBGgif'", ImageView.class);
        burnPointsDoneFragment.ivQRCode = Utils.castView(Utils.findRequiredView(view, R.id.ivQRCode, "field 'ivQRCode'"), R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
        burnPointsDoneFragment.rlRefresh = Utils.castView(Utils.findRequiredView(view, R.id.rlRefresh, "field 'rlRefresh'"), R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
        burnPointsDoneFragment.txtInputAmount = Utils.castView(Utils.findRequiredView(view, R.id.txtInputAmount, "field 'txtInputAmount'"), R.id.txtInputAmount, "field 'txtInputAmount'", TextView.class);
        burnPointsDoneFragment.topBar = Utils.castView(Utils.findRequiredView(view, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        // The description names the target method, so a missing gbtnDone id fails with a message
        // pointing at onDoneClick.
        View view2 = Utils.findRequiredView(view, R.id.gbtnDone, "method 'onDoneClick'");
        this.doneButton = view2;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap sends one balance
        // request.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                burnPointsDoneFragment.onDoneClick();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ivRefresh, "method 'refresh'");
        this.refreshButton = view3;
        // The refresh icon uses its own debounced listener, so a double tap does not start two QR
        // requests.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                burnPointsDoneFragment.refresh();
            }
        });
    }

    @Override
    public void unbind() {
        BurnPointsDoneFragment burnPointsDoneFragment = this.target;
        // A second unbind finds target already null and falls through to the exception.
        if (burnPointsDoneFragment != null) {
            this.target = null;
            burnPointsDoneFragment.ivBGgif = null;
            burnPointsDoneFragment.ivQRCode = null;
            burnPointsDoneFragment.rlRefresh = null;
            burnPointsDoneFragment.txtInputAmount = null;
            burnPointsDoneFragment.topBar = null;
            // Detaching the listeners keeps the retained button views from calling into a fragment
            // whose view fields are now null.
            this.doneButton.setOnClickListener(null);
            this.doneButton = null;
            this.refreshButton.setOnClickListener(null);
            this.refreshButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
