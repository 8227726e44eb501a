/*
 * A click handler for the shared cellar's top-bar close button.
 */
package app.wine.core.fragment.mgm;

import android.view.View;

import com.zenronix.wine.Fragment.mgm.MgmReferrerCellarFragment;

/** The shared cellar's close button (top bar): closes the page. */
public class ReferrerCellarCloseListener implements View.OnClickListener {
    private final MgmReferrerCellarFragment fragment;

    public ReferrerCellarCloseListener(MgmReferrerCellarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses BaseFragment's goBack, which pops the back stack and does nothing when the fragment
        // is detached.
        fragment.goBack();
    }
}
