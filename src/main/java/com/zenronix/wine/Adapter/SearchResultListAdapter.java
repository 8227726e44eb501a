/*
 * Fills a product search-result list. Each row shows the product image, name, up to four rating
 * tags, the regular and offer prices and a wishlist heart, and a tap on the row opens the
 * product's detail screen. The constructor also wires the activity's My Cellar panel, and
 * toggleAddToCellarView slides that panel in and out. productList drives the item count and view
 * type, and onCreateViewHolder picks the row or loading layout from that type. onBindViewHolder
 * fills each row, using loadMode and imageHeight to size images and a Volley queue shared by all
 * instances for per-row review requests. It calls addRatingTag in sequence with a running slot
 * count.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.app.Activity;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.ProductListResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

import app.wine.core.AppConfig;
import app.wine.core.fragment.BaseFragment;
import com.wine.app.listener.ImageLayoutListener;
import com.wine.app.listener.LikeClickListener;
import com.wine.app.listener.NewListClickListener;
import com.wine.app.listener.ReviewsErrorListener;
import com.wine.app.listener.ReviewsResponseListener;
import com.wine.app.listener.RightButtonClickListener;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.PriceFormatter;
import app.wine.core.util.UserSession;

import java.util.ArrayList;
import stubs.monitoring.ClickTracker;

public class SearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * A null list or an empty product list gives zero rows. Null entries inside the list become
     * loading rows.
     */
    public ProductListResponse productList;
    public RequestQueue requestQueue;
    /**
     * Static, so every adapter reuses one Volley queue. The first constructor creates it lazily
     * from the application context.
     */
    private static RequestQueue sharedRequestQueue;
    public MyCellarListRecyclerViewAdapter myCellarAdapter;
    public BaseFragment host;

    /**
     * A value of 0 means the image size is not yet known, so binding defers to a layout listener.
     * Any other value is passed to Glide as the override width, alongside imageHeight.
     */
    public int loadMode = 0;
    public int imageHeight = 0;

    /**
     * Declared as the callback interface, but a row tap casts it to SearchResultHolderFragment, so
     * it must be that fragment.
     */
    public SearchResultListCallback fragment;

    public boolean listenerAttached = false;

    MutableLiveData<Integer> pendingScrollPosition = new MutableLiveData<>(-1);

    /**
     * The context must be an Activity, and that activity must already contain the My Cellar views
     * looked up here. All adapters share one Volley request queue.
     */
    public SearchResultListAdapter(Context context, BaseFragment host, SearchResultListCallback parentFragment) {
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.host = host;
        this.fragment = parentFragment;

        // The application context is used so that the long-lived static queue does not hold on to
        // the activity.
        if (sharedRequestQueue == null)
            sharedRequestQueue = Volley.newRequestQueue(this.context.getApplicationContext());
        this.requestQueue = sharedRequestQueue;

        // A missing id makes findViewById return null, and the next two setOnClickListener calls
        // then throw NullPointerException.
        final LinearLayout llAddToMyCellar = ((Activity) context).findViewById(R.id.llMyCellarNewList);
        final TextView tvRightButton = ((Activity) context).findViewById(R.id.tvMyCellarBtnRight);
        llAddToMyCellar.setOnClickListener(new NewListClickListener(this));
        tvRightButton.setOnClickListener(new RightButtonClickListener(this));

        // Set up the My Cellar list
        ArrayList<RetrieveWishlistResponse> wishlists = AppState.wishlists;
        // The My Cellar list is set up only when wishlists have been loaded; otherwise
        // myCellarAdapter stays null.
        if (wishlists != null) {
            RecyclerView recyclerView = ((Activity) context).findViewById(R.id.rvMyCellarList);
            myCellarAdapter = new MyCellarListRecyclerViewAdapter(context, wishlists);
            myCellarAdapter.selectionMode = true;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            if (!listenerAttached) {
                recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
                listenerAttached = true;
            }
            recyclerView.setAdapter(myCellarAdapter);
            ArrayList<RetrieveWishlistResponse> wishlistResponseData = AppState.wishlists;
            if (wishlistResponseData != null) {
                boolean ready = AppState.ready;
                // After a session refresh, every selection flag in the cellar adapter is reset to
                // false and the list is redrawn.
                if (UserSession.refreshed) {
                    ArrayList<Boolean> tempArray = myCellarAdapter.selectedItems;
                    for (int x = 0; x < tempArray.size(); x++)
                        tempArray.set(x, false);
                    myCellarAdapter.selectedItems = tempArray;
                    myCellarAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (productList == null || productList.getProduct().size() == 0) {
            return 0;
        } else {
            return productList.getProduct().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null product marks a placeholder slot. Type 1 maps to the loading layout in
        // onCreateViewHolder and type 0 to a product row.
        if (productList.getProduct().get(position) != null)
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        // Loading holders need no data, so only product rows are filled. Every view state below is
        // set explicitly because holders are recycled between positions.
        if (recyclerViewHolder instanceof MgmItemHolder) {
            final MgmItemHolder holder = (MgmItemHolder) recyclerViewHolder;

            final ProductDetailResponse product = productList.getProduct().get(position);

            // Picks the first image whose format is prodcat, ignoring case. If there is none, url
            // keeps the text null, which the Glide branch below turns into the default drawable.
            // Example: with no prodcat image, imageUrl is imageBaseUrl plus "null",
            // contains("null") is true, and default_img_product_shot500x400 is loaded.
            String url = "null";
            if (product.getImages() != null && product.getImages().size() != 0) {
                for (int z = 0; z < product.getImages().size(); z++) {
                    if (product.getImages().get(z).getFormat().equalsIgnoreCase("prodcat")) {
                        url = product.getImages().get(z).getUrl();
                        break;
                    }
                }
            }

            String imageUrl = AppConfig.imageBaseUrl + url;
            String message = "setImageByGlide() | start | url: " + imageUrl + ", " + "placeHolder(obj): " + holder;

            // With loadMode 0, the row waits for its next global layout and hands the holder and
            // URL to ImageLayoutListener. Otherwise the stored height is applied directly. Glide
            // then loads a center-cropped image sized loadMode by imageHeight, shows the default
            // drawable while loading and falls back to it on error.
            if (loadMode == 0) {
                holder.llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, holder, imageUrl));
            } else {
                holder.imProductImage.getLayoutParams().height = this.imageHeight;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                        .load(imageUrl.contains("null") ? Integer.valueOf(R.drawable.default_img_product_shot500x400) : GlideUrlHelper.toGlideUrl(imageUrl))
                        .error(R.drawable.default_img_product_shot500x400)).placeholder(R.drawable.default_img_product_shot500x400))
                        .override(loadMode, this.imageHeight)).centerCrop()).dontAnimate()).into(holder.imProductImage);
            }

            // Request the customer reviews of this product
            String productCode = product.getCode();

            // Each bind queues a new GET for this product's reviews, with the product code
            // appended to the query as it is. The response listener receives the holder so it can
            // update this row.
            String reviewUrl = AppConfig.apiBaseUrl + "/rest/v1/hybris/products/getCustomerReviewsByProduct?productCode=" + productCode;

            // The error listener gets only the adapter, not the holder.
            JsonObjectRequest sr = new JsonObjectRequest(Request.Method.GET, reviewUrl, null, new ReviewsResponseListener(this, holder), new ReviewsErrorListener(this));

            this.requestQueue.add(sr);

            // An empty or null name clears the title, so a recycled row does not keep the previous
            // product's text.
            if (!TextUtils.isEmpty(product.getName()))
                holder.tvProductTitle.setText(product.getName());
            else
                holder.tvProductTitle.setText("");

            // Hides every tag slot first; addRatingTag then shows only the slots it fills.
            holder.llTag.setVisibility(View.INVISIBLE);
            holder.tvTagDesc1.setVisibility(View.INVISIBLE);
            holder.tvTagTitle1.setVisibility(View.INVISIBLE);
            holder.tvTagDesc2.setVisibility(View.INVISIBLE);
            holder.tvTagTitle2.setVisibility(View.INVISIBLE);
            holder.tvTagDesc3.setVisibility(View.INVISIBLE);
            holder.tvTagTitle3.setVisibility(View.INVISIBLE);
            holder.tvTagDesc4.setVisibility(View.INVISIBLE);
            holder.tvTagTitle4.setVisibility(View.INVISIBLE);

            // size counts the filled slots and is passed through each call, so non-empty ratings
            // take slots 1 to 4 in the order below. Example: if only ratings 2 and 5 are set, WS
            // goes in slot 1, JS in slot 2, and size ends at 2. Once four slots are filled,
            // addRatingTag returns 4 unchanged and later ratings are not shown.
            int size = 0;
            if (!TextUtils.isEmpty(product.getWineRating1()))
                size = addRatingTag(holder, "RP", product.getWineRating1(), size);
            if (!TextUtils.isEmpty(product.getWineRating2()))
                size = addRatingTag(holder, "WS", product.getWineRating2(), size);
            if (!TextUtils.isEmpty(product.getWineRating3()))
                size = addRatingTag(holder, "JH", product.getWineRating3(), size);
            if (!TextUtils.isEmpty(product.getWineRating4()))
                size = addRatingTag(holder, "BC", product.getWineRating4(), size);
            if (!TextUtils.isEmpty(product.getWineRating5()))
                size = addRatingTag(holder, "JS", product.getWineRating5(), size);
            if (!TextUtils.isEmpty(product.getWineRating6()))
                size = addRatingTag(holder, "BH", product.getWineRating6(), size);

            // Resets both price views to hidden, without strike-through and in their default
            // colors, before PriceFormatter decides what to show.
            holder.tvOfferPrice.setVisibility(View.GONE);
            holder.tvRegularPrice.setVisibility(View.GONE);
            holder.tvOfferPrice.setPaintFlags(holder.tvOfferPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvRegularPrice.setPaintFlags(holder.tvRegularPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvRegularPrice.setTextColor(this.context.getColor(R.color.black));
            holder.tvOfferPrice.setTextColor(this.context.getColor(R.color.deep_red));

            PriceFormatter priceText = new PriceFormatter();
            // format fills regularPrice, offerPrice and priceColor from the product. The checks
            // below call isEmpty on each of them.
            priceText.format(this.context, product);
            if (!priceText.regularPrice.isEmpty()) {
                holder.tvRegularPrice.setVisibility(View.VISIBLE);
                holder.tvRegularPrice.setText(priceText.regularPrice);
                // priceColor is applied to the regular price only when there is no offer price.
                if (priceText.offerPrice.isEmpty()) {
                    if (!priceText.priceColor.isEmpty()) {
                        // Color.parseColor throws IllegalArgumentException if priceColor is not a
                        // color string it recognizes.
                        holder.tvRegularPrice.setTextColor(Color.parseColor(priceText.priceColor));
                    }
                }
            }
            // An offer price is shown and takes priceColor when one is set. Strike-through is then
            // added to the regular price.
            if (!priceText.offerPrice.isEmpty()) {
                holder.tvOfferPrice.setVisibility(View.VISIBLE);
                holder.tvOfferPrice.setText(priceText.offerPrice);
                if (!priceText.priceColor.isEmpty()) {
                    holder.tvOfferPrice.setTextColor(Color.parseColor(priceText.priceColor));
                }
                holder.tvRegularPrice.setPaintFlags(holder.tvOfferPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The heart starts gold. It switches to the filled drawable only if this product's
            // code appears in the current profile's wishlist codes, and the loop stops at the
            // first match.
            holder.ivProductLike.setImageDrawable(this.context.getDrawable(R.drawable.ic_favorite_gold));

            if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getWishlistProductCodes() != null && UserSession.getCurrentProfile().getWishlistProductCodes().size() != 0) {
                for (int z = 0; z < UserSession.getCurrentProfile().getWishlistProductCodes().size(); z++) {
                    if (UserSession.getCurrentProfile().getWishlistProductCodes().get(z).equals(product.getCode())) {
                        holder.ivProductLike.setImageDrawable(this.context.getDrawable(R.drawable.ic_favorite_fill));
                        break;
                    }

                    holder.ivProductLike.setImageDrawable(this.context.getDrawable(R.drawable.ic_favorite_gold));
                }
            }

            // The like listener receives the row position and the product. It is replaced on every
            // bind.
            holder.ivProductLike.setOnClickListener(new LikeClickListener(this, position, product));

            // The tap handler records the position on the parent fragment and pushes a
            // ProductDetailFragment for this product code through host. It then logs a select_item
            // analytics event.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(type, view);
                    // try/finally makes sure ClickTracker.exit pairs with enter even if the cast
                    // or the navigation throws.
                    try {
                        ((SearchResultHolderFragment) fragment).pendingScrollPosition = position;

                        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                        productDetailFragment.productCode = product.getCode();
                        host.addFragment(productDetailFragment);

                        Bundle logBundle = Analytics.createBundle("Interaction", "select_item", product.getCode());
                        Analytics.logEvent(host.getActivity(), "select_item", logBundle);

                    } finally {
                        ClickTracker.exit(type);
                    }
                }
            });
        } else {
            LoadingHolder holder = (LoadingHolder) recyclerViewHolder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType values must match getItemViewType: 0 inflates a product row, and any other
        // value inflates the loading row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mgm_item_list, parent, false);
            return new MgmItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mgm_loading_list, parent, false);
            return new LoadingHolder(view);
        }
    }

    /**
     * Row used for null product entries. It only carries the inflated loading layout and is never
     * filled with data.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(final View view) {
            super(view);

            final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        }
    }

    // Shows or hides the add to cellar view with a slide animation
    public void toggleAddToCellarView() {
        // Both views are looked up on every call, so the activity must still contain them whenever
        // the panel is toggled.
        final RelativeLayout rlBackground = ((Activity) context).findViewById(R.id.rlAddToMyCellarBackground);
        final LinearLayout llAddToMyCellar = ((Activity) context).findViewById(R.id.llAddToMyCellarView);

        // A visible background means the panel is open. The panel then slides down by its own
        // height over 300 ms, and the background is hidden when the animation ends. Otherwise the
        // background is shown first and the panel slides up from that offset to 0. Example: a
        // panel 400 px tall moves from y 0 to 400 when closing and from 400 to 0 when opening.
        if (rlBackground.getVisibility() == View.VISIBLE) {
            TranslateAnimation animate = new TranslateAnimation(
                    0,
                    0,
                    0,
                    llAddToMyCellar.getHeight());
            animate.setDuration(300);
            // Fill-after keeps the panel at the animation's end offset, since the panel's own
            // visibility is set to VISIBLE in both branches.
            animate.setFillAfter(true);
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlBackground.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            llAddToMyCellar.startAnimation(animate);

            llAddToMyCellar.setVisibility(View.VISIBLE);
        } else {
            rlBackground.setVisibility(View.VISIBLE);

            TranslateAnimation animate = new TranslateAnimation(
                    0,
                    0,
                    llAddToMyCellar.getHeight(),
                    0);
            animate.setDuration(300);
            animate.setFillAfter(true);
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            llAddToMyCellar.startAnimation(animate);

            llAddToMyCellar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the title and the HTML-rendered description into the slot at index size and returns
     * size plus one. Sizes 0 to 3 map to slots 1 to 4; any other size changes nothing and is
     * returned unchanged. On API 24 and later the HTML call uses compact mode, and below that it
     * uses the single-argument form.
     */
    public int addRatingTag(MgmItemHolder holder, String title, String description, int size) {
        if (size == 0) {
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle1.setVisibility(View.VISIBLE);
            holder.tvTagDesc1.setVisibility(View.VISIBLE);

            holder.tvTagTitle1.setText(title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.tvTagDesc1.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            else
                holder.tvTagDesc1.setText(Html.fromHtml(description));

            size = 1;
        } else if (size == 1) {
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle2.setVisibility(View.VISIBLE);
            holder.tvTagDesc2.setVisibility(View.VISIBLE);

            holder.tvTagTitle2.setText(title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.tvTagDesc2.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            else
                holder.tvTagDesc2.setText(Html.fromHtml(description));

            size = 2;
        } else if (size == 2) {
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle3.setVisibility(View.VISIBLE);
            holder.tvTagDesc3.setVisibility(View.VISIBLE);

            holder.tvTagTitle3.setText(title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.tvTagDesc3.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            else
                holder.tvTagDesc3.setText(Html.fromHtml(description));

            size = 3;
        } else if (size == 3) {
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle4.setVisibility(View.VISIBLE);
            holder.tvTagDesc4.setVisibility(View.VISIBLE);

            holder.tvTagTitle4.setText(title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                holder.tvTagDesc4.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            else
                holder.tvTagDesc4.setText(Html.fromHtml(description));

            size = 4;
        }

        return size;
    }

    /**
     * ButterKnife.bind looks up the matching SearchResultListAdapter$MgmItemHolder_ViewBinding and
     * fills these fields from the inflated row. It throws if any required id is missing.
     */
    public static class MgmItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductLike)
        public ImageView ivProductLike;
        @BindView(R.id.imProductImage)
        public ImageView imProductImage;
        @BindView(R.id.tvProductTitle)
        public TextView tvProductTitle;
        @BindView(R.id.tvRegularPrice)
        public TextView tvRegularPrice;
        @BindView(R.id.tvOfferPrice)
        public TextView tvOfferPrice;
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
        @BindView(R.id.tvTagTitle3)
        public TextView tvTagTitle3;
        @BindView(R.id.tvTagDesc3)
        public TextView tvTagDesc3;
        @BindView(R.id.tvTagTitle4)
        public TextView tvTagTitle4;
        @BindView(R.id.tvTagDesc4)
        public TextView tvTagDesc4;
        @BindView(R.id.llRoot)
        public LinearLayout llRoot;
        @BindView(R.id.ll_rating)
        public LinearLayout ll_rating;

        public MgmItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no methods. It only types the parent passed to the constructor, and row taps cast that
     * parent to SearchResultHolderFragment.
     */
    public interface SearchResultListCallback {

    }
}
