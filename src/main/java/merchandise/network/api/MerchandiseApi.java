package merchandise.network.api;

import merchandise.model.MerchandiseResponse;

import retrofit2.http.POST;

import retrofit2.Call;

/**
 * Retrofit endpoints of the merchandise menu.
 */
public interface MerchandiseApi {

    /**
     * Each invocation returns a new Call, and a Call executes only once.
     */
    @POST("merchandise/menu")
    Call<MerchandiseResponse> fetchMenu();

}
