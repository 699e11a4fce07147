/*
 * Stores the enableHomeDelivery flag as the string "true" or "false"; a null home stores "false".
 */
package app.home.view

import app.storage.StorageManager
import com.syderel.sa.main.home.model.WrappedHome

suspend fun HomeFragment.homeDeliveryCoroutine(home: WrappedHome?) {
    StorageManager.write(requireContext(), "enableHomeDelivery", if (home?.enableHomeDelivery == true) "true" else "false")
}
