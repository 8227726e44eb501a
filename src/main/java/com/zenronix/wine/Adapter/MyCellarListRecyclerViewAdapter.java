/*
 * Feeds a RecyclerView of cellar lists, one row per RetrieveWishlistResponse, and reports user
 * actions through the default EventBus rather than callbacks. selectedItems runs parallel to
 * items, one flag per entry by index, and the constructor fills it with false. Row taps and
 * checkbox taps flip the flag at the bound position and then redraw the whole list. selectionMode
 * and arrowVisible are read only at bind time, so a caller that changes them must call
 * notifyDataSetChanged for rows to update. Rows whose pk is ww_rated_item can be neither swiped
 * nor deleted.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import org.greenrobot.eventbus.EventBus;
import com.zenronix.wine.View.GeneralTitleView;
import com.daimajia.swipe.SwipeLayout;

import app.common.core.rest.event.CellarListSelectedEvent;
import app.common.core.rest.event.RemoveCellarItemEvent;
import app.wine.core.global.GlobalState;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class MyCellarListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public LayoutInflater inflater;

    public ArrayList<RetrieveWishlistResponse> items;
    public boolean selectionMode = false;
    /**
     * One flag per item, at the same index as items; it is sized once, in the constructor.
     */
    public ArrayList<Boolean> selectedItems = new ArrayList<Boolean>();
    public boolean arrowVisible = false;

    public MyCellarListRecyclerViewAdapter(Context context, ArrayList<RetrieveWishlistResponse> items)
    {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        // Starts every entry unselected, so get(position) during bind has a value for each row.
        for (int i = 0; i < items.size(); i++)
        {
            selectedItems.add(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // Every view type goes to the default branch, so all rows share one layout and one holder
        // class.
        switch (viewType)
        {
            default:
                holder = new MyCellarListViewHolder(
                        inflater.inflate(
                                R.layout.view_my_cellar_list_item,
                                parent,
                                false
                        )
                );
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final MyCellarListViewHolder myCellarListViewHolder = (MyCellarListViewHolder) holder;
        if (this.items.size() > 0)
        {
            myCellarListViewHolder.gtvMyCellarItem.showArrow(this.arrowVisible);
            RetrieveWishlistResponse response = this.items.get(position);
            final String name;
            name = response.getName();
            final int count;
            count = response.getEntryCount();
            final String pk;
            pk = response.getPk();
            // Swiping is turned off for the ww_rated_item list; the delete handler below checks
            // the same pk again as a second guard.
            myCellarListViewHolder.slRoot.setSwipeEnabled(!"ww_rated_item".equals(pk));
            ((MyCellarListViewHolder) holder).gtvMyCellarItem.setTitle(name);
            String label;
            // The plural label is used only above one: a count of 3 gives "3 " plus the plural
            // string, while 0 and 1 both use the singular.
            if(count > 1)
            {
                label = context.getString(R.string.myCellar_label_items);
            }
            else
            {
                label = context.getString(R.string.myCellar_label_item);
            }
            ((MyCellarListViewHolder) holder).gtvMyCellarItem.setSubTitle(count + " " + label);
            ((MyCellarListViewHolder) holder).llMyCellarDelete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // enter and exit bracket every click; the finally block makes exit run even on
                    // the early return for ww_rated_item.
                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                    try
                    {
                        if("ww_rated_item".equals(pk)){
                            return;
                        }
                        // Removal itself is left to whoever subscribes to RemoveCellarItemEvent;
                        // the adapter only posts the list pk.
                        RemoveCellarItemEvent event = new RemoveCellarItemEvent();
                        event.wishlistId = pk;
                        EventBus.getDefault().post(event);
                    }
                    finally
                    {
                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                    }
                }
            });
            // Normal mode hides the checkbox and makes the whole row open the list; selection mode
            // shows the checkbox, restores its state from selectedItems and blanks the subtitle.
            if (!selectionMode)
            {
                ((MyCellarListViewHolder) holder).cbSelect.setVisibility(View.GONE);
                ((MyCellarListViewHolder) holder).rlRoot.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try
                        {
                            CellarListSelectedEvent event = new CellarListSelectedEvent();
                            event.listName = name;
                            event.count = count;
                            event.listId = pk;
                            EventBus.getDefault().post(event);
                            // Also flips this row's selection flag before the redraw, so a tap
                            // outside selection mode still changes what hasSelectedItems reports.
                            selectedItems.set(position, !selectedItems.get(position));
                            if (count == 0)
                            {
                                // A page view is logged only when the opened list has no entries.
                                GlobalState.trackPageView("pv_no_celler_item");
                            }
                            notifyDataSetChanged();
                        }
                        finally
                        {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });
            } else
            {
                ((MyCellarListViewHolder) holder).cbSelect.setVisibility(View.VISIBLE);
                ((MyCellarListViewHolder) holder).cbSelect.setChecked(selectedItems.get(position));
                ((MyCellarListViewHolder) holder).cbSelect.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try
                        {
                            // Toggles the flag at the position captured when this row was bound;
                            // notifyDataSetChanged then rebinds every row, so the checkbox shows
                            // the new flag.
                            selectedItems.set(position, !selectedItems.get(position));
                            notifyDataSetChanged();
                        }
                        finally
                        {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });
                ((MyCellarListViewHolder) holder).gtvMyCellarItem.setSubTitle("");
            }
        }

    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the inflated layout
     * during construction, through the matching ViewBinding class.
     */
    public class MyCellarListViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.sl_root)
        public SwipeLayout slRoot;
        @BindView(R.id.gtvMyCellarItem)
        public GeneralTitleView gtvMyCellarItem;
        @BindView(R.id.llMyCellarDelete)
        public LinearLayout llMyCellarDelete;
        @BindView(R.id.rlRoot)
        public RelativeLayout rlRoot;
        @BindView(R.id.cbSelect)
        public CheckBox cbSelect;

        public MyCellarListViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns true as soon as any flag is set; false for an empty list or when every flag is
     * false.
     */
    public boolean hasSelectedItems()
    {
        for (boolean b : selectedItems)
        {
            if (b)
            {
                return true;
            }
        }
        return false;
    }
}
