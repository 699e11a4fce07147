/*
 * Runs the ordering flow from home's Order now through order type, store and time, take type,
 * store QR scanning, the store menu and checkout, checking both the screens and the cart the app
 * keeps as JSON. Before each test the default time zone is chosen so the local clock reads about
 * 15:00, which fixes how the stores' hours and the minimum lead time judge a picked time; the zone
 * is restored afterwards. Location comes from granted permissions and a simulated GPS fix near
 * Tahlia Street, and leftCart seeds a cart as an earlier order would leave it. The app writes the
 * cart in the background, so tests read it through waitForCart; several helpers are static and
 * shared with other test classes.
 */
package com.syderel.sa.orderNow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.localcache.CartLocalCached;
import app.cart.model.CartDraft;
import app.menu.model.CartItem;
import app.menu.model.CategoryNode;
import app.menu.model.ProductLine;
import app.menu.model.ProductNode;
import app.ordertype.ui.OpenQrScannerCallback;
import app.storage.StorageManager;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.Intents;
import com.syderel.sa.R;
import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;
import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.testing.AppTest;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Order type, pre-order store and time, take type, store QR, the store menu. */
public class OrderingTest extends AppTest {
    /**
     * The seeded user's number, used by signIn.
     */
    public static final String PHONE = "0500000001";
    /**
     * Position of the Tahlia Street store, code 201; tests put the fix on it or a little north of
     * it.
     */
    public static final double TAHLIA_LAT = 21.5433, TAHLIA_LNG = 39.1728;

    /**
     * The default zone before the test, kept so restoreZone can put it back.
     */
    private TimeZone zone;

    /** The device's clock reads 15:00, so the stores' hours and the 10-minute rule give fixed answers. */
    @Before
    public void fifteenHundred() {
        zone = TimeZone.getDefault();
        long day = 86_400_000L;
        // Offset that turns the current UTC time of day into 15:00, folded into 0 to just under a
        // day; Java's % can return a negative value, so a day is added before the second %. At
        // 09:30 UTC: 54,000,000 - 34,200,000 = 19,800,000 ms, 5.5 hours.
        long offset = ((15 * 3_600_000L - System.currentTimeMillis() % day) % day + day) % day;
        // Offsets past 12 hours are taken the other way, keeping the zone between GMT-12 and
        // GMT+12. At 20:00 UTC the offset is 19 hours, which becomes -5 hours, giving GMT-05:00.
        if (offset > day / 2) {
            offset -= day;
        }
        // Whole minutes only, so the clock lands on 15:00 to within the dropped seconds;
        // 19,800,000 ms gives 330 minutes, formatted as GMT+05:30.
        long minutes = Math.abs(offset) / 60_000;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Logs in through the login screens; the main screen (home tab) follows. */
    Activity signIn() {
        return logIn(PHONE);
    }

    /** Logs in and taps home's "Order now". */
    SelectOrderTypeActivity orderNow() {
        return orderNow(signIn());
    }

    SelectOrderTypeActivity orderNow(Activity main) {
        waitUntil("home", () -> shown(main, R.id.tv_order_now));
        // click idles after the tap, so the next screen's start is queued before followTo looks
        // for it.
        click(main.findViewById(R.id.tv_order_now));
        return (SelectOrderTypeActivity) followTo(SelectOrderTypeActivity.class);
    }

    public static void fixAt(double latitude, double longitude) {
        // A GPS fix at the given point, stamped with the current time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager passes the fix to listeners and keeps it as the last known
        // location.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    public static void grantLocation() {
        // Grants both location permissions and enables the GPS provider the simulated fixes come
        // from.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The cart as the app keeps it on the device (JSON), or null. */
    public static JsonObject storedCart() {
        try {
            // The cart is kept per language: the key ends with the current language, so a cart
            // written under one language is not the one read under another.
            String json = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    StorageManager.INSTANCE.read(app(), "BENE_CART_19957_" + SydeRelApplication.getCurrentLanguage(), c));
            // null when nothing is stored under that key; otherwise the string must be a JSON
            // object, or getAsJsonObject throws.
            return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The cart is written in the background; the next screen reads it, so wait as a user would. */
    public static JsonObject waitForCart(String what, java.util.function.Predicate<JsonObject> condition) {
        // one read each time: a second one could already see the next write
        JsonObject[] cart = new JsonObject[1];
        // The assignment inside the condition keeps the read that passed, so the returned cart is
        // the one tested, not a later one.
        waitUntil(what, () -> (cart[0] = storedCart()) != null && condition.test(cart[0]));
        return cart[0];
    }

    /** The store as the stores list gives it (the fields the ordering screens read). */
    public static Store store(String code) {
        // Any code other than 101 is named Tahlia Street.
        String name = code.equals("101") ? "Olaya Street" : "Tahlia Street";
        // Parsed with Gson from JSON holding only these three fields; car_delivery is 1.
        return new Gson().fromJson("{\"store_code\":\"" + code + "\",\"store_name\":\"" + name + "\",\"car_delivery\":1}", Store.class);
    }

    /** A cart of that store with items, as an earlier order left it. */
    static void leftCart(String storeCode) {
        CartDraft cart = new CartDraft();
        cart.store = store(storeCode);
        // Order type 2 is also what the contactless flow stores, as
        // contactlessTakesTheNearestStore asserts.
        cart.orderType = 2;
        // One small latte at 13, quantity 1; the menu tests expect it as the cart's only line at
        // the start.
        cart.items.add(new ProductLine(new CartItem(1011, "Latte", "Latte - Small", 13f), 1, null));
        new CartLocalCached().save(cart);
        // The save finishes in the background, so the wait keeps later reads from meeting an empty
        // cart.
        waitForCart("the earlier cart", c -> c.has("items"));
    }

    /** The cart the menu screen holds. */
    static CartDraft cart(MenuActivity menu) {
        // Reads the data of the menu's current cart value; it throws if no value has been posted
        // yet, and is null once the cart is emptied.
        return menu.getMenuViewModel().cartSource.getValue().data;
    }

    public static List<View> rows(View list, int id) {
        RecyclerView recycler = list.findViewById(id);
        // Advances the main looper 50 ms so pending layout and delayed posts run before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<View> rows = new ArrayList<>();
        // Only attached children are collected, the rows laid out so far, not every adapter item.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    static void pickTime(PreOrderInfoActivity screen, int hour, int minute) {
        click(screen.findViewById(R.id.tv_order_time));
        // Clicking the time field shows the picker, a fragment found under this tag.
        TimePickerDialog picker = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("TimePickerDialog");
        // Calls the listener directly with the chosen time and 0 seconds, as a confirmed pick
        // would.
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        // Dismissed by hand, since calling the listener bypasses the dialog's own buttons.
        picker.dismiss();
        idle();
    }

    /**
     * typeButton is the order type row to tap, such as pre-order or car delivery.
     */
    PreOrderInfoActivity preOrder(int typeButton) {
        SelectOrderTypeActivity type = orderNow();
        click(type.findViewById(typeButton));
        click(type.findViewById(R.id.btn_action));
        PreOrderInfoActivity info = (PreOrderInfoActivity) followTo(PreOrderInfoActivity.class);
        Spinner stores = info.findViewById(R.id.sp_store);
        // More than one entry, because entry 0 is the select-store prompt and the stores follow it
        // once loaded.
        waitUntil("the stores", () -> stores.getAdapter() != null && stores.getAdapter().getCount() > 1);
        return info;
    }

    MenuActivity menuOf(String storeCode) {
        signIn();
        leftCart(storeCode);
        // STORE carries the store as JSON, next to its code and take type 2.
        Intent intent = new Intent(app(), MenuActivity.class).putExtra("STORE", new Gson().toJson(store(storeCode)))
                .putExtra("Store_Code", storeCode).putExtra("Order_take_type", 2);
        // The screen shows the quantities and the checkout button of the cart it has read when the
        // menu arrives: the stand-in answers after that read, as a network does.
        MenuActivity menu = backend.holdingAnswers(() -> {
            MenuActivity screen = (MenuActivity) start(intent);
            waitUntil("the cart", () -> screen.getMenuViewModel().cartSource.getValue() != null);
            return screen;
        });
        // Chips appear only after the held answer arrives, so this waits for the menu itself.
        waitUntil("the menu", () -> ((ViewGroup) menu.findViewById(R.id.categoriesChipGroup)).getChildCount() > 0);
        idle();
        return menu;
    }

    @Test
    public void contactlessTakesTheNearestStore() {
        grantLocation();
        // The fix is 0.01 degrees north of Tahlia Street, and store 201 must still come out as the
        // nearest.
        fixAt(TAHLIA_LAT + 0.01, TAHLIA_LNG);
        SelectOrderTypeActivity type = orderNow();
        click(type.findViewById(R.id.cl_contactless_order));
        assertTrue(((RadioButton) type.findViewById(R.id.rb_contactless)).isChecked());
        click(type.findViewById(R.id.btn_action));

        // The take type screen is started once the nearest store is found, so its intent is
        // awaited before being taken from the queue.
        waitUntil("the take type sheet", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(OrderTakeTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("Store_Code"));
        assertEquals("Tahlia Street", next.getStringExtra("Store_title"));
        assertEquals(type.getString(R.string.contactless_order), next.getStringExtra("title"));
        assertTrue(next.getBooleanExtra("hasCarDelivery", false));
        // The order type screen finishes once it hands over to the take type screen.
        assertTrue(type.isFinishing());
        JsonObject cart = waitForCart("the contactless cart", c -> c.has("store"));
        assertEquals("201", cart.getAsJsonObject("store").get("store_code").getAsString());
        // Contactless orders store order type 2.
        assertEquals(2, cart.get("orderType").getAsInt());
    }

    @Test
    public void contactlessAsksBeforeClearingAnotherStoresCart() {
        grantLocation();
        fixAt(TAHLIA_LAT, TAHLIA_LNG);
        Activity main = signIn();
        // Seeds a cart for store 101 while the nearest is 201, so going on would replace another
        // store's cart.
        leftCart("101");
        SelectOrderTypeActivity type = orderNow(main);
        click(type.findViewById(R.id.cl_contactless_order));
        click(type.findViewById(R.id.btn_action));
        waitUntil("the question", () -> type.confirmDialog != null && type.confirmDialog.isShowing());
        assertEquals(type.getString(R.string.clear_old_cart_and_add_new), shadowOf(type.confirmDialog).getMessage());

        // Declining keeps the old cart with its one item and starts nothing.
        click(type.confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertEquals(1, storedCart().getAsJsonArray("items").size());

        click(type.findViewById(R.id.btn_action));
        waitUntil("the question again", () -> type.confirmDialog.isShowing());
        // Confirming starts the take type screen and writes a cart for store 201 without the old
        // items.
        click(type.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(OrderTakeTypeActivity.class.getName(), shadowOf(app()).peekNextStartedActivity().getComponent().getClassName());
        JsonObject cart = waitForCart("the new cart", c -> "201".equals(c.getAsJsonObject("store").get("store_code").getAsString()));
        // The old items count as gone whether the new cart has no items array or an empty one.
        assertFalse(cart.has("items") && cart.getAsJsonArray("items").size() > 0);
    }

    @Test
    public void storeQrGivesTheStoreCode() {
        SelectOrderTypeActivity type = orderNow();
        // No store near: the app opens the store QR scanner for request 10.
        new OpenQrScannerCallback(type).invoke();
        Intent scan = shadowOf(app()).getNextStartedActivity();
        assertEquals(QRScanActivity.class.getName(), scan.getComponent().getClassName());

        // The camera is a device: the scanner's answer comes back as its result intent.
        shadowOf(type).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "hello"));
        idle();
        // Text that is not JSON with a store_code gives the invalid-code toast and starts nothing.
        assertEquals(type.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        // a cancelled scan does nothing
        new OpenQrScannerCallback(type).invoke();
        // A cancelled result carries no data, so null is passed as the intent.
        shadowOf(type).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(app()).peekNextStartedActivity());

        new OpenQrScannerCallback(type).invoke();
        scan = shadowOf(app()).getNextStartedActivity();
        // store_code is a number here; the next screen gets it as the string 201.
        shadowOf(type).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "{\"store_code\":201}"));
        idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(OrderTakeTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("Store_Code"));

        // the scanned store goes on to the take type, the menu, the cart and the order
        waitForCart("the scanned store", c -> c.has("store") && "201".equals(c.getAsJsonObject("store").get("store_code").getAsString()));
        // Robolectric only records started activities, so the test starts the take type screen
        // from the recorded intent.
        OrderTakeTypeActivity take = (OrderTakeTypeActivity) start(next);
        // Waits until the take type screen has read the stored cart before the continue tap
        // changes it.
        waitUntil("its cart", () -> take.viewModel.getValue().repository.cartRepository.getValue() != null);
        click(take.findViewById(R.id.btn_action));
        // The take type step adds paymentMethod to the stored cart; its presence marks the write
        // as done.
        waitForCart("the take type", c -> c.has("paymentMethod"));
        MenuActivity menu = (MenuActivity) followTo(MenuActivity.class);
        waitUntil("the menu", () -> ((ViewGroup) menu.findViewById(R.id.categoriesChipGroup)).getChildCount() > 0
                && menu.getMenuViewModel().cartSource.getValue() != null);
        // The first section of the store menu list, then that section's first product row; the
        // menu tests below use the same nesting.
        View latte = rows(rows(menu.findViewById(android.R.id.content), R.id.rv_store_menu).get(0), R.id.rv_category_products).get(0);
        assertEquals("Latte", text(latte, R.id.tv_menu_name));
        // Tapping the product's info area shows its size rows.
        click(latte.findViewById(R.id.cl_item_info));
        // One tap on the first size's plus adds one cart line, which must belong to store 201.
        click(rows(latte, R.id.rv_menu_products).get(0).findViewById(R.id.iv_increment_qty));
        assertEquals("201", waitForCart("the latte", c -> c.getAsJsonArray("items").size() == 1).getAsJsonObject("store").get("store_code").getAsString());
        click(menu.findViewById(R.id.tv_checkout));
        Activity checkout = followTo(CheckoutActivity.class);
        // Checkout loads its totals; the order button is tapped only once a total shows and both
        // loading indicators are gone.
        waitUntil("the totals", () -> text(checkout, R.id.tv_total).length() > 0
                && !shown(checkout, R.id.loadingProgressBar) && !shown(checkout, R.id.loadingProgressDialog));
        click(checkout.findViewById(R.id.btn_action));
        Activity success = followTo(SuccessOrderingActivity.class);
        // a scanned code carries no store name; the order shows it
        assertEquals("Your order A-1001 was placed", text(success, R.id.tv_order_info));
        click(success.findViewById(R.id.btn_action));
        Activity order = followTo(OrderDetailsActivity.class);
        // The order details load after the screen opens, so the wait looks for the order number
        // line.
        waitUntil("the order", () -> screenText(order).contains("#A-1001\n"));
        assertTrue(screenText(order), screenText(order).contains("Tahlia Street"));
    }

    @Test
    public void qrScannerClosesFromItsButton() {
        signIn();
        // Started directly, outside the ordering flow, to check only its close button.
        QRScanActivity scanner = (QRScanActivity) start(new Intent(app(), QRScanActivity.class));
        assertTrue(shown(scanner, R.id.compoundView));
        click(scanner.findViewById(R.id.iv_close));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void preOrderPicksStoreAndTime() {
        grantLocation();
        // 0.005 degrees of latitude is about 0.56 km, which the store list shows as 0.6 km.
        fixAt(TAHLIA_LAT + 0.005, TAHLIA_LNG);
        PreOrderInfoActivity info = preOrder(R.id.cl_pre_order);
        Spinner stores = info.findViewById(R.id.sp_store);
        // Entry 0 of the spinner is the select-store prompt, not a store.
        assertEquals(info.getString(R.string.select_store), stores.getAdapter().getItem(0));
        assertEquals("Tahlia Street (0.6 km)", stores.getAdapter().getItem(1));

        // Picking a time before a store is refused with a toast.
        click(info.findViewById(R.id.tv_order_time));
        assertEquals(info.getString(R.string.please_select_store), ShadowToast.getTextOfLatestToast());
        stores.setSelection(1);
        idle();
        click(info.findViewById(R.id.btn_action));
        // With a store but no time, continuing is refused too.
        assertEquals(info.getString(R.string.please_select_time), ShadowToast.getTextOfLatestToast());

        pickTime(info, 16, 30);
        assertEquals("16:30", text(info.getWindow().getDecorView(), R.id.tv_order_time));
        click(info.findViewById(R.id.btn_action));
        // The chosen time goes into the cart's notes field, and pre-order stores order type 1.
        JsonObject cart = waitForCart("the pre-order cart", c -> c.has("notes"));
        assertEquals("16:30", cart.get("notes").getAsString());
        assertEquals(1, cart.get("orderType").getAsInt());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(OrderTakeTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("16:30", next.getStringExtra("Order_time"));
        assertEquals("201", next.getStringExtra("Store_Code"));
        assertEquals(info.getString(R.string.pre_order_title), next.getStringExtra("title"));
        assertEquals(1, next.getIntExtra("order_type", 0));
    }

    /** The time rules, at 15:00: within the store's hours, at least 10 minutes ahead. */
    @Test
    public void preOrderTimeRules() {
        // Location is granted but no fix is simulated; here the list starts with Olaya Street.
        grantLocation();
        PreOrderInfoActivity info = preOrder(R.id.cl_pre_order);
        Spinner stores = info.findViewById(R.id.sp_store);
        assertEquals("Olaya Street", stores.getAdapter().getItem(1));
        stores.setSelection(1);
        idle();

        // 05:00 is outside the store's hours: the toast gives the opening hours and the field
        // returns to its prompt.
        pickTime(info, 5, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The store is open from "));
        assertEquals(info.getString(R.string.enter_time), text(info.getWindow().getDecorView(), R.id.tv_order_time));
        // 15:05 is only 5 minutes after the 15:00 clock, under the 10-minute minimum, so the time
        // is cleared; 15:15 passes both rules.
        pickTime(info, 15, 5);
        assertEquals(info.getString(R.string.cannot_select_time_before_30_minutes), ShadowToast.getTextOfLatestToast());
        assertEquals("", info.orderTime);
        pickTime(info, 15, 15);
        assertEquals("15:15", info.orderTime);
    }

    @Test
    public void carDeliveryListsCarStoresAndGoesToTheMenu() {
        grantLocation();
        PreOrderInfoActivity info = preOrder(R.id.cl_car_delivery);
        Spinner stores = info.findViewById(R.id.sp_store);
        // Three entries: the prompt and two stores.
        assertEquals(3, stores.getAdapter().getCount());
        assertEquals("Tahlia Street", stores.getAdapter().getItem(2));
        stores.setSelection(2);
        idle();
        pickTime(info, 17, 0);
        click(info.findViewById(R.id.btn_action));
        JsonObject cart = waitForCart("the car cart", c -> c.has("notes"));
        // Car delivery stores order type 4 and payment method 2 and goes straight to the menu,
        // with no take type screen.
        assertEquals(4, cart.get("orderType").getAsInt());
        assertEquals(2, cart.get("paymentMethod").getAsInt());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("order_type", 0));
    }

    @Test
    public void takeTypeIsStoredAndOpensTheMenu() {
        signIn();
        leftCart("101");
        // Started directly with the extras the earlier screens pass: a title, the store code and
        // whether car pickup may be offered.
        Intent intent = new Intent(app(), OrderTakeTypeActivity.class).putExtra("title", "Pre-order")
                .putExtra("Store_Code", "101").putExtra("hasCarDelivery", true);
        OrderTakeTypeActivity take = (OrderTakeTypeActivity) start(intent);
        assertEquals("Pre-order", text(take.getWindow().getDecorView(), R.id.tv_title));
        // With hasCarDelivery true the car pickup option is visible.
        assertTrue(shown(take, R.id.cl_car_pickup));
        click(take.findViewById(R.id.cl_car_pickup));
        // Choosing dine-in after car pickup must uncheck car pickup, so only one take type is
        // held.
        click(take.findViewById(R.id.cl_din_in));
        assertFalse(((RadioButton) take.findViewById(R.id.rb_car_pickup)).isChecked());
        click(take.findViewById(R.id.btn_action));

        // Dine-in is stored as payment method 1 and passed on as take type 1.
        assertEquals(1, waitForCart("the take type", c -> c.has("paymentMethod")).get("paymentMethod").getAsInt());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Order_take_type", 0));
        assertEquals("101", next.getStringExtra("Store_Code"));
        assertTrue(take.isFinishing());
    }

    @Test
    public void takeTypeFromTheCartGoesToCheckoutWithTakeAwayByDefault() {
        signIn();
        Intent intent = new Intent(app(), OrderTakeTypeActivity.class).putExtra("fromCartScreen", true);
        OrderTakeTypeActivity take = (OrderTakeTypeActivity) start(intent);
        // Opened from the cart with no hasCarDelivery extra, the car pickup option stays hidden.
        assertFalse(shown(take, R.id.cl_car_pickup));
        click(take.findViewById(R.id.btn_action));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        // Continuing without a choice passes take type 2, the take-away default.
        assertEquals(2, next.getIntExtra("Order_take_type", 0));
    }

    @Test
    public void menuOrdersFromTheStore() {
        // Store 201, with the left cart of one small latte.
        MenuActivity menu = menuOf("201");
        String screen = screenText(menu);
        // The screen text begins with the store name, then the chip labels, then the first section
        // and its first product with its price range.
        assertTrue(screen, screen.contains("Tahlia Street\nHot Drinks\nCold Drinks\nBakery\nOffers\nEspresso\nLatte\n13.00 - 16.00 SAR"));
        assertTrue(shown(menu, R.id.tv_checkout));

        View latte = rows(rows(menu.findViewById(android.R.id.content), R.id.rv_store_menu).get(0), R.id.rv_category_products).get(0);
        click(latte.findViewById(R.id.cl_item_info));
        List<View> sizes = rows(latte, R.id.rv_menu_products);
        assertEquals("Small", text(sizes.get(0), R.id.tv_item_name));
        assertEquals("Large", text(sizes.get(1), R.id.tv_item_name));
        // Quantities start from the cart: one small latte.
        assertEquals("1", text(sizes.get(0), R.id.tv_item_qty));
        click(sizes.get(1).findViewById(R.id.iv_increment_qty));
        click(sizes.get(1).findViewById(R.id.iv_increment_qty));
        assertEquals("2", text(sizes.get(1), R.id.tv_item_qty));
        assertTrue(latte.findViewById(R.id.tv_remove_from_cart).isShown());
        // Each cart line prints as title and quantity; the small latte from the left cart stays
        // beside the two large ones.
        assertEquals("[Latte - Small ,1, Latte - Large ,2]", cart(menu).items.toString());

        // Removing the product clears every size of it; with no lines or offers left, checkout
        // hides and the held cart becomes null.
        click(latte.findViewById(R.id.tv_remove_from_cart));
        assertEquals("0", text(sizes.get(0), R.id.tv_item_qty));
        assertEquals("0", text(sizes.get(1), R.id.tv_item_qty));
        assertFalse(latte.findViewById(R.id.tv_remove_from_cart).isShown());
        assertFalse(shown(menu, R.id.tv_checkout));
        assertNull(cart(menu));

        ViewGroup chips = menu.findViewById(R.id.categoriesChipGroup);
        // Chip 3 is the Offers category, whose list holds offers instead of products.
        click(chips.getChildAt(3));
        View offer = rows(menu.findViewById(android.R.id.content), R.id.rv_offers).get(0);
        assertEquals("Two Lattes", text(offer, R.id.tv_offer_title));
        // Tapping the offer row selects it; an offer alone is enough for checkout to show again.
        click(offer);
        assertTrue(((CheckBox) offer.findViewById(R.id.cb_offer_selected)).isChecked());
        assertTrue(shown(menu, R.id.tv_checkout));
        assertEquals(1, cart(menu).offers.size());

        click(menu.findViewById(R.id.tv_checkout));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("Store_Code"));
    }

    /** Steppers never go below 0; checkout shows only while the cart holds lines or offers. */
    @Test
    public void menuQuantityRules() {
        MenuActivity menu = menuOf("101");
        ViewGroup chips = menu.findViewById(R.id.categoriesChipGroup);
        // Chip 2 opens the bakery section, whose first product, a croissant, has its quantity
        // stepper on the product row itself.
        click(chips.getChildAt(2));
        View croissant = rows(rows(menu.findViewById(android.R.id.content), R.id.rv_store_menu).get(0), R.id.rv_category_products).get(0);
        assertEquals("Croissant", text(croissant, R.id.tv_menu_name));
        // Decrement at 0 stays at 0 and adds nothing to the cart.
        click(croissant.findViewById(R.id.iv_decrement_qty));
        assertEquals("0", text(croissant, R.id.tv_item_qty));
        click(croissant.findViewById(R.id.iv_increment_qty));
        assertEquals("1", text(croissant, R.id.tv_item_qty));
        assertEquals("[Latte - Small ,1, Croissant ,1]", cart(menu).items.toString());
        click(croissant.findViewById(R.id.iv_decrement_qty));
        // Two decrements from 1: the first drops the croissant line, the second stays at 0.
        click(croissant.findViewById(R.id.iv_decrement_qty));
        assertEquals("0", text(croissant, R.id.tv_item_qty));
        assertEquals("[Latte - Small ,1]", cart(menu).items.toString());
        // The latte from the left cart still keeps checkout shown.
        assertTrue(shown(menu, R.id.tv_checkout));
    }

    @Test
    public void menuErrorOffersRetry() {
        signIn();
        leftCart("101");
        // With the backend stopped the menu load fails, showing the empty container with its retry
        // button and no checkout.
        backend.stop();
        MenuActivity menu = (MenuActivity) start(new Intent(app(), MenuActivity.class).putExtra("STORE", new Gson().toJson(store("101"))));
        waitUntil("the error", () -> shown(menu, R.id.retryButton));
        assertTrue(shown(menu, R.id.noMenuProductsContainer));
        assertFalse(shown(menu, R.id.tv_checkout));
        List<app.base.Status> seen = new ArrayList<>();
        // observeForever delivers the current value at once; clearing right after drops that old
        // error, so seen holds only what the retry posts.
        menu.getMenuViewModel().storesData.observeForever(r -> seen.add(r.status));
        seen.clear();
        click(menu.findViewById(R.id.retryButton));
        waitUntil("the error again", () -> shown(menu, R.id.retryButton));
        // The retry must post Loading before its second error.
        assertEquals(app.base.Status.Loading, seen.get(0));
    }

    @Test
    public void menuSearchSuggestsAndFilters() {
        MenuActivity menu = menuOf("101");
        AutoCompleteTextView bar = menu.findViewById(R.id.search_bar);
        bar.setText("cap");
        // Advances the clock 600 ms so delayed suggestion work runs before the adapter's items are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("Cappuccino"), menu.getSuggestionAdapter().items);
        // The keyboard's search action filters the list to the matching products.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        List<View> products = rows(rows(menu.findViewById(android.R.id.content), R.id.rv_store_menu).get(0), R.id.rv_category_products);
        assertEquals(1, products.size());
        assertEquals("Cappuccino", text(products.get(0), R.id.tv_menu_name));

        // a match in another category shows its section once, with that chip checked
        ChipGroup chips = menu.findViewById(R.id.categoriesChipGroup);
        bar.setText("croissant");
        click(menu.findViewById(R.id.iv_search));
        // Pastries is the section under chip 2; the search checks that chip and shows the section
        // once.
        assertEquals("Pastries: Croissant", sections(menu));
        assertEquals(chips.getChildAt(2).getId(), chips.getCheckedChipId());

        // a cleared search shows every product again
        bar.setText("");
        click(menu.findViewById(R.id.iv_search));
        // The cleared search shows the checked category's full sections, and tapping chip 0
        // returns to the first category's.
        assertEquals("Pastries: Croissant, Cinnamon Roll | Cakes: Date Cake", sections(menu));
        click(chips.getChildAt(0));
        assertEquals("Espresso: Latte, Cappuccino, Flat White | Brewed: Filter Coffee, Saudi Coffee", sections(menu));

        // No match hides the list and shows the empty container.
        bar.setText("zzz");
        click(menu.findViewById(R.id.iv_search));
        assertTrue(shown(menu, R.id.noMenuProductsContainer));
        assertFalse(shown(menu, R.id.rv_store_menu));
    }

    /** The menu list's sections with their products (the list's adapter holds filteredCategories). */
    private static String sections(MenuActivity menu) {
        // Builds "Category: product, product" for each section and joins sections with " | ", from
        // the filtered categories the activity holds.
        List<String> shown = new ArrayList<>();
        for (CategoryNode section : menu.filteredCategories) {
            List<String> products = new ArrayList<>();
            for (ProductNode product : section.children) {
                products.add(product.product.getTitle());
            }
            shown.add(section.category.getSubcategoryName() + ": " + String.join(", ", products));
        }
        return String.join(" | ", shown);
    }
}
