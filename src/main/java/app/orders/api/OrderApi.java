/*
 * Retrofit declarations for the order endpoints, each a POST returning a Call for the caller to
 * run. They list orders, fetch details by number from a map body or by id, add a note from a map
 * body, and cancel an order. Ids are substituted into the {id} path segment.
 */
package app.orders.api;

import app.order.model.OrderDetailsResponse;
import app.order.model.OrderListResponse;
import com.syderel.sa.login.model.APIResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.HashMap;

public interface OrderApi {
    @POST("orders/list")
    Call<OrderListResponse> getOrderList();

    @POST("orders/details/bynumber")
    Call<OrderDetailsResponse> getOrderDetailsByNumber(@Body HashMap<String, String> data);

    @POST("orders/{id}/details")
    Call<OrderDetailsResponse> getOrderDetails(@Path("id") int orderId);

    @POST("orders/{id}/notes/add")
    Call<APIResponse> addOrderNote(@Path("id") int orderId, @Body HashMap<String, String> notes);

    @POST("orders/{id}/cancel")
    Call<APIResponse> cancelOrder(@Path("id") int orderId);
}
