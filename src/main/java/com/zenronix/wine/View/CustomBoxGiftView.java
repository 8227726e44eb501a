/*
 * A row that inflates a gift-box layout into itself and shows one order item's image, title,
 * quantity and price. Inflation and field binding happen in the three-argument constructor, which
 * the others chain to, so setData and displayBottomLine work only after that constructor finishes.
 * For an e-gift, the image is a bundled drawable chosen from the price text. Otherwise the image
 * is loaded from the item's URL with Glide, using a placeholder.
 */
package com.zenronix.wine.View;

import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Fragment.MyAccount.OrderDetailFragment;
import com.zenronix.wine.R;

import app.common.core.util.GlideUrlHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;

public class CustomBoxGiftView extends LinearLayout {
    public Context mContext;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_quantity_num)
    public TextView tvQuantity;
    @BindView(R.id.vLine)
    public View vLine;

    public CustomBoxGiftView(Context context) {
        this(context, null);
        mContext = context;
    }

    public CustomBoxGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public CustomBoxGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching the layout's views as children of this view is what lets the bind call below
        // find them by id.
        inflater.inflate(R.layout.custom_gift_box, this);

        // Must follow inflation, since the ids do not exist under this view before then.
        ButterKnife.bind(this, this);
    }

    /**
     * GONE rather than INVISIBLE takes the divider out of layout, so it occupies no space.
     */
    public void displayBottomLine(boolean isVisible) {
        if (isVisible) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    public void setData(OrderDetailFragment.ProductItem productItem, boolean isEGift) {
        // The match is a substring test on the formatted price, so a text like "$100.00" selects
        // the 100 image. When neither amount appears, the image view is left unchanged.
        if (isEGift) {
            if (productItem.priceText.contains("100.0"))
                ivGift.setImageResource(R.drawable.box_gift_100);
            else if (productItem.priceText.contains("500.0"))
                ivGift.setImageResource(R.drawable.box_gift_500);
        } else {
            // Glide.with ties the request to the lifecycle of the given context.
            RequestManager requestManager = Glide.with(mContext);
            GlideUrl imageModel = GlideUrlHelper.toGlideUrl(productItem.imageUrl);
            // The builder is raw-typed, so each chained option is cast back to RequestBuilder. One
            // default drawable serves as both the loading placeholder and the failure image.
            // centerCrop fills the view.
            RequestBuilder requestBuilder = requestManager.asDrawable();
            // set the load model directly on the request
            requestBuilder = requestBuilder.load(imageModel);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder
                    .placeholder(R.drawable.default_img_product_shot2))
                    .error(R.drawable.default_img_product_shot2))
                    .dontAnimate())
                    .centerCrop())
                    .into(ivGift);
        }
        // The text fields are filled in both image branches.
        tvTitle.setText(productItem.productName);
        tvQuantity.setText(productItem.quantity);
        tvPrice.setText(productItem.priceText);
    }
}
