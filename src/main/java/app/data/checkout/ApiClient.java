/*
 * Builds the Retrofit client for the order checkout and payment calls and holds two live-data
 * channels for their results. Each request passes a token-adding interceptor and then a logging
 * interceptor, with 60-second connect and read timeouts. Responses are parsed as JSON with Gson
 * against the application's base URL.
 */
package app.data.checkout;

import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.data.checkout.api.OrderApi;
import app.checkout.model.CheckOutResponse;
import app.order.model.OrderDetailsResponse;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import net.synovel.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class ApiClient {
    public final ResourceLiveData<CheckOutResponse> checkoutEvents = new ResourceLiveData<>(null, null, 2);
    /**
     * PayClickListener fills this through setCall followed by load.
     */
    public final ResourceLiveData<OrderDetailsResponse> paymentEvents = new ResourceLiveData<>(null, null, 2);
    public final OrderApi api;

    public ApiClient(String token) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so logging sees the request after
        // AuthTokenInterceptor; BASIC logs only request and response lines.
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, timeUnit);
        clientBuilder.readTimeout(60L, timeUnit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory create = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(create);
        retrofitBuilder.client(clientBuilder.build());
        Retrofit retrofit = retrofitBuilder.build();
        this.api = retrofit.create(OrderApi.class);
    }
}
