package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.q.p_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.View.GeneralTitleView;

import stubs.monitoring.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists wishlists with a checkbox each, allowing at most one selection. hasSelection tells
 * observers whether the selected list has any entries.
 */
public class MgmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<RetrieveWishlistResponse> entries = new ArrayList<>();

    public p_2<Integer> selectedPosition = new p_2<>(-1);
    /**
     * true only while a wishlist is selected and its entry count is above 0.
     */
    public p_2<Boolean> hasSelection = new p_2<>(false);

    public MgmListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (entries == null) {
            return 0;
        }
        return entries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MgmListViewHolder holder = (MgmListViewHolder) viewHolder;

        // Binding is skipped entirely when the list is empty.
        if (entries.size() > 0) {

            holder.gtvMyCellarItem.showArrow(false);

            holder.gtvMyCellarItem.setTitle(entries.get(i).getName());
            // The plural label is used only for counts above 1, so both 0 and 1 take the singular
            // label.
            String items = entries.get(i).getEntryCount() > 1 ? context.getString(R.string.myCellar_label_items) : context.getString(R.string.myCellar_label_item);
            holder.gtvMyCellarItem.setSubTitle(entries.get(i).getEntryCount() + " " + items);

            // Rebinding sets the checked state from selectedPosition, so recycled checkboxes match
            // the current selection.
            holder.cbSelect.setChecked(selectedPosition.d() == i);

            holder.cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickEvent = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickEvent, v);
                    try {
                        int position = selectedPosition.d() == i ? -1 : i;
                        selectedPosition.i(position);

                        // Deselecting, or selecting a wishlist with no entries, reports false.
                        boolean hasSelection = position != -1 && entries.get(i).getEntryCount() > 0;
                        MgmListAdapter.this.hasSelection.i(hasSelection);
                        notifyDataSetChanged();
                    } finally {
                        ClickTracker.exit(clickEvent);
                    }
                }
            });

            holder.gtvMyCellarItem.setSubTitle("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MgmListViewHolder(inflater.inflate(R.layout.item_mgm_list, viewGroup, false));
    }

    /**
     * An inner class, so each holder keeps a reference to its MgmListAdapter.
     */
    public class MgmListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gtvMyCellarItem)
        public GeneralTitleView gtvMyCellarItem;

        @BindView(R.id.rlRoot)
        public RelativeLayout rlRoot;

        @BindView(R.id.cbSelect)
        public CheckBox cbSelect;

        public MgmListViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
