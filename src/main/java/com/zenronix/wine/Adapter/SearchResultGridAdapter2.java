/*
 * Shows a list of products as grid cells, each with an image, name, description, up to two rating
 * tags, regular and offer prices, a wishlist heart and a promotion badge. A null entry in the
 * product list gets a loading row instead of a product cell. Binding reads the product and the
 * current user session. The first cell bound also measures its width and stores it in the adapter,
 * and every later cell sizes its image from that stored width. Tapping a cell records its position
 * on the callback fragment and opens the product detail screen through the host fragment.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.ProductListResponse;

import app.wine.core.AppConfig;
import app.common.core.listener.WishlistClickListener;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.PriceFormatter;
import app.wine.core.util.UserSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class SearchResultGridAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for a non-null product; onCreateViewHolder inflates the loading row for
     * any other type.
     */
    private static final int ITEM = 0;
    /**
     * Set from outside and read on every count, view type and bind call, so a replaced list only
     * appears after the adapter is notified.
     */
    public ProductListResponse productList;
    public BaseFragment fragmentHost;
    public Context context;
    /**
     * Width in pixels of the first cell laid out, shared by all cells; 0 means not measured yet,
     * so the next bind waits for a layout pass.
     */
    public int measuredWidth = 0;
    /**
     * The cell click handler casts this to SearchResultHolderFragment.
     */
    public SearchResultCallback callback;

    /**
     * Keeps the context for drawables, colors and Glide, the host for adding fragments and
     * logging, and the callback for the click handler.
     */
    public SearchResultGridAdapter2(Context context, BaseFragment fragmentHost, SearchResultCallback callback) {
        new MutableLiveData<>(Integer.valueOf(-1));
        this.context = context;
        LayoutInflater.from(context);
        this.fragmentHost = fragmentHost;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty product list both report zero rows.
        if (productList != null && productList.getProduct().size() != 0) {
            return productList.getProduct().size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for a row that is still loading and maps to view type 1; a present
        // product maps to ITEM.
        if (productList.getProduct().get(position) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Fills every view of a product cell for the product at position, resetting each one first
     * because holders are recycled and keep whatever the previous product set; loading rows get no
     * data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MgmItemHolder) {
            final MgmItemHolder itemHolder = (MgmItemHolder) holder;
            final ProductDetailResponse response = productList.getProduct().get(position);

            // The text "null" marks that no matching image was found; it is appended to the base
            // URL and compared later to choose the default picture.
            String url = "null";
            if (response.getImages() != null && response.getImages().size() != 0)
                for (int i = 0; i < response.getImages().size(); i++) {
                    // Only the first image whose format matches, ignoring case, is used; a product
                    // with images but none in that format keeps the marker.
                    if (response.getImages().get(i).getFormat().equalsIgnoreCase("prodcat")) {
                        url = response.getImages().get(i).getUrl();
                        break;
                    }
                }
            if (true) {
                // The outline heart is set first so a recycled cell never keeps a filled heart
                // from another product. It becomes filled only when the product code is among the
                // current profile's wishlist codes, and the scan stops at the first match; with no
                // profile or an empty list the outline stays.
                itemHolder.ivProductLike.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_gold));
                if (UserSession.getCurrentProfile() != null) {
                    if (UserSession.getCurrentProfile().getWishlistProductCodes() != null && UserSession.getCurrentProfile().getWishlistProductCodes().size() != 0) {
                        for (int i = 0; i < UserSession.getCurrentProfile().getWishlistProductCodes().size(); i++) {
                            if (UserSession.getCurrentProfile().getWishlistProductCodes().get(i).equals(response.getCode())) {
                                itemHolder.ivProductLike.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_fill));
                                break;
                            } else {
                                itemHolder.ivProductLike.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_gold));
                            }
                        }
                    }
                }
            }


            itemHolder.ivProductLike.setOnClickListener(new WishlistClickListener(this, position, response));


            // With no matching image this becomes the base URL followed by "null", which the load
            // calls detect so they show the default picture instead of requesting that address.
            final String imageUrl = AppConfig.baseUrl + url;
            // Until one cell has been laid out its width is unknown, so the first bind defers
            // sizing and loading to a one-shot layout listener; later binds use the stored width
            // directly.
            if (measuredWidth == 0) {
                itemHolder.llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so this runs a single time instead of re-measuring and
                        // reloading on every later layout pass.
                        itemHolder.llRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        final int w = itemHolder.llRoot.getWidth();
                        // Height is the width times 500/400, a 4:5 portrait box; for w = 400 this
                        // gives 500, and integer division rounds down, so w = 301 gives 376.
                        final int h = w * 500 / 400;

                        // Storing the width here switches all later binds to the direct branch.
                        measuredWidth = w;
                        // Setting the height on the existing layout params fixes the image box
                        // before Glide loads; override requests an image of exactly w by h,
                        // center-cropped, with the default picture shown while loading and on
                        // error.
                        itemHolder.imProductImage.getLayoutParams().height = h;
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                                .with(context)
                                .load(imageUrl.equals(AppConfig.baseUrl + "null") ? Integer.valueOf(R.drawable.default_img_product_shot500x400) : GlideUrlHelper.toGlideUrl(imageUrl))
                                .error(R.drawable.default_img_product_shot500x400))
                                .placeholder(R.drawable.default_img_product_shot500x400))
                                .override(w, h))
                                .centerCrop())
                                .dontAnimate())
                                .into(itemHolder.imProductImage);
                    }
                });
            } else {
                // Same sizing as the deferred branch, using the width of the first measured cell,
                // which assumes all cells share one width.
                final int w = measuredWidth;
                final int h = w * 500 / 400;

                itemHolder.imProductImage.getLayoutParams().height = h;

                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                        .with(context)
                        .load(imageUrl.equals(AppConfig.baseUrl + "null") ? Integer.valueOf(R.drawable.default_img_product_shot500x400) : GlideUrlHelper.toGlideUrl(imageUrl))
                        .error(R.drawable.default_img_product_shot500x400))
                        .placeholder(R.drawable.default_img_product_shot500x400))
                        .override(w, h))
                        .centerCrop())
                        .dontAnimate())
                        .into(itemHolder.imProductImage);

            }

            // An empty or null name clears the text so a recycled cell shows no stale title.
            if (!TextUtils.isEmpty(response.getName()))
                itemHolder.tvProductTitle.setText(response.getName());
            else
                itemHolder.tvProductTitle.setText("");

            // All tag views start hidden; INVISIBLE keeps their space so cells stay aligned, and
            // addRatingTag reveals only the slots it fills.
            itemHolder.tvCap.setVisibility(View.GONE);
            itemHolder.llTag.setVisibility(View.INVISIBLE);
            itemHolder.tvTagDesc1.setVisibility(View.INVISIBLE);
            itemHolder.tvTagTitle1.setVisibility(View.INVISIBLE);
            itemHolder.tvTagDesc2.setVisibility(View.INVISIBLE);
            itemHolder.tvTagTitle2.setVisibility(View.INVISIBLE);

            // Number of rating tags shown so far; each non-empty rating takes the next free slot,
            // in the fixed order below.
            int ratingSize = 0;

            // Example: if only ratings 2, 3 and 5 are set, "WS" fills slot one, "JH" fills slot
            // two, and the "JS" rating is not shown because both slots are taken.
            if (!TextUtils.isEmpty(response.getWineRating1()))
                ratingSize = addRatingTag(itemHolder, "RP", response.getWineRating1(), ratingSize);
            if (!TextUtils.isEmpty(response.getWineRating2()))
                ratingSize = addRatingTag(itemHolder, "WS", response.getWineRating2(), ratingSize);
            if (!TextUtils.isEmpty(response.getWineRating3()))
                ratingSize = addRatingTag(itemHolder, "JH", response.getWineRating3(), ratingSize);
            if (!TextUtils.isEmpty(response.getWineRating4()))
                ratingSize = addRatingTag(itemHolder, "BC", response.getWineRating4(), ratingSize);
            if (!TextUtils.isEmpty(response.getWineRating5()))
                ratingSize = addRatingTag(itemHolder, "JS", response.getWineRating5(), ratingSize);
            if (!TextUtils.isEmpty(response.getWineRating6()))
                ratingSize = addRatingTag(itemHolder, "BH", response.getWineRating6(), ratingSize);

            // An empty or null description clears the text so a recycled cell shows none from
            // another product.
            if (!TextUtils.isEmpty(response.getProductDescEn()))
                itemHolder.tvDesc.setText(response.getProductDescEn());
            else
                itemHolder.tvDesc.setText("");

            // Strike-through is removed from all four price labels so no label keeps it on a
            // reused view.
            itemHolder.tv_OfferPrice.setPaintFlags(itemHolder.tv_OfferPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            itemHolder.tvOfferPrice.setPaintFlags(itemHolder.tvOfferPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            itemHolder.tvRegularPrice.setPaintFlags(itemHolder.tvRegularPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            itemHolder.tv_RegularPricetitle.setPaintFlags(itemHolder.tv_RegularPricetitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

            // Both price rows start hidden and are shown below only when the formatter returns a
            // title for them.
            itemHolder.llOfferPrice.setVisibility(View.GONE);
            itemHolder.llRegularPrice.setVisibility(View.GONE);
            itemHolder.llOfferPrice.setVisibility(View.GONE);

            // format fills regularTitle, regularPrice, offerTitle, offerPrice and priceColor from
            // the product; the checks below call isEmpty on them, so each must be a non-null
            // string, empty when absent.
            PriceFormatter priceFormatter = new PriceFormatter();
            priceFormatter.format(context, response);
            // Default colors are restored before the override below, since a recycled cell may
            // still hold an override color.
            itemHolder.tvRegularPrice.setTextColor(context.getColor(R.color.black));
            itemHolder.tvOfferPrice.setTextColor(context.getColor(R.color.deep_red));

            if (!priceFormatter.regularTitle.isEmpty()) {
                itemHolder.llRegularPrice.setVisibility(View.VISIBLE);
                itemHolder.tv_RegularPricetitle.setText(priceFormatter.regularTitle);
                itemHolder.tvRegularPrice.setText(priceFormatter.regularPrice);

                // The override color goes on the regular price only when there is no offer price;
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                if (priceFormatter.offerPrice.isEmpty() && !priceFormatter.priceColor.isEmpty())
                    itemHolder.tvRegularPrice.setTextColor(Color.parseColor(priceFormatter.priceColor));
            }


            if (!priceFormatter.offerTitle.isEmpty()) {
                itemHolder.llOfferPrice.setVisibility(View.VISIBLE);
                itemHolder.tv_OfferPrice.setText(priceFormatter.offerTitle);
                itemHolder.tvOfferPrice.setText(priceFormatter.offerPrice);
                // When an offer is shown, the override color goes on the offer price, which
                // otherwise stays deep red.
                if (!priceFormatter.priceColor.isEmpty())
                    itemHolder.tvOfferPrice.setTextColor(Color.parseColor(priceFormatter.priceColor));
            }

            // The callback must be a SearchResultHolderFragment or the cast throws. The handler
            // stores the position captured at bind time, then adds a detail fragment for this
            // product code to the host and logs a select_item event.
            itemHolder.llRoot.setOnClickListener(view -> {
                ((SearchResultHolderFragment) callback).pendingScrollPosition = position;
                ProductDetailFragment f = new ProductDetailFragment();
                f.productCode = response.getCode();
                fragmentHost.addFragment(f);
                Bundle bundle = Analytics.createBundle("Interaction", "select_item", response.getCode());
                Analytics.logEvent(this.fragmentHost.getActivity(), "select_item", bundle);
            });

            // The badge stays hidden unless the promotion data has a first short tag;
            // getPromotionBadgeData must not return null here.
            itemHolder.imProductTag.setVisibility(View.GONE);
            if (response.getPromotionBadgeData().getPromotionsFirstShortTag() != null) {
                itemHolder.productTagText.setText(response.getPromotionBadgeData().getPromotionsFirstShortTag());
                itemHolder.imProductTag.setVisibility(View.VISIBLE);
            }
        } else {
            // Loading rows only show their progress bar, so nothing is bound.
            LoadingHolder productHolder = (LoadingHolder) holder;
        }
    }


    /**
     * ITEM inflates a product cell; every other type, including 1 for null entries, inflates the
     * loading row. Views are inflated with the parent for layout params but not attached, since
     * RecyclerView attaches them itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mgm_item_grid, parent, false);
            return new MgmItemHolder(view);
        } else {
            RelativeLayout relat = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mgm_loading_list, parent, false);
            relat.getLayoutParams();
            return new LoadingHolder(relat);
        }
    }

    /**
     * Row shown for a null product entry; keeps its progress bar, found by id.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Product cell whose fields ButterKnife.bind fills in the constructor by these ids.
     */
    public static class MgmItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imProductTag)
        public RelativeLayout imProductTag;

        @BindView(R.id.productTagText)
        public TextView productTagText;

        @BindView(R.id.tvTAG)
        public TextView tvTAG;

        @BindView(R.id.ivProductLike)
        public ImageView ivProductLike;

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

        public MgmItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows one rating in the next free tag slot and returns the new count: slot one when
     * ratingCount is 0, slot two when it is 1, each returning ratingCount + 1. The rating text is
     * parsed as HTML, in compact mode on API 24 and later.
     */
    public int addRatingTag(MgmItemHolder itemHolder, String ratingTitle, String rating, int ratingCount) {

        if (ratingCount == 0) {
            itemHolder.llTag.setVisibility(View.VISIBLE);
            itemHolder.tvTagTitle1.setVisibility(View.VISIBLE);
            itemHolder.tvTagDesc1.setVisibility(View.VISIBLE);
            itemHolder.tvTagTitle1.setText(ratingTitle);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemHolder.tvTagDesc1.setText(Html.fromHtml(rating, Html.FROM_HTML_MODE_COMPACT));
            } else {
                itemHolder.tvTagDesc1.setText(Html.fromHtml(rating));
            }
        } else if (ratingCount == 1) {
            itemHolder.llTag.setVisibility(View.VISIBLE);
            itemHolder.tvTagTitle2.setVisibility(View.VISIBLE);
            itemHolder.tvTagDesc2.setVisibility(View.VISIBLE);
            itemHolder.tvTagTitle2.setVisibility(View.VISIBLE);
            itemHolder.tvTagTitle2.setText(ratingTitle);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemHolder.tvTagDesc2.setText(Html.fromHtml(rating, Html.FROM_HTML_MODE_COMPACT));
            } else {
                itemHolder.tvTagDesc2.setText(Html.fromHtml(rating));
            }
        } else
            return ratingCount;

        return ++ratingCount;
    }

    /**
     * Has no methods; onBindViewHolder still requires the instance to be a
     * SearchResultHolderFragment.
     */
    public interface SearchResultCallback {

    }
}
