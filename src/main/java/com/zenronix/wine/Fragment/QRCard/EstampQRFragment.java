/*
 * Shows an e-stamp redemption QR screen. On each resume it fills in the product line and the
 * points or points-and-money total from stampInfo, starts the animated background, and asks
 * ApiClient to generate a QR code behind a loading indicator. It also raises screen brightness.
 * The reply arrives as a QrCodeGenerateEvent in onMessageEvent, which hides the indicator and
 * draws the code in the gold colour. The brightness state captured on resume is restored on pause
 * and on destroy, and stampInfo and quantity must be set before the fragment resumes.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Model.BrightnessObject;
import com.zenronix.wine.Model.EStampQRCodeInfoModel;
import com.zenronix.wine.Model.GenerateQrCodeEvent;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.QrCodeGenerateEvent;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EstampQRFragment extends BaseFragment {


    //    UI variable
    @BindView(R.id.tvRedeemProductName)
    public TextView tvRedeemProductName;
    @BindView(R.id.tvPointAndPrice)
    public TextView tvPointAndPrice;
    @BindView(R.id.ivQRCode)
    public ImageView ivQRCode;
    @BindView(R.id.ivBGgif)
    public ImageView ivBGgif;
    // data


    public Context hostContext;
    public EStampQRCodeInfoModel stampInfo;
    /**
     * Multiplies both displayed totals; left at 0, every total shown is 0 and the request carries
     * quantity 0.
     */
    public int quantity = 0;
    public GenerateQrCodeEvent qrCodeEvent;
    public ContentResolver resolver;
    public Window window;
    /**
     * Returned by applyBrightness and handed back, with resolver and window, to restoreBrightness.
     */
    public BrightnessObject brightnessState;

    public EstampQRFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog is posted 100 ms later rather than shown at once, and getView() is read again
        // when the runnable runs.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated unattached, because onCreateView must return a root the fragment
        // manager attaches itself. Binding right after inflation makes the @BindView fields usable
        // by onResume.
        LayoutInflater lf = getActivity().getLayoutInflater();
        View rootView = lf.inflate(R.layout.fragment_scan_qr_code_estamp, container, false);
        ButterKnife.bind(this, rootView);
        // Kept for colours, strings and the content resolver in onResume and onMessageEvent, so
        // those rely on the view having been created first.
        hostContext = getContext();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewUtils.restoreBrightness(brightnessState, resolver, window);
    }

    /**
     * Generate Redeem QR The page is created with loading,
     * it will display blank content if the QR code is not generated
     * or there is a network/System error.
     *
     * @param event QrCodeGenerateEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(QrCodeGenerateEvent event) {
        // The indicator is hidden first, with the same key showLoading used, so it clears on
        // failure too. On failure or missing data the QR image is simply left unchanged.
        hideLoading("77");
        if (event.isSuccess() && event.getResponse() != null) {
            if (event.getResponse().getData() != null) {
                String qrCodeValue = event.getResponse().getData().getQrCode();
                ivQRCode.setImageBitmap(ViewUtils.generateQrCode(event.getResponse().getData().getQrCode(), hostContext.getColor(R.color.wine_gold), hostContext));
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Restoring on every pause as well as on destroy undoes the change onResume applied
        // whenever the screen is left.
        ViewUtils.restoreBrightness(brightnessState, resolver, window);
    }

    @Override
    public void onResume() {
        // stampInfo must be non-null from here on. For example, product "Red", item code "R1" and
        // quantity 2 give the line "Red(R1) x 2".
        super.onResume();
        // set Product detail
        tvRedeemProductName.setText(stampInfo.getProductName() + "(" + stampInfo.getItemCode() + ") x " + quantity);
        // An empty money value selects the points-only label. The stamp value must be an integer
        // string or Integer.valueOf throws; with stamp value "5" and quantity 2, [num] becomes
        // "10".
        if (stampInfo.getMoneyValue().isEmpty()) {
            String msg = hostContext.getString(R.string.estamp_label_wrewardonly).replace("[num]", String.valueOf(Integer.valueOf(stampInfo.getStampValue()) * quantity));
            tvPointAndPrice.setText(msg);
        } else {
            // The money value, with "$" and "," removed, must parse as a double. For example,
            // "12.5" with quantity 3 is formatted from "37.5".
            String msg = hostContext.getString(R.string.estamp_label_wrewardandmoney).replace("[num]", String.valueOf(Integer.valueOf(stampInfo.getStampValue()) * quantity)).replace("[money]", ViewUtils.formatPrice(String.valueOf(Double.valueOf(stampInfo.getMoneyValue().replace("$", "").replace(",", "")) * quantity)));
            tvPointAndPrice.setText(msg);
        }
        //change bg gif
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivBGgif);
        Glide.with(this).load(R.raw.qr_bg).into(imageViewTarget);
        // generate qr code;
        qrCodeEvent = new GenerateQrCodeEvent();
        qrCodeEvent.setType("ESTAMP_AND_MONEY_REDEMPTION");
        qrCodeEvent.setItemCode(stampInfo.getItemCode());

//        validate undefined amount
        String money = stampInfo.getMoneyValue();
        if (money.isEmpty())
            money = "0";
        // Only the whole-money part is sent: "$1,234.56" becomes "1234.56", splits at the dot, and
        // "1234" is kept. An empty value sends "0".
        String[] amounts = money.replace("$", "").replace(",", "").split("\\.");
        qrCodeEvent.setMoneyToRedeem(String.valueOf(amounts[0]));

        // Unlike the displayed totals, the points and money sent are per-item values, and quantity
        // goes to the API as its own argument.
        qrCodeEvent.setPointsToRedeem(stampInfo.getStampValue());
        qrCodeEvent.setVoucherCode(stampInfo.getvCode());

        if (qrCodeEvent != null) {
            showLoading("77");
            int mMultipliedQuantity = quantity;
            String pointToReeem = qrCodeEvent.getPointsToRedeem();
            String moneyToRedeem = qrCodeEvent.getMoneyToRedeem();
            ApiClient.getInstance(getActivity()).generateQrCode(qrCodeEvent.getType(), qrCodeEvent.getItemCode(), qrCodeEvent.getVoucherCode(), pointToReeem, moneyToRedeem, mMultipliedQuantity);
        }
        resolver = hostContext.getContentResolver();
        // The window is fetched and brightness applied on the first resume without a check; later
        // resumes apply it again only when canSetBrightness allows.
        if (window == null) {
            window = getActivity().getWindow();
            brightnessState = ViewUtils.applyBrightness(hostContext, resolver, window, getFragmentManager(), getActivity());
        } else if (ViewUtils.canSetBrightness(hostContext)) {
            brightnessState = ViewUtils.applyBrightness(hostContext, resolver, window, getFragmentManager(), getActivity());
        }
    }


    /**
     * Both the redeem button and the close icon only navigate back.
     */
    @OnClick({R.id.gbtnRedeem, R.id.ivClose})
    public void onbackBress() {
        goBack();
    }

}
