/*
 * Reacts to each change in the orders resource that OrdersActivity observes. The branch taken
 * follows the status ordinal. Ordinal 0 turns on the loading state. Ordinal 1 turns loading off
 * and shows an error view in viewContainer, passing an EmptyStateHider that reloads when invoked.
 * Ordinal 2 shows pre-orders or merchandise, depending on the activity's selectedTab.
 */
package app.orderhistory.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.syderel.sa.R;
import com.syderel.sa.main.orderHistory.view.OrdersActivity;

import app.android.util.AuthApi;
import app.base.Resource;
import app.order.model.OrderListResponse;

public final class OrdersStateObserver<T> implements Observer<T> {

    public final OrdersActivity activity;

    @Override
    public final void onChanged(T t) {
        Resource res = (Resource) t;
        // Requires a non-null Resource with a non-null status; higher ordinals fall through every
        // branch and change nothing.
        int ordinal = res.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Uses the same tab rule as OrderTabListener, so the list shown always matches
                    // the tab the user picked, even if they changed it while loading.
                    OrdersActivity.showOrders(this.activity, this.activity.selectedTab == 0 ? (res.data == null ? null : ((OrderListResponse) res.data).getPreOrders()) : (res.data == null ? null : ((OrderListResponse) res.data).getMerchandise()));
                }
            } else {
                OrdersActivity activity = this.activity;
                String errorMessage = res.errorMessage;
                int initialTab = OrdersActivity.INITIAL_TAB;
                activity.setLoading(false);
                ConstraintLayout layout = (ConstraintLayout) activity.findViewCached(R.id.viewContainer);
                // The error message is passed on unchanged; a retry goes through EmptyStateHider
                // and reloads the menu.
                AuthApi.CommonUtils.showErrorView(layout, errorMessage, new EmptyStateHider(activity));
            }
        } else {
            OrdersActivity activity = this.activity;
            int tab = OrdersActivity.INITIAL_TAB;
            activity.setLoading(true);
        }
    }

    public OrdersStateObserver(OrdersActivity activity) {
        this.activity = activity;
    }
}
