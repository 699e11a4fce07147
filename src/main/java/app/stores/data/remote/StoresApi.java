/*
 * Declares the Retrofit store endpoints, all sent as POST and resolved against the base URL set in
 * StoresRepository.
 */
package app.stores.data.remote;

import com.syderel.sa.main.stores.model.StoreDetailsResponse;
import com.syderel.sa.main.stores.model.StoresResponse;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StoresApi {


    @POST("stores/car/delivery/list")
    Call<StoresResponse> getCarDeliveryStores();

    @POST("stores/list")
    Call<StoresResponse> getStores();

    /**
     * The id fills the path segment, so id 42 requests stores/42/details.
     */
    @POST("stores/{Id}/details")
    Call<StoreDetailsResponse> getStoreDetails(@Path("Id") int id);

}
