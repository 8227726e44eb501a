/*
 * Binds a list of wishlist entries to rows of the view_plp layout in a RecyclerView. For each row,
 * onBindViewHolder loads the product image into a box whose height is derived from the row width.
 * It fills the name, bottle size, up to two rating tags through bindRating, the description and
 * prices formatted by PriceFormatter, and sets click handlers: the heart icon starts removal
 * through RemoveClickListener, and for available entries the image posts a ProductEvent. The row
 * width is measured on the first bind and cached in measuredWidth for later rows, and setEntries
 * swaps the list and refreshes all rows.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.load.model.GlideUrl;
import android.content.Context;
import android.graphics.Color;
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
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import org.greenrobot.eventbus.EventBus;

import app.wine.core.AppConfig;
import d.app.core.data.event.ProductEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ClickGuard;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.PriceFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class PLPRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 是否是customList产品列表
     */
    public static boolean customListMode;
    /**
     * Static, so it is shared by all adapters; ConfirmRemoveListener attaches it to removal events
     * only when customListMode is true and this text is non-empty.
     */
    public static String customListName;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Replaced, not copied, by setEntries; its indexes are the positions that the row click
     * listeners capture.
     */
    public ArrayList<RetrieveWishlistResponse.EntriesBean> entries = new ArrayList<RetrieveWishlistResponse.EntriesBean>();
    public BaseFragment fragment;
    /**
     * Row width in pixels, 0 until a row has been laid out; once set, later binds size the image
     * from it without waiting for layout.
     */
    public int measuredWidth = 0;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing here.
        if (entries == null || entries.size() == 0) return 0;
        return entries.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PLPViewHolder myHolder = (PLPViewHolder) holder;

        // 产品图片
        String imageUrl = "null";
        // Images are scanned in order, and the first one whose format equals prodcat, ignoring
        // case, wins; with no such image the literal text null stays and is appended to the base
        // URL.
        if (entries.get(position).getProduct().getImages() != null && entries.get(position).getProduct().getImages().size() != 0) {
            for (int i = 0; i < entries.get(position).getProduct().getImages().size(); i++) {
                if (entries.get(position).getProduct().getImages().get(i).getFormat().equalsIgnoreCase("prodcat")) {
                    imageUrl = entries.get(position).getProduct().getImages().get(i).getUrl();
                    break;
                }
            }
        }

        String image_url = AppConfig.imageBaseUrl + imageUrl;
        // This local copy shadows the field, and the layout callback below writes the field
        // through PLPRecyclerViewAdapter.this.
        int measuredWidth = this.measuredWidth;
         if(measuredWidth==0){
              // With no cached width, the image is sized and loaded only after llRoot has been
              // laid out, because its width is 0 before then.
              myHolder.llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                       @Override
                       public void onGlobalLayout() {
                          // The listener removes itself on its first call, so the image is loaded
                          // once per bind and not on every later layout pass.
                          myHolder.llRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                           int width = myHolder.llRoot.getWidth();
                         // Height is width times 500 over 400 in integer math; for example, 360 px
                         // gives 450 px and 361 px gives 451 px.
                         int newHeight = width * 500 / 400;
                         PLPRecyclerViewAdapter.this.measuredWidth = width;
                         myHolder.imProductImage.getLayoutParams().height = newHeight;
                        RequestManager manager = Glide.with(context);
                        GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(image_url);
                        RequestBuilder builder = manager.asDrawable();
                        // The same drawable serves as placeholder and error image, Glide is asked
                        // for exactly width by height pixels, the result is center-cropped, and
                        // animation is turned off.
                        builder = builder.load(glideUrl);
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.error(R.drawable.default_img_product_shot500x400))
                                .placeholder(R.drawable.default_img_product_shot500x400)).override(width, newHeight)).centerCrop()).dontAnimate()).into(myHolder.imProductImage);
                      }
                   });
          }else{
               // Cached path: the same sizing and Glide request as in the layout callback, but
               // without waiting for a layout pass.
               int newHeight = measuredWidth * 500 / 400;
               myHolder.imProductImage.getLayoutParams().height = newHeight;
               RequestManager manager = Glide.with(context);
               GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(image_url);
               RequestBuilder builder = manager.asDrawable();
               builder = builder.load(glideUrl);
               ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.error(R.drawable.default_img_product_shot500x400))
                       .placeholder(R.drawable.default_img_product_shot500x400)).override(measuredWidth, newHeight)).centerCrop()).dontAnimate()).into(myHolder.imProductImage);
         }
        // 名称
        if (!TextUtils.isEmpty(entries.get(position).getProduct().getName())) {
            myHolder.tvProductTitle.setText(entries.get(position).getProduct().getName());
        } else {
            // Cleared explicitly because holders are reused, and the view would otherwise keep the
            // previous row's name.
            myHolder.tvProductTitle.setText("");
        }

        // 瓶盖
        if (!TextUtils.isEmpty(entries.get(position).getProduct().getBottleSize())) {
            myHolder.tvCap.setVisibility(View.VISIBLE);
            myHolder.tvCap.setText(entries.get(position).getProduct().getBottleSize());
        } else {
            myHolder.tvCap.setVisibility(View.GONE);
        }
        // TAG 多个
        RetrieveWishlistResponse.EntriesBean.ProductBean product = entries.get(position).getProduct();
        // Tag views are hidden first so that a reused row shows no stale ratings; bindRating makes
        // them visible again as slots fill.
        myHolder.llTag.setVisibility(View.INVISIBLE);
        myHolder.tvTagTitle2.setVisibility(View.INVISIBLE);
        myHolder.tvTagDesc2.setVisibility(View.INVISIBLE);
        // Counts the tag slots filled so far. Only two exist, so among the six ratings checked in
        // order the first two non-empty ones are shown; for example, with only ratings 2 and 5
        // present, WS takes slot one and JS slot two.
        int tagLayoutCount = 0;

        if (!TextUtils.isEmpty(product.getWineRating1())) {
            tagLayoutCount = bindRating(myHolder, "RP", product.getWineRating1(), tagLayoutCount);
        }

        if (!TextUtils.isEmpty(product.getWineRating2())) {
            tagLayoutCount = bindRating(myHolder, "WS", product.getWineRating2(), tagLayoutCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating3())) {
            tagLayoutCount = bindRating(myHolder, "JH", product.getWineRating3(), tagLayoutCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating4())) {
            tagLayoutCount = bindRating(myHolder, "BC", product.getWineRating4(), tagLayoutCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating5())) {
            tagLayoutCount = bindRating(myHolder, "JS", product.getWineRating5(), tagLayoutCount);
        }
        if (!TextUtils.isEmpty(product.getWineRating6())) {
            // This is the last rating checked, so the returned count is not kept.
            bindRating(myHolder, "BH", product.getWineRating6(), tagLayoutCount);
        }

        // 描述
        if (!TextUtils.isEmpty(entries.get(position).getProduct().getProductDescEn())) {

            myHolder.tvDesc.setText(entries.get(position).getProduct().getProductDescEn());
        } else {
            myHolder.tvDesc.setText("");
        }

        // 价格
        RetrieveWishlistResponse.EntriesBean.ProductBean productBean = entries.get(position).getProduct();
        // The offer block starts hidden and both colours are reset on every bind, because a reused
        // holder may still carry another product's offer layout or custom colour.
        myHolder.llOfferPrice.setVisibility(View.GONE);
        PriceFormatter priceFormatter = new PriceFormatter();

        // format fills regularPrice, regularTitle, offerPrice, offerTitle and priceColor on the
        // formatter, and the branches below read them as non-null strings.
        priceFormatter.format(context, productBean);

        myHolder.tvRegularPrice.setTextColor(context.getColor(R.color.black));
        myHolder.tvOfferPrice.setTextColor(context.getColor(R.color.deep_red));
        if (!priceFormatter.regularPrice.isEmpty()) {
            myHolder.tvRegularPrice.setText(priceFormatter.regularPrice);
            myHolder.tv_RegularPricetitle.setText(priceFormatter.regularTitle);
            // priceColor goes to the regular price only when there is no offer price, and
            // otherwise to the offer price; it must be text that Color.parseColor accepts.
            if (priceFormatter.offerPrice.isEmpty() && !priceFormatter.priceColor.isEmpty()) {
                myHolder.tvRegularPrice.setTextColor(Color.parseColor(priceFormatter.priceColor));
            }
        }

        if (!priceFormatter.offerPrice.isEmpty()) {
            myHolder.tv_OfferPrice.setText(priceFormatter.offerTitle);
            myHolder.tvOfferPrice.setText(priceFormatter.offerPrice);

            if (!priceFormatter.priceColor.isEmpty()) {
                myHolder.tvOfferPrice.setTextColor(Color.parseColor(priceFormatter.priceColor));
            }
            myHolder.llOfferPrice.setVisibility(View.VISIBLE);
            myHolder.tv_OfferPrice.setVisibility(View.VISIBLE);
        }

        // 收藏
        myHolder.ivProductLike.setOnClickListener(new RemoveClickListener(this, position));

        // Unavailable entries get no image click, show both dime overlays and hide the price
        // block; all three views are set both ways because holders are reused.
        boolean available = entries.get(position).isAvailable();
        if (available) {
            myHolder.imProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(type, v);
                    try {

                        // The event is posted only when ClickGuard.isFastDoubleClick() returns false.
                        // Click tracking exits either way.
                        if (!ClickGuard.isFastDoubleClick()) {
                            ProductEvent productEvent = new ProductEvent();
                            // position here is the one captured when this row was bound, not
                            // looked up again at click time.
                            productEvent.productCode = entries.get(position).getProduct().getCode();

                            EventBus.getDefault().post(productEvent);
                        }
                        ClickTracker.exit(type);
                    } catch (Throwable throwable) {
                        ClickTracker.exit(type);
                        throw throwable;
                    }
                }
            });
        } else {
            // Clears a listener left over from an earlier available row shown in this holder.
            myHolder.imProductImage.setOnClickListener(null);
        }
        myHolder.v_dime1.setVisibility(available ? View.GONE : View.VISIBLE);
        myHolder.v_dime2.setVisibility(available ? View.GONE : View.VISIBLE);
        myHolder.llPrice.setVisibility(available ? View.VISIBLE : View.GONE);
        // The filled heart drawable is loaded for every row, whatever the entry's state.
        Glide.with(context).load(R.drawable.ic_favorite_fill).into(myHolder.ivProductLike);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are applied.
        return new PLPViewHolder(inflater.inflate(R.layout.view_plp, parent, false));
    }

    /**
     * The inflater is built from the given context, and the fragment provides the FragmentManager
     * that the remove dialog is shown with.
     */
    public PLPRecyclerViewAdapter(Context context, BaseFragment fragment) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    public void setEntries(ArrayList<RetrieveWishlistResponse.EntriesBean> entries) {
        this.entries = entries;
        // Every row is rebound, because no finer change information is passed.
        notifyDataSetChanged();
    }

    public class PLPViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.llPrice)
        public View llPrice;

        public PLPViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through PLPRecyclerViewAdapter$PLPViewHolder_ViewBinding,
            // which throws if view_plp lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Writes a rating into the slot chosen by tagLayoutCount, 0 for the first pair of views and 1
     * for the second, and returns the count plus one; at 2 or more nothing is drawn and the count
     * comes back unchanged.
     */
    public int bindRating(PLPViewHolder myHolder, String title, String desc, int tagLayoutCount) {
        switch (tagLayoutCount) {
            case 0:
                myHolder.llTag.setVisibility(View.VISIBLE);
                myHolder.tvTagTitle1.setVisibility(View.VISIBLE);
                myHolder.tvTagDesc1.setVisibility(View.VISIBLE);
                myHolder.tvTagTitle1.setText(title);
                // desc is parsed as HTML, using the flag-taking fromHtml on API 24 and later and
                // the single-argument form before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    myHolder.tvTagDesc1.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
                else
                    myHolder.tvTagDesc1.setText(Html.fromHtml(desc));
                tagLayoutCount++;
                break;
            case 1:
                myHolder.llTag.setVisibility(View.VISIBLE);
                myHolder.tvTagTitle2.setVisibility(View.VISIBLE);
                myHolder.tvTagDesc2.setVisibility(View.VISIBLE);

                myHolder.tvTagTitle2.setVisibility(View.VISIBLE);
                myHolder.tvTagTitle2.setText(title);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    myHolder.tvTagDesc2.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
                else
                    myHolder.tvTagDesc2.setText(Html.fromHtml(desc));
                tagLayoutCount++;
                break;
            default:
                break;
        }
        return tagLayoutCount;
    }

}
