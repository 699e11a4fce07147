/*
 * Edits one delivery address or creates a new one. newIntent serializes an Address to JSON in the
 * "Address" extra, and onCreate parses it back. If an address is present the screen switches to
 * update mode, shows the remove action and fills each field; if not, the form stays empty. Cities
 * come from the shared CitiesViewModel repository and load only when none are cached. Save, delete
 * and back clicks go to listener classes, observers on the view model's cities and result data
 * drive the screen, and setLoading picks a progress indicator based on the removing flag.
 */
package com.syderel.sa.main.address.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.base.BaseActivity;
import app.base.Resource;
import app.address.data.AddressRepository;
import app.address.listener.AddressSaveObserver;
import app.address.listener.BackClickListener;
import app.address.listener.CitiesLoadedObserver;
import app.address.listener.DeleteAddressClickListener;
import app.address.listener.SaveAddressClickListener;
import app.address.model.Address;
import app.cities.viewmodel.CitiesViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.syderel.sa.main.userProfile.model.City;
import com.google.gson.Gson;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AddressDetailsActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Address being edited, parsed from the intent; null means a new address is being created.
     */
    public Address address;

    public int addressIndex = -1;
    public List<City> cities;
    /**
     * Chooses which indicator setLoading shows: true selects the remove progress container, false
     * the main progress bar.
     */
    public boolean removing;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * CitiesViewModel is created on the first getValue() from this activity's store, default
     * factory and default extras, and is then reused.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CitiesViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(null, this));

    /**
     * Gson writes the address into the "Address" string extra that onCreate reads back. A null
     * address2 becomes the text null, which parses back to a null address, so the screen opens in
     * create mode.
     */
    public static final Intent newIntent(Context context, Address address2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, AddressDetailsActivity.class);
        intent.putExtra("Address", new Gson().toJson(address2).toString());
        return intent;
    }

    /** Looks up a view by id and keeps it in the cache. */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        // On a miss the delegate's findViewById is used, and only non-null results are cached, so
        // a missing id is searched again on every call.
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address_details);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String addressKey = "Address";
        Collection collection = null;
        // Without the extra, address stays null and the form opens empty for a new address.
        this.address = intent.hasExtra(addressKey) ? (Address) new Gson().fromJson(intent.getStringExtra(addressKey), Address.class) : null;
        AddressRepository repository = getViewModel().repository;
        // Cached cities are taken from the repository's current live value; a null resource, null
        // data or an empty list all count as nothing cached.
        Resource resource = repository.citiesLive.getValue();
        if (resource != null) {
            CitiesResponse citiesData = (CitiesResponse) resource.data;
            if (citiesData != null) {
                collection = citiesData.getCities();
            }
        }
        // load the cities when none are cached yet
        if (collection == null || collection.isEmpty()) {
            repository.citiesLive.load();
        }
        ((TextView) findCachedViewById(R.id.tv_remove_address)).setOnClickListener(new DeleteAddressClickListener(this));
        View toolbarView = findCachedViewById(R.id.toolbar_view);
        if (toolbarView != null) {
            ImageView backIcon = (ImageView) toolbarView.findViewById(R.id.iv_back);
            if (backIcon != null) {
                backIcon.setOnClickListener(new BackClickListener(this));
            }
        }
        ((Button) findCachedViewById(R.id.btn_action)).setOnClickListener(new SaveAddressClickListener(this));
        // Update mode: the label switches to update_address, the remove text becomes VISIBLE (0),
        // and each field is filled from the address, with any null field set to an empty string.
        if (this.address != null) {
            ((TextView) findCachedViewById(R.id.tv_label)).setText(getString(R.string.update_address));
            ((TextView) findCachedViewById(R.id.tv_remove_address)).setVisibility(0);
            EditText editText = (EditText) findCachedViewById(R.id.etAddressType);
            Address address2 = this.address;
            Intrinsics.checkNotNull(address2);
            String type = address2.getType();
            if (type == null) {
                type = "";
            }
            editText.setText(type);
            EditText editText2 = (EditText) findCachedViewById(R.id.etAddressTitle);
            Address address3 = this.address;
            Intrinsics.checkNotNull(address3);
            String title = address3.getTitle();
            if (title == null) {
                title = "";
            }
            editText2.setText(title);
            EditText editText3 = (EditText) findCachedViewById(R.id.etStreetName);
            Address address4 = this.address;
            Intrinsics.checkNotNull(address4);
            String street = address4.getStreet();
            if (street == null) {
                street = "";
            }
            editText3.setText(street);
            EditText editText4 = (EditText) findCachedViewById(R.id.etFlatNum);
            Address address5 = this.address;
            Intrinsics.checkNotNull(address5);
            String apartmentNumber = address5.getAppartmentNumber();
            if (apartmentNumber == null) {
                apartmentNumber = "";
            }
            editText4.setText(apartmentNumber);
            EditText editText5 = (EditText) findCachedViewById(R.id.etFloorNum);
            Address address6 = this.address;
            Intrinsics.checkNotNull(address6);
            String floorNumber = address6.getFloorNumber();
            if (floorNumber == null) {
                floorNumber = "";
            }
            editText5.setText(floorNumber);
            // The phone field is cast to AppCompatEditText, which is a subclass of EditText, so it
            // fits the EditText variable.
            EditText editText6 = (AppCompatEditText) findCachedViewById(R.id.etPhoneNum);
            Address address7 = this.address;
            Intrinsics.checkNotNull(address7);
            String phone = address7.getPhone();
            if (phone == null) {
                phone = "";
            }
            editText6.setText(phone);
            EditText editText7 = (EditText) findCachedViewById(R.id.etLandmark);
            Address address8 = this.address;
            Intrinsics.checkNotNull(address8);
            String landmark = address8.getLandmark();
            if (landmark == null) {
                landmark = "";
            }
            editText7.setText(landmark);
            EditText editText8 = (EditText) findCachedViewById(R.id.etShippingNotes);
            Address address9 = this.address;
            Intrinsics.checkNotNull(address9);
            String notes = address9.getNotes();
            if (notes == null) {
                notes = "";
            }
            editText8.setText(notes);
        }
        // Both observers are bound to this activity's lifecycle: CitiesLoadedObserver receives the
        // cities data and AddressSaveObserver receives the result data.
        getViewModel().citiesLiveData.observe(this, new CitiesLoadedObserver<>(this));
        getViewModel().resultLiveData.observe(this, new AddressSaveObserver<>(this));
    }

    /**
     * Creates the CitiesViewModel on the first call and returns the same instance afterwards.
     */
    public final CitiesViewModel getViewModel() {
        return (CitiesViewModel) this.viewModel.getValue();
    }

    /**
     * Shows the indicator that fits the current operation and clears the action button's label
     * while loading. Example: removing true and loading true hides loadingProgressBar and shows
     * loadingRemoveProgressBar; removing false and loading true does the reverse. Loading false
     * hides both, whatever removing is, and sets the button text back to save_address.
     */
    public static final void setLoading(AddressDetailsActivity addressDetailsActivity, boolean loading) {
        ((ProgressBar) addressDetailsActivity.findCachedViewById(R.id.loadingProgressBar)).setVisibility((addressDetailsActivity.removing || !loading) ? 8 : 0);
        ((LinearLayout) addressDetailsActivity.findCachedViewById(R.id.loadingRemoveProgressBar)).setVisibility((!addressDetailsActivity.removing || !loading) ? 8 : 0);
        Button button = (Button) addressDetailsActivity.findCachedViewById(R.id.btn_action);
        button.setText(loading ? "" : addressDetailsActivity.getString(R.string.save_address));
    }

    /**
     * Supplies the activity's default ViewModelProvider.Factory to the ViewModelLazy above.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which decides how long the view model lives.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default CreationExtras to the ViewModelLazy above.
     */
    public static final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelCreationExtrasProvider(Function0 extrasProducer, ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }
}
