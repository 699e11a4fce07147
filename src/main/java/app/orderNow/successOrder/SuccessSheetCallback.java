/*
 * Treats hiding the order success bottom sheet as leaving the flow: once the sheet is hidden, the
 * activity navigates to the main screen without a transition animation.
 */
package app.orderNow.successOrder;

import android.view.View;

import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SuccessSheetCallback extends BottomSheetBehavior.BottomSheetCallback
  {

    public final SuccessOrderingActivity activity;

    public SuccessSheetCallback( SuccessOrderingActivity activity )
      {

        super();
        this.activity = activity;
      }

    @Override
    public void onStateChanged( final View bottomSheet, final int newState )
      {

        // 5 is BottomSheetBehavior.STATE_HIDDEN. This sheet calls navigateToMain rather than
        // finish, which matches the done button.
        if ( newState == 5 )
          {

            this.activity.navigateToMain();
            this.activity.overridePendingTransition( 0, 0 );
          }

      }

    @Override
    public void onSlide( final View bottomSheet, final float slideOffset )
      {

      }
  }
