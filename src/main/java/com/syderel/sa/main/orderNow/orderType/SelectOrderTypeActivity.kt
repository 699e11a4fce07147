/*
 * Lets the user pick an order type on an expanded bottom sheet of option rows, radio buttons and a
 * confirm button, each wired to a listener class that receives this activity. It also reads
 * location. checkLocationPermission asks for fine and coarse location, then starts one-shot
 * location updates and runs its callback. When stores load successfully, the last known location
 * goes to LocationResultHandler. Scan results and a location-settings result return through
 * onActivityResult. openOrderTake is the exit: it records the store in the view model, launches
 * OrderTakeTypeActivity and finishes this screen.
 */
package com.syderel.sa.main.orderNow.orderType

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.base.Status
import app.ordertype.ui.BottomSheetCloseCallback
import app.ordertype.ui.CarDeliverClickListener
import app.ordertype.ui.ConfirmOrderTypeListener
import app.ordertype.ui.ContactlessCheckedListener
import app.ordertype.ui.ContactlessClickListener
import app.ordertype.ui.ContactlessHomeCarCheckedListener
import app.ordertype.ui.ContactlessPreCarCheckedListener
import app.ordertype.ui.FunctionSuccessListener
import app.ordertype.ui.HomeDeliverClickListener
import app.ordertype.ui.LocationResultHandler
import app.ordertype.ui.OrderTypeFailureListener
import app.ordertype.ui.PreOrderCheckedListener
import app.ordertype.ui.PreOrderClickListener
import app.storage.LocationResolutionFailureListener
import app.storage.LocationSettings
import app.storage.StorageManager
import app.storage.SuccessCallbackFunction
import app.storage.SuccessListenerWrapper
import app.stores.viewmodel.StoresViewModel
import com.syderel.sa.R
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity
import com.syderel.sa.main.stores.model.Store
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class SelectOrderTypeActivity : BaseActivity() {
    /**
     * Created lazily by viewModels() and scoped to this activity; openOrderTake reaches it through
     * the activity it is given.
     */
    val viewModel: StoresViewModel by viewModels()
    @JvmField var confirmDialog: AlertDialog? = null
    @JvmField var permissionPending = false
    /**
     * Assigned in onCreate before the store observer that reads it, so startLocationUpdates and
     * the Success branch must not run earlier or the lateinit access throws.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The missing-permission lint is suppressed here; checkLocationPermission calls this only
     * after all requested permissions are granted.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Asks for high-accuracy fixes every 1000 ms, never faster than every 500 ms.
        val locationRequest = LocationRequest().apply {
            interval = 1000
            fastestInterval = 500
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // The callback unregisters itself at the first non-null location, so each call yields one
        // fix; the location itself is not kept here.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations.forEach { location ->
                    if (location != null) {
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }
            }
        }

        // A null looper makes the fused client deliver callbacks on the calling thread's looper,
        // so this must be called from a thread that has one, such as the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }
    companion object {
        /**
         * Static so that listener classes and onActivityResult can call it with the activity.
         * Example: a null store with storeQrCode "X" gives an empty title, Store_Code "X" and a
         * STORE extra of the JSON text "null", because Gson serialises null that way.
         */
        @JvmStatic fun openOrderTake(activity: SelectOrderTypeActivity, store: Store? = null, storeQrCode: String? = null, isOpen: Boolean = false) {
            val intent = Intent(activity, OrderTakeTypeActivity::class.java)
            StoresViewModel.updateStoreSelection(activity.viewModel, store, storeQrCode, 2, null, isOpen, 8)
            val storeTitle = store?.name ?: ""
            // A store's own code wins over the scanned code; Store_Code is added only when one of
            // them is non-null.
            val code = store?.code ?: storeQrCode
            val bundle = Bundle()
            bundle.apply {
                putString("STORE", Gson().toJson(store).toString())
                putString("Store_title", storeTitle)
                code?.let {
                    putString("Store_Code", code)
                }
            }
            intent.putExtras(bundle)
            // Forwards this screen's fromCartScreen flag, defaulting to false, so the next screen
            // sees the same origin.
            intent.putExtra("fromCartScreen", activity.intent.getBooleanExtra("fromCartScreen", false))
            intent.putExtra("title", activity.getString(R.string.contactless_order))
            intent.putExtra("hasCarDelivery", store?.hasCarDelivery ?: false)
            activity.startActivity(intent)
            // Finishing here means Back from the next screen skips this one.
            activity.finish()
        }

    }
    /**
     * For request code 107, only RESULT_OK restarts location updates and reloads stores; any other
     * result code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            107 -> {
                if (resultCode == RESULT_OK) {
                    startLocationUpdates()
                    StoresViewModel.fetchStoresDefault(viewModel, 0, 1)
                }
            }

            // Both 10 and the scanner's own request code are treated as scan results. A cancelled
            // scan has null contents, and then nothing happens.
            10, IntentIntegrator.REQUEST_CODE -> {
                val result = IntentIntegrator.parseActivityResult(resultCode, data)
                if (result?.contents != null) {
                    // Malformed JSON in the scan is caught and becomes null, which is treated the
                    // same as JSON without a storeCode.
                    val storeQrCodeResult = try {
                        Gson().fromJson(
                            result.contents ?: "", OfferDetailsActivity.StoreQrCodeResult::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                    // The return inside let leaves onActivityResult after the toast, so
                    // openOrderTake is never reached with an invalid code.
                    val qrCode = storeQrCodeResult?.storeCode ?: let {
                        Toast.makeText(this, getString(R.string.code_invalid), Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // The scanned store is the store with that code, for the cart and the menu.
                    openOrderTake(this, Gson().fromJson(result.contents, Store::class.java), qrCode.toString())
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * setContentView must come first because every findViewById below depends on the inflated
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_order_type)
        // The setting is stored as text: only the exact string "true" shows the home-delivery row
        // and its divider, and any other value hides both.
        StorageManager.readAsLiveData(this@SelectOrderTypeActivity, "enableHomeDelivery").observe(this) {
            val enableHomeDelivery = it == "true"
            findViewById<ConstraintLayout>(R.id.cl_home_delivery).isVisible = enableHomeDelivery
            findViewById<View>(R.id.divider_1).isVisible = enableHomeDelivery
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        viewModel.reloadCart()
        // Loading shows the spinner, and Error shows the server message or a generic fallback.
        // Success asks for the last known location, which can complete with a null location. Any
        // other status is ignored.
        viewModel.liveData.observe(this) { storesResult ->
            when (storesResult.status) {
                Status.Loading -> setLoadingVisible(true)
                Status.Error -> showToast(
                    storesResult.errorMessage ?: getString(R.string.something_went_wrong)
                )
                Status.Success -> {

                    val locationResult = fusedLocationClient.lastLocation
                    // The success and failure handling lives in the listener classes, which
                    // receive this activity.
                    locationResult.addOnSuccessListener(FunctionSuccessListener(LocationResultHandler(this)))

                    locationResult.addOnFailureListener(OrderTypeFailureListener(this))
                }else -> {}
            }
        }
        // The sheet opens expanded, and skipCollapsed makes a downward drag go straight to hidden
        // rather than stopping collapsed. BottomSheetCloseCallback is told of every state change.
        val standardBottomSheetBehavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet))
        standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        standardBottomSheetBehavior.skipCollapsed = true
        standardBottomSheetBehavior.addBottomSheetCallback(BottomSheetCloseCallback(this))
        // Each option row and radio button gets its own listener object holding this activity, so
        // the selection logic lives in those classes.
        findViewById<ConstraintLayout>(R.id.cl_contactless_order).setOnClickListener(ContactlessClickListener(this))
            findViewById<ConstraintLayout>(R.id.cl_pre_order).setOnClickListener(PreOrderClickListener(this))
        findViewById<ConstraintLayout>(R.id.cl_home_delivery).setOnClickListener(HomeDeliverClickListener(this))
        findViewById<ConstraintLayout>(R.id.cl_car_delivery).setOnClickListener(CarDeliverClickListener(this))
        findViewById<RadioButton>(R.id.rb_pre_order).setOnCheckedChangeListener(ContactlessHomeCarCheckedListener(this))
        findViewById<RadioButton>(R.id.rb_contactless).setOnCheckedChangeListener(PreOrderCheckedListener(this))
        findViewById<RadioButton>(R.id.rb_home_deliver).setOnCheckedChangeListener(ContactlessPreCarCheckedListener(this))
        findViewById<RadioButton>(R.id.rb_car_deliver).setOnCheckedChangeListener(ContactlessCheckedListener(this))
        // The confirm button's handler also receives the activity.
        findViewById<Button>(R.id.btn_action).setOnClickListener(ConfirmOrderTypeListener(this))
    }

    /**
     * The callback runs only when every requested permission is granted, after location updates
     * have started. A denial or a null report ends the flow silently, without invoking it.
     */
    fun checkLocationPermission(callback: (() -> Unit)?) {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if(report.areAllPermissionsGranted()) {
                            val locationSettings = LocationSettings(this@SelectOrderTypeActivity)
                            val settingsListener =
                                object : LocationSettings.SettingsListener {
                                    override fun onResult(isEnabled: Boolean) {
                                        startLocationUpdates()
                                        callback?.invoke()
                                    }
                                }
                            // "gps" is the name of LocationManager's GPS provider. If it is
                            // already on, the listener runs at once without a settings check.
                            if (locationSettings.locationManager.isProviderEnabled("gps")) {
                                settingsListener.onResult(true)
                            } else {
                                // GPS is off: check the location settings and let the listeners react
                                val settingsTask = locationSettings.settingsClient
                                    .checkLocationSettings(locationSettings.settingsRequest)
                                // Binding both settings listeners to the activity makes the Tasks
                                // API drop them when the activity stops.
                                settingsTask.addOnSuccessListener(
                                    locationSettings.context as Activity,
                                    SuccessListenerWrapper(SuccessCallbackFunction(settingsListener))
                                )
                                settingsTask.addOnFailureListener(
                                    locationSettings.context as Activity,
                                    LocationResolutionFailureListener(locationSettings)
                                )
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?,
                ) {
                    // Continuing the token skips any custom rationale and lets Dexter go on to the
                    // system permission prompt.
                    token?.continuePermissionRequest()
                }
            }).check()
    }
    /**
     * Shows or hides the loading overlay. Only the Loading status in this class sets it to true;
     * nothing shown here hides it again.
     */
    fun setLoadingVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.loadingProgressBar).isVisible = visible
    }
}
