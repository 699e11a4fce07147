/*
 * Runs the checkout screen: it lazily gets a CheckoutViewModel, loads the cart and observes five
 * view-model sources through observer classes built with this activity. The address and car are
 * picked on other screens and come back through onActivityResult as JSON extras. Those extras are
 * parsed with Gson, bound to their views and passed on to submitOrder. bindSummary fills the price
 * rows from a CartCalculation, and setLoading switches between a full spinner, an overlay dialog
 * and the content. Every view lookup goes through findCachedView, which keeps found views in
 * viewCache by id.
 */
package com.syderel.sa.main.checkout.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.address.model.Address;
import app.android.util.AuthApi;
import app.base.BaseActivity;
import app.car.model.CarDetails;
import app.cart.model.CartCalculation;
import app.checkout.observer.AddressSelectClickListener;
import app.checkout.observer.BackClickListener;
import app.checkout.observer.CarSelectClickListener;
import app.checkout.observer.CardStatusObserver;
import app.checkout.observer.CheckoutNavigationObserver;
import app.checkout.observer.CheckoutStateObserver;
import app.checkout.observer.CheckoutViewObserver;
import app.checkout.observer.PayClickListener;
import app.checkout.observer.RefreshCheckoutAction;
import app.checkout.observer.WalletStatusObserver;
import app.checkout.viewmodel.CheckoutViewModel;

import com.syderel.sa.R;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


public final class CheckoutActivity extends BaseActivity {
    public static final int NO_RESULT = 0;

    /**
     * Built in the constructor, but the view model is only created or fetched from the activity's
     * ViewModelStore on the first getValue call.
     */
    public final Lazy viewModelLazy;

    public int pendingRequestCode;

    public String addressLabel;
    /**
     * Set by bindAddress from the chosen address; it is not sent with the car in bindCar.
     */
    public Integer addressId;

    public boolean isCarSet;
    public String carLabel;
    /**
     * Set by bindCar and passed to submitOrder with a null address id.
     */
    public Integer carId;

    /**
     * Read by bindSummary to decide whether the shipping label and value rows are shown at all.
     */
    public boolean hasShipping;

    public boolean isCarVisible;

    public boolean isLoadingVisible;
    /**
     * Backing map for findCachedView, keyed by layout view id; it holds views for the whole life
     * of this activity.
     */
    public Map<Integer, View> viewCache;


    public CheckoutActivity() {
        this.viewCache = new LinkedHashMap<>();
        // The three providers only call into the activity when invoked, so building the lazy here,
        // before the activity is attached, is fine.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckoutViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultViewModelFactoryProvider(this),
                new CreationExtrasProvider(null, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedView call, because lookups before the layout is set return
        // null and the casts and listener calls below would throw.
        setContentView((int) R.layout.activity_checkout);
        getViewModel().cartRepository.load();
        getViewModel().cartRepository.observe(this, new CheckoutStateObserver(this));
        getViewModel().orderState.observe(this, new CheckoutViewObserver(this));
        getViewModel().orderResult.observe(this, new CheckoutNavigationObserver(this));
        getViewModel().paymentState.observe(this, new WalletStatusObserver(this));
        getViewModel().rewardsState.observe(this, new CardStatusObserver(this));
        // The toolbar and its back icon are null-checked, but the select-address, select-car and
        // action views below are dereferenced directly, so activity_checkout must contain them.
        View toolbarView = findCachedView(R.id.toolbar_view);
        if (toolbarView != null) {
            ImageView imageView = (ImageView) toolbarView.findViewById(R.id.iv_back);
            if (imageView != null) {
                imageView.setOnClickListener(new BackClickListener(this));
            }
        }

        ((TextView) findCachedView(R.id.tv_select_address)).setOnClickListener(new AddressSelectClickListener(this));
        ((TextView) findCachedView(R.id.tv_select_car)).setOnClickListener(new CarSelectClickListener(this));
        ((Button) findCachedView(R.id.btn_action)).setOnClickListener(new PayClickListener(this));
    }

    public final CheckoutViewModel getViewModel() {
        // Repeated calls return the same instance held by the lazy.
        return (CheckoutViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 120 carries a picked address and 122 a picked car; any other code only reaches the super
        // call.
        switch (requestCode) {
            case 120:
                // -1 is Activity.RESULT_OK; a cancelled result or a null intent leaves the current
                // selection untouched.
                if (resultCode == -1 && intent != null) {
                    Address address = null;
                    if (intent.hasExtra("Address")) {
                        // The extra holds the address as a JSON string; a missing extra leaves
                        // address null, so nothing is bound.
                        address = new Gson().fromJson(intent.getStringExtra("Address"), Address.class);
                    }
                    if (address != null) {
                        bindAddress(address);
                    }
                }
                break;
            case 122:
                if (resultCode == -1 && intent != null) {
                    CarDetails carDetails = null;

                    if (intent.hasExtra("CAR")) {
                        carDetails = new Gson().fromJson(intent.getStringExtra("CAR"), CarDetails.class);
                    }
                    if (carDetails != null) {
                        bindCar(carDetails);
                    }
                }
                break;
            default:
                break;
        }
        // Called for every request code, so the base class still sees results this switch handles.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public static final void showErrorMessage(CheckoutActivity activity, String message) {
        // setLoading(false, …) hides both loaders and shows the content, so the error view appears
        // over the data instead of over a spinner.
        activity.setLoading(false, false);

        ((LinearLayout) activity.findCachedView(R.id.errorContainer)).setVisibility(0);
        // Returns the same cached view as the lookup above.
        LinearLayout errorContainer = (LinearLayout) activity.findCachedView(R.id.errorContainer);
        AuthApi.CommonUtils.showErrorView(
                errorContainer,
                message,
                new RefreshCheckoutAction(activity));
    }

    /**
     * A null cart hides the summary block. Otherwise each optional row hides or shows its label
     * and value together, with amounts formatted through the price_currency string.
     */
    public static final void bindSummary(CheckoutActivity activity, CartCalculation cart) {
        if (cart == null) {

            ((ConstraintLayout) activity.findCachedView(R.id.cl_summary)).setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) activity.findCachedView(R.id.tv_subtotal);
            textView.setText(activity.getString(R.string.price_currency, cart.getSubTotal()));
            TextView str;
            // Only null hides VAT, so a VAT of 0.0 is still shown as a formatted zero.
            if (cart.getVat() == null) {
                ((TextView) activity.findCachedView(R.id.tv_vat_label)).setVisibility(View.GONE);
                ((TextView) activity.findCachedView(R.id.tv_vat)).setVisibility(View.GONE);
            } else {
                ((TextView) activity.findCachedView(R.id.tv_vat_label)).setVisibility(View.VISIBLE);
                TextView textView2 = (TextView) activity.findCachedView(R.id.tv_vat);
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(activity.getString(R.string.price_currency, cart.getVat()));
            }
            Float discount = cart.getDiscount();
            // A null or exactly zero discount hides the discount row. For example, 0.0 hides it
            // and 2.5 shows it.
            if (discount == null || discount.floatValue() == 0.0f) {
                ((TextView) activity.findCachedView(R.id.tv_discount_label)).setVisibility(View.GONE);
                str = (TextView) activity.findCachedView(R.id.tv_discount);
                str.setVisibility(View.GONE);
            } else {
                ((TextView) activity.findCachedView(R.id.tv_discount_label)).setVisibility(View.VISIBLE);
                str = (TextView) activity.findCachedView(R.id.tv_discount);
                str.setVisibility(View.VISIBLE);
                str.setText(activity.getString(R.string.price_currency, cart.getDiscount()));
            }
            // Unlike discount, a wallet amount of 0.0 is shown; only null hides the row.
            if (cart.getPaidFromWalletAmount() == null) {
                ((TextView) activity.findCachedView(R.id.tv_wallet_label)).setVisibility(View.GONE);
                str = (TextView) activity.findCachedView(R.id.tv_wallet);
                str.setVisibility(View.GONE);
            } else {
                ((TextView) activity.findCachedView(R.id.tv_wallet_label)).setVisibility(View.VISIBLE);
                str = (TextView) activity.findCachedView(R.id.tv_wallet);
                str.setVisibility(View.VISIBLE);
                str.setText(activity.getString(R.string.price_currency, cart.getPaidFromWalletAmount()));
            }
            // An empty or null registration number hides the row. A non-empty one shows the row
            // and sets the text.
            if (TextUtils.isEmpty(cart.getVatRegistrationNumber())) {
                ((TextView) activity.findCachedView(R.id.tv_vat_registration_label)).setVisibility(View.GONE);
                str = (TextView) activity.findCachedView(R.id.tv_vat_registration);
                str.setVisibility(View.GONE);
            } else {
                ((TextView) activity.findCachedView(R.id.tv_vat_registration_label)).setVisibility(View.VISIBLE);
                str = (TextView) activity.findCachedView(R.id.tv_vat_registration);
                str.setVisibility(View.VISIBLE);
                str.setText(cart.getVatRegistrationNumber());
            }
            if (activity.hasShipping) {
                ((TextView) activity.findCachedView(R.id.tv_shipping_label)).setVisibility(View.VISIBLE);
                str = (TextView) activity.findCachedView(R.id.tv_shipping);
                str.setVisibility(View.VISIBLE);
                // With shipping enabled but fees still null, the row shows the pending text
                // instead of hiding.
                str.setText(cart.getShippingFees() == null ? activity.getString(R.string.str_pending) :activity.getString(R.string.price_currency, cart.getShippingFees()));
            } else {
                ((TextView) activity.findCachedView(R.id.tv_shipping_label)).setVisibility(View.GONE);
                ((TextView) activity.findCachedView(R.id.tv_shipping)).setVisibility(View.GONE);
            }
            TextView tvTotal = (TextView) activity.findCachedView(R.id.tv_total);
            String price;

            // When not paid from the wallet, a missing or zero total is shown as pending
            if (Intrinsics.areEqual(cart.getPaidFromWallet(), Boolean.FALSE)) {
                price = cart.getTotal() == null ? activity.getString(R.string.str_pending)
                        : (cart.getTotal().floatValue() == 0.0f
                        ?
                        activity.getString(R.string.str_pending)
                        :activity.getString(R.string.price_currency, cart.getTotal()));
            } else {
                price = activity.getString(R.string.price_currency, cart.getTotal());
            }
            tvTotal.setText(price);

        }
    }


    /**
     * Shows the address block, stores its id and fills the title, details and phone inside
     * addressView, then sends the address to the view model. Each sub-view is looked up again and
     * null-checked, so a layout without one of them skips that field.
     */
    public final void bindAddress(Address address) {
        setAddressVisible(true);
        addressId = address.getAddressId();
        View arrowParent = ((LinearLayout) findCachedView(R.id.ll_address)).findViewById(R.id.addressView);
        ImageView imageView = arrowParent != null ? (ImageView) arrowParent.findViewById(R.id.iv_arrow) : null;
        if (imageView != null) {
            // 8 is View.GONE; the arrow is hidden once an address is bound.
            imageView.setVisibility(8);
        }
        View titleParent = ((LinearLayout) findCachedView(R.id.ll_address)).findViewById(R.id.addressView);
        TextView textView = titleParent != null ? (TextView) titleParent.findViewById(R.id.tv_title) : null;
        if (textView != null) {
            String type = address.getType();
            // For example, type "Home" and title "Villa 5" give "Home - Villa 5"; a null or empty
            // type gives "Villa 5" alone.
            textView.setText((type == null || type.length() == 0) ? address.getTitle() : new StringBuilder(type).append(" - ").append(address.getTitle()).toString());
        }
        View detailsParent = ((LinearLayout) findCachedView(R.id.ll_address)).findViewById(R.id.addressView);
        TextView textView2 = detailsParent != null ? (TextView) detailsParent.findViewById(R.id.tv_address_details) : null;
        if (textView2 != null) {
            textView2.setText(address.formatAddress(this));
        }
        View phoneParent = ((LinearLayout) findCachedView(R.id.ll_address)).findViewById(R.id.addressView);
        TextView textView3 = phoneParent != null ? (TextView) phoneParent.findViewById(R.id.tv_address_phone) : null;
        if (textView3 != null) {
            String phone = address.getPhone();
            // An empty phone sets "", which clears any phone text left from an earlier address.
            String string = TextUtils.isEmpty(phone) ? "" : getString(R.string.address_phone, phone);
            textView3.setText(string);
        }
        // Sends only the address id; bindCar sends only the car id, so each pick triggers its own
        // submitOrder.
        getViewModel().submitOrder(address.getAddressId(), null);
    }

    /**
     * Shows the car block, stores its id, hides the selection radio, then fills the plate and the
     * brand and colour images before sending the car id to the view model.
     */
    public final void bindCar(CarDetails car) {
        setCarVisible(true);
        carId = car.getId();
        View radioParent = ((LinearLayout) findCachedView(R.id.ll_car)).findViewById(R.id.carView);
        RadioButton radioButton = radioParent != null ? (RadioButton) radioParent.findViewById(R.id.rb_car_item) : null;
        if (radioButton != null) {
            radioButton.setVisibility(8);
        }
        View plateParent = ((LinearLayout) findCachedView(R.id.ll_car)).findViewById(R.id.carView);
        TextView textView = plateParent != null ? (TextView) plateParent.findViewById(R.id.tv_platNum) : null;
        if (textView != null) {
            String plateNum = car.getPlateNum();
            if (plateNum == null) {
                // A null plate becomes "", so the view is cleared instead of keeping an older
                // value.
                plateNum = "";
            }
            textView.setText(plateNum);
        }
        View brandParent = ((LinearLayout) findCachedView(R.id.ll_car)).findViewById(R.id.carView);
        if (brandParent != null) {
            ImageView imageView = (ImageView) brandParent.findViewById(R.id.iv_brand);
            if (imageView != null) {
                String brandImg = car.getBrandImg();
                if (brandImg == null) {
                    // Null image paths are passed as "" to loadTransformedImage instead of null.
                    brandImg = "";
                }
                AuthApi.CommonUtils.loadTransformedImage(imageView, brandImg);
            }
        }
        View colorParent = ((LinearLayout) findCachedView(R.id.ll_car)).findViewById(R.id.carView);
        if (colorParent != null) {
            ImageView imageView2 = (ImageView) colorParent.findViewById(R.id.iv_color);
            if (imageView2 != null) {
                String colorImg = car.getColorImg();
                if (colorImg == null) {
                    colorImg = "";
                }
                AuthApi.CommonUtils.loadTransformedImage(imageView2, colorImg);
            }
        }
        getViewModel().submitOrder(null, carId);
    }

    // Applies the default isQuiet = false when bit 2 of the mask is set
    public static void setLoadingWithDefaults(CheckoutActivity activity, boolean isLoading, boolean isQuiet, int mask) {
        // For example, mask 2 or 3 gives (mask & 2) != 0, so quiet is forced false; mask 0 or 1
        // keeps the given isQuiet.
        activity.setLoading(isLoading, (mask & 2) != 0 ? false : isQuiet);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE; the address block and the no-address text are always
     * set to opposite states, and the button reads "change" once an address is shown.
     */
    public final void setAddressVisible(boolean isVisible) {
        ((LinearLayout) findCachedView(R.id.ll_address)).setVisibility(isVisible ? 0 : 8);

        ((TextView) findCachedView(R.id.tv_no_address)).setVisibility(isVisible ? 8 : 0);
        ((TextView) findCachedView(R.id.tv_select_address)).setText(getString(isVisible ? R.string.str_change : R.string.str_choose));
    }

    /**
     * Unlike the address, there is no empty-state text to toggle, only the block and the button
     * label.
     */
    public final void setCarVisible(boolean isVisible) {
        ((LinearLayout) findCachedView(R.id.ll_car)).setVisibility(isVisible ? 0 : 8);
          ((TextView) findCachedView(R.id.tv_select_car)).setText(getString(isVisible ? R.string.str_change : R.string.str_choose));
    }

    /**
     * Three states. Not loading shows the content and hides both loaders but leaves the error
     * container as it is. Quiet loading keeps the content and lays the progress dialog over it.
     * Full loading hides the content behind the progress bar. Both loading states hide the error
     * container.
     */
    public final void setLoading(boolean isLoading, boolean isQuiet) {
        if (!isLoading) {
            ((ConstraintLayout) findCachedView(R.id.cl_data)).setVisibility(0);
            ((ProgressBar) findCachedView(R.id.loadingProgressBar)).setVisibility(8);
            ((LinearLayout) findCachedView(R.id.loadingProgressDialog)).setVisibility(8);
        } else if (isQuiet) {
            ((ProgressBar) findCachedView(R.id.loadingProgressBar)).setVisibility(8);
            ((LinearLayout) findCachedView(R.id.loadingProgressDialog)).setVisibility(0);
            ((LinearLayout) findCachedView(R.id.errorContainer)).setVisibility(8);
            ((ConstraintLayout) findCachedView(R.id.cl_data)).setVisibility(0);
        } else {
            ((ProgressBar) findCachedView(R.id.loadingProgressBar)).setVisibility(0);
            ((LinearLayout) findCachedView(R.id.loadingProgressDialog)).setVisibility(8);
            ((LinearLayout) findCachedView(R.id.errorContainer)).setVisibility(8);
            ((ConstraintLayout) findCachedView(R.id.cl_data)).setVisibility(8);
        }
    }


    // Looks up a view through the delegate and caches it by id
    public View findCachedView(int viewId) {
        // Views are only ever added to this map and never removed.
        Map<Integer, View> map = this.viewCache;

        View view = map.get(viewId);
        if (view == null) {
            view = getDelegate().findViewById(viewId);
            // A missing view is not cached, so the next call for that id searches the layout
            // again; callers that cast and dereference the result will throw on null.
            if (view == null) {
                return null;
            }
            map.put(viewId, view);
        }
        return view;
    }
}
