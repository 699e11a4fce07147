// Stands in for the catalogue side of the app's backend, which can't be had: stores, menus, offers,
// rewards, merchandise, countries/regions and car brands/colours, held in backend/data.json and looked
// up or filtered by the request; offer and reward redemption against a store code.
package stubs.backend;

import static stubs.backend.StubBackend.arr;
import static stubs.backend.StubBackend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

final class Catalog {
    /** Anything an order line can point at: a menu size, a "show all" product or a merchandise product. */
    record Item(int id, JsonElement name, JsonElement variant, double price, JsonElement description,
                JsonElement photo, boolean merchandise) {
        String title(String lang) {
            return text(name, lang) + (variant == null ? "" : " - " + text(variant, lang));
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    final JsonObject settings;
    final Map<Integer, Item> items = new LinkedHashMap<>();
    private final StubBackend backend;

    Catalog(StubBackend backend) {
        this.backend = backend;
        try (Reader reader = new InputStreamReader(
                StubBackend.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json is missing from the test class path", e);
        }
        settings = data.getAsJsonObject("settings");
        for (JsonElement category : list("menu")) {
            boolean showAll = category.getAsJsonObject().get("type").getAsInt() == 2;
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("sub_categories")) {
                for (JsonElement p : sub.getAsJsonObject().getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    if (showAll) {
                        add(new Item(product.get("id").getAsInt(), product.get("name"), null,
                                product.get("price").getAsDouble(), product.get("description"), product.get("photo"), false));
                    } else {
                        for (JsonElement i : product.getAsJsonArray("items")) {
                            JsonObject item = i.getAsJsonObject();
                            add(new Item(item.get("id").getAsInt(), product.get("name"), item.get("name"),
                                    item.get("price").getAsDouble(), product.get("description"), product.get("photo"), false));
                        }
                    }
                }
            }
        }
        for (JsonElement m : list("merchandise")) {
            JsonObject product = m.getAsJsonObject();
            add(new Item(product.get("id").getAsInt(), product.get("prodcut_name"), null,
                    product.get("product_price").getAsDouble(), product.get("product_description"),
                    product.get("product_photo"), true));
        }

        backend.post("user/home/page", true, this::home);
        backend.post("menu", true, call -> obj("categories", generalMenu(call.lang)));
        backend.post("ordering/menu/v3", true, this::storeMenu);
        backend.post("merchandise/menu", true, call -> obj("merchandise_products", list("merchandise")));
        backend.post("stores/list", true, call -> obj("stores", stores(false)));
        backend.post("stores/car/delivery/list", true, call -> obj("stores", stores(true)));
        backend.post("stores/(\\d+)/details", true, call -> obj("store_details", storeOut(storeById(call.id(1)))));
        backend.post("offers/list", true, call -> obj("offers_list", activeOffers()));
        backend.post("offers/(\\d+)/details", true, call -> obj("offer_details", offer(call.id(1))));
        backend.post("offers/(\\d+)/redeem", true, this::redeemOffer);
        backend.post("rewards/list", true, call -> obj("offers_points_list", list("rewards"),
                "total_user_points", call.user.points));
        backend.post("rewards/(\\d+)/redeem", true, this::redeemReward);
        backend.post("countries/dropdown/list", true, call -> obj("countries_list", list("countries")));
        backend.post("region/dropdown/list", true, call -> obj("regions_list", regions(false)));
        backend.post("region/dropdown/list/for/addresses", true, call -> obj("regions_list", regions(true)));
        backend.post("cars/brands/colors/dropdown/list", true, call -> obj(
                "car_brands_list", list("car_brands"), "car_colors_list", list("car_colors")));
    }

    private void add(Item item) {
        if (items.put(item.id, item) != null) {
            throw new IllegalStateException("item id " + item.id + " is used twice in backend/data.json");
        }
    }

    // ---- presentation --------------------------------------------------------------------------

    /** The text of a value that may be {"en": ..., "ar": ...}. */
    static String text(JsonElement value, String lang) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonObject()) {
            JsonObject names = value.getAsJsonObject();
            return names.has(lang) ? names.get(lang).getAsString() : names.get("en").getAsString();
        }
        return value.getAsString();
    }

    /** A copy of a response in the request's language, with /images/ paths as URLs on the stand-in. */
    JsonElement present(JsonElement value, String lang) {
        if (value == null) {
            return null;
        }
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if (object.size() > 0 && object.has("en") && (object.size() == 1 || object.size() == 2 && object.has("ar"))) {
                return new JsonPrimitive(text(object, lang));
            }
            JsonObject copy = new JsonObject();
            for (Entry<String, JsonElement> entry : object.entrySet()) {
                copy.add(entry.getKey(), present(entry.getValue(), lang));
            }
            return copy;
        }
        if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            value.getAsJsonArray().forEach(element -> copy.add(present(element, lang)));
            return copy;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/images/")) {
            return new JsonPrimitive(backend.origin() + value.getAsString());
        }
        return value;
    }

    // ---- look-ups ------------------------------------------------------------------------------

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject find(String list, String key, Object value) {
        for (JsonElement element : list(list)) {
            JsonElement found = element.getAsJsonObject().get(key);
            if (found != null && found.getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject store(String storeCode) {
        JsonObject store = storeCode == null ? null : find("stores", "store_code", storeCode);
        if (store == null) {
            throw StubBackend.ApiError.invalid("store_code", "The store code is invalid.");
        }
        return store;
    }

    JsonObject storeById(int id) {
        JsonObject store = find("stores", "store_id", id);
        if (store == null) {
            throw StubBackend.ApiError.notFound("store", "Store not found.");
        }
        return store;
    }

    static JsonObject storeOut(JsonObject store) {
        JsonObject copy = store.deepCopy();
        copy.remove("unavailable_items");
        return copy;
    }

    static boolean sells(JsonObject store, Item item) {
        return item.merchandise || !store.has("unavailable_items")
                || !store.getAsJsonArray("unavailable_items").contains(new JsonPrimitive(item.id));
    }

    JsonObject offer(int id) {
        JsonObject offer = find("offers", "offer_id", id);
        if (offer == null) {
            throw StubBackend.ApiError.notFound("offer", "Offer not found.");
        }
        return offer;
    }

    static boolean active(JsonObject offer) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(offer.get("start_date").getAsString()))
                && !today.isAfter(LocalDate.parse(offer.get("end_date").getAsString()));
    }

    JsonObject status(int id) {
        return find("order_statuses", "id", id);
    }

    String levelName(int points, String lang) {
        String name = null;
        for (JsonElement level : list("levels")) {
            if (points >= level.getAsJsonObject().get("min_points").getAsInt()) {
                name = text(level.getAsJsonObject().get("name"), lang);
            }
        }
        return name;
    }

    static String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    // ---- endpoints -----------------------------------------------------------------------------

    private JsonElement home(StubBackend.Call call) {
        return obj("announcements_images", list("announcements"),
                "offers_points_list", list("rewards"),
                "offers_list", activeOffers(),
                "menu", generalMenu(call.lang),
                "merchandise_products", list("merchandise"),
                "show_merchandise", settings.get("show_merchandise"),
                "show_home_delivery", settings.get("show_home_delivery"));
    }

    private JsonArray activeOffers() {
        JsonArray offers = new JsonArray();
        list("offers").forEach(offer -> {
            if (active(offer.getAsJsonObject())) {
                offers.add(offer);
            }
        });
        return offers;
    }

    private JsonArray stores(boolean carDeliveryOnly) {
        JsonArray stores = new JsonArray();
        for (JsonElement store : list("stores")) {
            JsonElement carDelivery = store.getAsJsonObject().get("car_delivery");
            if (!carDeliveryOnly || carDelivery != null && carDelivery.getAsInt() == 1) {
                stores.add(storeOut(store.getAsJsonObject()));
            }
        }
        return stores;
    }

    private JsonArray regions(boolean deliveryOnly) {
        JsonArray regions = new JsonArray();
        for (JsonElement region : list("regions")) {
            if (!deliveryOnly || region.getAsJsonObject().get("delivery").getAsBoolean()) {
                regions.add(obj("id", region.getAsJsonObject().get("id"), "region_name", region.getAsJsonObject().get("region_name")));
            }
        }
        return regions;
    }

    private JsonObject cartItem(Item item, String lang) {
        return obj("ids", item.id, "prodcut_name", text(item.variant == null ? item.name : item.variant, lang), "name_for_cart", item.title(lang), "price", item.price);
    }

    /** The Menu tab's shape: categories with sub_categories and a flat product list, each with its sizes. */
    private JsonArray generalMenu(String lang) {
        JsonArray categories = new JsonArray();
        for (JsonElement c : list("menu")) {
            JsonObject category = c.getAsJsonObject();
            JsonArray subs = new JsonArray();
            JsonArray products = new JsonArray();
            for (JsonElement s : category.getAsJsonArray("sub_categories")) {
                JsonObject sub = s.getAsJsonObject();
                subs.add(obj("sub_category_id", sub.get("id"), "subcategory_name", sub.get("name")));
                for (JsonElement p : sub.getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    products.add(obj("product_id", product.get("id"), "sub_category_id", sub.get("id"),
                            "product_name", product.get("name"), "product_description", product.get("description"),
                            "product_photo", product.get("photo"), "child_items", childItems(product, null, lang)));
                }
            }
            categories.add(obj("id", category.get("id"), "category_name", category.get("name"),
                    "sub_categories", subs, "products", products));
        }
        return categories;
    }

    /** A product's sizes (a "show all" product is its own single item), less what the store doesn't sell. */
    private JsonArray childItems(JsonObject product, JsonObject store, String lang) {
        JsonArray result = new JsonArray();
        JsonArray sizes = product.has("items") ? product.getAsJsonArray("items") : arr(obj("id", product.get("id")));
        for (JsonElement size : sizes) {
            Item item = items.get(size.getAsJsonObject().get("id").getAsInt());
            if (store == null || sells(store, item)) {
                result.add(cartItem(item, lang));
            }
        }
        return result;
    }

    /** The ordering menu of one store (v3 shape): what it sells, the offers that can be ordered, merchandise. */
    private JsonElement storeMenu(StubBackend.Call call) {
        JsonObject store = store(call.text("store_code"));
        JsonArray categories = new JsonArray();
        for (JsonElement c : list("menu")) {
            JsonObject category = c.getAsJsonObject();
            boolean showAll = category.get("type").getAsInt() == 2;
            JsonArray subs = new JsonArray();
            for (JsonElement s : category.getAsJsonArray("sub_categories")) {
                JsonObject sub = s.getAsJsonObject();
                JsonArray products = new JsonArray();
                for (JsonElement p : sub.getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    JsonArray childItems = childItems(product, store, call.lang);
                    if (childItems.isEmpty()) {
                        continue;
                    }
                    double from = Double.MAX_VALUE;
                    for (JsonElement item : childItems) {
                        from = Math.min(from, item.getAsJsonObject().get("price").getAsDouble());
                    }
                    // A "show all" product is ordered by its own id, so it lists no sizes (but the list must be there).
                    products.add(obj("id", product.get("id"), "product_name", product.get("name"),
                            "product_description", product.get("description"), "product_photo", product.get("photo"),
                            "price", from, "child_items", showAll ? new JsonArray() : childItems));
                }
                if (!products.isEmpty()) {
                    subs.add(obj("id", sub.get("id"), "category_id", category.get("id"),
                            "subcategory_name", sub.get("name"), "sub_products", products));
                }
            }
            if (!subs.isEmpty()) {
                categories.add(obj("id", category.get("id"), "category_name", category.get("name"),
                        "type", category.get("type"), "sub_categories", subs));
            }
        }
        JsonArray merchandise = new JsonArray();
        for (JsonElement m : list("merchandise")) {
            JsonObject product = m.getAsJsonObject();
            merchandise.add(obj("offer_id", product.get("id"), "offer_title", product.get("prodcut_name"),
                    "offer_description", product.get("product_description"), "offer_price", product.get("product_price"),
                    "offer_image", product.get("product_photo")));
        }
        return obj("products", categories, "offers_list", activeOffers(), "merchandise_items", merchandise);
    }

    private JsonObject redeemStore(StubBackend.Call call) {
        Integer code = call.integer("store_code");
        if (code == null) {
            throw StubBackend.ApiError.invalid("store_code", "The store code field is required.");
        }
        return store(String.valueOf(code));
    }

    private JsonElement redeemOffer(StubBackend.Call call) {
        JsonObject offer = offer(call.id(1));
        JsonObject store = redeemStore(call);
        if (!active(offer)) {
            throw StubBackend.ApiError.invalid("offer", "This offer has ended.");
        }
        if (!call.user.redeemedOffers.add(offer.get("offer_id").getAsInt())) {
            throw StubBackend.ApiError.invalid("offer", "You have already redeemed this offer.");
        }
        return obj("confirmation_code", digits(6),
                "message", "Offer redeemed at " + text(store.get("store_name"), call.lang) + ".",
                "offer_code", offer.get("offer_code").getAsInt(),
                "offer_message", offer.get("offer_description"),
                "offer_title", offer.get("offer_title"),
                "offer_value", String.format(Locale.US, "%.2f", offer.get("offer_price").getAsDouble()),
                "show_offer_code", true,
                "show_confirmation_code", true,
                "warning_message", "Show this screen to the cashier before it is closed.");
    }

    private JsonElement redeemReward(StubBackend.Call call) {
        JsonObject reward = find("rewards", "offer_id", call.id(1));
        if (reward == null) {
            throw StubBackend.ApiError.notFound("reward", "Reward not found.");
        }
        JsonObject store = redeemStore(call);
        int cost = reward.get("points_count").getAsInt();
        if (call.user.points < cost) {
            throw StubBackend.ApiError.invalid("points", "You do not have enough points for this reward.");
        }
        call.user.points -= cost;
        return obj("message", "Reward redeemed at " + text(store.get("store_name"), call.lang) + ".",
                "reward_title", reward.get("offer_title"),
                "reward_code", "R" + digits(6),
                "reward_value", reward.get("points_value"),
                "reward_message", reward.get("offer_description"),
                "confirmation_code", digits(6),
                "warning_message", cost + " points were taken from your balance.",
                "show_reward_code", true,
                "show_confirmation_code", true);
    }
}
