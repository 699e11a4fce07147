/*
 * Walks the signed-in user through offers and rewards: listing offers with an error and a retry,
 * toggling an offer in the stored cart, redeeming offers and rewards by scanning a store QR code,
 * and the redemption result screen. Each flow opens its screen as a user would, through signIn, a
 * tab and a tap, and scan hands the scanner's result intent back to the screen that started it.
 * Camera permission is granted before every test, and the refusal test denies it again. Backend
 * settings such as points and offline mode are changed between steps to steer what the screens
 * load next.
 */
package com.syderel.sa.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syderel.sa.orderNow.OrderingTest.storedCart;
import static com.syderel.sa.orderNow.OrderingTest.waitForCart;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.client.android.Intents;
import com.karumi.dexter.DexterActivity;
import com.syderel.sa.R;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.main.offers.offerRedemptionResult.RedemptionResultActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;
import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;
import com.syderel.sa.home.SignedInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The offers tab, offer details (cart toggle, redeem with the store QR), rewards (points
 * rule, redeem with the store QR) and the redemption result, from the login through the tabs. The
 * camera scan is a device: the scanner's result intent is handed back to the screen that asked for it.
 */
@Config(qualifiers = "h2000dp")
public class OffersAndRewardsTest extends SignedInTest {
    @Before
    public void cameraAllowed() {
        // Granted up front so the redeem buttons go on to the scanner; the denial test overrides
        // this with denyPermissions.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The offers tab, a tap on the bottom navigation. */
    private Activity offersTab() {
        Activity main = signIn();
        tab(main, R.id.menuOffers);
        return main;
    }

    /** The details of the tab's first offer (Two Lattes), opened with a tap. */
    private Activity offerDetails(Activity main) {
        // Opens row 0, Two Lattes, of the offers list once its three rows are there.
        rows(main, R.id.offersRecycler, 3).getChildAt(0).performClick();
        OfferDetailsActivity details = (OfferDetailsActivity) followTo(OfferDetailsActivity.class);
        // A tap before the stored cart is read would be undone by its late answer.
        waitUntil("the stored cart's reading", () -> details.getViewModel().cartRepository.getValue() != null);
        return details;
    }

    /** The rewards, from the profile tab's redeem button. */
    private Activity rewards() {
        Activity main = signIn();
        tab(main, R.id.menuProfile);
        // Rewards are reached from the profile tab's redeem button, not from a tab of their own.
        main.findViewById(R.id.redeemPointsButton).performClick();
        return followTo(RewardsActivity.class);
    }

    /** The camera permission is granted: the scanner opens and returns the scanned text. */
    private void scan(Activity screen, String contents) {
        waitUntil("the scanner", () -> {
            // Peeking leaves the intent queued while waiting, so the same intent can then be taken
            // and answered.
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && QRScanActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent scanner = shadowOf(app()).getNextStartedActivity();
        // The result carries the scanned text under the ZXing result key, as the scanner returns
        // it.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        idle();
    }

    @Test
    public void offersTabListsTheOffersAndRetriesAfterAnError() {
        Activity main = signIn();
        // Waits for the home screen's offers first, so going offline affects only the offers tab's
        // load.
        rows(main, R.id.newOffersRecyclerView, 3);
        backend.setOffline(true);
        tab(main, R.id.menuOffers);
        // With the backend offline the tab shows its retry view in place of the list.
        waitUntil("the error view", () -> shown(main, R.id.retryButton));
        assertFalse(shown(main, R.id.offersRecycler));

        backend.setOffline(false);
        // Retry, once back online, must load the list that offerDetails then opens.
        main.findViewById(R.id.retryButton).performClick();
        Activity details = offerDetails(main);
        String shown = screenText(details);
        assertTrue(shown, shown.contains("Two Lattes") && shown.contains("20.00"));
    }

    @Test
    public void offerDetailsAddsAndRemovesTheOfferInTheLocalCart() {
        Activity main = offersTab();
        Activity details = offerDetails(main);
        assertEquals("Two Lattes", text(details, R.id.titleTextView));
        assertEquals(details.getString(R.string.add_to_cart), text(details, R.id.btnCartAction));

        // The label flips at once on the tap, while the write to the stored cart finishes later
        // and is awaited.
        details.findViewById(R.id.btnCartAction).performClick();
        assertEquals(details.getString(R.string.remove_from_cart), text(details, R.id.btnCartAction));
        // offer_id 1 is Two Lattes in the stored cart's JSON.
        waitForCart("the stored offer", cart -> cart.toString().contains("\"offer_id\":1"));

        details.findViewById(R.id.btnCartAction).performClick();
        assertEquals(details.getString(R.string.add_to_cart), text(details, R.id.btnCartAction));
        waitUntil("the emptied cart", () -> !String.valueOf(storedCart()).contains("\"offer_id\":1"));

        // a new details screen reads the label from the stored cart
        details.findViewById(R.id.btnCartAction).performClick();
        Activity again = offerDetails(main);
        // The label can only match after the stored cart is read, so the test waits for it.
        waitUntil("the label from the cart", () -> text(again, R.id.btnCartAction).equals(again.getString(R.string.remove_from_cart)));
    }

    @Test
    public void offerIsRedeemedWithTheStoreQrAndTheResultClosesOnDone() {
        Activity main = offersTab();
        Activity details = offerDetails(main);
        details.findViewById(R.id.redeemOfferButton).performClick();
        // store_code 101 is the store the result text names as Olaya Street.
        scan(details, "{\"store_code\": 101}");

        Activity result = followTo(RedemptionResultActivity.class);
        // A successful redemption finishes the details screen and opens the result.
        assertTrue(details.isFinishing());
        assertEquals("Two Lattes", text(result, R.id.titleTextView));
        String shown = screenText(result);
        assertTrue(shown, shown.contains(result.getString(R.string.redeemed_successfully)) && shown.contains("Offer redeemed at Olaya Street."));
        result.findViewById(R.id.btn_done).performClick();
        assertTrue(result.isFinishing());

        // the same offer again is refused by the backend: its message shows in place of the panel
        Activity second = offerDetails(main);
        second.findViewById(R.id.redeemOfferButton).performClick();
        scan(second, "{\"store_code\": 101}");
        waitUntil("the error", () -> screenText(second).contains("already redeemed"));
        // A refusal keeps the details screen open with the backend's message on it.
        assertFalse(second.isFinishing());
    }

    @Test
    public void deniedCameraHidesTheRedeemButtonAndOffersToAskAgain() {
        // Overrides the grant from cameraAllowed for this test.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        Activity details = offerDetails(offersTab());
        details.findViewById(R.id.redeemOfferButton).performClick();
        Activity permission = followTo(DexterActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // The permission screen is answered as the system would, with a denial for the requested
        // permission.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(shown(details, R.id.redeemOfferButton));
        assertTrue(shown(details, R.id.cameraPermissionErrorContainer));
        assertTrue(shown(details, R.id.gotToSettingsButton));
    }

    @Test
    public void aScannedCodeWithoutStoreCodeIsInvalid() {
        Activity main = offersTab();
        Activity details = offerDetails(main);
        details.findViewById(R.id.redeemOfferButton).performClick();
        // A URL is not JSON, so no store_code can be read from it.
        scan(details, "https://example.com/not-a-store");
        assertEquals(details.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());

        tab(main, R.id.menuProfile);
        main.findViewById(R.id.redeemPointsButton).performClick();
        Activity rewards = followTo(RewardsActivity.class);
        RecyclerView list = rows(rewards, R.id.rewardsRecyclerView, 4);
        list.getChildAt(0).findViewById(R.id.offerRedeemButtonEnabled).performClick();
        // Valid JSON, but the key is store, not store_code, and the reward flow rejects it the
        // same way.
        scan(rewards, "{\"store\": 101}");
        assertEquals(rewards.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardsCanBeRedeemedOnlyWithEnoughPointsAndOpenTheResult() {
        // With 120 points each row shows either its enabled or its disabled redeem button, and the
        // loop asserts exactly one of the two per row.
        backend.setPoints(PHONE, 120);
        Activity rewards = rewards();
        RecyclerView list = rows(rewards, R.id.rewardsRecyclerView, 4);
        // costs 50, 60, 100, 400 against 120 points
        boolean[] enabled = {true, true, true, false};
        for (int i = 0; i < enabled.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("row " + i, enabled[i], row.findViewById(R.id.offerRedeemButtonEnabled).getVisibility() == View.VISIBLE);
            assertEquals("row " + i, !enabled[i], row.findViewById(R.id.offerRedeemButtonDisabled).getVisibility() == View.VISIBLE);
        }

        // Row 0 costs 50, within 120 points; store_code 102 leads to the King Fahd Road result.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offerRedeemButtonEnabled).performClick();
        scan(rewards, "{\"store_code\": 102}");
        Activity result = followTo(RedemptionResultActivity.class);
        assertEquals("Free Filter Coffee", text(result, R.id.titleTextView));
        assertTrue(screenText(result), screenText(result).contains("Reward redeemed at King Fahd Road."));
        result.findViewById(R.id.iv_close).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRewardTheBackendRefusesShowsTheErrorAndItsAction() {
        Activity rewards = rewards();
        RecyclerView list = rows(rewards, R.id.rewardsRecyclerView, 4);
        // the points are spent elsewhere after the list was loaded
        backend.setPoints(PHONE, 10);
        // The row still shows its enabled button from the earlier load, so the tap reaches the
        // backend, which refuses it.
        list.getChildAt(0).findViewById(R.id.offerRedeemButtonEnabled).performClick();
        scan(rewards, "{\"store_code\": 101}");
        waitUntil("the error view", () -> shown(rewards, R.id.retryButton));
        assertTrue(screenText(rewards), screenText(rewards).contains("You do not have enough points for this reward."));
        // The error view's button answers with the cannot-redeem toast, and the rewards screen
        // stays open.
        rewards.findViewById(R.id.retryButton).performClick();
        assertEquals(rewards.getString(R.string.cannot_redeem_reward_please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(rewards.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsTheRewards() {
        Activity rewards = rewards();
        RecyclerView list = rows(rewards, R.id.rewardsRecyclerView, 4);
        // 500 points covers the 400-point reward in row 3, which the refresh must turn redeemable.
        backend.setPoints(PHONE, 500);
        pullToRefresh(rewards, R.id.rewardSwipeToRefresh);
        waitUntil("the mug to be redeemable", () -> {
            // The holder can be null while the list rebinds, so the condition checks it before
            // reading the row.
            RecyclerView.ViewHolder mug = list.findViewHolderForAdapterPosition(3);
            return mug != null && mug.itemView.findViewById(R.id.offerRedeemButtonEnabled).getVisibility() == View.VISIBLE;
        });
        // The refresh indicator must stop both after a good reload and after a failed one.
        assertFalse(((SwipeRefreshLayout) rewards.findViewById(R.id.rewardSwipeToRefresh)).isRefreshing());

        backend.setOffline(true);
        pullToRefresh(rewards, R.id.rewardSwipeToRefresh);
        waitUntil("the error view", () -> shown(rewards, R.id.retryButton));
        assertFalse(((SwipeRefreshLayout) rewards.findViewById(R.id.rewardSwipeToRefresh)).isRefreshing());
    }
}
