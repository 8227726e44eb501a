/*
 * Shows e-stamp campaigns as swipeable pages under a tab strip, one EStampCampaignContentFragment
 * and one tab title per program in the product list response. onCreateView binds the views;
 * onResume rebuilds the pager adapter, wires tabs, pages and pull-to-refresh, and requests the
 * product list. Results and user actions arrive as EventBus events handled on the posting thread.
 * The product list handler rebuilds the shared lists and pushes them into the adapter created in
 * onResume, so it relies on onResume having run first. Pull-to-refresh for a logged-in user
 * reloads the account first, and the account handler then requests the product list.
 */
package com.zenronix.wine.Fragment.EStamp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Dialog.PointsRedemptionBottomSheetDialogFragment;
import com.zenronix.wine.Fragment.QRCard.EstampQRFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Model.Response.EStampProductListResponse;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.CommonTabLayout;

import app.wine.core.adapter.EStampPagerAdapter;
import app.wine.core.event.message.EStampProductListEvent;
import lannorix.client.core.event.points.PointsRedemptionEvent;
import app.wine.core.event.message.EStampRedeemEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.common.tab.TabItem;
import app.wine.core.fragment.estamp.EStampLoginClickListener;
import app.wine.core.fragment.estamp.EStampTabSelectListener;
import app.wine.core.network.callback.EStampProductListCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import stubs.monitoring.ClickTracker;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class EStampCampaginListMainFragment extends BaseFragment {
    public final String TAG = this.getClass().getName();
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vpEStampCampaign)
    public ViewPager vpEStampCampaign;
    @BindView(R.id.tlEstampCampaignName)
    public CommonTabLayout tlEstampCampaignName;
    @BindView(R.id.lleStampLogin)
    public LinearLayout lleStampLogin;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.gbtnLogin)
    public GeneralButton gbtnLogin;
    /**
     * Parallel lists: index i in campaignNames, tabItems and contentFragments all describe the
     * same program, and the product list handler rebuilds all three together.
     */
    public ArrayList<String> campaignNames = new ArrayList<>();
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    public ArrayList<EStampCampaignContentFragment> contentFragments = new ArrayList<>();
    public View rootView;
    public EStampPagerAdapter pagerAdapter;
    public Context context;
    /**
     * Last page the user landed on, so that onResume can select it again on the freshly created
     * adapter.
     */
    public int currentTabIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_estamp_campaign_list, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        // Cleared each time the view is created.
        AppState.openEStampList = false;
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointsRedemptionEvent event) {
        event.sourceFragment.getClass().getName();
        getClass().getName();
        // Only events whose sourceFragment is this instance are handled. A QR page is added only
        // when the quantity is above zero and canRedeem is set, for example quantity 2 with
        // canRedeem true.
        if (event.sourceFragment == this) {
            if (event.quantity > 0) {
                if (event.canRedeem) {
                    EstampQRFragment estampQRFragment = new EstampQRFragment();
                    estampQRFragment.stampInfo = event.stampInfo;
                    estampQRFragment.quantity = event.quantity;
                    addFragment(estampQRFragment);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume from the current contentFragments. The product list handler
        // later replaces pagerAdapter.fragments and calls notifyDataSetChanged().
        pagerAdapter = new EStampPagerAdapter(getChildFragmentManager(), contentFragments);
        vpEStampCampaign.setAdapter(pagerAdapter);
        // Keeps every campaign page alive, e.g. three campaigns give a limit of 3. On the first
        // resume the list is still empty, and ViewPager raises a limit below 1 to its default of
        // 1.
        vpEStampCampaign.setOffscreenPageLimit(campaignNames.size());
        vpEStampCampaign.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping a page moves the tab strip to match; the other direction, tab to page,
                // is handled by the listener built with this fragment.
                currentTabIndex = i;
                tlEstampCampaignName.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        topBar.hideShadow();
        topBar.setBackground(R.color.top_bar_grey);
        topBar.setTitleColor(R.color.grey_txt);

        // Starts empty; the product list handler fills it and passes it to the tab strip.
        tabItems = new ArrayList<>();
        gbtnLogin.setOnClickListener(new EStampLoginClickListener(this));

        tlEstampCampaignName.setOnTabSelectListener(new EStampTabSelectListener(this));
        vpEStampCampaign.setCurrentItem(currentTabIndex);
        // Runs on every resume, so returning to this screen always reloads the campaigns.
        requestProductList();
        swipeRefreshLayout.setColorSchemeColors(context.getColor(R.color.gold));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ClickTracker.enter(ClickTracker.ClickType.SwipeToRefresh);
                try {
                    // The spinner is turned off by the product list handler, at the end of either
                    // refresh path.
                    swipeRefreshLayout.setRefreshing(true);
                    // Logged-in users reload their account first; the product list follows its response
                    if (UserSession.isLoggedIn) {
                        ApiClient.getInstance(context).getMyAccount();
                    } else {
                        requestProductList();
                    }
                } finally {
                    // Ends the ClickTracker pairing even if starting the request throws.
                    ClickTracker.exit(ClickTracker.ClickType.SwipeToRefresh);
                }

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EStampRedeemEvent event) {
        // A login-required event shows the login strip for 5000 ms, then hides it again.
        if (event.loginRequired) {
            lleStampLogin.setVisibility(View.VISIBLE);
            ViewUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lleStampLogin.setVisibility(View.GONE);
                }
            }, 5000);
        } else {
            // When no login is required but the user is not logged in, the event is ignored.
            if (UserSession.isLoggedIn) {
                PointsRedemptionBottomSheetDialogFragment pointsRedemptionBottomSheetDialogFragment = new PointsRedemptionBottomSheetDialogFragment();
                pointsRedemptionBottomSheetDialogFragment.stampInfo = event.stampInfo;
                // The sheet receives this fragment as userInfo.
                pointsRedemptionBottomSheetDialogFragment.userInfo = this;
                pointsRedemptionBottomSheetDialogFragment.show(getChildFragmentManager(), "PointsRedemptionBottomSheetDialogFragment");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EStampProductListEvent event) {
        // Hides the loading indicator shown under the same "99" key in requestProductList.
        hideLoading("99");
        swipeRefreshLayout.setRefreshing(false);
        // Both lists are emptied before the result is checked, on success and on failure alike.
        tabItems.clear();
        contentFragments.clear();
        if (event.isSuccess()) {
            ArrayList<EStampProductListResponse.EStampProgramDetail> eStampProgramDetails =
                    event.response != null ? event.response.geteStampProgramDetail() : null;
            // The branch is taken only for a non-null response whose program list has at least one
            // entry; otherwise the placeholder branch below runs.
            if (event.response != null && eStampProgramDetails != null && eStampProgramDetails.size() > 0) {
                campaignNames = new ArrayList<>();
                for (EStampProductListResponse.EStampProgramDetail eStampProgramDetail : event.response.geteStampProgramDetail()) {
                    EStampCampaignContentFragment eStampCampaignContentFragment = new EStampCampaignContentFragment();
                    // Products are copied into the page only when the new fragment's
                    // redeemProducts list is non-null; the tab and title are added either way.
                    if (eStampCampaignContentFragment.redeemProducts != null) {
                        ArrayList<EStampProductListResponse.RedeemProductItems> redeemProductItemsArrayList = new ArrayList<>();
                        for (EStampProductListResponse.RedeemProductItems redeemProductItems : eStampProgramDetail.getRedeemProductItems()) {
                            // Each product item is given its program's icon before it is
                            // collected.
                            redeemProductItems.estampIcon = eStampProgramDetail.estampIcon;
                            redeemProductItemsArrayList.add(redeemProductItems);
                        }
                        eStampCampaignContentFragment.imagePath = eStampProgramDetail.estampIcon;
                        for (EStampProductListResponse.RedeemProductItems redeemProductItems : redeemProductItemsArrayList) {
                            String productName = redeemProductItems.productName;
                        }
                        eStampCampaignContentFragment.redeemProducts.addAll(redeemProductItemsArrayList);
                        eStampCampaignContentFragment.tagCode = eStampProgramDetail.getTagCode();
                    }
                    contentFragments.add(eStampCampaignContentFragment);
                    // The tab title is the program name, the same string added to campaignNames.
                    tabItems.add(new TabItem(eStampProgramDetail.geteStampProgramName(), R.drawable.tab_button, R.drawable.tab_button_unselect));
                    campaignNames.add(eStampProgramDetail.geteStampProgramName());
                }
                // The tab strip is given the rebuilt tab list, one tab per program.
                tlEstampCampaignName.setTabData(tabItems);
                // shown again after an empty list had hidden it
                tlEstampCampaignName.setVisibility(View.VISIBLE);
                if (campaignNames != null && campaignNames.size() > 0) {
                    pagerAdapter.titles = campaignNames;
                }
                // Old fragments are replaced by the new set before notifyDataSetChanged() is called.
                if (!pagerAdapter.fragments.isEmpty()) {
                    pagerAdapter.fragments.clear();
                }
                pagerAdapter.fragments.addAll(contentFragments);
                pagerAdapter.notifyDataSetChanged();
            } else {
                // An empty or missing program list gives a single blank page with empty image,
                // tag, title and product list. INVISIBLE keeps the strip's layout space while
                // hiding its one empty tab.
                EStampCampaignContentFragment eStampCampaignContentFragment = new EStampCampaignContentFragment();
                eStampCampaignContentFragment.imagePath = "";
                eStampCampaignContentFragment.redeemProducts = new ArrayList<>();
                eStampCampaignContentFragment.tagCode = "";
                contentFragments.add(eStampCampaignContentFragment);
                campaignNames.add("");
                tabItems.add(new TabItem("", R.drawable.tab_button, R.drawable.tab_button_unselect));
                tlEstampCampaignName.setTabData(tabItems);
                tlEstampCampaignName.setVisibility(View.INVISIBLE);
                if (campaignNames != null && campaignNames.size() > 0) {
                    pagerAdapter.titles = campaignNames;
                }
                if (!pagerAdapter.fragments.isEmpty()) {
                    pagerAdapter.fragments.clear();
                }
                pagerAdapter.fragments.addAll(contentFragments);
                pagerAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure the error dialog is shown and the adapter is not notified.
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.response, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event) {
        if (event.isSuccess()) {
            // Stores the fresh account, refreshes the session and copies its e-stamps before the
            // product list is loaded, so the list request follows the account update.
            UserSession.myAccount = event.getResponse();
            UserSession.refresh();
            UserSession.eStamps = event.getResponse().getIwaCustomerData().geteStamp();
            requestProductList();
        } else {
            // On failure the product list is not requested.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    public void requestProductList() {
        // Shown before the call is enqueued, and hidden by the product list handler under the same
        // key.
        showLoading("99");
        ApiClient apiClient = ApiClient.getInstance(context);
        apiClient.enqueue(apiClient.service.getEstampProductList(), new EStampProductListCallback());
    }
}
