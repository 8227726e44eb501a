/*
 * Connects PointRedemptionFragment's @BindView fields to the views of an inflated layout for
 * ButterKnife. The constructor looks up each id in the given root view, casts it to the field's
 * type and assigns it to the fragment; unbind then sets all those fields back to null.
 * ButterKnife.bind in the fragment creates this object, and the fragment's onDestroyView calls
 * unbind, which may run only once.
 */
package com.zenronix.wine.Fragment.PointsRedemption;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CommonButton;

public class PointRedemptionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind sets it to null, which also marks the binding as
     * released.
     */
    public PointRedemptionFragment target;

    public PointRedemptionFragment_ViewBinding(PointRedemptionFragment target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field when the id is absent
        // from the layout, and castView does the same when the view has another type, so a layout
        // change shows up at bind time.
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.llWhioutLogin = Utils.castView(Utils.findRequiredView(source, R.id.llWhioutLogin, "field 'llWhioutLogin'"), R.id.llWhioutLogin, "field 'llWhioutLogin'", LinearLayout.class);
        target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserTypeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvUserTypeTitle, "field 'tvUserTypeTitle'"), R.id.tvUserTypeTitle, "field 'tvUserTypeTitle'", TextView.class);
        target.llLogin = Utils.castView(Utils.findRequiredView(source, R.id.llLogin, "field 'llLogin'"), R.id.llLogin, "field 'llLogin'", LinearLayout.class);
        target.llTop = Utils.castView(Utils.findRequiredView(source, R.id.llTop, "field 'llTop'"), R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.rvMain = Utils.castView(Utils.findRequiredView(source, R.id.rvMain, "field 'rvMain'"), R.id.rvMain, "field 'rvMain'", RecyclerView.class);
        target.cbLogin = Utils.castView(Utils.findRequiredView(source, R.id.cbLogin, "field 'cbLogin'"), R.id.cbLogin, "field 'cbLogin'", CommonButton.class);
        target.tvMemberDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvMemberDesc, "field 'tvMemberDesc'"), R.id.tvMemberDesc, "field 'tvMemberDesc'", TextView.class);
        // The ivIcon field is bound from the lower-case id ivicon.
        target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivicon, "field 'ivIcon'"), R.id.ivicon, "field 'ivIcon'", ImageView.class);
        target.tvWhioutLogin = Utils.castView(Utils.findRequiredView(source, R.id.tvWhioutLogin, "field 'tvWhioutLogin'"), R.id.tvWhioutLogin, "field 'tvWhioutLogin'", TextView.class);
        target.rlDesc = Utils.castView(Utils.findRequiredView(source, R.id.rlDesc, "field 'rlDesc'"), R.id.rlDesc, "field 'rlDesc'", RelativeLayout.class);
        target.tvCurrentPointLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvCurrentPointLabel, "field 'tvCurrentPointLabel'"), R.id.tvCurrentPointLabel, "field 'tvCurrentPointLabel'", TextView.class);
        target.tvCurrentPoint = Utils.castView(Utils.findRequiredView(source, R.id.tvCurrentPoint, "field 'tvCurrentPoint'"), R.id.tvCurrentPoint, "field 'tvCurrentPoint'", TextView.class);
        target.rlPoint = Utils.castView(Utils.findRequiredView(source, R.id.rlPoint, "field 'rlPoint'"), R.id.rlPoint, "field 'rlPoint'", LinearLayout.class);
        target.tvCurrentPointLabel1 = Utils.castView(Utils.findRequiredView(source, R.id.tvCurrentPointLabel1, "field 'tvCurrentPointLabel1'"), R.id.tvCurrentPointLabel1, "field 'tvCurrentPointLabel1'", TextView.class);
        target.tvCurrentPointLabel2 = Utils.castView(Utils.findRequiredView(source, R.id.tvCurrentPointLabel2, "field 'tvCurrentPointLabel2'"), R.id.tvCurrentPointLabel2, "field 'tvCurrentPointLabel2'", TextView.class);
        target.tvPt = Utils.castView(Utils.findRequiredView(source, R.id.tvPt, "field 'tvPt'"), R.id.tvPt, "field 'tvPt'", TextView.class);
        target.rlCloseBackGround = Utils.castView(Utils.findRequiredView(source, R.id.rlCloseBackGround, "field 'rlCloseBackGround'"), R.id.rlCloseBackGround, "field 'rlCloseBackGround'", RelativeLayout.class);
        // llViewLine is declared as a plain View, so it is assigned without a cast.
        target.llViewLine = Utils.findRequiredView(source, R.id.llViewLine, "field 'llViewLine'");
        target.nsv = Utils.castView(Utils.findRequiredView(source, R.id.nsv, "field 'nsv'"), R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PointRedemptionFragment target = this.target;
        // A second call finds target already null and throws, so unbind works only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the destroyed view hierarchy; any
        // bound field read after this point is null.
        target.ivClose = null;
        target.llWhioutLogin = null;
        target.tvUserName = null;
        target.tvUserTypeTitle = null;
        target.llLogin = null;
        target.llTop = null;
        target.rvMain = null;
        target.cbLogin = null;
        target.tvMemberDesc = null;
        target.ivIcon = null;
        target.tvWhioutLogin = null;
        target.rlDesc = null;
        target.tvCurrentPointLabel = null;
        target.tvCurrentPoint = null;
        target.rlPoint = null;
        target.tvCurrentPointLabel1 = null;
        target.tvCurrentPointLabel2 = null;
        target.tvPt = null;
        target.rlCloseBackGround = null;
        target.llViewLine = null;
        target.nsv = null;
        target.swipeRefreshLayout = null;
    }
}
