/*
 * Shows recommended products in a horizontal list that starts empty and grows one row at a time
 * through addProduct. Each row takes its picture from the product's images, shows the bottle size
 * and price only when they have text, and always hides the like icon. A tap opens a
 * ProductDetailFragment for the product's code through the host page's addFragment, so the detail
 * page goes into the host's container and back stack. The host must be an attached BaseFragment
 * when a row is tapped.
 */
package app.wine.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

import java.util.ArrayList;

import app.common.core.util.GlideUrlHelper;
import app.wine.core.AppConfig;
import app.wine.core.fragment.BaseFragment;

/**
 * A carousel of recommended products (picture, name, bottle size and, when showPrice, the price);
 * a tap opens the product's page over the host screen.
 */
public class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.ProductViewHolder> {
    /**
     * Used for inflating rows, loading images with Glide and reading the currency label string.
     */
    public Context context;
    /**
     * The page that detail pages open over when a row is tapped.
     */
    public BaseFragment host;
    /**
     * When false, the price block stays hidden on every row, even for products that have a price.
     */
    public boolean showPrice;
    /**
     * Rows in display order. The list starts empty and only addProduct adds to it.
     */
    public ArrayList<ProductDetailResponse> products = new ArrayList<>();

    public RelatedProductAdapter(Context context, BaseFragment host, boolean showPrice) {
        this.context = context;
        this.host = host;
        this.showPrice = showPrice;
    }

    /**
     * Appends one product and notifies only its row. For example, a third product goes to index 2
     * and only position 2 is inserted, so the existing rows are not rebound.
     */
    public void addProduct(ProductDetailResponse product) {
        products.add(product);
        notifyItemInserted(products.size() - 1);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.view_post_detail_related_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Rows are rebound as they scroll, so every view property below is set on every bind.
        // Otherwise a recycled row would keep the previous product's values.
        final ProductDetailResponse product = products.get(position);
        String image = null;
        if (product.getImages() != null) {
            // The loop does not stop at the first match, so when several images have the "prodcat"
            // format the last one is shown. Null images, or no match, leave image null.
            for (int i = 0; i < product.getImages().size(); i++) {
                if ("prodcat".equalsIgnoreCase(product.getImages().get(i).getFormat())) {
                    image = product.getImages().get(i).getUrl();
                }
            }
        }
        // With no usable image, the placeholder is set directly and Glide is not called.
        if (image == null) {
            holder.imProductImage.setImageResource(R.drawable.default_img_product_shot2);
        } else {
            // The image URL is relative and is prefixed with AppConfig.imageBaseUrl. When the load
            // fails, Glide shows the same placeholder as above.
            Glide.with(context).load(GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + image))
                    .error(R.drawable.default_img_product_shot2).into(holder.imProductImage);
        }
        // The like icon in this shared layout is never used in this list.
        holder.ivProductLike.setVisibility(View.GONE);
        holder.tvProductTitle.setText(product.getName());
        holder.tvCap.setText(product.getBottleSize());
        // A null or empty bottle size hides the field, so no blank line is left.
        holder.tvCap.setVisibility(TextUtils.isEmpty(product.getBottleSize()) ? View.GONE : View.VISIBLE);
        // The price shows only when all three hold: showPrice is on, a price object exists, and
        // its formatted value has text. For example, a product with a price of "" stays hidden
        // even when showPrice is true.
        boolean hasPrice = showPrice && product.getPrice() != null && !TextUtils.isEmpty(product.getPrice().getFormattedValue());
        holder.llPrice.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
        if (hasPrice) {
            // The currency label string is put directly in front of the formatted value, with
            // nothing added between them.
            holder.tvRegularPrice.setText(context.getString(R.string.orderDetail_label_money) + product.getPrice().getFormattedValue());
        }
        // The listener is replaced on every bind, so a recycled row always opens the product it
        // shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailFragment fragment = new ProductDetailFragment();
                fragment.productCode = product.getCode();
                host.addFragment(fragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up its views once when the row is created, so binding does not repeat findViewById.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView imProductImage;
        public ImageView ivProductLike;
        public TextView tvProductTitle;
        public TextView tvCap;
        public View llPrice;
        public TextView tvRegularPrice;

        public ProductViewHolder(View view) {
            super(view);
            imProductImage = view.findViewById(R.id.imProductImage);
            ivProductLike = view.findViewById(R.id.ivProductLike);
            tvProductTitle = view.findViewById(R.id.tvProductTitle);
            tvCap = view.findViewById(R.id.tvCap);
            llPrice = view.findViewById(R.id.llPrice);
            tvRegularPrice = view.findViewById(R.id.tvRegularPrice);
        }
    }
}
