/*
 * Drives the app on Robolectric to check session handling: loading a stored token, account status
 * and language at start, ending the session on an expired token or a confirmed logout, switching
 * language, and turning push messages into notifications. Most tests begin with main(), which logs
 * the seeded PHONE user in and waits until the backend holds that user's push token. Storage
 * writes go through StorageManager on a blocking coroutine, and reads reuse LoginTest.stored. The
 * static TokenManager fields and SydeRelApplication's current language carry state from one step
 * to the next, so each test checks them right after the flow that changes them.
 */
package com.syderel.sa.login;

import static com.syderel.sa.login.LoginTest.PHONE;
import static com.syderel.sa.login.LoginTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.auth.TokenManager;
import app.cart.localcache.CartLocalCached;
import app.storage.StorageManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.syderel.sa.R;
import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.cloudMessaging.SyderelFirebaseMessagingService;
import com.syderel.sa.login.view.UserAccountActivity;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.testing.AppTest;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The stored session at start, forced and chosen logout, the language, push messages. */
public class SessionTest extends AppTest {
    /**
     * Captured when JUnit builds the instance for each test method, so it holds the default Locale
     * as it was before that test ran.
     */
    private final Locale system = Locale.getDefault();

    /**
     * Puts the JVM default Locale back after every test, so a language switch inside one test does
     * not change the texts the next test expects.
     */
    @After
    public void systemLocale() {
        Locale.setDefault(system);
    }

    private static void store(String key, String value) {
        try {
            // Runs the suspending StorageManager.write to completion on the test thread; the
            // lambda gets the scope and the continuation, and passes the continuation on as the
            // suspend call's last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> StorageManager.INSTANCE.write(app(), key, value, c));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException; wrapping it as an AssertionError fails
            // the test without every caller having to declare it.
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded user in and waits for the push token the login registers. */
    private Activity main() {
        Activity main = logIn(PHONE);
        // Login returns before the push token reaches the backend, so tests that later check or
        // remove that token would race without this wait.
        waitUntil("the push token", () -> backend.fcmTokenOf(PHONE) != null);
        return main;
    }

    private Activity profileTab(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.menuProfile);
        // Lets the posted tab switch finish before callers look up views that only the profile tab
        // holds.
        idle();
        return main;
    }

    @Test
    public void aStoredSessionAndLanguageAreLoadedAtStartAndTheLauncherGoesOnToTheMainScreen() {
        main();
        // Keeps the token the real login produced, to compare with what onCreate later reads back
        // from storage.
        String token = TokenManager.token;
        // Both values go to storage only; memory still holds the old language and status until
        // onCreate reloads them.
        store("locale", "ar");
        store("account_status", "1");
        // a new process: empty memory, the application loads the stored session
        TokenManager.token = "";
        TokenManager.accountStatus = "";
        SydeRelApplication.setCurrentLanguage("en");
        // Calling onCreate again on the same application object replays the start-up load; the
        // assertions after it pass only if token, status and locale come back from storage.
        app().onCreate();
        assertEquals(token, TokenManager.token);
        assertEquals("1", TokenManager.accountStatus);
        assertEquals("ar", SydeRelApplication.getCurrentLanguage());
        Activity launcher = launchApp();
        // With a stored session the launcher does not stay: it finishes and starts the main
        // screen.
        assertTrue(launcher.isFinishing());
        Activity main = followTo(MainActivity.class);
        // The profile item's title must come from the Arabic resources, showing the stored locale
        // reached the views and not only the static field.
        assertEquals("حسابي", ((BottomNavigationView) main.findViewById(R.id.bottomNav)).getMenu().findItem(R.id.menuProfile).getTitle().toString());
    }

    @Test
    public void a401EndsTheSessionClearsTheCartAndRestartsAtTheLogin() {
        Activity main = main();
        // The cart's storage key is taken from CartLocalCached itself, so the test seeds the same
        // entry the app clears.
        String cart = new CartLocalCached().getStorageId();
        store(cart, "{}");
        store("cartProducts", "2");
        // From here on the backend answers 401 to any call made with this user's token.
        backend.expireToken(PHONE);
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.menuOffers);
        Activity launcher = followTo(UserAccountActivity.class);
        assertTrue(shown(launcher, R.id.mobileNumberEditText));
        // FLAG_ACTIVITY_CLEAR_TASK shows the login replaced the whole task, so Back cannot return
        // to the signed-in screens.
        assertTrue((launcher.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowToast.showedToast(app().getString(R.string.you_logged_in_from_another_device)));
        assertEquals("", TokenManager.token);
        // The cart entries are removed after the redirect, so the test waits for both keys to read
        // null instead of asserting at once.
        waitUntil("the cart cleared", () -> stored(cart) == null && stored("cartProducts") == null);
        assertNull(stored("token"));
    }

    @Test
    public void logoutAsksFirstThenUnregistersThePushTokenAndRestartsAtTheLogin() {
        Activity main = profileTab(main());
        main.findViewById(R.id.tv_logout).performClick();
        // The tap only raises a confirmation; the session is untouched until a button is chosen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button cancels: the dialog closes and the in-memory token stays set.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(TokenManager.token.isEmpty());

        main.findViewById(R.id.tv_logout).performClick();
        // The positive button confirms: by the time the login screen shows, the backend holds no
        // push token for the user and the token is gone from memory and storage.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity launcher = followTo(UserAccountActivity.class);
        assertNull(backend.fcmTokenOf(PHONE));
        assertTrue(shown(launcher, R.id.mobileNumberEditText));
        assertEquals("", TokenManager.token);
        assertNull(stored("token"));
    }

    /** After a log out, a new user's calls (the push token's removal among them) carry its own token. */
    @Test
    public void aSecondUserAfterALogOutLogsOutWithItsOwnToken() {
        Activity main = profileTab(main());
        main.findViewById(R.id.tv_logout).performClick();
        // The first user logs out while its token is still valid.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        followTo(UserAccountActivity.class);
        // the first user's session ends (a log in elsewhere): a call with its token gets 401
        backend.expireToken(PHONE);

        // Logs in a second number; the returned activity is finished and the main screen is found
        // through followTo instead.
        logIn("0551234567").finish();
        Activity second = profileTab(followTo(MainActivity.class));
        second.findViewById(R.id.tv_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        followTo(UserAccountActivity.class);
        assertEquals("", TokenManager.token);
        // No "logged in from another device" toast shows the second logout, push token removal
        // included, never sent the first user's expired token.
        assertFalse(ShadowToast.showedToast(app().getString(R.string.you_logged_in_from_another_device)));
    }

    @Test
    public void theChosenLanguageIsStoredSentWithThePushTokenAndShownAfterTheRestart() {
        Activity main = profileTab(main());
        main.findViewById(R.id.tv_language).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // English is the language now: choosing it again changes nothing
        shadowOf(dialog).clickOnItem(1);
        idle();
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertNull(stored("locale"));

        main.findViewById(R.id.tv_language).performClick();
        // Item 0 picks Arabic, which is stored, sent to the backend with the push token, and
        // followed by a restart through the login launcher to the main screen.
        shadowOf(dialog).clickOnItem(0);
        assertEquals("ar", stored("locale"));
        waitUntil("the push language", () -> "ar".equals(backend.fcmLangOf(PHONE)));
        followTo(UserAccountActivity.class);
        Activity arabic = followTo(MainActivity.class);
        assertEquals("ar", SydeRelApplication.getCurrentLanguage());
        profileTab(arabic);
        String text = screenText(arabic);
        // The Arabic text expected on the profile tab after the restart; the whole screen text is
        // the failure message.
        assertTrue(text, text.contains("تسجيل الخروج"));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification deliver(String... data) {
        // Clears earlier notifications so index 0 below can only be the one this message posts,
        // and null means it posted none.
        notifications().cancelAll();
        RemoteMessage.Builder message = new RemoteMessage.Builder("app");
        // data holds alternating keys and values, so it must have an even length; an odd one
        // throws on data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // The service is created through Robolectric and its handler called directly, in place of
        // a delivery from Firebase.
        Robolectric.setupService(SyderelFirebaseMessagingService.class).onMessageReceived(message.build());
        idle();
        // Returns null when the message produced no notification.
        return shadowOf(notifications()).getNotification(0);
    }

    /** The activity a tap on the notification opens (the top of its stack). */
    private static Intent opens(Notification notification) {
        // A notification with a back stack saves several intents; the last is the screen the tap
        // shows, the earlier ones sit beneath it.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void anOfferMessageOpensTheOfferOtherMessagesTheMainScreen() {
        main();
        // Type Offer with model_id 1 names an offer the backend has, so the notification takes the
        // message's title and body and opens that offer.
        deliver("title", "New offer", "body", "Two for one", "type", "Offer", "model_id", "1");
        // deliver can return before this notification is posted, so the test waits for it and
        // reads it again.
        waitUntil("the notification", () -> shadowOf(notifications()).getNotification(0) != null);
        Notification offer = shadowOf(notifications()).getNotification(0);
        assertEquals("New offer", offer.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two for one", offer.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(OfferDetailsActivity.class.getName(), opens(offer).getComponent().getClassName());
        // Back from the offer shows the main screen under it
        assertEquals(MainActivity.class.getName(), shadowOf(offer.contentIntent).getSavedIntents()[0].getComponent().getClassName());
        // Starting the saved intent shows it carries enough to load the offer: the details screen
        // names it.
        String text = screenText(start(opens(offer)));
        assertTrue(text, text.contains("Two Lattes"));

        // an offer the backend doesn't have: a plain notification with the default texts
        deliver("type", "offer", "model_id", "99");
        waitUntil("the notification", () -> shadowOf(notifications()).getNotification(0) != null);
        Notification plain = shadowOf(notifications()).getNotification(0);
        assertEquals("Coffee Rewards", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New Notification", plain.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), opens(plain).getComponent().getClassName());

        // A title without a body, or a body without a title, posts nothing, so deliver returns
        // null for each.
        assertNull(deliver("title", "Hello"));
        assertNull(deliver("body", "Welcome"));
        Notification news = deliver("title", "Hello", "body", "Welcome");
        assertEquals("Welcome", news.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), opens(news).getComponent().getClassName());
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheBackend() {
        main();
        // Calls onNewToken directly, as Firebase would when it rotates the token while the user is
        // signed in.
        Robolectric.setupService(SyderelFirebaseMessagingService.class).onNewToken("a-new-token");
        waitUntil("the new token", () -> "a-new-token".equals(backend.fcmTokenOf(PHONE)));
        // The new token is sent with the current language, English here.
        assertEquals("en", backend.fcmLangOf(PHONE));
    }
}
