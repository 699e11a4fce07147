/*
 * Holds the "data" object of the order-details reply, mapping five JSON keys to the order's
 * details, status list, products, offers and notes. OrderDetailsResponse reaches these through the
 * getters, which return the stored objects themselves. equals, hashCode and toString take the
 * fields in one fixed order: details, statuses, products, offers, notes.
 */
package app.order.model;

import com.syderel.sa.main.offers.model.Offer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPayload {

    @SerializedName("order_details")
    private OrderDetails orderDetails;

    @SerializedName("status_list")
    private List<OrderStatus> statusList;

    @SerializedName("order_products")
    private List<OrderProduct> orderProducts;

    /**
     * Offers and notes are typed as ArrayList rather than List, and the getters and
     * OrderDetailsResponse pass that concrete type on.
     */
    @SerializedName("order_offers")
    private ArrayList<Offer> orderOffers;

    @SerializedName("order_notes")
    private ArrayList<OrderNote> orderNotes;

    public final OrderDetails getOrderDetails() {
        return this.orderDetails;
    }

    public final ArrayList<OrderNote> getOrderNotes() {
        return this.orderNotes;
    }

    public final ArrayList<Offer> getOrderOffers() {
        return this.orderOffers;
    }

    public final List<OrderProduct> getOrderProducts() {
        return this.orderProducts;
    }

    public final List<OrderStatus> getStatusList() {
        return this.statusList;
    }

    /**
     * Compares field by field with null-safe equality and stops at the first difference.
     * OrderDetails and its parent OrderSummary inherit equals from Object, so two payloads match
     * only if they hold the same OrderDetails instance or both hold null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPayload)) {
            return false;
        }
        OrderPayload other = (OrderPayload) obj;
        if (!Intrinsics.areEqual(this.orderDetails, other.orderDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusList, other.statusList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderProducts, other.orderProducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderOffers, other.orderOffers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNotes, other.orderNotes)) {
            return false;
        }
        return true;
    }

    /**
     * Runs the chain h = h*31 + field hash over the five fields in order, with 0 for null; the
     * trailing *31 on some lines is that chain's next multiply. With only statusList set, to an
     * empty list (hash 1), the result is 1*31*31*31 = 29791.
     */
    @Override
    public int hashCode() {
        int result = this.orderDetails == null ? 0 : this.orderDetails.hashCode();
        int i = 0;
        List<OrderStatus> list = this.statusList;
        int result2 = ((result * 31) + (list != null ? list.hashCode() : 0)) * 31;
        List<OrderProduct> list2 = this.orderProducts;
        int result3 = result2 + (list2 == null ? 0 : list2.hashCode());
        ArrayList<Offer> arrayList = this.orderOffers;
        int result4 = ((result3 * 31) + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        ArrayList<OrderNote> arrayList2 = this.orderNotes;
        if (arrayList2 != null) {
            i = arrayList2.hashCode();
        }
        return result4 + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("DataWrapped(orderDetails=").append(this.orderDetails).append(", statusList=").append(this.statusList).append(", orderProducts=").append(this.orderProducts).append(", orderOffers=").append(this.orderOffers).append(", orderNotes=").append(this.orderNotes).append(')').toString();
    }
}
