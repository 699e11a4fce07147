/*
 * Makes home delivery the only selected option among the four order-type radio buttons when the
 * view is clicked. It clears contactless, pre-order and car delivery before checking home
 * delivery, so ConfirmOrderTypeListener sees exactly one choice.
 */
package app.ordertype.ui;

import android.view.View;
import android.widget.RadioButton;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;

public final class HomeDeliverClickListener implements View.OnClickListener {
    public HomeDeliverClickListener(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectOrderTypeActivity activity = this.activity;
        ((RadioButton) activity.findViewById(R.id.rb_contactless)).setChecked(false);
        ((RadioButton) activity.findViewById(R.id.rb_pre_order)).setChecked(false);
        ((RadioButton) activity.findViewById(R.id.rb_car_deliver)).setChecked(false);
        ((RadioButton) activity.findViewById(R.id.rb_home_deliver)).setChecked(true);

    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
