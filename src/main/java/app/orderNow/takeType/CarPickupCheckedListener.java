/*
 * Keeps the car pickup radio button exclusive of the dine-in and take-away buttons by unchecking
 * both of them whenever car pickup becomes checked.
 */
package app.orderNow.takeType;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;

public final class CarPickupCheckedListener implements CompoundButton.OnCheckedChangeListener
  {

    public final OrderTakeTypeActivity activity;

    public CarPickupCheckedListener( OrderTakeTypeActivity activity )
      {
        this.activity = activity;
      }

    @Override
    public final void onCheckedChanged( final CompoundButton it, final boolean isChecked )
      {

        // Uncheck events are ignored, so the setChecked(false) calls below cannot start a chain of
        // further unchecking between the buttons.
        if ( isChecked )
          {
            final RadioButton takeAwayButton = ( RadioButton ) this.activity.findCachedView( R.id.rb_take_away );
            // This is always false inside this branch.
            final boolean unchecked = !isChecked;
            takeAwayButton.setChecked( unchecked );
            ( ( RadioButton ) this.activity.findCachedView( R.id.rb_din_in ) ).setChecked( unchecked );
          }
      }
  }
