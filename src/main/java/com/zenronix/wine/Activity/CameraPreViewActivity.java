/*
 * Shows the image in AppState.capturedBitmap, which comes from the camera screen or a gallery
 * pick, and on "use" compresses and encodes it and sends it to image search through ApiClient.
 * Replies come back as event-bus events handled by the onMessageEvent overloads. A keyword from
 * ImageSearchEvent, or product codes from VisionImageSearchEvent, lead to a product search or a
 * product detail request. The static visionSearchPending links a vision result to the product
 * detail reply that follows it. A non-empty product list is stored in AppState.pendingScanResults,
 * and a sticky PopUpScanAndBuyResultFragmentEvent then finishes this screen. llLoading is shown
 * while a request is outstanding, and cancel or back returns to CameraActivity.
 */
package com.zenronix.wine.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ImageSearchEvent;
import com.zenronix.wine.Rest.Event.PopUpScanAndBuyResultFragmentEvent;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Event.VisionImageSearchEvent;
import com.zenronix.wine.Utils.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import d.c.a.b.BaseActivity;
import app.wine.core.global.GlobalState;
import app.wine.core.event.network.NetworkOfflineEvent;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.ViewUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraPreViewActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binding's unbind, so they
     * are usable only between those calls.
     */
    @BindView(R.id.ivPreView)
    public ImageView ivPreView;
    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.ivLoading)
    public ImageView ivLoading;

    /**
     * Static, so it is shared by every instance. The vision-search handler sets it before asking
     * for product detail, and the product-detail handler acts only while it is true and then
     * clears it. Detail replies that arrive while it is false are otherwise ignored, apart from
     * hiding the loading view.
     */
    public static boolean visionSearchPending;

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context in one localized to the saved language, so every resource this
        // activity loads uses that language.
        super.attachBaseContext(ShareUtils.localizedContext(context, ShareUtils.savedLanguage(context)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared image stays for use after a resume; a picked image replaces it in
        // onActivityResult, and the next capture on the camera screen replaces it too.
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the gallery picker, so the screen view is
        // counted each time.
        Analytics.trackScreen(this, "search", "search/camera/preview");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 300 is the storage permission request made in gallery(). The picker opens
        // whatever grantResults holds.
        switch (requestCode) {
            case 300:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 200 is matched in onActivityResult, which reads the picked image.
                startActivityForResult(Intent.createChooser(intent, "GALLERY_SELECT"), 200);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ivPic)
    public void gallery() {
        // Without read permission it only requests it and returns. The picker then opens from
        // onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Do nothing
            }
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
            return;
        }

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "GALLERY_SELECT"), 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker replies that carry an Intent are handled. A null data Intent is ignored
        // whatever the result code.
        if (requestCode == 200 && null != data) {
            Bitmap bitmap = null;
            if (resultCode == Activity.RESULT_OK) {

                final Uri selectedImage = data.getData();
                try {
                    // The picked content URI is decoded into a bitmap, shown, and stored in
                    // AppState.capturedBitmap so that useBtn sends this image. If openInputStream
                    // throws, the error is only printed and the earlier preview and stored bitmap
                    // stay.
                    InputStream input = getContentResolver().openInputStream(selectedImage);

                    bitmap = BitmapFactory.decodeStream(input);

                    input.close();
                    ivPreView.setImageBitmap(bitmap);

                    // BitmapFactory.decodeStream returns null for undecodable data, in which case
                    // the stored bitmap becomes null.
                    AppState.capturedBitmap = bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel this activity starts a fresh copy of itself and finishes. The new copy
                // shows the still-stored AppState.capturedBitmap from onCreate.
                startActivity(new Intent(this, CameraPreViewActivity.class));
                finish();
            }
        }
    }

    @OnClick({R.id.tvCancel, R.id.ivCapturedImage})
    public void cancel() {
        // Bound to both the cancel text and the captured-image view. It always goes back to the
        // camera screen and closes this one.
        startActivity(new Intent(this, CameraActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is replaced by the same move to CameraActivity. Returning false after finish means
        // the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, CameraActivity.class));
            finish();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Glide loads the wine_loading drawable into ivLoading through a DrawableImageViewTarget,
        // so the loading view animates whenever llLoading is visible.
        DrawableImageViewTarget loadingTarget = new DrawableImageViewTarget(ivLoading);
        Glide.with(this).load(R.drawable.wine_loading).into(loadingTarget);

        // With no stored bitmap the preview simply stays empty.
        if (AppState.capturedBitmap != null) {
            ivPreView.setImageBitmap(AppState.capturedBitmap);
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @OnClick(R.id.tvUse)
    public void useBtn() {
        // Loading is shown first and hidden by whichever reply handler below runs. The bitmap is
        // compressed by ErrorDialogHelper, then encoded before searchByImage sends it.
        llLoading.setVisibility(View.VISIBLE);
        ApiClient.getInstance(this).searchByImage(this, ErrorDialogHelper.encodeImage(this, ErrorDialogHelper.compressBitmap(AppState.capturedBitmap)));
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ImageSearchEvent imageSearchEvent) {
        // Hidden on every image-search reply. The success branch shows it again while the
        // follow-up keyword search runs.
        llLoading.setVisibility(View.GONE);
        if (imageSearchEvent.isSuccess()) {
            // A successful reply with no data shows the server's rc message. Its dismiss button
            // calls cancel(), which returns to the camera.
            if (imageSearchEvent.getResponse().getData() == null) {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = imageSearchEvent.getResponse().getRc().getMessage();
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getSupportFragmentManager(), "");
                String dismissText = getString(R.string.button_dismiss);
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                };
                dialog.topButtonText = dismissText;
            } else {
                String.valueOf(imageSearchEvent.getResponse().getData().getKeyword());
                // The keyword is logged to both analytics paths, used for searchProducts, and
                // saved with GlobalState.setSearchKeyword.
                llLoading.setVisibility(View.VISIBLE);
                Bundle tealiumBundle = Analytics.createBundle("Interaction", "search", imageSearchEvent.getResponse().getData().getKeyword());
                tealiumBundle.putString("search", imageSearchEvent.getResponse().getData().getKeyword());
                Analytics.logEvent(this, "search", tealiumBundle);
                AnalyticsTracker.getInstance().trackEvent("Interaction", "search", imageSearchEvent.getResponse().getData().getKeyword());
                ApiClient.getInstance(this).searchProducts(imageSearchEvent.getResponse().getData().getKeyword());
                GlobalState.setSearchKeyword(imageSearchEvent.getResponse().getData().getKeyword());
            }
        } else if (!TextUtils.isEmpty(imageSearchEvent.getErrorCode())) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = imageSearchEvent.getErrorCode();
            dialog.topButtonText = getString(R.string.button_dismiss);
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent productDetailResponseEvent) {
        llLoading.setVisibility(View.GONE);
        // Only the detail reply that follows a vision search is used. The product's name becomes
        // the keyword for a product search.
        if (visionSearchPending) {
            if (productDetailResponseEvent.getResponse() != null) {
                String keyword = productDetailResponseEvent.getResponse().getName();
                ApiClient.getInstance(this).searchProducts(keyword);
            } else {
                // A null response shows the event's message, and its dismiss button returns to the
                // camera.
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = productDetailResponseEvent.getMessage();
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getSupportFragmentManager(), "");
                String dismissText = getString(R.string.button_dismiss);
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                };
                dialog.topButtonText = dismissText;
            }

            // Cleared on both outcomes, so the next detail reply is ignored unless a new vision
            // search sets the flag again.
            visionSearchPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NetworkOfflineEvent event) {
        // Both retry lists start empty when the offline dialog opens. Entries added to them while
        // it is open are what "try again" replays.
        AppState.pendingFragments = new ArrayList<>();
        AppState.pendingArgs = new ArrayList<>();

        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.buttonMode = 3;
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.imageResId = R.drawable.offline_mode;
        dialog.title = getString(R.string.offlinePopup_title);
        dialog.desc = getString(R.string.offlinePopup_desc);
        String tryAgainText = getString(R.string.offline_button_tryAgain);
        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Try again" acts only when MyApplication reports a connection. Otherwise the
                // click changes nothing and the dialog stays open.
                if (MyApplication.getInstance().isNetworkConnected()) {
                    llLoading.setVisibility(View.VISIBLE);
                    AppState.offlinePopupShowing = false;
                    AppState.offlinePopupDismissing = false;
                    if (AppState.pendingFragments != null) {
                        // dismiss alert and resend offline request
                        for (int i = 0; i < AppState.pendingFragments.size(); i++) {
                            AppState.pendingFragments.get(i).retryRequest(AppState.pendingArgs.get(i));
                        }
                    }

                    // The lists are replaced after replaying, so the same requests are not sent
                    // again on a later retry.
                    AppState.pendingFragments = new ArrayList<>();
                    AppState.pendingArgs = new ArrayList<>();

                    dialog.dismiss();
                    boolean showing = AppState.offlinePopupShowing;
                    boolean dismissing = AppState.offlinePopupDismissing;
                } else {
                    boolean showing = AppState.offlinePopupShowing;
                    boolean dismissing = AppState.offlinePopupDismissing;
                }
            }
        };
        dialog.topButtonText = tryAgainText;
        String dismissText = getString(R.string.offlinePopup_dismiss);
        dialog.bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLoading.setVisibility(View.GONE);
                AppState.offlinePopupShowing = false;
                // "Dismiss" marks the popup as dismissing for 1000 ms. The delayed Runnable from
                // ViewUtils.postDelayed then clears that flag.
                AppState.offlinePopupDismissing = true;
                dialog.dismiss();
                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppState.offlinePopupDismissing = false;
                        boolean showing = AppState.offlinePopupShowing;
                        boolean dismissing = AppState.offlinePopupDismissing;
                    }
                }, 1000);
                boolean showing = AppState.offlinePopupShowing;
                boolean dismissing = AppState.offlinePopupDismissing;
            }
        };
        dialog.bottomButtonText = dismissText;
        dialog.show(getSupportFragmentManager(), "");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(VisionImageSearchEvent event) {
        llLoading.setVisibility(View.GONE);

        if (event.isSuccess()) {
            // Proceeds only when data is present and at least one of the two product lists is
            // non-empty. For example, an empty first list with a three-item second list takes the
            // second branch below.
            if (event.getResponse().getData() != null && (event.getResponse().getData().getFirstResultProducts().size() != 0 || event.getResponse().getData().getSecondResultProducts().size() != 0)) {
                llLoading.setVisibility(View.VISIBLE);

                // Set before getProductDetail so that the product-detail handler acts on the
                // reply.
                visionSearchPending = true;
                // The first list wins. Only its first product's code, trimmed, is fetched and
                // logged, even if the second list also has entries.
                if (event.getResponse().getData().getFirstResultProducts().size() != 0) {
                    String.valueOf(event.getResponse().getData().getFirstResultProducts().size());

                    ApiClient.getInstance(this).getProductDetail(event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());
                    Bundle tealiumBundle = Analytics.createBundle("Interaction", "search", event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());
                    tealiumBundle.putString("search", event.getResponse().getData().getFirstResultProducts().get(0).getProductCode());
                    Analytics.logEvent(this, "search", tealiumBundle);
                    AnalyticsTracker.getInstance().trackEvent("Interaction", "search", event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());
                } else if (event.getResponse().getData().getSecondResultProducts().size() != 0) {
                    String.valueOf(event.getResponse().getData().getSecondResultProducts().size());
                    // Otherwise every code in the second list is joined by
                    // ViewUtils.joinProductCodes into one keyword, which is logged and passed to
                    // searchProducts with false.
                    String keyword = ViewUtils.joinProductCodes(event.getResponse().getData().getSecondResultProducts());
                    Bundle tealiumBundle = Analytics.createBundle("Interaction", "search", keyword);
                    tealiumBundle.putString("search", keyword);
                    Analytics.logEvent(this, "search", tealiumBundle);
                    AnalyticsTracker.getInstance().trackEvent("Interaction", "search", keyword);
                    ApiClient.getInstance(this).searchProducts(keyword, false);
                }
            } else {
                // The "found nothing" dialog offers retake, which goes to CameraActivity, or
                // cancel, which finishes this screen.
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.buttonMode = 3;
                dialog.title = getString(R.string.scanAndBuy_title_result);
                dialog.desc = getString(R.string.scanAndBuy_hint_findNothing);
                String retakeText = getString(R.string.scanAndBuy_button_retake);
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog closes on every tap, but a fast second tap is kept by
                        // ClickGuard from starting CameraActivity twice.
                        if (!ClickGuard.isFastDoubleClick()) {
                            Intent intent = new Intent(CameraPreViewActivity.this, CameraActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                };
                dialog.topButtonText = retakeText;
                String cancelText = getString(R.string.scanAndBuy_button_cancel);
                dialog.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                };
                dialog.bottomButtonText = cancelText;
                dialog.show(getSupportFragmentManager(), "");
            }
        } else {

            llLoading.setVisibility(View.GONE);
            // As with the image-search reply, a dialog appears only when an error code is present.
            if (!TextUtils.isEmpty(event.getErrorCode())) {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = event.getErrorCode();
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Product list reply. A non-empty list is stored in AppState.pendingScanResults and a
     * PopUpScanAndBuyResultFragmentEvent is posted, which this activity's own handler answers by
     * finishing. An empty or null list shows the server message.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductListResponseEvent event) {
        llLoading.setVisibility(View.GONE);
        if (event.isSuccess()) {
            if (event.getResponse().getProduct() != null && event.getResponse().getProduct().size() > 0) {
                AppState.pendingScanResults = event.getResponse().getProduct();
                // postSticky keeps the event for subscribers that register later, so a screen
                // shown after this one finishes can still receive it.
                MyApplication.getInstance().eventBus.postSticky(new PopUpScanAndBuyResultFragmentEvent());
            } else {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = event.getResponse().getRc().getMessage();
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getSupportFragmentManager(), "");
                String dismissText = getString(R.string.button_dismiss);
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                };
                dialog.topButtonText = dismissText;
            }
        } else {
            if (!TextUtils.isEmpty(event.getErrorCode())) {
                // Error codes are handed to ErrorDialogHelper.showError together with the
                // response, which may be used to build the message.
                ErrorDialogHelper.showError(getSupportFragmentManager(), this, event.getErrorCode(), event.getResponse(), null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PopUpScanAndBuyResultFragmentEvent event) {
        // Any such event closes this screen, wherever it was posted.
        finish();
        return;
    }
}
