/*
 * Holds one set of cart totals, mapped from JSON keys through Gson's SerializedName. Every field
 * is nullable and is fixed once the object is built. equals and hashCode use all eight fields, so
 * two calculations are equal only when each amount, the wallet flag and the VAT number match, with
 * a null matching only a null.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

import helpers.Outlines;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing Cart Calculations from Backend
 */
public final class CartCalculation {

    @SerializedName("discount")
    private final Float discount;

    @SerializedName("is_paid_from_wallet")
    private final Boolean paidFromWallet;

    @SerializedName("paid_from_wallet_amount")
    private final Float paidFromWalletAmount;

    @SerializedName("shipping_fees")
    private final Float shippingFees;

    @SerializedName("sub_total")
    private final Float subTotal;

    /**
     * The JSON key tax fills this vat field.
     */
    @SerializedName("tax")
    private final Float vat;

    @SerializedName("vat_registeration_number")
    private final String vatRegistrationNumber;

    @SerializedName("total")
    private final Float total;

    /**
     * The fifth parameter, getAmount, is stored as discount. The parameter order differs from the
     * field order, so callers must follow this signature and not the field list.
     */
    public CartCalculation(Float subTotal, Float shippingFees, Float paidFromWalletAmount, Boolean paidFromWallet, Float getAmount, Float vat, String vatRegistrationNumber, Float total) {
        this.subTotal = subTotal;
        this.shippingFees = shippingFees;
        this.paidFromWalletAmount = paidFromWalletAmount;
        this.paidFromWallet = paidFromWallet;
        this.discount = getAmount;
        this.vat = vat;
        this.vatRegistrationNumber = vatRegistrationNumber;
        this.total = total;
    }

    public final Float getDiscount() {
        return this.discount;
    }

    public final Boolean getPaidFromWallet() {
        return this.paidFromWallet;
    }

    public final Float getPaidFromWalletAmount() {
        return this.paidFromWalletAmount;
    }

    public final Float getShippingFees() {
        return this.shippingFees;
    }

    public final Float getSubTotal() {
        return this.subTotal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartCalculation)) {
            return false;
        }
        CartCalculation other2 = (CartCalculation) other;
        // Fields are checked in constructor order, and the first mismatch returns false. Floats
        // compare through Float.equals, so 0.0f and -0.0f differ and NaN equals NaN.
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal.
        if (!Intrinsics.areEqual(this.subTotal, other2.subTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shippingFees, other2.shippingFees)) {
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

    public final Float getTotal() {
        return this.total;
    }

    public final Float getVat() {
        return this.vat;
    }

    public final String getVatRegistrationNumber() {
        return this.vatRegistrationNumber;
    }

    /**
     * Each step multiplies the running sum by 31 and adds the next field's hash. A null field adds
     * 0, and int overflow wraps. For example, with only subTotal set to hash h the result is h
     * times 31 to the seventh power. With only total set, the result is total's own hash. With
     * every field null, it is 0.
     */
    public int hashCode() {
        int result = 0;
        int result2 = (this.subTotal != null ? this.subTotal.hashCode() : 0) * 31;
        int result3 = (result2 + (this.shippingFees != null ? this.shippingFees.hashCode() : 0)) * 31;
        int result4 = (result3 + (this.paidFromWalletAmount != null ? this.paidFromWalletAmount.hashCode() : 0)) * 31;
        Boolean bool = this.paidFromWallet;
        int result5 = (result4 + (bool != null ? bool.hashCode() : 0)) * 31;
        int result6 = (result5 + (this.discount != null ? this.discount.hashCode() : 0)) * 31;
        int result7 = (result6 + (this.vat != null ? this.vat.hashCode() : 0)) * 31;
        String str = this.vatRegistrationNumber;
        int result8 = (result7 + (str != null ? str.hashCode() : 0)) * 31;
        if (this.total != null) {
            result = this.total.hashCode();
        }
        return result8 + result;
    }

    /**
     * The output labels subtotal, shipping and vatRegistrationNum differ from both the field names
     * and the JSON keys.
     */
    public String toString() {
        StringBuilder n = Outlines.newBuilder("CartCalculation(subtotal=");
        n.append(this.subTotal);
        n.append(", shipping=");
        n.append(this.shippingFees);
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
