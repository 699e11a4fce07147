// Stands in for the ordering side of the app's backend and its payment gateway, which can't be had:
// checkout prices the posted cart from the menu data and creates the order, payment by wallet or on
// the stand-in's payment page confirms it, and the order history lists, shows, cancels and notes it.
package stubs.backend;

import static stubs.backend.StubBackend.money;
import static stubs.backend.StubBackend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Orders {
    static final int PENDING = 1, CONFIRMED = 2, PREPARING = 3, READY = 4, CANCELLED = 5;
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final Pattern PAY_PAGE = Pattern.compile("/pay/(\\d+)(/complete|/cancel)?");

    record Line(Catalog.Item item, int quantity) {
    }

    record Stats(int visits, String lastVisit, double savings, double savingsLast30Days) {
    }

    static final class Order {
        int id;
        String number;
        Accounts.User user;
        JsonObject store;
        int orderType;
        Integer orderTake;
        Integer addressId;
        Integer carId;
        String orderTime;
        final List<Line> lines = new ArrayList<>();
        final List<JsonObject> offers = new ArrayList<>();
        double subTotal, discount, shipping, tax, total, paidFromWallet;
        int status = PENDING;
        boolean confirmed;
        LocalDateTime createdAt;
        LocalDateTime confirmedAt;
        final List<JsonObject> notes = new ArrayList<>();

        boolean merchandise() {
            return lines.stream().anyMatch(line -> line.item.merchandise());
        }
    }

    private final List<Order> orders = new ArrayList<>();
    private final StubBackend backend;
    private int nextId = 1;

    Orders(StubBackend backend) {
        this.backend = backend;
        backend.post("orders/check/out", true, this::checkOut);
        backend.post("order/(\\d+)/confirm/payment/wallet", true, this::payFromWallet);
        backend.post("orders/list", true, this::list);
        backend.post("orders/details/bynumber", true, call -> details(byNumber(call.user, call.required("order_number")), call.lang));
        backend.post("orders/(\\d+)/details", true, call -> details(byId(call.user, call.id(1)), call.lang));
        backend.post("orders/(\\d+)/notes/add", true, this::addNote);
        backend.post("orders/(\\d+)/cancel", true, this::cancel);
        backend.post("cart/list", true, this::cart);
    }

    private Order byId(Accounts.User user, int id) {
        for (Order order : orders) {
            if (order.id == id && order.user == user) {
                return order;
            }
        }
        throw StubBackend.ApiError.notFound("order", "Order not found.");
    }

    private Order byNumber(Accounts.User user, String number) {
        for (Order order : orders) {
            if (order.number.equals(number) && (user == null || order.user == user)) {
                return order;
            }
        }
        throw StubBackend.ApiError.notFound("order", "Order not found.");
    }

    /** The user's order that still waits for payment, if any: a new checkout re-prices it. */
    private Order awaitingPayment(Accounts.User user) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.user == user && order.status == PENDING) {
                return order;
            }
        }
        return null;
    }

    Stats stats(Accounts.User user) {
        int visits = 0;
        LocalDateTime last = null;
        double savings = 0, recent = 0;
        for (Order order : orders) {
            if (order.user == user && order.confirmed) {
                visits++;
                last = order.confirmedAt;
                savings += order.discount;
                recent += order.confirmedAt.isAfter(LocalDateTime.now().minusDays(30)) ? order.discount : 0;
            }
        }
        return new Stats(visits, last == null ? null : last.toLocalDate().toString(), savings, recent);
    }

    int advance(String number) {
        Order order = byNumber(null, number);
        if (!order.confirmed || order.status == CANCELLED || order.status == READY) {
            throw new IllegalStateException("order " + number + " is not paid or has no step left (status " + order.status + ")");
        }
        return ++order.status;
    }

    private void confirm(Order order, double fromWallet) {
        order.user.wallet = money(order.user.wallet - fromWallet);
        order.paidFromWallet = fromWallet;
        order.confirmed = true;
        order.status = CONFIRMED;
        order.confirmedAt = LocalDateTime.now();
        // One loyalty point per whole unit paid.
        order.user.points += (int) Math.floor(order.total);
    }

    // ---- checkout and payment ------------------------------------------------------------------

    private JsonElement checkOut(StubBackend.Call call) {
        Accounts.User user = call.user;
        if (user.accountStatus() == 0) {
            throw StubBackend.ApiError.invalid("account", "Please complete your profile before ordering.");
        }
        Order order = new Order();
        order.user = user;
        order.store = backend.catalog.store(call.text("store_code"));
        Integer orderType = call.integer("order_type");
        order.orderType = orderType == null ? 0 : orderType;
        if (order.orderType < 1 || order.orderType > 4) {
            throw StubBackend.ApiError.invalid("order_type", "The selected order type is invalid.");
        }
        order.orderTake = call.integer("order_take");
        order.orderTime = call.text("order_time");
        if (order.orderType == 1 && order.orderTime == null) {
            throw StubBackend.ApiError.invalid("order_time", "Please choose the time of your pre-order.");
        }
        if (order.orderType == 3) {
            order.addressId = call.integer("address_id");
            backend.accounts.address(user, order.addressId == null ? 0 : order.addressId);
        }
        if (order.orderType == 4) {
            order.carId = call.integer("car_id");
            backend.accounts.car(user, order.carId == null ? 0 : order.carId);
            if (order.store.get("car_delivery").getAsInt() != 1) {
                throw StubBackend.ApiError.invalid("store_code", "This store does not deliver to cars.");
            }
        }
        JsonArray items = call.json != null && call.json.has("order_items") ? call.json.getAsJsonArray("order_items") : new JsonArray();
        for (JsonElement element : items) {
            JsonObject line = element.getAsJsonObject();
            Catalog.Item item = backend.catalog.items.get(line.get("item_id").getAsInt());
            int quantity = line.get("item_quantity").getAsInt();
            if (item == null || !Catalog.sells(order.store, item)) {
                throw StubBackend.ApiError.invalid("order_items", "Item " + line.get("item_id") + " is not available at this store.");
            }
            if (quantity < 1) {
                throw StubBackend.ApiError.invalid("order_items", "The quantity must be at least 1.");
            }
            order.lines.add(new Line(item, quantity));
            order.subTotal += item.price() * quantity;
        }
        JsonArray offers = call.json != null && call.json.has("order_offers") ? call.json.getAsJsonArray("order_offers") : new JsonArray();
        for (JsonElement element : offers) {
            JsonObject offer = backend.catalog.offer(element.getAsJsonObject().get("offer_id").getAsInt());
            if (!Catalog.active(offer)) {
                throw StubBackend.ApiError.invalid("order_offers", "The offer " + offer.get("offer_id") + " has ended.");
            }
            order.offers.add(offer);
            order.subTotal += offer.get("offer_price").getAsDouble();
        }
        if (order.lines.isEmpty() && order.offers.isEmpty()) {
            throw StubBackend.ApiError.invalid("order_items", "The cart is empty.");
        }
        JsonObject settings = backend.catalog.settings;
        order.subTotal = money(order.subTotal);
        order.discount = user.discountPercent == null ? 0 : money(order.subTotal * user.discountPercent / 100.0);
        order.shipping = order.orderType == 3 ? settings.get("shipping_fee").getAsDouble() : 0;
        order.tax = money((order.subTotal - order.discount + order.shipping) * settings.get("tax_rate").getAsDouble());
        order.total = money(order.subTotal - order.discount + order.shipping + order.tax);
        order.createdAt = LocalDateTime.now();

        Order previous = awaitingPayment(user);
        if (previous != null) {
            order.id = previous.id;
            order.number = previous.number;
            orders.set(orders.indexOf(previous), order);
        } else {
            order.id = nextId++;
            order.number = "A-" + (1000 + order.id);
            orders.add(order);
        }
        boolean wallet = user.wallet >= order.total;
        return obj("sub_total", order.subTotal,
                "tax", order.tax,
                "discount", order.discount,
                "total_shipping", order.orderType == 3 ? order.shipping : null,
                "total", order.total,
                "is_paid_from_wallet", wallet,
                "paid_from_wallet_amount", wallet ? order.total : 0.0,
                "vat_registeration_number", settings.get("vat_registeration_number"),
                "order_number", order.number,
                "confirm_order_id", order.id,
                "check_out_url", wallet ? null : backend.origin() + "/pay/" + order.id);
    }

    private JsonElement payFromWallet(StubBackend.Call call) {
        Order order = byId(call.user, call.id(1));
        if (order.status != PENDING) {
            throw StubBackend.ApiError.invalid("order", "This order is no longer waiting for payment.");
        }
        if (call.user.wallet < order.total) {
            throw StubBackend.ApiError.invalid("wallet", "Your wallet balance is not enough for this order.");
        }
        confirm(order, order.total);
        return details(order, call.lang);
    }

    /**
     * The online payment: GET /pay/{id} is the page the checkout's check_out_url names; its "Pay" link
     * (/pay/{id}/complete) confirms the order and redirects to /payment/success?order={number}, its
     * "Cancel" link (/pay/{id}/cancel) redirects to /payment/failure?order={number}; those two pages end
     * the flow.
     */
    void servePaymentPage(HttpExchange exchange, String path) throws IOException {
        Matcher matcher = PAY_PAGE.matcher(path);
        if (path.equals("/payment/success") || path.equals("/payment/failure")) {
            boolean success = path.endsWith("success");
            page(exchange, 200, success ? "Payment successful" : "Payment failed",
                    success ? "<p>Your order has been paid.</p>" : "<p>The payment was not completed.</p>");
            return;
        }
        Order order = null;
        if (matcher.matches()) {
            int id = Integer.parseInt(matcher.group(1));
            order = orders.stream().filter(o -> o.id == id).findFirst().orElse(null);
        }
        if (order == null) {
            page(exchange, 404, "Not found", "<p>There is no such payment.</p>");
            return;
        }
        String step = matcher.group(2);
        if (step == null && order.status == PENDING) {
            page(exchange, 200, "Pay order " + order.number,
                    String.format(Locale.US, "<p>Order %s: %.2f</p>", order.number, order.total)
                            + "<p><a id=\"pay\" href=\"" + backend.origin() + "/pay/" + order.id + "/complete\">Pay</a></p>"
                            + "<p><a id=\"cancel\" href=\"" + backend.origin() + "/pay/" + order.id + "/cancel\">Cancel</a></p>");
            return;
        }
        if ("/complete".equals(step) && order.status == PENDING) {
            confirm(order, 0);
        }
        boolean paid = order.confirmed && !"/cancel".equals(step);
        exchange.getResponseHeaders().set("Location",
                backend.origin() + (paid ? "/payment/success" : "/payment/failure") + "?order=" + order.number);
        StubBackend.send(exchange, 302, "text/html; charset=utf-8", new byte[0]);
    }

    private static void page(HttpExchange exchange, int status, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        StubBackend.send(exchange, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- order history -------------------------------------------------------------------------

    private JsonObject summary(Order order, String lang) {
        JsonObject status = backend.catalog.status(order.status);
        return obj("order_id", order.id,
                "order_number", order.number,
                "store_name", order.store.get("store_name"),
                "total", order.total,
                "status", Catalog.text(status.get("name"), lang),
                "order_status", status,
                "created_at", TIMESTAMP.format(order.createdAt),
                "order_status_id", order.status);
    }

    private JsonElement list(StubBackend.Call call) {
        JsonArray preOrders = new JsonArray();
        JsonArray merchandise = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.user == call.user) {
                (order.merchandise() ? merchandise : preOrders).add(summary(order, call.lang));
            }
        }
        return obj("merchandise", merchandise, "pre_orders", preOrders);
    }

    private JsonElement details(Order order, String lang) {
        JsonObject details = summary(order, lang);
        details.addProperty("sub_total", order.subTotal);
        details.addProperty("total_shipping", order.shipping);
        details.addProperty("tax", order.tax);
        details.addProperty("discounts", order.discount);
        details.addProperty("paid_from_wallet", order.paidFromWallet);
        details.addProperty("is_confirmed", order.confirmed);
        // The timeline: the normal steps, or the steps up to the cancellation.
        JsonArray statuses = new JsonArray();
        int[] steps = order.status == CANCELLED ? new int[] {PENDING, CANCELLED} : new int[] {PENDING, CONFIRMED, PREPARING, READY};
        for (int step : steps) {
            statuses.add(backend.catalog.status(step));
        }
        JsonArray products = new JsonArray();
        for (Line line : order.lines) {
            products.add(obj("product_id", line.item.id(), "product_name", line.item.title(lang),
                    "product_price", line.item.price(), "quantity", line.quantity));
        }
        return obj("order_details", details, "status_list", statuses, "order_products", products,
                "order_offers", order.offers, "order_notes", order.notes);
    }

    private JsonElement addNote(StubBackend.Call call) {
        Order order = byId(call.user, call.id(1));
        if (!order.confirmed || order.status == CANCELLED) {
            throw StubBackend.ApiError.invalid("notes", "Notes can only be added to a confirmed order.");
        }
        order.notes.add(obj("notes", call.required("notes"), "created_at", TIMESTAMP.format(LocalDateTime.now())));
        return obj("message", "Note added.");
    }

    private JsonElement cancel(StubBackend.Call call) {
        Order order = byId(call.user, call.id(1));
        if (order.confirmed || order.status == CANCELLED) {
            throw StubBackend.ApiError.invalid("order", "This order can no longer be cancelled.");
        }
        order.status = CANCELLED;
        return obj("message", "Order " + order.number + " was cancelled.");
    }

    /** The server-side cart: the lines of the order that waits for payment (the app keeps its own cart). */
    private JsonElement cart(StubBackend.Call call) {
        Order order = awaitingPayment(call.user);
        JsonArray content = new JsonArray();
        if (order != null) {
            for (Line line : order.lines) {
                content.add(obj("product_id", line.item.id(), "name", line.item.title(call.lang),
                        "description", line.item.description(), "price", line.item.price(),
                        "product_photo", line.item.photo(), "quantity", line.quantity));
            }
        }
        boolean wallet = order != null && call.user.wallet >= order.total;
        return obj("cart_content", content,
                "sub_total", order == null ? 0.0 : order.subTotal,
                "tax", order == null ? 0.0 : order.tax,
                "discount", order == null ? 0.0 : order.discount,
                "is_paid_from_wallet", wallet,
                "paid_from_wallet_amount", wallet ? order.total : 0.0,
                "vat_registeration_number", backend.catalog.settings.get("vat_registeration_number"),
                "total", order == null ? 0.0 : order.total);
    }
}
