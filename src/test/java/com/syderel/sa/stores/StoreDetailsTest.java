/*
 * Opens a store's details from the stores tab with StoresTabTest's row helpers. It checks the
 * address, the opening hours, the dial and navigation intents, the error view when the server is
 * down, and the failure when no store is passed.
 */
package com.syderel.sa.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.syderel.sa.R;
import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;

import org.junit.Test;

/** A store's details, reached from the stores tab. */
public class StoreDetailsTest extends TabTest {

    /**
     * Waits for the store list so that row 0 exists, taps it and returns the details screen.
     */
    private Activity openFirstStore() {
        Activity main = openTab(R.id.menuStores);
        waitUntil("the store list", () -> !StoresTabTest.shownStores(main).isEmpty());
        StoresTabTest.row(main, 0).performClick();
        return followTo(StoreDetailsActivity.class);
    }

    @Test
    public void storeDetailsShowHoursAndOfferCallAndDirections() {
        Activity details = openFirstStore();
        // The call button shows once the details have loaded.
        waitUntil("the details", () -> shown(details, R.id.callStoreButton));
        String text = screenText(details);
        assertTrue(text, text.contains("Olaya Street\nOlaya St, Al Olaya, Riyadh\n"));
        // Each day's hours appear as the opening time, " - " and the closing time on separate
        // lines; a closing time past midnight, 06:00 to 01:00, is shown as given.
        assertTrue(text, text.contains("Thursday\n06:00\n - \n01:00\n"));
        // The map is the real SupportMapFragment; without Play services it draws nothing here.
        assertTrue(((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);

        details.findViewById(R.id.callStoreButton).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0112345601", dial.getDataString());

        details.findViewById(R.id.gotoStoreDirectionsButton).performClick();
        Intent directions = shadowOf(app()).getNextStartedActivity();
        // Directions carry the store's latitude and longitude and are addressed to the maps app's
        // package.
        assertEquals("google.navigation:q=24.6953,46.6848", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());
    }

    @Test
    public void storeDetailsShowTheirErrorWithRetryAndNeedAStore() {
        Activity main = openTab(R.id.menuStores);
        waitUntil("the store list", () -> !StoresTabTest.shownStores(main).isEmpty());
        // Stopping the backend after the list has loaded makes only the details request fail.
        backend.stop();
        StoresTabTest.row(main, 0).performClick();
        Activity details = followTo(StoreDetailsActivity.class);
        ViewGroup sheet = details.findViewById(R.id.storeDetailsBottomSheet);
        // The retry button sits in the bottom sheet and may not exist until the error shows, which
        // is why it is checked for null first.
        waitUntil("the error view", () -> sheet.findViewById(R.id.retryButton) != null && sheet.findViewById(R.id.retryButton).isShown());

        try {
            // Starting the details screen with no store in the intent throws while the screen is
            // being created.
            start(new Intent(app(), StoreDetailsActivity.class));
            fail("opened without a store");
        } catch (Exception e) {
            assertEquals("INVALID STORE PASSED", e.getMessage());
        }
    }
}
