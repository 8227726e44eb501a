/*
 * Binds twenty-three views of a RefAndShareFragment layout to the fragment's fields by id, casting
 * most of them to their widget types. Taps on tvPtsEarned and tvRefCount go through debounced
 * listeners to the fragment's single onClick(View) method. The binding keeps its own references to
 * those two views. unbind sets each bound field to null and then removes both listeners through
 * those references. unbind may run only once per binding.
 */
package com.zenronix.wine.Fragment.mgm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

/** ViewBinding for {@link RefAndShareFragment}. */
public class RefAndShareFragment_ViewBinding implements Unbinder {
    public RefAndShareFragment target;
    public View ptsEarnedView;
    public View refCountView;

    /**
     * Each lookup fails if the layout has no view with that id, so the fragment's layout must
     * contain all of these views before binding.
     */
    public RefAndShareFragment_ViewBinding(final RefAndShareFragment target, View source) {
        this.target = target;
        target.tvMileStoneDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_mile_stone_des, "field 'tvMileStoneDes'"), R.id.tv_mile_stone_des, "field 'tvMileStoneDes'", TextView.class);
        target.tvTc = Utils.castView(Utils.findRequiredView(source, R.id.tv_tc, "field 'tvTc'"), R.id.tv_tc, "field 'tvTc'", TextView.class);
        target.tvWarn = Utils.castView(Utils.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'"), R.id.tv_warn, "field 'tvWarn'", TextView.class);
        // ivBack, vMid and cvRefInfo are assigned without castView, so their fields hold a plain
        // View and no type check is made.
        target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        target.llRefList = Utils.castView(Utils.findRequiredView(source, R.id.ll_ref_list, "field 'llRefList'"), R.id.ll_ref_list, "field 'llRefList'", LinearLayout.class);
        target.tvUpToPts = Utils.castView(Utils.findRequiredView(source, R.id.tv_up_to_pts, "field 'tvUpToPts'"), R.id.tv_up_to_pts, "field 'tvUpToPts'", TextView.class);
        target.tvDdl = Utils.castView(Utils.findRequiredView(source, R.id.tv_ddl, "field 'tvDdl'"), R.id.tv_ddl, "field 'tvDdl'", TextView.class);
        // This view is found once and used for both the tvPtsEarned field and the click listener,
        // and both names appear in the failure message.
        View view = Utils.findRequiredView(source, R.id.tv_pts_earned, "field 'tvPtsEarned' and method 'onClick'");
        target.tvPtsEarned = Utils.castView(view, R.id.tv_pts_earned, "field 'tvPtsEarned'", TextView.class);
        this.ptsEarnedView = view;
        // Debouncing folds quick repeated taps into one call. The tapped view v is passed on, so
        // the shared onClick(View) receives which of the two views was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPtsEarnedLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_pts_earned_label, "field 'tvPtsEarnedLabel'"), R.id.tv_pts_earned_label, "field 'tvPtsEarnedLabel'", TextView.class);
        target.vMid = Utils.findRequiredView(source, R.id.v_mid, "field 'vMid'");
        // Same pattern as tvPtsEarned; both views route to the one onClick(View) method.
        View view2 = Utils.findRequiredView(source, R.id.tv_ref_count, "field 'tvRefCount' and method 'onClick'");
        target.tvRefCount = Utils.castView(view2, R.id.tv_ref_count, "field 'tvRefCount'", TextView.class);
        // Kept in its own field so unbind can still reach this view after tvRefCount has been set
        // to null.
        this.refCountView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRefCountLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_ref_count_label, "field 'tvRefCountLabel'"), R.id.tv_ref_count_label, "field 'tvRefCountLabel'", TextView.class);
        // clRefInfo and clHeader are cast to ConstraintLayout and nscv to NestedScrollView, so
        // changing these views' types in the layout makes binding fail.
        target.clRefInfo = Utils.castView(Utils.findRequiredView(source, R.id.cl_ref_info, "field 'clRefInfo'"), R.id.cl_ref_info, "field 'clRefInfo'", ConstraintLayout.class);
        target.cvRefInfo = Utils.findRequiredView(source, R.id.cv_ref_info, "field 'cvRefInfo'");
        target.clHeader = Utils.castView(Utils.findRequiredView(source, R.id.cl_header, "field 'clHeader'"), R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
        target.llSteps = Utils.castView(Utils.findRequiredView(source, R.id.ll_steps, "field 'llSteps'"), R.id.ll_steps, "field 'llSteps'", LinearLayout.class);
        target.llMileStone = Utils.castView(Utils.findRequiredView(source, R.id.ll_mile_stone, "field 'llMileStone'"), R.id.ll_mile_stone, "field 'llMileStone'", LinearLayout.class);
        target.flTc = Utils.castView(Utils.findRequiredView(source, R.id.fl_tc, "field 'flTc'"), R.id.fl_tc, "field 'flTc'", FrameLayout.class);
        target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.nscv = Utils.castView(Utils.findRequiredView(source, R.id.nscv, "field 'nscv'"), R.id.nscv, "field 'nscv'", NestedScrollView.class);
        target.tvHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'tvHeader'"), R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.tvThankYouSupport = Utils.castView(Utils.findRequiredView(source, R.id.tv_thank_you_support, "field 'tvThankYouSupport'"), R.id.tv_thank_you_support, "field 'tvThankYouSupport'", TextView.class);
        target.ivMileStone = Utils.castView(Utils.findRequiredView(source, R.id.iv_mile_stone, "field 'ivMileStone'"), R.id.iv_mile_stone, "field 'ivMileStone'", ImageView.class);
    }

    @Override
    public void unbind() {
        RefAndShareFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind call throws at the check
        // above.
        this.target = null;
        target.tvMileStoneDes = null;
        target.tvTc = null;
        target.tvWarn = null;
        target.ivBack = null;
        target.llRefList = null;
        target.tvUpToPts = null;
        target.tvDdl = null;
        target.tvPtsEarned = null;
        target.tvPtsEarnedLabel = null;
        target.vMid = null;
        target.tvRefCount = null;
        target.tvRefCountLabel = null;
        target.clRefInfo = null;
        target.cvRefInfo = null;
        target.clHeader = null;
        target.llSteps = null;
        target.llMileStone = null;
        target.flTc = null;
        target.llContent = null;
        target.nscv = null;
        target.tvHeader = null;
        target.tvThankYouSupport = null;
        target.ivMileStone = null;
        // Listeners are removed through the views kept in this binding, because the fragment's own
        // fields were nulled above. Removing them also drops each listener's captured reference to
        // the fragment.
        this.ptsEarnedView.setOnClickListener(null);
        this.ptsEarnedView = null;
        this.refCountView.setOnClickListener(null);
        this.refCountView = null;
    }
}
