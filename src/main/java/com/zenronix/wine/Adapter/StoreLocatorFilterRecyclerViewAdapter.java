/*
 * Shows the regions of the store locator filter and records a tap in shared AppState. The tapped
 * region becomes the selected region, the district choice is cleared, and then a
 * RegionSelectedEvent with no fields set here is posted on the default EventBus. The choice
 * reaches subscribers only through AppState, so both assignments must happen before the post. The
 * adapter has the same structure as the districts adapter and uses the same row layout.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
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

import app.wine.core.bus.events.RegionSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.AppState;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class StoreLocatorFilterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public LayoutInflater inflater;
    public ArrayList<StoreLocatorFilterListResponse.IsosBean.RegionsBean> regions;
    public ArrayList<Boolean> checkedStates = new ArrayList<>();

    /**
     * The context argument is not stored; the inflater comes from the fragment's activity, so the
     * fragment must be attached. regions must be non-null for the loop below.
     */
    public StoreLocatorFilterRecyclerViewAdapter(BaseFragment fragment, Context context, ArrayList<StoreLocatorFilterListResponse.IsosBean.RegionsBean> regions)
    {
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.regions = regions;

        // One false flag per region, index-aligned with regions.
        for (int i=0; i<this.regions.size(); i++)
        {
            this.checkedStates.add(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = this.inflater.inflate(R.layout.view_store_locator_filter_feature_list_item, parent, false);
        FeatureItemViewHolder holder = new FeatureItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (this.regions != null)
        {
            FeatureItemViewHolder viewHolder = (FeatureItemViewHolder)holder;

            // The title comes from the region at this position; the listener below captures the
            // same index.
            viewHolder.gtvTitle.setTitle(this.regions.get(position).getTitle());
            viewHolder.gtvTitle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickType, v);
                    try
                    {
                        // Read at tap time from the live list at the index captured when the row
                        // was bound.
                        AppState.selectedRegion = regions.get(position);
                        // Drops any district picked under the previous region, so the stored
                        // district is not left paired with the new region.
                        AppState.selectedDistrict = null;

                        RegionSelectedEvent selectedEvent = new RegionSelectedEvent();
                        // The event itself carries no region; subscribers read
                        // AppState.selectedRegion.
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
        // A null list gives zero rows; otherwise there is one row per region.
        return this.regions == null ? 0 : this.regions.size();
    }

    public class FeatureItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.gtvTitle)	public GeneralTitleView gtvTitle;
        @BindView(R.id.cbCheckItem)		public CheckBox cbCheckItem;

        public FeatureItemViewHolder(View holderView)
        {
            super(holderView);
            ButterKnife.bind(this, holderView);
        }
    }
}
