/*
 * Holds one item variant read from JSON through Gson field names: an id, two display names and a
 * price, each possibly null. MenuProduct lists these as child items, and ProductNode wraps each
 * one in a ProductLine to track a quantity. Equality and hashing cover all four fields, so two
 * items match only when every value matches.
 */
package app.menu.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CartItem {
    @SerializedName("ids")
    private final Integer id;
    @SerializedName("prodcut_name")
    private String productName;
    @SerializedName("name_for_cart")
    private final String nameForCart;
    @SerializedName("price")
    private final Float price;

    public CartItem(Integer num, String str, String str2, Float f2) {
        this.id = num;
        this.productName = str;
        this.nameForCart = str2;
        this.price = f2;
    }

    public Integer getId() {
        return this.id;
    }


    public String getNameForCart() {
        return this.nameForCart;
    }

    public Float getPrice() {
        return this.price;

    }
    public String getProductName() { return this.productName;}

    @Override
    public String toString() {
        // Joins the cart name and price with " ,", e.g. "Latte ,3.5"; a null field prints as null.
        return this.nameForCart +" ," +this.price;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        String str = this.productName;
        int i = 0;
        // Folds the fields in the order id, productName, nameForCart, price, multiplying by 31
        // between steps and counting each null as 0, so it stays consistent with equals.
        int hashCode = ((num != null ? num.hashCode() : 0) * 31) + (str != null ? str.hashCode() : 0);
        int type = (hashCode * 31) + (this.nameForCart != null ? this.nameForCart.hashCode() : 0);
        if (this.price != null) {
            i = this.price.hashCode();
        }
        return (type * 31) + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CartItem)) {
                return false;
            }
            CartItem products = (CartItem) obj;
            if (!Intrinsics.areEqual(this.id, products.id) || !Intrinsics.areEqual(this.productName, products.productName) || !Intrinsics.areEqual(this.nameForCart, products.nameForCart)
                    || !Intrinsics.areEqual(this.price, products.price)) {
                return false;
            }
        }
        return true;
    }
}
