/*
 * Retrofit interface declaring one POST to user/home/page that yields a HomeResponse.
 */
package app.home.network.api;

import com.syderel.sa.main.home.model.HomeResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface HomeApi {

    @POST("user/home/page")
    Call<HomeResponse> a();
}
