/*
 * RecyclerView adapter over the blocks of a single ContentBlockGroups object. The caller assigns
 * contentBlockGroups directly and must notify the adapter itself, since there is no setter. Each
 * row inflates item_home_content_block and fills in the title, description and cover. A tap posts
 * a ContentBlockClickEvent on the application-wide bus instead of calling a listener.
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
import com.zenronix.wine.Rest.Model.Response.ContentListResponse;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.shared.bus.event.ContentBlockClickEvent;

/**
 * One "CONTENT_BLOCK" group of the home page: cover, title and description of each block. A tap
 * posts ContentBlockClickEvent with the group's code as section and its name as source.
 */
public class ContentBlockAdapter extends RecyclerView.Adapter<ContentBlockAdapter.BlockViewHolder> {
    public Context context;
    /**
     * Null until set; getItemCount then reports zero, so no bind runs against it.
     */
    public ContentListResponse.ContentBlockGroups contentBlockGroups;

    public ContentBlockAdapter(Context context) {
        this.context = context;
    }

    public static class BlockViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvTitle;
        public TextView tvDescription;

        public BlockViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }

    @Override
    public BlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false gives the row the RecyclerView's layout params without adding it to
        // the parent, which the RecyclerView does itself.
        return new BlockViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_content_block, parent, false));
    }

    @Override
    public void onBindViewHolder(BlockViewHolder holder, int position) {
        // Final so the click listener below can capture this block.
        final ContentListResponse.ContentBlocks block = contentBlockGroups.getContentBlocks().get(position);
        holder.tvTitle.setText(block.getTitle());
        holder.tvDescription.setText(block.getDescription());
        // A null or empty description hides the line instead of leaving a blank gap.
        holder.tvDescription.setVisibility(TextUtils.isEmpty(block.getDescription()) ? View.GONE : View.VISIBLE);
        // With no cover URL Glide is not called, and the image view is left as it was.
        if (!TextUtils.isEmpty(block.getCoverImage())) {
            Glide.with(context).load(block.getCoverImage()).placeholder(R.drawable.default_img_coverphoto).into(holder.ivCover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentBlockClickEvent event = new ContentBlockClickEvent();
                event.contentBlocks = block;
                // section and source are read when the click happens, from whichever group the
                // adapter holds at that moment.
                event.section = contentBlockGroups.getCode();
                event.source = contentBlockGroups.getName();
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Any non-null group is expected to have a non-null block list.
        return contentBlockGroups == null ? 0 : contentBlockGroups.getContentBlocks().size();
    }
}
