/*
 * Shows one row per promotion received on an order. onCreateViewHolder inflates the same discount
 * layout for every row, and onBindViewHolder fills its title with the promotion message and its
 * subtitle with either reward points or a reward amount.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryDetailResponse;

import java.util.ArrayList;

public class OrderDetailDiscountRecyclerViewAdapter extends RecyclerView.Adapter
{
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<OrderHistoryDetailResponse.ReceivedPromotions> promotions;

    public OrderDetailDiscountRecyclerViewAdapter(Context context, ArrayList<OrderHistoryDetailResponse.ReceivedPromotions> promotions)
    {
        this.context = context;
        this.promotions = promotions;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Casts holder without checking its type, which holds because onCreateViewHolder only ever
     * builds OrderDetailDiscountViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        OrderHistoryDetailResponse.ReceivedPromotions receivedPromotions;
        receivedPromotions = promotions.get(position);
        ((OrderDetailDiscountViewHolder) holder).tvTitle.setText(
                receivedPromotions.getMessage()
        );
        // Points take precedence: 50 points shows "50 " plus the point label, and only a zero
        // point value falls back to the formatted reward amount.
        if(receivedPromotions.getRewardPoints() != 0){
            ((OrderDetailDiscountViewHolder) holder).tvSubTitle.setText(
                    receivedPromotions.getRewardPoints()+" "+context.getString(R.string.orderDetail_label_point)
            );
        }else{
            ((OrderDetailDiscountViewHolder) holder).tvSubTitle.setText(
                    receivedPromotions.getRewardAmount().getFormattedValue()
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new OrderDetailDiscountViewHolder(
                inflater.inflate(
                        R.layout.view_order_detail_discount,
                        parent,
                        false
                )
        );
    }

    @Override
    public int getItemCount()
    {
        // The row count equals promotions.size(); there is no header row, so position maps
        // straight to the list index.
        return promotions.size();
    }

    /**
     * ButterKnife fills tvTitle and tvSubTitle in the constructor, through the matching
     * ViewBinding class.
     */
    public class OrderDetailDiscountViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        public TextView tvSubTitle;

        public OrderDetailDiscountViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
