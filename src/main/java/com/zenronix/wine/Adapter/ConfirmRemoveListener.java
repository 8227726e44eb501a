/*
 * Handles the confirm button of the wishlist removal dialog by copying the product at the saved
 * row into a WishlistRemoveEvent, closing the dialog and posting the event on the default
 * EventBus. RemoveClickListener creates it, so the adapter and position come from that listener,
 * and click tracking is exited even when the work throws.
 */
package com.zenronix.wine.Adapter;

import android.text.TextUtils;
import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import org.greenrobot.eventbus.EventBus;

import d.app.core.data.event.WishlistRemoveEvent;
import stubs.monitoring.ClickTracker;

public class ConfirmRemoveListener implements View.OnClickListener {

    public final GlobalDialogFragment fragment;
    /**
     * Holds the adapter and the position captured when the row was bound; that position must still
     * be a valid index into adapter.entries when the click arrives, or every lookup below throws.
     */
    public final RemoveClickListener removeClickListener;

    public ConfirmRemoveListener(RemoveClickListener removeClickListener, GlobalDialogFragment fragment) {
        this.removeClickListener = removeClickListener;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(type, v);
        try {

            WishlistRemoveEvent wishlistRemoveEvent = new WishlistRemoveEvent();
            // Each field comes from a fresh entries.get(position).getProduct() call, so all of
            // them describe one product only while the list stays unchanged during this method.
            String productName = removeClickListener.adapter.entries.get(removeClickListener.position).getProduct().getName();
            wishlistRemoveEvent.name = productName;
            String code = removeClickListener.adapter.entries.get(removeClickListener.position).getProduct().getCode();
            wishlistRemoveEvent.code = code;
            String brandNameEn = removeClickListener.adapter.entries.get(removeClickListener.position).getProduct().getBrandNameEn();
            wishlistRemoveEvent.brand = brandNameEn;
            wishlistRemoveEvent.price = removeClickListener.adapter.entries.get(removeClickListener.position).getProduct().getFirebasePrice();
            String currencyIso = removeClickListener.adapter.entries.get(removeClickListener.position).getProduct().getFirebaseCurrencyIso();
            wishlistRemoveEvent.currency = currencyIso;
            //Category
            String categoriesNameForGA = removeClickListener.adapter.entries.get(removeClickListener.position).getProduct().getCategoriesNameForGA();
            wishlistRemoveEvent.categories = categoriesNameForGA;
            String variantTypeForGA = removeClickListener.adapter.entries.get(removeClickListener.position).getProduct().getVariantTypeForGA();
            wishlistRemoveEvent.variantType = variantTypeForGA;
            // Both fields are static on the adapter and shared by every instance; the name is
            // copied only when the mode is on and the name is non-empty, otherwise the event's
            // customListName is left as it was.
            if (PLPRecyclerViewAdapter.customListMode && !TextUtils.isEmpty(PLPRecyclerViewAdapter.customListName)) {
                wishlistRemoveEvent.customListName = PLPRecyclerViewAdapter.customListName;
            }
            // The dialog is dismissed before the event goes out, so it is closing whatever the
            // subscribers do.
            fragment.dismiss();
            EventBus.getDefault().post(wishlistRemoveEvent);
            ClickTracker.exit(type);
        } catch (Throwable t) {
            // Exit runs on the failure path too, so each enter is paired, and the same throwable
            // is then rethrown unchanged.
            ClickTracker.exit(type);
            throw t;
        }

    }
}
