/*
 * Runs as the confirmed action of the cancel-order dialog. It builds a cancel request for the
 * pending order id and starts it through the repository's cancelResponse resource. It returns Unit
 * because it implements a Kotlin Function0.
 */
package app.orderhistory.adapter;

import app.order.repository.OrderRepository;
import app.order.viewmodel.OrderViewModel;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelOrderAction extends Lambda implements Function0 {
    public final OrderDetailsActivity activity;

    @Override
    public Object invoke() {
        OrderDetailsActivity activity = this.activity;
        OrderViewModel viewModel = activity.getViewModel();
        Integer num = this.activity.pendingOrderId;
        // Throws if no order id is pending; CancelOrderClickListener only creates this action when
        // the id is non-null.
        Intrinsics.checkNotNull(num);
        int orderId = num.intValue();
        OrderRepository repository = viewModel.repository;
        // The cancel call is installed on the resource first, and load then starts it.
        repository.cancelResponse.setCall(repository.apiService.cancelOrder(orderId));
        repository.cancelResponse.load();
        return Unit.INSTANCE;
    }

    public CancelOrderAction(OrderDetailsActivity orderDetailsActivity) {
        super(0);
        this.activity = orderDetailsActivity;
    }
}
