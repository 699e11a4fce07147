/*
 * One order line for the checkout body, sent by Gson as item_id and item_quantity. Two lines are
 * equal only when both id and quantity match.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartProduct {

  @SerializedName("item_id")
  private final int itemId;

  @SerializedName("item_quantity")
  private final int quantity;

  public CartProduct(int itemId, int quantity) {
    this.itemId = itemId;
    this.quantity = quantity;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CartProduct)) {
      return false;
    } else {
      CartProduct product = (CartProduct) other;
      if (this.itemId != product.itemId) {
        return false;
      } else {
        return this.quantity == product.quantity;
      }
    }
  }

  @Override
  public int hashCode() {
    // For example, id 7 with quantity 2 hashes to 7 * 31 + 2 = 219, consistent with equals
    // comparing both fields.
    return this.itemId * 31 + this.quantity;
  }

  @Override
  @NotNull
  public String toString() {
    return "CartProducts(id=" + this.itemId + ", qty=" + this.quantity + ')';
  }
}
