/*
 * Shows a list of coupons in a RecyclerView, one card per coupon. Each bind loads the thumbnail
 * with Glide from AppConfig.baseUrl plus the coupon's thumbnail path. It then picks one status
 * label from the coupon's custom status and fills the title, description, optional formatted
 * expiry date and the offer-count quota. Tapping a card posts a CouponSelectedEvent on the default
 * EventBus, but only while neither the used label nor the expired label is visible. The list is
 * kept by reference, so callers change it and notify the adapter; a null list shows no rows.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.text.TextUtils;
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
import com.zenronix.wine.Rest.Model.Response.CouponResponse;
import org.greenrobot.eventbus.EventBus;

import app.wine.core.AppConfig;
import app.wine.core.model.event.CouponSelectedEvent;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ErrorDialogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.ArrayList;
import stubs.monitoring.ClickTracker;

public class CouponRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read on every bind and every click, with the adapter position as the index; may be null.
     */
    public ArrayList<CouponResponse> coupons;
    public LayoutInflater inflater;

    public CouponRecyclerViewAdapter(Context context, ArrayList<CouponResponse> coupons) {
        this.context = context;
        this.coupons = coupons;
        inflater = LayoutInflater.from(context);

        String newLabelDuration = ErrorDialogHelper.getConfigValue("COUPON", "NEW_LABEL_DISPLAY_DURATION");
        if (!TextUtils.isEmpty(newLabelDuration) && ViewUtils.isNumeric(newLabelDuration))
            Integer.valueOf(newLabelDuration);
    }

    /**
     * Fields are filled by the generated CouponViewHolder_ViewBinding through ButterKnife.bind.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlRoot) public CardView rlRoot;
        @BindView(R.id.ivCouponImage) public ImageView ivCouponImage;
        @BindView(R.id.llCouponExpiry) public TextView llCouponExpiry;
        @BindView(R.id.llCouponUsed) public LinearLayout llCouponUsed;
        @BindView(R.id.llNew) public TextView llNew;
        @BindView(R.id.tvCouponTitle) public TextView tvCouponTitle;
        @BindView(R.id.tvCouponDescription) public TextView tvCouponDescription;
        @BindView(R.id.tvCouponExp) public TextView tvCouponExp;
        @BindView(R.id.ivCouponLike) public ImageView ivCouponLike;
        @BindView(R.id.tvCouponLike) public TextView tvCouponLike;
        @BindView(R.id.txtQuotaLeftIcon) public TextView txtQuotaLeftIcon;
        @BindView(R.id.txtQuotaLeftText) public TextView txtQuotaLeftText;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
        // passed only so the layout params resolve.
        View view = inflater.inflate(R.layout.view_coupon_list_item, viewGroup, false);
        CouponViewHolder holder = new CouponViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CouponViewHolder.
        CouponViewHolder holder = (CouponViewHolder)viewHolder;

        // With a null list, getItemCount is 0, so this branch is normally taken whenever a bind
        // happens at all.
        if (coupons != null) {
            String imgCouponLogoUrl = coupons.get(position).getThumbnail();
            RequestManager requestManager = Glide.with(context);
            GlideUrl imageModel = GlideUrlHelper.toGlideUrl(AppConfig.baseUrl + imgCouponLogoUrl);
            RequestBuilder imageRequest = requestManager.asDrawable();
            // The chained placeholder drawable is shown while loading, and the same drawable is
            // shown on error. dontAnimate skips the fade, and centerCrop fills the image view.
            imageRequest = imageRequest.load(imageModel);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) imageRequest.placeholder(R.drawable.default_img_product_shot2))
                    .error(R.drawable.default_img_product_shot2)).dontAnimate()).centerCrop()).into(holder.ivCouponImage);

            //[start] check coupon status
            switch (coupons.get(position).getCustomStatus()){
                // Every branch sets all three labels because recycled holders keep the previous
                // row's visibility. A null status would throw NullPointerException, since a Java
                // switch on a String dereferences it.
                case "EXPIRED":
                    holder.llCouponUsed.setVisibility(View.GONE);
                    holder.llCouponExpiry.setVisibility(View.VISIBLE);
                    holder.llNew.setVisibility(View.GONE);
                    break;
                case "NEW":
                    holder.llCouponUsed.setVisibility(View.GONE);
                    holder.llCouponExpiry.setVisibility(View.GONE);
                    holder.llNew.setVisibility(View.VISIBLE);
                    break;
                case "USED":
                    holder.llCouponUsed.setVisibility(View.VISIBLE);
                    holder.llCouponExpiry.setVisibility(View.GONE);
                    holder.llNew.setVisibility(View.GONE);
                    break;
                // Any other status hides all three labels, which also leaves the card clickable
                // below.
                default:
                    holder.llCouponUsed.setVisibility(View.GONE);
                    holder.llCouponExpiry.setVisibility(View.GONE);
                    holder.llNew.setVisibility(View.GONE);
            }
            //[end] check coupon status

            holder.tvCouponTitle.setText(coupons.get(position).getTitle());
            // Title and description are set as-is with no truncation, unlike the e-stamp list.
            holder.tvCouponDescription.setText(coupons.get(position).getDescription());

            // An empty or null expiry date hides the line entirely instead of showing the label
            // alone.
            if (!TextUtils.isEmpty(coupons.get(position).getExpiryDate())) {
                holder.tvCouponExp.setVisibility(View.VISIBLE);
                // The result is the localized label, a space, and ViewUtils.formatDate of the raw
                // date. The inner emptiness test is already guaranteed false by the enclosing if.
                holder.tvCouponExp.setText(context.getString(R.string.coupon_label_expDate)
                        + " " + (TextUtils.isEmpty(coupons.get(position).getExpiryDate()) ? "" : ViewUtils.formatDate(coupons.get(position).getExpiryDate())));
            } else {
                holder.tvCouponExp.setVisibility(View.GONE);
            }

            // set offer count quota (if 0 then set invisible)
            if(coupons.get(position).getOfferCount() == 0){
                holder.txtQuotaLeftIcon.setVisibility(View.GONE);
                holder.txtQuotaLeftText.setVisibility(View.GONE);
            } else {
                // A nonzero count shows as its decimal text; for example, an offer count of 5
                // shows "5", and negative counts are shown too.
                holder.txtQuotaLeftIcon.setVisibility(View.VISIBLE);
                holder.txtQuotaLeftText.setVisibility(View.VISIBLE);
                holder.txtQuotaLeftText.setText(String.valueOf(coupons.get(position).getOfferCount()));
            }

            // handle select coupon item
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                // A new listener is set on each bind, replacing the one from the holder's previous
                // row.
                @Override public void onClick(View v) {
                    // enter and exit bracket the handler through try/finally, so exit runs even if
                    // posting the event throws.
                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v); try {
                        // only allow clicking active coupons
                        if (holder.llCouponUsed.getVisibility()==View.GONE && holder.llCouponExpiry.getVisibility()==View.GONE) {
                            // Eligibility is read from label visibility at click time, so the
                            // status switch above is what decides clickability. For example, "NEW"
                            // and unknown statuses post, while "USED" and "EXPIRED" do not.
                            CouponSelectedEvent event = new CouponSelectedEvent();
                            event.coupon = coupons.get(position);
                            EventBus.getDefault().post(event);
                        }
                    } finally { ClickTracker.exit(ClickTracker.ClickType.Clicked); }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Yields 0 for both a null and an empty list, otherwise the list size.
        return (coupons != null && coupons.size() != 0 ) ? coupons.size() : 0;
    }
}
