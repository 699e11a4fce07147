/*
 * Wraps the order-list reply: Gson maps "data" to OrderListData and "errors" to ErrorResponse. The
 * two getters forward to the data object's lists and return null when "data" was absent, so
 * callers see the same null for a missing block as for a missing list.
 */
package app.order.model;

import app.base.ErrorResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class OrderListResponse {

    @SerializedName("data")
    private OrderListData data;

    @SerializedName("errors")
    private ErrorResponse errors;

    public final List<OrderSummary> getMerchandise() {
        List<OrderSummary> merchandise;
        OrderListData orderListData = this.data;
        if (orderListData != null) {
            merchandise = orderListData.getMerchandise();
        } else {
            merchandise = null;
        }
        return merchandise;
    }

    public final List<OrderSummary> getPreOrders() {
        List<OrderSummary> preOrders;
        OrderListData orderListData = this.data;
        if (orderListData != null) {
            preOrders = orderListData.getPreOrders();
        } else {
            preOrders = null;
        }
        return preOrders;
    }

}
