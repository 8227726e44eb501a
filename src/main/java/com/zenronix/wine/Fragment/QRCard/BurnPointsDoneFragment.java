/*
 * Shows the QR code that redeems burned points for the cash amount set by
 * BurnPointsConfirmFragment, raising screen brightness while visible and restoring it in onPause
 * and onDestroy. Each onResume asks the server for a REDEMPTION code through loadQrCode; the reply
 * arrives on the event bus as BurnPointQrCodeGenerateEvent and is drawn into ivQRCode. onResume
 * also starts a QrCodeExpiryRunnable after the configured active duration, and refresh reloads the
 * code and shows the refresh panel again after that same delay. Done logs analytics and requests
 * the point balance, and a successful PointBalanceEvent steps back three screens while a failure
 * shows an error dialog.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.wine.core.fragment.BaseFragment;
import app.core.shared.fragment.qrcard.QrCodeExpiryRunnable;
import app.wine.core.rest.callback.EventCallback;
import app.core.shared.rest.callback.PointBalanceCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Model.BrightnessObject;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.BurnPointQrCodeGenerateEvent;
import com.zenronix.wine.Rest.Event.PointBalanceEvent;
import com.zenronix.wine.Rest.Model.Response.PointBalanceResponse;
import com.zenronix.wine.Rest.Model.Response.QrCodeGenerateResponse;
import com.zenronix.wine.View.TopBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import stubs.monitoring.ClickTracker;

public class BurnPointsDoneFragment extends BaseFragment {

    @BindView(R.id.topBar)
    public TopBar topBar;

    @BindView(R.id.ivQRCode)
    public ImageView ivQRCode;
    @BindView(R.id.ivBGgif)
    public ImageView ivBGgif;

    @BindView(R.id.rlRefresh)
    public RelativeLayout rlRefresh;

    @BindView(R.id.txtInputAmount)
    public TextView txtInputAmount;

    /**
     * Sent to the server as the burnAmount parameter via String.valueOf, so 10 becomes "10.0", and
     * shown with a "$" prefix.
     */
    public double amount = 0;

    public Handler handler;

    /**
     * Stored in onCreateView so the event handler can resolve colours and onResume can reach the
     * content resolver.
     */
    public Context context;

    /**
     * Derived in onResume from configuration and reused by refresh, so both timers use the same
     * duration.
     */
    public long refreshDelayMs;

    /**
     * These three hold the state captured when brightness is applied, which restoreBrightness
     * needs to undo it.
     */
    public ContentResolver contentResolver;
    public Window window;
    public BrightnessObject brightnessObject;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_burn_points_done, viewGroup, false);
        ButterKnife.bind(this, inflate);
        this.context = getContext();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the same captured brightness state that onPause restores, using whatever
        // onResume last stored.
        ViewUtils.restoreBrightness(brightnessObject, contentResolver, window);
        this.handler = null;
    }

    @OnClick(R.id.gbtnDone)
    public void onDoneClick() {

        // Analytics
        Bundle bodyData = Analytics.createBundle("Interaction", "burn_points_successful", UserSession.cardNumber);
        // The member id goes into the bundle both from createBundle and from this explicit key.
        bodyData.putString("member_id", UserSession.cardNumber);
        bodyData.putString("eventlabel", UserSession.getEventLabel());
        Analytics.logEvent(getActivity(), "burn_points_successful", bodyData);

        // The loading indicator stays up until the balance reply reaches the PointBalanceEvent
        // handler below.
        showLoading("pointBalance Show");
        ApiClient apiClient = ApiClient.getInstance(getContext());
        Call<PointBalanceResponse> call = apiClient.service.pointBalance();
        PointBalanceCallback callback = new PointBalanceCallback();
        callback.event.setNeedShowQrFragment(false);
        apiClient.enqueue(call, callback);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BurnPointQrCodeGenerateEvent event) {
        // Loading is hidden on every reply, including failures, which leave the previously shown
        // image in place.
        hideLoading("");

        // Each link of the response chain is checked, so a success flag with no data draws
        // nothing.
        if (event.isSuccess() && event.getResponse() != null && event.getResponse().getData() != null) {
            String qrCodeText = event.getResponse().getData().getQrCode();
            // The code text is rendered as a bitmap in the wine_gold colour, which is why context
            // must already be set.
            ivQRCode.setImageBitmap(ViewUtils.generateQrCode(qrCodeText, context.getColor(R.color.wine_gold), context));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewUtils.restoreBrightness(brightnessObject, contentResolver, window);
        this.handler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click instrumentation wraps the back navigation
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, v);
                try {
                    BurnPointsDoneFragment.this.goBack();
                    ClickTracker.exit(clicked);
                } catch (Throwable throwable) {
                    ClickTracker.exit(clicked);
                    throw throwable;
                }
            }
        });
        Analytics.trackScreen(getActivity(), "my-account", "my-account/member-card/burn-points/confirm/qr-code");

        contentResolver = context.getContentResolver();
        // On the first resume the window is captured and brightness applied unconditionally; on
        // later resumes it is reapplied only when canSetBrightness allows it.
        if (window == null) {
            window = getActivity().getWindow();
            brightnessObject =  ViewUtils.applyBrightness(context, contentResolver, window, getFragmentManager(), getActivity());
        } else if (ViewUtils.canSetBrightness(context)) {
            brightnessObject =  ViewUtils.applyBrightness(context, contentResolver, window, getFragmentManager(), getActivity());
        }
        // Requesting a new code on every resume means returning to this screen always shows a
        // freshly generated code.
        loadQrCode();

        DrawableImageViewTarget target = new DrawableImageViewTarget(ivBGgif);
        Glide.with(this).load(R.raw.qr_bg).into(target);

        // Active duration in seconds from configuration; TextUtils.isEmpty treats both null and ""
        // as missing, falling back to "60".
        String delayStr = ErrorDialogHelper.getConfigValue("QR_CODE", "QR_CODE_ACTIVE_DURATION_IN_SECOND");
        if (TextUtils.isEmpty(delayStr)) {
            delayStr = "60";
        }

        // Example: "30" gives 30000 ms and the default gives 60000 ms; a non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        refreshDelayMs = Long.valueOf(delayStr) * 1000;
        handler = new Handler();
        // The Handler is created on the thread running onResume, so the runnable executes on that
        // thread's looper after refreshDelayMs.
        handler.postDelayed(new QrCodeExpiryRunnable(this), refreshDelayMs);
        txtInputAmount.setText("$" + ViewUtils.formatAmount(amount));
    }

    /**
     * Bound to the refresh icon: hides the refresh panel, loads a new code and brings the panel
     * back once refreshDelayMs has passed.
     */
    @OnClick(R.id.ivRefresh)
    public void refresh() {
        handler = null;
        rlRefresh.setVisibility(View.GONE);

        loadQrCode();
        handler = new Handler();
        // Same delay as in onResume, so a refreshed code stays without the refresh panel for the
        // configured active duration.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlRefresh.setVisibility(View.VISIBLE);
            }
        }, refreshDelayMs);
    }

    public void loadQrCode() {
        showLoading("61");

        ApiClient apiClient = ApiClient.getInstance(getActivity());

        String type = "REDEMPTION";
        // String.valueOf on a double always includes a decimal part, e.g. 25 becomes "25.0".
        String amountText = String.valueOf(amount);

        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("burnAmount", amountText);

        // The static header and the built params form the request; the response type is
        // QrCodeGenerateResponse.
        Call<QrCodeGenerateResponse> call = apiClient.apiService.generateQrCode(RequestParams.header, params.build());
        EventCallback eventCallback = new EventCallback();
        // Attaching this event type is what routes the reply to the BurnPointQrCodeGenerateEvent
        // subscriber above.
        eventCallback.event = new BurnPointQrCodeGenerateEvent();
        apiClient.enqueue(call, new ResponseCallback<>(eventCallback));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointBalanceEvent event) {
        // Three back steps match the redeem, confirm and done screens that were pushed one after
        // another with addFragment.
        if (event.isSuccess()) {
            goBack();
            goBack();
            goBack();
        } else {
            // On failure the user stays on this screen, with the error code and response passed to
            // the shared error dialog.
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }
}
