/*
 * Builds the HTTP stack for store requests and holds the LiveData that screens observe. The token
 * is sent through AuthTokenInterceptor, responses are parsed with Gson, and the list of stores is
 * wrapped with a cache.
 */
package app.stores.data;

import androidx.annotation.NonNull;
import app.base.ResourceLiveData;
import app.stores.data.cache.StoresCache;
import app.stores.data.remote.StoresApi;
import app.storage.AuthTokenInterceptor;
import com.syderel.sa.main.stores.model.StoreDetailsResponse;
import com.syderel.sa.main.stores.model.StoresResponse;
import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import net.synovel.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class StoresRepository {

    public final StoresApi api;

    public ResourceLiveData<StoresResponse> storesLiveData;
    public ResourceLiveData<StoreDetailsResponse> storeDetailsLiveData;

    /**
     * The token is fixed when the repository is built, so a new token needs a new repository.
     */
    public StoresRepository(@NonNull String token) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // OkHttp runs application interceptors in the order they are added, so the logged request
        // is the one AuthTokenInterceptor has already processed. Connect and read each wait at
        // most 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthTokenInterceptor(token))
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(SydeRelApplication.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .build()
                .create(StoresApi.class);

        // The stores call is handed to ResourceLiveData together with StoresCache, so cached lists
        // can be served from the per-language key.
        storesLiveData = new ResourceLiveData<>(api.getStores(), new StoresCache());
        // The details LiveData starts with no call attached.
        storeDetailsLiveData = new ResourceLiveData<>(null);
    }
}
