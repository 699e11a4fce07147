/*
 * Lists rewards and redeems a chosen reward by scanning a code at a store. onCreate wires the back
 * button and pull-to-refresh, and observes rewardsLiveData and redeemLiveData through handler
 * classes that receive this activity. selectedReward must hold a reward before the scan result
 * comes back. onActivityResult then parses the scanned text into StoreCodePayload and sends the
 * reward's offerId and the storeCode to redeemReward. requestCameraPermission uses Dexter to keep
 * cameraPermitted and the permission error view in step with the user's choice. Back navigation is
 * blocked while the adapter reports that redeeming is in progress.
 */
package com.syderel.sa.main.userProfile.rewards.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syderel.sa.R
import app.base.BaseActivity
import app.rewards.adapter.*
import app.rewards.model.Reward
import app.rewards.viewmodel.RewardsViewModel
import app.android.util.AuthApi.CommonUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.zxing.integration.android.IntentIntegrator
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class RewardsActivity : BaseActivity() {



    @JvmField
    var cameraPermitted = false
    /**
     * This is the reward being redeemed; scan results are ignored while it is null.
     */
    @JvmField
    internal var selectedReward: Reward? = null
    val viewModel: RewardsViewModel by viewModels()
    internal var scanPending = false

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * While redeemEnabled is true, the press is consumed and a toast is shown. If the lookup or
     * the cast to RewardsAdapter throws, the normal back behaviour runs.
     */
    override fun onBackPressed() {
        try {
            val recycler = findViewById<RecyclerView>(R.id.rewardsRecyclerView)
            val adapter = recycler.adapter as RewardsAdapter
            if (adapter.redeemEnabled) {
                CommonUtils.showToast(getString(R.string.please_wait_until_redeeming_finished),this)
                return
            }
        }catch (e:Exception){

        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards)

        /*back button*/
        findViewById<ImageView>(R.id.back).setOnClickListener(ActivityFinishClickListener(this))

        /*pull to refresh listener*/
        findViewById<SwipeRefreshLayout>(R.id.rewardSwipeToRefresh).setOnRefreshListener(RewardsRefreshListener(this))
        // Redeem outcomes go through CallbackObserver, while list loads go through ResultObserver.
        viewModel.redeemLiveData.observe(this, CallbackObserver(RewardsStateHandler(this) ))
        viewModel.rewardsLiveData.observe(this, ResultObserver(RewardsLoadHandler(this) ))

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // Accepts request code 10 as well as the scanner library's own request code.
            10, IntentIntegrator.REQUEST_CODE-> {
                val scanOutput = IntentIntegrator.parseActivityResult(resultCode,data)
                // Nothing happens when the scan was cancelled (null contents) or no reward is
                // selected.
                if (scanOutput.contents!= null && selectedReward!=null){
                        // Text that is not valid JSON becomes null here instead of crashing, so it
                        // takes the invalid-code path.
                        val payload =  try {
                            Gson().fromJson(scanOutput.contents,StoreCodePayload::class.java)
                        }catch (e:Exception){
                            null
                        }
                        // For example, {"store_code":123} gives storeCode 123 and goes on to
                        // redeem, while {"code":1} or plain text gives null and shows
                        // code_invalid.
                        if (payload?.storeCode==null) {
                            Toast.makeText(this,getString(R.string.code_invalid),Toast.LENGTH_SHORT).show()
                            return
                        }
                        /*if reached here,redeem code*/
                        if (selectedReward!!.offerId!=null){
                            viewModel.repository.apply {
                                // The null checks above cover every value asserted with !! on this
                                // path.
                                redeemData.setCall(api.redeemReward(selectedReward!!.offerId!!, payload.storeCode!!))
                                redeemData.load()
                            }
                        }else{
                            Toast.makeText(this,"FATAL ERROR: INVALID REWARD,SORRY",Toast.LENGTH_SHORT).show()
                            // A reward without an offerId cannot be redeemed, so the activity
                            // closes.
                            finish()
                        }
                }

            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }
    /**
     * onGranted runs only after a grant. On denial the error container is shown, and its button is
     * given the permanent-denial flag so the listener can choose what to do.
     */
    fun requestCameraPermission(onGranted:(()->Unit)? = null) {
        /*request permission*/
        Dexter.withContext(this).withPermission(Manifest.permission.CAMERA).withListener(object : PermissionListener {
            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                val permanentlyDenied = response.isPermanentlyDenied
                cameraPermitted = false
                /*show errorView*/
                findViewById<LinearLayout>(R.id.cameraPermissionErrorContainer).visibility = View.VISIBLE
                /*on button click,if it is permanently denied,go to settings to get permission*/
                findViewById<TextView>(R.id.gotToSettingsButton).setOnClickListener(RewardsSettingsClickListener(permanentlyDenied,this@RewardsActivity))
            }

            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                cameraPermitted = true
                /*remove errorView*/
                findViewById<LinearLayout>(R.id.cameraPermissionErrorContainer).visibility = View.GONE
                onGranted?.invoke()
            }

            override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                // Continues the request right away instead of showing a rationale first.
                token?.continuePermissionRequest()
            }
        }).check()
    }

    /**
     * Sets the swipe spinner and always hides the initial progress bar, so after the first call
     * only the swipe spinner shows loading.
     */
    internal fun showRefreshState(showRefreshing:Boolean){
        findViewById<SwipeRefreshLayout>(R.id.rewardSwipeToRefresh).apply {

            isRefreshing = showRefreshing
        }
        findViewById<ProgressBar>(R.id.rewardLoadingProgressBar).apply {
            visibility = View.GONE
        }

    }
    /*define a model class used to parse code point returned from store*/
    class StoreCodePayload{
        /**
         * Gson fills this val by reflection from the store_code key, and it stays null when the
         * key is absent.
         */
        @SerializedName("store_code")
        val storeCode : Int? = null
    }
}
