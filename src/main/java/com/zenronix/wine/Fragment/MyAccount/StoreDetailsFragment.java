/*
 * Shows one store purchase. onResume takes an orderNum set by the caller, queues a store-history
 * detail request and looks that order up in the cached AppState.storeHistoryList, keeping the
 * match in order. The detail reply arrives as a StoreHistoryDetailResponseEvent. Its handler hides
 * the loading indicator, fills a non-scrolling RecyclerView through StoreDetailAdapter with the
 * reply and the caller's orderEntries, and writes the header rows from order. The header values
 * come from the cached list entry, not from the detail reply, so order has to be found in onResume
 * before the reply is handled.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Adapter.StoreDetailAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.StoreHistoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryDetailResponse;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;
import com.zenronix.wine.View.GeneralTitleView;

import app.wine.core.fragment.BaseFragment;
import wine.app.core.network.callback.StoreHistoryDetailCallback;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailsFragment extends BaseFragment {

    @BindView(R.id.gtvInvoiceNo)
    public GeneralTitleView gtvInvoiceNo;
    @BindView(R.id.gtvTransactionDate)
    public GeneralTitleView gtvTransactionDate;
    @BindView(R.id.gtvOrderStore)
    public GeneralTitleView gtvOrderStore;
    @BindView(R.id.rvStoreDetail)
    public RecyclerView rvStoreDetail;
    @BindView(R.id.gtvOrderTotal)
    public GeneralTitleView gtvOrderTotal;
    @BindView(R.id.gtvPointsEarned)
    public GeneralTitleView gtvPointsEarned;
    @BindView(R.id.gtvWRewardsRedeemed1)
    public GeneralTitleView gtvWRewardsRedeemed1;
    @BindView(R.id.gtvWRewardsRedeemed2)
    public GeneralTitleView gtvWRewardsRedeemed2;
    @BindView(R.id.gtvWRewardsEarned1)
    public GeneralTitleView gtvWRewardsEarned1;
    @BindView(R.id.gtvWRewardsEarned2)
    public GeneralTitleView gtvWRewardsEarned2;
    @BindView(R.id.llEStampEarned)
    public LinearLayout llEStampEarned;


    /**
     * Captured in onCreateView and used by the event handler to build the adapter, the layout
     * manager and the label strings.
     */
    public Context context;

    public StoreHistoryDetailResponse detailResponse;
    public StoreDetailAdapter adapter;
    /**
     * Set by the opening fragment before this one is added; onResume does nothing while it is
     * null.
     */
    public String orderNum;
    /**
     * Also supplied by the opening fragment; this class only passes it through to the adapter.
     */
    public ArrayList<StoreHistoryListResponse.OrdersBean.OrderEntriesBean> orderEntries;
    /**
     * The cached list entry whose orderNum equals orderNum, chosen in onResume; a resume that
     * finds no match leaves the previous value in place.
     */
    public StoreHistoryListResponse.OrdersBean order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_detail, container, false);
        ButterKnife.bind(this, view);
        context = getContext();

        return view;
    }

    /**
     * POSTING delivers the event on the posting thread with no thread switch, and every step below
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final StoreHistoryDetailResponseEvent event) {
        // Ends the loading indicator shown in onResume before the request was queued.
        hideLoading("store detail stop");

        detailResponse = event.getResponse();

        // A new adapter is built for each reply, so a repeated reply replaces the rows rather than
        // adding to them.
        adapter = new StoreDetailAdapter(context);
        adapter.detailResponse = detailResponse;
        adapter.notifyDataSetChanged();

        NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(context);

        adapter.orderEntries = orderEntries;
        rvStoreDetail.setLayoutManager(layoutManager);
        rvStoreDetail.setAdapter(adapter);

        // The invoice line is the label string followed directly by the customer order number,
        // with no separator added here.
        gtvInvoiceNo.setSubTitle(context.getString(R.string.sharePoint_label_watsonWineNo) + order.getCustOrderNum());
        // Converts the order date from the "yyyy-MM-dd HH:mm:ss.SSS Z" form to "dd/MM/yyyy",
        // dropping the time and zone.
        gtvTransactionDate.setSubTitle(ErrorDialogHelper.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z",
                "dd/MM/yyyy", order.getDate()));
        gtvOrderStore.setSubTitle(order.getStoreName());
        gtvOrderTotal.setSubTitle(context.getString(R.string.orderDetail_label_money) + order.getAmount());

        // A missing value becomes zero, so "" gives "0 " plus the point label and "12" gives "12 "
        // plus the point label.
        String earnValue = order.getEarnValue();
        if(TextUtils.isEmpty(earnValue)) {
            earnValue = "0";
        }
        earnValue += " ";
        earnValue += getString(R.string.orderDetail_label_point);
        gtvPointsEarned.setSubTitle(earnValue);

        // Each reward row is filled and shown only when its value string is non-empty. Earned rows
        // prefix "+" and redeemed rows prefix "-", so a value "3" reads "+3 " plus the rewards
        // label. Row 1 uses icon 1 and row 2 uses icon 2, and this method only ever sets these
        // rows VISIBLE, never hiding them.
        if(!order.geteStampEarnValue1().isEmpty()) {
            gtvWRewardsEarned1.setLefteStampIconFromURL(order.getEstampWhiteIcon1());
            gtvWRewardsEarned1.setSubTitle("+" + order.geteStampEarnValue1() + " " + getString(R.string.estamp_label_rewards));
            gtvWRewardsEarned1.setVisibility(View.VISIBLE);
        }
        if(!order.geteStampEarnValue2().isEmpty()) {
            gtvWRewardsEarned2.setLefteStampIconFromURL(order.getEstampWhiteIcon2());
            gtvWRewardsEarned2.setSubTitle("+" + order.geteStampEarnValue2() + " " + getString(R.string.estamp_label_rewards));
            gtvWRewardsEarned2.setVisibility(View.VISIBLE);
        }
        if(!order.geteStampRdmValue1().isEmpty()) {
            order.getEstampWhiteIcon1();
            gtvWRewardsRedeemed1.setLefteStampIconFromURL(order.getEstampWhiteIcon1());

            gtvWRewardsRedeemed1.setSubTitle("-" + order.geteStampRdmValue1() + " " + getString(R.string.estamp_label_rewards));

            gtvWRewardsRedeemed1.setVisibility(View.VISIBLE);
        }
        if(!order.geteStampRdmValue2().isEmpty()) {
            gtvWRewardsRedeemed2.setLefteStampIconFromURL(order.getEstampWhiteIcon2());
            gtvWRewardsRedeemed2.setSubTitle("-" + order.geteStampRdmValue2() + " " + getString(R.string.estamp_label_rewards));
            gtvWRewardsRedeemed2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A vertical, non-reversed linear layout whose only other change is that canScrollVertically() always returns
     * false.
     */
    public class NonScrollingLayoutManager extends LinearLayoutManager {

        public NonScrollingLayoutManager(Context context) {
            super(context, VERTICAL, false);
        }

        /**
         * With this false, the RecyclerView does not scroll its rows vertically on its own.
         */
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This returns when either is null. Past this point storeHistoryList is dereferenced,
        // so it must be non-null.
        if(orderNum == null || AppState.storeHistoryList == null) {
            return;
        }

        // The request goes out before the lookup below; its reply handler reads order, which this
        // method sets.
        showLoading("store detail start");
        ApiClient client = ApiClient.getInstance(getContext());
        client.enqueue(client.service.getStoreHistoryDetail(orderNum), new StoreHistoryDetailCallback());

        // find the selected order in the cached store history
        int index = -1;
        // A linear scan for the first entry whose orderNum equals orderNum; the break keeps the
        // earliest of any duplicates.
        for(int i = 0; i < AppState.storeHistoryList.getOrders().size(); i++) {
            if(AppState.storeHistoryList.getOrders().get(i).getOrderNum().equals(orderNum)) {
                index = i;
                break;
            }
        }
        // No match leaves order as it was, while the queued request still proceeds.
        if(index == -1) {
            return;
        }
        order = AppState.storeHistoryList.getOrders().get(index);

    }
}
