/*
 * Binds each StoreFeaturesBean to a row built from item_store_feature. The row is sized from
 * itemHeight and itemWidth when they are positive; its picture is loaded with Glide from a full or
 * base-prefixed address, and its text comes from the title and description. Every bind installs a
 * click listener that builds the LandingEvent from that row's feature, the same fields
 * DeepLinkRunnable posts. The list is held by reference and never copied, so changes to it need a
 * notify call on the adapter.
 */
package d.c.a.c;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreFeaturesResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.common.core.util.GlideUrlHelper;
import app.wine.core.AppConfig;
import d.c.a.e.f.LandingEvent;

/**
 * The store features list (StoreFeaturesActivity): each row shows a feature's picture, name and
 * text at the size the screen gives it; a tap posts its landing target as a LandingEvent.
 */
public class StoreFeaturesAdapter extends RecyclerView.Adapter<StoreFeaturesAdapter.ViewHolder> {
    public final Context context;
    public final List<StoreFeaturesResponse.StoreFeaturesBean> features;
    /**
     * 0 or less keeps the layout's own height; the owner sets a size before rows are bound, and
     * the size applies only to rows bound after that.
     */
    public int itemHeight;
    /**
     * Same rule as itemHeight, for the row width.
     */
    public int itemWidth;

    public StoreFeaturesAdapter(Context context, List<StoreFeaturesResponse.StoreFeaturesBean> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself, and the parent still
        // supplies the layout params read during binding.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StoreFeaturesResponse.StoreFeaturesBean feature = features.get(position);
        // The same params object is changed in place, and then set back below.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (itemHeight > 0) {
            params.height = itemHeight;
        }
        if (itemWidth > 0) {
            params.width = itemWidth;
        }
        // Setting the params again is what makes the view take the new size and ask for a new
        // layout.
        holder.itemView.setLayoutParams(params);
        holder.tvName.setText(feature.getTitle());
        holder.tvDescription.setText(feature.getDescription());
        // An empty or null image address takes the else branch below.
        if (!TextUtils.isEmpty(feature.getImage())) {
            // startsWith("http") covers both http and https. Any other value is treated as
            // relative: "/f/a.png" becomes AppConfig.imageBaseUrl + "/f/a.png".
            String image = feature.getImage().startsWith("http") ? feature.getImage() : AppConfig.imageBaseUrl + feature.getImage();
            Glide.with(context).load(GlideUrlHelper.toGlideUrl(image)).into(holder.ivImage);
        } else {
            // A recycled row may still have an earlier load running. Clearing it stops that
            // picture from arriving later, and the drawable is then blanked.
            Glide.with(context).clear(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }
        // A new listener is installed on every bind, so a recycled row always posts the feature at
        // its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingEvent event = new LandingEvent();
                event.action = feature.getLandingCode();
                event.url = feature.getLandingTarget();
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return features.size();
    }

    /**
     * Looks up the three views once for each inflated row, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivImage;
        public final TextView tvName;
        public final TextView tvDescription;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            tvName = view.findViewById(R.id.tvName);
            tvDescription = view.findViewById(R.id.tvDescription);
        }
    }
}
