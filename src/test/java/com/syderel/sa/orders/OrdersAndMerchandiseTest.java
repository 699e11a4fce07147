/*
 * Drives the order history, order details and merchandise screens through the shared AppTest
 * helpers (logIn, followTo, waitUntil, shown, text, screenText) and the backend those helpers
 * expose. Orders are created over HTTP with OkHttp using the token TokenManager holds after a
 * login, so a test must log in before it calls order. Screens are then reached by clicking through
 * the UI. Each step waits for views or list rows before asserting, because the screens load
 * asynchronously. The cart test also seeds and reads the app's storage through StorageManager.
 */
package com.syderel.sa.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.TokenManager;
import app.base.Resource;
import app.cart.localcache.CartLocalCached;
import app.cart.model.CartDraft;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import app.storage.StorageManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syderel.sa.R;
import com.syderel.sa.main.cart.view.CartActivity;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;
import com.syderel.sa.main.orderHistory.view.OrdersActivity;
import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;
import com.syderel.sa.testing.AppTest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Order history, order details (tracking, cancel, add note), the merchandise catalogue and
 * the merchandise product sheet, each reached from the login through the tabs. The jobs here don't
 * place orders: the tests place them with the logged-in session on the stand-in's checkout and
 * wallet endpoints, the requests the app's checkout sends.
 */
public class OrdersAndMerchandiseTest extends AppTest {
    /**
     * Used for every login and every wallet balance the backend sets, so both always refer to the
     * same account.
     */
    private static final String PHONE = "0500000001";
    /**
     * Shared by all calls within one test instance.
     */
    private final OkHttpClient http = new OkHttpClient();

    /**
     * Posts to the backend's base URL plus path with the current bearer token and fails the test
     * with the path and status code on any unsuccessful reply. Otherwise it returns the reply's
     * "data" object, and getAsJsonObject throws if that is absent or not an object.
     */
    private JsonObject call(String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + path).post(body)
                .header("Authorization", "Bearer " + TokenManager.token).build();
        // try-with-resources closes the response once the body has been read.
        try (Response response = http.newCall(request).execute()) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Checks out one line at store 101 (contactless); paid from the wallet when asked. */
    private JsonObject order(int itemId, int quantity, boolean pay) throws Exception {
        // Resets this phone's balance to 500 before every checkout so a wallet payment has funds,
        // whatever an earlier order spent.
        backend.setWalletBalance(PHONE, 500);
        // Ints need no escaping, so plain concatenation is enough: order(1011, 2, ...) yields
        // order_items [{"item_id":1011,"item_quantity":2}].
        String json = "{\"store_code\":\"101\",\"order_type\":2,\"order_items\":[{\"item_id\":" + itemId
                + ",\"item_quantity\":" + quantity + "}]}";
        JsonObject order = call("orders/check/out", RequestBody.create(json, MediaType.get("application/json")));
        // Payment goes by the checkout's confirm_order_id, not its order_number. An unpaid order
        // stays pending, which the cancel test and the "Pending payment" check rely on.
        if (pay) {
            // The POST needs a body, so an empty one is sent.
            call("order/" + order.get("confirm_order_id").getAsInt() + "/confirm/payment/wallet", RequestBody.create(new byte[0]));
        }
        return order;
    }

    /** Profile tab, then its "orders" row. */
    private Activity orders(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.menuProfile);
        // The profile tab loads asynchronously, so its orders row may not exist yet when the tab
        // is selected.
        waitUntil("the profile tab", () -> shown(main, R.id.tv_orders));
        main.findViewById(R.id.tv_orders).performClick();
        return followTo(OrdersActivity.class);
    }

    /** Home tab's merchandise "View all". */
    private Activity merchandise() {
        // Logs in itself, so tests that use merchandise() never call logIn.
        Activity main = logIn(PHONE);
        waitUntil("the home merchandise", () -> shown(main, R.id.tv_view_products));
        main.findViewById(R.id.tv_view_products).performClick();
        Activity menu = followTo(MerchandiseMenuActivity.class);
        // Waiting for rows lets callers use getChildAt on the list straight away.
        waitForRows(menu, R.id.menuProductsRecyclerView);
        return menu;
    }

    private static void waitForRows(Activity activity, int list) {
        // getChildCount counts laid-out row views rather than adapter items, so this passes only
        // once at least one row is actually on screen.
        waitUntil("rows", () -> shown(activity, list) && ((RecyclerView) activity.findViewById(list)).getChildCount() > 0);
    }

    private Activity details() {
        Activity screen = followTo(OrderDetailsActivity.class);
        // The order number is written with its "#" only after the details arrive, so this marks
        // the end of the load.
        waitUntil("the order", () -> text(screen, R.id.tv_order_num).startsWith("#"));
        return screen;
    }

    /** Reads (value null) or writes app storage, as the app's cart cache does. */
    private static String storage(String key, String value) {
        try {
            // runBlocking runs the suspending StorageManager call on this thread: a null value
            // means read, otherwise write.
            Object read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> value == null
                    ? StorageManager.INSTANCE.read(app(), key, c) : StorageManager.INSTANCE.write(app(), key, value, c));
            // Only a String result is returned; anything else comes back as null, which the tests
            // read as an absent key.
            return read instanceof String ? (String) read : null;
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, so it is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void orderHistoryShowsPreOrdersAndMerchandiseInTwoTabs() throws Exception {
        Activity main = logIn(PHONE);
        // Paid order for item 1011 with quantity 2; it belongs to the first tab.
        order(1011, 2, true);
        // Unpaid order for item 9001; the assertions expect it only on the merchandise tab.
        String merchandise = order(9001, 1, false).get("order_number").getAsString();

        Activity screen = orders(main);
        waitForRows(screen, R.id.rv_orders);
        String shown = screenText(screen);
        // The first order the backend numbers is expected to be #A-1001, and screenText joins
        // views with newlines, so the "\n" pins the number to the end of its view.
        assertTrue(shown, shown.contains("#A-1001\n") && shown.contains("Confirmed") && shown.contains("29.90 SAR"));
        assertFalse(shown, shown.contains(merchandise));
        // created_at comes as yyyy-MM-dd HH:mm:ss and is shown as dd MMMM yyyy - hh:mm a
        assertTrue(shown, shown.matches("(?s).*\\d\\d \\p{L}+ \\d{4} - \\d\\d:\\d\\d \\p{L}+\n.*"));
        // The status text colour for a confirmed order.
        assertEquals(Color.parseColor("#2E7D32"), ((TextView) screen.findViewById(R.id.tv_order_status)).getCurrentTextColor());

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the tab reloads the list, so the test waits for the merchandise order's
        // number.
        waitUntil("the merchandise tab", () -> screenText(screen).contains("#" + merchandise));
        assertTrue(screenText(screen).contains("Pending payment"));

        ((RecyclerView) screen.findViewById(R.id.rv_orders)).getChildAt(0).performClick();
        // Tapping the merchandise tab's first row opens that same order.
        assertEquals("#" + merchandise, text(details(), R.id.tv_order_num));
    }

    @Test
    public void orderHistoryShowsTheErrorViewWhenTheBackendIsDown() {
        Activity main = logIn(PHONE);
        // Stopping the backend after login makes the list request fail, so the retry view replaces
        // the list.
        backend.stop();
        Activity screen = orders(main);
        waitUntil("the error view", () -> shown(screen, R.id.retryButton));
        assertFalse(shown(screen, R.id.rv_orders));
    }

    @Test
    public void pendingOrderFromTheListIsCancelledAfterConfirmation() throws Exception {
        Activity main = logIn(PHONE);
        // Left unpaid so the order can still be cancelled.
        order(1021, 1, false);
        Activity list = orders(main);
        waitForRows(list, R.id.rv_orders);
        ((RecyclerView) list.findViewById(R.id.rv_orders)).getChildAt(0).performClick();
        Activity screen = details();
        waitForRows(screen, R.id.rv_track);
        // The tracking list shows four steps.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_track)).getAdapter().getItemCount());
        String shown = screenText(screen);
        // The newline-joined text checks quantity, name and price in that order, followed by the
        // total.
        assertTrue(shown, shown.contains("1x\nCappuccino - Small\n12.00 SAR\n") && shown.contains("Total\n13.80 SAR"));
        assertTrue(shown(screen, R.id.btn_cancel_order));
        // While the order is pending, notes can't be added.
        assertFalse(shown(screen, R.id.et_notes) || shown(screen, R.id.btn_add_notes));

        screen.findViewById(R.id.btn_cancel_order).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.cancel_order_confirm_message),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Changing the balance before confirming proves the profile shows 123.00 only because it
        // reloaded after the cancel.
        backend.setWalletBalance(PHONE, 123);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Done once the cancel button is hidden and a new dialog has replaced the confirmation.
        waitUntil("the cancel answer", () -> !shown(screen, R.id.btn_cancel_order) && ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.cancel_order_success_msg),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The profile tab reloads the user's details (its wallet balance) after a cancel.
        waitUntil("the profile", () -> text(main, R.id.tv_wallet).contains("123.00"));

        // Cancelled (status 5): neither cancel nor notes are offered any more.
        ((RecyclerView) list.findViewById(R.id.rv_orders)).getChildAt(0).performClick();
        // The list activity is still live, so tapping its row reopens the details with the
        // cancelled status.
        Activity again = details();
        assertFalse(shown(again, R.id.btn_cancel_order) || shown(again, R.id.btn_add_notes) || shown(again, R.id.et_notes));
    }

    @Test
    public void paidOrderOpenedFromTheSuccessScreenTakesANoteButNoEmptyOne() throws Exception {
        logIn(PHONE);
        String number = order(1011, 1, true).get("order_number").getAsString();
        // The success screen as the wallet checkout opens it; its button opens the details by number.
        Activity success = start(new Intent(app(), SuccessOrderingActivity.class)
                .putExtra("order_number", number).putExtra("Store_title", "Olaya"));
        success.findViewById(R.id.btn_action).performClick();
        Activity screen = details();
        assertEquals("#" + number, text(screen, R.id.tv_order_num));
        // A paid order can't be cancelled and has no note yet.
        assertFalse(shown(screen, R.id.btn_cancel_order));
        assertFalse(shown(screen, R.id.tv_notes));

        screen.findViewById(R.id.btn_add_notes).performClick();
        // An empty note is refused with a toast.
        assertEquals(screen.getString(R.string.error_add_note), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_notes)).setText("No sugar");
        screen.findViewById(R.id.btn_add_notes).performClick();
        // A saved note is shown with a "- " prefix.
        waitUntil("the note", () -> shown(screen, R.id.tv_notes) && text(screen, R.id.tv_notes).endsWith("- No sugar"));
        assertEquals(screen.getString(R.string.str_success_add_note), ShadowToast.getTextOfLatestToast());
        // The input is cleared after a successful save.
        assertEquals("", text(screen, R.id.et_notes));

        success.findViewById(R.id.btn_action).performClick();
        Activity again = details();
        // Opening the order again loads the note from the backend rather than from the earlier
        // screen.
        waitUntil("the saved note", () -> text(again, R.id.tv_notes).equals("- No sugar"));
    }

    @Test
    public void merchandiseMenuListsProductsOpensOneAndTheCart() {
        Activity menu = merchandise();
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.menuProductsRecyclerView);
        // The backend serves three merchandise products, and "Travel Mug" is among them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(screenText(menu).contains("Travel Mug\n65.00 SAR"));

        menu.findViewById(R.id.toolbar_view).findViewById(R.id.iv_cart).performClick();
        // The menu activity object stays usable after the cart opens, so its row is clicked
        // directly next.
        followTo(CartActivity.class);

        list.getChildAt(0).performClick();
        Activity product = followTo(MerchandiseProductActivity.class);
        assertEquals("Travel Mug", text(product, R.id.productTitleTextView));
    }

    @Test
    public void merchandiseProductSetsItsCartLine() {
        Activity menu = merchandise();
        // A cart line kept from 13 hours ago: older than the cart's 12 hours, so the sheet drops it.
        CartLocalCached cache = new CartLocalCached();
        CartDraft old = new CartDraft();
        old.items.add(new ProductLine(new CartItem(9002, "Coffee Beans 250 g", "Coffee Beans 250 g", 45f), 5, null));
        storage(cache.getStorageId(), new Gson().toJson(old));
        // 13 × 3600000 ms puts the stored timestamp 13 hours in the past, written as a millisecond
        // string.
        storage(cache.getTsKey(), String.valueOf(System.currentTimeMillis() - 13 * 3600000L));

        ((RecyclerView) menu.findViewById(R.id.menuProductsRecyclerView)).getChildAt(1).performClick();
        // The cast gives access to getViewModel.
        MerchandiseProductActivity product = (MerchandiseProductActivity) followTo(MerchandiseProductActivity.class);
        // The sheet removes the stale line in the background: a cart saved before that ends would be
        // removed with it, so the taps wait for the removal as a person's would.
        waitUntil("the stale cart removed", () -> product.getViewModel().cartCache.getValue() != null
                && storage(cache.getStorageId(), null) == null && storage(cache.getTsKey(), null) == null);
        // With no valid cart line, the quantity starts at 1.
        assertEquals("1", text(product, R.id.tv_item_qty));
        product.findViewById(R.id.iv_increment_qty).performClick();
        product.findViewById(R.id.btn_action).performClick();
        waitUntil("the toast", () -> product.getString(R.string.added_to_cart_successfully).equals(ShadowToast.getTextOfLatestToast()));

        // Reopening only shows the saved quantity once the cart has been written.
        waitUntil("the stored cart", () -> storage(cache.getStorageId(), null) != null);
        // Opened again, the sheet starts from the cart line; the steppers stop at 1.
        ((RecyclerView) menu.findViewById(R.id.menuProductsRecyclerView)).getChildAt(1).performClick();
        MerchandiseProductActivity again = (MerchandiseProductActivity) followTo(MerchandiseProductActivity.class);
        // The reopened sheet reads quantity 2 from the cart it just saved.
        waitUntil("the cart quantity", () -> text(again, R.id.tv_item_qty).equals("2"));
        // Three decrements from 2 stop at 1 rather than going to zero or below.
        for (int i = 0; i < 3; i++) {
            again.findViewById(R.id.iv_decrement_qty).performClick();
        }
        assertEquals("1", text(again, R.id.tv_item_qty));
        again.findViewById(R.id.iv_increment_qty).performClick();
        // Adding again replaces the line rather than summing, so the cart keeps quantity 2, not 4.
        again.findViewById(R.id.btn_action).performClick();
        // Flushes pending work so cartCache holds the result of this add.
        idle();

        Resource<CartDraft> cart = again.getViewModel().cartCache.getValue();
        assertEquals(1, cart.data.items.size());
        ProductLine line = cart.data.items.get(0);
        // Same item as the stale line, yet only the new quantity 2 remains, which shows the 5 from
        // 13 hours ago was dropped.
        assertEquals(Integer.valueOf(9002), line.item.getId());
        assertEquals(2, line.quantity);
    }
}
