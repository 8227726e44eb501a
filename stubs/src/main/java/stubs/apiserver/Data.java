/* Part of the local API server, the stand-in for the app's REST services: see ApiServer. */
package stubs.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

/**
 * In-memory state of one API server run, seeded from stubs/apiserver/seed.json, plus the JSON
 * helpers the handlers share. Seed keys starting with "_" are server-only (passwords, stock,
 * reviews...) and are stripped from replies by {@link #out}. Seed strings "@date:<days>:<pattern>"
 * become that date relative to today, "@millis:<days>" an epoch-millis number.
 */
final class Data {
    static final Gson GSON = new Gson();
    static final String TS = "yyyy-MM-dd HH:mm:ss.SSS Z";
    final SecureRandom random = new SecureRandom();

    final JsonObject seed;
    final List<JsonObject> members = new ArrayList<>();
    final List<JsonObject> products = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();      // JSESSIONID -> member uid
    final Map<String, Long> sessionSeen = new HashMap<>();     // JSESSIONID -> last use (ms)
    long sessionTtlMs = 30 * 60 * 1000L;
    final Map<String, Otp> otps = new HashMap<>();             // id|purpose -> latest OTP
    final Map<String, String> lastOtpById = new HashMap<>();
    String lastOtp;
    final Map<String, String> resetTokens = new HashMap<>();   // password token -> member uid
    final Map<String, JsonObject> qrCodes = new HashMap<>();   // issued QR code -> record
    final Map<String, JsonObject> shareTokens = new HashMap<>(); // wish-list share token -> {uid,type,code}
    final Map<String, JsonObject> devices = new HashMap<>();   // deviceId -> {type, pushToken, answers}
    final Map<String, Integer> charityTotals = new HashMap<>();
    int nextId = 90000;
    int searchPageSize = 24;

    static final class Otp {
        String id, purpose, code, otpId, prefix;
    }

    Data(InputStream in) {
        seed = resolve(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        for (JsonElement e : arr(seed, "members")) members.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "products")) products.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "charities")) {
            JsonObject c = e.getAsJsonObject();
            charityTotals.put(str(c, "hybrisCharityName"), c.get("_total").getAsInt());
        }
    }

    static Data load() {
        InputStream in = Data.class.getResourceAsStream("/stubs/apiserver/seed.json");
        if (in == null) throw new IllegalStateException("seed.json not on the class path");
        return new Data(in);
    }

    // ---- seed placeholders ----

    static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolve(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("@date:")) {
                int c = s.indexOf(':', 6);
                return new JsonPrimitive(date(Integer.parseInt(s.substring(6, c)), s.substring(c + 1)));
            }
            if (s.startsWith("@millis:")) return new JsonPrimitive(daysFromNow(Integer.parseInt(s.substring(8))));
        }
        return e;
    }

    static long daysFromNow(int days) {
        return System.currentTimeMillis() + days * 86400000L;
    }

    static String date(int days, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(daysFromNow(days)));
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key).replace(",", "").trim();
        if (s.isEmpty()) return 0;
        try {
            return (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(key, e);
        }
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            o.add(key, e);
        }
        return e.getAsJsonObject();
    }

    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Deep copy without the server-only "_" keys. */
    static JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), out(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        return e;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ---- members ----

    static JsonObject profile(JsonObject m) {
        return obj(m, "profile");
    }

    static JsonObject customer(JsonObject m) {
        return obj(profile(m), "iwaCustomerData");
    }

    static JsonObject contact(JsonObject m) {
        return obj(customer(m), "contactAddress");
    }

    static String uid(JsonObject m) {
        return str(m, "_uid");
    }

    static String email(JsonObject m) {
        return str(contact(m), "email");
    }

    static String mobile(JsonObject m) {
        return str(contact(m), "mobilePrefix") + str(contact(m), "mobilePhone");
    }

    static String card(JsonObject m) {
        return str(profile(m), "cardNumber");
    }

    static String name(JsonObject m) {
        return (str(profile(m), "firstName") + " " + str(profile(m), "lastName")).trim();
    }

    JsonObject member(String uid) {
        for (JsonObject m : members) if (uid(m).equals(uid)) return m;
        return null;
    }

    /** By e-mail, mobile (with or without its prefix), card number or uid. */
    JsonObject findMember(String id) {
        if (id == null) return null;
        String k = id.trim().replace(" ", "");
        if (k.isEmpty()) return null;
        for (JsonObject m : members) {
            if (k.equalsIgnoreCase(email(m)) || k.equals(card(m)) || k.equalsIgnoreCase(uid(m))
                    || k.equals(mobile(m)) || k.equals(str(contact(m), "mobilePhone"))
                    || ("+" + k).equals(mobile(m))) {
                return m;
            }
        }
        return null;
    }

    int points(JsonObject m) {
        return num(m, "_points");
    }

    /** Moves points and writes one history line; type is the app's messageType. */
    void addPoints(JsonObject m, int delta, String type, JsonObject detail) {
        m.addProperty("_points", points(m) + delta);
        JsonObject h = detail == null ? new JsonObject() : detail;
        h.addProperty("messageType", type);
        h.addProperty("pointDate", date(0, TS));
        h.addProperty("pointTransaction", (delta > 0 ? "+" : "") + delta);
        if (!h.has("orderNumber")) h.addProperty("orderNumber", "PT" + newId());
        arr(m, "_history").add(h);
    }

    /** The member as LoginResponse (myAccount, login, callMemberQuery). */
    JsonObject account(JsonObject m) {
        JsonObject p = out(profile(m)).getAsJsonObject();
        int pts = points(m);
        p.addProperty("pointBalance", String.valueOf(pts));
        p.add("iwaPointBalance", pointBalances(m));
        JsonArray codes = new JsonArray();
        for (JsonElement l : arr(m, "_wishlists")) {
            for (JsonElement c : arr(l.getAsJsonObject(), "_codes")) {
                if (!codes.contains(c)) codes.add(c);
            }
        }
        p.add("wishlistProductCodes", codes);
        p.addProperty("isMgmActive", flag(obj(seed, "mgmConfig"), "isMgmActive"));
        JsonObject layer = obj(p, "dataLayer");
        layer.addProperty("customerPoints", String.valueOf(pts));
        layer.addProperty("userId", uid(m));
        return p;
    }

    JsonArray pointBalances(JsonObject m) {
        JsonArray a = new JsonArray();
        a.add(of("points", String.valueOf(points(m)), "expirationDate", "31/12/" + date(365, "yyyy"),
                "year", date(0, "yyyy")));
        return a;
    }

    String config(String category, String key, String def) {
        for (JsonElement e : arr(seed, "appConfigs")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "category").equals(category) && str(c, "key").equals(key)) return str(c, "value");
        }
        return def;
    }

    JsonObject product(String code) {
        if (code == null) return null;
        String c = code.startsWith("BP_") ? code.substring(3) : code;
        for (JsonObject p : products) if (str(p, "code").equalsIgnoreCase(c)) return p;
        return null;
    }

    JsonObject store(String code) {
        for (JsonElement e : arr(seed, "stores")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject st = obj(s, "store");
            if (str(st, "storeNumber").equalsIgnoreCase(code) || str(st, "id").equalsIgnoreCase(code)) return s;
        }
        return null;
    }
}
