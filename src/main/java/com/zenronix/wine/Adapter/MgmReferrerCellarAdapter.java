/*
 * Shows the products of a wishlist response as rows in a RecyclerView, one row per entry in items.
 * onBindViewHolder fills a recycled row with the product image, name, bottle size, up to two
 * rating tags, description, price lines and a like icon, and wires image taps to a ProductEvent on
 * the EventBus. favorites is a parallel list of flags rebuilt by refreshFavorites from the
 * logged-in profile's wishlist codes. It must be refreshed whenever items changes, since binding
 * reads favorites at the same position. lastWidth is shared by all rows, so the image size is
 * measured from a laid-out row and then reused.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.load.model.GlideUrl;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import org.greenrobot.eventbus.EventBus;

import app.wine.core.AppConfig;
import d.app.core.data.event.ProductEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.PriceFormatter;
import app.wine.core.util.UserSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MgmReferrerCellarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide requests, for inflation and for string lookups in the like listener.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Supplies the fragment manager for the removal confirmation dialog that
     * ProductLikeClickListener shows.
     */
    public BaseFragment fragment;
    /**
     * Width in pixels of a laid-out row. 0 means no row has been measured yet, which sends binding
     * down the deferred layout-listener path.
     */
    public int lastWidth = 0;
    public List<RetrieveWishlistResponse.EntriesBean> items = new ArrayList<>();
    /**
     * One flag per entry of items, at the same index. true selects the filled heart icon and makes
     * a like tap ask for removal.
     */
    public List<Boolean> favorites = new ArrayList<>();

    public MgmReferrerCellarAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        MgmReferrerCellarHolder holder = (MgmReferrerCellarHolder) holder_;
        RetrieveWishlistResponse.EntriesBean item = items.get(position);
        RetrieveWishlistResponse.EntriesBean.ProductBean product = item.getProduct();
        String productImage = "null";

        // Takes the URL of the first image whose format is prodcat, ignoring case, and ignores
        // later matches. getFormat must return non-null for every image checked, since
        // equalsIgnoreCase is called on it.
        if( product.getImages() != null && product.getImages().size() != 0)
            for (int i = 0; i < product.getImages().size(); i++) {

                if (product.getImages().get(i).getFormat().equalsIgnoreCase("prodcat")) {
                    productImage=product.getImages().get(i).getUrl();
                    break;
                }
            }

        String queryString = productImage;
        // The image path is appended to AppConfig.imageBaseUrl as is, with no separator added.
        String url = AppConfig.imageBaseUrl + queryString;

        // image height keeps a 500:400 ratio to the row width
        if(lastWidth == 0){
            // The row width is not known until the row is laid out, so the request is deferred to
            // the first global layout. Every row bound before that pass registers its own
            // listener, and each one overwrites lastWidth.
            holder.llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    // called after layout but before display, so the row width is known
                    holder.llRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this );

                    int width = holder.llRoot.getWidth();
                    // Integer arithmetic: a width of 400 gives 500, and 1081 gives 540500 / 400 =
                    // 1351, with the fraction dropped.
                    int height = width * 500 /400;
                    lastWidth = width;

                    // The ImageView height is set through its layout params. override asks Glide
                    // to produce exactly width by height, and centerCrop fills that box.
                    holder.imProductImage.getLayoutParams().height = height;
                    RequestManager requestManager = Glide.with(context);
                    GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(url);
                    RequestBuilder requestBuilder = requestManager.asDrawable();
                    // the model is set directly on the request builder
                    requestBuilder = requestBuilder.load(glideUrl);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.error(R.drawable.default_img_product_shot500x400))
                            .placeholder(R.drawable.default_img_product_shot500x400)).override(width, height)).centerCrop()).dontAnimate()).into(holder.imProductImage);
                }
            });
        }else{
            // Later binds reuse the measured width directly, so recycled rows get the same size
            // without waiting for layout.
            int width = lastWidth;
            int height = lastWidth * 500 /400;
            holder.imProductImage.getLayoutParams().height = height;
            RequestManager requestManager = Glide.with(context);
            GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(url);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder = requestBuilder.load(glideUrl);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.error(R.drawable.default_img_product_shot500x400))
                    .placeholder(R.drawable.default_img_product_shot500x400)).override(width, height)).centerCrop()).dontAnimate()).into(holder.imProductImage);
        }

        // An empty or null name is cleared explicitly because the holder may still show text from
        // the row it displayed before.
        if (!TextUtils.isEmpty(product.getName())) {
            holder.tvProductTitle.setText(product.getName());
        } else {
            holder.tvProductTitle.setText("");
        }
        // GONE is used so the bottle size takes no space when absent.
        if (!TextUtils.isEmpty(product.getBottleSize())) {
            holder.tvCap.setVisibility(View.VISIBLE);
            holder.tvCap.setText(product.getBottleSize());
        } else {
            holder.tvCap.setVisibility(View.GONE);
        }

        // tagCount counts filled tag slots, from 0 to 2. Resetting llTag and slot 2 first undoes a
        // recycled row's earlier tags. Slot 1 is only ever shown together with llTag, so hiding
        // llTag covers it.
        int tagCount = 0;
        holder.llTag.setVisibility(View.INVISIBLE);
        holder.tvTagTitle2.setVisibility(View.INVISIBLE);
        holder.tvTagDesc2.setVisibility(View.INVISIBLE);
        // Ratings are tried in a fixed order and only the first two non-empty ones appear. For
        // example, with ratings 2, 4 and 5 set, WS takes slot 1, BC takes slot 2 and JS is
        // dropped.
        if (!TextUtils.isEmpty(product.getWineRating1())) {
            tagCount = addRatingTag(holder, "RP", product.getWineRating1(), tagCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating2())) {
            tagCount = addRatingTag(holder, "WS", product.getWineRating2(), tagCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating3())) {
            tagCount = addRatingTag(holder, "JH", product.getWineRating3(), tagCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating4())) {
            tagCount = addRatingTag(holder, "BC", product.getWineRating4(), tagCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating5())) {
            tagCount = addRatingTag(holder, "JS", product.getWineRating5(), tagCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating6())) {
            tagCount = addRatingTag(holder, "BH", product.getWineRating6(), tagCount);
        }


        if (!TextUtils.isEmpty(product.getProductDescEn())) {
            holder.tvDesc.setText(product.getProductDescEn());
        } else {
            holder.tvDesc.setText("");
        }


        // Strike-through is cleared on all four price views and both price rows are hidden, since
        // a recycled row may still carry the previous product's offer styling.
        holder.tv_OfferPrice.setPaintFlags(holder.tv_OfferPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        holder.tvOfferPrice.setPaintFlags(holder.tvOfferPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        holder.tvRegularPrice.setPaintFlags(holder.tvRegularPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        holder.tv_RegularPricetitle.setPaintFlags(holder.tv_RegularPricetitle.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        holder.llOfferPrice.setVisibility(View.GONE);
        holder.llRegularPrice.setVisibility(View.GONE);

        // After format, an empty regularTitle or offerTitle keeps that price row hidden. Both
        // titles must be non-null because isEmpty is called on them.
        PriceFormatter priceFormatter = new PriceFormatter();
        priceFormatter.format(context,product);

        if (!priceFormatter.regularTitle.isEmpty()) {
            holder.llRegularPrice.setVisibility(View.VISIBLE);
            holder.tv_RegularPricetitle.setText(priceFormatter.regularTitle);
            holder.tvRegularPrice.setText(priceFormatter.regularPrice);
        }

        // When an offer exists the regular price is struck through, so both rows show with the
        // regular price crossed out.
        if (!priceFormatter.offerTitle.isEmpty()) {
            holder.llOfferPrice.setVisibility(View.VISIBLE);
            holder.tv_OfferPrice.setText(priceFormatter.offerTitle);
            holder.tvOfferPrice.setText(priceFormatter.offerPrice);
            holder.tvRegularPrice.setPaintFlags(holder.tvOfferPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // A new listener captures this position and product on each bind, replacing the one from
        // the row's previous use.
        holder.ivProductLike.setOnClickListener(new ProductLikeClickListener(this, position, product));


        boolean available = item.isAvailable();
        // Only available entries open the product: a tap posts a ProductEvent carrying the code,
        // and the two overlay views stay hidden. Unavailable entries drop the click listener and
        // show both overlays.
        if (available) {
            holder.imProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!ClickGuard.isFastDoubleClick()) {
                        ProductEvent ev = new ProductEvent();
                        ev.productCode = product.getCode();
                        EventBus.getDefault().post(ev);
                    }
                }
            });
        } else {
            holder.imProductImage.setOnClickListener(null);
        }
        holder.v_dime1.setVisibility(available ? View.GONE : View.VISIBLE);
        holder.v_dime2.setVisibility(available ? View.GONE : View.VISIBLE);


        // favorites must hold at least position + 1 entries, so refreshFavorites has to run after
        // items is filled or this get throws.
        int resId = favorites.get(position) ? R.drawable.ic_favorite_fill : R.drawable.ic_favorite_gold;
        Glide.with(context).load(resId).into(holder.ivProductLike);

        boolean guestMode = AppState.guestMode;
        // The like icon appears only when UserSession.isLoggedIn is true.
        holder.ivProductLike.setVisibility(!UserSession.isLoggedIn ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the first free tag slot with title and desc and returns the new count. desc is parsed
     * as HTML, using compact mode on Android N and later. When tagCount is already 2, nothing
     * changes and 2 is returned.
     */
    public int addRatingTag(MgmReferrerCellarHolder holder, String title, String desc, int tagCount) {
        if (tagCount == 0) {
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle1.setVisibility(View.VISIBLE);
            holder.tvTagDesc1.setVisibility(View.VISIBLE);

            holder.tvTagTitle1.setText(title);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTagDesc1.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTagDesc1.setText(Html.fromHtml(desc));
            }

            tagCount++;

        } else if (tagCount == 1) {
            holder.llTag.setVisibility(View.VISIBLE);
            holder.tvTagTitle2.setVisibility(View.VISIBLE);
            holder.tvTagDesc2.setVisibility(View.VISIBLE);

            holder.tvTagTitle2.setVisibility(View.VISIBLE);
            holder.tvTagTitle2.setText(title);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTagDesc2.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTagDesc2.setText(Html.fromHtml(desc));
            }

            tagCount++;
        }

        return tagCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new MgmReferrerCellarHolder(inflater.inflate(R.layout.item_mgm_referrer_cellar, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    /**
     * Returns true when the entry's product code matches any code in the current profile's
     * wishlist, after both pass through ErrorDialogHelper.normalize and are compared ignoring
     * case. With no profile, or a null or empty wishlist, it returns false without comparing.
     */
    public final boolean isInWishlist(RetrieveWishlistResponse.EntriesBean item) {
        RetrieveWishlistResponse.EntriesBean.ProductBean product = item.getProduct();
        String code = product.getCode();

        LoginResponse loginResponse = UserSession.getCurrentProfile();
        if (loginResponse == null)
            return false;

        ArrayList<String> wishlist = loginResponse.getWishlistProductCodes();
        if (wishlist == null || wishlist.size() == 0)
            return false;

        for (int j = 0; j < wishlist.size(); j++) {
            if (ErrorDialogHelper.normalize(code).equalsIgnoreCase(ErrorDialogHelper.normalize(wishlist.get(j)))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds favorites from scratch so it holds exactly one flag per item in the same order,
     * then rebinds every row through notifyDataSetChanged. Each item costs one scan of the
     * wishlist.
     */
    public void refreshFavorites() {
        int n = getItemCount();
        this.favorites = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            RetrieveWishlistResponse.EntriesBean item = items.get(i);
            this.favorites.add(isInWishlist(item));
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row views. ButterKnife.bind in the constructor fills every field through the
     * generated binding before the adapter receives the holder.
     */
    static public class MgmReferrerCellarHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.fl_dime1)
        public View v_dime1;
        @BindView(R.id.fl_dime2)
        public View v_dime2;


        public MgmReferrerCellarHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
