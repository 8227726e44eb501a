/*
 * Shows one coupon's details from the coupon field, which the hosting screen sets before adding
 * the fragment. onCreateView inflates the layout and binds views through ButterKnife. onResume
 * fills the title, expiry, description, terms and remaining quota, plus a QR image, code and cover
 * pager when the coupon has a showable activation code. When useBrightness is set, onResume
 * applies a brightness setting that onPause and onDestroy restore from the saved BrightnessObject.
 * Closing either pops the back stack directly or goes through onBackPressed, which also posts a
 * ShowProgressEvent so the coupon list reloads.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.wine.core.AppConfig;
import app.wine.core.adapter.CoverPagerAdapter;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.account.BannerLoadListener;
import app.wine.core.fragment.account.CoverPageChangeListener;
import app.wine.core.model.event.ShowProgressEvent;
import app.wine.core.util.Analytics;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Model.BrightnessObject;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ShareLinkEvent;
import com.zenronix.wine.Rest.Model.Response.CouponResponse;
import com.zenronix.wine.Utils.MyApplication;

import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示Coupon详情页面
 */
public class CouponDetailFragment extends BaseFragment implements CustomOnBackPressedListener {

//region (Fields)
    /**
     * 显示此Coupon详情
     */
    public com.zenronix.wine.Rest.Model.Response.CouponResponse coupon;
    /**
     * 图片
     */
    @BindView(R.id.ivPostBanner)
    public ImageView ivPostBanner;
    /**
     * 子标题
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * 有效日期
     */
    @BindView(R.id.tvValidDate)
    public TextView tvValidDate;
    /**
     * Description
     */
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    /**
     * TermsAndConditions
     */
    @BindView(R.id.tvTandC)
    public TextView tvTandC;
    /**
     * 优惠券二维码DIV
     */
    @BindView(R.id.llQRCouponTitle)
    public LinearLayout llQRCouponTitle;
    /**
     * 优惠券二维码
     */
    @BindView(R.id.ivQRImage)
    public ImageView ivQRImage;
    /**
     * APP优惠券码DIV
     */
    @BindView(R.id.rlQRCouponCode)
    public RelativeLayout rlQRCouponCode;
    /**
     * APP优惠券码
     */
    @BindView(R.id.tvCode)
    public TextView tvCode;
    /**
     * 拷贝
     */
    @BindView(R.id.tvCopy)
    public TextView tvCopy;
    /**
     * QRDIV
     */
    @BindView(R.id.vpCover)
    public ViewPager vpCover;
    /**
     * 设置提醒
     */
    @BindView(R.id.txtQuotaLeftIcon)
    public TextView txtQuotaLeftIcon;
    /**
     * 剩余数量
     */
    @BindView(R.id.txtQuotaLeftText)
    public TextView txtQuotaLeftText;
//endregion

//region (View)
    public View rootView;
//endregion

//region (Context)
    public Context context;
//endregion

//region (Boolean)
    /**
     * 是否扫描条形码
     */
    public boolean isFullScreen = false;
    /**
     * 是否使用户亮度
     */
    public boolean useBrightness;
//endregion

    //region (Int)
    public int index;
    public int counter;
//endregion

//region (Object)
    public BrightnessObject brightnessObject = null;
//endregion

//region (ContentResolver)
    public ContentResolver contentResolver;
//endregion

//region (Window)
    public Window window;
//endregion

//region (Overridden Methods)
    @Override
    public void onBackPressed() {
        goBack();
        // Posting ShowProgressEvent makes CouponActivity show its progress image and request the
        // coupons again.
        MyApplication.getInstance().eventBus.post(new ShowProgressEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to container
        // itself.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_coupon_detail, container, false);
        // ButterKnife.bind uses CouponDetailFragment_ViewBinding to fill the @BindView fields and
        // the two click handlers; those fields are null until this runs.
        ButterKnife.bind(this, rootView);

        // Kept for onResume and copyFunction, which read strings, colors and the content resolver
        // through it.
        context = getContext();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Restores only if an onResume applied a brightness setting; otherwise brightnessObject is
        // still null.
        if (brightnessObject != null) {
            ViewUtils.restoreBrightness(brightnessObject, contentResolver, window);
        }
    }

    /**
     * Result of a share-link request: on success with data it logs a share event for this coupon
     * and opens the system share chooser, and on failure it shows the error dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShareLinkEvent event) {
        //紀錄LOG
        hideLoading("54");

        if (event.isSuccess()) {
            if (event.getResponse().getData() != null) {
                if (coupon != null) {
                    // Analytics is skipped when no coupon is set, but the share chooser still
                    // opens.
                    Bundle params = Analytics.createBundle("Interaction", "share", coupon.getOfferId());
                    params.putString("travel_class", "coupon");
                    params.putString("coupon", coupon.getOfferId());
                    params.putString("group_id", "Share");
                    Analytics.logEvent(getActivity(), "share", params);
                }


                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");

                // A null or empty link is shared as an empty string rather than passed as null.
                share.putExtra(android.content.Intent.EXTRA_TEXT, TextUtils.isEmpty(event.getResponse().getData().getShareLink()) ? "" : event.getResponse().getData().getShareLink());
                startActivity(Intent.createChooser(share, getResources().getString(R.string.general_share)));
            }
        } else {
            ErrorDialogHelper.showError(this.getFragmentManager(), this.getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Brightness is restored on every pause, and the next onResume applies it again when
        // useBrightness is set, so the setting only holds while the fragment is resumed.
        if (brightnessObject != null) {
            ViewUtils.restoreBrightness(brightnessObject, contentResolver, window);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a coupon the views keep their layout contents, but the brightness steps at the
        // end of this method still run.
        if (coupon != null) {
            Analytics.trackScreen(getActivity(), "my-account", "my-account/coupon/" + coupon.getOfferId() + "-" + coupon.getTitle());

            //紀錄LOG
            hideLoading("88");

            // The banner URL is the configured image base followed by the coupon's image path, and
            // it is handed to a global-layout listener on the banner view.
            String imageUrl = AppConfig.imageBaseUrl + coupon.getImage();
            ivPostBanner.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLoadListener(this, imageUrl));

            // 显示标题
            tvTitle.setText(coupon.getTitle());

            // 显示有效日期
            if (!TextUtils.isEmpty(coupon.getExpiryDate())) {
                // A missing expiry hides the date line instead of showing the label alone.
                tvValidDate.setVisibility(View.VISIBLE);
                tvValidDate.setText(context.getString(R.string.coupon_label_validUntil) + " " + coupon.getExpiryDate());
            } else {
                tvValidDate.setVisibility(View.GONE);
            }

            // 显示OfferDescription
            tvDesc.setText(coupon.getDescription());

            // 显示TermsAndConditions
            tvTandC.setText(coupon.getTerms());

            // A count of 0 hides both quota views; any other value is shown as its number, for
            // example 3 shows "3".
            if(coupon.getOfferCount() == 0){
                txtQuotaLeftIcon.setVisibility(View.GONE);
                txtQuotaLeftText.setVisibility(View.GONE);
            } else {
                txtQuotaLeftIcon.setVisibility(View.VISIBLE);
                txtQuotaLeftText.setVisibility(View.VISIBLE);
                txtQuotaLeftText.setText(String.valueOf(coupon.getOfferCount()));
            }

            // 优惠券二维码
            if ((coupon.isMmp() && !TextUtils.isEmpty(coupon.getActivationCode())) || (!coupon.isUsed() && !TextUtils.isEmpty(coupon.getActivationCode()))) {
                // The QR section needs a non-empty activation code and also either the isMmp flag
                // or an unused coupon; a used coupon with a code but without isMmp hides it.
                llQRCouponTitle.setVisibility(View.VISIBLE);
                rlQRCouponCode.setVisibility(View.VISIBLE);

                tvCode.setText(coupon.getActivationCode());
                // The QR bitmap encodes the same activation code that is shown as text, drawn in
                // the wine_gold color.
                ivQRImage.setImageBitmap(ViewUtils.generateQrCode(coupon.getActivationCode(), context.getColor(R.color.wine_gold), context));

                // set pager and set #2 as default view
                CoverPagerAdapter coverPagerAdapter = new CoverPagerAdapter(getChildFragmentManager());
                vpCover.setAdapter(coverPagerAdapter);
                // Index 1 selects the second page of CoverPagerAdapter as the starting page.
                vpCover.setCurrentItem(1);
                // With useBrightness set, the pager keeps the visibility given by the layout.
                if (!useBrightness) {
                    vpCover.setVisibility(View.VISIBLE);
                }

                // The listener is registered after setCurrentItem, so that initial selection is
                // not reported to it.
                vpCover.setOnPageChangeListener(new CoverPageChangeListener(this));
            } else {
                llQRCouponTitle.setVisibility(View.GONE);
                rlQRCouponCode.setVisibility(View.GONE);
            }
        }

        // The resolver and window are captured on every resume, so the restores in onPause and
        // onDestroy use the ones from the latest resume.
        contentResolver = context.getContentResolver();
        window = getActivity().getWindow();
        // applyBrightness returns the object that restoreBrightness needs later; it is replaced on
        // each resume that applies brightness.
        if (useBrightness)
            brightnessObject = ViewUtils.applyBrightness(context, contentResolver, window, getFragmentManager(), getActivity());
    }
//endregion

//region (Helper Method)
    /**
     * 拷贝优惠券码
     */
    @OnClick(R.id.tvCopy)
    public void copyFunction() {
        // This uses the host activity, not the context field, to reach the clipboard service.
        Context context = getActivity();
        // Copies whatever tvCode shows, which onResume sets to the activation code only when the
        // QR section is shown.
        String text = tvCode.getText().toString();

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // The first argument is only the clip's label; the copied content is text.
        android.content.ClipData clip = android.content.ClipData.newPlainText("clipboard data ", text);
        clipboard.setPrimaryClip(clip);

        // Confirms the copy with a dialog whose top button dismisses it.
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;
        dialog.buttonMode = 1;
        dialog.desc = this.context.getString(R.string.coupon_alertMessage_copySuccess);
        String ok = getString(R.string.button_ok_cap);
        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickType, v);
                try {
                    dialog.dismiss();
                } finally {
                    ClickTracker.exit(clickType);
                }
            }
        };
        dialog.topButtonText = ok;
        dialog.show(CouponDetailFragment.this.getFragmentManager(), "");
    }

    /**
     * 隐藏QR div or close the page
     */
    @OnClick(R.id.ivClose)
    public void ivClose() {
        // In full-screen mode, taken from the activity's isQrEnter, the fragment is popped
        // directly and no ShowProgressEvent is posted; otherwise onBackPressed also triggers the
        // list reload.
        if (isFullScreen) {
            getFragmentManager().popBackStack();
        } else {
            onBackPressed();
        }
    }
//endregion
}
