/*
 * On a checked event, clears the contactless, pre-order and car-delivery buttons. An unchecked
 * event skips the branch and changes nothing.
 */
package app.ordertype.ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;

public final class ContactlessPreCarCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public ContactlessPreCarCheckedListener(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SelectOrderTypeActivity activity = this.activity;
        // checked is declared outside the branch but is used only inside it. It becomes false
        // whenever the branch runs, so all three calls pass false.
        boolean checked = true;
        if (isChecked) {
            RadioButton radioButton = (RadioButton) activity.findViewById(R.id.rb_contactless);
            if (isChecked) {
                checked = false;
            }
            radioButton.setChecked(checked);
            ((RadioButton) activity.findViewById(R.id.rb_pre_order)).setChecked(checked);
            ((RadioButton) activity.findViewById(R.id.rb_car_deliver)).setChecked(checked);
        }
    }

    public final SelectOrderTypeActivity activity;

}
