/*
 * Money totals and order identifiers read from a checkout reply. Every float getter turns an
 * absent value into 0.0F and isPaidFromWallet turns an absent flag into false, so callers cannot
 * tell a missing amount from a real zero. The VAT number, order number, confirmation id and URL
 * getters return null when those keys are absent.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;

public final class OrderTotals {

  @SerializedName("sub_total")
  private Float subTotal;

  @SerializedName("tax")
  private Float tax;

  @SerializedName("discount")
  private Float discount;

  /**
   * Either total_shipping or shipping_fees in the JSON fills this field, so both reply shapes
   * reach getTotalShipping.
   */
  @SerializedName(
      alternate = {"shipping_fees"},
      value = "total_shipping"
  )
  private Float totalShipping;

  @SerializedName("total")
  private Float total;

  @SerializedName("is_paid_from_wallet")
  private Boolean isPaidFromWallet;

  @SerializedName("vat_registeration_number")
  private String vatRegistrationNumber;

  @SerializedName("paid_from_wallet_amount")
  private Float paidFromWalletAmount;

  @SerializedName("order_number")
  private String orderNumber;

  @SerializedName("confirm_order_id")
  private Integer confirmOrderId;
  @SerializedName("check_out_url")
  private String checkOutUrl;

  public final float getDiscount() {
    Float value = this.discount;
    // For example, a reply without a discount key leaves this null, and the getter then returns
    // 0.0F.
    return value != null ? value : 0.0F;
  }

  public final float getTotalShipping() {
    Float value = this.totalShipping;
    return value != null ? value : 0.0F;
  }

  public final float getSubTotal() {
    Float value = this.subTotal;
    return value != null ? value : 0.0F;
  }

  public final float getTotal() {
    Float value = this.total;
    return value != null ? value : 0.0F;
  }

  public final float getTax() {
    Float value = this.tax;
    return value != null ? value : 0.0F;
  }

  public final String getVatRegistrationNumber() {
    String value = this.vatRegistrationNumber;
    return value;
  }

  public final float getPaidFromWalletAmount() {
    Float value = this.paidFromWalletAmount;
    return value != null ? value : 0.0F;
  }

  public final boolean isPaidFromWallet() {
    Boolean value = this.isPaidFromWallet;
    // A missing is_paid_from_wallet reads as false, while paidFromWalletAmount defaults to 0.0F on
    // its own, so the two may disagree.
    return value != null ? value : false;
  }

  public final String getOrderNumber() {
    return this.orderNumber;
  }

  /**
   * Boxed so that an absent confirm_order_id stays null instead of becoming 0.
   */
  public final Integer getConfirmOrderId() {
    return this.confirmOrderId;
  }

  public final String getCheckOutUrl() {
    return checkOutUrl;
  }
}
