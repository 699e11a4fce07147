/*
 * Builds a Retrofit client for the home-page endpoint and wraps its one call in a ResourceLiveData
 * subclass. The constructor sets up an OkHttp client that adds an AuthTokenInterceptor made from
 * the given token. The client logs full bodies with the Authorization header redacted and waits up
 * to 60 seconds to connect or read. Retrofit then binds HomeApi to SydeRelApplication.baseUrl with
 * Gson conversion. The Call from the api's only method is handed to HomeCallback, whose onResult
 * walks the response's categories and calls addProductsToMenus on each.
 */
package app.home.network;

import com.syderel.sa.main.home.model.HomeResponse;
import com.syderel.sa.main.home.model.WrappedHome;
import com.syderel.sa.main.menu.model.Category;
import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import app.home.network.api.HomeApi;
import com.syderel.sa.SydeRelApplication;

public final class HomeRepository {

    public final HomeApi api;

    public final HomeCallback homeCallback;

    /**
     * The token goes to the interceptor only here, and both fields are final, so a different token
     * needs a new repository.
     */
    public HomeRepository(String token) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        logging.setLevel(level);
        // At BODY level, request and response bodies reach the log; redacting masks the
        // Authorization header's value there.
        logging.redactHeader("Authorization");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logger sees the request as
        // AuthTokenInterceptor leaves it.
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        clientBuilder.addInterceptor(logging);
        // 60 second timeouts
        TimeUnit unit = TimeUnit.SECONDS;
        // Only the connect and read timeouts are raised; write and call timeouts keep OkHttp's
        // defaults.
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(clientBuilder.build());

        this.api = retrofitBuilder.build().create(HomeApi.class);
        // homeCallback gets the Call made here, while api stays public for making further calls.
        this.homeCallback = new HomeCallback(api.a());
    }


    public static final class HomeCallback extends ResourceLiveData {

        public HomeCallback(Call<HomeResponse> call) {
            super(call, null, 2);
        }


        @Override
        public void onResult(Object data) {
            // A null response, a null wrapped home or a null category list each leave the data
            // untouched; otherwise every category gets addProductsToMenus.
            HomeResponse response = (HomeResponse) data;
            WrappedHome home;
            if (response != null) {
                home = response.getWrapped();
            } else {
                home= null;
            }

            if (home!= null){
                Iterable<Category> categories = home.getCategories();
                if (categories!=null){

                    for (Category category : categories) {
                        category.addProductsToMenus();
                    }
                }
            }

        }
    }
}
