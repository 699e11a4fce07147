/*
 * Holds the fields shared by an order in the list reply and in the detail reply, mapped from JSON
 * keys by Gson and exposed through final getters. The class is left non-final so OrderDetails can
 * extend it with its money fields.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

public class OrderSummary {

    @SerializedName("order_id")
    private Integer orderId;

    @SerializedName("order_number")
    private String orderNumber;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("total")
    private Float total;

    /**
     * Status arrives under three separate keys, this string, the nested OrderStatus and
     * orderStatusId, and each is filled independently from the JSON.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("order_status")
    private OrderStatus orderStatus;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("order_status_id")
    private Integer orderStatusId;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final Integer getOrderId() {
        return this.orderId;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final OrderStatus getOrderStatus() {
        return this.orderStatus;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Integer getOrderStatusId() {
        return this.orderStatusId;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    public final Float getTotal() {
        return this.total;
    }

}
