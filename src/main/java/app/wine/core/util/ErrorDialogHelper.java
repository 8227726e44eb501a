/*
 * Shows error dialogs and picks their text through the app messages, then the response, then a
 * general string. When no FragmentManager can take a dialog, it parks the error in static fields,
 * and show(View) replays it once shouldShow() allows. openDeepLink turns a landing code into a
 * fragment added over a host page, or into an EventBus event for a tab, the QR page or a camera
 * URL. For a guest asking for a member-only page, it saves a PageRequest and posts
 * LoginRequiredEvent instead. The lookups read AppState.appMessageList, appConfig, staticContent
 * and regionDistricts, so they return "" or an empty list until those responses arrive. The rest
 * are stateless text, date, number and image conversions.
 */
package app.wine.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Dialog.RecipientGiftVoucherDialogFragment;
import com.zenronix.wine.Fragment.EStamp.EStampCampaginListMainFragment;
import com.zenronix.wine.Fragment.Home.PostDetailFragment;
import com.zenronix.wine.Fragment.Inbox.InboxFragment;
import com.zenronix.wine.Fragment.MyAccount.MyAccountProfileFragment;
import com.zenronix.wine.Fragment.MyAccount.MyCellarFragment;
import com.zenronix.wine.Fragment.MyAccount.OrderAndPointHistoryFragment;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Fragment.MyAccount.SharePointFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.Fragment.mgm.MgmReferrerCellarFragment;
import com.zenronix.wine.Fragment.mgm.RefAndShareFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.BaseStatus;
import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.Rest.Model.Response.AppMessageListResponse;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import com.zenronix.wine.Rest.Model.Response.RegionDistrictsListResponse;
import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;
import com.zenronix.wine.View.CustomRegionTextView;
import com.zenronix.wine.screens.account.CouponFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.wine.core.fragment.BaseFragment;
import app.wine.shared.event.bus.LoginRequiredEvent;
import app.wine.shared.event.bus.OpenCameraUrlEvent;
import app.wine.shared.event.bus.PointBalanceRequestEvent;
import app.wine.shared.event.bus.SelectTabEvent;

/**
 * Error dialogs, config and static-content lookups and the small text, date and code helpers that
 * screens share.
 */
public class ErrorDialogHelper {

    // ---- error dialogs

    /** An error that came while no screen could show it; the next screen shows it (show(View)). */
    public static String pendingErrorCode;
    /**
     * Kept with pendingErrorCode so the replayed dialog can still fall back to the response's own
     * message in errorText.
     */
    public static Object pendingResponse;
    /**
     * The one switch for the parked error: shouldShow() and show(View) read it, and
     * clearPendingDialog drops the code and response whenever it ends false.
     */
    public static boolean pendingDialog;
    /** True while a page is loading; the pending error waits until it is done. */
    public static boolean loading;

    /**
     * Shows an error dialog: the app's message for the error code, else the response's message,
     * else a general message; its OK button runs the given listener (or just closes). Without a
     * usable FragmentManager the error is kept for the next screen.
     */
    public static void showError(FragmentManager fragmentManager, Context context, String errorCode, Object response, View.OnClickListener listener) {
        // isStateSaved() is checked because showing a DialogFragment after the activity has saved
        // its state throws. In that case, as with a missing manager or context, only the latest
        // error is kept: a second error overwrites the first.
        if (fragmentManager == null || fragmentManager.isStateSaved() || context == null) {
            pendingErrorCode = errorCode;
            pendingResponse = response;
            pendingDialog = true;
            return;
        }
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.desc = errorText(context, errorCode, response);
        dialog.buttonMode = 1;
        dialog.topButtonText = context.getString(R.string.core_button_ok);
        // Without a caller's listener, the OK button only dismisses; a caller's listener takes
        // that place instead of the dismiss-only one.
        dialog.topClickListener = listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        dialog.show(fragmentManager, "");
    }

    /** The error dialog for a response, with the response's own error code. */
    public static void showError(FragmentManager fragmentManager, Context context, BaseStatus response) {
        // A null response passes a null code, and since null is not a BaseStatus, errorText then
        // falls through to the general message.
        showError(fragmentManager, context, response == null ? null : response.getErrorCode(), response, null);
    }

    /** A message with one button that closes it. */
    public static void showMessageDialog(FragmentManager fragmentManager, Context context, String message, String buttonText) {
        // Unlike showError, there is no state check and no parking here, so the caller must pass a
        // manager that can still show a dialog.
        final GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.desc = message;
        dialog.buttonMode = 1;
        dialog.topButtonText = buttonText;
        dialog.show(fragmentManager, "");
    }

    public static String errorText(Context context, String errorCode, Object response) {
        // Works in order, for example with code "E001": its app message if one exists; otherwise,
        // for a BaseStatus response, the rc message ("Card expired") or the top-level message; and
        // if all of these are empty, core_error_general.
        String message = getErrorMessage(errorCode);
        if (TextUtils.isEmpty(message) && response instanceof BaseStatus) {
            BaseStatus status = (BaseStatus) response;
            // When rc exists, only its message is used, even if that message is empty, in which
            // case the general string shows rather than the top-level message.
            message = status.getRc() != null ? status.getRc().getMessage() : status.getMessage();
        }
        return TextUtils.isEmpty(message) ? context.getString(R.string.core_error_general) : message;
    }

    /** The app's message text for an error code (from the app messages), "" when there is none. */
    public static String getErrorMessage(String errorCode) {
        AppMessageListResponse messages = AppState.appMessageList;
        // A null code, or app messages not yet loaded, gives "", and errorText then tries the
        // response.
        if (errorCode == null || messages == null || messages.getData() == null
                || messages.getData().getAppMessages() == null) {
            return "";
        }
        for (AppMessageListResponse.DataBean.AppMessagesBean message : messages.getData().getAppMessages()) {
            // Case is ignored, so "e001" matches "E001". The first matching entry ends the search,
            // even when its message is null, which gives "".
            if (errorCode.equalsIgnoreCase(message.getCode())) {
                return message.getMessage() == null ? "" : message.getMessage();
            }
        }
        return "";
    }

    public static boolean matchesErrorCode(String errorCode, String expected) {
        // Null-safe on the code only: a null code or a null expected value both give false.
        return errorCode != null && errorCode.equalsIgnoreCase(expected);
    }

    /** True when the response carries the error code, itself or in one of its field errors. */
    public static boolean responseMatchesErrorCode(BaseStatus response, String expected) {
        if (response == null) {
            return false;
        }
        // The top-level code is checked first, then each field error in order; one match is
        // enough.
        if (matchesErrorCode(response.getErrorCode(), expected)) {
            return true;
        }
        if (response.fieldErrors != null) {
            for (BaseStatus.FieldErrors error : response.fieldErrors) {
                if (matchesErrorCode(error.getErrorCode(), expected)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when an error is waiting for a screen to show it. */
    public static boolean shouldShow() {
        // The parked error waits while a page is loading; setLoading(false) is what lets it
        // through.
        return pendingDialog && !loading;
    }

    /** Shows the waiting error on the screen of the given view. */
    public static void show(View view) {
        // The view's context must itself be a FragmentActivity: a wrapped context leaves the error
        // parked. This method does not check loading; shouldShow() is the check that does.
        if (!pendingDialog || !(view.getContext() instanceof FragmentActivity)) {
            return;
        }
        // The flag is cleared before showError so a second call cannot show the error twice, and
        // if showError parks it again (state saved), the flag comes back true instead of the error
        // being lost.
        pendingDialog = false;
        FragmentActivity activity = (FragmentActivity) view.getContext();
        showError(activity.getSupportFragmentManager(), activity, pendingErrorCode, pendingResponse, null);
    }

    /** Drops the waiting error (show: false) or shows it now on no screen (kept). */
    public static void clearPendingDialog(boolean keep) {
        // keep true leaves the flag as it was, and keep false clears it; the code and response are
        // dropped whenever the flag ends false.
        pendingDialog = keep && pendingDialog;
        if (!pendingDialog) {
            pendingErrorCode = null;
            pendingResponse = null;
        }
    }

    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    // ---- deep links

    /** The pages that need a logged-in member: a guest is asked to log in and the page opens after. */
    public static final List<String> LOGIN_PAGES = java.util.Arrays.asList("POINT_HISTORY", "ORDER_HISTORY",
            "HISTORY_RECORD", "COUPON_LIST", "COUPON_DETAIL", "COUPON_FRAGMENT", "MY_CELL", "SHARE_POINT",
            "MY_ACCOUNT_PAGE", "INBOX_FRAGMENT", "HOME_QRCODE", "MY_ACCOUNT", "TRANSPARENT_URL");

    /**
     * The deep-link router: opens the page that a link, push, banner, inbox message or saved page
     * request names (type: its landing code; id: its target) over the host page, in the given
     * container. A link without a type is an https app link (AppState.pendingDeepLink, still set
     * while this runs): /share/&lt;token&gt; opens the referrer's cellar (arguments token, code,
     * reg_complete), a link with an eGiftToken shows the gift voucher, any other opens as a web page.
     */
    public static void openDeepLink(String type, String id, int containerId, BaseFragment host) {
        // Without a host, nothing opens and no page request is saved for later.
        if (host == null) {
            return;
        }
        // The login check comes before the switch, so a guest never builds a member-only page.
        // contains() is exact and case-sensitive, and a null type is never in the list.
        if (LOGIN_PAGES.contains(type) && !UserSession.isLoggedIn) {
            AppState.pendingPageRequest = new PageRequest(type, id, containerId, host);
            EventBus.getDefault().post(new LoginRequiredEvent());
            return;
        }
        Fragment page = null;
        // Null and empty types both go to the "" case, since a switch on a null String throws
        // NullPointerException.
        switch (TextUtils.isEmpty(type) ? "" : type) {
            case "": {
                // The app link is only read here; AppState.pendingDeepLink is not cleared.
                String link = AppState.pendingDeepLink == null ? null : AppState.pendingDeepLink.getAppLinkUrl();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                Uri uri = Uri.parse(link);
                // eGiftToken is checked before the path, so a share link that also carries
                // eGiftToken shows the voucher, not the cellar. showNow commits the dialog at once
                // rather than later.
                if (uri.getQueryParameter("eGiftToken") != null) {
                    new RecipientGiftVoucherDialogFragment().showNow(host.getParentFragmentManager(), "RecipientGiftVoucherDialogFragment");
                    return;
                }
                List<String> path = uri.getPathSegments();
                // Uses the first "share" segment and the segment after it. For
                // /en/share/abc123?code=X the segments are [en, share, abc123]: token "abc123",
                // code "X", and reg_complete false unless the query sets it. A path ending in
                // /share has no token and opens as a web page.
                int share = path.indexOf("share");
                if (share >= 0 && share + 1 < path.size()) {
                    Bundle arguments = new Bundle();
                    arguments.putString("token", path.get(share + 1));
                    arguments.putString("code", uri.getQueryParameter("code"));
                    arguments.putBoolean("reg_complete", uri.getBooleanQueryParameter("reg_complete", false));
                    page = new MgmReferrerCellarFragment();
                    page.setArguments(arguments);
                } else {
                    page = webPage(link);
                }
                break;
            }
            case "POINT_HISTORY":
            case "ORDER_HISTORY":
            case "HISTORY_RECORD": {
                OrderAndPointHistoryFragment history = new OrderAndPointHistoryFragment();
                // Only POINT_HISTORY opens the point tab; ORDER_HISTORY and HISTORY_RECORD open
                // the same page with openPointTab false.
                history.openPointTab = type.equals("POINT_HISTORY");
                page = history;
                break;
            }
            case "COUPON_LIST":
            case "COUPON_DETAIL":
            case "COUPON_FRAGMENT":
                page = new CouponFragment();
                break;
            case "MY_CELL":
                page = new MyCellarFragment();
                break;
            case "SHARE_POINT":
                page = new SharePointFragment();
                break;
            case "MY_ACCOUNT_PAGE":
                page = new MyAccountProfileFragment();
                break;
            case "INBOX_FRAGMENT":
                page = new InboxFragment();
                break;
            case "E_STAMP":
                page = new EStampCampaginListMainFragment();
                break;
            case "POST_DETAIL": {
                PostDetailFragment post = new PostDetailFragment();
                // The id is the promotion id, passed as given; PRODUCT_DETAIL below does the same
                // with the product code.
                post.promotionId = id;
                page = post;
                break;
            }
            case "REFER_AND_SHARE": {
                Bundle arguments = new Bundle();
                arguments.putInt("from", 1);
                page = new RefAndShareFragment();
                page.setArguments(arguments);
                break;
            }
            case "PRODUCT_DETAIL":
            case "PRODUCT_DETAIL_PAGE_WEBVIEW": {
                ProductDetailFragment product = new ProductDetailFragment();
                product.productCode = id;
                page = product;
                break;
            }
            case "GO_TO_URL":
                // For GO_TO_URL the id is the URL itself, opened through webPage like any other
                // web link.
                page = TextUtils.isEmpty(id) ? null : webPage(id);
                break;
            case "MY_ACCOUNT": {
                SelectTabEvent tab = new SelectTabEvent();
                // Switches the tab instead of adding a page, so containerId and id are not used
                // here; the next two cases also post an event and return.
                tab.tabIndex = 3;
                EventBus.getDefault().post(tab);
                return;
            }
            case "HOME_QRCODE":
                EventBus.getDefault().post(new PointBalanceRequestEvent());
                return;
            case "TRANSPARENT_URL": {
                OpenCameraUrlEvent camera = new OpenCameraUrlEvent();
                // For TRANSPARENT_URL the id is the URL handed to the camera event.
                camera.url = id;
                EventBus.getDefault().post(camera);
                return;
            }
            default:
                // NO_REDIRECTION and codes this app doesn't know open nothing
                return;
        }
        // Only the cases that break reach this line; every case that returns, including the
        // default, adds no fragment.
        host.addFragment(page, containerId);
    }

    private static WebFragment webPage(String url) {
        WebFragment web = new WebFragment();
        web.url = url;
        // Every web page opened by the router gets the auth headers, app links included.
        web.useAuthHeaders = true;
        return web;
    }

    // ---- config and static content

    /**
     * The value of a config entry of AppState.appConfig, found by category and key (case ignored);
     * "" when there is none.
     */
    public static String getConfigValue(String category, String key) {
        // category and key must be non-null, since equalsIgnoreCase is called on them. The first
        // entry matching both, case ignored, wins, and a match with a null value gives "".
        if (AppState.appConfig == null || AppState.appConfig.getData() == null
                || AppState.appConfig.getData().getAppConfigs() == null) {
            return "";
        }
        for (AppConfigResponse.AppConfigs config : AppState.appConfig.getData().getAppConfigs()) {
            if (category.equalsIgnoreCase(config.getCategory()) && key.equalsIgnoreCase(config.getKey())) {
                return config.getValue() == null ? "" : config.getValue();
            }
        }
        return "";
    }

    /** The text of a static content entry (terms, privacy, ...) by category and key; "" if none. */
    public static String getHtmlContent(String category, String key) {
        // Works like getConfigValue, but reads AppState.staticContent: category and key must be
        // non-null, the first match wins, and a null value gives "".
        StaticContentResponse content = AppState.staticContent;
        if (content == null || content.getData() == null || content.getData().getStaticContents() == null) {
            return "";
        }
        for (StaticContentResponse.StaticContents entry : content.getData().getStaticContents()) {
            if (category.equalsIgnoreCase(entry.getCategory()) && key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue() == null ? "" : entry.getValue();
            }
        }
        return "";
    }

    // ---- dates and times

    /**
     * The time passed since the given moment, as whole days, whole hours and whole minutes
     * (negative for a moment still to come).
     */
    public static ArrayList<Long> getTimeParts(long time) {
        // Each part is the whole period converted on its own, not a remainder: 90 minutes passed
        // gives [0, 1, 90]. Values round toward zero, so 90 minutes still to come gives [0, -1,
        // -90].
        long passed = System.currentTimeMillis() - time;
        ArrayList<Long> parts = new ArrayList<>();
        parts.add(TimeUnit.MILLISECONDS.toDays(passed));
        parts.add(TimeUnit.MILLISECONDS.toHours(passed));
        parts.add(TimeUnit.MILLISECONDS.toMinutes(passed));
        return parts;
    }

    /** Whole days from today until the given date (negative once it has passed); 0 if unreadable. */
    public static long getDayDifference(String date, String format) {
        try {
            // The English locale lets month and day names parse the same on any device. Today is
            // formatted and parsed back so it loses the fields the pattern lacks: with yyyy-MM-dd
            // both dates are at midnight, and tomorrow gives 1.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            Date day = dateFormat.parse(date);
            Date today = dateFormat.parse(dateFormat.format(new Date()));
            return TimeUnit.MILLISECONDS.toDays(day.getTime() - today.getTime());
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A date written in one format rewritten in another; the text as given if it can't be read. */
    public static String convertDateFormat(String inputFormat, String outputFormat, String date) {
        try {
            // Both patterns use the English locale. A text that does not match the input pattern,
            // or a null, comes back unchanged.
            Date parsed = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** A store's opening schedule as the pages show it, one period per line. */
    public static String formatOpeningHours(String schedule) {
        // Each ";" starts a new line, so "Mon-Fri 10:00-20:00;Sat 11:00-19:00" becomes two lines.
        // trim() drops the newline that a trailing ";" would leave.
        return schedule == null ? "" : schedule.replace(";", "\n").trim();
    }

    // ---- codes, names and numbers

    /**
     * A product code without its points-redemption prefix "BP_", so that both forms compare equal.
     */
    public static String normalize(String productCode) {
        // replace() removes every "BP_" in the code, not only a leading one; null gives "".
        return productCode == null ? "" : productCode.replace("BP_", "");
    }

    /**
     * A sender's or receiver's name as the history shows it, without surrounding blanks.
     */
    public static String convert(String name) {
        // The name must be non-null: trim() is called on it directly.
        return name.trim();
    }

    /** A product id to send ("" for none). */
    public static String formatProductId(String productId) {
        return TextUtils.isEmpty(productId) ? "" : productId;
    }

    /** A member card number in groups of four digits. */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // A space goes before each index that is a multiple of four, except 0, so there is never a
        // leading or trailing space: 16 digits give four groups, and 10 digits give "1234 5678
        // 12".
        for (int i = 0; i < cardNumber.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                text.append(' ');
            }
            text.append(cardNumber.charAt(i));
        }
        return text.toString();
    }

    /** The member id (card number) of an account. */
    public static String getMemberId(LoginResponse account) {
        // No account, or no customer data, gives ""; otherwise the card number is returned as the
        // response holds it.
        if (account == null || account.getIwaCustomerData() == null) {
            return "";
        }
        return account.getIwaCustomerData().getCardNumber();
    }

    /** A distance in km as "850m" below 1 km, else "1.2km". */
    public static String formatDistance(double distanceKm, Context context) {
        // 0.85 gives "850m". 0.9996 rounds to "1000m", since the switch to km depends on the value
        // before rounding. 3.14159 gives "3.1km". The context is not used.
        if (distanceKm < 1) {
            return Math.round(distanceKm * 1000) + "m";
        }
        return new DecimalFormat("0.0").format(distanceKm) + "km";
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, and that
            // exception is the false result.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The flag drawable of a country (drawable "flag_" + ISO code), or null when there is none. */
    public static Drawable getCountryFlag(Context context, String isoCode) {
        // The code is lowercased with the English locale so device locales with other case rules
        // do not change the name. getIdentifier returns 0 when there is no such drawable, which
        // gives null. isoCode must be non-null.
        int id = context.getResources().getIdentifier("flag_" + isoCode.toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName());
        return id == 0 ? null : context.getDrawable(id);
    }

    /**
     * The district list of the region picker: each region's name as a header ("---" first), then
     * its districts. The picker keeps the district codes in the same order (headers have none).
     */
    public static ArrayList<String> buildRegionList(Context context, CustomRegionTextView picker) {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        RegionDistrictsListResponse regions = AppState.regionDistricts;
        if (regions != null && regions.getRegions() != null) {
            for (RegionDistrictsListResponse.Regions region : regions.getRegions()) {
                // The header and its "" key are added together, so keyArray[i] always matches
                // valueArray[i]. A region North with districts A and B gives [---North, A, B] and
                // keys ["", codeA, codeB].
                list.add("---" + region.getName());
                keys.add("");
                for (RegionDistrictsListResponse.Districts district : region.getDistricts()) {
                    list.add(district.getName());
                    keys.add(district.getCode());
                }
            }
        }
        // The picker always gets its arrays, which are empty when the regions are not loaded yet,
        // and the list returned is the same object as picker.regions.
        picker.regions = list;
        picker.keyArray = keys.toArray(new String[0]);
        picker.valueArray = list.toArray(new String[0]);
        return list;
    }

    /** Shows a message view just below the top bar for two seconds. */
    public static void showTopMessage(final View message, int top) {
        // The view is moved down by top pixels and shown on the calling thread. The hide is posted
        // to the main looper, so it runs on the UI thread two seconds later.
        message.setTranslationY(top);
        message.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                message.setVisibility(View.GONE);
            }
        }, 2000);
    }

    // ---- image search

    /** A photo as JPEG bytes for the image search. */
    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; the stream grows in memory, so the whole photo ends up in one byte
        // array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** The multipart body of the image search: the photo as the part "file". */
    public static List<MultipartBody.Part> encodeImage(Context context, byte[] image) {
        // The context is not used; the file name is always "image.jpg", and the list always holds
        // this one part.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), image);
        return Collections.singletonList(MultipartBody.Part.createFormData("file", "image.jpg", body));
    }

    /** The file path of a picked image. */
    public static String getPathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // The path comes from the MediaStore DATA column. A null cursor, or one with no rows,
        // falls back to the URI's own path.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(column) : uri.getPath();
        } finally {
            // The cursor is closed on every exit, including when getColumnIndexOrThrow throws for
            // a missing column.
            cursor.close();
        }
    }
}
