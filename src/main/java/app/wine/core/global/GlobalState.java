/*
 * Holds process-wide static state for the pages that marketing configures, together with a small
 * set of tracking calls. The tab lists and ratedListPosition are public static fields with no
 * setter logic. Of these, only accountItems is read here, by buildMenuItems. That method turns
 * each tab into a My Account row and uses menuIcon both to pick a drawable and to drop entries it
 * doesn't know. enabled only gates trackPageView.
 */
package app.wine.core.global;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderProduct;
import com.zenronix.wine.Adapter.MyAccountMainItemRecyclerViewAdapter;
import com.zenronix.wine.Model.DataLayer;
import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoTab;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

import java.util.ArrayList;

import app.wine.core.util.AppState;
import app.wine.shared.insider.InsiderTracker;

/**
 * What the marketing side (Insider and the CMS tabs cached in Hawk) chose for the pages, and the
 * tracking calls that go with it.
 */
public class GlobalState {

    public static final String BRAND_TABS_KEY = "BRAND_TABS_KEY";
    public static final String PRODUCT_TABS_KEY = "PRODUCT_TABS_KEY";
    public static final String COUPON_TABS_KEY = "COUPON_TABS_KEY";
    public static final String MORE_MENU_KEY = "MORE_MENU_KEY";
    public static final String ORDER_TABS_KEY = "ORDER_TABS_KEY";
    public static final String ACCOUNT_ITEMS_KEY = "ACCOUNT_ITEMS_KEY";
    public static final String MY_CELLAR_KEY = "MY_CELLAR_KEY";

    /**
     * These stay null until assigned, so readers must check for null, as buildMenuItems does for
     * accountItems.
     */
    public static ArrayList<InsiderStaticInfoTab> brandTabs;
    public static ArrayList<InsiderStaticInfoTab> productTabs;
    public static ArrayList<InsiderStaticInfoTab> couponTabs;
    public static ArrayList<InsiderStaticInfoTab> moreMenuTabs;
    public static ArrayList<InsiderStaticInfoTab> orderTabs;
    /** The six items of the My Account menu. */
    public static ArrayList<InsiderStaticInfoTab> accountItems;
    /** Where the rated-items list sits in My Cellar ("BOTTOM" or not). */
    public static String ratedListPosition;

    /**
     * Created eagerly, so homeContent and sortOrders are never null unless they are reassigned.
     */
    public static InsiderTracker homeContent = new InsiderTracker();
    public static SortOrders sortOrders = new SortOrders();

    /** False while tracking is off. */
    public static boolean enabled = true;

    /** The order of the search hierarchy's lists; "Default_..." keeps the server's own. */
    public static class SortOrders {
        public String featuredBrandsOrder = "Default_Featured_Brands_Order";
        public String exclusiveBrandsOrder = "Default_Exclusive_Brands_Order";
        public String wineCountryOrder = "Default_Wine_Country_Order";
        public String wineTypeOrder = "Default_Wine_Type_Order";
    }

    /**
     * Only trackPageView reads this flag; pushDataLayer and the other calls here run whatever its
     * value.
     */
    public static void setEnabled(Boolean on) {
        enabled = on;
    }

    /** Tells the marketing SDK that a page was viewed. */
    public static void trackPageView(String pageName) {
        if (enabled) {
            // The event is named after pageName, and no attributes are added before build().
            Insider.Instance.tagEvent(pageName).build();
        }
    }

    /** The member's data layer for analytics: the user id is the card number. */
    public static void pushDataLayer(DataLayer dataLayer, String cardNumber, Context context) {
        // Sets the analytics user id to cardNumber for the app instance's later events.
        FirebaseAnalytics.getInstance(context).setUserId(cardNumber);
    }

    /** Keeps the last searched keyword for the search analytics. */
    public static void setSearchKeyword(String keyword) {
        // Stored on AppState rather than here, so each call overwrites the keyword that
        // AppState.searchKeyword readers see.
        AppState.searchKeyword = keyword;
    }

    /**
     * Asks Insider's smart recommender for products; the Insider SDK here (a stand-in) has no
     * recommendations, so the caller's fallback (onError) runs.
     */
    public static void fetchRecommendations(Context context, int recommendationId, String currency, Runnable onSuccess, Runnable onError) {
        // Only onError runs, and only when it is non-null; onSuccess is never called, so callers
        // must put their fallback in onError.
        if (onError != null) {
            onError.run();
        }
    }

    /** A product as Insider records a product page visit. */
    public static InsiderProduct toInsiderProduct(ProductDetailResponse product) {
        // Code and name are passed as read, together with getFirebasePrice() and a fixed "HKD";
        // the remaining arguments are an empty array and an empty string.
        return Insider.Instance.createNewProduct(product.getCode(), product.getName(), new String[0],
                "", product.getFirebasePrice(), "HKD");
    }

    /** A member header text with its [amount]. */
    public static String formatTemplate(String amount, String template) {
        // String.replace swaps every [amount], not just the first. A null template gives "", and a
        // null amount removes the placeholder. Example: ("120", "Earn [amount] points") gives
        // "Earn 120 points".
        return template == null ? "" : template.replace("[amount]", amount == null ? "" : amount);
    }

    /** The My Account menu from accountItems: known items only, titled in the app's language. */
    public static ArrayList<MyAccountMainItemRecyclerViewAdapter.AccountMenuItem> buildMenuItems(Context context, boolean selected) {
        ArrayList<MyAccountMainItemRecyclerViewAdapter.AccountMenuItem> items = new ArrayList<>();
        // A null accountItems yields an empty list rather than null, so callers can always iterate
        // the result.
        if (accountItems == null) {
            return items;
        }
        for (InsiderStaticInfoTab tab : accountItems) {
            int icon = menuIcon(context, tab.getNameEn());
            // Tabs with no matching drawable (icon 0) are dropped, so at most the six known tags
            // produce rows, in the order of accountItems.
            if (icon != 0) {
                // Any language other than EN or TC, including a null one, falls back to
                // getNameSc().
                String title = "EN".equals(AppState.language) ? tab.getNameEn()
                        : "TC".equals(AppState.language) ? tab.getNameTc() : tab.getNameSc();
                // getNameEn() is passed as the first argument in every language, next to the
                // localised title; every row gets the same selected value.
                items.add(new MyAccountMainItemRecyclerViewAdapter.AccountMenuItem(tab.getNameEn(), title, context.getDrawable(icon), selected));
            }
        }
        return items;
    }

    /** The icon of a menu item (the drawables are the My Account page's). */
    private static int menuIcon(Context context, String tag) {
        String name;
        // A null tag is mapped to "" because switching on a null String throws; "" then reaches
        // default.
        switch (tag == null ? "" : tag) {
            case "POINTS_REDEMPTION":
                name = "gift_gold";
                break;
            case "COUPONS":
                name = "ma_coupon";
                break;
            case "SHARE_POINTS":
                name = "ma_share_ponts";
                break;
            case "MY_CELLAR":
                name = "ma_cellar";
                break;
            case "POINT_DONATION":
                name = "pointdonation_icon";
                break;
            case "ORDER_AND_POINT_HISTORY":
                name = "ma_history";
                break;
            // Unknown tags return 0 before any resource lookup, which tells buildMenuItems to skip
            // the tab.
            default:
                return 0;
        }
        // Looks the drawable up by name at run time; if the package has no drawable of that name,
        // getIdentifier returns 0 and the item is dropped.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
