/*
 * Binds the products of componentsBean to recycled cards. The count is zero while componentsBean
 * or its product list is null, and onBindViewHolder reads that same list by position.
 * componentsBean is a public field and nothing here calls notify, so replacing it needs a notify
 * from outside. Each bind resets the name, price, image and listener, so a recycled card carries
 * nothing over.
 */
package app.wine.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.GiftIdeasResponse;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.core.AppConfig;
import app.wine.shared.bus.event.ProductClickEvent;

/**
 * The home page's wine carousel: image ("prodcat" format), name and price of each product of the
 * component; a tap posts ProductClickEvent, which opens the product's detail page.
 */
public class WineCarouselAdapter extends RecyclerView.Adapter<WineCarouselAdapter.ProductViewHolder> {
    public Context context;
    public GiftIdeasResponse.ComponentsBean componentsBean;

    public WineCarouselAdapter(Context context) {
        this.context = context;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProduct;
        public TextView tvName;
        public TextView tvPrice;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ivProduct = itemView.findViewById(R.id.ivProduct);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_wine_carousel, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final ProductDetailResponse product = componentsBean.getProducts().get(position);
        holder.tvName.setText(product.getName());
        // A missing price leaves the text empty; otherwise the text is the money label from
        // resources followed directly by the formatted value.
        holder.tvPrice.setText(product.getPrice() == null ? "" : context.getString(R.string.orderDetail_label_money) + product.getPrice().getFormattedValue());
        String src = null;
        if (product.getImages() != null) {
            // Every image is checked, so when several have the format prodcat (in any case) the
            // last one wins; when none match, src stays null.
            for (ProductDetailResponse.ImagesBean image : product.getImages()) {
                if ("prodcat".equalsIgnoreCase(image.getFormat())) {
                    src = image.getUrl();
                }
            }
        }
        // The image's path is appended to AppConfig.imageBaseUrl. A null src still loads null, so
        // Glide clears the old image and shows the error drawable.
        Glide.with(context).load(src == null ? null : AppConfig.imageBaseUrl + src)
                .error(R.drawable.default_img_product_shot2).into(holder.ivProduct);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only product and title are set, so isRedemptionProduct stays false and this is
                // an ordinary product tap.
                ProductClickEvent event = new ProductClickEvent();
                event.product = product;
                event.title = product.getName();
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return componentsBean == null || componentsBean.getProducts() == null ? 0 : componentsBean.getProducts().size();
    }
}
