/*
 * Fills four display strings for a product's price block. Both format overloads read the same
 * flags and price texts from either a product detail or a wishlist entry and pass them to apply.
 * apply picks one of three branches and puts the money label in front of each amount. The detail
 * page passes its already formatted value, while the wishlist entry's raw value goes through
 * ViewUtils.formatAmount first.
 */
package app.wine.core.util;

import android.content.Context;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

/**
 * The prices a product card or page shows, worked out from the product's price rules: a
 * promotional member price first; else for a temporary (TPR) price the limited-time, online
 * exclusive or offer label; else the regular price. The old price, when there is one, is shown
 * as the regular price beside the offer. Empty strings mean "not shown".
 */
public class PriceFormatter {

    public String offerTitle = "";
    public String offerPrice = "";
    public String regularTitle = "";
    public String regularPrice = "";
    /** A colour for the price text ("#rrggbb"), "" for the layout's own. */
    public String priceColor = "";

    public void format(Context context, ProductDetailResponse product) {
        apply(context, product.getPromotionMemberPrice(), product.isIwaIsTprPrice(), product.isProhibitDiscount(), product.getIsEStoreOnlyPrice(),
                product.getPrice() == null ? null : product.getPrice().getFormattedValue(),
                product.getIgcOldPrice() == null ? null : product.getIgcOldPrice().getFormattedValue());
    }

    public void format(Context context, RetrieveWishlistResponse.EntriesBean.ProductBean product) {
        apply(context, product.getPromotionMemberPrice(), product.isIwaIsTprPrice(), product.isProhibitDiscount(), product.getIsEStoreOnlyPrice(),
                product.getPrice() == null ? null : ViewUtils.formatAmount(product.getPrice().getValue()),
                product.getIgcOldPrice() == null ? null : ViewUtils.formatAmount(product.getIgcOldPrice().getValue()));
    }

    /**
     * Branch order matters: a member price wins even when tpr is set. Fields that a branch doesn't
     * assign keep whatever they held before, so use a fresh instance per product. Example:
     * memberPrice "180", price "220" and oldPrice null give offer 180 and regular 220, both behind
     * the money label.
     */
    public void apply(Context context, String memberPrice, boolean tpr, boolean limitedTime, boolean onlineOnly, String price, String oldPrice) {
        String money = context.getString(R.string.orderDetail_label_money);
        if (memberPrice != null) {
            offerTitle = context.getString(R.string.pdp_label_memberPrice);
            offerPrice = money + memberPrice;
            regularTitle = context.getString(R.string.pdp_label_regularPrice);
            regularPrice = oldPrice != null ? money + oldPrice : price != null ? money + price : "";
        } else if (tpr) {
            // The fourth argument, which the format overloads fill from the product's
            // prohibit-discount flag, takes precedence over onlineOnly. With neither set, the
            // plain offer label is used.
            offerTitle = context.getString(limitedTime ? R.string.pdp_label_limited_time_offer_price
                    : onlineOnly ? R.string.pdp_label_online_exclusive_price : R.string.pdp_label_offerPrice);
            offerPrice = price != null ? money + price : "";
            if (oldPrice != null) {
                regularTitle = context.getString(R.string.pdp_label_regularPrice);
                regularPrice = money + oldPrice;
            }
        } else {
            regularTitle = context.getString(R.string.pdp_label_regularPrice);
            regularPrice = price != null ? money + price : "";
        }
    }
}
