/*
 * Robolectric tests of the main screen's shell: bottom-navigation tabs, the cart badge and icon,
 * and back handling with its two-press exit. The tab checks rely on main.fragments being indexed
 * in the same order as the ITEMS array. The exit test reads the shadow process's killed flag.
 */
package com.syderel.sa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.cart.view.CartActivity;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The tab shell — bottom navigation, cart icon and badge, back and the two-press exit. */
public class MainScreenTest extends SignedInTest {
    /**
     * Bottom-navigation item ids in the same order as main.fragments, so ITEMS[i] selects
     * fragments.get(i).
     */
    private static final int[] ITEMS = {R.id.menuHome, R.id.menuOffers, R.id.menuStores, R.id.menuMenu, R.id.menuProfile};

    /**
     * Every tab is checked: only the given index may be visible with its view on screen, and all
     * others must be hidden.
     */
    private static void assertShowing(MainActivity main, int tab) {
        for (int i = 0; i < ITEMS.length; i++) {
            assertEquals("tab " + i, i == tab, main.fragments.get(i).isVisible() && main.fragments.get(i).getView().isShown());
        }
    }

    @Test
    public void bottomNavigationSwitchesBetweenTheFiveTabs() {
        MainActivity main = signIn();
        assertShowing(main, 0);
        // Visits each other tab once, then ends back on home.
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            tab(main, ITEMS[i]);
            assertShowing(main, i);
        }
    }

    @Test
    public void theBadgeCountsTheStoredCartAndTheCartIconOpensTheCart() {
        MainActivity main = signIn();
        TextView badge = main.findViewById(R.id.tv_cart_count);
        // With an empty cart, the badge is hidden.
        assertFalse(badge.isShown());

        rows(main, R.id.newOffersRecyclerView, 3).getChildAt(0).performClick();
        OfferDetailsActivity details = (OfferDetailsActivity) followTo(OfferDetailsActivity.class);
        // Waits for the stored cart to be read before tapping, so the button acts on the loaded
        // cart.
        waitUntil("the stored cart's reading", () -> details.getViewModel().cartRepository.getValue() != null);
        details.findViewById(R.id.btnCartAction).performClick();
        waitUntil("the badge", () -> badge.isShown() && "1".contentEquals(badge.getText()));
        // The same button removes the offer, and the badge hides again when the count returns to
        // zero.
        details.findViewById(R.id.btnCartAction).performClick();
        waitUntil("the badge to go", () -> !badge.isShown());

        main.findViewById(R.id.iv_cart).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backGoesHomeFromAnotherTabThenExitsOnTheSecondPressWithinTwoSeconds() throws Exception {
        MainActivity main = signIn();
        tab(main, R.id.menuProfile);
        // Back from a non-home tab switches to home and does not exit.
        main.onBackPressed();
        idle();
        assertShowing(main, 0);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        main.onBackPressed();
        // The first back on home only shows the exit toast.
        assertEquals(main.getString(R.string.tap_twice_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // the window closes after 2 s: the next press counts as a first one again
        Thread.sleep(2300);
        main.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        // A second press within the window kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
