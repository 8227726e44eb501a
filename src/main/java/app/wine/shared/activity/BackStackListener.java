/*
 * Back-stack listener on the main activity's fragment manager that posts two events on the default
 * EventBus once the stack has drained to empty.
 */
package app.wine.shared.activity;

import androidx.fragment.app.FragmentManager;

import com.zenronix.wine.Activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.wine.shared.event.bus.HideFragmentEvent;
import app.wine.shared.event.bus.LoginFlowEvent;

/**
 * The main screen's full-screen pages: once the last one is closed, the container slides out
 * (HideFragmentEvent) and the start's flow goes on to its next step (LoginFlowEvent: after the
 * splash advert, or the empty page that stands for none, the pending push, deep link, event and
 * the push prompt).
 */
public class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity host;

    public BackStackListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onBackStackChanged() {
        // Only the change that leaves zero entries posts anything, so popping one of several
        // stacked pages is silent; the two events are always posted in this order, hide first.
        if (host.fragmentManager.getBackStackEntryCount() == 0) {
            EventBus.getDefault().post(new HideFragmentEvent());
            EventBus.getDefault().post(new LoginFlowEvent());
        }
    }
}
