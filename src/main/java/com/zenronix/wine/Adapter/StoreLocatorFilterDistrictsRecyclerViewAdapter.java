/*
 * Shows the districts of the store locator filter, one row per district. A tap on a row's title
 * posts a DistrictSelectedEvent carrying that district on the default EventBus. The district list
 * is the caller's own list, held by reference, so changes to it appear only after the adapter is
 * notified. checkedStates gets one false flag per district at construction.
 */
package com.zenronix.wine.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;
import org.greenrobot.eventbus.EventBus;
import com.zenronix.wine.View.GeneralTitleView;

import app.wine.core.bus.events.DistrictSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class StoreLocatorFilterDistrictsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public LayoutInflater inflater;
    public ArrayList<StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean> districts;
    public ArrayList<Boolean> checkedStates = new ArrayList<>();

    /**
     * districts must be non-null here, because the loop below calls size on it, although the other
     * methods allow null. The fragment must be attached, since getActivity supplies the inflater's
     * context.
     */
    public StoreLocatorFilterDistrictsRecyclerViewAdapter(BaseFragment fragment, ArrayList<StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean> districts)
    {
        this.districts = districts;
        this.inflater = LayoutInflater.from(fragment.getActivity());

        // One flag per district, index-aligned with districts; districts added later have no flag.
        for (int i=0; i<districts.size(); i++)
        {
            this.checkedStates.add(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Uses the same row layout as the region adapter.
        View view = this.inflater.inflate(R.layout.view_store_locator_filter_feature_list_item, parent, false);
        FeatureItemViewHolder holder = new FeatureItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (this.districts != null)
        {
            FeatureItemViewHolder viewHolder = (FeatureItemViewHolder)holder;

            viewHolder.gtvTitle.setTitle(this.districts.get(position).getTitle());
            // The listener captures position at bind time; when the holder is bound to another
            // row, a new listener replaces this one.
            viewHolder.gtvTitle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickType, v);
                    try
                    {
                        DistrictSelectedEvent selectedEvent = new DistrictSelectedEvent();
                        // The district is read from the live list at the captured index when the
                        // tap happens, not when the row is bound.
                        selectedEvent.district = districts.get(position);
                        EventBus.getDefault().post(selectedEvent);

                        ClickTracker.exit(clickType);
                    }
                    catch (Throwable e)
                    {
                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        throw e;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows; otherwise there is one row per district.
        return this.districts == null ? 0 : this.districts.size();
    }

    public class FeatureItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.gtvTitle)
        public GeneralTitleView gtvTitle;
        @BindView(R.id.cbCheckItem)
        public CheckBox cbCheckItem;

        public FeatureItemViewHolder(View holderView)
        {
            super(holderView);
            ButterKnife.bind(this, holderView);
        }
    }
}
