/* Part of the local API server, the stand-in for the app's REST services: see ApiServer. */
package stubs.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import stubs.apiserver.ApiServer.ApiError;
import stubs.apiserver.ApiServer.Req;

import static stubs.apiserver.ApiServer.HYBRIS;
import static stubs.apiserver.Data.arr;
import static stubs.apiserver.Data.num;
import static stubs.apiserver.Data.obj;
import static stubs.apiserver.Data.of;
import static stubs.apiserver.Data.profile;
import static stubs.apiserver.Data.str;

/** HybrisService catalogue endpoints: search, product detail, stock, reviews, stores, wish lists. */
final class ShopApi {
    static final String[] SORTS = {"name-asc", "name-desc", "vintage-asc", "vintage-desc", "price-asc", "price-desc", "relevance", "discount"};
    static final String[] SORT_NAMES = {"Name (A-Z)", "Name (Z-A)", "Vintage (old-new)", "Vintage (new-old)",
            "Price (low-high)", "Price (high-low)", "Relevance", "Discount"};
    /** Facet code -> display name; values come from the products. */
    static final String[][] FACETS = {{"wineType", "Type"}, {"country", "Country"}, {"region", "Region"},
            {"igcBrandName", "Brand"}, {"bottleSize", "Bottle Size"}, {"priceRange", "Price"}, {"isInStock", "In Stock"}};
    private final Data d;

    private ShopApi(Data d) {
        this.d = d;
    }

    static ShopApi register(ApiServer s) {
        ShopApi a = new ShopApi(s.data);
        String c = "hybris/customers/";
        s.route(HYBRIS, "GET", "hybris/products", false, a::search);
        s.route(HYBRIS, "GET", "hybris/searchHierarchy/list", false, a::search);
        s.route(HYBRIS, "GET", "hybris/products/dlProduct/{code}", false, r -> a.product(r.var("code")));
        s.route(HYBRIS, "GET", "hybris/storeInventory/{code}", false, a::inventory);
        s.route(HYBRIS, "GET", "hybris/products/getCustomerReviewsByProduct", false, a::reviews);
        s.route(HYBRIS, "GET", "hybris/brand/brandlist", false, a::brands);
        s.route(HYBRIS, "GET", "hybris/cms/components/recommendedProd", false, r -> of("components", a.components()));
        s.route(HYBRIS, "GET", "hybris/stores", false, r -> of("data", of("stores", a.stores(r))));
        s.route(HYBRIS, "GET", "hybris/regionsdistrictslist", false, r -> of("regions", arr(a.d.seed, "regions")));
        s.route(HYBRIS, "GET", "hybris/country/getCountryPrefix", false, r -> obj(a.d.seed, "countries"));
        s.route(HYBRIS, "GET", c + "getOfferStoreList", false, a::offerStores);
        // wish lists ("cellars")
        s.route(HYBRIS, "GET", c + "getWishList", true, a::lists);
        s.route(HYBRIS, "POST", c + "addWishList", true, a::addWishList);
        s.route(HYBRIS, "POST", c + "shoppingListChangeName", true, r -> {
            String name = r.p("name").trim();
            if (name.isEmpty()) throw new ApiError("E500075", "Please enter a list name.");
            a.list(r.member, r.p("pk")).addProperty("name", name);
            return of("returnString", "success");
        });
        s.route(HYBRIS, "POST", c + "shoppingListDelete", true, r -> {
            arr(r.member, "_wishlists").remove(a.list(r.member, r.p("pk")));
            return of("returnString", "success");
        });
        s.route(HYBRIS, "POST", c + "shoppingListRemoveProduct", true, r -> {
            // no list (the heart on a product): the product leaves every list
            JsonPrimitive code = new JsonPrimitive(a.code(r.p("codeVariant")));
            if (r.p("pk").isEmpty()) {
                for (JsonElement l : arr(r.member, "_wishlists")) arr(l.getAsJsonObject(), "_codes").remove(code);
                return of("returnString", "success");
            }
            arr(a.list(r.member, r.p("pk")), "_codes").remove(code);
            return of("returnString", "success");
        });
        s.route(HYBRIS, "GET", c + "getWishListEntries", true, a::listEntries);
        s.route(HYBRIS, "GET", c + "getAllWishListEntries", true, r -> {
            List<String> codes = new ArrayList<>();
            for (JsonElement l : arr(r.member, "_wishlists")) {
                for (JsonElement e : arr(l.getAsJsonObject(), "_codes")) if (!codes.contains(e.getAsString())) codes.add(e.getAsString());
            }
            return of("entries", a.entries(codes, ""));
        });
        s.route(HYBRIS, "GET", c + "getRatedEntries", true, r -> {
            List<String> codes = new ArrayList<>();
            for (JsonElement e : arr(r.member, "_rated")) codes.add(e.getAsString());
            JsonObject o = a.page(a.entries(codes, "ww_rated_item"), 0, 100);
            o.addProperty("inviteCode", str(profile(r.member), "inviteCode"));
            return o;
        });
        s.route(HYBRIS, "POST", c + "createMGMWishlist", true, a::share);
        s.route(HYBRIS, "GET", c + "getWishListEntriesByToken", false, a::shared);
        return a;
    }

    // ---- products ----

    String code(String c) {
        JsonObject p = d.product(c);
        if (p == null) throw new ApiError("E111041", "Product " + c + " is not found.");
        return str(p, "code");
    }

    private Object product(String code) {
        JsonObject p = d.product(code);
        if (p == null) throw new ApiError("E111041", "Product " + code + " is not found.");
        JsonObject o = p.deepCopy();
        // a points-redemption product ("BP_" + code) is answered under the code it was asked by
        if (code.startsWith("BP_")) o.addProperty("code", code);
        o.addProperty("numberOfReviews", arr(p, "_reviews").size());
        return o;
    }

    private int stock(JsonObject p) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : obj(p, "_stock").entrySet()) n += e.getValue().getAsInt();
        return n;
    }

    private String facetValue(JsonObject p, String facet) {
        switch (facet) {
            case "wineType":
                return str(p, "_type");
            case "priceRange":
                int v = num(obj(p, "price"), "value");
                return v < 200 ? "Under $200" : v < 500 ? "$200 - $499" : "$500 and above";
            case "isInStock":
                return String.valueOf(stock(p) > 0);
            default:
                return str(p, facet);
        }
    }

    private static double priceOf(JsonObject p) {
        try {
            return Double.parseDouble(str(obj(p, "price"), "value"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double discount(JsonObject p) {
        double old = 0;
        try {
            old = Double.parseDouble(str(obj(p, "igcOldPrice"), "value"));
        } catch (NumberFormatException ignored) {
        }
        return old > 0 ? (old - priceOf(p)) / old : 0;
    }

    private static int vintage(JsonObject p) {
        String v = str(p, "vintageLabel").replaceAll("\\D", "");
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static int score(JsonObject p, String[] terms) {
        int s = 0;
        String name = str(p, "name").toLowerCase(Locale.ROOT), brand = str(p, "igcBrandName").toLowerCase(Locale.ROOT);
        String rest = (str(p, "code") + " " + str(p, "country") + " " + str(p, "region") + " " + str(p, "_type") + " "
                + str(p, "summary") + " " + str(p, "description")).toLowerCase(Locale.ROOT);
        for (String t : terms) {
            int hit = (name.contains(t) ? 3 : 0) + (brand.contains(t) ? 2 : 0) + (rest.contains(t) ? 1 : 0);
            if (hit == 0) return -1;
            s += hit;
        }
        return s;
    }

    /**
     * Hybris-style query "text:sort:facet:value:facet:value..." (or keyword + sort), paged with
     * currentPage (0-based) and pageSize (default 24). Values of one facet are ORed, facets ANDed.
     */
    private Object search(Req r) {
        String q = r.p("query");
        if (!r.p("keyword").isEmpty()) q = r.p("keyword") + ":" + r.p("sort");
        String[] parts = q.split(":", -1);
        String text = parts[0].trim();
        String sort = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : r.p("sort").isEmpty() ? "relevance" : r.p("sort");
        Map<String, List<String>> filters = new LinkedHashMap<>();
        for (int i = 2; i + 1 < parts.length; i += 2) {
            // "isInStock:false" (the app's unticked in-stock box) restricts nothing
            if (parts[i].equals("isInStock") && parts[i + 1].equals("false")) continue;
            if (!parts[i].isEmpty()) filters.computeIfAbsent(parts[i], k -> new ArrayList<>()).add(parts[i + 1]);
        }
        String[] terms = text.isEmpty() ? new String[0] : text.toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        Map<JsonObject, Integer> scores = new java.util.HashMap<>();
        for (JsonObject p : d.products) {
            int s = score(p, terms);
            if (s < 0) continue;
            boolean ok = true;
            for (Map.Entry<String, List<String>> f : filters.entrySet()) {
                ok &= f.getValue().stream().anyMatch(v -> v.equalsIgnoreCase(facetValue(p, f.getKey())));
            }
            if (ok) {
                hits.add(p);
                scores.put(p, s);
            }
        }
        Comparator<JsonObject> cmp;
        switch (sort) {
            case "name-asc": cmp = Comparator.comparing(p -> str(p, "name")); break;
            case "name-desc": cmp = Comparator.comparing((JsonObject p) -> str(p, "name")).reversed(); break;
            case "vintage-asc": cmp = Comparator.comparingInt(ShopApi::vintage); break;
            case "vintage-desc": cmp = Comparator.comparingInt(ShopApi::vintage).reversed(); break;
            case "price-asc": cmp = Comparator.comparingDouble(ShopApi::priceOf); break;
            case "price-desc": cmp = Comparator.comparingDouble(ShopApi::priceOf).reversed(); break;
            case "discount": cmp = Comparator.comparingDouble(ShopApi::discount).reversed(); break;
            default: sort = "relevance"; cmp = Comparator.comparingInt((JsonObject p) -> -scores.get(p));
        }
        hits.sort(cmp);
        StringBuilder current = new StringBuilder(text).append(':').append(sort);
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            for (String v : f.getValue()) current.append(':').append(f.getKey()).append(':').append(v);
        }
        String base = current.toString();

        JsonArray facets = new JsonArray();
        int priority = FACETS.length;
        for (String[] f : FACETS) {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject p : hits) {
                String v = facetValue(p, f[0]);
                if (!v.isEmpty()) counts.merge(v, 1, Integer::sum);
            }
            if (counts.isEmpty()) continue;
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                String pair = ":" + f[0] + ":" + e.getKey();
                boolean selected = filters.getOrDefault(f[0], new ArrayList<>()).contains(e.getKey());
                // the in-stock box sets its state: its query names it last, ticked or not (the app swaps the term)
                String query = f[0].equals("isInStock") ? base.replace(pair, "") + pair : selected ? base.replace(pair, "") : base + pair;
                values.add(of("name", e.getKey(), "count", e.getValue(), "selected", selected, "query", query));
            }
            facets.add(of("name", f[1], "category", false, "priority", priority--, "multiSelect", true,
                    "values", values, "cmsDisplayedOrder", FACETS.length - priority, "isShowAll", false));
        }
        JsonArray breadcrumbs = new JsonArray();
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            for (String v : f.getValue()) {
                breadcrumbs.add(of("facetCode", f.getKey(), "facetName", facetName(f.getKey()), "facetValueCode", v, "facetValueName", v,
                        "removeQuery", base.replace(":" + f.getKey() + ":" + v, "")));
            }
        }
        JsonArray sorts = new JsonArray();
        for (int i = 0; i < SORTS.length; i++) sorts.add(of("code", SORTS[i], "name", SORT_NAMES[i], "selected", SORTS[i].equals(sort)));
        int page = r.i("currentPage", 0), size = r.i("pageSize", d.searchPageSize);
        JsonArray products = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) {
            // every product of a search carries its promotion badges (none: an empty tag list)
            JsonObject p = hits.get(i).deepCopy();
            if (!p.has("promotionBadgeData")) p.add("promotionBadgeData", of("maxBadgesNumber", "3"));
            products.add(p);
        }
        JsonObject pagination = of("currentPage", page, "pageSize", size, "sort", sort,
                "totalPages", (hits.size() + size - 1) / size, "totalResults", hits.size());
        return of("currentQuery", base, "products", products, "facets", facets, "breadcrumbs", breadcrumbs,
                "sorts", sorts, "pagination", pagination, "freeTextSearch", text);
    }

    private static String facetName(String code) {
        for (String[] f : FACETS) if (f[0].equals(code)) return f[1];
        return code;
    }

    private Object reviews(Req r) {
        JsonObject p = d.product(r.p("productCode"));
        if (p == null) throw new ApiError("E111041", "Product " + r.p("productCode") + " is not found.");
        JsonArray all = arr(p, "_reviews");
        int[] stars = new int[6];
        double sum = 0;
        for (JsonElement e : all) {
            int n = Math.max(1, Math.min(5, num(e.getAsJsonObject(), "rating")));
            stars[n]++;
            sum += n;
        }
        int page = r.i("currentPage", 0), size = r.i("pageSize", 5);
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject rv = all.get(i).getAsJsonObject().deepCopy();
            rv.addProperty("productCode", str(p, "code"));
            list.add(rv);
        }
        return of("averageMark", all.size() == 0 ? 0 : Math.round(sum / all.size() * 10) / 10.0,
                "totalNumberComment", all.size(), "totalNumberOfFiveStar", stars[5], "totalNumberOfFourStar", stars[4],
                "totalNumberOfThreeStar", stars[3], "totalNumberOfTwoStar", stars[2], "totalNumberOfOneStar", stars[1],
                "wwCustomerReviewDataList", list, "paginationData", of("currentPage", page, "pageSize", size,
                        "totalPages", (all.size() + size - 1) / size, "totalResults", all.size()));
    }

    private Object brands(Req r) {
        Map<String, JsonArray> byLetter = new TreeMap<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : d.products) {
            String b = str(p, "igcBrandName");
            if (b.isEmpty() || seen.contains(b)) continue;
            seen.add(b);
            byLetter.computeIfAbsent(b.substring(0, 1).toUpperCase(Locale.ROOT), k -> new JsonArray())
                    .add(of("name", b, "code", b.toLowerCase(Locale.ROOT).replaceAll("\\W+", "-"), "url", "/brand/" + b));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) out.add(of("prefix", e.getKey(), "brands", e.getValue()));
        return of("brandList", out);
    }

    /** Wine-carousel components with their product codes resolved to products. */
    JsonArray components() {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(d.seed, "carouselComponents")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray products = new JsonArray();
            for (JsonElement code : arr(c, "_productCodes")) products.add(d.product(code.getAsString()));
            c.add("products", products);
            out.add(c);
        }
        return out;
    }

    // ---- stores ----

    /** Store-locator entries; with latitude/longitude in the request, distance (km) is set and used to sort. */
    JsonArray stores(Req r) {
        JsonArray out = new JsonArray();
        String lat = r.p("latitude", "lat"), lng = r.p("longitude", "lng");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(d.seed, "stores")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            JsonObject st = obj(s, "store");
            if (!lat.isEmpty() && !lng.isEmpty()) {
                st.addProperty("distance", km(Double.parseDouble(lat), Double.parseDouble(lng),
                        st.get("latitude").getAsDouble(), st.get("longitude").getAsDouble()));
            }
            list.add(s);
        }
        if (!lat.isEmpty()) list.sort(Comparator.comparingDouble(s -> obj(s, "store").get("distance").getAsDouble()));
        for (JsonObject s : list) out.add(s);
        return out;
    }

    static double km(double la1, double lo1, double la2, double lo2) {
        double dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 100) / 100.0;
    }

    /** StoreInventoryResponse.Store: the store with its feature list and stock level. */
    private JsonObject inventoryStore(JsonObject s, int stock) {
        JsonObject st = obj(s, "store").deepCopy();
        st.add("wwStoreFeatureDataList", arr(s, "wwStoreFeatureDataList"));
        st.addProperty("stockLevel", stock);
        return st;
    }

    private Object inventory(Req r) {
        JsonObject p = d.product(r.var("code"));
        if (p == null) throw new ApiError("E111042", "Product " + r.var("code") + " is not found.");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : obj(p, "_stock").entrySet()) {
            JsonObject s = d.store(e.getKey());
            if (s != null && e.getValue().getAsInt() > 0) out.add(inventoryStore(s, e.getValue().getAsInt()));
        }
        if (out.size() == 0) throw new ApiError("E500107", "This product is not available in stores.");
        return of("stores", out);
    }

    private Object offerStores(Req r) {
        JsonObject offer = Data.find(arr(d.seed, "instoreOffers"), "offerId", r.p("offerId"));
        if (offer == null) throw new ApiError("E500098", "This offer is not found.");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(offer, "wwStoreWithLgnLatData")) {
            JsonObject s = d.store(str(e.getAsJsonObject(), "storeId"));
            if (s != null) out.add(inventoryStore(s, 0));
        }
        return of("stores", out);
    }

    // ---- wish lists ----

    JsonObject list(JsonObject m, String pk) {
        JsonObject l = Data.find(arr(m, "_wishlists"), "pk", pk);
        if (l == null) throw new ApiError("E500072", "This list is not found.");
        return l;
    }

    private Object lists(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.member, "_wishlists")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("entryCount", arr(e.getAsJsonObject(), "_codes").size());
            out.add(l);
        }
        return out;
    }

    private Object addWishList(Req r) {
        JsonArray lists = arr(r.member, "_wishlists");
        String variant = r.p("codeVariant");
        if (variant.isEmpty()) {
            String name = r.p("wishlistName").trim();
            if (name.isEmpty()) throw new ApiError("E500075", "Please enter a list name.");
            if (Data.find(lists, "name", name) != null) throw new ApiError("E500071", "A list with this name already exists.");
            JsonObject l = of("pk", d.newId(), "name", name, "defaultlist", lists.size() == 0);
            lists.add(l);
            return of("pk", str(l, "pk"), "returnString", "success");
        }
        String code = code(variant);
        JsonObject l = r.p("pk").isEmpty() ? null : list(r.member, r.p("pk"));
        if (l == null) {
            for (JsonElement e : lists) if (Data.flag(e.getAsJsonObject(), "defaultlist")) l = e.getAsJsonObject();
        }
        if (l == null) {
            l = of("pk", d.newId(), "name", "My Wish List", "defaultlist", true);
            lists.add(l);
        }
        JsonArray codes = arr(l, "_codes");
        if (!codes.contains(new JsonPrimitive(code))) codes.add(code);
        return of("pk", str(l, "pk"), "returnString", "success");
    }

    /** RetrieveWishlistResponse.EntriesBean for each product code. */
    JsonArray entries(List<String> codes, String listName) {
        JsonArray out = new JsonArray();
        for (String c : codes) {
            JsonObject p = d.product(c);
            if (p == null) continue;
            JsonObject prod = new JsonObject();
            for (String k : new String[] {"brandNameEn", "brandNameZh", "categoriesName", "code", "igcBrandName",
                    "igcShortDescription", "igcOldPrice", "images", "iwaIsTprPrice", "name", "price", "productDescEn",
                    "productDescZh", "variantType", "wineRating1", "wineRating2", "wineRating3", "wineRating4",
                    "wineRating5", "wineRating6", "categoryPath", "gtmProdType", "bottleSize"}) {
                if (p.has(k)) prod.add(k, p.get(k));
            }
            out.add(of("available", stock(p) > 0, "product", prod, "quantity", 1, "shareListName", listName));
        }
        return out;
    }

    JsonObject page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) part.add(all.get(i));
        return of("entries", part, "paginationData", of("currentPage", page, "pageSize", size,
                "totalPages", (all.size() + size - 1) / size, "totalResults", all.size()));
    }

    private static List<String> codes(JsonObject l) {
        List<String> c = new ArrayList<>();
        for (JsonElement e : arr(l, "_codes")) c.add(e.getAsString());
        return c;
    }

    private Object listEntries(Req r) {
        JsonObject l = list(r.member, r.p("pk"));
        // the app counts this list's pages from 1 (My Cellar's detail page)
        JsonObject o = page(entries(codes(l), str(l, "name")), Math.max(0, r.i("page", 1) - 1), Math.max(1, r.i("pageSize", 20)));
        o.addProperty("name", str(l, "name"));
        o.addProperty("pk", str(l, "pk"));
        return o;
    }

    private JsonObject shareMessages(JsonObject m, String token) {
        JsonObject cfg = obj(d.seed, "mgmConfig");
        String link = str(cfg, "_shareLinkBase") + token, invite = str(profile(m), "inviteCode");
        JsonObject o = new JsonObject();
        for (String k : new String[] {"defaultShareMessage", "defaultShareMessageWithSharedList",
                "defaultShareMessageWithSharedItem", "defaultShareMessageWithoutInviteCode"}) {
            o.addProperty(k, str(cfg, "_" + k).replace("[code]", invite).replace("[link]", link).replace("[name]", Data.name(m)));
        }
        return o;
    }

    /** createMGMWishlist: a share token for a list (type L, code = pk) or products (type P, codes joined by commas). */
    private Object share(Req r) {
        String type = r.p("type"), code = r.p("code");
        if (type.equals("L")) list(r.member, code);
        else if (type.equals("P")) {
            List<String> codes = new ArrayList<>();
            for (String c : code.split(",")) codes.add(code(c.trim()));
            code = String.join(",", codes);
        } else throw new ApiError("E500076", "type must be P or L.");
        String token = d.token();
        d.shareTokens.put(token, of("uid", Data.uid(r.member), "type", type, "code", code, "name", r.p("wishlistName")));
        JsonObject o = shareMessages(r.member, token);
        o.addProperty("returnString", "success");
        o.addProperty("token", token);
        o.addProperty("inviteCode", str(profile(r.member), "inviteCode"));
        return o;
    }

    private Object shared(Req r) {
        JsonObject t = d.shareTokens.get(r.p("token"));
        JsonObject m = t == null ? null : d.member(str(t, "uid"));
        JsonObject l = m == null || !str(t, "type").equals("L") ? null : Data.find(arr(m, "_wishlists"), "pk", str(t, "code"));
        if (m == null || (str(t, "type").equals("L") && l == null)) throw new ApiError("E500074", "This shared list is no longer available.");
        List<String> codes = l != null ? codes(l) : java.util.Arrays.asList(str(t, "code").split(","));
        // the page is titled "<shareListName>'s Cellar": the sharer's name
        JsonObject o = page(entries(codes, str(profile(m), "firstName")), r.i("page", 0), 100);
        o.addProperty("firstName", str(profile(m), "firstName"));
        o.addProperty("lastName", str(profile(m), "lastName"));
        o.addProperty("inviteCode", str(profile(m), "inviteCode"));
        return o;
    }
}
