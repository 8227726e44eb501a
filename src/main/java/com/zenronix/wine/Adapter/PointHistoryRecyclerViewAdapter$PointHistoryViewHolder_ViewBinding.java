/*
 * Fills a PointHistoryViewHolder's date, title and status fields from one history row's view and
 * nulls them on unbind. ButterKnife.bind in the holder constructor leads here, so
 * view_point_history_item must contain all three ids.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class PointHistoryRecyclerViewAdapter$PointHistoryViewHolder_ViewBinding implements Unbinder {

    public PointHistoryRecyclerViewAdapter.PointHistoryViewHolder target;

    public PointHistoryRecyclerViewAdapter$PointHistoryViewHolder_ViewBinding(
        PointHistoryRecyclerViewAdapter.PointHistoryViewHolder target, View source) {
        this.target = target;
        target.tvPointHistoryDate = Utils.castView(Utils.findRequiredView(source, R.id.tvPointHistoryDate, "field 'tvPointHistoryDate'"), R.id.tvPointHistoryDate, "field 'tvPointHistoryDate'", TextView.class);
        // The view under gtvPointTitle must be the app's GeneralTitleView, not a plain TextView,
        // or castView throws.
        target.gtvPointTitle = Utils.castView(Utils.findRequiredView(source, R.id.gtvPointTitle, "field 'gtvPointTitle'"), R.id.gtvPointTitle, "field 'gtvPointTitle'", GeneralTitleView.class);
        target.tvPointStatus = Utils.castView(Utils.findRequiredView(source, R.id.tvPointStatus, "field 'tvPointStatus'"), R.id.tvPointStatus, "field 'tvPointStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        PointHistoryRecyclerViewAdapter.PointHistoryViewHolder target = this.target;
        // unbind works once per binder; after it the holder's fields are null, so touching them
        // then fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvPointHistoryDate = null;
        target.gtvPointTitle = null;
        target.tvPointStatus = null;
    }
}
