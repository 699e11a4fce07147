/*
 * Toggles the store details bottom sheet between expanded and collapsed on each click, using the
 * BottomSheetBehavior that StoreDetailsActivity keeps in its bottomSheet field.
 */
package app.store.details;

import android.view.View;
import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetToggleListener implements View.OnClickListener {

    public final StoreDetailsActivity activity;

    public BottomSheetToggleListener(StoreDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity's bottomSheet field must be set before the first click, or the access below
        // throws UninitializedPropertyAccessException.
        StoreDetailsActivity this_ = activity;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        BottomSheetBehavior bottomSheetBehavior = this_.bottomSheet;
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
        }
        // Only STATE_EXPANDED collapses the sheet; every other state, such as collapsed, hidden or
        // mid-drag, is sent to expanded.
        bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }
}
