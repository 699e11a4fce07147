/*
 * Switches the order list shown in OrdersActivity when the user changes tab. Selecting a tab
 * stores its position in the activity's shared selectedTab field. If the view model's menu already
 * holds a Success resource, it also shows that response's pre-orders for tab 0 or its merchandise
 * for any other tab. When the menu has not succeeded yet, only selectedTab changes, and
 * OrdersStateObserver reads that field later.
 */
package app.orderhistory.adapter;

import com.syderel.sa.main.orderHistory.view.OrdersActivity;
import com.google.android.material.tabs.TabLayout;

import app.base.Resource;
import app.base.Status;
import app.order.model.OrderListResponse;
import app.order.model.OrderSummary;

import java.util.List;

public final class OrderTabListener implements TabLayout.OnTabSelectedListener {

    public final OrdersActivity activity;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        List<OrderSummary> list = null;
        // Acts only on a non-null tab whose position is not selectedTab, so selecting the current
        // tab again does nothing.
        if (tab != null && tab.getPosition() != activity.selectedTab) {
            activity.selectedTab = tab.getPosition();
            // The menu is read once for the status check and again inside each branch to get its
            // data, so both reads see its current value.
            Resource resource = activity.getViewModel().menu.getValue();
            if ((resource != null ? resource.status : null) == Status.Success) {
                if (activity.selectedTab == 0) {
                    Resource current = activity.getViewModel().menu.getValue();
                    if (current != null) {
                        OrderListResponse response = (OrderListResponse) current.data;
                        if (response != null) {
                            list = response.getPreOrders();
                        }
                    }
                } else {
                    Resource current = activity.getViewModel().menu.getValue();
                    if (current != null) {
                        OrderListResponse response = (OrderListResponse) current.data;
                        if (response != null) {
                            list = response.getMerchandise();
                        }
                    }
                }
                // The list can still be null here, when the resource has no data; showOrders
                // receives that null unchanged.
                OrdersActivity.showOrders(activity, list);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    public OrderTabListener(OrdersActivity activity) {
        this.activity = activity;
    }
}
