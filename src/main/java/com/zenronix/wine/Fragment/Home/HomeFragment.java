/*
 * Drives the home tab: a header that switches between guest and member layouts, horizontal
 * carousels for hero banners, blog posts, content block groups, gift ideas and a wine carousel,
 * and the routing of taps on them. Section data is loaded elsewhere into static holders
 * (AppState.contentStatus, blogStatus, giftIdeaStatus, wineCarouselStatus,
 * GlobalState.homeContent), and EventBus events tell this fragment to read those holders and
 * rebuild the matching RecyclerView. AccountRefreshEvent starts the chain: it posts
 * HomeConfigLoadedEvent, which refreshes the header and posts one event per section. Taps that
 * lead to web pages record their target in AppState.pendingAction and related fields, request an
 * SSO token when the user is logged in, and the token response handlers read the pending action
 * back to decide which page to open. Views and context are bound in onCreateView, so the handlers
 * assume a view has been created first.
 */
package com.zenronix.wine.Fragment.Home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wine.core.AppConfig;
import stubs.monitoring.ClickTracker;
import app.wine.shared.adapter.ContentBlockAdapter;
import app.wine.shared.adapter.GiftIdeaAdapter;
import app.wine.shared.adapter.HeroBannerAdapter;
import app.wine.shared.adapter.WineBlogAdapter;
import app.wine.shared.adapter.WineCarouselAdapter;
import app.wine.shared.bus.event.ContentBlockClickEvent;
import app.wine.shared.bus.event.GiftIdeaClickEvent;
import app.wine.shared.bus.event.GiftIdeasEvent;
import app.wine.shared.bus.event.HideWineCarouselEvent;
import app.wine.shared.bus.event.HomeBannerEvent;
import app.wine.shared.bus.event.HomeConfigLoadedEvent;
import app.wine.shared.bus.event.HomeContentBlocksEvent;
import app.common.core.event.UnreadCountEvent;
import app.wine.shared.event.bus.AccountRefreshEvent;
import app.wine.shared.event.bus.LoginRequiredEvent;
import app.wine.shared.event.bus.TabChangeEvent;
import app.wine.shared.event.bus.PointDonationEvent;
import app.wine.shared.event.bus.PointRedemptionEvent;
import app.wine.shared.bus.event.ProductClickEvent;
import app.wine.shared.event.bus.LoginStateEvent;
import app.wine.shared.event.bus.BalanceUpdatedEvent;
import core.app.common.event.model.LanguageChangedEvent;
import app.wine.shared.bus.event.WineBlogClickEvent;
import app.wine.shared.bus.event.WineBlogEvent;
import app.wine.shared.bus.event.WineCarouselEvent;
import app.wine.core.fragment.BaseFragment;
import com.zenronix.wine.screens.account.CouponFragment;
import app.wine.shared.fragment.home.BannerIndicatorRunnable;
import app.wine.shared.fragment.home.BannerScrollListener;
import app.wine.shared.fragment.home.BottomLowMessageRunnable;
import app.wine.shared.fragment.home.ContentBlocksRunnable;
import app.wine.shared.fragment.home.GiftIdeaLayoutManager;
import app.wine.shared.fragment.home.HomeScrollChangeListener;
import app.wine.shared.fragment.home.RecommendationErrorCallback;
import app.wine.shared.fragment.home.RecommendationSuccessCallback;
import app.wine.shared.fragment.home.WineBlogLayoutManager;
import app.wine.core.global.GlobalState;
import app.wine.core.rest.callback.OneTimeSSOTokenCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.PageRequest;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.EStamp.EStampCampaginListMainFragment;
import com.zenronix.wine.Fragment.Inbox.InboxFragment;
import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.MyAccount.CouponDetailFragment;
import com.zenronix.wine.Fragment.MyAccount.OrderAndPointHistoryFragment;
import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.Fragment.mgm.RefAndShareFragment;
import com.zenronix.wine.Model.GenerateQrCodeEvent;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CouponEvent;
import com.zenronix.wine.Rest.Event.InboxCountEvent;
import com.zenronix.wine.Rest.Event.OneTimeSSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Event.RequestButtonDonationEvent;
import com.zenronix.wine.Rest.Event.RequestButtonEvent;
import com.zenronix.wine.Rest.Event.SSOTokenResponseEvent;
import com.zenronix.wine.Rest.Model.BaseStatus;
import com.zenronix.wine.Rest.Model.Response.ContentListResponse;
import com.zenronix.wine.Rest.Model.Response.GiftIdeasNewResponse;
import com.zenronix.wine.Rest.Model.Response.GiftIdeasResponse;
import com.zenronix.wine.Rest.Model.Response.MtelAPIData;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.WineCarouselResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CircularTextView;
import com.zenronix.wine.View.CommonButton;
import com.zenronix.wine.View.HomePLPTitleView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public final String tag = getClass().getName();

    /**
     * Each HomePLPTitleView header is paired with the RecyclerView below it, and the handlers show
     * or hide the pair together.
     */
    @BindView(R.id.hpGiftIdea)
    public HomePLPTitleView hpGiftIdea;
    @BindView(R.id.rvGiftIdea)
    public RecyclerView rvGiftIdea;
    /**
     * List 1 holds the wine blog posts; lists 2 to 5 hold content block groups in the order they
     * qualify in HomeContentBlocksEvent.
     */
    @BindView(R.id.hptvList1)
    public HomePLPTitleView hptvList1;
    @BindView(R.id.rvList1)
    public RecyclerView rvList1;

    @BindView(R.id.hptvList2)
    public HomePLPTitleView hptvList2;
    @BindView(R.id.rvList2)
    public RecyclerView rvList2;
    @BindView(R.id.hptvList3)
    public HomePLPTitleView hptvList3;
    @BindView(R.id.rvList3)
    public RecyclerView rvList3;

    @BindView(R.id.hptvList4)
    public HomePLPTitleView hptvList4;
    @BindView(R.id.rvList4)
    public RecyclerView rvList4;

    @BindView(R.id.hptvList5)
    public HomePLPTitleView hptvList5;
    @BindView(R.id.rvList5)
    public RecyclerView rvList5;

    /**
     * Guest-only login button; refreshWelcomeTexts sets its label from
     * homeContent.loginButtonTexts or from the local string.
     */
    @BindView(R.id.cbLogin)
    public CommonButton cbLogin;

    /**
     * Its refresh listener and colour are set again on every onResume.
     */
    @BindView(R.id.srfLayout)
    public SwipeRefreshLayout srfLayout;

    /**
     * Hero banner strip; its item sizes are computed in the HomeBannerEvent handler from the
     * screen width.
     */
    @BindView(R.id.rvBanner)
    public RecyclerView rvBanner;
    @BindView(R.id.ivTopBarWhiteBackground)
    public ImageView ivTopBarWhiteBackground;
    @BindView(R.id.ivTopBarWhiteBackgroundGradient)
    public View ivTopBarWhiteBackgroundGradient;
    @BindView(R.id.tvDonationLabel)
    public TextView tvDonationLabel;
    @BindView(R.id.txtBottomLowMessage)
    public TextView txtBottomLowMessage;
    @BindView(R.id.rlBottomLowMessage)
    public RelativeLayout rlBottomLowMessage;

    @BindView(R.id.rlBottomSpacing)
    public RelativeLayout rlBottomSpacing;

    /**
     * Tile images for point redemption and point donation, loaded by the RequestButtonEvent and
     * RequestButtonDonationEvent handlers.
     */
    @BindView(R.id.GotoPointRedemptionPage)
    public ImageView GotoPointRedemptionPage;
    @BindView(R.id.GotopointDonationPage)
    public ImageView GotopointDonationPage;


    @BindView(R.id.ivTopRightButton)
    public ImageView ivTopRightButton;
    @BindView(R.id.ivTopLeftButton)
    public ImageView ivTopLeftButton;
    @BindView(R.id.ivWineCarouselBg)
    public ImageView ivWineCarouselBg;


    /**
     * Member header; refreshMemberSection makes either this or llTopViewGuess visible and hides
     * the other.
     */
    @BindView(R.id.llTopViewMember)
    public LinearLayout llTopViewMember;
    @BindView(R.id.llTopViewGuess)
    public LinearLayout llTopViewGuess;
    /**
     * Stays hidden until a non-click RequestButtonEvent reports the redemption button as active.
     */
    @BindView(R.id.llRedemptionItem)
    public LinearLayout llRedemptionItem;
    @BindView(R.id.llpointDonationItem)
    public LinearLayout llpointDonationItem;
    @BindView(R.id.tvLabel)
    public TextView tvLabel;
    @BindView(R.id.llDetail)
    public LinearLayout llDetail;



    /**
     * Loading placeholder; the AccountRefreshEvent handler hides it, stops its animation and
     * reveals nsvRoot.
     */
    @BindView(R.id.shimmerLayout)
    public ShimmerLayout shimmerLayout;
    @BindView(R.id.nsvRoot)
    public NestedScrollView nsvRoot;

    @BindView(R.id.ivHomeMemberLogo)
    public ImageView ivHomeMemberLogo;
    @BindView(R.id.ivGoldInfo)
    public ImageView ivGoldInfo;
    @BindView(R.id.ivHomePlaceHolder)
    public ImageView ivHomePlaceHolder;

    //GoldMember
    @BindView(R.id.llGoldMemberPoint)
    public LinearLayout llGoldMemberPoint;
    @BindView(R.id.tvGoldMemberPoint)
    public TextView tvGoldMemberPoint;

    @BindView(R.id.tvHomeWelcomeTitle)
    public TextView tvHomeWelcomeTitle;
    @BindView(R.id.tvHomeWelcomeDesc)
    public TextView tvHomeWelcomeDesc;
    @BindView(R.id.tvHomeMemberTitle)
    public TextView tvHomeMemberTitle;
    @BindView(R.id.tvHomeMemberName)
    public TextView tvHomeMemberName;
    @BindView(R.id.tvHomeMemberDesc)
    public TextView tvHomeMemberDesc;
    @BindView(R.id.tvPointBalance)
    public TextView tvPointBalance;
    @BindView(R.id.tvHomeMemberPointDetail)
    public TextView tvHomeMemberPointDetail;
    /**
     * Inbox badge, filled by UnreadCountEvent and InboxCountEvent; counts above 99 show as "99+".
     */
    @BindView(R.id.ctvInboxNumber)
    public CircularTextView ctvInboxNumber;
    @BindView(R.id.tvExpire)
    public TextView tvExpire;
    @BindView(R.id.tvpointDonationExpire)
    public TextView tvpointDonationExpire;
    @BindView(R.id.hpWineCarousel)
    public HomePLPTitleView hpWineCarousel;
    /**
     * rvWineCarousel sits inside rlWineCarousel with ivWineCarouselBg behind it; every wine
     * carousel handler toggles both views together.
     */
    @BindView(R.id.rvWineCarousel)
    public RecyclerView rvWineCarousel;
    @BindView(R.id.rlWineCarousel)
    public RelativeLayout rlWineCarousel;
    /**
     * Last inbox count read from InboxCountEvent; it is zeroed right after being shown and again
     * in onPause.
     */
    public int inboxCount = 0;
    /**
     * onResume posts BottomLowMessageRunnable only while this is 0; nothing in this class changes
     * it.
     */
    public int pendingScrollCount = 0;
    /**
     * Set on the first onResume, so the delayed scroll to the top runs once per fragment instance.
     */
    public boolean hasScrolledToTop = false;
    /**
     * Starts true; the click path of an active redemption or donation button sets it to false,
     * after which LoginStateEvent tracks the my-account screen. Nothing in this class sets it
     * back.
     */
    public boolean isHomeTab = true;


    /**
     * Rebuilds the header from UserSession. Guests get the guest block; members get their name, a
     * tier logo from customerType, and either a spend-to-upgrade text or a point balance with the
     * details button text to match. A memberClass of "Gold+" (any case) is applied after the
     * switch and overrides the logo and layout whatever customerType was. The method runs on
     * resume, tab change, login, balance and config events, so each call has to fully restate the
     * parts it owns.
     */
    public void refreshMemberSection() {
        boolean initialized = AppState.initialized;
        // The bottom spacing is shown only with the member header.
        if (!UserSession.isLoggedIn) {
            this.llTopViewGuess.setVisibility(View.VISIBLE);
            this.llTopViewMember.setVisibility(View.GONE);
            rlBottomSpacing.setVisibility(View.GONE);
        } else {
            this.llTopViewGuess.setVisibility(View.GONE);
            this.llTopViewMember.setVisibility(View.VISIBLE);
            rlBottomSpacing.setVisibility(View.VISIBLE);
            tvHomeMemberName.setText(UserSession.userName);
            // shown again after a Gold member's header (which hides it) when another member logs in
            tvHomeMemberDesc.setVisibility(View.VISIBLE);


            // Switching on a String throws NullPointerException when it is null, so a logged-in
            // session must carry a customerType; values outside 1, 2, 3 and 5 keep the logo and
            // texts from the previous call.
            switch (UserSession.customerType) {
                case "5":
                    // Ruby
                    this.ivHomeMemberLogo.setImageDrawable(context.getDrawable(
                            R.drawable.member_ruby));

                    // Remaining spend to the next tier: upgrade amount minus the parsed purchase
                    // amount, for example 5000 − "1234.5" = 3765.5, which Math.round turns into
                    // 3766. parseFloat throws NumberFormatException when the purchase amount is
                    // not numeric.
                    float upgradeAmount = UserSession.getCurrentProfile().getBurgundyUpgradeAmount() - Float.parseFloat(UserSession.getCurrentProfile().getPurchaseAmount());


                    String exceptAmountRuby = "" + Math.round(upgradeAmount);
                    // With homeContent loaded and GlobalState.formatTemplate returning non-empty
                    // text, the formatted template is shown; otherwise the local description
                    // string is used with its "[amount]" placeholder replaced.
                    if (GlobalState.homeContent != null && !TextUtils.isEmpty(GlobalState.formatTemplate(exceptAmountRuby, context.getString(R.string.home_member_label_gold_member)))) {
                        tvHomeMemberDesc.setText(GlobalState.formatTemplate(exceptAmountRuby, context.getString(R.string.home_member_label_burgundy_member)));
                    } else {
                        this.tvHomeMemberDesc.setText(context.getString(R.string.home_member_label_rubyMemberDescription).replace("[amount]", exceptAmountRuby));
                    }


                    // Non-points tiers hide the point row and label the button as details rather
                    // than point details.
                    this.llGoldMemberPoint.setVisibility(View.GONE);
                    this.tvGoldMemberPoint.setVisibility(View.GONE);
                    this.tvHomeMemberPointDetail.setText(context.getString(R.string.home_member_button_details));
                    break;
                case "2":
                    //Burgundy
                    this.ivHomeMemberLogo.setImageDrawable(context.getDrawable(
                            R.drawable.member_burgundy));

                    DecimalFormat decimalFormat;
                    // Zero uses the optional-decimals pattern and prints "0"; any other amount
                    // gets two fixed decimals and the replace then removes a ".00", so 1500 gives
                    // "1,500.00" then "1,500", while 1234.5 stays "1,234.50".
                    if (UserSession.getCurrentProfile().getExpendForUpgrade() == 0) {
                        decimalFormat = new DecimalFormat("#,###,###.##");
                    } else {
                        decimalFormat = new DecimalFormat("#,###,###.00");
                    }

                    String exceptAmount = decimalFormat.format(UserSession.getCurrentProfile().getExpendForUpgrade()).replace(".00","");

                    if (GlobalState.homeContent != null && !TextUtils.isEmpty(GlobalState.formatTemplate(exceptAmount, context.getString(R.string.home_member_label_gold_member)))) {
                        tvHomeMemberDesc.setText(GlobalState.formatTemplate(exceptAmount, context.getString(R.string.home_member_label_gold_member)));
                    } else {
                        String memberDesc = context.getString(R.string.home_member_label_burgundyMemberDescription);
                        this.tvHomeMemberDesc.setText(memberDesc.replace("[amount]", exceptAmount));
                    }
                    this.llGoldMemberPoint.setVisibility(View.GONE);
                    this.tvGoldMemberPoint.setVisibility(View.GONE);
                    this.tvHomeMemberPointDetail.setText(context.getString(R.string.home_member_button_details));
                    break;
                case "1":
                    //Eshopper
                    this.ivHomeMemberLogo.setImageDrawable(context.getDrawable(
                            R.drawable.member_eshopper));

                    DecimalFormat eshopperDecimalFormat;
                    if (UserSession.getCurrentProfile().getExpendForUpgrade() == 0) {
                        eshopperDecimalFormat = new DecimalFormat("#,###,###.##");
                    } else {
                        eshopperDecimalFormat = new DecimalFormat("#,###,###.00");
                    }

                    String eshopperExceptAmount = eshopperDecimalFormat.format(UserSession.getCurrentProfile().getExpendForUpgrade()).replace(".00", "");

                    // Unlike the Ruby and Burgundy branches, the fallback here shows the
                    // description string without substituting any amount.
                    if (GlobalState.homeContent != null && !TextUtils.isEmpty(GlobalState.formatTemplate(eshopperExceptAmount, context.getString(R.string.home_member_label_gold_member)))) {
                        tvHomeMemberDesc.setText(GlobalState.formatTemplate(eshopperExceptAmount, context.getString(R.string.home_member_label_burgundy_member)));
                    } else {
                        this.tvHomeMemberDesc.setText(context.getString(R.string.home_member_label_eshopperMemberDescription));
                    }
                    this.llGoldMemberPoint.setVisibility(View.GONE);
                    this.tvGoldMemberPoint.setVisibility(View.GONE);
                    this.tvHomeMemberPointDetail.setText(context.getString(R.string.home_member_button_details));
                    break;
                case "3":
                    //Gold member
                    this.ivHomeMemberLogo.setImageDrawable(context.getDrawable(
                            R.drawable.member_gold));
                    // Gold members see their point balance instead of a description, so the
                    // description is hidden and the point row shown.
                    tvHomeMemberDesc.setVisibility(View.GONE);
                    this.llGoldMemberPoint.setVisibility(View.VISIBLE);
                    this.tvGoldMemberPoint.setVisibility(View.VISIBLE);
                    // An empty balance shows "-"; otherwise the integer balance is grouped, for
                    // example 12345 becomes "12,345".
                    if (UserSession.getCurrentProfile().isEmptyPointBalance()) {
                        this.tvGoldMemberPoint.setText("-");
                    } else {
                        this.tvGoldMemberPoint.setText(
                                "" + new DecimalFormat("#,###,###.##").format(UserSession.getCurrentProfile().getIntPointBalace()));
                    }

                    this.tvHomeMemberPointDetail.setText(context.getString(R.string.home_member_button_pointDetails));
                    break;
                default:
                    //do nothing.
                    break;
            }
            // Gold+ is checked after the switch so it wins over whatever layout customerType
            // produced; memberClass may be null, which skips it.
            if (UserSession.memberClass != null && UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                this.ivHomeMemberLogo.setImageDrawable(context.getDrawable(
                        R.drawable.gold_plus));
                this.llGoldMemberPoint.setVisibility(View.VISIBLE);
                this.tvGoldMemberPoint.setVisibility(View.VISIBLE);
                tvHomeMemberDesc.setVisibility(View.GONE);
                if (UserSession.getCurrentProfile().isEmptyPointBalance()) {
                    this.tvGoldMemberPoint.setText("-");
                } else {
                    this.tvGoldMemberPoint.setText(
                            "" + new DecimalFormat("#,###,###.##").format(UserSession.getCurrentProfile().getIntPointBalace()));
                }

                this.tvHomeMemberPointDetail.setText(context.getString(R.string.home_member_button_pointDetails));
            }
        }
    }

    /**
     * Set from getActivity() on the first onCreateView and kept afterwards; until then it is null,
     * which the HomeConfigLoadedEvent handler checks before starting recommendations.
     */
    public Context context;
    /**
     * Kept across onDestroyView so the layout is inflated once and the same view tree, with its
     * adapters and scroll state, is returned on later calls.
     */
    public View rootView;
    public Unbinder unbinder;

    /**
     * Returns the cached rootView after the first call; the container is only used for layout
     * parameters during that first inflation, since attachToRoot is false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment only once and reuse it afterwards

        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_home, container, false);

            ButterKnife.bind(this, rootView);

            context = getActivity();
        }

        // Binding runs on every call because onDestroyView unbinds, which clears the @BindView
        // fields; the Unbinder stored here is the one onDestroyView releases next.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are cleared until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(TabChangeEvent event) {
        // Only the home tab (1) refreshes the member section, and only when it is selected again
        // is the page scrolled to the top.
        if (event.tab == 1) {
            refreshMemberSection();
            if (event.reselect) {
                nsvRoot.smoothScrollTo(0, 0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so a count kept from before the pause is not reused; the next InboxCountEvent
        // supplies a fresh one.
        inboxCount = 0;
    }

    /**
     * onResume is also called directly from onRefresh and LanguageChangedEvent, so everything here has
     * to be safe to repeat. The listeners are set again each time and replace the earlier ones.
     */
    @Override
    public void onResume() {
        super.onResume();
        String baseUrl = AppConfig.baseUrl;
        ViewUtils.getLocalePath();

        // Screen analytics are sent only when the home tab is the current tab, because this
        // fragment can resume while another tab is in front.
        if (getCurrentTabIndex() == 1) {
            Analytics.trackScreen(getActivity(), "homepage", "home");
            GlobalState.trackPageView("pv_home");
        }

        // The scroll is posted with a 100 ms delay so it runs after the layout from this resume,
        // and the flag limits it to the first resume of this instance.
        if (!hasScrolledToTop) {
            this.hasScrolledToTop = true;
            ViewUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nsvRoot.scrollBy(0, 0);
                    nsvRoot.scrollTo(0, 0);
                }
            }, 100);
        }

        // The header is refreshed before the listeners and texts below so each resume reflects the
        // current login and tier.
        refreshMemberSection();
        // The bottom message runnable is posted to rlBottomLowMessage so it runs after that view
        // is laid out.
        if (pendingScrollCount == 0) {
            rlBottomLowMessage.post(new BottomLowMessageRunnable(this));
        }
        srfLayout.setColorSchemeColors(context.getColor(R.color.gold));
        srfLayout.setOnRefreshListener(this);
        // A new HomeScrollChangeListener replaces the previous one on each resume and receives
        // this fragment.
        nsvRoot.setOnScrollChangeListener(new HomeScrollChangeListener(this));
        refreshWelcomeTexts();
        // The CMS image is passed on unless it is empty or equals the placeholder
        // "Default_Point_Rewards_Banner_Image" (ignoring case), in which case null is passed; the
        // donation image below follows the same rule with its own placeholder.
        if (GlobalState.homeContent != null && !TextUtils.isEmpty(GlobalState.homeContent.rewardsBannerImage) && !GlobalState.homeContent.rewardsBannerImage.equalsIgnoreCase("Default_Point_Rewards_Banner_Image")) {
            ApiClient.getInstance(getActivity()).setPointRewardsImage(GlobalState.homeContent.rewardsBannerImage);
        } else {
            ApiClient.getInstance(getActivity()).setPointRewardsImage(null);
        }
        if (GlobalState.homeContent != null && !TextUtils.isEmpty(GlobalState.homeContent.donationBannerImage) && !GlobalState.homeContent.donationBannerImage.equalsIgnoreCase("Default_Point_Donation_Banner_Image")) {
            ApiClient.getInstance(getActivity()).setPointDonationImage(false,GlobalState.homeContent.donationBannerImage);
        } else {
            ApiClient.getInstance(getActivity()).setPointDonationImage(false,null);
        }
        boolean initialized = AppState.initialized;
        // Guests always lose the badge here; for logged-in users it keeps whatever the last count
        // event set.
        if (!UserSession.isLoggedIn) {
            ctvInboxNumber.setVisibility(View.GONE);
        }
    }


    /**
     * Resets the fixed labels from resources first so they follow a language change, then takes
     * the welcome text and login button text from homeContent when each list has exactly three
     * entries, ordered EN, TC, SC. A language outside those three leaves the text empty, and lists
     * of any other size fall back to the local strings. The outer checks call size() directly, so
     * a non-null homeContent must carry non-null welcomeTexts and loginButtonTexts.
     */
    public void refreshWelcomeTexts() {
        tvHomeWelcomeTitle.setText(context.getString(R.string.home_guess_label_welcome));
        tvHomeMemberTitle.setText(context.getString(R.string.home_member_label_welcome));
        tvPointBalance.setText(context.getString(R.string.home_member_label_pointBalance));

        if (GlobalState.homeContent != null && GlobalState.homeContent.welcomeTexts.size() == 3) {
            String language = AppState.language;
            // the texts are ordered EN, TC, SC
            String welcomeText = "";
            if (GlobalState.homeContent != null && GlobalState.homeContent.welcomeTexts != null
                    && GlobalState.homeContent.welcomeTexts.size() == 3) {
                // For example, language "TC" with three entries selects index 1.
                if (language.equals("EN")) {
                    welcomeText = GlobalState.homeContent.welcomeTexts.get(0);
                } else if (language.equals("TC")) {
                    welcomeText = GlobalState.homeContent.welcomeTexts.get(1);
                } else if (language.equals("SC")) {
                    welcomeText = GlobalState.homeContent.welcomeTexts.get(2);
                }
            }
            tvHomeWelcomeDesc.setText(welcomeText);
        } else {
            tvHomeWelcomeDesc.setText(context.getString(R.string.home_guess_label_welcomeDescription));
        }

        // Same selection as the welcome text, for the login button label.
        if (GlobalState.homeContent != null && GlobalState.homeContent.loginButtonTexts.size() == 3) {
            String language = AppState.language;
            String loginText = "";
            if (GlobalState.homeContent != null && GlobalState.homeContent.loginButtonTexts != null
                    && GlobalState.homeContent.loginButtonTexts.size() == 3) {
                if (language.equals("EN")) {
                    loginText = GlobalState.homeContent.loginButtonTexts.get(0);
                } else if (language.equals("TC")) {
                    loginText = GlobalState.homeContent.loginButtonTexts.get(1);
                } else if (language.equals("SC")) {
                    loginText = GlobalState.homeContent.loginButtonTexts.get(2);
                }
            }
            cbLogin.setText(loginText);
        } else {
            cbLogin.setText(context.getString(R.string.home_guess_button_loginJoinNow));
        }

        Typeface customFont = Typeface.create("", Typeface.NORMAL);
        cbLogin.setTypeFace(customFont);
        // Both tiles use the same explore string.
        tvExpire.setText(context.getString(R.string.home_point_redemption_explore));
        tvpointDonationExpire.setText(context.getString(R.string.home_point_redemption_explore));



    }


    /**
     * The spinner is dismissed at once, and the data reload runs through ApiClient. The
     * try/finally makes sure exit runs even if a step throws.
     */
    @Override
    public void onRefresh() {
        ClickTracker.ClickType clickType = ClickTracker.ClickType.SwipeToRefresh;
        ClickTracker.enter(clickType);
        try {
            srfLayout.setRefreshing(false);
            this.onResume();
            // Passes the CMS banner order, or null when homeContent is missing or holds the
            // placeholder "Default_Home_Banner_Order"; equals is called on bannerOrder, so a
            // non-null homeContent must carry one.
            ApiClient.getInstance(getActivity()).setHomeBannerOrder(GlobalState.homeContent == null || GlobalState.homeContent.bannerOrder.equals("Default_Home_Banner_Order") ? null : GlobalState.homeContent.bannerOrder);
            if (GlobalState.homeContent != null && GlobalState.homeContent.wineBlogOrder != null) {
                // The placeholder value is sent as null, the same as a missing homeContent or
                // order.
                if (!GlobalState.homeContent.wineBlogOrder.equals("Default_Wine_Blog_Secction_Order")) {
                    ApiClient.getInstance(getActivity()).loadBlogSection(GlobalState.homeContent.wineBlogOrder);
                } else {
                    ApiClient.getInstance(getActivity()).loadBlogSection(null);
                }
            } else {
                ApiClient.getInstance(getActivity()).loadBlogSection(null);
            }
            ApiClient.getInstance(getActivity()).loadHomeBanners();

            // The gift idea order is resolved like the blog order, with its own placeholder value.
            if (GlobalState.homeContent != null && GlobalState.homeContent.giftIdeaOrder != null) {
                if (GlobalState.homeContent != null && !GlobalState.homeContent.giftIdeaOrder.equals("Default_Gift_Idea_Secction_Order")) {
                    ApiClient.getInstance(getActivity()).loadGiftIdeas(GlobalState.homeContent.giftIdeaOrder);
                } else {
                    ApiClient.getInstance(getActivity()).loadGiftIdeas(null);
                }
            } else {
                ApiClient.getInstance(getActivity()).loadGiftIdeas(null);
            }
            // Called with true here, while the config-loaded path calls it with FALSE.
            ApiClient.getInstance(getActivity()).loadRecommendations(true);
            if (GlobalState.homeContent != null && !TextUtils.isEmpty(GlobalState.homeContent.rewardsBannerImage) && !GlobalState.homeContent.rewardsBannerImage.equalsIgnoreCase("Default_Point_Rewards_Banner_Image")) {
                ApiClient.getInstance(getActivity()).setPointRewardsImage(GlobalState.homeContent.rewardsBannerImage);
            } else {
                ApiClient.getInstance(getActivity()).setPointRewardsImage(null);
            }
            if (GlobalState.homeContent != null && !TextUtils.isEmpty(GlobalState.homeContent.donationBannerImage) && !GlobalState.homeContent.donationBannerImage.equalsIgnoreCase("Default_Point_Donation_Banner_Image")) {
                ApiClient.getInstance(getActivity()).setPointDonationImage(false,GlobalState.homeContent.donationBannerImage);
            } else {
                ApiClient.getInstance(getActivity()).setPointDonationImage(false,null);
            }
        } finally {
            ClickTracker.exit(clickType);
        }
    }


    @OnClick(R.id.cbLogin)
    public void cbLogin() {
        // isClickBlocked comes from BaseFragment; when it returns true the tap is ignored.
        if (isClickBlocked()) {

            return;
        }
        // The login screen is pushed after a 300 ms delay through ViewUtils.postDelayed rather
        // than at once.
        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                //redirect to login screen

                addFragment(new LoginFragment());
            }
        }, 300);
    }

    @OnClick(R.id.ivGoldInfo)
    public void ivGoldInfo() {
        // A one-button dialog showing the reward point hint, with the dismiss string as its only
        // button.
        GlobalDialogFragment newFragment = new GlobalDialogFragment();
        newFragment.silent = true;
        newFragment.buttonMode = 1;

        newFragment.desc = getString(R.string.home_member_hint_rewardPoint);
        newFragment.topButtonText = getString(R.string.button_dismiss);
        newFragment.show(getFragmentManager(), "");
    }


    /**
     * Opens the pending target in an external browser, chosen by AppState.pendingAction:
     * "home_eshopper" opens the shop home with tracking parameters, "pdp_gift_idea" the gift idea
     * landing URL, and "GO_TO_URL" AppState.pendingUrl. A non-empty token replaces any of these
     * with the shop's ssoAccess path carrying the token, for example baseUrl + "/" + locale +
     * "/ssoAccess/" + token. The caller must pass a non-null token and pendingAction must be
     * non-null, because both are dereferenced.
     */
    public void openExternalLink(String oneTimeSsoToken) {

        String eshopperURL = "";
        String replacedOneTimeSsoToken = oneTimeSsoToken;
        ViewUtils.getLocalePath();
        // pendingAction is compared with equals, so callers set it before calling; other values
        // open nothing but still reach the clearing at the end.
        if (AppState.pendingAction.equals("home_eshopper")) {
            String defaultURL = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "?utm_medium=app&utm_source=ww";
            eshopperURL = defaultURL;
            if (!replacedOneTimeSsoToken.isEmpty()) {
                eshopperURL = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "/ssoAccess/" + replacedOneTimeSsoToken;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(eshopperURL));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A specific browser package is tried first; when it is not installed, startActivity
            // throws ActivityNotFoundException and the intent is retried without a package so the
            // system picks a handler.
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                intent.setPackage(null);
                startActivity(intent);
            }
        } else if (AppState.pendingAction.equals("pdp_gift_idea")) {
            // Nothing opens when no gift idea or item is pending.
            if (AppState.pendingGiftIdea != null && AppState.pendingGiftIdea.item != null) {

                eshopperURL = AppState.pendingGiftIdea.item.getLandingUrl();
                if (!replacedOneTimeSsoToken.isEmpty()) {
                    eshopperURL = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "/ssoAccess/" + replacedOneTimeSsoToken;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(eshopperURL));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.chrome");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setPackage(null);
                    startActivity(intent);
                }
            }
        }else if (AppState.pendingAction.equals("GO_TO_URL")) {
            // Nothing opens when no URL is pending.
            if (AppState.pendingUrl != null) {

                eshopperURL = AppState.pendingUrl;
                if (!replacedOneTimeSsoToken.isEmpty()) {
                    eshopperURL = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "/ssoAccess/" + replacedOneTimeSsoToken;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(eshopperURL));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.chrome");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setPackage(null);
                    startActivity(intent);
                }
            }
        }

        // Both pending fields are cleared whichever branch ran, so a later token response finds no
        // pending action and returns early.
        AppState.pendingUrl = null;
        AppState.pendingAction = null;
    }

    /**
     * Opens a pending gift idea inside the app in a WebFragment with auth headers and the given
     * token. The page opens only when the landing URL is non-empty, and the title falls back to ""
     * when the column component name is empty. pendingGiftIdea.item must be non-null once
     * pendingGiftIdea is set, since it is read without a check.
     */
    public void openGiftIdeaWebPage(String oneTimeSsoToken) {
        if (AppState.pendingGiftIdea != null) {

            if (!TextUtils.isEmpty(AppState.pendingGiftIdea.item.getColumnComponentName())) {
                AppState.pendingGiftIdea.item.getColumnComponentName();
            }


            if (!TextUtils.isEmpty(AppState.pendingGiftIdea.item.getLandingUrl())) {
                String shareTitle = "";
                if (!TextUtils.isEmpty(AppState.pendingGiftIdea.item.getColumnComponentName())) {
                    shareTitle = AppState.pendingGiftIdea.item.getColumnComponentName();
                }
                WebFragment webFragment = new WebFragment();
                webFragment.url = AppState.pendingGiftIdea.item.getLandingUrl();
                webFragment.blogName = shareTitle;
                webFragment.useAuthHeaders = true;
                webFragment.ssoToken = oneTimeSsoToken;
                addFragment(webFragment);
            }
        }
    }

    /**
     * Opens the pending blog post in an in-app WebFragment titled with the post title and marked
     * as a blog article, passing the post id as a string. pendingBlogPost is left set afterwards.
     */
    public void openBlogWebPage(String oneTimeSsoToken) {
        if (AppState.pendingBlogPost == null) {
            return;
        }
        WebFragment webFragment = new WebFragment();
        webFragment.url = AppState.pendingBlogPost.post.getUrl();
        webFragment.blogName = AppState.pendingBlogPost.post.getTitle();
        webFragment.blogId = String.valueOf(AppState.pendingBlogPost.post.getId());

        webFragment.useAuthHeaders = true;
        webFragment.ssoToken = oneTimeSsoToken;
        webFragment.blogArticle = true;
        addFragment(webFragment);
    }

    public void openGoToUrlWebPage(String oneTimeSsoToken) {
        // The global loading state is cleared before the URL check, so it is cleared even when
        // nothing opens.
        ErrorDialogHelper.setLoading(false);
        String url = AppState.pendingUrl;
        if(!TextUtils.isEmpty(url)){
            WebFragment webFragment = new WebFragment();
            webFragment.url = url;
            // The page title comes from a string resource, not from the URL.
            webFragment.blogName = getString(R.string.watson_wine);
            webFragment.useAuthHeaders = true;
            webFragment.ssoToken = oneTimeSsoToken;
            addFragment(webFragment);
        }
    }


    /**
     * Opens the same shop home URL as the "home_eshopper" case of openExternalLink, but in an
     * in-app WebFragment with auth headers and the token.
     */
    public void openWatsonWineWeb(String oneTimeSsoToken) {

        String url = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "?utm_medium=app&utm_source=ww";

        WebFragment webFragment = new WebFragment();
        webFragment.blogName = "Example Shop";
        webFragment.url = url;

        webFragment.useAuthHeaders = true;
        webFragment.ssoToken = oneTimeSsoToken;

        addFragment(webFragment);
    }

    /**
     * Routes an SSO token response to an in-app page according to pendingAction. On failure the
     * same page still opens with an empty token and the error dialog is shown on top.
     * pendingAction is not cleared here, unlike the external-browser path.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SSOTokenResponseEvent event) {
        if (AppState.pendingAction == null) {
            return;
        }
        if (AppState.pendingAction.equals("pdp_gift_idea")) {
            hideLoading("19");
            if (event.isSuccess()) {
                openGiftIdeaWebPage(event.getResponse().getSsoToken());
            } else {
                openGiftIdeaWebPage("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        } else if (AppState.pendingAction.equals("home_wine_blog_event")) {
            hideLoading("19");
            if (event.isSuccess()) {
                openBlogWebPage(event.getResponse().getSsoToken());
            } else {
                openBlogWebPage("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        } else if (AppState.pendingAction.equals("home_go_to_url")) {
            if (event.isSuccess()) {
                openGoToUrlWebPage(event.getResponse().getSsoToken());
            } else {
                openGoToUrlWebPage("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        } else if (AppState.pendingAction.equals("home_eshopper")) {
            hideLoading("18");
            if (event.isSuccess()) {
                openWatsonWineWeb(event.getResponse().getSsoToken());
            } else {
                openWatsonWineWeb("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        }
    }

    /**
     * Routes a one-time token response: "pdp_gift_idea", "home_eshopper" and "GO_TO_URL" go to the
     * external browser through openExternalLink, while the blog and "home_go_to_url" actions open
     * in-app pages. Failures open the page with an empty token and show an error, except
     * "pdp_gift_idea", which only hides the loading state.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OneTimeSSOTokenResponseEvent event) {
        if (AppState.pendingAction == null) {
            return;
        }
        if (AppState.pendingAction.equals("pdp_gift_idea")) {
            hideLoading("19");
            if (event.isSuccess()) {
                openExternalLink(event.getResponse().getOneTimeSsoToken());
            }
        } else if (AppState.pendingAction.equals("home_wine_blog_event")) {
            hideLoading("19");
            if (event.isSuccess()) {
                openBlogWebPage(event.getResponse().getOneTimeSsoToken());
            } else {
                openBlogWebPage("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        } else if (AppState.pendingAction.equals("home_go_to_url")) {
            if (event.isSuccess()) {
                openGoToUrlWebPage(event.getResponse().getOneTimeSsoToken());
            } else {
                openGoToUrlWebPage("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        } else if (AppState.pendingAction.equals("home_eshopper")) {
            hideLoading("18");
            if (event.isSuccess()) {
                openExternalLink(event.getResponse().getOneTimeSsoToken());
            } else {
                 openExternalLink("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        }else if (AppState.pendingAction.equals("GO_TO_URL")) {
            hideLoading("18");
            if (event.isSuccess()) {
                openExternalLink(event.getResponse().getOneTimeSsoToken());
            } else {
                openExternalLink("");
                ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
            }
        }
    }


    /**
     * The header is rebuilt first so the login change is visible; the screen name sent to
     * analytics then depends on isHomeTab, and only while the home tab is current.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginStateEvent event) {
        refreshMemberSection();
        if (getCurrentTabIndex() == 1) {
            if (!isHomeTab) {
                Analytics.trackScreen(getActivity(), "my-account", "my-account");
            } else {
                Analytics.trackScreen(getActivity(), "homepage", "home");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BalanceUpdatedEvent event) {//[Member] Refresh member's section
        refreshMemberSection();
    }


    /**
     * A tap too soon after the last does nothing. Guests record an inbox page request and are
     * asked to log in. For logged-in users, an open inbox fragment is popped first so that only
     * one inbox sits on the tab.
     */
    @OnClick(R.id.ivTopRightButton)
    public void ivTopRightButton() {
        boolean initialized = AppState.initialized;
        if (!UserSession.isLoggedIn) {
            if (!ClickGuard.isFastDoubleClick()) {
                // The page request is stored before the event is posted; with POSTING delivery,
                // subscribers run during post(), so any that react to LoginRequiredEvent already
                // see it.
                AppState.pendingPageRequest = new PageRequest("INBOX_FRAGMENT", "", getContainerId(), HomeFragment.this);
                LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
                MyApplication.getInstance().eventBus.post(loginRequiredEvent);
            }
            return;
        }
        if (!ClickGuard.isFastDoubleClick()) {
            // homeStack is only read when the host is MainActivity and has a home stack; otherwise
            // no inbox is popped.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                if (((MainActivity) getActivity()).homeStack != null) {
                    ((MainActivity) getActivity()).popInboxFragments(((MainActivity) getActivity()).homeStack);
                }
            }

            InboxFragment mFragment = new InboxFragment();
            // The new inbox fragment is pushed into this fragment's container with its open-log
            // flag set.
            mFragment.pendingInboxOpenLog = true;
            addFragment(mFragment, getContainerId());
        }
    }

    /**
     * Sets the "home_eshopper" action and, for logged-in users, requests a one-time token for the
     * shop home URL; OneTimeSSOTokenResponseEvent then opens it through openExternalLink. Guests
     * open it straight away without a token.
     */
    @OnClick(R.id.ivTopLeftButton)
    public void ivTopLeftButton() {
        AppState.pendingAction = "home_eshopper";
        String defaultURL = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "?utm_medium=app&utm_source=ww";
        Map<String, String> params = ViewUtils.buildSsoParams(defaultURL);
        boolean initialized = AppState.initialized;
        if (UserSession.isLoggedIn) {
            showLoading("16");
            ApiClient apiClient = ApiClient.getInstance(context);
            apiClient.enqueue(apiClient.service.generateOneTimeSSOToken(params), new OneTimeSSOTokenCallback());
        } else {
            openExternalLink("");
        }


    }

    /**
     * When three localized URLs are configured, a synthetic GO_TO_URL content block is posted and
     * handled by the ContentBlockClickEvent handler. Otherwise the point mall event is posted.
     * A tap too soon after the last does nothing.
     */
    @OnClick(R.id.GotoPointRedemptionPage)
    public void toPointRedemptionPage() {
        if (!ClickGuard.isFastDoubleClick()) {
            // size() is called before the null check inside, so a non-null homeContent must carry
            // non-null redemptionTexts.
            if(GlobalState.homeContent != null && GlobalState.homeContent.redemptionTexts.size() == 3) {
                ContentBlockClickEvent redirection = new ContentBlockClickEvent();
                ContentListResponse.ContentBlocks contentBlocks = new ContentListResponse.ContentBlocks();
                contentBlocks.setLandingCode("GO_TO_URL");
                // For example, language "SC" takes redemptionTexts.get(2) as the landing target;
                // any other language outside EN/TC/SC leaves "", which the GO_TO_URL handler
                // ignores because it lacks "http".
                String language = AppState.language;
                String redemptionUrl = "";
                if (GlobalState.homeContent != null && GlobalState.homeContent.redemptionTexts != null
                        && GlobalState.homeContent.redemptionTexts.size() == 3) {
                    if (language.equals("EN")) {
                        redemptionUrl = GlobalState.homeContent.redemptionTexts.get(0);
                    } else if (language.equals("TC")) {
                        redemptionUrl = GlobalState.homeContent.redemptionTexts.get(1);
                    } else if (language.equals("SC")) {
                        redemptionUrl = GlobalState.homeContent.redemptionTexts.get(2);
                    }
                }
                contentBlocks.setLandingTarget(redemptionUrl);
                redirection.contentBlocks = contentBlocks;
                MyApplication.getInstance().eventBus.post(redirection);
            } else {
                PointRedemptionEvent pOINTMALLREDEMPTIONsEvent = new PointRedemptionEvent();
                MyApplication.getInstance().eventBus.post(pOINTMALLREDEMPTIONsEvent);
            }
        }
    }




    /**
     * Mirrors toPointRedemptionPage with donationTexts: three localized URLs become a GO_TO_URL
     * content block, otherwise PointDonationEvent is posted; a tap too soon after the last does
     * nothing. A non-null homeContent must carry non-null donationTexts.
     */
    @OnClick(R.id.GotopointDonationPage)
    public void topointDonationPage() {
        if (!ClickGuard.isFastDoubleClick()) {
            if(GlobalState.homeContent != null && GlobalState.homeContent.donationTexts.size() == 3) {
                ContentBlockClickEvent redirection = new ContentBlockClickEvent();
                ContentListResponse.ContentBlocks contentBlocks = new ContentListResponse.ContentBlocks();
                contentBlocks.setLandingCode("GO_TO_URL");
                String language = AppState.language;
                String donationUrl = "";
                if (GlobalState.homeContent != null && GlobalState.homeContent.donationTexts != null
                        && GlobalState.homeContent.donationTexts.size() == 3) {
                    if (language.equals("EN")) {
                        donationUrl = GlobalState.homeContent.donationTexts.get(0);
                    } else if (language.equals("TC")) {
                        donationUrl = GlobalState.homeContent.donationTexts.get(1);
                    } else if (language.equals("SC")) {
                        donationUrl = GlobalState.homeContent.donationTexts.get(2);
                    }
                }
                contentBlocks.setLandingTarget(donationUrl);
                redirection.contentBlocks = contentBlocks;
                MyApplication.getInstance().eventBus.post(redirection);
            } else {
                PointDonationEvent pointDonationEvent = new PointDonationEvent();
                MyApplication.getInstance().eventBus.post(pointDonationEvent);
            }
        }
    }




    /**
     * Uses the three localized pointDetailTexts as a GO_TO_URL content block when present.
     * Otherwise customer types 1, 2, 3 and 5 switch to tab 3 and other types do nothing; this
     * handler has no fast-tap guard.
     */
    @OnClick(R.id.tvHomeMemberPointDetail)
    public void tvHomeMemberPointDetail() {
        if(GlobalState.homeContent != null && GlobalState.homeContent.pointDetailTexts.size()== 3) {
            ContentBlockClickEvent redirection = new ContentBlockClickEvent();
            ContentListResponse.ContentBlocks contentBlocks = new ContentListResponse.ContentBlocks();
            contentBlocks.setLandingCode("GO_TO_URL");
            String language = AppState.language;
            String pointDetailUrl = "";
            if (GlobalState.homeContent != null && GlobalState.homeContent.pointDetailTexts != null
                    && GlobalState.homeContent.pointDetailTexts.size() == 3) {
                if (language.equals("EN")) {
                    pointDetailUrl = GlobalState.homeContent.pointDetailTexts.get(0);
                } else if (language.equals("TC")) {
                    pointDetailUrl = GlobalState.homeContent.pointDetailTexts.get(1);
                } else if (language.equals("SC")) {
                    pointDetailUrl = GlobalState.homeContent.pointDetailTexts.get(2);
                }
            }
            contentBlocks.setLandingTarget(pointDetailUrl);
            redirection.contentBlocks = contentBlocks;
            MyApplication.getInstance().eventBus.post(redirection);
        }else {
            switch (UserSession.customerType) {
                case "1":
                case "2":
                case "3":
                case "5":
                    switchTab(3);
                    break;
                default:
                    //do nothing.
                    break;
            }
        }
    }

    /**
     * Shows the first component's products in the wine carousel, or hides it when that component
     * has none. The response must hold at least one component, since get(0) throws on an empty
     * list; both callers in this class ensure that.
     */
    public void setupWineCarousel(WineCarouselResponse response) {

        GiftIdeasResponse.ComponentsBean carouselData = response.getData().getComponents().get(0);
        if (carouselData.getProducts() != null && carouselData.getProducts().size() != 0) {
            // Only the visibility changes and the background load go through runOnUiThread; the
            // adapter setup below runs on the calling thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rvWineCarousel.setVisibility(View.VISIBLE);
                    rlWineCarousel.setVisibility(View.VISIBLE);
                    // The background is loaded only when the config value is non-empty; otherwise
                    // the image view keeps what it had.
                    String background = ErrorDialogHelper.getConfigValue("WINE_CAROUSEL", "WINE_CAROUSEL_BACKGROUND_IMAGE");
                    if (!TextUtils.isEmpty(background)) {
                        Glide.with(getActivity()).load(background).into(ivWineCarouselBg);
                    }

                }
            });
            WineCarouselAdapter wineCarouselAdapter = new WineCarouselAdapter(getContext());
            wineCarouselAdapter.componentsBean = carouselData;
            wineCarouselAdapter.notifyDataSetChanged();
            rvWineCarousel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvWineCarousel.setAdapter(wineCarouselAdapter);
            rvWineCarousel.setVisibility(View.VISIBLE);
            // The previous fling listener is cleared because a SnapHelper's attachToRecyclerView
            // throws IllegalStateException when one is already set, which would happen on the
            // second rebuild of the same RecyclerView.
            rvWineCarousel.setOnFlingListener(null);
            new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvWineCarousel);
        } else {
            rvWineCarousel.setVisibility(View.GONE);
            rlWineCarousel.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the localized title, getTitle for EN, getTitleZt for TC and getTitleZh for SC, and
     * shows the header only when it is non-empty; an empty title leaves the header as it was.
     */
    public void updateWineCarouselTitle(GiftIdeasResponse.ComponentsBean recommendationProduct) {
        String title = recommendationProduct.getTitle();
        title = "";

        switch (AppState.language) {
            case "EN":
                title = recommendationProduct.getTitle();
                break;
            case "TC":
                title = recommendationProduct.getTitleZt();
                break;
            case "SC":
                title = recommendationProduct.getTitleZh();

                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(title)) {
            hpWineCarousel.setVisibility(View.VISIBLE);
            hpWineCarousel.setTitle(title);
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WineCarouselEvent event) {
        // The work is posted to the main looper, so it runs on the UI thread whatever thread
        // posted the event, and it reads wineCarouselStatus when the runnable runs, not when the
        // event arrived.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
           @Override
           public void run() {
               {
                   BaseStatus status = AppState.wineCarouselStatus;
                   if (status != null && status.getData() != null && AppState.wineCarouselStatus.getData().getComponents() != null && AppState.wineCarouselStatus.getData().getComponents().size() != 0) {
                       // A title-only event updates the header; a full event hides the carousel
                       // and then rebuilds it, which shows it again only if the first component
                       // has products.
                       if (event.titleOnly) {
                           updateWineCarouselTitle(AppState.wineCarouselStatus.getData().components.get(0));
                       } else {
                           rvWineCarousel.setVisibility(View.GONE);
                           rlWineCarousel.setVisibility(View.GONE);
                           updateWineCarouselTitle(AppState.wineCarouselStatus.getData().components.get(0));
                           setupWineCarousel(AppState.wineCarouselStatus);
                       }
                   }
               }
           }
       });

    }


    /**
     * Ignores posts with an empty URL and records the post and the "home_wine_blog_event" action
     * for the token handlers. Only a logged-in user opening a URL under the configured server
     * domain goes through loadWineBlog with the loading state shown; all other cases open the page
     * at once with no token. The configured domain must be non-null, since startsWith throws on
     * null.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WineBlogClickEvent event) {
        if (TextUtils.isEmpty(event.post.getUrl())) {
            return;
        }
        AppState.pendingBlogPost = event;
        AppState.pendingAction = "home_wine_blog_event";
        String wineDomain = ErrorDialogHelper.getConfigValue("HYBRIS", "HYBRIS_SERVER_DOMAIN");

        if (event.post.getUrl().startsWith(wineDomain)) {
            boolean initialized = AppState.initialized;
            if (UserSession.isLoggedIn) {
                showLoading("16");
                ApiClient.getInstance(context).loadWineBlog();
                return;
            }
        }
        openBlogWebPage("");
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AccountRefreshEvent event) {//on Home Page Data Ready.
        nsvRoot.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);
        // stop the shimmer animation
        shimmerLayout.stopShimmerAnimation();
        // the sections fill from what MainActivity has loaded (it may have come before this page was on the bus)
        MyApplication.getInstance().eventBus.post(new HomeConfigLoadedEvent());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductClickEvent event) {
        // redemptionCode and title both take the product code; the item and voucher codes go into
        // the QR event.
        String redemptionCode = event.product.getCode();
        String title = event.product.getCode();
        String productCode = event.itemCode;
        String instoreId = event.voucherCode;
        boolean isRedemptionProduct = event.isRedemptionProduct;
        GenerateQrCodeEvent qrCodeEvent = new GenerateQrCodeEvent();
        qrCodeEvent.setType("POINT_AND_MONEY_REDEMPTION");
        qrCodeEvent.setItemCode(productCode);
        qrCodeEvent.setVoucherCode(instoreId);
        // Points are stored in the QR event as a string, while the detail fragment below keeps the
        // raw value.
        qrCodeEvent.setPointsToRedeem(String.valueOf(event.pointsToRedeem));
        qrCodeEvent.setMoneyToRedeem(event.moneyToRedeem);
        qrCodeEvent.setTitle(event.title);
        qrCodeEvent.setPriceAndPoint(event.priceAndPoint);

        // Nothing opens when the product code is empty or the tap comes too soon. The QR event is
        // built either way but used only for redemption products.
        if (isRedemptionProduct) {
            PointRedemptionProductDetailFragment mPointRedemptionProductDetailFragment = new PointRedemptionProductDetailFragment();
            if (!TextUtils.isEmpty(redemptionCode) && !ClickGuard.isFastDoubleClick()) {
                mPointRedemptionProductDetailFragment.productCode = redemptionCode;
                mPointRedemptionProductDetailFragment.isRedemptionProduct = isRedemptionProduct;
                mPointRedemptionProductDetailFragment.qrCodeEvent = qrCodeEvent;
                mPointRedemptionProductDetailFragment.redemptionPoints = event.pointsToRedeem;
                mPointRedemptionProductDetailFragment.redemptionAmount = event.moneyToRedeem;
                addFragment(mPointRedemptionProductDetailFragment, getContainerId());
            }
        } else {
            ProductDetailFragment mProductDetailFragment = new ProductDetailFragment();
            if (!TextUtils.isEmpty(redemptionCode) && !ClickGuard.isFastDoubleClick()) {
                mProductDetailFragment.productCode = redemptionCode;
                mProductDetailFragment.isRedemption = isRedemptionProduct;
                addFragment(mProductDetailFragment, getContainerId());
            }

        }



    }

    /**
     * Dispatches a content block tap by its landing code; the code must be non-null, since
     * switching on a null String throws. Account-bound codes (ORDER_HISTORY, POINT_HISTORY,
     * MY_ACCOUNT, COUPON_LIST, COUPON_DETAIL) store the event in pendingContentBlock and post
     * LoginRequiredEvent for guests instead of opening anything. Codes not listed go to
     * ErrorDialogHelper.openDeepLink.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ContentBlockClickEvent event) {
        ContentListResponse.ContentBlocks contentBlocks = event.contentBlocks;
        Gson gson = new Gson();
        String json = gson.toJson(contentBlocks);
        if (event.section == null || !event.section.equalsIgnoreCase("HERO")) {
            TextUtils.isEmpty(event.source);
        }
        switch (contentBlocks.getLandingCode()) {
            // For guests the event is only stored in pendingContentBlock; no login request is
            // posted from this case.
            case "SCAN_QR": {
                boolean initialized = AppState.initialized;
                if (!UserSession.isLoggedIn) {
                    AppState.pendingContentBlock = event;
                }

                break;
            }
            case "ORDER_HISTORY": {
                boolean initialized = AppState.initialized;
                if (!UserSession.isLoggedIn) {
                    AppState.pendingContentBlock = event;
                    LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();

                    MyApplication.getInstance().eventBus.post(loginRequiredEvent);
                    break;
                }
                OrderAndPointHistoryFragment orderAndPointHistoryFragment = new OrderAndPointHistoryFragment();
                addFragment(orderAndPointHistoryFragment, getContainerId());
                break;
            }

            case "POINT_HISTORY": {
                boolean initialized = AppState.initialized;
                if (!UserSession.isLoggedIn) {
                    AppState.pendingContentBlock = event;
                    LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();

                    MyApplication.getInstance().eventBus.post(loginRequiredEvent);
                } else {
                    OrderAndPointHistoryFragment mFragment = new OrderAndPointHistoryFragment();
                    // Same fragment as ORDER_HISTORY, opened on its point tab.
                    mFragment.openPointTab = true;

                    addFragment(mFragment, getContainerId());
                }
                break;
            }


            case "MY_ACCOUNT": {
                boolean initialized = AppState.initialized;
                if (!UserSession.isLoggedIn) {
                    AppState.pendingContentBlock = event;
                    LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
                    MyApplication.getInstance().eventBus.post(loginRequiredEvent);
                    break;
                }
                switchTab(3);//clicked my account
                break;
            }
            // Opens without a login check and with addFragment's default container.
            case "E_STAMP":
                addFragment(new EStampCampaginListMainFragment());
                break;

            case "COUPON_LIST": {
                boolean initialized = AppState.initialized;
                if (!UserSession.isLoggedIn) {
                    AppState.pendingContentBlock = event;
                    LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
                    MyApplication.getInstance().eventBus.post(loginRequiredEvent);
                    //display login first
                    break;
                }
                CouponFragment currentCouponsFragment = new CouponFragment();
                addFragment(currentCouponsFragment, getContainerId());
                break;
            }

            case "COUPON_DETAIL": {
                boolean initialized = AppState.initialized;
                if (!UserSession.isLoggedIn) {
                    AppState.pendingContentBlock = event;
                    LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
                    MyApplication.getInstance().eventBus.post(loginRequiredEvent);
                    break;
                }
                ErrorDialogHelper.openDeepLink(event.contentBlocks.getLandingCode(), event.contentBlocks.getLandingTarget(), getContainerId(), this);
                break;
            }
            case "POST_DETAIL": {
                // The post detail screen is filled from the block's id, detail texts, cover image
                // and share URL.
                PostDetailFragment mPostDetailFragment = new PostDetailFragment();
                mPostDetailFragment.promotionId = String.valueOf(contentBlocks.getId());
                mPostDetailFragment.promotionTitle = contentBlocks.getDetailTitle();
                mPostDetailFragment.promotionContent = contentBlocks.getDetailContent();
                mPostDetailFragment.bannerUrl = contentBlocks.getCoverImage();
                mPostDetailFragment.shareUrl = contentBlocks.getShareUrl();

                // landingTarget is copied only when non-empty, so the fragment keeps its own
                // default otherwise.
                if (!TextUtils.isEmpty(contentBlocks.getLandingTarget())) {
                    mPostDetailFragment.landingTarget = contentBlocks.getLandingTarget();
                }

                addFragment(mPostDetailFragment, getContainerId());
                break;
            }

            case "NO_REDIRECTION":
                break;

            case "REFER_AND_SHARE": {
                Fragment referFragment = new RefAndShareFragment();
                Bundle bundle = new Bundle();
                // Tells the refer-and-share screen it was opened with "from" set to 1.
                bundle.putInt("from", 1);
                referFragment.setArguments(bundle);
                addFragment(referFragment);
                break;
            }

            case "GO_TO_URL": {
                // Only targets containing "http" are handled; any other target does nothing and
                // shows no loading.
                if (event.contentBlocks.getLandingTarget().contains("http")) {
                    AppState.pendingAction = "GO_TO_URL";
                    AppState.pendingUrl = event.contentBlocks.getLandingTarget();
                    showLoading("16");

                    String pendingUrl = AppState.pendingUrl;
                    DecimalFormat decimalFormat = ViewUtils.decimalFormat;
                    String apiBaseUrl = AppConfig.apiBaseUrl;
                    // only shop links are opened with a one-time SSO token
                    if (pendingUrl.contains("https://mapi.shop.example/SHOP_API") || pendingUrl.contains(AppConfig.baseUrl)) {
                        boolean initialized = AppState.initialized;
                        if (UserSession.isLoggedIn) {
                            Map<String, String> params = ViewUtils.buildSsoParams(event.contentBlocks.getLandingTarget());
                            ApiClient apiClient = ApiClient.getInstance(context);
                            apiClient.enqueue(apiClient.service.generateOneTimeSSOToken(params), new OneTimeSSOTokenCallback());
                            break;
                        }
                    }
                    // Reached by guests and for non-shop links; openExternalLink's GO_TO_URL
                    // branch opens pendingUrl without a token and clears the pending state.
                    openExternalLink("");
                }
                break;
            }

            default:
                ErrorDialogHelper.openDeepLink(event.contentBlocks.getLandingCode(), event.contentBlocks.getLandingTarget(), getContainerId(), HomeFragment.this);
                break;
        }
    }


    /**
     * Records the gift idea and the "pdp_gift_idea" action, then either requests a one-time token
     * for the landing URL or, for guests, opens the landing URL at once. An event without an item
     * sends an empty parameter map.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GiftIdeaClickEvent event) {
        AppState.pendingGiftIdea = event;
        AppState.pendingAction = "pdp_gift_idea";
        Map<String, String> params = new HashMap<>();
        if (event != null && event.item != null) {
            params = ViewUtils.buildSsoParams(event.item.getLandingUrl());
        }
        boolean initialized = AppState.initialized;
        if (UserSession.isLoggedIn) {
            showLoading("16");
            ApiClient apiClient = ApiClient.getInstance(context);
            apiClient.enqueue(apiClient.service.generateOneTimeSSOToken(params), new OneTimeSSOTokenCallback());
        } else {
            openExternalLink("");
        }
    }

    /**
     * The non-click response configures the redemption tile: it is shown when active, with the
     * label and image when present, and is left unchanged when inactive. The click response either
     * navigates to the redemption page or shows the server's alert message. Failed or empty
     * responses only clear the loading state.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestButtonEvent event) {
        hideLoading("60");


        if (event.isSuccess() && event.getResponse() != null && event.getResponse().getData() != null) {
            boolean isActive = event.getResponse().getData().isActive();
            String label = event.getResponse().getData().getLabel();
            if(!event.isClick()){
                if (isActive) {
                    llRedemptionItem.setVisibility(View.VISIBLE);
                    if (label != null) {
                        tvLabel.setText(event.getResponse().getData().getLabel());
                    }
                    if (event.getResponse().getData().getImage() != null) {
                        // The placeholder drawable shows while loading and the error drawable if
                        // the load fails.
                        Glide.with(context).load(event.getResponse().getData().getImage())
                                .placeholder(R.drawable.instore_offers01)
                                .error(R.drawable.instore_offers02)
                                .into(GotoPointRedemptionPage);

                    }



                }
            }else{
                if(isActive){
                    // isHomeTab is cleared so that the next LoginStateEvent reports the
                    // my-account screen instead of the home screen.
                    isHomeTab = false;
                    toPointRedemptionPage();
                }else{
                    GlobalDialogFragment messageDialog = new GlobalDialogFragment();
                    messageDialog.silent = true;
                    messageDialog.buttonMode = 1;
                    messageDialog.title = "";
                    messageDialog.desc = event.getResponse().getData().getAlertMessage();
                    messageDialog.show(getFragmentManager(), "");
                }
            }

        }
    }

    /**
     * Same flow as RequestButtonEvent for the donation tile, except that the label and image are
     * set without null checks when active.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestButtonDonationEvent event) {
        hideLoading("60");
        if (event.isSuccess() && event.getResponse() != null && event.getResponse().getData() != null) {
            boolean isActive = event.getResponse().getData().isActive();
            String label = event.getResponse().getData().getLabel();
            if(!event.isClick()){
                if (isActive) {
                    llpointDonationItem.setVisibility(View.VISIBLE);
                    tvDonationLabel.setText(event.getResponse().getData().getLabel());
                    Glide.with(context).load(event.getResponse().getData().getImage())
                            .placeholder(R.drawable.instore_offers01)
                            .error(R.drawable.instore_offers02)
                            .into(GotopointDonationPage);
                }
            }else{
                if(isActive){
                    isHomeTab = false;
                    topointDonationPage();
                }else{
                    GlobalDialogFragment messageDialog = new GlobalDialogFragment();
                    messageDialog.silent = true;
                    messageDialog.buttonMode = 1;
                    messageDialog.title = "";
                    messageDialog.desc = event.getResponse().getData().getAlertMessage();
                    messageDialog.show(getFragmentManager(), "");
                }
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LanguageChangedEvent event) {
        // onResume re-reads the language for the header, welcome texts and point images; the
        // section carousels are not rebuilt by this call.
        this.onResume();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideWineCarouselEvent event) {
        // Posted to the main looper so the views are hidden on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
           @Override
           public void run() {
               rvWineCarousel.setVisibility(View.GONE);
               rlWineCarousel.setVisibility(View.GONE);
           }
       });
        boolean initialized = AppState.initialized;
    }

    /**
     * Hides the section first and shows it again only when giftIdeaStatus has items, titled with
     * the first item's main component title. A non-null giftIdeaStatus must have non-null data,
     * which is read without a check.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GiftIdeasEvent event) {
        // disable "Gift Ideas for You" section
        hpGiftIdea.setVisibility(View.GONE);
        rvGiftIdea.setVisibility(View.GONE);
        // setup gift Ideas For You Products
        BaseStatus giftIdeaStatusNew = AppState.giftIdeaStatus;
        if (giftIdeaStatusNew != null && giftIdeaStatusNew.data.getGiftIdeasNewResponsesItems().size() > 0) {
            ArrayList<GiftIdeasNewResponse.GiftIdeasNewResponseItem> giftingIdeaData = AppState.giftIdeaStatus.data.getGiftIdeasNewResponsesItems();
            if (giftingIdeaData.size() != 0) {
                //set main component title
                giftingIdeaData.get(0).getMainComponentTitle();
                hpGiftIdea.setVisibility(View.VISIBLE);
                rvGiftIdea.setVisibility(View.VISIBLE);
                String componentTitle = giftingIdeaData.get(0).getMainComponentTitle();
                hpGiftIdea.setTitle(componentTitle);


                GiftIdeaAdapter wineCarouselAdapter = new GiftIdeaAdapter(context);
                wineCarouselAdapter.items = giftingIdeaData;
                wineCarouselAdapter.notifyDataSetChanged();
                // GiftIdeaLayoutManager receives this fragment as well as the context.
                rvGiftIdea.setLayoutManager(new GiftIdeaLayoutManager(this, context, LinearLayoutManager.HORIZONTAL, false));
                rvGiftIdea.setAdapter(wineCarouselAdapter);
                rvGiftIdea.setVisibility(View.VISIBLE);
                rvGiftIdea.setOnFlingListener(null);
                new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvGiftIdea);
            } else {
                hpGiftIdea.setVisibility(View.GONE);
                rvGiftIdea.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HomeContentBlocksEvent component) {

        // Lists 2 to 5 are hidden first so a response with fewer groups than the last one leaves
        // no stale rows; list 1 belongs to the blog and is not touched.
        rvList2.setVisibility(View.GONE);
        rvList3.setVisibility(View.GONE);
        rvList4.setVisibility(View.GONE);
        rvList5.setVisibility(View.GONE);

        hptvList2.setVisibility(View.GONE);
        hptvList3.setVisibility(View.GONE);
        hptvList4.setVisibility(View.GONE);
        hptvList5.setVisibility(View.GONE);

        if (AppState.contentStatus == null ||
                AppState.contentStatus.getData() == null ||
                AppState.contentStatus.getData().getContentBlockGroups() == null ||
                AppState.contentStatus.getData().getContentBlockGroups().size() == 0) {
            return;
        }



        // Counts only the groups that qualify, so skipped groups leave no gaps. For example,
        // groups [HERO, CONTENT_BLOCK_A with no blocks, CONTENT_BLOCK_B, CONTENT_BLOCK_C] put B in
        // list 2 and C in list 3, and lists 4 and 5 stay hidden.
        int indexCount = 0;
        BaseStatus mHomeContentGroupList = AppState.contentStatus;

        int homeContentSize = mHomeContentGroupList.getData().getContentBlockGroups().size();
        for (int i = 0; i < mHomeContentGroupList.getData().getContentBlockGroups().size(); i++) {
            // The check uses contains, so any code with that substring qualifies, and each group's
            // code must be non-null.
            if (mHomeContentGroupList.getData().getContentBlockGroups().get(i).getCode().contains("CONTENT_BLOCK")) {
                if (mHomeContentGroupList.getData().getContentBlockGroups().get(i).getContentBlocks() != null &&
                        mHomeContentGroupList.getData().getContentBlockGroups().get(i).getContentBlocks().size() != 0) {
                    String testString = mHomeContentGroupList.getData().getContentBlockGroups().get(i).getName();
                    int size = mHomeContentGroupList.getData().getContentBlockGroups().get(i).getContentBlocks().size();
                    ContentBlockAdapter secondStageContentAdapter = new ContentBlockAdapter(context);
                    secondStageContentAdapter.contentBlockGroups = mHomeContentGroupList.getData().getContentBlockGroups().get(i);
                    secondStageContentAdapter.notifyDataSetChanged();
                    // the first four content block groups fill lists 2 to 5
                    switch (indexCount) {
                        case (0):
                            rvList2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            rvList2.setAdapter(secondStageContentAdapter);
                            rvList2.setVisibility(View.VISIBLE);
                            hptvList2.setVisibility(View.VISIBLE);
                            hptvList2.setTitle(mHomeContentGroupList.getData().getContentBlockGroups().get(i).getName());
                            rvList2.setOnFlingListener(null);
                            new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvList2);
                            break;
                        case (1):

                            rvList3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            rvList3.setAdapter(secondStageContentAdapter);
                            rvList3.setVisibility(View.VISIBLE);
                            hptvList3.setVisibility(View.VISIBLE);
                            hptvList3.setTitle(mHomeContentGroupList.getData().getContentBlockGroups().get(i).getName());
                            rvList3.setOnFlingListener(null);
                            new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvList3);
                            break;
                        case (2):


                            rvList4.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            rvList4.setAdapter(secondStageContentAdapter);
                            rvList4.setVisibility(View.VISIBLE);
                            hptvList4.setVisibility(View.VISIBLE);
                            hptvList4.setTitle(mHomeContentGroupList.getData().getContentBlockGroups().get(i).getName());
                            rvList4.setOnFlingListener(null);
                            new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvList4);
                            break;
                        case (3):

                            rvList5.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            rvList5.setAdapter(secondStageContentAdapter);
                            rvList5.setVisibility(View.VISIBLE);
                            hptvList5.setVisibility(View.VISIBLE);
                            hptvList5.setTitle(mHomeContentGroupList.getData().getContentBlockGroups().get(i).getName());
                            rvList5.setOnFlingListener(null);
                            new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvList5);
                            break;
                        // A fifth and any later qualifying group still count up but are not shown.
                        default:
                            break;
                    }
                    indexCount++;
                    secondStageContentAdapter.notifyDataSetChanged();
                }
            }
        }

        // ContentBlocksRunnable runs 100 ms later, after the lists above have had a chance to lay
        // out.
        ViewUtils.postDelayed(new ContentBlocksRunnable(this), 100);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HomeBannerEvent event) {
        // The banner is hidden up front and shown again only when a HERO group with blocks is
        // found.
        rvBanner.setVisibility(View.GONE);
        BaseStatus mHomeContentGroupList = AppState.contentStatus;
        if (mHomeContentGroupList == null ||
                mHomeContentGroupList.getData() == null ||
                AppState.contentStatus.getData().getContentBlockGroups() == null ||
                AppState.contentStatus.getData().getContentBlockGroups().size() == 0) {
            return;
        }

        ArrayList<ContentListResponse.ContentBlockGroups> mTempGroupList = AppState.contentStatus.getData().getContentBlockGroups();

        int homeContentSize = mTempGroupList.size();
        ContentListResponse.ContentBlockGroups mMainContentGroup = new ContentListResponse.ContentBlockGroups();
        // The loop does not stop at a match, so the last group coded exactly "HERO" wins; with
        // none, an empty group is used and the strip stays hidden.
        for (int i = 0; i < mTempGroupList.size(); i++) {
            if (mTempGroupList.get(i).getCode().equals("HERO")) {
                mMainContentGroup = mTempGroupList.get(i);
            }
        }

        HeroBannerAdapter firstStageContentAdapter = new HeroBannerAdapter(context);
        firstStageContentAdapter.contentBlockGroups = mMainContentGroup;
        firstStageContentAdapter.notifyDataSetChanged();
        ViewUtils.dpToPx(3, firstStageContentAdapter.context);
        // size the banner items
        int bannerWidth = (int) (ShareUtils.screenWidth(firstStageContentAdapter.context) / 1.1094674556213018);
        firstStageContentAdapter.itemWidth = bannerWidth;
        firstStageContentAdapter.itemHeight = (int) (bannerWidth / 1.4142259414225942);
        firstStageContentAdapter.itemSpacing = bannerWidth / 30;

        rvBanner.setAdapter(firstStageContentAdapter);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvBanner.setLayoutManager(mLinearLayoutManager);
        ContentListResponse.ContentBlockGroups finalMMainContentGroup = firstStageContentAdapter.contentBlockGroups;
        // The scroll listener gets the same layout manager and HERO group as the adapter.
        rvBanner.addOnScrollListener(new BannerScrollListener(this, mLinearLayoutManager, finalMMainContentGroup));
        firstStageContentAdapter.notifyDataSetChanged();
        if (mMainContentGroup != null && mMainContentGroup.getContentBlocks() != null && mMainContentGroup.getContentBlocks().size() > 0) {
            rvBanner.setVisibility(View.VISIBLE);
        }
        // The indicator runnable runs 100 ms later so it sees the adapter set above.
        ViewUtils.postDelayed(new BannerIndicatorRunnable(this), 100);
        rvBanner.setOnFlingListener(null);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvBanner);

    }


    /**
     * When the response carries a push coupon id, the list is searched for the coupon whose
     * offerId equals it. A match opens its detail, clears the loading state and returns; no match
     * opens the coupon list instead. Without an id nothing opens, and the loading state is cleared
     * at the end in every case that does not return early.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CouponEvent event) {
        if (event.isSuccess()) {
            if (event.getResponse() != null) {
                if (!TextUtils.isEmpty(event.getIsPushCouponDetailID())) {
                    for (int couponIdIndex = 0; couponIdIndex < event.getResponse().size(); couponIdIndex++) {
                        String idStr = event.getIsPushCouponDetailID();
                        String jsonValue = new Gson().toJson(event.getResponse().get(couponIdIndex));
                        // offerId is compared with equals, so every coupon before the match must
                        // have a non-null offerId.
                        if (event.getResponse().get(couponIdIndex).getOfferId().equals(event.getIsPushCouponDetailID())) {
                            CouponDetailFragment mCouponDetailFragment = new CouponDetailFragment();
                            mCouponDetailFragment.coupon = event.getResponse().get(couponIdIndex);
                            addFragment(mCouponDetailFragment);
                            hideLoading("20");
                            ErrorDialogHelper.setLoading(false);
                            return;
                        }
                    }
                    CouponFragment coupon = new CouponFragment();
                    addFragment(coupon, getContainerId());
                }
            }
        }
        ErrorDialogHelper.setLoading(false);
        hideLoading("21");
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HomeConfigLoadedEvent event) {
        // The texts and header are refreshed before the section events because those events only
        // rebuild carousels.
        refreshWelcomeTexts();
        refreshMemberSection();
        // Each post is handled synchronously, so the content blocks, banner and blog sections are
        // rebuilt in this order before recommendations start.
        MyApplication.getInstance().eventBus.post(new HomeContentBlocksEvent());
        MyApplication.getInstance().eventBus.post(new HomeBannerEvent());
        MyApplication.getInstance().eventBus.post(new WineBlogEvent());
        // Recommendations need the context, which is null until the first onCreateView.
        if (context != null) {
            if (!TextUtils.isEmpty(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "WINE_IDEA_FOR_YOU_RECOMMENDATION"))) {
                // The configured recommender id is parsed as an int, so a non-numeric value throws
                // NumberFormatException. Results come back through callbacks that hold this
                // fragment, with the currency fixed to "HKD".
                int recommenderId = Integer.parseInt(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "WINE_IDEA_FOR_YOU_RECOMMENDATION"));
                String currency = "HKD";
                String language = AppState.language;
                GlobalState.fetchRecommendations(context, recommenderId, currency,
                        new RecommendationSuccessCallback(this), new RecommendationErrorCallback(this));
            } else {
                ApiClient.getInstance(context).loadRecommendations(Boolean.FALSE);
            }
        }
        // Gift ideas are rebuilt last, after recommendations have been started.
        MyApplication.getInstance().eventBus.post(new GiftIdeasEvent());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WineBlogEvent event) {

        // List 1 is hidden first and shown again only when blogStatus holds posts.
        rvList1.setVisibility(View.GONE);
        hptvList1.setVisibility(View.GONE);

        if (AppState.blogStatus == null ||
                AppState.blogStatus.getData() == null ||
                AppState.blogStatus.getData() == null ||
                AppState.blogStatus.getData().getPosts() == null ||
                AppState.blogStatus.getData().getPosts().size() == 0) {
            return;
        }

        BaseStatus mHomeContentGroupList = AppState.blogStatus;

        if (mHomeContentGroupList.getData().getPosts() == null
                || mHomeContentGroupList.getData().getPosts().size() == 0) {
            rvList1.setVisibility(View.GONE);
            hptvList1.setVisibility(View.GONE);
            return;
        }
        //set component title

        WineBlogAdapter secondStageContentAdapter = new WineBlogAdapter(getContext());
        // The adapter gets the whole blog data object, not only the posts list.
        secondStageContentAdapter.data = mHomeContentGroupList.getData();
        secondStageContentAdapter.notifyDataSetChanged();
        rvList1.setAdapter(secondStageContentAdapter);
        rvList1.setLayoutManager(new WineBlogLayoutManager(this, context, LinearLayoutManager.HORIZONTAL, false));
        rvList1.setVisibility(View.VISIBLE);
        hptvList1.setVisibility(View.VISIBLE);
        String titleKey = "";
        // The title key follows the language; the config title replaces the header text only when
        // it is non-empty, otherwise the previous title stays.
        switch (AppState.language) {
            case ("EN"):
                titleKey = "WINE_BLOG_TITLE_EN";
                break;
            case ("SC"):
                titleKey = "WINE_BLOG_TITLE_SC";
                break;
            case ("TC"):
                titleKey = "WINE_BLOG_TITLE_TC";
                break;
            default:
                break;
        }
        String title = ErrorDialogHelper.getConfigValue("WINE_BLOG", titleKey);
        if (!TextUtils.isEmpty(title)) {
            hptvList1.setTitle(title);
        }

        rvList1.setOnFlingListener(null);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(rvList1);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductListResponseEvent event) {
        // Hidden first, so a failed or empty product response leaves the carousel hidden.
        rvWineCarousel.setVisibility(View.GONE);
        rlWineCarousel.setVisibility(View.GONE);
        if (event.isSuccess() && event.getResponse() != null && event.getResponse().getProduct() != null
                && event.getResponse().getProduct().size() != 0) {
            // wrap the product list into a carousel response
            ArrayList<ProductDetailResponse> products = event.getResponse().getProduct();
            // The products are wrapped in a single-component WineCarouselResponse so that
            // setupWineCarousel's get(0) finds them; no title is set on this path.
            GiftIdeasResponse.ComponentsBean componentsBean = new GiftIdeasResponse.ComponentsBean();
            componentsBean.setProducts(products);
            WineCarouselResponse response = new WineCarouselResponse();
            response.setData(new MtelAPIData());
            ArrayList<GiftIdeasResponse.ComponentsBean> components = new ArrayList<>();
            components.add(componentsBean);
            response.data.setComponents(components);
            setupWineCarousel(response);
        }
    }

    /** A message read in the inbox: the badge shows the unread count left (consumed once). */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UnreadCountEvent event) {
        // The sticky event is removed once handled, so a later registration does not replay the
        // same count.
        MyApplication.getInstance().eventBus.removeStickyEvent(event);
        ctvInboxNumber.setVisibility(event.count > 0 ? View.VISIBLE : View.GONE);
        // For example, a count of 120 shows "99+", and 0 hides the badge.
        ctvInboxNumber.setText(event.count > 99 ? "99+" : String.valueOf(event.count));
    }

    /**
     * Handles the sticky inbox count; unlike UnreadCountEvent it is not removed here. The badge
     * shows only for a logged-in user with a positive count, and "99+" also shrinks the text to
     * 10.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxCountEvent event) {
        if (event.isSuccess()) {
            if (event.getResponse() != null) if (event.getResponse().getData() != null) {
                // When the response has no data, inboxCount keeps its value, which is 0 after any
                // earlier display or pause, so the badge is hidden.
                inboxCount = event.getResponse().getData().getInboxCount();
            }
            boolean initialized = AppState.initialized;
            if (UserSession.isLoggedIn && inboxCount > 0) {
                ctvInboxNumber.setVisibility(View.VISIBLE);
                if (inboxCount > 99) {
                    ctvInboxNumber.setText("99+");
                    ctvInboxNumber.setTextSize(10f);
                } else {
                    ctvInboxNumber.setText(String.valueOf(inboxCount));
                }
                // Reset after display so the next response starts from zero.
                inboxCount = 0;
            } else {
                ctvInboxNumber.setVisibility(View.GONE);
            }
        } else {
            // On failure the badge is left as it was and an error dialog is shown.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }
}
