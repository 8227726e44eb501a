/*
 * Shows wishlist folders as selectable rows with a selection checkbox. Each row holds the folder
 * name and a subtitle. Selection lives in selectedStates, a Boolean list kept beside items and
 * indexed by the same adapter position. Holders are created from item_mgm_list and bound through
 * ButterKnife. Tapping a checkbox flips that position's flag and redraws every row, so every
 * checkbox is set again from the list.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.View.GeneralTitleView;

import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class MgmSheetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<RetrieveWishlistResponse> items;
    public LayoutInflater inflater;
    /**
     * Filled with one false per item only in the constructor, so it matches items only while that
     * list keeps its length; get(position) throws for any position beyond the starting count.
     */
    public ArrayList<Boolean> selectedStates = new ArrayList<>();

    /**
     * Initialises the adapter
     */
    public MgmSheetListAdapter(Context context, ArrayList<RetrieveWishlistResponse> wishListFolderViewData) {

        this.context = context;
        this.items = wishListFolderViewData;
        this.inflater = LayoutInflater.from(this.context);
        //add selection state
        for (int i = 0; i < wishListFolderViewData.size(); i++) {
            this.selectedStates.add(false);
        }
    }

    /**
     * Returns the size of the dataset
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no holders are bound.
        if (this.items == null) return 0; else return this.items.size();
    }

    /**
     * Returns an instance of the item view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MgmSheetListAdapter.MgmListViewHolder viewHolder;
        // inflate the layout
        View layoutView = inflater.inflate(R.layout.item_mgm_list, parent, false);
        viewHolder = new MgmSheetListAdapter.MgmListViewHolder(layoutView);
        return viewHolder;
    }

    /**
     * The binding function of the adapter and the holder. The data of the current position is retrieved and applied
     * to the item's views
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MgmSheetListAdapter.MgmListViewHolder viewHolder = (MgmSheetListAdapter.MgmListViewHolder) holder;

        // Binding is skipped entirely for an empty list.
        if (this.items.size() > 0) {
            viewHolder.gtvMyCellarItem.showArrow(false);
            viewHolder.gtvMyCellarItem.setTitle(this.items.get(position).getName());
            String item;
            // Only counts above 1 take the plural label: 0 and 1 use the singular one, while 3
            // gives "3 " followed by the plural label.
            if (this.items.get(position).getEntryCount() > 1) {
                item = context.getString(R.string.myCellar_label_items);
            } else {
                item = context.getString(R.string.myCellar_label_item);
            }
            viewHolder.gtvMyCellarItem.setSubTitle(this.items.get(position).getEntryCount() + " " + item);
            // Holders are reused across positions, so the checkbox must be set from the stored
            // flag on every bind, or it would keep the previous row's state.
            viewHolder.cbSelect.setChecked(this.selectedStates.get(position));
            // A new listener replaces the old one on each bind, so the position it captures is
            // always the row currently shown.
            viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.enter(
                            ClickTracker.ClickType.Clicked, view);
                    // The finally ensures the closing ClickTracker call runs even if the toggle or refresh
                    // throws.
                    try {
                        selectedStates.set(position, !selectedStates.get(position));
                        notifyDataSetChanged();
                    } finally {
                        ClickTracker.exit(
                                ClickTracker.ClickType.Clicked);
                    }
                }
            });
            viewHolder.gtvMyCellarItem.setSubTitle("");
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching generated
     * binding class.
     */
    public class MgmListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gtvMyCellarItem)
        public GeneralTitleView gtvMyCellarItem;
        @BindView(R.id.rlRoot)
        public RelativeLayout rlRoot;
        @BindView(R.id.cbSelect)
        public CheckBox cbSelect;

        public MgmListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
