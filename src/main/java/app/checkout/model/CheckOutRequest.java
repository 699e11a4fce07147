/*
 * The checkout request body that Gson turns into JSON under snake_case keys. products and offers
 * are required, while the store, take type, address, car and time may be null, and Gson leaves
 * null fields out by default. equals, hashCode and toString cover all eight fields, so two
 * requests with the same content compare equal and hash alike.
 */
package app.checkout.model;

import com.syderel.sa.main.offers.model.OfferRequest;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * POJO class for checkout request
 *
 * @param storeCode the store code
 * @param orderType the order type
 * @param orderTake order take type
 * @param addressId the address id
 * @param carId the car id
 * @param orderTime the order time
 * @param products the list of [CartProduct]
 * @param offers the list of [OfferRequest]
 */
public final class CheckOutRequest {

  @SerializedName("store_code")
  private final String storeCode;

  @SerializedName("order_type")
  private final int orderType;

  @SerializedName("order_take")
  private final Integer orderTake;

  @SerializedName("address_id")
  private final Integer addressId;

  @SerializedName("car_id")
  private final Integer carId;

  @SerializedName("order_time")
  private final String orderTime;

  @SerializedName("order_items")
  private final List<CartProduct> products;

  @SerializedName("order_offers")
  private final List<OfferRequest> offers;

  public CheckOutRequest(  String storeCode,
       int orderType,
       Integer orderTake,  Integer addressId,
       Integer carId,  String orderTime,
       List<CartProduct> products,
       List<OfferRequest> offers) {
    // Only the two lists are checked; a null here fails at once, before any field is assigned.
    Intrinsics.checkNotNullParameter(products, "products");
    Intrinsics.checkNotNullParameter(offers, "offers");
    this.storeCode = storeCode;
    this.orderType = orderType;
    this.orderTake = orderTake;
    this.addressId = addressId;
    this.carId = carId;
    this.orderTime = orderTime;
    this.products = products;
    this.offers = offers;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CheckOutRequest)) {
      return false;
    } else {
      CheckOutRequest request = (CheckOutRequest) other;
      // Every nullable field is compared with a null-aware equality, so two nulls count as equal
      // and a null never equals a value.
      if (!Intrinsics.areEqual(this.storeCode, request.storeCode)) {
        return false;
      } else if (this.orderType != request.orderType) {
        return false;
      } else if (!Intrinsics.areEqual(this.orderTake, request.orderTake)) {
        return false;
      } else if (!Intrinsics.areEqual(this.addressId, request.addressId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.carId, request.carId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.orderTime, request.orderTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.products, request.products)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.offers, request.offers);
      }
    }
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 31 + hash, with null as 0. With only orderType 1 and two
    // empty lists, the steps give 1, 31, 961, 29791, 923521, then 28629152 and 887503713, since an
    // empty List hashes to 1.
    int result = (this.storeCode == null ? 0 : this.storeCode.hashCode()) * 31 + this.orderType;
    result *= 31;
    Integer value = this.orderTake;
    result = (result + (value == null ? 0 : value.hashCode())) * 31;
    value = this.addressId;
    result = (result + (value == null ? 0 : value.hashCode())) * 31;
    value = this.carId;
    result = result + (value == null ? 0 : value.hashCode());
    result *= 31;
    String time = this.orderTime;
    result = result + (time == null ? 0 : time.hashCode());
    // The lists hash by their elements, so changing one CartProduct inside products changes this
    // value too; larger values wrap around on int overflow.
    result = result * 31 + this.products.hashCode();
    result = result * 31 + this.offers.hashCode();
    return result;
  }

  @Override
  @NotNull
  public String toString() {
    // The take type is labelled orderTakeType here even though the field is orderTake.
    return "CheckOutRequest(storeCode=" + this.storeCode + ", orderType=" + this.orderType + ", orderTakeType=" + this.orderTake + ", addressId=" + this.addressId + ", carId=" + this.carId + ", orderTime=" + this.orderTime + ", products=" + this.products + ", offers=" + this.offers + ')';
  }
}
