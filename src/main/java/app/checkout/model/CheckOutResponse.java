package app.checkout.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for a checkout reply; only the totals under "data" are readable.
 */
public final class CheckOutResponse {

  @SerializedName("errors")
  private com.syderel.sa.login.model.Error errors;

  @SerializedName("data")
  private OrderTotals data;

  /**
   * Returns null when the reply has no data object.
   */
  public final OrderTotals getData() {
    return this.data;
  }
}
