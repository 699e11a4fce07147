/*
 * Drives the address and car screens through their widgets, reached from the profile tab of a
 * logged-in user and also opened directly in the checkout's selection mode. Each test clicks a
 * widget and takes the screen that the click started with followTo. It then waits with waitUntil
 * for the server's answer before checking text, toasts or the result intent. The helpers keep an
 * order: form waits for the regions before fill and the spinner are used, save waits for its own
 * toast, and back resumes the list before its rows are checked. The car tests pick a brand and a
 * colour through the dialog before typing the plate.
 */
package com.syderel.sa.profile;

import static com.syderel.sa.profile.ProfileTest.PHONE;
import static com.syderel.sa.profile.ProfileTest.profileTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syderel.sa.R;
import com.syderel.sa.main.address.view.AddressDetailsActivity;
import com.syderel.sa.main.address.view.AddressesActivity;
import com.syderel.sa.main.car.view.CarsActivity;
import com.syderel.sa.testing.AppTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The addresses and the cars, from the profile tab and as the checkout's pickers. */
public class AddressesAndCarsTest extends AppTest {
    /**
     * Form fields in the order the address form checks them. fill writes values into them by
     * position. The validation test expects field i to be reported when only the first i fields
     * are filled, so this order must match the screen's check order.
     */
    private static final int[] FORM = {R.id.etAddressType, R.id.etAddressTitle, R.id.etStreetName, R.id.etFlatNum,
            R.id.etFloorNum, R.id.etPhoneNum, R.id.etLandmark};

    /**
     * Opens the profile tab as the shared test user, taps the given row and returns the screen of
     * the given type that the tap started.
     */
    private Activity fromProfile(int row, Class<? extends Activity> type) {
        Activity main = profileTab(logIn(PHONE));
        main.findViewById(row).performClick();
        return followTo(type);
    }

    /** The screen is on top again (the one above it closed), as the system resumes it. */
    private void back(Activity screen) {
        // Only the controller that created this activity is paused and resumed; the other screens
        // keep their state.
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
        // Lets the work queued by the resume run before the caller looks at the screen.
        idle();
    }

    /**
     * Waits until the list has laid out at least one row, so that getChildAt(0) in the callers
     * returns a row and not null.
     */
    private static RecyclerView rows(Activity screen, int list) {
        waitUntil("the list", () -> ((RecyclerView) screen.findViewById(list)).getChildCount() > 0);
        return screen.findViewById(list);
    }

    private static Activity form(Activity details) {
        // Selecting the spinner's first entry makes saving ask for a city, as the validation test
        // shows. More than one entry therefore means the regions have loaded and positions 1 and 2
        // can be selected.
        waitUntil("the regions", () -> ((Spinner) details.findViewById(R.id.spRegion)).getCount() > 1);
        return details;
    }

    /**
     * Only the first values.length fields are set and later fields keep their text, which lets the
     * validation test leave field i empty.
     */
    private static void fill(Activity details, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) details.findViewById(FORM[i])).setText(values[i]);
        }
    }

    /**
     * Waits for exactly this toast, so a save that fails with a different message keeps waiting
     * and does not pass.
     */
    private static void save(Activity details, String toast) {
        details.findViewById(R.id.btn_action).performClick();
        waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Adds one address from the list screen: Home - Villa 7 in Jeddah. */
    private void addAddress(Activity list) {
        list.findViewById(R.id.tv_add_address).performClick();
        Activity details = form(followTo(AddressDetailsActivity.class));
        // Values follow FORM order, and this phone number is one that the form accepts.
        fill(details, "Home", "Villa 7", "King Rd", "3", "1", "0551234567", "Mall");
        ((Spinner) details.findViewById(R.id.spRegion)).setSelection(2);
        // Lets the new spinner selection reach the screen before the save reads it.
        idle();
        save(details, details.getString(R.string.address_added_successfully));
        // A successful add closes the details screen, and the list is resumed after it.
        assertTrue(details.isFinishing());
        back(list);
    }

    @Test
    public void addressesAreAddedEditedAndDeletedFromTheProfile() {
        Activity list = fromProfile(R.id.tv_addresses, AddressesActivity.class);
        // The address list starts out empty here, so the empty view shows before anything is
        // added.
        waitUntil("the empty list", () -> shown(list, R.id.noResultContainer));
        addAddress(list);
        RecyclerView rows = rows(list, R.id.rvAddresses);
        String shown = screenText(list);
        // A row's heading joins the type and the title with " - ", as in "Home - Villa 7".
        assertTrue(shown, shown.contains("Home - Villa 7\n") && shown.contains("King Rd") && shown.contains("0551234567"));

        // Tapping a row opens the same details screen filled from the stored address, with spinner
        // position 2 restored.
        rows.getChildAt(0).performClick();
        Activity edit = form(followTo(AddressDetailsActivity.class));
        assertEquals("Villa 7", text(edit, R.id.etAddressTitle));
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spRegion)).getSelectedItemPosition());
        ((EditText) edit.findViewById(R.id.etAddressTitle)).setText("Villa 9");
        save(edit, edit.getString(R.string.address_updated_successfully));
        back(list);
        waitUntil("the new title", () -> screenText(list).contains("Home - Villa 9\n"));
        // The edit replaced the address and did not add a second one.
        assertEquals(1, rows(list, R.id.rvAddresses).getAdapter().getItemCount());

        rows(list, R.id.rvAddresses).getChildAt(0).performClick();
        Activity remove = form(followTo(AddressDetailsActivity.class));
        // Deleting from the edit screen closes it once the server answers; afterwards the empty
        // view shows and the list is hidden.
        remove.findViewById(R.id.tv_remove_address).performClick();
        waitUntil("the delete", remove::isFinishing);
        back(list);
        waitUntil("the empty list", () -> shown(list, R.id.noResultContainer) && !shown(list, R.id.rvAddresses));
    }

    @Test
    public void theAddressFormIsCheckedInOrderBeforeAnythingIsSent() {
        Activity list = fromProfile(R.id.tv_addresses, AddressesActivity.class);
        list.findViewById(R.id.tv_add_address).performClick();
        Activity details = form(followTo(AddressDetailsActivity.class));
        // A new address form hides the remove action, which the edit form offers.
        assertFalse(shown(details, R.id.tv_remove_address));
        String[] names = {"address_type", "address_title", "street_name", "flat_num", "floor_num", "phone_num", "landmark"};
        String[] values = {"Home", "Villa 7", "King Rd", "3", "1", "0551234567", "Mall"};
        // Each pass fills only the fields before i, so field i is the first empty one. For i = 3,
        // type, title and street are set, and the toast names the flat number while focus moves to
        // that field.
        for (int i = 0; i < FORM.length; i++) {
            fill(details, Arrays.copyOf(values, i));
            details.findViewById(R.id.btn_action).performClick();
            // names holds string resource names that are looked up at run time; they are the field
            // labels that the required_field message formats in.
            int name = details.getResources().getIdentifier(names[i], "string", details.getPackageName());
            assertEquals(details.getString(R.string.required_field, details.getString(name)), ShadowToast.getTextOfLatestToast());
            assertTrue(names[i], details.findViewById(FORM[i]).hasFocus());
        }
        // Every field is filled but with this phone number, so the form stops at the mobile number
        // check.
        fill(details, "Home", "Villa 7", "King Rd", "3", "1", "0521234567", "Mall");
        details.findViewById(R.id.btn_action).performClick();
        assertEquals(details.getString(R.string.invalid_mobile_number), ShadowToast.getTextOfLatestToast());
        // With valid values and the spinner still on its first entry, the check that remains is
        // the city.
        fill(details, values);
        details.findViewById(R.id.btn_action).performClick();
        assertEquals(details.getString(R.string.please_select_your_city), ShadowToast.getTextOfLatestToast());

        // A failed save shows the server's message and keeps the form.
        ((Spinner) details.findViewById(R.id.spRegion)).setSelection(1);
        idle();
        // While offline, save waits for the server's unavailable message and not for the success
        // toast.
        backend.setOffline(true);
        save(details, "The service is unavailable.");
        assertFalse(details.isFinishing());
        backend.setOffline(false);
        // Back online, the same form saves without anything being entered again.
        save(details, details.getString(R.string.address_added_successfully));
    }

    @Test
    public void theCheckoutPicksAnAddressFromTheList() {
        Activity list = fromProfile(R.id.tv_addresses, AddressesActivity.class);
        addAddress(list);
        // The checkout opens the list to choose (request 120): a tap returns the address.
        Activity pick = start(new Intent(app(), AddressesActivity.class).putExtra("CHECKOUT_ADDRESS_SELECTION", true));
        // In selection mode the header shows the choose prompt in place of the usual title.
        assertEquals(pick.getString(R.string.str_choose_address), text(pick, R.id.tv_addresses));
        rows(pick, R.id.rvAddresses).getChildAt(0).performClick();
        // Picking a row closes the list at once with RESULT_OK.
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The Address extra carries the chosen address as JSON. Spinner position 2 from addAddress
        // comes back as region_id 2, and the server gave the address a positive id.
        JsonObject address = JsonParser.parseString(shadowOf(pick).getResultIntent().getStringExtra("Address")).getAsJsonObject();
        assertEquals("Villa 7", address.get("title").getAsString());
        assertEquals(2, address.get("region_id").getAsInt());
        assertTrue(address.get("address_id").getAsInt() > 0);
    }

    /** Picks the n-th entry of the brand or colour dialog. */
    private static void choose(Activity cars, int icon, int n) {
        // The brand and colour icons sit inside the embedded add form, add_car_view, and not in
        // the list rows.
        cars.findViewById(R.id.add_car_view).findViewById(icon).performClick();
        // Commits the dialog fragment so the lookup by tag can find it.
        idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) cars).getSupportFragmentManager().findFragmentByTag("ColorBrandDialog");
        ((RecyclerView) dialog.getDialog().findViewById(R.id.rv_items)).getChildAt(n).findViewById(R.id.iv_item).performClick();
        idle();
    }

    private static void addCar(Activity cars, int brand, int colour, String plate) {
        // The brand and colour dialogs list carDataList, so it must have loaded before choose
        // opens one.
        waitUntil("the brands", () -> ((CarsActivity) cars).carDataList != null);
        choose(cars, R.id.iv_brand, brand);
        choose(cars, R.id.iv_color, colour);
        ((EditText) cars.findViewById(R.id.add_car_view).findViewById(R.id.tv_platNum)).setText(plate);
        // Only sends the request; callers then wait for the row or for the error toast.
        cars.findViewById(R.id.add_car_view).findViewById(R.id.btn_action).performClick();
    }

    @Test
    public void carsAreAddedAndDeletedFromTheProfile() {
        Activity cars = fromProfile(R.id.tv_cars, CarsActivity.class);
        waitUntil("the empty list", () -> shown(cars, R.id.noResultContainer));
        // Brand at dialog position 0 and colour at position 1.
        addCar(cars, 0, 1, "ABC 123");
        RecyclerView rows = rows(cars, R.id.rv_cars);
        assertEquals("ABC 123", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_platNum)).getText().toString());
        // After a successful add, the form's plate field is cleared for the next car.
        assertEquals("", ((TextView) cars.findViewById(R.id.add_car_view).findViewById(R.id.tv_platNum)).getText().toString());
        assertFalse(shown(cars, R.id.noResultContainer));

        // The row's remove icon deletes the car, and the list goes back to its empty view.
        rows.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        waitUntil("the empty list", () -> shown(cars, R.id.noResultContainer) && !shown(cars, R.id.rv_cars));
    }

    @Test
    public void theCarFormIsCheckedAndTheServersErrorShown() {
        Activity cars = fromProfile(R.id.tv_cars, CarsActivity.class);
        waitUntil("the brands", () -> ((CarsActivity) cars).carDataList != null);
        View form = cars.findViewById(R.id.add_car_view);
        // The checks run brand, then colour, then plate; each toast appears only once the earlier
        // checks pass.
        form.findViewById(R.id.btn_action).performClick();
        assertEquals(cars.getString(R.string.str_error_select_brand), ShadowToast.getTextOfLatestToast());
        choose(cars, R.id.iv_brand, 1);
        form.findViewById(R.id.btn_action).performClick();
        assertEquals(cars.getString(R.string.str_error_select_color), ShadowToast.getTextOfLatestToast());
        choose(cars, R.id.iv_color, 0);
        form.findViewById(R.id.btn_action).performClick();
        assertEquals(cars.getString(R.string.str_error_plate_num), ShadowToast.getTextOfLatestToast());

        // The first car is accepted, and the test waits for its row.
        addCar(cars, 1, 0, "XYZ 9");
        rows(cars, R.id.rv_cars);
        // The same plate in lower case is rejected by the server as a duplicate, so plates are
        // compared without regard to case, and the list keeps one car.
        addCar(cars, 2, 2, "xyz 9");
        waitUntil("the error", () -> "This car has already been added.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((RecyclerView) cars.findViewById(R.id.rv_cars)).getAdapter().getItemCount());

        // The brand dialog is open when the system recreates the screen (a rotation): it closes.
        form.findViewById(R.id.iv_brand).performClick();
        idle();
        // Recreates the newest screen, the cars list, as a configuration change does, and checks
        // that the dialog was not restored.
        FragmentActivity recreated = (FragmentActivity) screens.get(screens.size() - 1).recreate().get();
        idle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("ColorBrandDialog"));
    }

    @Test
    public void theCheckoutPicksACarFromTheList() {
        Activity cars = fromProfile(R.id.tv_cars, CarsActivity.class);
        // Brand at dialog position 1 and colour at position 2.
        addCar(cars, 1, 2, "KSA 4455");
        rows(cars, R.id.rv_cars);
        // The checkout opens the cars to choose (request 122): rows offer a radio button, a tap returns the car.
        Activity pick = start(new Intent(app(), CarsActivity.class).putExtra("isSelection", true));
        RecyclerView rows = rows(pick, R.id.rv_cars);
        // In selection mode each row hides its remove icon.
        assertFalse(rows.getChildAt(0).findViewById(R.id.iv_remove).isShown());
        rows.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The CAR extra is JSON. Dialog positions 1 and 2 come back as brand_id 2 and color_id 3,
        // one more than each position used here.
        JsonObject car = JsonParser.parseString(shadowOf(pick).getResultIntent().getStringExtra("CAR")).getAsJsonObject();
        assertEquals("KSA 4455", car.get("plate_number").getAsString());
        assertEquals(2, car.get("brand_id").getAsInt());
        assertEquals(3, car.get("color_id").getAsInt());
    }
}
