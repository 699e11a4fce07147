/*
 * Builds the Retrofit service used for store requests. The constructor creates an OkHttp client
 * that attaches the given token through AuthTokenInterceptor, then a logging interceptor. It
 * points Retrofit at the application class's baseUrl and parses responses with a Gson converter.
 * It exposes the resulting StoresApi and a new storesCache live-data holder for store responses.
 */
package app.network.client;

import com.syderel.sa.main.stores.model.StoresResponse;
import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.storage.AuthTokenInterceptor;
import app.stores.data.remote.StoresApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.syderel.sa.SydeRelApplication;

public final class ApiClient {

    public final StoresApi apiService;

    public ResourceLiveData<StoresResponse> storesCache;

    public ApiClient(String token) {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the token interceptor
        // handles each request before the logging interceptor does.
        httpBuilder.addInterceptor(new AuthTokenInterceptor(token));
        httpBuilder.addInterceptor(loggingInterceptor);
        // Both the connect and read phases give up after 60 seconds, so a stalled call fails with
        // a timeout instead of waiting indefinitely.
        TimeUnit unit = TimeUnit.SECONDS;
        httpBuilder.connectTimeout(60L, unit);
        httpBuilder.readTimeout(60L, unit);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new Gson()));
        retrofitBuilder.client(httpBuilder.build());

        apiService = retrofitBuilder.build().create(StoresApi.class);

        storesCache = new ResourceLiveData<>(null, null, 2);
    }

}
