/*
 * Keeps the take-away radio button exclusive of the dine-in and car pickup buttons by unchecking
 * both of them whenever take-away becomes checked.
 */
package app.orderNow.takeType;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;

public final class TakeAwayCheckedListener implements CompoundButton.OnCheckedChangeListener
  {

    public final OrderTakeTypeActivity activity;

    public TakeAwayCheckedListener( OrderTakeTypeActivity activity )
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
            final RadioButton dinInButton = ( RadioButton ) this.activity.findCachedView( R.id.rb_din_in );
            // This is always false inside this branch.
            final boolean unchecked = !isChecked;
            dinInButton.setChecked( unchecked );
            ( ( RadioButton ) this.activity.findCachedView( R.id.rb_car_pickup ) ).setChecked( unchecked );
          }
      }
  }
