/*
 * Holds the full record for one order as Gson fills it from JSON: every field of OrderSummary plus
 * the money breakdown and a confirmation flag, each read through a plain getter.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

public final class OrderDetails extends OrderSummary {

    /**
     * Boxed types let a key missing from the JSON stay null, so callers must null-check before
     * unboxing a total or the flag.
     */
    @SerializedName("sub_total")
    private Float subTotal;

    @SerializedName("total_shipping")
    private Float totalShipping;

    @SerializedName("tax")
    private Float tax;

    @SerializedName("discounts")
    private Float discounts;

    @SerializedName("paid_from_wallet")
    private Float paidFromWallet;

    @SerializedName("is_confirmed")
    private Boolean isConfirmed;

    public final Float getTotalShipping() {
        return this.totalShipping;
    }

    public final Float getDiscounts() {
        return this.discounts;
    }

    public final Float getPaidFromWallet() {
        return this.paidFromWallet;
    }

    public final Float getSubTotal() {
        return this.subTotal;
    }

    public final Float getTax() {
        return this.tax;
    }

    public final Boolean isConfirmed() {
        return this.isConfirmed;
    }

}
