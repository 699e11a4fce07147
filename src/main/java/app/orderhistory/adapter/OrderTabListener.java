package app.orderhistory.adapter;

import com.syderel.sa.main.orderHistory.view.OrdersActivity;
import com.google.android.material.tabs.TabLayout;

import app.base.Resource;
import app.base.Status2;
import app.order.model.OrderListResponse;
import app.order.model.OrderSummary;

import java.util.List;

/**
 * Switches the shown orders between pre-orders (selectedTab 0) and merchandise (any other value),
 * reusing the response that is already loaded.
 */
public final class OrderTabListener implements TabLayout.d {

    public final OrdersActivity activity;

    @Override
    public void b(TabLayout.g_2 tab) {
        List<OrderSummary> list = null;
        // Acts only on a non-null tab whose d differs from selectedTab, so selecting the current
        // tab again does nothing.
        if (tab != null && tab.d != activity.selectedTab) {
            activity.selectedTab = tab.d;
            Resource resource = activity.getViewModel().orders.getValue();
            // Only a successful load is drawn here. Otherwise selectedTab alone changes, and
            // OrdersStateObserver reads it once data arrives.
            if ((resource != null ? resource.status : null) == Status2.Success) {
                if (activity.selectedTab == 0) {
                    Resource current = activity.getViewModel().orders.getValue();
                    if (current != null) {
                        OrderListResponse response = (OrderListResponse) current.data;
                        if (response != null) {
                            list = response.getPreOrders();
                        }
                    }
                } else {
                    Resource current = activity.getViewModel().orders.getValue();
                    if (current != null) {
                        OrderListResponse response = (OrderListResponse) current.data;
                        if (response != null) {
                            list = response.getMerchandise();
                        }
                    }
                }
                // The list stays null when the resource has no data, and showOrders receives that
                // null.
                OrdersActivity.showOrders(activity, list);
            }
        }
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }

    public OrderTabListener(OrdersActivity activity) {
        this.activity = activity;
    }
}
