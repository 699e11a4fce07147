/*
 * Holds one line item of an order, with product id, name, price and quantity as boxed values
 * mapped from JSON, each read by a getter and all four used in equality, hashing and the string
 * form.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderProduct {

    @SerializedName("product_id")
    private Integer productId;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_price")
    private Float productPrice;

    @SerializedName("quantity")
    private Integer quantity;

    public final Integer getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final Float getProductPrice() {
        return this.productPrice;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    /**
     * Compares all four fields with null-safe equality; the price goes through Float.equals, which
     * compares bit patterns, so NaN matches NaN while 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderProduct)) {
            return false;
        }
        OrderProduct other = (OrderProduct) obj;
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, other.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPrice, other.productPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, other.quantity)) {
            return false;
        }
        return true;
    }

    /**
     * Chains h = h*31 + field hash over id, name, price and quantity, with 0 for null; id 2 with
     * every other field null gives ((2*31)*31)*31 = 59582.
     */
    @Override
    public final int hashCode() {
        Integer num = this.productId;
        int i = 0;
        int result = num != null ? num.hashCode() : 0;
        String str = this.productName;
        int hashCode = ((result * 31) + (str != null ? str.hashCode() : 0)) * 31;
        Float price = this.productPrice;
        int result2 = hashCode + (price != null ? price.hashCode() : 0);
        Integer num2 = this.quantity;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return (result2 * 31) + i;
    }

    /**
     * The labels read id, name, price and qty rather than the field names.
     */
    @Override
    public final String toString() {
        return new StringBuilder("OrderProduct(id=").append(this.productId).append(", name=").append(this.productName).append(", price=").append(this.productPrice).append(", qty=").append(this.quantity).append(')').toString();
    }

}
