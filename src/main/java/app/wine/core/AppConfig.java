/*
 * Derives every server address from one system property, both at class load and on each later
 * load() call. The value is trimmed to a root, and the other fields are built by appending fixed
 * paths or swapping the host name. The fields are public and static, so code that copied one
 * before a later load() keeps the old value.
 */
package app.wine.core;

/**
 * The addresses the app talks to, read once from the system property "wine.apiBaseUrl" (the base
 * of both REST services, default http://127.0.0.1:8089/rest/v1/), so that tests and the start
 * point the app at a server on this machine. Everything else lives on the same server: apiBaseUrl
 * is its root (callers append "/rest/v1/..."), the web pages and media sit under that root, and
 * the receipt service answers at <root>/receipt/number and <root>/receipt/image.
 */
public class AppConfig {
    public static String apiBaseUrl;
    /** The shop's web site: ssoAccess pages, cart, membership pages and CMS images. */
    public static String baseUrl;
    /** The other hosts under which the web site's links may come. */
    public static String secondaryUrl;
    public static String tertiaryUrl;
    /** The blog, with "$lang" standing for the language path (en, zh-hk, zh-cn). */
    public static String blogUrl;
    /** Product, voucher and order images. */
    public static String imageBaseUrl;
    public static String receiptNumberUrl;
    public static String receiptImageUrl;
    public static String receiptUsername;
    public static String receiptPassword;
    /** The analytics SDK's application key. */
    public static String appKey;

    static {
        load();
    }

    /** Reads the setting again, e.g. after a test has started its server on a free port. */
    public static void load() {
        String services = System.getProperty("wine.apiBaseUrl", "http://127.0.0.1:8089/rest/v1/");
        // Trailing slashes are removed first and then a final '/rest/v1', so values ending
        // '/rest/v1/' and '/rest/v1' give the same root, while a value without that suffix keeps
        // its own path.
        apiBaseUrl = services.replaceAll("/+$", "").replaceAll("/rest/v1$", "");
        baseUrl = apiBaseUrl;
        // Gives the same server under the localhost name when the root uses the loopback IP;
        // otherwise it equals apiBaseUrl.
        secondaryUrl = apiBaseUrl.replace("://127.0.0.1", "://localhost");
        tertiaryUrl = apiBaseUrl + "/shop";
        blogUrl = apiBaseUrl + "/blog/$lang";
        imageBaseUrl = apiBaseUrl;
        receiptNumberUrl = apiBaseUrl + "/receipt/number";
        receiptImageUrl = apiBaseUrl + "/receipt/image";
        receiptUsername = System.getProperty("wine.receiptUsername", "receipt-user");
        receiptPassword = System.getProperty("wine.receiptPassword", "receipt-pass");
        appKey = System.getProperty("wine.appKey", "local");
    }
}
