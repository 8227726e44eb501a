/*
 * Redraws every result card of the given fragment in one pass, reading the fragment's adapter only
 * at the moment the task runs.
 */
package common.app.core.fragment.scanandbuy;

import com.zenronix.wine.Fragment.ScanAndBuy.ScanAndBuyResultFragment;

/**
 * Runs a second after the first result card shows: draws the cards again with what the other
 * products' answers (details, availability, reviews) have brought meanwhile.
 */
public class DelayedResultTask implements Runnable {

    public final ScanAndBuyResultFragment fragment;

    public DelayedResultTask(ScanAndBuyResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter may be null when the task runs; then nothing is redrawn and nothing fails.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
