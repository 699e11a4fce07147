package com.syderel.sa.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import app.auth.TokenManager;
import app.messaging.FcmTokenManager;
import app.storage.StorageManager;

import com.syderel.sa.R;
import com.syderel.sa.SydeRelApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.backend.StubBackend;
import stubs.firebase.ShadowFirebaseMessaging;
import stubs.location.ShadowLocationServices;
import stubs.retrofit.ShadowRetrofitPlatform;

/**
 * Runs the app as a device would, under Robolectric, against the stand-in backend: the launcher
 * from the manifest, the activities the app starts, the main looper between network answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFirebaseMessaging.class, ShadowRetrofitPlatform.class, ShadowLocationServices.class},
        instrumentedPackages = {"com.google.firebase.messaging", "retrofit2", "com.google.android.gms.location"})
public abstract class AppTest {
    private static Object spare;
    protected StubBackend backend;
    protected final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * The app keeps its session in statics, where a device would start each test in a new process:
     * the storage and session start empty here.
     */
    @Before
    public final void startProcess() throws Exception {
        Field dataStore = StorageManager.class.getDeclaredField("dataStore");
        dataStore.setAccessible(true);
        if (dataStore.get(null) == spare) {
            dataStore.set(null, null);
        }
        TokenManager.token = "";
        TokenManager.accountStatus = "";
        backend = StubBackend.start();
        SydeRelApplication.baseUrl = backend.baseUrl();
    }

    /**
     * Work the test started on other threads may still write: it goes to a store of its own, not to
     * this test's file (DataStore allows one store per file) nor to the next test's.
     */
    @After
    public final void endProcess() throws Exception {
        // Screens still open would go on observing the app's shared live data in the next test.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
        FcmTokenManager.sharedInstance = null;
        File file = new File(Files.createTempDirectory("left-over").toFile(), "prefs.preferences_pb");
        spare = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> file);
        Field dataStore = StorageManager.class.getDeclaredField("dataStore");
        dataStore.setAccessible(true);
        dataStore.set(null, spare);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    protected Activity launchApp() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the app asked for last, as the system would. */
    protected Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the app started no activity", next);
        return start(next);
    }

    /** Waits until the app has asked for an activity of that class, then starts it. */
    protected Activity followTo(Class<? extends Activity> type) {
        waitUntil(type.getSimpleName() + " to be started", () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return follow();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types the number into the first step and the code the backend sent into the second. */
    protected Activity logIn(String phone) {
        enterLogin(phone);
        return follow();
    }

    /** The two login steps, up to the app's asking for its next screen. */
    protected void enterLogin(String phone) {
        Activity launcher = launchApp();
        String prefix = launcher.getString(R.string.internal_code);
        ((EditText) launcher.findViewById(R.id.mobileNumberEditText)).setText(phone.substring(prefix.length()));
        launcher.findViewById(R.id.loginButton).performClick();
        waitUntil("the code step", () -> shown(launcher, R.id.codeDigit4) && backend.lastCodeSentTo(phone) != null);
        enterCode(launcher, backend.lastCodeSentTo(phone));
        waitUntil("the next screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    protected static void enterCode(Activity launcher, String code) {
        int[] boxes = {R.id.codeDigit1, R.id.codeDigit2, R.id.codeDigit3, R.id.codeDigit4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) launcher.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        idle();
    }

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts the screen shows, one per line. */
    protected static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
