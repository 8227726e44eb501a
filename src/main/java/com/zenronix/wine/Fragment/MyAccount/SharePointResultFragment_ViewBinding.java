/*
 * Connects SharePointResultFragment to its layout: the constructor binds four required TextViews
 * and routes the confirm button to enterPassword through a debounced listener. unbind nulls those
 * fields and removes the listener, and throws if called a second time.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SharePointResultFragment_ViewBinding implements Unbinder {
    public SharePointResultFragment target;
    /**
     * Kept only so that unbind can remove the confirm button's listener.
     */
    public View confirmView;

    public SharePointResultFragment_ViewBinding(final SharePointResultFragment target, View source) {
        this.target = target;

        // A missing id fails here, and the text argument names the field in that failure message.
        target.tvWinNo = Utils.castView(Utils.findRequiredView(source, R.id.tvWinNo, "field 'tvWinNo'"), R.id.tvWinNo, "field 'tvWinNo'", TextView.class);
        target.tvPointShare = Utils.castView(Utils.findRequiredView(source, R.id.tvPointShare, "field 'tvPointShare'"), R.id.tvPointShare, "field 'tvPointShare'", TextView.class);
        target.tvAfterSharePoint = Utils.castView(Utils.findRequiredView(source, R.id.tvAfterSharePoint, "field 'tvAfterSharePoint'"), R.id.tvAfterSharePoint, "field 'tvAfterSharePoint'", TextView.class);
        target.tvTargetTitleString = Utils.castView(Utils.findRequiredView(source, R.id.tvTargetTitleString, "field 'tvTargetTitleString'"), R.id.tvTargetTitleString, "field 'tvTargetTitleString'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.gbtnConfirm, "method 'enterPassword'");
        confirmView = view;
        // Debouncing keeps a quick double tap from adding the password screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enterPassword();
            }
        });
    }

    @Override
    public void unbind() {
        SharePointResultFragment target = this.target;
        // target becomes null after the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWinNo = null;
        target.tvPointShare = null;
        target.tvAfterSharePoint = null;
        target.tvTargetTitleString = null;

        // Removing the listener lets the button stop holding a reference to the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
