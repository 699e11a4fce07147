/*
 * Handles the cancel-order button by asking for confirmation first. When an order id is known, it
 * shows a yes/no dialog whose action is a CancelOrderAction for the same activity.
 */
package app.orderhistory.adapter;

import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final OrderDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Until order details have loaded, pendingOrderId is null and the tap is ignored, which
        // keeps CancelOrderAction's non-null check from failing.
        if (activity.pendingOrderId != null) {
            String string = activity.getString(R.string.cancel_order_confirm_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cancel_order_confirm_message)");
            String string2 = activity.getString(R.string.yes);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.yes)");
            activity.showConfirmDialog(string, string2, activity.getString(R.string.no), new CancelOrderAction(activity));
        }
    }

    public CancelOrderClickListener(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }
}
