/*
 * Closes the take-type chooser once its bottom sheet is swiped fully hidden, with no exit
 * animation, and ignores slide progress.
 */
package app.orderNow.takeType;

import android.view.View;

import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TakeTypeSheetCallback extends BottomSheetBehavior.BottomSheetCallback
  {

    public final OrderTakeTypeActivity activity;

    public TakeTypeSheetCallback( OrderTakeTypeActivity activity )
      {

        super();
        this.activity = activity;
      }

    @Override
    public void onStateChanged( final View bottomSheet, final int newState )
      {

        // 5 is BottomSheetBehavior.STATE_HIDDEN; dragging, collapsed or expanded states leave the
        // activity open.
        if ( newState == 5 )
          {

            this.activity.finish();
            // Passing 0 for both animations suppresses the transition that would otherwise follow
            // finish.
            this.activity.overridePendingTransition( 0, 0 );
          }

      }

    @Override
    public void onSlide( final View bottomSheet, final float slideOffset )
      {

      }
  }
