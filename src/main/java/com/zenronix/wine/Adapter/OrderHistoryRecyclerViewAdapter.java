/*
 * Lists a user's orders under a one-row header that shows when the data was last refreshed.
 * Position 0 is always the header (view type 0), and positions from 1 on are orders (view type 1),
 * shifted down by one to index response.getOrders(). The header's date and time are copied from
 * AppState by loadLastUpdated when the adapter is built. Tapping an order posts an
 * OrderSelectedEvent carrying its code on the default EventBus, for a subscriber to open the
 * order.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryListResponse;
import org.greenrobot.eventbus.EventBus;
import com.zenronix.wine.View.GeneralTitleView;

import d.c.a.e.f.OrderSelectedEvent;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.text.DecimalFormat;

public class OrderHistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public LayoutInflater inflater;
    /**
     * The whole server response; its orders list drives the row count and every order row.
     */
    public OrderHistoryListResponse response;
    /**
     * A snapshot of AppState taken at the last loadLastUpdated call, not a live view of it.
     */
    public String lastUpdatedDate;
    public String lastUpdatedTime;
    /**
     * Used to show the info dialog from the header row.
     */
    public FragmentManager fragmentManager;

    public OrderHistoryRecyclerViewAdapter(OrderHistoryListResponse response, Context context, FragmentManager fragmentManager)
    {
        this.response = response;
        this.context = context;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        loadLastUpdated();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Types match getItemViewType: 0 builds the header holder and 1 an order holder; any other
        // type returns null, which getItemViewType never produces.
        if (viewType == 0)
        {
            return new LastUpdatedViewHolder(
                    inflater.inflate(
                            R.layout.view_last_updated,
                            parent,
                            false
                    )
            );
        } else if (viewType == 1)
        {
            return new OrderHistoryViewHolder(
                    inflater.inflate(
                            R.layout.view_order_history_item,
                            parent,
                            false
                    )
            );
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // With no response nothing is bound, which matches getItemCount returning zero.
        if (response != null)
        {
            // The header text joins the label and lastUpdatedDate with a space, then adds " | "
            // and lastUpdatedTime.
            if (position == 0)
            {
                ((LastUpdatedViewHolder) holder).tvLastUpdated.setText(
                        context.getString(R.string.orderAndPointHistory_label_lastUpdateDateTime) + " " +
                                lastUpdatedDate + " | " + lastUpdatedTime
                );
                ((LastUpdatedViewHolder) holder).imInfo.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try
                        {
                            GlobalDialogFragment dialog;
                            dialog = new GlobalDialogFragment();

                            // The dialog gets only a description and one dismiss button; the icon
                            // that opens it is hidden right after the listener is set.
                            dialog.desc = context.getString(R.string.orderAndPointHistory_label_lastUpdateMessage);
                            dialog.topButtonText = context.getString(R.string.button_dismiss);
                            dialog.show(fragmentManager, "");
                        }
                        finally
                        {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });
                ((LastUpdatedViewHolder) holder).imInfo.setVisibility(View.GONE);
            } else
            {
                // Row 0 is the last-updated header, so orders start at position 1
                final int i;
                if (position == 0)
                {
                    i = 0;
                } else
                {
                    // Example: with three orders, positions 1 to 3 map to indexes 0 to 2; i is
                    // final so the click listener below can read it. The placed timestamp is
                    // passed to convertDateFormat with its input pattern and the dd/MM/yyyy output
                    // pattern.
                    i = position - 1;
                }

                ((OrderHistoryViewHolder) holder).tvOrderHistoryDate.setText(
                        ErrorDialogHelper.convertDateFormat(
                                "yyyy-MM-dd HH:mm:ss.SSS Z",
                                "dd/MM/yyyy",
                                ((OrderHistoryListResponse.Orders) response.getOrders().get(i)).getPlaced()
                        )
                );
                ((OrderHistoryViewHolder) holder).gtvOrderTitle.setTitle(
                        context.getString(R.string.orderHistory_label_orderNo) +
                                ((OrderHistoryListResponse.Orders) response.getOrders().get(i)).getCode()
                );
                // Formats the cash or card amount to exactly two decimals: 12.5 becomes "12.50"
                // and 3 becomes "3.00", with DecimalFormat's default half-even rounding for longer
                // values.
                DecimalFormat df = new DecimalFormat("0.00");
                String formatted = df.format(Float.valueOf(((OrderHistoryListResponse.Orders) response.getOrders().get(i)).getCashOrCreditCardPaidPrice()));
                ((OrderHistoryViewHolder) holder).gtvOrderTitle.setSubTitle(
                        context.getString(R.string.orderHistory_label_amount) +
                                formatted
                );
                ((OrderHistoryViewHolder) holder).tvOrderStatus.setText(
                        ((OrderHistoryListResponse.Orders) response.getOrders().get(i)).getStatusDisplay()
                );
                ((OrderHistoryViewHolder) holder).llroot.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try
                        {
                            OrderSelectedEvent event = new OrderSelectedEvent();
                            // Reads the order again at click time through the captured index i, so
                            // the code sent is whatever sits at that index in the current
                            // response.
                            event.orderId = ((OrderHistoryListResponse.Orders) response.getOrders().get(i)).getCode();
                            EventBus.getDefault().post(event);
                        }
                        finally
                        {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // With no orders the header is dropped too, giving 0 rows; otherwise one extra row is
        // added for the header, so 3 orders give 4 rows.
        if (response == null || response.getOrders().size() == 0)
        {
            return 0;
        } else
        {
            return response.getOrders().size() + 1;
        }
    }

    /**
     * Refreshes the header fields from AppState; the new values appear only after the header row
     * is bound again.
     */
    public void loadLastUpdated()
    {
        lastUpdatedDate = AppState.lastUpdatedDate;
        lastUpdatedTime = AppState.lastUpdatedTime;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
        {
            return 0;
        } else
        {
            return 1;
        }
    }

    /**
     * The header holder; ButterKnife fills its fields through the
     * LastUpdatedViewHolder_ViewBinding class.
     */
    public class LastUpdatedViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvLastUpdated)
        public TextView tvLastUpdated;
        @BindView(R.id.imInfo)
        public ImageView imInfo;

        public LastUpdatedViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The order row holder, whose fields ButterKnife fills at construction.
     */
    public class OrderHistoryViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvOrderHistoryDate)
        public TextView tvOrderHistoryDate;
        @BindView(R.id.gtvOrderTitle)
        public GeneralTitleView gtvOrderTitle;
        @BindView(R.id.tvOrderStatus)
        public TextView tvOrderStatus;
        @BindView(R.id.llroot)
        public LinearLayout llroot;
        @BindView(R.id.iv_gift)
        public ImageView ivGift;

        public OrderHistoryViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
