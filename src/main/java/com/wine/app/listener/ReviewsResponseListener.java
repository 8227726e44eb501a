/*
 * Parses a product's review response with Gson and shows or hides the row's rating area.
 */
package com.wine.app.listener;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.zenronix.wine.Adapter.SearchResultListAdapter;
import com.zenronix.wine.Rest.Model.Response.ProductReviewResponse;

import org.json.JSONObject;

/** A product's customer reviews: the row's rating area shows only when the product has reviews. */
public class ReviewsResponseListener implements Response.Listener<JSONObject> {
    private final SearchResultListAdapter adapter;
    private final SearchResultListAdapter.MgmItemHolder holder;

    public ReviewsResponseListener(SearchResultListAdapter adapter, SearchResultListAdapter.MgmItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The JSONObject is turned back into text for Gson, which maps it onto
        // ProductReviewResponse; a new Gson is made per response.
        ProductReviewResponse reviews = new Gson().fromJson(response.toString(), ProductReviewResponse.class);
        // A null or empty review list both count as no reviews, giving View.GONE so the area takes
        // no space.
        boolean hasReviews = reviews.getWwCustomerReviewDataList() != null && !reviews.getWwCustomerReviewDataList().isEmpty();
        holder.ll_rating.setVisibility(hasReviews ? View.VISIBLE : View.GONE);
    }
}
