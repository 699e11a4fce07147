/*
 * Builds an authenticated Retrofit service for the ordering API and holds a cache for the menu
 * response. The token goes into an interceptor, and body-level logging redacts the Authorization
 * header. Requests use the application's base URL, Gson conversion, and 60-second connect and read
 * timeouts.
 */
package ordering.api;

import com.google.gson.Gson;

import app.base.ResourceLiveData;
import ordering.api.service.OrderingService;
import app.menu.model.OrderMenuResponse;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import net.synovel.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class ApiClient {

    // Provide an authenticated client
    public ApiClient(String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        logging.level(level);
        logging.redactHeader("Authorization");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order added. The auth interceptor comes first, so the logger
        // sees the request with the token header already set, which is why that header is
        // redacted.
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        clientBuilder.addInterceptor(logging);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(clientBuilder.build());
        // The service is created per client instance, so each instance stays bound to the token it
        // was built with.
        this.service = retrofitBuilder.build().create(OrderingService.class);
        this.cache = new ResourceLiveData<>(null, null, 2);
    }

    public final OrderingService service;

    public final ResourceLiveData<OrderMenuResponse> cache;

}
