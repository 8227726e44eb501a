/*
 * Each tap flips the order detail's share panel between shown and hidden.
 */
package app.common.core.fragment.listener;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.OrderDetailFragment;

/**
 * The status icon of an eGift order that is still available: shows or hides the panel that shares
 * the eGift's link (copy, WhatsApp, Messenger).
 */
public class EGiftStatusClickListener implements View.OnClickListener {
    private final OrderDetailFragment fragment;

    public EGiftStatusClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as shown, so a panel that is INVISIBLE or GONE becomes VISIBLE on
        // the next tap.
        boolean shown = fragment.llSharePanel.getVisibility() == View.VISIBLE;
        fragment.llSharePanel.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
