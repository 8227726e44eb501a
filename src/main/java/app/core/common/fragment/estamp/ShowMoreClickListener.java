/*
 * Toggles the e-stamp terms between full length and COLLAPSED_LINES lines, flipping the link text
 * and the fade view with it.
 */
package app.core.common.fragment.estamp;

import android.view.View;

import com.zenronix.wine.Fragment.EStamp.EStampCampaignContentFragment;
import com.zenronix.wine.R;

/** "Show more" under the e-stamp terms: shows them whole, and "show less" cuts them again. */
public class ShowMoreClickListener implements View.OnClickListener {
    private final EStampCampaignContentFragment fragment;

    public ShowMoreClickListener(EStampCampaignContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // tncExpanded is a Boolean object; null counts as collapsed, so the first tap always
        // expands.
        fragment.tncExpanded = !Boolean.TRUE.equals(fragment.tncExpanded);
        if (fragment.tncExpanded) {
            fragment.tvTNC.setMaxLines(Integer.MAX_VALUE);
            fragment.tvShowMore.setText(R.string.pdp_label_showLess);
            fragment.vShowView.setVisibility(View.GONE);
        } else {
            // Uses the same COLLAPSED_LINES as TncLayoutRunnable, so collapsing restores exactly
            // the cut the layout pass made.
            fragment.tvTNC.setMaxLines(TncLayoutRunnable.COLLAPSED_LINES);
            fragment.tvShowMore.setText(R.string.pdp_label_showMore);
            fragment.vShowView.setVisibility(View.VISIBLE);
        }
    }
}
