/*
 * Binds the posts in data to recycled rows. getItemCount reports zero while data or its post list
 * is null, so onBindViewHolder is only reached once posts are present. data is a public field and
 * nothing here calls notify, so whoever replaces it must also tell the adapter. Each bind sets the
 * title, the image and a fresh click listener, so a recycled row never keeps another post's
 * content.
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
import com.zenronix.wine.Rest.Model.Response.MtelAPIData;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.shared.bus.event.WineBlogClickEvent;

/** The home page's wine blog: cover and title of each post; a tap posts WineBlogClickEvent. */
public class WineBlogAdapter extends RecyclerView.Adapter<WineBlogAdapter.PostViewHolder> {
    public Context context;
    /** The blog's data: its posts. */
    public MtelAPIData data;

    public WineBlogAdapter(Context context) {
        this.context = context;
    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvTitle;

        public PostViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_wine_blog, parent, false));
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        final ContentListResponse.PostsBean post = data.getPosts().get(position);
        holder.tvTitle.setText(post.getTitle());
        // The null load still runs for a post without a cover, so Glide clears the recycled row's
        // old image and shows the placeholder.
        if (!TextUtils.isEmpty(post.getCoverImage())) {
            Glide.with(context).load(post.getCoverImage()).placeholder(R.drawable.default_img_coverphoto).into(holder.ivCover);
        } else {
            Glide.with(context).load((String) null).placeholder(R.drawable.default_img_coverphoto).into(holder.ivCover);
        }
        // The listener captures the post from this bind, and the event goes to the app-wide event
        // bus rather than to a callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WineBlogClickEvent event = new WineBlogClickEvent();
                event.post = post;
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null || data.getPosts() == null ? 0 : data.getPosts().size();
    }
}
