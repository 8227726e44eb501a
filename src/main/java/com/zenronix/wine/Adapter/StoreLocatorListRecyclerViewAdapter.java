/*
 * Shows a list of stores as rows with name, distance, address and up to four feature icons, and
 * turns taps into event-bus events. onBindViewHolder reads the store at the row's position and
 * resets the feature icons. It then shows or hides each icon from the store's feature list by
 * feature name, and attaches a listener that calls postStoreEvent. Tapping a row posts a
 * StoreSelectedEvent with that store, while a tap on a feature icon posts a StoreFeatureEvent2.
 * setStores swaps the shared list and redraws every row.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;
import org.greenrobot.eventbus.EventBus;

import app.common.core.event.store.StoreFeatureEvent2;
import app.core.main.event.store.StoreSelectedEvent;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class StoreLocatorListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, and replaced through setStores. Click listeners read it by
     * position when they fire, so a tap acts on whatever store sits at that index at that moment.
     */
    public ArrayList<StoreLocatorListResponse.Stores> stores;

    public StoreLocatorListRecyclerViewAdapter(Context context, ArrayList<StoreLocatorListResponse.Stores> stores) {
        this.context = context;
        this.stores = stores;
        // Taken once from the constructor's context and reused to inflate every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while parent
        // still supplies the layout params.
        return new StoreLocatorListViewHolder(inflater.inflate(R.layout.view_store_locator_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With a null list the holder is left exactly as it was, including any text and listeners
        // from an earlier bind.
        if (stores != null) {
            StoreLocatorListViewHolder storeLocatorListViewHolder = (StoreLocatorListViewHolder) holder;
            storeLocatorListViewHolder.tvStoreName.setText(stores.get(position).getStore().getName());
            // Only a positive distance is formatted, through ErrorDialogHelper.formatDistance with
            // the context. Zero or a negative value leaves the field blank.
            if (stores.get(position).getStore().getDistance() > 0) {
                storeLocatorListViewHolder.tvDistance.setText(ErrorDialogHelper.formatDistance(stores.get(position).getStore().getDistance(), context));
            } else {
                storeLocatorListViewHolder.tvDistance.setText("");
            }
            storeLocatorListViewHolder.tvAddress.setText(stores.get(position).getStore().getDisplayAddress());
            // Feature icons start hidden with no listener, so a recycled row keeps nothing from
            // the store it showed before.
            storeLocatorListViewHolder.ivIcon2.setVisibility(View.GONE);
            storeLocatorListViewHolder.ivIcon2.setOnClickListener(null);
            storeLocatorListViewHolder.ivIcon3.setVisibility(View.GONE);
            storeLocatorListViewHolder.ivIcon3.setOnClickListener(null);
            storeLocatorListViewHolder.ivIcon4.setVisibility(View.GONE);
            storeLocatorListViewHolder.ivIcon4.setOnClickListener(null);
            // ivIcon1 is reset only inside MainActivity, matching the InstoreOffer case below,
            // which also touches that icon only there. Elsewhere it keeps its layout state.
            if (context instanceof MainActivity) {
                storeLocatorListViewHolder.ivIcon1.setVisibility(View.GONE);
                storeLocatorListViewHolder.ivIcon1.setOnClickListener(null);
            }
            // A null feature list leaves the icon row as it is, with the feature icons reset.
            if (stores.get(position).getWwStoreFeatureDataList() != null) {
                ArrayList<StoreLocatorListResponse.WwStoreFeatureDataList> list = stores.get(position).getWwStoreFeatureDataList();
                // Counts the inactive features seen so far, and only rises within one bind. The
                // row's visibility is set on every item, so the count after the last item decides.
                // For example, WineTasting inactive, InstoreOffer active, and WineBar and
                // ClickAndCollect inactive ends at 3, and the row stays visible. With all four
                // inactive the count reaches 4 on the fourth item and the row is hidden. An empty
                // list never sets the row, so it keeps its earlier visibility.
                int inactiveCount = 0;
                for (int i = 0 ; i < list.size() ; i++) {
                    final boolean isActive = list.get(i).isActive();
                    final String name = list.get(i).getName();
                    final String url = list.get(i).getUrl();

                    if (!isActive) {
                        inactiveCount++;
                    }

                    // The icon row is hidden once four features are inactive
                    if (inactiveCount == 4) {
                        storeLocatorListViewHolder.llMainIcon.setVisibility(View.GONE);
                    } else {
                        storeLocatorListViewHolder.llMainIcon.setVisibility(View.VISIBLE);
                    }
                    // Icons map by name: WineTasting to ivIcon2, InstoreOffer to ivIcon1, WineBar
                    // to ivIcon3 and ClickAndCollect to ivIcon4. Other names change no icon but
                    // still count toward inactiveCount.
                    switch (name) {
                        case "WineTasting":
                            if (!isActive) {
                                storeLocatorListViewHolder.ivIcon2.setVisibility(View.GONE);
                            } else {
                                storeLocatorListViewHolder.ivIcon2.setVisibility(View.VISIBLE);
                            }
                            // The listener is attached even to an inactive feature, but a GONE
                            // icon receives no taps. It passes the feature url with an empty type,
                            // so postStoreEvent posts nothing when that url is empty or null.
                            // WineBar and ClickAndCollect below behave the same way.
                            storeLocatorListViewHolder.ivIcon2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                                    // ClickTracker.exit sits in finally, so it stays paired with
                                    // enter even if posting throws.
                                    try {
                                        postStoreEvent(url, "", "");
                                    } finally {
                                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                                    }
                                }
                            });
                            break;

                        case "InstoreOffer":
                            if (context instanceof MainActivity)
                            {
                                if (!isActive) {
                                    storeLocatorListViewHolder.ivIcon1.setVisibility(View.GONE);
                                } else {
                                    storeLocatorListViewHolder.ivIcon1.setVisibility(View.VISIBLE);
                                }
                                // Unlike the other icons, this one passes no url, but it does pass
                                // the fixed type InstoreOffer and the store number, so
                                // postStoreEvent always posts for it. The store is looked up by
                                // position at tap time.
                                storeLocatorListViewHolder.ivIcon1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                                        try {
                                            postStoreEvent("", "InstoreOffer", stores.get(position).getStore().getStoreNumber());
                                        } finally {
                                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                                        }
                                    }
                                });
                            }
                            break;
                        case "WineBar":
                            if (!isActive) {
                                storeLocatorListViewHolder.ivIcon3.setVisibility(View.GONE);
                            } else {
                                storeLocatorListViewHolder.ivIcon3.setVisibility(View.VISIBLE);
                            }

                            storeLocatorListViewHolder.ivIcon3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                                    try {
                                        postStoreEvent(url, "", "");
                                    } finally {
                                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                                    }
                                }
                            });
                            break;
                        case "ClickAndCollect":
                            if (!isActive) {
                                storeLocatorListViewHolder.ivIcon4.setVisibility(View.GONE);
                            } else {
                                storeLocatorListViewHolder.ivIcon4.setVisibility(View.VISIBLE);
                            }

                            storeLocatorListViewHolder.ivIcon4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                                    try {
                                        postStoreEvent(url, "", "");
                                    } finally {
                                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                                    }
                                }
                            });
                            break;
                    }
                }
            }

            // Set on every bind, replacing the listener left by the row's earlier store.
            storeLocatorListViewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                    try {
                        StoreSelectedEvent storeSelectEvent = new StoreSelectedEvent();
                        storeSelectEvent.store = stores.get(position);
                        EventBus.getDefault().post(storeSelectEvent);
                    } finally {
                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                    }
                }
            });
        }
    }

    /**
     * Posts a StoreFeatureEvent2 only when url or type is non-empty, and TextUtils.isEmpty treats
     * null as empty. storeCode is passed through without a check. For example, ("",
     * "InstoreOffer", a store number) posts, while ("", "", "") does nothing.
     */
    public void postStoreEvent(String url, String type, String storeCode) {
        if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(type)) {
            StoreFeatureEvent2 storeFeatureEvent2 = new StoreFeatureEvent2();
            storeFeatureEvent2.url = url;
            storeFeatureEvent2.featureName = type;
            storeFeatureEvent2.storeNumber = storeCode;
            EventBus.getDefault().post(storeFeatureEvent2);
        }
    }

    @Override
    public int getItemCount() {
        // The zero branch returns the same value as the final line, so the count is simply the
        // list size.
        if (stores.size()==0) {
            return 0;
        }
        return stores.size();
    }

    public class StoreLocatorListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStoreName)
        public TextView tvStoreName;
        @BindView(R.id.tvDistance)
        public TextView tvDistance;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;
        @BindView(R.id.llType)
        public LinearLayout llType;
        @BindView(R.id.llRoot)
        public LinearLayout llRoot;
        @BindView(R.id.llMainIcon)
        public LinearLayout llMainIcon;
        @BindView(R.id.ivIcon1)
        public ImageView ivIcon1;
        @BindView(R.id.ivIcon2)
        public ImageView ivIcon2;
        @BindView(R.id.ivIcon3)
        public ImageView ivIcon3;
        @BindView(R.id.ivIcon4)
        public ImageView ivIcon4;


        public StoreLocatorListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Swaps in the caller's list without copying it, then redraws every row. Later edits the
     * caller makes to that same list show only after another notify.
     */
    public void setStores(ArrayList<StoreLocatorListResponse.Stores> stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }
}
