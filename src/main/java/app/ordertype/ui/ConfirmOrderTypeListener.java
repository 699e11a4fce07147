/*
 * Acts on the confirm button by reading which order-type radio button is checked. Contactless goes
 * through the location permission check and then a store fetch. Any other choice opens the
 * pre-order info screen with a numeric order type and closes this one.
 */
package app.ordertype.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;

public final class ConfirmOrderTypeListener implements View.OnClickListener {
    public ConfirmOrderTypeListener(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectOrderTypeActivity activity = this.activity;
        if (((RadioButton) activity.findViewById(R.id.rb_contactless)).isChecked()) {
            // Returning here stops the contactless path from also starting the info screen.
            activity.checkLocationPermission(new LoadStoresCallback(activity));
            return;
        }
        Intent intent = new Intent(activity, PreOrderInfoActivity.class);
        // Buttons are tested in a fixed order: home delivery gives 3, car delivery 4 and pre-order
        // 1. It falls to 2 only when none of the four is checked.
        intent.putExtra("orderType", ((RadioButton) activity.findViewById(R.id.rb_home_deliver)).isChecked() ? 3 : ((RadioButton) activity.findViewById(R.id.rb_car_deliver)).isChecked() ? 4 :
                ((RadioButton) activity.findViewById(R.id.rb_pre_order)).isChecked() ? 1 : 2);
        // The flag is copied from this screen's own intent and defaults to false.
        intent.putExtra("fromCartScreen", activity.getIntent().getBooleanExtra("fromCartScreen", false));
        activity.startActivity(intent);
        activity.finish();
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
