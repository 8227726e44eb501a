/*
 * Fills RecyclerView rows with related products from productList. Each row shows an image, a name,
 * a bottle size, two ratings, prices and a wishlist heart. onBindViewHolder reads the product at
 * the row's position, loads its image through Glide and shows or hides each section depending on
 * which fields are non-empty. It also wires taps that post an OpenProductEvent, a
 * WishlistSelectedEvent or, after a confirm dialog, a WishlistRemoveEvent on the default EventBus.
 * wishlistFlags keeps one flag per product position, and updateWishlistFlags recomputes it from
 * the session profile and redraws every row.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.wine.core.AppConfig;
import app.wine.core.event.model.OpenProductEvent;
import d.app.core.data.event.WishlistRemoveEvent;
import app.wine.core.event.model.WishlistSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.UserSession;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ProductListResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;
import stubs.monitoring.ClickTracker;

public class PostDetailRelatedProductRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of every row; it must be assigned before the adapter is used, because getItemCount
     * and onBindViewHolder dereference it directly.
     */
    public ProductListResponse productList;

    /**
     * When false, the whole llPrice block is hidden on every bind, whatever price data the product
     * has; it starts false.
     */
    public boolean showPrice = false;

    public Context context;
    public LayoutInflater inflater;
    /**
     * Entry i tells whether product i is wishlisted. It is read by position in onBindViewHolder
     * and overwritten with set in updateWishlistFlags, so it needs at least as many entries as
     * there are products.
     */
    public ArrayList<Boolean> wishlistFlags=new ArrayList<>();
    /**
     * Supplies the fragment manager used to show the removal confirmation dialog.
     */
    public BaseFragment hostFragment;


    //constructor
    public PostDetailRelatedProductRecyclerViewAdapter(Context context, BaseFragment hostFragment) {
        // The inflater is built once from context and reused for every row created in
        // onCreateViewHolder.
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.hostFragment = hostFragment;
    }



    @Override
    public int getItemCount() {
        // A holder whose product list is null counts as zero rows.
        if (productList.getProduct() == null) return 0;
        return productList.getProduct().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final RelatedProductViewHolder viewHolder = ((RelatedProductViewHolder) holder);

        String productObjStr = new Gson().toJson(productList.getProduct().get(position));

        // If no image has format "prodcat" (compared ignoring case), the literal text "null" is
        // appended to the base URL instead. When several images match, the loop keeps the last
        // one's URL.
        String src = "null";
        if (this.productList.getProduct() != null && this.productList.getProduct().get(position).getImages() != null && this.productList.getProduct().get(position).getImages().size() != 0) {
            for (int j = 0; j < this.productList.getProduct().get(position).getImages().size(); j++) {
                if (this.productList.getProduct().get(position).getImages().get(j).getFormat().equalsIgnoreCase("prodcat")) {
                    src = this.productList.getProduct().get(position).getImages().get(j).getUrl();
                }
            }
        }

        String isHerosLogo = this.productList.getProduct().get(position).getCode();


        RequestManager requestManager = Glide.with(context);
        GlideUrl imageUrl = GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + src);
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // set the load model directly on the request
        requestBuilder = requestBuilder.load(imageUrl);
        // The request falls back to default_img_product_shot2 on error and is sized at 200 by 200
        // pixels.
        requestBuilder = (RequestBuilder) ((RequestBuilder) requestBuilder.error(R.drawable.default_img_product_shot2)).override(200, 200);

        // Both callbacks return false, so Glide still applies its own error or resource handling.
        // The failure path only switches scaling so the fallback image fills the view.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                /**
                 * On load failure, stretch the fallback image to fill the view
                 */

                viewHolder.imProductImage.setScaleType(ImageView.ScaleType.FIT_XY);

                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;

                return false;
            }
        });
        requestBuilder.into(viewHolder.imProductImage);


        if (!TextUtils.isEmpty(this.productList.getProduct().get(position).getName())) {
            viewHolder.tvProductTitle.setText(this.productList.getProduct().get(position).getName());
        }

        // The description view is hidden on every bind, so it never shows in this list.
        viewHolder.tvProductDescription.setVisibility(View.GONE);

        // Each optional section is set on both branches, so a recycled row never keeps the
        // visibility left by a previous product.
        if (!TextUtils.isEmpty(this.productList.getProduct().get(position).getBottleSize())) {
            viewHolder.tvCap.setVisibility(View.VISIBLE);
            viewHolder.tvCap.setText(this.productList.getProduct().get(position).getBottleSize());
        } else {
            viewHolder.tvCap.setVisibility(View.GONE);
        }

        // The first rating drives llRP and its text view together; the second rating drives llWS
        // the same way below.
        if (!TextUtils.isEmpty(this.productList.getProduct().get(position).getWineRating1())) {
            viewHolder.llRP.setVisibility(View.VISIBLE);
            viewHolder.tvRpDescription.setVisibility(View.VISIBLE);
            viewHolder.tvRpDescription.setText(this.productList.getProduct().get(position).getWineRating1());
        } else {
            viewHolder.llRP.setVisibility(View.GONE);
            viewHolder.tvRpDescription.setVisibility(View.GONE);
        }

        if(showPrice == true){
            viewHolder.llPrice.setVisibility(View.VISIBLE);
        }else{
            viewHolder.llPrice.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(this.productList.getProduct().get(position).getWineRating2())) {
            viewHolder.llWS.setVisibility(View.VISIBLE);
            viewHolder.tvWsDescription.setVisibility(View.VISIBLE);
            viewHolder.tvWsDescription.setText(this.productList.getProduct().get(position).getWineRating2());
        } else {
            viewHolder.llWS.setVisibility(View.GONE);
            viewHolder.tvWsDescription.setVisibility(View.GONE);
        }


        boolean appStateHelper = AppState.isActive;
        // A filled heart needs both a logged-in session and a true flag. A logged-out user sees
        // ic_favorite_gold even when the flag is true.
        if (UserSession.isLoggedIn && wishlistFlags.get(position)) {
            Glide.with(context).load(R.drawable.ic_favorite_fill).into(viewHolder.ivProductLike);
        } else {
            Glide.with(context).load(R.drawable.ic_favorite_gold).into(viewHolder.ivProductLike);
        }

        // position is captured at bind time, so the tap acts on the product that held that index
        // when the row was bound.
        viewHolder.imProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ClickTracker.enter and exit bracket the handler, and exit sits in finally so it
                // runs even if posting the event throws.
                ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickType, view);
                try {
                    OpenProductEvent openProductEvent = new OpenProductEvent();
                    openProductEvent.productCode = PostDetailRelatedProductRecyclerViewAdapter.this.productList.getProduct().get(position).getCode();
                    EventBus.getDefault().post(openProductEvent);

                } finally {

                    ClickTracker.exit(clickType);
                }

            }
        });

        viewHolder.ivProductLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickType, view);

                try {
                    // The tap branches on the flag alone, not on login state: true opens a confirm
                    // dialog, false posts an add request at once. The flag itself is not changed
                    // here; it changes only when updateWishlistFlags runs.
                    if (wishlistFlags.get(position)) {
                        // show product remove dialog

                        GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                        globalDialogFragment.setCancelable(true);
                        globalDialogFragment.title = context.getString(R.string.myCaller_label_confirmRemove);
                        globalDialogFragment.desc = context.getString(R.string.myCellar_alertMessage_sureToRemove);
                        globalDialogFragment.buttonMode = 3;

                        String cancelCap = context.getString(R.string.button_cancel);
                        // The bottom button gets only the cancel caption here; the top button
                        // carries the confirm caption and the removal listener.
                        globalDialogFragment.bottomButtonText = cancelCap;

                        String confirmCap = context.getString(R.string.button_confirm_cap);
                        globalDialogFragment.topClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                                ClickTracker.enter(clickType, view);
                                try {
                                    // The remove event carries the name, code, brand, price,
                                    // currency, categories and variant type of the product at the
                                    // captured position. The dialog is dismissed before the event
                                    // is posted.
                                    WishlistRemoveEvent prod = new WishlistRemoveEvent();
                                    prod.name =productList.getProduct().get(position).getName()  ;
                                    prod.code = productList.getProduct().get(position).getCode();
                                    prod.brand = productList.getProduct().get(position).getIgcBrandName();
                                    prod.price = productList.getProduct().get(position).getFirebasePrice();
                                    prod.currency = productList.getProduct().get(position).getFirebaseCurrencyIso();
                                    prod.categories = productList.getProduct().get(position).getCategoriesNameForGA();
                                    prod.variantType = productList.getProduct().get(position).getVariantTypeForGA();
                                    globalDialogFragment.dismiss();
                                    EventBus.getDefault().post(prod); //delete wishlist
                                } finally {

                                    ClickTracker.exit(clickType);
                                }
                            }
                        };
                        globalDialogFragment.topButtonText = confirmCap;
                        // Shown with an empty tag through the host fragment's fragment manager.
                        globalDialogFragment.show(hostFragment.getFragmentManager(), "");
                    } else {
                        WishlistSelectedEvent wishlistSelectedEvent = new WishlistSelectedEvent();
                        wishlistSelectedEvent.productCode = productList.getProduct().get(position).getCode();
                        // Unlike the remove event, the add event carries the whole product object
                        // alongside its code.
                        wishlistSelectedEvent.productDetail = productList.getProduct().get(position);
                        EventBus.getDefault().post(wishlistSelectedEvent); //add wishlist
                    }

                } finally {
                    ClickTracker.exit(clickType);
                }
            }
        });


        // The offer layout is used only when both the old price and the current price exist with
        // non-empty formatted values. In every other case the offer line is hidden, and the
        // regular line shows the old price if usable, otherwise the current price, otherwise it is
        // hidden. For example, old "500" with current "400" gives offer "400" and regular "500",
        // while a current "400" alone gives regular "400".
        if (productList.getProduct().get(position).getIgcOldPrice() == null || productList.getProduct().get(position).getPrice() == null || TextUtils.isEmpty(productList.getProduct().get(position).getIgcOldPrice().getFormattedValue()) || TextUtils.isEmpty(productList.getProduct().get(position).getPrice().getFormattedValue())) {

            viewHolder.llOfferPrice.setVisibility(View.GONE);
            if (productList.getProduct().get(position).getIgcOldPrice() != null && !TextUtils.isEmpty(productList.getProduct().get(position).getIgcOldPrice().getFormattedValue())) {
                viewHolder.llRegularPrice.setVisibility(View.VISIBLE);

                String price= "";

                // When the currency code is HKD, ignoring case, the orderDetail_label_money string
                // and a space come before the formatted value. For any other currency the value
                // stands alone, so HKD with "1,200.00" becomes that label, a space, then
                // "1,200.00".
                price = (productList.getProduct().get(position).getIgcOldPrice().getCurrencyIso().equalsIgnoreCase("HKD") ? context.getString(R.string.orderDetail_label_money) + " ":"")+ productList.getProduct().get(position).getIgcOldPrice().getFormattedValue();
                viewHolder.tvRegularPrice.setText(price);

            } else if (productList.getProduct().get(position).getPrice() != null && !TextUtils.isEmpty(productList.getProduct().get(position).getPrice().getFormattedValue())) {
                viewHolder.llRegularPrice.setVisibility(View.VISIBLE);
                String price= "";

                price = (productList.getProduct().get(position).getPrice().getCurrencyIso().equalsIgnoreCase("HKD") ? context.getString(R.string.orderDetail_label_money) + " ":"")+ productList.getProduct().get(position).getPrice().getFormattedValue();
                viewHolder.tvRegularPrice.setText(price);
            } else {
                viewHolder.llRegularPrice.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llRegularPrice.setVisibility(View.VISIBLE);
            viewHolder.llOfferPrice.setVisibility(View.VISIBLE);
            String price= "";
            String price2 = "";

            // The current price goes to the offer line and the old price to the regular line.
            price = (productList.getProduct().get(position).getPrice().getCurrencyIso().equalsIgnoreCase("HKD") ? context.getString(R.string.orderDetail_label_money) + " ":"") + productList.getProduct().get(position).getPrice().getFormattedValue();
            price2 = (productList.getProduct().get(position).getIgcOldPrice().getCurrencyIso().equalsIgnoreCase("HKD") ? context.getString(R.string.orderDetail_label_money) + " ":"") + productList.getProduct().get(position).getIgcOldPrice().getFormattedValue();

            viewHolder.tvOfferPrice.setText(price);
            viewHolder.tvRegularPrice.setText(price2);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the root's layout params apply.
        return new RelatedProductViewHolder(inflater.inflate(R.layout.view_post_detail_related_product, parent, false));
    }

    /**
     * Holds one row's widgets. ButterKnife.bind in the constructor fills each annotated field from
     * the item view, so every id must exist in view_post_detail_related_product.
     */
    public class RelatedProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductLike)
        public ImageView ivProductLike;
        @BindView(R.id.imProductImage)
        public ImageView imProductImage;
        @BindView(R.id.tvProductTitle)
        public TextView tvProductTitle;
        @BindView(R.id.tvProductDescription)
        public TextView tvProductDescription;

        @BindView(R.id.llRP)
        public LinearLayout llRP;

        @BindView(R.id.llWS)
        public LinearLayout llWS;

        @BindView(R.id.llPrice)
        public LinearLayout llPrice;

        @BindView(R.id.llRegularPrice)
        public LinearLayout llRegularPrice;

        @BindView(R.id.llOfferPrice)
        public LinearLayout llOfferPrice;

        @BindView(R.id.llRoot)
        public LinearLayout llRoot;

        @BindView(R.id.tvCap)
        public TextView tvCap;

        @BindView(R.id.tvRpDescription)
        public TextView tvRpDescription;

        @BindView(R.id.tvWsDescription)
        public TextView tvWsDescription;

        @BindView(R.id.tvRegularPrice)
        public TextView tvRegularPrice;

        @BindView(R.id.tvOfferPrice)
        public TextView tvOfferPrice;


        public RelatedProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * responses is checked only for null; the flags come from the current session profile's
     * wishlist codes, not from responses. A null argument leaves every flag and the display
     * unchanged.
     */
    public void updateWishlistFlags(ArrayList<RetrieveWishlistResponse> responses) {
        if (responses == null) {
            return;
        }

        // Every flag is reset to false first, so a product no longer on the wishlist loses its
        // filled heart.
        for (int i = 0; i < productList.getProduct().size(); i++) {
            wishlistFlags.set(i,false);
        }
        for (int i = 0; i < productList.getProduct().size(); i++) {
            // With no profile or an empty code list, all flags stay false. Otherwise product i
            // becomes true if its code matches any wishlist code.
            if(UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getWishlistProductCodes() != null && UserSession.getCurrentProfile().getWishlistProductCodes().size() !=0){
                for(int j = 0;j < UserSession.getCurrentProfile().getWishlistProductCodes().size() ;j++){
                    // Both codes pass through ErrorDialogHelper.normalize before the
                    // case-insensitive comparison, so codes differing only in letter case still
                    // match.
                    String reg0 = ErrorDialogHelper.normalize(productList.getProduct().get(i).getCode());
                    String reg1 = ErrorDialogHelper.normalize(UserSession.getCurrentProfile().getWishlistProductCodes().get(j));
                    if (reg0.equalsIgnoreCase(reg1)) {
                        wishlistFlags.set(i,true);
                    }
                }
            }
        }
        // Redraws every row so the hearts reflect the new flags.
        notifyDataSetChanged();
    }
}
