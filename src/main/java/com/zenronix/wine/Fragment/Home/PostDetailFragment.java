/*
 * Shows a promotion post with its title, content, banner, a share button, a horizontal row of
 * related products, and a slide-up panel for adding a product to one or more of the user's cellar
 * wishlists. onResume either requests the post detail by postId, whose response event fills the
 * promotion fields, or uses fields already set on the fragment; both paths then run
 * setupShareButton, setupMyCellarList, bindPromotionContent and loadProductsByCode in that order.
 * Results and user actions arrive as EventBus events handled on the posting thread. The shared
 * AppState.wishlists list backs both the cellar panel and the wishlist flags of the product row,
 * and the panel's selection flags line up with it index by index. Adding works in steps: a
 * WishlistSelectedEvent records the product and opens the panel, the confirm button sends one
 * request per ticked wishlist, and pendingWishlistAdds counts these so that only the last
 * successful response refreshes the wishlists and opens the product detail.
 */
package com.zenronix.wine.Fragment.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.MyCellarListRecyclerViewAdapter;
import com.zenronix.wine.Adapter.PostDetailRelatedProductRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.MyAccount.MyCellarCreateNewListFragment;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddProductWishListResponseEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListEvent;
import com.zenronix.wine.Rest.Event.PostDetailResponseEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Model.BaseStatus;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.HomePLPTitleView;
import com.zenronix.wine.View.TopBar;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import app.wine.shared.event.bus.LoginRequiredEvent;
import app.wine.core.event.model.OpenProductEvent;
import app.common.core.rest.event.RemoveCellarItemEvent;
import app.wine.shared.event.bus.WishListUpdateEvent;
import app.wine.core.event.model.WishlistSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.listener.BackClickListener;
import app.wine.core.rest.callback.PostDetailCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostDetailFragment extends BaseFragment implements CustomOnBackPressedListener {
    public final String className = getClass().getName();

    @BindView(R.id.topBar)
    public TopBar topBar;

    @BindView(R.id.rvPostList)
    public RecyclerView rvPostList;

    @BindView(R.id.tvContent)
    public TextView tvContent;

    @BindView(R.id.rvProductList)
    public RecyclerView rvProductList;

    @BindView(R.id.rvMyCellarList)
    public RecyclerView rvMyCellarList;

    @BindView(R.id.tvMyCellarBtnRight)
    public TextView tvMyCellarBtnRight;

    @BindView(R.id.llMyCellarNewList)
    public LinearLayout llMyCellarNewList;

    @BindView(R.id.llAddToMyCellarView)
    public LinearLayout llAddToMyCellarView;

    @BindView(R.id.rlAddToMyCellarBackground)
    public RelativeLayout rlAddToMyCellarBackground;

    @BindView(R.id.hptvProductTitle)
    public HomePLPTitleView hptvProductTitle;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.addMessage)
    public RelativeLayout addMessage;

    @BindView(R.id.ivPostBanner)
    public ImageView ivPostBanner;


    /**
     * Product chosen by the latest WishlistSelectedEvent; its code, names, price, currency, brand
     * and variant fill the analytics bundle for each wishlist add.
     */
    public ProductDetailResponse productDetailResponse;
    public PostDetailRelatedProductRecyclerViewAdapter relatedProductAdapter;

    public MyCellarListRecyclerViewAdapter myCellarAdapter;

    /**
     * Holds event.productCode from WishlistSelectedEvent; it is the code sent with each wishlist
     * add, stored in the profile and opened in ProductDetailFragment after the last add.
     */
    public String listId;

    public Context context;

    /**
     * Promotion fields are either set on the fragment before it resumes without a postId, or
     * overwritten from the post detail response; landingTarget is a comma-separated list of
     * product codes.
     */
    public String landingTarget;
    public String promotionId;
    public String promotionTitle;
    public String promotionContent;
    public String postId;
    public String bannerUrl;

    public boolean myCellarDividerAdded = false;
    /**
     * Limits view_promotion to one event per fragment instance, although bindPromotionContent runs
     * on every resume.
     */
    public boolean promotionViewTracked = false;
    /**
     * Number of add-to-wishlist requests not yet answered with success; reset to 0 on each resume.
     */
    public int pendingWishlistAdds = 0;

    /**
     * Stays empty until a post detail response supplies a share URL.
     */
    public String shareUrl = "";

    /**
     * Back presses delivered through CustomOnBackPressedListener take the same route as the top
     * bar's back button.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_post_detail,
                container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        clickDelay = 500;
        return view;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductListResponseEvent event) {
        if (event.isSuccess()) {
            if(event.getResponse() == null || event.getResponse().getProduct() == null)
                return;

            relatedProductAdapter = new PostDetailRelatedProductRecyclerViewAdapter(getActivity(), this);
            relatedProductAdapter.productList = event.getResponse();
            // One flag per product, index-aligned with the product list, all false until
            // updateWishlistFlags below is applied from the cached wishlists.
            for(int i = 0; i < event.getResponse().getProduct().size(); i++) {
                relatedProductAdapter.wishlistFlags.add(false);
            }
            relatedProductAdapter.showPrice = true;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvProductList.setLayoutManager(layoutManager);
            rvProductList.setAdapter(relatedProductAdapter);
            // A second attach throws while the first helper is still set: every resume loads the
            // products again, so the old one is cleared first.
            rvProductList.setOnFlingListener(null);
            new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvProductList);

            relatedProductAdapter.updateWishlistFlags(AppState.wishlists);

            if(event.getResponse() != null && event.getResponse().getProduct() != null && event.getResponse().getProduct().size() != 0)
                hptvProductTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Drops any count left over from an earlier batch, so the next add response is judged only
        // by requests sent after this resume.
        pendingWishlistAdds = 0;
        topBar.setLeftOnClick(new BackClickListener(this));

        // Wishlists are fetched only when none are cached. Until they arrive setupMyCellarList
        // does nothing, and the WishListUpdateEvent handler builds the panel later.
        if(AppState.wishlists == null) {
            ApiClient.getInstance(getActivity()).refreshWishlist();
        }

        // Post id path: the PostDetailResponseEvent handler hides this loading indicator and runs
        // the same four setup steps with the returned fields.
        if(!TextUtils.isEmpty(postId)) {
            showLoading("10");
            ApiClient apiClient = ApiClient.getInstance(context);
            RequestParams params = new RequestParams();
            params.put("postId", postId);
            apiClient.enqueue(apiClient.apiService.getPostDetail(RequestParams.header, params.build()),
                    new ResponseCallback<>(new PostDetailCallback()));
        } else {
            // Without a post id, the promotion fields must already be set on the fragment.
            setupShareButton();
            setupMyCellarList();
            bindPromotionContent();
            loadProductsByCode();
        }
    }

    /**
     * Turns landingTarget into a product search filter, e.g. "A1, B2" loses its spaces to become
     * "A1,B2" and yields "::code:A1:code:B2", while "A1" yields "::code:A1". An empty or null
     * target sends no request.
     */
    public void loadProductsByCode() {
        if(!TextUtils.isEmpty(landingTarget)) {
            // The stripped value is written back to the field, so later resumes reuse it.
            landingTarget = landingTarget.replaceAll(" ", "");
            String filter = ":";
            if(landingTarget.contains(",")) {
                String[] codes = landingTarget.split(",");
                for(int i = 0; i < codes.length; i++) {
                    filter += ":code:" + codes[i];
                }
            } else {
                filter += ":code:" + landingTarget;
            }
            ApiClient.getInstance(context).searchProducts(filter, false);
        }
    }

    public void setupShareButton() {
        topBar.setRightImage(context.getDrawable(R.drawable.share));
        // The listener is replaced on each call, so repeated setup leaves a single share action.
        topBar.setRightOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                // The finally block makes the closing ClickTracker.exit call run even if starting the chooser
                // throws.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // A null or empty shareUrl shares empty text rather than putting null into the
                    // extra.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, (!TextUtils.isEmpty(shareUrl))?shareUrl:"");
                    startActivity(Intent.createChooser(sendIntent,
                            getResources().getString(R.string.general_share)));
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });
    }

    @OnClick
    public void rlAddToMyCellarBackground() {
        if (isClickBlocked()) {
            return;
        }
        toggleAddToCellarPanel();
    }

    /**
     * Opens the create-new-list screen for the current product. A repeated tap does nothing.
     */
    @OnClick
    public void showWishList() {
        if (isClickBlocked()) {
            return;
        }
        if(!ClickGuard.isFastDoubleClick()) {
            MyCellarCreateNewListFragment fragment = new MyCellarCreateNewListFragment();
            fragment.productCode = this.listId;
            addFragment(fragment);
        }
    }

    @OnClick
    public void addProductToWishList() {
        if (isClickBlocked()) {
            return;
        }
        if(AppState.wishlists != null) {
            if(myCellarAdapter.hasSelectedItems()) {
                ArrayList<RetrieveWishlistResponse> wishlistItem = AppState.wishlists;
                ArrayList<Boolean> selectedDatas = myCellarAdapter.selectedItems;
                for (int i = 0; i < selectedDatas.size(); i++) {
                    if (selectedDatas.get(i)) {
                        // Counted before the request is sent, so the response handler knows how
                        // many answers to wait for.
                        pendingWishlistAdds++;
                        Bundle params = Analytics.createBundle("Interaction", "add_to_wishlist", productDetailResponse.getCode());
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, productDetailResponse.getCode());
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, productDetailResponse.getProductNameForGA());
                        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productDetailResponse.getCategoriesNameForGA());
                        params.putDouble(FirebaseAnalytics.Param.PRICE, productDetailResponse.getFirebasePrice());
                        params.putString(FirebaseAnalytics.Param.CURRENCY, productDetailResponse.getFirebaseCurrencyIso());
                        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, productDetailResponse.getIgcBrandName());
                        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, productDetailResponse.getVariantTypeForGA());
                        Analytics.logEvent(getActivity(), "add_to_wishlist", params);
                        AnalyticsTracker.getInstance().trackEvent("Interaction", "add_to_wishlist", productDetailResponse.getCode(), productDetailResponse.getFirebasePrice());
                        // Adds the product in listId to the wishlist at the same index as the
                        // ticked flag.
                        ApiClient.getInstance(getActivity())
                                .addProductToWishList(listId, wishlistItem.get(i).getPk());
                    }
                }
            }
        }
    }

    /**
     * Resets every selection flag in place and redraws; it is skipped while no wishlists are
     * cached, since the adapter is only built once they are.
     */
    public void clearWishlistSelection() {
        if(AppState.wishlists == null) return;
        ArrayList<Boolean> selectedDatas = myCellarAdapter.selectedItems;

        for (int i = 0; i < selectedDatas.size(); i++) {
            selectedDatas.set(i, false);
        }

        myCellarAdapter.selectedItems = selectedDatas;
        myCellarAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the panel's adapter in selection mode over the current cached wishlists and clears
     * any ticks. With no cache it returns and leaves any earlier adapter in place.
     */
    public void setupMyCellarList() {
        if(AppState.wishlists == null) {
            return;
        }
        myCellarAdapter = new MyCellarListRecyclerViewAdapter(getActivity(), AppState.wishlists);
        myCellarAdapter.selectionMode = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMyCellarList.setLayoutManager(layoutManager);

        // Item decorations stack on each addItemDecoration call, and this method runs on every
        // resume and wishlist update, so the divider is added only once.
        if (!myCellarDividerAdded) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(), 1);
            rvMyCellarList.addItemDecoration(dividerItemDecoration);
            myCellarDividerAdded = true;
        }

        rvMyCellarList.setAdapter(myCellarAdapter);
        clearWishlistSelection();
    }

    public void bindPromotionContent() {
        // Empty values leave the layout's existing text and image as they are.
        if (!TextUtils.isEmpty(promotionTitle)) {
            tvTitle.setText(promotionTitle);
        }
        if (!TextUtils.isEmpty(promotionContent)) {
            tvContent.setText(promotionContent);
        }
        if (!TextUtils.isEmpty(bannerUrl)) {
            Glide.with(context)
                    .load(bannerUrl)
                    .into(ivPostBanner);
        }
        // Tracked on every call; e.g. title "Summer" and id "42" give "promotions/Summer/42", and
        // a null title appears as "null".
        Analytics.trackScreen(getActivity(), "promotion", "promotions/"+promotionTitle+"/"+promotionId);

        if (!promotionViewTracked) {
            Bundle params = new Bundle();
            params.putString("promotionId", promotionId);
            params.putString("promotionName", promotionTitle);
            Analytics.logEvent(getActivity(), "view_promotion", params);
            promotionViewTracked = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final RemoveCellarItemEvent event) {
        // Asks for confirmation before deleting the wishlist named by the event. The cancel button
        // gets no listener here.
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;
        dialog.title = context.getString(R.string.myCellar_alertMessage_removedialog);
        dialog.desc = context.getString(R.string.myCaller_alertMessage_removeMyCaller);
        dialog.buttonMode = 3;
        dialog.bottomButtonText = context.getString(R.string.button_cancel);

        String okText = context.getString(R.string.button_confirm_cap);
        dialog.topClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                try {
                    // Confirm shows the loading indicator, closes the dialog, then sends the
                    // delete request.
                    showLoading("12");
                    dialog.dismiss();
                    ApiClient.getInstance(getActivity())
                            .deleteWishlist(event.wishlistId);
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        };
        dialog.topButtonText = okText;

        dialog.show(getFragmentManager(), "");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final DeleteWishListEvent event) {
        this.onResume();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event) {
        if (AppState.wishlists != null) {
            setupMyCellarList();
            if (relatedProductAdapter != null) {
                relatedProductAdapter.updateWishlistFlags(AppState.wishlists);
            }
            hptvProductTitle.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishlistSelectedEvent event) {
        if(isClickBlocked()) return;
        this.listId = event.productCode;
        this.productDetailResponse = event.productDetail;
        clearWishlistSelection();
        toggleAddToCellarPanel();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenProductEvent event) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.productCode = event.productCode;
        addFragment(fragment, getContainerId());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddProductWishListResponseEvent event) {
        hideLoading("15");
        if (event.isSuccess()) {
            showLoading("13");
            if(pendingWishlistAdds > 1) {
                pendingWishlistAdds -= 1;
            } else {
                hideLoading("16");
                pendingWishlistAdds = 0;
                ApiClient.getInstance(getActivity()).refreshWishlist();
                UserSession.getCurrentProfile().addProductCodeToWishlistProductCodes(listId);
                ProductDetailFragment fragment = new ProductDetailFragment();
                fragment.productCode = listId;
                fragment.addMessagePending = true;
                addFragment(fragment, getContainerId());
            }
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    public void toggleAddToCellarPanel() {
        // A logged-out user gets a LoginRequiredEvent instead of the panel.
        if(!UserSession.isLoggedIn) {
            LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
            MyApplication.getInstance().eventBus.post(loginRequiredEvent);
            return;
        }
        // The background's visibility marks whether the panel is open.
        if(rlAddToMyCellarBackground.getVisibility() == View.VISIBLE) {
            // Slides the panel down by its own height over 300 ms. Fill-after keeps it at the end
            // position, and the background is hidden only once the slide ends.
            final TranslateAnimation down = new TranslateAnimation(0, 0, 0, llAddToMyCellarView.getHeight());
            down.setDuration(300);
            down.setFillAfter(true);
            down.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    rlAddToMyCellarBackground.setVisibility(View.GONE);
                }
            });
            llAddToMyCellarView.startAnimation(down);
            llAddToMyCellarView.setVisibility(View.VISIBLE);
        } else {
            // The background is shown first; the panel then slides up from one panel-height below
            // to its laid-out place.
            rlAddToMyCellarBackground.setVisibility(View.VISIBLE);
            final TranslateAnimation up = new TranslateAnimation(0, 0, llAddToMyCellarView.getHeight(), 0);
            up.setDuration(300);
            up.setFillAfter(true);
            up.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
            llAddToMyCellarView.startAnimation(up);
            llAddToMyCellarView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PostDetailResponseEvent event) {
        // Copies the post fields over any preset values and then runs the same four setup steps as
        // the no-post-id path of onResume. A success with no data is handled like a failure, with
        // all progress hidden and an error dialog.
        hideLoading("17");
        if (event.isSuccess()) {
            if(event.getResponse() != null && ((BaseStatus)event.getResponse()).data != null) {
                promotionId = String.valueOf(((BaseStatus)event.getResponse()).data.getId());
                promotionTitle = ((BaseStatus)event.getResponse()).data.getDetailTitle();
                promotionContent = ((BaseStatus)event.getResponse()).data.getDetailContent();
                landingTarget = ((BaseStatus)event.getResponse()).data.getLandingTarget();
                bannerUrl = ((BaseStatus)event.getResponse()).data.getCoverImage();
                shareUrl = ((BaseStatus)event.getResponse()).data.getShareUrl();

                setupShareButton();
                setupMyCellarList();
                bindPromotionContent();
                loadProductsByCode();
            } else {
                hideAllProgress();
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        } else {
            hideAllProgress();
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }
}
