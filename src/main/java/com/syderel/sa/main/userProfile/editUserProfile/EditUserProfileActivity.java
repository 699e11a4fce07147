/*
 * Loads the user's profile and the country and region lists into a form, lets the user edit them,
 * and sends the form back as an update. onCreate reads NEW_USER, wires the pickers and the save
 * button, attaches four observers to the OffersViewModel and calls load. The pickers write back
 * through onDateSet, onActivityResult and citySelectionDialog, which set calendar,
 * selectedCountryId and selectedRegionId. refresh reads those fields and the text inputs to build
 * the update call. finish sends a new user on to the main screen.
 */
package com.syderel.sa.main.userProfile.editUserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseActivity;
import app.home.viewmodel.OffersViewModel;
import app.userprofile.api.UserProfileRepository;
import app.userprofile.edit.BirthDatePickerClickListener;
import app.userprofile.edit.CitiesResponseHandler;
import app.userprofile.edit.CityPickerClickListener;
import app.userprofile.edit.CountriesResponseHandler;
import app.userprofile.edit.CountryPickerClickListener;
import app.userprofile.edit.ProfileActionClickListener;
import app.userprofile.edit.ProfileFunctionObserver;
import app.userprofile.edit.SelectionDialogFragment;
import app.userprofile.edit.UserProfileResponseHandler;
import app.userprofile.edit.UserProfileUpdateHandler;

import com.google.gson.Gson;
import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.PromoCodeCreationExtrasProvider;
import com.syderel.sa.main.userProfile.PromoCodeViewModelFactoryProvider;
import com.syderel.sa.main.userProfile.PromoCodeViewModelStoreProvider;
import com.syderel.sa.main.userProfile.model.City;
import com.syderel.sa.main.userProfile.model.Country;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import date.picker.DateSetListener;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Edits the profile: name, e-mail, gender, birth date, nationality and city. The form is filled
 * from user/details and saved with user/update; a save answers 14310 with USER_NAME. A new user
 * (NEW_USER) goes on to the main screen when this screen closes.
 */
public final class EditUserProfileActivity extends BaseActivity implements DateSetListener {
    /**
     * Both static fields refer to the one Companion instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * The view model is created on the first getValue, through store, factory and extras providers
     * that are each built with this activity; getViewModel is the only reader in this class.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OffersViewModel.class), new PromoCodeViewModelStoreProvider(this), new PromoCodeViewModelFactoryProvider(this), new PromoCodeCreationExtrasProvider(null, this));
    /** The birth date; the picker opens on it and no later than maxBirthDate (today). */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * preselectedDate refers to the same Calendar object as calendar, so anything that changes
     * calendar changes it too.
     */
    public final Calendar preselectedDate = this.calendar;
    /**
     * Calendar.getInstance gives the current date and time at the moment the activity is created.
     */
    public final Calendar maxBirthDate = Calendar.getInstance();
    public List<Country> countries;
    public List<City> cities;
    /** -1 means nothing chosen; it is then left out of the update. */
    public int selectedRegionId = -1;
    public int selectedCountryId = -1;
    public boolean newUser;
    /**
     * Picking a city shows its name and stores its id. A city with a null id sets selectedRegionId
     * back to -1, so the next refresh sends null for the region.
     */
    public final SelectionDialogFragment<City> citySelectionDialog = new SelectionDialogFragment<>(city -> {
        ((AppCompatTextView) findCachedViewById(R.id.cityText)).setText(city.getName());
        Integer id = city.getId();
        this.selectedRegionId = id != null ? id : -1;
        return Unit.INSTANCE;
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_user_profile);
        // NEW_USER is read once here, and the stored value is what finish checks later.
        this.newUser = getIntent().getBooleanExtra("NEW_USER", false);
        findCachedViewById(R.id.toolbar_view).findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findCachedViewById(R.id.dateOfBirth).setOnClickListener(new BirthDatePickerClickListener(this));
        findCachedViewById(R.id.countryText).setOnClickListener(new CountryPickerClickListener(this));
        findCachedViewById(R.id.cityText).setOnClickListener(new CityPickerClickListener(this));
        findCachedViewById(R.id.btn_action).setOnClickListener(new ProfileActionClickListener(this));
        OffersViewModel model = getViewModel();
        // Each result is wrapped in the same observer type around a different handler, and all
        // four are attached before load() starts the requests.
        model.profileResult.observe(this, new ProfileFunctionObserver(new UserProfileUpdateHandler(this)));
        model.countriesResult.observe(this, new ProfileFunctionObserver(new CountriesResponseHandler(this)));
        model.citiesResult.observe(this, new ProfileFunctionObserver(new CitiesResponseHandler(this)));
        model.profileSource.observe(this, new ProfileFunctionObserver(new UserProfileResponseHandler(this)));
        load();
    }

    public final OffersViewModel getViewModel() {
        return (OffersViewModel) this.viewModel.getValue();
    }

    /** Loads the profile, the countries and the regions. */
    public final void load() {
        OffersViewModel model = getViewModel();
        // The three requests start in this order: the profile through the view model, then the
        // countries result, then the cities result.
        model.refreshProfile();
        model.countriesResult.load();
        model.citiesResult.load();
    }

    /** Sends the form to user/update; the answer arrives through profileSource. */
    public final void refresh() {
        UserProfileRepository repository = getViewModel().userProfileRepository;
        // Gender stays null when neither radio button is checked, and null is then passed for it.
        String gender = null;
        if (((RadioButton) findCachedViewById(R.id.maleRadioButton)).isChecked()) {
            gender = "male";
        } else if (((RadioButton) findCachedViewById(R.id.femaleRadioButton)).isChecked()) {
            gender = "female";
        }
        // The birth date is taken from the text view as shown, which holds yyyy-MM-dd text once
        // onDateSet has run; empty text becomes null below.
        String birthDate = ((TextView) findCachedViewById(R.id.dateOfBirth)).getText().toString();
        ((LinearLayout) findCachedViewById(R.id.emailErrorContainer)).setVisibility(View.GONE);
        // An id of -1 is sent as null. For example, selectedCountryId 5 with selectedRegionId -1
        // sends country 5 and no region. The call is handed to userProfileCache, and load() is
        // then called on that same cache.
        repository.userProfileCache.setCall(repository.apiService.updateUserProfile(
                ((EditText) findCachedViewById(R.id.userNameEditText)).getText().toString(),
                ((EditText) findCachedViewById(R.id.userEmailEditText)).getText().toString(),
                gender, birthDate.isEmpty() ? null : birthDate,
                this.selectedCountryId != -1 ? this.selectedCountryId : null,
                this.selectedRegionId != -1 ? this.selectedRegionId : null));
        repository.userProfileCache.load();
    }

    /** While loading, the spinner replaces the form. */
    public final void setLoading(boolean loading) {
        ((ProgressBar) findCachedViewById(R.id.loadingProgressBar)).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((LinearLayout) findCachedViewById(R.id.userProfileContainer)).setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * A static form that takes the activity as a parameter and only calls setLoading.
     */
    public static final void showLoading(EditUserProfileActivity activity, boolean loading) {
        activity.setLoading(loading);
    }

    /** The picked birth date, shown as yyyy-MM-dd. */
    @Override
    public void onDateSet(int day, int month, int year, Calendar picked) {
        // Only the Calendar argument is used. Its time is copied into calendar, which also moves
        // preselectedDate, because both are the same object.
        this.calendar.setTime(picked.getTime());
        ((TextView) findCachedViewById(R.id.dateOfBirth)).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(picked.getTime()));
    }

    /** Country selection answers request 20 with result 0 and SELECTED_COUNTRY. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here, so any result for request 20 that carries
        // SELECTED_COUNTRY updates the country.
        if (requestCode == 20 && data != null && data.hasExtra("SELECTED_COUNTRY")) {
            Country country = new Gson().fromJson(data.getStringExtra("SELECTED_COUNTRY"), Country.class);
            ((AppCompatTextView) findCachedViewById(R.id.countryText)).setText(country.getName());
            Integer id = country.getId();
            // A country without an id sets selectedCountryId back to -1, so refresh sends null for
            // it while its name stays shown.
            this.selectedCountryId = id != null ? id : -1;
        }
    }

    /** A new user has no screen below this one: the main screen follows. */
    @Override
    public void finish() {
        // MainActivity is started by class name before super.finish runs; when NEW_USER was false,
        // the screen only closes.
        if (this.newUser) {
            startActivity(new Intent().setClassName(this, "com.syderel.sa.main.MainActivity"));
        }
        super.finish();
    }

    /** Looks up a view by id and keeps it in the cache. */
    public View findCachedViewById(int id) {
        // Views are kept per id for the life of the activity; a lookup that finds nothing is not
        // stored and is tried again on the next call.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    /** Holds no members. */
    public static final class Companion {
        /**
         * The constructor ignores its marker parameter and does nothing.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
