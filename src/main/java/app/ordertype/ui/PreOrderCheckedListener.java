/*
 * On a checked event, clears the pre-order, home-delivery and car-delivery buttons. An unchecked
 * event does nothing.
 */
package app.ordertype.ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;

public final class PreOrderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public PreOrderCheckedListener(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SelectOrderTypeActivity activity = this.activity;
        if (isChecked) {

            RadioButton radioButton = (RadioButton) activity.findViewById(R.id.rb_pre_order);
            boolean checked = true;
            // isChecked is true here, so !isChecked and checked are both false, and all three
            // buttons are set to unchecked.
            radioButton.setChecked(!isChecked);
            ((RadioButton) activity.findViewById(R.id.rb_home_deliver)).setChecked(!isChecked);
            if (isChecked) {
                checked = false;
            }
            ((RadioButton) activity.findViewById(R.id.rb_car_deliver)).setChecked(checked);

        }
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
