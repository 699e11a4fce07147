/*
 * Holds the cart body carried inside a CartResponse. It has the product list under cart_content
 * plus subtotal, wallet payment, discount, tax, VAT number and total. It has the money fields of
 * CartCalculation except the shipping fee, and only the product list has a getter. equals and
 * hashCode compare all eight fields.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import helpers.Outlines;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cart data wrapped by a [CartResponse]
 */
public final class WrappedCart {

    @SerializedName("discount")
    private Float discount;

    @SerializedName("is_paid_from_wallet")
    private Boolean paidFromWallet;

    @SerializedName("paid_from_wallet_amount")
    private Float paidFromWalletAmount;

    /**
     * The JSON key cart_content fills this list. The list stays null when the key is missing, and
     * getProducts passes that null on.
     */
    @SerializedName("cart_content")
    private ArrayList<CartProduct> products;

    @SerializedName("sub_total")
    private Float subTotal;

    /**
     * The JSON key tax fills this vat field.
     */
    @SerializedName("tax")
    private Float vat;

    @SerializedName("vat_registeration_number")
    private String vatRegistrationNumber;

    @SerializedName("total")
    private Float total;

    public final ArrayList<CartProduct> getProducts() {
        return this.products;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WrappedCart)) {
            return false;
        }
        WrappedCart other2 = (WrappedCart) other;
        // Products are compared first, through ArrayList.equals, which checks the size and then
        // each CartProduct in order with CartProduct.equals.
        if (!Intrinsics.areEqual(this.products, other2.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTotal, other2.subTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paidFromWalletAmount, other2.paidFromWalletAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paidFromWallet, other2.paidFromWallet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discount, other2.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vat, other2.vat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vatRegistrationNumber, other2.vatRegistrationNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.total, other2.total)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Every null field adds 0.
        int result = (this.products != null ? this.products.hashCode() : 0) * 31;
        // For example, with only products set to hash p the result is p times 31 to the seventh
        // power. With only total set, the result is total's own hash.
        Float f2 = this.subTotal;
        int result2 = (result + (f2 != null ? f2.hashCode() : 0)) * 31;
        Float f3 = this.paidFromWalletAmount;
        int result3 = (result2 + (f3 != null ? f3.hashCode() : 0)) * 31;
        Boolean bool = this.paidFromWallet;
        int result4 = (result3 + (bool != null ? bool.hashCode() : 0)) * 31;
        Float f4 = this.discount;
        int result5 = (result4 + (f4 != null ? f4.hashCode() : 0)) * 31;
        Float f5 = this.vat;
        int result6 = (result5 + (f5 != null ? f5.hashCode() : 0)) * 31;
        String str = this.vatRegistrationNumber;
        int result7 = (result6 + (str != null ? str.hashCode() : 0)) * 31;
        Float f6 = this.total;
        return result7 + (f6 != null ? f6.hashCode() : 0);
    }

    /**
     * The labels subtotal and vatRegistrationNum differ from the field names they print.
     */
    public String toString() {
        StringBuilder n = Outlines.newBuilder("WrappedCart(products=");
        n.append(this.products);
        n.append(", subtotal=");
        n.append(this.subTotal);
        n.append(", paidFromWalletAmount=");
        n.append(this.paidFromWalletAmount);
        n.append(", paidFromWallet=");
        n.append(this.paidFromWallet);
        n.append(", discount=");
        n.append(this.discount);
        n.append(", vat=");
        n.append(this.vat);
        n.append(", vatRegistrationNum=");
        n.append(this.vatRegistrationNumber);
        n.append(", total=");
        n.append(this.total);
        n.append(')');
        return n.toString();
    }
}
