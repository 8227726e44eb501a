/*
 * Keeps the full item list given when the row is built and passes it to the fragment's
 * showProductList on a tap.
 */
package app.common.core.fragment.listener;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.OrderDetailFragment;

import java.util.ArrayList;

/** "Show more" under an order's first three items: lists all of its items. */
public class ShowMoreClickListener implements View.OnClickListener {
    private final OrderDetailFragment fragment;
    /**
     * Only the reference is stored, so changes made to the list before the tap are what gets
     * shown.
     */
    private final ArrayList<OrderDetailFragment.ProductItem> items;

    public ShowMoreClickListener(OrderDetailFragment fragment, ArrayList<OrderDetailFragment.ProductItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        fragment.showProductList(items);
    }
}
