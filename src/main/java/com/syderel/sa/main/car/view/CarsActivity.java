package com.syderel.sa.main.car.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.car.model.CarDataList;
import app.car.model.CarDetails;
import app.car.model.ColorBrand;
import app.car.picker.BackClickListener;
import app.car.picker.BrandClickListener;
import app.car.picker.CarItemSelectCallback;
import app.car.picker.CarItemsAdapter;
import app.car.picker.CarsActionObserver;
import app.car.picker.CarsStateObserver;
import app.car.picker.CarDataListObserver;
import app.car.picker.ColorClickListener;
import app.car.picker.SaveClickListener;
import app.car.repository.CarRepository;
import app.car.viewmodel.CarsViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Shows the user's cars and lets the user add one by brand and color.
 * In selection mode a tapped car is returned to the caller.
 */
public final class CarsActivity extends BaseActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>(); // Cache for looked-up views
    /**
     * Created on first getValue() and held in the activity's ViewModelStore, so the same
     * CarsViewModel outlives configuration changes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(CarsViewModel.class),
            new CarsViewModelStoreProducer(this),
            new CarsViewModelFactoryProducer(this),
            new CarsViewModelExtrasProducer(null, this)
    );
    public final ArrayList<CarDetails> cars = new ArrayList<>();
    public CarDataList carDataList;
    public boolean hasLoaded = false;
    public boolean isSelection = false; // Determines if the activity is used for selection
    public static final int DEFAULT_MODE = 0;

    public ColorBrand carListener;
    public ColorBrand carFilter;

    /**
     * Shows or hides the loading view.
     */
    public static final void setLoading(CarsActivity activity, boolean isLoading) {
        ((LinearLayout) activity.getCachedView(R.id.ll_loading_view)).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null if the id is not in the current layout. Only found views are cached, so a
     * missing id is looked up again on each call.
     */
    public View getCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final CarsViewModel getViewModel() {
        return (CarsViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any getCachedView call. Otherwise the lookups return null and the
        // listener setup below throws.
        setContentView(R.layout.activity_cars);

        // Retrieve the "isSelection" flag passed via the intent
        Intent intent = getIntent();
        // Without the extra this is false, and tapping a car returns nothing to the caller.
        isSelection = intent.getBooleanExtra("isSelection", false);

        // Back button click listener
        ImageView iv_back = getCachedView(R.id.toolbar_view).findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new BackClickListener(this));

        // Car brand selection button
        ImageView iv_brand = getCachedView(R.id.add_car_view).findViewById(R.id.iv_brand);
        iv_brand.setOnClickListener(new BrandClickListener(this));

        // Car Color selection button
        ImageView iv_color = getCachedView(R.id.add_car_view).findViewById(R.id.iv_color);
        iv_color.setOnClickListener(new ColorClickListener(this));

        // "Save" button to finalize car details
        Button btn_action = getCachedView(R.id.add_car_view).findViewById(R.id.btn_action);
        btn_action.setOnClickListener(new SaveClickListener(this));

        // Observe car actions and states from the ViewModel
        getViewModel().repository.brandsLiveData.load(); // Fetch car brands
        getViewModel().repository.carsLiveData.load();   // Fetch car data
        getViewModel().cars.observe(this, new CarsStateObserver<>(this)); // Observe general state
        getViewModel().carDataList.observe(this, new CarDataListObserver(this)); // Observe car-specific state
        getViewModel().carAction.observe(this, new CarsActionObserver(this)); // Observe actions

        // Setup RecyclerView for displaying cars
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rv_cars);
        // The first callback returns the tapped car to the caller. The second (the remove icon)
        // deletes the car.
        recyclerView.setAdapter(new CarItemsAdapter(
                cars,
                isSelection,
                new CarItemSelectCallback() {
                    @Override
                    public void onItemSelected(CarDetails carDetails) {
                        // If selection mode is active, return selected car back to CheckoutActivity
                        if (!isSelection) return;
                        // setResult sends this intent back to whichever activity started this one
                        // for a result. The named component is never started.
                        Intent intent = new Intent(CarsActivity.this, CheckoutActivity.class);
                        // The car travels as JSON under "CAR", so the receiver must parse it into
                        // the same CarDetails shape.
                        intent.putExtra("CAR", new Gson().toJson(carDetails));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                },
                new CarItemSelectCallback() {
                    @Override
                    public void onItemSelected(CarDetails carDetails) {
                        // Delete the car through the repository (cars/{id}/delete)
                        CarsViewModel viewModel = getViewModel();
                        Integer id = carDetails.getId();
                        // Unboxing throws NullPointerException if the car has no id.
                        int carId = id;
                        CarRepository repository = viewModel.repository;
                        // setCall must come before load, so the load uses this car's request
                        // and not the previous one.
                        repository.saveLiveData.setCall(repository.api.deleteCar(carId));
                        repository.saveLiveData.load();
                    }
                }
        ));
    }
}
