/*
 * Indexes the list inside offerList by position; a null list means zero rows. Each bind sets every
 * field again and replaces the click listener, so a recycled row keeps nothing from an earlier
 * offer. Taps post to the app's own event bus, not the default one, with the offer as it was
 * bound.
 */
package app.wine.core.fragment.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenronix.wine.Model.StoreFeatureListModel;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;
import com.zenronix.wine.Utils.MyApplication;

import java.util.ArrayList;

import app.wine.core.AppConfig;
import d.c.a.e.f.OfferSelectedEvent;

/**
 * The in-store offers, in offerList's order: picture, title, last day and the stores that have
 * the offer. A tapped offer is posted as an OfferSelectedEvent (its detail page).
 */
public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {
    public Context context;
    /**
     * Starts as an empty model so getItemCount can run before any data arrives.
     */
    public StoreFeatureListModel offerList = new StoreFeatureListModel();

    public OfferListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfferViewHolder(LayoutInflater.from(context).inflate(R.layout.view_instore_offer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        final StoreFeatureOfferResponse offer = offerList.getStoreFeatureOfferList().get(position);
        // Thumbnails are prefixed with AppConfig.baseUrl, not the image base URL used for product
        // pictures.
        Glide.with(context).load(AppConfig.baseUrl + offer.getThumbNailImageUrl())
                .placeholder(R.drawable.default_img_coverphoto).into(holder.ivThumbnail);
        holder.tvTitle.setText(offer.getHeaderName());
        // Keeps the text before the first space, so "D T" gives "D"; text without a space is used
        // whole, and null gives an empty date.
        String validUntil = offer.getValidUntil() == null ? "" : offer.getValidUntil().split(" ")[0];
        holder.tvValidDate.setText(context.getString(R.string.store_feature_offer_valid_until).replace("[date]", validUntil));
        ArrayList<String> names = new ArrayList<>();
        // A null store list leaves the stores text empty; otherwise names go one per line.
        if (offer.getStoreList() != null) {
            for (StoreInventoryResponse.Store store : offer.getStoreList()) {
                names.add(store.getName());
            }
        }
        holder.tvStores.setText(TextUtils.join("\n", names));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferSelectedEvent event = new OfferSelectedEvent();
                // The final local is captured at bind time, so the event names this row's offer.
                event.offer = offer;
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return offerList.getStoreFeatureOfferList() == null ? 0 : offerList.getStoreFeatureOfferList().size();
    }

    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivThumbnail;
        public TextView tvTitle;
        public TextView tvValidDate;
        public TextView tvStores;

        public OfferViewHolder(View view) {
            super(view);
            ivThumbnail = view.findViewById(R.id.ivThumbnail);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvValidDate = view.findViewById(R.id.tvValidDate);
            tvStores = view.findViewById(R.id.tvStores);
        }
    }
}
