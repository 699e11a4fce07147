/*
 * Builds a Retrofit client for the address endpoints and keeps three live-data holders that
 * screens read: the address list, the city list and the result of the latest save or delete. The
 * constructor needs a non-null token, which it hands to AuthTokenInterceptor on the HTTP client.
 * The delete and save listeners reuse saveResultLive by giving it a new call and then calling
 * load, so save and delete share one result holder.
 */
package app.address.data;

import app.base.ResourceLiveData;
import app.address.data.api.AddressApi;
import app.address.model.AddressesResponse;
import app.storage.AuthTokenInterceptor;

import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class AddressRepository {
    /**
     * Created once per repository; the delete and save listeners build their calls from this
     * instance.
     */
    public final AddressApi api;
    public final ResourceLiveData<Object> saveResultLive;
    public final ResourceLiveData<AddressesResponse> addressesLive;
    public final ResourceLiveData<CitiesResponse> citiesLive;

    /**
     * The Kotlin check throws at once on a null token, before any client is built.
     */
    public AddressRepository(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // HTTP client: auth token, logging interceptor with logging off, 60 second timeouts
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Added before the logging interceptor, so OkHttp runs it first on each request.
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The static base URL is read here, at construction, and Retrofit rejects a URL whose path
        // does not end in a slash.
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(clientBuilder.build());
        this.api = retrofitBuilder.build().create(AddressApi.class);
        // The list calls are created here, so these two holders have a call from the start.
        this.addressesLive = new ResourceLiveData<>(api.getAddresses(), null, 2);
        this.citiesLive = new ResourceLiveData<>(api.getCities(), null, 2);
        // Starts with no call; a listener sets one before each load.
        this.saveResultLive = new ResourceLiveData<>(null, null, 2);
    }
}
