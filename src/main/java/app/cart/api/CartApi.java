package app.cart.api;

import app.cart.model.CartResponse;
import o.d;
import app.marker.o_2;

/**
 * Cart listing endpoint, declared with the path cart/list.
 */
public interface CartApi {
  @o_2("cart/list")
  d<CartResponse> fetchCart();
}
