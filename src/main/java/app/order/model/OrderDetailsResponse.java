/*
 * Wraps the order-details reply: Gson maps the JSON "data" object to an OrderPayload and "errors"
 * to an ErrorResponse. The five getters reach through the payload to its lists and its
 * OrderDetails, so a reply without "data" makes each of them return null instead of throwing.
 * equals, hashCode and toString cover just the payload and errors fields.
 */
package app.order.model;

import app.base.ErrorResponse;

import com.syderel.sa.main.offers.model.Offer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsResponse {

    @SerializedName("data")
    private OrderPayload payload;

    @SerializedName("errors")
    private ErrorResponse errors;

    /**
     * Returns the payload's own list object, as OrderPayload hands back its field directly, so
     * changes a caller makes show up in this response.
     */
    public final ArrayList<OrderNote> getOrderNotes() {
        ArrayList<OrderNote> arrayList;
        OrderPayload orderPayload = this.payload;
        if (orderPayload != null) {
            arrayList = orderPayload.getOrderNotes();
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    public final ArrayList<Offer> getOrderOffers() {
        ArrayList<Offer> orderOffers;
        OrderPayload orderPayload = this.payload;
        if (orderPayload != null) {
            orderOffers = orderPayload.getOrderOffers();
        } else {
            orderOffers = null;
        }
        return orderOffers;
    }

    public final OrderDetails getOrderDetails() {
        OrderDetails orderDetails;
        OrderPayload orderPayload = this.payload;
        if (orderPayload != null) {
            orderDetails = orderPayload.getOrderDetails();
        } else {
            orderDetails = null;
        }
        return orderDetails;
    }

    public final List<OrderProduct> getOrderProducts() {
        List<OrderProduct> orderProducts;
        OrderPayload orderPayload = this.payload;
        if (orderPayload != null) {
            orderProducts = orderPayload.getOrderProducts();
        } else {
            orderProducts = null;
        }
        return orderProducts;
    }

    public final List<OrderStatus> getStatusList() {
        List<OrderStatus> statusList;
        OrderPayload orderPayload = this.payload;
        if (orderPayload != null) {
            statusList = orderPayload.getStatusList();
        } else {
            statusList = null;
        }
        return statusList;
    }

    /**
     * Two responses are equal when payload and errors are each equal or each null;
     * Intrinsics.areEqual does the null-safe comparison, so either field may be absent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetailsResponse)) {
            return false;
        }
        OrderDetailsResponse other = (OrderDetailsResponse) obj;
        if (!Intrinsics.areEqual(this.payload, other.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, other.errors)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two field hashes as payload*31 + errors, with 0 for a null field; for example a
     * null payload and an errors hash of 5 give 0*31 + 5 = 5, and both null give 0.
     */
    @Override
    public final int hashCode() {
        int result = 0;
        OrderPayload orderPayload = this.payload;
        int result2 = (orderPayload != null ? orderPayload.hashCode() : 0) * 31;
        ErrorResponse errorResponse = this.errors;
        if (errorResponse != null) {
            result = errorResponse.hashCode();
        }
        return result2 + result;
    }

    /**
     * The payload is printed under the label "wrapped", not its field name.
     */
    @Override
    public final String toString() {
        return new StringBuilder("OrderDetailsResponse(wrapped=").append(this.payload).append(", errors=").append(this.errors).append(')').toString();
    }
}
