/*
 * Hands the tap to the fragment's goBack, so whatever that method does when leaving the catalogue
 * applies to this icon as well.
 */
package app.wine.core.fragment.redemption;

import android.view.View;

import com.zenronix.wine.Fragment.PointsRedemption.PointRedemptionFragment;

/** The close icon of the points redemption catalogue. */
public class CloseClickListener implements View.OnClickListener {
    private final PointRedemptionFragment fragment;

    public CloseClickListener(PointRedemptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
