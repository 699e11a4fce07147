/*
 * Holds the "data" object of the order-list reply: one list of OrderSummary under "merchandise"
 * and one under "pre_orders". equals and hashCode compare both lists with null-safe list equality,
 * element by element in order.
 */
package app.order.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListData {

    @SerializedName("merchandise")
    private List<OrderSummary> merchandise;

    @SerializedName("pre_orders")
    private List<OrderSummary> preOrders;

    public final List<OrderSummary> getMerchandise() {
        return this.merchandise;
    }

    public final List<OrderSummary> getPreOrders() {
        return this.preOrders;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListData)) {
            return false;
        }
        OrderListData other = (OrderListData) obj;
        if (!Intrinsics.areEqual(this.merchandise, other.merchandise)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preOrders, other.preOrders)) {
            return false;
        }
        return true;
    }

    /**
     * Returns merchandise hash * 31 + preOrders hash, with 0 for null; an empty merchandise list
     * (list hash 1) with null preOrders gives 1*31 + 0 = 31.
     */
    @Override
    public final int hashCode() {
        List<OrderSummary> list = this.merchandise;
        int i = 0;
        int result2 = (list != null ? list.hashCode() : 0) * 31;
        List<OrderSummary> list2 = this.preOrders;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return result2 + i;
    }

    /**
     * The text starts with "WrappedData" and labels preOrders as "orders".
     */
    @Override
    public final String toString() {
        return new StringBuilder("WrappedData(merchandise=").append(this.merchandise).append(", orders=").append(this.preOrders).append(')').toString();
    }
}
