/*
 * Drives the account tab: a header that switches between logged-in and logged-out layouts, a
 * member-tier icon with a progress arc, a three-column grid of menu shortcuts, an inbox badge and
 * an e-stamp shortcut. onResume rebuilds the header pager and the menu on every call and reapplies
 * the login state, and several event handlers call it directly to redraw the whole screen.
 * Selecting the account tab while logged in starts the e-stamp list and account requests. Their
 * response events write fields into the static UserSession, commit them, and post
 * MemberStatusUpdatedEvent, which comes back into updateMemberStatus to recolour the tier header
 * and animate the arc. Menu taps are routed by item tag: logged-out taps mostly store a
 * PageRequest in AppState before posting LoginRequiredEvent, and logged-in taps open the matching
 * screen or post a follow-up event.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Adapter.MyAccountMainItemRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.EStamp.EStampCampaginListMainFragment;
import com.zenronix.wine.Fragment.Inbox.InboxFragment;
import com.zenronix.wine.Fragment.Login.JoinNowFragment;
import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.Login.ProfileUpdateFragment;
import com.zenronix.wine.Model.PrifixModel;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.InboxCountEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseWithoutErrorHandlingEvent;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.Rest.Event.VerifyOTPEvent;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CircularTextView;
import com.zenronix.wine.View.ColorArcProgressBar;
import com.zenronix.wine.View.CommonButton;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.adapters.MyAccountHeaderPagerAdapter;
import app.wine.core.event.message.EStampProductListEvent;
import com.zenronix.wine.bus.events.HideAccountLoadingEvent;
import app.wine.shared.event.bus.LoginRequiredEvent;
import core.app.common.event.model.LanguageChangedEvent;
import app.wine.core.event.message.MemberClassChangedEvent;
import com.zenronix.wine.bus.events.MemberStatusUpdatedEvent;
import com.zenronix.wine.bus.events.MembershipUpgradeEvent;
import com.zenronix.wine.bus.events.MyAccountMenuClickEvent;
import com.zenronix.wine.bus.events.OtpCompletedEvent;
import app.wine.shared.event.bus.PointDonationEvent;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.PageRequest;
import app.wine.core.util.UserSession;
import app.wine.core.network.callback.EStampProductListCallback;
import app.wine.core.fragment.BaseFragment;
import com.zenronix.wine.screens.account.CouponFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import d.c.a.f.o.HeaderPageTransformer;
import d.c.a.f.o.MenuDividerPaintProvider;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wine.core.global.GlobalState;
import app.wine.core.util.ViewUtils;
import app.wine.shared.event.bus.AccountRefreshEvent;
import app.wine.shared.event.bus.LoginStateEvent;
import app.wine.shared.event.bus.PointRedemptionEvent;
import app.wine.shared.event.bus.TabChangeEvent;

/**
 * Every view field is bound by ButterKnife in onCreateView, so a handler that runs before the view
 * exists would find these fields null.
 */
public class MyAccountMainFragment extends BaseFragment {

    /**
     * The background of this scroll view changes with login state and member class, and it is
     * scrolled back to the top 100 ms after each resume.
     */
    @BindView(R.id.svMain)
    public NestedScrollView svMain;

    @BindView(R.id.iv_edit_profile)
    public ImageView iv_edit_profile;

    @BindView(R.id.tvMyAccountName)
    public TextView tvMyAccountName;

    /**
     * Made visible when the account tab is selected while logged in, and hidden by
     * HideAccountLoadingEvent. While it is visible, selecting other tabs does not refresh the
     * member status.
     */
    @BindView(R.id.llAccountLoading)
    public RelativeLayout llAccountLoading;

    /**
     * Unread badge; it is hidden whenever the last inbox count handled was zero or missing.
     */
    @BindView(R.id.ctvInboxNumber)
    public CircularTextView ctvInboxNumber;

    /**
     * Shown only while logged in; updateLoginState keeps it and the logged-out area below mutually
     * exclusive.
     */
    @BindView(R.id.llTopAreaLogin)
    public LinearLayout llTopAreaLogin;

    @BindView(R.id.llTopAreaLogout)
    public LinearLayout llTopAreaLogout;

    /**
     * Visible after login, then hidden or shown again by the e-stamp program count. onResume only
     * swaps the language-specific stamp image while this is visible.
     */
    @BindView(R.id.rleStampIcon)
    public RelativeLayout rleStampIcon;

    @BindView(R.id.ivEStamp)
    public ImageView ivEStamp;

    @BindView(R.id.ivMyAccountIcon)
    public ImageView ivMyAccountIcon;

    /**
     * Its colours depend on customer type and Gold+ status; its value is a percentage toward the
     * next tier.
     */
    @BindView(R.id.colorArcProgressBar)
    public ColorArcProgressBar colorArcProgressBar;

    @BindView(R.id.tvMyAccountLogoutTitle)
    public TextView tvMyAccountLogoutTitle;

    @BindView(R.id.tvJoinNow)
    public CommonButton tvJoinNow;

    @BindView(R.id.tvLogin)
    public GeneralButton tvLogin;

    @BindView(R.id.rlMyAccountHeader)
    public RelativeLayout rlMyAccountHeader;

    /**
     * Given a fresh header adapter on every logged-in resume.
     */
    @BindView(R.id.vpHeaderViewPager)
    public ViewPager vpHeaderViewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    /**
     * Laid out as a three-column grid, so six menu entries form two rows.
     */
    @BindView(R.id.rvMyAccountMainItem)
    public RecyclerView rvMyAccountMainItem;

    @BindView(R.id.ivAccountLoading)
    public ImageView ivAccountLoading;


    /**
     * The inflated layout, returned from onCreateView.
     */
    public View rootView;
    /**
     * Captured in onCreateView; later handlers use it to read strings and drawables.
     */
    public Context context;
    /**
     * Recreated on every resume with a freshly built item list.
     */
    public MyAccountMainItemRecyclerViewAdapter menuAdapter;


    /**
     * Stays null until the first logged-in resume, so every refresh call checks it for null first.
     */
    public MyAccountHeaderPagerAdapter headerPagerAdapter;

    /**
     * Holds a count only between receiving it and drawing the badge. It is reset after display and
     * on pause, so an inbox event without data hides the badge instead of showing an old number.
     */
    public int inboxCount = 0;


    /**
     * Opens the profile editor in this fragment's container.
     */
    @OnClick(R.id.iv_edit_profile)
    public void goProfile() {

        // Drops taps that follow a previous tap too closely.
        if (ClickGuard.isFastDoubleClick()) return;

        MyAccountEditProfileFragment fragment = new MyAccountEditProfileFragment();
        addFragment(fragment, getContainerId());
    }

    /**
     * Uses the single-argument addFragment overload, unlike the profile and inbox handlers, which
     * pass getContainerId().
     */
    @OnClick(R.id.rleStampIcon)
    public void goToEStampRedeem() {

        if (ClickGuard.isFastDoubleClick()) return;

        EStampCampaginListMainFragment fragment = new EStampCampaginListMainFragment();
        addFragment(fragment);
    }

    /**
     * Opens the inbox, first letting MainActivity pop its inbox fragments when it is the host and
     * its fragment manager exists.
     */
    @OnClick(R.id.ivInbox)
    public void goInbox() {

        if (ClickGuard.isFastDoubleClick()) return;

        // The instanceof check guards the casts, so other host activities skip this step.
        if (getActivity()!= null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).fragmentManager != null) {
            ((MainActivity) getActivity()).popInboxFragments(((MainActivity) getActivity()).fragmentManager);
        }

        InboxFragment fragment = new InboxFragment();
        // The loading indicator is shown before the fragment is added.
        showLoading("458");
        // Set before addFragment so the new inbox fragment already has the flag when it starts.
        fragment.pendingInboxOpenLog = true;
        addFragment(fragment, getContainerId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the host activity's inflater, so getActivity() must be non-null
        // when the view is created.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_account_main, container, false);
        // Binding must follow inflation because the annotated fields are looked up inside
        // rootView.
        ButterKnife.bind(this, rootView);
        // Kept for later use by handlers and onResume, which read resources through this context.
        context = getContext();

        return rootView;
    }

    /**
     * Makes the sample address block in onResume run once per fragment instance.
     */
    public boolean addressesInitialized = false;

    /**
     * Also called directly by the AccountRefreshEvent, MemberClassChangedEvent and TabChangeEvent
     * handlers, so each call must be able to rebuild the adapters and views from scratch.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Logged-out resumes leave the pager and tabs as they were.
        if (UserSession.isLoggedIn) {
            headerPagerAdapter = new MyAccountHeaderPagerAdapter(getActivity(), this);
            vpHeaderViewPager.setAdapter(headerPagerAdapter);
            vpHeaderViewPager.setPageTransformer(false, new HeaderPageTransformer(this));
            vpHeaderViewPager.setScrollBarDefaultDelayBeforeFade(10);
            // The second argument makes the tabs follow later changes in the adapter's pages.
            tabLayout.setupWithViewPager(vpHeaderViewPager, true);
        }

        // sample addresses, built once and not used further
        if (!addressesInitialized) {
            addressesInitialized = true;

            ArrayList<PrifixModel.Address> dummyAddress = new ArrayList<>();

            // Builds four entries: index 0 is the contact address with setLocal true, index 1 a
            // shown delivery address, and indexes 2 and 3 have their type hidden.
            for (int i = 0; i < 4; i++) {
                PrifixModel.Address address = new PrifixModel.Address();
                address.setMainName("SAMPLEUSER");
                address.setMainPhone("+852 0000 000" + i);

                address.setAddress1("Unit" + i + ", 1/F, Block A, ");
                address.setAddress2("Sample Garden ," + i);

                address.setPhone1("Home - " + i + "000 0001");
                address.setPhone2("Office - " + i + "000 0002");

                if (i == 0) {
                    address.setShowType(true);
                    address.setSetLocal(true);
                    address.setDelivelyType("Contact Address");
                } else if (i == 1) {
                    address.setShowType(true);
                    address.setSetLocal(false);
                    address.setDelivelyType("Other Delivery addresses");
                } else {
                    address.setShowType(false);
                    address.setSetLocal(false);
                    address.setDelivelyType("Other Delivery addresses");
                }
                dummyAddress.add(address);
            }
        }

        // Tab index 3 is the account tab, the same index the tab-change handler treats as this
        // screen; analytics is logged only when it is current.
        if (getCurrentTabIndex() == 3) {
            Analytics.trackScreen(getActivity(), "my-account", "my-account");
        }

        DrawableImageViewTarget simpleTarget = new DrawableImageViewTarget(ivAccountLoading);
        // Reloads the animated loading drawable into the loading view on every resume.
        Glide.with(this).load(R.drawable.wine_loading).into(simpleTarget);

        // Runs before the menu is built so the header matches the current session.
        updateLoginState();

        // UserSession.memberClass must be non-null here, because equalsIgnoreCase is called on it.
        boolean isGoldPlus = UserSession.memberClass.equalsIgnoreCase("Gold+");

        //recycler view
        Paint dividerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerLinePaint.setStrokeWidth(2);
        dividerLinePaint.setColor(getResources().getColor(R.color.light_grey));

        // the divider decoration is built but not attached to the list
        HorizontalDividerItemDecoration.Builder dividerBuilder = new HorizontalDividerItemDecoration.Builder(getActivity());
        dividerBuilder.paintProvider(new MenuDividerPaintProvider(this, dividerLinePaint));
        dividerBuilder.build();

        menuAdapter = new MyAccountMainItemRecyclerViewAdapter(getActivity(), this);

        ArrayList<MyAccountMainItemRecyclerViewAdapter.AccountMenuItem> itemList = new ArrayList<>();
        // The shared menu list is used only when accountItems has exactly six entries and
        // buildMenuItems also returns six; buildMenuItems is called once for the check and again
        // for the result. Otherwise the fixed six items below are used, with tags that match the
        // cases in the menu click handler.
        if (GlobalState.accountItems != null && GlobalState.accountItems.size() == 6 && GlobalState.buildMenuItems(context, isGoldPlus).size() == 6) {
            itemList = GlobalState.buildMenuItems(context, isGoldPlus);
        } else {
            itemList.add(new MyAccountMainItemRecyclerViewAdapter.AccountMenuItem("POINTS_REDEMPTION", context.getString(R.string.myAccount_menu_point_redemption), context.getDrawable(R.drawable.gift_gold), isGoldPlus));
            // Puts a line break after the slash in the coupon label, turning "A/B" into "A/\nB" so
            // it wraps inside the grid cell.
            itemList.add(new MyAccountMainItemRecyclerViewAdapter.AccountMenuItem("COUPONS", context.getString(R.string.myAccount_menu_coupons).replace("/", "/\n"), context.getDrawable(R.drawable.ma_coupon), isGoldPlus));
            itemList.add(new MyAccountMainItemRecyclerViewAdapter.AccountMenuItem("SHARE_POINTS", context.getString(R.string.myAccount_menu_sharePoints), context.getDrawable(R.drawable.ma_share_ponts), isGoldPlus));
            itemList.add(new MyAccountMainItemRecyclerViewAdapter.AccountMenuItem("MY_CELLAR", context.getString(R.string.myAccount_menu_myCellar), context.getDrawable(R.drawable.ma_cellar), isGoldPlus));
            itemList.add(new MyAccountMainItemRecyclerViewAdapter.AccountMenuItem("POINT_DONATION", context.getString(R.string.point_donation_title_icon), context.getDrawable(R.drawable.pointdonation_icon), isGoldPlus));
            itemList.add(new MyAccountMainItemRecyclerViewAdapter.AccountMenuItem("ORDER_AND_POINT_HISTORY", context.getString(R.string.myAccount_menu_orderPointHistory), context.getDrawable(R.drawable.ma_history), isGoldPlus));
        }

        // Items are assigned before setAdapter, so the first layout pass already sees the full
        // list.
        menuAdapter.items = itemList;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvMyAccountMainItem.setLayoutManager(gridLayoutManager);
        rvMyAccountMainItem.setAdapter(menuAdapter);

        boolean router_my_account_page = getCurrentTabIndex() == 3;
        boolean getProfile = UserSession.isLoggedIn;

        // Refreshes only on the account tab, when logged in and when MainActivity's llMore is not
        // visible. The cast assumes the host is MainActivity.
        if (router_my_account_page && getProfile && ((MainActivity) getActivity()).llMore.getVisibility() != View.VISIBLE) { // refresh member status
            updateMemberStatus();
        }

        // One-shot request from elsewhere in the app: the flag is cleared before opening, so later
        // resumes do not open the share screen again.
        if (AppState.openSharePoint) {
            AppState.openSharePoint = false;
            SharePointFragment fragment = new SharePointFragment();
            addFragment(fragment, getContainerId());
        }

        // scroll back to the top
        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                svMain.scrollBy(0, 0);
                svMain.scrollTo(0, 0);

            }
        }, 100);

        //set wallet stamp icon
        if (rleStampIcon.getVisibility() == View.VISIBLE) {
            // Language codes other than EN, TC and SC leave the current stamp image in place.
            switch (AppState.language) {
                case "EN":
                    ivEStamp.setImageDrawable(getContext().getDrawable(R.drawable.estampicon3_en));
                    break;

                case "TC":
                    ivEStamp.setImageDrawable(getContext().getDrawable(R.drawable.estampicon3_zt));
                    break;

                case "SC":
                    ivEStamp.setImageDrawable(getContext().getDrawable(R.drawable.estampicon3_sc));
                    break;
            }
        }

    }

    @OnClick(R.id.tvJoinNow)
    public void tvJoinNow() {

        // Both the base-class block and the double-tap guard must pass before the join screen
        // opens.
        if (isClickBlocked()) return;

        if (ClickGuard.isFastDoubleClick()) return;


        JoinNowFragment fragment = new JoinNowFragment();
        addFragment(fragment);
    }

    @OnClick(R.id.tvLogin)
    public void tvLogin() {

        // Uses the same two guards as the join button.
        if (isClickBlocked()) return;

        if (ClickGuard.isFastDoubleClick()) return;

        LoginFragment fragment = new LoginFragment();
        addFragment(fragment);
    }

    /**
     * Only changes anything for Gold+ members, overriding the icon, background and arc colours
     * that the customer-type switch in updateMemberStatus has just set. For other classes those
     * settings stay as they are.
     */
    public void updateGoldHeader() {
        boolean isGoldPlus = UserSession.memberClass.equalsIgnoreCase("Gold+");

        if (isGoldPlus) {
            ivMyAccountIcon.setImageResource(R.drawable.gold_plus);
            svMain.setBackground(context.getDrawable(R.drawable.bg_gold_plus_new));
            colorArcProgressBar.setColor(getResources().getColor(R.color.myAccount_progressBar_goldLight), getResources().getColor(R.color.myAccount_progressBar_goldDark), getResources().getColor(R.color.myAccount_progressBar_goldDark));
        }
    }

    /**
     * Returns at once when logged out. Otherwise it refreshes the header pages, resets the arc to
     * zero, applies the tier icon and colours immediately, and one second later animates the arc
     * to the computed percentage.
     */
    public void updateMemberStatus() {
        boolean userLoggedIn = UserSession.isLoggedIn;

        if (!userLoggedIn) {
            return;
        }

        if (headerPagerAdapter != null) {
            headerPagerAdapter.refresh();
        }

        // Starting from zero without animation makes the delayed call sweep up from empty each
        // time.
        colorArcProgressBar.setCurrentValuesWithoutAnimation(0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // Gold customers (type "3") and Gold+ members are measured against the gold
                    // points total; the result is truncated to a whole number.
                    if ("3".equals(UserSession.customerType) || UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                        colorArcProgressBar.setCurrentValues(Integer.valueOf((int) (UserSession.getCurrentPoints() / UserSession.getGoldPoints() * 100)));

                    } else if (UserSession.getCurrentPoints() == 0) {
                        colorArcProgressBar.setCurrentValues(0);

                    } else {

                        switch (UserSession.customerType) {
                            case "1":

                                // eShopper progress toward the upgrade threshold, rounded to the
                                // nearest whole percent, so 33.4 becomes 33.
                                float firstvalue = UserSession.getCurrentPoints() / UserSession.getUpgradePoints() * 100;

                                float percentage = (float) Math.round(firstvalue);

                                colorArcProgressBar.setCurrentValues(percentage);
                                break;


                            case "2":
                                if (!UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                                    // progress is a float, so the division is in floating point:
                                    // 600 points against a 2000 threshold gives 30. A negative
                                    // threshold is clamped to zero first.
                                    float progress = UserSession.getCurrentPoints();
                                    int goldThreshold = UserSession.goldUpgradeAmount;
                                    goldThreshold = goldThreshold < 0 ? 0 : goldThreshold;

                                    float value = progress / goldThreshold * 100;
                                    float percentage2 = (float) Math.round(value);

                                    colorArcProgressBar.setCurrentValues(percentage2);
                                }
                                break;

                            case "5":
                                if (!UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                                    // Same ratio as the type "1" case, using the upgrade points
                                    // total.
                                    float secondvalue = UserSession.getCurrentPoints() / UserSession.getUpgradePoints() * 100;

                                    float percentage3 = (float) Math.round(secondvalue);

                                    colorArcProgressBar.setCurrentValues(percentage3);
                                }
                                break;
                        }
                    }

                    // Reached only if nothing above threw; any exception in this block is caught
                    // and ignored, and the login area then stays as it was.
                    llTopAreaLogin.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }
        }, 1000);


        //Update member status
        Gson gson = new Gson();
        String json = gson.toJson(UserSession.getCurrentProfile());
        UserSession.getCurrentProfile().getOrdersDateExpired();

        // Sets the tier icon and the arc colours (light, dark, dark) per customer type; types
        // other than "1", "2", "3" and "5" leave both unchanged. Each case ends with
        // updateGoldHeader, so Gold+ styling replaces the type colours.
        switch (UserSession.customerType) {
            case "1":
                ivMyAccountIcon.setImageResource(R.drawable.member_eshopper);
                colorArcProgressBar.setColor(getResources().getColor(R.color.myAccount_progressBar_greyLight), getResources().getColor(R.color.myAccount_progressBar_greyDark), getResources().getColor(R.color.myAccount_progressBar_greyDark));
                updateGoldHeader();
                break;

            case "2":
                ivMyAccountIcon.setImageResource(R.drawable.member_burgundy);
                colorArcProgressBar.setColor(getResources().getColor(R.color.myAccount_progressBar_burgundyLight), getResources().getColor(R.color.myAccount_progressBar_burgundyDark), getResources().getColor(R.color.myAccount_progressBar_burgundyDark));
                updateGoldHeader();
                break;

            case "3":
                ivMyAccountIcon.setImageResource(R.drawable.member_gold);
                colorArcProgressBar.setColor(getResources().getColor(R.color.myAccount_progressBar_goldLight), getResources().getColor(R.color.myAccount_progressBar_goldDark), getResources().getColor(R.color.myAccount_progressBar_goldDark));
                updateGoldHeader();
                break;

            case "5":
                ivMyAccountIcon.setImageResource(R.drawable.member_ruby);
                colorArcProgressBar.setColor(getResources().getColor(R.color.myAccount_progressBar_rubyLight), getResources().getColor(R.color.myAccount_progressBar_rubyDark), getResources().getColor(R.color.myAccount_progressBar_rubyDark));
                updateGoldHeader();
                break;
        }
    }

    /**
     * Toggles the logged-in and logged-out header areas, the edit icon, the stamp shortcut, the
     * user name and the background to match UserSession.isLoggedIn.
     */
    public void updateLoginState() {
        boolean userLoggedIn = UserSession.isLoggedIn;

        if (userLoggedIn) {
            iv_edit_profile.setVisibility(View.VISIBLE);

            llTopAreaLogout.setVisibility(View.GONE);
            llTopAreaLogin.setVisibility(View.VISIBLE);

            tvMyAccountName.setText(UserSession.userName);

            rleStampIcon.setVisibility(View.VISIBLE);

            // Uses the same Gold+ background that updateGoldHeader sets.
            if (UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                svMain.setBackground(context.getDrawable(R.drawable.bg_gold_plus_new));
            } else {
                svMain.setBackground(context.getDrawable(R.drawable.account_bg));
            }

        } else {
            iv_edit_profile.setVisibility(View.GONE);

            llTopAreaLogout.setVisibility(View.VISIBLE);
            llTopAreaLogin.setVisibility(View.GONE);

            rleStampIcon.setVisibility(View.GONE);

            // Logged-out users get a separate background whatever their member class.
            svMain.setBackground(context.getDrawable(R.drawable.account_without_login_bg));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any count that arrived but was not yet shown, so a later empty inbox event hides
        // the badge.
        inboxCount = 0;
    }

    /**
     * Posted at the end of the full account-response handler, among other places, so fresh session
     * values reach the header and arc.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MemberStatusUpdatedEvent responseEvent) {
        updateMemberStatus();
    }

    /**
     * Redraws the whole screen through onResume.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AccountRefreshEvent event) {
        onResume();
    }

    /**
     * Posted by the account-response handler when the member class becomes Gold+, so the menu and
     * backgrounds are rebuilt with Gold+ styling.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MemberClassChangedEvent event) {
        onResume();
    }

    /**
     * Tab 3 rebuilds the screen and, when logged in, starts the e-stamp list and account requests
     * behind the loading view. Any tab other than 2, 3 or 4 resets the arc, and refreshes the
     * status unless loading is showing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(TabChangeEvent event) {
        if (event.tab == 3) {
            onResume();

            if (UserSession.isLoggedIn) {
                // With POSTING delivery the hide event is handled before the next lines run, so
                // the loading view ends up visible until a later hide event arrives.
                MyApplication.getInstance().eventBus.post(new HideAccountLoadingEvent());
                ApiClient apiManager = ApiClient.getInstance(context);
                // The result comes back as EStampProductListEvent, which decides whether the stamp
                // shortcut stays visible.
                apiManager.enqueue(apiManager.service.getEstampProductList(), new EStampProductListCallback());
                llAccountLoading.setVisibility(View.VISIBLE);
                // The account result comes back through the response events handled below.
                ApiClient.getInstance(getActivity()).getMyAccount();
                updateMemberStatus();
            }
        } else if (event.tab != 2 && event.tab != 4) {
            colorArcProgressBar.setCurrentValuesWithoutAnimation(0);

            // no refresh while the loading view is showing
            if (llAccountLoading.getVisibility() != View.VISIBLE) {
                updateMemberStatus();
            }
        }
    }

    /**
     * Copies the full account response into UserSession, committing after each group of fields,
     * then posts MemberStatusUpdatedEvent to redraw the tier display. It stops early on failure,
     * on missing customer data or on an empty name.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseWithoutErrorHandlingEvent responseEvent) {
        LoginResponse.IwaCustomerData iwaCustomerData = responseEvent.getResponse().getIwaCustomerData();

        if (!responseEvent.isSuccess() || iwaCustomerData == null)
            return;

        String username = iwaCustomerData.getName();

        if (TextUtils.isEmpty(username))
            return;

        UserSession.userName = username;
        tvMyAccountName.setText(username);
        UserSession.myAccount = responseEvent.getResponse();
        UserSession.commit();
        // Customer type drives the icon, arc colours and progress formula in updateMemberStatus.
        UserSession.setCustomerType(responseEvent.getResponse().getCustomerType());
        responseEvent.getResponse().getIwaPointBalance();
        UserSession.commit();
        UserSession.expendForUpgrade = String.valueOf(responseEvent.getResponse().getExpendForUpgrade());
        UserSession.commit();
        UserSession.purchaseAmount = responseEvent.getResponse().getPurchaseAmount();
        UserSession.commit();
        if (!TextUtils.isEmpty(responseEvent.getResponse().getMemberClass())) {
            String memberClass = responseEvent.getResponse().getMemberClass();

            // Only a change to Gold+ is written here; any other class value leaves
            // UserSession.memberClass unchanged. The posted event makes the screen rebuild through
            // onResume.
            if (memberClass.equalsIgnoreCase("Gold+")) {
                UserSession.memberClass = "Gold+";
                MyApplication.getInstance().eventBus.post(new MemberClassChangedEvent());
            }
        }
        UserSession.pointBalance = responseEvent.getResponse().getPointBalance();
        UserSession.commit();
        UserSession.burgundyUpgradeAmount = responseEvent.getResponse().getBurgundyUpgradeAmount();
        UserSession.commit();
        UserSession.goldUpgradeAmount = responseEvent.getResponse().getGoldUpgradeAmount();
        UserSession.commit();

        // An empty card number keeps the stored one, while e-stamps and the name are always
        // overwritten.
        if (!TextUtils.isEmpty(responseEvent.getResponse().getIwaCustomerData().getCardNumber()))
            UserSession.cardNumber = responseEvent.getResponse().getIwaCustomerData().getCardNumber();
        UserSession.eStamps = responseEvent.getResponse().getIwaCustomerData().geteStamp();
        UserSession.userName = responseEvent.getResponse().getIwaCustomerData().getName();
        // The end date and the header page refresh happen only when the response carries a
        // non-empty date.
        if (!TextUtils.isEmpty(responseEvent.getResponse().getQualPeriodEndDate())) {
            UserSession.qualPeriodEndDate = responseEvent.getResponse().getQualPeriodEndDate();
            UserSession.commit();

            if (null != headerPagerAdapter)
                headerPagerAdapter.refresh();
        }

        // Delivered to the status handler above, which calls updateMemberStatus with the values
        // just stored.
        MyApplication.getInstance().eventBus.post(new MemberStatusUpdatedEvent());
    }

    /**
     * Lighter response path: after the same checks, it only updates the stored and shown user
     * name.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent responseEvent) {
        LoginResponse.IwaCustomerData iwaCustomerData = responseEvent.getResponse().getIwaCustomerData();

        if (!responseEvent.isSuccess() || iwaCustomerData == null)
            return;

        String username = iwaCustomerData.getName();

        if (TextUtils.isEmpty(username))
            return;

        UserSession.userName = username;
        tvMyAccountName.setText(username);
    }

    /**
     * When logged out, most items store a PageRequest and then request login. Points
     * redemption opens directly without a login prompt. POINT_DONATION and MEMBERCARD request
     * login without storing a redirect.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountMenuClickEvent responseEvent) {


        if (!UserSession.isLoggedIn) {
            switch (responseEvent.item.tag) {
                case "MY_CELLAR":
                    AppState.pendingPageRequest = new PageRequest("MY_CELL", "", getContainerId(), this);
                    break;
                case "POINTS_REDEMPTION":
                    // Logged out, points redemption shows loading and hands ApiClient the home
                    // rewards banner. A null, empty or "Default_Point_Rewards_Banner_Image" banner
                    // is sent as null instead.
                    showLoading("60");

                    String banner = GlobalState.homeContent.rewardsBannerImage;
                    if (banner != null && !TextUtils.isEmpty(banner) && !banner.equalsIgnoreCase("Default_Point_Rewards_Banner_Image")) {
                        ApiClient.getInstance(getActivity()).setPointRewardsImage(
                                true,
                                banner
                        );
                    } else {
                        ApiClient.getInstance(getActivity()).setPointRewardsImage(
                                true,
                                null
                        );
                    }

                    break;

                case "ORDER_AND_POINT_HISTORY":
                    AppState.pendingPageRequest = new PageRequest("HISTORY_RECORD", "", getContainerId(), this);
                    break;
                case "SHARE_POINTS":
                    AppState.pendingPageRequest = new PageRequest("SHARE_POINT", "", getContainerId(), this);
                    break;
                case "PROFILE":
                    AppState.pendingPageRequest = new PageRequest("MY_ACCOUNT_PAGE", "", getContainerId(), this);
                    break;
                case "COUPONS":
                    AppState.pendingPageRequest = new PageRequest("COUPON_FRAGMENT", "", getContainerId(), this);
                    break;
            }

            // Every other tag, including ones not matched above, posts LoginRequiredEvent; for
            // tags that stored a PageRequest, the pending request is already set when the event is
            // posted.
            if (!responseEvent.item.tag.equals("POINTS_REDEMPTION")) {
                LoginRequiredEvent method = new LoginRequiredEvent();
                MyApplication.getInstance().eventBus.post(method);
            }

        } else {
            switch (responseEvent.item.tag) {
                case "SHARE_POINTS":

                    // eShopper customers (type "1") get a dismiss-only dialog instead of the share
                    // screen.
                    if (UserSession.customerType.equalsIgnoreCase("1")) {
                        GlobalDialogFragment dialog = new GlobalDialogFragment();

                        dialog.desc = getString(R.string.myAccount_eshopper_hint_eshopperNotAllow);
                        dialog.topButtonText = getString(R.string.button_dismiss);

                        dialog.show(getFragmentManager(), "");

                    } else {

                        // Sharing opens only when the profile has customer data with SMS
                        // verification set; otherwise the profile update screen opens in
                        // share-point mode.
                        if (UserSession.getCurrentProfile() != null
                                && UserSession.getCurrentProfile().getIwaCustomerData() != null
                                && UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()
                        ) {
                            SharePointFragment sharePointFragment = new SharePointFragment();
                            addFragment(sharePointFragment, getContainerId());

                        } else {

                            ProfileUpdateFragment sharePointProfileFragment = new ProfileUpdateFragment();
                            sharePointProfileFragment.sharePointFlow = true;
                            sharePointProfileFragment.prefixFlow = false;
                            addFragment(sharePointProfileFragment);
                        }
                    }
                    break;

                case "PROFILE":
                    MyAccountEditProfileFragment editProfileFragment = new MyAccountEditProfileFragment();
                    addFragment(editProfileFragment, getContainerId());
                    break;

                case "MY_CELLAR":
                    MyCellarFragment fragment = new MyCellarFragment();
                    addFragment(fragment, getContainerId());
                    break;

                case "POINTS_REDEMPTION":
                    PointRedemptionEvent pointsRedemptionEvent = new PointRedemptionEvent();
                    MyApplication.getInstance().eventBus.post(pointsRedemptionEvent);
                    break;

                case "ORDER_AND_POINT_HISTORY":
                    OrderAndPointHistoryFragment orderAndPointHistoryFragment = new OrderAndPointHistoryFragment();
                    addFragment(orderAndPointHistoryFragment, getContainerId());
                    break;
                case "POINT_DONATION":

                    // The only menu action here guarded against double taps.
                    if(!ClickGuard.isFastDoubleClick()) {
                        MyApplication.getInstance().eventBus.post(new PointDonationEvent());
                    }
                    break;

                case "COUPONS":
                    CouponFragment couponFragment = new CouponFragment();
                    addFragment(couponFragment, getContainerId());
                    break;
                case "MEMBERCARD":

                    // Uses the same SMS-verification check as sharing. Verified users trigger a
                    // point balance load behind a loading indicator; others are sent to profile
                    // update in QR mode.
                    if (UserSession.getCurrentProfile() != null
                            && UserSession.getCurrentProfile().getIwaCustomerData() != null
                            && UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()
                    ) {

                        String pointBalance = "pointBalance Call";
                        showLoading(pointBalance);

                        ApiClient.getInstance(getContext()).loadPointBalance(true);

                    } else {

                        ProfileUpdateFragment qrProfileFragment = new ProfileUpdateFragment();
                        qrProfileFragment.prefixFlow = false;
                        qrProfileFragment.qrFlow = true;
                        addFragment(qrProfileFragment);

                    }
                    break;
            }
        }
    }

    /**
     * Stores the count only when the response and its data are present, then shows the badge or
     * hides it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxCountEvent responseEvent) {
        if (responseEvent.isSuccess() && responseEvent.getResponse() != null && responseEvent.getResponse().getData() != null) {
            inboxCount = responseEvent.getResponse().getData().getInboxCount();
        }

        if (inboxCount > 0) {
            ctvInboxNumber.setVisibility(View.VISIBLE);
            // Counts above 99 are shown as "99+" at 10 sp; 150, for example, is drawn as "99+".
            if (inboxCount > 99) {
                ctvInboxNumber.setText("99+");
                ctvInboxNumber.setTextSize(10);
            } else {
                ctvInboxNumber.setText(String.valueOf(inboxCount));
            }
            // Cleared after display so the next event starts from zero.
            inboxCount = 0;
        } else {
            ctvInboxNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the header for the new login state and logs the screen view when the account tab
     * is current.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginStateEvent loginSuccessEvent) {
        //my-account/my-account
        updateLoginState();

        boolean router_my_account_page = getCurrentTabIndex() == 3;

        if (router_my_account_page) {
            Analytics.trackScreen(getActivity(), "my-account", "my-account");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MembershipUpgradeEvent profileUpdateEvent) {
        // With customer data in the profile the upgrade screen opens; otherwise the user completes
        // the profile first.
        if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null) {
            addFragment(new MembershipUpgradeFragment());
        } else {
            addFragment(new ProfileUpdateFragment());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestOTPEvent responseEvent) {
        // Handles only requests tagged with this class's simple name and ignores OTP results
        // started elsewhere.
        if (!responseEvent.getUniqueID().equalsIgnoreCase(MyAccountMainFragment.class.getSimpleName()))
            return;

        hideLoading("30");

        if (responseEvent.isSuccess()) {
            // A successful request counts as complete only when it carries a non-empty OTP prefix.
            if (responseEvent.getResponse() != null && !TextUtils.isEmpty(responseEvent.getResponse().getOtpPrefix())) {
                OtpCompletedEvent event = new OtpCompletedEvent();
                // Requires the current profile, its customer data and the contact address to be
                // non-null, because the chain is dereferenced here.
                UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone();
                MyApplication.getInstance().eventBus.post(event);
            }

        } else {
            // A failed request shows an error dialog built from the error code and the response.
            ErrorDialogHelper.showError(getFragmentManager(), context, responseEvent.getErrorCode(), responseEvent.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LanguageChangedEvent event) {
        // Recomputes the tier display, then reloads the logged-out texts from resources in the new
        // language.
        updateMemberStatus();

        tvMyAccountLogoutTitle.setText(context.getString(R.string.myAccount_eshopper_label_joinNowDescription));
        tvJoinNow.setText(context.getString(R.string.myAccount_eshopper_button_joinNow));
        tvLogin.setText(context.getString(R.string.myAccount_eshopper_button_login));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(VerifyOTPEvent responseEvent) {
        // Uses the same tag filter as the OTP request handler.
        if (!responseEvent.getUniqueID().equalsIgnoreCase(MyAccountMainFragment.class.getSimpleName()))
            return;

        hideLoading("31");

        // A successful verification posts the same completion event as a successful request.
        if (responseEvent.isSuccess()) {
            OtpCompletedEvent event = new OtpCompletedEvent();
            MyApplication.getInstance().eventBus.post(event);

        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, responseEvent.getErrorCode(), responseEvent.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideAccountLoadingEvent responseEvent) {
        // Also received when the tab-change handler posts it just before showing the loading view
        // again.
        llAccountLoading.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EStampProductListEvent responseEvent) {
        // countOfEStampProgram must be non-null. An empty string leaves the shortcut as it is, "0"
        // hides it, any other number shows it, and text that does not parse hides it.
        if (responseEvent.isSuccess()) {
            String countOfEStampProgram = responseEvent.response.countOfEStampProgram;

            if (!countOfEStampProgram.isEmpty()) {
                try {
                    Integer checkOfEStampRedeem = Integer.valueOf(countOfEStampProgram);

                    if (checkOfEStampRedeem == 0) {
                        rleStampIcon.setVisibility(View.GONE);
                    } else {
                        rleStampIcon.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    rleStampIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
