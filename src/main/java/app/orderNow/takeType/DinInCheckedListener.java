/*
 * Keeps the dine-in radio button exclusive of the take-away and car pickup buttons by unchecking
 * both of them whenever dine-in becomes checked.
 */
package app.orderNow.takeType;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;

public final class DinInCheckedListener implements CompoundButton.OnCheckedChangeListener
  {

    public final OrderTakeTypeActivity activity;

    public DinInCheckedListener( OrderTakeTypeActivity activity )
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
            ( ( RadioButton ) this.activity.findCachedView( R.id.rb_car_pickup ) ).setChecked( unchecked );
          }
      }
  }
