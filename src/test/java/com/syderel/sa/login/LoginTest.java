/*
 * Robolectric tests of the login flow from the launcher: number validation, the request for a
 * code, the four-box code step, back navigation and the resend countdown. A typical path is
 * launchApp, type a number, tap login, wait for the code boxes, enterCode, then followTo the next
 * screen. The test backend records the code sent to each number, and lastCodeSentTo reads it back
 * so a test knows the right code. A successful login sets TokenManager.token and persists it under
 * the "token" key, which stored() reads back.
 */
package com.syderel.sa.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.auth.TokenManager;
import app.login.verify.OtpVerificationFragment;
import app.storage.StorageManager;

import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.testing.AppTest;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The number step, the code step and the resend countdown. */
public class LoginTest extends AppTest {
    /**
     * An existing user whose right code leads straight to MainActivity.
     */
    static final String PHONE = "0500000001";

    /**
     * Runs the suspending storage read to completion on the test thread. It returns null when the
     * key was never written, which the wrong-code test relies on.
     */
    static String stored(String key) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> StorageManager.INSTANCE.read(app(), key, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The fourth code box being shown means the code step has replaced the number form.
     */
    private Activity codeStep(String phone) {
        Activity launcher = launchApp();
        ((EditText) launcher.findViewById(R.id.mobileNumberEditText)).setText(phone);
        launcher.findViewById(R.id.loginButton).performClick();
        waitUntil("the code step", () -> shown(launcher, R.id.codeDigit4));
        return launcher;
    }

    @Test
    public void aNumberOutsideThePatternShowsTheErrorAndSendsNothing() {
        Activity launcher = launchApp();
        // the digit after 05 or 5 must be one of 503649187; 5 + 6 digits is one short
        for (String typed : new String[] {"0521234567", "5123456", "051234567x"}) {
            ((EditText) launcher.findViewById(R.id.mobileNumberEditText)).setText(typed);
            launcher.findViewById(R.id.loginButton).performClick();
            idle();
            assertTrue(typed, shown(launcher, R.id.loginErrorContainer));
            assertEquals(launcher.getString(R.string.invalid_mobile_number),
                    ((TextView) launcher.findViewById(R.id.loginErrorTextView)).getText().toString());
            assertTrue(shown(launcher, R.id.loginFormContainer));
            // No code may have been sent to any rejected number.
            assertNull(backend.lastCodeSentTo(typed));
        }
    }

    @Test
    public void aFailedRequestShowsTheFormAgainWithTheError() {
        // With the backend stopped, the request itself fails.
        backend.stop();
        Activity launcher = launchApp();
        ((EditText) launcher.findViewById(R.id.mobileNumberEditText)).setText("0551234567");
        launcher.findViewById(R.id.loginButton).performClick();
        waitUntil("the error", () -> shown(launcher, R.id.loginErrorContainer));
        assertTrue(shown(launcher, R.id.loginFormContainer));
        assertFalse(shown(launcher, R.id.loginProgressBar));
        String error = ((TextView) launcher.findViewById(R.id.loginErrorTextView)).getText().toString();
        // The error must be neither empty nor the validation message, so it comes from the failed
        // request.
        assertFalse(error.isEmpty() || error.equals(launcher.getString(R.string.invalid_mobile_number)));
    }

    @Test
    public void aGoodNumberGetsTheCodeStepAndTheRightCodeOpensTheMainScreen() {
        Activity launcher = codeStep(PHONE);
        String code = backend.lastCodeSentTo(PHONE);
        assertEquals(4, code.length());
        String text = screenText(launcher);
        // The code step shows the number the code was sent to.
        assertTrue(text, text.contains(PHONE));

        enterCode(launcher, code);
        Activity main = followTo(MainActivity.class);
        // The token is set, persisted and the launcher finished.
        assertFalse(TokenManager.token.isEmpty());
        assertEquals(TokenManager.token, stored("token"));
        assertTrue(launcher.isFinishing());
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void backFromTheCodeStepShowsTheNumberReadyToSendAgain() {
        FragmentActivity launcher = (FragmentActivity) codeStep(PHONE);
        // Back as a person presses it, once the countdown shows (between two of its ticks)
        TextView shownFirst = launcher.findViewById(R.id.counterTextView);
        waitUntil("the countdown", () -> shownFirst.getText().length() > 0);
        launcher.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Back restores the number form with the number still filled in.
        assertEquals(PHONE, ((TextView) launcher.findViewById(R.id.mobileNumberEditText)).getText().toString());

        launcher.findViewById(R.id.loginButton).performClick();
        waitUntil("the code step", () -> shown(launcher, R.id.codeDigit4));
        // Sending again leaves one back-stack entry, not a second code step stacked on the first.
        assertEquals(1, launcher.getSupportFragmentManager().getBackStackEntryCount());
        TextView counter = launcher.findViewById(R.id.counterTextView);
        waitUntil("the countdown", () -> counter.getText().length() > 0);
        enterCode(launcher, backend.lastCodeSentTo(PHONE));
        followTo(MainActivity.class);
    }

    @Test
    public void aNewNumberGoesOnToTheProfileFormAsANewUser() {
        Activity launcher = codeStep("0551234567");
        enterCode(launcher, backend.lastCodeSentTo("0551234567"));
        Activity profile = followTo(EditUserProfileActivity.class);
        // A number with no account is sent to the profile editor marked as a new user, and the
        // token is still stored.
        assertTrue(profile.getIntent().getBooleanExtra("NEW_USER", false));
        assertEquals(TokenManager.token, stored("token"));
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndTheBoxesAgain() {
        Activity launcher = codeStep(PHONE);
        String code = backend.lastCodeSentTo(PHONE);
        // Picks a code that surely differs from the right one: if the right one is "1111", "2222"
        // is used.
        String wrong = code.equals("1111") ? "2222" : "1111";
        enterCode(launcher, wrong);
        waitUntil("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("The verification code is invalid."));
        assertTrue(shown(launcher, R.id.verificationCodeContainer));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // A refused code leaves the token empty and nothing persisted.
        assertEquals("", TokenManager.token);
        assertNull(stored("token"));
    }

    @Test
    public void nothingIsSentUntilAllFourBoxesAreFilled() {
        Activity launcher = codeStep(PHONE);
        String code = backend.lastCodeSentTo(PHONE);
        // The third box is left empty while the others are filled.
        EditText third = launcher.findViewById(R.id.codeDigit3);
        ((EditText) launcher.findViewById(R.id.codeDigit1)).setText(code.substring(0, 1));
        ((EditText) launcher.findViewById(R.id.codeDigit2)).setText(code.substring(1, 2));
        ((EditText) launcher.findViewById(R.id.codeDigit4)).setText(code.substring(3));
        idle();
        // The empty box holds focus, no request starts and no screen opens.
        assertTrue(third.hasFocus());
        assertFalse(shown(launcher, R.id.progressBar));
        assertTrue(shown(launcher, R.id.verificationCodeContainer));
        assertNull(shadowOf(app()).peekNextStartedActivity());

        third.setText(code.substring(2, 3));
        ((EditText) launcher.findViewById(R.id.codeDigit4)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        followTo(MainActivity.class);
    }

    @Test
    public void aNewCodeCanBeAskedForOnlyAfterTheCountdown() {
        Activity launcher = codeStep(PHONE);
        String first = backend.lastCodeSentTo(PHONE);
        TextView resend = launcher.findViewById(R.id.resendButton);
        TextView counter = launcher.findViewById(R.id.counterTextView);
        waitUntil("the countdown", () -> counter.getText().length() > 0);
        assertFalse(resend.isEnabled());
        // A fresh countdown shows between 60 and 50 seconds left.
        assertTrue(counter.getText().toString(), counter.getText().toString().matches("Resend code in (60|5[0-9])s"));

        // the countdown runs on the clock from the time the code was sent: send it a minute earlier
        OtpVerificationFragment step = (OtpVerificationFragment) ((FragmentActivity) launcher)
                .getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Moving the send time a minute back makes the countdown reach zero on its next tick and
        // enables resend.
        step.getViewModel().lastUpdated = new Date(System.currentTimeMillis() - 60000);
        waitUntil("the end of the countdown", resend::isEnabled);
        assertEquals("Resend code in", counter.getText().toString().trim());

        ((EditText) launcher.findViewById(R.id.codeDigit1)).setText("1");
        resend.performClick();
        waitUntil("the new code", () -> launcher.getString(R.string.new_code_sent_to_your_mobile).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) launcher.findViewById(R.id.codeDigit1)).getText().toString());
        assertFalse(resend.isEnabled());
        String second = backend.lastCodeSentTo(PHONE);
        // When the new code differs, the old one must now be refused. The test then checks that
        // the new code logs in.
        if (!second.equals(first)) {
            enterCode(launcher, first);
            waitUntil("the old code refused", () -> ShadowToast.getTextOfLatestToast().contains("The verification code is invalid."));
        }
        enterCode(launcher, second);
        followTo(MainActivity.class);
    }
}
