/*
 * Displays a live preview from a Camera it was handed, and ties that camera's lifetime to the
 * surface. When the surface appears it sets focus and flash and starts the preview; when the
 * surface goes away it stops the preview and releases the camera. Once the view is built it owns
 * the camera, and a released camera cannot serve it again. Failures are printed and swallowed, so
 * a failed start leaves the surface blank.
 */
package com.zenronix.wine.View;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import app.wine.core.util.AppState;

/**
 * The camera's live picture (CameraActivity's label search): shows the preview of the given
 * camera while its surface exists, with the flash mode chosen on the screen (AppState.flashMode:
 * 0 off, 1 auto, else on).
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    public final Camera camera;
    public final Activity host;

    public CameraView(Context context, Camera camera, Activity host) {
        super(context);
        this.camera = camera;
        this.host = host;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only when the device lists it; otherwise the camera
            // keeps its current mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            // For example, flashMode 1 picks auto, and any value other than 0 or 1, such as 2,
            // picks on. A mode the device does not list is skipped, not forced.
            String flash = AppState.flashMode == 0 ? Camera.Parameters.FLASH_MODE_OFF
                    : AppState.flashMode == 1 ? Camera.Parameters.FLASH_MODE_AUTO : Camera.Parameters.FLASH_MODE_ON;
            if (flashModes != null && flashModes.contains(flash)) {
                parameters.setFlashMode(flash);
            }
            // The parameters are applied before the preview starts, so the first frames already
            // use them.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.stopPreview();
            // After release the Camera object cannot be used again, and the field is final, so
            // this view cannot be given another one.
            camera.release();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
