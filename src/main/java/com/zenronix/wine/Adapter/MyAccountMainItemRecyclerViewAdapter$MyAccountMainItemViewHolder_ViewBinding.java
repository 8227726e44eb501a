/*
 * Binds the five views of an account menu grid cell into its holder: the title, the icon, the
 * clickable root and the top and left divider lines. The constructor looks each view up by id in
 * the source view, failing when one is missing or not of the named class, and stores it on the
 * target. unbind nulls all five fields and throws if the binding was already cleared.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class MyAccountMainItemRecyclerViewAdapter$MyAccountMainItemViewHolder_ViewBinding implements Unbinder {
    public MyAccountMainItemRecyclerViewAdapter.MyAccountMainItemViewHolder target;

    @UiThread
    public MyAccountMainItemRecyclerViewAdapter$MyAccountMainItemViewHolder_ViewBinding(MyAccountMainItemRecyclerViewAdapter.MyAccountMainItemViewHolder target, View source) {
        this.target = target;

        target.tvMyAccountItemTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvMyAccountItemTitle, "field 'tvMyAccountItemTitle'"), R.id.tvMyAccountItemTitle, "field 'tvMyAccountItemTitle'", TextView.class);
        target.imMyAccountItemIcon = Utils.castView(Utils.findRequiredView(source, R.id.imMyAccountItemIcon, "field 'imMyAccountItemIcon'"), R.id.imMyAccountItemIcon, "field 'imMyAccountItemIcon'", ImageView.class);
        target.rlMyAccountMainItemRoot = Utils.castView(Utils.findRequiredView(source, R.id.rlMyAccountMainItemRoot, "field 'rlMyAccountMainItemRoot'"), R.id.rlMyAccountMainItemRoot, "field 'rlMyAccountMainItemRoot'", RelativeLayout.class);
        // The two divider line views; the adapter resizes and hides them per grid position after
        // layout.
        target.rlLineTop = Utils.castView(Utils.findRequiredView(source, R.id.rlLineTop, "field 'rlLineTop'"), R.id.rlLineTop, "field 'rlLineTop'", RelativeLayout.class);
        target.rlLineLeft = Utils.castView(Utils.findRequiredView(source, R.id.rlLineLeft, "field 'rlLineLeft'"), R.id.rlLineLeft, "field 'rlLineLeft'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyAccountMainItemRecyclerViewAdapter.MyAccountMainItemViewHolder target = this.target;
        // Each binding can be cleared once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMyAccountItemTitle = null;
        target.imMyAccountItemIcon = null;
        target.rlMyAccountMainItemRoot = null;
        target.rlLineTop = null;
        target.rlLineLeft = null;
    }
}
