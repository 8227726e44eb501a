/*
 * Finishes the given activity after a fixed idle delay while the device runs on battery. A single
 * delayed finishTask on a main-looper handler is the whole timer. start reposts it from the full
 * delay and stop removes it. Battery broadcasts call one or the other according to the plug state.
 */
package app.wine.core.scanner.decode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan while on battery (ZXing's inactivity
 * timer). The scan screen registers batteryReceiver itself; plugging in stops the countdown.
 */
public final class BatteryMonitor {

    /**
     * 5 × 60 × 1000 = 300000 ms; the L makes the product a long, which is the type postDelayed
     * takes.
     */
    public static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final Activity activity;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // A missing extra yields -1, which counts as unplugged along with 0, so the
                // countdown starts.
                if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0) {
                    start();
                } else {
                    stop();
                }
            }
        }
    };

    public BatteryMonitor(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /** Starts the countdown again from five minutes. */
    public void start() {
        // Removing first keeps at most one finishTask queued, so repeated starts restart the delay
        // instead of stacking timers.
        stop();
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void stop() {
        handler.removeCallbacks(finishTask);
    }
}
