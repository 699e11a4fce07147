/*
 * Retrofit definition of the menu fetch: a POST with a body of string key-value pairs that returns
 * the menu response.
 */
package ordering.api.service;

import app.menu.model.OrderMenuResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderingService {

    @POST("ordering/menu/v3")
    Call<OrderMenuResponse> fetchMenu(
        @Body HashMap<String,String> body
    );

}
