/*
 * Holds one order status as sent in JSON: a numeric id, a name and a colour string stored as
 * given. OrderPayload keeps a list of these and OrderSummary holds one per order; equality and
 * hashing use all three fields.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderStatus {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("color_hex")
    private String colorHex;

    public final String getColorHex() {
        return this.colorHex;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderStatus)) {
            return false;
        }
        OrderStatus other = (OrderStatus) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorHex, other.colorHex)) {
            return false;
        }
        return true;
    }

    /**
     * Chains id, name and colorHex as h*31 + field hash, with 0 for null; id 1 with name and
     * colour null gives (1*31 + 0)*31 + 0 = 961.
     */
    @Override
    public final int hashCode() {
        Integer num = this.id;
        int i = 0;
        int result = num != null ? num.hashCode() : 0;
        String str = this.name;
        int hashCode = ((result * 31) + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.colorHex;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * The name and colour appear under the labels orderName and colorHexCode.
     */
    @Override
    public final String toString() {
        return new StringBuilder("OrderStatus(id=").append(this.id).append(", orderName=").append(this.name).append(", colorHexCode=").append(this.colorHex).append(')').toString();
    }

}
