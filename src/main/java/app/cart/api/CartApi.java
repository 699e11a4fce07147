/*
 * Declares a Retrofit POST to cart/list that returns the cart as a CartResponse.
 */
package app.cart.api;

import app.cart.model.CartResponse;
import retrofit2.Call;
import retrofit2.http.POST;

public interface CartApi {
  @POST("cart/list")
  Call<CartResponse> fetchCart();
}
