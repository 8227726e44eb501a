/*
 * Reads the message text only when run, after layout, so it sees whatever text was set by then. If
 * either view is null it leaves visibility alone.
 */
package app.wine.shared.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.zenronix.wine.Fragment.Home.HomeFragment;

/**
 * Posted on the bottom message bar once it is laid out: the bar shows only while its message has
 * text.
 */
public class BottomLowMessageRunnable implements Runnable {
    public final HomeFragment host;

    public BottomLowMessageRunnable(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.rlBottomLowMessage == null || host.txtBottomLowMessage == null) {
            return;
        }
        // Null or empty text hides the bar with GONE, which also frees its space.
        host.rlBottomLowMessage.setVisibility(TextUtils.isEmpty(host.txtBottomLowMessage.getText()) ? View.GONE : View.VISIBLE);
    }
}
