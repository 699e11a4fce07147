/*
 * Wraps a cart reply read from JSON: a data object holding the cart and an errors object.
 * getProducts reaches through data to its product list. equals and hashCode compare both fields,
 * with a null matching only a null.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import helpers.Outlines;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a Cart from Backend
 */
public final class CartResponse {

    @SerializedName("data")
    private WrappedCart data;

    @SerializedName("errors")
    private com.syderel.sa.login.model.Error errors;

    /**
     * Null when data or its product list is absent.
     */
    public final ArrayList<CartProduct> getProducts() {
        WrappedCart wrappedCart = this.data;
        ArrayList<CartProduct> products = wrappedCart != null ? wrappedCart.getProducts() : null;
        return products;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartResponse)) {
            return false;
        }
        CartResponse other2 = (CartResponse) other;
        if (!Intrinsics.areEqual(this.data, other2.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, other2.errors)) {
            return false;
        }
        return true;
    }

    /**
     * With data hash d and errors hash e, the result is 31 times d plus e. A null field counts as
     * 0, so a response with both fields null hashes to 0.
     */
    public int hashCode() {
        WrappedCart wrappedCart = this.data;
        int result = 0;
        int result2 = (wrappedCart != null ? wrappedCart.hashCode() : 0) * 31;
        com.syderel.sa.login.model.Error error = this.errors;
        if (error != null) {
            result = error.hashCode();
        }
        return result2 + result;
    }

    public String toString() {
        StringBuilder n = Outlines.newBuilder("CartResponse(wrapped=");
        n.append(this.data);
        n.append(", errors=");
        n.append(this.errors);
        n.append(')');
        return n.toString();
    }
}
