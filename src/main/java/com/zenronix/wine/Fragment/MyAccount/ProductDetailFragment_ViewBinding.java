/*
 * Binds the product detail screen's views to fields of ProductDetailFragment and routes taps on
 * nine views to the fragment's action methods, using Butter Knife's Unbinder contract. The
 * constructor looks up every view by id under one root view, casts it to the field's type and
 * stores it on the fragment. For the clickable views it also installs a debouncing listener that
 * calls a fragment method. It keeps those nine views in its own fields so that unbind() can take
 * their listeners off again. unbind() then clears every fragment field and may run only once per
 * binding.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomProgressBar;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the binding between one fragment instance and its inflated layout. It lives from the
 * constructor call until unbind(); the fragment must not be used for view access after unbind()
 * because all bound fields are then null.
 */
public class ProductDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() also uses it as the "already cleared"
     * marker: it nulls this first, so a second unbind() sees null and throws.
     */
    public ProductDetailFragment fragment;
    /**
     * These nine fields keep each view that got a click listener, so unbind() can call
     * setOnClickListener(null) on it. Some of them, such as myCellarBtnLeftView, have no fragment
     * field, so this class holds the only reference to them.
     */
    public View addToCellarBackgroundView;
    public View myCellarBtnLeftView;
    public View myCellarBtnRightView;
    public View newListView;
    public View availableView;
    public View buyBackgroundView;
    public View closeView;
    public View backArrowView;
    public View reviewView;

    /**
     * Every lookup uses findRequiredView, so the binding is all or nothing. If any id is missing
     * under source, or a view is not of the expected class, the constructor throws an
     * IllegalStateException whose message carries the quoted description. In that case no Unbinder
     * is returned. source must be the root of the inflated layout that holds all these ids.
     */
    public ProductDetailFragment_ViewBinding(final ProductDetailFragment fragment, View source) {
        this.fragment = fragment;
        // Each plain field binding has two steps: findRequiredView finds the view by id, and
        // castView converts it to the field's declared type. The id and the description are passed
        // again to castView so that a wrong view type is reported with the same field name.
        fragment.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        fragment.ivPdpProductImage = Utils.castView(Utils.findRequiredView(source, R.id.ivPdpProductImage, "field 'ivPdpProductImage'"), R.id.ivPdpProductImage, "field 'ivPdpProductImage'", ImageView.class);
        fragment.tvPdpTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpTitle, "field 'tvPdpTitle'"), R.id.tvPdpTitle, "field 'tvPdpTitle'", TextView.class);
        fragment.tvPdpSudTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpSudTitle, "field 'tvPdpSudTitle'"), R.id.tvPdpSudTitle, "field 'tvPdpSudTitle'", TextView.class);
        fragment.tvPdpDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpDescription, "field 'tvPdpDescription'"), R.id.tvPdpDescription, "field 'tvPdpDescription'", TextView.class);
        fragment.tvPdpTitlePrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpTitlePrice, "field 'tvPdpTitlePrice'"), R.id.tvPdpTitlePrice, "field 'tvPdpTitlePrice'", TextView.class);
        fragment.tvPdpMemberPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpMemberPrice, "field 'tvPdpMemberPrice'"), R.id.tvPdpMemberPrice, "field 'tvPdpMemberPrice'", TextView.class);
        fragment.tvPdpRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpRegularPrice, "field 'tvPdpRegularPrice'"), R.id.tvPdpRegularPrice, "field 'tvPdpRegularPrice'", TextView.class);
        fragment.tvPdpStockLevelTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpStockLevelTitle, "field 'tvPdpStockLevelTitle'"), R.id.tvPdpStockLevelTitle, "field 'tvPdpStockLevelTitle'", TextView.class);

        // This description names both the field and the click method. The view serves both
        // purposes, so an error message shows which binding failed. The local variable view is
        // reused below for each clickable view.
        View view = Utils.findRequiredView(source, R.id.rlAddToMyCellarBackground, "field 'rlAddToMyCellarBackground' and method 'rlAddToMyCellarBackground'");
        fragment.rlAddToMyCellarBackground = Utils.castView(view, R.id.rlAddToMyCellarBackground, "field 'rlAddToMyCellarBackground'", RelativeLayout.class);
        // The view is stored before the listener is attached. This keeps the field that unbind()
        // relies on set for every listener this constructor installs.
        addToCellarBackgroundView = view;
        // The listener captures the final constructor parameter fragment, not this.fragment.
        // Nulling this.fragment in unbind() therefore does not cut the link; only removing the
        // listener does. A DebouncingOnClickListener runs doClick only while its shared enabled
        // flag is set. It then clears the flag until a posted reset runs, so a second tap on any
        // debounced view in that window is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A tap on the add-to-cellar background lands here. The left cellar button, bound
                // at the end of this constructor, calls the same fragment method.
                fragment.rlAddToMyCellarBackground();
            }
        });
        fragment.llAddToMyCellarView = Utils.castView(Utils.findRequiredView(source, R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'"), R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'", LinearLayout.class);
        fragment.flPdpType = Utils.castView(Utils.findRequiredView(source, R.id.flPdpType, "field 'flPdpType'"), R.id.flPdpType, "field 'flPdpType'", FlexboxLayout.class);
        fragment.flPdpPromotion = Utils.castView(Utils.findRequiredView(source, R.id.flPdpPromotion, "field 'flPdpPromotion'"), R.id.flPdpPromotion, "field 'flPdpPromotion'", FlexboxLayout.class);
        fragment.tlLayout = Utils.castView(Utils.findRequiredView(source, R.id.tlLayout, "field 'tlLayout'"), R.id.tlLayout, "field 'tlLayout'", CommonTabLayout.class);
        fragment.rlTastingNote = Utils.castView(Utils.findRequiredView(source, R.id.rlTastingNote, "field 'rlTastingNote'"), R.id.rlTastingNote, "field 'rlTastingNote'", RelativeLayout.class);
        // The next three views are stored as plain View with no cast, so any view class at these
        // ids is accepted.
        fragment.viewTastingNote = Utils.findRequiredView(source, R.id.viewTastingNote, "field 'viewTastingNote'");
        fragment.vShowView = Utils.findRequiredView(source, R.id.vShowView, "field 'vShowView'");
        fragment.vShowViewLine = Utils.findRequiredView(source, R.id.vShowViewLine, "field 'vShowViewLine'");
        fragment.tvShowMore = Utils.castView(Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore'"), R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
        fragment.llSummary = Utils.castView(Utils.findRequiredView(source, R.id.llSummary, "field 'llSummary'"), R.id.llSummary, "field 'llSummary'", LinearLayout.class);
        fragment.tvTastNote = Utils.castView(Utils.findRequiredView(source, R.id.tvTastNote, "field 'tvTastNote'"), R.id.tvTastNote, "field 'tvTastNote'", TextView.class);
        // rvPdpPdpType is cast to LinearLayout, not RecyclerView; castView checks against the
        // class passed here, not the field name.
        fragment.rvPdpPdpType = Utils.castView(Utils.findRequiredView(source, R.id.rvPdpPdpType, "field 'rvPdpPdpType'"), R.id.rvPdpPdpType, "field 'rvPdpPdpType'", LinearLayout.class);
        fragment.rvMyCellarList = Utils.castView(Utils.findRequiredView(source, R.id.rvMyCellarList, "field 'rvMyCellarList'"), R.id.rvMyCellarList, "field 'rvMyCellarList'", RecyclerView.class);
        // The right cellar button is both a field and a click target. Its taps call
        // addProductToWishList, unlike the left button, which calls rlAddToMyCellarBackground.
        view = Utils.findRequiredView(source, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight' and method 'addProductToWishList'");
        fragment.tvMyCellarBtnRight = Utils.castView(view, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight'", TextView.class);
        myCellarBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.addProductToWishList();
            }
        });

        // Same field-plus-click pattern. Taps call showWishList on the fragment.
        view = Utils.findRequiredView(source, R.id.llMyCellarNewList, "field 'llMyCellarNewList' and method 'showWishList'");
        fragment.llMyCellarNewList = Utils.castView(view, R.id.llMyCellarNewList, "field 'llMyCellarNewList'", LinearLayout.class);
        newListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.showWishList();
            }
        });
        fragment.addMessage = Utils.castView(Utils.findRequiredView(source, R.id.addMessage, "field 'addMessage'"), R.id.addMessage, "field 'addMessage'", RelativeLayout.class);
        fragment.ivShop = Utils.castView(Utils.findRequiredView(source, R.id.ivShop, "field 'ivShop'"), R.id.ivShop, "field 'ivShop'", ImageView.class);
        fragment.ivArrow = Utils.castView(Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        fragment.tvAvailableContent = Utils.castView(Utils.findRequiredView(source, R.id.tvAvailableContent, "field 'tvAvailableContent'"), R.id.tvAvailableContent, "field 'tvAvailableContent'", TextView.class);

        // Taps on this row call gotoAvailiablePage. llClose and ivBackArrow below both call
        // closeAvailiablePage, so the fragment handles the opening and closing of that page.
        view = Utils.findRequiredView(source, R.id.llAvailable, "field 'llAvailable' and method 'gotoAvailiablePage'");
        fragment.llAvailable = Utils.castView(view, R.id.llAvailable, "field 'llAvailable'", RelativeLayout.class);
        availableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.gotoAvailiablePage();
            }
        });

        // Taps on this background call the fragment's buy().
        view = Utils.findRequiredView(source, R.id.rlBuyBg, "field 'rlBuyBg' and method 'buy'");
        fragment.rlBuyBg = Utils.castView(view, R.id.rlBuyBg, "field 'rlBuyBg'", RelativeLayout.class);
        buyBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.buy();
            }
        });

        fragment.rlAvailableInStore = Utils.castView(Utils.findRequiredView(source, R.id.rlAvailableInStore, "field 'rlAvailableInStore'"), R.id.rlAvailableInStore, "field 'rlAvailableInStore'", RelativeLayout.class);
        fragment.llMainAvailableInStore = Utils.castView(Utils.findRequiredView(source, R.id.llMainAvailableInStore, "field 'llMainAvailableInStore'"), R.id.llMainAvailableInStore, "field 'llMainAvailableInStore'", LinearLayout.class);

        // This is the first of two views wired to closeAvailiablePage. Each one keeps its own
        // listener and its own stored view, and unbind() clears both.
        view = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'closeAvailiablePage'");
        fragment.llClose = Utils.castView(view, R.id.llClose, "field 'llClose'", LinearLayout.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.closeAvailiablePage();
            }
        });

        // This is the second view that triggers closeAvailiablePage. With one debouncing listener
        // per view, a tap on llClose and a tap on ivBackArrow in the same window still count as
        // one action.
        view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'closeAvailiablePage'");
        fragment.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.closeAvailiablePage();
            }
        });

        fragment.rvAvailableMain = Utils.castView(Utils.findRequiredView(source, R.id.rvAvailableMain, "field 'rvAvailableMain'"), R.id.rvAvailableMain, "field 'rvAvailableMain'", RecyclerView.class);
        fragment.tvHk = Utils.castView(Utils.findRequiredView(source, R.id.tvHk, "field 'tvHk'"), R.id.tvHk, "field 'tvHk'", TextView.class);
        fragment.tvKowLoon = Utils.castView(Utils.findRequiredView(source, R.id.tvKowLoon, "field 'tvKowLoon'"), R.id.tvKowLoon, "field 'tvKowLoon'", TextView.class);
        // The field tvOther is bound to the id tvNt. The description uses the field name, so an
        // error for a missing tvNt view reads "field 'tvOther'".
        fragment.tvOther = Utils.castView(Utils.findRequiredView(source, R.id.tvNt, "field 'tvOther'"), R.id.tvNt, "field 'tvOther'", TextView.class);
        fragment.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        fragment.rlPdpBuyBg = Utils.castView(Utils.findRequiredView(source, R.id.rlPdpBuyBg, "field 'rlPdpBuyBg'"), R.id.rlPdpBuyBg, "field 'rlPdpBuyBg'", RelativeLayout.class);
        fragment.rlRedeemLayout = Utils.castView(Utils.findRequiredView(source, R.id.rlRedeemLayout, "field 'rlRedeemLayout'"), R.id.rlRedeemLayout, "field 'rlRedeemLayout'", RelativeLayout.class);
        fragment.gbtnRedeem = Utils.castView(Utils.findRequiredView(source, R.id.gbtnRedeem, "field 'gbtnRedeem'"), R.id.gbtnRedeem, "field 'gbtnRedeem'", GeneralButton.class);
        fragment.tvLoginDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvLoginDesc, "field 'tvLoginDesc'"), R.id.tvLoginDesc, "field 'tvLoginDesc'", TextView.class);
        fragment.llRed = Utils.castView(Utils.findRequiredView(source, R.id.llRed, "field 'llRed'"), R.id.llRed, "field 'llRed'", LinearLayout.class);
        fragment.llGold = Utils.castView(Utils.findRequiredView(source, R.id.llGold, "field 'llGold'"), R.id.llGold, "field 'llGold'", LinearLayout.class);
        fragment.redemptionOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.redemptionOfferPrice, "field 'redemptionOfferPrice'"), R.id.redemptionOfferPrice, "field 'redemptionOfferPrice'", TextView.class);
        fragment.redemptionPricePoint = Utils.castView(Utils.findRequiredView(source, R.id.redemptionPricePoint, "field 'redemptionPricePoint'"), R.id.redemptionPricePoint, "field 'redemptionPricePoint'", TextView.class);
        fragment.llReviewsTab = Utils.castView(Utils.findRequiredView(source, R.id.llReviewsTab, "field 'llReviewsTab'"), R.id.llReviewsTab, "field 'llReviewsTab'", LinearLayout.class);
        fragment.llRating = Utils.castView(Utils.findRequiredView(source, R.id.llRating, "field 'llRating'"), R.id.llRating, "field 'llRating'", LinearLayout.class);
        fragment.rvReview = Utils.castView(Utils.findRequiredView(source, R.id.rvReview, "field 'rvReview'"), R.id.rvReview, "field 'rvReview'", RecyclerView.class);
        fragment.tvStarNum = Utils.castView(Utils.findRequiredView(source, R.id.tvStarNum, "field 'tvStarNum'"), R.id.tvStarNum, "field 'tvStarNum'", TextView.class);

        // Taps on tvReview call the fragment's review(). This is the last field-and-click binding
        // before the closing method-only binding.
        view = Utils.findRequiredView(source, R.id.tvReview, "field 'tvReview' and method 'review'");
        fragment.tvReview = Utils.castView(view, R.id.tvReview, "field 'tvReview'", TextView.class);
        reviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.review();
            }
        });

        // myRating and belowRating are both bound as RatingBar. A view of another class at either
        // id makes castView throw.
        fragment.myRating = Utils.castView(Utils.findRequiredView(source, R.id.myRating, "field 'myRating'"), R.id.myRating, "field 'myRating'", RatingBar.class);
        fragment.belowRating = Utils.castView(Utils.findRequiredView(source, R.id.belowRating, "field 'belowRating'"), R.id.belowRating, "field 'belowRating'", RatingBar.class);
        fragment.tvReviewNum = Utils.castView(Utils.findRequiredView(source, R.id.tvReviewNum, "field 'tvReviewNum'"), R.id.tvReviewNum, "field 'tvReviewNum'", TextView.class);
        fragment.tvTotalReview = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalReview, "field 'tvTotalReview'"), R.id.tvTotalReview, "field 'tvTotalReview'", TextView.class);
        // The five CustomProgressBar fields are bound one by one from their own ids. Nothing here
        // ties them together; that is left to the fragment.
        fragment.cusProBar5 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar5, "field 'cusProBar5'"), R.id.cusProBar5, "field 'cusProBar5'", CustomProgressBar.class);
        fragment.cusProBar4 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar4, "field 'cusProBar4'"), R.id.cusProBar4, "field 'cusProBar4'", CustomProgressBar.class);
        fragment.cusProBar3 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar3, "field 'cusProBar3'"), R.id.cusProBar3, "field 'cusProBar3'", CustomProgressBar.class);
        fragment.cusProBar2 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar2, "field 'cusProBar2'"), R.id.cusProBar2, "field 'cusProBar2'", CustomProgressBar.class);
        fragment.cusProBar1 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar1, "field 'cusProBar1'"), R.id.cusProBar1, "field 'cusProBar1'", CustomProgressBar.class);
        fragment.nvMain = Utils.castView(Utils.findRequiredView(source, R.id.nvMain, "field 'nvMain'"), R.id.nvMain, "field 'nvMain'", NestedScrollView.class);
        fragment.llTabSection = Utils.castView(Utils.findRequiredView(source, R.id.llTabSection, "field 'llTabSection'"), R.id.llTabSection, "field 'llTabSection'", LinearLayout.class);
        fragment.tvBelowShowMore = Utils.castView(Utils.findRequiredView(source, R.id.tvBelowShowMore, "field 'tvBelowShowMore'"), R.id.tvBelowShowMore, "field 'tvBelowShowMore'", TextView.class);
        fragment.tvBuy = Utils.castView(Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'"), R.id.tvBuy, "field 'tvBuy'", TextView.class);
        fragment.tvRegionName = Utils.castView(Utils.findRequiredView(source, R.id.tvRegionName, "field 'tvRegionName'"), R.id.tvRegionName, "field 'tvRegionName'", TextView.class);
        fragment.tvGlassSize = Utils.castView(Utils.findRequiredView(source, R.id.tvGlassSize, "field 'tvGlassSize'"), R.id.tvGlassSize, "field 'tvGlassSize'", TextView.class);
        fragment.tvIgcLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvIgcLabel, "field 'tvIgcLabel'"), R.id.tvIgcLabel, "field 'tvIgcLabel'", TextView.class);
        fragment.tvGrapeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvGrapeTitle, "field 'tvGrapeTitle'"), R.id.tvGrapeTitle, "field 'tvGrapeTitle'", TextView.class);
        fragment.tvSweetnessTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSweetnessTitle, "field 'tvSweetnessTitle'"), R.id.tvSweetnessTitle, "field 'tvSweetnessTitle'", TextView.class);
        fragment.tvFoodTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvFoodTitle, "field 'tvFoodTitle'"), R.id.tvFoodTitle, "field 'tvFoodTitle'", TextView.class);
        fragment.tvOnlinePrice = Utils.castView(Utils.findRequiredView(source, R.id.tvOnlinePrice, "field 'tvOnlinePrice'"), R.id.tvOnlinePrice, "field 'tvOnlinePrice'", TextView.class);
        fragment.bodyBar = Utils.castView(Utils.findRequiredView(source, R.id.bodyBar, "field 'bodyBar'"), R.id.bodyBar, "field 'bodyBar'", ProgressBar.class);
        fragment.tvBody = Utils.castView(Utils.findRequiredView(source, R.id.tvBody, "field 'tvBody'"), R.id.tvBody, "field 'tvBody'", TextView.class);
        fragment.rlBodyType = Utils.castView(Utils.findRequiredView(source, R.id.rlBodyType, "field 'rlBodyType'"), R.id.rlBodyType, "field 'rlBodyType'", RelativeLayout.class);
        fragment.ll_ivRelated = Utils.castView(Utils.findRequiredView(source, R.id.ll_ivRelated, "field 'll_ivRelated'"), R.id.ll_ivRelated, "field 'll_ivRelated'", LinearLayout.class);
        fragment.flPdpOffer = Utils.castView(Utils.findRequiredView(source, R.id.flPdpOffer, "field 'flPdpOffer'"), R.id.flPdpOffer, "field 'flPdpOffer'", FlexboxLayout.class);
        fragment.ivRegion = Utils.castView(Utils.findRequiredView(source, R.id.ivRegion, "field 'ivRegion'"), R.id.ivRegion, "field 'ivRegion'", ImageView.class);
        // Like the other plain View bindings, line_PdpOffer and recommendProductList skip castView
        // because their fields are declared as View.
        fragment.line_PdpOffer = Utils.findRequiredView(source, R.id.line_PdpOffer, "field 'line_PdpOffer'");
        fragment.rlFakeBackGound = Utils.castView(Utils.findRequiredView(source, R.id.rlFakeBackGound, "field 'rlFakeBackGound'"), R.id.rlFakeBackGound, "field 'rlFakeBackGound'", RelativeLayout.class);
        fragment.ivLoading = Utils.castView(Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        fragment.blurBackground = Utils.castView(Utils.findRequiredView(source, R.id.blurBackground, "field 'blurBackground'"), R.id.blurBackground, "field 'blurBackground'", ImageView.class);
        fragment.sakeProductAdditionField = Utils.castView(Utils.findRequiredView(source, R.id.sakeProductAdditionField, "field 'sakeProductAdditionField'"), R.id.sakeProductAdditionField, "field 'sakeProductAdditionField'", LinearLayout.class);
        fragment.tvRprTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvRprTitle, "field 'tvRprTitle'"), R.id.tvRprTitle, "field 'tvRprTitle'", TextView.class);
        fragment.tvSakeStyleTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSakeStyleTitle, "field 'tvSakeStyleTitle'"), R.id.tvSakeStyleTitle, "field 'tvSakeStyleTitle'", TextView.class);
        fragment.recommendProductList = Utils.findRequiredView(source, R.id.recommendProductList, "field 'recommendProductList'");

        // This binding is for the click only: the description names just the method, and nothing
        // is assigned to the fragment. myCellarBtnLeftView is the only reference kept, so unbind()
        // can still remove its listener.
        view = Utils.findRequiredView(source, R.id.tvMyCellarBtnLeft, "method 'rlAddToMyCellarBackground'");
        myCellarBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.rlAddToMyCellarBackground();
            }
        });
    }

    /**
     * Releases the binding. It clears every fragment field set by the constructor, then removes
     * all nine click listeners. A second call fails rather than passing silently.
     */
    @Override
    public void unbind() {
        ProductDetailFragment target = this.fragment;
        // A null fragment means unbind() has already run. Throwing here makes a double unbind show
        // up as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the stored fragment happens first, so a later call hits the check above.
            // The local target keeps the fragment reachable for the nulling that follows.
            this.fragment = null;
            // After this block every view field the constructor set on the fragment is null.
            // Fragment code that touches these views after unbind() will get a
            // NullPointerException, so calls into them must be guarded or made earlier.
            target.topBar = null;
            target.ivPdpProductImage = null;
            target.tvPdpTitle = null;
            target.tvPdpSudTitle = null;
            target.tvPdpDescription = null;
            target.tvPdpTitlePrice = null;
            target.tvPdpMemberPrice = null;
            target.tvPdpRegularPrice = null;
            target.tvPdpStockLevelTitle = null;
            // This is the fragment's reference to the add-to-cellar background. The same view's
            // listener is removed later through addToCellarBackgroundView, because clearing the
            // field does not detach it.
            target.rlAddToMyCellarBackground = null;
            target.llAddToMyCellarView = null;
            target.flPdpType = null;
            target.flPdpPromotion = null;
            target.tlLayout = null;
            target.rlTastingNote = null;
            target.viewTastingNote = null;
            target.vShowView = null;
            target.vShowViewLine = null;
            target.tvShowMore = null;
            target.llSummary = null;
            target.tvTastNote = null;
            target.rvPdpPdpType = null;
            target.rvMyCellarList = null;
            target.tvMyCellarBtnRight = null;
            target.llMyCellarNewList = null;
            target.addMessage = null;
            target.ivShop = null;
            target.ivArrow = null;
            target.tvAvailableContent = null;
            target.llAvailable = null;
            target.rlBuyBg = null;
            target.rlAvailableInStore = null;
            target.llMainAvailableInStore = null;
            target.llClose = null;
            target.ivBackArrow = null;
            target.rvAvailableMain = null;
            target.tvHk = null;
            target.tvKowLoon = null;
            // This clears the field that was filled from id tvNt.
            target.tvOther = null;
            target.view4 = null;
            target.rlPdpBuyBg = null;
            target.rlRedeemLayout = null;
            target.gbtnRedeem = null;
            target.tvLoginDesc = null;
            target.llRed = null;
            target.llGold = null;
            target.redemptionOfferPrice = null;
            target.redemptionPricePoint = null;
            target.llReviewsTab = null;
            target.llRating = null;
            target.rvReview = null;
            target.tvStarNum = null;
            target.tvReview = null;
            target.myRating = null;
            target.belowRating = null;
            target.tvReviewNum = null;
            target.tvTotalReview = null;
            target.cusProBar5 = null;
            target.cusProBar4 = null;
            target.cusProBar3 = null;
            target.cusProBar2 = null;
            target.cusProBar1 = null;
            target.nvMain = null;
            target.llTabSection = null;
            target.tvBelowShowMore = null;
            target.tvBuy = null;
            target.tvRegionName = null;
            target.tvGlassSize = null;
            target.tvIgcLabel = null;
            target.tvGrapeTitle = null;
            target.tvSweetnessTitle = null;
            target.tvFoodTitle = null;
            target.tvOnlinePrice = null;
            target.bodyBar = null;
            target.tvBody = null;
            target.rlBodyType = null;
            target.ll_ivRelated = null;
            target.flPdpOffer = null;
            target.ivRegion = null;
            target.line_PdpOffer = null;
            target.rlFakeBackGound = null;
            target.ivLoading = null;
            target.blurBackground = null;
            target.sakeProductAdditionField = null;
            target.tvRprTitle = null;
            target.tvSakeStyleTitle = null;
            target.recommendProductList = null;
            // Each listener holds the fragment from the constructor parameter. Setting it to null
            // stops the view from calling into the fragment or keeping it reachable after unbind.
            // Each stored view is then cleared so this object no longer holds it.
            this.addToCellarBackgroundView.setOnClickListener(null);
            this.addToCellarBackgroundView = null;
            this.myCellarBtnRightView.setOnClickListener(null);
            this.myCellarBtnRightView = null;
            this.newListView.setOnClickListener(null);
            this.newListView = null;
            this.availableView.setOnClickListener(null);
            this.availableView = null;
            this.buyBackgroundView.setOnClickListener(null);
            this.buyBackgroundView = null;
            // The two close views are cleared one after the other, since each has its own listener
            // to remove.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.backArrowView.setOnClickListener(null);
            this.backArrowView = null;
            this.reviewView.setOnClickListener(null);
            this.reviewView = null;
            // The left cellar button was reachable only through this field. Removing its listener
            // here is the only detach it gets.
            this.myCellarBtnLeftView.setOnClickListener(null);
            this.myCellarBtnLeftView = null;
        }
    }
}
