/*
 * Takes a scanned card code through a validation request and then a share-point check, and reports
 * the outcome to the caller. A QrScanEvent with a code shows llLoading and sends the code. The
 * QrCodeValidateEvent reply either sends the returned member id to the share-point check and
 * stores it in AppState.sharePointRequest, or shows the error and swaps in a fresh scanner. The
 * ValidateSharePointEvent reply either finishes with result code 1001 and a QR_ACTION extra or
 * shows a dialog chosen by error code. Each lifecycle callback reports to LifecycleTracker before
 * calling super.
 */
package com.zenronix.wine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import d.c.a.b.BaseActivity;
import app.wine.core.event.QrScanEvent;
import app.wine.core.rest.callback.QrCodeCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.rest.callback.SharePointCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.ScanBarcode.WineCardScanFragment;
import com.zenronix.wine.Model.SharePointRequest;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.QrCodeValidateEvent;
import com.zenronix.wine.Rest.Event.ValidateSharePointEvent;
import com.zenronix.wine.Rest.WineService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import stubs.monitoring.ClickTracker;
import stubs.monitoring.LifecycleTracker;

public class ScanActivity extends BaseActivity {
    /**
     * Loading overlay: made visible while a request is in flight and hidden again when each reply
     * event arrives.
     */
    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.ivLoading)
    public ImageView ivLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleTracker.onCreate(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scan_avtivity_layout);

        // Binding must follow setContentView so that the llLoading and ivLoading views already
        // exist when ButterKnife looks them up.
        ButterKnife.bind(this, getWindow().getDecorView());

        // set loading image
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivLoading);
        // The loading image is loaded into ivLoading only once, here; afterwards the handlers only
        // toggle llLoading's visibility.
        Glide.with(this).load(R.drawable.wine_loading).into(imageViewTarget);

        // The scanner is added here, and a new one takes the old one's place after each failed QR
        // validation (the old one closes the camera as it goes), so the user can scan again.
        addFragment(new WineCardScanFragment(), R.id.rlFragmentContainer);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches call finish, so a back press always closes this activity whatever the
        // fragment count, and super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getFragments().size() == 1) {
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * POSTING mode runs this on the thread that posted the event, so the view changes here expect
     * events to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(QrScanEvent event) {
        // A null or empty code is ignored and the overlay stays hidden.
        if (!TextUtils.isEmpty(event.qrCode)) {
            llLoading.setVisibility(View.VISIBLE);
            ApiClient apiClient = ApiClient.getInstance(this);
            String qrCode = event.qrCode;
            // The new RequestParams instance is not kept; the body below is built from the static
            // RequestParams.params and RequestParams.jsonString.
            new RequestParams().put("qrCode", qrCode);
            WineService wineService = apiClient.apiService;
            String authToken = RequestParams.header;
            // If serialising the params throws, the trace is printed and jsonString keeps its
            // previous value, which is then sent.
            try {
                RequestParams.jsonString = RequestParams.params.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The JSON body is also stored in the static RequestParams.requestBody as it is
            // created, and the reply is handled by QrCodeCallback wrapped in ResponseCallback.
            apiClient.enqueue(wineService.qrCodeValidate(authToken,
                    RequestParams.requestBody = RequestBody.create(MediaType.get("application/json"), RequestParams.jsonString)),
                    new ResponseCallback<>(new QrCodeCallback()));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(QrCodeValidateEvent event) {
        // The overlay is hidden first in every case; the success branch shows it again for the
        // follow-up request.
        llLoading.setVisibility(View.GONE);
        if (event.isSuccess()) {
            // A successful reply counts only if response, data and a non-empty member id are all
            // present; otherwise it is handled like a failure.
            if (event.getResponse() != null && event.getResponse().getData() != null && !TextUtils.isEmpty(event.getResponse().getData().getMemberId())) {
                llLoading.setVisibility(View.VISIBLE);
                ApiClient apiClient = ApiClient.getInstance(this);
                String memberId = event.getResponse().getData().getMemberId();
                // The member id is the lookup key for the share-point check and also becomes the
                // card number in AppState.sharePointRequest, which is created on first use and
                // otherwise reused with its other fields untouched.
                apiClient.enqueue(apiClient.service.validateSharePointByCard(memberId), new SharePointCallback());
                if (AppState.sharePointRequest == null) {
                    AppState.sharePointRequest = new SharePointRequest();
                }
                AppState.sharePointRequest.setCardNumber(event.getResponse().getData().getMemberId());
            } else {
                // Same recovery as the failed-request branch below: show the error, then put a new
                // scanner in the container.
                ErrorDialogHelper.showError(getSupportFragmentManager(), this, event.getErrorCode(), event.getResponse(), null);
                replaceFragment(new WineCardScanFragment(), R.id.rlFragmentContainer);
            }
        } else {
            ErrorDialogHelper.showError(getSupportFragmentManager(), this, event.getErrorCode(), event.getResponse(), null);
            replaceFragment(new WineCardScanFragment(), R.id.rlFragmentContainer);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ValidateSharePointEvent event) {
        llLoading.setVisibility(View.GONE);
        if (event.isSuccess()) {
            // Success returns result code 1001 with QR_ACTION set to QR_ACTION_SUCCESSFUL and
            // closes the scan screen.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("QR_ACTION", "QR_ACTION_SUCCESSFUL");
            setResult(1001, resultIntent);
            finish();
        } else {
            // The error code is dereferenced here, so a failed reply must carry a non-null code;
            // matching ignores case.
            if (event.getErrorCode().equalsIgnoreCase("E500031")) {
                // not yet registered
                final GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = getString(R.string.sharePoint_alertMessage_notYetRegistered);
                dialog.buttonMode = 3;
                String buttonShareToOthers = getString(R.string.sharePoint_button_shareToOthers);
                // The top button closes the dialog and the activity without setting a result.
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            dialog.dismiss();
                            finish();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                dialog.topButtonText = buttonShareToOthers;
                String buttonBackToProfile = getString(R.string.sharePoint_button_backToProfile);
                // The bottom button also returns code 1001 but with QR_ACTION_BACK_PROFILE, so the
                // caller can tell it apart from a successful scan.
                dialog.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            dialog.dismiss();
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("QR_ACTION", "QR_ACTION_BACK_PROFILE");
                            setResult(1001, resultIntent);
                            finish();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                dialog.bottomButtonText = buttonBackToProfile;
                dialog.show(getSupportFragmentManager(), "");
            } else if (event.getErrorCode().equalsIgnoreCase("E500034")) {
                // not yet member
                final GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = getString(R.string.sharePoint_alertMessage_notYetMember);
                dialog.buttonMode = 3;
                String buttonShareToOthers = getString(R.string.sharePoint_button_shareToOthers);
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            dialog.dismiss();
                            finish();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                dialog.topButtonText = buttonShareToOthers;
                String buttonDismiss = getString(R.string.button_dismiss);
                // Only dismisses the dialog; the activity stays open and this branch adds no new
                // scanner fragment.
                dialog.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            dialog.dismiss();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                dialog.bottomButtonText = buttonDismiss;
                dialog.show(getSupportFragmentManager(), "");
            } else if (event.getErrorCode().equalsIgnoreCase("E500033")) {
                // not yet verify
                final GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = getString(R.string.sharePoint_alertMessage_notYetVerified);
                String buttonDismiss = getString(R.string.button_dismiss);
                dialog.topButtonText = buttonDismiss;
                dialog.show(getSupportFragmentManager(), "");
            }
            // Runs for every failure code, including the three above, so those cases show their
            // custom dialog and then this helper's error handling as well.
            ErrorDialogHelper.showError(getSupportFragmentManager(), this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Each lifecycle override below reports to LifecycleTracker first and then calls super.
     */
    @Override
    public void onDestroy() {
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleTracker.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleTracker.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleTracker.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleTracker.onStop(this);
        super.onStop();
    }
}
