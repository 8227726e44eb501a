/*
 * Lists the user's store purchases and opens one when it is selected. onResume shows the cached
 * AppState.storeHistoryList, or requests it with AppState.storeHistoryFilter when the cache is
 * missing or empty. The StoreHistoryListResponseEvent handler stores the result back in AppState
 * and rebuilds the list through setupList, and the reload after a FilterChangedEvent takes the
 * same path. Selecting an order (OrderSelectedEvent2) parses its receipt number and requests a
 * receipt number from the receipt service. The reply opens a WebFragment showing the receipt
 * image, or, when there is none, a StoreDetailsFragment for the saved selection.
 */
package com.zenronix.wine.Fragment.MyAccount;

import d.c.a.m.DateUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Adapter.StoreHistoryRecyclerViewAdapter;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ReceiptNumberResponseEvent;
import com.zenronix.wine.Rest.Event.StoreHistoryListResponseEvent;
import com.zenronix.wine.Rest.HybrisService;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;

import app.wine.core.AppConfig;
import d.c.a.e.f.AdapterRefreshEvent;
import d.c.a.e.f.FilterChangedEvent;
import wine.app.core.event.ui.OrderSelectedEvent2;
import app.wine.core.fragment.BaseFragment;
import wine.app.core.fragment.listener.StoreHistoryRefreshListener;
import wine.app.core.network.callback.ReceiptNumberCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.ViewUtils;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreHistoryFragment extends BaseFragment {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvPointList)
    public RecyclerView rvPointList;
    @BindView(R.id.llStoreEmpty)
    public LinearLayout llStoreEmpty;


    public Context context;

    public StoreHistoryRecyclerViewAdapter historyAdapter;
    public StoreHistoryListResponse historyResponse;
    /**
     * The last selected order, kept so that the receipt reply handler can open
     * StoreDetailsFragment for it when no receipt image is available.
     */
    public OrderSelectedEvent2 selectedTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_history, container, false);
        ButterKnife.bind(this, view);
        context = getContext();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final AdapterRefreshEvent event) {
        if (historyAdapter != null) {
            historyAdapter.initLastUpdated();
            historyAdapter.notifyItemChanged(0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        historyResponse = AppState.storeHistoryList;
        // An empty cached list counts as missing and triggers a reload; the reply reaches the
        // StoreHistoryListResponseEvent handler, which calls setupList.
        if (historyResponse == null || historyResponse.getOrders().size() == 0) {
            showLoading("25");
            ApiClient.getInstance(context).loadStoreHistoryList(AppState.storeHistoryFilter);
            return;
        }

        setupList();
    }

    public void setupList() {
        rvPointList.setAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPointList.setLayoutManager(layoutManager);
        // setupList runs on every resume and every list reply, so the divider is added only when
        // no decoration exists yet; otherwise dividers would stack.
        if (rvPointList.getItemDecorationCount() == 0) {
            rvPointList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }

        llStoreEmpty.setVisibility(View.GONE);
        // A null or empty response is replaced by an empty StoreHistoryListResponse so the adapter
        // always gets an object, and the empty-state view is shown.
        if (historyResponse == null || historyResponse.getOrders().size() == 0) {
            historyResponse = new StoreHistoryListResponse();
            llStoreEmpty.setVisibility(View.VISIBLE);
        }

        historyAdapter = new StoreHistoryRecyclerViewAdapter(context, historyResponse, getFragmentManager());
        historyAdapter.initLastUpdated();
        rvPointList.setAdapter(historyAdapter);

        swipeRefreshLayout.setColorSchemeColors(context.getColor(R.color.gold));
        // The swipe spinner started by this listener is cleared in the
        // StoreHistoryListResponseEvent handler.
        swipeRefreshLayout.setOnRefreshListener(new StoreHistoryRefreshListener(this));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OrderSelectedEvent2 event) {
        selectedTransaction = event;

        // Uses the tag "111", which the receipt reply handler also passes to hideLoading.
        showLoading("111");
        ApiClient client = ApiClient.getInstance(getContext());
        String receiptNumber = event.orderNum;
        JSONObject body = new JSONObject();
        try {
            // receipt number: yyMMdd date, store id, POS id and transaction number
            String transDate = "20" + receiptNumber.substring(0, 6) + " 000000";
            String storeId = receiptNumber.substring(6, 10);
            String posId = receiptNumber.substring(10, 14);
            String transNumber = receiptNumber.substring(14, 19);
            body.put("buCode", "WWHK");
            // parseInt drops leading zeros, so a store id "0042" is sent as "42". Positions 6-9,
            // 10-13 and 14-18 hold the store, POS and transaction fields, so the number needs at
            // least 19 characters.
            body.put("storeId", "" + Integer.parseInt(storeId));
            body.put("posId", "" + Integer.parseInt(posId));
            body.put("transNumber", "" + Integer.parseInt(transNumber));
            body.put("transDate", transDate);
        } catch (Exception e) {
            // If any substring or parseInt call throws, the exception is only printed and the
            // request below is still sent. A number under 19 characters fails before any put and
            // sends "{}", while a non-numeric store id sends only buCode.
            e.printStackTrace();
        }
        // The JSON object is serialized as the request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        HybrisService service = client.service;
        // HTTP Basic credentials: "Basic " and the base64 of user:password.
        String credentials = Credentials.basic(AppConfig.receiptUsername, AppConfig.receiptPassword);
        // The receipt-number reply goes to ReceiptNumberCallback wrapped in ResponseCallback.
        client.enqueue(service.GetReceiptNumber(AppConfig.receiptNumberUrl,
                credentials, requestBody),
                new ResponseCallback<>(new ReceiptNumberCallback()));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final StoreHistoryListResponseEvent event) {
        // Stops a swipe refresh whether the reply succeeded or not.
        swipeRefreshLayout.setRefreshing(false);

        hideLoading("34");
        if (event.isSuccess()) {
            // On success a null payload keeps the current list, or an empty one if there was none.
            // The result becomes the shared cache read by onResume and by StoreDetailsFragment.
            if(historyResponse == null) {
                historyResponse = new StoreHistoryListResponse();
            }
            if(event.getResponse() != null) {
                historyResponse = event.getResponse();
            }
            AppState.storeHistoryList = historyResponse;

        } else {
            // Failure clears the list shown here but leaves AppState.storeHistoryList unchanged,
            // and shows an error dialog built from the event's error code.
            historyResponse = new StoreHistoryListResponse();
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }

        // The timestamps are written on success and failure alike, before setupList calls
        // initLastUpdated on the new adapter.
        AppState.lastUpdatedDate = DateUtils.getCurrentDateTime("dd/MM/yyyy");
        AppState.lastUpdatedTime = DateUtils.getCurrentDateTime("kk:mm");

        setupList();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FilterChangedEvent event) {
        // Only filter index 1 applies to this list; any other index is ignored here.
        if(AppState.pointFilterIndex != 1) {
            return;
        }
        // Skipped until setupList has built the adapter. Clearing its data hides stale rows until the
        // reload arrives and setupList rebuilds the list.
        if (historyAdapter != null) {
            historyAdapter.historyResponse = new StoreHistoryListResponse();
            historyAdapter.notifyDataSetChanged();
        }

        // The reload's reply arrives at the StoreHistoryListResponseEvent handler, which replaces
        // the cache and rebuilds the list.
        showLoading("27");
        ApiClient.getInstance(context).loadStoreHistoryList(AppState.storeHistoryFilter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final ReceiptNumberResponseEvent event) {
        hideLoading("111");
        // An image is shown only when the call succeeded and returned a non-null number; any other
        // outcome, including failure, falls back to the order detail screen.
        if (event.isSuccess() && event.getResponse() != null && event.getResponse().getNumber() != null) {
            // show the receipt image in a web page
            WebFragment fragment = new WebFragment();
            fragment.blogName = getString(R.string.orderDetail_title_orderDetails);
            fragment.registerContextMenu = true;
            // url holds inline HTML rather than an address: a centered page whose single img
            // points at receiptImageUrl, with the returned number and fileType=IMAGE as query
            // parameters.
            fragment.url = "<html>\n<head>\n<style type=\"text/css\">body{margin:0 auto;text-align:center;}</style></head><body>\n" +
                    "<center><img src=\"" + AppConfig.receiptImageUrl + "?number=" + event.getResponse().getNumber() +
                    "&fileType=IMAGE\" />\n" +
                    "</body>\n</html>";

            addFragment(fragment, getContainerId());
        } else {
            StoreDetailsFragment fragment = new StoreDetailsFragment();
            // Uses the selection saved by the OrderSelectedEvent2 handler; StoreDetailsFragment
            // loads its detail in onResume from orderNum.
            OrderSelectedEvent2 transaction = selectedTransaction;
            fragment.orderNum = transaction.orderNum;
            fragment.orderEntries = transaction.orderEntries;
            addFragment(fragment, getContainerId());
        }
    }


}
