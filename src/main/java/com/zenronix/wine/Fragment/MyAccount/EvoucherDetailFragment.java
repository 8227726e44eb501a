/*
 * Shows one e-voucher at a time from a VoucherPageData list, with left and right arrows stepping
 * through it and a cover pager hiding the barcode. The caller sets voucherList before
 * onCreateView, which starts at selectedPosition, renders that voucher through showVoucher and
 * slides the card up from the bottom. Swiping the cover to page 0 or 2 calls
 * ViewUtils.applyBrightness, keeps its result and requests the barcode; onMessageEvent draws a QR
 * code from BarcodeResponseEvent results. brightnessPending and savedBrightness carry this state
 * across lifecycle calls: onPause and onDestroy restore brightness, and onResume re-applies it
 * while brightnessPending is true.
 */
package com.zenronix.wine.Fragment.MyAccount;

import app.wine.core.util.ErrorDialogHelper;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Model.BrightnessObject;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.BarcodeResponseEvent;
import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;

import app.wine.core.AppConfig;
import app.wine.core.adapter.CoverPagerAdapter;
import app.common.core.dialog.FindOutDialog;
import app.wine.core.fragment.BaseFragment;
import app.common.core.fragment.account.MainCardAnimationListener;
import app.common.core.model.voucher.VoucherPageData;
import app.common.core.rest.callback.BarcodeCallback;
import app.wine.core.rest.callback.OneTimeSSOTokenCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import stubs.monitoring.ClickTracker;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvoucherDetailFragment extends BaseFragment implements CustomOnBackPressedListener, View.OnClickListener {

    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvValidDate)
    public TextView tvValidDate;
    @BindView(R.id.tvStartDate)
    public TextView tvStartDate;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvCode)
    public TextView tvCode;
    @BindView(R.id.tvFindOut)
    public TextView tvFindOut;
    @BindView(R.id.tvDayLeft)
    public TextView tvDayLeft;
    @BindView(R.id.ivQRImage)
    public ImageView ivQRImage;
    @BindView(R.id.ivGiftCard)
    public ImageView ivGiftCard;
    @BindView(R.id.vpCover)
    public ViewPager vpCover;
    @BindView(R.id.rlQRCouponCode)
    public RelativeLayout rlQRCouponCode;
    @BindView(R.id.llWhiteLine)
    public ImageView llWhiteLine;
    @BindView(R.id.llShopNow)
    public LinearLayout llShopNow;
    @BindView(R.id.llMainCard)
    public LinearLayout llMainCard;
    @BindView(R.id.tv_reference)
    public TextView tv_reference;
    @BindView(R.id.tv_tandc)
    public TextView tv_tandc;

    /**
     * Must be set before onCreateView. selectedPosition picks the first voucher shown; a null list
     * leaves the card unfilled, although the slide-in animation still runs.
     */
    public VoucherPageData voucherList;
    /**
     * currentPosition is the zero-based index into voucherList.vouchers, and displayNumber is that
     * index plus one, used for the counter. The gift card sizes are written by a focus listener in
     * onResume and start at 0.
     */
    public int currentPosition, displayNumber, giftCardWidth, giftCardHeight;
    public View rootView;
    public Context context;
    public Window window;
    public ContentResolver contentResolver;
    /**
     * Holds the value returned by ViewUtils.applyBrightness, which is passed back to
     * restoreBrightness in onPause and onDestroy. It is not cleared after restoring, so both of
     * those calls restore it.
     */
    public BrightnessObject savedBrightness;
    /**
     * True once the cover has been swiped aside. The initial display and each arrow tap clear it
     * before calling showVoucher, and onResume re-applies brightness only while it is true.
     */
    public boolean brightnessPending;
    /**
     * Empty until a voucher loads; after that it is "my-account/voucher/" plus the item code, used
     * as the label in analytics calls.
     */
    public String trackingLabel = "";

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onClick(View view) {
        // The finally block keeps ClickTracker.enter and exit paired even if a branch throws.
        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
        try {
            switch (view.getId()) {
                case R.id.ivClose:
                    onBackPressed();
                    break;
                case R.id.tvFindOut:
                    FindOutDialog dialogFragment = new FindOutDialog();
                    dialogFragment.show(getChildFragmentManager(), "");
                    break;
                case R.id.ivLeft:
                    // The left arrow does nothing on the first voucher; otherwise it moves back
                    // one, for example from index 2 to 1.
                    if (currentPosition == 0) break;
                    if (currentPosition - 1 >= 0) {
                        currentPosition--;
                        brightnessPending = false;
                        showVoucher(voucherList.vouchers.get(currentPosition), currentPosition);
                    }
                    break;
                case R.id.ivRight:
                    // With 3 vouchers, index 2 is the last one: 2 + 1 < 3 fails and the tap is
                    // ignored.
                    if (currentPosition + 1 < voucherList.vouchers.size()) {
                        currentPosition++;
                        brightnessPending = false;
                        showVoucher(voucherList.vouchers.get(currentPosition), currentPosition);
                    }
                    break;
                case R.id.llShopNow:
                    Bundle bundle = new Bundle();
                    bundle.putString("eventCategory", "Interaction");
                    bundle.putString("eventAction", "ClickRedeemNow");
                    bundle.putString("eventLabel", trackingLabel);
                    bundle.putString("creative_slot", trackingLabel);
                    Analytics.logEvent(getActivity(), "ClickRedeemNow", bundle);
                    // pendingAction is set even for a user who is not logged in. Only a logged-in
                    // user gets the loading indicator and the one-time SSO token request, which is
                    // handed to OneTimeSSOTokenCallback.
                    AppState.pendingAction = "home_eshopper";
                    if (UserSession.isLoggedIn) {
                        showLoading("16");

                        // Example: baseUrl, then "/", then the language path, then
                        // "?utm_medium=app&utm_source=ww".
                        final String url = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "?utm_medium=app&utm_source=ww";
                        final Map<String, String> params = ViewUtils.buildSsoParams(url);
                        ApiClient apiClient = ApiClient.getInstance(context);
                        apiClient.enqueue(apiClient.service.generateOneTimeSSOToken(params), new OneTimeSSOTokenCallback());
                    }
                    break;
            }
        } finally {
            ClickTracker.exit(ClickTracker.ClickType.Clicked);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater mInflater = getActivity().getLayoutInflater();
        rootView = mInflater.inflate(R.layout.fragment_evoucher_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Captured once here. showVoucher, onResume and onMessageEvent all use this context, so
        // they depend on the view having been created first.
        context = getContext();

        // The terms text arrives as HTML and is rendered as styled text.
        String htmlString = ErrorDialogHelper.getHtmlContent("TANDC", "E_GIFT_CARD");
        tv_tandc.setText(Html.fromHtml(htmlString));

        CoverPagerAdapter coverPagerAdapter = new CoverPagerAdapter(getChildFragmentManager());
        vpCover.setAdapter(coverPagerAdapter);

        ivClose.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvFindOut.setOnClickListener(this);
        llShopNow.setOnClickListener(this);

        if (voucherList != null) {
            currentPosition = voucherList.selectedPosition;
            // get throws if selectedPosition is outside the list. A null entry skips both the
            // display and the analytics.
            EvoucherGiftResponse.VoucherDataBean voucherDataBean = voucherList.vouchers.get(currentPosition);
            if (voucherDataBean != null) {
                trackingLabel = "my-account/voucher/" + voucherDataBean.getItemCode();
                Analytics.trackScreen(getActivity(), "my-account", trackingLabel);
                brightnessPending = false;
                showLoading("50");
                showVoucher(voucherDataBean, currentPosition);
            }
        }

        // Slide the card in from the bottom; fall back to the screen height before layout
        int height = llMainCard.getHeight();
        if (height == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            height = wm.getDefaultDisplay().getHeight();
        }

        // The card moves from height pixels below its place up to 0 over 500 ms, and fillAfter
        // holds the end position. For example, a 2000 px display starts the card 2000 px down.
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new MainCardAnimationListener(this));
        llMainCard.startAnimation(animation);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedBrightness != null) {
            ViewUtils.restoreBrightness(savedBrightness, contentResolver, window);
        }
    }

    /**
     * Delivered on the thread that posted the event. The loading indicator is hidden whatever the
     * outcome.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BarcodeResponseEvent event) {
        hideLoading("65");
        // Only a successful response with a non-empty barcode replaces the QR placeholder set in
        // showVoucher and fills tvCode; in every other case the placeholder stays.
        if (event.isSuccess() && event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getBarcode())) {
            String reference = event.getResponse().getBarcode();
            // The barcode text is drawn as a QR image in the wine_gold colour.
            Bitmap qrImage = ViewUtils.generateQrCode(reference, context.getColor(R.color.wine_gold), context);
            ivQRImage.setImageBitmap(qrImage);
            tvCode.setText(reference);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restoring on pause returns brightness to its saved value while the screen is away;
        // onResume applies it again if brightnessPending is still true.
        if (savedBrightness != null) {
            ViewUtils.restoreBrightness(savedBrightness, contentResolver, window);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume because applyBrightness and restoreBrightness take them as
        // arguments.
        contentResolver = context.getContentResolver();
        window = getActivity().getWindow();

        // This listener runs once: it removes itself after the first focus change in the view
        // tree, and a new one is added on each resume. For example, a width of 640 gives 640 * 127
        // / 320 = 254 px, with integer division dropping any fraction.
        ivGiftCard.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Keep the gift card image at a 320:127 aspect ratio
                giftCardWidth = ivGiftCard.getWidth();
                giftCardHeight = giftCardWidth * 127 / 320;
                ViewGroup.LayoutParams layoutParams = ivGiftCard.getLayoutParams();
                layoutParams.height = giftCardHeight;
                ivGiftCard.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
            }
        });

        llWhiteLine.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Reads giftCardHeight from the gift card listener, so 254 becomes 254 + 30 = 284.
                // If that listener has not run yet on the first resume, giftCardHeight is still 0
                // and the line is 30 px tall.
                int width = ivGiftCard.getWidth();
                int height = giftCardHeight + 30;
                llWhiteLine.getLayoutParams().width = width;
                llWhiteLine.getLayoutParams().height = height;
                llWhiteLine.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
            }
        });

        // Re-applies brightness after a pause only when the barcode had been revealed.
        if (brightnessPending)
            savedBrightness = ViewUtils.applyBrightness(context, contentResolver, window, getFragmentManager(), getActivity());
    }

    public void showVoucher(final EvoucherGiftResponse.VoucherDataBean voucherDataBean, int position) {
        // Resets the QR image first so the previous voucher's code is not shown until a new
        // barcode arrives.
        ivQRImage.setImageResource(R.drawable.qr_code_color);
        // The image URL is imageBaseUrl followed by the voucher's image path.
        GlideUrl imageSource = GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + voucherDataBean.getVoucherImage());
        RequestBuilder<Drawable> requestBuilder = Glide.with(ivGiftCard.getContext()).asDrawable();
        // Set the image source on the request
        requestBuilder = requestBuilder.load(imageSource);
        // The placeholder shows while the image loads, and dontAnimate skips the transition.
        RequestBuilder<Drawable> g = requestBuilder.placeholder(R.drawable.evoucher_card_view).centerCrop().dontAnimate();
        g.into(ivGiftCard);

        // These templates are filled by a literal replace of "%s" rather than String.format, so an
        // amount of 50 turns every "%s" into "50". Only the start date uses getString's format
        // arguments.
        tvPrice.setText(context.getString(R.string.coupon_evoucher_price).replace("%s", "" + voucherDataBean.getAmount()));
        tvValidDate.setText(context.getString(R.string.coupon_evoucher_vaild_unit).replace("%s", "" + voucherDataBean.getValidUntilDate()));
        tvStartDate.setText(context.getString(R.string.coupon_evoucher_start_from, voucherDataBean.getEffectiveDate()));
        // Days left are computed from the valid-until date, read with the dd/MM/yyyy pattern.
        tvDayLeft.setText(context.getString(R.string.coupon_evoucher_day_left).replace("%s", String.valueOf(ErrorDialogHelper.getDayDifference(voucherDataBean.getValidUntilDate(), "dd/MM/yyyy"))));
        // The reference gets a "#" prefix, so reference 123 is inserted as "#123".
        tv_reference.setText(context.getString(R.string.coupon_evoucher_reference).replace("%s", "#" + voucherDataBean.getReferenceNo()));

        // Position 0 of 3 vouchers shows "1/3".
        displayNumber = position + 1;
        tvNum.setText(displayNumber + "/" + voucherList.vouchers.size());
        tvFindOut.setPaintFlags(tvFindOut.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Returns the cover to the middle page. This happens before the listener below replaces
        // the old one, and the old listener ignores page 1.
        vpCover.setCurrentItem(1);

        if (!brightnessPending)
            vpCover.setVisibility(View.VISIBLE);
        // setOnPageChangeListener holds a single listener, so each showVoucher call replaces the
        // previous one and only the shown voucher's data is captured.
        vpCover.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                ClickTracker.enter(ClickTracker.ClickType.PageSelected);
                try {
                    // Swiping the cover away from the middle page reveals the barcode
                    if (position == 0 || position == 2) {
                        Analytics.logPromotionSelect(getActivity(), voucherDataBean.getItemCode(), voucherDataBean.getName(), trackingLabel);
                        vpCover.setVisibility(View.VISIBLE);
                        vpCover.setEnabled(false);
                        brightnessPending = true;
                        savedBrightness = ViewUtils.applyBrightness(context, contentResolver, window, getFragmentManager(), getActivity());
                        ApiClient apiClient = ApiClient.getInstance(context);
                        apiClient.enqueue(apiClient.service.getBarcode(voucherDataBean.getReferenceNo()), new BarcodeCallback());
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.PageSelected);
                }
            }
        });
    }
}
