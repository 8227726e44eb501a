/*
 * Shows a flat list of strings in which entries starting with "---" act as headers and all other
 * entries are selectable items. Each row inflates custom_textview, and onBindViewHolder shows
 * either the header view or the item view depending on the prefix. Tapping an item calls the
 * listener's close and then onRegionSelected with the tapped string.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

import core.client.app.fragment.dialog.region.RegionSelectionListener;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public ArrayList<String> regions;
    /**
     * The constructor leaves this null, so it must be assigned before the first item is tapped.
     */
    public RegionSelectionListener listener;

    public RegionAdapter(Context context, ArrayList<String> regions) {
        this.regions = regions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // regions must be non-null, because its size is read without a check.
        return regions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final RegionViewHolder holder1 = (RegionViewHolder) holder;
        // Entries starting with "---" are region headers
        if(regions.get(pos).startsWith("---")){
            holder1.tvRegion.setVisibility(View.VISIBLE);
            holder1.tvAddress.setVisibility(View.GONE);
            holder1.tvRegion.setText(regions.get(pos));
        }else{
            holder1.tvRegion.setVisibility(View.GONE);
            holder1.tvAddress.setVisibility(View.VISIBLE);
            holder1.tvAddress.setText(regions.get(pos));
        }

        // The listener is attached on every row, but header rows set tvAddress to GONE, so only
        // item rows can receive the tap; for example "---North" cannot be tapped, while "Central"
        // can.
        holder1.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType eventType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(eventType, v);
                try {
                    // close runs before onRegionSelected, so the listener is closing when it
                    // receives the chosen string.
                    listener.close();
                    listener.onRegionSelected(regions.get(pos));
                } finally {
                    ClickTracker.exit(eventType);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(inflater.inflate(R.layout.custom_textview, parent, false));
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRegion)
        public TextView tvRegion;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;

        @BindView(R.id.llRoot)
        public LinearLayout llRoot;

        public RegionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
