/*
 * Runs a two-mode product search screen. In one mode the still camera takes a photo and hands it
 * to a preview screen; in the other a continuous barcode/QR scanner reads codes. Gallery images
 * are straightened from their EXIF orientation and uploaded for image search. Search results come
 * back as event-bus events and are chained: image search leads to a product detail or product
 * search, which ends in a result popup or a "nothing found" dialog. The mode lives in the static
 * cameraType, values move between screens through static AppState fields, and events are received
 * only between onResume and onPause.
 */
package com.zenronix.wine.Activity;

import app.wine.core.util.ViewUtils;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Dialog.ScanCodeSuccessPopupFragment;
import com.zenronix.wine.Model.DeepLinkObject;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ImageSearchEvent;
import com.zenronix.wine.Rest.Event.PopUpScanAndBuyResultFragmentEvent;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Event.StorePromotionEnrolmentResponseEvent;
import com.zenronix.wine.Rest.Event.VisionImageSearchEvent;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CameraView;
import com.zenronix.wine.View.InAppPushView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.lannorix.hawk.Hawk;

import app.wine.common.listener.CameraFocusTouchListener;
import app.wine.common.listener.CaptureClickListener;
import app.wine.common.listener.TorchStateListener;
import app.wine.common.listener.TransparentWebViewClient;
import app.wine.common.listener.PushIntentFunction;
import app.wine.common.listener.PushCloseFunction;
import app.wine.common.listener.PushShowRunnable;
import app.wine.common.model.push.InAppPushEvent;
import app.wine.core.global.GlobalState;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.common.util.PushMessageQueue;
import app.wine.core.util.UserSession;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import stubs.monitoring.ClickTracker;
import stubs.monitoring.LifecycleTracker;

public class CameraActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, DecoratedBarcodeView.TorchListener {
    /**
     * Decodes the JPEG bytes, turns the bitmap to match the display rotation and opens
     * CameraPreViewActivity with it. The bitmap travels through AppState.capturedBitmap rather
     * than the Intent, so the preview screen must read it from there.
     */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, final Camera camera) {
            final int bytesCount = data.length;
            final Bitmap temp = BitmapFactory.decodeByteArray(data, 0, bytesCount);
            // decodeByteArray gives null for bytes it cannot decode; clearing capturing here lets
            // the user try another capture on the same screen.
            if (temp == null) {
                Toast.makeText(CameraActivity.this, "Captured image is empty", Toast.LENGTH_LONG).show();
                capturing = false;
                return;
            }

            // The display rotation is mapped to a bitmap rotation with the same table as the
            // Camera branch of correctImageOrientation; keep the two tables the same. Example: a
            // device held upright reports ROTATION_0, so the bitmap is turned by 90 degrees.
            int rotation;
            switch (getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    rotation = 90;
                    break;
                case Surface.ROTATION_90:
                    rotation = 0;
                    break;
                case Surface.ROTATION_180:
                    rotation = 270;
                    break;
                case Surface.ROTATION_270:
                    rotation = 180;
                    break;
                default:
                    rotation = 0;
                    break;
            }

            Bitmap bitmap = rotateBitmap(temp, rotation);

            final Activity m = CameraActivity.this;

            Intent intent = new Intent(m, CameraPreViewActivity.class);
            AppState.capturedBitmap = bitmap;
            m.startActivity(intent);
            // Finishing means Back on the preview screen does not return to a stale camera screen;
            // the camera is reopened when a new CameraActivity resumes.
            m.finish();
        }
    };

    /**
     * Set while an in-app push banner is attached to the window and cleared when showInAppPush
     * removes it.
     */
    public FrameLayout pushContainer;
    public InAppPushView inAppPushView;
    /**
     * Static, so it outlives a single instance; updateSwitchIcons re-applies it whenever the mode
     * icons are redrawn.
     */
    public static boolean tutorialShowing;

    /**
     * 1001 is the still-camera mode and 1002 the QR scanner mode, as the onCreate comments say.
     * The lifecycle methods read it to decide whether to drive the Camera or the CaptureManager.
     * Because it is static, a new instance sees the last value until onCreate overwrites it from
     * the Intent.
     */
    public static int cameraType = 1001;

    /**
     * Checked by cameraTask and requested under code 125.
     */
    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checked by ScanQrTask and requested under code 124; the scanner needs only the camera.
     */
    public static final String[] scanQrPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Checked by storageTask and requested under code 123 before the gallery chooser opens.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Kept so ScanQrTask can hand it to CaptureManager.initializeFromIntent, even when it runs
     * later after a mode switch.
     */
    public Bundle savedInstanceState;

    /* View Binding */
    @BindView(R.id.rlCamera)
    public RelativeLayout rlCamera;

    @BindView(R.id.flCameraPreview)
    public FrameLayout flCameraPreview;

    @BindView(R.id.ivCapturedImage)
    public ImageView ivCapturedImage;
    @BindView(R.id.ll_loading)
    public LinearLayout llLoading;
    @BindView(R.id.ivLoading)
    public ImageView ivLoading;
    @BindView(R.id.barcode_scanner)
    public DecoratedBarcodeView barcodeScannerView;

    @BindView(R.id.ivPic)
    public ImageView ivPic;

    @BindView(R.id.llSwitchIconLabelBg)
    public LinearLayout llSwitchIconLabelBg;

    @BindView(R.id.ivSwitchIconLabel)
    public ImageView ivSwitchIconLabel;
    @BindView(R.id.flSwitchIconLabel)
    public FrameLayout flSwitchIconLabel;

    @BindView(R.id.llSwitchIconQrCodeBg)
    public LinearLayout llSwitchIconQrCodeBg;

    @BindView(R.id.ivSwitchIconQrCode)
    public ImageView ivSwitchIconQrCode;
    @BindView(R.id.flSwitchIconQrCode)
    public FrameLayout flSwitchIconQrCode;

    @BindView(R.id.ivFlash)
    public ImageView ivFlash;

    @BindView(R.id.viewScanQrBg)
    public View viewScanQrBg;

    @BindView(R.id.viewfinder_view)
    public ViewfinderView viewfinderView;

    @BindView(R.id.activeView)
    public View activeView;

    @BindView(R.id.ivTutorialIcon)
    public ImageView ivTutorialIcon;

    @BindView(R.id.tvTutText)
    public TextView tvTutText;

    @BindView(R.id.rlViewScanBoxBg)
    public RelativeLayout rlViewScanBoxBg;

    @BindView(R.id.tutView)
    public RelativeLayout tutView;
    @BindView(R.id.wv_transparent)
    public WebView wvTransparent;

    public CameraView cameraView;
    public Camera camera;
    /**
     * Reset to false in onResume and after a failed decode.
     */
    public boolean capturing = false;

    /**
     * One-shot flag from the Intent: cameraTask and ScanQrTask clear it and switch to the QR
     * scanner; loadTransparentUrl copies it into AppState when it closes the screen for a
     * logged-out user.
     */
    public boolean fromStoreFeature = false;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context in the saved language before any resources are loaded, so every
        // string this screen shows uses that locale.
        super.attachBaseContext(ShareUtils.localizedContext(base, ShareUtils.savedLanguage(base)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the results to the permission helper
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Each ternary tests a null literal, which TextUtils.isEmpty treats as empty, so all
            // four always take the library or platform string resource.
            String rationale = TextUtils.isEmpty(null) ? getString(pub.devrel.easypermissions.R.string.rationale_ask_again) : null;
            String title = TextUtils.isEmpty(null) ? getString(pub.devrel.easypermissions.R.string.title_settings_dialog) : null;
            String positiveButton = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null;
            int theme = -1;

            // Shown only after a permanent denial, since the system no longer shows a permission
            // prompt; the dialog leads the user to the app's settings.
            new AppSettingsDialog.Builder(this).setThemeResId(theme).setRationale(rationale).setTitle(title).setPositiveButton(positiveButton).setNegativeButton(negativeButton).setRequestCode(16061).build().show();
        }
        // 125 is the still-camera request and 124 the scanner request; without them the screen has
        // nothing to show, so it closes. A denial for the storage request (123) leaves the screen
        // open.
        if(requestCode == 125 || requestCode == 124){
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result (for example the chooser closed without a pick) starts a fresh
        // CameraActivity and finishes this one. Execution continues below, but every later branch
        // also needs non-null data, so nothing else runs.
        if(data == null) {
            startActivity(new Intent(CameraActivity.this, CameraActivity.class));
            CameraActivity.this.finish();
        }

        // 200 is the request code storageTask uses for the gallery chooser.
        if (requestCode == 200 && data != null) {
            if(resultCode == Activity.RESULT_OK){
                if (data != null) {
                    try {
                        // Decodes the whole picked image into memory; an unreadable URI throws
                        // IOException and is only logged, leaving the loading view up.
                        Bitmap bitmapGallery = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        Uri uri = data.getData();
                        showLoading();

                        // The Gallery branch returns either the input bitmap or a transformed
                        // copy, so this is non-null whenever getBitmap produced a bitmap. The
                        // upload then straightens, compresses and encodes the image, and
                        // searchByImage sends it.
                        if(correctImageOrientation(bitmapGallery, "Gallery".toString(), uri) != null){
                            showLoading();
                            // The loading view stays visible until one of the event handlers below
                            // hides it.
                            ApiClient.getInstance(this).searchByImage(this, ErrorDialogHelper.encodeImage(this.getApplicationContext(), ErrorDialogHelper.compressBitmap(correctImageOrientation(bitmapGallery, "Gallery".toString(), uri))));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else if(resultCode == Activity.RESULT_CANCELED){
                // Cancelling the chooser restarts the camera screen the same way as a null result.
                startActivity(new Intent(CameraActivity.this, CameraActivity.class));
                CameraActivity.this.finish();
            }
        }
    }

    /**
     * Exists only in QR mode: ScanQrTask creates it, and switching to camera mode or destroying
     * the activity destroys it.
     */
    public CaptureManager captureManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleTracker.onCreate(this);
        // Every lifecycle override calls LifecycleTracker before super, keeping the tracker's
        // calls in step with the platform's.
        super.onCreate(savedInstanceState);

        this.savedInstanceState = savedInstanceState;

        // The Intent picks the starting mode (default 1001) and an optional URL that ScanQrTask
        // loads once.
        cameraType = getIntent().getIntExtra("CAMERA_TYPE", 1001);
        cameraUrl = getIntent().getStringExtra("CAMERA_URL");

        AppState.cameraState = 1;

        setContentView(R.layout.activity_camera);
        // Binding must come before any use of the @BindView fields below; before this they are
        // null.
        ButterKnife.bind(this, getWindow().getDecorView());


        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivLoading);
        // Plays the loading animation inside ivLoading, which stays hidden until showLoading.
        Glide.with(this).load(R.drawable.wine_loading).into(imageViewTarget);

        fromStoreFeature = getIntent().getBooleanExtra("isFromStoreFeature", false);

        barcodeScannerView.getStatusView().setText("");
        // The scan box is a square 68% of the screen width; on a 1080-pixel-wide screen, 1080 *
        // 0.68 = 734.4, cast to 734.
        int size = (int) (ShareUtils.screenWidth(this) * 0.68);
        barcodeScannerView.getBarcodeView().setFramingRectSize(new Size(size, size));

        // Camera mode only sets visibility here; the camera itself is opened by cameraTask in
        // onResume. QR mode creates the CaptureManager now, and onResume then resumes it.
        if(cameraType == 1001){ //Camera Feature First
            showCameraPreview();
        }else if(cameraType == 1002){//QR Code Scan Feature First
            showBarcodeScanner();
            ScanQrTask();
        }

        mediaLinkPrefix = ErrorDialogHelper.getConfigValue("MEDIA_LINK", "MEDIA_LINK_PREFIX");

        updateSwitchIcons();

        // The transparent WebView runs JavaScript and fits wide pages. TransparentWebViewClient
        // receives this activity so it can react to page loads.
        wvTransparent.getSettings().setJavaScriptEnabled(true);
        wvTransparent.getSettings().setLoadWithOverviewMode(true);
        wvTransparent.getSettings().setBuiltInZoomControls(true);
        wvTransparent.getSettings().setSupportZoom(true);
        wvTransparent.setWebViewClient(new TransparentWebViewClient(this));
    }

    public String mediaLinkPrefix = "";

    @Override
    public void onDestroy() {
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
        // Only QR mode owns a CaptureManager to tear down.
        if(cameraType == 1002){
            if(captureManager != null)
                captureManager.onDestroy();
        }
    }

    @Override
    public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();
        // Camera mode reopens the camera on every resume; cameraTask removes the old preview view
        // first, so previews do not stack.
        if(cameraType == 1001){
            cameraTask();
        }else if(cameraType == 1002){
            if(captureManager != null)
                captureManager.onResume();
        }

        Analytics.trackScreen(this, "search", "search/camera");

        // The flash icon is drawn from the shared AppState.flashMode, so it matches the last
        // choice made on any instance of this screen.
        if(AppState.flashMode == 0){
            ivFlash.setImageDrawable(getResources().getDrawable(R.drawable.flash_off_scan));
        }else if(AppState.flashMode == 1){
            ivFlash.setImageDrawable(getResources().getDrawable(R.drawable.flash_auto_scan));
        }else{
            ivFlash.setImageDrawable(getResources().getDrawable(R.drawable.flash_on_scan));
        }

        // Clears a capture left unfinished by a pause so the next tap can capture again.
        capturing = false;
        // Registers for the @Subscribe handlers below; onPause unregisters, so results that arrive
        // while the screen is paused are not handled here.
        MyApplication.getInstance().register(this);
        showInAppPush();
    }

    public Handler pushHandler = new Handler();
    public static boolean pushShowing = false;

    /**
     * Removes any banner already shown, then, if PushMessageQueue has messages, builds a new
     * InAppPushView for the first one and lets PushShowRunnable attach it. The message is read
     * with getFirst, not removed, so the queue is left unchanged here.
     */
    public void showInAppPush() {
        if(pushShowing) {
            // Remove the previous push
            if(pushContainer != null && inAppPushView != null) {
                // This method is also called from onMessageEvent(InAppPushEvent), which runs on
                // the posting thread (ThreadMode.POSTING). The view removal is therefore posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pushContainer.removeView(inAppPushView);
                        pushContainer = null;
                        inAppPushView = null;
                    }
                });
            }
            // Drops any pending runnables from the previous banner so they cannot act on the new
            // one.
            pushHandler.removeCallbacksAndMessages(null);
        }
        pushShowing = false;
        // With an empty queue no banner is shown and pushShowing stays false.
        if(PushMessageQueue.isEmpty()) return;

        final InAppPushEvent iapEvent;
        // Past the return above the queue holds at least one message, so iapEvent is always its
        // first element.
        if(PushMessageQueue.isEmpty()) {
            iapEvent = null;
        } else {
            iapEvent = PushMessageQueue.messages.getFirst();
        }
        // pushShowing was just set to false, so this block runs every time a message is present.
        if(!pushShowing) {
            pushHandler.removeCallbacksAndMessages(null);
            final Animation anim = AnimationUtils.loadAnimation(this, R.anim.enter_from_left);
            pushShowing = true;
            inAppPushView = new InAppPushView(this);
            inAppPushView.setTitle(iapEvent.title);
            inAppPushView.setContent(iapEvent.content);
            inAppPushView.setIntentFunction(new PushIntentFunction(this, iapEvent));
            inAppPushView.setCloseFunction(new PushCloseFunction(this));
            // The banner goes on the window's decor view, which is cast to FrameLayout, so it
            // floats over the whole screen.
            pushContainer = (FrameLayout)getWindow().getDecorView();
            inAppPushView.setAnimation(anim);

            // PushShowRunnable receives this activity and runs on the UI thread to put the
            // prepared banner on screen.
            runOnUiThread(new PushShowRunnable(this));
        }
    }

    /**
     * A logged-out user does not load the page here: the URL is saved in AppState.pendingDeepLink
     * as a TRANSPARENT_URL link and the screen closes. A logged-in user gets the page in the
     * transparent WebView.
     */
    public void loadTransparentUrl(String url) {
        if(!UserSession.isLoggedIn) {
            if(fromStoreFeature) {
                AppState.fromStoreFeature = true;
            }
            AppState.pendingDeepLink = new DeepLinkObject("TRANSPARENT_URL", url);
            finish();
            return;
        }
        // Blanks the WebView first, so a URL that is rejected below leaves an empty page rather
        // than the last one.
        wvTransparent.loadUrl("about:blank");
        if(TextUtils.isEmpty(url) == false) {
            // Any URL containing an angle bracket is discarded entirely and nothing is loaded.
            if(url.contains("<") || url.contains(">")) {
                url = "";
            }
        }
        if(TextUtils.isEmpty(url) == false) {
            wvTransparent.getSettings().setUseWideViewPort(true);
            if(!url.contains("http://")  && !url.contains("https://")) {
                url = "https://" + url;
            }

            showLoading();
            // AppState.language is joined straight onto the end of the URL, so the URL must end
            // where that value belongs.
            wvTransparent.loadUrl(url + AppState.language);
        }
    }


    /**
     * Used by the promotion-result dialogs to restart scanning after they are dismissed; without a
     * CaptureManager it does nothing.
     */
    public void resumeCaptureManager() {
        if(captureManager != null)
            captureManager.onResume();
    }

    /**
     * Shows the still-camera controls (preview, capture button, gallery and flash) and hides the
     * barcode view; showBarcodeScanner is its exact inverse.
     */
    public void showCameraPreview(){
        barcodeScannerView.setVisibility(View.GONE);
        flCameraPreview.setVisibility(View.VISIBLE);
        ivCapturedImage.setVisibility(View.VISIBLE);
        ivPic.setVisibility(View.VISIBLE);
        ivFlash.setVisibility(View.VISIBLE);
    }

    public void showBarcodeScanner(){
        barcodeScannerView.setVisibility(View.VISIBLE);
        flCameraPreview.setVisibility(View.GONE);
        ivCapturedImage.setVisibility(View.GONE);
        ivPic.setVisibility(View.GONE);
        ivFlash.setVisibility(View.GONE);
    }

    /**
     * Puts the flash into torch mode through Camera.Parameters and restarts the preview. It needs
     * the still camera opened by cameraTask; a null camera throws inside the try and ends in the
     * toast.
     */
    public void flashLightOn(View view) {
        try {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(),
                    "Exception flashLightOn()",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same as flashLightOn but turns the flash off.
     */
    public void flashLightOff(View view) {
        try {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(),
                    "Exception flashLightOff",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cycles AppState.flashMode 0 → 1 → 2 → 0 and shows flash_off_scan, flash_auto_scan and
     * flash_on_scan for those values. Only the icon and the shared value change here.
     */
    @OnClick(R.id.ivFlash)
    public void onOffFlash() {
        if(AppState.flashMode == 0){
            AppState.flashMode = 1;
            ivFlash.setImageDrawable(getResources().getDrawable(R.drawable.flash_auto_scan));
        }else if(AppState.flashMode == 1){
            AppState.flashMode = 2;
            ivFlash.setImageDrawable(getResources().getDrawable(R.drawable.flash_on_scan));
        }else{
            AppState.flashMode = 0;
            ivFlash.setImageDrawable(getResources().getDrawable(R.drawable.flash_off_scan));
        }
    }

    /**
     * Highlights the button of the current mode and dims the other, and shows activeView only in
     * camera mode. Finally it re-applies the tutorial state, which may hide activeView again.
     */
    public void updateSwitchIcons(){
        if(cameraType == 1001){
            llSwitchIconLabelBg.setBackgroundColor(getColor(R.color.white));
            llSwitchIconQrCodeBg.setBackground(getDrawable(R.drawable.background_white_stroke));
            ivSwitchIconLabel.setBackground(getDrawable(R.drawable.scan_and_buy_icon_switch_label_selected));
            ivSwitchIconQrCode.setBackground(getDrawable(R.drawable.scan_and_buy_icon_switch_qrcode_normal));
        }else if(cameraType == 1002){
            llSwitchIconLabelBg.setBackground(getDrawable(R.drawable.background_white_stroke));
            llSwitchIconQrCodeBg.setBackgroundColor(getColor(R.color.white));
            ivSwitchIconLabel.setBackground(getDrawable(R.drawable.scan_and_buy_icon_switch_label_normal));
            ivSwitchIconQrCode.setBackground(getDrawable(R.drawable.scan_and_buy_icon_switch_qrcode_selected));
        }

        if(cameraType == 1001){
            activeView.setVisibility(View.VISIBLE);
        }else if(cameraType == 1002){
            activeView.setVisibility(View.GONE);
        }
        setTutorialVisible(tutorialShowing);
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
        MyApplication.getInstance().unregister(this);
        if (cameraType == 1002) {
            if(captureManager != null)
                captureManager.onPause();
        }
        // A pending tutorial hide is cancelled and the tutorial hidden now. The first-time Hawk
        // flag is written only by that hide runnable, so a pause within the 3 seconds makes the
        // tutorial appear again next time.
        tutorialHandler.removeCallbacksAndMessages(null);
        setTutorialVisible(false);
    }

    public Handler tutorialHandler = new Handler();

    /**
     * Stores the state in the static tutorialShowing. When visible, it shows the overlay for the
     * current mode: label scan box and hint in camera mode, QR background and code hint in scanner
     * mode. When hidden, it restores activeView as updateSwitchIcons sets it.
     */
    public void setTutorialVisible(boolean visible) {
        tutorialShowing = visible;
        if(visible) {
            tutView.setVisibility(View.VISIBLE);

            if (cameraType == 1001) {
                flSwitchIconLabel.setVisibility(View.VISIBLE);
                flSwitchIconQrCode.setVisibility(View.GONE);
                ivTutorialIcon.setImageDrawable(getDrawable(R.drawable.ic_wine_scan));
                tvTutText.setText(getString(R.string.scanAndBuy_camera_hint_tutorial));
                rlViewScanBoxBg.setVisibility(View.VISIBLE);

                activeView.setVisibility(View.GONE);
                viewScanQrBg.setVisibility(View.GONE);

            } else if (cameraType == 1002) {
                flSwitchIconLabel.setVisibility(View.GONE);
                flSwitchIconQrCode.setVisibility(View.VISIBLE);
                ivTutorialIcon.setImageDrawable(getDrawable(R.drawable.ic_wine_qr_scan));
                tvTutText.setText(getString(R.string.scanAndBuy_camera_hint_codeTutorial));
                rlViewScanBoxBg.setVisibility(View.GONE);

                activeView.setVisibility(View.GONE);
                viewScanQrBg.setVisibility(View.VISIBLE);
            }
        }else{
            tutView.setVisibility(View.GONE);
            flSwitchIconLabel.setVisibility(View.GONE);
            flSwitchIconQrCode.setVisibility(View.GONE);
            if(cameraType == 1001)
                activeView.setVisibility(View.VISIBLE);
            else if(cameraType == 1002)
                activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Switching to camera mode tears down the scanner, then shows the camera controls and opens
     * the camera through cameraTask. It does nothing when camera mode is already active.
     */
    @OnClick(R.id.llSwitchIconLabelBg)
    public void llSwitchIconLabelBgClick(){
        if(cameraType != 1001){
            if(captureManager != null)
                captureManager.onDestroy();
            cameraType = 1001;
            showCameraPreview();
            cameraTask();
            updateSwitchIcons();
        }
    }

    @OnClick(R.id.llSwitchIconQrCodeBg)
    public void llSwitchIconQrCodeBgClick(){
        if(cameraType != 1002){
            // The barcode view is paused and the old manager destroyed and cleared before
            // ScanQrTask builds a fresh CaptureManager on the same view.
            if(barcodeScannerView != null)
                barcodeScannerView.getBarcodeView().pause();
            if(captureManager != null){
                captureManager.onDestroy();
                captureManager = null;
            }
            // cameraType is set before ScanQrTask runs, so the fromStoreFeature branch inside
            // ScanQrTask calls back into this method and returns at once.
            cameraType = 1002;
            showBarcodeScanner();
            ScanQrTask();

            // ScanQrTask has just created the new captureManager when camera permission is held;
            // the view and manager are resumed here because onResume will not run for this switch.
            barcodeScannerView.getBarcodeView().resume();
            captureManager.onResume();
            updateSwitchIcons();
        }
    }

    /**
     * Shows the tutorial for the current mode for 3000 ms; unlike the first-run tutorial it writes
     * no Hawk flag.
     */
    @OnClick(R.id.ivInstruction)
    public void instruction(){
        setTutorialVisible(true);
        tutorialHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTutorialVisible(false);
            }
        }, 3000);
    }

    @AfterPermissionGranted(125)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            // Only the first time (Hawk key defaults to true) the tutorial shows for 3 seconds;
            // the key turns false only when that delayed hide runs.
            if(Hawk.get("IS_FIRST_TIME_CAMERA", true)){
                setTutorialVisible(true);
                tutorialHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTutorialVisible(false);
                        Hawk.put("IS_FIRST_TIME_CAMERA", false);
                    }
                }, 3000);
            }

            // Locks portrait so the rotation tables used for the preview and the captured bitmap
            // keep meeting the same display state.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (flCameraPreview != null) {
                flCameraPreview.removeAllViews();
            }

            camera = null;
            try {
                // Camera.open opens the first back-facing camera and returns null when there is
                // none; a camera already in use throws, which is logged and leaves camera null.
                camera = Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a camera the still mode cannot start; a screen opened from the store feature
            // still falls through to the QR scanner.
            if (camera == null) {
                if (fromStoreFeature) {
                    fromStoreFeature = false;
                    llSwitchIconQrCodeBgClick();
                }
                return;
            }

            cameraView = new CameraView(this, camera, this);
            flCameraPreview.addView(cameraView);

            flCameraPreview.setOnTouchListener(new CameraFocusTouchListener(this));

            // Match the preview orientation to the display rotation
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The display orientation is computed from camera id 0. Example, back camera:
            // info.orientation 90 and ROTATION_0 give (90 - 0 + 360) % 360 = 90. Front camera:
            // orientation 270 and ROTATION_90 give (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0,
            // which undoes the mirror.
            Camera.getCameraInfo(0, info);
            int degrees;
            switch (getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            int displayOrientation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
            } else {
                displayOrientation = (info.orientation - degrees + 360) % 360;
            }
            camera.setDisplayOrientation(displayOrientation);


            ImageView iv = (ImageView) findViewById(R.id.ivCapturedImage);
            // Tapping the capture image runs CaptureClickListener with this activity.
            iv.setOnClickListener(new CaptureClickListener(this));

            // From the store feature the camera is set up first and then replaced by the QR
            // scanner, clearing the flag so it happens only once.
            if(fromStoreFeature){
                fromStoreFeature = false;
                llSwitchIconQrCodeBgClick();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permission_title), 125, cameraPermissions);
        }

    }

    /**
     * With storage permission, shows the loading view and opens a chooser for any image type; the
     * pick returns to onActivityResult under code 200. Without it, the permission is requested
     * under 123 and this method runs again when it is granted.
     */
    @AfterPermissionGranted(123)
    public void storageTask() {
        if(EasyPermissions.hasPermissions(this, storagePermissions)) {
            showLoading();
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(i, "GALLERY_SELECT"), 200);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permission_title), 123, storagePermissions);
        }
    }

    @OnClick(R.id.ivPic)
    public void gallery(){
        storageTask();
    }

    @OnClick(R.id.ivClose)
    public void cancel(){
        finish();
    }

    public void hideLoading(){
        llLoading.setVisibility(View.GONE);
    }

    public void showLoading(){
        llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a bitmap turned upright for its source, matched case-insensitively. "Camera" uses
     * the display-rotation table, and "Gallery" follows the EXIF orientation of the file behind
     * uri. Any other type gives null.
     */
    public Bitmap correctImageOrientation(final Bitmap temp, String type, Uri uri) {
        if(type.equalsIgnoreCase("Camera")) {
            int rotation;
            switch (getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    rotation = 90;
                    break;
                case Surface.ROTATION_90:
                    rotation = 0;
                    break;
                case Surface.ROTATION_180:
                    rotation = 270;
                    break;
                case Surface.ROTATION_270:
                    rotation = 180;
                    break;
                default:
                    rotation = 0;
                    break;
            }

            Bitmap bmp = rotateBitmap(temp, rotation);
            return bmp;

        }else if(type.equalsIgnoreCase("Gallery")){
            Bitmap rotatedBitmap = temp;
            try {
                // The EXIF tag is read from a file path obtained from the content URI; if reading
                // throws IOException, the input bitmap is returned unchanged.
                String selectedImagePath = ErrorDialogHelper.getPathFromUri(this, uri);
                ExifInterface ei = new ExifInterface(selectedImagePath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only these five orientations are handled; other EXIF values such as transpose or
                // transverse fall to default and leave the image as it is.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotatedBitmap = rotateBitmap(temp, 90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotatedBitmap = rotateBitmap(temp, 180);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotatedBitmap = rotateBitmap(temp, 270);
                        break;

                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        rotatedBitmap = flipBitmap(temp, true, false);
                        break;

                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        rotatedBitmap = flipBitmap(temp, false, true);
                        break;

                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        rotatedBitmap = temp;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return rotatedBitmap;
        }
        return null;
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds a new filtered bitmap; for 90 or 270 degrees the size swaps, so a 4000×3000
        // source becomes 3000×4000.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static Bitmap flipBitmap(Bitmap source, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        // A scale of -1 on an axis mirrors it, and createBitmap shifts the result back into
        // positive coordinates, so the size stays the same.
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // Keeps an area of the given size inside the -1000..1000 coordinate range
    public final int clampFocusCoordinate(int coordinate, int areaSize) {
        // Traces: coordinate 0 with area 200 gives half 100 and returns -100. Coordinate 950 gives
        // 950 + 100 > 1000 and returns 1000 - 100 = 900. Coordinate -950 returns 100 - 1000 =
        // -900.
        int half = areaSize / 2;
        if (Math.abs(coordinate) + half > 1000) {
            return coordinate > 0 ? 1000 - half : half - 1000;
        }
        return coordinate - half;
    }

    //      自动对焦
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // The autofocus result is ignored; passing this callback only lets a focus request
        // complete.
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen. Other keys go to the barcode view first and reach the
        // default handling only if it does not consume them.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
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

    @Override
    public void onRestart() {
        LifecycleTracker.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the scanner has state of its own to save; the CaptureManager writes it into
        // outState.
        if(cameraType == 1002){
            if (captureManager != null) {
                captureManager.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onPostResume() {
        LifecycleTracker.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is enabled but empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.enter(ClickTracker.ClickType.OptionsItemSelected, item);
        try {
            int id = item.getItemId();
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.ClickType.OptionsItemSelected);

        }
    }

    @AfterPermissionGranted(124)
    public void ScanQrTask() {
        if (EasyPermissions.hasPermissions(this, scanQrPermissions)) {
            if(Hawk.get("IS_FIRST_TIME_QR_SCANNER", true)){
                setTutorialVisible(true);
                tutorialHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTutorialVisible(false);
                        Hawk.put("IS_FIRST_TIME_QR_SCANNER", false);
                    }
                }, 3000);
            }

            // This activity is the torch listener, but its onTorchOn and onTorchOff do nothing.
            barcodeScannerView.setTorchListener(this);

            captureManager = new CaptureManager(this, barcodeScannerView);
            captureManager.initializeFromIntent(getIntent(), savedInstanceState);

            // Start decoding through the wrapped barcode callback
            TorchStateListener barcodeCallback = new TorchStateListener(this);
            barcodeScannerView.decodeContinuous(barcodeCallback);

            // In scanner mode cameraType is already 1002, so llSwitchIconQrCodeBgClick returns
            // immediately and only the flag is cleared.
            if(fromStoreFeature){
                fromStoreFeature = false;
                llSwitchIconQrCodeBgClick();
            }

            // The Intent URL is loaded once and then cleared, so later ScanQrTask runs from mode
            // switches or permission grants do not reload it.
            if(!TextUtils.isEmpty(cameraUrl)) {
                loadTransparentUrl(cameraUrl);
                cameraUrl = "";
            }

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permission_title), 124, scanQrPermissions);
        }
    }

    /**
     * Handles the result of searchByImage. Failure shows the error code if there is one. Success
     * with no data shows the server message. Success with a keyword stores it, logs it and
     * searches products by it, leaving the loading view up for that search.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ImageSearchEvent event) {

        hideLoading();

        if(event.isSuccess()) {
            if(event.getResponse().getData() == null){
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                globalDialogFragment.desc = event.getResponse().getRc().getMessage();
                globalDialogFragment.topButtonText = getString(R.string.button_dismiss);
                globalDialogFragment.show(getSupportFragmentManager(), "");
            }else{
                showLoading();
                event.getResponse().getData().getKeyword();
                GlobalState.setSearchKeyword(event.getResponse().getData().getKeyword());

                // AppState.searchKeyword is what the zero-result analytics in the product list
                // handler report.
                AppState.searchKeyword = event.getResponse().getData().getKeyword();

                final Bundle params = Analytics.createBundle("Interaction", "search_term", event.getResponse().getData().getKeyword());
                params.putString("search_term", event.getResponse().getData().getKeyword());
                params.putString("search_keywords", event.getResponse().getData().getKeyword());
                Analytics.logEvent(this, "search_term", params);
                AnalyticsTracker.getInstance().trackEvent("Interaction", "search", event.getResponse().getData().getKeyword());

                ApiClient.getInstance(this).searchProducts(event.getResponse().getData().getKeyword());
            }
        }else {
            hideLoading();
            if (TextUtils.isEmpty(event.getErrorCode()) == false) {
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                globalDialogFragment.desc = event.getErrorCode();
                globalDialogFragment.topButtonText = getString(R.string.button_dismiss);
                globalDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Handles a vision search with two lists of candidate products; when data is null or both
     * lists are empty, it shows the server message instead.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(VisionImageSearchEvent event) {

        hideLoading();

        if(event.isSuccess()) {
            if(event.getResponse().getData() == null || (event.getResponse().getData().getFirstResultProducts().size() == 0 && event.getResponse().getData().getSecondResultProducts().size() == 0)){
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                globalDialogFragment.desc = event.getResponse().getRc().getMessage();
                globalDialogFragment.topButtonText = getString(R.string.button_dismiss);
                globalDialogFragment.show(getSupportFragmentManager(), "");
            }else{
                showLoading();
                // Set before either branch, so the next ProductDetailResponseEvent is handled even
                // when the second-list branch runs.
                awaitingProductDetail = true;
                // A hit in the first list is trusted directly: the first product's trimmed code is
                // fetched as a product detail and logged as the search term.
                if(event.getResponse().getData().getFirstResultProducts().size() != 0) {
                    String.valueOf(event.getResponse().getData().getFirstResultProducts().size());
                    ApiClient.getInstance(this).getProductDetail(event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());

                    final Bundle params = Analytics.createBundle("Interaction", "search_term", event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());
                    params.putString("search_term", event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());
                    params.putString("search_keywords", event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());
                    Analytics.logEvent(this, "search_term", params);
                    AnalyticsTracker.getInstance().trackEvent("Interaction", "search", event.getResponse().getData().getFirstResultProducts().get(0).getProductCode().trim());

                }else if(event.getResponse().getData().getSecondResultProducts().size() != 0){
                    // Otherwise every code in the second list is joined into one keyword, which is
                    // logged and sent as a product search with false as the second argument.
                    String keyword = ViewUtils.joinProductCodes(event.getResponse().getData().getSecondResultProducts());

                    final Bundle params = Analytics.createBundle("Interaction", "search_term", keyword);
                    params.putString("search_term", keyword);
                    params.putString("search_keywords", keyword);
                    Analytics.logEvent(this, "search_term", params);
                    AnalyticsTracker.getInstance().trackEvent("Interaction", "search", keyword);

                    ApiClient.getInstance(this).searchProducts(keyword, false);

                }

                event.getResponse().getData().getKeyword();

            }
        }else {
            hideLoading();
            if (TextUtils.isEmpty(event.getErrorCode()) == false) {
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                globalDialogFragment.desc = event.getErrorCode();
                globalDialogFragment.topButtonText = getString(R.string.button_dismiss);
                globalDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Static gate for the product-detail handler: only a detail requested by the vision search
     * flow is acted on, and the handler clears it after one event.
     */
    public static boolean awaitingProductDetail;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent event) {
        hideLoading();
        // A found product turns its name into a product search. No product shows a dialog whose
        // top button restarts this screen and whose bottom button closes it.
        if(awaitingProductDetail) {
            if (event.getResponse() != null) {
                String name = event.getResponse().getName();
                ApiClient.getInstance(this).searchProducts(name);
            } else {
                GlobalDialogFragment b = new GlobalDialogFragment();
                b.buttonMode = 3;
                b.title = getString(R.string.scanAndBuy_title_result);
                b.desc = getString(R.string.scanAndBuy_hint_findNothing);
                b.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            b.dismiss();
                            // ClickGuard ignores a quick second tap, so a double tap cannot start
                            // two new camera screens.
                            if(!ClickGuard.isFastDoubleClick()){
                                Intent intent = new Intent(CameraActivity.this, CameraActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);

                        }
                    }
                };
                b.topButtonText = getString(R.string.scanAndBuy_button_retake);
                b.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            b.dismiss();
                            finish();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);

                        }
                    }
                };
                b.bottomButtonText = getString(R.string.scanAndBuy_button_cancel);
                b.show(getSupportFragmentManager(), "");

            }
            awaitingProductDetail = false;
        }
    }

    /**
     * Final step of every search path. A non-empty list is logged as impressions and stored in
     * AppState.pendingScanResults, then a sticky popup event is posted. An empty list is logged as
     * zero results and shows the retake-or-cancel dialog. A failure with an error code goes to
     * ErrorDialogHelper.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductListResponseEvent event) {
        hideLoading();

        if(event.isSuccess()) {
            if (event.getResponse().getProduct() != null && event.getResponse().getProduct().size() > 0) {

                final ArrayList<Analytics.TrackedProduct> trackedProductList = new ArrayList<Analytics.TrackedProduct>();

                for (ProductDetailResponse product : event.getResponse().getProduct()) {
                    final Analytics.TrackedProduct trackedProduct = Analytics.toTrackedProduct(product);
                    trackedProductList.add(trackedProduct);
                }
                Analytics.trackProductList(this, trackedProductList, "product_impression_search", "Search Results");

                // Results must be stored before the popup event is posted, because its receivers
                // expect them in AppState.
                AppState.pendingScanResults = event.getResponse().getProduct();


                // Sticky posting keeps the event for subscribers that register later. This
                // activity also subscribes to it and finishes, so posting it closes the camera
                // screen.
                MyApplication.getInstance().eventBus.postSticky(new PopUpScanAndBuyResultFragmentEvent());
            } else {
                // The keyword comes from AppState.searchKeyword, which in this class only the
                // image-search handler sets; after a vision search it keeps whatever value it had
                // before.
                Analytics.logEvent(this, "zero_search_result", Analytics.createBundle("Interaction", "zero_search_result", AppState.searchKeyword));
                AnalyticsTracker.getInstance().trackEvent("Interaction", "search", "zero_search_result");

                GlobalDialogFragment b = new GlobalDialogFragment();
                b.buttonMode = 3;
                b.title = getString(R.string.scanAndBuy_title_result);
                b.desc = getString(R.string.scanAndBuy_hint_findNothing);
                b.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            b.dismiss();
                            if(!ClickGuard.isFastDoubleClick()){
                                Intent intent = new Intent(CameraActivity.this, CameraActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);

                        }
                    }
                };
                b.topButtonText = getString(R.string.scanAndBuy_button_retake);
                b.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            b.dismiss();
                            finish();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);

                        }
                    }
                };
                b.bottomButtonText = getString(R.string.scanAndBuy_button_cancel);
                b.show(getSupportFragmentManager(), "");

            }
        }else{
            if (TextUtils.isEmpty(event.getErrorCode()) == false) {
                ErrorDialogHelper.showError(getSupportFragmentManager(), this, event.getErrorCode(), event.getResponse(), null);
            }
        }
    }

    /**
     * Receiving the result-popup event, including the one this class posts itself, always closes
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PopUpScanAndBuyResultFragmentEvent event) {
        finish();
    }

    /**
     * Filled from the CAMERA_URL extra in onCreate and emptied after ScanQrTask loads it.
     */
    public String cameraUrl = "";

    /**
     * Handles only enrolment results marked as coming from the camera. A response code of exactly
     * 000000 shows a non-cancelable success popup whose button leaves a COUPON_LIST deep link in
     * AppState and closes the screen. Any other code shows the response status, and dismissing it
     * resumes scanning.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final StorePromotionEnrolmentResponseEvent event) {
        if (event.isFromCamera()) {
            hideLoading();
            if (event.isSuccess()) {
                if(!TextUtils.isEmpty(event.getResponse().getResponseCode()) && event.getResponse().getResponseCode().equalsIgnoreCase("000000")){

                    ScanCodeSuccessPopupFragment scanCodeSuccessPopupFragment = new ScanCodeSuccessPopupFragment();
                    scanCodeSuccessPopupFragment.setCancelable(false);
                    scanCodeSuccessPopupFragment.checkItNowClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                            try {
                                AppState.pendingDeepLink = new DeepLinkObject("COUPON_LIST", "");
                                finish();
                            } finally {
                                ClickTracker.exit(ClickTracker.ClickType.Clicked);
                            }
                        }
                    };

                    scanCodeSuccessPopupFragment.show(getSupportFragmentManager(), ScanCodeSuccessPopupFragment.class.getSimpleName());

                }else{
                    GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                    // The silent flag and buttonMode 1 are passed to GlobalDialogFragment as they
                    // are; dismissing through the top button is what resumes the scanner.
                    globalDialogFragment.silent = true;
                    globalDialogFragment.desc = event.getResponse().getResponseStatus();
                    globalDialogFragment.buttonMode = 1;
                    globalDialogFragment.topButtonText = getString(R.string.button_dismiss);
                    globalDialogFragment.topClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                            try {
                                globalDialogFragment.dismiss();
                                resumeCaptureManager();
                            } finally {
                                ClickTracker.exit(ClickTracker.ClickType.Clicked);
                            }
                        }
                    };
                    globalDialogFragment.show(getSupportFragmentManager(), "");
                }
            } else {
                // On a failed request the error dialog also resumes the scanner when its button is
                // clicked, so scanning can continue after either outcome.
                ErrorDialogHelper.showError(getSupportFragmentManager(), this, event.getErrorCode(), event.getResponse(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resumeCaptureManager();
                    }
                });
            }
        }
    }

    /**
     * A new in-app push message replaces any banner on screen. This runs on the posting thread,
     * which is why showInAppPush posts view removal to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InAppPushEvent iapEvent) {
        showInAppPush();
    }

    // The torch listener's calls: the scanner's torch state shows nowhere on this screen.
    @Override
    public void onTorchOn() {
    }

    @Override
    public void onTorchOff() {
    }
}
