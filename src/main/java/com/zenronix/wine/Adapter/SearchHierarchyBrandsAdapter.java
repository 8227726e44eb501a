/*
 * Shows a grid of brands from a search hierarchy response, each with an image, a name and a tap
 * target. updateBrands picks one brand list by listType and refreshes the grid. onBindViewHolder
 * sizes each image from the row width at a fixed 98:85 ratio and loads it with Glide. The first
 * bind has no width yet, so it waits for layout and caches the measured width in lastWidth; later
 * binds reuse that cached value. Tapping a row opens a SearchResultHolderFragment with that
 * brand's query and name through the hosting BaseActivity.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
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
import com.bumptech.glide.load.model.GlideUrl;

import java.util.ArrayList;
import stubs.monitoring.ClickTracker;

public class SearchHierarchyBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * lastWidth stays 0 until the first row has been laid out and is shared by all rows after
     * that. listType picks the list in updateBrands: 0 for featured, 1 for exclusive.
     */
    public int lastWidth = 0, listType = 0;

    public SearchHierarchyBrandsAdapter(Context context, BaseFragment baseFragment, int listType) {
        new MutableLiveData<>(-1);
        this.context = context;
        this.listType = listType;
        LayoutInflater.from(context);
    }

    /**
     * Stays null until updateBrands runs; getItemCount treats null as an empty grid.
     */
    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> brandList;

    @Override
    public int getItemCount() {
        if (brandList != null && brandList.size() != 0) {
            return brandList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        BrandsHolder holder = (BrandsHolder) rawHolder;
        final SearchHierarchyResponse.SearchHierarchyDetailResponse response = brandList.get(position);
        final String imageUrl = response.getImage();
        // Before any row is measured, getWidth would still be 0, so sizing and loading wait for
        // the first global layout pass.
        if (lastWidth == 0) {
            holder.rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so it fires only once per bind, not on every
                    // later layout pass.
                    holder.rl_root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int mWidth = holder.rl_root.getWidth();
                    // The image height is width × 85 / 98 with integer division. For example, a
                    // 392 px row gives 33320 / 98 = 340 px, and a 300 px row gives 25500 / 98 =
                    // 260 px after truncation.
                    int mHeight = (mWidth * 85) / 98;
                    // Caching the width sends every later bind down the synchronous branch below.
                    SearchHierarchyBrandsAdapter.this.lastWidth = mWidth;
                    holder.iv_type_image.getLayoutParams().height = mHeight;
                    RequestManager requestManager = Glide.with(SearchHierarchyBrandsAdapter.this.context);
                    GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(imageUrl);
                    RequestBuilder requestBuilder = requestManager.asDrawable();
                    // set the image URL as the request's model
                    requestBuilder = requestBuilder.load(glideUrl);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.override(mWidth, mHeight)).centerCrop()).dontAnimate())
                            .into(holder.iv_type_image);
                }
            });
        } else {
            // This uses the same 98:85 ratio from the cached width. It assumes every row has the
            // width of the first measured row.
            int mHeight = (lastWidth * 85) / 98;
            holder.iv_type_image.getLayoutParams().height = mHeight;
            RequestManager requestManager = Glide.with(SearchHierarchyBrandsAdapter.this.context);
            GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(imageUrl);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            // set the image URL as the request's model
            requestBuilder = requestBuilder.load(glideUrl);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.override(lastWidth, mHeight)).centerCrop()).dontAnimate())
                    .into(holder.iv_type_image);
        }

        // An empty or null name sets "" explicitly, so a recycled holder does not keep the
        // previous brand's text.
        if (!TextUtils.isEmpty(response.getName())) {
            holder.tv_type_name.setText(response.getName());
        } else {
            holder.tv_type_name.setText("");
        }
        // The listener captures this bind's response, so a recycled holder always opens the brand
        // it was last bound to. ClickTracker.exit sits in finally so it still runs if building or
        // adding the fragment throws.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, v);
                try {
                    SearchResultHolderFragment searchResultHolderFragment = new SearchResultHolderFragment();
                    searchResultHolderFragment.currentQuery = response.getQueryString();
                    searchResultHolderFragment.searchKeyword = response.getName();
                    ((BaseActivity) context).addFragment(searchResultHolderFragment);
                } finally {
                    ClickTracker.exit(clicked);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brands_grid, parent, false);
        return new BrandsHolder(itemView);
    }

    /**
     * Reads data.getData() without a null check, so a null response throws. The list reference is
     * shared, not copied.
     */
    public void updateBrands(SearchHierarchyResponse data) {
        // This empty list survives only when listType is neither 0 nor 1. In that case the grid
        // shows nothing.
        brandList = new ArrayList<>();

        if (listType == 0) {
            brandList = data.getData().BRAND_FEATURED;
        } else if (listType == 1) {
            brandList = data.getData().BRAND_EXCLUSIVE;
        }

        // The whole grid is rebound, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    /**
     * Holds the row's root layout, name text and image. ButterKnife fills these fields in the
     * constructor.
     */
    public static class BrandsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;
        @BindView(R.id.tv_type_name)
        public TextView tv_type_name;
        @BindView(R.id.iv_type_image)
        public ImageView iv_type_image;

        public BrandsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
