/*
 * Runs when a radio button's checked state changes. When the button becomes checked, it clears the
 * contactless, pre-order and home-delivery buttons. An unchecked event does nothing.
 */
package app.ordertype.ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;

public final class ContactlessCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public ContactlessCheckedListener(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SelectOrderTypeActivity activity = this.activity;
        if (isChecked) {
            RadioButton radioButton = (RadioButton) activity.findViewById(R.id.rb_contactless);
            // checked starts as true but always becomes false, because this branch is reached only
            // when isChecked is true, so all three calls below pass false.
            boolean checked = true;
            if (isChecked) {
                checked = false;
            }
            radioButton.setChecked(checked);
            ((RadioButton) activity.findViewById(R.id.rb_pre_order)).setChecked(checked);
            ((RadioButton) activity.findViewById(R.id.rb_home_deliver)).setChecked(checked);

        }
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
