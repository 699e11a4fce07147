package com.syderel.sa.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cart.localcache.CartLocalCached;
import app.offers.ui.OffersFragment;
import app.storage.StorageManager;

import com.google.zxing.client.android.Intents;
import com.karumi.dexter.DexterActivity;
import com.syderel.sa.R;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.main.offers.offerRedemptionResult.RedemptionResultActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;
import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;
import com.syderel.sa.stores.TabTest;

import java.lang.reflect.Field;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * J12-J16: the offers tab, offer details (cart toggle, redeem with the store QR), rewards (points
 * rule, redeem with the store QR) and the redemption result. The camera scan is a device: the
 * scanner's result intent is handed back to the screen that asked for it. Until the tab shell and
 * the login screen are built, the offers tab runs in TabTest's host (then: logIn and a tap on the tab).
 */
@Config(qualifiers = "h2000dp")
public class OffersAndRewardsTest extends TabTest {
    @Before
    public void signedIn() {
        session();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The offers tab, started again once shown as the tab shell does (FragmentShowRunnable). */
    private Activity offersTab() {
        Activity tab = host(OffersFragment.class);
        ((FragmentActivity) tab).getSupportFragmentManager().getFragments().get(0).onStart();
        return tab;
    }

    /** The details of the tab's first offer (Two Lattes), opened with a tap. */
    private Activity offerDetails() {
        Activity tab = offersTab();
        RecyclerView list = rows(tab, R.id.offersRecycler, 3);
        list.getChildAt(0).performClick();
        return followTo(OfferDetailsActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String storedCart() {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> StorageManager.INSTANCE.read(app(), new CartLocalCached().getStorageId(), c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The camera permission is granted: the scanner opens and returns the scanned text. */
    private void scan(Activity screen, String contents) {
        waitUntil("the scanner", () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && QRScanActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent scanner = shadowOf(app()).getNextStartedActivity();
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        idle();
    }

    private static RecyclerView rows(Activity activity, int list, int count) {
        RecyclerView rows = activity.findViewById(list);
        waitUntil(count + " rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void offersTabListsTheOffersAndRetriesAfterAnError() {
        Activity details = offerDetails();
        String shown = screenText(details);
        assertTrue(shown, shown.contains("Two Lattes") && shown.contains("20.00"));

        backend.stop();
        Activity tab = offersTab();
        waitUntil("the error view", () -> shown(tab, R.id.retryButton));
        assertFalse(shown(tab, R.id.offersRecycler));
    }

    @Test
    public void offerDetailsAddsAndRemovesTheOfferInTheLocalCart() {
        Activity details = offerDetails();
        assertEquals("Two Lattes", text(details, R.id.titleTextView));
        assertEquals(details.getString(R.string.add_to_cart), text(details, R.id.btnCartAction));

        details.findViewById(R.id.btnCartAction).performClick();
        assertEquals(details.getString(R.string.remove_from_cart), text(details, R.id.btnCartAction));
        waitUntil("the stored offer", () -> storedCart() != null && storedCart().contains("\"offer_id\":1"));

        details.findViewById(R.id.btnCartAction).performClick();
        assertEquals(details.getString(R.string.add_to_cart), text(details, R.id.btnCartAction));
        waitUntil("the emptied cart", () -> storedCart() == null || !storedCart().contains("\"offer_id\":1"));

        // a new details screen reads the label from the stored cart
        details.findViewById(R.id.btnCartAction).performClick();
        Activity again = offerDetails();
        waitUntil("the label from the cart", () -> text(again, R.id.btnCartAction).equals(again.getString(R.string.remove_from_cart)));
    }

    @Test
    public void offerIsRedeemedWithTheStoreQrAndTheResultClosesOnDone() {
        Activity details = offerDetails();
        details.findViewById(R.id.redeemOfferButton).performClick();
        scan(details, "{\"store_code\": 101}");

        Activity result = followTo(RedemptionResultActivity.class);
        assertTrue(details.isFinishing());
        assertEquals("Two Lattes", text(result, R.id.titleTextView));
        String shown = screenText(result);
        assertTrue(shown, shown.contains(result.getString(R.string.redeemed_successfully)) && shown.contains("Offer redeemed at Olaya Street."));
        result.findViewById(R.id.btn_done).performClick();
        assertTrue(result.isFinishing());

        // the same offer again is refused by the backend: its message shows in place of the panel
        Activity second = offerDetails();
        second.findViewById(R.id.redeemOfferButton).performClick();
        scan(second, "{\"store_code\": 101}");
        waitUntil("the error", () -> screenText(second).contains("already redeemed"));
        assertFalse(second.isFinishing());
    }

    @Test
    public void deniedCameraHidesTheRedeemButtonAndOffersToAskAgain() {
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        Activity details = offerDetails();
        details.findViewById(R.id.redeemOfferButton).performClick();
        Activity permission = followTo(DexterActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(shown(details, R.id.redeemOfferButton));
        assertTrue(shown(details, R.id.cameraPermissionErrorContainer));
        assertTrue(shown(details, R.id.gotToSettingsButton));
    }

    @Test
    public void aScannedCodeWithoutStoreCodeIsInvalid() {
        Activity details = offerDetails();
        details.findViewById(R.id.redeemOfferButton).performClick();
        scan(details, "https://example.com/not-a-store");
        assertEquals(details.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());

        Activity rewards = start(new Intent(app(), RewardsActivity.class));
        RecyclerView list = rows(rewards, R.id.rewardsRecyclerView, 4);
        list.getChildAt(0).findViewById(R.id.offerRedeemButtonEnabled).performClick();
        scan(rewards, "{\"store\": 101}");
        assertEquals(rewards.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardsCanBeRedeemedOnlyWithEnoughPointsAndOpenTheResult() {
        backend.setPoints(PHONE, 120);
        Activity rewards = start(new Intent(app(), RewardsActivity.class));
        RecyclerView list = rows(rewards, R.id.rewardsRecyclerView, 4);
        // costs 50, 60, 100, 400 against 120 points
        boolean[] enabled = {true, true, true, false};
        for (int i = 0; i < enabled.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("row " + i, enabled[i], row.findViewById(R.id.offerRedeemButtonEnabled).getVisibility() == View.VISIBLE);
            assertEquals("row " + i, !enabled[i], row.findViewById(R.id.offerRedeemButtonDisabled).getVisibility() == View.VISIBLE);
        }

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offerRedeemButtonEnabled).performClick();
        scan(rewards, "{\"store_code\": 102}");
        Activity result = followTo(RedemptionResultActivity.class);
        assertEquals("Free Filter Coffee", text(result, R.id.titleTextView));
        assertTrue(screenText(result), screenText(result).contains("Reward redeemed at King Fahd Road."));
        result.findViewById(R.id.iv_close).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsTheRewards() throws Exception {
        Activity rewards = start(new Intent(app(), RewardsActivity.class));
        RecyclerView list = rows(rewards, R.id.rewardsRecyclerView, 4);
        backend.setPoints(PHONE, 500);
        SwipeRefreshLayout swipe = rewards.findViewById(R.id.rewardSwipeToRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil("the mug to be redeemable", () -> {
            RecyclerView.ViewHolder mug = list.findViewHolderForAdapterPosition(3);
            return mug != null && mug.itemView.findViewById(R.id.offerRedeemButtonEnabled).getVisibility() == View.VISIBLE;
        });
        assertFalse(swipe.isRefreshing());
    }
}
