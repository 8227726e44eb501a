/*
 * Looks up each view of the camera screen in a given root view, stores it in the matching field of
 * a CameraActivity, and wires click handlers that call the activity's methods. The constructor
 * does all the binding in one pass. unbind reverses it by nulling the activity's view fields and
 * removing the six click listeners kept in this object's own fields. Calls must come in that
 * order: unbind works once after construction, and a second call throws.
 */
package com.zenronix.wine.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected and rejected.
   */
  public CameraActivity target;

  /**
   * Each of these six View fields holds one clickable view only so that unbind can later detach
   * its listener; all are set in the constructor and nulled in unbind.
   */
  public View ivFlashView;

  public View tvCancelView;

  public View llSwitchIconLabelBgView;

  public View ivInstructionView;

  public View ivPicView;

  public View llSwitchIconQrCodeBgView;

  /**
   * Every lookup is required: if source lacks an id, or a view's type differs from the requested
   * cast, the binding library throws and the remaining fields stay unset. The string passed with
   * each id only names the field or method in that error message.
   */
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Reused for each view that has a click handler, so the same found view can be cast into the
    // activity field and also kept in this object's field.
    View view;
    target.flCameraPreview = Utils.castView(Utils.findRequiredView(source, R.id.flCameraPreview, "field 'flCameraPreview'"), R.id.flCameraPreview, "field 'flCameraPreview'", FrameLayout.class);
    target.rlViewScanBoxBg = Utils.castView(Utils.findRequiredView(source, R.id.rlViewScanBoxBg, "field 'rlViewScanBoxBg'"), R.id.rlViewScanBoxBg, "field 'rlViewScanBoxBg'", RelativeLayout.class);
    target.tutView = Utils.castView(Utils.findRequiredView(source, R.id.tutView, "field 'tutView'"), R.id.tutView, "field 'tutView'", RelativeLayout.class);
    target.activeView = Utils.findRequiredView(source, R.id.activeView, "field 'activeView'");
    // The description names both the field and the handler, so an error for a missing ivFlash view
    // also points at onOffFlash.
    view = Utils.findRequiredView(source, R.id.ivFlash, "field 'ivFlash' and method 'onOffFlash'");
    target.ivFlash = Utils.castView(view, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
    ivFlashView = view;
    // The listener captures the constructor's target parameter, not the field, so it would keep
    // calling the activity even after unbind nulls this.target; that is why unbind removes every
    // listener. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffFlash();
      }
    });
    target.llLoading = Utils.castView(Utils.findRequiredView(source, R.id.llLoading, "field 'llLoading'"), R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.ivLoading = Utils.castView(Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.rlCamera = Utils.castView(Utils.findRequiredView(source, R.id.rlCamera, "field 'rlCamera'"), R.id.rlCamera, "field 'rlCamera'", RelativeLayout.class);
    target.barcodeScannerView = Utils.castView(Utils.findRequiredView(source, R.id.zxing_barcode_scanner, "field 'barcodeScannerView'"), R.id.zxing_barcode_scanner, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    target.viewfinderView = Utils.castView(Utils.findRequiredView(source, R.id.zxing_viewfinder_view, "field 'viewfinderView'"), R.id.zxing_viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.ivTutorialIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon, "field 'ivTutorialIcon'"), R.id.ivIcon, "field 'ivTutorialIcon'", ImageView.class);
    target.tvTutText = Utils.castView(Utils.findRequiredView(source, R.id.tvTutText, "field 'tvTutText'"), R.id.tvTutText, "field 'tvTutText'", TextView.class);
    target.viewScanQrBg = Utils.findRequiredView(source, R.id.viewScanQrBg, "field 'viewScanQrBg'");
    target.ivCapturedImage = Utils.castView(Utils.findRequiredView(source, R.id.ivCapturedImage, "field 'ivCapturedImage'"), R.id.ivCapturedImage, "field 'ivCapturedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'gallery'");
    target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gallery();
      }
    });
    target.flSwitchIconLabel = Utils.castView(Utils.findRequiredView(source, R.id.flSwitchIconLabel, "field 'flSwitchIconLabel'"), R.id.flSwitchIconLabel, "field 'flSwitchIconLabel'", FrameLayout.class);
    target.flSwitchIconQrCode = Utils.castView(Utils.findRequiredView(source, R.id.flSwitchIconQrCode, "field 'flSwitchIconQrCode'"), R.id.flSwitchIconQrCode, "field 'flSwitchIconQrCode'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.llSwitchIconLabelBg, "field 'llSwitchIconLabelBg' and method 'llSwitchIconLabelBgClick'");
    target.llSwitchIconLabelBg = Utils.castView(view, R.id.llSwitchIconLabelBg, "field 'llSwitchIconLabelBg'", LinearLayout.class);
    llSwitchIconLabelBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSwitchIconLabelBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchIconQrCodeBg, "field 'llSwitchIconQrCodeBg' and method 'llSwitchIconQrCodeBgClick'");
    target.llSwitchIconQrCodeBg = Utils.castView(view, R.id.llSwitchIconQrCodeBg, "field 'llSwitchIconQrCodeBg'", LinearLayout.class);
    llSwitchIconQrCodeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSwitchIconQrCodeBgClick();
      }
    });
    target.ivSwitchIconLabel = Utils.castView(Utils.findRequiredView(source, R.id.ivSwitchIconLabel, "field 'ivSwitchIconLabel'"), R.id.ivSwitchIconLabel, "field 'ivSwitchIconLabel'", ImageView.class);
    target.ivSwitchIconQrCode = Utils.castView(Utils.findRequiredView(source, R.id.ivSwitchIconQrCode, "field 'ivSwitchIconQrCode'"), R.id.ivSwitchIconQrCode, "field 'ivSwitchIconQrCode'", ImageView.class);
    target.wvTransparent = Utils.castView(Utils.findRequiredView(source, R.id.wvTransparent, "field 'wvTransparent'"), R.id.wvTransparent, "field 'wvTransparent'", WebView.class);
    // Cancel and instruction views only get a click handler and have no activity field, so unbind
    // reaches them only through tvCancelView and ivInstructionView.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInstruction, "method 'instruction'");
    ivInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instruction();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCameraPreview = null;
    target.rlViewScanBoxBg = null;
    target.tutView = null;
    target.activeView = null;
    target.ivFlash = null;
    target.llLoading = null;
    target.ivLoading = null;
    target.rlCamera = null;
    target.barcodeScannerView = null;
    target.viewfinderView = null;
    target.ivTutorialIcon = null;
    target.tvTutText = null;
    target.viewScanQrBg = null;
    target.ivCapturedImage = null;
    target.ivPic = null;
    target.flSwitchIconLabel = null;
    target.flSwitchIconQrCode = null;
    target.llSwitchIconLabelBg = null;
    target.llSwitchIconQrCodeBg = null;
    target.ivSwitchIconLabel = null;
    target.ivSwitchIconQrCode = null;
    target.wvTransparent = null;

    // Removing each listener ends the anonymous handlers' hold on the activity; this assumes the
    // constructor finished, since any view field left unset would be null here.
    ivFlashView.setOnClickListener(null);
    ivFlashView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    llSwitchIconLabelBgView.setOnClickListener(null);
    llSwitchIconLabelBgView = null;
    llSwitchIconQrCodeBgView.setOnClickListener(null);
    llSwitchIconQrCodeBgView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivInstructionView.setOnClickListener(null);
    ivInstructionView = null;
  }
}
