/*
 * Drives the cart and checkout through the real screens under Robolectric against the test
 * backend, each test starting from a login. The starting state comes from one of two helpers. One
 * walks from home through the order type and take type screens to a store menu; the other keeps a
 * CartDraft in local storage and opens the cart from the toolbar. waitForCart and waitUntil hold
 * each step until the saved cart or the screen shows what a person would wait for. The shadow web
 * view loads nothing, so load fetches the payment page with OkHttp and reports redirects, finished
 * pages and connection failures to the activity's web view client. The totals add 15% VAT: two
 * small lattes at 13.00 give 26.00 plus 3.90, 29.90.
 */
package com.syderel.sa.cart;

import static com.syderel.sa.orderNow.OrderingTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;

import app.auth.TokenManager;
import app.base.Status;
import app.cart.localcache.CartLocalCached;
import app.cart.model.CartDraft;
import app.cart.model.CartResponse;
import app.cart.repository.CartManager;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import app.storage.StorageManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.cart.view.CartActivity;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.onlinePayment.view.OnlinePaymentActivity;
import com.syderel.sa.testing.AppTest;

import java.io.IOException;
import java.net.ConnectException;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart, checkout (address or car, totals, wallet or online payment), the payment page
 * and the success screen, from the login through the real screens.
 */
public class CartAndCheckoutTest extends AppTest {
    /**
     * Redirects are not followed, so load can hand each Location to the web view client as a
     * navigating web view would; post uses the same client.
     */
    private final OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();

    /** Home's "Order now", contactless at the nearest store (Tahlia Street), take away: its menu. */
    private MenuActivity storeMenu(Activity main) {
        // A location fix at the Tahlia Street coordinates makes that store the nearest one.
        grantLocation();
        fixAt(TAHLIA_LAT, TAHLIA_LNG);
        waitUntil("home", () -> shown(main, R.id.tv_order_now));
        click(main.findViewById(R.id.tv_order_now));
        Activity type = followTo(SelectOrderTypeActivity.class);
        click(type.findViewById(R.id.cl_contactless_order));
        click(type.findViewById(R.id.btn_action));
        // each screen reads the cart the one before saved, and a person's taps wait for that
        waitForCart("the store", c -> c.has("store"));
        OrderTakeTypeActivity take = (OrderTakeTypeActivity) followTo(OrderTakeTypeActivity.class);
        // The take type screen's button is tapped only after its view model has read the cart, so
        // the choice is saved into that cart.
        waitUntil("its cart", () -> take.viewModel.getValue().repository.cartRepository.getValue() != null);
        click(take.findViewById(R.id.btn_action));
        waitForCart("the take type", c -> c.has("paymentMethod"));
        MenuActivity menu = (MenuActivity) followTo(MenuActivity.class);
        // The menu counts as ready once it has category chips and its cart source, so a product
        // added after this lands in the loaded cart.
        waitUntil("the menu", () -> ((ViewGroup) menu.findViewById(R.id.categoriesChipGroup)).getChildCount() > 0
                && menu.getMenuViewModel().cartSource.getValue() != null);
        return menu;
    }

    /** Adds small lattes on the menu (its first product's first size). */
    private static MenuActivity addLattes(MenuActivity menu, int count) {
        // The first category's first product. Tapping its info row shows its sizes, and the plus
        // button of the first size row is then tapped count times, starting from a quantity of 0.
        View latte = rows(rows(menu.findViewById(android.R.id.content), R.id.rv_store_menu).get(0), R.id.rv_category_products).get(0);
        click(latte.findViewById(R.id.cl_item_info));
        for (int i = 0; i < count; i++) {
            click(rows(latte, R.id.rv_menu_products).get(0).findViewById(R.id.iv_increment_qty));
        }
        // All taps hit one size, so the saved cart holds exactly one line.
        waitForCart("the menu's line", c -> c.getAsJsonArray("items").size() == 1);
        return menu;
    }

    /** The store menu's checkout button after adding small lattes. */
    private CheckoutActivity checkoutFromTheMenu(int lattes) {
        MenuActivity menu = addLattes(storeMenu(logIn(PHONE)), lattes);
        click(menu.findViewById(R.id.tv_checkout));
        return totals(followTo(CheckoutActivity.class));
    }

    /** A cart an earlier visit left: that store (or none), order type, take type and lines. */
    private static CartDraft draft(String store, Integer orderType, Integer takeType, ProductLine... lines) {
        // The take type goes into the draft's paymentMethod field, the same field waitForCart
        // checks after the take type screen. In these tests order type 3 leads to home delivery
        // and 4 to car delivery.
        CartDraft cart = new CartDraft();
        cart.store = store == null ? null : store(store);
        cart.orderType = orderType;
        cart.paymentMethod = takeType;
        cart.items.addAll(List.of(lines));
        return cart;
    }

    private static void keep(CartDraft cart) {
        // The wait compares the stored JSON with Gson's form of the draft, so the cart screen
        // opened next reads this cart and not an earlier save.
        new CartLocalCached().save(cart);
        waitForCart("the kept cart", c -> c.equals(JsonParser.parseString(new Gson().toJson(cart))));
    }

    private static ProductLine line(int id, String name, float price, int quantity) {
        // The name fills both name arguments of the CartItem.
        return new ProductLine(new CartItem(id, name, name, price), quantity, null);
    }

    private static ProductLine latte(int quantity) {
        // Id 1011 at 13.00 SAR each, so n lattes make a subtotal of 13n before VAT.
        return line(1011, "Latte - Small", 13f, quantity);
    }

    /** The toolbar's cart icon. */
    private CartActivity cart(Activity main) {
        click(main.findViewById(R.id.iv_cart));
        CartActivity cart = (CartActivity) followTo(CartActivity.class);
        // The cart screen is used only after its fetch ends in Status.Success, so its rows show
        // the backend's cart.
        waitUntil("the cart", () -> cart.getViewModel().apiService.getValue() != null
                && cart.getViewModel().apiService.getValue().status == Status.Success);
        return cart;
    }

    private static List<View> lines(Activity screen) {
        // The cart's line rows in list order; index 0 is the first line still in the cart.
        return rows(screen.findViewById(android.R.id.content), R.id.rv_items);
    }

    /** The cart's checkout button, when the next screen is checkout. */
    private CheckoutActivity checkout(CartActivity cart) {
        // Only for carts that already have a store, an order type and a take type; otherwise
        // another screen opens, as checkoutAsksFirstForWhatTheCartLacks shows.
        click(cart.findViewById(R.id.btn_action));
        return totals(followTo(CheckoutActivity.class));
    }

    private static CheckoutActivity totals(Activity checkout) {
        // Totals are read only once a total is shown and both loading indicators are gone.
        waitUntil("the totals", () -> text(checkout, R.id.tv_total).length() > 0
                && !shown(checkout, R.id.loadingProgressBar) && !shown(checkout, R.id.loadingProgressDialog));
        return (CheckoutActivity) checkout;
    }

    /** A kept cart of two small lattes at store 201, take away, checked out from the cart. */
    private CheckoutActivity checkout(double wallet) {
        Activity main = logIn(PHONE);
        // The balance is set before checkout loads. In these tests 0 leads to the online payment
        // page, 10 is refused for the 29.90 order, and 40 pays it from the wallet.
        backend.setWalletBalance(PHONE, wallet);
        keep(draft("201", 2, 2, latte(2)));
        return checkout(cart(main));
    }

    /** The device's web view fetches the page: a redirect, an end or a failure goes to its client. */
    private String load(WebView web) throws IOException {
        // The shadow web view only records the URL it was asked to load, so that URL is fetched
        // here with the redirect-free client.
        String url = shadowOf(web).getLastLoadedUrl();
        try (Response page = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (page.isRedirect()) {
                // A redirect is passed to the client as a navigation to its Location header, and
                // load returns null.
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.header("Location"));
                return null;
            }
            // A page that answers is reported finished, which hides the progress bar, and its HTML
            // is returned so links can be found in it.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            return page.body().string();
        } catch (ConnectException e) {
            // A refused connection reaches the client as ERROR_CONNECT, as a device web view
            // reports an unreachable host; load returns null here too.
            shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, e.getMessage(), url);
            return null;
        }
    }

    /** Checkout's "Confirm and pay", then a tap on the payment page's link of that id. */
    private OnlinePaymentActivity payOnline(CheckoutActivity checkout, String link) throws IOException {
        // The button text shows that checkout chose online payment over the wallet.
        assertEquals(checkout.getString(R.string.confirm_and_pay), text(checkout, R.id.btn_action));
        click(checkout.findViewById(R.id.btn_action));
        OnlinePaymentActivity pay = (OnlinePaymentActivity) followTo(OnlinePaymentActivity.class);
        WebView web = pay.findViewById(R.id.webView);
        // handlePaymentCallback shows the bar before loading the gateway URL; the finished page
        // must hide it again.
        assertTrue(shown(pay, R.id.progressBar));
        // Finds the href of the anchor with the given id, such as id="pay" or id="cancel", in the
        // fetched page.
        Matcher href = Pattern.compile("id=\"" + link + "\" href=\"([^\"]+)\"").matcher(load(web));
        assertFalse(shown(pay, R.id.progressBar));
        assertTrue(href.find());
        // Handing the link to shouldOverrideUrlLoading is what a tap on it does; the following
        // load fetches the page the web view was then told to load and passes its redirect on.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href.group(1));
        load(web);
        // Runs the work the redirect posted, such as starting the success screen or showing the
        // error dialog.
        idle();
        return pay;
    }

    /** Saves an address or a car on the backend as the profile's screens do. */
    private void post(String path, String... form) throws IOException {
        // form holds name and value strings in turn, so it needs an even count; an odd count fails
        // on the last name.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // Sent with the login's bearer token, and the response is closed unread; the next checkout
        // then loads the saved address or car.
        http.newCall(new Request.Builder().url(backend.baseUrl() + path).post(body.build())
                .header("Authorization", "Bearer " + TokenManager.token).build()).execute().close();
    }

    @Test
    public void cartEditsQuantitiesAndGoesOnToCheckout() {
        Activity main = logIn(PHONE);
        addLattes(storeMenu(main), 2);
        CartActivity cart = cart(main);
        // The two taps on the menu show as one line at 13.00 SAR with quantity 2.
        assertTrue(screenText(cart), screenText(cart).contains("Latte - Small\n13.00 SAR\n2\n"));
        View latte = lines(cart).get(0);
        click(latte.findViewById(R.id.iv_increment_qty));
        assertEquals("3", text(latte, R.id.tv_item_qty));
        // the change is saved a second after the last tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitForCart("three lattes", c -> c.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt() == 3);

        // store, order type and take type are known: checkout is next
        CheckoutActivity checkout = checkout(cart);
        // Three lattes at 13.00 give 39.00.
        assertTrue(screenText(checkout), screenText(checkout).contains("Tahlia Street\nItems\n3x\nLatte - Small\n39.00 SAR\n"));
    }

    /** A line at 0 leaves the cart, as does a removed line or offer; "Remove all" empties it. */
    @Test
    public void linesLeaveTheCartAtZeroOrRemovedAndRemoveAllEmptiesIt() {
        // Kept lines: one latte, two cappuccinos at 12.00 and one croissant at 8.00, plus a 20.00
        // offer.
        Activity main = logIn(PHONE);
        CartDraft kept = draft("201", 2, 2, latte(1), line(1021, "Cappuccino - Small", 12f, 2), line(3011, "Croissant", 8f, 1));
        kept.offers.add(new Gson().fromJson("{\"offer_id\":1,\"offer_title\":\"Two Lattes\",\"offer_price\":20}", Offer.class));
        keep(kept);
        CartActivity cart = cart(main);
        assertTrue(screenText(cart).contains("Offers\nTwo Lattes\n20.00 SAR\n"));

        // The second tap on a quantity already at 0 leaves it at 0.
        click(lines(cart).get(0).findViewById(R.id.iv_decrement_qty));
        click(lines(cart).get(0).findViewById(R.id.iv_decrement_qty));
        assertEquals("0", text(lines(cart).get(0), R.id.tv_item_qty));
        // After the one-second save delay the zero line is dropped, leaving the cappuccino and the
        // croissant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitForCart("the latte gone", c -> c.getAsJsonArray("items").size() == 2);
        assertEquals(2, lines(cart).size());

        // Row 0 is now the cappuccino; removing it is saved without the one-second wait the
        // quantity buttons need.
        click(lines(cart).get(0).findViewById(R.id.iv_remove));
        waitForCart("the cappuccino gone", c -> c.getAsJsonArray("items").size() == 1);
        click(rows(cart.findViewById(android.R.id.content), R.id.rv_offers).get(0).findViewById(R.id.iv_remove));
        waitForCart("the offer gone", c -> c.getAsJsonArray("offers").size() == 0);
        assertEquals("Croissant", text(lines(cart).get(0), R.id.tv_item_name));
        assertFalse(shown(cart, R.id.noProductsContainer));

        // The empty view shows at once, and the stored cart is then removed entirely rather than
        // kept empty.
        click(cart.findViewById(R.id.tv_remove_all));
        assertTrue(shown(cart, R.id.noProductsContainer));
        waitUntil("the cart removed", () -> storedCart() == null);
    }

    @Test
    public void theRemoteCartsCountIsStoredAndAnAnswerWithoutDataClearsIt() {
        // The callback is fed hand-made responses in place of a backend answer.
        CartManager.ProductsCallback products = new CartManager.ProductsCallback(new CartManager("").getApiService().fetchCart());
        LiveData<String> stored = StorageManager.INSTANCE.readAsLiveData(app(), "cartProducts");
        // An observer keeps the LiveData active, so its value follows the storage.
        stored.observeForever(value -> { });
        products.onResult(new Gson().fromJson("{\"data\":{\"cart_content\":[{\"product_id\":1021,\"quantity\":2}]}}", CartResponse.class));
        // The count is stored as a JSON object from product id to quantity: product 1021 with
        // quantity 2 gives {"1021":2}.
        waitUntil("the count", () -> "{\"1021\":2}".equals(stored.getValue()));
        // An answer with null data and errors removes the stored count instead of keeping the old
        // one.
        products.onResult(new Gson().fromJson("{\"data\":null,\"errors\":{\"cart\":[\"No cart.\"]}}", CartResponse.class));
        waitUntil("the count cleared", () -> stored.getValue() == null);
    }

    @Test
    public void incompleteProfileIsAskedToCompleteItBeforeCheckout() {
        // This phone's profile is incomplete, so logIn ends on the profile editor; finishing the
        // editor falls back to home.
        Activity edit = logIn("0500000009");
        edit.finish();
        Activity main = followTo(MainActivity.class);
        keep(draft("201", 2, 2, latte(1)));
        CartActivity cart = cart(main);
        click(cart.findViewById(R.id.btn_action));
        waitUntil("the question", () -> cart.dialog.isShowing());
        assertEquals(cart.getString(R.string.update_profile_to_order), shadowOf(cart.dialog).getMessage());
        // The question stops checkout, and no activity has been started.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        click(cart.dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        followTo(EditUserProfileActivity.class);
    }

    /** Without a store the order type comes first; without a take type, the take type. */
    @Test
    public void checkoutAsksFirstForWhatTheCartLacks() {
        Activity main = logIn(PHONE);
        // A cart with no store, order type or take type opens the order type screen, flagged as
        // coming from the cart.
        keep(draft(null, null, null, line(9001, "Travel Mug", 65f, 1)));
        click(cart(main).findViewById(R.id.btn_action));
        assertTrue(followTo(SelectOrderTypeActivity.class).getIntent().getBooleanExtra("fromCartScreen", false));

        // With a store and an order type but no take type, the take type screen opens instead.
        keep(draft("201", 2, null, latte(1)));
        click(cart(main).findViewById(R.id.btn_action));
        assertTrue(followTo(OrderTakeTypeActivity.class).getIntent().getBooleanExtra("fromCartScreen", false));
    }

    @Test
    public void checkoutShowsTheTotalsAndPaysFromTheWallet() {
        // One latte: 13.00 plus 15% VAT of 1.95 gives 14.95, all paid from the wallet.
        CheckoutActivity checkout = checkoutFromTheMenu(1);
        String shown = screenText(checkout);
        assertTrue(shown, shown.contains("Subtotal\n13.00 SAR\nVAT\n1.95 SAR\nPaid from wallet\n14.95 SAR\n"));
        assertTrue(shown, shown.contains("Total\n14.95 SAR\nConfirm order"));

        // A wallet payment goes straight to the success screen, and the cart is cleared.
        click(checkout.findViewById(R.id.btn_action));
        Activity success = followTo(SuccessOrderingActivity.class);
        assertEquals("Your order A-1001 was placed at Tahlia Street", text(success, R.id.tv_order_info));
        waitUntil("the cart cleared", () -> storedCart() == null);
    }

    /** Home delivery: without an address the device counts the subtotal and pay asks for one; with one, shipping. */
    @Test
    public void homeDeliveryTakesTheFirstAddressAndItsShipping() throws IOException {
        Activity main = logIn(PHONE);
        // Order type 3 with no address: checkout shows only the device's subtotal of 2 × 13.00 =
        // 26.00 and leaves the total pending.
        keep(draft("201", 3, null, latte(2)));
        CartActivity cart = cart(main);
        CheckoutActivity checkout = checkout(cart);
        assertTrue(shown(checkout, R.id.tv_no_address));
        assertEquals("26.00 SAR", text(checkout, R.id.tv_subtotal));
        assertEquals(checkout.getString(R.string.str_pending), text(checkout, R.id.tv_total));
        click(checkout.findViewById(R.id.btn_action));
        assertEquals(checkout.getString(R.string.please_select_shipping_address), ShadowToast.getTextOfLatestToast());
        // The toast is the only reaction, and no screen opens.
        assertNull(shadowOf(app()).peekNextStartedActivity());

        // With an address saved, the total is (26.00 + 10.00 delivery) × 1.15 = 41.40, so VAT is
        // charged on the delivery fee too.
        post("addresses/0/save", "title", "Olaya", "type", "Home", "street", "Olaya St", "region_id", "1");
        CheckoutActivity again = checkout(cart);
        String shown = screenText(again);
        assertTrue(shown, shown.contains("Home - Olaya\n"));
        assertTrue(shown, shown.contains("Delivery fee\n10.00 SAR\n") && shown.contains("Total\n41.40 SAR\n"));
    }

    /** Car delivery: pay asks for a car until there is one; the first car is bound. */
    @Test
    public void carDeliveryTakesTheFirstCar() throws IOException {
        Activity main = logIn(PHONE);
        // Order type 4 asks for a car rather than an address.
        keep(draft("201", 4, null, latte(2)));
        CartActivity cart = cart(main);
        CheckoutActivity checkout = checkout(cart);
        click(checkout.findViewById(R.id.btn_action));
        assertEquals(checkout.getString(R.string.please_select_car), ShadowToast.getTextOfLatestToast());

        post("cars/0/save", "brand_id", "1", "color_id", "2", "plate_number", "ABC 123");
        CheckoutActivity again = checkout(cart);
        // The car's plate is shown, and the total is 26.00 × 1.15 = 29.90 with no delivery fee
        // line.
        assertEquals("ABC 123", text(again, R.id.tv_platNum));
        assertEquals("29.90 SAR", text(again, R.id.tv_total));
        assertFalse(shown(again, R.id.tv_shipping));
    }

    /** A failed checkout offers Retry; a wallet payment the backend refuses ends in the payment error. */
    @Test
    public void checkoutErrorOffersRetryAndARefusedWalletShowsThePaymentError() {
        Activity main = logIn(PHONE);
        keep(draft("201", 2, 2, latte(2)));
        click(cart(main).findViewById(R.id.btn_action));
        // The backend goes offline only after the click has started checkout, so checkout's first
        // load fails and the cart's does not.
        waitUntil("checkout", () -> shadowOf(app()).peekNextStartedActivity() != null);
        backend.setOffline(true);
        CheckoutActivity checkout = (CheckoutActivity) follow();
        waitUntil("the error", () -> shown(checkout, R.id.retryButton));
        backend.setOffline(false);
        // Retry after coming back online loads the totals, with two lattes making 29.90.
        click(checkout.findViewById(R.id.retryButton));
        waitUntil("the totals", () -> "29.90 SAR".equals(text(checkout, R.id.tv_total)));

        // A balance of 10 cannot cover 29.90, so the backend's refusal message appears as the
        // payment error and no screen opens.
        backend.setWalletBalance(PHONE, 10);
        click(checkout.findViewById(R.id.btn_action));
        waitUntil("the payment error", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(checkout.getString(R.string.payment_error), shadowOf(dialog).getTitle());
        assertEquals("Your wallet balance is not enough for this order.", shadowOf(dialog).getMessage());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void onlinePaymentPageLeadsToTheSuccessScreen() throws IOException {
        // Four lattes: 52.00 + 7.80 VAT = 59.80, paid on the payment page.
        CheckoutActivity checkout = checkoutFromTheMenu(4);
        assertEquals("59.80 SAR", text(checkout, R.id.tv_total));

        // The pay link ends at the success redirect: the payment activity finishes, and the
        // success screen opens with the order number and the store.
        OnlinePaymentActivity pay = payOnline(checkout, "pay");
        assertTrue(pay.isFinishing());
        Activity success = followTo(SuccessOrderingActivity.class);
        assertEquals("Your order A-1001 was placed at Tahlia Street", text(success, R.id.tv_order_info));
        // onPaymentSuccess clears the cart.
        waitUntil("the cart cleared", () -> storedCart() == null);
    }

    @Test
    public void cancelledPaymentShowsThePaymentErrorAndKeepsTheCart() throws IOException {
        // The cancel link ends at the failure redirect, which shows the payment error and leaves
        // the cart as it was.
        OnlinePaymentActivity pay = payOnline(checkout(0), "cancel");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(pay.getString(R.string.payment_error), shadowOf(dialog).getTitle());
        assertEquals(pay.getString(R.string.something_went_wrong), shadowOf(dialog).getMessage());
        // The dialog's button finishes the payment screen; nothing else opens, and the kept line
        // stays.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertEquals(1, storedCart().getAsJsonArray("items").size());
    }

    /** A page that fails to load is loaded once more, then reported. */
    @Test
    public void paymentPageThatFailsIsTriedAgainThenReported() throws IOException {
        // The page is fetched only after the backend stops, so every load fails to connect.
        CheckoutActivity checkout = checkout(0);
        click(checkout.findViewById(R.id.btn_action));
        OnlinePaymentActivity pay = (OnlinePaymentActivity) followTo(OnlinePaymentActivity.class);
        WebView web = pay.findViewById(R.id.webView);
        backend.stop();
        assertNull(load(web));
        // The first failure switches the cache mode from LOAD_NO_CACHE to LOAD_DEFAULT for the
        // single retry.
        assertEquals(WebSettings.LOAD_DEFAULT, web.getSettings().getCacheMode());
        assertNull(load(web));
        // The second failure is reported with a toast instead of another retry.
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void successScreenOpensTheOrderAndGoesHome() {
        // A balance of 40 covers the 29.90 order, so Confirm order leads straight to success.
        CheckoutActivity checkout = checkout(40);
        click(checkout.findViewById(R.id.btn_action));
        Activity success = followTo(SuccessOrderingActivity.class);
        click(success.findViewById(R.id.btn_action));
        Activity details = followTo(OrderDetailsActivity.class);
        // Opened from the success screen, the order details carry from_checkout.
        assertTrue(details.getIntent().getBooleanExtra("from_checkout", false));
        waitUntil("the order", () -> screenText(details).contains("#A-1001\n"));
        assertTrue(screenText(details), screenText(details).contains("Confirmed"));

        click(success.findViewById(R.id.tv_go_home));
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home clears the task, so no checkout screen stays beneath home.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                home.getFlags());
        // Back on the success screen also opens home rather than returning to checkout.
        success.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
