/*
 * Retrofit interface for two order endpoints: checkout posts a request body, and wallet
 * confirmation posts to a path that carries the confirm id.
 */
package app.data.checkout.api;

import app.checkout.model.CheckOutRequest;
import app.checkout.model.CheckOutResponse;
import app.order.model.OrderDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderApi {

    @POST("orders/check/out")
    Call<CheckOutResponse> checkOut(@Body CheckOutRequest request);

    @POST("order/{confirmId}/confirm/payment/wallet")
    Call<OrderDetailsResponse> confirmWalletPayment(@Path("confirmId") int confirmId);
}
