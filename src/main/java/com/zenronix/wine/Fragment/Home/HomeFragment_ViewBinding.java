/*
 * Connects the home screen's layout views to fields of HomeFragment, and routes clicks on seven of
 * those views to its handler methods, using ButterKnife's helpers. The constructor looks up each
 * view under the given root by resource id, checks its type, stores it in the fragment and
 * attaches debouncing click listeners where a handler exists. It keeps the clickable views in its
 * own fields so that unbind() can later detach those listeners. unbind() then clears every
 * fragment field and listener, and can run only once per binding.
 */
package com.zenronix.wine.Fragment.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CircularTextView;
import com.zenronix.wine.View.CommonButton;
import com.zenronix.wine.View.HomePLPTitleView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * One binding instance serves one fragment view hierarchy. It must be built after the layout
 * exists and unbound before that hierarchy is dropped. Otherwise the fragment keeps views, and
 * listeners keep the fragment, past their lifetime.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(). A null value therefore means this
   * binding has already been released, and unbind() checks for that.
   */
  public HomeFragment target;

  /**
   * The raw views behind the clicks, held only so unbind() can call setOnClickListener(null) on
   * each. There are seven of them, one per handler wired in the constructor.
   */
  public View cbLoginView;

  public View tvHomeMemberPointDetailView;

  public View gotoPointRedemptionPageView;

  public View gotopointDonationPageView;

  public View ivGoldInfoView;

  public View ivTopLeftButtonView;

  public View ivTopRightButtonView;

  /**
   * Each lookup in source goes through Utils.findRequiredView, which throws when the id is absent.
   * Utils.castView throws when the found view is not the expected class. Any layout change that
   * removes or retypes one of these ids therefore fails here, at construction, rather than later
   * as a null field. The string arguments only name the field or method for that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each of the seven clickable views, because the view is needed three times: for
    // the field, for the stored reference and for the listener.
    View view;
    // Plain fields follow one pattern: find the required view by id, cast it to the declared type,
    // and assign it straight to the fragment. Only the view types differ, such as RecyclerView,
    // HomePLPTitleView, LinearLayout and TextView below.
    target.rvBanner = Utils.castView(Utils.findRequiredView(source, R.id.rvBanner, "field 'rvBanner'"), R.id.rvBanner, "field 'rvBanner'", RecyclerView.class);
    target.rvList1 = Utils.castView(Utils.findRequiredView(source, R.id.rvList1, "field 'rvList1'"), R.id.rvList1, "field 'rvList1'", RecyclerView.class);
    target.rvList2 = Utils.castView(Utils.findRequiredView(source, R.id.rvList2, "field 'rvList2'"), R.id.rvList2, "field 'rvList2'", RecyclerView.class);
    target.rvList3 = Utils.castView(Utils.findRequiredView(source, R.id.rvList3, "field 'rvList3'"), R.id.rvList3, "field 'rvList3'", RecyclerView.class);
    target.rvList4 = Utils.castView(Utils.findRequiredView(source, R.id.rvList4, "field 'rvList4'"), R.id.rvList4, "field 'rvList4'", RecyclerView.class);
    target.rvList5 = Utils.castView(Utils.findRequiredView(source, R.id.rvList5, "field 'rvList5'"), R.id.rvList5, "field 'rvList5'", RecyclerView.class);
    target.rvWineCarousel = Utils.castView(Utils.findRequiredView(source, R.id.rvWineCarousel, "field 'rvWineCarousel'"), R.id.rvWineCarousel, "field 'rvWineCarousel'", RecyclerView.class);
    target.rvGiftIdea = Utils.castView(Utils.findRequiredView(source, R.id.rvGiftIdea, "field 'rvGiftIdea'"), R.id.rvGiftIdea, "field 'rvGiftIdea'", RecyclerView.class);
    target.nsvRoot = Utils.castView(Utils.findRequiredView(source, R.id.nsvRoot, "field 'nsvRoot'"), R.id.nsvRoot, "field 'nsvRoot'", NestedScrollView.class);
    target.hptvList1 = Utils.castView(Utils.findRequiredView(source, R.id.hptvList1, "field 'hptvList1'"), R.id.hptvList1, "field 'hptvList1'", HomePLPTitleView.class);
    target.hptvList2 = Utils.castView(Utils.findRequiredView(source, R.id.hptvList2, "field 'hptvList2'"), R.id.hptvList2, "field 'hptvList2'", HomePLPTitleView.class);
    target.hptvList3 = Utils.castView(Utils.findRequiredView(source, R.id.hptvList3, "field 'hptvList3'"), R.id.hptvList3, "field 'hptvList3'", HomePLPTitleView.class);
    target.hptvList4 = Utils.castView(Utils.findRequiredView(source, R.id.hptvList4, "field 'hptvList4'"), R.id.hptvList4, "field 'hptvList4'", HomePLPTitleView.class);
    target.hptvList5 = Utils.castView(Utils.findRequiredView(source, R.id.hptvList5, "field 'hptvList5'"), R.id.hptvList5, "field 'hptvList5'", HomePLPTitleView.class);
    target.hpWineCarousel = Utils.castView(Utils.findRequiredView(source, R.id.hpWineCarousel, "field 'hpWineCarousel'"), R.id.hpWineCarousel, "field 'hpWineCarousel'", HomePLPTitleView.class);
    target.hpGiftIdea = Utils.castView(Utils.findRequiredView(source, R.id.hpGiftIdea, "field 'hpGiftIdea'"), R.id.hpGiftIdea, "field 'hpGiftIdea'", HomePLPTitleView.class);
    target.rlWineCarousel = Utils.castView(Utils.findRequiredView(source, R.id.rlWineCarousel, "field 'rlWineCarousel'"), R.id.rlWineCarousel, "field 'rlWineCarousel'", RelativeLayout.class);
    target.ivWineCarouselBg = Utils.castView(Utils.findRequiredView(source, R.id.ivWineCarouselBg, "field 'ivWineCarouselBg'"), R.id.ivWineCarouselBg, "field 'ivWineCarouselBg'", ImageView.class);
    target.llTopViewGuess = Utils.castView(Utils.findRequiredView(source, R.id.llTopViewGuess, "field 'llTopViewGuess'"), R.id.llTopViewGuess, "field 'llTopViewGuess'", LinearLayout.class);
    target.llTopViewMember = Utils.castView(Utils.findRequiredView(source, R.id.llTopViewMember, "field 'llTopViewMember'"), R.id.llTopViewMember, "field 'llTopViewMember'", LinearLayout.class);
    // The message names both the field and the method, so a missing cbLogin id reports that both
    // the button field and its handler depend on it.
    view = Utils.findRequiredView(source, R.id.cbLogin, "field 'cbLogin' and method 'cbLogin'");
    target.cbLogin = Utils.castView(view, R.id.cbLogin, "field 'cbLogin'", CommonButton.class);
    // Saved before the listener is attached; unbind() needs this reference to remove the listener
    // again.
    cbLoginView = view;
    // DebouncingOnClickListener passes a click to doClick only while its shared enabled flag is
    // set. It turns the flag off on a click and back on in a posted task, so a rapid second tap on
    // any bound view is dropped rather than running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the fragment through the final constructor parameter, not the
        // binding's field. The handler still reaches the fragment even though unbind() nulls that
        // field, which is why the listener itself must be removed.
        target.cbLogin();
      }
    });
    target.ivHomeMemberLogo = Utils.castView(Utils.findRequiredView(source, R.id.ivHomeMemberLogo, "field 'ivHomeMemberLogo'"), R.id.ivHomeMemberLogo, "field 'ivHomeMemberLogo'", ImageView.class);
    target.tvHomeMemberTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvHomeMemberTitle, "field 'tvHomeMemberTitle'"), R.id.tvHomeMemberTitle, "field 'tvHomeMemberTitle'", TextView.class);
    target.tvHomeMemberName = Utils.castView(Utils.findRequiredView(source, R.id.tvHomeMemberName, "field 'tvHomeMemberName'"), R.id.tvHomeMemberName, "field 'tvHomeMemberName'", TextView.class);
    target.tvHomeMemberDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvHomeMemberDesc, "field 'tvHomeMemberDesc'"), R.id.tvHomeMemberDesc, "field 'tvHomeMemberDesc'", TextView.class);
    target.llGoldMemberPoint = Utils.castView(Utils.findRequiredView(source, R.id.llGoldMemberPoint, "field 'llGoldMemberPoint'"), R.id.llGoldMemberPoint, "field 'llGoldMemberPoint'", LinearLayout.class);
    target.tvGoldMemberPoint = Utils.castView(Utils.findRequiredView(source, R.id.tvGoldMemberPoint, "field 'tvGoldMemberPoint'"), R.id.tvGoldMemberPoint, "field 'tvGoldMemberPoint'", TextView.class);
    target.llDetail = Utils.castView(Utils.findRequiredView(source, R.id.llDetail, "field 'llDetail'"), R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    // Same field-plus-handler pattern as cbLogin. Here the handler name matches the field,
    // tvHomeMemberPointDetail.
    view = Utils.findRequiredView(source, R.id.tvHomeMemberPointDetail, "field 'tvHomeMemberPointDetail' and method 'tvHomeMemberPointDetail'");
    target.tvHomeMemberPointDetail = Utils.castView(view, R.id.tvHomeMemberPointDetail, "field 'tvHomeMemberPointDetail'", TextView.class);
    tvHomeMemberPointDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvHomeMemberPointDetail();
      }
    });
    target.ivTopBarWhiteBackground = Utils.castView(Utils.findRequiredView(source, R.id.ivTopBarWhiteBackground, "field 'ivTopBarWhiteBackground'"), R.id.ivTopBarWhiteBackground, "field 'ivTopBarWhiteBackground'", ImageView.class);
    // Only this lookup skips castView. The fragment field accepts a plain View, so no type check
    // applies beyond the id being present.
    target.ivTopBarWhiteBackgroundGradient = Utils.findRequiredView(source, R.id.ivTopBarWhiteBackgroundGradient, "field 'ivTopBarWhiteBackgroundGradient'");
    target.ctvInboxNumber = Utils.castView(Utils.findRequiredView(source, R.id.ctvInboxNumber, "field 'ctvInboxNumber'"), R.id.ctvInboxNumber, "field 'ctvInboxNumber'", CircularTextView.class);
    target.tvHomeWelcomeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvHomeWelcomeTitle, "field 'tvHomeWelcomeTitle'"), R.id.tvHomeWelcomeTitle, "field 'tvHomeWelcomeTitle'", TextView.class);
    target.tvHomeWelcomeDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvHomeWelcomeDesc, "field 'tvHomeWelcomeDesc'"), R.id.tvHomeWelcomeDesc, "field 'tvHomeWelcomeDesc'", TextView.class);
    target.rlBottomSpacing = Utils.castView(Utils.findRequiredView(source, R.id.rlBottomSpacing, "field 'rlBottomSpacing'"), R.id.rlBottomSpacing, "field 'rlBottomSpacing'", RelativeLayout.class);
    target.rlBottomLowMessage = Utils.castView(Utils.findRequiredView(source, R.id.rlBottomLowMessage, "field 'rlBottomLowMessage'"), R.id.rlBottomLowMessage, "field 'rlBottomLowMessage'", RelativeLayout.class);
    target.ivHomePlaceHolder = Utils.castView(Utils.findRequiredView(source, R.id.ivHomePlaceHolder, "field 'ivHomePlaceHolder'"), R.id.ivHomePlaceHolder, "field 'ivHomePlaceHolder'", ImageView.class);
    target.shimmerLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmerLayout, "field 'shimmerLayout'"), R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerLayout.class);
    // The id and field are GotoPointRedemptionPage, but the click goes to the differently named
    // method toPointRedemptionPage. Renaming either side means updating the matching string and
    // call here.
    view = Utils.findRequiredView(source, R.id.GotoPointRedemptionPage, "field 'GotoPointRedemptionPage' and method 'toPointRedemptionPage'");
    target.GotoPointRedemptionPage = Utils.castView(view, R.id.GotoPointRedemptionPage, "field 'GotoPointRedemptionPage'", ImageView.class);
    gotoPointRedemptionPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPointRedemptionPage();
      }
    });
    // Same mismatch as above: the GotopointDonationPage view calls topointDonationPage. The id
    // keeps its lower-case "point".
    view = Utils.findRequiredView(source, R.id.GotopointDonationPage, "field 'GotopointDonationPage' and method 'topointDonationPage'");
    target.GotopointDonationPage = Utils.castView(view, R.id.GotopointDonationPage, "field 'GotopointDonationPage'", ImageView.class);
    gotopointDonationPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topointDonationPage();
      }
    });
    target.tvExpire = Utils.castView(Utils.findRequiredView(source, R.id.tvExpire, "field 'tvExpire'"), R.id.tvExpire, "field 'tvExpire'", TextView.class);
    target.tvpointDonationExpire = Utils.castView(Utils.findRequiredView(source, R.id.tvpointDonationExpire, "field 'tvpointDonationExpire'"), R.id.tvpointDonationExpire, "field 'tvpointDonationExpire'", TextView.class);
    target.srfLayout = Utils.castView(Utils.findRequiredView(source, R.id.srfLayout, "field 'srfLayout'"), R.id.srfLayout, "field 'srfLayout'", SwipeRefreshLayout.class);
    // The info icon is both stored as a field and wired to the ivGoldInfo handler.
    view = Utils.findRequiredView(source, R.id.ivGoldInfo, "field 'ivGoldInfo' and method 'ivGoldInfo'");
    target.ivGoldInfo = Utils.castView(view, R.id.ivGoldInfo, "field 'ivGoldInfo'", ImageView.class);
    ivGoldInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivGoldInfo();
      }
    });
    target.tvLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'"), R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvDonationLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvDonationLabel, "field 'tvDonationLabel'"), R.id.tvDonationLabel, "field 'tvDonationLabel'", TextView.class);
    target.llRedemptionItem = Utils.castView(Utils.findRequiredView(source, R.id.llRedemptionItem, "field 'llRedemptionItem'"), R.id.llRedemptionItem, "field 'llRedemptionItem'", LinearLayout.class);
    target.llpointDonationItem = Utils.castView(Utils.findRequiredView(source, R.id.llpointDonationItem, "field 'llpointDonationItem'"), R.id.llpointDonationItem, "field 'llpointDonationItem'", LinearLayout.class);
    target.txtBottomLowMessage = Utils.castView(Utils.findRequiredView(source, R.id.txtBottomLowMessage, "field 'txtBottomLowMessage'"), R.id.txtBottomLowMessage, "field 'txtBottomLowMessage'", TextView.class);
    // The two top-bar buttons each call a handler named after their own field.
    view = Utils.findRequiredView(source, R.id.ivTopLeftButton, "field 'ivTopLeftButton' and method 'ivTopLeftButton'");
    target.ivTopLeftButton = Utils.castView(view, R.id.ivTopLeftButton, "field 'ivTopLeftButton'", ImageView.class);
    ivTopLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivTopLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTopRightButton, "field 'ivTopRightButton' and method 'ivTopRightButton'");
    target.ivTopRightButton = Utils.castView(view, R.id.ivTopRightButton, "field 'ivTopRightButton'", ImageView.class);
    ivTopRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivTopRightButton();
      }
    });
    // The final required lookup. If every id before it resolved, the fragment now holds all of its
    // views and all seven listeners are active.
    target.tvPointBalance = Utils.castView(Utils.findRequiredView(source, R.id.tvPointBalance, "field 'tvPointBalance'"), R.id.tvPointBalance, "field 'tvPointBalance'", TextView.class);
  }

  /**
   * Releases the fragment's view references and the click listeners. It must run at most once per
   * binding.
   */
  @Override
  public void unbind() {
    // The field is read into a local and then cleared before the fields are nulled. A second call
    // sees null and throws "Bindings already cleared." instead of silently doing nothing.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor filled is reset to null. The fragment then holds no
    // reference to the old hierarchy, so fragment code that runs after unbind() must check these
    // fields for null.
    target.rvBanner = null;
    target.rvList1 = null;
    target.rvList2 = null;
    target.rvList3 = null;
    target.rvList4 = null;
    target.rvList5 = null;
    target.rvWineCarousel = null;
    target.rvGiftIdea = null;
    target.nsvRoot = null;
    target.hptvList1 = null;
    target.hptvList2 = null;
    target.hptvList3 = null;
    target.hptvList4 = null;
    target.hptvList5 = null;
    target.hpWineCarousel = null;
    target.hpGiftIdea = null;
    target.rlWineCarousel = null;
    target.ivWineCarouselBg = null;
    target.llTopViewGuess = null;
    target.llTopViewMember = null;
    target.cbLogin = null;
    target.ivHomeMemberLogo = null;
    target.tvHomeMemberTitle = null;
    target.tvHomeMemberName = null;
    target.tvHomeMemberDesc = null;
    target.llGoldMemberPoint = null;
    target.tvGoldMemberPoint = null;
    target.llDetail = null;
    target.tvHomeMemberPointDetail = null;
    target.ivTopBarWhiteBackground = null;
    target.ivTopBarWhiteBackgroundGradient = null;
    target.ctvInboxNumber = null;
    target.tvHomeWelcomeTitle = null;
    target.tvHomeWelcomeDesc = null;
    target.rlBottomSpacing = null;
    target.rlBottomLowMessage = null;
    target.ivHomePlaceHolder = null;
    target.shimmerLayout = null;
    target.GotoPointRedemptionPage = null;
    target.GotopointDonationPage = null;
    target.tvExpire = null;
    target.tvpointDonationExpire = null;
    target.srfLayout = null;
    target.ivGoldInfo = null;
    target.tvLabel = null;
    target.tvDonationLabel = null;
    target.llRedemptionItem = null;
    target.llpointDonationItem = null;
    target.txtBottomLowMessage = null;
    target.ivTopLeftButton = null;
    target.ivTopRightButton = null;
    target.tvPointBalance = null;

    // Each stored view gets its listener removed, then the stored reference is dropped. Each
    // anonymous listener captures the fragment, so a view that still had a listener would keep the
    // fragment reachable. A tap arriving after unbind() would also call a handler whose fields are
    // now null. These calls assume the constructor finished, since every stored view is
    // dereferenced without a null check.
    cbLoginView.setOnClickListener(null);
    cbLoginView = null;
    tvHomeMemberPointDetailView.setOnClickListener(null);
    tvHomeMemberPointDetailView = null;
    gotoPointRedemptionPageView.setOnClickListener(null);
    gotoPointRedemptionPageView = null;
    gotopointDonationPageView.setOnClickListener(null);
    gotopointDonationPageView = null;
    ivGoldInfoView.setOnClickListener(null);
    ivGoldInfoView = null;
    ivTopLeftButtonView.setOnClickListener(null);
    ivTopLeftButtonView = null;
    ivTopRightButtonView.setOnClickListener(null);
    ivTopRightButtonView = null;
  }
}
