/*
 * Global-layout listener that sizes a search-result image from its measured width, then loads it
 * with Glide.
 */
package com.wine.app.listener;

import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.zenronix.wine.Adapter.SearchResultListAdapter;
import com.zenronix.wine.R;

import app.common.core.util.GlideUrlHelper;

/**
 * Loads a search-result row's image once the row is laid out: the image gets the row's width and
 * a 500:400 height, then the picture (a placeholder when the URL holds "null").
 */
public class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SearchResultListAdapter adapter;
    private final SearchResultListAdapter.MgmItemHolder holder;
    private final String url;

    public ImageLayoutListener(SearchResultListAdapter adapter, SearchResultListAdapter.MgmItemHolder holder, String url) {
        this.adapter = adapter;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so sizing and loading happen once, though layout passes repeat; this
        // expects the listener to have been added to llRoot's observer.
        holder.llRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = holder.imProductImage.getWidth();
        // Integer math on width × 500 / 400: a 400 px wide image becomes 500 px tall, 333 px gives
        // 416.
        int height = width * 500 / 400;
        holder.imProductImage.getLayoutParams().height = height;
        // Any URL text containing "null" loads the placeholder drawable directly; the same image
        // serves as error and placeholder.
        Glide.with(adapter.context)
                .load(url.contains("null") ? Integer.valueOf(R.drawable.default_img_product_shot500x400) : GlideUrlHelper.toGlideUrl(url))
                .error(R.drawable.default_img_product_shot500x400)
                .placeholder(R.drawable.default_img_product_shot500x400)
                .centerCrop()
                .into(holder.imProductImage);
    }
}
