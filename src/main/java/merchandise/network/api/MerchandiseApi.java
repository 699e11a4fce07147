package merchandise.network.api;

import merchandise.model.MerchandiseResponse;

import app.marker.o_2;

import retrofit2.Call;

/**
 * Retrofit endpoints of the merchandise menu.
 */
public interface MerchandiseApi {

    /**
     * Each invocation returns a new Call, and a Call executes only once.
     */
    @o_2("merchandise/menu")
    Call<MerchandiseResponse> fetchMenu();

}
