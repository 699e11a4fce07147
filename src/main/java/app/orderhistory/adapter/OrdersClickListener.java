/*
 * Back control on the orders list screen. It routes the tap through the activity's
 * OnBackPressedDispatcher, so registered back callbacks can handle it before the default back
 * behavior.
 */
package app.orderhistory.adapter;

import android.view.View;

import com.syderel.sa.main.orderHistory.view.OrdersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersClickListener implements View.OnClickListener {
    public final OrdersActivity activity;

    @Override
    public final void onClick(View view) {
        OrdersActivity ordersActivity = this.activity;
        int i = OrdersActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(ordersActivity, "this$0");
        ordersActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public OrdersClickListener(OrdersActivity ordersActivity) {
        this.activity = ordersActivity;
    }
}
