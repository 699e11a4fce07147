/*
 * Closes the order-type screen once its bottom sheet reaches state 5, and ignores sliding. It
 * keeps the activity so that the callback can finish it.
 */
package app.ordertype.ui;

import android.view.View;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCloseCallback extends BottomSheetBehavior.BottomSheetCallback {
    public BottomSheetCloseCallback(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // 5: the sheet was hidden, so close the screen without animation
        if (newState == 5) {
            // Finishing first and then passing 0 and 0 to overridePendingTransition means the
            // screen closes with no exit animation.
            this.activity.finish();
            this.activity.overridePendingTransition(0, 0);
        }
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
