/*
 * Feeds a RecyclerView with one product card per ProductDetailResponse, filling each card's title,
 * image, price block, critic ratings, origin line, tasting note and review summary from that
 * response. getItemCount and getItemViewType choose between the product layout and an empty
 * layout, onCreateViewHolder inflates the matching holder, and onBindViewHolder writes data into
 * recycled views, resetting visibility first where an earlier item may have hidden a view. Card
 * and review taps post OpenProductDetailEvent on the default EventBus instead of navigating
 * directly. The products and flags lists are taken from the caller by reference and read by
 * position.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.wine.core.AppConfig;
import common.app.core.data.event.OpenProductDetailEvent;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.common.core.util.GlideUrlHelper;
import org.greenrobot.eventbus.EventBus;
import app.wine.core.util.ViewUtils;
import com.zenronix.wine.View.LockableNestedScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class ScanAndBuyResultRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for strings, colors and the Glide request, so it must outlive the adapter's bindings.
     */
    public Context context;
    public LayoutInflater inflater;

    /**
     * Replaced by the constructor argument, so the caller's list is read directly and a null
     * argument leaves this field null.
     */
    public ArrayList<ProductDetailResponse> products = new ArrayList<>();
    /**
     * Parallel to products: the card click reads flags.get(position), so this list needs at least
     * as many entries as products or that click throws IndexOutOfBoundsException.
     */
    public ArrayList<Boolean> flags = new ArrayList<>();


    /**
     * Stores both lists without copying and builds the inflater once from the given context for
     * every holder and type chip.
     */
    public ScanAndBuyResultRecyclerViewAdapter(final Context c, ArrayList<ProductDetailResponse> products, ArrayList<Boolean> flags) {
        super();
        this.context = c;
        this.products = products;
        this.flags = flags;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Treats a null list like an empty one, returning 0 instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (products == null || products.size() == 0) {
            return 0;
        } else {
            return products.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (products.size() > position) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder t, int position) {
        // Returns early for a null list or a position past the end, which also keeps the cast
        // below from running on an EmptyViewHolder.
        if (products == null || products.size() <= position) {
            return;
        } else {
            final ProductDetailResponse response = products.get(position);
            final ProductDetailViewHolder holder = (ProductDetailViewHolder) t;
            // Scrolling inside the card is switched off on every bind so the card's inner scroll
            // view does not scroll on its own.
            holder.scMain.setScrollingEnabled(false);
            // Availability picks the store icon, text color and label together; both branches set
            // all three so a recycled holder never keeps the other state's look.
            if (response.isAvailableList()) {
                holder.ivShop.setImageResource(R.drawable.store);
                holder.tvAvailableContent.setTextColor(context.getColor(R.color.check_text));
                holder.tvAvailableContent.setText(context.getString(R.string.pdp_button_check_availability));
            } else {
                holder.ivShop.setImageResource(R.drawable.store_grey);
                holder.tvAvailableContent.setTextColor(context.getColor(R.color.share_point_view_line_color));
                holder.tvAvailableContent.setText(context.getString(R.string.pdp_button_check_unavailability));
            }

            // Remains at its default when no image is both in "zoom" format and of type "PRIMARY";
            // the loop stops at the first image matching both, so later matches are ignored.
            String imageURL = "null";
            if (response.getImages() != null && response.getImages().size() != 0) {
                for (int i = 0; i < response.getImages().size(); i++) {
                    ProductDetailResponse.ImagesBean imagesBean = response.getImages().get(i);
                    if (imagesBean.getFormat().equalsIgnoreCase("zoom")) {
                        if (imagesBean.getImageType().equalsIgnoreCase("PRIMARY")) {
                            imageURL = response.getImages().get(i).getUrl();
                            break;
                        }
                    }
                }
            }
            // Copied into a final local because the anonymous listener below can only capture
            // effectively final values.
            final String url = imageURL;
            // The image is sized and loaded only after layout, when rlMainIcon has a measured
            // width; loading earlier would read a width of 0.
            holder.rlMainIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the listener runs once; left in place it would fire again
                    // on every later layout pass and reload the image each time.
                    holder.rlMainIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int width = holder.rlMainIcon.getWidth();
                    holder.rlMainIcon.getLayoutParams().width = width;
                    // Height is width times 0.5973, truncated by the int cast; a width of 1000 px
                    // gives a height of 597 px.
                    holder.rlMainIcon.getLayoutParams().height = (int) (width * 1.0 * 0.5973);

                    // Any exception from building the URL or starting the load is printed and
                    // swallowed, leaving the placeholder or previous image in place.
                    try {
                        RequestManager manager = Glide.with(context);
                        GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + url);
                        manager.load(glideUrl)
                                .placeholder(R.drawable.default_img_product_shot2)
                                .error(R.drawable.default_img_product_shot2)
                                .centerCrop()
                                .into(holder.ivPdpProductImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.tvPdpTitle.setText(TextUtils.isEmpty(response.getName()) ? "" : response.getName());
            // Both secondary price rows are made visible again here because a previous item bound
            // to this recycled holder may have set them to GONE.
            holder.tvPdpMemberPrice.setVisibility(View.VISIBLE);
            holder.tvPdpRegularPrice.setVisibility(View.VISIBLE);

            // With no promotion member price, the label depends on flags: not TPR gives the
            // regular-price label; TPR gives limited-time-offer when discount is prohibited, else
            // online-exclusive when it is an e-store-only price, else offer price.
            if (null == response.getPromotionMemberPrice()) {
                if (response.isIwaIsTprPrice()) {
                    if (response.isProhibitDiscount()) {
                        // In each TPR case, a missing old price hides the member and regular rows
                        // and shows only the current price; when an old price exists it is shown
                        // after the regular-price label as the struck comparison.
                        if (response.getIgcOldPrice() == null) {
                            holder.tvPdpMemberPrice.setVisibility(View.GONE);
                            holder.tvPdpRegularPrice.setVisibility(View.GONE);
                            holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_limited_time_offer_price) + ":");
                            // The title price is only written when a price object exists, so
                            // without one the view keeps whatever text it already had.
                            if (response.getPrice() != null)
                                holder.tvPdpTitlePrice.setText(
                                        context.getString(R.string.orderDetail_label_money) +
                                                response.getPrice().getFormattedValue()
                                );
                        } else {
                            holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_limited_time_offer_price) + ":");
                            if (response.getPrice() != null)
                                holder.tvPdpTitlePrice.setText(
                                        context.getString(R.string.orderDetail_label_money) +
                                                response.getPrice().getFormattedValue()
                                );
                            holder.tvPdpMemberPrice.setText(context.getString(R.string.pdp_label_regularPrice) + " | ");
                            holder.tvPdpRegularPrice.setText(context.getString(R.string.orderDetail_label_money) +
                                    response.getIgcOldPrice().getFormattedValue());
                        }
                    } else {
                        if (response.getIsEStoreOnlyPrice()) {
                            if (response.getIgcOldPrice() == null) {
                                holder.tvPdpMemberPrice.setVisibility(View.GONE);
                                holder.tvPdpRegularPrice.setVisibility(View.GONE);
                                holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_online_exclusive_price) + ":");
                                if (response.getPrice() != null)
                                    holder.tvPdpTitlePrice.setText(
                                            context.getString(R.string.orderDetail_label_money) +
                                                    response.getPrice().getFormattedValue()
                                    );
                            } else {
                                holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_online_exclusive_price) + ":");
                                if (response.getPrice() != null)
                                    holder.tvPdpTitlePrice.setText(
                                            context.getString(R.string.orderDetail_label_money) +
                                                    response.getPrice().getFormattedValue()
                                    );
                                holder.tvPdpMemberPrice.setText(context.getString(R.string.pdp_label_regularPrice) + " | ");
                                holder.tvPdpRegularPrice.setText(context.getString(R.string.orderDetail_label_money) +
                                        response.getIgcOldPrice().getFormattedValue());
                            }
                        } else {
                            if (response.getIgcOldPrice() == null) {
                                holder.tvPdpMemberPrice.setVisibility(View.GONE);
                                holder.tvPdpRegularPrice.setVisibility(View.GONE);
                                holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_offerPrice) + ":");
                                if (response.getPrice() != null)
                                    holder.tvPdpTitlePrice.setText(
                                            context.getString(R.string.orderDetail_label_money) +
                                                    response.getPrice().getFormattedValue()
                                    );
                            } else {
                                holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_offerPrice) + ":");
                                if (response.getPrice() != null)
                                    holder.tvPdpTitlePrice.setText(
                                            context.getString(R.string.orderDetail_label_money) +
                                                    response.getPrice().getFormattedValue()
                                    );
                                holder.tvPdpMemberPrice.setText(context.getString(R.string.pdp_label_regularPrice) + " | ");
                                holder.tvPdpRegularPrice.setText(context.getString(R.string.orderDetail_label_money) +
                                        response.getIgcOldPrice().getFormattedValue());
                            }
                        }
                    }
                } else {
                    // Non-TPR products show only the current price under the regular-price label,
                    // with both secondary rows hidden.
                    holder.tvPdpMemberPrice.setVisibility(View.GONE);
                    holder.tvPdpRegularPrice.setVisibility(View.GONE);
                    holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_regularPrice) + ":");
                    if (response.getPrice() != null)
                        holder.tvPdpTitlePrice.setText(
                                context.getString(R.string.orderDetail_label_money) +
                                        response.getPrice().getFormattedValue()
                        );
                }

            } else {
                // A promotion member price takes precedence over every other price flag: it fills
                // the title row, and the regular row shows the old price if present or else the
                // current price.
                holder.tvPdpStockLevelTitle.setText(context.getString(R.string.pdp_label_memberPrice));
                // The promotion member price is concatenated as returned, not through
                // getFormattedValue like the other prices.
                holder.tvPdpTitlePrice.setText(context.getString(R.string.productDetail_label_offerPrice) + response.getPromotionMemberPrice());
                holder.tvPdpMemberPrice.setText(context.getString(R.string.pdp_label_regularPrice) + " |");
                if (response.getIgcOldPrice() == null) {
                    if (response.getPrice() != null)
                        holder.tvPdpRegularPrice.setText(
                                context.getString(R.string.orderDetail_label_money) +
                                        response.getPrice().getFormattedValue()
                        );
                } else {
                    holder.tvPdpRegularPrice.setText(context.getString(R.string.orderDetail_label_money) +
                            response.getIgcOldPrice().getFormattedValue());
                }
            }
            // A card click posts a ProductSelectedEvent on the app event bus unless
            // ClickGuard reports clicks as blocked. ClickTracker.exit sits in finally, so
            // every enter is matched even if posting throws.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                    try {
                        if (!ClickGuard.isFastDoubleClick()) {
                            OpenProductDetailEvent event = new OpenProductDetailEvent();
                            event.product = response;
                            // the item's flag is read but its value is not used
                            flags.get(position).booleanValue();
                            EventBus.getDefault().post(event);
                        }
                    } finally {
                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                    }
                }
            });
            // Cleared before adding chips because a recycled holder still has the chips of the
            // item it showed before.
            holder.flPdpType.removeAllViews();
            // Each non-empty rating adds one chip, in the fixed order of the six rating getters,
            // with a short code as its label.
            if (!TextUtils.isEmpty(response.getWineRating1()))
                addTypeItem(holder.flPdpType, "RP", response.getWineRating1());

            if (!TextUtils.isEmpty(response.getWineRating2()))
                addTypeItem(holder.flPdpType, "WS", response.getWineRating2());

            if (!TextUtils.isEmpty(response.getWineRating3()))
                addTypeItem(holder.flPdpType, "JH", response.getWineRating3());

            if (!TextUtils.isEmpty(response.getWineRating4()))
                addTypeItem(holder.flPdpType, "BC", response.getWineRating4());

            if (!TextUtils.isEmpty(response.getWineRating5()))
                addTypeItem(holder.flPdpType, "JS", response.getWineRating5());

            if (!TextUtils.isEmpty(response.getWineRating6()))
                addTypeItem(holder.flPdpType, "BH", response.getWineRating6());
            // Each present part gets a trailing space so the three join with spaces; area "",
            // region "Bordeaux", country "France" gives "Bordeaux France ".
            String area = TextUtils.isEmpty(response.getArea()) ? "" : response.getArea() + " ";
            String region = TextUtils.isEmpty(response.getRegion()) ? "" : response.getRegion() + " ";
            String country = TextUtils.isEmpty(response.getCountry()) ? "" : response.getCountry() + " ";
            String bottle = TextUtils.isEmpty(response.getBottleSize()) ? "" : response.getBottleSize();
            // Bottle size only counts toward this emptiness check and is never shown in the
            // description.
            if (TextUtils.isEmpty(area) && TextUtils.isEmpty(region) && TextUtils.isEmpty(country) && TextUtils.isEmpty(bottle)) {
                holder.tvPdpDescription.setVisibility(View.GONE);
            } else {
                holder.tvPdpDescription.setVisibility(View.VISIBLE);
                // When only the bottle size is present, the view is first made visible above and
                // then hidden here, so the final state is GONE.
                if (TextUtils.isEmpty(area + region + country)) {
                    holder.tvPdpDescription.setVisibility(View.GONE);
                } else {
                    holder.tvPdpDescription.setText(area + region + country);
                }
            }
            // A null note becomes "" so the emptiness test and the HTML parse below never see
            // null.
            String tastingNote = TextUtils.isEmpty(response.getTastingNote()) ? "" : response.getTastingNote();
            if (!TextUtils.isEmpty(tastingNote)) {
                // API 24 and later use the flags-taking Html.fromHtml overload; older versions
                // fall back to the single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.tvTastingNoted.setText(Html.fromHtml(tastingNote, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.tvTastingNoted.setText(Html.fromHtml(tastingNote));
                }
                // The note text and its container are shown or hidden together so an empty section
                // never leaves a blank block.
                holder.tvTastingNoted.setVisibility(View.VISIBLE);
                holder.rlTastingNote.setVisibility(View.VISIBLE);
            } else {
                holder.tvTastingNoted.setVisibility(View.GONE);
                holder.rlTastingNote.setVisibility(View.GONE);
            }

            // The review row appears only when there is at least one comment; a null review
            // response or a count of 0 hides it.
            if (products.get(position).getReviewResponse() != null && products.get(position).getReviewResponse().getTotalNumberComment() > 0) {
                holder.llrating.setVisibility(View.VISIBLE);
                holder.tvStarNum.setText("" + products.get(position).getReviewResponse().getAverageMark());
                // The average mark is cast to float for the rating bar, while tvStarNum shows it
                // through string concatenation.
                ViewUtils.setRating((float) products.get(position).getReviewResponse().getAverageMark(), holder.myRating);
                String reviewStr;
                // Counts above 1 use the plural string and exactly 1 the singular one; in both,
                // "[num]" is replaced with the count, so 3 comments yields the plural text
                // containing "3".
                if (products.get(position).getReviewResponse().getTotalNumberComment() > 1) {
                    reviewStr = context.getString(R.string.product_detail_review_num).replace("[num]", "" + products.get(position).getReviewResponse().getTotalNumberComment());
                } else {
                    reviewStr = context.getString(R.string.product_detail_review_num_one).replace("[num]", "" + products.get(position).getReviewResponse().getTotalNumberComment());
                }
                SpannableString content = new SpannableString(reviewStr);
                // The underline span range and flags depend on AppState.language, with one setting
                // for "EN" and another for every other value.
                if (AppState.language == "EN") {
                    content.setSpan(new UnderlineSpan(), 2, content.length() - 2, content.length() - 1);
                } else {
                    content.setSpan(new UnderlineSpan(), 1, content.length() - 1, content.length() - 1);
                }
                holder.tvReview.setText(content);
                // Unlike the card click, this event sets scrollToReview, so the receiver can tell
                // a review tap apart from a card tap.
                holder.tvReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            if (!ClickGuard.isFastDoubleClick()) {
                                OpenProductDetailEvent event = new OpenProductDetailEvent();
                                event.scrollToReview = true;
                                event.product = response;
                                EventBus.getDefault().post(event);
                            }
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });
            } else {
                // Hiding the row leaves any listener set on tvReview by a previous item in place,
                // but it cannot be tapped while hidden.
                holder.llrating.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ProductDetailViewHolder(
                    inflater.inflate(R.layout.view_scan_and_buy_result_product_detail, parent, false)
            );
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.view_empty, parent, false));
        }
    }


    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class, which
     * throws if any listed id is missing from the inflated layout.
     */
    public class ProductDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.scMain)
        public LockableNestedScrollView scMain;

        @BindView(R.id.ivPdpProductImage)
        public ImageView ivPdpProductImage;

        @BindView(R.id.tvPdpTitle)
        public TextView tvPdpTitle;

        @BindView(R.id.tvPdpSudTitle)
        public TextView tvPdpSudTitle;

        @BindView(R.id.tvPdpDescription)
        public TextView tvPdpDescription;

        @BindView(R.id.flPdpType)
        public FlexboxLayout flPdpType;

        @BindView(R.id.tvPdpTitlePrice)
        public TextView tvPdpTitlePrice;

        @BindView(R.id.tvPdpMemberPrice)
        public TextView tvPdpMemberPrice;

        @BindView(R.id.tvPdpRegularPrice)
        public TextView tvPdpRegularPrice;

        @BindView(R.id.tvPdpStockLevelTitle)
        public TextView tvPdpStockLevelTitle;

        @BindView(R.id.flPdpPromotion)
        public FlexboxLayout flPdpPromotion;

        @BindView(R.id.root)
        public LinearLayout root;

        @BindView(R.id.tvStarNum)
        public TextView tvStarNum;

        @BindView(R.id.tvReview)
        public TextView tvReview;

        @BindView(R.id.tvTastingNoted)
        public TextView tvTastingNoted;

        @BindView(R.id.myRating)
        public RatingBar myRating;

        @BindView(R.id.llrating)
        public LinearLayout llrating;

        @BindView(R.id.tvAvailableContent)
        public TextView tvAvailableContent;

        @BindView(R.id.ivShop)
        public ImageView ivShop;

        @BindView(R.id.llAvailable)
        public RelativeLayout llAvailable;

        @BindView(R.id.rlTastingNote)
        public RelativeLayout rlTastingNote;

        @BindView(R.id.ll_ivRelated)
        public LinearLayout ll_ivRelated;

        @BindView(R.id.flPdpOffer)
        public FlexboxLayout flPdpOffer;

        @BindView(R.id.rvPdpPdpType)
        public LinearLayout rvPdpPdpType;

        @BindView(R.id.ivRegion)
        public ImageView ivRegion;

        @BindView(R.id.bodyBar)
        public ProgressBar bodyBar;

        @BindView(R.id.tvRegionName)
        public TextView tvRegionName;

        @BindView(R.id.tvGlassSize)
        public TextView tvGlassSize;

        @BindView(R.id.tvGrapeTitle)
        public TextView tvGrapeTitle;

        @BindView(R.id.tvSweetnessTitle)
        public TextView tvSweetnessTitle;

        @BindView(R.id.tvFoodTitle)
        public TextView tvFoodTitle;

        @BindView(R.id.tlLayout)
        public CommonTabLayout tlLayout;

        @BindView(R.id.llSummary)
        public LinearLayout llSummary;

        @BindView(R.id.rlMainIcon)
        public RelativeLayout rlMainIcon;

        public ProductDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Binds no fields; it only wraps the empty layout inflated for positions past the end of
     * products.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Builds one rating chip with rightString rendered as HTML and appends it to change, then
     * makes change visible; nothing here hides it again.
     */
    public void addTypeItem(FlexboxLayout change, String leftString, String rightString) {
        // Inflated with a null parent, so layout params declared on the chip's root element are
        // dropped and addView applies the container's defaults.
        View view = inflater.inflate(R.layout.view_product_detail_type, null, false);
        TextView tvTypeHorizontal = view.findViewById(R.id.tvTypeHorizontal);
        TextView tvDescriptionHorizontal = view.findViewById(R.id.tvDescriptionHorizontal);
        LinearLayout llHorizontalType = view.findViewById(R.id.llHorizontalType);
        llHorizontalType.setVisibility(View.VISIBLE);
        tvTypeHorizontal.setText(leftString);
        // Same API 24 split as the tasting note, so HTML in ratings is parsed consistently on
        // every version.
        if (Build.VERSION.SDK_INT >= 24) {
            tvDescriptionHorizontal.setText(Html.fromHtml(rightString, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDescriptionHorizontal.setText(Html.fromHtml(rightString));
        }
        change.addView(view);
        change.setVisibility(View.VISIBLE);
    }

}
