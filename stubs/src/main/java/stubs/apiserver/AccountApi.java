/* Part of the local API server, the stand-in for the app's REST services: see ApiServer. */
package stubs.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stubs.apiserver.ApiServer.ApiError;
import stubs.apiserver.ApiServer.Req;

import static stubs.apiserver.ApiServer.HYBRIS;
import static stubs.apiserver.Data.arr;
import static stubs.apiserver.Data.customer;
import static stubs.apiserver.Data.contact;
import static stubs.apiserver.Data.num;
import static stubs.apiserver.Data.obj;
import static stubs.apiserver.Data.of;
import static stubs.apiserver.Data.profile;
import static stubs.apiserver.Data.str;

/** HybrisService endpoints of the member: login, OTP, registration, profile, points, vouchers, orders. */
final class AccountApi {
    private final Data d;

    private AccountApi(Data d) {
        this.d = d;
    }

    static void register(ApiServer s) {
        AccountApi a = new AccountApi(s.data);
        String c = "hybris/customers/";
        // session
        s.route(HYBRIS, "POST", c + "current/login", false, a::login);
        s.route(HYBRIS, "POST", "customers/current/logout", false, a::logout);
        s.route(HYBRIS, "GET", c + "home/myAccount", true, r -> a.d.account(r.member));
        s.route(HYBRIS, "POST", c + "current/callMemberQuery", true, r -> a.d.account(r.member));
        s.route(HYBRIS, "GET", c + "getDatalayer", true, r -> a.d.account(r.member));
        s.route(HYBRIS, "GET", c + "current/generateSSOToken", true, r -> of("ssoToken", a.d.token()));
        s.route(HYBRIS, "POST", c + "current/generateOneTimeSSOToken", true, r -> of("ssoToken", a.d.token()));
        // OTP, registration, card connection, passwords
        s.route(HYBRIS, "POST", c + "otp/generate", false, a::otpGenerate);
        s.route(HYBRIS, "POST", c + "otp/verifyOtp", false, a::otpVerify);
        s.route(HYBRIS, "POST", c + "register", false, a::register);
        s.route(HYBRIS, "POST", c + "checkInviteCode", false, r -> {
            a.inviter(r.p("inviteCode"));
            return of("resultCode", "success");
        });
        s.route(HYBRIS, "POST", c + "connectCard", false, a::connectCard);
        s.route(HYBRIS, "POST", c + "setPassword", false, a::setPassword);
        s.route(HYBRIS, "GET", c + "emailValidation", false, r -> {
            if (a.d.findMember(r.p("email")) != null) throw new ApiError("E500021", "This e-mail address is already registered.");
            return of("resultCode", "success");
        });
        s.route(HYBRIS, "POST", c + "connectEshopper", true, a::connectEshopper);
        s.route(HYBRIS, "POST", c + "current/password", true, a::changePassword);
        // profile and addresses
        s.route(HYBRIS, "POST", c + "current/profile", true, r -> {
            a.editProfile(r.member, r);
            return of("returnString", "success");
        });
        s.route(HYBRIS, "POST", c + "current/memberUpgrade", true, a::memberUpgrade);
        s.route(HYBRIS, "POST", c + "setPreferenceLanguage", false, a::language);
        s.route(HYBRIS, "GET", c + "current/getAddressBook", true, r -> of("addresses", arr(r.member, "_addresses")));
        s.route(HYBRIS, "POST", c + "current/createDeliveryAddress", true, r -> a.saveAddress(r, null));
        s.route(HYBRIS, "POST", c + "current/editDeliveryAddress/{id}", true, r -> a.saveAddress(r, r.var("id")));
        s.route(HYBRIS, "DELETE", c + "current/deleteDeliveryAddress/{id}", true, r -> {
            a.address(r.member, r.var("id"));
            arr(r.member, "_addresses").remove(a.address(r.member, r.var("id")));
            return of("returnString", "success");
        });
        // points
        s.route(HYBRIS, "GET", c + "current/pointBalance", true,
                r -> of("pointBalance", String.valueOf(a.d.points(r.member)), "iwaPointBalance", a.d.pointBalances(r.member)));
        s.route(HYBRIS, "GET", c + "validateSharepoints", true, r -> {
            a.shareTarget(r.member, r.p("mobile"), r.p("cardNumber"));
            return of("returnString", "success");
        });
        s.route(HYBRIS, "POST", c + "sharepoints", true, a::sharePoints);
        s.route(HYBRIS, "POST", c + "getMemberPoints", true, r -> of("totalPoint", String.valueOf(a.d.points(a.self(r)))));
        s.route(HYBRIS, "POST", c + "pointDonation", true, a::donate);
        s.route(HYBRIS, "GET", "hybris/wine/accumulativePoint", false,
                r -> of("totalAccumulativePoint", String.valueOf(a.d.charityTotals.getOrDefault(r.p("charityName"), 0))));
        s.route(HYBRIS, "GET", "hybris/orders/pointHistoryListing", true, a::pointHistory);
        // MGM
        s.route(HYBRIS, "GET", c + "current/mgmDetails", true, a::mgmDetails);
        s.route(HYBRIS, "GET", "hybris/configParameters", false, r -> obj(a.d.seed, "mgmConfig"));
        // coupons, vouchers, e-stamps, in-store offers
        s.route(HYBRIS, "GET", c + "current/coupon", true, r -> arr(r.member, "_coupons"));
        s.route(HYBRIS, "GET", "hybris/egiftcard/getVoucherList", true, r -> arr(r.member, "_vouchers"));
        s.route(HYBRIS, "GET", "hybris/egiftcard/getBarcode", true, r -> {
            JsonObject v = Data.find(arr(r.member, "_vouchers"), "referenceNo", r.p("referenceNo"));
            if (v == null) throw new ApiError("E500096", "Voucher not found.");
            return of("barcode", str(v, "_barcode"));
        });
        s.route(HYBRIS, "POST", "hybris/egiftcard/transferVoucher", true, a::transferVoucher);
        s.route(HYBRIS, "GET", "hybris/estamp/getEStampProductLandingPage", false, a::estamps);
        s.route(HYBRIS, "GET", c + "getInstoreOffers", false, r -> arr(a.d.seed, "instoreOffers"));
        s.route(HYBRIS, "POST", "hybris/storePromotionEnrolment", true, r -> {
            if (a.d.store(r.p("storeId")) == null) throw new ApiError("E500099", "This code is not a promotion code of our stores.");
            JsonArray done = arr(r.member, "_enrolments");
            boolean first = !done.contains(new com.google.gson.JsonPrimitive(r.p("storeId")));
            if (first) done.add(r.p("storeId"));
            return of("responseCode", first ? "000000" : "000001", "responseStatus", first ? "SUCCESS" : "ALREADY_ENROLLED");
        });
        // orders
        s.route(HYBRIS, "GET", "hybris/orders/orderHistoryListing", true, a::orders);
        s.route(HYBRIS, "GET", "hybris/orders/orderDetails/getPhysicalStoreOrder", true, a::storeOrders);
        s.route(HYBRIS, "GET", "hybris/orders/orderDetails/getPhysicalStoreOrder/{orderNum}", true, r -> {
            JsonObject o = Data.find(arr(r.member, "_storeOrders"), "orderNum", r.var("orderNum"));
            if (o == null) throw new ApiError("E500097", "Order not found.");
            return of("orderEntries", arr(o, "_detail"));
        });
        s.route(HYBRIS, "GET", "hybris/orders/orderDetails/{orderCode}", true, r -> {
            JsonObject o = Data.find(arr(r.member, "_orders"), "code", r.var("orderCode"));
            if (o == null) throw new ApiError("E500097", "Order not found.");
            return o;
        });
    }

    // ---- session ----

    private Object login(Req r) {
        JsonObject m = d.findMember(r.p("username", "userId", "uid", "email", "mobile", "loginId", "cardNumber"));
        if (m == null || !Data.flag(m, "_connected") || !str(m, "_password").equals(r.p("password"))) {
            throw new ApiError("E500001", "The login ID or password is incorrect.");
        }
        ApiServer.openSession(d, r, m);
        return d.account(m);
    }

    private Object logout(Req r) {
        if (r.session != null) {
            d.sessions.remove(r.session);
            d.sessionSeen.remove(r.session);
        }
        r.setCookie = "JSESSIONID=; Path=/; Max-Age=0";
        return new JsonObject();
    }

    // ---- OTP ----

    private static String key(String id, String purpose) {
        return id.trim().replace(" ", "").toLowerCase() + "|" + purpose;
    }

    /** Makes a new code for this id and purpose (replacing an older one) and "sends" it. */
    Data.Otp issue(String id, String purpose, String sentTo) {
        Data.Otp o = new Data.Otp();
        o.id = id;
        o.purpose = purpose;
        o.code = d.digits(6);
        o.otpId = d.token();
        StringBuilder p = new StringBuilder();
        for (int i = 0; i < 4; i++) p.append((char) ('A' + d.random.nextInt(26)));
        o.prefix = p.toString();
        d.otps.put(key(id, purpose), o);
        d.lastOtp = o.code;
        d.lastOtpById.put(id, o.code);
        if (sentTo != null) d.lastOtpById.put(sentTo, o.code);
        // Here the code is only printed to the console; no SMS or e-mail is sent.
        System.out.println("OTP for " + id + " (" + purpose + "): " + o.code);
        System.out.println("  (prefix " + o.prefix + (sentTo != null && !sentTo.equals(id) ? ", sent to " + sentTo : "") + ")");
        return o;
    }

    private Object otpGenerate(Req r) {
        String id = r.p("id"), purpose = r.p("purpose");
        if (id.isEmpty() || purpose.isEmpty()) throw new ApiError("E500010", "id and purpose are required.");
        String email = id.contains("@") ? id : "", mobile = id.contains("@") ? "" : id;
        if (purpose.equals("forgotPassword") || purpose.equals("connectCard")) {
            JsonObject m = d.findMember(id);
            if (m == null) {
                throw purpose.equals("connectCard") ? new ApiError("E500051", "This membership card number is not found.")
                        : new ApiError("E500081", "No account is registered with this e-mail address or mobile number.");
            }
            if (purpose.equals("connectCard") && Data.flag(m, "_connected")) {
                throw new ApiError("E500053", "This membership card is already connected to an online account. Please log in.");
            }
            if (purpose.equals("forgotPassword") && !Data.flag(m, "_connected")) {
                throw new ApiError("E500082", "This membership has no online account yet. Please connect your membership card first.");
            }
            email = Data.email(m);
            mobile = Data.mobile(m);
        }
        String channel = purpose.equals("connectCard") ? (email.isEmpty() ? mobile : email) : id;
        Data.Otp o = issue(id, purpose, channel);
        return of("otpId", o.otpId, "otpChannel", channel, "otpPrefix", o.prefix, "email", email, "mobile", mobile);
    }

    private Object otpVerify(Req r) {
        String id = r.p("id"), purpose = r.p("purpose");
        Data.Otp o = null;
        if (!("registration".equals(purpose) && "Y".equalsIgnoreCase(r.p("skipOtp")))) {
            o = d.otps.get(key(id, purpose));
            if (o == null) o = d.otps.get(key(r.p("mobilePrefix") + id, purpose));
            if (o == null || !o.code.equals(r.p("otp").trim())) {
                throw new ApiError("E500040", "The verification code is incorrect or has expired.");
            }
            d.otps.values().remove(o);
        }
        JsonObject res = of("resultCode", "success", "otpId", o == null ? "" : o.otpId);
        JsonObject m = r.member != null && purpose.endsWith("Verification") ? r.member : d.findMember(id);
        if (m == null) m = d.findMember(r.p("mobilePrefix") + id);
        switch (purpose) {
            case "forgotPassword":
            case "connectCard":
                if (m == null) throw new ApiError("E500081", "No account is registered with this e-mail address or mobile number.");
                String token = d.token();
                d.resetTokens.put(token, Data.uid(m));
                res.addProperty("token", token);
                res.addProperty("emailBlank", Data.email(m).isEmpty());
                break;
            case "mobileVerification":
            case "emailVerification":
                if (m == null) break;
                boolean sms = purpose.startsWith("mobile");
                if (r.member == m && !id.equals(sms ? Data.mobile(m) : Data.email(m))) {
                    // the upgrade screen sends the prefix inside id, with no mobilePrefix
                    if (sms) setMobile(m, r.p("mobilePrefix").isEmpty() ? prefixOf(id) : r.p("mobilePrefix"), id);
                    else contact(m).addProperty("email", id.toLowerCase());
                }
                customer(m).addProperty(sms ? "smsVerificationFlag" : "emailVerificationFlag", true);
                break;
            case "registration":
                if (m == null && !r.p("firstname").isEmpty()) m = create(r);
                if (m != null && o != null) customer(m).addProperty(id.contains("@") ? "emailVerificationFlag" : "smsVerificationFlag", true);
                break;
            default:
        }
        return res;
    }

    // ---- registration and card connection ----

    private Object register(Req r) {
        if (r.p("firstname").isEmpty() || r.p("password").isEmpty() || (r.p("email").isEmpty() && r.p("mobile").isEmpty())) {
            throw new ApiError("E500020", "Please fill in name, password and e-mail or mobile number.");
        }
        JsonObject m = create(r);
        String mobile = Data.mobile(m);
        boolean sms = !str(contact(m), "mobilePhone").isEmpty();
        // the app verifies a registration (and sends its code again) with purpose "registration"
        Data.Otp o = issue(sms ? mobile : Data.email(m), "registration", null);
        return of("otpPrefix", o.prefix, "otpType", sms ? "mobile" : "email");
    }

    /** A new member from registration fields; checks duplicates and the invite code first. */
    private JsonObject create(Req r) {
        String email = r.p("email").trim().toLowerCase(), prefix = r.p("mobilePrefix"), mobile = r.p("mobile");
        if (prefix.isEmpty()) prefix = "+852";
        if (!email.isEmpty() && d.findMember(email) != null) throw new ApiError("E500021", "This e-mail address is already registered. Please log in.");
        if (!mobile.isEmpty() && d.findMember(prefix + mobile) != null) throw new ApiError("E500022", "This mobile number is already registered. Please log in.");
        JsonObject inviter = r.p("mgm").isEmpty() ? null : inviter(r.p("mgm"));
        JsonObject m = obj(d.seed, "_newMember").deepCopy();
        String uid = "u" + d.newId(), card = "8" + d.digits(9);
        m.addProperty("_uid", uid);
        m.addProperty("_password", r.p("password"));
        JsonObject p = profile(m), cd = customer(m), ca = contact(m);
        p.addProperty("firstName", r.p("firstname"));
        p.addProperty("lastName", r.p("lastname"));
        p.addProperty("cardNumber", card);
        p.addProperty("displayUid", email.isEmpty() ? prefix + mobile : email);
        p.addProperty("pk", uid);
        p.addProperty("memberStartDate", Data.date(0, "dd/MM/yyyy"));
        p.addProperty("inviteCode", ("W" + d.token()).substring(0, 7).toUpperCase());
        cd.addProperty("cardNumber", card);
        cd.addProperty("uid", uid);
        cd.addProperty("firstName", r.p("firstname"));
        cd.addProperty("lastName", r.p("lastname"));
        cd.addProperty("name", r.p("firstname") + " " + r.p("lastname"));
        cd.addProperty("titleCode", r.p("title"));
        cd.addProperty("birthMonth", r.p("monthOfBirth"));
        cd.addProperty("birthDay", r.p("dayOfBirth"));
        cd.addProperty("birthYear", r.p("yearOfBirth"));
        cd.addProperty("marketingOptOutFlag", Boolean.parseBoolean(r.p("marketingOptOut")));
        ca.addProperty("email", email);
        setMobile(m, prefix, mobile);
        ca.addProperty("title", r.p("title"));
        ca.addProperty("line1", r.p("address1"));
        ca.addProperty("line2", r.p("address2"));
        ca.addProperty("line3", r.p("address3"));
        ca.addProperty("districtCode", r.p("district"));
        d.members.add(m);
        if (inviter != null) {
            arr(inviter, "_referred").add(of("lastName", r.p("lastname"), "memberTypeCode", str(p, "customerType"),
                    "registerDate", Data.date(0, "dd/MM/yyyy")));
            int bonus = num(obj(d.seed, "mgmConfig"), "_referrerPoints");
            d.addPoints(inviter, bonus, "MemberReferral", of("receiver", Data.name(m)));
        }
        return m;
    }

    private void setMobile(JsonObject m, String prefix, String mobile) {
        if (!prefix.isEmpty() && mobile.startsWith(prefix)) mobile = mobile.substring(prefix.length());
        if (!prefix.isEmpty()) contact(m).addProperty("mobilePrefix", prefix);
        contact(m).addProperty("mobilePhone", mobile);
    }

    /** The known country prefix that id starts with (the longest), or "". */
    private String prefixOf(String id) {
        String best = "";
        for (Map.Entry<String, JsonElement> list : obj(d.seed, "countries").entrySet()) {
            for (JsonElement c : list.getValue().getAsJsonArray()) {
                String p = "+" + str(c.getAsJsonObject(), "phonePrefix");
                if (p.length() > 1 && id.startsWith(p) && p.length() > best.length()) best = p;
            }
        }
        return best;
    }

    /** The member owning an invite code, when MGM runs and the quota is not used up. */
    private JsonObject inviter(String code) {
        JsonObject cfg = obj(d.seed, "mgmConfig");
        if (!Data.flag(cfg, "isMgmActive")) throw new ApiError("E300203", "The member-get-member campaign is not running.");
        for (JsonObject m : d.members) {
            if (!code.isEmpty() && code.equalsIgnoreCase(str(profile(m), "inviteCode"))) {
                if (arr(m, "_referred").size() >= num(cfg, "_quota")) throw new ApiError("E300202", "This invite code has reached its quota.");
                return m;
            }
        }
        throw new ApiError("E300201", "This invite code is not found.");
    }

    private JsonObject tokenMember(String token) {
        String uid = d.resetTokens.remove(token);
        if (uid == null) throw new ApiError("E300095", "The verification has expired. Please verify again.");
        return d.member(uid);
    }

    private Object connectCard(Req r) {
        JsonObject m = tokenMember(r.p("token", "passwordToken"));
        String pw = r.p("password", "newPassword");
        if (pw.isEmpty()) throw new ApiError("E500005", "Please enter a new password.");
        m.addProperty("_password", pw);
        m.addProperty("_connected", true);
        if (Data.email(m).isEmpty() && !r.p("email").isEmpty()) contact(m).addProperty("email", r.p("email").toLowerCase());
        // the member is logged in with the new password (the app's next step reads the account)
        ApiServer.openSession(d, r, m);
        return of("resultCode", "success");
    }

    private Object setPassword(Req r) {
        String pw = r.p("newPassword");
        if (pw.isEmpty()) throw new ApiError("E500005", "Please enter a new password.");
        JsonObject m = tokenMember(r.p("passwordToken"));
        m.addProperty("_password", pw);
        m.addProperty("_connected", true);
        return of("returnString", "SUCCESS");
    }

    private Object changePassword(Req r) {
        if (!str(r.member, "_password").equals(r.p("old"))) throw new ApiError("E500004", "The current password is incorrect.");
        if (r.p("new").isEmpty()) throw new ApiError("E500005", "Please enter a new password.");
        r.member.addProperty("_password", r.p("new"));
        return of("returnString", "success");
    }

    /** Joins a card-only membership (memberNo) into the logged-in e-shopper account. */
    private Object connectEshopper(Req r) {
        JsonObject card = d.findMember(r.p("memberNo"));
        if (card == null) throw new ApiError("E500051", "This membership card number is not found.");
        if (card == r.member || Data.flag(card, "_connected")) {
            throw new ApiError("E500053", "This membership card is already connected to an online account.");
        }
        JsonObject p = profile(r.member), cp = profile(card);
        for (String k : new String[] {"cardNumber", "customerType", "memberClass", "memberStartDate", "purchaseAmount"}) {
            p.add(k, cp.get(k));
        }
        customer(r.member).add("cardNumber", cp.get("cardNumber"));
        customer(r.member).add("eStamp", customer(card).get("eStamp"));
        r.member.addProperty("_points", d.points(r.member) + d.points(card));
        arr(r.member, "_history").addAll(arr(card, "_history"));
        arr(r.member, "_storeOrders").addAll(arr(card, "_storeOrders"));
        d.members.remove(card);
        return of("returnString", "success");
    }

    // ---- profile ----

    private void editProfile(JsonObject m, Req r) {
        JsonObject p = profile(m), cd = customer(m), ca = contact(m);
        for (String k : new String[] {"firstName", "lastName"}) {
            if (!r.p(k).isEmpty()) {
                p.addProperty(k, r.p(k));
                cd.addProperty(k, r.p(k));
                ca.addProperty(k, r.p(k));
            }
        }
        cd.addProperty("name", Data.name(m));
        if (!r.p("titleCode").isEmpty()) {
            cd.addProperty("titleCode", r.p("titleCode"));
            ca.addProperty("title", r.p("titleCode"));
            ca.addProperty("titleCode", r.p("titleCode"));
        }
        String email = r.p("email").trim().toLowerCase();
        if (!email.isEmpty() && !email.equals(Data.email(m))) {
            JsonObject other = d.findMember(email);
            if (other != null && other != m) throw new ApiError("E500021", "This e-mail address is already registered.");
            ca.addProperty("email", email);
            cd.addProperty("emailVerificationFlag", false);
        }
        String prefix = r.p("mobilePrefix", "mobileprefix"), mobile = r.p("mobile");
        if (!mobile.isEmpty()) {
            if (prefix.isEmpty()) prefix = str(ca, "mobilePrefix");
            String before = Data.mobile(m);
            setMobile(m, prefix, mobile);
            if (!before.equals(Data.mobile(m))) cd.addProperty("smsVerificationFlag", false);
        }
        if (!r.p("dateOfBirth.day").isEmpty()) cd.addProperty("birthDay", r.p("dateOfBirth.day"));
        if (!r.p("dateOfBirth.month").isEmpty()) cd.addProperty("birthMonth", r.p("dateOfBirth.month"));
        if (!r.p("dateOfBirth.year").isEmpty()) cd.addProperty("birthYear", r.p("dateOfBirth.year"));
        if (!r.p("marketingOptOut").isEmpty()) cd.addProperty("marketingOptOutFlag", Boolean.parseBoolean(r.p("marketingOptOut")));
        // the address book reads phone / officephone, the profile's contact address phoneHome / phoneOffice
        if (!r.p("landLine").isEmpty()) {
            ca.addProperty("phone", r.p("landLine"));
            ca.addProperty("phoneHome", r.p("landLine"));
        }
        if (!r.p("phone2").isEmpty()) {
            ca.addProperty("officephone", r.p("phone2"));
            ca.addProperty("phoneOffice", r.p("phone2"));
        }
        for (int i = 1; i <= 3; i++) {
            String v = r.p("address" + i, "line" + i);
            if (!v.isEmpty()) ca.addProperty("line" + i, v);
        }
        if (!r.p("district", "districtCode").isEmpty()) {
            ca.addProperty("districtCode", r.p("district", "districtCode"));
            ca.addProperty("districtText", district(r.p("district", "districtCode")));
        }
        cd.add("defaultAddress", ca.deepCopy());
        // the edit-profile page lists the address-book entry flagged isContactAddress: keep it the same
        JsonObject entry = Data.find(arr(m, "_addresses"), "isContactAddress", "true");
        if (entry == null && !str(ca, "line1").isEmpty()) {
            entry = of("id", d.newId());
            arr(m, "_addresses").add(entry);
        }
        if (entry != null) for (Map.Entry<String, JsonElement> e : ca.entrySet()) entry.add(e.getKey(), e.getValue().deepCopy());
    }

    private String district(String code) {
        for (JsonElement region : arr(d.seed, "regions")) {
            JsonObject x = Data.find(arr(region.getAsJsonObject(), "districts"), "code", code);
            if (x != null) return str(x, "name");
        }
        return code;
    }

    private Object memberUpgrade(Req r) {
        JsonObject p = profile(r.member);
        if (!"1".equals(str(p, "customerType"))) throw new ApiError("E500060", "You are already a member.");
        if (!r.p("title").isEmpty()) r.params.put("titleCode", r.p("title"));
        if (!r.p("districtCode").isEmpty()) r.params.put("district", r.p("districtCode"));
        if (!r.p("phoneHome").isEmpty()) r.params.put("landLine", r.p("phoneHome"));
        if (!r.p("phoneOffice").isEmpty()) r.params.put("phone2", r.p("phoneOffice"));
        editProfile(r.member, r);
        String card = "8" + d.digits(9);
        // the app's upgrade result screen knows "1" (in progress), "2" and "5": an upgrade makes a Burgundy member
        p.addProperty("customerType", "2");
        p.addProperty("memberClass", "Burgundy");
        obj(p, "dataLayer").addProperty("customerMemberType", "Burgundy");
        p.addProperty("upgradeStatus", "upgraded");
        p.addProperty("cardNumber", card);
        p.addProperty("memberStartDate", Data.date(0, "dd/MM/yyyy"));
        customer(r.member).addProperty("cardNumber", card);
        r.member.addProperty("_connected", true);
        return of("returnString", "success");
    }

    private Object language(Req r) {
        String lang = r.p("language");
        if (!lang.matches("en|zt|zh")) throw new ApiError("E500011", "Unsupported language.");
        if (r.member != null) {
            profile(r.member).addProperty("preferLanguage", lang);
            obj(profile(r.member), "language").addProperty("isocode", lang);
        }
        return of("returnString", "success", "language", lang);
    }

    private JsonObject address(JsonObject m, String id) {
        JsonObject a = Data.find(arr(m, "_addresses"), "id", id);
        if (a == null) throw new ApiError("E500070", "Address not found.");
        return a;
    }

    private Object saveAddress(Req r, String id) {
        JsonObject a = id == null ? new JsonObject() : address(r.member, id);
        if (id == null) {
            a.addProperty("id", d.newId());
            a.add("country", of("isocode", "HK", "name", "Hong Kong"));
            // the edit-profile page lists only contact or shipping addresses
            a.addProperty("isShippingAddress", true);
            arr(r.member, "_addresses").add(a);
        }
        for (String k : r.params.keySet()) {
            String v = r.params.get(k);
            String key = k.startsWith("address") && k.length() == 8 ? "line" + k.substring(7) : k.equals("mobile") ? "mobilePhone" : k;
            // the form sends titleCode, landLine, phone2; the address book is read as title, phone, officephone
            if (key.equals("titleCode")) a.addProperty("title", v);
            if (key.equals("landLine")) key = "phone";
            if (key.equals("phone2")) key = "officephone";
            if (key.equals("district") || key.equals("districtCode")) {
                a.addProperty("districtCode", v);
                a.addProperty("districtText", district(v));
            } else if (key.equals("defaultAddress")) {
                if (Boolean.parseBoolean(v)) {
                    for (JsonElement e : arr(r.member, "_addresses")) e.getAsJsonObject().addProperty("isDefaultAddress", false);
                }
                a.addProperty("isDefaultAddress", Boolean.parseBoolean(v));
            } else {
                a.addProperty(key, v);
            }
        }
        JsonObject reply = a.deepCopy();
        reply.addProperty("returnString", "success");
        return reply;
    }

    // ---- points ----

    private JsonObject self(Req r) {
        String no = r.p("memberNumber");
        if (!no.isEmpty() && !no.equals(Data.card(r.member))) throw new ApiError("E500090", "Member number does not match the logged-in member.");
        return r.member;
    }

    /** The member to share points with, checked the way the app reads the error codes. */
    private JsonObject shareTarget(JsonObject from, String mobile, String cardNumber) {
        JsonObject t = d.findMember(mobile.isEmpty() ? cardNumber : mobile);
        if (t == null) throw new ApiError("E500031", "This member is not yet registered.");
        if (t == from) throw new ApiError("E500032", "You cannot share points with yourself.");
        if ("1".equals(str(profile(t), "customerType"))) throw new ApiError("E500034", "This customer is not yet a member.");
        if (!Data.flag(customer(t), "smsVerificationFlag")) throw new ApiError("E500033", "This member has not verified the mobile number yet.");
        return t;
    }

    private Object sharePoints(Req r) {
        JsonObject m = r.member;
        if (!str(m, "_password").equals(r.p("password"))) {
            int n = num(m, "_shareFailures") + 1;
            m.addProperty("_shareFailures", n);
            throw new ApiError("E500037", "The password is incorrect (" + n + " of 5 attempts).");
        }
        m.addProperty("_shareFailures", 0);
        JsonObject t = shareTarget(m, r.p("mobile"), r.p("cardNumber"));
        int pts = r.i("points", 0);
        int unit = Integer.parseInt(d.config("SHARE_POINT", "SHARE_POINT_UNIT", "1"));
        int min = Integer.parseInt(d.config("SHARE_POINT", "MIN_SHARE_POINT", "1"));
        int max = Integer.parseInt(d.config("SHARE_POINT", "MAX_SHARE_POINT", String.valueOf(Integer.MAX_VALUE)));
        if (pts < min || pts > max || pts % unit != 0) throw new ApiError("E500035", "Points to share must be " + min + " to " + max + ", in steps of " + unit + ".");
        if (pts > d.points(m)) throw new ApiError("E500036", "You do not have enough points.");
        d.addPoints(m, -pts, "PointTransfer", of("receiver", Data.name(t)));
        d.addPoints(t, pts, "PointTransfer", of("sender", Data.name(m)));
        return of("returnString", "success", "pointBalance", String.valueOf(d.points(m)));
    }

    private Object donate(Req r) {
        JsonObject m = self(r);
        int pts = r.i("Points", 0);
        String charity = r.p("charityName");
        if (!d.charityTotals.containsKey(charity)) throw new ApiError("E500091", "Unknown charity.");
        if (pts <= 0) throw new ApiError("E500035", "Please choose the points to donate.");
        if (pts > d.points(m)) throw new ApiError("E500036", "You do not have enough points.");
        d.addPoints(m, -pts, "PointDonation", of("receiver", charity));
        d.charityTotals.put(charity, d.charityTotals.get(charity) + pts);
        return of("resultCode", "success", "responseCode", "000000");
    }

    private static boolean within(JsonObject o, String sortValue) {
        return !sortValue.matches("\\d+") || num(o, "_daysAgo") <= Integer.parseInt(sortValue);
    }

    /** Newest first: by _daysAgo, then later-added first. */
    private static List<JsonObject> newestFirst(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = a.size() - 1; i >= 0; i--) l.add(a.get(i).getAsJsonObject());
        l.sort((x, y) -> num(x, "_daysAgo") - num(y, "_daysAgo"));
        return l;
    }

    private Object pointHistory(Req r) {
        String sort = r.p("sortValue");
        JsonArray out = new JsonArray();
        for (JsonObject h : newestFirst(arr(r.member, "_history"))) {
            if (sort.equals("MEMBER_REFERRAL") ? str(h, "messageType").equals("MemberReferral") : within(h, sort)) out.add(h);
        }
        return out;
    }

    private Object mgmDetails(Req r) {
        JsonObject p = profile(r.member), cfg = obj(d.seed, "mgmConfig");
        int earned = 0;
        for (JsonElement e : arr(r.member, "_history")) {
            if (str(e.getAsJsonObject(), "messageType").equals("MemberReferral")) earned += num(e.getAsJsonObject(), "pointTransaction");
        }
        JsonArray referred = arr(r.member, "_referred");
        return of("inviteCode", str(p, "inviteCode"), "pointsEarned", String.valueOf(earned),
                "defaultShareMessage", str(cfg, "_shareMessage").replace("[code]", str(p, "inviteCode")),
                "referredQuota", num(cfg, "_quota"), "isMgmAllowed", !"1".equals(str(p, "customerType")),
                "referredList", referred, "referredCount", referred.size(), "campaignEndDate", str(cfg, "mgmEndDate"));
    }

    // ---- vouchers, e-stamps ----

    private Object transferVoucher(Req r) {
        String token = r.p("token", "referenceNo");
        for (Iterator<JsonElement> it = arr(d.seed, "_giftVouchers").iterator(); it.hasNext(); ) {
            JsonObject v = it.next().getAsJsonObject();
            if (str(v, "_token").equals(token)) {
                it.remove();
                v.addProperty("status", "ACTIVE");
                arr(r.member, "_vouchers").add(v);
                return of("returnString", "success");
            }
        }
        throw new ApiError("E500095", "This gift voucher link is invalid or has already been used.");
    }

    private Object estamps(Req r) {
        JsonArray programs = new JsonArray();
        for (JsonElement e : arr(d.seed, "estampPrograms")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            // a guest sees the campaigns with no stamps of their own
            JsonObject mine = r.member == null ? null : Data.find(arr(customer(r.member), "eStamp"), "tagCode", str(p, "tagCode"));
            int have = mine == null ? 0 : num(mine, "numberOfEStamp");
            for (JsonElement it : arr(p, "redeemProductItems")) {
                JsonObject item = it.getAsJsonObject();
                item.addProperty("canRedeem", have >= num(item, "_stamps"));
            }
            p.addProperty("numberOfRedeemProductItem", String.valueOf(arr(p, "redeemProductItems").size()));
            programs.add(p);
        }
        return of("countOfEStampProgram", String.valueOf(programs.size()), "eStampProgramDetail", programs);
    }

    // ---- orders ----

    private Object orders(Req r) {
        String sort = r.p("sortValue"), mode = r.p("showMode");
        int page = r.i("page", 0), size = r.i("pageSize", 10);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : newestFirst(arr(r.member, "_orders"))) {
            boolean modeOk = mode.isEmpty() || mode.equalsIgnoreCase("all") || mode.equalsIgnoreCase(str(obj(o, "status"), "code"));
            if (modeOk && within(o, sort)) hits.add(o);
        }
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) {
            JsonObject o = hits.get(i);
            out.add(of("code", str(o, "code"), "statusDisplay", str(o, "statusDisplay"),
                    "cashOrCreditCardPaidPrice", str(obj(o, "cashOrCreditPaidPrice"), "value"), "placed", str(o, "_placed")));
        }
        return of("orders", out);
    }

    private Object storeOrders(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject o : newestFirst(arr(r.member, "_storeOrders"))) if (within(o, r.p("sortValue"))) out.add(o);
        return of("orders", out);
    }
}
