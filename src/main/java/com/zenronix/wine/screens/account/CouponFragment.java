/*
 * Loads two lists and shows one at a time. load calls ApiClient.load and enqueues getEvoucherList,
 * and the answers arrive as EventBus events handled by the onMessageEvent methods. The coupon
 * handler leaves out old coupons and builds its adapter. The voucher handler stores its list and
 * rebuilds the tabs, so the second tab title carries the count. selectedTab drives both the tab
 * strip and showLists. Selection events push a detail fragment through addFragment.
 */
package com.zenronix.wine.screens.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenronix.wine.Adapter.CouponRecyclerViewAdapter;
import com.zenronix.wine.Adapter.EvoucherRecyclerViewAdapter;
import com.zenronix.wine.Fragment.MyAccount.CouponDetailFragment;
import com.zenronix.wine.Fragment.MyAccount.EvoucherDetailFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CouponEvent;
import com.zenronix.wine.Rest.Event.EvoucherGiftListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.CouponResponse;
import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;
import com.zenronix.wine.View.TopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.common.core.model.voucher.VoucherPageData;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.common.tab.TabItem;
import app.wine.core.model.event.CouponSelectedEvent;
import app.wine.core.model.event.ShowProgressEvent;
import app.wine.core.rest.callback.EvoucherListCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import shared.app.core.event.voucher.VoucherSelectedEvent;

/**
 * The member's coupons and e-vouchers, in two tabs (the screen of CouponActivity, as a page of
 * the app). A tap opens a coupon's or e-voucher's detail. The argument TARGET_POSITION picks the
 * tab shown first; hideToolbar hides the top bar (when the page sits inside another).
 */
public class CouponFragment extends BaseFragment {
    public static final String TARGET_POSITION = "TARGET_POSITION";

    /**
     * Must be set before onCreateView runs, because the top bar's visibility is read only there.
     */
    public boolean hideToolbar;
    /**
     * 0 means the coupon tab and any other value the e-voucher tab, as showLists reads it.
     */
    public int selectedTab;
    /**
     * Null until the first successful coupon event, and showLists treats null as empty.
     */
    public ArrayList<CouponResponse> coupons;
    public ArrayList<EvoucherGiftResponse.VoucherDataBean> vouchers;
    public ArrayList<CustomTabEntity> tabItems;

    public TopBar topBar;
    public CommonTabLayout tabLayout;
    public SwipeRefreshLayout couponRefreshLayout;
    public SwipeRefreshLayout evoucherRefreshLayout;
    public RecyclerView couponRecyclerView;
    public RecyclerView evoucherRecyclerView;
    public LinearLayout notFoundLayout;
    public ImageView progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_coupon, container, false);
        topBar = view.findViewById(R.id.topBar);
        tabLayout = view.findViewById(R.id.tlLayout);
        couponRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        evoucherRefreshLayout = view.findViewById(R.id.swipeEvoucherRefreshLayout);
        couponRecyclerView = view.findViewById(R.id.rvCouponList);
        evoucherRecyclerView = view.findViewById(R.id.rvEvoucherList);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        progressBar = view.findViewById(R.id.progressBar);
        // Glide plays the loading animation in the ImageView used as the spinner.
        Glide.with(this).load(R.drawable.wine_loading).into(progressBar);

        couponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        evoucherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topBar.setVisibility(hideToolbar ? View.GONE : View.VISIBLE);
        topBar.setTitle(getString(R.string.myAccount_menu_coupons));
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        if (getArguments() != null) {
            // Without arguments, selectedTab keeps its current value, which is 0 on a new
            // fragment.
            selectedTab = getArguments().getInt(TARGET_POSITION, 0);
        }
        // One listener serves both refresh layouts, so pulling either one reloads both lists.
        SwipeRefreshLayout.OnRefreshListener refresh = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        };
        couponRefreshLayout.setOnRefreshListener(refresh);
        evoucherRefreshLayout.setOnRefreshListener(refresh);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab = position;
                showLists();
            }
        });
        // Builds the tabs before any data arrives, so the second title shows a count of 0 at
        // first.
        updateTabs();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getActivity(), "my-account", "my-account/coupon");
        // Loading in onResume fetches again each time the page comes back to the front.
        load();
    }

    /** Asks for both lists; their events fill the tabs. */
    public void load() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient apiClient = ApiClient.getInstance(getContext());
        apiClient.load("");
        apiClient.enqueue(apiClient.service.getEvoucherList(), new EvoucherListCallback());
    }

    public void updateTabs() {
        tabItems = new ArrayList<>();
        tabItems.add(new TabItem(getString(R.string.coupon_tab_title1), R.drawable.tab_button, R.drawable.tab_button_unselect));
        // The %s in the second title is replaced with the e-voucher count; for example, 3 vouchers
        // give 3, and a null list counts as 0.
        tabItems.add(new TabItem(getString(R.string.coupon_tab_title2).replace("%s", "" + (vouchers == null ? 0 : vouchers.size())), R.drawable.tab_button, R.drawable.tab_button_unselect));
        tabLayout.setTabData(tabItems);
        // Applies selectedTab again after new tab data is set, then showLists matches the lists to
        // it.
        tabLayout.setCurrentTab(selectedTab);
        showLists();
    }

    /** Shows the selected tab's list, or the not-found view when it is empty. */
    public void showLists() {
        boolean couponTab = selectedTab == 0;
        couponRefreshLayout.setVisibility(couponTab ? View.VISIBLE : View.GONE);
        evoucherRefreshLayout.setVisibility(couponTab ? View.GONE : View.VISIBLE);
        ArrayList<?> shown = couponTab ? coupons : vouchers;
        // ArrayList<?> lets one check cover either list; null counts as empty, so the not-found
        // view shows before data arrives.
        notFoundLayout.setVisibility(shown == null || shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CouponEvent event) {
        // The loading image is hidden only here, so it stays up until the coupon answer arrives,
        // even if the e-voucher answer comes first.
        couponRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (!event.isSuccess()) {
            // On failure the previous coupon list and adapter stay in place, and only the error
            // dialog is shown.
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), null, null);
            return;
        }
        // A new list replaces the previous one, so each load shows only the latest answer.
        coupons = new ArrayList<>();
        if (event.getResponse() != null) {
            for (CouponResponse coupon : event.getResponse()) {
                // as CouponActivity: a coupon that expired 30 days ago or more is not listed
                if (!TextUtils.isEmpty(coupon.getExpiryDate())) {
                    try {
                        // Read in yyyy/MM/dd form with the device's default time zone; a date in
                        // another form throws ParseException and lands in the catch below.
                        long time = new SimpleDateFormat("yyyy/MM/dd").parse(coupon.getExpiryDate()).getTime();
                        if (ErrorDialogHelper.getTimeParts(time).get(0) >= 30) {
                            // continue skips the add below, so this coupon never reaches the
                            // adapter.
                            continue;
                        }
                    } catch (ParseException e) {
                        // an unreadable date keeps the coupon
                    }
                }
                coupons.add(coupon);
            }
        }
        couponRecyclerView.setAdapter(new CouponRecyclerViewAdapter(getContext(), coupons));
        showLists();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EvoucherGiftListResponseEvent event) {
        evoucherRefreshLayout.setRefreshing(false);
        // A failed or empty e-voucher answer returns silently, leaving the previous list and tab
        // count as they were.
        if (!event.isSuccess() || event.getResponse() == null) {
            return;
        }
        // getVoucherData may give null, which updateTabs counts as 0 and showLists treats as
        // empty.
        vouchers = event.getResponse().getVoucherData();
        evoucherRecyclerView.setAdapter(new EvoucherRecyclerViewAdapter(getContext(), vouchers));
        // updateTabs rather than showLists, because the second tab's title must carry the new
        // count.
        updateTabs();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CouponSelectedEvent event) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        // The selected coupon is handed over through a public field before the fragment is added.
        fragment.coupon = event.coupon;
        addFragment(fragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(VoucherSelectedEvent event) {
        EvoucherDetailFragment fragment = new EvoucherDetailFragment();
        // Bundles the full voucher list with the tapped position for the detail page.
        fragment.voucherList = new VoucherPageData();
        fragment.voucherList.vouchers = event.vouchers;
        fragment.voucherList.selectedPosition = event.position;
        addFragment(fragment);
    }

    /** The coupon detail has closed: the list is loaded again (a coupon may have been used). */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowProgressEvent event) {
        // Any ShowProgressEvent reaching this fragment reloads both lists and shows the loading
        // image again.
        load();
    }
}
