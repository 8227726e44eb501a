package app.wine.core.util;

import android.content.Context;

import com.lannorix.hawk.Hawk;

/**
 * The logged-in member's session.
 */
public class UserSession {

    // ---- coreapi: the members that ApiClient and its callbacks use (the lead merges this block
    // with the core's UserSession) ----

    /** Whether a session cookie is held, so that account requests can succeed. */
    public static boolean isSessionReady(Context context) {
        return Hawk.contains(ApiClient.SESSION_KEY);
    }

    /** Forgets the session: its cookie and the member's profile. */
    public static void clearSession() {
        Hawk.delete(ApiClient.SESSION_KEY);
        Hawk.delete("MEMBER_PROFILE");
    }
}
