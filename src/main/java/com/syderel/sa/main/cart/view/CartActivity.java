package com.syderel.sa.main.cart.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.base.BaseActivity;
import app.cart.ui.CartRetryClickListener;
import app.cart.ui.CartScreenObserver;
import app.cart.ui.CartStateObserver;
import app.cart.ui.CheckoutClickListener;
import app.cart.ui.EditProfileClickListener;
import app.cart.ui.TokenInitClickListener;
import app.cart.viewmodel.CheckOutViewModel;
import app.menu.model.ProductLine;

import com.syderel.sa.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Represents the **CartActivity** in the application.
 * This activity is responsible for:
 * - Displaying items in the user's shopping cart.
 * - Asking the user to edit the profile before ordering.
 * - Providing loading states for UI feedback during various operations.
 */
public final class CartActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created on first getValue() and kept in the activity's ViewModelStore, so it survives
     * configuration changes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(CheckOutViewModel.class),
            new CartViewModelStoreProducer(this),
            new CartViewModelFactoryProducer(this),
            new CartViewModelExtrasProducer(null, this)
    );
    public final ArrayList<ProductLine> cartItems = new ArrayList<>(); // Holds the list of cart items
    public Map<Integer, View> viewCache = new LinkedHashMap<>(); // Cache for looked-up views
    public AlertDialog dialog;

    public final CheckOutViewModel getViewModel() {
        return (CheckOutViewModel) viewModelLazy.getValue();
    }

    /**
     * Returns null for ids missing from the layout. Only found views are cached, so misses are
     * looked up again.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any getCachedView call, or every lookup below returns null.
        setContentView(R.layout.activity_cart);

        // Runs on every onCreate, including recreation after a configuration change, even though
        // the view model itself is kept.
        getViewModel().clearSession();

        // Back button setup in the custom toolbar
        View toolbar = getCachedView(R.id.toolbar_view);
        // Only the toolbar and back icon are null-checked. The lookups below throw if the layout
        // lacks those ids.
        if (toolbar != null) {
            ImageView iv_back = toolbar.findViewById(R.id.iv_back);
            if (iv_back != null) iv_back.setOnClickListener(new CartRetryClickListener(this));
        }

        // "Remove All" button
        TextView removeAll = (TextView) getCachedView(R.id.tv_remove_all);
        removeAll.setOnClickListener(new CheckoutClickListener(this));

        // Main "Checkout" button
        Button btn_action = (Button) getCachedView(R.id.btn_action);
        btn_action.setOnClickListener(new TokenInitClickListener(this));

        // Build and set up the alert dialog for updating user profile
        dialog = new AlertDialog.Builder(this, R.style.AlertDialogCustomSecondary)
                .setTitle(R.string.caffe_bene)
                .setMessage(R.string.update_profile_to_order)
                .setPositiveButton(R.string.editProfile, new EditProfileClickListener(this))
                .create();

        // Observe cart screen data from the ViewModel
        getViewModel().apiService.observe(this, new CartScreenObserver<>(this));

        // Observe the checkout state from the ViewModel
        getViewModel().checkoutState.observe(this, new CartStateObserver<>(this));
    }

    /**
     * Shows or hides the progress indicator used while removing items.
     *
     * @param activity  The cart screen to update.
     * @param isLoading True if loading, false otherwise.
     */
    public static final void setRemoveLoading(CartActivity activity, boolean isLoading) {
        // Access the loading progress bar from the cached view
        LinearLayout loadingProgressBar = (LinearLayout) activity.getCachedView(R.id.loadingRemoveProgressBar);

        // Set visibility of the progress bar based on the loading state
        loadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Ending loading does not bring back noProductsContainer. It stays hidden until something else
     * sets it.
     */
    public final void setLoadingState(boolean isLoading) {
        if (isLoading) {
            // Show the loading progress bar and hide other UI elements
            getCachedView(R.id.loadingProgressBar).setVisibility(View.VISIBLE);
            getCachedView(R.id.noProductsContainer).setVisibility(View.GONE);
            getCachedView(R.id.cl_data).setVisibility(View.GONE);
        } else {
            // Show the main data container and hide the loading progress bar
            getCachedView(R.id.cl_data).setVisibility(View.VISIBLE);
            getCachedView(R.id.loadingProgressBar).setVisibility(View.GONE);
        }
    }
}
