/*
 * Sends the done button's click to SuccessOrderingActivity.navigateToMain, the same exit that
 * swiping the success sheet away takes.
 */
package app.orderNow.successOrder;

import android.view.View;

import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;

public final class SuccessDoneListener implements View.OnClickListener
  {

    public final SuccessOrderingActivity activity;

    public SuccessDoneListener( SuccessOrderingActivity activity )
      {
        this.activity = activity;
      }

    @Override
    public final void onClick( final View it )
      {

        this.activity.navigateToMain();
      }
  }
