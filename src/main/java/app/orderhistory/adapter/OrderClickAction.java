/*
 * A two-argument callback for a tapped order row. It ignores the view, treats the item as an
 * OrderSummary and starts OrderDetailsActivity through the companion's intent helper, passing the
 * order's id. OrdersAdapter attaches it to each row.
 */
package app.orderhistory.adapter;

import android.app.Activity;

import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;
import com.syderel.sa.main.orderHistory.view.OrdersActivity;

import app.order.model.OrderSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OrderClickAction extends Lambda implements Function2 {

    public final OrdersActivity activity;

    public OrderClickAction(OrdersActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object item) {
        // The cast requires every item passed in to be an OrderSummary; any other type throws
        // ClassCastException.
        OrderSummary order = (OrderSummary) item;
        Activity activity = this.activity;
        // Only context and order id are passed; the remaining intent arguments use their defaults
        activity.startActivity(OrderDetailsActivity.Companion.createIntent$default(OrderDetailsActivity.Companion, activity, order.getOrderId(), null, false, 12));
        return Unit.INSTANCE;
    }
}
