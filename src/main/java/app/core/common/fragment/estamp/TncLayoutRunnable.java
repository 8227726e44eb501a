/*
 * Must run after layout, when getLineCount is known; before layout the count is 0, so the terms
 * would show whole with no link.
 */
package app.core.common.fragment.estamp;

import android.view.View;

import com.zenronix.wine.Fragment.EStamp.EStampCampaignContentFragment;

/**
 * Runs once the e-stamp terms have been laid out: terms longer than COLLAPSED_LINES are cut to
 * that many lines under a fade, with a "show more" link; shorter terms show whole, without it.
 */
public class TncLayoutRunnable implements Runnable {
    public static final int COLLAPSED_LINES = 3;

    private final EStampCampaignContentFragment fragment;

    public TncLayoutRunnable(EStampCampaignContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Example: five lines gives longText true and a three-line cut, while exactly three lines
        // stays whole.
        boolean longText = fragment.tvTNC.getLineCount() > COLLAPSED_LINES;
        if (longText) {
            fragment.tvTNC.setMaxLines(COLLAPSED_LINES);
        }
        int visibility = longText ? View.VISIBLE : View.GONE;
        fragment.tvShowMore.setVisibility(visibility);
        fragment.vShowView.setVisibility(visibility);
        // The three views share one visibility, so the link, the fade and its line appear and
        // vanish together.
        fragment.vShowViewLine.setVisibility(visibility);
    }
}
