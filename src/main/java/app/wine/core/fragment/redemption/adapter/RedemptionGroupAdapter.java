/*
 * Each row holds a group title and a LinearLayout whose product views are built by hand on every
 * bind instead of through a nested list. The layout is cleared first, so a recycled row never
 * shows another group's products. Both taps post to the default EventBus and carry the same title
 * and cost text, so later screens repeat the row's wording.
 */
package app.wine.core.fragment.redemption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenronix.wine.Model.GroupListItemModel;
import com.zenronix.wine.Model.ProductListItemModel;
import com.zenronix.wine.R;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.wine.core.AppConfig;
import app.wine.core.events.ui.RedeemSelectedEvent;
import app.wine.shared.bus.event.ProductClickEvent;
import app.wine.core.util.UserSession;

/**
 * The points redemption catalogue: one row per group (its title and its products). A product costs
 * its group's pointValue in points plus its price in money; a member's tap on its redeem button
 * posts RedeemSelectedEvent.
 */
public class RedemptionGroupAdapter extends RecyclerView.Adapter<RedemptionGroupAdapter.GroupViewHolder> {
    public final Context context;
    /**
     * Read by getItemCount and onBindViewHolder; it starts empty, so nothing shows until groups
     * are placed in it.
     */
    public ArrayList<GroupListItemModel> items = new ArrayList<>();

    public RedemptionGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redemption_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        GroupListItemModel group = items.get(position);
        holder.tvGroupTitle.setText(group.getTitle());
        // Cleared before the null check, so a group without products shows only its title.
        holder.llProducts.removeAllViews();
        if (group.getListItemModels() == null) {
            return;
        }
        for (ProductListItemModel product : group.getListItemModels()) {
            holder.llProducts.addView(productView(holder.llProducts, group, product));
        }
    }

    /**
     * The name falls back to the hybris product code when no response is attached. The first image
     * loads only when the response has at least one; otherwise the layout's own image stays.
     */
    public View productView(ViewGroup parent, GroupListItemModel group, ProductListItemModel product) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_redemption_product, parent, false);
        ImageView ivProduct = view.findViewById(R.id.ivRedemptionProduct);
        TextView tvName = view.findViewById(R.id.tvRedemptionProductName);
        TextView tvPointAndPrice = view.findViewById(R.id.tvRedemptionPointAndPrice);
        TextView tvRedeem = view.findViewById(R.id.tvRedemptionRedeem);

        String title = product.getResponse() != null ? product.getResponse().getName() : product.getHybrisProductCode();
        tvName.setText(title);
        // Computed once and reused by both tap events, so every screen shows the same text.
        String priceAndPoint = priceAndPoint(group.getPointValue(), product.getPrice());
        tvPointAndPrice.setText(priceAndPoint);
        if (product.getResponse() != null && product.getResponse().getImages() != null
                && !product.getResponse().getImages().isEmpty()) {
            Glide.with(context).load(AppConfig.imageBaseUrl + product.getResponse().getImages().get(0).getUrl())
                    .placeholder(R.drawable.default_img_product_shot500x400).into(ivProduct);
        }

        // a tap on the product itself opens its redemption page (HomeFragment hears ProductClickEvent)
        if (product.getResponse() != null) {
            // Attached only when a response exists, because the event carries that response as its
            // product; rows without one ignore taps.
            view.setOnClickListener(v -> {
                ProductClickEvent event = new ProductClickEvent();
                event.product = product.getResponse();
                event.itemCode = product.getItemCode();
                event.voucherCode = product.getVoucherCode();
                event.isRedemptionProduct = true;
                event.pointsToRedeem = group.getPointValue();
                // A null price is sent as "0", so receivers always get a number string.
                event.moneyToRedeem = product.getPrice() == null ? "0" : product.getPrice();
                event.title = title;
                event.priceAndPoint = priceAndPoint;
                EventBus.getDefault().post(event);
            });
        }
        // Guests cannot see or tap the redeem button, though its listener is still attached.
        tvRedeem.setVisibility(UserSession.isLoggedIn ? View.VISIBLE : View.GONE);
        tvRedeem.setOnClickListener(v -> {
            RedeemSelectedEvent event = new RedeemSelectedEvent();
            event.itemCode = product.getItemCode();
            event.voucherCode = product.getVoucherCode();
            event.points = group.getPointValue();
            event.money = product.getPrice() == null ? "0" : product.getPrice();
            event.title = title;
            event.priceAndPoint = priceAndPoint;
            EventBus.getDefault().post(event);
        });
        return view;
    }

    /** "[point] pts" or "[point] pts + $[amount]" when the product also costs money. */
    public String priceAndPoint(int points, String price) {
        // Groups thousands, so 12500 becomes "12,500"; the separator follows the default locale.
        String pointText = new DecimalFormat("#,###").format(points);
        // The money part appears only for a price above zero: "15.5" fills [amount] as written,
        // while null, "" or "0" give the points-only text. A non-numeric price makes parseDouble
        // throw NumberFormatException.
        if (price != null && !price.isEmpty() && Double.parseDouble(price) > 0) {
            return context.getString(R.string.point_redemption_redeem_point_with_price)
                    .replace("[point]", pointText).replace("[amount]", price);
        }
        return context.getString(R.string.point_redemption_redeem_point_without_price).replace("[point]", pointText);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvGroupTitle;
        public final LinearLayout llProducts;

        public GroupViewHolder(View view) {
            super(view);
            tvGroupTitle = view.findViewById(R.id.tvRedemptionGroupTitle);
            llProducts = view.findViewById(R.id.llRedemptionProducts);
        }
    }
}
