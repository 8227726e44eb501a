/*
 * Shows a member's QR card, or in redemption mode a QR code for one redeemable item, and manages
 * the screen around it. Each resume raises screen brightness and reads the QR lifetime from the
 * cached app config to schedule a refresh overlay. It then asks for a new code through
 * updateQrContent and fills in the member's name, card number, tier and point balance. The QR
 * string arrives later through the QrCodeGenerateEvent subscriber, which draws it as a bitmap.
 * Brightness is restored on pause and destroy, and closing picks a route from AppState flags. When
 * isRedemption is set, redeemItem and redeemQuantity must be set before the fragment resumes.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.core.event.navigation.CloseQrEvent;
import com.app.core.event.navigation.CloseRedemptionEvent;
import app.wine.core.bus.event.ConfigCheckEvent;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import com.app.core.network.callback.QrCodeResponseHandler;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.fragment.BaseFragment;
import com.zenronix.wine.screens.account.CouponFragment;
import com.app.core.ui.redeem.RedeemClickListener;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Model.BrightnessObject;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.Model.GenerateQrCodeEvent;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.zenronix.wine.Rest.Event.CustomUpdateEvent;
import com.zenronix.wine.Rest.Event.QrCodeGenerateEvent;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.GeneralButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.lannorix.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Back presses are sent to ivClose, so the hardware back key and the close icon leave the screen
 * the same way.
 */
public class QRFragment extends BaseFragment implements CustomOnBackPressedListener {

    public final String className = this.getClass().getName();
    /**
     * When true, closing posts CustomUpdateEvent, and onResume leaves llEshopper and
     * llNonEshopper2 hidden unless showEshopperPromo forces llEshopper visible.
     */
    public boolean needsUpdate = false;
    /**
     * Switches the screen to redemption mode. updateQrContent then hides the member-card views and
     * asks for an item QR, analytics log the redemption screen, and ivClose takes its flag-based
     * route.
     */
    public boolean isRedemption;

    /**
     * Returned by ViewUtils.applyBrightness in onResume, then handed back to
     * ViewUtils.restoreBrightness, with contentResolver and window, in onPause and onDestroy.
     */
    public BrightnessObject brightnessObject;
    public Window window;
    public ContentResolver contentResolver;
    public Context appContext;
    public Handler refreshHandler;
    /**
     * The config value in seconds times 1000, for example "45" becomes 45000 ms. It stays 0 when
     * no config entry matches, so refresh() then posts its overlay runnable with no delay.
     */
    public long qrDurationMs;
    /**
     * The overlay that appears once the QR lifetime has passed. Tapping it runs refresh().
     */
    @BindView(R.id.rlRefresh)
    public RelativeLayout rlRefresh;
    @BindView(R.id.ivRefresh)
    public ImageView ivRefresh;
    @BindView(R.id.ivCoupon)
    public ImageView ivCoupon;
    @BindView(R.id.ivCoupon1)
    public ImageView ivCoupon1;
    @BindView(R.id.txtQrHintYourOffers)
    public TextView txtQrHintYourOffers;
    @BindView(R.id.ivBGgif)
    public ImageView ivBGgif;
    @BindView(R.id.tvQRName)
    public TextView tvQRName;
    @BindView(R.id.tvQRMemberID)
    public TextView tvQRMemberID;
    @BindView(R.id.tvQRMemberdesc)
    public TextView tvQRMemberdesc;
    @BindView(R.id.tv_user_type)
    public TextView tv_user_type;
    @BindView(R.id.tvUserTypeTitle)
    public TextView tvUserTypeTitle;
    @BindView(R.id.llMyAccountIcon)
    public LinearLayout llMyAccountIcon;
    @BindView(R.id.ivUserTypeIcon)
    public ImageView ivUserTypeIcon;
    @BindView(R.id.scMain)
    public NestedScrollView scMain;
    @BindView(R.id.llQrMain)
    public LinearLayout llQrMain;
    @BindView(R.id.llNonEshopper)
    public LinearLayout llNonEshopper;
    @BindView(R.id.llNonEshopper2)
    public LinearLayout llNonEshopper2;
    @BindView(R.id.gbtnRedeem)
    public GeneralButton gbtnRedeem;
    @BindView(R.id.llEshopper)
    public LinearLayout llEshopper;
    @BindView(R.id.llType)
    public LinearLayout llType;
    @BindView(R.id.rlRedCoupon)
    public RelativeLayout rlRedCoupon;

    /**
     * For e-shoppers, true shows llEshopper even when needsUpdate is set and hides rlRedCoupon.
     */
    public boolean showEshopperPromo = false;

    //region Redemption
    @BindView(R.id.llRedemption)
    public RelativeLayout llRedemption;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.llItemBar)
    public LinearLayout llItemBar;
    @BindView(R.id.tvPointAndPrice)
    public TextView tvPointAndPrice;
    @BindView(R.id.tvItemTitle)
    public TextView tvItemTitle;
    /**
     * Multiplies the points and money shown in redemption mode, and is sent with the item QR
     * request.
     */
    public int redeemQuantity;
    /**
     * Read by updateQrContent in redemption mode for the title, item code, points, money, type and
     * voucher code.
     */
    public GenerateQrCodeEvent redeemItem;
    //endregion

    @BindView(R.id.txtCurrentPoints)
    public TextView txtCurrentPoints;
    @BindView(R.id.txtEquivalentTo)
    public TextView txtEquivalentTo;
    @BindView(R.id.ivQRCode)
    public ImageView ivQRCode;
    @BindView(R.id.rlQrTopBar)
    public RelativeLayout rlQrTopBar;
    @BindView(R.id.ivBurnPoint)
    public ImageView ivBurnPoint;
    @BindView(R.id.txtQrHintBurnPoints)
    public TextView txtQrHintBurnPoints;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    @OnClick(R.id.ivClose)
    public void ivClose() {

        // isQrCloseFlow is only checked when one of these three conditions holds. Inside, the
        // flags are tested in a fixed order and only the first true one posts its event before
        // popping the back stack. If none matches, goBack runs.
        if (isRedemption || AppState.isConfigCheckFlow || AppState.isRedemptionCloseFlow) {
            if (AppState.isQrCloseFlow) {
                MyApplication.getInstance().eventBus.post(new CloseQrEvent());
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (AppState.isRedemptionCloseFlow) {
                MyApplication.getInstance().eventBus.post(new CloseRedemptionEvent());
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (AppState.isConfigCheckFlow) {
                MyApplication.getInstance().eventBus.post(new ConfigCheckEvent());
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                goBack();
            }
        } else {
            // Posts CustomUpdateEvent before leaving, so the member-card close path can report
            // that an update is pending.
            if (needsUpdate) {
                MyApplication.getInstance().eventBus.post(new CustomUpdateEvent());
            }

            goBack();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows a pending error dialog 100 ms after the activity is created, and only if the view
        // already exists. The runnable calls getView() again when it runs.
        if (ErrorDialogHelper.shouldShow() && getView() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogHelper.show(getView());
                }
            }, 100);
        }
    }

    @Override
    public void onBackPressed() {
        ivClose();
    }

    //region Fragment method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds every @BindView field and @OnClick method to this view. None of them
        // can be used before onCreateView has run.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_scan_qr_code, container, false);// Inflate the layout for this fragment
        ButterKnife.bind(this, rootView);

        // The context saved here is used later by onResume, the QR subscriber, burnPoint and
        // updateQrContent.
        appContext = getContext();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewUtils.restoreBrightness(brightnessObject, contentResolver, window);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen returns brightness to its earlier state. onResume applies it again.
        ViewUtils.restoreBrightness(brightnessObject, contentResolver, window);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isRedemption) {
            Analytics.logEvent(getActivity(), "open_qr_code", Analytics.createBundle("Interaction", "open_qr_code", ""));
            Analytics.trackScreen(getActivity(), "my-account", "my-account/member-card");
        } else {
            Analytics.trackScreen(getActivity(), "redemption", "redemption/qr-code");
        }

        // The resolver is fetched again on every resume and shared with the brightness helpers.
        contentResolver = appContext.getContentResolver();

        // The first resume captures the window and always applies brightness. Later resumes apply
        // it only when ViewUtils.canSetBrightness allows it.
        if (window == null) {
            window = getActivity().getWindow();
            brightnessObject = ViewUtils.applyBrightness(appContext, contentResolver, window, getFragmentManager(), getActivity());
        } else if (ViewUtils.canSetBrightness(appContext)) {
            brightnessObject = ViewUtils.applyBrightness(appContext, contentResolver, window, getFragmentManager(), getActivity());
        }

        String qrDurationStr = null;
        // Scans the config list case-insensitively for category QR_CODE and key
        // QR_CODE_ACTIVE_DURATION_IN_SECOND. Each matching entry schedules its own runnable. For
        // example, a value of "30" shows rlRefresh after 30000 ms.
        if (AppState.appConfig != null && AppState.appConfig.getData() != null && AppState.appConfig.getData().getAppConfigs() != null) {
            for (int i = 0; i < AppState.appConfig.getData().getAppConfigs().size(); i++) {
                if (AppState.appConfig.getData().getAppConfigs().get(i).getCategory().equalsIgnoreCase("QR_CODE") && AppState.appConfig.getData().getAppConfigs().get(i).getKey().equalsIgnoreCase("QR_CODE_ACTIVE_DURATION_IN_SECOND")) {
                    qrDurationStr = AppState.appConfig.getData().getAppConfigs().get(i).getValue();
                    qrDurationMs = Long.valueOf(qrDurationStr) * 1000L;
                    refreshHandler = new Handler();
                    refreshHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlRefresh.setVisibility(View.VISIBLE);
                        }
                    }, qrDurationMs);
                }
            }
        }

        // This only starts the request and shows loading. The code itself arrives later, through
        // the QrCodeGenerateEvent subscriber.
        updateQrContent();
        // Card details, the tier and points are filled in only for a logged-in session. Otherwise
        // the views keep their layout defaults.
        if (UserSession.isLoggedIn) {
            tvQRMemberID.setText(ErrorDialogHelper.formatCardNumber(UserSession.getCurrentProfile().getIwaCustomerData().getCardNumber()));
            tvQRName.setText(UserSession.getCurrentProfile().getIwaCustomerData().getName());

            // animation
            DrawableImageViewTarget backgroundTarget = new DrawableImageViewTarget(ivBGgif);
            // Glide loads the raw qr_bg resource into ivBGgif through a DrawableImageViewTarget,
            // so the background is shown as a drawable that can animate.
            Glide.with(requireContext())
                    .load(R.raw.qr_bg)
                    .into(backgroundTarget);

            // The tier is shown as an icon rather than the text label. The switch below picks
            // which icon to use.
            tv_user_type.setVisibility(View.GONE);
            ivUserTypeIcon.setVisibility(View.VISIBLE);
            boolean isEshopper = false;
            // member tab
            switch (UserSession.resolveCustomerType(UserSession.getCurrentProfile().getCustomerType())) {
                case "1":
                    ivUserTypeIcon.setImageDrawable(appContext.getDrawable(R.drawable.member_eshopper));
                    tvUserTypeTitle.setVisibility(View.GONE);
                    isEshopper = true;
                    break;
                case "2":
                    ivUserTypeIcon.setImageDrawable(appContext.getDrawable(R.drawable.member_burgundy));
                    tvUserTypeTitle.setVisibility(View.VISIBLE);
                    tvUserTypeTitle.setText(getString(R.string.myAccount_headerFront_burgundy_label_memberType));
                    // A Gold+ member class replaces the tier icon and title with the gold plus
                    // variant.
                    if (UserSession.memberClass != null && UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                        // gold plus
                        showGoldPlusIcon();
                    }
                    break;
                case "3":
                    ivUserTypeIcon.setImageDrawable(appContext.getDrawable(R.drawable.member_gold));
                    tvUserTypeTitle.setVisibility(View.VISIBLE);
                    tvUserTypeTitle.setText(getString(R.string.myAccount_headerFront_gold_label_memberType));
                    if (UserSession.memberClass != null && UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                        // gold plus
                        showGoldPlusIcon();
                    }
                    break;
                case "5":
                    ivUserTypeIcon.setImageDrawable(appContext.getDrawable(R.drawable.member_ruby));
                    tvUserTypeTitle.setVisibility(View.VISIBLE);
                    tvUserTypeTitle.setText(getString(R.string.myAccount_headerFront_ruby_label_memberType));
                    if (UserSession.memberClass != null && UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                        // gold plus
                        showGoldPlusIcon();
                    }
                    break;
            }

            // e-shoppers get the e-shopper panel in place of the non-e-shopper one, and the point
            // balance below is not filled in for them.
            if (isEshopper) {
                if (!needsUpdate) {
                    llEshopper.setVisibility(View.VISIBLE);
                }
                llNonEshopper.setVisibility(View.GONE);

                if (showEshopperPromo) {
                    llEshopper.setVisibility(View.VISIBLE);
                    rlRedCoupon.setVisibility(View.GONE);
                }
            } else {
                // In redemption mode the panels stay as updateQrContent set them, but the point
                // balance and its money equivalent are still filled in.
                if (!isRedemption) {
                    llEshopper.setVisibility(View.GONE);
                    if (!needsUpdate) {
                        llNonEshopper2.setVisibility(View.VISIBLE);
                    }
                    llNonEshopper.setVisibility(View.VISIBLE);
                }

                txtCurrentPoints.setText(ShareUtils.formatPointBalance(getContext(), String.valueOf(UserSession.getCurrentProfile().getPointBalance()), getString(R.string.qr_label_pointUnit)));

                // An empty conversion rate blanks the equivalent. Otherwise points are divided by
                // the rate: 500 points at a rate of "100" gives 5.0, which ViewUtils.formatAmount
                // formats. A rate that can't be parsed leaves the text as it was.
                String amountStr = ErrorDialogHelper.getConfigValue("BURN_AMOUNT", "CONVERSION_RATE");
                if ("".equals(amountStr)) {
                    txtEquivalentTo.setText("");
                } else {

                    try {
                        double equivalent = UserSession.getCurrentProfile().getIntPointBalace() / Double.parseDouble(amountStr);
                        txtEquivalentTo.setText(ShareUtils.formatEquivalentTo(getContext(), ViewUtils.formatAmount(equivalent)));
                    } catch (NumberFormatException e) {
                    }

                }
            }
        }

        // This hides the loading started by updateQrContent as soon as onResume finishes. The QR
        // subscriber calls hideLoading again when the code arrives.
        hideLoading("53");
    }
    //endregion

    @OnClick(R.id.rlRefresh)
    public void refresh() {
        // Hides the overlay, asks for a fresh code and schedules the overlay again after the same
        // qrDurationMs used on resume.
        refreshHandler = null;
        rlRefresh.setVisibility(View.GONE);
        updateQrContent();
        refreshHandler = new Handler();
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlRefresh.setVisibility(View.VISIBLE);
            }
        }, qrDurationMs);
    }

    /**
     * Runs on the thread that posted the event. Because it touches views, the event must be posted
     * on the main thread. Only a successful event with a response and data replaces the image, so
     * a failure keeps the previous code on screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(QrCodeGenerateEvent event) {

        hideLoading("");

        if (event.isSuccess()) {
            if (event.getResponse() != null) {
                if (event.getResponse().getData() != null) {
                    String qrContent = event.getResponse().getData().getQrCode();
                    // The QR string is drawn in the wine_gold color.
                    Bitmap bitmap = ViewUtils.generateQrCode(event.getResponse().getData().getQrCode(), appContext.getColor(R.color.wine_gold), appContext);
                    ivQRCode.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Works together with burnPoint. When burn config is missing, burnPoint shows loading under
     * "88" and an error. This handler hides that loading, stores any new config, and calls
     * burnPoint again whether or not the request succeeded.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AppConfigResponseEvent event) {

        hideLoading("88");

        if (event.isSuccess()) {
            AppState.appConfig = event.getResponse();
            // The config is saved under the Hawk key "APP_CONFIG" as well as in AppState, so it is
            // still there after the process restarts.
            Hawk.put("APP_CONFIG", event.getResponse());
            String appConfigVerStr = ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", "SOFT_VERSION");
            String appConfigVerStr2 = ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", "HARD_VERSION");
            String softMessage = ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", "SOFT_MESSAGE_" + AppState.appMessageType);
            String hardMessage = ErrorDialogHelper.getConfigValue("AOS_APP_VERSION", "HARD_MESSAGE_" + AppState.appMessageType);

            GlobalDialogFragment frag = new GlobalDialogFragment();
            frag.silent = true;
            frag.setCancelable(false);
            burnPoint();
        } else {
            burnPoint();
        }
    }

    @OnClick(R.id.ivBurnPoint)
    public void burnPoint() {

        // Both BURN_AMOUNT values must be non-empty before anything is checked. The analytics
        // event is logged before the balance check, so it is recorded even when the user has too
        // few points.
        String minPoint = ErrorDialogHelper.getConfigValue("BURN_AMOUNT", "MINIMUM_POINTS_REQUIRED");
        String pointToRm = ErrorDialogHelper.getConfigValue("BURN_AMOUNT", "CONVERSION_RATE");

        if (!TextUtils.isEmpty(minPoint) && !TextUtils.isEmpty(pointToRm)) {

            Bundle eventBundle = Analytics.createBundle("Interaction", "burn_points", UserSession.cardNumber);
            eventBundle.putString("member_id", UserSession.cardNumber);
            eventBundle.putString("eventlabel", UserSession.getEventLabel());
            Analytics.logEvent(getActivity(), "burn_points", eventBundle);

            try {
                double mPoint = Double.parseDouble(minPoint);
                // A balance below the minimum shows a one-button dialog with the minimum string in
                // place of [points]. For example, a minimum of "300" with 120 points shows the
                // dialog, and 300 or more opens BurnPointsRedeemFragment. A minimum that can't be
                // parsed does nothing after logging.
                if (UserSession.getPointBalance() < mPoint) {
                    // Dialog
                    GlobalDialogFragment frag = new GlobalDialogFragment();
                    frag.buttonMode = 1;
                    frag.title = getString(R.string.burnPoints_alertMessage_title_atLeastPoint);
                    frag.desc = getContext().getString(R.string.burnPoints_alertMessage_message_atLeastPoint).replace("[points]", minPoint);
                    frag.topButtonText = getString(R.string.button_ok_cap);
                    frag.show(getFragmentManager(), "");
                } else {
                    addFragment(new BurnPointsRedeemFragment());
                }
            } catch (NumberFormatException e) {
            }
        } else {
            // show error dialog
            showLoading("88");

            ErrorDialogHelper.showError(getFragmentManager(), appContext, null, null, null);
        }
    }

    @OnClick(R.id.coupon)
    public void coupon() {
        CouponFragment couponFragment = new CouponFragment();
        // The coupon list opens without its own toolbar, added on top of this screen.
        couponFragment.hideToolbar = true;
        addFragment(couponFragment);
    }

    public void updateQrContent() {
        // Shows loading before either request. onResume and the QR subscriber both hide it.
        showLoading("61");

        // Redemption mode hides the member-card, tier and panel views, then shows the item bar and
        // title with a back arrow in place of the close icon.
        if (isRedemption) {
            ivClose.setImageResource(R.drawable.arrow_left);
            tvTitle.setText(appContext.getString(R.string.point_redemption_product_detail_button_redeem));

            tvQRMemberdesc.setVisibility(View.VISIBLE);
            tvQRMemberID.setVisibility(View.GONE);
            tvQRName.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            ivUserTypeIcon.setVisibility(View.GONE);
            llEshopper.setVisibility(View.GONE);
            llNonEshopper.setVisibility(View.GONE);

            llMyAccountIcon.setVisibility(View.GONE);
            llRedemption.setVisibility(View.VISIBLE);
            llItemBar.setVisibility(View.VISIBLE);
            tvItemTitle.setVisibility(View.VISIBLE);

            if (redeemItem.getTitle() != null) {
                // Builds the item title, for example "Wine Box " followed by the code string with
                // [code] replaced by the item code, then " x 2".
                tvItemTitle.setText(redeemItem.getTitle() + " " + appContext.getString(R.string.point_redemption_qr_code_num).replace("[code]", redeemItem.getItemCode()) + " x " + redeemQuantity);
            }

            // MoneyToRedeem must parse as a number for this check. Totals scale by quantity:
            // 1200 points and "15" with quantity 2 show 2400 points and 30.0.
            if (redeemItem.getMoneyToRedeem() != null && Double.valueOf(redeemItem.getMoneyToRedeem()) > 0) {
                tvPointAndPrice.setText(appContext.getString(R.string.point_redemption_redeem_point_with_price)
                        .replace("[point]", String.valueOf(Integer.valueOf(redeemItem.getPointsToRedeem()) * redeemQuantity))
                        .replace("[amount]", ViewUtils.formatPrice(String.valueOf(Double.valueOf(redeemItem.getMoneyToRedeem()) * redeemQuantity))));
            } else {
                tvPointAndPrice.setText(appContext.getString(R.string.point_redemption_redeem_point_without_price)
                        .replace("[point]", String.valueOf(Integer.valueOf(redeemItem.getPointsToRedeem()) * redeemQuantity)));
            }

            gbtnRedeem.setVisibility(View.VISIBLE);
            // RedeemClickListener receives this fragment, so the redeem button acts on this
            // screen's state.
            gbtnRedeem.setOnClickListener(new RedeemClickListener(this));
            // call redeem API after show qr
            if (redeemItem != null)
                ApiClient.getInstance(getActivity()).generateQrCode(redeemItem.getType(), redeemItem.getItemCode(), redeemItem.getVoucherCode(), redeemItem.getPointsToRedeem(), redeemItem.getMoneyToRedeem(), redeemQuantity);
        } else {
            // request a new member QR code
            ApiClient apiClient = ApiClient.getInstance(getActivity());
            RequestParams requestParams = new RequestParams();
            // The member QR request is sent with the shared header and freshly built parameters,
            // and its response goes to a QrCodeResponseHandler wrapped in a ResponseCallback.
            apiClient.enqueue(apiClient.apiService.generateQrCode(RequestParams.header, requestParams.build()), new ResponseCallback<>(new QrCodeResponseHandler()));
        }
    }

    /**
     * Called after the tier cases have set their own icon and title, so it overrides them with the
     * gold-plus icon and the gold label followed by "+".
     */
    public void showGoldPlusIcon() {
        ivUserTypeIcon.setImageDrawable(appContext.getDrawable(R.drawable.gold_plus));
        tvUserTypeTitle.setVisibility(View.VISIBLE);
        tvUserTypeTitle.setText(getString(R.string.myAccount_headerFront_gold_label_memberType) + "+");
    }
}
