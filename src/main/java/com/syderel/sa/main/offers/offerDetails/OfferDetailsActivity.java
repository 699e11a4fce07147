/*
 * Shows one offer received as Gson JSON and lets the user toggle it in the cart and redeem it by
 * scanning a store QR code. OfferDetailsLauncher builds the launching intent and a shared-element
 * transition bundle. onCreate decodes the offer, binds views through a per-activity view cache and
 * wires observers on the lazily created OffersViewModel. requestCameraPermission shows either the
 * redeem button or a permission error area, and scan results arrive in onActivityResult and go to
 * onStoreCodeScanned, which parses the store code and starts the redeem call. isRedeeming blocks
 * back navigation, and finish attaches a result intent when hasResult is set.
 */
package com.syderel.sa.main.offers.offerDetails;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.zxing.integration.android.IntentIntegrator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.base.BaseActivity;
import app.android.util.AuthApi.CommonUtils;
import app.home.viewmodel.OffersViewModel;
import app.offers.api.OffersApiClient;
import app.offers.details.CartToggleListener;
import app.offers.details.InCartObserver;
import app.offers.details.PermissionSettingsListener;
import app.offers.details.QrScanClickListener;
import app.offers.details.RedeemStateObserver;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class OfferDetailsActivity extends BaseActivity {

    /**
     * Intent extra key shared by createIntent, which writes the offer as JSON, and onCreate, which
     * reads it back.
     */
    private static final String OFFER_EXTRA = "Offer";

    public static final OfferDetailsLauncher LAUNCHER = new OfferDetailsLauncher();

    /**
     * When true, finish() attaches a result intent before closing.
     */
    public boolean hasResult;
    public Offer offer;
    /**
     * While true, back presses only show a toast and the activity stays open.
     */
    public boolean isRedeeming;
    public boolean cameraPermissionGranted;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Created on first getValue() from the activity's view-model store, default factory and
     * default creation extras, then reused for the activity's lifetime.
     */
    public final Lazy<OffersViewModel> viewModel;
    /**
     * Raw text of the last scan, kept even when it fails to parse; empty until something is
     * scanned.
     */
    public String storeCode;

    public OfferDetailsActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<OffersViewModel>(Reflection.getOrCreateKotlinClass(OffersViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
        storeCode = "";
    }

    // Caches view lookups by id.
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // A missing view is not cached, so a later call looks it up again instead of returning a
        // stored null.
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    public final OffersViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Offer passedOffer;
        // A missing extra, or one holding null, leaves the offer null; Gson returns null for a
        // null string.
        if (intent.hasExtra(OFFER_EXTRA)) {
            passedOffer = new Gson().fromJson(intent.getStringExtra(OFFER_EXTRA), Offer.class);
        } else {
            passedOffer = null;
        }
        if (passedOffer == null) {
            // The checked Exception escapes onCreate unchecked and stops the screen before any
            // view is bound.
            throw OfferDetailsActivity.<RuntimeException>rethrow(
                    new Exception("YOU MUST PASS A VALID OFFER THROW OfferDetailsActivity.getIntent"));
        }
        this.offer = passedOffer;
        setContentView(R.layout.activity_offer_details);
        // One mutable flag passed to both the cart observer and the cart button listener, so both
        // read and write the same in-cart state.
        Ref.BooleanRef inCartRef = new Ref.BooleanRef();
        // The cart data is loaded before the observer is attached, and the observer is tied to
        // this activity's lifecycle.
        getViewModel().cartRepository.load();
        getViewModel().cartRepository.observe(this, new InCartObserver<>(inCartRef, this));
        ((AppCompatTextView) findCachedViewById(R.id.titleTextView)).setText(offer.getTitle());
        if (!TextUtils.isEmpty(offer.getOfferImage())) {
            CommonUtils.loadImage((ImageView) findCachedViewById(R.id.offerImage), offer.getOfferImage());
        } else {
            ((ImageView) findCachedViewById(R.id.offerImage)).setImageResource(R.drawable.offer_bg);
        }
        ((AppCompatTextView) findCachedViewById(R.id.rewardDescriptionTextView)).setText(offer.getDescription());
        // A null price is shown as 0.0 through the price_currency format.
        Float price = offer.getPrice();
        ((AppCompatTextView) findCachedViewById(R.id.offerPriceTextView))
                .setText(getString(R.string.price_currency, price != null ? price.floatValue() : 0.0F));
        ((AppCompatButton) findCachedViewById(R.id.btnCartAction)).setOnClickListener(new CartToggleListener(inCartRef, this));
        ((AppCompatButton) findCachedViewById(R.id.redeemOfferButton)).setOnClickListener(new QrScanClickListener(this));
        getViewModel().redeemResult.observe(this, new RedeemStateObserver(this));
        // Both shared-element transitions run for 350 ms; only the return transition gets the
        // decelerating interpolator.
        getWindow().getSharedElementEnterTransition().setDuration(350L);
        getWindow().getSharedElementReturnTransition().setDuration(350L)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Routed through onBackPressed, so the redeeming guard and the exit transition also apply
     * here.
     */
    public final void finish(View view) {
        onBackPressed();
    }

    public final void updateCartButton(boolean isInCart) {
        AppCompatButton cartButton = (AppCompatButton) findCachedViewById(R.id.btnCartAction);
        cartButton.setTextColor(ContextCompat.getColor(this, isInCart ? R.color.brown : R.color.white));
        cartButton.setBackground(ContextCompat.getDrawable(this,
                isInCart ? R.drawable.rounded_brown_stroke_25 : R.drawable.rounded_brown_25));
        cartButton.setText(getString(isInCart ? R.string.remove_from_cart : R.string.add_to_cart));
    }

    @Override
    public void finish() {
        if (hasResult) {
            Intent intent = new Intent();
            intent.putExtra("DATA", "DATA");
            // Result code 0 has the same value as Activity.RESULT_CANCELED, so callers must check
            // the extra rather than the code.
            setResult(0, intent);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (isRedeeming) {
            CommonUtils.showToast(getString(R.string.please_wait_until_redeeming_finished), this);
            return;
        }
        // Plays the shared-element return transition before finishing, which still goes through
        // the finish() override above.
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * onGranted may be null; it runs only after the grant has updated the views and the flag.
     */
    public final void requestCameraPermission(Function0<Unit> onGranted) {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraPermissionGranted = true;
                        findCachedViewById(R.id.redeemOfferButton).setVisibility(View.VISIBLE);
                        findCachedViewById(R.id.cameraPermissionErrorContainer).setVisibility(View.GONE);
                        if (onGranted != null) {
                            onGranted.invoke();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        ((AppCompatButton) findCachedViewById(R.id.redeemOfferButton)).setVisibility(View.GONE);
                        cameraPermissionGranted = false;
                        ((LinearLayout) findCachedViewById(R.id.cameraPermissionErrorContainer)).setVisibility(View.VISIBLE);
                        boolean isPermanentlyDenied = response.isPermanentlyDenied();
                        ((TextView) findCachedViewById(R.id.gotToSettingsButton)).setOnClickListener(
                                new PermissionSettingsListener(isPermanentlyDenied, OfferDetailsActivity.this));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        if (token != null) {
                            token.continuePermissionRequest();
                        }
                    }
                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request code 10 and the zxing default code are handled as scan results. Null
        // contents, for example from a cancelled scan, are ignored.
        if (requestCode == 10 || requestCode == IntentIntegrator.REQUEST_CODE) {
            String contents = IntentIntegrator.parseActivityResult(resultCode, data).getContents();
            if (contents != null) {
                onStoreCodeScanned(contents);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // The scanned code is JSON carrying a store_code.
    public final void onStoreCodeScanned(String code) {
        // Stored before validation, so an invalid scan still replaces the previous value.
        this.storeCode = code;
        StoreQrCodeResult result = null;
        try {
            // For example, the text {"store_code":42} yields 42. Text that is not JSON throws and
            // is caught, and JSON without store_code yields a null code; both show code_invalid.
            result = new Gson().fromJson(code, StoreQrCodeResult.class);
        } catch (Exception e) {
            // A malformed code is reported as invalid below.
        }
        if ((result != null ? result.getStoreCode() : null) == null) {
            Toast.makeText(this, getString(R.string.code_invalid), Toast.LENGTH_SHORT).show();
        } else if (offer.getId() != null) {
            OffersViewModel offersViewModel = getViewModel();
            int offerId = offer.getId();
            int scannedStoreCode = result.getStoreCode();
            OffersApiClient repository = offersViewModel.offersApiClient;
            // The call must be set before load(), which runs it; the result is delivered through
            // the redeemResult observer registered in onCreate.
            repository.redeemResult.setCall(repository.apiService.redeemOffer(offerId, scannedStoreCode));
            repository.redeemResult.load();
        } else {
            Toast.makeText(this, "Fatal ERROR: Invalid Offer,SORRY", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so any Throwable is thrown as-is while the
        // compiler treats it as T; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    public static final class OfferDetailsLauncher {

        @SuppressWarnings("unchecked")
        public final Bundle makeSceneTransitionBundle(Activity activity, View... views) {
            Pair<View, String>[] pairs = new Pair[views.length];
            for (int i = 0; i < views.length; i++) {
                // Each view is paired with its own transition name, which must match the name on
                // the target screen for the shared-element animation to connect.
                pairs[i] = Pair.create(views[i], views[i].getTransitionName());
            }
            return ActivityOptions.makeSceneTransitionAnimation(activity, pairs).toBundle();
        }

        public final Intent createIntent(Context context, Offer offer) {
            Intent intent = new Intent(context, OfferDetailsActivity.class);
            // Serialized with Gson so onCreate can read it back with Gson into an Offer.
            intent.putExtra(OFFER_EXTRA, new Gson().toJson(offer).toString());
            return intent;
        }
    }

    /**
     * Gson target for the scanned QR JSON; its only field maps the store_code key.
     */
    public static final class StoreQrCodeResult implements Serializable {
        @SerializedName("store_code")
        private Integer storeCode;

        public final Integer getStoreCode() {
            return storeCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StoreQrCodeResult)) {
                return false;
            }
            StoreQrCodeResult other = (StoreQrCodeResult) o;
            return Objects.equals(storeCode, other.storeCode);
        }

        @Override
        public int hashCode() {
            // Matches equals: two results with the same store code, or both null, hash alike, and
            // null hashes to 0.
            return storeCode == null ? 0 : storeCode.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("StoreQRCode(storeCode=").append(storeCode).append(')').toString();
        }
    }
}
