/*
 * Closes the product screen once its bottom sheet is hidden, using the product activity it holds;
 * slide offsets are ignored and other sheet states change nothing.
 */
package merchandise.menu.ui;

import android.view.View;

import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MerchandiseProductSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final MerchandiseProductActivity activity;

   public MerchandiseProductSheetCallback(MerchandiseProductActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public void onStateChanged(View bottomSheet, int newState) {
      // 5: the sheet was hidden, so close the screen without animation
      if (newState == 5) {
         this.activity.finish();
         // This is called right after finish, so the zero animations apply to this closing
         // transition.
         this.activity.overridePendingTransition(0, 0);
      }

   }
}
