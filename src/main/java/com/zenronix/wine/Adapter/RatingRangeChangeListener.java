/*
 * Stores the latest pair of thumb values reported by the seek bar. When a thumb is released, it
 * rewrites the adapter's query for the facet at its group and child position and starts a new
 * search. onRangeChanged has to report before onStopTrackingTouch, or the stored range is stale.
 */
package com.zenronix.wine.Adapter;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/**
 * A rating slider: when a thumb is released, searches again with the scores in the chosen range
 * (the facet key comes from the slider value's query).
 */
public final class RatingRangeChangeListener implements OnRangeChangedListener {
    private final FilterExpandableListViewAdapter adapter;
    private final int groupPosition;
    private final int childPosition;
    /**
     * Both start at 0 and hold the last values passed to onRangeChanged.
     */
    private float low;
    private float high;

    public RatingRangeChangeListener(FilterExpandableListViewAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        low = leftValue;
        high = rightValue;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
        // The value's query is read when the thumb is released, so both positions must still match
        // adapter.facets at that moment.
        String valueQuery = adapter.facets.get(groupPosition).getValues().get(childPosition).getQuery();
        adapter.query = RangeQueryBuilder.build(adapter.currentQuery, adapter.getParentSegment(valueQuery), low, high);
        ((SearchResultHolderFragment) adapter.host).resetAndShowLoading();
        // Runs last, after adapter.query has already been replaced.
        adapter.refreshSearch();
    }
}
