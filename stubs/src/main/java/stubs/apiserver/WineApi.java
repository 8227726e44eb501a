/* Part of the local API server, the stand-in for the app's REST services: see ApiServer. */
package stubs.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubs.apiserver.ApiServer.ApiError;
import stubs.apiserver.ApiServer.Part;
import stubs.apiserver.ApiServer.Req;

import static stubs.apiserver.ApiServer.WINE;
import static stubs.apiserver.Data.arr;
import static stubs.apiserver.Data.customer;
import static stubs.apiserver.Data.num;
import static stubs.apiserver.Data.obj;
import static stubs.apiserver.Data.of;
import static stubs.apiserver.Data.str;

/**
 * WineService endpoints (CMS content, stores, inbox, QR codes, redemption, preferences). Replies
 * are wrapped by ApiServer into {rc, data}; an ApiError becomes rc.code = its (numeric) code.
 * The member is the one of the session cookie, else the body's memberId / cardNumber.
 */
final class WineApi {
    private final Data d;
    private final ShopApi shop;

    private WineApi(Data d, ShopApi shop) {
        this.d = d;
        this.shop = shop;
    }

    static void register(ApiServer s, ShopApi shop) {
        WineApi a = new WineApi(s.data, shop);
        JsonObject seed = s.data.seed;
        s.route(WINE, "POST", "appConfig/list", false, r -> of("appConfigs", arr(seed, "appConfigs")));
        s.route(WINE, "GET", "appIcon/list", false, r -> of("iconKey", str(seed, "appIconKey")));
        s.route(WINE, "POST", "appMessage/list", false, r -> of("appMessages", arr(seed, "appMessages")));
        s.route(WINE, "POST", "staticContent/list", false, r -> of("staticContents", arr(seed, "staticContents")));
        s.route(WINE, "POST", "InsiderStaticInfo/aggregated/list", false, r -> obj(seed, "insiderStaticInfo"));
        s.route(WINE, "POST", "device/register", false, r -> {
            a.device(r).addProperty("type", r.p("type"));
            return new JsonObject();
        });
        s.route(WINE, "POST", "notify/token/register", false, r -> {
            a.device(r).addProperty("pushToken", r.p("token", "pushToken"));
            return new JsonObject();
        });
        s.route(WINE, "POST", "notify/token/deregister", false, r -> {
            a.device(r).remove("pushToken");
            return new JsonObject();
        });
        // content
        s.route(WINE, "POST", "banner/list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(seed, "banners")) {
                if (r.p("bannerType").isEmpty() || r.p("bannerType").equalsIgnoreCase(str(e.getAsJsonObject(), "type"))) out.add(e);
            }
            return of("banners", out, "totalRecords", out.size());
        });
        s.route(WINE, "POST", "contentBlock/list", false, r -> of("contentBlockGroups", ordered(arr(seed, "contentBlockGroups"), "code", r.p("order"))));
        s.route(WINE, "POST", "contentBlock/wineBlog", false, r -> of("posts", arr(seed, "posts")));
        s.route(WINE, "POST", "contentBlock/pageForInsider", false, r -> of("items", arr(seed, "giftIdeas")));
        s.route(WINE, "POST", "contentBlock/wineCarousel", false, r -> of("components", shop.components()));
        s.route(WINE, "POST", "contentBlock/post/detail", false, a::postDetail);
        s.route(WINE, "POST", "mgm/get", false, r -> obj(seed, "mgmCms"));
        s.route(WINE, "POST", "socialSharing/getShareLink", false, r -> of("shareLink",
                str(obj(seed, "mgmConfig"), "_shareLinkBase") + r.p("type", "shareType").toLowerCase() + "/" + r.p("code", "id", "productCode")));
        s.route(WINE, "POST", "searchHierarchy/list", false, r -> obj(seed, "searchHierarchy"));
        s.route(WINE, "POST", "preference/question/list", false, a::questions);
        s.route(WINE, "POST", "preference/answer", false, a::answer);
        // stores
        s.route(WINE, "POST", "store/list", false, r -> {
            JsonArray stores = shop.stores(r);
            return of("stores", stores, "totalRecords", stores.size());
        });
        s.route(WINE, "POST", "store/locationCode/list", false, r -> {
            JsonArray isos = arr(seed, "isos"), districts = new JsonArray();
            for (JsonElement iso : isos) {
                for (JsonElement region : arr(iso.getAsJsonObject(), "regions")) districts.addAll(arr(region.getAsJsonObject(), "districts"));
            }
            return of("isos", isos, "districts", districts);
        });
        s.route(WINE, "GET", "adobePush/storeList", false, r -> of("storeList", arr(seed, "geofences")));
        s.route(WINE, "POST", "storeFeature/list", false, r -> of("storeFeatures", arr(seed, "storeFeatures"),
                "totalRecords", arr(seed, "storeFeatures").size()));
        s.route(WINE, "POST", "store/getPromotionMapping", false, a::promotionMapping);
        s.route(WINE, "POST", "checkIn/post", false, r -> {
            if (a.d.store(r.p("storeCode", "storeId")) == null) throw new ApiError("2004", "Store not found.");
            arr(a.device(r), "checkIns").add(r.p("storeCode", "storeId"));
            return new JsonObject();
        });
        // inbox
        s.route(WINE, "POST", "inbox/list/paginated", false, a::inboxList);
        s.route(WINE, "POST", "inbox/count/unread", false, r -> {
            int n = 0;
            for (JsonObject m : a.inbox(r, false)) if (!Data.flag(m, "isRead")) n++;
            return of("unreadCount", n);
        });
        s.route(WINE, "POST", "inbox/detail", false, r -> a.message(r));
        s.route(WINE, "POST", "inbox/update", false, r -> a.inboxChange(r, "isRead"));
        s.route(WINE, "POST", "inbox/delete", false, r -> a.inboxChange(r, "_deleted"));
        // QR codes, redemption, donation
        s.route(WINE, "POST", "qrCode/generate", false, a::qrGenerate);
        s.route(WINE, "POST", "qrCode/validate", false, a::qrValidate);
        s.route(WINE, "POST", "itemRedemption/button/get", false, r -> obj(seed, "redemptionButton"));
        s.route(WINE, "POST", "pointDonation/button/get", false, r -> obj(seed, "donationButton"));
        s.route(WINE, "POST", "itemRedemption/group/list", false, r -> {
            JsonArray groups = ordered(arr(seed, "redemptionGroups"), "id", r.p("order"));
            return of("groups", groups, "totalRecords", groups.size());
        });
        s.route(WINE, "POST", "itemRedemption/product/list", false, a::groupProducts);
        s.route(WINE, "POST", "pointDonation/detail", false, r -> {
            JsonObject c = Data.find(arr(seed, "charities"), "id", r.p("id"));
            if (c == null) throw new ApiError("2006", "Donation programme not found.");
            return c;
        });
        // image search (multipart, no JSON body)
        s.route(WINE, "POST", "productImage/search", false, r -> {
            JsonObject p = a.imageMatch(r);
            if (p == null) throw new ApiError("1000", "No wine was recognised in this photo. Please try another one.");
            return of("keyword", str(p, "name"));
        });
        s.route(WINE, "POST", "productImage/visionProductSearch/productCode", false, r -> {
            JsonObject p = a.imageMatch(r);
            JsonArray first = new JsonArray();
            if (p != null) first.add(of("productCode", str(p, "code"), "score", 0.98));
            return of("firstResultProducts", first, "secondResultProducts", new JsonArray());
        });
    }

    /** Items in the order given by a comma-separated list of keys (others keep seed order, after). */
    static JsonArray ordered(JsonArray items, String key, String order) {
        if (order.isEmpty()) return items;
        List<JsonElement> l = new ArrayList<>();
        items.forEach(l::add);
        List<String> keys = Arrays.asList(order.split("\\s*,\\s*"));
        l.sort((x, y) -> rank(keys, str(x.getAsJsonObject(), key)) - rank(keys, str(y.getAsJsonObject(), key)));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private static int rank(List<String> keys, String k) {
        int i = keys.indexOf(k);
        return i < 0 ? keys.size() : i;
    }

    private JsonObject who(Req r) {
        return r.member != null ? r.member : d.findMember(r.p("memberId", "cardNumber"));
    }

    private JsonObject device(Req r) {
        String id = r.p("deviceId");
        if (id.isEmpty()) id = "unknown";
        return d.devices.computeIfAbsent(id, k -> new JsonObject());
    }

    private Object postDetail(Req r) {
        String id = r.p("postId", "id");
        for (JsonElement g : arr(d.seed, "contentBlockGroups")) {
            JsonObject b = Data.find(arr(g.getAsJsonObject(), "contentBlocks"), "id", id);
            if (b != null) return of("contentBlocks", b);
        }
        throw new ApiError("2005", "This post is not found.");
    }

    private Object promotionMapping(Req r) {
        String store = r.p("storeCode", "storeId");
        for (JsonElement e : arr(d.seed, "instoreOffers")) {
            JsonObject o = e.getAsJsonObject();
            if (Data.find(arr(o, "wwStoreWithLgnLatData"), "storeId", store) != null) {
                return of("offerId", str(o, "offerId"), "offerNumber", str(o, "_offerNumber"), "campaignId", str(o, "_campaignId"));
            }
        }
        throw new ApiError("2004", "No promotion for this store.");
    }

    // ---- preferences ----

    private JsonObject answers(Req r) {
        JsonObject m = who(r);
        return obj(m != null ? m : device(r), "_answers");
    }

    private Object questions(Req r) {
        JsonObject mine = answers(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(d.seed, "prefQuestions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            JsonArray chosen = arr(mine, str(q, "id"));
            for (JsonElement c : arr(q, "prefChoices")) {
                JsonObject ch = c.getAsJsonObject();
                ch.addProperty("isSelected", chosen.contains(ch.get("id")));
            }
            out.add(q);
        }
        return of("prefQuestions", out);
    }

    /** Accepts {questions:[{id, choices|prefChoices:[id | {id,isSelected}]}]} or {answers:[{questionId, choiceIds}]}. */
    private Object answer(Req r) {
        JsonObject mine = answers(r);
        List<JsonObject> found = new ArrayList<>();
        collect(r.json, found);
        if (found.isEmpty()) throw new ApiError("2007", "No answers in the request.");
        for (JsonObject q : found) {
            String qid = q.has("questionId") ? str(q, "questionId") : str(q, "id");
            if (Data.find(arr(d.seed, "prefQuestions"), "id", qid) == null) throw new ApiError("2007", "Unknown question " + qid + ".");
            JsonArray chosen = new JsonArray();
            for (String k : new String[] {"choices", "prefChoices", "choiceIds", "answers"}) {
                if (!q.has(k) || !q.get(k).isJsonArray()) continue;
                for (JsonElement c : q.getAsJsonArray(k)) {
                    if (c.isJsonPrimitive()) chosen.add(c.getAsString());
                    else if (!c.getAsJsonObject().has("isSelected") || Data.flag(c.getAsJsonObject(), "isSelected")) {
                        chosen.add(str(c.getAsJsonObject(), "id"));
                    }
                }
            }
            mine.add(qid, chosen);
        }
        return new JsonObject();
    }

    private static void collect(JsonElement e, List<JsonObject> found) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, found);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            boolean isQuestion = (o.has("id") || o.has("questionId"))
                    && (o.has("choices") || o.has("prefChoices") || o.has("choiceIds"));
            if (isQuestion) found.add(o);
            else for (Map.Entry<String, JsonElement> en : o.entrySet()) collect(en.getValue(), found);
        }
    }

    // ---- inbox ----

    /** The member's messages, newest first; deleted ones left out. */
    private List<JsonObject> inbox(Req r, boolean needMember) {
        JsonObject m = who(r);
        if (m == null && needMember) throw new ApiError("2001", "Please log in first.");
        List<JsonObject> l = new ArrayList<>();
        if (m == null) return l;
        for (JsonElement e : arr(m, "_inbox")) if (!Data.flag(e.getAsJsonObject(), "_deleted")) l.add(e.getAsJsonObject());
        l.sort((x, y) -> Long.compare(y.get("sendDt").getAsLong(), x.get("sendDt").getAsLong()));
        return l;
    }

    private Object inboxList(Req r) {
        List<JsonObject> all = inbox(r, false);
        JsonObject paging = r.json.has("paging") ? r.json.getAsJsonObject("paging") : r.json;
        int limit = Math.max(1, num(paging, "limit") > 0 ? num(paging, "limit") : r.i("limit", 8));
        int from = num(paging, "page") * limit;
        String lastId = r.p("lastId");
        if (!lastId.isEmpty()) {
            from = 0;
            for (int i = 0; i < all.size(); i++) if (str(all.get(i), "id").equals(lastId)) from = i + 1;
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) out.add(all.get(i));
        return of("inboxs", out, "totalRecords", all.size());
    }

    private List<String> ids(Req r) {
        List<String> ids = new ArrayList<>();
        for (String k : new String[] {"ids", "inboxIds", "id", "inboxId"}) {
            JsonElement e = r.json.get(k);
            if (e == null) continue;
            if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.isJsonObject() ? str(x.getAsJsonObject(), "id") : x.getAsString()));
            else for (String s : e.getAsString().split(",")) ids.add(s.trim());
        }
        if (ids.isEmpty() && !r.p("id").isEmpty()) ids.addAll(Arrays.asList(r.p("id").split(",")));
        return ids;
    }

    private JsonObject message(Req r) {
        for (JsonObject m : inbox(r, true)) if (ids(r).contains(str(m, "id"))) return m;
        throw new ApiError("2008", "Message not found.");
    }

    /** Sets flag (isRead or _deleted) on the listed messages; rowsAffected counts the changed ones. */
    private Object inboxChange(Req r, String flag) {
        List<String> ids = ids(r);
        int n = 0;
        for (JsonObject m : inbox(r, true)) {
            if (ids.contains(str(m, "id")) && !Data.flag(m, flag)) {
                m.addProperty(flag, true);
                n++;
            }
        }
        if (n == 0 && !ids.isEmpty() && flag.equals("_deleted")) throw new ApiError("2008", "Message not found.");
        return of("rowsAffected", n);
    }

    // ---- QR codes ----

    private JsonObject stamps(JsonObject m, String itemCode) {
        for (JsonElement p : arr(d.seed, "estampPrograms")) {
            if (Data.find(arr(p.getAsJsonObject(), "redeemProductItems"), "productCode", itemCode) != null) {
                return Data.find(arr(customer(m), "eStamp"), "tagCode", str(p.getAsJsonObject(), "tagCode"));
            }
        }
        return null;
    }

    /**
     * Member QR (no type), REDEMPTION (burnAmount dollars at BURN_AMOUNT/CONVERSION_RATE points
     * each), POINT_AND_MONEY_REDEMPTION (points x qty) or ESTAMP_AND_MONEY_REDEMPTION (e-stamps x
     * qty). The balance is checked now; points come off when the store scans it (qrCode/validate).
     */
    private Object qrGenerate(Req r) {
        JsonObject m = who(r);
        if (m == null) throw new ApiError("2001", "Please log in first.");
        String type = r.p("type").isEmpty() ? "MEMBER" : r.p("type");
        int qty = Math.max(1, r.i("qty", r.i("quantity", 1))), cost;
        switch (type) {
            case "MEMBER":
                cost = 0;
                break;
            case "REDEMPTION":
                double rate = Double.parseDouble(d.config("BURN_AMOUNT", "CONVERSION_RATE", "1"));
                cost = (int) Math.ceil(Double.parseDouble(r.p("burnAmount").isEmpty() ? "0" : r.p("burnAmount")) * rate);
                int min = Integer.parseInt(d.config("BURN_AMOUNT", "MINIMUM_POINTS_REQUIRED", "0"));
                if (cost <= 0 || cost < min) throw new ApiError("2003", "At least " + min + " points are needed.");
                break;
            case "ESTAMP_AND_MONEY_REDEMPTION":
                cost = r.i("points", r.i("pointsToRedeem", 0)) * qty;
                JsonObject st = stamps(m, r.p("itemCode"));
                if (st == null || num(st, "numberOfEStamp") < cost) throw new ApiError("2002", "You do not have enough e-stamps.");
                break;
            default:
                cost = r.i("points", r.i("pointsToRedeem", 0)) * qty;
        }
        if (!type.startsWith("ESTAMP") && cost > d.points(m)) throw new ApiError("2002", "You do not have enough points.");
        String code = "WW" + d.digits(14);
        int seconds = Integer.parseInt(d.config("QR_CODE", "QR_CODE_ACTIVE_DURATION_IN_SECOND", "60"));
        d.qrCodes.put(code, of("uid", Data.uid(m), "type", type, "cost", cost, "itemCode", r.p("itemCode"),
                "voucherCode", r.p("voucherCode"), "money", r.p("money", "moneyToRedeem"), "qty", qty,
                "expires", System.currentTimeMillis() + seconds * 1000L, "used", false));
        return of("qrCode", code, "type", type);
    }

    /** The store side: resolves a QR code to its member and completes a redemption once. */
    private Object qrValidate(Req r) {
        JsonObject q = d.qrCodes.get(r.p("qrCode"));
        if (q == null) throw new ApiError("3001", "This QR code is not valid.");
        if (System.currentTimeMillis() > q.get("expires").getAsLong()) throw new ApiError("3002", "This QR code has expired.");
        if (Data.flag(q, "used")) throw new ApiError("3003", "This QR code has already been used.");
        JsonObject m = d.member(str(q, "uid"));
        String type = str(q, "type");
        int cost = num(q, "cost");
        if (type.startsWith("ESTAMP")) {
            JsonObject st = stamps(m, str(q, "itemCode"));
            if (st == null || num(st, "numberOfEStamp") < cost) throw new ApiError("2002", "Not enough e-stamps.");
            st.addProperty("numberOfEStamp", String.valueOf(num(st, "numberOfEStamp") - cost));
            q.addProperty("used", true);
        } else if (!type.equals("MEMBER")) {
            if (cost > d.points(m)) throw new ApiError("2002", "Not enough points.");
            String store = r.p("storeName", "store");
            d.addPoints(m, -cost, "BurnPoints", of("store", store.isEmpty() ? "Wine Cellar Central" : store,
                    "subMessageType", type, "orderNumber", str(q, "itemCode").isEmpty() ? "QR" + d.newId() : str(q, "itemCode")));
            q.addProperty("used", true);
        }
        return of("memberId", Data.card(m), "qrCode", r.p("qrCode"), "type", type);
    }

    private Object groupProducts(Req r) {
        JsonObject g = Data.find(arr(d.seed, "redemptionGroups"), "id", r.p("groupId"));
        if (g == null) throw new ApiError("2009", "Redemption group not found.");
        JsonObject paging = r.json.has("paging") ? r.json.getAsJsonObject("paging") : new JsonObject();
        int limit = num(paging, "limit") > 0 ? num(paging, "limit") : 100, from = num(paging, "page") * limit;
        JsonArray items = arr(g, "_items"), out = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + limit); i++) out.add(items.get(i));
        return of("products", out, "totalRecords", items.size(), "id", num(g, "id"));
    }

    /** The product whose picture was sent (same bytes as its /medias image, or its code in the file name). */
    private JsonObject imageMatch(Req r) {
        byte[] img = null;
        String name = "";
        for (Part p : r.parts) {
            if (p.filename != null) {
                img = p.data;
                name = p.filename;
            } else if (p.data.length > 64 && img == null) {
                try {
                    img = Base64.getDecoder().decode(new String(p.data).trim().replaceAll("^data:[^,]*,", ""));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        if (img == null) throw new ApiError("2010", "No image in the request.");
        for (JsonObject p : d.products) {
            for (JsonElement im : arr(p, "images")) {
                String url = str(im.getAsJsonObject(), "url");
                String file = url.substring(url.lastIndexOf('/') + 1);
                if (Arrays.equals(img, Png.solid(file.hashCode(), 64, 64)) || Png.shows(img, file.hashCode())) return p;
            }
            if (!name.isEmpty() && name.toUpperCase().contains(str(p, "code").toUpperCase())) return p;
        }
        return null;
    }
}
