/*
 * Lists the user's addresses, optionally as a picker during checkout. onCreate reads the
 * CHECKOUT_ADDRESS_SELECTION flag and retitles the screen when it is set, then wires the add and
 * back clicks and observes the view model's status data. onResume asks the repository to reload
 * addresses, so the list refreshes each time the screen comes back into view. setLoading only
 * manages the loading state and leaves list and empty views to the code that turns loading off.
 */
package com.syderel.sa.main.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.address.listener.AddAddressClickListener;
import app.address.listener.AddressListObserver;
import app.address.listener.AddressesBackClickListener;
import app.cities.viewmodel.CitiesViewModel;

import com.syderel.sa.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AddressesActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    /**
     * True when the activity was opened with CHECKOUT_ADDRESS_SELECTION set; false when the extra
     * is absent.
     */
    public boolean checkoutSelection;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * CitiesViewModel is created on the first getValue() from this activity's store, default
     * factory and default extras, and is then reused.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CitiesViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(null, this));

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
        setContentView(R.layout.activity_addresses);
        Intent intent = getIntent();
        Intrinsics.checkNotNull(intent);
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean booleanExtra = intent.getBooleanExtra("CHECKOUT_ADDRESS_SELECTION", false);
        this.checkoutSelection = booleanExtra;
        if (booleanExtra) {
            ((TextView) findCachedViewById(R.id.tv_addresses)).setText(getString(R.string.str_choose_address));
        }
        // The add-address view is null-checked, so a layout without it leaves that action unwired
        // instead of failing.
        TextView addAddressView = (TextView) findCachedViewById(R.id.tv_add_address);
        if (addAddressView != null) {
            addAddressView.setOnClickListener(new AddAddressClickListener(this));
        }
        View toolbarView = findCachedViewById(R.id.toolbar_view);
        if (toolbarView != null) {
            ImageView backIcon = (ImageView) toolbarView.findViewById(R.id.iv_back);
            if (backIcon != null) {
                backIcon.setOnClickListener(new AddressesBackClickListener(this));
            }
        }
        // AddressListObserver receives status updates while this activity is at least started, as
        // LiveData delivers only to active lifecycle owners.
        getViewModel().statusLiveData.observe(this, new AddressListObserver<>(this));
    }

    public final CitiesViewModel getViewModel() {
        return (CitiesViewModel) this.viewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen triggers a fresh load.
        getViewModel().repository.addressesLive.load();
    }

    /**
     * Loading true shows the spinner and hides both the list and the empty-state container (8 is
     * View.GONE). Loading false only hides the spinner and restores neither view.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((ProgressBar) findCachedViewById(R.id.loadingProgressBar)).setVisibility(0);
            ((RecyclerView) findCachedViewById(R.id.rvAddresses)).setVisibility(8);
            ((LinearLayout) findCachedViewById(R.id.noResultContainer)).setVisibility(8);
            return;
        }
        ((ProgressBar) findCachedViewById(R.id.loadingProgressBar)).setVisibility(8);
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
