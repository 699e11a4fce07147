/*
 * Drives the stores tab of the running app under Robolectric: each test signs in through the
 * TabTest and AppTest helpers, opens the tab, presses its filter buttons and reads back the store
 * names the StoresAdapter holds. shownStores is the read-out every assertion uses, while click and
 * row run the main looper so the fragment's updates land before anything is read. Location comes
 * from fixAt, which feeds the shadow LocationManager, and the permission is set on the shadow
 * application. The within-10 km test walks denied, no fix, failed request and the range edges in
 * order, each step relying on the state the last one left.
 */
package com.syderel.sa.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.StorageManager;
import app.stores.data.cache.StoresCache;
import app.stores.filter.StoresAdapter;
import app.stores.filter.StoresFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;
import com.karumi.dexter.DexterActivity;
import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The stores tab, its four filters and the way to a store's details. */
public class StoresTabTest extends TabTest {
    /**
     * Coordinates of two of the listed stores; the distance assertions only hold while these match
     * where the backend places them.
     */
    static final double OLAYA_LAT = 24.6953, OLAYA_LNG = 46.6848;
    static final double KING_FAHD_LAT = 24.8096, KING_FAHD_LNG = 46.6207;

    /** Logs in and opens the stores tab once its list has loaded. */
    Activity openStores() {
        Activity main = openTab(R.id.menuStores);
        // A single idle is not enough because the list arrives as a network answer on another
        // thread, so this polls until the list is non-empty.
        waitUntil("the store list", () -> !shownStores(main).isEmpty());
        return main;
    }

    /** The names the store list holds, in its order. */
    static List<String> shownStores(Activity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.storesRecycler);
        // While the list is hidden or holds another adapter this returns an empty list, so
        // waitUntil keeps polling instead of failing on the cast.
        if (list.isShown() && list.getAdapter() instanceof StoresAdapter) {
            for (Store store : ((StoresAdapter) list.getAdapter()).stores) {
                names.add(store.getName());
            }
        }
        return names;
    }

    /** The row at that position once the list has laid it out. */
    static View row(Activity main, int position) {
        // Gives the RecyclerView 100 ms of looper time to lay out the row; without it
        // findViewHolderForAdapterPosition can return null and the itemView access throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) main.findViewById(R.id.storesRecycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(Activity main, int id) {
        // Idling afterwards runs whatever the press posted to the main looper before the caller
        // reads the list.
        main.findViewById(id).performClick();
        idle();
    }

    /** The device's fix, handed to the location manager the location client reads from. */
    static void fixAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands this fix to the shadow manager, which is where the location
        // client reads from.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void storesTabFiltersTheListAndOpensAStore() {
        Activity main = openStores();
        // Unfiltered, all four stores appear in the backend's order.
        assertEquals(Arrays.asList("Olaya Street", "King Fahd Road", "Tahlia Street", "Dammam Airport Kiosk"), shownStores(main));

        click(main, R.id.filterFamilySectionStoresButton);
        assertEquals(Arrays.asList("Olaya Street", "King Fahd Road"), shownStores(main));
        // The filters replace each other rather than combine: after the family filter, outdoor
        // gives Olaya and Tahlia, not their overlap.
        click(main, R.id.filterOutdoorStoresButton);
        assertEquals(Arrays.asList("Olaya Street", "Tahlia Street"), shownStores(main));

        // Within 10 km of Olaya Street: King Fahd Road is about 13 km away, the kiosk has no coordinates.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is already granted, so this press takes the location path.
        fixAt(OLAYA_LAT, OLAYA_LNG);
        click(main, R.id.filterStoresWithin10KMButton);
        assertEquals(Arrays.asList("Olaya Street"), shownStores(main));

        click(main, R.id.allStoresButton);
        assertEquals(4, shownStores(main).size());
        // Row 1 is King Fahd Road in the unfiltered order, so the started intent must carry that
        // store as JSON under "STORE".
        row(main, 1).performClick();
        Intent details = shadowOf(app()).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("STORE").contains("\"store_name\":\"King Fahd Road\""));
    }

    @Test
    public void within10KmNeedsThePermissionAndAFixAndKeepsStoresUpTo10Km() {
        Activity main = openStores();

        // Denied: Dexter asks the system, the answer is no, a toast says why.
        click(main, R.id.filterStoresWithin10KMButton);
        // Without the permission the press starts DexterActivity, and the test answers its request
        // with a denial under the request code Dexter used.
        DexterActivity dexter = (DexterActivity) followTo(DexterActivity.class);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        // Lets the denial reach the fragment, which shows the toast.
        idle();
        assertEquals(main.getString(R.string.please_enable_location_permission_to_more_Filter_options), ShadowToast.getTextOfLatestToast());
        assertEquals(4, shownStores(main).size());

        // Granted but no fix: the list stays, a toast says so.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted now, but this test has simulated no fix yet, so no location is
        // available.
        click(main, R.id.filterStoresWithin10KMButton);
        assertEquals(main.getString(R.string.cannot_get_your_location), ShadowToast.getTextOfLatestToast());
        assertEquals(4, shownStores(main).size());
        // The 10 km button stays visible so the filter can be tried again.
        assertTrue(main.findViewById(R.id.button10KMContainer).isShown());

        // The location request fails: the same toast, and the button comes back.
        StoresFragment stores = (StoresFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof StoresFragment).findFirst().get();
        // The real client is kept so it can be put back after the failing case.
        FusedLocationProviderClient device = stores.fusedLocationClient;
        // The dynamic proxy answers every method with a failed Task, so whichever call the
        // fragment makes for a location fails.
        stores.fusedLocationClient = (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> Tasks.forException(new IllegalStateException("no location")));
        // Clearing the toasts means the next assertion sees this press's toast, not the earlier
        // one with the same text.
        ShadowToast.reset();
        click(main, R.id.filterStoresWithin10KMButton);
        assertEquals(main.getString(R.string.cannot_get_your_location), ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.button10KMContainer).isShown());
        // Put back so the remaining cases read the simulated fix again.
        stores.fusedLocationClient = device;

        // 9.9 km due north of King Fahd Road keeps it (and nothing else); 10.1 km keeps none.
        fixAt(KING_FAHD_LAT + kmNorth(9.9), KING_FAHD_LNG);
        // From 9.9 km north of King Fahd Road, only that store is within 10 km.
        click(main, R.id.filterStoresWithin10KMButton);
        assertEquals(Arrays.asList("King Fahd Road"), shownStores(main));
        // Resetting to all stores first makes the next filter start from the full list.
        click(main, R.id.allStoresButton);
        fixAt(KING_FAHD_LAT + kmNorth(10.1), KING_FAHD_LNG);
        click(main, R.id.filterStoresWithin10KMButton);
        assertTrue(shownStores(main).isEmpty());
        // At 10.1 km no store is in range, so the empty-state text is shown.
        assertTrue(main.findViewById(R.id.noStoresTextView).isShown());
    }

    /** Degrees of latitude that make that many km along the meridian near King Fahd Road. */
    private static double kmNorth(double km) {
        float[] metres = new float[1];
        // Measures how many metres 0.1 degree of latitude spans here, about 11,100.
        Location.distanceBetween(KING_FAHD_LAT, KING_FAHD_LNG, KING_FAHD_LAT + 0.1, KING_FAHD_LNG, metres);
        // Scales to the wanted distance: 9.9 km gives 0.1 × 9900 / about 11,100, roughly 0.089
        // degrees.
        return 0.1 * km * 1000 / metres[0];
    }

    @Test
    public void storesAndMenuTabsShowTheirErrorAndRetryLoadsThem() {
        // Signs in while the backend is up, then takes it offline before the main screen starts,
        // so both tabs' first loads fail.
        enterLogin(PHONE);
        backend.setOffline(true);
        Activity main = follow();
        ViewGroup stores = main.findViewById(R.id.storesContainer), menu = main.findViewById(R.id.menuContentContainer);
        // Both containers load on start, before either tab is selected, so both retry buttons can
        // appear.
        waitUntil("the error views", () -> stores.findViewById(R.id.retryButton) != null && menu.findViewById(R.id.retryButton) != null);
        // The backend is back online so the retry presses succeed.
        backend.setOffline(false);

        tab(main, R.id.menuStores);
        assertTrue(stores.findViewById(R.id.retryButton).isShown());
        stores.findViewById(R.id.retryButton).performClick();
        waitUntil("the store list", () -> shownStores(main).size() == 4);
        tab(main, R.id.menuMenu);
        assertTrue(menu.findViewById(R.id.retryButton).isShown());
        menu.findViewById(R.id.retryButton).performClick();
        waitUntil("the menu", () -> ((ViewGroup) main.findViewById(R.id.menuProductsContainer)).getChildCount() > 0);

        // The loaded list is stored: the app's next start shows it offline.
        LiveData<String> stored = StorageManager.INSTANCE.readAsLiveData(app(), new StoresCache().getStorageId());
        // LiveData loads only while observed; the empty observer keeps it active so getValue fills
        // in.
        stored.observeForever(value -> { });
        waitUntil("the stored list", () -> stored.getValue() != null);
        backend.setOffline(true);
        // The relaunch keeps the statics from this test, so the app goes on to MainActivity, which
        // followTo waits for.
        launchApp();
        Activity again = followTo(MainActivity.class);
        tab(again, R.id.menuStores);
        // With the backend offline, four stores can only come from the stored copy.
        waitUntil("the stored list", () -> shownStores(again).size() == 4);
    }
}
