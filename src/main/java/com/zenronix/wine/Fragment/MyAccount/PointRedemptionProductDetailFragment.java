/*
 * Shows one product's detail page, either as a points-redemption item or as a regular purchasable
 * wine, from a ProductDetailResponse that is set before the view is created or fetched by
 * productCode. onCreateView starts the load, and EventBus subscriber overloads of onMessageEvent
 * receive the detail, reviews, store inventory, wishlist, share and login-token responses, then
 * update the views and fields. bindProductDetail fills every section and can run again on later
 * detail responses, so counters and flags keep rows, promotions, tabs and analytics events from
 * being added twice. Two bottom panels, add-to-cellar and available-in-store, slide in and out
 * with the same translate animation pattern.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.MyCellarListRecyclerViewAdapter;
import com.zenronix.wine.Adapter.ProductLoctorRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.QRCard.QRFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.Model.GenerateQrCodeEvent;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddProductWishListResponseEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListProductEvent;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Event.ProductReviewEvent;
import com.zenronix.wine.Rest.Event.SSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.ShareLinkEvent;
import com.zenronix.wine.Rest.Event.StoreInventoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.ProductReviewResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CustomProgressBar;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import app.wine.core.AppConfig;
import app.wine.core.adapter.ReviewAdapter;
import app.wine.shared.event.bus.WishListUpdateEvent;
import lannorix.client.core.event.points.PointsRedemptionEvent;
import app.wine.shared.event.bus.LoginRequiredEvent;
import shared.wine.app.model.event.ProfileRefreshEvent;
import app.wine.core.bus.event.BuyEvent;
import app.common.core.rest.event.RemoveCellarItemEvent;
import core.wine.app.data.event.DialogDismissEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.common.tab.TabItem;
import shared.wine.app.fragment.account.BelowShowMoreClickListener;
import shared.wine.app.fragment.account.ReviewsTabUpdateTask;
import shared.wine.app.fragment.account.ReviewsTabScrollTask;
import shared.wine.app.fragment.account.RedeemClickListener;
import shared.wine.app.fragment.account.TabScrollRunnable;
import shared.wine.app.fragment.account.TopBarRightClickListener;
import shared.wine.app.fragment.account.TopBarRightMoreClickListener;
import shared.wine.app.fragment.account.LoginLinkSpan;
import app.wine.core.network.callback.ProductReviewCallback;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.PageRequest;
import app.wine.core.util.PriceFormatter;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import stubs.monitoring.ClickTracker;

public class PointRedemptionProductDetailFragment extends BaseFragment implements View.OnClickListener {

    public final String tag = this.getClass().getName();
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.gtvPdpBottleSize)
    public GeneralTitleView gtvPdpBottleSize;
    @BindView(R.id.gtvPdpRegion)
    public GeneralTitleView gtvPdpRegion;
    @BindView(R.id.gtvPdpGrape)
    public GeneralTitleView gtvPdpGrape;
    @BindView(R.id.gtvPdpSweetness)
    public GeneralTitleView gtvPdpSweetness;
    @BindView(R.id.gtvPdpTitle)
    public TextView tvPdpTitle;
    @BindView(R.id.tvPdpDescription)
    public TextView tvPdpDescription;
    @BindView(R.id.gbtnPdpBuy)
    public GeneralButton gbtnPdpBuy;
    @BindView(R.id.gtvPdpColor)
    public GeneralTitleView gtvPdpColor;
    @BindView(R.id.gtvPdpBody)
    public GeneralTitleView gtvPdpBody;
    @BindView(R.id.rlPdpBuyBg)
    public RelativeLayout rlPdpBuyBg;
    @BindView(R.id.gtvPdpFoodMatch)
    public GeneralTitleView gtvPdpFoodMatch;
    @BindView(R.id.nvMain)
    public NestedScrollView nvMain;
    @BindView(R.id.rvPdpPdpType)
    public LinearLayout rvPdpPdpType;
    @BindView(R.id.flPdpType)
    public FlexboxLayout flPdpType;
    @BindView(R.id.flPdpPromotion)
    public FlexboxLayout flPdpPromotion;
    @BindView(R.id.rlTastingNote)
    public RelativeLayout rlTastingNote;
    @BindView(R.id.tvTastNote)
    public TextView tvTastNote;
    @BindView(R.id.tlLayout)
    public CommonTabLayout tlLayout;
    @BindView(R.id.lldescriptionTab)
    public LinearLayout lldescriptionTab;
    @BindView(R.id.llReviewsTab)
    public LinearLayout llReviewsTab;
    @BindView(R.id.llTabSection)
    public LinearLayout llTabSection;
    @BindView(R.id.tvReviewNum)
    public TextView tvReviewNum;
    @BindView(R.id.belowRating)
    public RatingBar belowRating;
    @BindView(R.id.tvTotalReview)
    public TextView tvTotalReview;
    @BindView(R.id.rvReview)
    public RecyclerView rvReview;
    @BindView(R.id.ivLoading)
    public ImageView ivLoading;
    @BindView(R.id.rlFakeBackGound)
    public RelativeLayout rlFakeBackGound;
    @BindView(R.id.tvBelowShowMore)
    public TextView tvBelowShowMore;
    @BindView(R.id.tvShowMore)
    public TextView tvShowMore;
    @BindView(R.id.vShowViewLine)
    public View vShowViewLine;
    @BindView(R.id.vShowView)
    public View vShowView;
    @BindView(R.id.llRating)
    public LinearLayout llRating;
    @BindView(R.id.tvStarNum)
    public TextView tvStarNum;
    @BindView(R.id.myRating)
    public RatingBar myRating;
    @BindView(R.id.tvReview)
    public TextView tvReview;
    @BindView(R.id.cusProBar1)
    public CustomProgressBar cusProBar1;
    @BindView(R.id.cusProBar2)
    public CustomProgressBar cusProBar2;
    @BindView(R.id.cusProBar3)
    public CustomProgressBar cusProBar3;
    @BindView(R.id.cusProBar4)
    public CustomProgressBar cusProBar4;
    @BindView(R.id.cusProBar5)
    public CustomProgressBar cusProBar5;
    @BindView(R.id.ivPdpProductImage)
    public ImageView ivPdpProductImage;
    @BindView(R.id.rlAddToMyCellarBackground)
    public RelativeLayout rlAddToMyCellarBackground;
    @BindView(R.id.llAddToMyCellarView)
    public LinearLayout llAddToMyCellarView;
    @BindView(R.id.rvMyCellarList)
    public RecyclerView rvMyCellarList;
    @BindView(R.id.fl_login)
    public FrameLayout fl_login;
    @BindView(R.id.addMessage)
    public RelativeLayout addMessage;
    @BindView(R.id.ivBackArrow)
    public ImageView ivBackArrow;
    @BindView(R.id.tvMyCellarBtnRight)
    public TextView tvMyCellarBtnRight;
    @BindView(R.id.llMyCellarNewList)
    public LinearLayout llMyCellarNewList;
    @BindView(R.id.view4)
    public View view4;
    @BindView(R.id.rlAvailableInStore)
    public RelativeLayout rlAvailableInStore;
    @BindView(R.id.llAvailable)
    public RelativeLayout llAvailable;
    @BindView(R.id.tvPdpSudTitle)
    public TextView tvPdpSudTitle;
    @BindView(R.id.tvPdpTitlePrice)
    public TextView tvPdpTitlePrice;
    @BindView(R.id.tvPdpMemberPrice)
    public TextView tvPdpMemberPrice;
    @BindView(R.id.tvPdpRegularPrice)
    public TextView tvPdpRegularPrice;
    @BindView(R.id.tvPdpStockLevelTitle)
    public TextView tvPdpStockLevelTitle;
    @BindView(R.id.ivShop)
    public ImageView ivShop;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.tvAvailableContent)
    public TextView tvAvailableContent;

    /**
     * Set true when a wishlist code matches productCode in refreshCellarList, when an add
     * succeeds, or on a resume that shows the added message. Set false at the start of
     * refreshCellarList and by the delayed step of the delete handler.
     */
    public boolean inWishList = false;

    @BindView(R.id.llClose)
    public LinearLayout llClose;
    @BindView(R.id.llMainAvailableInStore)
    public LinearLayout llMainAvailableInStore;

    @BindView(R.id.llRedeemLayout)
    public LinearLayout llRedeemLayout;
    @BindView(R.id.tvLoginDesc)
    public TextView tvLoginDesc;
    @BindView(R.id.redemptionPricePoint)
    public TextView redemptionPricePoint;
    @BindView(R.id.redemptionOfferPrice)
    public TextView redemptionOfferPrice;
    @BindView(R.id.gbtnRedeem)
    public GeneralButton gbtnRedeem;

    @BindView(R.id.llRed)
    public LinearLayout llRed;

    @BindView(R.id.llGold)
    public LinearLayout llGold;

    @BindView(R.id.rlBottomLogin)
    public LinearLayout rlBottomLogin;

    @BindView(R.id.tvLogin)
    public TextView tvLogin;

    /**
     * Static, so it is shared by every instance of this fragment. The first onResume that finds it
     * true shows the "added" top message after 300 ms and clears it, so the message appears once.
     */
    public static boolean showAddMessageOnResume;

    /**
     * Chooses between the redemption layout (gold section, redeem button, no buy bar, store
     * inventory lookups, reviews tab) and the regular layout (favorite and share icons, view_item
     * analytics). It also decides whether a detail response hides the loading overlay.
     */
    public boolean isRedemptionProduct;
    /**
     * Must be set before onCreateView. When it is empty, no detail is requested or bound, and the
     * overlay shown there stays up. Detail responses are accepted when their code equals this
     * value, either as is or with "BP_" removed.
     */
    public String productCode;
    /**
     * When this is set before onCreateView, the page binds it at once without a network request.
     * Otherwise a matching ProductDetailResponseEvent stores the response here before binding.
     */
    public ProductDetailResponse product;

    public Context context;

    /**
     * refreshCellarList runs on every bind and wishlist update. RecyclerView keeps adding
     * decorations, so this flag limits the divider to one.
     */
    public boolean cellarDecorationAdded = false;

    /**
     * Once the user expands the tasting note, the delayed line count check in the tab listener
     * keeps the show-more controls hidden on every later tab switch.
     */
    public boolean tastingNoteExpanded = false;

    /**
     * Incremented by addDetailTypeRow. bindProductDetail adds the six detail rows only while this
     * is 0, because rvPdpPdpType is never cleared and a rebind would otherwise duplicate them.
     */
    public int detailRowCount = 0;

    /**
     * Counts the promotion views inflated into flPdpPromotion. Promotions are built only while
     * this is 0, so later binds just show the existing views again.
     */
    public int promotionCount = 0;

    /**
     * view_item goes to Analytics.logEvent once per fragment instance, even though
     * bindProductDetail can run many times.
     */
    public boolean viewItemTracked = false;

    /**
     * True only when the stock level code is exactly "inStock". buy() does nothing while it is
     * false.
     */
    public boolean inStock = false;
    /**
     * Makes requestStoreInventory send at most one request between resumes. onResume resets it, so
     * returning to the page allows one fresh check.
     */
    public boolean storeInventoryRequested = false;

    public MyCellarListRecyclerViewAdapter cellarAdapter;

    /**
     * Records whether the store panel was opened, so onResume can show it again and rebuild its
     * list.
     */
    public boolean availableInStoreShown = false;
    /**
     * Keeps the reviews tab from being appended more than once by the ProductReviewEvent handler.
     */
    public boolean reviewsTabAdded = false;
    /**
     * Page index sent with each review request; the pages received are appended to reviews.
     */
    public int reviewPage = 0;

    /**
     * Rebuilt by each bind with the description (index 0) and tasting note (index 1) tabs. The
     * review handler appends the reviews tab at index 2.
     */
    public ArrayList<CustomTabEntity> tabs;

    /**
     * After setupStoreList or a label click, at most one of these is true. When all are false,
     * filterStoreList shows the whole stores list.
     */
    public boolean hkFilterSelected, klnFilterSelected, otherFilterSelected;

    @BindView(R.id.rvAvailableMain)
    public RecyclerView rvAvailableMain;

    @BindView(R.id.tvKowLoon)
    public TextView tvKowLoon;

    @BindView(R.id.tvHk)
    public TextView tvHk;
    @BindView(R.id.tvOther)
    public TextView tvOther;

    public ReviewAdapter reviewAdapter;

    /**
     * Holds every review received so far. Each ProductReviewEvent appends to it, and the adapter
     * is pointed at this list.
     */
    public ArrayList<ProductReviewResponse.WwCustomerReviewDataListBean> reviews;

    public GenerateQrCodeEvent qrCodeEvent;

    /**
     * Amount shown beside the points. The with-price text is used only when it is non-empty, not
     * "0", and redemptionPoints is above 0.
     */
    public String redemptionAmount;

    /**
     * Points the item costs. It is compared with the profile balance to decide whether the redeem
     * button is enabled.
     */
    public int redemptionPoints;

    /**
     * Binds the views, starts the loading animation and shows the overlay. Then it either requests
     * the detail for productCode, whose response event binds the page later, or binds the preset
     * product at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_point_redemption_product_detail, container, false);
        ButterKnife.bind(this, rootView);

        context = getContext();

        this.clickDelay = 500;

        // DrawableImageViewTarget lets Glide put the loading drawable into ivLoading as a
        // drawable, so an animated resource keeps playing there.
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(this.ivLoading);
        Glide.with(requireContext()).load(R.drawable.wine_loading).into(imageViewTarget);

        // The overlay stays up until a response handler calls hideLoadingOverlay. With a preset
        // product, nothing in onCreateView hides it.
        showLoadingOverlay();

        if (!TextUtils.isEmpty(productCode)) {
            if (product == null) {
                showLoadingOverlay();

                ApiClient apiClient = ApiClient.getInstance(context);
                apiClient.getProductDetail(productCode);
            }
            else {
                // Runs synchronously during view creation. bindProductDetail reads both its
                // parameter and this.product, and here they are the same object.
                bindProductDetail(product);
            }
        }

        return rootView;
    }

    /**
     * Enabled labels get the gold outline, gold text and clicks. Disabled labels get the grey
     * style and reject clicks. The filled "selected" look is applied separately by
     * selectRegionLabel.
     */
    public final void setRegionLabelEnabled(TextView mTextView, boolean check) {
        if (check) {
            mTextView.setBackground(context.getDrawable(R.drawable.background_ripple_label_gold_normal));

            mTextView.setTextColor(context.getColor(R.color.gold));

            mTextView.setClickable(true);
            mTextView.setEnabled(true);

        } else {

            mTextView.setBackground(context.getDrawable(R.drawable.background_ripple_label_normal));

            mTextView.setTextColor(context.getColor(R.color.share_point_view_line_color));

            mTextView.setClickable(false);
            mTextView.setEnabled(false);

        }
    }

    /**
     * Restores a label that is not selected to enabled or disabled, based on how many stores its
     * region has.
     */
    public final void updateRegionLabel(int n, TextView mTextView) {
        if (n > 0) {
            setRegionLabelEnabled(mTextView, true);
        } else {
            setRegionLabelEnabled(mTextView, false);
        }
    }

    /**
     * Changes only the look of the label. Clickability is left as setRegionLabelEnabled set it,
     * and onClick ignores a tap on the region that is already selected by checking its flag.
     */
    public final void selectRegionLabel(TextView mTextView) {
        mTextView.setBackground(context.getDrawable(R.drawable.background_ripple_label_gold));
        mTextView.setTextColor(context.getColor(R.color.white));
    }

    /**
     * Per-region store counts from the last setupStoreList call. onClick reads them to decide
     * whether a region can be chosen.
     */
    public int hkStoreCount, klnStoreCount, otherStoreCount;

    /**
     * Counts the stores in each region, styles the three labels and preselects the first region
     * that has stores, in the order HK, KLN, other. It then builds a new adapter and filters it.
     * Example: 0 HK, 2 KLN and 1 other store select Kowloon, and the list shows the 2 KLN stores.
     */
    public final void setupStoreList(ArrayList<StoreInventoryResponse.Store> arrayList) {

        tvHk.setOnClickListener(this);
        tvKowLoon.setOnClickListener(this);
        tvOther.setOnClickListener(this);

        hkStoreCount = 0;
        klnStoreCount = 0;
        otherStoreCount = 0;
        hkFilterSelected = false;
        klnFilterSelected = false;
        otherFilterSelected = false;

        // Region codes are upper-cased before comparing, so "hk" counts as HK. Any code other than
        // HK or KLN counts as other. Stores with a null region code are counted nowhere.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getAddressData().getRegionCode() != null) {
                if (arrayList.get(i).getAddressData().getRegionCode().toUpperCase().equals("HK")) {
                    hkStoreCount++;
                } else if (arrayList.get(i).getAddressData().getRegionCode().toUpperCase().equals("KLN")) {
                    klnStoreCount++;
                } else {
                    otherStoreCount++;
                }
            }
        }

        if (hkStoreCount > 0) {
            setRegionLabelEnabled(tvHk, true);
        } else {
            setRegionLabelEnabled(tvHk, false);
        }

        if (klnStoreCount > 0) {
            setRegionLabelEnabled(tvKowLoon, true);

        } else {
            setRegionLabelEnabled(tvKowLoon, false);

        }

        if (otherStoreCount > 0) {
            setRegionLabelEnabled(tvOther, true);

        } else {
            setRegionLabelEnabled(tvOther, false);

        }

        // Preselect the first region that has stores
        if (hkStoreCount == 0) {
            setRegionLabelEnabled(tvHk, false);

            if (klnStoreCount == 0) {
                setRegionLabelEnabled(tvKowLoon, false);

                // If all three counts are 0, no filter flag is set, so filterStoreList below hands
                // the adapter the full list unfiltered.
                if (otherStoreCount == 0) {
                    setRegionLabelEnabled(tvOther, false);
                } else {
                    selectRegionLabel(tvOther);

                    otherFilterSelected = true;

                }
            } else {
                selectRegionLabel(tvKowLoon);

                klnFilterSelected = true;

            }
        } else {

            selectRegionLabel(tvHk);

            hkFilterSelected = true;

        }

        // Each call builds a new adapter over the full list, and filterStoreList then narrows its
        // contents. The adapter is attached only when the context captured in onCreateView is
        // non-null.
        storeAdapter = new ProductLoctorRecyclerViewAdapter(getActivity(), arrayList);

        if (context != null) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvAvailableMain.setLayoutManager(linearLayoutManager);
            rvAvailableMain.setAdapter(storeAdapter);
        }

        filterStoreList();
    }

    /**
     * Filters this.stores, not the argument given to setupStoreList. Every caller passes stores,
     * so the two are the same list. Stores with a null region code are dropped whenever a filter
     * is set. Example: stores [HK, KLN, hk] with HK selected gives 2 entries.
     */
    public final void filterStoreList() {

        ArrayList<StoreInventoryResponse.Store> filterList = new ArrayList<>();


        if (hkFilterSelected || klnFilterSelected || otherFilterSelected) {

            for (int i = 0; i < stores.size(); i++) {
                if (stores.get(i).getAddressData().getRegionCode() != null) {

                    if (stores.get(i).getAddressData().getRegionCode().toUpperCase().equals("HK")) {
                        if (hkFilterSelected) {
                            filterList.add(stores.get(i));
                        }
                    }
                    else
                        if (stores.get(i).getAddressData().getRegionCode().toUpperCase().equals("KLN")) {
                        if (klnFilterSelected) {
                            filterList.add(stores.get(i));
                        }
                    }
                    else {
                        if (otherFilterSelected) {
                            filterList.add(stores.get(i));
                        }
                    }
                }
            }

            // The adapter's list field is replaced directly, so notifyDataSetChanged is needed to
            // redraw the rows.
            storeAdapter.stores = filterList;
            storeAdapter.notifyDataSetChanged();

        } else {
            storeAdapter.setStores(stores);
        }
    }

    public ProductLoctorRecyclerViewAdapter storeAdapter;
    public ArrayList<StoreInventoryResponse.Store> stores;

    /**
     * Fills every section of the page from product. It runs for a preset product and for each
     * matching detail response, including those triggered by ProfileRefreshEvent, so sections that
     * append views are guarded by detailRowCount, promotionCount and viewItemTracked, while the
     * rating rows are cleared and rebuilt.
     */
    public void bindProductDetail(ProductDetailResponse product) {

        // A background availability check. It does nothing for regular products or once a request
        // has been sent since the last resume.
        requestStoreInventory(true);

        if (isRedemptionProduct) {

            FragmentActivity activity = getActivity();
            // Redemption products are tracked here with a trimmed "Redemption-product-details/…"
            // path, and again further down with a "product-details/…" path, so each bind reports
            // two screens.
            String path = "Redemption-product-details/" + this.product.getBrandNameEn() + "/" + this.product.getName() + "/p/" + this.product.getCode();
            Analytics.trackScreen(activity, "Redemption-product-details", Analytics.formatPath(path).trim());

        }

        if (isRedemptionProduct) {

            view4.setVisibility(View.GONE);

            rlPdpBuyBg.setVisibility(View.GONE);

            llRed.setVisibility(View.GONE);
            llGold.setVisibility(View.VISIBLE);

            // When neither value was set, the label keeps its layout text. Example: 800 points and
            // amount "120" use the with-price string, with [point] set to 800 and [amount] set to
            // the formatted 120. 0 points with amount "50" use the without-price string showing 0.
            if (redemptionPoints != 0 || redemptionAmount != null) {

                if (!TextUtils.isEmpty(redemptionAmount) && !redemptionAmount.equals("0") && redemptionPoints > 0) {
                    redemptionPricePoint.setText(context.getString(R.string.point_redemption_redeem_point_with_price)
                            .replace("[point]", redemptionPoints + "")
                            .replace("[amount]", ViewUtils.formatAmount(redemptionAmount)));
                } else {
                    redemptionPricePoint.setText(context.getString(R.string.point_redemption_redeem_point_without_price)
                            .replace("[point]", redemptionPoints + ""));
                }
            }

            {
                // Logged on every bind, with no once-only flag, using the label itemId|itemName
                // and origin "redemption".
                FragmentActivity activity = getActivity();
                String itemId = productCode;
                String itemName = this.product.getName();
                Bundle params = new Bundle();
                params.putString("eventCategory", "Interaction");
                params.putString("eventAction", "view_redemption_item");
                params.putString("eventLabel", itemId + "|" + itemName);

                params.putString("itemId", itemId);
                params.putString("itemName", itemName);
                params.putString("origin", "redemption");

                Analytics.logEvent(activity, "view_redemption_item", params);

            }

            tvPdpMemberPrice.setVisibility(View.GONE);

            tvPdpRegularPrice.setVisibility(View.GONE);

            // When both prices exist, the regular price text written second replaces the offer
            // text in redemptionOfferPrice. The visibilities set here are set again by the general
            // price block further down.
            PriceFormatter priceFormatter = new PriceFormatter();
            priceFormatter.format(context, this.product);

            if (!priceFormatter.offerPrice.isEmpty()) {
                redemptionOfferPrice.setText(priceFormatter.offerTitle + " " + priceFormatter.offerPrice);
            }

            if (!priceFormatter.regularPrice.isEmpty()) {

                tvPdpMemberPrice.setVisibility(View.VISIBLE);

                tvPdpRegularPrice.setVisibility(View.VISIBLE);

                redemptionOfferPrice.setText(priceFormatter.regularTitle + " " + priceFormatter.regularPrice);
            }

            // There are three outcomes. A guest gets the login prompt. A logged-in customer of
            // type "1" gets the bottom panel with its own message. Any other member gets the
            // redeem layout, which is enabled when the balance is at least redemptionPoints and
            // greyed out otherwise.
            if (UserSession.isLoggedIn) {

                if (UserSession.customerType.equalsIgnoreCase("1")) {

                    llRedeemLayout.setVisibility(View.GONE);

                    rlBottomLogin.setVisibility(View.VISIBLE);

                    tvLogin.setText(context.getString(R.string.point_redemption_product_detail_eshopper_ruby_login_desc));

                } else {

                    llRedeemLayout.setVisibility(View.VISIBLE);

                    rlBottomLogin.setVisibility(View.GONE);

                    if (UserSession.getCurrentProfile().getIntPointBalace() >= redemptionPoints) {

                        tvLoginDesc.setText(context.getString(R.string.point_redemption_product_detail_login_desc));

                        tvLoginDesc.setTextColor(context.getResources().getColor(R.color.wine_gold));

                        gbtnRedeem.setBackground(R.color.wine_gold);

                        // Only this sufficient-balance branch attaches a click listener to the
                        // redeem button.
                        gbtnRedeem.setOnClickListener(new RedeemClickListener(this, this));

                    } else {

                        tvLoginDesc.setText(context.getString(R.string.point_redemption_not_sufficientPoint));

                        // The shortfall shown on the button. Example: the item costs 500 points
                        // and the balance is 320, so [num] becomes 180.
                        int pointToGo = redemptionPoints - UserSession.getCurrentProfile().getIntPointBalace();

                        tvLoginDesc.setTextColor(context.getResources().getColor(R.color.txt_deep_grey1));

                        gbtnRedeem.setText(context.getString(R.string.point_redemption_pointToGo).replace("[num]", String.valueOf(pointToGo)));
                        gbtnRedeem.setTextColor(context.getColor(R.color.white));

                        gbtnRedeem.setBackground(R.color.share_point_view_line_color);

                        gbtnRedeem.setClickable(false);
                    }
                }
            } else {

                llRedeemLayout.setVisibility(View.GONE);

                rlBottomLogin.setVisibility(View.VISIBLE);

                tvLogin.setText(context.getString(R.string.point_redemption_pop_up_without_ruby_login));

            }

            // Redemption pages drop the share icon. The right icon can still become the filled
            // heart in refreshCellarList when the product is in a wishlist.
            this.topBar.setRightMoreImage(null);

        } else {
            this.topBar.setRightImage(R.drawable.ic_favorite_gold);
            this.topBar.setRightMoreImage(getResources().getDrawable(R.drawable.share));
        }

        tabs = new ArrayList<>();
        tabs.add(new TabItem(context.getString(R.string.pdp_label_description), R.drawable.tab_button, R.drawable.tab_button_unselect));
        tabs.add(new TabItem(context.getString(R.string.pdp_label_tastingNote), R.drawable.tab_button, R.drawable.tab_button_unselect));

        // The review list and its adapter are created on every bind for redemption products, the
        // ones whose reviews tab the review handler adds, and once for other products.
        if (isRedemptionProduct || reviews == null) {
            reviews = new ArrayList<>();

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvReview.setLayoutManager(mLinearLayoutManager);

            reviewAdapter = new ReviewAdapter(context, reviews);
            rvReview.setAdapter(reviewAdapter);
        }

        tlLayout.setTabData(tabs);

        // Both top bar actions are handled by helper listener objects that are given this
        // fragment.
        this.topBar.setRightOnClick(new TopBarRightClickListener(this));

        this.topBar.setRightMoreOnClick(new TopBarRightMoreClickListener(this));

        // Also sets inWishList and the heart icon from the profile's wishlist codes.
        this.refreshCellarList();

        // Underlines nothing but links and colours the login key inside tvLogin's current text,
        // which the redemption branch above may just have set. Example: with text "Please login to
        // redeem" and key "login", start is 7, end is 11, and the spans cover 7 to 12.
        String pageDetail = tvLogin.getText().toString();

        int tmpSpannableStartIndex = pageDetail.indexOf(context.getString(R.string.point_redemption_pop_up_without_login_key));

        int tmpSpannableEndIndex = tmpSpannableStartIndex + context.getString(R.string.point_redemption_pop_up_without_login_key).length() - 1;

        tvLogin.setMovementMethod(LinkMovementMethod.getInstance());

        tvLogin.setText(pageDetail, TextView.BufferType.SPANNABLE);

        Spannable mSpannable = (Spannable) tvLogin.getText();

        LoginLinkSpan loginLinkSpan = new LoginLinkSpan(this);

        // When the key is not in the text, indexOf returns -1 and setSpan throws. The exception is
        // caught, and the text stays plain with no link.
        try {
            mSpannable.setSpan(loginLinkSpan, tmpSpannableStartIndex, tmpSpannableEndIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannable.setSpan(new ForegroundColorSpan(context.getColor(R.color.wine_gold)), tmpSpannableStartIndex, tmpSpannableEndIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.toString();
        }

        // Requires getStockLevelStatus() to be non-null. Any code other than exactly "inStock"
        // disables the buy button.
        if (product.getStockLevelStatus().getCode().equals("inStock")) {
            inStock = true;
        } else {
            inStock = false;
        }

        setBuyButtonState(inStock);

        if (isRedemptionProduct) {

            FragmentActivity activity = getActivity();

            String path = "product-details/" + product.getBrandNameEn() + "/" + product.getName() + "/p/" + product.getCode();

            Analytics.trackScreen(activity, "Redemption-product-details", path);

        } else {

            FragmentActivity activity = getActivity();

            String path = "product-details/" + product.getBrandNameEn() + "/" + product.getName() + "/p/" + product.getCode();

            Analytics.trackScreen(activity, "product", path);

        }

        // When no image matches, the literal "null" is appended to baseUrl, and the error drawable
        // covers a failed load.
        String imageUrl = "null";

        if (product.getImages() != null && product.getImages().size() != 0) {
            for (int i = 0; i < product.getImages().size(); i++) {
                // Takes the first image whose type is PRIMARY and whose format is zoom, compared
                // without case.
                if (product.getImages().get(i).getImageType().equalsIgnoreCase("PRIMARY") && product.getImages().get(i).getFormat().equalsIgnoreCase("zoom")) {
                    imageUrl = product.getImages().get(i).getUrl();

                    break;
                }
            }
        }
        {

            GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(AppConfig.baseUrl + imageUrl);
            Glide.with(getActivity()).load(glideUrl)
                    .error(R.drawable.default_img_product_shot2).dontAnimate().into(this.ivPdpProductImage);
        }

        if (!TextUtils.isEmpty(product.getName())) {
            this.tvPdpTitle.setText(product.getName());
            this.tvPdpTitle.setVisibility(View.VISIBLE);

        } else {
            this.tvPdpTitle.setVisibility(View.GONE);

        }

        this.tvPdpSudTitle.setVisibility(View.GONE);

        // Each place part keeps a trailing space, so the "| " separator reads " | ". Example:
        // "Pauillac", "Bordeaux", "France" and "750ml" give "Pauillac Bordeaux France | 750ml".
        // With only a bottle size the line is "750ml", and with no bottle size it ends in "| ".
        String area = TextUtils.isEmpty(product.getArea()) ? "" : product.getArea() + " ";

        String region = TextUtils.isEmpty(product.getRegion()) ? "" : product.getRegion() + " ";

        String country = TextUtils.isEmpty(product.getCountry()) ? "" : product.getCountry() + " ";

        String bottleSize = TextUtils.isEmpty(product.getBottleSize()) ? "" : product.getBottleSize();

        if (TextUtils.isEmpty(area) && TextUtils.isEmpty(region) && TextUtils.isEmpty(country) && TextUtils.isEmpty(bottleSize)) {
            this.tvPdpDescription.setVisibility(View.GONE);
        } else {
            this.tvPdpDescription.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(area + region + country)) {
                this.tvPdpDescription.setText(bottleSize);
            } else {
                this.tvPdpDescription.setText(area + region + country + "| " + bottleSize);
            }
        }

        this.tvPdpMemberPrice.setVisibility(View.GONE);

        this.tvPdpRegularPrice.setVisibility(View.GONE);

        // A second formatting pass for the main price area. The offer price goes to
        // tvPdpStockLevelTitle and its title to tvPdpTitlePrice. The regular price pair is shown
        // only when a regular price exists.
        PriceFormatter priceFormatter = new PriceFormatter();
        priceFormatter.format(context, product);

        if (!priceFormatter.offerPrice.isEmpty()) {

            this.tvPdpStockLevelTitle.setText(priceFormatter.offerPrice);

            this.tvPdpTitlePrice.setText(priceFormatter.offerTitle);
        }

        if (!priceFormatter.regularPrice.isEmpty()) {

            this.tvPdpMemberPrice.setVisibility(View.VISIBLE);

            this.tvPdpRegularPrice.setVisibility(View.VISIBLE);

            this.tvPdpMemberPrice.setText(priceFormatter.regularTitle);

            this.tvPdpRegularPrice.setText(priceFormatter.regularPrice);

        }
        this.flPdpPromotion.setVisibility(View.GONE);

        String gsm = new Gson().toJson(product.getGtmPromotionTags());

        // Builds one view per GTM promotion tag, labelled by the IGC tag at the same index.
        // Example: 3 GTM tags with 2 IGC tags leave the third label empty, because the index error
        // is caught. On later binds the existing views are only made visible again.
        if (promotionCount == 0 && product.getIgcPromotionTag() != null) {
            this.flPdpPromotion.removeAllViews();

            if (product.getGtmPromotionTags() != null) {
                for (int i = 0; i < product.getGtmPromotionTags().size(); i++) {

                    View lastView = getActivity().getLayoutInflater().inflate(R.layout.view_product_detail_promotion, null, false);

                    ImageView ivPromotion = lastView.findViewById(R.id.ivPromotion);

                    TextView tvPromotion = lastView.findViewById(R.id.tvPromotion);

                    Glide.with(getActivity()).load(R.drawable.product_details_shopping).into(ivPromotion);

                    try {
                        tvPromotion.setText(product.getIgcPromotionTag().get(i));
                    } catch (NullPointerException | IndexOutOfBoundsException e) {

                        tvPromotion.setText("");

                    }

                    promotionCount++;

                    this.flPdpPromotion.addView(lastView);

                    this.flPdpPromotion.setVisibility(View.VISIBLE);

                }
            }
        } else {
            if (product.getGtmPromotionTags() != null) {
                this.flPdpPromotion.setVisibility(View.VISIBLE);
            }
        }

        lldescriptionTab.setVisibility(View.VISIBLE);

        {
            // Tab 0 shows the description, tab 1 the tasting note and tab 2 the reviews. After
            // each switch, a 10 ms delayed check recounts the tasting note lines once the newly
            // shown view has had a chance to lay out.
            tlLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {

                        rlTastingNote.setVisibility(View.GONE);
                        lldescriptionTab.setVisibility(View.VISIBLE);
                        llReviewsTab.setVisibility(View.GONE);

                    } else if (position == 1) {

                        rlTastingNote.setVisibility(View.VISIBLE);
                        lldescriptionTab.setVisibility(View.GONE);
                        llReviewsTab.setVisibility(View.GONE);

                    } else if (position == 2) {

                        llReviewsTab.setVisibility(View.VISIBLE);
                        rlTastingNote.setVisibility(View.GONE);
                        lldescriptionTab.setVisibility(View.GONE);

                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the show-more controls only for notes longer than 5 lines that
                            // have not been expanded yet.
                            if (tvTastNote.getLineCount() > 5 && !tastingNoteExpanded) {

                                tvShowMore.setVisibility(View.VISIBLE);
                                vShowViewLine.setVisibility(View.VISIBLE);
                                vShowView.setVisibility(View.VISIBLE);

                            } else {
                                tvShowMore.setVisibility(View.GONE);
                                vShowViewLine.setVisibility(View.GONE);
                                vShowView.setVisibility(View.GONE);
                            }
                        }
                    }, 10);
                }

                // Reselecting applies the same visibilities, then posts TabScrollRunnable after 10
                // ms instead of the line count check.
                @Override
                public void onTabReselect(int position) {
                    if (position == 0) {

                        rlTastingNote.setVisibility(View.GONE);
                        lldescriptionTab.setVisibility(View.VISIBLE);
                        llReviewsTab.setVisibility(View.GONE);

                    } else if (position == 1) {

                        rlTastingNote.setVisibility(View.VISIBLE);
                        lldescriptionTab.setVisibility(View.GONE);
                        llReviewsTab.setVisibility(View.GONE);

                    } else if (position == 2) {

                        llReviewsTab.setVisibility(View.VISIBLE);
                        rlTastingNote.setVisibility(View.GONE);
                        lldescriptionTab.setVisibility(View.GONE);

                    }

                    new Handler().postDelayed(new TabScrollRunnable(PointRedemptionProductDetailFragment.this), 10);
                }
            });

            // One-way expansion. The flag stays true, so the controls never come back for this
            // fragment.
            tvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Click tracking hooks around the handler
                    ClickTracker.ClickType clickState = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickState, v);
                    try {
                        if (tvShowMore.getVisibility() == View.VISIBLE) {
                            tastingNoteExpanded = true;
                            tvShowMore.setVisibility(View.GONE);
                            vShowView.setVisibility(View.GONE);
                            vShowViewLine.setVisibility(View.GONE);
                        }
                    } finally {
                        ClickTracker.exit(clickState);
                    }
                }
            });

            // The tasting note is parsed as HTML, in compact mode on API 24 and later. A missing
            // note becomes an empty string, so Html.fromHtml is never given null.
            String tastingNote = TextUtils.isEmpty(product.getTastingNote()) ? "" : product.getTastingNote();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTastNote.setText(Html.fromHtml(tastingNote, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTastNote.setText(Html.fromHtml(tastingNote));
            }

            tvTastNote.getLineCount();

            // Right after setText the line count can be 0 before layout. In that case the controls
            // stay hidden until the delayed check in the tab listener runs.
            if (tvTastNote.getLineCount() > 5) {
                tvShowMore.setVisibility(View.VISIBLE);
                vShowViewLine.setVisibility(View.VISIBLE);
                vShowView.setVisibility(View.VISIBLE);

            } else {
                tvShowMore.setVisibility(View.GONE);
                vShowViewLine.setVisibility(View.GONE);
                vShowView.setVisibility(View.GONE);

            }
        }

        this.gtvPdpRegion.setSubTitleGravity(Gravity.RIGHT);

        // Both region and country are needed. Example: "Bordeaux, France". If either is empty, the
        // row shows "-".
        if (TextUtils.isEmpty(product.getRegion()) || TextUtils.isEmpty(product.getCountry())) {
            this.gtvPdpRegion.setSubTitle("-");
        } else {
            this.gtvPdpRegion.setSubTitle(product.getRegion() + ", " + product.getCountry());
        }

        this.gtvPdpGrape.setSubTitleGravity(Gravity.RIGHT);

        this.gtvPdpGrape.setSubTitle(TextUtils.isEmpty(product.getIgcIngredients()) ? "-" : product.getIgcIngredients());

        this.gtvPdpBottleSize.setSubTitleGravity(Gravity.RIGHT);

        this.gtvPdpBottleSize.setSubTitle(TextUtils.isEmpty(product.getBottleSize()) ? "-" : product.getBottleSize());

        this.gtvPdpColor.setSubTitleGravity(Gravity.RIGHT);

        this.gtvPdpColor.setSubTitle(TextUtils.isEmpty(product.getColorDesc()) ? "-" : product.getColorDesc());

        this.gtvPdpSweetness.setSubTitleGravity(Gravity.RIGHT);

        this.gtvPdpSweetness.setSubTitle(TextUtils.isEmpty(product.getSweetness()) ? "-" : product.getSweetness());

        this.gtvPdpBody.setSubTitleGravity(Gravity.RIGHT);

        this.gtvPdpBody.setSubTitle(TextUtils.isEmpty(product.getBody()) ? "-" : product.getBody());

        this.gtvPdpFoodMatch.setSubTitleGravity(Gravity.RIGHT);

        this.gtvPdpFoodMatch.setSubTitle(TextUtils.isEmpty(product.getFoodMatch()) ? "-" : product.getFoodMatch());

        String title;

        // The six detail rows are added once, in the order RP, WS, JH, BC, JS, BH, the same order
        // as wine ratings 1 to 6 below.
        if (detailRowCount == 0) {

            String rp = "RP";

            title = getString(R.string.pdp_label_rpDetails);

            this.addDetailTypeRow(rp, title);

            String ws = "WS";

            title = getString(R.string.pdp_label_wsDetails);

            this.addDetailTypeRow(ws, title);

            String jh = "JH";

            title = getString(R.string.pdp_label_jhDetails);

            this.addDetailTypeRow(jh, title);

            String bc = "BC";

            title = getString(R.string.pdp_label_bcDetails);

            this.addDetailTypeRow(bc, title);

            String js = "JS";

            title = getString(R.string.pdp_label_jsDetails);

            this.addDetailTypeRow(js, title);

            String bh = "BH";

            title = getString(R.string.pdp_label_bhDetails);

            this.addDetailTypeRow(bh, title);
        }

        // Unlike the detail rows, rating rows are cleared and rebuilt on every bind. Only ratings
        // with non-empty text get a row.
        this.flPdpType.removeAllViews();

        if (!TextUtils.isEmpty(product.getWineRating1())) {

            String rp = "RP";
            String desc = product.getWineRating1();

            this.addRatingRow(rp, desc);
        }

        if (!TextUtils.isEmpty(product.getWineRating2())) {

            String ws = "WS";
            String desc = product.getWineRating2();

            this.addRatingRow(ws, desc);
        }

        if (!TextUtils.isEmpty(product.getWineRating3())) {
            String jh = "JH";
            String desc = product.getWineRating3();

            this.addRatingRow(jh, desc);
        }

        if (!TextUtils.isEmpty(product.getWineRating4())) {

            String bc = "BC";
            String desc = product.getWineRating4();

            this.addRatingRow(bc, desc);
        }

        if (!TextUtils.isEmpty(product.getWineRating5())) {

            String js = "JS";
            String desc = product.getWineRating5();

            this.addRatingRow(js, desc);
        }

        if (!TextUtils.isEmpty(product.getWineRating6())) {

            String bh = "BH";
            String desc = product.getWineRating6();

            this.addRatingRow(bh, desc);
        }

        if (!isRedemptionProduct) {

            {
                Bundle bundle = new Bundle();
                bundle = Analytics.createBundle("Interaction", "view_item", product.getCode());
                // AnalyticsTracker records view_item on every bind, while the Analytics.logEvent
                // call below runs only once, guarded by viewItemTracked.
                AnalyticsTracker.getInstance().trackEvent("Interaction", "view_item", product.getCode());

                bundle.putString("itemId", product.getCode());
                bundle.putString("itemName", Analytics.formatPath(product.getProductNameForGA() + "|" + product.getVariantType()));
                bundle.putString("origin", AppState.origin);

                if (!viewItemTracked) {
                    FragmentActivity activity = getActivity();

                    Analytics.logEvent(activity, "view_item", bundle);

                    viewItemTracked = true;
                }

            }
        }
    }

    /**
     * Inflates the shared product-detail-type layout, shows its horizontal variant, and puts the
     * rating code and its HTML description into flPdpType, making the container visible.
     */
    public void addRatingRow(String bc, String desc) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_product_detail_type, null, false);

        TextView tvTypeHorizontal = view.findViewById(R.id.tvTypeHorizontal);
        TextView tvDescriptionHorizontal = view.findViewById(R.id.tvDescriptionHorizontal);
        LinearLayout llHorizontalType = view.findViewById(R.id.llHorizontalType);

        llHorizontalType.setVisibility(View.VISIBLE);

        tvTypeHorizontal.setText(bc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDescriptionHorizontal.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDescriptionHorizontal.setText(Html.fromHtml(desc));

        }

        this.flPdpType.addView(view);
        this.flPdpType.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the vertical variant of the same layout, adds it to rvPdpPdpType and increments
     * detailRowCount, which stops bindProductDetail from adding the set again.
     */
    public void addDetailTypeRow(String rp, String title) {

        detailRowCount++;

        View view = getActivity().getLayoutInflater().inflate(R.layout.view_product_detail_type, null, false);

        TextView tvTypeVertical = view.findViewById(R.id.tvTypeVertical);
        TextView tvDescriptionVertical = view.findViewById(R.id.tvDescriptionVertical);
        LinearLayout llVerticalType = view.findViewById(R.id.llVerticalType);

        llVerticalType.setVisibility(View.VISIBLE);

        tvTypeVertical.setText(rp);

        tvDescriptionVertical.setText(title);

        this.rvPdpPdpType.addView(view);
    }

    // Set wine list page
    public void refreshCellarList() {

        // Returns before creating cellarAdapter when there are no wishlists, so cellarAdapter can
        // stay null. addProductToWishList checks AppState.wishlists first for that reason.
        ArrayList<RetrieveWishlistResponse> wishlist = AppState.wishlists;
        if (wishlist == null) return;

        cellarAdapter = new MyCellarListRecyclerViewAdapter(getActivity(), wishlist);
        // Selection mode makes the rows checkable. Their states are read from selectedItems when
        // adding to lists.
        cellarAdapter.selectionMode = true;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMyCellarList.setLayoutManager(layoutManager);
        if (!cellarDecorationAdded) {
            rvMyCellarList.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL));
            cellarDecorationAdded = true;
        }

        this.rvMyCellarList.setAdapter(cellarAdapter);

        if (AppState.wishlists != null) {
            if (!isRedemptionProduct)
                this.topBar.setRightImage(R.drawable.ic_favorite_gold);

            inWishList = false;

            // Codes are compared after ErrorDialogHelper.normalize and without case. The loop does
            // not stop at the first match, so duplicate codes just set the same state again.
            if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getWishlistProductCodes() != null && UserSession.getCurrentProfile().getWishlistProductCodes().size() != 0) {

                for (int i = 0; i < UserSession.getCurrentProfile().getWishlistProductCodes().size(); i++) {
                    if (ErrorDialogHelper.normalize(productCode).equalsIgnoreCase(ErrorDialogHelper.normalize(UserSession.getCurrentProfile().getWishlistProductCodes().get(i)))) {

                        inWishList = true;

                        this.topBar.setRightImage(R.drawable.ic_favorite_fill);

                    }
                }
            }

            boolean cellarEnabled = AppState.cellarEnabled;

            if (UserSession.isLoggedIn) {
                // Clears every checkbox in the adapter's own list, so the panel opens with nothing
                // selected for a logged-in user.
                ArrayList<Boolean> list = this.cellarAdapter.selectedItems;

                for (int i = 0; i < list.size(); i++) {

                    list.set(i, false);

                }

                this.cellarAdapter.selectedItems = list;
                this.cellarAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One overlay is shared by all request paths, so any handler's hide removes it even while
     * another request is still pending.
     */
    public void showLoadingOverlay() {
        this.rlFakeBackGound.setVisibility(View.VISIBLE);
    }

    public void hideLoadingOverlay() {
        this.rlFakeBackGound.setVisibility(View.GONE);
    }

    /**
     * Used when the review request fails or returns no reviews: it hides the rating summary and
     * calls hideMsg(3) on the tab layout.
     */
    public final void hideReviewsSection() {

        this.llRating.setVisibility(View.GONE);
        tlLayout.hideMsg(3);
    }

    @OnClick(R.id.tvMyCellarBtnRight)
    public void addProductToWishList() {
        if (isClickBlocked()) {
            return;
        }

        // AppState.wishlists is tested first, so cellarAdapter, which is created only when that
        // list exists, is not read when it is null. With nothing checked, the tap does nothing.
        if (AppState.wishlists != null && cellarAdapter.hasSelectedItems()) {
            ArrayList<RetrieveWishlistResponse> wishLists = AppState.wishlists;
            ArrayList<Boolean> checkedStates = cellarAdapter.selectedItems;

            // checkedStates is indexed like AppState.wishlists, the same list the adapter was
            // built from. Each checked list gets its own pair of analytics events and its own add
            // request.
            for (int i = 0; i < checkedStates.size(); i++) {
                if (checkedStates.get(i)) {
                    Bundle bundle = Analytics.createBundle("Interaction", "add_to_wishlist", product.getCode());
                    bundle.putString("item_id", product.getCode());
                    bundle.putString("item_name", product.getProductNameForGA());
                    bundle.putString("item_category", product.getCategoriesNameForGA());
                    bundle.putDouble("price", product.getFirebasePrice());
                    bundle.putDouble("value", product.getFirebasePrice());
                    bundle.putLong("quantity", 1L);
                    bundle.putString("currency", product.getFirebaseCurrencyIso());
                    bundle.putString("item_brand", product.getIgcBrandName());
                    bundle.putString("item_variant", product.getVariantTypeForGA());

                    Analytics.logEvent(getActivity(), "add_to_wishlist", bundle);

                    AnalyticsTracker.getInstance().trackEvent("Interaction", "add_to_wishlist", product.getCode(), product.getFirebasePrice());

                    ApiClient apiClient = ApiClient.getInstance(getActivity());
                    apiClient.addProductToWishList(product.getCode(), wishLists.get(i).getPk());
                }
            }

            // Closes the panel once the requests are sent. Each request reports back separately
            // through AddProductWishListResponseEvent.
            toggleAddToCellarPanel();
        }
    }

    /**
     * Reached from the buy button and from BuyEvent, and does nothing when out of stock. A
     * logged-in user gets the overlay and the "pdp_buy" marker that the SSOTokenResponseEvent
     * handler checks. A guest leaves a pending page request and triggers the login flow through
     * LoginRequiredEvent.
     */
    @OnClick(R.id.gbtnPdpBuy)
    public void buy() {
        if (inStock) {
            boolean cellarEnabled = AppState.cellarEnabled;

            if (UserSession.isLoggedIn) {
                showLoadingOverlay();

                AppState.pendingAction = "pdp_buy";

                ApiClient apiClient = ApiClient.getInstance(context);
                apiClient.loadWineBlog();

            } else {

                AppState.pendingPageRequest = new PageRequest("PRODUCT_DETAIL_PAGE_WEBVIEW", productCode, getContainerId(), PointRedemptionProductDetailFragment.this);
                LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
                loginRequiredEvent.target = "PRODUCT_DETAIL_PAGE_WEBVIEW";

                MyApplication.getInstance().eventBus.post(loginRequiredEvent);
            }
        }
    }

    /**
     * Slides the cellar panel down by its own height and hides the backdrop when the animation
     * ends, or shows the backdrop and slides the panel up from that offset. fillAfter keeps the
     * end position.
     */
    public void toggleAddToCellarPanel() {
        if (this.rlAddToMyCellarBackground.getVisibility() == View.VISIBLE) {

            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, this.llAddToMyCellarView.getHeight());

            anim.setDuration(300);

            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // The backdrop is hidden only after the slide finishes, so the panel stays
                    // visible while it moves down.
                    rlAddToMyCellarBackground.setVisibility(View.GONE);
                }
            });
            this.llAddToMyCellarView.startAnimation(anim);
            this.llAddToMyCellarView.setVisibility(View.VISIBLE);

        } else {
            this.rlAddToMyCellarBackground.setVisibility(View.VISIBLE);

            TranslateAnimation anim = new TranslateAnimation(0, 0, this.llAddToMyCellarView.getHeight(), 0);

            anim.setDuration(300);

            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {


                }

                @Override
                public void onAnimationEnd(Animation arg0) {


                }
            });
            this.llAddToMyCellarView.startAnimation(anim);
            this.llAddToMyCellarView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rlAddToMyCellarBackground)
    public void rlAddToMyCellarBackground() {
        if (isClickBlocked())
            return;

        toggleAddToCellarPanel();

    }

    /**
     * Closes the panel and opens the create-list page for this product, with navigateToProduct set
     * to false.
     */
    @OnClick(R.id.llMyCellarNewList)
    public void showWishList() {
        if (isClickBlocked()) {
            return;
        }

        toggleAddToCellarPanel();
        MyCellarCreateNewListFragment mCellarCreateNewListFragment = new MyCellarCreateNewListFragment();
        mCellarCreateNewListFragment.productCode = productCode;
        mCellarCreateNewListFragment.navigateToProduct = false;
        addFragment(mCellarCreateNewListFragment);
    }

    /**
     * Without a store list, this requests a foreground inventory check, and the response handler
     * opens the panel. The request is skipped for regular products or when one was already sent
     * since the last resume, and the overlay is still shown.
     */
    @OnClick(R.id.llAvailable)
    public void gotoAvailiablePage() {
        if (stores == null) {
            showLoadingOverlay();

            requestStoreInventory(false);

        } else {
            // Ignores quick double taps and taps made before a product with a code is bound.
            if (ClickGuard.isFastDoubleClick() || product == null || TextUtils.isEmpty(product.getCode())) {
                return;
            }

            toggleAvailableInStorePanel();

            Bundle params = Analytics.createBundle("Interaction",
                    "ViewAvailableInStoreEvent", product.getCode() + "|" + product.getName());

            params.putString("productSKU", product.getCode());
            params.putString("productName", product.getName());

            Analytics.logEvent(getActivity(), "ViewAvailableInStoreEvent", params);

        }
    }

    @OnClick(R.id.llClose)
    public void closeAvailiablePage() {
        toggleAvailableInStorePanel();
    }

    /**
     * Does nothing until a store list exists. Opening records availableInStoreShown and rebuilds
     * the list through setupStoreList, so the region filter goes back to the first region that has
     * stores.
     */
    public void toggleAvailableInStorePanel() {
        if (stores == null) {
            return;
        }

        if (this.rlAvailableInStore.getVisibility() == View.VISIBLE) {

            this.availableInStoreShown = false;

            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, this.llMainAvailableInStore.getHeight());

            anim.setDuration(300);

            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    rlAvailableInStore.setVisibility(View.GONE);
                }
            });
            this.llMainAvailableInStore.startAnimation(anim);
            this.llMainAvailableInStore.setVisibility(View.VISIBLE);

        } else {

            this.availableInStoreShown = true;

            this.rlAvailableInStore.setVisibility(View.VISIBLE);

            TranslateAnimation anim = new TranslateAnimation(0, 0, this.llMainAvailableInStore.getHeight(), 0);

            anim.setDuration(300);

            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {


                }

                @Override
                public void onAnimationEnd(Animation arg0) {

                }
            });
            this.llMainAvailableInStore.startAnimation(anim);
            this.llMainAvailableInStore.setVisibility(View.VISIBLE);

            setupStoreList(stores);
        }
    }

    /**
     * Switches the store row between its active and greyed-out looks and sets whether it accepts
     * taps.
     */
    public void setAvailabilityState(boolean available) {
        if (available) {
            this.ivShop.setImageResource(R.drawable.store);
            this.ivArrow.setVisibility(View.VISIBLE);
            this.tvAvailableContent.setTextColor(context.getColor(R.color.check_text));
            this.tvAvailableContent.setText(context.getString(R.string.pdp_button_check_availability));
        } else {
            this.ivArrow.setVisibility(View.GONE);
            this.ivShop.setImageResource(R.drawable.store_grey);
            this.tvAvailableContent.setTextColor(context.getColor(R.color.share_point_view_line_color));
            this.tvAvailableContent.setText(context.getString(R.string.pdp_button_check_unavailability));
        }

        llAvailable.setClickable(available);
        llAvailable.setEnabled(available);
    }

    /**
     * Only the out-of-stock style sets the text colour, to white. Clickable and enabled follow the
     * argument in both cases.
     */
    public void setBuyButtonState(boolean enabled) {
        if (enabled) {
            this.gbtnPdpBuy.setText(context.getString(R.string.pdp_button_check_buy_online_cap));

            this.gbtnPdpBuy.setBackground(R.color.home_qr_background);
        } else {

            this.gbtnPdpBuy.setText(context.getString(R.string.pdp_button_check_out_of_stack_cap));

            this.gbtnPdpBuy.setTextColor(context.getColor(R.color.white));
            this.gbtnPdpBuy.setBackground(R.color.bottom_menu_text);
        }

        this.gbtnPdpBuy.setClickable(enabled);
        this.gbtnPdpBuy.setEnabled(enabled);
    }

    /**
     * Only redemption products are looked up, with the "BP_" prefix removed, for example
     * "BP_12345" becomes "12345". backgroundCheck is passed to the client, and the response
     * handler branches on the event's isBackground().
     */
    public void requestStoreInventory(boolean backgroundCheck) {

        if (isRedemptionProduct && !storeInventoryRequested) {
            storeInventoryRequested = true;

            String inventoryCode = productCode.replace("BP_", "");

            ApiClient apiClient = ApiClient.getInstance(context);
            apiClient.getStoreInventory(inventoryCode, backgroundCheck);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears AppState.skipRefresh 2 seconds after destruction. The delete handler sets it to true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppState.skipRefresh = false;
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Allows one new inventory request after each return to this page.
        storeInventoryRequested = false;

        if (showAddMessageOnResume) {
            inWishList = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted 300 ms later so the top bar has a height. The message is placed just
                    // under it, 4 dp higher.
                    ErrorDialogHelper.showTopMessage(addMessage, topBar.getHeight() - ViewUtils.dpToPx(4.0F, getActivity()));
                }
            }, 300);
            showAddMessageOnResume = false;
        }

        // Restores the store panel without animation and rebuilds its list, which resets the
        // region filter.
        if (availableInStoreShown) {
            this.rlAvailableInStore.setVisibility(View.VISIBLE);

            this.llMainAvailableInStore.setVisibility(View.VISIBLE);

            setupStoreList(stores);
        }

        if (AppState.needsRelogin) {

            getActivity().getSupportFragmentManager().popBackStack();

            AppState.needsRelogin = false;
        }

        // Back navigates away and posts DialogDismissEvent so any open dialog is closed as well.
        this.topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClickTracker.ClickType clickState = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickState, v);
                try {
                    goBack();

                    DialogDismissEvent dismissEvent = new DialogDismissEvent();

                    MyApplication.getInstance().eventBus.post(dismissEvent);
                } finally {
                    ClickTracker.exit(clickState);
                }
            }
        });
        this.topBar.setLeftVisible(true);
    }

    /**
     * Selects tab index 2, which exists only after the reviews tab has been appended, shows the
     * reviews section and scrolls the page to the tab section.
     */
    @OnClick(R.id.tvReview)
    public void review() {
        this.tlLayout.setCurrentTab(2);
        llReviewsTab.setVisibility(View.VISIBLE);
        rlTastingNote.setVisibility(View.GONE);
        lldescriptionTab.setVisibility(View.GONE);
        nvMain.scrollTo((int) this.llTabSection.getX(), (int) this.llTabSection.getY());
    }

    @Override
    public void onClick(View view) {

        ClickTracker.ClickType clickState = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(clickState, view);
        try {
            // Each region case acts only when that region has stores and is not already selected.
            // It highlights the tapped label, resets the other two by their counts, sets the flags
            // so exactly one is true, and refilters.
            switch (view.getId()) {

                case R.id.tvHk: {

                    if (hkStoreCount > 0 && !hkFilterSelected) {
                        selectRegionLabel(tvHk);
                        updateRegionLabel(klnStoreCount, tvKowLoon);
                        updateRegionLabel(otherStoreCount, tvOther);
                        hkFilterSelected = true;
                        klnFilterSelected = false;
                        otherFilterSelected = false;

                        filterStoreList();
                    }
                    break;
                }

                case R.id.tvKowLoon: {

                    if (klnStoreCount > 0 && !klnFilterSelected) {
                        selectRegionLabel(tvKowLoon);
                        updateRegionLabel(hkStoreCount, tvHk);
                        updateRegionLabel(otherStoreCount, tvOther);
                        hkFilterSelected = false;
                        klnFilterSelected = true;
                        otherFilterSelected = false;
                        filterStoreList();
                    }
                    break;
                }

                case R.id.tvNt: {

                    if (otherStoreCount > 0 && !otherFilterSelected) {
                        selectRegionLabel(tvOther);
                        updateRegionLabel(hkStoreCount, tvHk);
                        updateRegionLabel(klnStoreCount, tvKowLoon);
                        hkFilterSelected = false;
                        klnFilterSelected = false;
                        otherFilterSelected = true;
                        filterStoreList();
                    }

                    break;
                }
            }
        } finally {
            ClickTracker.exit(clickState);
        }

    }

    /**
     * Reacts only to events whose source is this fragment, with a positive quantity and canRedeem
     * set. It then opens QRFragment in redemption mode as a child in fl_login, passing the event's
     * QR item and quantity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointsRedemptionEvent event) {

        int num = event.quantity;

        String productSKU = event.sourceFragment.getClass().getName();

        String className = this.getClass().getName();

        if (event.sourceFragment == this && event.quantity > 0 && event.canRedeem) {

            QRFragment fragment = new QRFragment();
            fragment.isRedemption = true;

            fragment.redeemItem = event.qrCodeEvent;

            fragment.redeemQuantity = event.quantity;
            showChildFragment(fragment, R.id.fl_login);
        }
    }

    public void openAddToCartWeb(String token) {
        String languageCode = "en";

        // Maps the app language to the site path: SC to zh-cn, TC to zh-hk, anything else to en.
        switch (AppState.language) {
            case "SC":
                languageCode = "zh-cn";
                break;
            case "TC":
                languageCode = "zh-hk";
                break;
            case "EN":
            default:
                break;
        }

        Bundle bundle = Analytics.toItemBundle(product);
        Analytics.logItemEvent(getActivity(), bundle, "add_to_cart");

        AnalyticsTracker.getInstance().trackCheckoutEvent("Checkout", "add_to_cart", product.getCode(), product.getFirebasePrice());

        // Example: language TC and code "ABC" give baseUrl +
        // "/zh-hk/cart/mobileapp/add?productCodePost=ABC&qty=1&utm_medium=app&utm_source=ww". The
        // token is empty when the SSO request failed.
        String url = AppConfig.baseUrl + "/" + languageCode + "/cart/mobileapp/add?productCodePost=" + productCode + "&qty=1&utm_medium=app&utm_source=ww";

        final WebFragment fragment = new WebFragment();

        fragment.blogName = "Cellar Shop";
        fragment.url = url;
        fragment.useAuthHeaders = true;
        fragment.ssoToken = token;

        addFragment(fragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteWishListProductEvent event) {

        // skipRefresh stays true until onDestroy clears it 2 seconds after the fragment is
        // destroyed. The icon and profile codes are updated 500 ms after the event.
        AppState.skipRefresh = true;

        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                inWishList = false;

                topBar.setRightImage(R.drawable.ic_favorite_gold);

                UserSession.getCurrentProfile().removeProductCodeToWishlistProductCodes(productCode);
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RemoveCellarItemEvent event) {

        final GlobalDialogFragment dialog = new GlobalDialogFragment();

        // Confirming shows the overlay, closes the dialog and deletes the item by event.wishlistId. Cancel
        // only closes the dialog.
        dialog.silent = true;

        dialog.title = context.getString(R.string.myCellar_alertMessage_removedialog);

        dialog.desc = context.getString(R.string.myCaller_alertMessage_removeMyCaller);

        dialog.buttonMode = 3;

        dialog.bottomButtonText = context.getString(R.string.button_cancel);

        dialog.topButtonText = context.getString(R.string.button_confirm_cap);

        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClickTracker.ClickType clickState = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickState, v);
                try {
                    showLoadingOverlay();
                    dialog.dismiss();

                    ApiClient apiClient = ApiClient.getInstance(getActivity());
                    apiClient.deleteWishListProduct(event.wishlistId, productCode);
                } finally {
                    ClickTracker.exit(clickState);
                }

            }
        };

        dialog.show(getFragmentManager(), "");
    }

    /**
     * Rebuilds the cellar list and the heart state whenever the wishlists change.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event) {
        if (AppState.wishlists != null) {
            this.refreshCellarList();
        }
    }

    /**
     * Runs once per add request. Checking several lists therefore refreshes the wishlist, adds the
     * code and shows the top message once for each successful response.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddProductWishListResponseEvent event) {
        this.hideLoadingOverlay();

        if (event.isSuccess()) {
            inWishList = true;

            this.topBar.setRightImage(R.drawable.ic_favorite_fill);

            if (!TextUtils.isEmpty(productCode)) {

                ApiClient apiClient = ApiClient.getInstance(getActivity());
                apiClient.refreshWishlist();

                UserSession.getCurrentProfile().addProductCodeToWishlistProductCodes(productCode);

                ErrorDialogHelper.showTopMessage(addMessage, topBar.getHeight() - ViewUtils.dpToPx(4.0F, getActivity()));

            }

        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent event) {

        // Redemption pages keep the overlay up. The review request posted below shows it again,
        // and the review handler hides it.
        if (!isRedemptionProduct) {
            this.hideLoadingOverlay();
        }

        // Usually a no-op, because the earlier call from bindProductDetail has already set
        // storeInventoryRequested.
        requestStoreInventory(true);

        // Reviews are requested 500 ms after every detail response, flagged or not. Each response
        // appends another page to reviews.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestProductReviews(PointRedemptionProductDetailFragment.this, productCode, reviewPage);
            }
        }, 500);

        // Apart from the inventory and review requests above, events flagged isPointRedemtion are
        // ignored here.
        if (!event.isPointRedemtion()) {

            if (event.isSuccess()) {
                // Example: productCode "123" accepts a response coded "123" or "BP_123".
                if (event.getResponse().getCode().equals(productCode) || event.getResponse().getCode().replace("BP_", "").equals(productCode)) {

                    this.product = event.getResponse();

                    bindProductDetail(this.product);

                    if (event.getResponse().getStockLevelStatus().getCode().equals("inStock")) {
                        inStock = true;
                    } else {
                        inStock = false;
                    }

                    setBuyButtonState(inStock);
                }
            } else {
                // A failed load leaves the page first and then shows the error dialog.
                goBack();

                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);

                String message = event.getMessage();
            }
        }


    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BuyEvent event) {

        this.buy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreInventoryDetailResponseEvent event) {
        // Background checks only update the store list and the availability row. Foreground checks
        // also hide the overlay and open the panel. When a foreground check returns no stores and
        // none were loaded before, the toggle does nothing.
        if (event.isBackground()) {
            if (event.isSuccess()) {
                if (event.getResponse().getStores() != null && event.getResponse().getStores().size() > 0) {
                    this.stores = event.getResponse().getStores();

                    setAvailabilityState(true);

                } else {
                    setAvailabilityState(false);

                }
            } else {
                setAvailabilityState(false);

            }
        } else {
            this.hideLoadingOverlay();

            if (event.isSuccess()) {
                if (event.getResponse().getStores() != null && event.getResponse().getStores().size() > 0) {
                    this.stores = event.getResponse().getStores();

                    setAvailabilityState(true);

                } else {
                    setAvailabilityState(false);

                }
                this.toggleAvailableInStorePanel();

            } else {
                // Of the foreground failures, only these two error codes grey out the availability
                // row. Other errors leave it unchanged.
                if (event.getErrorCode().equalsIgnoreCase("E500107") || event.getErrorCode().equalsIgnoreCase("E111042")) {
                    setAvailabilityState(false);

                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SSOTokenResponseEvent event) {

        // Acts only while pendingAction carries the marker set by buy(), so token responses
        // requested elsewhere do not open the cart from this page.
        if (AppState.pendingAction != "pdp_buy")
            return;

        this.hideLoadingOverlay();

        if (event.isSuccess()) {
            this.openAddToCartWeb(event.getResponse().getSsoToken());
        } else {
            this.openAddToCartWeb("");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShareLinkEvent event) {

        this.hideLoadingOverlay();

        if (event.isSuccess()) {
            // The share event is logged to Analytics before the system chooser opens. A missing
            // link is shared as an empty string.
            if (event.getResponse().getData() != null) {

                AppState.shareType = 1;
                {
                    Bundle bundle = Analytics.createBundle("Interaction", "share", product.getCode());
                    bundle.putString("travel_class", "Product");

                    bundle.putString("coupon", "");

                    bundle.putString("group_id", "Share");

                    bundle.putString("item_category", product.getCategoriesNameForGA());

                    bundle.putString("item_id", product.getCode());
                    bundle.putString("item_name", product.getName());

                    FragmentActivity activity = getActivity();

                    Analytics.logEvent(activity, "share", bundle);
                }

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, !TextUtils.isEmpty(event.getResponse().getData().getShareLink()) ? event.getResponse().getData().getShareLink() : "");

                startActivity(Intent.createChooser(sharingIntent, this.getResources().getString(R.string.general_share)));
            } else {
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);

            }
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }

    }

    /**
     * Static helper that takes the fragment explicitly so it can be called from a posted Runnable.
     * It shows the overlay and enqueues the review call for the given page with a
     * ProductReviewCallback.
     */
    public static void requestProductReviews(PointRedemptionProductDetailFragment fragment, String productCode, int page) {

        fragment.showLoadingOverlay();

        ApiClient apiClient = ApiClient.getInstance(fragment.context);

        apiClient.enqueue(apiClient.service.getProductReview(productCode, page), new ProductReviewCallback(productCode));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductReviewEvent event) {

        this.hideLoadingOverlay();

        if (event.isSuccess()) {

            if (event.getResponse() != null) {

                if (event.getResponse().getWwCustomerReviewDataList() != null && event.getResponse().getWwCustomerReviewDataList().size() > 0) {

                    boolean showMore = false;

                    ProductReviewResponse reviewResponse = event.getResponse();

                    int reviewCount = event.getResponse().getPaginationData().getTotalResults();

                    // Only redemption pages get a third tab, added once. The two delayed tasks run
                    // after the tab layout has been given its new data.
                    if (isRedemptionProduct && !reviewsTabAdded) {

                        this.tabs.add(new TabItem(context.getString(R.string.pdp_label_reviews), R.drawable.tab_button, R.drawable.tab_button_unselect));

                        this.tlLayout.setTabData(this.tabs);

                        new Handler().postDelayed(new ReviewsTabUpdateTask(PointRedemptionProductDetailFragment.this), 300);

                        new Handler().postDelayed(new ReviewsTabScrollTask(PointRedemptionProductDetailFragment.this), 400);

                        reviewsTabAdded = true;

                    }

                    this.llRating.setVisibility(View.VISIBLE);
                    this.tvStarNum.setText(reviewResponse.getAverageMark() + "");

                    this.myRating.setVisibility(View.VISIBLE);

                    ViewUtils.setRating((float) reviewResponse.getAverageMark(), this.myRating);

                    // Fills [num] with the total comment count. The same text is shown in the
                    // summary line and in the reviews tab.
                    String reviewNum = context.getString(R.string.product_detail_review_num).replace("[num]", reviewResponse.getTotalNumberComment() + "");

                    SpannableString commentString = new SpannableString(reviewNum);

                    commentString.setSpan(new UnderlineSpan(), 1, commentString.length(), commentString.length() - 1);

                    this.tvReview.setText(commentString);

                    this.tvTotalReview.setText(context.getString(R.string.product_detail_review_num).replace("[num]", reviewResponse.getTotalNumberComment() + ""));

                    this.tvReviewNum.setText(reviewResponse.getAverageMark() + "");

                    ViewUtils.setRating((float) reviewResponse.getAverageMark(), this.belowRating);

                    this.cusProBar5.setProgressBar(reviewResponse.getTotalNumberOfFiveStar());

                    this.cusProBar4.setProgressBar(reviewResponse.getTotalNumberOfFourStar());

                    this.cusProBar3.setProgressBar(reviewResponse.getTotalNumberOfThreeStar());

                    this.cusProBar2.setProgressBar(reviewResponse.getTotalNumberOfTwoStar());

                    this.cusProBar1.setProgressBar(reviewResponse.getTotalNumberOfOneStar());


                    // The loop variable shadows the field, so the field is written through
                    // this.reviews. After the loop, plain reviews refers to the field again.
                    for (ProductReviewResponse.WwCustomerReviewDataListBean reviews : reviewResponse.getWwCustomerReviewDataList()) {
                        this.reviews.add(reviews);
                    }

                    this.reviewAdapter.reviews = reviews;
                    this.reviewAdapter.notifyDataSetChanged();

                    // Shows "show more" while the server reports more reviews than have been
                    // loaded. Example: 23 total and 10 loaded show it; 23 and 23 hide it.
                    showMore = reviewCount > reviews.size();


                    this.tvBelowShowMore.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                    this.tvBelowShowMore.setVisibility(showMore ? View.VISIBLE : View.GONE);

                    this.tvBelowShowMore.setOnClickListener(new BelowShowMoreClickListener(this));
                } else {
                    hideReviewsSection();
                }
            } else {
                hideReviewsSection();
            }
        } else {
            hideReviewsSection();
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProfileRefreshEvent event) {

        // When a relogin is needed, the page is popped and dialogs are dismissed. Otherwise the
        // detail is requested again, and its response re-binds the page with the refreshed
        // profile, including the point balance.
        if (AppState.needsRelogin) {

            FragmentActivity activity = getActivity();

            activity.getSupportFragmentManager().popBackStack();

            DialogDismissEvent dismissEvent = new DialogDismissEvent();

            MyApplication.getInstance().eventBus.post(dismissEvent);

        } else {

            ApiClient apiClient = ApiClient.getInstance(context);
            apiClient.getProductDetail(productCode);

        }
    }
}
