/*
 * Binds the views of the coupon detail layout to CouponDetailFragment's @BindView fields and wires
 * taps on the copy text and the close image to copyFunction and ivClose. Each required view is
 * looked up by id and cast to its field's type, so a missing id or a wrong widget class fails
 * inside the constructor. unbind clears the target reference, nulls every bound field and detaches
 * both click listeners. It may run only once.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

/**
 * 绑定CouponDetailFragment页面的View数据
 */
public class CouponDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind treats null as a sign that it was already
     * called.
     */
    public CouponDetailFragment target;

    /**
     * Kept so unbind can remove the click listeners, since the fragment's tvCopy field is nulled
     * first.
     */
    public View tvCopyView;
    /**
     * The close image has no field on the fragment, so this is the only reference to it here.
     */
    public View ivCloseView;

    public CouponDetailFragment_ViewBinding(final CouponDetailFragment target, View view) {
        this.target = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.vpCover, "field 'vpCover'");
        target.vpCover = Utils.castView(view2, R.id.vpCover, "field 'vpCover'", ViewPager.class);

        // 复制优惠券码
        view2 = Utils.findRequiredView(view, R.id.tvCopy, "field 'tvCopy' and method 'copyFunction'");
        target.tvCopy = Utils.castView(view2, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        tvCopyView = view2;
        // DebouncingOnClickListener ignores clicks that follow too closely after one already being
        // handled, so rapid taps do not copy twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyFunction();
            }
        });
        // The remaining fields are bound in one expression each because they have no click handler
        // whose view must be kept.
        target.tvCode = Utils.castView(Utils.findRequiredView(view, R.id.tvCode, "field 'tvCode'"), R.id.tvCode, "field 'tvCode'", TextView.class);
        target.llQRCouponTitle = Utils.castView(Utils.findRequiredView(view, R.id.llQRCouponTitle, "field 'llQRCouponTitle'"), R.id.llQRCouponTitle, "field 'llQRCouponTitle'", LinearLayout.class);
        target.rlQRCouponCode = Utils.castView(Utils.findRequiredView(view, R.id.rlQRCouponCode, "field 'rlQRCouponCode'"), R.id.rlQRCouponCode, "field 'rlQRCouponCode'", RelativeLayout.class);
        target.ivQRImage = Utils.castView(Utils.findRequiredView(view, R.id.ivQRImage, "field 'ivQRImage'"), R.id.ivQRImage, "field 'ivQRImage'", ImageView.class);
        target.ivPostBanner = Utils.castView(Utils.findRequiredView(view, R.id.ivPostBanner, "field 'ivPostBanner'"), R.id.ivPostBanner, "field 'ivPostBanner'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvValidDate = Utils.castView(Utils.findRequiredView(view, R.id.tvValidDate, "field 'tvValidDate'"), R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
        target.tvDesc = Utils.castView(Utils.findRequiredView(view, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvTandC = Utils.castView(Utils.findRequiredView(view, R.id.tvTandC, "field 'tvTandC'"), R.id.tvTandC, "field 'tvTandC'", TextView.class);
        target.txtQuotaLeftIcon = Utils.castView(Utils.findRequiredView(view, R.id.txtQuotaLeftIcon, "field 'txtQuotaLeftIcon'"), R.id.txtQuotaLeftIcon, "field 'txtQuotaLeftIcon'", TextView.class);
        target.txtQuotaLeftText = Utils.castView(Utils.findRequiredView(view, R.id.txtQuotaLeftText, "field 'txtQuotaLeftText'"), R.id.txtQuotaLeftText, "field 'txtQuotaLeftText'", TextView.class);
        // Only a click handler is attached here; the fragment has no field for ivClose.
        view2 = Utils.findRequiredView(view, R.id.ivClose, "method 'ivClose'");
        ivCloseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivClose();
            }
        });
    }

    @Override
    public void unbind() {
        CouponDetailFragment bound = target;
        // A second unbind throws here instead of failing on the listener views that were already
        // nulled.
        if (null == bound)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat call hit the check above.
        target = null;

        // Nulling the fields drops the fragment's references to this view hierarchy.
        bound.vpCover = null;
        bound.tvCopy = null;
        bound.tvCode = null;
        bound.llQRCouponTitle = null;
        bound.rlQRCouponCode = null;
        bound.ivQRImage = null;
        bound.ivPostBanner = null;
        bound.tvTitle = null;
        bound.tvValidDate = null;
        bound.tvDesc = null;
        bound.tvTandC = null;
        bound.txtQuotaLeftIcon = null;
        bound.txtQuotaLeftText = null;

        // Listeners are removed through the saved views because the fragment's tvCopy was nulled
        // just above and ivClose never had a field.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
