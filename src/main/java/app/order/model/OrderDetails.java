package app.order.model;

import f.e.c.t.b;

/**
 * Adds money totals and a confirmation flag to the summary fields. Neither this class nor
 * OrderSummary overrides equals or hashCode, so both use Object's identity versions.
 */
public final class OrderDetails extends OrderSummary {

    @b("sub_total")
    private Float subTotal;

    @b("total_shipping")
    private Float totalShipping;

    @b("tax")
    private Float tax;

    @b("discounts")
    private Float discounts;

    @b("paid_from_wallet")
    private Float paidFromWallet;

    @b("is_confirmed")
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

    /**
     * Returns a boxed Boolean. Unboxing a null here throws.
     */
    public final Boolean isConfirmed() {
        return this.isConfirmed;
    }

}
