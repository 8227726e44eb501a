/*
 * Runs a camera barcode scanner inside a fragment. onCreateView creates the shared CameraManager
 * if none exists, along with the battery, beep and inactivity helpers. onResume opens the camera
 * at once if a preview surface already exists, and otherwise waits for surfaceCreated to do it.
 * onPause undoes this in order: it stops the preview and the decode thread, unregisters the
 * battery receiver, releases the camera and detaches the surface callback. hasSurface and
 * receiverRegistered keep these steps paired across repeated resume and pause cycles.
 */
package com.zenronix.wine.Fragment.ScanBarcode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.QRScanner.view.ViewfinderView;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.TopBar;

import app.wine.core.event.QrScanEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.scanner.camera.AutoFocusManager;
import app.wine.core.scanner.camera.CameraManager;
import app.wine.core.scanner.camera.PreviewConfig;
import app.wine.core.scanner.feedback.BeepManager;
import app.wine.core.scanner.feedback.InactivityTimer;
import app.wine.core.scanner.decode.BatteryMonitor;
import app.wine.core.scanner.decode.CaptureHandler;
import app.wine.core.util.Analytics;
import stubs.monitoring.ClickTracker;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * Camera barcode screen. It opens the camera once a preview surface exists and posts each decoded
 * text on the application bus as a QrScanEvent.
 */
public class WineCardScanFragment
    extends BaseFragment
    implements SurfaceHolder.Callback {

  @BindView(R.id.topBar)
  public TopBar topBar;

  /**
   * hasSurface records whether the preview surface currently exists, so onResume can either open
   * the camera directly or wait for surfaceCreated; receiverRegistered keeps the battery receiver
   * from being registered or unregistered twice.
   */
  public boolean hasSurface;
  public boolean receiverRegistered;
  public CameraManager cameraManager;
  public CaptureHandler captureHandler;
  /**
   * Result waiting for a capture handler; sendLastResult holds it here while no handler exists.
   */
  public Result lastResult;
  public InactivityTimer inactivityTimer;
  public BeepManager beepManager;
  public BatteryMonitor batteryMonitor;
  public ViewfinderView viewfinder;
  public View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Keeps the activity's window from turning the screen off while scanning.
    Window window = getActivity().getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.wine_scan_fragment_layout,container, false);

    ButterKnife.bind(this, rootView);

    MyApplication application = MyApplication.getInstance();

    // create the shared camera manager once
    if (CameraManager.instance == null) {
      // The manager sits in a static field, so it is shared by every later instance of this
      // fragment and outlives each one.
      CameraManager.instance = new CameraManager(application);
    }

    // Reset for each new view, because the new SurfaceView has no surface yet and onResume must
    // wait for surfaceCreated.
    hasSurface = false;
    batteryMonitor = new BatteryMonitor(getActivity());
    beepManager = new BeepManager(getActivity());
    inactivityTimer = new InactivityTimer(getActivity());

    initTopBar();
    return rootView;
  }

  @Override
  public void onDestroy() {
    // viewfinder is assigned in onResume, so it is null if onResume never ran. Clearing the
    // drawable callbacks drops their references to the view.
    if (batteryMonitor != null) {
      batteryMonitor.stop();
    }
    ViewfinderView viewfinder = this.viewfinder;
    GradientDrawable gradientDrawable = viewfinder == null ? null : viewfinder.gradientBackground;
    if (gradientDrawable != null) {
      gradientDrawable.setCallback(null);
    }
    Drawable drawable = viewfinder == null ? null : viewfinder.lineDrawable;
    if (drawable != null) {
      drawable.setCallback(null);
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.trackScreen(getActivity(), "my-account", "my-account/share-point/point-transfer/scan-qr-code");
    // Picks up the shared manager created in onCreateView; onPause and initCamera read this field,
    // so it must be set before either runs.
    cameraManager = CameraManager.instance;

    viewfinder = rootView.findViewById(R.id.viewfinder_view);
    viewfinder.setCameraManager(cameraManager);

    // Cleared so that initCamera builds a new CaptureHandler for this resume; onPause already shut
    // down the previous one.
    captureHandler = null;
    viewfinder.setVisibility(View.VISIBLE);

    SurfaceView surfaceView = rootView.findViewById(R.id.preview_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    // If the surface survived the pause, the camera opens now; otherwise this fragment registers
    // for surface callbacks and surfaceCreated calls initCamera. The push-buffers type only has an
    // effect on old Android versions.
    if (hasSurface) {
      initCamera(surfaceHolder);
    } else {
      surfaceHolder.addCallback(this);
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    beepManager.updatePrefs();
    InactivityTimer inactivityTimer = this.inactivityTimer;
    inactivityTimer.cameraManager = cameraManager;
    PreferenceManager.getDefaultSharedPreferences(inactivityTimer.context);

    // Registers for the BATTERY_CHANGED broadcast at most once; onPause clears the flag after
    // unregistering, so registration and unregistration stay paired.
    if (!receiverRegistered) {
      BatteryMonitor batteryMonitor = this.batteryMonitor;
      batteryMonitor.context.registerReceiver(batteryMonitor.batteryReceiver,
          new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      batteryMonitor.start();
      receiverRegistered = true;
    }
  }

  @Override
  public void onPause() {
    // The preview is stopped and the decode thread told to quit here, before the camera itself is
    // released further down.
    CaptureHandler captureHandler = this.captureHandler;
    if (captureHandler != null) {
      captureHandler.state = 3;
      // stop the preview
      CameraManager handlerCameraManager = captureHandler.cameraManager;
      // Locks the manager, as initCamera and the release step do, so the check and stop of
      // autofocus and preview cannot interleave with other code synchronizing on it.
      synchronized (handlerCameraManager) {
        AutoFocusManager autoFocusManager = handlerCameraManager.autoFocusManager;
        if (autoFocusManager != null) {
          autoFocusManager.stop();
          handlerCameraManager.autoFocusManager = null;
        }
        Camera camera = handlerCameraManager.camera;
        if (camera != null && handlerCameraManager.previewing) {
          camera.stopPreview();
          // Clearing the handler and message leaves the preview callback holding no handler once
          // the preview has stopped.
          PreviewConfig previewCallback = handlerCameraManager.previewCallback;
          previewCallback.previewHandler = null;
          previewCallback.previewMessage = 0;
          handlerCameraManager.previewing = false;
        }
      }
      // shut down the decode thread
      Message.obtain(captureHandler.decodeThread.getHandler(), R.id.quit).sendToTarget();
      try {
        // Waits at most 500 ms for the decode thread to end; if it is still running or the wait is
        // interrupted, teardown continues anyway.
        captureHandler.decodeThread.join(500L);
      } catch (InterruptedException e) {
        // continue
      }
      // Drops decode result messages that are already queued, so none of them is handled after the
      // pause.
      captureHandler.removeMessages(R.id.decode_succeeded);
      captureHandler.removeMessages(R.id.decode_failed);
      this.captureHandler = null;
    }

    if (receiverRegistered) {
      BatteryMonitor batteryMonitor = this.batteryMonitor;
      batteryMonitor.stop();
      batteryMonitor.context.unregisterReceiver(batteryMonitor.batteryReceiver);
      receiverRegistered = false;
    }

    // Release the camera
    CameraManager cameraManager = this.cameraManager;
    // The camera is released only if one is open, so a pause after a failed initCamera changes
    // nothing here; the framing rectangles tied to that camera are cleared with it.
    synchronized (cameraManager) {
      Camera camera = cameraManager.camera;
      if (camera != null) {
        camera.release();
        cameraManager.camera = null;
        cameraManager.framingRect = null;
        cameraManager.framingRectInPreview = null;
      }
    }

    // While no surface exists, the callback registered in onResume is still pending, so it is
    // removed; with a live surface the callback stays registered so surfaceDestroyed can still
    // clear hasSurface.
    if (!hasSurface) {
      SurfaceView surfaceView = rootView.findViewById(R.id.preview_view);
      SurfaceHolder surfaceHolder = surfaceView.getHolder();
      surfaceHolder.removeCallback(this);
    }
    super.onPause();
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The guard means a repeated surfaceCreated call opens the camera only once per surface.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The next onResume will then wait for a new surface instead of opening the camera on one that
    // is gone.
    hasSurface = false;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  /**
   * Plays the beep and posts the scanned barcode as an event.
   */
  public void onScanResult(Result result) {
    batteryMonitor.start();

    BeepManager beepManager = this.beepManager;
    // Beeps only when beeping is enabled and a MediaPlayer exists; the scan is posted either way.
    if (beepManager.playBeep) {
      MediaPlayer mediaPlayer = beepManager.mediaPlayer;
      if (mediaPlayer != null) {
        mediaPlayer.start();
      }
    }

    String data = result.getText();

    QrScanEvent event = new QrScanEvent();
    event.qrCode = data;

    // Posts the raw decoded text; subscribers to QrScanEvent on the application bus receive it.
    MyApplication.getInstance().eventBus.post(event);
  }

  public void initTopBar() {
    // Gives the bar a white title and a close icon over a transparent background; the close button
    // runs onDestroy and then finishes the hosting activity.
    topBar.setTitle(getString(R.string.sharePoint_title_scanQRCode));
    topBar.setBackground(R.color.transparent);
    topBar.setTitleColor(R.color.white);
    topBar.setLeftVisible(true);
    topBar.setLeftImageInWhite(getResources().getDrawable(R.drawable.close));
    topBar.setLeftOnClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(type, view);
        // ClickTracker.exit sits in finally, so it runs even if finishing the activity throws.
        try
        {
          onDestroy();
          getActivity().finish();
        } finally {
          ClickTracker.exit(type);
        }
      }
    });
  }

  public final void initCamera(SurfaceHolder surfaceHolder) {
    // A null holder or an already open camera returns with no side effects, so a resume with a
    // live surface followed by surfaceCreated cannot open the camera twice.
    if (surfaceHolder == null) {
      return;
    }

    // camera already open
    CameraManager cameraManager = this.cameraManager;
    boolean isOpen;
    synchronized (cameraManager) {
      isOpen = cameraManager.camera != null;
    }
    if (isOpen) {
      return;
    }

    try {
      this.cameraManager.openDriver(surfaceHolder);

      // The handler is created only after openDriver succeeds, and at most once per resume.
      if (captureHandler == null) {
        captureHandler = new CaptureHandler(this, null, null, null, this.cameraManager);
      }

      // Passing null sends any result that was stored before the handler existed.
      sendLastResult(null);
    } catch (IOException ioe) {
      // An IOException and a RuntimeException get the same handling: the error dialog is shown and
      // captureHandler stays null if it was not yet created.
      ioe.toString();
      showCameraError();
    } catch (RuntimeException e) {
      e.toString();
      showCameraError();
    }
  }

  /**
   * Without a handler, the given result replaces the stored one, even when it is null. With a
   * handler, a non-null argument replaces the stored result, any stored result is sent as
   * decode_succeeded, and the store is then cleared. Example: r1 is stored while no handler
   * exists; after the handler is created, a call with null sends r1 and sets lastResult to null.
   */
  public final void sendLastResult(Result result) {
    if (captureHandler == null) {
      lastResult = result;
    } else {
      if (result != null) {
        lastResult = result;
      }

      if (lastResult != null) {
        Message message = Message.obtain(captureHandler, R.id.decode_succeeded, lastResult);
        captureHandler.sendMessage(message);
      }
      lastResult = null;
    }
  }

  public final void showCameraError() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.app_name));
    builder.setMessage(getString(R.string.error_camera_frameworkBug));
    // Both dialog listeners are empty, so OK or back only dismiss the dialog and the camera stays
    // closed.
    builder.setPositiveButton(getString(R.string.button_ok_cap), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
      }
    });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
      }
    });
    builder.show();
  }
}
