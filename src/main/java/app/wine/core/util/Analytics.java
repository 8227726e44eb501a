/*
 * Static helpers that build Bundles and log them to FirebaseAnalytics. Every logging path ends in
 * logEvent, which drops the event when no activity is given. Product data passes from response
 * models through TrackedProduct into item Bundles, and trackProductList and logItemEvent wrap
 * those in an items array. trackScreen honors the one-shot suppressNext flag.
 */
package app.wine.core.util;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

import java.util.ArrayList;

/**
 * The app's Firebase Analytics calls: screen views (a section and a page path) and events with a
 * category, an action and a label.
 */
public class Analytics {

    /** When set, the next screen view is not logged (the page was opened from a banner tap). */
    public static boolean suppressNext;
    /** MainActivity turns it off when it resumes. */
    public static boolean trackEnabled = true;

    /** A product as the item lists of the events show it. */
    public static class TrackedProduct {
        public String id;
        public String name;
        public String brand;
        public String category;
        public String variant;
        public double price;

        /**
         * Unassigned fields go in as they are: a String as null and price as 0.0, for example the
         * category of a product detail or the price of a wish-list entry.
         */
        public Bundle toBundle() {
            Bundle item = new Bundle();
            item.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            item.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            item.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand);
            item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant);
            item.putDouble(FirebaseAnalytics.Param.PRICE, price);
            return item;
        }
    }

    public static void logEvent(Activity activity, String name, Bundle params) {
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).logEvent(name, params);
        }
    }

    /** A screen view: the section (screen class) and the page path (screen name). */
    public static void trackScreen(Activity activity, String section, String path) {
        // One call uses up the flag: it is cleared without logging, so the following screen view
        // is logged normally.
        if (suppressNext) {
            suppressNext = false;
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, section);
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, path);
        logEvent(activity, FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** Firebase sends each event as it is logged, so there is nothing left to send here. */
    public static void send(Activity activity) {
    }

    /** The parameters of an event: its category, action and label. */
    public static Bundle createBundle(String category, String action, String label) {
        Bundle params = new Bundle();
        // Plain string keys, not FirebaseAnalytics.Param constants; logPromotionSelect reuses the
        // eventLabel key.
        params.putString("eventCategory", category);
        params.putString("eventAction", action);
        params.putString("eventLabel", label);
        return params;
    }

    /** The parameters of a member's event: the label is the member's tier. */
    public static Bundle createBundle(String category, String action, LoginResponse account) {
        // A null account gives an empty label instead of failing.
        String tier = account == null ? "" : UserSession.resolveCustomerType(account.getCustomerType());
        return createBundle(category, action, tier);
    }

    /** A label or page path as the reports show it: trimmed, with single spaces. */
    public static String formatPath(String text) {
        // Trims, then collapses every run of whitespace, tabs and newlines included, into one
        // space: "  Red\n\tWine " becomes "Red Wine", and null gives an empty string.
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }

    /** A share through a channel (facebook, whatsapp, link). */
    public static void logClickEvent(Activity activity, String channel) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, channel);
        logEvent(activity, FirebaseAnalytics.Event.SHARE, params);
    }

    public static void logPromotionSelect(Activity activity, String id, String name, String label) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.PROMOTION_ID, id);
        params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, name);
        params.putString("eventLabel", label);
        logEvent(activity, FirebaseAnalytics.Event.SELECT_PROMOTION, params);
    }

    /**
     * Category is left unset here, so the item Bundle carries null for it.
     */
    public static TrackedProduct toTrackedProduct(ProductDetailResponse product) {
        TrackedProduct tracked = new TrackedProduct();
        tracked.id = product.getCode();
        tracked.name = product.getProductNameForGA();
        tracked.brand = product.getBrandNameEn();
        tracked.variant = product.getVariantTypeForGA();
        tracked.price = product.getFirebasePrice();
        return tracked;
    }

    /**
     * No price is copied, so the Bundle reports 0.0.
     */
    public static TrackedProduct toTrackedProduct(RetrieveWishlistResponse.EntriesBean.ProductBean product) {
        TrackedProduct tracked = new TrackedProduct();
        tracked.id = product.getCode();
        tracked.name = product.getName();
        tracked.brand = product.getBrandNameEn();
        tracked.category = product.getCategoriesNameForGA();
        tracked.variant = product.getVariantTypeForGA();
        return tracked;
    }

    /** A list of products on show (view_item_list): the event's name and the list's name. */
    public static void trackProductList(Activity activity, ArrayList<TrackedProduct> products, String name, String listName) {
        ArrayList<Bundle> items = new ArrayList<>();
        // An empty list still logs the event, with an empty items array.
        for (TrackedProduct product : products) {
            items.add(product.toBundle());
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);
        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        logEvent(activity, name, params);
    }

    /** A product as an item of an event. */
    public static Bundle toItemBundle(ProductDetailResponse product) {
        Bundle item = toTrackedProduct(product).toBundle();
        // The currency goes into the item itself, on top of the event-level currency that
        // logItemEvent adds.
        item.putString(FirebaseAnalytics.Param.CURRENCY, "HKD");
        return item;
    }

    /** An event about one product (add_to_cart, ...). */
    public static void logItemEvent(Activity activity, Bundle item, String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "HKD");
        // The event value is the item's PRICE. Bundle.getDouble returns 0.0 when the key is
        // absent, so an item without a price logs value 0.0. An item priced 120.0 gives value
        // 120.0 and one entry in items.
        params.putDouble(FirebaseAnalytics.Param.VALUE, item.getDouble(FirebaseAnalytics.Param.PRICE));
        ArrayList<Bundle> items = new ArrayList<>();
        items.add(item);
        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        logEvent(activity, name, params);
    }
}
