/*
 * Shows one product's detail page and runs the actions around it: buying online, checking store
 * stock, adding the product to wish lists, sharing, zooming the image and reading reviews.
 * onCreateView asks for the app config, and the AppConfigResponseEvent handler then loads the
 * product. The ProductDetailResponseEvent handler fills the page through bindProductDetail and
 * starts the store inventory and review requests. Each request's result comes back as an EventBus
 * event handled by one of the onMessageEvent overloads, which share state through this fragment's
 * fields and through static AppState flags such as loadProductAfterConfig, addToCartAfterConfig,
 * configAsker and pendingAction. Buying runs buy, then a config response, then a one-time SSO
 * token response, and ends by opening the add-to-cart URL in a browser.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Adapter.MyCellarListRecyclerViewAdapter;
import com.zenronix.wine.Adapter.ProductLoctorRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddProductWishListResponseEvent;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListProductEvent;
import com.zenronix.wine.Rest.Event.OneTimeSSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Event.ProductReviewEvent;
import com.zenronix.wine.Rest.Event.SSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.ShareLinkEvent;
import com.zenronix.wine.Rest.Event.ShowErrorDialogEvent;
import com.zenronix.wine.Rest.Event.StoreInventoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.ProductReviewResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CustomProgressBar;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lannorix.hawk.Hawk;
import com.pelteno.insider.Insider;

import app.wine.core.AppConfig;
import app.wine.core.adapter.RelatedProductAdapter;
import app.wine.core.adapter.ReviewAdapter;
import app.wine.core.bus.event.BuyEvent;
import app.wine.core.bus.event.ConfigCheckEvent;
import app.wine.shared.event.bus.LoginRequiredEvent;
import app.common.core.rest.event.RemoveCellarItemEvent;
import app.wine.shared.event.bus.WishListUpdateEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.product.CloseZoomListener;
import app.wine.core.fragment.product.ConfigCallback;
import app.wine.core.fragment.product.ConfigDialogAction;
import app.wine.core.fragment.product.ConfigReadyAction;
import app.wine.core.fragment.product.ReviewFetchAction;
import app.wine.core.fragment.product.ReviewFetchFailAction;
import app.wine.core.fragment.product.ReviewTabReadyTask;
import app.wine.core.fragment.product.ReviewTabShowTask;
import app.wine.core.fragment.product.ShareClickListener;
import app.wine.core.fragment.product.ShowMoreReviewsListener;
import app.wine.core.fragment.product.TabSwitchTask;
import app.wine.core.fragment.product.WishListClickListener;
import app.wine.core.fragment.product.ZoomImageSource;
import app.wine.core.fragment.common.tab.TabItem;
import app.wine.core.global.GlobalState;
import app.wine.core.rest.callback.OneTimeSSOTokenCallback;
import app.wine.core.network.callback.ProductReviewCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.PageRequest;
import app.wine.core.util.PriceFormatter;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import stubs.monitoring.ClickTracker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener only for the three region labels of the store panel;
 * setupStoreList registers this fragment on them and onClick switches on their ids.
 */
public class ProductDetailFragment extends BaseFragment
        implements View.OnClickListener {
    public final String className = getClass().getName();

    /**
     * Made visible as soon as bindProductDetail adds the first promotion tag row.
     */
    @BindView(R.id.ll_ivRelated)
    public LinearLayout ll_ivRelated;
    /**
     * Holds one row per non-empty critic rating; bindProductDetail clears it before adding rows,
     * so binding the same product again replaces the rows rather than doubling them.
     */
    @BindView(R.id.rvWineTypeHorizontal)
    public FlexboxLayout    flPdpType;
    @BindView(R.id.vShowViewLine)
    public View             vShowViewLine;
    @BindView(R.id.vShowView)
    public View             vShowView;
    /**
     * cusProBar1 to cusProBar5 show the one- to five-star counts; the review handler gives each of
     * them the total comment count as its maximum.
     */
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
    /**
     * The rating bar in the summary block near the title; belowRating repeats the same average
     * mark inside the reviews tab.
     */
    @BindView(R.id.mRating)
    public RatingBar         myRating;
    @BindView(R.id.belowRating)
    public RatingBar         belowRating;
    /**
     * Progress 1 to 5 follows the body label matched in bindProductDetail; an unmatched body hides
     * this bar.
     */
    @BindView(R.id.bodyBar)
    public ProgressBar        bodyBar;
    @BindView(R.id.tvBelowShowMore)
    public TextView           tvBelowShowMore;
    @BindView(R.id.tvReviewNum)
    public TextView           tvReviewNum;
    @BindView(R.id.tvTotalReview)
    public TextView           tvTotalReview;
    @BindView(R.id.llRating)
    public LinearLayout      llRating;
    @BindView(R.id.tvReview)
    public TextView           tvReview;
    @BindView(R.id.tvStarNum)
    public TextView           tvStarNum;
    @BindView(R.id.ivRegion)
    public ImageView          ivRegion;
    @BindView(R.id.tvRegionName)
    public TextView           tvRegionName;
    @BindView(R.id.ivLoading)
    public ImageView          ivLoading;
    /**
     * The right image is the wish-list heart (gold when not saved, filled when saved) and the
     * right-more image is the share icon, both set in bindProductDetail.
     */
    @BindView(R.id.topBar)
    public TopBar topBar;
    /**
     * Shown as a top message after the product is added to a wish list, placed relative to the top
     * bar's height.
     */
    @BindView(R.id.addMessage)
    public RelativeLayout     addMessage;
    /**
     * The recommendation carousel's layout and RecyclerView are looked up inside this view in
     * onCreateView.
     */
    @BindView(R.id.recommendation)
    public View               recommendProductList;

    @BindView(R.id.tvSweetnessTitle)
    public TextView tvSweetnessTitle;
    @BindView(R.id.tvSakeStyleTitle)
    public TextView tvSakeStyleTitle;
    @BindView(R.id.tvRprTitle)
    public TextView tvRprTitle;
    @BindView(R.id.tvGrapeTitle)
    public TextView tvGrapeTitle;
    @BindView(R.id.tvFoodTitle)
    public TextView tvFoodTitle;
    /**
     * Set by refreshWishlistState, onResume and the add and delete wish-list handlers; the heart
     * icon is changed alongside it.
     */
    public boolean          isInWishlist     = false;
    /**
     * When true, bindProductDetail logs the screen under the name search instead of product.
     */
    public boolean          isSearchSource;
    /**
     * Keeps rvMyCellarList to one divider, because setupMyCellarList can run many times and each
     * addItemDecoration call would add another.
     */
    public boolean          dividerAdded     = false;
    /**
     * True while the tasting note shows all its lines (max 99); false while it is capped at 6
     * lines with the Show more link.
     */
    public boolean          tastingNoteExpanded = false;
    /**
     * Set by the 200 ms task in bindProductDetail; the show-more listener reads it to collapse the
     * note once more right after the first automatic expand.
     */
    public boolean          autoExpandPending   = false;
    /**
     * When true, the next onResume sets isInWishlist and shows the added message after 300 ms,
     * then clears the flag.
     */
    public boolean          addMessagePending   = false;
    /**
     * Counts legend rows added by addVerticalTypeRow; any non-zero value stops bindProductDetail
     * from adding the six legend rows again.
     */
    public int              verticalTypeCount   = 0;
    /**
     * Guards the view_item analytics log so it is sent once per fragment instance, however often
     * the product is bound.
     */
    public boolean viewItemLogged = false;
    /**
     * The loading overlay that showLoadingOverlay and hideLoadingOverlay toggle.
     */
    @BindView(R.id.ll_pdp_available)
    public RelativeLayout           rlFakeBackGound;
    @BindView(R.id.ivShop)
    public ImageView                ivShop;
    @BindView(R.id.tvPdpTitle)
    public TextView tvPdpTitle;
    @BindView(R.id.tvPdpSudTitle)
    public TextView tvPdpSudTitle;
    @BindView(R.id.tvPdpDescription)
    public TextView tvPdpDescription;
    @BindView(R.id.tvPdpTitlePrice)
    public TextView tvPdpTitlePrice;
    @BindView(R.id.tvIgcLabel)
    public TextView tvIgcLabel;
    @BindView(R.id.tvGlassSize)
    public TextView tvGlassSize;
    @BindView(R.id.tvBody)
    public TextView tvBody;
    @BindView(R.id.rlBodyType)
    public RelativeLayout rlBodyType;
    @BindView(R.id.rvPdpPdpType)
    public LinearLayout rvPdpPdpType;
    @BindView(R.id.tvAvailableContent)
    public TextView tvAvailableContent;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.llAvailable)
    public RelativeLayout llAvailable;
    @BindView(R.id.tvBuy)
    public TextView tvBuy;
    @BindView(R.id.ivPdpProductImage)
    public ImageView ivPdpProductImage;
    @BindView(R.id.flPdpOffer)
    public FlexboxLayout flPdpOffer;
    @BindView(R.id.line_PdpOffer)
    public View line_PdpOffer;
    @BindView(R.id.flPdpPromotion)
    public FlexboxLayout flPdpPromotion;
    @BindView(R.id.tvPdpRegularPrice)
    public TextView tvPdpRegularPrice;
    @BindView(R.id.tvPdpMemberPrice)
    public TextView tvPdpMemberPrice;
    @BindView(R.id.tvPdpStockLevelTitle)
    public TextView tvPdpStockLevelTitle;
    @BindView(R.id.rlPdpBuyBg)
    public RelativeLayout rlPdpBuyBg;
    @BindView(R.id.gbtn_redeem)
    public GeneralButton gbtnRedeem;
    @BindView(R.id.rlRedeemLayout)
    public RelativeLayout rlRedeemLayout;
    @BindView(R.id.redemptionOfferPrice)
    public TextView redemptionOfferPrice;
    @BindView(R.id.redemptionPricePoint)
    public TextView redemptionPricePoint;
    @BindView(R.id.tvLoginDesc)
    public TextView tvLoginDesc;
    @BindView(R.id.llGold)
    public LinearLayout llGold;
    @BindView(R.id.llRed)
    public LinearLayout llRed;
    @BindView(R.id.ivBackArrow)
    public ImageView ivBackArrow;
    @BindView(R.id.view4)
    public View view4;

    @BindView(R.id.llMainAvailableInStore)
    public LinearLayout     llMainAvailableInStore;
    @BindView(R.id.rvAvailableMain)
    public RecyclerView      rvAvailableMain;

    @BindView(R.id.tvPdpOnlineStore)
    public TextView           tvOnlinePrice;
    @BindView(R.id.rlAvailableInStore)
    public RelativeLayout     rlAvailableInStore;

    @BindView(R.id.rlAddToMyCellarBackground)
    public RelativeLayout     rlAddToMyCellarBackground;
    @BindView(R.id.llAddToMyCellarView)
    public LinearLayout       llAddToMyCellarView;
    @BindView(R.id.btnRightMyCelicon)
    public TextView           tvMyCellarBtnRight;
    @BindView(R.id.rvAddToMyCellarList)
    public RecyclerView       rvMyCellarList;
    @BindView(R.id.llMyCellarNewList)
    public LinearLayout       llMyCellarNewList;
    @BindView(R.id.transparentBG)
    public NestedScrollView   nvMain;

    @BindView(R.id.tlLayout)
    public CommonTabLayout    tlLayout;
    @BindView(R.id.llSummary)
    public LinearLayout llSummary;
    @BindView(R.id.rlTastingNote)
    public RelativeLayout rlTastingNote;
    @BindView(R.id.llReviewsTabAc)
    public LinearLayout llReviewsTab;
    @BindView(R.id.rvReview)
    public RecyclerView rvReview;
    @BindView(R.id.tastingNoteView)
    public View      viewTastingNote;
    @BindView(R.id.llTabSection)
    public LinearLayout llTabSection;
    @BindView(R.id.tvShowMore)
    public TextView           tvShowMore;
    @BindView(R.id.tvTastNote)
    public TextView           tvTastNote;

    @BindView(R.id.tvHk)
    public TextView tvHk;
    @BindView(R.id.tvKowLoon)
    public TextView tvKowLoon;
    @BindView(R.id.tvNt)
    public TextView tvOther;
    @BindView(R.id.ll_pdp_available_bottom)
    public RelativeLayout rlBuyBg;
    @BindView(R.id.sake_product_addition_field)
    public LinearLayout sakeProductAdditionField;
    @BindView(R.id.llClose)
    public LinearLayout llClose;
    @BindView(R.id.blurBackground)
    public ImageView blurBackground;
    /**
     * The last blurred window capture made by showZoomOverlay for the zoom viewer's backdrop.
     */
    public Bitmap           blurredBitmap;

    /**
     * At most one of these three flags is true after setupStoreList or onClick; when none is true,
     * filterStoresByRegion shows every store.
     */
    public boolean hkSelected;
    public boolean klnSelected;
    public boolean otherSelected;
    /**
     * Store counts per region, incremented by setupStoreList; a count of 0 disables that region's
     * label and stops onClick from selecting it.
     */
    public int hkStoreCount;
    public int klnStoreCount;
    public int otherStoreCount;
    /**
     * Set when the store panel opens and cleared when it closes; onResume uses it to show the
     * panel again on return.
     */
    public boolean availableInStoreOpen = false;
    /**
     * Null until an inventory response brings at least one store; gotoAvailiablePage fetches
     * inventory while it is null, and toggleAvailableInStorePanel does nothing while it is null.
     */
    public ArrayList<StoreInventoryResponse.Store> storeList;
    public ProductLoctorRecyclerViewAdapter storeAdapter;

    /**
     * In redemption mode the review tab and review adapter are skipped, refreshWishlistState
     * leaves the heart image as it is before matching, and the screen is logged under a redemption
     * name.
     */
    public boolean isRedemption;

    /**
     * Built by setupMyCellarList on AppState.wishlists; its selectedItems list lines up index by
     * index with that wish list.
     */
    public MyCellarListRecyclerViewAdapter cellarAdapter;
    /**
     * True only when the stock level code is exactly "inStock"; buy does nothing while it is
     * false.
     */
    public boolean                         inStock             = false;
    /**
     * Set only from a successful detail response whose code matches productCode; share, buy
     * analytics and the wish-list events read its fields.
     */
    public ProductDetailResponse product;
    /**
     * The code requests use; requestProductDetail strips "BP_" from it before asking for
     * inventory.
     */
    public String                productCode;
    /**
     * Guards requestProductDetail so one inventory request is sent until onResume clears the flag.
     */
    public boolean          ssoInProgress = false;
    /**
     * Starts with the Summary tab in bindProductDetail; the review handler appends Reviews once
     * and sets the list on tlLayout.
     */
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    public boolean              reviewTabAdded                   = false;
    /**
     * Grows by each review page received; the review adapter is pointed at this whole list after
     * every page.
     */
    public ArrayList<ProductReviewResponse.WwCustomerReviewDataListBean> reviewList;
    /**
     * When true, the next non-empty review response calls review() to switch to the reviews tab
     * and scroll there, then clears the flag.
     */
    public boolean scrollToReviewPending = false;
    public ReviewAdapter reviewAdapter;
    /**
     * Page index passed to loadProductReviews; it starts at 0.
     */
    public int reviewPage = 0;
    /**
     * Static, so it is shared by every instance: whichever instance resumes next shows the added
     * message and clears it.
     */
    public static boolean showAddMessage;
    public RecyclerView carouselRecycler;
    public RelativeLayout carouselLayout;
    /**
     * Created on the first non-empty related-product list; later lists are appended to the same
     * adapter.
     */
    public RelatedProductAdapter relatedAdapter;
    /**
     * The viewer opened last by showZoomOverlay, kept so other code can reach it after it is
     * shown.
     */
    public StfalconImageViewer<String> imageViewer = null;

    /**
     * Read once in onCreateView to set the first state of the availability row; inventory
     * responses change the row afterwards.
     */
    public boolean storeAvailable;
    /**
     * Captured in onCreateView; most methods take strings, colors and drawables from it, so they
     * must run after the view has been created.
     */
    public Context appContext;

    /**
     * Does nothing when out of stock. A logged-in user gets the overlay and a config request
     * flagged for the cart, and the config handler then asks for a one-time SSO token. A guest
     * instead gets a PageRequest saved in AppState and a LoginRequiredEvent with the same page key
     * as its target.
     */
    @OnClick(R.id.tvPdpBuy)
    public void buy() {
        if (inStock) {
            if (UserSession.isLoggedIn) {
                showLoadingOverlay();
                // The flag and configAsker must both be set before getAppConfig, or the
                // AppConfigResponseEvent handler ignores the response.
                AppState.addToCartAfterConfig = true;
                AppState.configAsker = this;
                ApiClient.getInstance(appContext).getAppConfig();
                Analytics.logItemEvent(this.getActivity(), Analytics.toItemBundle(product), "add_to_cart");
                AnalyticsTracker.getInstance().trackCheckoutEvent("Checkout", "add_to_cart", product.getCode(), product.getFirebasePrice());
            } else {
                // The pending request holds the page key, productCode, this page's container id
                // and this fragment.
                AppState.pendingPageRequest = new PageRequest("PRODUCT_DETAIL_PAGE_WEBVIEW", productCode, getContainerId(), this);
                LoginRequiredEvent event = new LoginRequiredEvent();
                event.target = "PRODUCT_DETAIL_PAGE_WEBVIEW";
                MyApplication.getInstance().eventBus.post(event);
            }
        }
    }

    @OnClick(R.id.llAvailable)
    public void gotoAvailiablePage() {
        // Without a store list this fetches inventory instead. The panel stays shut for a tap too
        // soon after the last or when the product has no code.
        if (storeList != null) {
            if (!ClickGuard.isFastDoubleClick()) {
                if (product != null && !TextUtils.isEmpty(product.getCode())) {
                    toggleAvailableInStorePanel();
                    // The event label joins code and name with "|", e.g. "1234|Some Wine".
                    Bundle bundle = Analytics.createBundle("Interaction", "ViewAvailableInStoreEvent", product.getCode() + "|" + product.getName());
                    bundle.putString("productSKU", product.getCode());
                    bundle.putString("productName", product.getName());
                    Analytics.logEvent(this.getActivity(), "ViewAvailableInStoreEvent", bundle);
                }
            }
        } else {
            // Asks for inventory with false as its flag, unlike the true used when the product is
            // bound; the inventory handler hides the overlay and opens the panel when stores come
            // back.
            showLoadingOverlay();
            requestProductDetail(false);
        }
    }

    @OnClick(R.id.llClose)
    public void closeAvailiablePage() {
        toggleAvailableInStorePanel();
    }

    /**
     * Slides the store panel out of view or into view over 300 ms, using the panel's current
     * height as the distance; the dim background's visibility decides which way. Opening also
     * rebuilds the region labels and list from storeList.
     */
    public void toggleAvailableInStorePanel() {
        if (storeList != null) {
            if (rlAvailableInStore.getVisibility() == View.VISIBLE) {
                availableInStoreOpen = false;
                TranslateAnimation animate = new TranslateAnimation(0, 0, 0, llMainAvailableInStore.getHeight());
                animate.setDuration(300);
                // fillAfter keeps the panel at the animation's end position once the 300 ms pass.
                animate.setFillAfter(true);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The background is hidden only when the slide-out ends, so the panel
                        // stays visible while it moves.
                        rlAvailableInStore.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llMainAvailableInStore.startAnimation(animate);
                llMainAvailableInStore.setVisibility(View.VISIBLE);
            } else {
                availableInStoreOpen = true;
                // The background is shown before the slide starts, so the panel moves in over it.
                rlAvailableInStore.setVisibility(View.VISIBLE);
                TranslateAnimation animate = new TranslateAnimation(0, 0, llMainAvailableInStore.getHeight(), 0);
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
                llMainAvailableInStore.startAnimation(animate);
                llMainAvailableInStore.setVisibility(View.VISIBLE);

                // Rebuilding on each open applies the default region selection anew.
                setupStoreList(storeList);
            }
        }
    }

    /**
     * Tapping the dim backdrop closes the wish-list sheet, unless isClickBlocked() returns true.
     */
    @OnClick(R.id.rlAddToMyCellarBackground)
    public void rlAddToMyCellarBackground(){
        if (isClickBlocked()) {
            return;
        }
        toggleAddToMyCellarPanel();
    }

    /**
     * Closes the sheet, then opens the create-list page for this product with navigateToProduct
     * set to false.
     */
    @OnClick(R.id.llMyCellarNewList)
    public void showWishList() {

        if (isClickBlocked()) {
            return;
        }
        toggleAddToMyCellarPanel();
        MyCellarCreateNewListFragment fragment = new MyCellarCreateNewListFragment();
        fragment.productCode = productCode;
        fragment.navigateToProduct = false;
        addFragment(fragment);
    }
    @OnClick(R.id.btnRightMyCelicon)
    public void addProductToWishList() {

        if (isClickBlocked()) {
            return;
        }
        // cellarAdapter exists only once setupMyCellarList has run with wish lists loaded.
        // Selection index i refers to the same index in AppState.wishlists, so the two lists must
        // stay in step. Each selected list gets one add request and one pair of analytics events.
        // The sheet closes only when at least one list was selected.
        if(AppState.wishlists != null && cellarAdapter.hasSelectedItems()){
            ArrayList<RetrieveWishlistResponse> myWishList = AppState.wishlists;
            ArrayList<Boolean> mySelectList = cellarAdapter.selectedItems;
            for(int i = 0; i < mySelectList.size(); i++){
                if(mySelectList.get(i)){
                    Bundle eventData = Analytics.createBundle("Interaction", "add_to_wishlist", product.getCode());
                    eventData.putString("item_id", product.getCode());
                    eventData.putString("item_name", product.getProductNameForGA());
                    eventData.putString("item_category", product.getCategoriesNameForGA());
                    eventData.putDouble("price", product.getFirebasePrice());
                    eventData.putDouble("value", product.getFirebasePrice());
                    eventData.putLong("quantity", 1);
                    eventData.putString("currency", product.getFirebaseCurrencyIso());
                    eventData.putString("item_brand", product.getIgcBrandName());
                    eventData.putString("item_variant", product.getVariantTypeForGA());
                    Analytics.logEvent(this.getActivity(), "add_to_wishlist", eventData);
                    AnalyticsTracker.getInstance().trackEvent("Interaction", "add_to_wishlist", product.getCode(), product.getFirebasePrice());

                    String code = product.getCode();
                    // pk names the target list; each request's outcome arrives in the
                    // AddProductWishListResponseEvent handler, once per selected list.
                    String pk = myWishList.get(i).getPk();
                    ApiClient api = ApiClient.getInstance(this.getActivity());
                    api.addProductToWishList(code, pk);

                }
            }
            // The sheet is toggled once after all requests are queued, not once per list.
            toggleAddToMyCellarPanel();
        }
    }

    /**
     * Same slide pattern as the store panel: the dim background's visibility decides whether the
     * sheet slides down and hides or appears and slides up, over 300 ms.
     */
    public void toggleAddToMyCellarPanel(){
        if(rlAddToMyCellarBackground.getVisibility()==View.VISIBLE){
            TranslateAnimation animate = new TranslateAnimation(0, 0, 0, llAddToMyCellarView.getHeight());
            animate.setDuration(300);
            animate.setFillAfter(true);
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hidden at the end of the slide so the sheet stays visible while it moves.
                    rlAddToMyCellarBackground.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            llAddToMyCellarView.startAnimation(animate);
            llAddToMyCellarView.setVisibility(View.VISIBLE);
        }else{
            rlAddToMyCellarBackground.setVisibility(View.VISIBLE);
            TranslateAnimation animate = new TranslateAnimation(0, 0, llAddToMyCellarView.getHeight(), 0);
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
            llAddToMyCellarView.startAnimation(animate);
            llAddToMyCellarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views, starts the loading animation and asks for the app config; the product is
     * loaded from the config handler, not here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated through the activity's inflater and attached later by the caller,
        // as the false argument asks.
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_product_detail, container, false);
        ButterKnife.bind(this, view);

        appContext = getContext();
        clickDelay = 500;

        DrawableImageViewTarget ivPdpLoadingTarget = new DrawableImageViewTarget(ivLoading);
        Glide.with(requireContext()).load(R.drawable.wine_loading)
                .into(ivPdpLoadingTarget);
        // Unless storeAvailable was set before the view was created, it is false here, so the
        // availability row starts grey and disabled until inventory arrives.
        setAvailabilityState(storeAvailable);
        carouselLayout = recommendProductList.findViewById(R.id.rlWineCarousel);
        carouselRecycler = recommendProductList.findViewById(R.id.rvWineCarousel);

        // An empty config value skips recommendations; a non-empty one must hold an integer, since
        // it is parsed with Integer.parseInt.
        if (!TextUtils.isEmpty(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "PDP_RECOMMENDATION"))) {
            GlobalState.fetchRecommendations(appContext, Integer.parseInt(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "PDP_RECOMMENDATION")), "HKD", null, null);
        }
        showLoadingOverlay();
        // Arms the config handler for a product load: the flag and configAsker must both be set
        // before getAppConfig, or the response is ignored.
        AppState.loadProductAfterConfig = true;
        AppState.configAsker = this;
        ApiClient.getInstance(this.getContext()).getAppConfig();
        return view;
    }

    /**
     * Switches the availability row between enabled (store icon, arrow, check text) and disabled
     * (grey icon, no arrow, unavailable text); setEnabled(false) keeps taps from reaching
     * gotoAvailiablePage.
     */
    public void setAvailabilityState(boolean available) {
        if (available) {
            ivShop.setImageResource(R.drawable.store);
            ivArrow.setVisibility(View.VISIBLE);
            tvAvailableContent.setTextColor(appContext.getColor(R.color.check_text));
            tvAvailableContent.setText(appContext.getString(R.string.pdp_button_check_availability));
        } else {
            ivArrow.setVisibility(View.GONE);
            ivShop.setImageResource(R.drawable.store_grey);
            tvAvailableContent.setTextColor(appContext.getColor(R.color.share_point_view_line_color));
            tvAvailableContent.setText(appContext.getString(R.string.pdp_button_check_unavailability));
        }
        llAvailable.setClickable(available);
        llAvailable.setEnabled(available);
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field. The buy button's
     * text, background and clickability all follow it.
     */
    public void setBuyButtonState(boolean inStock) {

        if (inStock) {
            tvBuy.setText(appContext.getString(R.string.pdp_button_check_buy_online_cap));
            rlBuyBg.setBackground(appContext.getDrawable(R.drawable.wine_pdp_button_shape));
        } else {
            tvBuy.setText(appContext.getString(R.string.pdp_button_check_out_of_stack_cap));
            rlBuyBg.setBackground(appContext.getDrawable(R.drawable.wine_grey_pdp_button_shape));
        }

        rlBuyBg.setClickable(inStock);
        rlBuyBg.setEnabled(inStock);

    }


    /**
     * Callers pair this with hideLoadingOverlay in the handler of the response they are waiting
     * for.
     */
    public void showLoadingOverlay() {
        rlFakeBackGound.setVisibility(View.VISIBLE);
    }

    public void hideLoadingOverlay() {
        rlFakeBackGound.setVisibility(View.GONE);
    }

    // Requests the store inventory of the product, at most once until the next resume
    public void requestProductDetail(boolean isRequestSSO) {

        if(!ssoInProgress){
            ssoInProgress = true;
            // String.replace removes every occurrence, so "BP_1234" becomes "1234".
            String s = productCode.replace("BP_", "");

            showLoadingOverlay();
            ApiClient.getInstance(appContext).getStoreInventory(s, isRequestSSO);

        }
    }

    /**
     * Counts stores per region, styles the three region labels, preselects the first region that
     * has stores in the order HK, KLN, other, then fills the list through filterStoresByRegion.
     * Example: with counts 0, 3 and 2, HK is grey, other is gold and clickable, and KLN is
     * selected.
     */
    public final void setupStoreList(ArrayList<StoreInventoryResponse.Store> stores) {
        //prepare data
        tvHk.setOnClickListener(this);
        tvKowLoon.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        // Region codes are compared upper-cased, so "kln" counts as KLN; a store with a null
        // region code is counted in no region.
        for (int i = 0; i < stores.size(); i++) {
            if (stores.get(i).getAddressData().getRegionCode() != null) {
                if (stores.get(i).getAddressData().getRegionCode().toUpperCase().equals("HK")) {
                    hkStoreCount++;
                } else if (stores.get(i).getAddressData().getRegionCode().toUpperCase().equals("KLN")) {
                    klnStoreCount++;
                } else {
                    otherStoreCount++;
                }
            }
        }
        if (hkStoreCount > 0) {
            setLabelStyle(tvHk, true);
        } else {
            setLabelStyle(tvHk, false);
        }
        if (klnStoreCount > 0) {
            setLabelStyle(tvKowLoon, true);
        } else {
            setLabelStyle(tvKowLoon, false);
        }
        if (otherStoreCount > 0) {
            setLabelStyle(tvOther, true);
        } else {
            setLabelStyle(tvOther, false);
        }
        // The flags are cleared before choosing, so exactly one is true when any region has stores
        // and none otherwise.
        hkSelected = false;
        klnSelected = false;
        otherSelected = false;
        if (hkStoreCount == 0) {
            setLabelStyle(tvHk, false);
            if (klnStoreCount == 0) {
                setLabelStyle(tvKowLoon, false);
                if (otherStoreCount == 0) {
                    setLabelStyle(tvOther, false);
                } else {
                    setLabelSelected(tvOther);
                    otherSelected = true;
                }
            } else {
                setLabelSelected(tvKowLoon);
                klnSelected = true;
            }
        } else {
            setLabelSelected(tvHk);
            hkSelected = true;
        }

        //UI control
        storeAdapter = new ProductLoctorRecyclerViewAdapter(getActivity(), stores);
        // Without a context the adapter is built but not attached, and filterStoresByRegion still
        // updates it.
        if (appContext != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvAvailableMain.setLayoutManager(layoutManager);
            rvAvailableMain.setAdapter(storeAdapter);
        }
        filterStoresByRegion();
    }

    /**
     * Restores a label's unselected look: gold and clickable when the region has stores, grey and
     * disabled when it has none.
     */
    public final void updateLabelState(int storeCount, TextView textView){
        if (storeCount > 0) {
            setLabelStyle(textView, true);
        } else {
            setLabelStyle(textView, false);
        }
    }

    /**
     * Changes only the look; clickability stays as setLabelStyle set it, and onClick's selected
     * flags keep repeated taps from refiltering.
     */
    public final void setLabelSelected(TextView textView){
        textView.setBackground(appContext.getDrawable(R.drawable.background_ripple_label_gold));
        textView.setTextColor(appContext.getColor(R.color.white));
    }

    /**
     * The enabled state also controls whether taps on the label reach onClick.
     */
    public final void setLabelStyle(TextView textView, boolean enable){
        if(enable){
            textView.setBackground(appContext.getDrawable(R.drawable.background_ripple_label_gold_normal));
            textView.setTextColor(appContext.getColor(R.color.gold));
            textView.setClickable(true);
            textView.setEnabled(true);
        } else{
            textView.setBackground(appContext.getDrawable(R.drawable.background_ripple_label_normal));
            textView.setTextColor(appContext.getColor(R.color.share_point_view_line_color));
            textView.setClickable(false);
            textView.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the add-to-cart page inside the app in a WebFragment with auth headers and the given
     * SSO token; an empty token is passed on as is. The SSOTokenResponseEvent handler calls it.
     */
    public void openAddToCartPage(String ssoToken) {
        String lang = "en";
        // Maps SC to zh-cn and TC to zh-hk; EN and any other value keep en. AppState.language must
        // be non-null, since a switch on a null String throws.
        switch (AppState.language) {
            case "SC":
                lang = "zh-cn";
                break;
            case "TC":
                lang = "zh-hk";
                break;
            case "EN":
            default:
                break;
        }

        Analytics.logItemEvent(this.getActivity(), Analytics.toItemBundle(product), "add_to_cart");
        AnalyticsTracker.getInstance().trackCheckoutEvent("Checkout", "add_to_cart", product.getCode(), product.getFirebasePrice());

        // Example: with language "TC" and productCode "1234" the URL is baseUrl +
        // "/zh-hk/cart/mobileapp/add?productCodePost=1234&qty=1&utm_medium=app&utm_source=ww".
        String addToCartUrl = AppConfig.baseUrl + "/" + lang +
                "/cart/mobileapp/add?productCodePost=" +
                productCode +
                "&qty=1" +
                "&utm_medium=app" +
                "&utm_source=ww";

        WebFragment fragment = new WebFragment();
        fragment.blogName = "Vintage Store";
        fragment.url = addToCartUrl;
        fragment.useAuthHeaders = true;
        fragment.ssoToken = ssoToken;
        addFragment(fragment);
    }

    /**
     * Asks for confirmation before a wish list is deleted; only the confirm button shows the
     * overlay, dismisses the dialog and calls deleteWishlist with the event's wishlistId.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RemoveCellarItemEvent event) {
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;
        dialog.title = appContext.getString(R.string.myCellar_alertMessage_removedialog);
        dialog.desc = appContext.getString(R.string.myCaller_alertMessage_removeMyCaller);
        dialog.buttonMode = 3;
        dialog.bottomButtonText = appContext.getString(R.string.button_cancel);
        dialog.topButtonText = appContext.getString(R.string.button_confirm_cap);
        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickTracker.enter and exit bracket the click, and the finally block makes exit
                // run even when the body throws.
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, view);
                try {
                    showLoadingOverlay();
                    dialog.dismiss();
                    ApiClient api = ApiClient.getInstance(ProductDetailFragment.this.getActivity());
                    api.deleteWishlist(event.wishlistId);
                } finally {
                    ClickTracker.exit(clicked);
                }
            }
        };
        // The dialog is shown with an empty tag through the fragment manager of this fragment.
        dialog.show(getFragmentManager(), "");

    }

    /**
     * Rebuilds the wish-list sheet when the lists change, which also clears every selection
     * through refreshWishlistState.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event) {
        if (AppState.wishlists != null) {
            setupMyCellarList();
        }
    }


    /**
     * Resets the inventory guard, shows any pending added message, shows the store panel again if
     * it was open, and leaves the page when a relogin is flagged.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the guard lets the next requestProductDetail call reach the server again.
        ssoInProgress = false;

        topBar.hideShadow();
        if(addMessagePending){
            isInWishlist = true;

            // Posted 300 ms later; the message's offset is the top bar's height at that moment
            // minus 4 dp.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogHelper.showTopMessage(addMessage, (topBar.getHeight() - ViewUtils.dpToPx(4f, ProductDetailFragment.this.getActivity())));
                }
            }, 300);
            addMessagePending = false;
        }
        if(showAddMessage){
            isInWishlist = true;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogHelper.showTopMessage(addMessage, (topBar.getHeight() - ViewUtils.dpToPx(4f, ProductDetailFragment.this.getActivity())));
                }
            }, 300);
            showAddMessage = false;
        }
        // The panel is shown straight away, without the slide, and its list is rebuilt from the
        // saved storeList.
        if (availableInStoreOpen) {
            rlAvailableInStore.setVisibility(View.VISIBLE);
            llMainAvailableInStore.setVisibility(View.VISIBLE);
            setupStoreList(storeList);
        }

        // popBackStack removes the top entry of the back stack, and the flag is cleared so only
        // this one resume acts on it.
        if (AppState.needsRelogin) {
            getActivity().getSupportFragmentManager().popBackStack();
            AppState.needsRelogin = false;
        }
    }

    /**
     * Sets the heart icon from the current profile's wish-list codes and clears every selection in
     * the sheet. Codes are compared after ErrorDialogHelper.normalize and ignoring case, so any
     * match sets the filled heart. Nothing happens while AppState.wishlists is null.
     */
    public void refreshWishlistState() {
        if (AppState.wishlists == null) return;

        if(!isRedemption) {
            topBar.setRightImage(R.drawable.ic_favorite_gold);
        }
        isInWishlist = false;
        if(UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getWishlistProductCodes() != null && UserSession.getCurrentProfile().getWishlistProductCodes().size() != 0) {
            for(int i = 0; i < UserSession.getCurrentProfile().getWishlistProductCodes().size(); i++){
                if(ErrorDialogHelper.normalize(productCode).equalsIgnoreCase(ErrorDialogHelper.normalize(UserSession.getCurrentProfile().getWishlistProductCodes().get(i)))){
                    isInWishlist = true;
                    topBar.setRightImage(R.drawable.ic_favorite_fill);
                }
            }
        }

        // Selections are reset in place for logged-in users; cellarAdapter must exist, which holds
        // when this runs from setupMyCellarList.
        if(UserSession.isLoggedIn) {

            ArrayList<Boolean> temp = cellarAdapter.selectedItems;
            for (int j = 0; j < temp.size(); j++) {
                temp.set(j, false);
            }

            cellarAdapter.selectedItems = temp;
            cellarAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds a fresh selectable adapter on AppState.wishlists at each call, then refreshes the
     * heart and selections; with no lists loaded it returns and leaves cellarAdapter unchanged.
     */
    public void setupMyCellarList() {

        ArrayList<RetrieveWishlistResponse> dataList = AppState.wishlists;

        if (dataList == null) {
            return;
        }

        cellarAdapter = new MyCellarListRecyclerViewAdapter(this.getActivity(), dataList);
        cellarAdapter.selectionMode = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());

        rvMyCellarList.setLayoutManager(layoutManager);
        if (!dividerAdded) {
            // 1 is DividerItemDecoration's vertical orientation, drawing a line below each row.
            rvMyCellarList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            dividerAdded = true;
        }
        rvMyCellarList.setAdapter(cellarAdapter);

        refreshWishlistState();
    }

    /**
     * Fills every section of the page from one product response and wires the tabs, tasting-note
     * expander, heart, share and zoom. It also starts the inventory request and rebuilds the
     * wish-list sheet. It can run more than once for the same fragment: from the product event and
     * from a later config response once product is set.
     */
    public void bindProductDetail(ProductDetailResponse response) {
        requestProductDetail(true);
        topBar.setRightImage(R.drawable.ic_favorite_gold);
        topBar.setRightMoreImage(this.getResources().getDrawable(R.drawable.icon_outline_share_gold));

        // Tabs restart with Summary only; the review handler appends Reviews once reviews arrive.
        tabItems = new ArrayList<>();
        tabItems.add(new TabItem(appContext.getString(R.string.pdp_label_summary), R.drawable.tab_button, R.drawable.tab_button_unselect));
        // In redemption mode only reviewList is created here, without reviewAdapter.
        if(!isRedemption) {
            reviewList = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvReview.setLayoutManager(layoutManager);
            reviewAdapter = new ReviewAdapter(appContext, reviewList);
            rvReview.setAdapter(reviewAdapter);
        } else {
            reviewList = new ArrayList<>();
        }
        // Heart and share taps are handled by listener objects that get this fragment.
        topBar.setRightOnClick(new WishListClickListener(this));

        topBar.setRightMoreOnClick(new ShareClickListener(this));
        setupMyCellarList();

        // Any code other than exactly "inStock" counts as out of stock and disables the buy
        // button.
        if (response.getStockLevelStatus().getCode().equals("inStock")) {
            inStock = true;
        } else {
            inStock = false;
        }
        setBuyButtonState(inStock);
        // Example: brand "X", name "Y" and code "123" give the path product-details/X/Y/p/123,
        // logged under search, Redemption-product-details or product.
        if (isSearchSource) {
            Analytics.trackScreen(this.getActivity(), "search", "product-details/" + response.getBrandNameEn() + "/" + response.getName() + "/p/" + response.getCode());

        } else if (isRedemption) {
            Analytics.trackScreen(this.getActivity(), "Redemption-product-details", "product-details/" + response.getBrandNameEn() + "/" + response.getName() + "/p/" + response.getCode());
        } else {
            Analytics.trackScreen(this.getActivity(), "product", "product-details/" + response.getBrandNameEn() + "/" + response.getName() + "/p/" + response.getCode());
        }

        // The literal "null" stands for no image; the first image whose format is zoom and type
        // PRIMARY, both compared ignoring case, wins.
        String url = "null";
        if (response.getImages() != null && response.getImages().size() != 0) {
            for (int i = 0; i < response.getImages().size(); i++) {
                if (response.getImages().get(i).getFormat().equalsIgnoreCase("zoom")) {
                    if (response.getImages().get(i).getImageType().equalsIgnoreCase("PRIMARY")) {
                        url = response.getImages().get(i).getUrl();
                        break;
                    }
                }
            }
        }
        final String imageUrl = url;

        // Sizing waits for layout because the width is 0 before it; the listener removes itself
        // first so it runs once.
        ivPdpProductImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ivPdpProductImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);


                        int vWidth = ivPdpProductImage.getWidth();
                        // Height is the width times 0.6133; a width of 1000 px gives 613 px.
                        ivPdpProductImage.getLayoutParams().height = (int)((double)vWidth * 0.6133);
                        ivPdpProductImage.getLayoutParams().width = vWidth;
                        if (imageUrl.equalsIgnoreCase("null") || TextUtils.isEmpty(imageUrl)) {
                            ivPdpProductImage.setImageResource(R.drawable.default_img_product_shot2);
                        } else {
                            // Skipped when the fragment is no longer attached by the time layout
                            // happens; a failed load shows the default product shot.
                            if (ProductDetailFragment.this.getActivity() != null) {
                                GlideUrl loadImage = GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + imageUrl);
                                Glide.with(ProductDetailFragment.this.getActivity()).load(loadImage)
                                        .error(R.drawable.default_img_product_shot2).dontAnimate()
                                        .into(ivPdpProductImage);
                            }
                        }
                    }
                });


        if (!TextUtils.isEmpty(response.getName())) {
            tvPdpTitle.setText(response.getName());
            tvPdpTitle.setVisibility(View.VISIBLE);
        } else {
            tvPdpTitle.setVisibility(View.GONE);
        }

        tvPdpSudTitle.setVisibility(View.GONE);

        // Each non-empty part keeps a trailing space. Example: area "Pauillac", region "Bordeaux"
        // and country "France" give "Pauillac Bordeaux France ".
        String area = "";
        String region = "";
        String country = "";
        String bottleSize = "";
        if (!TextUtils.isEmpty(response.getArea())) area = response.getArea() + " ";
        if (!TextUtils.isEmpty(response.getRegion())) region = response.getRegion() + " ";
        if (!TextUtils.isEmpty(response.getCountry())) country = response.getCountry() + " ";
        if (!TextUtils.isEmpty(response.getBottleSize())) bottleSize = response.getBottleSize();

        if (TextUtils.isEmpty(area) && TextUtils.isEmpty(region) && TextUtils.isEmpty(country) && TextUtils.isEmpty(bottleSize)) {
            tvPdpDescription.setVisibility(View.GONE);
        } else {
            tvPdpDescription.setVisibility(View.VISIBLE);
            // Hidden when area, region and country are all empty, even if a bottle size exists.
            if (TextUtils.isEmpty(area + region + country)) {
                tvPdpDescription.setVisibility(View.GONE);
            } else {
                tvPdpDescription.setText(area + region + country);
            }
        }

        tvPdpStockLevelTitle.setVisibility(View.VISIBLE);
        tvPdpTitlePrice.setVisibility(View.VISIBLE);
        tvPdpMemberPrice.setVisibility(View.GONE);
        tvPdpRegularPrice.setVisibility(View.GONE);

        // The formatter fills offer and regular strings. With both, the offer is the main price
        // and the regular price sits beside it; with only a regular price, that becomes the main
        // price; with neither, the title and price views keep their old text.
        PriceFormatter priceFormatter = new PriceFormatter();
        priceFormatter.format(appContext, response);


        if (!priceFormatter.offerPrice.isEmpty() && !priceFormatter.regularPrice.isEmpty()) {
            tvPdpStockLevelTitle.setText(priceFormatter.offerTitle);
            tvPdpTitlePrice.setText(priceFormatter.offerPrice);
            tvPdpMemberPrice.setVisibility(View.VISIBLE);
            tvPdpRegularPrice.setVisibility(View.VISIBLE);

            // The separator is two spaces, a bar and two spaces.
            tvPdpMemberPrice.setText(priceFormatter.regularTitle + "  |  ");
            tvPdpRegularPrice.setText(priceFormatter.regularPrice);
        } else if (!priceFormatter.regularPrice.isEmpty()) {
            tvPdpStockLevelTitle.setText(priceFormatter.regularTitle);
            tvPdpTitlePrice.setText(priceFormatter.regularPrice);
        }

        rlPdpBuyBg.setVisibility(View.VISIBLE);
        flPdpPromotion.setVisibility(View.GONE);
        line_PdpOffer.setVisibility(View.GONE);

        Gson gson = new Gson();
        String s = gson.toJson(response.getGtmPromotionTags());

        // Each promotion tag becomes a text row in flPdpOffer with 15 px top and right margins, at
        // most two lines long; if reading a tag throws NullPointerException, that row shows empty
        // text.
        if (response.getIgcPromotionTag() != null) {
            flPdpPromotion.removeAllViews();
            if (response.getIgcPromotionTag() != null) {
                for (int i = 0; i < response.getIgcPromotionTag().size(); i++) {
                    View view = LayoutInflater.from(appContext).inflate(R.layout.pdp_offer_layout, null, false);
                    TextView tvOfferNum = view.findViewById(R.id.tvOfferNum);
                    tvOfferNum.setMaxLines(2);
                    try {
                        tvOfferNum.setText(response.getIgcPromotionTag().get(i));
                    } catch (NullPointerException e) {
                        tvOfferNum.setText("");
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int left = 0;
                    int right = 15;
                    int top = 15;
                    int bottom = 0;
                    layoutParams.setMargins(left, top, right, bottom);
                    tvOfferNum.setLayoutParams(layoutParams);
                    flPdpOffer.addView(tvOfferNum);
                    flPdpOffer.setVisibility(View.VISIBLE);
                    ll_ivRelated.setVisibility(View.VISIBLE);
                    line_PdpOffer.setVisibility(View.VISIBLE);
                }
            }
        } else if (response.getIgcPromotionTag() != null) {
            flPdpPromotion.setVisibility(View.VISIBLE);
        }

        // Position 0 shows Summary and 1 shows Reviews. After 50 ms the show-more row is hidden
        // when the note has fewer than 6 lines or is already expanded, and shown otherwise.
        tlLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    llSummary.setVisibility(View.VISIBLE);
                    llReviewsTab.setVisibility(View.GONE);
                } else if (position == 1) {
                    llSummary.setVisibility(View.GONE);
                    llReviewsTab.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if((tvTastNote.getLineCount() < 6 || tastingNoteExpanded)) {
                            tvShowMore.setVisibility(View.GONE);
                            vShowViewLine.setVisibility(View.GONE);
                            vShowView.setVisibility(View.GONE);
                        }else {
                            tvShowMore.setVisibility(View.VISIBLE);
                            vShowViewLine.setVisibility(View.VISIBLE);
                            vShowView.setVisibility(View.VISIBLE);
                        }

                    }
                }, 50);

            }

            // Same switch on reselect; the follow-up runs in TabSwitchTask after 10 ms.
            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    llSummary.setVisibility(View.VISIBLE);
                    llReviewsTab.setVisibility(View.GONE);
                } else if (position == 1) {
                    llReviewsTab.setVisibility(View.VISIBLE);
                    llSummary.setVisibility(View.GONE);
                }
                new Handler().postDelayed(new TabSwitchTask(ProductDetailFragment.this), 10);
            }
        });

        // Toggles the tasting note between all lines (max 99) and 6 lines. In languages other than
        // EN the line under the link becomes 35 dp wide when expanded and 70 dp when collapsed.
        tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, view);
                try {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) vShowViewLine.getLayoutParams();
                    if(!tastingNoteExpanded) {
                        tastingNoteExpanded = true;
                        tvTastNote.setMaxLines(99);
                        tvShowMore.setText(appContext.getString(R.string.pdp_label_showLess));
                        if (!AppState.language.equalsIgnoreCase("EN"))
                        {
                            param.width = ViewUtils.dpToPx(35, appContext);
                            vShowViewLine.setLayoutParams(param);
                        }
                        vShowView.setVisibility(View.GONE);
                        // Right after binding, autoExpandPending makes an expand of a note with
                        // more than 6 lines click once more, which collapses it and hides the
                        // loading overlay; the flag is cleared first, so this happens only once.
                        if(tvTastNote.getLineCount() > 6 && autoExpandPending) {
                            autoExpandPending = false;
                            tvShowMore.performClick();
                            hideLoadingOverlay();
                        }
                        String simpleClassName = getClass().getSimpleName();
                        tvTastNote.getLineCount();
                    } else {
                        tastingNoteExpanded = false;
                        tvTastNote.setMaxLines(6);
                        tvShowMore.setText(appContext.getString(R.string.pdp_label_showMore));
                        if (!AppState.language.equalsIgnoreCase("EN"))
                        {
                            param.width = ViewUtils.dpToPx(70, appContext);
                            vShowViewLine.setLayoutParams(param);
                        }
                        vShowView.setVisibility(View.VISIBLE);
                        String simpleClassName = getClass().getSimpleName();
                        tvTastNote.getLineCount();
                    }
                } finally {
                    ClickTracker.exit(clicked);
                }
            }

        });

        String tnStr = "";
        // A null or empty note is set as empty HTML and hides both note views.
        if (!TextUtils.isEmpty(response.getTastingNote())) {
            tnStr = response.getTastingNote();
        }
        if(TextUtils.isEmpty(response.getTastingNote())){
            viewTastingNote.setVisibility(View.GONE);
            rlTastingNote.setVisibility(View.GONE);
        }
        // API 24 and up uses the compact HTML mode; older versions use the one-argument call.
        if (Build.VERSION.SDK_INT >= 24) {
            tvTastNote.setText(Html.fromHtml(tnStr, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvTastNote.setText(Html.fromHtml(tnStr));
        }

        String simpleClassName = getClass().getSimpleName();
        tvTastNote.getLineCount();

        // After 200 ms, a note of exactly 6 lines is marked expanded and labelled Show less; any
        // other count resets tastingNoteExpanded and clicks the link, which goes to the expand
        // branch of the listener above.
        showLoadingOverlay();
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        autoExpandPending = true;
                        if(tvTastNote.getLineCount() == 6){
                            vShowView.setVisibility(View.GONE);
                            tvShowMore.setText(appContext.getString(R.string.pdp_label_showLess));
                            tastingNoteExpanded = true;
                        }else{
                            tastingNoteExpanded = false;
                            tvShowMore.performClick();
                        }
                    }
                }, 200);

        int lineCount = tvTastNote.getLineCount();

        // Runs after the next layout. The show-more row shows when there are more than 6 lines or
        // line index 6 reports ellipsized characters; getLayout can return null before layout, and
        // the catch covers that case.
        tvTastNote.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int lineCount = tvTastNote.getLineCount();
                    if(lineCount > 6 || tvTastNote.getLayout().getEllipsisCount(6) > 0) {
                        tvShowMore.setVisibility(View.VISIBLE);
                        vShowViewLine.setVisibility(View.VISIBLE);
                        vShowView.setVisibility(View.VISIBLE);
                    } else {
                        tvShowMore.setVisibility(View.GONE);
                        vShowViewLine.setVisibility(View.GONE);
                        vShowView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Without an ISO code the flag view is hidden. With a code, the flag is set in a layout
        // callback at 30 by 20 dp, and only when ErrorDialogHelper finds a drawable for that code.
        if (!TextUtils.isEmpty(response.getCountryIsoCode())) {
            if (ErrorDialogHelper.getCountryFlag(appContext, response.getCountryIsoCode()) != null) {
                ivRegion.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //width - 30, height -20
                                int vWidth = ViewUtils.dpToPx(30, ProductDetailFragment.this.getActivity());
                                int vHeight = ViewUtils.dpToPx(20, ProductDetailFragment.this.getActivity());
                                ivRegion.getLayoutParams().width = vWidth;
                                ivRegion.getLayoutParams().height = vHeight;
                                ivRegion.setImageDrawable(ErrorDialogHelper.getCountryFlag(appContext, response.getCountryIsoCode()));
                            }
                        });

            }
        } else {
            ivRegion.setVisibility(View.GONE);
        }

        // Both region and country are needed for "Region, Country", e.g. "Bordeaux, France";
        // otherwise the margins are zeroed and a dash is shown.
        if (!TextUtils.isEmpty(response.getRegion()) && !TextUtils.isEmpty(response.getCountry())) {
            tvRegionName.setText(response.getRegion() + ", " + response.getCountry());
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            layoutParams.setMargins(left, top, right, bottom);
            tvRegionName.setLayoutParams(layoutParams);

            tvRegionName.setText("-");
        }
        // Empty fields in this section show "-" rather than hiding the row.
        tvGlassSize.setText(TextUtils.isEmpty(response.getBottleSize()) ? "-" : response.getBottleSize());

        // Sake products relabel the ingredient row and show the polishing ratio and sake style;
        // other products leave that section as the layout has it.
        if (response.getisSakeProduct()) {
            tvIgcLabel.setText(R.string.pdp_label_rice);
            tvRprTitle.setText(TextUtils.isEmpty(response.getricePolishingRatio()) ? "-" : response.getricePolishingRatio());
            tvSakeStyleTitle.setText(TextUtils.isEmpty(response.getSakeStyle()) ? "-" : response.getSakeStyle());
            sakeProductAdditionField.setVisibility(View.VISIBLE);
        }

        tvGrapeTitle.setText(TextUtils.isEmpty(response.getIgcIngredients()) ? "-" : response.getIgcIngredients());
        tvSweetnessTitle.setText(TextUtils.isEmpty(response.getSweetness()) ? "-" : response.getSweetness());

        // The body text is matched, ignoring case, against five localized labels, giving progress
        // 1 to 5; an empty or unmatched body hides the bar and its row and shows tvBody instead.
        if (!TextUtils.isEmpty(response.getBody())) {
            if (response.getBody().equalsIgnoreCase(appContext.getString(R.string.pdp_label_light))) {
                bodyBar.setProgress(1);
            } else if (response.getBody().equalsIgnoreCase(appContext.getString(R.string.pdp_label_light_to))) {
                bodyBar.setProgress(2);
            } else if (response.getBody().equalsIgnoreCase(appContext.getString(R.string.pdp_label_medium))) {
                bodyBar.setProgress(3);
            } else if (response.getBody().equalsIgnoreCase(appContext.getString(R.string.pdp_label_medium_to_full_bodied))) {
                bodyBar.setProgress(4);
            } else if (response.getBody().equalsIgnoreCase(appContext.getString(R.string.pdp_label_full_boddied))) {
                bodyBar.setProgress(5);
            } else {
                bodyBar.setVisibility(View.GONE);
                rlBodyType.setVisibility(View.GONE);
                tvBody.setVisibility(View.VISIBLE);
            }
        } else {
            rlBodyType.setVisibility(View.GONE);
            bodyBar.setVisibility(View.GONE);
            tvBody.setVisibility(View.VISIBLE);
        }

        tvFoodTitle.setText(TextUtils.isEmpty(response.getFoodMatch()) ? "-" : response.getFoodMatch());

        // The six legend rows are added once, because each addVerticalTypeRow call raises
        // verticalTypeCount.
        if (verticalTypeCount == 0) {
            addVerticalTypeRow("RP", getString(R.string.pdp_label_rpDetails));
            addVerticalTypeRow("WS", getString(R.string.pdp_label_wsDetails));
            addVerticalTypeRow("JH", getString(R.string.pdp_label_jhDetails));
            addVerticalTypeRow("BC", getString(R.string.pdp_label_bcDetails));
            addVerticalTypeRow("JS", getString(R.string.pdp_label_jsDetails));
            addVerticalTypeRow("BH", getString(R.string.pdp_label_bhDetails));
        }

        // Cleared first so a rebind replaces the rating rows; ratings 1 to 6 are labelled RP, WS,
        // JH, BC, JS and BH in that order.
        flPdpType.removeAllViews();

        if (!TextUtils.isEmpty(response.getWineRating1())) {
            addWineRatingRow("RP", response.getWineRating1());
        }

        if (!TextUtils.isEmpty(response.getWineRating2())) {
            addWineRatingRow("WS", response.getWineRating2());
        }

        if (!TextUtils.isEmpty(response.getWineRating3())) {
            addWineRatingRow("JH", response.getWineRating3());
        }

        if (!TextUtils.isEmpty(response.getWineRating4())) {
            addWineRatingRow("BC", response.getWineRating4());
        }

        if (!TextUtils.isEmpty(response.getWineRating5())) {
            addWineRatingRow("JS", response.getWineRating5());
        }

        if (!TextUtils.isEmpty(response.getWineRating6())) {
            addWineRatingRow("BH", response.getWineRating6());
        }

        // trackEvent fires on every bind, while the view_item log is sent once per fragment
        // instance through viewItemLogged.
        Bundle bundle = Analytics.createBundle("Interaction", "view_item", response.getCode());
        AnalyticsTracker.getInstance().trackEvent("Interaction", "view_item", response.getCode());
        bundle.putString("itemId", response.getCode());
        // itemName is Analytics.formatPath applied to the name for GA, "|" and the variant type.
        bundle.putString("itemName", Analytics.formatPath(response.getProductNameForGA() + "|" + response.getVariantType()));
        bundle.putString("origin", AppState.origin);
        if(!viewItemLogged) {
            Analytics.logEvent(this.getActivity(), "view_item", bundle);
            viewItemLogged = true;
        }

        // The viewer gets a one-item list with the url found above, which can be the literal
        // "null".
        final ArrayList<String> images = new ArrayList<>();
        images.add(url);

        // The overlay, image source and change listener are built once per bind and shared by
        // every tap on the image.
        final View overlay = this.getActivity().getLayoutInflater().inflate(R.layout.zoom_in_overlay_view, null, false);

        ImageView ziClose = overlay.findViewById(R.id.ziClose);
        ZoomImageSource imageSource = new ZoomImageSource(this);

        OnImageChangeListener imageClickListener = new OnImageChangeListener() {
        };

        ivPdpProductImage.setOnClickListener((View v) -> {
            ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
            ClickTracker.enter(clicked, v);
            try {
                showZoomOverlay(images, imageSource, overlay, imageClickListener);
            } finally {
                ClickTracker.exit(clicked);
            }
        });

        ziClose.setOnClickListener(new CloseZoomListener(this));
    }

    /**
     * Opens the full-screen viewer for the product image and puts a blurred capture of the window
     * behind it. The product image is made unclickable first, so further taps cannot open a second
     * viewer.
     */
    private void showZoomOverlay(ArrayList<String> images, ZoomImageSource imageSource, View overlay, OnImageChangeListener imageClickListener) {
        ivPdpProductImage.setClickable(false);

        // The viewer is shown at once; an empty image list only logs a warning.
        StfalconImageViewer<String> imageViewer = new StfalconImageViewer.Builder<>(appContext, images, imageSource)
                .withHiddenStatusBar(false)
                .withOverlayView(overlay)
                .withStartPosition(0)
                .withImageChangeListener(imageClickListener)
                .allowSwipeToDismiss(true)
                .withTransitionFrom(ivPdpProductImage)
                .show();

        this.imageViewer = imageViewer;

        // Blur a screenshot of the current window to use as the overlay background
        Context context = appContext;
        Activity activity = getActivity();
        // The decor view's drawing cache holds the whole window as last drawn, status bar area
        // included.
        View content = activity.getWindow().getDecorView();

        content.setDrawingCacheEnabled(true);
        content.buildDrawingCache();
        Bitmap bmp = content.getDrawingCache();

        Rect frame = new Rect();

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        // frame.top is the top of the visible display frame, so the crop starts below the status
        // bar.
        int statusBarHeight = frame.top;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        // Width and height are clamped so the crop stays inside the cached bitmap. Example: a 1080
        // x 2340 display, a 1080 x 2400 cache and a status bar of 63 give 2403 > 2400, so the
        // height becomes 2337.
        if (width + 0 > bmp.getWidth()) {
            width = bmp.getWidth() - 0;
        }
        if (statusBarHeight + height > bmp.getHeight()) {
            height = bmp.getHeight() - statusBarHeight;
        }

        bmp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height);
        content.destroyDrawingCache();

        // The crop is scaled to 0.4 before blurring; 1080 x 2337 becomes 432 x 935 after rounding.
        float scaleRatio = 0.4f;

        int bitmapWidth = Math.round(bmp.getWidth() * scaleRatio);
        int bitmapHeight = Math.round(bmp.getHeight() * scaleRatio);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, bitmapWidth, bitmapHeight, false);
        // createBitmap(scaledBitmap) makes a bitmap of the same size to receive the blur output.
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);

        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredBitmap);

        // A radius of 20 is inside ScriptIntrinsicBlur's accepted range of 0 to 25.
        theIntrinsic.setRadius(20.f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(blurredBitmap);

        this.blurredBitmap = blurredBitmap;

        // Inside MainActivity the vp_rl view is hidden while the viewer is open.
        if(getActivity()!= null && getActivity() instanceof MainActivity) ((MainActivity)getActivity()).findViewById(R.id.vp_rl).setVisibility(View.GONE);
        blurBackground.setImageBitmap(this.blurredBitmap);
        // The blurred bitmap is set both as the image and as the background of blurBackground.
        BitmapDrawable bg = new BitmapDrawable(getResources(), this.blurredBitmap);
        blurBackground.setBackground(bg);
        blurBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a rating row, shows its horizontal part and adds it to flPdpType with 20 px side
     * margins; the rating text is parsed as HTML.
     */
    public void addWineRatingRow(String wineType, String wineRating) {
        View child = getActivity().getLayoutInflater().inflate(R.layout.view_product_detail_type, null, false);
        TextView tvTypeHorizontal = (TextView) child.findViewById(R.id.tvTypeHorizontal);
        TextView tvDescriptionHorizontal = (TextView) child.findViewById(R.id.tvDescriptionHorizontal);
        LinearLayout llHorizontalType = child.findViewById(R.id.llHorizontalType);
        llHorizontalType.setVisibility(View.VISIBLE);
        tvTypeHorizontal.setText(wineType);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int left = 20;
        int right = 20;
        int top = 0;
        int bottom = 0;

        layoutParams.setMargins(left, top, right, bottom);
        child.setLayoutParams(layoutParams);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvDescriptionHorizontal.setText(Html.fromHtml(wineRating, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDescriptionHorizontal.setText(Html.fromHtml(wineRating));
        }

        flPdpType.addView(child);
        flPdpType.setVisibility(View.VISIBLE);
    }


    /**
     * Adds a legend row to rvPdpPdpType using the vertical part of the same layout; the
     * description is plain text, not HTML.
     */
    public void addVerticalTypeRow(String wineType, String wineRating) {
        verticalTypeCount++;
        View child = getActivity().getLayoutInflater().inflate(R.layout.view_product_detail_type, null, false);
        TextView tvTypeVertical = (TextView) child.findViewById(R.id.tvTypeVertical);
        TextView tvDescriptionVertical = (TextView) child.findViewById(R.id.tvDescriptionVertical);
        LinearLayout llVerticalType = child.findViewById(R.id.llVerticalType);
        llVerticalType.setVisibility(View.VISIBLE);
        tvTypeVertical.setText(wineType);
        tvDescriptionVertical.setText(wineRating);
        rvPdpPdpType.addView(child);
    }

    /**
     * Hides the rating block and hides the tab layout's message at index 3; a NullPointerException
     * from the tab layout is caught and ignored.
     */
    public final void hideReviewSummary(){
        llRating.setVisibility(View.GONE);
        try {
            tlLayout.hideMsg(3);
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Starts the inventory request and, 10 ms later, the review page at reviewPage; both run for
     * every response, including failures and redemption ones. For non-redemption successes whose
     * code matches, the product is stored and bound; a failure posts an error dialog event when
     * the activity is present and leaves the page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent event) {
        requestProductDetail(true);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        loadProductReviews(ProductDetailFragment.this, productCode, reviewPage);
                    }
                }, 10);


        if (!event.isPointRedemtion()) {
            if (event.isSuccess()) {
                // Example: productCode "1234" accepts responses coded "1234" or "BP_1234"; a
                // response for another product is ignored.
                if (event.getResponse().getCode().equals(productCode) || event.getResponse().getCode().replace("BP_", "").equals(productCode)) {
                    product = event.getResponse();
                    try {
                        // Exceptions from Insider are caught and printed so binding still goes
                        // ahead.
                        Insider.Instance.visitProductDetailPage(GlobalState.toInsiderProduct(product));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    bindProductDetail(product);

                    if (event.getResponse().getStockLevelStatus().getCode().equals("inStock")) {
                        inStock = true;
                    } else {
                        inStock = false;
                    }
                    setBuyButtonState(inStock);
                }
            } else {
                if(this.getActivity() != null) {
                    ShowErrorDialogEvent showErrorEvent = new ShowErrorDialogEvent(this.getActivity().getSupportFragmentManager(), appContext, event.getErrorCode(), event.getResponse());
                    MyApplication.getInstance().eventBus.post(showErrorEvent);
                }
                // goBack runs even when no activity is attached and no dialog event is posted.
                goBack();
                String message = event.getMessage();
            }
        }
    }

    /**
     * Static and given the fragment: shows its overlay and queues the review request for one page,
     * with ProductReviewCallback holding the product code.
     */
    public static void loadProductReviews(ProductDetailFragment fragment, String productCode, int page) {
        fragment.showLoadingOverlay();

        ApiClient api = ApiClient.getInstance(fragment.appContext);
        api.enqueue(api.service.getProductReview(productCode, page), new ProductReviewCallback(productCode));
    }

    /**
     * Fills the review summary and appends the page's reviews. Outside redemption mode the Reviews
     * tab is added once, with ReviewTabReadyTask and ReviewTabShowTask posted at 10 and 400 ms. An
     * empty list, a missing body or a failure hides the summary and the overlay; an empty list
     * also sets the current tabs on tlLayout.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductReviewEvent event) {
        if (event.isSuccess()) {
            if (event.getResponse() != null) {
                if (event.getResponse().getWwCustomerReviewDataList() != null && event.getResponse().getWwCustomerReviewDataList().size() > 0) {
                    ProductReviewResponse response = event.getResponse();
                    // totalResults is the total across all pages; it decides below whether the
                    // show-more link stays.
                    int totalReviews = event.getResponse().getPaginationData().getTotalResults();
                    if (!isRedemption && !reviewTabAdded) {
                        tabItems.add(new TabItem(appContext.getString(R.string.pdp_label_reviews), R.drawable.tab_button, R.drawable.tab_button_unselect));
                        tlLayout.setTabData(tabItems);

                        new Handler().postDelayed(new ReviewTabReadyTask(this), 10);

                        new Handler().postDelayed(new ReviewTabShowTask(this), 400);
                        reviewTabAdded = true;
                    }
                    llRating.setVisibility(View.VISIBLE);

                    tvStarNum.setText("" + response.getAverageMark());
                    myRating.setVisibility(View.VISIBLE);
                    ViewUtils.setRating((float) response.getAverageMark(), myRating);

                    String destString = appContext.getString(R.string.product_detail_review_num);
                    // The plural string is used above one comment and the singular otherwise, with
                    // [num] replaced by the count, e.g. 12.
                    if (response.getTotalNumberComment() > 1) {
                        destString = destString.replace("[num]", "" + response.getTotalNumberComment());
                    } else {
                        destString = appContext.getString(R.string.product_detail_review_num_one).replace("[num]", "" + response.getTotalNumberComment());
                    }

                    SpannableString underlineReviewSummary = new SpannableString(destString);
                    // == compares references, so this is true when AppState.language holds the
                    // interned "EN" literal. For a 20-character EN string, characters 2 to 17 are
                    // underlined.
                    if(AppState.language == "EN") {
                        underlineReviewSummary.setSpan(new UnderlineSpan(), 2, underlineReviewSummary.length() - 2, underlineReviewSummary.length() - 1);
                    } else {
                        underlineReviewSummary.setSpan(new UnderlineSpan(), 1, underlineReviewSummary.length() - 1, underlineReviewSummary.length() - 1);
                    }
                    tvReview.setText(underlineReviewSummary);

                    if (response.getTotalNumberComment() > 1) {
                        tvTotalReview.setText(appContext.getString(R.string.product_detail_review_num_no_space).replace("[num]", "" + response.getTotalNumberComment()));
                    } else {
                        tvTotalReview.setText(appContext.getString(R.string.product_detail_review_num_one_no_spac).replace("[num]", "" + response.getTotalNumberComment()));
                    }
                    tvReviewNum.setText("" + response.getAverageMark());
                    ViewUtils.setRating((float) response.getAverageMark(), belowRating);
                    // Each bar's maximum is the total comment count, so every star count is shown
                    // against the same total.
                    cusProBar5.setMax(response.getTotalNumberComment());
                    cusProBar4.setMax(response.getTotalNumberComment());
                    cusProBar3.setMax(response.getTotalNumberComment());
                    cusProBar2.setMax(response.getTotalNumberComment());
                    cusProBar1.setMax(response.getTotalNumberComment());
                    cusProBar5.setProgressBar(response.getTotalNumberOfFiveStar());
                    cusProBar4.setProgressBar(response.getTotalNumberOfFourStar());
                    cusProBar3.setProgressBar(response.getTotalNumberOfThreeStar());
                    cusProBar2.setProgressBar(response.getTotalNumberOfTwoStar());
                    cusProBar1.setProgressBar(response.getTotalNumberOfOneStar());

                    // Pages are appended, so reviewList holds every page received so far.
                    for (ProductReviewResponse.WwCustomerReviewDataListBean bean : response.getWwCustomerReviewDataList()) {
                        reviewList.add(bean);
                    }

                    if (reviewAdapter != null) {
                        reviewAdapter.reviews = reviewList;
                        reviewAdapter.notifyDataSetChanged();
                    }

                    // Example: totalResults 25 with 20 reviews loaded keeps the link visible; once
                    // 25 are loaded it hides.
                    boolean hideLoadMore = totalReviews <= reviewList.size();
                    tvBelowShowMore.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvBelowShowMore.setVisibility(hideLoadMore ? View.GONE : View.VISIBLE );
                    tvBelowShowMore.setOnClickListener(new ShowMoreReviewsListener(this));

                    if (scrollToReviewPending) {
                        review();
                        scrollToReviewPending = false;
                    }
                } else {
                    if(tabItems != null) tlLayout.setTabData(tabItems);
                    llSummary.setVisibility(View.VISIBLE);
                    hideReviewSummary();
                    hideLoadingOverlay();
                    rlFakeBackGound.setVisibility(View.GONE);
                }
            } else {
                hideReviewSummary();
                hideLoadingOverlay();
                rlFakeBackGound.setVisibility(View.GONE);
            }
        } else {
            hideReviewSummary();
            hideLoadingOverlay();
            rlFakeBackGound.setVisibility(View.GONE);
        }
    }

    /**
     * Background responses only set storeList and the availability row. Foreground ones also hide
     * the overlay and, on success, toggle the store panel; a foreground failure disables the row
     * only for two listed error codes, and other codes leave it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreInventoryDetailResponseEvent event) {
        if (event.isBackground()) {//if request is sent in background
            if (event.isSuccess()) {//normal case
                if (event.getResponse().getStores() != null && event.getResponse().getStores().size() > 0) {
                    // storeList keeps the last non-empty list; an empty result disables the row
                    // but does not clear storeList.
                    storeList = event.getResponse().getStores();
                    setAvailabilityState(true);
                } else {
                    setAvailabilityState(false);
                }
            } else {//fallback case
                setAvailabilityState(false);
            }
        } else {
            hideLoadingOverlay();
            if (event.isSuccess()) {//normal case
                if (event.getResponse().getStores() != null && event.getResponse().getStores().size() > 0) {//normal case
                    storeList = event.getResponse().getStores();
                    setAvailabilityState(true);
                } else {
                    setAvailabilityState(false);
                }
                // The toggle opens the panel when storeList is set and the panel is closed, and
                // closes it when it is already open.
                toggleAvailableInStorePanel();
            } else {//fallback case
                if (event.getErrorCode().equalsIgnoreCase("E500107") || event.getErrorCode().equalsIgnoreCase("E111042")) {
                    setAvailabilityState(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SSOTokenResponseEvent event) {
        // != compares references. It matches when pendingAction was assigned from a "pdp_buy"
        // literal, as in the config step below, because string literals are interned. Equal text
        // built at runtime would not match.
        if (AppState.pendingAction != "pdp_buy") {
            return;
        }
        // A failed token still opens the cart page, with an empty token.
        hideLoadingOverlay();
        if (event.isSuccess()) {
            openAddToCartPage(event.getResponse().getSsoToken());
        } else {
            openAddToCartPage("");
        }
    }
    /**
     * Same pendingAction gate as above; success passes the one-time token to the browser launch,
     * while failure passes an empty string, which opens the plain add-to-cart URL.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OneTimeSSOTokenResponseEvent event) {
        if (AppState.pendingAction != "pdp_buy") {
            return;
        }
        hideLoadingOverlay();
        if (event.isSuccess()) {
            openAddToCartInBrowser(event.getResponse().getOneTimeSsoToken());
        } else {
            openAddToCartInBrowser("");
        }
    }

    /**
     * This uses the same path and query as openAddToCartPage, but the language segment comes from
     * ViewUtils.getLocalePath(). The config step sends these query parameters when it requests
     * the one-time token.
     */
    public final String buildAddToCartUrl(){
        return String.format("%s/%s/cart/mobileapp/add?productCodePost=%s&qty=1&utm_medium=app&utm_source=ww",
                AppConfig.baseUrl,
                ViewUtils.getLocalePath(),
                productCode);
    }
    /**
     * With a token, the browser opens the ssoAccess link built from baseUrl, the locale path and
     * the token; with an empty token it opens the add-to-cart URL. Chrome is tried first, then any
     * app that handles the view intent.
     */
    public void openAddToCartInBrowser(String oneTimeSsoToken){
        String addToCartUrl = buildAddToCartUrl();
        String deepLinkUrl = addToCartUrl;
        if(!oneTimeSsoToken.isEmpty()){
            // deep link
            deepLinkUrl = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "/ssoAccess/"+oneTimeSsoToken;
        }

        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
        // NEW_TASK lets the browser start in its own task apart from this app's.
        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchBrowser.setPackage("com.android.chrome");
        try {
            startActivity(launchBrowser);

        }catch (ActivityNotFoundException ex){
            // open the url in any browser in case chrome is not found
            launchBrowser.setPackage(null);
            startActivity(launchBrowser);
        }

        // Clearing pendingAction makes both token handlers ignore later token events.
        AppState.pendingAction = null;
    }

    /**
     * AppState.skipRefresh, set by the delete handler below, is cleared 2 seconds after this
     * fragment is destroyed.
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

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteWishListProductEvent event) {
        // The flag is set at once. The heart icon and the profile's code list change 500 ms later,
        // and UserSession.getCurrentProfile() must be non-null by then.
        AppState.skipRefresh = true;
        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                isInWishlist = false;
                topBar.setRightImage(R.drawable.ic_favorite_gold);
                UserSession.getCurrentProfile().removeProductCodeToWishlistProductCodes(productCode);
            }
        }, 500);
    }
    /**
     * On success with data, logs a share event and opens the system chooser with the share link as
     * plain text; an empty link still opens the chooser, with empty text. Missing data or a
     * failure shows an error dialog. product must be set, since its code, name and categories are
     * read.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShareLinkEvent event) {
        hideLoadingOverlay();
        if (event.isSuccess()) {
            if (event.getResponse().getData() != null) {
                AppState.shareType = 1;

                Bundle bundle = Analytics.createBundle("Interaction", "share", product.getCode());
                bundle.putString("travel_class", "Product");
                bundle.putString("coupon", "");
                bundle.putString("group_id", "Share");
                bundle.putString("item_category", product.getCategoriesNameForGA());
                bundle.putString("item_id", product.getCode());
                bundle.putString("item_name", product.getName());
                Analytics.logEvent(this.getActivity(), "share", bundle);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody = "";
                if (!TextUtils.isEmpty(event.getResponse().getData().getShareLink())) {
                    shareBody = event.getResponse().getData().getShareLink();
                } else {
                    shareBody = "";
                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.general_share)));
            } else {
                ErrorDialogHelper.showError(getFragmentManager(), appContext, event.getErrorCode(), event.getResponse(), null);
            }
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), appContext, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Fills the related-product carousel. The adapter, horizontal layout and start snapping are
     * set up on the first non-empty list, and later lists are appended; a failure hides the
     * carousel, and an empty success changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductListResponseEvent event) {
        if (event.isSuccess()) {
            if (event.getResponse() != null && event.getResponse().getProduct() != null && event.getResponse().getProduct().size() != 0) {
                if (relatedAdapter == null) {
                    relatedAdapter = new RelatedProductAdapter(getContext(), ProductDetailFragment.this, Boolean.TRUE);
                    carouselRecycler.setVisibility(View.VISIBLE);
                    carouselLayout.setVisibility(View.VISIBLE);
                    carouselRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    carouselRecycler.setAdapter(relatedAdapter);
                    // SnapHelper.attachToRecyclerView throws when a fling listener is already set,
                    // so any existing one is cleared first.
                    carouselRecycler.setOnFlingListener(null);
                    new GravitySnapHelper(Gravity.START).attachToRecyclerView(carouselRecycler);
                }
                for (ProductDetailResponse entry : event.getResponse().getProduct()) {
                    relatedAdapter.addProduct(entry);
                }

            }
        } else {
            carouselRecycler.setVisibility(View.GONE);
            carouselLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddProductWishListResponseEvent event) {
        hideLoadingOverlay();
        // With several lists selected, this runs once per add request, and each run refreshes the
        // wish lists. The top message shows only while the page is visible.
        // UserSession.getCurrentProfile() must be non-null.
        if (event.isSuccess()) {
            isInWishlist = true;
            topBar.setRightImage(R.drawable.ic_favorite_fill);
            if (!TextUtils.isEmpty(productCode)) {
                ApiClient.getInstance(this.getActivity()).refreshWishlist();
                UserSession.getCurrentProfile().addProductCodeToWishlistProductCodes(productCode);
                if(isVisible() == true) {
                    ErrorDialogHelper.showTopMessage(addMessage, (topBar.getHeight() - ViewUtils.dpToPx(4f, this.getActivity())));
                }
            }
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), appContext, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Lets other code start a purchase through the event bus; buy's stock and login checks still
     * apply.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BuyEvent event) {
        buy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AppConfigResponseEvent event) {
        // Config responses are ignored unless this page asked for one (the product pages of the
        // other tabs, which stay started, hear them too). When both flags are set, the product
        // load is served first and the cart flag waits for a later response.
        if ((AppState.loadProductAfterConfig || AppState.addToCartAfterConfig) && AppState.configAsker == this) {
            //continue
        } else {
            return;
        }

        if (event.isSuccess()) {
            // The config is kept in AppState.appConfig and also saved under the key APP_CONFIG
            // through Hawk.put.
            AppState.appConfig = event.getResponse();
            Hawk.put("APP_CONFIG", event.getResponse());
            ConfigCallback successAction = new ConfigCallback(this);
            if (AppState.loadProductAfterConfig) {
                ConfigDialogAction  failAction= new ConfigDialogAction(this);
                // When checkAppVersion returns true, this stops with loadProductAfterConfig still
                // set; it is given the ConfigCallback and ConfigDialogAction built here.
                boolean isCheckingDialog = b.b0.ShareUtils.checkAppVersion(this.getContext(), successAction, failAction);
                if(!isCheckingDialog) {
                    AppState.loadProductAfterConfig = false;
                    if (!TextUtils.isEmpty(productCode)) {
                        // A set product means an earlier detail response already matched, so the
                        // page is rebound without a new request.
                        if (product == null) {
                            showLoadingOverlay();
                            ApiClient.getInstance(appContext).getProductDetail(productCode);
                        } else {
                            bindProductDetail(product);
                        }
                    }
                }
            } else if(AppState.addToCartAfterConfig){
                ConfigReadyAction failAction = new ConfigReadyAction(this);
                boolean isCheckingDialog = b.b0.ShareUtils.checkAppVersion(this.getContext(), successAction, failAction);
                if(!isCheckingDialog) {
                    AppState.addToCartAfterConfig = false;
                    // This literal is what the two SSO token handlers compare against by
                    // reference.
                    AppState.pendingAction = "pdp_buy";
                    // The query parameters come from the same URL that openAddToCartInBrowser
                    // opens when no token is received.
                    Map<String, String> query = ViewUtils.buildSsoParams(buildAddToCartUrl());
                    ApiClient api = ApiClient.getInstance(appContext);
                    api.enqueue(api.service.generateOneTimeSSOToken(query), new OneTimeSSOTokenCallback());
                }
            }
        } else {
            // A failure clears both flags, so no later config response acts for this page.
            AppState.loadProductAfterConfig = false;
            AppState.addToCartAfterConfig = false;
            hideLoadingOverlay();
            ErrorDialogHelper.showError(getFragmentManager(), appContext, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * While a product load still waits on config, checkAppVersion runs again with
     * ReviewFetchAction and ReviewFetchFailAction as its two outcomes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ConfigCheckEvent event) {
        if (AppState.loadProductAfterConfig == true) {
            ReviewFetchAction successAction = new ReviewFetchAction(this);
            ReviewFetchFailAction failAction = new ReviewFetchFailAction(this);
            boolean isCheckingDialog = b.b0.ShareUtils.checkAppVersion(this.getContext(), successAction, failAction);
        }
    }

    /**
     * Selects tab index 1, shows the reviews, hides the summary and the tasting note, and scrolls
     * the main scroll view to the tab section's x and y.
     */
    @OnClick(R.id.tvRating)
    public void review() {
        tlLayout.setCurrentTab(1);
        llReviewsTab.setVisibility(View.VISIBLE);
        rlTastingNote.setVisibility(View.GONE);
        llSummary.setVisibility(View.GONE);

        llTabSection.getX();
        llTabSection.getY();
        nvMain.scrollTo((int) llTabSection.getX(), (int) llTabSection.getY());
    }

    /**
     * A tap selects a region only if it has stores and is not already selected; the other two
     * labels are restyled from their counts, and the list is filtered again.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(clicked, view);
        try {
            switch (view.getId()) {
                case R.id.tvHk:
                    if (hkStoreCount > 0 && !hkSelected) {
                        setLabelSelected(tvHk);
                        updateLabelState(klnStoreCount, tvKowLoon);
                        updateLabelState(otherStoreCount, tvOther);
                        hkSelected = true;
                        klnSelected = false;
                        otherSelected = false;
                        filterStoresByRegion();
                    }
                    break;
                case R.id.tvKowLoon:
                    if (klnStoreCount > 0 && !klnSelected) {
                        setLabelSelected(tvKowLoon);
                        updateLabelState(hkStoreCount, tvHk);
                        updateLabelState(otherStoreCount, tvOther);
                        hkSelected = false;
                        klnSelected = true;
                        otherSelected = false;
                        filterStoresByRegion();
                    }
                    break;
                case R.id.tvNt:
                    if (otherStoreCount > 0 && !otherSelected) {
                        setLabelSelected(tvOther);
                        updateLabelState(hkStoreCount, tvHk);
                        updateLabelState(klnStoreCount, tvKowLoon);
                        hkSelected = false;
                        klnSelected = false;
                        otherSelected = true;
                        filterStoresByRegion();
                    }
                    break;
                default:
                    break;
            }
        } finally {
            ClickTracker.exit(clicked);
        }
    }

    /**
     * With no region selected, every store goes to the adapter through setStores; otherwise a new
     * list keeps only the stores of the selected region. Example: stores coded HK, hk, KLN and NT
     * give two with HK selected, one with KLN, and only NT with other; stores with a null region
     * code are left out of any filtered list.
     */
    public final void filterStoresByRegion() {
        ArrayList<StoreInventoryResponse.Store> filteredList = new ArrayList<>();

        if ((hkSelected || klnSelected || otherSelected) == false) {
            storeAdapter.setStores(storeList);
        } else {
            for (int i = 0; i < storeList.size(); i++) {
                if (storeList.get(i).getAddressData().getRegionCode() != null) {
                    if (storeList.get(i).getAddressData().getRegionCode().toUpperCase().equals("HK")) {
                        if (hkSelected) {
                            filteredList.add(storeList.get(i));
                        }
                    } else if (storeList.get(i).getAddressData().getRegionCode().toUpperCase().equals("KLN")) {
                        if (klnSelected) {
                            filteredList.add(storeList.get(i));
                        }
                    } else {
                        if (otherSelected) {
                            filteredList.add(storeList.get(i));
                        }
                    }
                }
            }

            ProductLoctorRecyclerViewAdapter adapter = storeAdapter;
            adapter.stores = filteredList;
            adapter.notifyDataSetChanged();
        }
    }

}
