/*
 * Describes one cart line read from JSON through Gson: product id, name, description, price, photo
 * link and quantity. equals and hashCode cover all six fields. quantity is a primitive int, so a
 * missing JSON quantity reads as 0 rather than null.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import helpers.Outlines;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a product in a cart
 */
public final class CartProduct {

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private Float price;

    @SerializedName("product_id")
    private Integer productId;

    @SerializedName("product_photo")
    private String productPhoto;

    @SerializedName("quantity")
    private int quantity;

    public final Integer getProductId() {
        return this.productId;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartProduct)) {
            return false;
        }
        CartProduct other2 = (CartProduct) other;
        if (!Intrinsics.areEqual(this.productId, other2.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other2.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other2.price)) {
            return false;
        }
        // quantity is a primitive, so it is compared with != instead of the null-aware check used
        // for the other fields.
        if (this.quantity != other2.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPhoto, other2.productPhoto)) {
            return false;
        }
        return true;
    }

    /**
     * Fields fold in the order id, name, description, price, quantity, photo. Each prior sum is
     * multiplied by 31, and a null field adds 0. For example, with every object field null and
     * quantity 2, the sum is (0 times 31 plus 2) times 31, which is 62, and the null photo adds 0,
     * leaving 62.
     */
    public int hashCode() {
        Integer num = this.productId;
        int result = 0;
        int result2 = (num != null ? num.hashCode() : 0) * 31;
        String str = this.name;
        int result3 = (result2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        int result4 = (result3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Float f2 = this.price;
        int result5 = ((((result4 + (f2 != null ? f2.hashCode() : 0)) * 31) + this.quantity) * 31) + result;
        String str3 = this.productPhoto;
        if (str3 != null) {
            result = str3.hashCode();
        }
        return result5 + result;
    }

    /**
     * The labels id, title, qty and imageURL differ from the field names they print.
     */
    public String toString() {
        StringBuilder n = Outlines.newBuilder("CartProduct(id=");
        n.append(this.productId);
        n.append(", title=");
        n.append(this.name);
        n.append(", description=");
        n.append(this.description);
        n.append(", price=");
        n.append(this.price);
        n.append(", qty=");
        n.append(this.quantity);
        n.append(", imageURL=");
        return Outlines.appendAndClose(n, this.productPhoto, ')');
    }
}
