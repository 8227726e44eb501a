/*
 * Connects a PointRedemptionProductDetailFragment to the views of its inflated layout through
 * Butter Knife. The constructor looks up every required id under the source view, casts each view
 * to the type its fragment field expects, and stores it in that field. For nine clickable views it
 * also keeps the view in a field of this binder and attaches a debounced click listener that calls
 * a fragment method. unbind undoes both steps by nulling the fragment's fields and detaching those
 * listeners. It may run only once per binder, because the target field also serves as the cleared
 * flag.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep this object typed as Unbinder and
 * release every binding through unbind.
 */
public class PointRedemptionProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, which sets it to null
   * and afterwards treats null as the sign that bindings were already cleared.
   */
  public PointRedemptionProductDetailFragment target;

  /**
   * Each View field below holds a view that received a click listener. It is kept only so unbind
   * can later remove that listener, and nothing else in this class reads it.
   */
  public View rlAddToMyCellarBackgroundView;

  public View tvMyCellarBtnRightView;

  public View llMyCellarNewListView;

  public View llAvailableView;

  public View gbtnPdpBuyView;

  /**
   * llCloseView and ivBackArrowView both send clicks to the same fragment method,
   * closeAvailiablePage.
   */
  public View llCloseView;

  public View ivBackArrowView;

  public View tvReviewView;

  /**
   * Unlike the others, this view has no matching fragment field, so the binder's field is the only
   * reference that lets unbind detach its listener.
   */
  public View tvMyCellarBtnLeftView;

  /**
   * Binds every view in one pass. source must be the root that contains all the ids below, because
   * findRequiredView throws an IllegalStateException naming the field description as soon as one
   * id is missing, and the fields after it stay unassigned.
   */
  public PointRedemptionProductDetailFragment_ViewBinding(final PointRedemptionProductDetailFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener, so one
    // lookup result is cast, cached and wired without a second search.
    View view;
    // Pattern for plain fields: find the view by id, then castView checks it against the given
    // class and throws if the layout element has an incompatible type, for example a TextView
    // where TopBar is expected.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    // castView receives the id and description again only to build its error message if the cast
    // fails.
    target.ivPdpProductImage = Utils.castView(Utils.findRequiredView(source, R.id.ivPdpProductImage, "field 'ivPdpProductImage'"), R.id.ivPdpProductImage, "field 'ivPdpProductImage'", ImageView.class);
    target.tvPdpTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpTitle, "field 'tvPdpTitle'"), R.id.tvPdpTitle, "field 'tvPdpTitle'", TextView.class);
    target.tvPdpSudTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpSudTitle, "field 'tvPdpSudTitle'"), R.id.tvPdpSudTitle, "field 'tvPdpSudTitle'", TextView.class);
    target.tvPdpDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpDescription, "field 'tvPdpDescription'"), R.id.tvPdpDescription, "field 'tvPdpDescription'", TextView.class);
    target.tvPdpTitlePrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpTitlePrice, "field 'tvPdpTitlePrice'"), R.id.tvPdpTitlePrice, "field 'tvPdpTitlePrice'", TextView.class);
    target.tvPdpMemberPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpMemberPrice, "field 'tvPdpMemberPrice'"), R.id.tvPdpMemberPrice, "field 'tvPdpMemberPrice'", TextView.class);
    target.tvPdpRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpRegularPrice, "field 'tvPdpRegularPrice'"), R.id.tvPdpRegularPrice, "field 'tvPdpRegularPrice'", TextView.class);
    target.tvPdpStockLevelTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvPdpStockLevelTitle, "field 'tvPdpStockLevelTitle'"), R.id.tvPdpStockLevelTitle, "field 'tvPdpStockLevelTitle'", TextView.class);
    // The description names both the field and the method, so a missing-view error points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.rlAddToMyCellarBackground, "field 'rlAddToMyCellarBackground' and method 'rlAddToMyCellarBackground'");
    target.rlAddToMyCellarBackground = Utils.castView(view, R.id.rlAddToMyCellarBackground, "field 'rlAddToMyCellarBackground'", RelativeLayout.class);
    rlAddToMyCellarBackgroundView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable it posts after the first click has run, so a rapid double tap calls the fragment
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the call still
        // reaches the fragment after this.target is cleared; unbind removes the listener to stop
        // that. The same method is also wired to tvMyCellarBtnLeft.
        target.rlAddToMyCellarBackground();
      }
    });
    target.llAddToMyCellarView = Utils.castView(Utils.findRequiredView(source, R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'"), R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'", LinearLayout.class);
    target.flPdpType = Utils.castView(Utils.findRequiredView(source, R.id.flPdpType, "field 'flPdpType'"), R.id.flPdpType, "field 'flPdpType'", FlexboxLayout.class);
    target.flPdpPromotion = Utils.castView(Utils.findRequiredView(source, R.id.flPdpPromotion, "field 'flPdpPromotion'"), R.id.flPdpPromotion, "field 'flPdpPromotion'", FlexboxLayout.class);
    // CommonTabLayout comes from the flyco tab library, and the element with this id must be that
    // class or a subclass of it.
    target.tlLayout = Utils.castView(Utils.findRequiredView(source, R.id.tlLayout, "field 'tlLayout'"), R.id.tlLayout, "field 'tlLayout'", CommonTabLayout.class);
    target.rlTastingNote = Utils.castView(Utils.findRequiredView(source, R.id.rlTastingNote, "field 'rlTastingNote'"), R.id.rlTastingNote, "field 'rlTastingNote'", RelativeLayout.class);
    // Assigned without castView, so the fragment field takes a plain View and any element type
    // with this id is accepted.
    target.vShowView = Utils.findRequiredView(source, R.id.vShowView, "field 'vShowView'");
    target.vShowViewLine = Utils.findRequiredView(source, R.id.vShowViewLine, "field 'vShowViewLine'");
    target.tvShowMore = Utils.castView(Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore'"), R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    target.lldescriptionTab = Utils.castView(Utils.findRequiredView(source, R.id.lldescriptionTab, "field 'lldescriptionTab'"), R.id.lldescriptionTab, "field 'lldescriptionTab'", LinearLayout.class);
    target.gtvPdpRegion = Utils.castView(Utils.findRequiredView(source, R.id.gtvPdpRegion, "field 'gtvPdpRegion'"), R.id.gtvPdpRegion, "field 'gtvPdpRegion'", GeneralTitleView.class);
    target.gtvPdpGrape = Utils.castView(Utils.findRequiredView(source, R.id.gtvPdpGrape, "field 'gtvPdpGrape'"), R.id.gtvPdpGrape, "field 'gtvPdpGrape'", GeneralTitleView.class);
    target.gtvPdpBottleSize = Utils.castView(Utils.findRequiredView(source, R.id.gtvPdpBottleSize, "field 'gtvPdpBottleSize'"), R.id.gtvPdpBottleSize, "field 'gtvPdpBottleSize'", GeneralTitleView.class);
    target.gtvPdpColor = Utils.castView(Utils.findRequiredView(source, R.id.gtvPdpColor, "field 'gtvPdpColor'"), R.id.gtvPdpColor, "field 'gtvPdpColor'", GeneralTitleView.class);
    target.gtvPdpSweetness = Utils.castView(Utils.findRequiredView(source, R.id.gtvPdpSweetness, "field 'gtvPdpSweetness'"), R.id.gtvPdpSweetness, "field 'gtvPdpSweetness'", GeneralTitleView.class);
    target.gtvPdpBody = Utils.castView(Utils.findRequiredView(source, R.id.gtvPdpBody, "field 'gtvPdpBody'"), R.id.gtvPdpBody, "field 'gtvPdpBody'", GeneralTitleView.class);
    target.gtvPdpFoodMatch = Utils.castView(Utils.findRequiredView(source, R.id.gtvPdpFoodMatch, "field 'gtvPdpFoodMatch'"), R.id.gtvPdpFoodMatch, "field 'gtvPdpFoodMatch'", GeneralTitleView.class);
    target.tvTastNote = Utils.castView(Utils.findRequiredView(source, R.id.tvTastNote, "field 'tvTastNote'"), R.id.tvTastNote, "field 'tvTastNote'", TextView.class);
    target.rlFakeBackGound = Utils.castView(Utils.findRequiredView(source, R.id.rlFakeBackGound, "field 'rlFakeBackGound'"), R.id.rlFakeBackGound, "field 'rlFakeBackGound'", RelativeLayout.class);
    // Cast to LinearLayout, so the layout element with this id must be a LinearLayout or a
    // subclass of it.
    target.rvPdpPdpType = Utils.castView(Utils.findRequiredView(source, R.id.rvPdpPdpType, "field 'rvPdpPdpType'"), R.id.rvPdpPdpType, "field 'rvPdpPdpType'", LinearLayout.class);
    // The RecyclerViews here (rvMyCellarList, and later rvAvailableMain and rvReview) are only
    // located; this binder sets no adapter or layout manager on them.
    target.rvMyCellarList = Utils.castView(Utils.findRequiredView(source, R.id.rvMyCellarList, "field 'rvMyCellarList'"), R.id.rvMyCellarList, "field 'rvMyCellarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight' and method 'addProductToWishList'");
    target.tvMyCellarBtnRight = Utils.castView(view, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight'", TextView.class);
    tvMyCellarBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProductToWishList();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyCellarNewList, "field 'llMyCellarNewList' and method 'showWishList'");
    target.llMyCellarNewList = Utils.castView(view, R.id.llMyCellarNewList, "field 'llMyCellarNewList'", LinearLayout.class);
    llMyCellarNewListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWishList();
      }
    });
    target.addMessage = Utils.castView(Utils.findRequiredView(source, R.id.addMessage, "field 'addMessage'"), R.id.addMessage, "field 'addMessage'", RelativeLayout.class);
    target.ivShop = Utils.castView(Utils.findRequiredView(source, R.id.ivShop, "field 'ivShop'"), R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.ivArrow = Utils.castView(Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvAvailableContent = Utils.castView(Utils.findRequiredView(source, R.id.tvAvailableContent, "field 'tvAvailableContent'"), R.id.tvAvailableContent, "field 'tvAvailableContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAvailable, "field 'llAvailable' and method 'gotoAvailiablePage'");
    // The element with id llAvailable must be a RelativeLayout or a subclass, since that is the
    // class passed to castView.
    target.llAvailable = Utils.castView(view, R.id.llAvailable, "field 'llAvailable'", RelativeLayout.class);
    llAvailableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAvailiablePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.gbtnPdpBuy, "field 'gbtnPdpBuy' and method 'buy'");
    target.gbtnPdpBuy = Utils.castView(view, R.id.gbtnPdpBuy, "field 'gbtnPdpBuy'", GeneralButton.class);
    gbtnPdpBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // fl_login must be a FrameLayout and rlBottomLogin a LinearLayout in the layout, because
    // castView enforces each class.
    target.fl_login = Utils.castView(Utils.findRequiredView(source, R.id.fl_login, "field 'fl_login'"), R.id.fl_login, "field 'fl_login'", FrameLayout.class);
    target.rlBottomLogin = Utils.castView(Utils.findRequiredView(source, R.id.rlBottomLogin, "field 'rlBottomLogin'"), R.id.rlBottomLogin, "field 'rlBottomLogin'", LinearLayout.class);
    target.tvLogin = Utils.castView(Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'"), R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.rlAvailableInStore = Utils.castView(Utils.findRequiredView(source, R.id.rlAvailableInStore, "field 'rlAvailableInStore'"), R.id.rlAvailableInStore, "field 'rlAvailableInStore'", RelativeLayout.class);
    target.llMainAvailableInStore = Utils.castView(Utils.findRequiredView(source, R.id.llMainAvailableInStore, "field 'llMainAvailableInStore'"), R.id.llMainAvailableInStore, "field 'llMainAvailableInStore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'closeAvailiablePage'");
    target.llClose = Utils.castView(view, R.id.llClose, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAvailiablePage();
      }
    });
    // Second view wired to closeAvailiablePage. Each of the two keeps its own cached field, so
    // unbind can detach both listeners.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'closeAvailiablePage'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageView.class);
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAvailiablePage();
      }
    });
    target.rvAvailableMain = Utils.castView(Utils.findRequiredView(source, R.id.rvAvailableMain, "field 'rvAvailableMain'"), R.id.rvAvailableMain, "field 'rvAvailableMain'", RecyclerView.class);
    target.tvHk = Utils.castView(Utils.findRequiredView(source, R.id.tvHk, "field 'tvHk'"), R.id.tvHk, "field 'tvHk'", TextView.class);
    target.tvKowLoon = Utils.castView(Utils.findRequiredView(source, R.id.tvKowLoon, "field 'tvKowLoon'"), R.id.tvKowLoon, "field 'tvKowLoon'", TextView.class);
    // The fragment field tvOther is filled from id tvNt, not from an id with its own name, so
    // renaming either side must keep this pairing.
    target.tvOther = Utils.castView(Utils.findRequiredView(source, R.id.tvNt, "field 'tvOther'"), R.id.tvNt, "field 'tvOther'", TextView.class);
    // view4 is another untyped binding, stored as a plain View.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.rlPdpBuyBg = Utils.castView(Utils.findRequiredView(source, R.id.rlPdpBuyBg, "field 'rlPdpBuyBg'"), R.id.rlPdpBuyBg, "field 'rlPdpBuyBg'", RelativeLayout.class);
    target.llRedeemLayout = Utils.castView(Utils.findRequiredView(source, R.id.llRedeemLayout, "field 'llRedeemLayout'"), R.id.llRedeemLayout, "field 'llRedeemLayout'", LinearLayout.class);
    // Bound as a field only: unlike gbtnPdpBuy, gbtnRedeem (and llRedeemLayout above) gets no
    // click listener from this binder.
    target.gbtnRedeem = Utils.castView(Utils.findRequiredView(source, R.id.gbtnRedeem, "field 'gbtnRedeem'"), R.id.gbtnRedeem, "field 'gbtnRedeem'", GeneralButton.class);
    target.tvLoginDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvLoginDesc, "field 'tvLoginDesc'"), R.id.tvLoginDesc, "field 'tvLoginDesc'", TextView.class);
    target.llRed = Utils.castView(Utils.findRequiredView(source, R.id.llRed, "field 'llRed'"), R.id.llRed, "field 'llRed'", LinearLayout.class);
    target.llGold = Utils.castView(Utils.findRequiredView(source, R.id.llGold, "field 'llGold'"), R.id.llGold, "field 'llGold'", LinearLayout.class);
    target.redemptionOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.redemptionOfferPrice, "field 'redemptionOfferPrice'"), R.id.redemptionOfferPrice, "field 'redemptionOfferPrice'", TextView.class);
    target.redemptionPricePoint = Utils.castView(Utils.findRequiredView(source, R.id.redemptionPricePoint, "field 'redemptionPricePoint'"), R.id.redemptionPricePoint, "field 'redemptionPricePoint'", TextView.class);
    target.ivLoading = Utils.castView(Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llReviewsTab = Utils.castView(Utils.findRequiredView(source, R.id.llReviewsTab, "field 'llReviewsTab'"), R.id.llReviewsTab, "field 'llReviewsTab'", LinearLayout.class);
    target.llRating = Utils.castView(Utils.findRequiredView(source, R.id.llRating, "field 'llRating'"), R.id.llRating, "field 'llRating'", LinearLayout.class);
    target.rvReview = Utils.castView(Utils.findRequiredView(source, R.id.rvReview, "field 'rvReview'"), R.id.rvReview, "field 'rvReview'", RecyclerView.class);
    target.tvStarNum = Utils.castView(Utils.findRequiredView(source, R.id.tvStarNum, "field 'tvStarNum'"), R.id.tvStarNum, "field 'tvStarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReview, "field 'tvReview' and method 'review'");
    target.tvReview = Utils.castView(view, R.id.tvReview, "field 'tvReview'", TextView.class);
    tvReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review();
      }
    });
    // Both rating bars are cast to the platform RatingBar, so any view with these ids must extend
    // it.
    target.myRating = Utils.castView(Utils.findRequiredView(source, R.id.myRating, "field 'myRating'"), R.id.myRating, "field 'myRating'", RatingBar.class);
    target.belowRating = Utils.castView(Utils.findRequiredView(source, R.id.belowRating, "field 'belowRating'"), R.id.belowRating, "field 'belowRating'", RatingBar.class);
    target.tvReviewNum = Utils.castView(Utils.findRequiredView(source, R.id.tvReviewNum, "field 'tvReviewNum'"), R.id.tvReviewNum, "field 'tvReviewNum'", TextView.class);
    target.tvTotalReview = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalReview, "field 'tvTotalReview'"), R.id.tvTotalReview, "field 'tvTotalReview'", TextView.class);
    // The five CustomProgressBar fields are bound in descending order, 5 to 1. The order matters
    // only for which missing id is reported first.
    target.cusProBar5 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar5, "field 'cusProBar5'"), R.id.cusProBar5, "field 'cusProBar5'", CustomProgressBar.class);
    target.cusProBar4 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar4, "field 'cusProBar4'"), R.id.cusProBar4, "field 'cusProBar4'", CustomProgressBar.class);
    target.cusProBar3 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar3, "field 'cusProBar3'"), R.id.cusProBar3, "field 'cusProBar3'", CustomProgressBar.class);
    target.cusProBar2 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar2, "field 'cusProBar2'"), R.id.cusProBar2, "field 'cusProBar2'", CustomProgressBar.class);
    target.cusProBar1 = Utils.castView(Utils.findRequiredView(source, R.id.cusProBar1, "field 'cusProBar1'"), R.id.cusProBar1, "field 'cusProBar1'", CustomProgressBar.class);
    // nvMain is cast to the androidx NestedScrollView, so a platform ScrollView with this id would
    // fail the cast.
    target.nvMain = Utils.castView(Utils.findRequiredView(source, R.id.nvMain, "field 'nvMain'"), R.id.nvMain, "field 'nvMain'", NestedScrollView.class);
    target.llTabSection = Utils.castView(Utils.findRequiredView(source, R.id.llTabSection, "field 'llTabSection'"), R.id.llTabSection, "field 'llTabSection'", LinearLayout.class);
    target.tvBelowShowMore = Utils.castView(Utils.findRequiredView(source, R.id.tvBelowShowMore, "field 'tvBelowShowMore'"), R.id.tvBelowShowMore, "field 'tvBelowShowMore'", TextView.class);
    // Method-only binding: the description names just the method, no fragment field is set, and
    // tvMyCellarBtnLeftView is the only holder of this view. Clicking it runs
    // rlAddToMyCellarBackground(), the same handler used by the rlAddToMyCellarBackground view.
    view = Utils.findRequiredView(source, R.id.tvMyCellarBtnLeft, "method 'rlAddToMyCellarBackground'");
    tvMyCellarBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAddToMyCellarBackground();
      }
    });
  }

  /**
   * Must be called exactly once after the constructor; a second call throws instead of repeating
   * the work.
   */
  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the remaining lines can still reach
    // the fragment.
    PointRedemptionProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first means a second unbind hits the guard above rather than nulling the fields
    // again.
    this.target = null;

    // After these assignments the fragment holds no view references from this layout, and fragment
    // code that reads any of these fields after unbind gets null.
    target.topBar = null;
    target.ivPdpProductImage = null;
    target.tvPdpTitle = null;
    target.tvPdpSudTitle = null;
    target.tvPdpDescription = null;
    target.tvPdpTitlePrice = null;
    target.tvPdpMemberPrice = null;
    target.tvPdpRegularPrice = null;
    target.tvPdpStockLevelTitle = null;
    target.rlAddToMyCellarBackground = null;
    target.llAddToMyCellarView = null;
    target.flPdpType = null;
    target.flPdpPromotion = null;
    target.tlLayout = null;
    target.rlTastingNote = null;
    target.vShowView = null;
    target.vShowViewLine = null;
    target.tvShowMore = null;
    target.lldescriptionTab = null;
    target.gtvPdpRegion = null;
    target.gtvPdpGrape = null;
    target.gtvPdpBottleSize = null;
    target.gtvPdpColor = null;
    target.gtvPdpSweetness = null;
    target.gtvPdpBody = null;
    target.gtvPdpFoodMatch = null;
    target.tvTastNote = null;
    target.rlFakeBackGound = null;
    target.rvPdpPdpType = null;
    target.rvMyCellarList = null;
    target.tvMyCellarBtnRight = null;
    target.llMyCellarNewList = null;
    target.addMessage = null;
    target.ivShop = null;
    target.ivArrow = null;
    target.tvAvailableContent = null;
    target.llAvailable = null;
    target.gbtnPdpBuy = null;
    target.fl_login = null;
    target.rlBottomLogin = null;
    target.tvLogin = null;
    target.rlAvailableInStore = null;
    target.llMainAvailableInStore = null;
    target.llClose = null;
    target.ivBackArrow = null;
    target.rvAvailableMain = null;
    target.tvHk = null;
    target.tvKowLoon = null;
    target.tvOther = null;
    target.view4 = null;
    target.rlPdpBuyBg = null;
    target.llRedeemLayout = null;
    target.gbtnRedeem = null;
    target.tvLoginDesc = null;
    target.llRed = null;
    target.llGold = null;
    target.redemptionOfferPrice = null;
    target.redemptionPricePoint = null;
    target.ivLoading = null;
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

    // Each anonymous listener captures the fragment, so leaving it on the view would keep the
    // fragment reachable for as long as the view is. Detaching it and dropping the cached view
    // breaks both references.
    rlAddToMyCellarBackgroundView.setOnClickListener(null);
    rlAddToMyCellarBackgroundView = null;
    tvMyCellarBtnRightView.setOnClickListener(null);
    tvMyCellarBtnRightView = null;
    llMyCellarNewListView.setOnClickListener(null);
    llMyCellarNewListView = null;
    llAvailableView.setOnClickListener(null);
    llAvailableView = null;
    // gbtnPdpBuyView and the fragment's gbtnPdpBuy refer to the same view object, and unbind drops
    // both references.
    gbtnPdpBuyView.setOnClickListener(null);
    gbtnPdpBuyView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
    tvReviewView.setOnClickListener(null);
    tvReviewView = null;
    // tvMyCellarBtnLeftView is the only reference to this view in either object, so this is the
    // only place its listener can be removed.
    tvMyCellarBtnLeftView.setOnClickListener(null);
    tvMyCellarBtnLeftView = null;
  }
}
