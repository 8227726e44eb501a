/*
 * Volley error listener for the reviews request that ignores the failure, so the rating area keeps
 * whatever visibility it had.
 */
package com.wine.app.listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenronix.wine.Adapter.SearchResultListAdapter;

/** A failed reviews request leaves the row as it is. */
public class ReviewsErrorListener implements Response.ErrorListener {
    private final SearchResultListAdapter adapter;

    public ReviewsErrorListener(SearchResultListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
