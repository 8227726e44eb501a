/*
 * Shows e-voucher gift records as cards in a RecyclerView and posts a selection event when a card
 * is tapped. onCreateViewHolder inflates one card layout whose views ButterKnife binds into
 * EvoucherViewHolder. onBindViewHolder fills title, price, validity and start-date text, loads the
 * voucher image with Glide, dims vouchers that have not started and switches badges by redemption
 * status. Only vouchers treated as started get a click listener, and dispatchSelection rebuilds
 * the list without unstarted vouchers and remaps the tapped position into it before posting on the
 * default EventBus.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;
import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;

import app.wine.core.AppConfig;
import shared.app.core.event.voucher.VoucherSelectedEvent;
import app.wine.core.util.ErrorDialogHelper;
import app.common.core.util.GlideUrlHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class EvoucherRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The list passed by the caller is kept and read on every bind and every tap; null makes the
     * adapter empty.
     */
    public ArrayList<EvoucherGiftResponse.VoucherDataBean> vouchers;
    public LayoutInflater inflater;

    public EvoucherRecyclerViewAdapter(Context context, ArrayList<EvoucherGiftResponse.VoucherDataBean> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return vouchers == null || vouchers.size() == 0 ? 0 : vouchers.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (vouchers != null) {
            EvoucherGiftResponse.VoucherDataBean voucherDataBean = vouchers.get(position);
            EvoucherViewHolder holder = (EvoucherViewHolder) viewHolder;

            // Populate view
            {
                holder.tvTitle.setText(vouchers.get(position).getName());
                
                // The resource holds a literal %s that is swapped by plain text replacement, not
                // by format arguments; an amount of 50 puts 50 where %s was.
                holder.tvPrice.setText(context.getString(R.string.coupon_evoucher_price).replace("%s", "" + vouchers.get(position).getAmount()));

                holder.tvValidDate.setText(context.getString(R.string.coupon_evoucher_vaild_unit).replace("%s", vouchers.get(position).getValidUntilDate()));
            }


            // True only when the voucher has an effective date and is not started; it then drives
            // greying, blanking the valid-until text and removing the click listener.
            boolean hasNotStarted = false;
            
            // Start Date
            {
                String effectiveDate = vouchers.get(position).getEffectiveDate();
                // Cleared first because holders are recycled; without this, a previous item's
                // start text would remain when this voucher has no effective date.
                holder.tvStartDate.setText("");
                
                if(effectiveDate != null) {
                    try {
                        if(!voucherDataBean.isStartedAlready()) {
                            // The effective date is parsed by the helper with the pattern
                            // dd/MM/yyyy.
                            long dayDiff = ErrorDialogHelper.getDayDifference(effectiveDate, "dd/MM/yyyy");
                            // Shown days are |dayDiff|, at least 1. For example, dayDiff 3
                            // shows 3 and dayDiff 0 shows 1.
                            holder.tvStartDate.setText(context.getString(R.string.coupon_evoucher_starting_soon, String.valueOf(Math.max(1, Math.abs(dayDiff)))));
                            holder.tvValidDate.setText("");
                            hasNotStarted = true;
                        } else {
                            holder.tvStartDate.setText(context.getString(R.string.coupon_evoucher_start_from).replace("%s", vouchers.get(position).getEffectiveDate()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            // Image Icon
            {
                RequestManager requestManager = Glide.with(context);
                // The voucher's image path is appended to the configured image base URL.
                GlideUrl imageUrl = GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + vouchers.get(position).getVoucherImage());
                // The same default drawable shows while loading and on failure; dontAnimate skips
                // the transition as recycled rows swap images, and centerCrop fills the icon.
                RequestBuilder requestBuilder = requestManager.asDrawable();
                // Set the request's model directly
                requestBuilder = requestBuilder.load(imageUrl);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(R.drawable.default_img_product_shot2))
                        .error(R.drawable.default_img_product_shot2)).dontAnimate()).centerCrop()).into(holder.ivIcon);
            }

            String redemptionStatus = vouchers.get(position).getStatus();
            // Alpha is set on every bind so a recycled holder never keeps the dimming of a
            // previous item; this must run before the switch, because EXPIRED dims title and price
            // again afterwards.
            if(hasNotStarted) {
                setItemGreyedOut(holder);
            } else {
                setItemNormal(holder);
            }
            // Exactly one badge is visible for NEW, USED or EXPIRED; any other status hides all
            // three.
            switch (redemptionStatus) {
                case "NEW":
                    // Coupon is not used.
                    holder.llCouponUsed.setVisibility(View.GONE);
                    holder.llCouponExpiry.setVisibility(View.GONE);
                    holder.llNew.setVisibility(View.VISIBLE);
                    break;
                case "USED":
                    // Coupon is used.
                    holder.llCouponUsed.setVisibility(View.VISIBLE);
                    holder.llCouponExpiry.setVisibility(View.GONE);
                    holder.llNew.setVisibility(View.GONE);
                    break;
                case "EXPIRED":
                    // Coupon is expired.
                    holder.llCouponUsed.setVisibility(View.GONE);
                    holder.llCouponExpiry.setVisibility(View.VISIBLE);
                    holder.llNew.setVisibility(View.GONE);

                    // Unlike setItemGreyedOut, tvStartDate keeps its alpha for expired vouchers.
                    holder.tvTitle.setAlpha(.5f);
                    holder.tvPrice.setAlpha(.5f);
                    break;
                default:
                    holder.llCouponUsed.setVisibility(View.GONE);
                    holder.llCouponExpiry.setVisibility(View.GONE);
                    holder.llNew.setVisibility(View.GONE);
                    break;
            }
            
            {
                if(hasNotStarted) {
                    // Removed explicitly so a recycled card cannot keep the tap handler of a
                    // previously bound started voucher.
                    holder.llMain.setOnClickListener(null);
                } else {
                    holder.llMain.setOnClickListener(view -> {
                        // enter and exit bracket the dispatch; the finally block runs exit even if
                        // dispatchSelection throws.
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            // position is captured when the holder is bound, so it is the adapter
                            // index from that bind.
                            dispatchSelection(position);
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }

                    });
                }
            }

        }
    }

    /**
     * Receivers get only started vouchers, so the adapter index is lowered by one for each
     * unstarted voucher before it. Example: vouchers [A started, B not started, C started] and a
     * tap at 2: B is before 2, so filteredPosition becomes 1, and availableDataSet [A, C] at index
     * 1 is C.
     */
    private void dispatchSelection(int position) {
        VoucherSelectedEvent voucherSelected = new VoucherSelectedEvent();

        ArrayList<EvoucherGiftResponse.VoucherDataBean> availableDataSet = new ArrayList<>();
        int filteredPosition = position;
        int i = 0;
        for(EvoucherGiftResponse.VoucherDataBean voucherDataBean : vouchers) {
            if(voucherDataBean.isStartedAlready()) {
                availableDataSet.add(voucherDataBean);
            } else {
                if(i < position) { // Offset position
                    filteredPosition--;
                }
            }
            
            i++;
        }
        
        voucherSelected.vouchers = availableDataSet;
        voucherSelected.position = filteredPosition;
        
        EvoucherGiftResponse.VoucherDataBean v = availableDataSet.get(filteredPosition);
        
        EventBus.getDefault().post(voucherSelected);
    }

    /**
     * Dims the three text fields that setItemNormal restores; tvValidDate is not dimmed because it
     * is blanked for unstarted vouchers.
     */
    private void setItemGreyedOut(EvoucherViewHolder holder) {
        holder.tvTitle.setAlpha(.5f);
        holder.tvPrice.setAlpha(.5f);
        holder.tvStartDate.setAlpha(.5f);
    }
    private void setItemNormal(EvoucherViewHolder holder) {
        holder.tvTitle.setAlpha(1.f);
        holder.tvPrice.setAlpha(1.f);
        holder.tvStartDate.setAlpha(1.f);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
            // attachToRoot is false because the RecyclerView attaches item views itself.
            view = inflater.inflate(R.layout.view_evoucher_layout, parent, false);
        return new EvoucherViewHolder(view);
    }

    /**
     * Inner class with one public field per card view; ButterKnife.bind fills them through the
     * matching _ViewBinding class.
     */
    public class EvoucherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvValidDate)
        public TextView tvValidDate;
        @BindView(R.id.tvStartDate)
        public TextView tvStartDate;
        /**
         * Declared as TextView despite the ll prefix; the view in the layout must be a TextView
         * for the binding cast to pass.
         */
        @BindView(R.id.llCouponExpiry)
        public TextView llCouponExpiry;
        @BindView(R.id.llCouponUsed)
        public LinearLayout llCouponUsed;
        @BindView(R.id.llNew)
        public TextView llNew;
        @BindView(R.id.llMain)
        public CardView llMain;

        public EvoucherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
