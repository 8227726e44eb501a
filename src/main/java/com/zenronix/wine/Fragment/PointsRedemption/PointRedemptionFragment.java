/*
 * Shows the loyalty points redemption screen: a header with the member's name, tier and point
 * balance, or a sign-in prompt for guests, above a list of reward groups. Loading is driven by
 * EventBus replies: a section request yields the group list, each group then gets its own
 * item-list request, and each item in turn gets a product-detail request. pendingGroupIds and
 * pendingProductCount count the replies still outstanding, and the adapter is filled only when
 * both reach zero. Other events open the redemption bottom sheet, push a QR screen for a confirmed
 * redemption, or reload everything after account data changes.
 */
package com.zenronix.wine.Fragment.PointsRedemption;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenronix.wine.Dialog.PointsRedemptionBottomSheetDialogFragment;
import com.zenronix.wine.Fragment.QRCard.QRFragment;
import com.zenronix.wine.Model.GenerateQrCodeEvent;
import com.zenronix.wine.Model.GroupListItemModel;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.GroupListItemEvent;
import com.zenronix.wine.Rest.Event.ItemRedemptionGroupListEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.View.CommonButton;

import app.wine.core.events.ui.RedeemSelectedEvent;
import lannorix.client.core.event.points.PointsRedemptionEvent;
import core.wine.app.data.event.DialogDismissEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.redemption.DelayedLoadTask;
import app.wine.core.fragment.redemption.GroupItemConsumer;
import app.wine.core.fragment.redemption.NestedScrollListener;
import app.wine.core.fragment.redemption.RefreshListener;
import app.wine.core.fragment.redemption.CloseClickListener;
import app.wine.core.fragment.redemption.LoginClickListener;
import app.wine.core.fragment.redemption.adapter.RedemptionGroupAdapter;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.rest.callback.ProductDetailCallback;
import app.wine.core.rest.callback.GroupRequestTag;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.RequestParams;
import app.wine.core.global.GlobalState;
import app.wine.shared.insider.InsiderTracker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PointRedemptionFragment extends BaseFragment {

    public static final int INITIAL_STATE = 0;

    public final String tag = getClass().getName();

    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.llWhioutLogin)
    public LinearLayout llWhioutLogin;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.llLogin)
    public LinearLayout llLogin;
    @BindView(R.id.llTop)
    public LinearLayout llTop;
    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    @BindView(R.id.cbLogin)
    public CommonButton cbLogin;
    @BindView(R.id.tvMemberDesc)
    public TextView tvMemberDesc;
    @BindView(R.id.tvUserTypeTitle)
    public TextView tvUserTypeTitle;
    @BindView(R.id.ivicon)
    public ImageView ivIcon;
    @BindView(R.id.tvWhioutLogin)
    public TextView tvWhioutLogin;
    @BindView(R.id.rlDesc)
    public RelativeLayout rlDesc;

    @BindView(R.id.tvCurrentPointLabel)
    public TextView tvCurrentPointLabel;
    @BindView(R.id.tvCurrentPoint)
    public TextView tvCurrentPoint;
    @BindView(R.id.rlPoint)
    public LinearLayout rlPoint;
    @BindView(R.id.tvCurrentPointLabel1)
    public TextView tvCurrentPointLabel1;
    @BindView(R.id.tvCurrentPointLabel2)
    public TextView tvCurrentPointLabel2;
    @BindView(R.id.tvPt)
    public TextView tvPt;
    @BindView(R.id.rlCloseBackGround)
    public RelativeLayout rlCloseBackGround;
    @BindView(R.id.llViewLine)
    public View llViewLine;
    @BindView(R.id.nsv)
    public NestedScrollView nsv;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Groups from the latest list reply; item and product-detail replies are written into these
     * same objects, and this list is handed to the adapter once loading finishes.
     */
    public ArrayList<GroupListItemModel> groups;
    public RedemptionGroupAdapter adapter;

    public Unbinder unbinder;
    public Context context;

    /**
     * Ids of groups whose item-list reply has not arrived yet; the synchronized wrapper locks each
     * single add, remove or clear call.
     */
    public List<String> pendingGroupIds = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Product-detail replies still expected: raised by a group's product count when its items
     * arrive and lowered by one for each point-redemption detail reply.
     */
    public int pendingProductCount = 0;

    public int groupLoadStatus = -1;
    /**
     * Index into pendingGroupIds to drop once GroupItemConsumer has walked the list; -1 means no
     * entry is dropped.
     */
    public int removeIndex = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean flag = ErrorDialogHelper.shouldShow();
        if (flag) {
            getView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_point_redemption, container, false);
        // Fills every @BindView field through PointRedemptionFragment_ViewBinding; the returned
        // Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        AppState.refreshPending = false;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the binding throws IllegalStateException on a second
        // unbind, so this must run once per onCreateView.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DialogDismissEvent event) {
        // Any dismissed dialog except one reported as SettingChildFragment (compared ignoring
        // case) re-runs this fragment's onResume directly.
        if (!event.fragmentName.equalsIgnoreCase("SettingChildFragment")) {
            onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen(getActivity(), "redemption", "redemption");
        hideLoading("70");
        // Starts empty so handlers that loop over groups find nothing until the first list reply
        // replaces it.
        groups = new ArrayList<>();

        ivClose.setOnClickListener(new CloseClickListener(this));
        cbLogin.setOnClickListener(new LoginClickListener(this));

        boolean debugMode = AppState.debugMode;
        // Members see their name and tier; guests see the sign-in prompt instead.
        if (UserSession.isLoggedIn) {
            llWhioutLogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            tvUserName.setText(UserSession.userName);
            String type = UserSession.customerType;
            // Type "1" shows the member description and no points; types "2", "3" and "5" show the
            // balance, and a Gold+ memberClass then overrides the icon and title. Any other value
            // matches no case, so the title and icon stay as the layout sets them.
            switch (type) {
                case "1":
                    tvUserTypeTitle.setText("eShopper");
                    tvMemberDesc.setText(context.getString(R.string.point_redemption_main_member_desc));
                    ivIcon.setImageResource(R.drawable.member_eshopper);
                    break;
                case "2":
                    tvUserTypeTitle.setText("Burgundy");
                    updatePointsDisplay();

                    ivIcon.setImageResource(R.drawable.member_burgundy);

                    // Compared ignoring case, so "gold+" also switches to the Gold+ look;
                    // showGoldPlusMember calls updatePointsDisplay again, repeating the same view
                    // updates.
                    if (UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                        showGoldPlusMember();
                    }
                    break;
                case "3":
                    ivIcon.setImageResource(R.drawable.member_gold);

                    tvUserTypeTitle.setText("Gold");
                    updatePointsDisplay();

                    if (UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                        showGoldPlusMember();
                    }
                    break;
                case "5":

                    tvUserTypeTitle.setText("Ruby");
                    updatePointsDisplay();

                    ivIcon.setImageResource(R.drawable.member_ruby);
                    if (UserSession.memberClass.equalsIgnoreCase("Gold+")) {
                        showGoldPlusMember();
                    }

                    break;
            }


        } else {
            llWhioutLogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            tvWhioutLogin.setText(context.getString(R.string.home_guess_label_welcomeDescription));
        }

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(llm);
        adapter = new RedemptionGroupAdapter(context);
        rvMain.setAdapter(adapter);

        nsv.setOnScrollChangeListener(new NestedScrollListener(this));
        swipeRefreshLayout.setColorSchemeColors(context.getColor(R.color.gold));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // DelayedLoadTask runs on this thread's looper 20 ms later, after all the view setup above
        // has finished.
        new Handler().postDelayed(new DelayedLoadTask(this), 20);
    }

    /**
     * Starts a fresh load: both counters are reset first so counts left from an earlier or
     * interrupted load cannot keep the list from refreshing.
     */
    public final void refreshRedemptionGroups() {
        showLoading("50");
        pendingGroupIds.clear();
        pendingProductCount = 0;
        InsiderTracker section = GlobalState.homeContent;
        // The home content's section order is sent only when it is present, non-empty and not
        // Default_Point_Reward_Section_Order (ignoring case); in every other case null is passed.
        if (section != null
                && !TextUtils.isEmpty(section.sectionOrder)
                && !GlobalState.homeContent.sectionOrder.equalsIgnoreCase("Default_Point_Reward_Section_Order")) {
            ApiClient.getInstance(context).loadSection(GlobalState.homeContent.sectionOrder);
        } else {
            ApiClient.getInstance(context).loadSection(null);
        }

    }

    public void showGoldPlusMember() {
        ivIcon.setImageResource(R.drawable.gold_plus);
        tvUserTypeTitle.setText("Gold+");
        updatePointsDisplay();

    }

    /**
     * Hides the description block and shows the points row, then hides that row again for customer
     * type "1".
     */
    public void updatePointsDisplay() {
        rlDesc.setVisibility(View.GONE);
        rlPoint.setVisibility(View.VISIBLE);


        if ("1".equals(UserSession.customerType)) {
            rlPoint.setVisibility(View.GONE);
        } else {
            rlPoint.setVisibility(View.VISIBLE);
            // English puts label, balance and unit in separate views: the "#,###,###" pattern
            // formats a balance of 1234567 as 1,234,567 using the default locale's grouping
            // separator, and 500 as 500. The trailing spaces keep the three parts apart.
            if (AppState.language.equals("EN")) {
                tvCurrentPointLabel.setText(context.getString(R.string.point_redemption_main_member_current_point) + " ");
                tvCurrentPoint.setText(new DecimalFormat("#,###,###").format(UserSession.getCurrentProfile().getIntPointBalace()) + " ");
                tvPt.setText(context.getString(R.string.point_redemption_main_point));

            } else {
                // Other languages hide tvCurrentPoint and put the label, balance and unit into the
                // three tvCurrentPointLabel views instead, in that order.
                tvCurrentPoint.setVisibility(View.GONE);

                tvCurrentPointLabel.setText(context.getString(R.string.point_redemption_main_member_current_point1));
                tvCurrentPointLabel1.setText(new DecimalFormat("#,###,###").format(UserSession.getCurrentProfile().getIntPointBalace()));
                tvCurrentPointLabel2.setText(context.getString(R.string.point_redemption_main_point));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointsRedemptionEvent event) {

        Object target = event.sourceFragment;
        String s = target.getClass().getName();
        String s1 = getClass().getName();
        // EventBus delivers to every registered subscriber, so the identity check ignores events
        // raised for other fragments; a QR screen opens only for a positive quantity that can be
        // redeemed.
        if (target == this && event.quantity > 0 && event.canRedeem) {
            QRFragment f = new QRFragment();
            f.isRedemption = true;
            f.redeemItem = event.qrCodeEvent;
            f.redeemQuantity = event.quantity;
            addFragment(f);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ItemRedemptionGroupListEvent event) {
        // Stops the pull-to-refresh spinner whatever the outcome; each failed or empty branch
        // below also hides the loading indicator.
        swipeRefreshLayout.setRefreshing(false);
        if (event.isSuccess()) {
            if (event.getResponse() != null) {
                if (event.getResponse().getData() != null) {
                    if (event.getResponse().getData().getGroups().size() > 0) {
                        // Replaces any previous groups; their item lists arrive later and are
                        // attached by group id.
                        groups = event.getResponse().getData().getGroups();
                        int totalRec = event.getResponse().getData().getTotalRecords();
                        for (int i = 0; i < groups.size(); i++) {
                            // The id is registered as pending before its request is sent, so its
                            // reply always finds it in the list.
                            pendingGroupIds.add(groups.get(i).getId());
                            ApiClient apiClient = ApiClient.getInstance(context);
                            String groupId = groups.get(i).getId();
                            RequestParams request = new RequestParams();
                            Map<String, Object> paging = new HashMap<>();
                            // Paging asks for page 0 with up to 100 items; the values are put as
                            // strings, giving "0" and "100".
                            paging.put("page", 0);
                            paging.put("limit", 100);
                            JSONObject pagingJson = new JSONObject();
                            for (Map.Entry<String, Object> entry : paging.entrySet()) {
                                try {
                                    pagingJson.put(entry.getKey(), entry.getValue().toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                RequestParams.params.put("paging", pagingJson);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            request.put("groupId", groupId);
                            // Tagging the callback with the group id lets the item-list reply be
                            // matched back to this group.
                            GroupRequestTag requestTag = new GroupRequestTag();
                            requestTag.groupId = groupId;
                            apiClient.enqueue(apiClient.apiService.requestGroupListItem(RequestParams.header, request.build()),
                                    new ResponseCallback<>(requestTag));
                        }
                    } else {
                        hideLoading("50");
                    }
                } else {
                    hideLoading("50");
                }
            } else {
                hideLoading("50");
            }
        } else {
            hideLoading("50");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GroupListItemEvent event) {
        if (event.isSuccess()) {
            String id = event.getId();
            // groupLoadStatus and removeIndex are reset before GroupItemConsumer walks
            // pendingGroupIds with this reply.
            groupLoadStatus = 0;
            removeIndex = -1;
            StreamSupport.stream(pendingGroupIds).forEach(new GroupItemConsumer(this, event));
            // Removal happens after the stream has finished rather than inside it; -1 leaves the
            // pending list unchanged.
            if (removeIndex != -1) {
                pendingGroupIds.remove(removeIndex);
            }

            for (int i = 0; i < groups.size(); i++) {
                // Only the first group with a matching id gets the products; their count is added
                // to pendingProductCount before any detail request is sent, so early detail
                // replies cannot push the counter below the true number.
                if (groups.get(i).getId().equals(event.getId())) {
                    groups.get(i).setListItemModels(event.getResponse().getData().getProducts());
                    pendingProductCount += groups.get(i).getListItemModels().size();
                    for (int k = 0; k < groups.get(i).getListItemModels().size(); k++) {
                        ApiClient apiClient = ApiClient.getInstance(context);
                        String hybrisProductCode = groups.get(i).getListItemModels()
                                .get(k).getHybrisProductCode();
                        String groupId = groups.get(i).getId();
                        // Each detail request carries the group id and product code so its reply
                        // can find its item, or remove it on failure.
                        apiClient.enqueue(apiClient.service.getProductDetail(hybrisProductCode),
                                new ProductDetailCallback(groupId, hybrisProductCode, true));
                    }
                    break;
                }
            }
            // A group without products brings no detail replies: its reply may be the last one.
            if (pendingGroupIds.size() == 0 && pendingProductCount == 0) {
                hideLoading("56");
                adapter.items = groups;
                adapter.notifyDataSetChanged();
            }
        } else {
            hideLoading("50");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductDetailResponseEvent event) {

        String s = event.getId();
        if (event.getResponse() != null) event.getResponse().getCode();
        // Replies whose isPointRedemtion is false change nothing here and return before the
        // counter update below.
        if (event.isPointRedemtion()) {

            if (event.isSuccess()) {
                if (event.getResponse() != null) {
                    event.getResponse().getCode();
                    // Success attaches the response to the matching item in the group with the
                    // reply's id; only the first matching item in each group is updated.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getId().equals(event.getId())) {
                            for (int j = 0; j < groups.get(i).getListItemModels().size(); j++) {
                                String sku = groups.get(i).getListItemModels().get(j)
                                        .getHybrisProductCode();
                                // Detail responses are matched on the BP_-prefixed code
                                if (!sku.startsWith("BP_")) {
                                    sku = "BP_" + sku;
                                }
                                if (sku.equals(event.getResponse().getCode())) {
                                    groups.get(i).getListItemModels().get(j).setResponse(event.getResponse());
                                    event.getResponse().getCode();
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                String productCode = event.getProductCode();
                String code = event.getErrorCode();
                // On failure the item whose code equals the reply's product code, compared without
                // any prefix, is removed from its group so the list shows no item lacking details.
                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i).getId().equals(event.getId())) {
                        for (int j = 0; j < groups.get(i).getListItemModels().size(); j++) {
                            if (groups.get(i).getListItemModels().get(j).getHybrisProductCode()
                                    .equals(event.getProductCode())) {
                                groups.get(i).getListItemModels().remove(j);
                                break;
                            }
                        }
                    }
                }
                String message = event.getMessage();
            }
        }
        // Decremented once for every point-redemption ProductDetailResponseEvent, whether it
        // succeeded or failed. Each product request was counted
        // in advance when its group loaded.
        if (!event.isPointRedemtion()) return;
        pendingProductCount--;
        // Refresh the list once every group and product detail request has returned
        if (pendingGroupIds.size() == 0 && pendingProductCount == 0) {
            hideLoading("56");
            adapter.items = groups;
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RedeemSelectedEvent event) {
        // Wraps the selected reward in a POINT_AND_MONEY_REDEMPTION request, with points turned
        // into a string (300 becomes "300"), and opens the bottom sheet in this fragment's child
        // fragment manager with this fragment as userInfo.
        GenerateQrCodeEvent redeemEvent = new GenerateQrCodeEvent();
        redeemEvent.setType("POINT_AND_MONEY_REDEMPTION");
        redeemEvent.setItemCode(event.itemCode);
        redeemEvent.setVoucherCode(event.voucherCode);
        redeemEvent.setPointsToRedeem(String.valueOf(event.points));
        redeemEvent.setMoneyToRedeem(event.money);
        redeemEvent.setTitle(event.title);
        redeemEvent.setPriceAndPoint(event.priceAndPoint);

        PointsRedemptionBottomSheetDialogFragment bottomSheetDialogFragment = new PointsRedemptionBottomSheetDialogFragment();
        bottomSheetDialogFragment.redeemEvent = redeemEvent;
        bottomSheetDialogFragment.userInfo = this;

        bottomSheetDialogFragment.show(getChildFragmentManager(), "PointsRedemptionBottomSheetDialogFragment");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event) {
        boolean flag = event.isSuccess();
        // The session fields are assigned before the reload and the points refresh, so
        // updatePointsDisplay reads the new customer type from UserSession.
        if (flag) {
            UserSession.myAccount = event.getResponse();
            UserSession.refresh();
            UserSession.setCustomerType(event.getResponse().getCustomerType());
            UserSession.userName = event.getResponse().getIwaCustomerData().getName();
            UserSession.eStamps = event.getResponse().getIwaCustomerData().geteStamp();

            refreshRedemptionGroups();
            updatePointsDisplay();

        } else {
            // Failures show the shared error dialog with the reply's error code and response.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

}
