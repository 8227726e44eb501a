/*
 * Handles a tap on the right heart icon of the point-redemption product page, reading its state
 * from the fragment. A blocked tap does nothing. A logged-out user gets a LoginRequiredEvent on
 * the app's event bus. Only a logged-in user reaches the panel toggle.
 */
package shared.wine.app.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.core.util.UserSession;
import app.wine.shared.event.bus.LoginRequiredEvent;

/** The heart of the product page's top bar: the login prompt, or the add-to-cellar panel. */
public class TopBarRightClickListener implements View.OnClickListener {
    private final PointRedemptionProductDetailFragment fragment;

    public TopBarRightClickListener(PointRedemptionProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Checked before the login check, so a blocked tap neither prompts for login nor toggles
        // the panel.
        if (fragment.isClickBlocked()) {
            return;
        }
        // UserSession.isLoggedIn is read at tap time, so a login that finishes later takes effect
        // on the next tap.
        if (!UserSession.isLoggedIn) {
            MyApplication.getInstance().eventBus.post(new LoginRequiredEvent());
            return;
        }
        fragment.toggleAddToCellarPanel();
    }
}
