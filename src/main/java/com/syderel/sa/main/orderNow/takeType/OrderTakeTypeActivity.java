/*
 * Lets the user choose how an order is received: dine in, take away or, when the intent allows it,
 * car pickup, on an expanded bottom sheet. StoresViewModel is obtained lazily from the activity's
 * ViewModelStore through three provider functions, and its cart is reloaded in onCreate. Each
 * option row and radio button gets its own listener holding this activity, and the action button
 * confirms the choice. Views are memoized by findCachedView in viewCache.
 */
package com.syderel.sa.main.orderNow.takeType;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseActivity;
import app.stores.viewmodel.StoresViewModel;
import app.orderNow.takeType.CarPickupCheckedListener;
import app.orderNow.takeType.CarPickupClickListener;
import app.orderNow.takeType.ConfirmOrderTypeListener;
import app.orderNow.takeType.DinInCheckedListener;
import app.orderNow.takeType.DinInClickListener;
import app.orderNow.takeType.TakeAwayCheckedListener;
import app.orderNow.takeType.TakeAwayClickListener;
import app.orderNow.takeType.TakeTypeSheetCallback;

import com.syderel.sa.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class OrderTakeTypeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Same rule as elsewhere: only views that were found are cached, so a missing id is looked up
     * on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> mCache = viewCache;
        View view = mCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                mCache.put(id, view);
            }
        }
        return view;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Resolved on the first getValue call; the ViewModelStore then keeps the model across
     * configuration changes.
     */
    public final Lazy<StoresViewModel> viewModel;

    public OrderTakeTypeActivity() {
        // The providers only capture this and read the store, factory and extras when the lazy is
        // first resolved. Building them here works as long as viewModel is first read after
        // super.onCreate, as onCreate does.
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StoresViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer,
                new CreationExtrasProvider(null, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_take_type);

        String title = getIntent().getStringExtra("title");
        // A missing or empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            ((AppCompatTextView) findCachedView(R.id.tv_title)).setText(title);
        }

        // Defaults to false, so without the extra the car-pickup row and its divider are GONE and
        // take no space.
        boolean hasCarDelivery = getIntent().getBooleanExtra("hasCarDelivery", false);
        ((ConstraintLayout) findCachedView(R.id.cl_car_pickup)).setVisibility(hasCarDelivery ? View.VISIBLE : View.GONE);
        findCachedView(R.id.divider_1).setVisibility(hasCarDelivery ? View.VISIBLE : View.GONE);
        // Runs on every onCreate, including recreation after rotation, so the cart is refreshed
        // each time the sheet is built.
        viewModel.getValue().reloadCart();
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) findCachedView(R.id.bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With collapsed skipped, dragging the sheet down goes straight to hidden.
        behavior.setSkipCollapsed(true);

        TakeTypeSheetCallback bottomSheetCallback = new TakeTypeSheetCallback(this);
        behavior.addBottomSheetCallback(bottomSheetCallback);
        ((ConstraintLayout) findCachedView(R.id.cl_din_in)).setOnClickListener(new DinInClickListener(this));
        ((ConstraintLayout) findCachedView(R.id.cl_take_away)).setOnClickListener(new TakeAwayClickListener(this));
        ((ConstraintLayout) findCachedView(R.id.cl_car_pickup)).setOnClickListener(new CarPickupClickListener(this));

        ((RadioButton) findCachedView(R.id.rb_din_in)).setOnCheckedChangeListener(new DinInCheckedListener(this));
        ((RadioButton) findCachedView(R.id.rb_take_away)).setOnCheckedChangeListener(new TakeAwayCheckedListener(this));
        ((RadioButton) findCachedView(R.id.rb_car_pickup)).setOnCheckedChangeListener(new CarPickupCheckedListener(this));
        ((Button) findCachedView(R.id.btn_action)).setOnClickListener(new ConfirmOrderTypeListener(this));
    }
}
