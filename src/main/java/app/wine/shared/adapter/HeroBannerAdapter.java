/*
 * RecyclerView adapter that shows one cover image per block of a ContentBlockGroups object. The
 * caller sets contentBlockGroups and the sizing fields directly, before the rows are bound. Each
 * row inflates item_home_hero_banner and, when both sizes are positive, is resized in code. A tap
 * posts a ContentBlockClickEvent on the application-wide bus.
 */
package app.wine.shared.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ContentListResponse;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.shared.bus.event.ContentBlockClickEvent;

/**
 * The home page's hero banner: one cover image per content block of the "HERO" group, each
 * itemWidth x itemHeight pixels with itemSpacing before it. A tap posts ContentBlockClickEvent
 * with section "HERO".
 */
public class HeroBannerAdapter extends RecyclerView.Adapter<HeroBannerAdapter.BannerViewHolder> {
    public Context context;
    public ContentListResponse.ContentBlockGroups contentBlockGroups;
    /**
     * Width and height in pixels; zero (the default) keeps the size from the layout XML.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Left margin in pixels given to every item.
     */
    public int itemSpacing;

    public HeroBannerAdapter(Context context) {
        this.context = context;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.ivBanner);
        }
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_hero_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        final ContentListResponse.ContentBlocks block = contentBlockGroups.getContentBlocks().get(position);
        // Sizing applies only when both dimensions are positive; otherwise the XML size stays and
        // itemSpacing is not applied either.
        if (itemWidth > 0 && itemHeight > 0) {
            // The cast relies on ivBanner's parent giving it margin layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.ivBanner.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            // The margin goes before every item, the first included: with itemWidth 900 and
            // itemSpacing 24 each item takes 924 px across.
            params.leftMargin = itemSpacing;
            holder.ivBanner.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(block.getCoverImage())) {
            Glide.with(context).load(block.getCoverImage()).placeholder(R.drawable.default_img_coverphoto).into(holder.ivBanner);
        }
        // The block title is used as the image's accessibility text.
        holder.ivBanner.setContentDescription(block.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentBlockClickEvent event = new ContentBlockClickEvent();
                event.contentBlocks = block;
                // The section is always the literal "HERO", whatever the group's own code is.
                event.section = "HERO";
                event.source = contentBlockGroups.getName();
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no group is set; a set group is expected to have a non-null block list.
        return contentBlockGroups == null ? 0 : contentBlockGroups.getContentBlocks().size();
    }
}
