/*
 * Full-width dialog that cannot be cancelled and walks a recipient through accepting a gift
 * voucher that arrived by deep link. onCreate reads the amount, dates and token from
 * AppState.pendingDeepLink and registers the fragment on the application event bus. onCreateView
 * fills in the price, the validity dates, the terms text and the loading animation. onContinue
 * moves from step 1 to step 2, then calls ApiClient.transferVoucher once both terms boxes are
 * ticked. The TransferVoucherEvent reply sets step 3 or 4, updateSuccessPage swaps the visible
 * page, and onDestroy unregisters the fragment from the bus.
 */
package com.zenronix.wine.Dialog;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.TransferVoucherEvent;
import com.zenronix.wine.Utils.MyApplication;

import d.c.a.b.BaseActivity;
import com.zenronix.wine.screens.account.CouponFragment;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RecipientGiftVoucherDialogFragment extends DialogFragment {

    //region View
    @BindView(R.id.loading)
    public View loadingView;
    @BindView(R.id.ivLoading)
    public ImageView ivLoading;
    @BindView(R.id.successPage1)
    public View successPage1;
    @BindView(R.id.successPage2)
    public View successPage2;
    @BindView(R.id.successPage3)
    public View successPage3;
    @BindView(R.id.failPage)
    public View failPage;

    @BindView(R.id.tvVoucherPrice)
    public TextView tvVoucherPrice;
    @BindView(R.id.tvVoucherDate)
    public TextView tvVoucherDate;

    @BindView(R.id.cbTnc1)
    public CheckBox cbTnc1;
    @BindView(R.id.cbTnc2)
    public CheckBox cbTnc2;
    @BindView(R.id.tvTncLine1)
    public TextView tvTnc1;
    @BindView(R.id.tvTncLine2)
    public TextView tvTnc2;
    @BindView(R.id.ivVoucher)
    public ImageView ivVoucher;
    @BindView(R.id.tvTncDetail)
    public TextView tvTncDetail;
    //endregion

    public int step = 1;

    /**
     * Filled from the deep link's query parameters in onCreate; they stay empty strings when no
     * link is pending.
     */
    public String amount = "";
    public String effectiveDate = "";
    public String expiryDate = "";
    /**
     * The URL-encoded gift token, passed unchanged to every transferVoucher call.
     */
    public String token = "";

    @OnClick(R.id.ivClose)
    public void onClose() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btnTryAgain)
    public void onTryAgain() {
        // Shows the spinner and resends the same token; the reply reaches onMessageEvent, which
        // hides the spinner again.
        loadingView.setVisibility(View.VISIBLE);
        ApiClient.getInstance(requireContext()).transferVoucher(token);
    }

    @OnClick({R.id.btnContinue1, R.id.btnContinue2})
    public void onContinue() {
        // The first press only moves to step 2. Later presses send the transfer request only when
        // both boxes are ticked, and otherwise return without touching the pages.
        if (step == 1) {
            step = 2;
        } else {
            if (cbTnc1.isChecked() && cbTnc2.isChecked()) {
                loadingView.setVisibility(View.VISIBLE);
                ApiClient.getInstance(requireContext()).transferVoucher(token);
            } else {
                return;
            }
        }
        // Reached after the move from step 1 to 2, and after the request is sent; in the second
        // case step is still 2, so page 2 stays shown until the reply arrives.
        updateSuccessPage();
    }

    @OnClick(R.id.btnShopNow)
    public void shopNow() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btnCheckAccount)
    public void checkAccount() {
        // Dismisses first, then opens CouponFragment in the activity's main container with
        // TARGET_POSITION 1. The cast requires the host activity to be a BaseActivity.
        dismissAllowingStateLoss();
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            Fragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TARGET_POSITION", 1);
            fragment.setArguments(bundle);
            activity.replaceFragment(fragment, BaseActivity.mainContainer);
        }
    }

    // Shows the page that matches the current step
    public void updateSuccessPage() {
        // Shifts step down by one, so step 2 hits case 1 and step 3 hits case 2; steps 1 and 4
        // fall through to default and show failPage.
        switch (step - 1) {
            case 1:
                successPage1.setVisibility(View.GONE);
                successPage2.setVisibility(View.VISIBLE);
                successPage3.setVisibility(View.GONE);
                failPage.setVisibility(View.GONE);
                break;
            case 2:
                successPage1.setVisibility(View.GONE);
                successPage2.setVisibility(View.GONE);
                successPage3.setVisibility(View.VISIBLE);
                failPage.setVisibility(View.GONE);
                break;
            default:
                successPage1.setVisibility(View.GONE);
                successPage2.setVisibility(View.GONE);
                successPage3.setVisibility(View.GONE);
                failPage.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back press and outside touches cannot close the dialog, so it closes only through
        // its own buttons.
        this.setCancelable(false);
        setStyle(1, R.style.RoundCornerFullWidthDialog);

        if (AppState.pendingDeepLink != null) {
            String decodedUrl = AppState.pendingDeepLink.getAppLinkUrl();
            Uri uri = Uri.parse(decodedUrl);

            amount = uri.getQueryParameter("amount");
            effectiveDate = uri.getQueryParameter("effectiveDate");
            expiryDate = uri.getQueryParameter("expiryDate");
            try {
                // getQueryParameter has already decoded the link's value, and it is URL-encoded
                // once here. The fallback to the token parameter runs only if this encode throws
                // UnsupportedEncodingException.
                token = URLEncoder.encode(uri.getQueryParameter("eGiftToken"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    token = URLEncoder.encode(uri.getQueryParameter("token"), "utf-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                    token = "";
                }
            }
        }
        // Paired with unregister in onDestroy.
        MyApplication.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recipient_gift_voucher, container, false);
        ButterKnife.bind(this, rootView);


        // The terms are HTML from ErrorDialogHelper, rendered with Html.fromHtml and made
        // scrollable inside their TextView.
        String tncUrl = ErrorDialogHelper.getHtmlContent("TANDC", "E_GIFT_CARD");
        tvTncDetail.setText(Html.fromHtml(tncUrl));
        tvTncDetail.setMovementMethod(new ScrollingMovementMethod());

        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivLoading);
        // Glide loads the loading drawable into ivLoading through a DrawableImageViewTarget, which
        // starts the drawable if it is animatable.
        Glide.with(requireContext())
                .load(R.drawable.wine_loading)
                .into(imageViewTarget);

        try {
            tvVoucherPrice.setText(getString(R.string.voucher_collect_popup_label_amount, amount));
            tvTnc1.setText(getString(R.string.voucher_collect_popup_tnc_argument1, amount));

            // Dates are parsed with inputFormatter and reformatted with the slash pattern. A parse
            // failure is caught below and leaves tvVoucherDate without the validity text, while
            // the price and first terms line set above remain.
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyymmdd",
                    Locale.getDefault());
            SimpleDateFormat outputFormatter = new SimpleDateFormat("dd/mm/yyyy",
                    Locale.getDefault());

            String effectDate = outputFormatter.format(inputFormatter.parse(effectiveDate));
            String expireDate = outputFormatter.format(inputFormatter.parse(expiryDate));
            tvVoucherDate.setText(getString(R.string.voucher_collect_popup_label_validity, effectDate, expireDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(TransferVoucherEvent event) {
        // Runs on whichever thread posted the event (ThreadMode.POSTING). It hides the spinner and
        // moves to step 3 on success or step 4 on failure.
        loadingView.setVisibility(View.GONE);
        if (event.isSuccess()) {
            step = 3;
        } else {
            step = 4;
        }

        updateSuccessPage();
    }
}
