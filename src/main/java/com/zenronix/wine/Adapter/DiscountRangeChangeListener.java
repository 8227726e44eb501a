/*
 * Range-slider listener for the discount facet: it tracks the thumbs while dragging and rebuilds
 * and reruns the search only when a thumb is released.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.TextView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/**
 * The discount slider: shows the chosen range in its two labels and, when a thumb is released,
 * searches again with the discounts in that range (the facet key comes from the value's query).
 */
public final class DiscountRangeChangeListener implements OnRangeChangedListener {
    private final FilterExpandableListViewAdapter adapter;
    private final TextView fromTv;
    private final TextView toTv;
    /** The slider's row. */
    private final View view;
    private final int groupPosition;
    private final int childPosition;
    /**
     * Latest values from onRangeChanged; onStopTrackingTouch gets none itself and reads these.
     */
    private float low;
    private float high;

    public DiscountRangeChangeListener(FilterExpandableListViewAdapter adapter, TextView fromTv, TextView toTv, View view, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.fromTv = fromTv;
        this.toTv = toTv;
        this.view = view;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        low = leftValue;
        high = rightValue;
        // Labels round to whole percents, for example 12.6 shows as 13%.
        fromTv.setText(Math.round(leftValue) + "%");
        toTv.setText(Math.round(rightValue) + "%");
    }

    /**
     * Nothing happens on touch start, so a drag fires no request per move.
     */
    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
        // The chosen value's query supplies the parent segment that RangeQueryBuilder combines
        // with currentQuery and the range.
        String valueQuery = adapter.facets.get(groupPosition).getValues().get(childPosition).getQuery();
        adapter.query = RangeQueryBuilder.build(adapter.currentQuery, adapter.getParentSegment(valueQuery), low, high);
        ((SearchResultHolderFragment) adapter.host).resetAndShowLoading();
        // The new query is stored and the list reset to loading before refreshSearch starts the
        // request.
        adapter.refreshSearch();
    }
}
