/*
 * Tests the profile tab and the screens it opens. These are the profile form with its country
 * screen, city sheet and birthday picker, a new user's first profile, load and save errors, the
 * discount screen and promo code activation. The static helpers profileTab, close, tapRow and
 * PHONE are also used by AddressesAndCarsTest. A finished screen's result reaches its caller only
 * through close, so the caller reacts to a child screen only after close has run. Server state
 * carries across the screens of a test: the edited profile, an activated code and a credited
 * wallet all show when screens load again.
 */
package com.syderel.sa.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.TokenManager;
import app.base.Status;
import app.home.viewmodel.OffersViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.main.address.view.AddressesActivity;
import com.syderel.sa.main.car.view.CarsActivity;
import com.syderel.sa.main.userProfile.MyDiscountActivity;
import com.syderel.sa.main.userProfile.PromoCodeActivity;
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity;
import com.syderel.sa.main.userProfile.editUserProfile.countryList.CountrySelectionActivity;
import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;
import com.syderel.sa.testing.AppTest;

import date.picker.CalendarFragment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile tab, the profile form with its pickers, my discount and the promo code. */
public class ProfileTest extends AppTest {
    /**
     * logIn with this number lands on the main screen, while 0551234567 in the new-user tests
     * lands directly on the profile form.
     */
    static final String PHONE = "0500000001";

    static Activity profileTab(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.menuProfile);
        // A wallet text ending in "SAR", such as "40.00 SAR", is taken as the sign that the
        // profile data has arrived, not just that the tab switched.
        waitUntil("the profile", () -> text(main, R.id.tv_wallet).endsWith("SAR"));
        return main;
    }

    /** The screen has closed: its result goes back to the one that asked for it, as the system does. */
    static void close(Activity screen, Activity caller) {
        assertTrue(screen.isFinishing());
        // Robolectric does not pass results between activities by itself. receiveResult calls the
        // caller's result handling with the screen's starting intent, its result code and its
        // data.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Drains any work that the caller's result handling posted.
        idle();
    }

    private Activity editForm(Activity activity) {
        // The form counts as ready only when its container is visible, a city name is shown and
        // both lookup lists have loaded, because the pickers read those lists.
        waitUntil("the form", () -> shown(activity, R.id.userProfileContainer) && !text(activity, R.id.cityText).isEmpty()
                && ((EditUserProfileActivity) activity).cities != null && ((EditUserProfileActivity) activity).countries != null);
        return activity;
    }

    /** Taps a row of a list (a screen's or a sheet's) by its text. */
    static void tapRow(RecyclerView list, String label) {
        // Only laid-out rows are searched. A label in a row that is not laid out is not found, and
        // the AssertionError names it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.itemText);
            if (item != null && item.getText().toString().equals(label)) {
                // Taps the first row whose itemText matches exactly, case included.
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Picks a nationality through the country screen and a city through the bottom sheet. */
    private void pickPlace(EditUserProfileActivity edit, String country, String city) {
        edit.findViewById(R.id.countryText).performClick();
        Activity countries = followTo(CountrySelectionActivity.class);
        tapRow(countries.findViewById(R.id.countriesRecyclerView), country);
        // The country screen finishes on the tap. close returns its choice, so the form shows the
        // country before the city is picked.
        close(countries, edit);
        edit.findViewById(R.id.cityText).performClick();
        idle();
        // The city sheet is the form's citySelectionDialog, with its rows in itemsRecyclerView.
        tapRow(edit.citySelectionDialog.getDialog().findViewById(R.id.itemsRecyclerView), city);
    }

    /** Opens the birthday picker, picks the year and confirms. */
    private void pickBirthYear(EditUserProfileActivity edit, int year) {
        edit.findViewById(R.id.dateOfBirth).performClick();
        idle();
        // The picker is found by its tag. Only the year is set here, and the month and day stay as
        // the picker opened them.
        CalendarFragment picker = (CalendarFragment) edit.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        picker.selectYear(year);
        picker.getDialog().findViewById(R.id.btn_calendar_confirm).performClick();
        idle();
    }

    @Test
    public void profileTabShowsTheUsersDetailsAndOpensItsScreens() {
        Activity main = profileTab(logIn(PHONE));
        String shown = screenText(main);
        // The greeting, the level and the points are read as consecutive lines of the screen text.
        assertTrue(shown, shown.contains("Welcome, Sara Ahmed\nLevel: Bronze\n120 points\n"));
        assertTrue(shown, shown.contains("\n100001\n") && shown.contains("40.00 SAR"));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_barcode)).getDrawable());
        // With no discount activated, the discount button is hidden.
        assertFalse(shown(main, R.id.getMyDiscountButton));

        // rows and screens are paired by index. Each click's intent is read in turn with
        // getNextStartedActivity, which removes it, so the two arrays must stay in the same order.
        int[] rows = {R.id.tv_edit_profile, R.id.redeemPointsButton, R.id.addPromoCode, R.id.tv_addresses, R.id.tv_cars};
        Class<?>[] screens = {EditUserProfileActivity.class, RewardsActivity.class, PromoCodeActivity.class,
                AddressesActivity.class, CarsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void editedProfileIsSavedAndTheTabShowsTheNewName() {
        Activity main = profileTab(logIn(PHONE));
        main.findViewById(R.id.tv_edit_profile).performClick();
        EditUserProfileActivity edit = (EditUserProfileActivity) editForm(followTo(EditUserProfileActivity.class));
        assertEquals("Sara Ahmed", text(edit, R.id.userNameEditText));
        assertEquals("sara@example.com", text(edit, R.id.userEmailEditText));
        assertTrue(((RadioButton) edit.findViewById(R.id.femaleRadioButton)).isChecked());
        assertEquals("1992-04-18", text(edit, R.id.dateOfBirth));
        assertEquals("Saudi Arabia", text(edit, R.id.countryText));
        assertEquals("Riyadh", text(edit, R.id.cityText));

        ((EditText) edit.findViewById(R.id.userNameEditText)).setText("Sara Khalid");
        ((EditText) edit.findViewById(R.id.userEmailEditText)).setText("sara.k@example.com");
        // The birthday picker opens on the stored date; the year list comes to rest on 1990.
        pickBirthYear(edit, 1990);
        // Only the year changed: 1992-04-18 became 1990-04-18.
        assertEquals("1990-04-18", text(edit, R.id.dateOfBirth));
        pickPlace(edit, "Egypt", "Jeddah");
        assertEquals("Egypt", text(edit, R.id.countryText));
        assertEquals("Jeddah", text(edit, R.id.cityText));

        edit.findViewById(R.id.btn_action).performClick();
        waitUntil("the save", edit::isFinishing);
        assertEquals(edit.getString(R.string.data_updated_successfully), ShadowToast.getTextOfLatestToast());
        // The saved form finishes with result code 14310 and the new name as USER_NAME. close
        // hands both to the main screen, which then updates the greeting.
        assertEquals(14310, shadowOf(edit).getResultCode());
        assertEquals("Sara Khalid", shadowOf(edit).getResultIntent().getStringExtra("USER_NAME"));
        close(edit, main);
        waitUntil("the new name", () -> screenText(main).contains("Welcome, Sara Khalid\n"));

        main.findViewById(R.id.tv_edit_profile).performClick();
        // Reopening the form loads it again, so the email, date and place prove that the save
        // reached the server.
        Activity again = editForm(followTo(EditUserProfileActivity.class));
        assertEquals("sara.k@example.com 1990-04-18 Egypt Jeddah", text(again, R.id.userEmailEditText) + " "
                + text(again, R.id.dateOfBirth) + " " + text(again, R.id.countryText) + " " + text(again, R.id.cityText));
    }

    @Test
    public void aNewUserCompletesTheProfileAndGoesOnToTheMainScreen() {
        // This number lands directly on the empty profile form and not on the main screen.
        EditUserProfileActivity edit = (EditUserProfileActivity) logIn("0551234567");
        waitUntil("the form", () -> shown(edit, R.id.userProfileContainer) && edit.cities != null && edit.countries != null);
        assertEquals("", text(edit, R.id.userNameEditText));
        ((EditText) edit.findViewById(R.id.userNameEditText)).setText("Omar Ali");
        ((EditText) edit.findViewById(R.id.userEmailEditText)).setText("omar@example.com");
        ((RadioButton) edit.findViewById(R.id.maleRadioButton)).setChecked(true);
        pickBirthYear(edit, 2000);
        // Only the year is picked, so the test checks just the year prefix; the month and day
        // depend on where the picker opened.
        assertTrue(text(edit, R.id.dateOfBirth), text(edit, R.id.dateOfBirth).startsWith("2000-"));
        pickPlace(edit, "Jordan", "Dammam");

        edit.findViewById(R.id.btn_action).performClick();
        Activity main = followTo(MainActivity.class);
        assertTrue(edit.isFinishing());
        // Saving a first profile moves straight to the main screen, and the session's
        // accountStatus becomes "1".
        waitUntil("the complete account", () -> "1".equals(TokenManager.accountStatus));
        profileTab(main);
        assertTrue(screenText(main).contains("Welcome, Omar Ali\n"));
    }

    @Test
    public void theServersEmailErrorIsShownUnderTheEmailAndNothingIsSaved() {
        EditUserProfileActivity edit = (EditUserProfileActivity) logIn("0551234567");
        waitUntil("the form", () -> shown(edit, R.id.userProfileContainer));
        ((EditText) edit.findViewById(R.id.userNameEditText)).setText("Omar Ali");
        // Two server answers are tried, an email already taken and a malformed one. Each message
        // shows under the email field, and the form stays open.
        for (String[] wrong : new String[][] {{"sara@example.com", "The email has already been taken."},
                {"omar@example", "The email must be a valid email address."}}) {
            ((EditText) edit.findViewById(R.id.userEmailEditText)).setText(wrong[0]);
            edit.findViewById(R.id.btn_action).performClick();
            waitUntil("the error", () -> shown(edit, R.id.emailErrorContainer));
            assertEquals(wrong[1], text(edit, R.id.emailErrorTextView));
            assertTrue(shown(edit, R.id.userProfileContainer));
            assertFalse(edit.isFinishing());
        }
        ((EditText) edit.findViewById(R.id.userEmailEditText)).setText("omar@example.com");
        edit.findViewById(R.id.btn_action).performClick();
        // A good email hides the earlier error before the form moves on.
        assertFalse(shown(edit, R.id.emailErrorContainer));
        followTo(MainActivity.class);
    }

    @Test
    public void aFormThatCouldNotLoadShowsTheErrorAndRetryLoadsIt() {
        Activity main = profileTab(logIn(PHONE));
        backend.setOffline(true);
        main.findViewById(R.id.tv_edit_profile).performClick();
        EditUserProfileActivity edit = (EditUserProfileActivity) followTo(EditUserProfileActivity.class);
        // Retry before every first load has answered would let that late error overwrite the retry's data.
        OffersViewModel model = edit.getViewModel();
        waitUntil("the error view", () -> shown(edit, R.id.retryButton) && model.countriesResult.getValue().status == Status.Error
                && model.citiesResult.getValue().status == Status.Error);
        // The error view shows the server's offline message as its reason.
        assertEquals("The service is unavailable.", text(edit, R.id.tv_error_reason));
        backend.setOffline(false);
        edit.findViewById(R.id.retryButton).performClick();
        // Retry loads the whole form again, reaching the same readiness as a normal open.
        editForm(edit);
        assertFalse(shown(edit, R.id.retryButton));
        assertEquals("Sara Ahmed", text(edit, R.id.userNameEditText));
    }

    @Test
    public void countrySearchFiltersWithoutCaseAndTheChoiceIsReturned() {
        Activity main = profileTab(logIn(PHONE));
        main.findViewById(R.id.tv_edit_profile).performClick();
        EditUserProfileActivity edit = (EditUserProfileActivity) editForm(followTo(EditUserProfileActivity.class));
        edit.findViewById(R.id.countryText).performClick();
        Activity screen = followTo(CountrySelectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.countriesRecyclerView);
        EditText filter = screen.findViewById(R.id.countryFilterEditText);
        // Five countries show without a filter. "AN" leaves one, matched regardless of case, "xyz"
        // leaves none and shows the empty view, and "ind" finds India.
        assertEquals(5, list.getAdapter().getItemCount());
        filter.setText("AN");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        filter.setText("xyz");
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(shown(screen, R.id.emptyList));
        filter.setText("ind");
        idle();
        assertFalse(shown(screen, R.id.emptyList));
        tapRow(list, "India");
        // The choice is returned as JSON holding the country's id and name.
        assertEquals("{\"id\":4,\"name\":\"India\"}", shadowOf(screen).getResultIntent().getStringExtra("SELECTED_COUNTRY"));
        close(screen, edit);
        assertEquals("India", text(edit, R.id.countryText));
    }

    @Test
    public void myDiscountShowsTheCodeAsTextAndBarcode() throws Exception {
        logIn(PHONE);
        // The code activated as the promo screen sends it, with the session's token.
        Request request = new Request.Builder().url(backend.baseUrl() + "promo/code/activate")
                .header("Authorization", "Bearer " + TokenManager.token)
                .post(RequestBody.create("{\"promo_code\":\"FRIENDS15\"}", MediaType.get("application/json"))).build();
        assertTrue(new OkHttpClient().newCall(request).execute().isSuccessful());
        // The app's next start, on the stored session, loads the profile with the discount.
        launchApp();
        Activity main = profileTab(followTo(MainActivity.class));
        waitUntil("the discount button", () -> shown(main, R.id.getMyDiscountButton));
        // the badge beside the level marks the discount
        assertTrue(screenText(main), screenText(main).contains("Level: Bronze\nDiscount\n"));
        main.findViewById(R.id.getMyDiscountButton).performClick();
        Activity screen = followTo(MyDiscountActivity.class);
        // The barcode label wraps the code in asterisks, while the plain label shows it bare.
        assertEquals("*FRIENDS15*", text(screen, R.id.barCodeTextView));
        assertEquals("FRIENDS15", text(screen, R.id.codeTextView));
        assertTrue(shown(screen, R.id.codeTextView));
        assertEquals("15%", text(screen, R.id.valueTextView));
        assertEquals("15% off every order you place in the app.", text(screen, R.id.messageTextView));
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_barcode)).getDrawable());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPromoCodeIsActivatedOnceAndTheWalletIsReloaded() {
        Activity main = profileTab(logIn(PHONE));
        main.findViewById(R.id.addPromoCode).performClick();
        Activity screen = followTo(PromoCodeActivity.class);
        EditText code = screen.findViewById(R.id.promoCodeEditText);
        screen.findViewById(R.id.btn_submit).performClick();
        // An empty code is rejected with a toast before any request is made.
        assertEquals(screen.getString(R.string.str_promo_code_required), ShadowToast.getTextOfLatestToast());
        // A failure that carries no message is not reported as applied.
        ((OffersViewModel) ((PromoCodeActivity) screen).viewModel.getValue()).promoCodeResult.postResult(null, Status.Error, null);
        assertEquals(screen.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // NOPE gets the server's message as a toast. WELCOME25 succeeds with no toast to wait for,
        // so the loop does not wait on it and the dialog is awaited after the loop.
        for (String[] wrong : new String[][] {{"NOPE", "The promo code is invalid."}, {"WELCOME25", null}}) {
            code.setText(wrong[0]);
            screen.findViewById(R.id.btn_submit).performClick();
            if (wrong[1] != null) {
                waitUntil("the error", () -> ShadowToast.getTextOfLatestToast().contains(wrong[1]));
            }
        }
        waitUntil("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // 25.00 is the amount that WELCOME25 credits.
        assertEquals("25.00 have been added to your wallet.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog finishes the screen with the same result code that the profile
        // save uses.
        assertEquals(14310, shadowOf(screen).getResultCode());
        close(screen, main);
        // close makes the tab load the wallet again: the earlier 40.00 SAR plus 25.00 gives 65.00
        // SAR.
        waitUntil("the new balance", () -> text(main, R.id.tv_wallet).equals("65.00 SAR"));
    }
}
