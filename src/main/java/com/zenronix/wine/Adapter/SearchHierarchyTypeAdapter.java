/*
 * Shows the TYPE entries of a search hierarchy response as a grid of image-and-name cards, and
 * opens a search result screen for the card that is tapped. Image height is derived from the card
 * width in a 141:187 ratio. The first bind waits for a layout pass to measure that width and
 * caches it in itemWidth, so later binds size and load images at once. Each card's click stores
 * the entry's query string and name on a new result fragment and adds it through the hosting
 * activity.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import d.c.a.b.BaseActivity;
import app.wine.core.fragment.BaseFragment;
import app.common.core.util.GlideUrlHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import stubs.monitoring.ClickTracker;

public class SearchHierarchyTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Must be set before the list shows items; getItemCount reports 0 while it is null.
     */
    public SearchHierarchyResponse searchResponse;

    // Measured width of an item; 0 until the first layout pass has run
    public int itemWidth = 0;

    public SearchHierarchyTypeAdapter(Context context, BaseFragment fragment) {
        new MutableLiveData<>(-1);
        this.context = context;
        LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_grid, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        TypeHolder holder = (TypeHolder) viewHolder;

        // position indexes the TYPE list directly, so it must stay within the size that
        // getItemCount reported.
        SearchHierarchyResponse.SearchHierarchyDetailResponse model = searchResponse.getData().TYPE.get(position);

        final String imageUrl = model.getImage();
        if (itemWidth == 0) {
            // Wait for the first layout to learn the item width before sizing the image
            holder.rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it fire once; left in place it would
                    // reload the image on every later layout.
                    holder.rl_root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = holder.rl_root.getWidth();
                    // Integer division truncates, e.g. width 300 gives 300*141 = 42300, and
                    // 42300/187 = 226.
                    int height = (width * 141) / 187;
                    // Every card is assumed to share one width, so caching the first measured
                    // width lets all later binds take the else branch.
                    itemWidth = width;
                    RequestManager requestManager = Glide.with(context);
                    GlideUrl url = GlideUrlHelper.toGlideUrl(imageUrl);
                    RequestBuilder builder = requestManager.asDrawable();
                    // Decodes at exactly width by height, center-cropped and without fade-in, into
                    // the card's image view.
                    builder = builder.load(url);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.override(width, height)).centerCrop()).dontAnimate()).into(holder.iv_type_image);

                }
            });
        } else {

            int height = (itemWidth * 141) / 187;
            // Fixes the image view's height up front so the card keeps its final size before the
            // image arrives; the first-layout branch does not do this.
            holder.iv_type_image.getLayoutParams().height = height;
            RequestManager requestManager = Glide.with(context);
            GlideUrl url = GlideUrlHelper.toGlideUrl(imageUrl);
            RequestBuilder builder = requestManager.asDrawable();
            builder = builder.load(url);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.override(itemWidth, height)).centerCrop()).dontAnimate()).into(holder.iv_type_image);

        }

        // A recycled holder would keep the previous card's name, so a null or empty name clears
        // the text instead.
        if (!TextUtils.isEmpty(model.getName())) {
            holder.tv_type_name.setText(model.getName());
        } else {
            holder.tv_type_name.setText("");
        }

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType event = ClickTracker.ClickType.Clicked;
                // The finally block makes sure exit is paired with enter even if building or
                // adding the fragment throws.
                ClickTracker.enter(event, v);
                try {
                    SearchResultHolderFragment fragment = new SearchResultHolderFragment();
                    // Uses the position captured at bind time, read again from the response when
                    // the click happens.
                    fragment.currentQuery = searchResponse.getData().TYPE.get(position).getQueryString();
                    fragment.searchKeyword = searchResponse.getData().TYPE.get(position).getName();
                    ((BaseActivity) context).addFragment(fragment);
                } finally {
                    ClickTracker.exit(event);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Once searchResponse is set, getData() and its TYPE list are dereferenced without null
        // checks.
        if (searchResponse == null || searchResponse.getData().TYPE.size() == 0) {
            return 0;
        }
        return searchResponse.getData().TYPE.size();
    }

    public static class TypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;

        @BindView(R.id.tv_type_name)
        public TextView tv_type_name;
        @BindView(R.id.iv_type_image)
        public ImageView iv_type_image;

        public TypeHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are usable as soon as the holder
            // is constructed.
            ButterKnife.bind(this, itemView);
        }
    }
}
