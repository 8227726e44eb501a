/*
 * RecyclerView adapter for a list of gift-idea items that the caller assigns to the public items
 * field and refreshes itself. Each row inflates item_home_gift_idea, shows a caption and an image,
 * and on tap posts a GiftIdeaClickEvent carrying the tapped item on the application-wide bus.
 */
package app.wine.shared.adapter;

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
import com.zenronix.wine.Rest.Model.Response.GiftIdeasNewResponse;
import com.zenronix.wine.Utils.MyApplication;

import java.util.ArrayList;

import app.wine.shared.bus.event.GiftIdeaClickEvent;

/**
 * The home page's "gift ideas" row: image and caption of each idea (its wrap title, else its
 * column name); a tap posts GiftIdeaClickEvent.
 */
public class GiftIdeaAdapter extends RecyclerView.Adapter<GiftIdeaAdapter.IdeaViewHolder> {
    public Context context;
    /**
     * Null until set, in which case the list shows no rows.
     */
    public ArrayList<GiftIdeasNewResponse.GiftIdeasNewResponseItem> items;

    public GiftIdeaAdapter(Context context) {
        this.context = context;
    }

    public static class IdeaViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;

        public IdeaViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    @Override
    public IdeaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IdeaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_gift_idea, parent, false));
    }

    @Override
    public void onBindViewHolder(IdeaViewHolder holder, int position) {
        final GiftIdeasNewResponse.GiftIdeasNewResponseItem item = items.get(position);
        // Falls back to the column component name when the wrap title is null or empty: a wrap
        // title of "" with a column name "Red" shows "Red".
        holder.tvTitle.setText(!TextUtils.isEmpty(item.getWrapComponentTitle()) ? item.getWrapComponentTitle() : item.getColumnComponentName());
        // With no image URL Glide is not called, and the image view is left as it was.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(context).load(item.getImageUrl()).placeholder(R.drawable.default_img_coverphoto).into(holder.ivImage);
        }
        // A new listener is set on every bind, so it always refers to the item now in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftIdeaClickEvent event = new GiftIdeaClickEvent();
                event.item = item;
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while items is null.
        return items == null ? 0 : items.size();
    }
}
