/*
 * Expands the store details bottom sheet after suspending for one millisecond, so the state is set
 * on a later resume and not inside the caller's current step.
 */
package app.store.details

import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

class ExpandBottomSheetSuspend(private val activity: StoreDetailsActivity) {
    suspend operator fun invoke() {
        delay(1)
        activity.bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
