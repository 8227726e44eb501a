/*
 * Links an MgmShareListFragment to its inflated layout. It fills the recycler and share text
 * fields and puts a debounced listener on the share view that calls onClick.
 */
package com.zenronix.wine.Fragment.mgm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

/** ViewBinding for {@link MgmShareListFragment}. */
public class MgmShareListFragment_ViewBinding implements Unbinder {
    public MgmShareListFragment target;
    public View shareClickView;

    public MgmShareListFragment_ViewBinding(final MgmShareListFragment target, View source) {
        this.target = target;
        target.rcv = Utils.castView(Utils.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        this.shareClickView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MgmShareListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared first, a second unbind call finds null and throws. The
        // listener is detached through shareClickView because the fragment's tvShare field is
        // nulled before that step.
        this.target = null;
        target.rcv = null;
        target.tvShare = null;
        this.shareClickView.setOnClickListener(null);
        this.shareClickView = null;
    }
}
