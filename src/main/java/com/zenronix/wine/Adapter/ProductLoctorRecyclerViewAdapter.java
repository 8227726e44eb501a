/*
 * Fills a list of stores with each store's name, first address line, opening hours, a tappable
 * phone number and an optional WhatsApp number. Tapping a row opens the store locator screen for
 * that store. onCreateViewHolder inflates product_loctor_item, and onBindViewHolder reads
 * everything from the shared stores list; setStores replaces that list and redraws every row. Each
 * click handler calls ClickTracker.enter and then ClickTracker.exit in a finally block, so exit
 * runs even if starting an activity throws. The global AppState.showWhatsApp flag decides whether
 * the WhatsApp part of a row is touched at all.
 */
package com.zenronix.wine.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorActivity;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;

import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class ProductLoctorRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row clicks cast this to Activity, so it has to be an Activity context for tapping a row to
     * work.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * May be null, which getItemCount treats as an empty list; onBindViewHolder indexes into it
     * directly.
     */
    public ArrayList<StoreInventoryResponse.Store> stores;


    public ProductLoctorRecyclerViewAdapter(Context context, ArrayList<StoreInventoryResponse.Store> stores) {
        this.context = context;
        this.stores = stores;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder against it.
        if(stores == null){
            return 0;
        }
        return stores.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductlocatorListViewHolder holder1 = (ProductlocatorListViewHolder) holder;
        holder1.tvTitle.setText(stores.get(position).getName());
        // A store without address data gets null text, which TextView shows as an empty line.
        holder1.tvAddress.setText(stores.get(position).getAddressData() != null ? stores.get(position).getAddressData().getLine1() : null);
        holder1.tvTime.setText(ErrorDialogHelper.formatOpeningHours(stores.get(position).getOpeningScheduleData().getName()));

        // One params object with a 20-pixel left margin is shared by this row's phone view and its
        // WhatsApp view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 0, 0, 0);

        // The phone is styled and made tappable only when a non-empty number exists. The else
        // branch clears both the text and the listener so that a recycled row does not keep the
        // previous store's number.
        if (stores.get(position).getAddressData() != null && !TextUtils.isEmpty(stores.get(position).getAddressData().getPhone())) {
            holder1.tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder1.tvPhone.setText(stores.get(position).getAddressData().getPhone());
            holder1.tvPhone.setTextColor(context.getColor(R.color.gold));
            // getDimension already returns pixels, so the size is applied in PX units to avoid
            // scaling it a second time.
            holder1.tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX ,context.getResources().getDimension(R.dimen.text_size_xxlarge));
            holder1.tvPhone.setLayoutParams(layoutParams);
            holder1.tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType eventType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(eventType, v);
                    try {
                        if (holder1.tvPhone.getText().toString().trim() != null) {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call; the number is read back from the view text.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", holder1.tvPhone.getText().toString().trim(), null));
                            context.startActivity(intent);
                        }
                    } finally {
                        ClickTracker.exit(eventType);
                    }
                }
            });
        } else {
            holder1.tvPhone.setText("");
            holder1.tvPhone.setOnClickListener(null);
        }

        // When the flag is off, nothing here runs, so rl_whatsapp keeps whatever visibility the
        // layout or an earlier bind gave it.
        if(AppState.showWhatsApp){
            // Removes the TextView added the last time this recycled holder was bound; without
            // this, numbers would pile up in the container.
            holder1.ll_Whatsapp.removeAllViews();
            String whatsAppNum = stores.get(position).getWhatsAppNumber();
            if (whatsAppNum != null && !whatsAppNum.isEmpty()) {
                TextView textView = new TextView(context);
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView.setText(whatsAppNum);
                textView.setTextColor(context.getColor(R.color.gold));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX ,context.getResources().getDimension(R.dimen.text_size_xxlarge));
                textView.setLayoutParams(layoutParams);
                holder1.ll_Whatsapp.addView(textView);
                holder1.rl_whatsapp.setVisibility(View.VISIBLE);

                String url = "https://wa.me/" + whatsAppNum + "?text=";

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType eventType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(eventType, v);
                        try {
                            if (textView.getText().toString().trim() != null){
                                // If the com.whatsapp package is installed, the wa.me link is
                                // opened; otherwise the app's Play Store page is opened instead.
                                if (ErrorDialogHelper.isAppInstalled(context, "com.whatsapp")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    context.startActivity(intent);
                                } else {
                                    // not installed, open playstore
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                                }
                            }
                        } finally {
                            ClickTracker.exit(eventType);
                        }
                    }
                });
            } else {
                // A store without a WhatsApp number hides the whole WhatsApp block.
                holder1.rl_whatsapp.setVisibility(View.GONE);
            }
        }


        // The listener is replaced on every bind and captures the position from that bind.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType eventType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(eventType, v);
                try {
                    // Clears the global region and district filters, so the locator opens filtered
                    // by this store alone.
                    AppState.selectedRegion = null;
                    AppState.selectedDistrict = null;

                    Intent intent = new Intent(context, StoreLocatorActivity.class);
                    intent.putExtra("isFiltered", true);
                    intent.putExtra("storeId", stores.get(position).getId());
                    // The permission extra is only added when fine location is granted; otherwise
                    // it is absent rather than set to false.
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                        intent.putExtra("haveMyLocationPermission", true);
                    }

                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                } finally {
                    ClickTracker.exit(eventType);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ProductlocatorListViewHolder(inflater.inflate(R.layout.product_loctor_item, parent, false));
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
     * class, so every listed id must exist in the row layout.
     */
    public class ProductlocatorListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGoToMap)
        public ImageView ivGoToMap;

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvAddress)
        public TextView tvAddress;

        @BindView(R.id.tvTime)
        public TextView tvTime;

        @BindView(R.id.tvPhone)
        public TextView tvPhone;

        @BindView(R.id.llPhone)
        public LinearLayout llPhone;

        @BindView(R.id.llPhoneList)
        public LinearLayout llPhoneList;

        @BindView(R.id.rl_whatsapp)
        public RelativeLayout rl_whatsapp;

        @BindView(R.id.ll_Whatsapp)
        public LinearLayout ll_Whatsapp;

        public ProductlocatorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Accepts null, which shows an empty list; notifyDataSetChanged rebinds every visible row.
     */
    public void setStores(ArrayList<StoreInventoryResponse.Store> stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }
}
