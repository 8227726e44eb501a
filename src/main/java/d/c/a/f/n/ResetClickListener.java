/*
 * Clears every selection flag of the preference answer adapter in place and redraws the list, with
 * click tracking around the work.
 */
package d.c.a.f.n;

import android.view.View;

import com.zenronix.wine.Fragment.More.PreferenceAnswerFragment;

import stubs.monitoring.ClickTracker;

/** "Reset" of a preference answer screen: every choice unticked (saved only by Done). */
public class ResetClickListener implements View.OnClickListener {
    public final PreferenceAnswerFragment fragment;

    public ResetClickListener(PreferenceAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
        // The finally block pairs exit with enter even when clearing throws.
        try {
            // Without an adapter there is nothing to clear, but the click is still tracked.
            if (fragment.adapter != null) {
                for (int i = 0; i < fragment.adapter.selections.length; i++) {
                    fragment.adapter.selections[i] = false;
                }
                // A redraw is needed because only the backing array changed; nothing is saved
                // here.
                fragment.adapter.notifyDataSetChanged();
            }
        } finally {
            ClickTracker.exit(ClickTracker.ClickType.Clicked);
        }
    }
}
