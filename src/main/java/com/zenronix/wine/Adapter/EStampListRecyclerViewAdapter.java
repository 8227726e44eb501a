/*
 * Lists e-stamp redeem products, one row per item. Each bind refills the holder's qrCodeInfo from
 * the item and the session, loads the product image and stamp icon with Glide, and cuts the name
 * and description to length. It then formats the money value and compares the user's stamp count
 * for tagCode with the item's required points. That comparison styles the redeem button and sets
 * the item's canRedeem flag. Button taps, for logged-in users whose item can be redeemed, post an
 * EStampRedeemEvent carrying qrCodeInfo. Row taps, for logged-out users, post one that asks for
 * login.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Model.EStampQRCodeInfoModel;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.EStampProductListResponse;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import org.greenrobot.eventbus.EventBus;

import app.wine.core.AppConfig;
import app.wine.core.event.message.EStampRedeemEvent;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.UserSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.ArrayList;

public class EStampListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<EStampProductListResponse.RedeemProductItems> items;
    /**
     * Compared as-is against each session stamp's upper-cased tag code, so it must already be
     * upper case to match. It is set by callers before rows bind.
     */
    public String tagCode = "";

    public EStampListRecyclerViewAdapter(Context context, ArrayList<EStampProductListResponse.RedeemProductItems> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Inner (non-static) class so its click handlers can read the adapter's items list.
     */
    public class EStampProductsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvEstampProductName) public TextView tvEstampProductName;
        @BindView(R.id.tvEstampProductDesc) public TextView tvEstampProductDesc;
        @BindView(R.id.tvRedeemPoint) public TextView tvRedeemPoint;
        @BindView(R.id.tvRedeemMoney) public TextView tvRedeemMoney;
        @BindView(R.id.btnRedeemProduct) public TextView btnRedeemProduct;
        @BindView(R.id.ivEstampProductImage) public ImageView ivEstampProductImage;
        @BindView(R.id.itemRootLayout) public RelativeLayout itemRootLayout;
        @BindView(R.id.eStampIcon) public ImageView eStampIcon;

        /**
         * One object per holder, overwritten on every bind. An event posted from this holder
         * refers to the same object, so a later rebind changes what that event's stampInfo holds.
         */
        public EStampQRCodeInfoModel qrCodeInfo = new EStampQRCodeInfoModel();

        public EStampProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * canRedeem is only set in onBindViewHolder, so a click before the item was bound sees
         * whatever the item held initially.
         */
        @OnClick(R.id.btnRedeemProduct)
        public void goToRedeemPage() {
            // check if user already added enough stamp of this selected e-stamp redeem product or not
            if (!items.get(getAdapterPosition()).isCanRedeem())
                return;

            // The button is also hidden when logged out, but the handler still checks the session
            // itself.
            if (UserSession.isLoggedIn) {
                EStampRedeemEvent event = new EStampRedeemEvent();
                event.stampInfo = qrCodeInfo;
                event.loginRequired = false;
                EventBus.getDefault().post(event);
            }
        }

        /**
         * Logged-in taps on the row do nothing; logged-out taps post an event with loginRequired
         * true and no stamp info.
         */
        @OnClick(R.id.itemRootLayout)
        public void triggerLoginBanner() {
            if (!UserSession.isLoggedIn) {
                EStampRedeemEvent event = new EStampRedeemEvent();
                event.loginRequired = true;
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context; attachToRoot is false because the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_estamp_redeem_product, viewGroup, false);
        EStampProductsViewHolder holder = new EStampProductsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EStampProductsViewHolder holder = (EStampProductsViewHolder)viewHolder;

        // Position i indexes items directly, so items must still match what getItemCount reported.
        EStampProductListResponse.RedeemProductItems item = items.get(i);

        // [START] generate QR code information data object
        holder.qrCodeInfo.setvCode(item.vCode);
        // The member number is read from the session at bind time, not at click time.
        holder.qrCodeInfo.setMemberNum(UserSession.cardNumber);
        holder.qrCodeInfo.setDummyMemberNum("123456789");
        holder.qrCodeInfo.setItemCode(item.getProductCode());
        holder.qrCodeInfo.setStampValue(item.redeemPointValue);
        holder.qrCodeInfo.setMoneyValue(item.redeemMoneyValue);
        holder.qrCodeInfo.setProductName(item.productName);

        // The first stamp whose upper-cased tag code equals tagCode supplies the total; the break
        // keeps later duplicates from overriding it.
        if(UserSession.eStamps != null){
            UserSession.eStamps.size();
            for (LoginResponse.EStamps stamps: UserSession.eStamps) {
                if(stamps.getTagCode().toUpperCase().equals(this.tagCode)){
                    holder.qrCodeInfo.setTotalStampValue(stamps.getNumberOfEStamp());
                    break;
                }
            }
        }

        //[END] generate QR code information data object

        // [START] set product image
        RequestManager productImageManager = Glide.with(context);
        // The full image URL is AppConfig.baseUrl followed directly by the item's relative path.
        GlideUrl productImageModel = GlideUrlHelper.toGlideUrl(AppConfig.baseUrl + item.productImage);
        RequestBuilder productImageRequest = productImageManager.asDrawable();
        productImageRequest = productImageRequest.load(productImageModel);
        ((RequestBuilder) productImageRequest.placeholder(R.drawable.default_img_coverphoto)).into(holder.ivEstampProductImage);
        // [END] set product image

        // [START] e-stamp label icon
        RequestManager iconImageManager = Glide.with(context);
        GlideUrl iconImageModel = GlideUrlHelper.toGlideUrl(AppConfig.baseUrl + item.estampIcon);
        RequestBuilder iconImageRequest = iconImageManager.asDrawable();
        iconImageRequest = iconImageRequest.load(iconImageModel);
        ((RequestBuilder) iconImageRequest.placeholder(R.drawable.bgestamp)).into(holder.eStampIcon);
        // [END] e-stamp label icon

        // [START] sub string product name to 80 characters
        String productName = item.productName.length() > 80 ? item.productName.substring(0, 80) : item.productName;
        // The name is capped at 80 characters, so a 95-character name shows its first 80; shorter
        // names pass through unchanged.
        holder.tvEstampProductName.setText(productName);
        // [END] sub string product name to 80 characters

        // [START] sub string product desc to 300 characters
        String productDesc = item.productDescription.length() > 300 ? item.productDescription.substring(0, 300) : item.productDescription;
        // The description is capped the same way at 300 characters.
        holder.tvEstampProductDesc.setText(productDesc);
        // [END] sub string product desc to 300 characters

        // [START] set e-stamp redeem point value
        holder.tvRedeemPoint.setText(item.redeemPointValue);
        // [END] set e-stamp redeem point value

        // [START] set e-stamp redeem money value (if any)
        if (item.redeemMoneyValue != null && !item.redeemMoneyValue.isEmpty()) {
            // The money line is shown only when a money value is present; otherwise it is hidden
            // in the else branch.
            holder.tvRedeemMoney.setVisibility(View.VISIBLE);
            // Worked example: "$50" becomes "50", then "50.00", then "[ + HK$50.00 ]". "12.5"
            // already has a dot, so it stays "12.5" and shows as "[ + HK$12.5 ]". replace removes
            // every "$", not only the leading one.
            String onlyNumber = item.redeemMoneyValue.startsWith("$") ? item.redeemMoneyValue.replace("$", "") : item.redeemMoneyValue;
            String withZeroDecimal = !onlyNumber.contains(".") ? onlyNumber + ".00" : onlyNumber;
            String withMoneyPrefix = "[ + HK$" + withZeroDecimal + " ]";
            holder.tvRedeemMoney.setText(withMoneyPrefix);
        } else {
            // Hiding is needed because a recycled holder may still show the previous row's money
            // line.
            holder.tvRedeemMoney.setVisibility(View.GONE);
        }
        // [END] set e-stamp redeem money value (if any)

        // [START] set redeem button only if user log in
        if (UserSession.isLoggedIn)
            holder.btnRedeemProduct.setVisibility(View.VISIBLE);
        else
            holder.btnRedeemProduct.setVisibility(View.GONE);

        // The user's stamp total for this adapter's tagCode is used for both the button styling
        // and the canRedeem flag below.
        int userStamp = UserSession.getStampCount(this.tagCode);
        // An empty point value skips both the styling and the canRedeem update, leaving the button
        // as previously bound. A non-numeric value throws NumberFormatException in parseInt.
        if (!item.getRedeemPointValue().isEmpty()){
            // With 10 points required: 10 or more stamps give the gold "get now" button. With 7
            // stamps the else branch runs, and diff is 10 - 7 = 3.
            if(userStamp >= Integer.parseInt(item.getRedeemPointValue())){
                holder.btnRedeemProduct.setText(context.getString(R.string.estamp_button_getnow));
                holder.btnRedeemProduct.setTextColor(context.getColor(R.color.white));
                holder.btnRedeemProduct.setBackgroundResource(R.drawable.background_ripple_label_wine_gold);
                holder.btnRedeemProduct.setClickable(true);
            }
            else{
                int diff = Integer.parseInt(item.getRedeemPointValue()) - userStamp;
                // "[num]" in the localized string is replaced by the shortfall, so it reads, for
                // example, 3 more to go.
                holder.btnRedeemProduct.setText(context.getString(R.string.estamp_WRewardsToGo).replace("[num]", String.valueOf(diff)));
                holder.btnRedeemProduct.setTextColor(context.getColor(R.color.line_grey));
                holder.btnRedeemProduct.setBackgroundResource(R.drawable.button_ripple_effect_button_grey);
                // Also unclickable, and the canRedeem flag set just below makes goToRedeemPage
                // return early for the same case.
                holder.btnRedeemProduct.setClickable(false);
            }

            //[start] allow or disallow user to redeem product
            if(UserSession.getStampCount(this.tagCode) < Integer.parseInt(item.getRedeemPointValue()))
                item.setCanRedeem(false);
            else
                item.setCanRedeem(true);
            //[end] allow or disallow user to redeem product
        }
        // [END] set redeem button only if user log in
    }

    @Override
    public int getItemCount() {
        // Unlike the coupon adapter, there is no null check here, so items must be non-null.
        return items.size();
    }

}
