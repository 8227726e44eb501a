/*
 * Feeds a RecyclerView with one row per entry of a store order, filling each row from two
 * index-aligned sources. The entry at the same position in detailResponse supplies brand, name,
 * quantity and total, while orderEntries supplies only the product number. Both are public fields
 * the caller fills after construction. The row count follows detailResponse alone, so orderEntries
 * must hold at least as many items. Empty values hide their row views rather than leaving blank
 * space.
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
import com.zenronix.wine.Rest.Model.Response.StoreHistoryDetailResponse;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;

import java.util.ArrayList;

public class StoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts as a fresh, non-null response; getItemCount still guards against a null one being
     * assigned later.
     */
    public StoreHistoryDetailResponse detailResponse = new StoreHistoryDetailResponse();
    public ArrayList<StoreHistoryListResponse.OrdersBean.OrderEntriesBean> orderEntries = new ArrayList<>();

    public StoreDetailAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = this.inflater.inflate(R.layout.view_store_detail, parent, false);
        StoreDetailViewHolder holder = new StoreDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        StoreDetailViewHolder viewHolder = (StoreDetailViewHolder)holder;

        StoreHistoryDetailResponse.OrderEntriesBean bean = this.detailResponse.getOrderEntries().get(position);

        // Taken from orderEntries at the same index, so position 2 reads the third item of both
        // lists.
        String productCode = this.orderEntries.get(position).getProductNumber();
        // A null or empty product number becomes empty text, and the visibility step below hides
        // the view as well.
        viewHolder.txtCode.setText((productCode == null || productCode.isEmpty())? "" : productCode);

        viewHolder.txtBrand.setText(bean.getBrand());

        viewHolder.txtCode.setVisibility((productCode == null || productCode.isEmpty())? View.GONE : View.VISIBLE);
        viewHolder.txtBrand.setVisibility((bean.getBrand() == null || bean.getBrand().isEmpty())? View.GONE : View.VISIBLE);
        // Size is hidden on every row, whatever the data holds.
        viewHolder.txtSize.setVisibility(View.GONE);

        viewHolder.txtTitle.setText(bean.getProductName());

        // Quantity and total are appended straight after the localised label by string
        // concatenation, so a quantity of 2 shows as the label followed by "2".
        viewHolder.txtQuantity.setText(this.context.getString(R.string.orderDetail_label_quantity) + bean.getQuantity());
        viewHolder.txtPrice.setText(this.context.getString(R.string.orderDetail_label_money) + bean.getTotal());
    }

    @Override
    public int getItemCount()
    {
        // A null response or a null entry list gives zero rows; otherwise there is one row per
        // entry.
        return this.detailResponse != null ? this.detailResponse.getOrderEntries() != null ? this.detailResponse.getOrderEntries().size() : 0 : 0;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * annotated fields from the row view.
     */
    public class StoreDetailViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtCode)
        public TextView txtCode;
        @BindView(R.id.txtBrand)
        public TextView txtBrand;
        @BindView(R.id.txtTitle)
        public TextView txtTitle;
        @BindView(R.id.txtSize)
        public TextView txtSize;
        @BindView(R.id.txtQuantity)
        public TextView txtQuantity;
        @BindView(R.id.txtPrice)
        public TextView txtPrice;
        @BindView(R.id.viewLine)
        public View viewLine;

        public StoreDetailViewHolder(View holderView)
        {
            super(holderView);
            ButterKnife.bind(this, holderView);
        }
    }
}
