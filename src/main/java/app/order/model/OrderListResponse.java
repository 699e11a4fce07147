package app.order.model;

import app.base.ErrorResponse;

import java.util.List;

import f.e.c.t.b;

/**
 * Has no equals or hashCode, so comparisons use identity. errors has no getter.
 */
public final class OrderListResponse {

    @b("data")
    private OrderListData data;

    @b("errors")
    private ErrorResponse errors;

    /**
     * Returns null both when data is missing and when merchandise is missing.
     */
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
