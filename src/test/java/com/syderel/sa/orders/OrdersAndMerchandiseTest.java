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
import app.menu.model.ProductLine;
import app.storage.StorageManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syderel.sa.R;
import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;
import com.syderel.sa.main.orderHistory.view.OrdersActivity;
import com.syderel.sa.testing.AppTest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.retrofit.ShadowRetrofitPlatform;

/**
 * J29-J32: order history, order details (tracking, cancel, add note), the merchandise catalogue and
 * the merchandise product sheet. The seeded user's session comes from the backend's login and code
 * endpoints; orders are placed through its checkout, as the app's own checkout would.
 */
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class OrdersAndMerchandiseTest extends AppTest {
    private static final String PHONE = "0500000001";
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void session() throws Exception {
        call("login", new FormBody.Builder().add("telephone", PHONE).build());
        String code = backend.lastCodeSentTo(PHONE);
        TokenManager.token = call("check/code", new FormBody.Builder().add("telephone", PHONE).add("code", code).build())
                .get("access_token").getAsString();
        backend.setWalletBalance(PHONE, 500);
    }

    private JsonObject call(String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).post(body);
        if (!TokenManager.token.isEmpty()) {
            request.header("Authorization", "Bearer " + TokenManager.token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Checks out one line at store 101 (contactless); paid from the wallet when asked. */
    private JsonObject order(int itemId, int quantity, boolean pay) throws Exception {
        String json = "{\"store_code\":\"101\",\"order_type\":2,\"order_items\":[{\"item_id\":" + itemId
                + ",\"item_quantity\":" + quantity + "}]}";
        JsonObject order = call("orders/check/out", RequestBody.create(json, MediaType.get("application/json")));
        if (pay) {
            call("order/" + order.get("confirm_order_id").getAsInt() + "/confirm/payment/wallet", RequestBody.create(new byte[0]));
        }
        return order;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForRows(Activity activity, int list) {
        waitUntil("rows", () -> shown(activity, list) && ((RecyclerView) activity.findViewById(list)).getChildCount() > 0);
    }

    /** The cart as the app stores it (written in the background after a change). */
    private static String storedCart() {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> StorageManager.INSTANCE.read(app(), new CartLocalCached().getStorageId(), c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private Activity details(Intent intent) {
        Activity screen = start(intent);
        waitUntil("the order", () -> text(screen, R.id.tv_order_num).startsWith("#"));
        return screen;
    }

    @Test
    public void orderHistoryShowsPreOrdersAndMerchandiseInTwoTabs() throws Exception {
        order(1011, 2, true);
        String merchandise = order(9001, 1, false).get("order_number").getAsString();

        Activity screen = start(new Intent(app(), OrdersActivity.class));
        waitForRows(screen, R.id.rv_orders);
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("#A-1001\n") && shown.contains("Confirmed") && shown.contains("29.90 SAR"));
        assertFalse(shown, shown.contains(merchandise));
        // created_at comes as yyyy-MM-dd HH:mm:ss and is shown as dd MMMM yyyy - hh:mm a
        assertTrue(shown, shown.matches("(?s).*\\d\\d \\p{L}+ \\d{4} - \\d\\d:\\d\\d \\p{L}+\n.*"));
        assertEquals(Color.parseColor("#2E7D32"), ((TextView) screen.findViewById(R.id.tv_order_status)).getCurrentTextColor());

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil("the merchandise tab", () -> screenText(screen).contains("#" + merchandise));
        assertTrue(screenText(screen).contains("Pending payment"));

        ((RecyclerView) screen.findViewById(R.id.rv_orders)).getChildAt(0).performClick();
        Activity opened = followTo(OrderDetailsActivity.class);
        waitUntil("the details", () -> text(opened, R.id.tv_order_num).equals("#" + merchandise));
    }

    @Test
    public void orderHistoryShowsTheErrorViewWhenTheBackendIsDown() {
        backend.stop();
        Activity screen = start(new Intent(app(), OrdersActivity.class));
        waitUntil("the error view", () -> shown(screen, R.id.retryButton));
        assertFalse(shown(screen, R.id.rv_orders));
    }

    @Test
    public void pendingOrderOpenedAfterCheckoutIsCancelledAfterConfirmation() throws Exception {
        String number = order(1021, 1, false).get("order_number").getAsString();
        // The success screen's "order details" intent: the number and from_checkout
        Activity screen = details(new Intent(app(), OrderDetailsActivity.class)
                .putExtra("order_number", number).putExtra("from_checkout", true));
        waitForRows(screen, R.id.rv_track);
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_track)).getAdapter().getItemCount());
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("1x\nCappuccino - Small\n12.00 SAR\n") && shown.contains("Total\n13.80 SAR"));
        assertTrue(shown(screen, R.id.btn_cancel_order));
        assertFalse(shown(screen, R.id.et_notes) || shown(screen, R.id.btn_add_notes));

        screen.findViewById(R.id.btn_cancel_order).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.cancel_order_confirm_message),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the cancel answer", () -> !shown(screen, R.id.btn_cancel_order) && ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.cancel_order_success_msg),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals(Boolean.TRUE, SydeRelApplication.loadingState.getValue());

        // Cancelled (status 5): neither cancel nor notes are offered any more.
        Activity again = details(OrderDetailsActivity.Companion.createIntent(app(), 1, null, false));
        assertFalse(shown(again, R.id.btn_cancel_order) || shown(again, R.id.btn_add_notes) || shown(again, R.id.et_notes));
    }

    @Test
    public void confirmedOrderTakesANoteButNoEmptyOne() throws Exception {
        int id = order(1011, 1, true).get("confirm_order_id").getAsInt();
        Activity screen = details(OrderDetailsActivity.Companion.createIntent(app(), id, null, false));
        assertFalse(shown(screen, R.id.btn_cancel_order));
        assertFalse(shown(screen, R.id.tv_notes));

        screen.findViewById(R.id.btn_add_notes).performClick();
        assertEquals(screen.getString(R.string.error_add_note), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_notes)).setText("No sugar");
        screen.findViewById(R.id.btn_add_notes).performClick();
        waitUntil("the note", () -> shown(screen, R.id.tv_notes) && text(screen, R.id.tv_notes).endsWith("- No sugar"));
        assertEquals(screen.getString(R.string.str_success_add_note), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.et_notes));

        Activity again = details(OrderDetailsActivity.Companion.createIntent(app(), id, null, false));
        waitUntil("the saved note", () -> text(again, R.id.tv_notes).equals("- No sugar"));
    }

    @Test
    public void merchandiseMenuListsProductsAndOpensOne() {
        Activity menu = start(new Intent(app(), MerchandiseMenuActivity.class));
        waitForRows(menu, R.id.menuProductsRecyclerView);
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.menuProductsRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(screenText(menu).contains("Travel Mug\n65.00 SAR"));

        list.getChildAt(0).performClick();
        Activity product = followTo(MerchandiseProductActivity.class);
        assertEquals("Travel Mug", text(product, R.id.productTitleTextView));
    }

    @Test
    public void merchandiseProductSetsItsCartLine() {
        Activity menu = start(new Intent(app(), MerchandiseMenuActivity.class));
        waitForRows(menu, R.id.menuProductsRecyclerView);
        ((RecyclerView) menu.findViewById(R.id.menuProductsRecyclerView)).getChildAt(1).performClick();
        MerchandiseProductActivity product = (MerchandiseProductActivity) followTo(MerchandiseProductActivity.class);
        // The sheet first reads the stored cart (none: the stale entry is cleared) and starts at 1.
        waitUntil("the cart state", () -> product.getViewModel().cartCache.getValue() != null);
        assertEquals("1", text(product, R.id.tv_item_qty));
        product.findViewById(R.id.iv_increment_qty).performClick();
        product.findViewById(R.id.btn_action).performClick();
        waitUntil("the toast", () -> product.getString(R.string.added_to_cart_successfully).equals(ShadowToast.getTextOfLatestToast()));

        waitUntil("the stored cart", () -> storedCart() != null);
        // Opened again, the sheet starts from the cart line; the steppers stop at 0.
        ((RecyclerView) menu.findViewById(R.id.menuProductsRecyclerView)).getChildAt(1).performClick();
        MerchandiseProductActivity again = (MerchandiseProductActivity) followTo(MerchandiseProductActivity.class);
        waitUntil("the cart quantity", () -> text(again, R.id.tv_item_qty).equals("2"));
        for (int i = 0; i < 3; i++) {
            again.findViewById(R.id.iv_decrement_qty).performClick();
        }
        assertEquals("0", text(again, R.id.tv_item_qty));
        again.findViewById(R.id.iv_increment_qty).performClick();
        again.findViewById(R.id.btn_action).performClick();
        idle();

        Resource<CartDraft> cart = again.getViewModel().cartCache.getValue();
        assertEquals(1, cart.data.items.size());
        ProductLine line = cart.data.items.get(0);
        assertEquals(Integer.valueOf(9002), line.item.getId());
        assertEquals(1, line.quantity);
    }
}
