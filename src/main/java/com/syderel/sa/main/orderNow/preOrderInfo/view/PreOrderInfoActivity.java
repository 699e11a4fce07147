/*
 * Screen where the user picks a store and a pickup time before ordering ahead. onCreate wires an
 * expanded bottom sheet, the action button, the time field and a live-data observer on the shared
 * StoresViewModel. It then requests fine location permission through Dexter, handing
 * OrderTypeFetcher to the permission listener so stores can be fetched for the intent's orderType.
 * populateStores fills the store spinner behind a header entry, and StoreSelectionListener writes
 * selectedStore back here. proceedToNextScreen saves the selection in the view model, starts the
 * next screen and closes this one.
 */
package com.syderel.sa.main.orderNow.preOrderInfo.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.base.HeaderSpinnerAdapter;
import app.preorder.listeners.BottomSheetDismissCallback;
import app.preorder.listeners.CartCheckClickListener;
import app.preorder.listeners.LocationPermissionListener;
import app.preorder.listeners.PickTimeClickListener;
import app.preorder.listeners.TimeSelectionListener;
import app.preorder.listeners.ViewStateObserver;
import app.stores.viewmodel.StoresViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;
import com.syderel.sa.main.stores.model.Store;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreOrderInfoActivity extends BaseActivity {

    /**
     * Views keyed by resource id, filled lazily by getViewById so each id is looked up only once.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Builds the StoresViewModel on the first getValue call, using this activity's ViewModelStore,
     * default factory and default creation extras, so the instance lives as long as the activity's
     * store.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StoresViewModel.class), new ViewModelStoreProvider(PreOrderInfoActivity.this), new DefaultViewModelFactoryProvider(PreOrderInfoActivity.this), new CreationExtrasProvider(null, PreOrderInfoActivity.this));
    /**
     * Set by StoreSelectionListener. proceedToNextScreen needs it non-null, because checkNotNull
     * there throws otherwise.
     */
    public Store selectedStore;
    public Calendar calendar = Calendar.getInstance();
    /**
     * Empty until a time is picked, and reset by clearOrderTime each time the store changes.
     */
    public String orderTime = "";
    public FusedLocationProviderClient locationClient;
    public TimePickerDialog timePicker;
    public AlertDialog dialog;
    /**
     * Spinner position of the "select store" header, so the store at spinner position p is list
     * index p - 1.
     */
    public static final int defaultIndex = 0;

    /**
     * Returns the cached view or finds it through the AppCompat delegate. Only non-null results
     * are cached, so a missing id is searched again on each call and yields null, which callers
     * cast without a check.
     */
    public View getViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View findViewById = getDelegate().findViewById(id);
            if (findViewById != null) {
                view = findViewById;
                viewCache.put(id, findViewById);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Also puts the enter_time prompt back in the time field, so the screen never shows a time the
     * field no longer holds.
     */
    public final void clearOrderTime() {
        orderTime = "";
        ((TextView) getViewById(R.id.tv_order_time)).setText(getString(R.string.enter_time));
    }

    public final StoresViewModel getOrderViewModel() {
        return (StoresViewModel) viewModel.getValue();
    }

    public final void proceedToNextScreen(boolean clearOrder) {
        // Defaults to 1 when the caller set no orderType extra.
        int orderType = getIntent().getIntExtra("orderType", 1);
        StoresViewModel.updateStoreSelection(getOrderViewModel(), selectedStore, null, orderType, this.orderTime, clearOrder, 2);
        boolean fromCartScreen = getIntent().getBooleanExtra("fromCartScreen", false);
        // orderType 1 opens OrderTakeTypeActivity. Any other value opens CheckoutActivity if this
        // screen came from the cart, and MenuActivity if not. For example, orderType 2 with
        // fromCartScreen true opens CheckoutActivity.
        Intent intent = new Intent(this, orderType == 1 ? OrderTakeTypeActivity.class : fromCartScreen ? CheckoutActivity.class : MenuActivity.class);
        Store store = selectedStore;
        String storeName = store != null ? store.getName() : null;
        if (storeName == null) {
            storeName = "";
        }
        Store store2 = selectedStore;
        // Throws if no store was selected, before any extras are built.
        Intrinsics.checkNotNull(store2);
        String code = store2.getCode();
        String time = this.orderTime;

        Bundle bundle = new Bundle();
        // The store goes over as Gson JSON under "STORE". Code and time are added only when
        // non-null.
        if (store != null) {
            Object json = new Gson().toJson(store);
            bundle.putString("STORE", json.toString());
        }
        bundle.putString("Store_title", storeName);
        if (code != null) {
            bundle.putString("Store_Code", code);
        }
        if (time != null) {
            bundle.putString("Order_time", time);
        }
        intent.putExtras(bundle);
        intent.putExtra("title", getString(R.string.pre_order_title));
        intent.putExtra("order_type", orderType);
        intent.putExtra("fromCartScreen", fromCartScreen);
        startActivity(intent);
        // Closes this screen so pressing Back on the next screen does not return here.
        finish();
    }


    /**
     * Hides the loader and builds one display name per store. If list is null, the spinner gets
     * only the header.
     */
    public final void populateStores(List<Store> list, Location location) {
        showLoading(false);

        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (Store store : list) {
                String name = store.getName();
                // A store with a null name, latitude or longitude throws here instead of being
                // skipped.
                Intrinsics.checkNotNull(name);
                if (location != null) {
                    Double latitude = store.getLatitude();
                    Intrinsics.checkNotNull(latitude);
                    double doubleValue = latitude.doubleValue();
                    Double longitude = store.getLongitude();
                    Intrinsics.checkNotNull(longitude);
                    float[] results = new float[1];
                    // distanceBetween writes metres into results[0]. Dividing by 1000 gives
                    // kilometres for the store_distance format, so 2500 m becomes 2.5.
                    Location.distanceBetween(doubleValue, longitude.doubleValue(), location.getLatitude(), location.getLongitude(), results);
                    StringBuilder sb = new StringBuilder();

                    sb.append(store.getName());
                    sb.append(getString(R.string.store_distance, Float.valueOf(results[0] / 1000)));
                    name = sb.toString();
                }
                arrayList.add(name);
            }
        }
        // The header is inserted after the loop, which shifts store i to spinner position i + 1,
        // the offset StoreSelectionListener undoes.
        arrayList.add(defaultIndex, getString(R.string.select_store));
        ((Spinner) getViewById(R.id.sp_store)).setAdapter(new HeaderSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayList));
        ((Spinner) getViewById(R.id.sp_store)).setOnItemSelectedListener(new StoreSelectionListener(list, this));
    }

    /**
     * GONE, not INVISIBLE, so the loader gives up its layout space when hidden.
     */
    public final void showLoading(boolean visible) {
        ((LinearLayout) getViewById(R.id.loadingProgressBar)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preorder_order_selection);

        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        getOrderViewModel().reloadCart();

        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) getViewById(R.id.bottom_sheet));
        Intrinsics.checkNotNullExpressionValue(behavior, "from(bottom_sheet)");
        // 3 is BottomSheetBehavior.STATE_EXPANDED. With skipCollapsed set, dragging down hides the
        // sheet instead of leaving a collapsed peek, and the state change reaches the dismiss
        // callback.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        BottomSheetDismissCallback dismissCallback = new BottomSheetDismissCallback(this);
        behavior.addBottomSheetCallback(dismissCallback);

        ((Button) getViewById(R.id.btn_action)).setOnClickListener(new CartCheckClickListener(this));
        ((TextView) getViewById(R.id.tv_order_time)).setOnClickListener(new PickTimeClickListener(this));

        // Observing with this activity as the lifecycle owner delivers updates only while it is
        // started, and drops the observer on destroy.
        getOrderViewModel().liveData.observe(this, new ViewStateObserver(this));

        {
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(new LocationPermissionListener(this, new OrderTypeFetcher()))
                    .check();

            TimeSelectionListener timeSelectionListener = new TimeSelectionListener(this);

            // The picker opens at the time read from calendar when the activity was created, and
            // true selects 24-hour mode.
            int hourOfDay = this.calendar.get(Calendar.HOUR_OF_DAY);
            int minute = this.calendar.get(Calendar.MINUTE);

            TimePickerDialog picker = TimePickerDialog.newInstance(timeSelectionListener, hourOfDay, minute, true);

            Intrinsics.checkNotNullExpressionValue(picker, "newInstance(\n           …           true\n        )");

            Intrinsics.checkNotNullParameter(picker, "<set-?>");
            this.timePicker = picker;
            // Replaces the default OK text (mdtp_ok) that newInstance set.
            picker.setOkText(R.string.str_dialog_btn_ok);
        }
    }

    
    /**
     * When invoked, asks the view model for the stores that match the intent's orderType, which
     * defaults to 1, and returns Unit.
     */
    final class OrderTypeFetcher extends Lambda<Unit> implements Function0<Unit> {
        OrderTypeFetcher() {
            super(0);
        }

        @Override
        public Unit invoke() {
            PreOrderInfoActivity preOrderInfoActivity = PreOrderInfoActivity.this;
            int index = defaultIndex;
            preOrderInfoActivity.getOrderViewModel().fetchStores(PreOrderInfoActivity.this.getIntent().getIntExtra("orderType", 1));
            return Unit.INSTANCE;
        }
    }
}
