/*
 * Static helpers whose only shared state is decimalFormat; the window and views come from callers.
 * They cover view sizing and main-thread posting, the app language as a shop locale path, date
 * text, form validation by regular expression, number and money formatting, joining result lists,
 * clickable text, QR bitmaps and temporary full screen brightness. The validation methods return
 * false on null or empty input, whereas the number-parsing helpers throw on text that isn't a
 * number.
 */
package app.wine.core.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenronix.wine.Model.BrightnessObject;
import com.zenronix.wine.Rest.Model.Response.MtelAPIData;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * View, text, number and validation helpers shared by the screens.
 */
public class ViewUtils {

    /** Numbers with thousands separators and at most two decimals. */
    public static DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");

    /** Runs the task on the main thread after the delay (ms). */
    public static void postDelayed(Runnable task, int delayMillis) {
        // A new Handler on the main looper lets this be called from any thread, and the task runs
        // on the UI thread, so it may touch views.
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static int dpToPx(float dp, Context context) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Sets the view's height from the screen width in the given width:height proportion. */
    public static void setViewSize(Context context, ImageView view, int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        view.getLayoutParams().width = screenWidth;
        // Integer arithmetic: a 1080 px screen with 16:9 gives 1080 * 9 / 16 = 607, and a width of
        // 0 throws ArithmeticException.
        view.getLayoutParams().height = screenWidth * height / width;
        view.requestLayout();
    }

    /** True while a network is connected or connecting. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    // ---- language

    /** The shop's locale path of the app's language: "en", "zh-hk" or "zh-cn". */
    public static String getLocalePath() {
        // Any other language, null included, falls through to zh-cn.
        if ("EN".equalsIgnoreCase(AppState.language)) {
            return "en";
        }
        if ("TC".equalsIgnoreCase(AppState.language)) {
            return "zh-hk";
        }
        return "zh-cn";
    }

    /** The fields of a one-time SSO token request for a page of the shop: its URL and query. */
    public static Map<String, String> buildSsoParams(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("redirectUrl", url);
        Uri uri = Uri.parse(url);
        // getQueryParameterNames throws on opaque URIs such as mailto:, so for those only
        // redirectUrl is sent.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // A query parameter named redirectUrl replaces the URL put above, and a repeated
                // name keeps only its first value.
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    // ---- dates

    /** A coupon date (yyyy/MM/dd) as the app shows it (dd/MM/yyyy). */
    public static String formatDate(String date) {
        return ErrorDialogHelper.convertDateFormat("yyyy/MM/dd", "dd/MM/yyyy", date);
    }

    /** A day of a month in the language: "5 Mar" in English, "3月5日" in Chinese. */
    public static String formatDate(String language, String month, String day) {
        if (!isNumeric(month) || !isNumeric(day)) {
            return "";
        }
        int m = Integer.parseInt(month);
        if ("EN".equalsIgnoreCase(language)) {
            String[] names = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            // (m + 11) % 12 maps months 1 to 12 onto indexes 0 to 11: March, 3, gives 14 % 12 = 2,
            // "Mar"; 0 wraps to Dec and 13 to Jan. parseInt drops leading zeros, so day "05" shows
            // as 5.
            return Integer.parseInt(day) + " " + names[(m + 11) % 12];
        }
        return m + "月" + Integer.parseInt(day) + "日";
    }

    // ---- validation

    public static boolean isNumeric(String text) {
        // Only the digits 0 to 9 count. A digit string too long for an int passes here, but
        // formatDate's parseInt then throws.
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    /** A character that is neither a letter nor a digit. */
    public static boolean isSymbol(String text) {
        // Only the first character is checked, so "#abc" counts as a symbol.
        return !TextUtils.isEmpty(text) && !Character.isLetterOrDigit(text.charAt(0));
    }

    /** Letters, spaces and the marks names use (apostrophe, dot, hyphen). */
    public static boolean isValidName(String name) {
        // \p{L} accepts letters of any script, so Chinese names pass while digits and other
        // symbols fail. Surrounding spaces are trimmed before matching.
        return !TextUtils.isEmpty(name) && name.trim().matches("[\\p{L} .'\\-]+");
    }

    /** 8 to 20 letters and digits, with at least one capital letter and one digit. */
    public static boolean isValidPassword(String password) {
        // The two lookaheads require a capital and a digit anywhere in the text, and the class
        // then limits every character to ASCII letters and digits. So "Abcdefg1" passes, while
        // "abcdefg1" and "Abcdefg!1" fail.
        return password != null && password.matches("^(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,20}$");
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A user name that is a phone number (digits only) rather than an e-mail address. */
    public static boolean isMobileNumber(String text) {
        return isNumeric(text);
    }

    /** A country name that starts with a letter A to Z. */
    public static boolean isValidCountryName(String name) {
        // Only the first character is tested, after uppercasing, so "algeria" passes and "Åland"
        // fails.
        return !TextUtils.isEmpty(name) && Character.toUpperCase(name.charAt(0)) >= 'A'
                && Character.toUpperCase(name.charAt(0)) <= 'Z';
    }

    /** A phone number for its area code: 8 digits for +852 and +853 ... 11 for +86, else 6 to 15. */
    public static boolean isValidPhoneNumber(String prefix, String number) {
        if (!isNumeric(number)) {
            return false;
        }
        if ("+852".equals(prefix)) {
            return number.length() == 8;
        }
        if ("+853".equals(prefix)) {
            return number.length() == 8;
        }
        if ("+86".equals(prefix)) {
            return number.length() == 11;
        }
        // Any other prefix, null included, only bounds the length: "12345" fails and "123456"
        // passes.
        return number.length() >= 6 && number.length() <= 15;
    }

    /** A phone number's digits, without "+", spaces, dashes and brackets: "+852 9123-4567" gives 85291234567. */
    public static String normalizePhoneNumber(String phone) {
        return phone == null ? "" : phone.replaceAll("[+\\s\\-()]", "");
    }

    // ---- numbers and money

    public static String formatNumber(double number) {
        // Uses the shared pattern, so trailing zeros drop: 1234.567 gives "1,234.57" and 2.0 gives
        // "2". Separators follow the default locale.
        return decimalFormat.format(number);
    }

    /** An amount of money with two decimals: 1,234.50. */
    public static String formatAmount(double amount) {
        // A new formatter on each call, always with two decimals, so 1234.5 gives "1,234.50".
        return new DecimalFormat("#,##0.00").format(amount);
    }

    public static String formatAmount(String amount) {
        // Commas are stripped first so that an already formatted "1,234.5" parses. Null becomes
        // empty and, like any non-numeric text, makes parseDouble throw NumberFormatException.
        return formatAmount(Double.parseDouble(stripFormatting(amount)));
    }

    /** A price's number for a text that names the currency ("HK$[amount]"): 1,234.50. */
    public static String formatPrice(String amount) {
        return formatAmount(amount);
    }

    /** A number without its thousands separators. */
    public static String stripFormatting(String number) {
        return number == null ? "" : number.replace(",", "");
    }

    /** A whole number without leading zeros ("007" is "7"). */
    public static String normalizeNumber(String number) {
        // The lookahead keeps the last digit, so "000" gives "0" rather than an empty string; a
        // null number throws NullPointerException.
        String digits = number.replaceFirst("^0+(?=\\d)", "");
        return digits;
    }

    public static void setRating(float rating, RatingBar ratingBar) {
        ratingBar.setRating(rating);
    }

    // ---- lists of results

    /** The product codes of an image-search result, joined with commas. */
    public static String joinProductCodes(ArrayList<MtelAPIData.ResultProducts> products) {
        ArrayList<String> codes = new ArrayList<>();
        for (MtelAPIData.ResultProducts product : products) {
            codes.add(product.getProductCode());
        }
        return TextUtils.join(",", codes);
    }

    /** The names of the stores, one per line from the given position on (1: the first store). */
    public static String joinStoreNames(Context context, ArrayList<StoreInventoryResponse.Store> stores, int from) {
        ArrayList<String> names = new ArrayList<>();
        // from is 1-based, hence from - 1: from 2 skips the first store, and from below 1 makes
        // get throw IndexOutOfBoundsException.
        for (int i = from - 1; i < stores.size(); i++) {
            names.add(stores.get(i).getName());
        }
        return TextUtils.join("\n", names);
    }

    /** The distance in km between two places. */
    public static double distanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] result = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, result);
        // Location.distanceBetween writes metres into result[0], so 1500 m becomes 1.5.
        return result[0] / 1000.0;
    }

    // ---- links

    /** A text that runs the listener when tapped, in the given colour; the view's links work. */
    public static SpannableString createClickableSpan(TextView view, String text, final int color, final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(color);
                // No underline, so only the colour marks the link.
                paint.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the view ignores taps on a ClickableSpan; the caller must
        // still set the returned span as the view's text.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return span;
    }

    /** The upgrade terms line opens the upgrade terms (WebActivity). */
    public static void setupUpgradeTerms(final Fragment fragment, TextView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent terms = new Intent();
                // The activity is named by class name rather than by class reference, and the
                // intent carries no extras.
                terms.setClassName(v.getContext(), "com.zenronix.wine.Activity.WebActivity");
                fragment.startActivity(terms);
            }
        });
    }

    // ---- QR codes and screen brightness

    /** A QR code of the text in the given colour on white. */
    public static Bitmap generateQrCode(String text, int color, Context context) {
        // The code is encoded straight at 240 dp in pixels, so the bitmap needs no scaling when it
        // is shown at that size.
        int size = dpToPx(240, context);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // True cells of the matrix are the dark modules. This is one setPixel call per
                    // pixel, so a 630 px code takes about 400,000 calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? color : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // Callers get null when the text can't be encoded and must check for it.
            return null;
        }
    }

    /** True when the app may change the system brightness setting. */
    public static boolean canSetBrightness(Context context) {
        return Settings.System.canWrite(context);
    }

    /**
     * Turns the screen to full brightness while a code is shown, and returns what to restore.
     */
    public static BrightnessObject applyBrightness(Context context, ContentResolver resolver, Window window, FragmentManager fragmentManager, FragmentActivity activity) {
        // The defaults, manual mode and 255, apply when a setting doesn't exist, and both values
        // are kept in the returned object.
        int mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        int brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        WindowManager.LayoutParams params = window.getAttributes();
        // Only this window's attributes change; the system brightness setting isn't written here.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(params);
        return new BrightnessObject(canSetBrightness(context), mode, brightness);
    }

    /** Gives the screen its own brightness back. */
    public static void restoreBrightness(BrightnessObject saved, ContentResolver resolver, Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE lets this window follow the system brightness setting again.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(params);
    }
}
