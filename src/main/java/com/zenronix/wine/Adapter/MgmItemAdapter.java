/*
 * Shows the entries of a RetrieveWishlistResponse as grid cells and lets the user tick at most one
 * available entry. onCreateViewHolder inflates a cell, and its holder binds the views.
 * onBindViewHolder fills a cell from the entry at a position: the product image sized from the
 * measured cell width, then the name, bottle size, up to two rating tags through bindRatingTag,
 * the description, and the prices from PriceFormatter. The list, the selected position and the
 * measured width are shared by all cells. Ticking a checkbox updates selectedPosition and redraws
 * every cell, and tapping an available product's image posts a ProductEvent on the default
 * EventBus.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import org.greenrobot.eventbus.EventBus;

import app.wine.core.AppConfig;
import d.app.core.data.event.ProductEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ClickGuard;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.PriceFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.ArrayList;
import java.util.List;
import stubs.monitoring.ClickTracker;

public class MgmItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    /**
     * Entries read by position in onBindViewHolder. Assigning or changing this public list does
     * not refresh the grid by itself.
     */
    public List<RetrieveWishlistResponse.EntriesBean> entries = new ArrayList<>();

    /**
     * Index of the ticked entry, or -1 when none is ticked. Being LiveData, it can be observed
     * from outside; setValue has to run on the main thread, which holds for the click listener
     * that changes it.
     */
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);
    /**
     * Cell width in pixels, shared by all holders. A value of 0 means no cell has been measured
     * yet, so binding waits for a layout pass before sizing the image.
     */
    public int width = 0;

    public MgmItemAdapter(Context context, BaseFragment baseFragment) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so a cleared list shows an empty grid
        // rather than failing.
        return (entries != null && entries.size() != 0) ? entries.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final MgmItemHolder holder = (MgmItemHolder) viewHolder;

        final RetrieveWishlistResponse.EntriesBean entriesBean = entries.get(i);
        final RetrieveWishlistResponse.EntriesBean.ProductBean product = entriesBean.getProduct();

        //Image
        String urlImage = "null";
        if (product.getImages() != null && product.getImages().size() != 0) {
            // The first image whose format matches "prodcat", ignoring case, is used; any later
            // matches are skipped.
            for (int j = 0; j < product.getImages().size(); j++) {
                if (product.getImages().get(j).getFormat().equalsIgnoreCase("prodcat")) {
                    urlImage = product.getImages().get(j).getUrl();
                    break;
                }
            }
        }
        final String url = AppConfig.baseUrl + urlImage;

        // width is 0 here only until one cell has been laid out. Each holder bound before that
        // adds its own listener, and the first one to run stores the width for all later binds.
        if (width == 0) {
            // the cell width is only known after the first layout pass
            holder.llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run only once for this holder, since
                    // global layout fires again on later layout changes.
                    holder.llRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    width = holder.llRoot.getWidth();
                    // Keeps the image at 500:400 of the cell width, and integer division
                    // truncates: a 360 px cell gives 450 px, and a 361 px cell gives 451 px
                    // (451.25 cut down).
                    int height = width * 500 / 400;
                    holder.imProductImage.getLayoutParams().height = height;

                    RequestManager requestManager = Glide.with(context);
                    GlideUrl imageUrl = GlideUrlHelper.toGlideUrl(url);
                    RequestBuilder<?> requestBuilder = requestManager.asDrawable();
                    // the request's model is set directly on the builder
                    requestBuilder = requestBuilder.load(imageUrl);
                    // The same default shot is shown while loading and when loading fails.
                    // override decodes the image at the cell size so the bitmap matches the view,
                    // and dontAnimate turns off the transition when a recycled cell gets a new
                    // image.
                    requestBuilder.error(R.drawable.default_img_product_shot500x400)
                            .placeholder(R.drawable.default_img_product_shot500x400)
                            .override(width, height)
                            .centerCrop()
                            .dontAnimate()
                            .into(holder.imProductImage);
                }
            });
        } else {
            // Same sizing and request as the listener path, run at once because the width is
            // already known.
            int height = width * 500 / 400;
            holder.imProductImage.getLayoutParams().height = height;

            RequestManager requestManager = Glide.with(context);
            GlideUrl imageUrl = GlideUrlHelper.toGlideUrl(url);
            RequestBuilder<?> requestBuilder = requestManager.asDrawable();
            requestBuilder = requestBuilder.load(imageUrl);
            requestBuilder.error(R.drawable.default_img_product_shot500x400)
                    .placeholder(R.drawable.default_img_product_shot500x400)
                    .override(width, height)
                    .centerCrop()
                    .dontAnimate()
                    .into(holder.imProductImage);
        }
        //ProductTitle
        if (!TextUtils.isEmpty(product.getName()))
            holder.tvProductTitle.setText((product.getName()));
        else
            holder.tvProductTitle.setText("");

        //Cap
        if (!TextUtils.isEmpty(product.getBottleSize())) {
            // When empty, the bottle size is hidden with GONE, so it takes no space in the cell.
            holder.tvCap.setVisibility(View.VISIBLE);
            holder.tvCap.setText(product.getBottleSize());
        } else {
            holder.tvCap.setVisibility(View.GONE);
        }

        // Number of rating tag slots filled so far, from 0 to 2. Each bindRatingTag call returns
        // the new count.
        int count = 0;

        // Reset before filling because a recycled holder may still show the tags of an earlier
        // entry. INVISIBLE, rather than GONE, keeps the space of the tag area reserved.
        holder.llTag.setVisibility(View.INVISIBLE);
        holder.tvTagTitle2.setVisibility(View.INVISIBLE);
        holder.tvTagDesc2.setVisibility(View.INVISIBLE);
        // Ratings are tried in the fixed order RP, WS, JH, BC, JS, BH, and only the first two
        // non-empty ones appear. With only ratings 2, 5 and 6 set, slot one shows WS, slot two
        // shows JS, and BH is dropped.
        if (!TextUtils.isEmpty(product.getWineRating1()))
            count = bindRatingTag(holder, "RP", product.getWineRating1(), count);
        if (!TextUtils.isEmpty(product.getWineRating2()))
            count = bindRatingTag(holder, "WS", product.getWineRating2(), count);
        if (!TextUtils.isEmpty(product.getWineRating3()))
            count = bindRatingTag(holder, "JH", product.getWineRating3(), count);
        if (!TextUtils.isEmpty(product.getWineRating4()))
            count = bindRatingTag(holder, "BC", product.getWineRating4(), count);
        if (!TextUtils.isEmpty(product.getWineRating5()))
            count = bindRatingTag(holder, "JS", product.getWineRating5(), count);
        // No need to keep the return value, since this is the last rating tried.
        if (!TextUtils.isEmpty(product.getWineRating6()))
            bindRatingTag(holder, "BH", product.getWineRating6(), count);

        //Description
        if (!TextUtils.isEmpty(product.getProductDescEn()))
            holder.tvDesc.setText(product.getProductDescEn());
        else
            holder.tvDesc.setText("");

        // format fills the regular and offer title and price strings from the product. An empty
        // price string means that price row is not filled.
        PriceFormatter priceFormatter = new PriceFormatter();
        priceFormatter.format(context, product);

        // The offer row is hidden first, so a recycled cell shows it only when this product has an
        // offer price.
        holder.llOfferPrice.setVisibility(View.GONE);
        if (!priceFormatter.regularPrice.isEmpty()) {
            holder.tv_RegularPricetitle.setText(priceFormatter.regularTitle);
            holder.tvRegularPrice.setText(priceFormatter.regularPrice);
        }

        if (!priceFormatter.offerPrice.isEmpty()) {
            holder.llOfferPrice.setVisibility(View.VISIBLE);
            holder.tv_OfferPrice.setText(priceFormatter.offerTitle);
            holder.tvOfferPrice.setText(priceFormatter.offerPrice);
        }

        final CheckBox checkBox = holder.cbSelect;
        // Only the cell whose position equals selectedPosition is ticked, and -1 matches no
        // position.
        checkBox.setChecked(i == selectedPosition.getValue());

        // Unavailable entries get no checkbox and no image tap, and the two fl_dime views are
        // shown instead.
        final boolean isAvailable = entriesBean.isAvailable();
        checkBox.setEnabled(isAvailable);
        checkBox.setVisibility(isAvailable ? View.VISIBLE : View.GONE);

        if (isAvailable) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickEvent = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickEvent, v);
                    // enter and exit bracket the handler, and the finally block makes exit run
                    // even if the handler throws.
                    try {
                        // Tapping the ticked cell again clears the selection to -1, and tapping
                        // another cell moves it there, so at most one box is ticked.
                        // notifyDataSetChanged rebinds every cell so the box ticked before gets
                        // unchecked.
                        int position = selectedPosition.getValue() == i ? -1 : i;
                        selectedPosition.setValue(position);
                        notifyDataSetChanged();
                    } finally {
                        ClickTracker.exit(clickEvent);
                    }
                }
            });

            holder.imProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickEvent = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickEvent, v);
                    try {
                        // The product event is posted only while ClickGuard.isFastDoubleClick() is
                        // false. Otherwise the click does nothing.
                        if (!ClickGuard.isFastDoubleClick()) {
                            ProductEvent productEvent = new ProductEvent();
                            // The event carries only the product code; subscribers to ProductEvent
                            // on the default bus decide what to do with it.
                            productEvent.productCode = product.getCode();
                            EventBus.getDefault().post(productEvent);
                        }
                    } finally {
                        ClickTracker.exit(clickEvent);
                    }
                }
            });
        } else {
            // a recycled holder must not keep the listener of an earlier item
            holder.imProductImage.setOnClickListener(null);
        }

        // Both views show only for unavailable entries, and are hidden again when a recycled cell
        // gets an available one.
        holder.v_dime1.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
        holder.v_dime2.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the view itself.
        return new MgmItemHolder(inflater.inflate(R.layout.item_mgm_item_grid, viewGroup, false));
    }

    /**
     * Puts one rating into the first free tag slot and returns the updated slot count. A count of
     * 0 fills slot one and returns 1, a count of 1 fills slot two and returns 2, and any higher
     * count changes nothing and is returned as given. The content is parsed as HTML, in compact
     * mode on Android N and later and with the single-argument call before that.
     */
    public int bindRatingTag(MgmItemHolder holder, String type, String content, int count) {
        if (count == 0) {
            // Shows the tag row, which onBindViewHolder hid at the start of the bind.
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle1.setVisibility(View.VISIBLE);
            holder.tvTagDesc1.setVisibility(View.VISIBLE);

            holder.tvTagTitle1.setText(type);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTagDesc1.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTagDesc1.setText(Html.fromHtml(content));
            }
        } else if (count == 1) {
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle2.setVisibility(View.VISIBLE);
            holder.tvTagDesc2.setVisibility(View.VISIBLE);
            holder.tvTagTitle2.setVisibility(View.VISIBLE);

            holder.tvTagTitle2.setText(type);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTagDesc2.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTagDesc2.setText(Html.fromHtml(content));
            }
        } else {
            return count;
        }
        return ++count;
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind fills the annotated fields
     * from the inflated cell, and each id has to exist in item_mgm_item_grid or binding throws.
     */
    public static class MgmItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imProductImage)
        public ImageView imProductImage;

        @BindView(R.id.tvProductTitle)
        public TextView tvProductTitle;

        @BindView(R.id.tvDesc)
        public TextView tvDesc;

        @BindView(R.id.tvRegularPrice)
        public TextView tvRegularPrice;

        @BindView(R.id.tvOfferPrice)
        public TextView tvOfferPrice;

        @BindView(R.id.llRegularPrice)
        public LinearLayout llRegularPrice;

        @BindView(R.id.llOfferPrice)
        public LinearLayout llOfferPrice;

        @BindView(R.id.llTag)
        public LinearLayout llTag;

        @BindView(R.id.tvTagTitle1)
        public TextView tvTagTitle1;

        @BindView(R.id.tvTagDesc1)
        public TextView tvTagDesc1;

        @BindView(R.id.tvTagTitle2)
        public TextView tvTagTitle2;

        @BindView(R.id.tvTagDesc2)
        public TextView tvTagDesc2;

        @BindView(R.id.llRoot)
        public LinearLayout llRoot;

        @BindView(R.id.tvCap)
        public TextView tvCap;

        @BindView(R.id.tv_OfferPrice)
        public TextView tv_OfferPrice;

        @BindView(R.id.tv_RegularPricetitle)
        public TextView tv_RegularPricetitle;

        @BindView(R.id.tvTAG)
        public TextView tvTAG;

        @BindView(R.id.cbSelect)
        public CheckBox cbSelect;

        /**
         * Bound to the fl_dime ids though named v_dime, and kept as a plain View because only its
         * visibility is changed.
         */
        @BindView(R.id.fl_dime1)
        public View v_dime1;

        @BindView(R.id.fl_dime2)
        public View v_dime2;

        public MgmItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
