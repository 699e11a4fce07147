/*
 * Closes the pre-order screen once its bottom sheet reaches the hidden state; every other state,
 * and all slide progress, is ignored.
 */
package app.preorder.listeners;

import android.view.View;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final PreOrderInfoActivity activity;

    public BottomSheetDismissCallback(PreOrderInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.finish();
            // Passing 0, 0 removes the exit animation, so the screen closes without a second
            // transition after the sheet has already slid away.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
