package com.zenronix.wine.cms;

import android.content.Context;

import com.zenronix.wine.Adapter.MyAccountMainItemRecyclerViewAdapter.AccountMenuItem;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoTab;

import java.util.ArrayList;

import app.wine.core.global.GlobalState;
import app.wine.core.util.AppState;

/**
 * My Account's menu as the content service lays it out (GlobalState.accountItems, in order): each
 * entry is matched by its name in the app's language to one of the known menu items.
 */
public class CmsContent {

    public static final String[] TAGS = {"POINTS_REDEMPTION", "COUPONS", "SHARE_POINTS", "MY_CELLAR",
            "POINT_DONATION", "ORDER_AND_POINT_HISTORY", "PROFILE", "MEMBERCARD"};
    public static final int[] LABELS = {R.string.myAccount_menu_point_redemption, R.string.myAccount_menu_coupons,
            R.string.myAccount_menu_sharePoints, R.string.myAccount_menu_myCellar, R.string.point_donation_title_icon,
            R.string.myAccount_menu_orderPointHistory, R.string.myAccount_menu_profile, R.string.myAccount_menu_memberCard};
    public static final int[] ICONS = {R.drawable.gift_gold, R.drawable.ma_coupon, R.drawable.ma_share_ponts,
            R.drawable.ma_cellar, R.drawable.pointdonation_icon, R.drawable.ma_history, R.drawable.ma_profile,
            R.drawable.ma_member_card};

    /** The known items named by GlobalState.accountItems; names that match none are left out. */
    public static ArrayList<AccountMenuItem> buildMenuItems(Context context, boolean isGoldPlus) {
        ArrayList<AccountMenuItem> items = new ArrayList<>();
        if (GlobalState.accountItems == null) {
            return items;
        }
        for (InsiderStaticInfoTab tab : GlobalState.accountItems) {
            String name = "TC".equals(AppState.language) ? tab.getNameTc() : "SC".equals(AppState.language) ? tab.getNameSc() : tab.getNameEn();
            for (int i = 0; i < TAGS.length; i++) {
                String label = context.getString(LABELS[i]);
                if (label.equalsIgnoreCase(name)) {
                    items.add(new AccountMenuItem(TAGS[i], "COUPONS".equals(TAGS[i]) ? label.replace("/", "/\n") : label,
                            context.getDrawable(ICONS[i]), isGoldPlus));
                    break;
                }
            }
        }
        return items;
    }
}
