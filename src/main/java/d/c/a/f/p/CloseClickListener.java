/*
 * Closes the point donation page by delegating to the fragment's goBack; the listener holds no
 * state beyond that fragment.
 */
package d.c.a.f.p;

import android.view.View;

import com.zenronix.wine.Fragment.PointDonation.PointDonationFragment;

/** The close icon of the point donation page. */
public class CloseClickListener implements View.OnClickListener {
    private final PointDonationFragment fragment;

    public CloseClickListener(PointDonationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
