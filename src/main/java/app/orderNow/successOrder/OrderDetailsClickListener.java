/*
 * Opens the order details screen from the order success screen. It passes on the order number this
 * activity was started with and flags that the user came from checkout.
 */
package app.orderNow.successOrder;

import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;
import com.syderel.sa.main.orderNow.successOrder.SuccessOrderingActivity;

public final class OrderDetailsClickListener implements View.OnClickListener
  {

    public final SuccessOrderingActivity activity;

    public OrderDetailsClickListener( SuccessOrderingActivity activity )
      {
        this.activity = activity;
      }

    @Override
    public final void onClick( final View it )
      {

        final String orderNumber = this.activity.getIntent().getStringExtra( "order_number" );
        final Intent intent = new Intent( this.activity, OrderDetailsActivity.class );
        // A missing order_number extra is left out rather than forwarded as null.
        if ( orderNumber != null )
          {
            intent.putExtra( "order_number", orderNumber );
          }
        intent.putExtra( "from_checkout", true );
        // This activity is not finished, so back returns to the success screen.
        this.activity.startActivity( intent );
      }
  }
