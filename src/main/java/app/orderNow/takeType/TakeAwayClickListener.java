/*
 * Selects take-away when its row is clicked: it clears dine-in and car pickup and then checks the
 * take-away radio button, so exactly this choice is shown afterwards.
 */
package app.orderNow.takeType;

import android.view.View;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.takeType.OrderTakeTypeActivity;

public final class TakeAwayClickListener implements View.OnClickListener
  {

    public final OrderTakeTypeActivity activity;

    public TakeAwayClickListener( OrderTakeTypeActivity activity )
      {
        this.activity = activity;
      }

    @Override
    public final void onClick( final View it )
      {

        ( ( RadioButton ) this.activity.findCachedView( R.id.rb_din_in ) ).setChecked( false );
        ( ( RadioButton ) this.activity.findCachedView( R.id.rb_car_pickup ) ).setChecked( false );
        ( ( RadioButton ) this.activity.findCachedView( R.id.rb_take_away ) ).setChecked( true );
      }
  }
