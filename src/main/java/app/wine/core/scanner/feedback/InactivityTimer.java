/*
 * Holds the context given at construction and a camera manager reference that other code assigns;
 * it has no behavior of its own.
 */
package app.wine.core.scanner.feedback;

import android.content.Context;

import app.wine.core.scanner.camera.CameraManager;

/**
 * The scan screen's light settings holder (ZXing's ambient light manager): it keeps the camera
 * manager while the screen is resumed. The card scanner turns no torch on, so it reads no sensor.
 */
public final class InactivityTimer {

    public final Context context;
    public CameraManager cameraManager;

    public InactivityTimer(Context context) {
        this.context = context;
    }
}
