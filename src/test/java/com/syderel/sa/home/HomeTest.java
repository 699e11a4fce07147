/*
 * Robolectric tests that sign in the seeded user and check the home tab: its sections and their
 * cards, pull-to-refresh and retry after network and proxy failures, and the "Order now" button's
 * account-status gate. Each test waits for the merchandise list to hold three rows before acting,
 * because the home loads from the backend in the background. Navigation is checked with started(),
 * which takes the next launched intent off the application's queue. Each tap that opens a screen
 * must therefore be matched in order by one started() or followTo() call. Offline and proxy-down
 * switches on backend stay set until the test turns them off, so a test resets them before it
 * expects success.
 */
package com.syderel.sa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.auth.TokenManager;
import app.base.Status;
import app.home.view.HomeFragment;
import app.home.viewmodel.OffersViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard, and "Order now" with its profile gate. */
@Config(qualifiers = "w360dp-h740dp")
public class HomeTest extends SignedInTest {

    /** The screen the app asked for last, taken off the queue. */
    private static Intent started(Class<? extends Activity> type) {
        // Taking the intent removes it from the queue, so the next call sees the following launch.
        // If nothing was launched, the next line fails on the null intent.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Only rows attached to the RecyclerView are searched (getChildCount counts laid-out views,
     * not adapter items), and the first match wins.
     */
    private static RecyclerView.ViewHolder rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (screenText(row).contains(text)) {
                return list.getChildViewHolder(row);
            }
        }
        // No attached row's text contains the string, so the test fails with that text in the
        // message.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Gathers the text depth-first, each TextView's text followed by a newline. A row titled "Free
     * Croissant" over a label "100" gives "Free Croissant\n100\n", so contains() cannot match
     * across two views.
     */
    private static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void homeShowsEverySectionAndEachCardOpensItsScreen() {
        MainActivity main = signIn();
        // rows() waits until the adapter holds exactly three items and some are laid out.
        // Asserting further before that would race the load.
        RecyclerView merchandise = rows(main, R.id.merchandiseRecyclerView, 3);
        RecyclerView offers = rows(main, R.id.newOffersRecyclerView, 3);
        // four rewards: three in a row from a random start, so the second one always leads the first two
        RecyclerView rewards = rows(main, R.id.rewardsRecyclerView, 3);
        BannerViewPager<?> banner = main.findViewById(R.id.banner_view);
        // The banner's first child is its ViewPager2. Two pages are expected.
        assertEquals(2, ((ViewPager2) banner.getChildAt(0)).getAdapter().getItemCount());
        String menu = ((TextView) main.findViewById(R.id.menuTitleTextView)).getText().toString();
        // The menu title is one of the five categories. The actual title is the failure message.
        assertTrue(menu, Arrays.asList("Espresso", "Brewed", "Iced", "Pastries", "Cakes").contains(menu));
        assertTrue(((RecyclerView) main.findViewById(R.id.productsRecyclerView)).getAdapter().getItemCount() > 0);
        String shown = screenText(main.findViewById(R.id.viewContainer));
        // One offer, one reward and one merchandise name must all appear somewhere in the
        // dashboard's text.
        assertTrue(shown, shown.contains("Two Lattes") && shown.contains("Free Croissant") && shown.contains("Travel Mug"));

        // The first offer card opens the details screen with the offer carried in the "Offer"
        // extra.
        offers.getChildAt(0).performClick();
        assertTrue(started(OfferDetailsActivity.class).getStringExtra("Offer").contains("Two Lattes"));
        rowShowing(rewards, "Free Croissant").itemView.performClick();
        assertTrue(started(RewardsActivity.class).getStringExtra("HIGHLIGHT_REWARD").contains("Free Croissant"));
        // "View products" and the first merchandise card each launch a screen, checked in tap
        // order.
        main.findViewById(R.id.tv_view_products).performClick();
        started(MerchandiseMenuActivity.class);
        merchandise.getChildAt(0).performClick();
        started(MerchandiseProductActivity.class);

        // "Go to menu" does not launch a screen. It shows the menu fragment at index 3, and idle()
        // lets the switch run before the check.
        main.findViewById(R.id.gotoMenuButton).performClick();
        idle();
        assertTrue(main.fragments.get(3).isVisible());
        // Back to the home tab so that "View menu" is on screen, which must lead to the same menu
        // fragment.
        tab(main, R.id.menuHome);
        main.findViewById(R.id.tv_view_menu).performClick();
        idle();
        assertTrue(main.fragments.get(3).isVisible());
    }

    @Test
    public void pullToRefreshAndRetryReloadTheHome() {
        MainActivity main = signIn();
        rows(main, R.id.merchandiseRecyclerView, 3);
        // With the backend offline, the refresh fails and the home should swap its content for the
        // error view.
        backend.setOffline(true);
        // Calls the refresh listener directly instead of simulating a drag.
        pullToRefresh(main, R.id.homeSwipeToRefresh);
        waitUntil("the error view", () -> shown(main, R.id.retryButton));
        assertFalse(shown(main, R.id.merchandiseContainer));
        // The spinner must stop even though the refresh failed.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.homeSwipeToRefresh)).isRefreshing());

        // An error page that is not JSON is an error like the others.
        backend.setOffline(false);
        // With the proxy down, the response is an error page rather than JSON. Its reason text
        // "Bad Gateway" must still reach the error view.
        backend.setProxyDown(true);
        main.findViewById(R.id.retryButton).performClick();
        waitUntil("the proxy's error", () -> shown(main, R.id.retryButton) && "Bad Gateway".equals(text(main, R.id.tv_error_reason)));
        backend.setProxyDown(false);
        main.findViewById(R.id.retryButton).performClick();
        // A retry with everything up brings back the content and hides the retry button. The
        // offers list is then reloaded with its three rows.
        waitUntil("the home again", () -> shown(main, R.id.merchandiseContainer) && !shown(main, R.id.retryButton));
        rows(main, R.id.newOffersRecyclerView, 3);
    }

    @Test
    public void orderNowOpensTheOrderTypesAndKeepsTheFetchedStatus() {
        MainActivity main = signIn();
        rows(main, R.id.merchandiseRecyclerView, 3);
        // The first tap fetches the account status, then opens the order types. The fetched value
        // is kept in TokenManager.accountStatus.
        main.findViewById(R.id.tv_order_now).performClick();
        followTo(SelectOrderTypeActivity.class);
        waitUntil("the stored status", () -> "1".equals(TokenManager.accountStatus));
        // a later load of the profile (the profile tab's, back from the rewards) answers no tap
        tab(main, R.id.menuProfile);
        main.findViewById(R.id.redeemPointsButton).performClick();
        // Cancelling the rewards screen returns to the profile tab, which reloads the profile.
        shadowOf(main).receiveResult(started(RewardsActivity.class), Activity.RESULT_CANCELED, new Intent());
        OffersViewModel model = ((HomeFragment) main.fragments.get(0)).getViewModel();
        waitUntil("the profile reloaded", () -> model.profileResult.getValue().status == Status.Success);
        idle();
        // After that reload succeeds, no screen may have been launched by it.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
        tab(main, R.id.menuHome);

        // the stored status answers without the network
        backend.setOffline(true);
        // Offline, the tap still opens the order types at once from the stored status. idle() is
        // enough because no request is waited on.
        main.findViewById(R.id.tv_order_now).performClick();
        idle();
        started(SelectOrderTypeActivity.class);
    }

    @Test
    public void orderNowFailsWithAToastWhenTheStatusCannotBeFetched() {
        MainActivity main = signIn();
        rows(main, R.id.merchandiseRecyclerView, 3);
        // With no stored status and the backend offline, the tap's status fetch fails.
        backend.setOffline(true);
        main.findViewById(R.id.tv_order_now).performClick();
        waitUntil("the toast", () -> "The service is unavailable.".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the button reads its normal label again and nothing was launched.
        assertEquals(main.getString(R.string.order_now), ((TextView) main.findViewById(R.id.tv_order_now)).getText().toString());
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());

        // online again, the next tap opens the sheet once
        backend.setOffline(false);
        main.findViewById(R.id.tv_order_now).performClick();
        followTo(SelectOrderTypeActivity.class);
        idle();
        // After followTo takes the single launch, the queue is empty, so the tap opened the sheet
        // only once.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void orderNowAsksAnIncompleteProfileToBeUpdatedFirst() {
        // This number's profile is incomplete, so login lands on the profile editor, not the main
        // screen.
        Activity edit = logIn("0500000009");
        // back finishes the screen (Robolectric's back press would skip the screen's own finish())
        edit.finish();
        MainActivity main = (MainActivity) followTo(MainActivity.class);
        rows(main, R.id.merchandiseRecyclerView, 3);
        main.findViewById(R.id.tv_order_now).performClick();
        // The tap shows a dialog instead of opening the order types. The test waits until it is
        // showing before reading it.
        waitUntil("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.update_profile_to_order), shadowOf(dialog).getMessage().toString());
        // The dialog's positive button opens the profile editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        followTo(EditUserProfileActivity.class);
    }
}
