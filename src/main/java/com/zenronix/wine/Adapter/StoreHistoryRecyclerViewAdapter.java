/*
 * Lists a customer's store order history in a RecyclerView: a header row at position 0 shows when
 * the data was last refreshed, and one row follows for each order. The constructor copies the
 * last-updated date and time from AppState once, so later changes there appear only after
 * initLastUpdated runs again. getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * that type 0 is the header and type 1 an order. Tapping an order posts an OrderSelectedEvent2 on
 * the default EventBus for subscribers to handle, and the adapter itself does no navigation.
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
import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;
import org.greenrobot.eventbus.EventBus;
import com.zenronix.wine.View.GeneralTitleView;

import wine.app.core.event.ui.OrderSelectedEvent2;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

public class StoreHistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public LayoutInflater inflater;
    /**
     * Used only to show the info dialog from the header row.
     */
    public FragmentManager fragmentManager;
    public StoreHistoryListResponse historyResponse;
    /**
     * Snapshots of AppState taken by initLastUpdated; the header concatenates them, date first and
     * then time.
     */
    public String lastUpdateTime;
    public String lastUpdateDate;

    public StoreHistoryRecyclerViewAdapter(Context context, StoreHistoryListResponse historyResponse, FragmentManager fragmentManager)
    {
        this.historyResponse = historyResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);

        initLastUpdated();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Type 0 inflates the header layout and type 1 an order row, matching the two values
        // getItemViewType returns.
        if (viewType == 0)
        {
            View view = this.inflater.inflate(R.layout.view_last_updated, parent, false);
            LastUpdatedViewHolder holder = new LastUpdatedViewHolder(view);
            return holder;
        }
        else if (viewType == 1)
        {
            View view = this.inflater.inflate(R.layout.view_order_history_item, parent, false);
            OrderHistoryViewHolder holder = new OrderHistoryViewHolder(view);
            return holder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos)
    {
        // With no response nothing is bound; getItemCount already reports zero rows in that case.
        if (historyResponse != null)
        {
            int position = -1;

            if (pos == 0)
            {
                LastUpdatedViewHolder holder0 = (LastUpdatedViewHolder) holder;

                // Reads as label, space, date, " | ", time; a null snapshot is concatenated as the
                // text "null".
                holder0.tvLastUpdated.setText(context.getString(R.string.orderAndPointHistory_label_lastUpdateDateTime) + " " + lastUpdateDate + " | " + lastUpdateTime);
                holder0.imInfo.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // enter and exit bracket the click handling, and the catch calls exit
                        // before rethrowing, so a failing dialog still ends the tracked click.
                        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clickType, v);
                        try
                        {
                            GlobalDialogFragment dialog = new GlobalDialogFragment();
                            dialog.desc = context.getString(R.string.orderAndPointHistory_label_lastUpdateMessage);
                            dialog.topButtonText = context.getString(R.string.button_dismiss);
                            // Shown with an empty tag through the fragment manager passed to the
                            // constructor.
                            dialog.show(fragmentManager, "");

                            ClickTracker.exit(clickType);
                        }
                        catch (Throwable e)
                        {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                            throw e;
                        }
                    }
                });

                // The icon is hidden after its listener is attached, so the dialog opens only if
                // the icon is made visible elsewhere.
                holder0.imInfo.setVisibility(View.GONE);
            }
            else
            {
                // row 0 is the "last updated" header, so orders start at row 1
                if (pos != 0) position = pos - 1;

                OrderHistoryViewHolder holder0 = (OrderHistoryViewHolder) holder;
                // With three orders, row 3 reads index 2 of the orders list; the local is final so
                // the click listener below can capture it.
                final StoreHistoryListResponse.OrdersBean order = historyResponse.getOrders().get(position);

                // The order date is passed with a source pattern that carries milliseconds and a
                // zone offset, and a day/month/year target pattern.
                holder0.tvOrderHistoryDate.setText(ErrorDialogHelper.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", "dd/MM/yyyy", order.getDate()));
                holder0.gtvOrderTitle.setTitle(context.getString(R.string.orderHistory_label_cusNo) + order.getCustOrderNum());
                holder0.gtvOrderTitle.setSubTitle(context.getString(R.string.orderDetail_label_money) + order.getAmount());
                // The status view shows the store name.
                holder0.tvOrderStatus.setText(order.getStoreName());
                holder0.llroot.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clickType, v);
                        try {
                            // The event carries the order number and its entries, so subscribers
                            // get the data without reaching back into the adapter.
                            OrderSelectedEvent2 selectedEvent = new OrderSelectedEvent2();
                            selectedEvent.orderNum = order.getOrderNum();
                            selectedEvent.orderEntries = order.getOrderEntries();
                            EventBus.getDefault().post(selectedEvent);

                            ClickTracker.exit(clickType);
                        } catch (Throwable e) {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                            throw e;
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only the first row is the header; every other position is an order.
        if (position == 0) return 0;

        return 1;
    }

    @Override
    public int getItemCount()
    {
        // Three orders give 4 rows, the header plus the orders. An empty order list gives 0 rows,
        // so the header is not shown either.
        if (this.historyResponse != null && this.historyResponse.getOrders().size() != 0)
        {
            return this.historyResponse.getOrders().size() + 1;
        }

        return 0;
    }

    /**
     * Re-reads the shared AppState values; the header shows a newer timestamp only after this runs
     * and row 0 is bound again.
     */
    public void initLastUpdated()
    {
        this.lastUpdateDate = AppState.lastUpdatedDate;
        this.lastUpdateTime = AppState.lastUpdatedTime;
    }

    /**
     * Holder for an order row; ButterKnife.bind fills its fields through the matching generated
     * binding.
     */
    public class OrderHistoryViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvOrderHistoryDate)	public TextView tvOrderHistoryDate;
        @BindView(R.id.gtvOrderTitle)	    public GeneralTitleView gtvOrderTitle;
        @BindView(R.id.tvOrderStatus)	    public TextView tvOrderStatus;
        @BindView(R.id.llroot) public LinearLayout llroot;

        public OrderHistoryViewHolder(View holderView)
        {
            super(holderView);
            ButterKnife.bind(this, holderView);
        }
    }

    /**
     * Holder for the header row, bound the same way.
     */
    public class LastUpdatedViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvLastUpdated) public TextView tvLastUpdated;
        @BindView(R.id.imInfo) public ImageView imInfo;

        public LastUpdatedViewHolder(View holderView)
        {
            super(holderView);
            ButterKnife.bind(this, holderView);
        }
    }
}
