/*
 * Shows the details of one past order: onResume asks the server for the order with the key in
 * orderId and shows a loading state. The answer arrives as an OrderHistoryDetailResponseEvent in
 * onMessageEvent, which keeps it in orderResponse and fills the bound views in turn: header and
 * dates, the product list, e-gift details, return records, price totals and e-stamp badges.
 * Product lines go through ProductItem objects: up to three are placed inline, with a show-more
 * link for longer orders, and showProductList draws shorter ones. The share icons handled by
 * onItemClicked read orderResponse, so they do nothing until a successful response has been shown.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.OrderDetailDiscountRecyclerViewAdapter;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.OrderHistoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryDetailResponse;
import com.zenronix.wine.View.CustomBoxGiftView;
import com.zenronix.wine.View.GeneralTitleView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.wine.core.AppConfig;
import app.wine.core.fragment.BaseFragment;
import app.common.core.fragment.listener.EGiftStatusClickListener;
import app.common.core.fragment.listener.ShowMoreClickListener;
import app.common.core.rest.callback.OrderHistoryDetailCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailFragment extends BaseFragment {
    public final String tag = this.getClass().getSimpleName();
    /**
     * Cached in onCreateView from getContext() and used later for the API client, Glide loads and
     * views built in code, so it is only valid after the view is created.
     */
    public Context context;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Key of the order to load, sent on every onResume; this class never assigns it, so it has to
     * be filled in before the fragment resumes.
     */
    public String orderId;
    /**
     * Rebuilt from scratch on each successful response, in entry order, holding only entries that
     * have a product with base options.
     */
    public ArrayList<ProductItem> productItems;
    /**
     * Null until the first successful event; onItemClicked returns early while it or its e-gift
     * share URL is missing.
     */
    public OrderHistoryDetailResponse orderResponse;
    @BindView(R.id.gtvName)
    public GeneralTitleView gtvName;
    @BindView(R.id.gtvYourName)
    public GeneralTitleView gtvYourName;
    @BindView(R.id.gtvSharingMethod)
    public GeneralTitleView gtvSharingMethod;
    @BindView(R.id.gtvSms)
    public GeneralTitleView gtvSms;
    @BindView(R.id.tvPersonalMessage)
    public TextView tvPersonalMessage;
    @BindView(R.id.ivCardFace)
    public ImageView ivCardFace;
    @BindView(R.id.gtvOrderNo)
    public GeneralTitleView gtvOrderNo;
    @BindView(R.id.gtvOrderDate)
    public GeneralTitleView gtvOrderDate;
    @BindView(R.id.gtvOrderDelivery)
    public GeneralTitleView gtvOrderDelivery;
    @BindView(R.id.gtvOrderStore)
    public GeneralTitleView gtvOrderStore;
    @BindView(R.id.gtvOrderStatus)
    public GeneralTitleView gtvOrderStatus;
    @BindView(R.id.gtvTotalItem)
    public GeneralTitleView gtvTotalItem;
    @BindView(R.id.gtvSubtotal)
    public GeneralTitleView gtvSubtotal;
    @BindView(R.id.gtvDeliveryChange)
    public GeneralTitleView gtvDeliveryChange;
    @BindView(R.id.gtvRedeem)
    public GeneralTitleView gtvRedeem;
    @BindView(R.id.gtvPointRedeem)
    public GeneralTitleView gtvPointRedeem;
    @BindView(R.id.gtvEVoucher)
    public GeneralTitleView gtvEVoucher;
    @BindView(R.id.gtvEGiftVoucher)
    public GeneralTitleView gtvEGiftVoucher;
    @BindView(R.id.gtvRounding)
    public GeneralTitleView gtvRounding;
    @BindView(R.id.gtvOrderTotal)
    public GeneralTitleView gtvOrderTotal;
    @BindView(R.id.gtvPointsEarned)
    public GeneralTitleView gtvPointsEarned;
    /**
     * Cleared and refilled on each response, with either every product row or the first three plus
     * a show-more link.
     */
    @BindView(R.id.llProductList)
    public LinearLayout llProductList;
    /**
     * Copy-link notice; shown when the link icon is tapped and hidden again 3000 ms later.
     */
    @BindView(R.id.llCopyLinkLayout)
    public LinearLayout llCopyLinkLayout;
    /**
     * Receives, for each return request, a record view followed by a price header holding that
     * request's refund lines.
     */
    @BindView(R.id.llReturnRecord)
    public LinearLayout llReturnRecord;
    /**
     * Made visible only when the order has e-gift data; this class never hides it again.
     */
    @BindView(R.id.llGiftDetails)
    public LinearLayout llGiftDetails;
    /**
     * Hidden, together with the delivery, discount and paid-by sections, for e-gift card orders.
     */
    @BindView(R.id.separator)
    public View separator;

    /**
     * Shown only when the e-gift status is "sent" (any case), hidden for other statuses.
     */
    @BindView(R.id.llSharePanel)
    public LinearLayout llSharePanel;

    @BindView(R.id.tvNotice)
    public TextView tvNotice;

    /**
     * Made visible when promotions exist, then hidden again at the end of onMessageEvent for
     * e-gift card orders.
     */
    @BindView(R.id.llDiscountPart)
    public LinearLayout llDiscountPart;
    @BindView(R.id.rvDiscountDetail)
    public RecyclerView rvDiscountDetail;

    /**
     * Holds redeemed e-stamp rows; llEStampEarned below holds the earned ones, and both are
     * cleared before refilling.
     */
    @BindView(R.id.llEStamp)
    public LinearLayout llEStamp;
    @BindView(R.id.llEStampEarned)
    public LinearLayout llEStampEarned;

    /**
     * This and llDelivery are bound as plain View because they are only hidden for e-gift card
     * orders, never filled.
     */
    @BindView(R.id.llPaidBy)
    public View llPaidBy;
    @BindView(R.id.llDelivery)
    public View llDelivery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflater1 = getActivity().getLayoutInflater();
        View view = inflater1.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        return view;
    }

    @OnClick({R.id.ivLink, R.id.ivWhatsApp, R.id.ivFb})
    public void onItemClicked(View view) {
        String shareLink;
        if (orderResponse != null && orderResponse.geteGiftData() != null
                && orderResponse.geteGiftData().getShareUrl() != null) {
            shareLink = orderResponse.geteGiftData().getShareUrl();
        } else {
            return;
        }

        switch (view.getId()) {
            case R.id.ivLink: {
                // Copy-link path: logs the tap, shows the notice, places the share URL on the
                // system clipboard as plain text, then schedules the notice to be hidden.
                Analytics.logClickEvent(getActivity(), "link");
                llCopyLinkLayout.setVisibility(View.VISIBLE);
                tvNotice.setText(getString(R.string.order_history_e_gift_copy_link));

                if (orderResponse.geteGiftData()!=null){
                    Context context = getActivity();
                    String URL = orderResponse.geteGiftData().getShareUrl();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The first argument is only the clip's label; the URL is the copied text.
                    ClipData clip = ClipData.newPlainText("clipboard data ", URL);
                    clipboard.setPrimaryClip(clip);
                }

                // hide the copy notice after 3 seconds
                final Handler handler = new Handler();
                // Handler() binds to the current thread's looper, the main thread for a click, so
                // the runnable hides the notice on the UI thread after 3000 ms; taps in quick
                // succession each schedule their own hide.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llCopyLinkLayout.setVisibility(View.GONE);
                    }
                }, 3000);

                break;
            }
            case R.id.ivWhatsApp: {
                Analytics.logClickEvent(getActivity(), "whatsapp");
                // If the package com.whatsapp is installed, an ACTION_SEND text intent carrying
                // the share URL is aimed at it through setPackage; if not, its store listing is
                // opened instead.
                if (ErrorDialogHelper.isAppInstalled(getContext(), "com.whatsapp")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, orderResponse.geteGiftData().getShareUrl());
                    startActivity(sendIntent);
                } else {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
                break;
            }
            case R.id.ivFb: {
                Analytics.logClickEvent(getActivity(), "facebook");
                // Same pattern for the package com.facebook.orca; only this direct send is
                // wrapped, so a failed start is printed and the tap ends quietly.
                if (ErrorDialogHelper.isAppInstalled(getContext(), "com.facebook.orca")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, orderResponse.geteGiftData().getShareUrl());
                    intent.setType("text/plain");
                    intent.setPackage("com.facebook.orca");
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getActivity(), "my-account", "my-account/order-history/order-details");

        // Paired with hideLoading at the start of onMessageEvent, which runs for success and
        // failure alike.
        showLoading("14");

        // fetch order history detail
        ApiClient apiClient = ApiClient.getInstance(context);
        // The callback is built without any reference to this fragment, so the result comes back
        // only as the OrderHistoryDetailResponseEvent handled below.
        apiClient.enqueue(apiClient.service.getOrderHistoryDetail(orderId), new OrderHistoryDetailCallback());
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OrderHistoryDetailResponseEvent event) {
        hideLoading("29");
        if (event.isSuccess()) {
            orderResponse = event.getResponse();
            Gson gson = new Gson();
            String json = gson.toJson(orderResponse);

            //order no
            gtvOrderNo.setSubTitle("#" + orderResponse.getCode());



            //order date
            if (orderResponse.getCreated() == null) {
                gtvOrderDate.setSubTitle("-");
            } else {
                gtvOrderDate.setSubTitle(
                        ErrorDialogHelper.convertDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy", orderResponse.getCreated()));
            }

            //order delivery
            if (orderResponse.getDeliveryDateStr() == null) {
                gtvOrderDelivery.setSubTitle("-");
            } else {
                gtvOrderDelivery.setSubTitle(
                        ErrorDialogHelper.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", "dd/MM/yyyy", orderResponse.getDeliveryDateStr()));
            }

            // For e-gift orders with a scheduled send date, that date replaces the delivery date
            // set just above.
            if (orderResponse.geteGiftData()!=null && orderResponse.geteGiftData().getScheduledDateStr()!=null){
                gtvOrderDelivery.setSubTitle(
                        ErrorDialogHelper.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", "dd/MM/yyyy", orderResponse.geteGiftData().getScheduledDateStr()));
            }

            //order store
            gtvOrderStore.setSubTitle(getString(R.string.orderDetai_label_eStore));

            //order status
            gtvOrderStatus.setSubTitle(orderResponse.getStatusDisplay());
            // Status icon: status "available" shows a tappable icon wired to
            // EGiftStatusClickListener, any other status hides it, and orders without e-gift data
            // leave the icon as it was.
            if (orderResponse.geteGiftData() != null) {
                if (orderResponse.geteGiftData().geteGiftStatus().equalsIgnoreCase("available")) {
                    gtvOrderStatus.showRightIcon(true);
                    gtvOrderStatus.setRightIconOnClickListener(new EGiftStatusClickListener(this));
                }else{
                    gtvOrderStatus.showRightIcon(false);
                }
            }
            //order detail
            productItems = new ArrayList<>();


            //product detail
            if (orderResponse != null && orderResponse.getEntries() != null) {
                // Entries without a product or base options are skipped; size and list price come
                // from the first base option's selected variant, and the price text is the
                // currency code followed by the formatted final entry price.
                for (int i = 0; i < orderResponse.getEntries().size(); i++) {
                    if (orderResponse.getEntries().get(i).getProduct() != null && orderResponse.getEntries().get(i).getProduct().getBaseOptions() != null) {
                        String productName = orderResponse.getEntries().get(i).getProduct().getName();
                        String size = orderResponse.getEntries().get(i).getProduct().getBaseOptions().get(0).getSelected().getIgcContentSizeUnit();
                        String quantity = orderResponse.getEntries().get(i).getQuantity() + "";
                        String priceText = orderResponse.getEntries().get(i).getFinalEntryPrice().getCurrencyIso() + orderResponse.getEntries().get(i).getFinalEntryPrice().getFormattedValue();
                        // Stays as this literal text when no image matches; since it is not empty,
                        // it too is prefixed with AppConfig.imageBaseUrl further down.
                        String imageUrl = "empty";
                        Float priceValue = orderResponse.getEntries().get(i).getProduct().getBaseOptions().get(0).getSelected().getPriceData().getValue();

                        if(orderResponse.getEntries().get(i).getProduct() != null){
                            if(orderResponse.getEntries().get(i).getProduct().getImages() != null){
                                if(orderResponse.getEntries().get(i).getProduct().getImages().size() != 0){
                                    // Scans all images; the last one whose type is PRIMARY and
                                    // format is prodcat wins.
                                    for (int k = 0; k < orderResponse.getEntries().get(i).getProduct().getImages().size(); k++) {
                                        if ((orderResponse.getEntries().get(i).getProduct().getImages().get(k).getImageType()).equalsIgnoreCase("PRIMARY") && (orderResponse.getEntries().get(i).getProduct().getImages().get(k).getFormat()).equalsIgnoreCase("prodcat")) {
                                            imageUrl = orderResponse.getEntries().get(i).getProduct().getImages().get(k).getUrl();
                                        }
                                    }
                                }
                            }
                        }






                        // When an entry redeems e-stamps, the stamp count becomes the badge text
                        // and the price switches to the redeemed price; for example 2 stamps gives
                        // estampText "2" and the amount label followed by the redeemed price as
                        // text and value.
                        String estampText = "";
                        if (orderResponse.getEntries().get(i).getEstampsToRedeem() != null) {
                            if (orderResponse.getEntries().get(i).getEstampsToRedeem() > 0) {
                                estampText = orderResponse.getEntries().get(i).getEstampsToRedeem() + "";
                                priceText = getString(R.string.orderHistory_label_amount) + orderResponse.getEntries().get(i).getEstampRedeemedPrice();
                                priceValue = orderResponse.getEntries().get(i).getEstampRedeemedPrice();
                            }
                        }

                        String estampIconUrl = "";
                        if (orderResponse.getEntries().get(i).getEstampIcon() != null) {
                            estampIconUrl = orderResponse.getEntries().get(i).getEstampIcon();
                        }

                        // In an e-gift card order every product row shows the card face image
                        // instead of its own product image.
                        if (orderResponse.isEgiftCardOrder()) {   // set gift design
                            if (orderResponse.geteGiftData() != null) {
                                imageUrl = AppConfig.imageBaseUrl + orderResponse.geteGiftData().getCardFace();
                            }
                        } else {
                            if (!TextUtils.isEmpty(imageUrl)) {
                                imageUrl = AppConfig.imageBaseUrl + imageUrl;
                            }
                        }
                        productItems.add(new ProductItem(imageUrl, productName, size, quantity, priceText, priceValue, estampText, estampIconUrl, orderResponse.getEntries().get(i).getProduct().isEGiftItem()));
                    }
                }

                if (productItems == null || productItems.size() == 0) {

                } else {
                    // More than three items: the first three go in as CustomBoxGiftView rows and
                    // index 3 becomes the show-more link, which gets the full list. For 5 items,
                    // indices 0 to 2 are rows and the fourth pass adds the link; three or fewer go
                    // through showProductList.
                    if (productItems.size() > 3) {
                        llProductList.removeAllViews();
                        for (int i = 0; i <= 3; i++) {
                            if (i == 3) {
                                final TextView tvShowMore = new TextView(getActivity());
                                tvShowMore.setGravity(Gravity.CENTER);
                                tvShowMore.setTextColor(getResources().getColor(R.color.gold));
                                tvShowMore.setText(Html.fromHtml("<u>" + getString(R.string.orderDetail_label_showMore) + "</u>"));
                                tvShowMore.setPadding(ViewUtils.dpToPx(20.0f, getActivity()), ViewUtils.dpToPx(20.0f, getActivity()),
                                        ViewUtils.dpToPx(20.0f, getActivity()), ViewUtils.dpToPx(20.0f, getActivity()));
                                llProductList.addView(tvShowMore);
                                final ArrayList<ProductItem> tmpProductItems = productItems;
                                tvShowMore.setOnClickListener(new ShowMoreClickListener(this, tmpProductItems));
                            } else {

                                View view = null;
                                // Every inline row keeps its bottom line here, because the
                                // show-more link always follows the third row.
                                boolean displayLine = true;
                                final ProductItem productItem = productItems.get(i);
                                view = new CustomBoxGiftView(context);
                                ((CustomBoxGiftView)view).setData(productItem,orderResponse.isEgiftCardOrder());
                                ((CustomBoxGiftView)view).displayBottomLine(displayLine);
                                llProductList.addView(view);

                            }


                        }
                    } else {
                        showProductList(productItems);
                    }
                }
            }

            //e gift info
            if (orderResponse.geteGiftData() != null) {
                llGiftDetails.setVisibility(View.VISIBLE);
                gtvName.setSubTitle(orderResponse.geteGiftData().getRecipientName());
                gtvYourName.setSubTitle(orderResponse.geteGiftData().getSenderName());
                // A sharing method equal to "SMS" in any case picks the SMS labels and the
                // receiver's mobile; every other value picks the email labels and the receiver's
                // email.
                gtvSharingMethod.setSubTitle(getString(orderResponse.geteGiftData().getSharingMethod().equalsIgnoreCase("SMS") ? R.string.order_history_e_gift_bySms : R.string.order_history_e_gift_byEmail));
                gtvSms.setTitle(getString(orderResponse.geteGiftData().getSharingMethod().equalsIgnoreCase("SMS") ? R.string.order_history_e_gift_sms : R.string.order_history_e_gift_email));
                gtvSms.setSubTitle(orderResponse.geteGiftData().getSharingMethod().equalsIgnoreCase("SMS") ?
                        orderResponse.geteGiftData().getReceiverMobile() : orderResponse.geteGiftData().getReceiverEmail());

                // The card face URL is AppConfig.imageBaseUrl plus the card face path; a failed
                // load shows the default product shot, cropped to fill.
                Glide.with(context)
                        .load(GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl + orderResponse.geteGiftData().getCardFace()))
                        .error(R.drawable.default_img_product_shot2)
                        .centerCrop()
                        .into(ivCardFace);
                tvPersonalMessage.setText(orderResponse.geteGiftData().getPersonalMessage());

                //share panel
                if (orderResponse.geteGiftData().geteGiftStatus().equalsIgnoreCase("sent")) {
                    llSharePanel.setVisibility(View.VISIBLE);
                } else {
                    llSharePanel.setVisibility(View.GONE);
                }
            }
            //GTV Return Records
            if (orderResponse.getReturnRequestDatas() != null) {
                // Cleared first so a resume does not stack duplicate records on top of old ones.
                llReturnRecord.removeAllViews();
                for (int i = 0; i < orderResponse.getReturnRequestDatas().size(); i++) {
                    GeneralTitleView gtvReturnID, gtvReturnDate, gtvReturnStatus, gtvReturnReason, gtvReturnRemark, gtvReturnRefunded;
                    View returnRecordItem = getLayoutInflater().inflate(R.layout.view_return_record, null, false);
                    gtvReturnID = returnRecordItem.findViewById(R.id.gtvReturnID);
                    gtvReturnDate = returnRecordItem.findViewById(R.id.gtvReturnDate);
                    gtvReturnStatus = returnRecordItem.findViewById(R.id.gtvReturnStatus);
                    gtvReturnReason = returnRecordItem.findViewById(R.id.gtvReturnReason);
                    gtvReturnRemark = returnRecordItem.findViewById(R.id.gtvReturnRemark);
                    gtvReturnRefunded = returnRecordItem.findViewById(R.id.gtvReturnRefund);
                    // All six fields are hidden, then each branch below sets either the value or
                    // "-" and shows it, so in every record all six end up visible.
                    gtvReturnID.setVisibility(View.GONE);
                    gtvReturnDate.setVisibility(View.GONE);
                    gtvReturnStatus.setVisibility(View.GONE);
                    gtvReturnReason.setVisibility(View.GONE);
                    gtvReturnRemark.setVisibility(View.GONE);
                    gtvReturnRefunded.setVisibility(View.GONE);
                    if (orderResponse.getReturnRequestDatas() != null) {
                        if (orderResponse.getReturnRequestDatas().size() >= 1) {
                            if (!TextUtils.isEmpty(orderResponse.getReturnRequestDatas().get(i).getReturnRequestNumber())) {
                                gtvReturnID.setSubTitle(orderResponse.getReturnRequestDatas().get(i).getReturnRequestNumber());
                                gtvReturnID.setVisibility(View.VISIBLE);
                            } else {
                                gtvReturnID.setSubTitle("-");
                                gtvReturnID.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(orderResponse.getReturnRequestDatas().get(i).getReturnDateStr())) {
                                // Return dates use the same input pattern as delivery dates and
                                // are shown as day/month/year.
                                gtvReturnDate.setSubTitle(
                                        ErrorDialogHelper.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", "dd/MM/yyyy", orderResponse.getReturnRequestDatas().get(i).getReturnDateStr()));
                                gtvReturnDate.setVisibility(View.VISIBLE);
                            } else {
                                gtvReturnDate.setSubTitle("-");
                                gtvReturnDate.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(orderResponse.getReturnRequestDatas().get(i).getReturnStatus())) {
                                gtvReturnStatus.setSubTitle(orderResponse.getReturnRequestDatas().get(i).getReturnStatus());
                                gtvReturnStatus.setVisibility(View.VISIBLE);
                            } else {
                                gtvReturnStatus.setSubTitle("-");
                                gtvReturnStatus.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(orderResponse.getReturnRequestDatas().get(i).getReturnReason())) {
                                gtvReturnReason.setSubTitle(orderResponse.getReturnRequestDatas().get(i).getReturnReason());
                                gtvReturnReason.setVisibility(View.VISIBLE);
                            } else {
                                gtvReturnReason.setSubTitle("-");
                                gtvReturnReason.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(orderResponse.getReturnRequestDatas().get(i).getDescription())) {
                                gtvReturnRemark.setSubTitle(orderResponse.getReturnRequestDatas().get(i).getDescription());
                                gtvReturnRemark.setVisibility(View.VISIBLE);
                            } else {
                                gtvReturnRemark.setSubTitle("-");
                                gtvReturnRemark.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(orderResponse.getReturnRequestDatas().get(i).getRefundBy())) {
                                gtvReturnRefunded.setSubTitle(orderResponse.getReturnRequestDatas().get(i).getRefundBy());
                                gtvReturnRefunded.setVisibility(View.VISIBLE);
                            } else {
                                gtvReturnRefunded.setSubTitle("-");
                                gtvReturnRefunded.setVisibility(View.VISIBLE);
                            }
                            // Each record is followed by a price header; its llProductPrice holds
                            // one row per refunded entry, and a record with a null or empty refund
                            // list gets an empty header.
                            llReturnRecord.addView(returnRecordItem);
                            View itemHeader = getLayoutInflater().inflate(R.layout.view_order_price, null, false);
                            LinearLayout llProductPrice = itemHeader.findViewById(R.id.llProductPrice);
                            llReturnRecord.addView(itemHeader);

                            ArrayList<OrderHistoryDetailResponse.WwRefundEntryDatas> mWwRefundEntryDatas = orderResponse.getReturnRequestDatas().get(i).getWwRefundEntryDatas();
                            llProductPrice.removeAllViews();
                            if (mWwRefundEntryDatas == null || mWwRefundEntryDatas.size() == 0) {

                            } else {

                                for (int k = 0; k < mWwRefundEntryDatas.size(); k++) {
                                    View itemProduct = getActivity().getLayoutInflater().inflate(R.layout.view_order_price_item, null, false);

                                    TextView tvProductName = itemProduct.findViewById(R.id.tvProdctName);
                                    TextView tvQty = itemProduct.findViewById(R.id.tvQty);
                                    TextView tvPrice = itemProduct.findViewById(R.id.tvPrice);
                                    TextView tvAmt = itemProduct.findViewById(R.id.tvAmt);

                                    tvProductName.setText(mWwRefundEntryDatas.get(k).getName());
                                    // Quantity is the expected return quantity; the purchase
                                    // amount is appended to the money label exactly as received.
                                    tvQty.setText(String.valueOf(mWwRefundEntryDatas.get(k).getExpectedQty()));
                                    tvPrice.setText(context.getString(R.string.orderDetail_label_money) + (mWwRefundEntryDatas.get(k).getPurchaseAmount()));
                                    // The refund amount is always shown with two decimals, for
                                    // example 12.5 becomes "12.50" after the money label.
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    tvAmt.setText(context.getString(R.string.orderDetail_label_money) + df.format(mWwRefundEntryDatas.get(k).getRefundAmount()));
                                    llProductPrice.addView(itemProduct);
                                }
                            }
                        }
                    }
                }
            }

            // total item
            gtvTotalItem.setSubTitle(orderResponse.getSelectedItemUnitCount() + "");

            // subtotal
            String subtotalText = orderResponse.getBaseTotalPrice().getCurrencyIso().equalsIgnoreCase("HKD") ? getString(R.string.orderDetail_label_money) + orderResponse.getBaseTotalPrice().getFormattedValue() : orderResponse.getBaseTotalPrice().getFormattedValue();

            gtvSubtotal.setSubTitle(subtotalText);
            // discount
            if(orderResponse.getReceivedPromotions() != null && orderResponse.getReceivedPromotions().size()>0){
                llDiscountPart.setVisibility(View.VISIBLE);
                OrderDetailDiscountRecyclerViewAdapter discountAdapter = new OrderDetailDiscountRecyclerViewAdapter(context,orderResponse.getReceivedPromotions());
                RecyclerView.LayoutManager layoutManager = new NonScrollLinearLayoutManager(context);
                rvDiscountDetail.setLayoutManager(layoutManager);
                rvDiscountDetail.setAdapter(discountAdapter);
            }

            // delivery cost
            String deliveryText = orderResponse.getDeliveryMode().getDeliveryCost() != null?
                    (orderResponse.getDeliveryMode().getDeliveryCost().getValue() == 0) ? getResources().getString(R.string.orderDetail_delivery_label_chargeFree) :
                            (orderResponse.getDeliveryMode().getDeliveryCost().getCurrencyIso().equalsIgnoreCase("HKD") ?
                                    getString(R.string.orderDetail_label_money) + orderResponse.getDeliveryMode().getDeliveryCost().getFormattedValue() :
                                    orderResponse.getDeliveryMode().getDeliveryCost().getFormattedValue()) :
                    getResources().getString(R.string.orderDetail_delivery_label_chargeFree);
            gtvDeliveryChange.setSubTitle(deliveryText);

            // redeem win
            String redeemWinText = orderResponse.getTotalRedeemedPoints() + "";
            gtvRedeem.setSubTitle(redeemWinText);

            // point redeem
            String pointRedeemText = orderResponse.getTotalPointsUsedForRedemption() + "";
            gtvPointRedeem.setSubTitle(pointRedeemText);

            // e-vouncher
            String eVoucherText = orderResponse.getVoucherAmount().getCurrencyIso().equalsIgnoreCase("HKD") ? getString(R.string.orderDetail_label_money) + orderResponse.getVoucherAmount().getFormattedValue() : orderResponse.getVoucherAmount().getFormattedValue();

            // e-gift vouncher
            String eGiftVoucherText = "";
            // The e-gift voucher is optional; when missing, the text stays empty and the row is
            // hidden below, otherwise it is shown with a leading "-" as a deduction.
            if ( orderResponse.geteGiftVoucherAmount() != null ) {
                eGiftVoucherText = orderResponse.geteGiftVoucherAmount().getCurrencyIso().equalsIgnoreCase("HKD") ? getString(R.string.orderDetail_label_money) + orderResponse.geteGiftVoucherAmount().getFormattedValue() : orderResponse.geteGiftVoucherAmount().getFormattedValue();
            }

            // rounding
            String roundingText = orderResponse.getRounding().getCurrencyIso().equalsIgnoreCase("HKD") ? getString(R.string.orderDetail_label_money) + orderResponse.getRounding().getFormattedValue() : orderResponse.getRounding().getFormattedValue();

            // paid by
            String paidText = orderResponse.getCashOrCreditPaidPrice().getCurrencyIso().equalsIgnoreCase("HKD") ? getString(R.string.orderDetail_label_money) + orderResponse.getCashOrCreditPaidPrice().getFormattedValue() : orderResponse.getCashOrCreditPaidPrice().getFormattedValue();



            // estamp
            if (orderResponse.getEstampOrderData() != null && !orderResponse.getEstampOrderData().isEmpty()){
                llEStamp.removeAllViews();
                llEStampEarned.removeAllViews();
                if (orderResponse.getEstampOrderData() != null && !orderResponse.getEstampOrderData().isEmpty()) {
                    for (OrderHistoryDetailResponse.EStampDetail eStampdetail : orderResponse.getEstampOrderData()) {
                        GeneralTitleView gtvEStampIcon = createEStampView(eStampdetail, eStampdetail.getEstampIcon());
                        GeneralTitleView gtvEStampIconEarn = createEStampView(eStampdetail, eStampdetail.getEstampIconWhite());
                        if (eStampdetail.getRedeemedValue() != null && !eStampdetail.getRedeemedValue().isEmpty()) {
                            gtvEStampIcon.setBackgroundColor(getResources().getColor(R.color.white));
                            gtvEStampIcon.setTitleColor(getResources().getColor(R.color.txt_grey, null));
                            gtvEStampIcon.setSubTitleColor(getResources().getColor(R.color.txt_grey, null));
                            gtvEStampIcon.setTitle(getString(R.string.estamp_label_redeemed));
                            gtvEStampIcon.setSubTitle("-" + eStampdetail.getRedeemedValue() + " " + getString(R.string.estamp_label_rewards));
                            llEStamp.addView(gtvEStampIcon);
                        }
                        if (eStampdetail.getEarnedValue() != null&& !eStampdetail.getEarnedValue().isEmpty()) {

                            gtvEStampIconEarn.setBackgroundColor(getResources().getColor(R.color.blood_red));
                            gtvEStampIconEarn.setTitleColor(getResources().getColor(R.color.white, null));
                            gtvEStampIconEarn.setSubTitleColor(getResources().getColor(R.color.white, null));
                            gtvEStampIconEarn.setTitle(getString(R.string.estamp_label_earned));
                            gtvEStampIconEarn.setSubTitle("+" + eStampdetail.getEarnedValue() + " " + getString(R.string.estamp_label_rewards));
                            llEStampEarned.addView(gtvEStampIconEarn);
                        }

                    }
                }
            }

            gtvEVoucher.setSubTitle(eVoucherText);
            // An empty text means no e-gift voucher amount was sent, so the row is hidden rather
            // than left blank.
            if (eGiftVoucherText.isEmpty()) {
                gtvEGiftVoucher.setVisibility(View.GONE);
            } else {
                gtvEGiftVoucher.setSubTitle("-" + eGiftVoucherText);
            }
            gtvRounding.setSubTitle(roundingText);
            gtvOrderTotal.setSubTitle(paidText);
            // Earned points are followed by a space and the points label.
            gtvPointsEarned.setSubTitle(orderResponse.getTotalEarnedPoints() + " " + getString(R.string.orderDetail_label_point));


            // Placed last so it overrides the discount section shown earlier; e-gift card orders
            // hide discount, delivery, paid-by and the separator.
            if (orderResponse.isEgiftCardOrder()){
                llDiscountPart.setVisibility(View.GONE);
                llDelivery.setVisibility(View.GONE);
                llPaidBy.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }

        } else {
            // On failure only the message is read; the views keep whatever an earlier response put
            // there.
            event.getMessage();
        }
    }

    /**
     * Display values for one product row, built once per entry in onMessageEvent and read by
     * showProductList and the inline row views.
     */
    public class ProductItem {
        public String productName;
        public String size;
        public String quantity;
        public String priceText;
        /**
         * A primitive, so the Float handed to the constructor is unboxed at the call.
         */
        public float priceValue;
        public String estampText;
        public String estampIconUrl;
        public String imageUrl;
        public boolean isEGiftItem;

        /**
         * Copies each display value as is; no formatting happens here.
         */
        public ProductItem(String imageUrl, String productName, String size, String quantity, String priceText, float priceValue, String estampText, String estampIconUrl, boolean isEGiftItem) {
            this.imageUrl = imageUrl;
            this.productName = productName;
            this.size = size;
            this.quantity = quantity;
            this.priceText = priceText;
            this.priceValue = priceValue;
            this.estampText = estampText;
            this.estampIconUrl = estampIconUrl;
            this.isEGiftItem = isEGiftItem;
        }
    }

    /**
     * Replaces the product list with one row per item: e-gift items become CustomBoxGiftView rows
     * with a bottom line on every row but the last, and other items inflate view_product_item with
     * image, name, size, quantity, e-stamp badge and price.
     */
    public void showProductList(ArrayList<ProductItem> productItems) {
        llProductList.removeAllViews();
        for (int i = 0; i < productItems.size(); i++) {
            View view = null;
            boolean displayLine = true;
            if (productItems.get(i).isEGiftItem) {
                final ProductItem productItem = productItems.get(i);
                if (i == (productItems.size()-1)){
                    displayLine = false;
                }
                view = new CustomBoxGiftView(context);
                ((CustomBoxGiftView)view).setData(productItem,orderResponse.isEgiftCardOrder());
                ((CustomBoxGiftView)view).displayBottomLine(displayLine);
            } else {
                TextView tvProductName, tvProductSize, tvQuantity, tvPrice, tveStamp;
                ImageView ivProductImage, iveStampIcon;
                RelativeLayout rleStampIcon;
                final ProductItem productItem = productItems.get(i);
                view = getActivity().getLayoutInflater().inflate(R.layout.view_product_item, null, false);
                ivProductImage = view.findViewById(R.id.ivProductImage);
                tvProductName = view.findViewById(R.id.tvProductName);
                tvProductSize = view.findViewById(R.id.tvProductSize);
                tvQuantity = view.findViewById(R.id.tvQuantity);
                tvPrice = view.findViewById(R.id.tvPrice);
                tveStamp = view.findViewById(R.id.tveStamp);
                iveStampIcon = view.findViewById(R.id.iveStampIcon);
                rleStampIcon = view.findViewById(R.id.rleStampIcon);

                // A failed or pending image load shows the default product shot; dontAnimate
                // avoids a fade when the same image comes back after a refresh.
                Glide.with(context)
                        .load(GlideUrlHelper.toGlideUrl(productItem.imageUrl))
                        .placeholder(R.drawable.default_img_product_shot2)
                        .error(R.drawable.default_img_product_shot2)
                        .dontAnimate()
                        .centerCrop()
                        .into(ivProductImage);


                tvProductName.setText(productItem.productName);
                tvProductSize.setText(getString(R.string.orderDetail_label_size) + ":" + productItem.size);
                // Quantity is shown after a leading space.
                tvQuantity.setText(" " + productItem.quantity);

                // && binds tighter than ||, so the badge shows when estampText is non-empty or
                // equals "0.0"; the icon URL is AppConfig.imageBaseUrl followed by the entry's
                // icon path.
                if (productItem.estampText != null && !productItem.estampText.isEmpty() || productItem.estampText.equals("0.0")) {
                    rleStampIcon.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(GlideUrlHelper.toGlideUrl(AppConfig.imageBaseUrl+productItem.estampIconUrl))
                            .placeholder(R.drawable.bgestamp)
                            .into(iveStampIcon);
                    tveStamp.setText(productItem.estampText);
                } else {
                    rleStampIcon.setVisibility(View.GONE);
                }

                // The price text is set only when the value is above zero; otherwise the row keeps
                // the layout's own price text, as with an item paid for entirely with e-stamps at
                // a redeemed price of 0.
                if (productItem.priceValue > 0)
                    tvPrice.setText(productItem.priceText);
            }
            llProductList.addView(view);
        }
    }

    /**
     * Builds an e-stamp row with a large title and subtitle and 1 dp vertical padding. The icon
     * check always looks at the detail's colored icon, so the passed URL (colored or white) is
     * loaded only when that colored icon is set; otherwise the bgestamp drawable is used.
     */
    public final GeneralTitleView createEStampView(OrderHistoryDetailResponse.EStampDetail estamp, String EStampLeftIconUrl) {
        GeneralTitleView estampView = new GeneralTitleView(context);
        if (estamp.getEstampIcon() != null && !estamp.getEstampIcon().isEmpty()){
            estampView.setLefteStampIconFromURL(EStampLeftIconUrl);
        }else{
            estampView.setLeftIconResource(R.drawable.bgestamp);
        }

        estampView.setSubTileSize(getResources().getDimensionPixelSize(R.dimen.text_size_xlarge));
        estampView.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_xlarge));

        // A default subtitle that the callers in onMessageEvent overwrite with the signed value.
        estampView.setSubTitle(getString(R.string.estamp_label_rewards));
        estampView.setRootPaddingTop(ViewUtils.dpToPx(1.0f, context));
        estampView.setRootPaddingBottom(ViewUtils.dpToPx(1.0f, context));
        estampView.showLeftIcon(true);
        return estampView;
    }

    /**
     * Vertical, non-reversed manager whose canScrollVertically returns false, so the discount
     * RecyclerView never scrolls by itself and moves with the page around it.
     */
    public class NonScrollLinearLayoutManager extends LinearLayoutManager {

        public NonScrollLinearLayoutManager(Context context) {
            super(context, LinearLayoutManager.VERTICAL, false);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

    }
}
