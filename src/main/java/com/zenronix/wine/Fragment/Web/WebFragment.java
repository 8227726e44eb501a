/*
 * Shows either a web page or an HTML or plain-text string inside a fragment, rewriting the URL's
 * language segment and turning custom-scheme links into app deep links. Inputs come from public
 * fields (url, htmlContent, useAuthHeaders, the tracking flags). onActivityCreated adjusts the
 * URL, and the first onResume sets up the WebView and loads the content. A WebViewClient
 * intercepts each navigation, and clearSsoTokenForForeignUrl empties ssoToken once a URL leaves
 * the listed hosts, so buildHeaders stops adding credentials. Long-pressing an image offers a save
 * that goes through a storage permission request and DownloadManager.
 */
package com.zenronix.wine.Fragment.Web;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Model.DeepLinkObject;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.TopBar;
import com.google.gson.Gson;

import core.wine.app.data.event.DialogDismissEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ErrorDialogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import stubs.monitoring.ClickTracker;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

// fragment class for showing web page, support deep link
public class WebFragment extends BaseFragment {

    /**
     * Captured once in onCreateView and used by the WebView callbacks, toasts and onDestroy; it is
     * null until the view is first created.
     */
    public Context context;
    
    // UI elements
    public View rootView;
    @BindView(R.id.wvMain)
    public WebView wvMain;
    @BindView(R.id.svPlainText)
    public ScrollView svPlainText;
    @BindView(R.id.tvPlainText)
    public TextView tvPlainText;
    @BindView(R.id.topBar)
    public TopBar topBar;

    @BindView(R.id.llWVLoading)
    public LinearLayout llWVLoading;
    @BindView(R.id.ivLoading)
    public ImageView ivLoading;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.ivForward)
    public ImageView ivForward;

    @BindView(R.id.ivRefresh)
    public ImageView ivRefresh;

    /**
     * Back, forward and refresh bar; it is hidden whenever htmlContent is shown instead of a URL.
     */
    @BindView(R.id.rlBottomBar)
    public RelativeLayout rlBottomBar;

    // input parameters
    public String url, htmlContent;
    /**
     * When true, loads carry buildHeaders(). Otherwise the first load sends no extra headers and
     * intercepted loads send only a User-Agent.
     */
    public boolean useAuthHeaders;

    // other variables
    public String savedLanguage;
    /**
     * Sent by buildHeaders only while it is non-empty. clearSsoTokenForForeignUrl blanks it for
     * the rest of this fragment's life once any URL outside the allowed hosts is seen.
     */
    public String ssoToken;

    // tracking variables
    public boolean myAccountTerms = false;
    /**
     * onResume tracks at most one screen name, testing the flags in this order: myAccountTerms,
     * settingsTerms, privacyPolicy, blogArticle.
     */
    public boolean settingsTerms = false;
    public boolean privacyPolicy = false;
    /**
     * blogViewLogged limits the view_blog_article event to one per fragment instance, while the
     * blog screen itself is tracked on every resume.
     */
    public boolean blogArticle = false, blogViewLogged = false;
    public String blogId = "", blogName;
    /**
     * Guards the one-time WebView setup in onResume, so returning to the fragment does not reload
     * the page.
     */
    public boolean pageInitialized = false;

    // use for webview saving image
    public boolean registerContextMenu = false;

    /**
     * Request code 123 ties this permission to storageTask and onRequestPermissionsResult.
     */
    public final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * URL of the image waiting for the storage permission; onRequestPermissionsResult retries it.
     */
    public String pendingDownloadUrl = "";


    /**
     * Adds a save entry only when the long-pressed element is an image; the image URL is taken
     * from the hit-test result's extra.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        final WebView.HitTestResult result = wvMain.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle("CONTEXT MENU");
            // save image
            menu.add(0, 1, 0, "Save Image").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    String DownloadImageURL;
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.MenuItemClick;
                    ClickTracker.enter(clickType, item);
                    try {
                        DownloadImageURL = result.getExtra();
                        storageTask(DownloadImageURL);
                    } finally {
                        ClickTracker.exit(clickType);
                    }
                    // Returning false leaves the item unconsumed, so the menu's default handling
                    // still runs after the save starts.
                    return false;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so binding and context capture happen only on the
        // first call and later calls return the same view with its WebView state.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_web_layout, container, false);
            ButterKnife.bind(this, rootView);
            context = getContext();
        }
        return rootView;
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        if (wvMain != null && wvMain.canGoBack()) {
            // The overlay shown here is hidden when progress reaches 100 or when a load error is
            // reported.
            llWVLoading.setVisibility(View.VISIBLE);
            wvMain.goBack();
        }
    }

    @OnClick(R.id.ivForward)
    public void ivForward() {
        if (wvMain != null && wvMain.canGoForward()) {
            llWVLoading.setVisibility(View.VISIBLE);
            wvMain.goForward();
        }
    }

    @OnClick(R.id.ivRefresh)
    public void ivRefresh() {
        if (wvMain != null) {
            llWVLoading.setVisibility(View.VISIBLE);
            wvMain.reload();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs on the raw URL before the language rewrite, so a host outside the allowed list
        // blanks ssoToken before the first load.
        clearSsoTokenForForeignUrl(url);

        if (url != null) {
            switch (AppState.language) {

                case "TC":
                    if (url.indexOf("/zh-hk/") == -1) {
                        url = url.replace("/en/", "/zh-hk/")
                                .replace("/zh-cn/", "/zh-hk/");
                    }
                    break;

                case "SC":
                    if (url.indexOf("/zh-cn/") == -1) {
                        url = url.replace("/en/", "/zh-cn/")
                                .replace("/zh-hk/", "/zh-cn/");
                    }
                    break;

                case "EN":
                    if (url.indexOf("/en/") == -1) {
                        url = url.replace("/zh-hk/", "/en/")
                                .replace("/zh-cn/", "/en/");
                    }
                    break;

            }
        }

        // Shows the error dialog on rootView after 100 ms, and only when the helper says one is
        // due and the view exists.
        if (ErrorDialogHelper.shouldShow() && getView() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogHelper.show(rootView);
                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // tracking areas
        if (myAccountTerms)
            Analytics.trackScreen(getActivity(), "my-account", "my-account/share-point/point-transfer/terms-condition");
        else if (settingsTerms)
            Analytics.trackScreen(getActivity(), "settings", "more/setting/terms-and-condition");
        else if (privacyPolicy)
            Analytics.trackScreen(getActivity(), "settings", "more/setting/privacy");
        else if (blogArticle) {
            // The screen path joins blogName as it is, while the event bundle below replaces an
            // empty or null blogName with an empty string.
            Analytics.trackScreen(getActivity(), "blog", "blog/" + blogName + "/" + blogId);
            if (!blogViewLogged) {
                Bundle bundle = new Bundle();
                bundle.putString("blogId", blogId);
                bundle.putString("blogName", TextUtils.isEmpty(blogName) ? "" : blogName);
                Analytics.logEvent(getActivity(), "view_blog_article", bundle);
                blogViewLogged = true;
            }

        } else
            Analytics.trackScreen(getActivity(), "event", "");

        // Everything below runs once per fragment instance; later resumes only track the screen
        // again.
        if (!pageInitialized) {
            pageInitialized = true;
            DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivLoading);
            Glide.with(WebFragment.this).load(R.drawable.wine_loading).into(imageViewTarget);
            // Language at first display. onPageFinished and onDestroy write it back to
            // AppState.language and persist it.
            savedLanguage = AppState.language;

            if (!TextUtils.isEmpty(blogName)) {
                topBar.setTitle(blogName);
            }
            topBar.setLeftOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickType, v);
                    try {
                        goBack();
                    } finally {
                        ClickTracker.exit(clickType);
                    }
                }
            });

            wvMain.getSettings().setJavaScriptEnabled(true);
            wvMain.getSettings().setLoadWithOverviewMode(true);
            wvMain.getSettings().setBuiltInZoomControls(true);
            wvMain.getSettings().setDisplayZoomControls(false);
            wvMain.getSettings().setSupportZoom(true);
            wvMain.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //allow access web storage
            wvMain.getSettings().setDomStorageEnabled(true);

            getContext();
            DecimalFormat df = ViewUtils.decimalFormat;
            String.valueOf(22);

            // CookieManager is shared by every WebView in the process, so all cookies are cleared
            // before the first load. Removal is asynchronous, and null means no completion
            // callback.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

            wvMain.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Hides the overlay only at full progress; partial progress keeps it showing.
                    if (newProgress == 100)
                        llWVLoading.setVisibility(View.GONE);
                }
            });

            wvMain.setWebViewClient(new WebViewClient() {

                // After each page, sets the arrow icons from the history, then writes
                // savedLanguage back to AppState.language and persists it through ShareUtils.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(wvMain, url);
                    if (wvMain.canGoBack()) {
                        ivBack.setImageDrawable(context.getDrawable(R.drawable.back_available));
                    } else {
                        ivBack.setImageDrawable(context.getDrawable(R.drawable.back_unavailable));
                    }
                    if (wvMain.canGoForward()) {
                        ivForward.setImageDrawable(context.getDrawable(R.drawable.forward_available));
                    } else {
                        ivForward.setImageDrawable(context.getDrawable(R.drawable.forward_unavailable));
                    }
                    AppState.language = savedLanguage;
                    ShareUtils.setLanguage(context, AppState.language);
                }

                @Override
                public void onReceivedHttpAuthRequest(WebView view,
                                                      HttpAuthHandler handler, String host, String realm) {

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Hides the overlay so a failed load does not leave the spinner showing.
                    llWVLoading.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                }

                // Returning true stops the WebView from navigating by itself. Ordinary links are
                // reloaded explicitly with headers, and mail and messenger links open an external
                // activity instead.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Checks every navigated URL, so following a link off the allowed hosts blanks
                    // ssoToken before that load's headers are built.
                    clearSsoTokenForForeignUrl(url);
                    llWVLoading.setVisibility(View.VISIBLE);
                    if (url.startsWith("wwuat://") || url.startsWith("ww://")) {
                        url = url.replace("wwuat://", "");
                        url = url.replace("ww://", "");

                        String[] path = url.split("&");
                        String section = "", target = "";
                        if (path != null && path.length > 1) {
                            section = path[0].replace("section=", "");
                            target = path[1].replace("target=", "");
                        }
                        AppState.pendingDeepLink = new DeepLinkObject(section, target);
                        goBack();
                        // Returning false after goBack lets the WebView go on with the
                        // custom-scheme URL itself.
                        return false;
                    } else if (url.startsWith("mailto")) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/html");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                                url.replace("mailto:", "")
                        });
                        context.startActivity(Intent.createChooser(sendIntent, "Choose a client"));
                    } else if (url.startsWith("fb-messenger") || url.startsWith("whatsapp")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(browserIntent);
                    } else {

                        // Headers are rebuilt for each request, so a token blanked just above is
                        // not sent with this load.
                        if (useAuthHeaders) {
                            Map<String, String> headers = buildHeaders();
                            view.loadUrl(url, headers);
                        } else {
                            Map<String, String> headers = new HashMap<>();
                            // Uses the same User-Agent format as buildHeaders but adds no cache or
                            // auth headers.
                            headers.put("User-Agent", String.format("WINE/%s (aOS/%s)", "1.30.9",
                                    Build.VERSION.RELEASE));
                            view.loadUrl(url, headers);
                        }
                    }
                    return true;
                }
            });
            // A url containing < or > is treated as markup: it moves to htmlContent and url is
            // emptied, so the HTML branch below runs.
            if (!TextUtils.isEmpty(url) && (url.contains("<") || url.contains(">"))) {
                htmlContent = url;
                url = "";
            }

            if (!TextUtils.isEmpty(url)) {
                wvMain.getSettings().setUseWideViewPort(true);
                llWVLoading.setVisibility(View.VISIBLE);
                String newurl = url;
                if (!url.contains("http://") && !url.contains("https://")) {
                    newurl = "https://" + url;
                }

                Uri uri = Uri.parse(newurl);

                // For this exact host, campaign parameters are appended. A URL with no query gets
                // "?utm_medium=app&utm_source=ww"; one with a query but no utm_medium gets them
                // after "&". getBooleanQueryParameter also treats a utm_medium of "false" or "0"
                // as absent.
                if (uri.getHost().equals("www.store.example")) {
                    int queryCount = uri.getQueryParameterNames().size();
                    if (queryCount == 0) {
                        newurl += "?utm_medium=app&utm_source=ww";
                    } else {
                        boolean isExist = uri.getBooleanQueryParameter("utm_medium", false);
                        if (!isExist) {
                            newurl += "&utm_medium=app&utm_source=ww";
                        }
                    }
                }

                // useAuthHeaders decides only this first load here. Without it, no extra headers
                // are sent, not even the User-Agent that intercepted loads carry.
                if (useAuthHeaders) {
                    Map<String, String> headers = buildHeaders();
                    Gson gson = new Gson();
                    String headerString = gson.toJson(headers);
                    wvMain.loadUrl(newurl, headers);
                } else {
                    wvMain.loadUrl(newurl);
                }
            } else if (!TextUtils.isEmpty(htmlContent)) {
                // Turns the listed line-break tag spellings into newlines. If no < or > is left,
                // the text goes to the plain ScrollView and the WebView and bottom bar are hidden.
                htmlContent = htmlContent
                        .replaceAll("<br/>", "\n")
                        .replaceAll("< br/>", "\n")
                        .replaceAll("<br />", "\n")
                        .replaceAll("< br />", "\n")
                        .replaceAll("<br/ >", "\n")
                        .replaceAll("< br / >", "\n");
                if (!htmlContent.contains("<") && !htmlContent.contains(">")) {
                    wvMain.setVisibility(View.GONE);
                    rlBottomBar.setVisibility(View.GONE);
                    svPlainText.setVisibility(View.VISIBLE);
                    tvPlainText.setText(htmlContent);
                } else {
                    // Image saving through the context menu is available only for HTML rendered in
                    // the WebView, and only if registerContextMenu was set beforehand.
                    if (registerContextMenu) {
                        registerForContextMenu(wvMain);
                    }

                    // Loads with an empty base URL, then replaces the WebView's layout params with
                    // match-parent ones and a 48dp top margin, dropping any layout rules it had
                    // from XML.
                    wvMain.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins( 0, ViewUtils.dpToPx(48, context), 0, 0);
                    wvMain.setLayoutParams(params);

                    rlBottomBar.setVisibility(View.GONE);
                    svPlainText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Writes the language captured at first display back to AppState. If one was captured, it is
     * persisted, cached settings are dropped and a DialogDismissEvent naming SettingChildFragment
     * is posted. If onResume never ran, AppState.language becomes null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (context != null) {
            AppState.language = savedLanguage;
            if (savedLanguage != null) {
                ShareUtils.setLanguage(context, AppState.language);
                AppState.cachedSettings = null;
                DialogDismissEvent dismissEvent = new DialogDismissEvent();
                dismissEvent.fragmentName =
                        "SettingChildFragment";
                MyApplication.getInstance().eventBus.post(dismissEvent);
            }
        }
    }

    /**
     * Blanks ssoToken when the host is missing or outside the four listed domains and their
     * subdomains; it never restores the token, and a null url changes nothing. A scheme is added
     * first so Uri can find the host: "shop.store.example/a" keeps the token, "other.org/a" blanks
     * it.
     */
    public void clearSsoTokenForForeignUrl(String url) {
        if (url != null) {
            String candidate = url;
            if (!url.contains("http://") && !url.contains("https://")) {
                candidate = "https://" + url;
            }
            String host = Uri.parse(candidate).getHost();
            if (host == null ||
                    (!isHostOf(host, "dev.internal.example") &&
                    !isHostOf(host, "preprod.internal.example") &&
                    !isHostOf(host, "store.example") &&
                    !isHostOf(host, "uat.internal.example"))) {
                ssoToken = "";
            }
        }
    }

    /**
     * Case-insensitive match of the domain itself or one of its subdomains. "A.store.example"
     * matches store.example, but "mystore.example" does not, because the leading dot is required.
     */
    private static boolean isHostOf(String host, String domain) {
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals(domain) || h.endsWith("." + domain);
    }

    /**
     * Always sends no-cache and a fixed app User-Agent. Authorization and ssoToken are added only
     * while ssoToken is non-empty, so once a foreign URL blanks it, no credentials follow.
     */
    public final Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cache-Control", "no-cache");
        headers.put("User-Agent", String.format("WINE/%s (aOS/%s)", "1.30.9",
                Build.VERSION.RELEASE));
        if (!TextUtils.isEmpty(ssoToken)) {
            headers.put("Authorization", AppState.authorization);
            headers.put("ssoToken", ssoToken);
        }
        return headers;
    }

    /**
     * A result for request 123 retries the kept URL only once the permission is held. storageTask
     * re-checks the permission itself rather than reading grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
            storageTask(pendingDownloadUrl);
        }
    }

    /**
     * Without the permission, the URL is kept in pendingDownloadUrl and the permission is
     * requested with code 123; the method checks the permission again on every call.
     */
    @AfterPermissionGranted(123)
    public void storageTask(String url) {
        if (EasyPermissions.hasPermissions(getContext(), storagePermissions)) {
            if (!URLUtil.isValidUrl(url)) {
                Toast.makeText(context, "Invalid image url.", Toast.LENGTH_SHORT).show();
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(1);
            DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // The file name is the current epoch milliseconds plus .png whatever the image type,
            // e.g. "1700000000000.png" in Downloads.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis()
                    + ".png");
            downloadManager.enqueue(request);
            // The toast appears when the download is queued, before the file exists.
            Toast.makeText(context, "image saved." + Environment.DIRECTORY_DOWNLOADS, Toast.LENGTH_SHORT).show();
        } else {
            pendingDownloadUrl = url;
            requestPermissions(storagePermissions, 123);
        }
    }

}
