/*
 * Shows a screen with two tabs, one listing the account's coupons and one listing e-vouchers, and
 * opens a detail view when a coupon event arrives. onCreate only binds views. Each onResume
 * rebuilds the e-voucher list and the tabs, wires the refresh and tab listeners, and asks
 * ApiClient to load while the progress image is shown. The loaded coupons come back as a
 * CouponEvent on the event bus, are filtered by expiry into the coupons field, and are displayed
 * by showCoupons. A ShowProgressEvent, posted when the coupon detail closes through its back path,
 * starts a fresh load.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import d.c.a.b.BaseActivity;
import app.wine.core.fragment.common.tab.TabItem;
import app.wine.core.model.EvoucherItem;
import app.wine.core.model.event.CouponSelectedEvent;
import app.wine.core.model.event.ShowProgressEvent;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;

import com.zenronix.wine.Adapter.CouponRecyclerViewAdapter;
import com.zenronix.wine.Adapter.EvoucherRecyclerViewAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CouponEvent;
import com.zenronix.wine.Rest.Model.BaseStatus;
import com.zenronix.wine.Rest.Model.Response.CouponResponse;
import com.zenronix.wine.View.TopBar;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import stubs.monitoring.ClickTracker;
import stubs.monitoring.LifecycleTracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示Coupon和Evoucher页面
 */
public class CouponActivity extends BaseActivity {
//region (Fields)
    /**
     * 列表项
     */
    public ArrayList<CouponResponse> coupons;
    /**
     * 列表显示适配器
     */
    public CouponRecyclerViewAdapter couponAdapter;
    /**
     * 列表项
     */
    public ArrayList<EvoucherItem> evoucherItems;
    /**
     * 列表显示适配器
     */
    public EvoucherRecyclerViewAdapter evoucherAdapter;

    /**
     * Menu列表
     */
    public ArrayList<CustomTabEntity> tabItems;
    /**
     * Coupon列表
     */
    public RecyclerView couponRecyclerView;
    /**
     * Evoucher列表
     */
    public RecyclerView evoucherRecyclerView;

    /**
     * Coupon列表刷新
     */
    public SwipeRefreshLayout couponRefreshLayout;

    /**
     * Evoucher列表刷新
     */
    public SwipeRefreshLayout evoucherRefreshLayout;

    /**
     * 没有数据
     */
    public LinearLayout notFoundLayout;

    /**
     * 标题栏
     */
    public TopBar topBar;

    /**
     * 开始加载数据
     */
    public ImageView progressBar;

    /**
     * MenuTab
     */
    public CommonTabLayout tabLayout;
//endregion

//region (Boolean)
    /**
     * 是否扫描条形码
     */
    public boolean isQrEnter = false;
//endregion

//region (Int)
    /**
     * 设置tab index
     */
    public int selectedTab = 0;
//endregion

//region (Overridden Methods)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override calls into LifecycleTracker before calling super. Keep that order when editing
        // any of them.
        LifecycleTracker.onCreate(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // Bind views
        couponRecyclerView = findViewById(R.id.rvCouponList);
        evoucherRecyclerView = findViewById(R.id.rvEvoucherList);
        couponRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        evoucherRefreshLayout = findViewById(R.id.swipeEvoucherRefreshLayout);
        notFoundLayout = findViewById(R.id.llNotFound);
        topBar = findViewById(R.id.topBar);

        // 开始加载数据
        progressBar = findViewById(R.id.progressBar);

        // MenuTab
        tabLayout = findViewById(R.id.tlLayout);

        // Glide fills the progress image with the loading drawable once here; later code only
        // toggles its visibility.
        Glide.with(this).load(R.drawable.wine_loading).into(progressBar);
    }

    /**
     * Posted by CouponDetailFragment.onBackPressed, so closing a coupon detail that way reloads
     * the list; POSTING runs this on the posting thread, and changing progressBar requires that
     * thread to be the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowProgressEvent event) {
        progressBar.setVisibility(View.VISIBLE);
        // The CouponEvent handler below is what hides the progress image again once the result is
        // delivered.
        ApiClient.getInstance(CouponActivity.this).load("");
    }

    @Override
    public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();

        Analytics.trackScreen(this, "my-account", "my-account/coupon");

        // 条形码按钮是否显示
        if (this.getIntent() != null) {
            // Read on every resume, so a detail opened later uses the current intent's value; it
            // is false when the extra is absent.
            isQrEnter = getIntent().getBooleanExtra("isQrEnter", false);
        }

        // Coupon列表
        showCoupons();

        // A new list on each resume, so items from a previous resume are dropped.
        evoucherItems = new ArrayList<>();

        // 显示Evoucher列表
        evoucherAdapter = new EvoucherRecyclerViewAdapter(CouponActivity.this, new ArrayList<>());
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed
        // item order.
        LinearLayoutManager evoucherLayoutManager = new LinearLayoutManager(CouponActivity.this, 1, false);
        this.evoucherRecyclerView.setLayoutManager(evoucherLayoutManager);
        this.evoucherRecyclerView.setAdapter(evoucherAdapter);

        // 设置标题栏背景
        topBar.setBackGroundColor(getColor(R.color.white_two));

        topBar.setRightImage(getDrawable(R.drawable.sorting_gold));

        // Tabs are rebuilt from scratch each resume: coupons at position 0 and e-vouchers at
        // position 1, the index order that onTabSelect relies on.
        tabItems = new ArrayList<>();
        tabItems.add(new TabItem(getString(R.string.coupon_tab_title1), R.drawable.tab_button, R.drawable.tab_button_unselect));

        // 赋值重新刷新Evouhcer List
        List<EvoucherItem> evoucherItemList = new ArrayList<>();
        evoucherItems.clear();
        // Builds six EvoucherItem objects with their default field values.
        for (int i = 0; i < 6; i++) {
            EvoucherItem item = new EvoucherItem();
            if (i % 2 != 0) {
                if (i % 3 == 0) {
                } else {
                }
            }
            evoucherItemList.add(item);
        }

        evoucherItems.addAll(evoucherItemList);
        // The e-voucher tab title replaces %s with the list size plus one; with the six items
        // above this inserts 7.
        tabItems.add(new TabItem(getString(R.string.coupon_tab_title2).replace("%s", "" + (evoucherItems.size() + 1)), R.drawable.tab_button, R.drawable.tab_button_unselect));

        // 设置Tab列表
        tabLayout.setTabData(tabItems);

        // Refresh
        evoucherAdapter.notifyDataSetChanged();

        // Every resume starts a load with an empty argument, and the progress image stays visible
        // until a CouponEvent arrives.
        this.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance(CouponActivity.this).load("");
        // 设置Coupon列表的刷新事件
        couponRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each listener brackets its work with ClickTracker.enter and exit, with exit in
                // finally so that it runs even if the work throws.
                ClickTracker.ClickType clickType = ClickTracker.ClickType.SwipeToRefresh;
                ClickTracker.enter(clickType);
                try {
                    // The spinner and the progress image are both cleared by the CouponEvent
                    // handler once the reload answers.
                    couponRefreshLayout.setRefreshing(true);
                    progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getInstance(CouponActivity.this).load("");
                } finally {
                    ClickTracker.exit(clickType);
                }
            }
        });

        // 设置Evoucher刷新事件
        evoucherRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ClickTracker.ClickType clickType = ClickTracker.ClickType.SwipeToRefresh;
                ClickTracker.enter(clickType);
                try {
                } finally {
                    ClickTracker.exit(clickType);
                }
            }
        });

        // 设置标题栏点击事件
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clickType, v);
                try {
                    // The top bar's left button leaves through closeScreen, which pops a fragment
                    // first if one is on the back stack.
                    closeScreen();
                } finally {
                    ClickTracker.exit(clickType);
                }
            }
        });

        // 切换Tab
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Re-selecting the current tab does nothing; selectedTab starts at 0, so tapping
                // the coupon tab before any switch is ignored.
                if (selectedTab != position) {
                    selectedTab = position;
                    // Position 0 is the coupon tab, matching the order tabItems is built in; every
                    // other position shows the e-voucher list.
                    if (position == 0) {
                        couponRefreshLayout.setVisibility(View.VISIBLE);
                        evoucherRefreshLayout.setVisibility(View.GONE);
                    } else {
                        couponRefreshLayout.setVisibility(View.GONE);
                        evoucherRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Shows the not-found layout when the newly selected list is null or empty,
                    // for example the coupon tab before any CouponEvent has set coupons.
                    if (selectedTab == 0) {
                        if (coupons == null || coupons.size() == 0) {
                            notFoundLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (evoucherItems == null || evoucherItems.size() == 0) {
                            notFoundLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Carries a coupon to show in detail; the fragment also gets isQrEnter as isFullScreen, which
     * decides how its close button leaves.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CouponSelectedEvent event) {
        // 显示Coupon Detail页面
        CouponDetailFragment fragment = new CouponDetailFragment();
        fragment.coupon = event.coupon;
        fragment.isFullScreen = isQrEnter;
        addFragment(fragment, R.id.lvFragmentContainerFullScreen);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CouponEvent event) {
        // The spinner and progress image are cleared before the success check, so they stop on
        // both success and failure.
        this.couponRefreshLayout.setRefreshing(false);
        this.progressBar.setVisibility(View.GONE);

        if (event.isSuccess()) {
            event.getResponse();
            boolean isDebugMode = AppState.enabled;

            final List<CouponResponse> couponList = new ArrayList<>();
            for (CouponResponse coupon : event.getResponse()) {
                // A new formatter per coupon; the expiry text must be year, month and day
                // separated by slashes.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date startDate = null;
                boolean showCoupon = true;
                try {
                    // An empty expiry is parsed as an empty string, which throws ParseException;
                    // the catch leaves showCoupon true, so such coupons are kept, as is any expiry
                    // that fails to parse.
                    startDate = sdf.parse(TextUtils.isEmpty(coupon.getExpiryDate()) ? "" : coupon.getExpiryDate());
                    // The first element that getTimeParts returns for the expiry instant is
                    // compared against 30: a value of 30 or more hides the coupon, while 29 keeps
                    // it.
                    long diffDays = (long) ErrorDialogHelper.getTimeParts((startDate.getTime())).get(0);

                    if (diffDays >= 30) {
                        showCoupon = false;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (showCoupon) {
                    couponList.add(coupon);
                }
            }
            // The cast holds because couponList was created as an ArrayList above.
            coupons = (ArrayList<CouponResponse>) couponList;

            // showCoupons builds a fresh adapter over the filtered list and shows the not-found
            // layout if no coupon survived the filter.
            showCoupons();
        } else {
            // On failure the first response element, when present, is cast to BaseStatus for the
            // error dialog; a null or empty response shows no dialog.
            if (event.getResponse() != null && !event.getResponse().isEmpty() && event.getResponse().get(0) != null) {
                ErrorDialogHelper.showError(getSupportFragmentManager(), CouponActivity.this, event.getErrorCode(), (BaseStatus) event.getResponse().get(0), null);
            }
        }
    }

    @Override
    public void onDestroy() {
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleTracker.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleTracker.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        LifecycleTracker.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleTracker.onStop(this);
        super.onStop();
    }
//endregion

//region (Helper Method)
    /**
     * 显示Coupon列表
     */
    public void showCoupons() {
        // The not-found layout is hidden first and shown again when coupons is null or empty, so
        // each call leaves it matching the current list.
        notFoundLayout.setVisibility(View.GONE);

        if (coupons == null || coupons.size() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        }

        // With no list yet, as on the first resume before any CouponEvent, the recycler keeps
        // whatever adapter it had.
        if (coupons == null) {
            return;
        }

        // 显示Coupon列表
        couponAdapter = new CouponRecyclerViewAdapter(CouponActivity.this, coupons);
        // A new adapter and layout manager are created on each call rather than notifying the old
        // adapter of changes.
        LinearLayoutManager couponLayoutManager = new LinearLayoutManager(CouponActivity.this, 1, false);
        couponRecyclerView.setLayoutManager(couponLayoutManager);
        couponRecyclerView.setAdapter(couponAdapter);
    }

    /**
     * 关闭页面或者返回上一页
     */
    public void closeScreen() {
        getSupportFragmentManager().getBackStackEntryCount();
        // Pops the top back-stack entry if there is one and leaves the activity open; only an
        // empty back stack finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
//endregion
}
