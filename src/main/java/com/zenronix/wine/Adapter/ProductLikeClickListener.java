/*
 * Handles taps on a row's like icon. If the adapter flags the row as a favorite, it shows a
 * confirmation dialog whose confirm button dismisses the dialog and posts a WishlistRemoveEvent
 * describing the product. Otherwise it posts an AddToCellarEvent at once. It does not change
 * adapter.favorites itself, so the icon keeps its state until the flags are rebuilt.
 */
package com.zenronix.wine.Adapter;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import org.greenrobot.eventbus.EventBus;

import d.app.core.data.event.WishlistRemoveEvent;
import app.wine.core.event.cellar.AddToCellarEvent;

public class ProductLikeClickListener implements View.OnClickListener{

    private final MgmReferrerCellarAdapter adapter;
    private final RetrieveWishlistResponse.EntriesBean.ProductBean product;
    /**
     * The position captured at bind time. It indexes both adapter.favorites and adapter.items when
     * the click happens, so both lists must still match the bound rows.
     */
    private final int position;

    public ProductLikeClickListener(MgmReferrerCellarAdapter adapter, int pos, RetrieveWishlistResponse.EntriesBean.ProductBean product){
        this.adapter = adapter;
        this.position = pos;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (adapter.favorites.get(position)) {
            GlobalDialogFragment maintenanceDialog = new GlobalDialogFragment();
            maintenanceDialog.silent = true;
            maintenanceDialog.title = adapter.context.getString(R.string.myCaller_label_confirmRemove);
            maintenanceDialog.desc = adapter.context.getString(R.string.myCellar_alertMessage_sureToRemove);
            maintenanceDialog.buttonMode = 3;
            maintenanceDialog.bottomButtonText = adapter.context.getString(R.string.button_cancel);
            // The event fields are read from adapter.items when confirm is pressed, not from the
            // captured product, so they describe whatever entry sits at this position by then.
            maintenanceDialog.topClickListener = v1 -> {
                WishlistRemoveEvent productTrackEvent1 = new WishlistRemoveEvent();
                productTrackEvent1.name = adapter.items.get(position).getProduct().getName();
                productTrackEvent1.code = adapter.items.get(position).getProduct().getCode();
                productTrackEvent1.brand = adapter.items.get(position).getProduct().getBrandNameEn();
                productTrackEvent1.price = adapter.items.get(position).getProduct().getFirebasePrice();
                productTrackEvent1.currency = adapter.items.get(position).getProduct().getFirebaseCurrencyIso();
                productTrackEvent1.categories = adapter.items.get(position).getProduct().getCategoriesNameForGA();
                productTrackEvent1.variantType = adapter.items.get(position).getProduct().getVariantTypeForGA();
                maintenanceDialog.dismiss();
                EventBus.getDefault().post(productTrackEvent1);
            };
            maintenanceDialog.topButtonText = adapter.context.getString(R.string.button_confirm_cap);
            maintenanceDialog.show(adapter.fragment.getFragmentManager(), "");
        } else {
            AddToCellarEvent event = new AddToCellarEvent(product);
            EventBus.getDefault().post(event);
        }
    }
}
