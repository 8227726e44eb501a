/*
 * Keeps the member's session in static fields for the whole process. save, or isSessionReady
 * restoring a stored profile, fills myAccount. refresh copies the tier, points, upgrade amounts
 * and card data out of it, and commit writes it to Hawk. clear undoes all of this and posts a
 * sticky unread count of zero. Screens should call isSessionReady before reading fields, so that
 * after a restart the stored profile is loaded first.
 */
package app.wine.core.util;

import android.content.Context;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.common.core.event.UnreadCountEvent;

/**
 * The logged-in member: the account (LoginResponse) from the last login or account refresh, kept
 * in Hawk under MEMBER_PROFILE so that the session outlives a restart, and the values that
 * screens read from it. The account-refresh handlers copy single values into the fields below and
 * call commit().
 */
public class UserSession {

    public static final String MEMBER_PROFILE = "MEMBER_PROFILE";

    public static boolean isLoggedIn;
    public static LoginResponse myAccount;
    /** The tier code: "1" e-shopper, "2" Burgundy, "3" Gold, "5" Ruby; "" when logged out. */
    public static String customerType = "";
    /** "Gold+" once the account reports that class. */
    public static String memberClass = "";
    public static String memberStatus;
    /** The member card number, which is also the member id sent to the services. */
    public static String cardNumber;
    public static String userName;
    public static String pointBalance;
    public static String purchaseAmount;
    public static String expendForUpgrade;
    public static int burgundyUpgradeAmount;
    public static int goldUpgradeAmount;
    public static String qualPeriodEndDate;
    public static ArrayList<LoginResponse.EStamps> eStamps;
    public static String titleFlag = "";
    public static boolean refreshed;

    public static LoginResponse getCurrentProfile() {
        return myAccount;
    }

    /**
     * Starts the session with the account of a login (or of the stored profile): keeps it, saves
     * it under MEMBER_PROFILE and takes its values. rememberMe and the context are the callers'
     * own: the login screen stores the remembered user name itself.
     */
    public static void save(LoginResponse account, boolean rememberMe, Context context) {
        myAccount = account;
        isLoggedIn = account != null;
        // refresh returns early on a null account, so save(null, ...) only marks the session
        // logged out; the other fields and the stored profile stay as they were.
        refresh();
    }

    /** Writes the current account to Hawk. */
    public static void commit() {
        if (myAccount != null) {
            Hawk.put(MEMBER_PROFILE, myAccount);
        }
    }

    /**
     * Takes the values that screens read from the current account and writes it to Hawk.
     */
    public static void refresh() {
        if (myAccount == null) {
            return;
        }
        setCustomerType(myAccount.getCustomerType());
        // Only the Gold+ class sets memberClass; any other class leaves the value it already had,
        // which only clear resets to empty.
        if ("Gold+".equalsIgnoreCase(myAccount.getMemberClass())) {
            memberClass = "Gold+";
        }
        pointBalance = myAccount.getPointBalance();
        purchaseAmount = myAccount.getPurchaseAmount();
        burgundyUpgradeAmount = myAccount.getBurgundyUpgradeAmount();
        goldUpgradeAmount = myAccount.getGoldUpgradeAmount();
        // Without customer data, the card number, name and stamps keep their earlier values.
        if (myAccount.getIwaCustomerData() != null) {
            cardNumber = myAccount.getIwaCustomerData().getCardNumber();
            userName = myAccount.getIwaCustomerData().getName();
            eStamps = myAccount.getIwaCustomerData().geteStamp();
        }
        // Writing last means the stored profile is the same account the fields were just read
        // from.
        commit();
    }

    /**
     * Ends the session: the account, its values, the stored profile and the inbox's unread count
     * (the home page's badge) are dropped.
     */
    public static void clear() {
        isLoggedIn = false;
        myAccount = null;
        customerType = "";
        memberClass = "";
        memberStatus = null;
        cardNumber = null;
        userName = null;
        pointBalance = null;
        purchaseAmount = null;
        expendForUpgrade = null;
        burgundyUpgradeAmount = 0;
        goldUpgradeAmount = 0;
        qualPeriodEndDate = null;
        eStamps = null;
        Hawk.delete(MEMBER_PROFILE);
        // Sticky, so a badge that subscribes later still receives the zero count.
        EventBus.getDefault().postSticky(new UnreadCountEvent(0));
    }

    /**
     * True when a member's session exists: the current one, or the one stored under
     * MEMBER_PROFILE by an earlier run, which is then taken up again.
     */
    public static boolean isSessionReady(Context context) {
        if (!isLoggedIn) {
            // Hawk returns the given default, null, when nothing is stored, for example after
            // clear deleted the key.
            LoginResponse stored = Hawk.get(MEMBER_PROFILE, null);
            if (stored != null) {
                // save sets isLoggedIn and writes the profile back to Hawk; when nothing is
                // stored, the method returns false.
                save(stored, true, context);
            }
        }
        return isLoggedIn;
    }

    public static void setCustomerType(String type) {
        customerType = resolveCustomerType(type);
    }

    /** The tier code of an account's customer type ("" for none). */
    public static String resolveCustomerType(String type) {
        // Trimming lets " 2 " match the "2" case in getEventLabel; null becomes empty, which maps
        // to no label.
        return type == null ? "" : type.trim();
    }

    /** The tier's name, as analytics labels it. */
    public static String getEventLabel() {
        switch (customerType) {
            case "1":
                return "eshopper";
            case "2":
                return "burgundy";
            case "3":
                return "gold";
            case "5":
                return "ruby";
            default:
                return "";
        }
    }

    /** Title and names can't be changed for card members, whose names the card holds. */
    public static boolean isGuest() {
        // True for a logged-in member of any tier other than "1", and false whenever logged out.
        return isLoggedIn && !"1".equals(customerType);
    }

    public static int getPointBalance() {
        return myAccount == null ? 0 : myAccount.getIntPointBalace();
    }

    /** The amount spent in the qualifying period, which counts toward the next tier. */
    public static float getCurrentPoints() {
        // Zero when logged out or when the account reports no purchase amount.
        return myAccount == null || myAccount.isEmptyPurchaseAmount() ? 0 : myAccount.getFloatPurchaseAmount();
    }

    public static float getUpgradePoints() {
        // Returns the int that refresh stored, or 0 after clear, widened to float.
        return burgundyUpgradeAmount;
    }

    public static float getGoldPoints() {
        return goldUpgradeAmount;
    }

    /** The e-stamps the member holds for one campaign tag (0 when none). */
    public static int getStampCount(String tagCode) {
        if (eStamps != null) {
            for (LoginResponse.EStamps stamps : eStamps) {
                // The first entry with a matching tag decides the count, and a null tagCode never
                // matches. A stamp count that isn't a plain integer makes parseInt throw
                // NumberFormatException.
                if (stamps.getTagCode() != null && stamps.getTagCode().equals(tagCode)) {
                    return Integer.parseInt(stamps.getNumberOfEStamp());
                }
            }
        }
        return 0;
    }
}
