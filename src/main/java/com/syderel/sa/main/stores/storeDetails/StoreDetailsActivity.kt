/*
 * Shows one store's details: it reads a Store from a JSON intent extra, puts a marker on the map
 * when the store has a location, and starts a details request through the view model's repository.
 * onCreate must run first, because it sets store and bottomSheet, which the other members read.
 * The map arrives later through getMapAsync and onMapReady. onStart calls loadStoreIfChanged,
 * which skips the request when the loaded details already have this store's id.
 * StoreDetailsObserver gets updates from detailsLiveData, and setLoading switches between the
 * progress bar and the details container.
 */
package com.syderel.sa.main.stores.storeDetails

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.activity.viewModels
import com.syderel.sa.R
import app.base.BaseActivity
import com.syderel.sa.main.stores.model.Store
import app.stores.viewmodel2.StoresViewModel
import app.android.util.AuthApi.CommonUtils
import app.store.details.BottomSheetToggleListener
import app.store.details.StoreDetailsObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

class StoreDetailsActivity : BaseActivity(), OnMapReadyCallback {

    private val viewModel: StoresViewModel by viewModels()
    lateinit var bottomSheet: BottomSheetBehavior<View>
    private lateinit var mMap: GoogleMap

    companion object {}

    /**
     * Runs once getMapAsync delivers the map; store is already set because onCreate assigns it
     * before requesting the map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        if (store.hasLocation()) {
            // The !! operators throw if either coordinate is null, even when hasLocation returned
            // true.
            val latLng = LatLng(store.latitude!!, store.longitude!!)
            val markerOptions = with(MarkerOptions()) {
                position(latLng)
                title(store.name)
                snippet(store.address)
            }
            mMap.addMarker(markerOptions).also { it?.tag = "<<brewhouse>>" }
            // Zoom level 14 centres the camera on the marker at street detail.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f))
        }
    }
    private lateinit var store: Store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_details)
        // Without a "STORE" extra the block yields null and the elvis throws, so the activity
        // cannot run without a parsed store.
        store = intent.let {
            if (it.hasExtra("STORE")) {
                Gson().fromJson(it.getStringExtra("STORE"), Store::class.java)
            } else {
                null
            }
        } ?: throw Exception("INVALID STORE PASSED")
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.storeDetailsBottomSheet))
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        findViewById<LinearLayout>(R.id.bottomSheetTitleContainer).setOnClickListener(BottomSheetToggleListener(this))
        viewModel.detailsLiveData.observe(this, StoreDetailsObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background; the id check below keeps
        // this from downloading again.
        loadStoreIfChanged()
    }

    /*call this method to load the store*/
    fun loadStoreIfChanged() {
        //proceed only if store.id not null
        store.id?.let {
            //compare previous downloaded id with the new one,if it is same,don't fetch again
            viewModel.repository.apply {
                // This is null before any details have loaded, so the first call with a non-null
                // store id always fetches.
                val previouslySetId = storeDetailsLiveData.value?.data?.store?.id

                if (previouslySetId != it) {
                    // Installs the request for this store id, then starts it.
                    storeDetailsLiveData.setCall(api.getStoreDetails(it))
                    storeDetailsLiveData.load()
                }
            }
        }
    }

    /**
     * true shows the progress bar and hides the details scroll view, and false does the reverse.
     * Any error fragment in the bottom sheet is removed first in both cases. The safe calls skip
     * views that are absent from the layout.
     */
    fun setLoading(isLoading: Boolean) {
        val bottomSheet = findViewById<LinearLayout>(R.id.storeDetailsBottomSheet)
        CommonUtils.removeErrorFragment(bottomSheet)
            if (isLoading) {
                /*show progress bar, hide details*/
                findViewById<ProgressBar>(R.id.storeDetailsLoadingProgressBar)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<ScrollView>(R.id.storeDetailsContainer)?.apply {
                    visibility = View.GONE
                }

            } else {
                /*hide progress bar, show details*/
                findViewById<ProgressBar>(R.id.storeDetailsLoadingProgressBar)?.apply {
                    visibility = View.GONE
                }
                findViewById<ScrollView>(R.id.storeDetailsContainer)?.apply {
                    visibility = View.VISIBLE
                }
            }
        }

}
