/*
 * Builds the HTTP stack for order requests in its constructor and exposes the results as public
 * final fields: an OrderApi proxy and four ResourceLiveData holders. The token goes to an
 * AuthTokenInterceptor on the client, and responses are parsed by Gson into the model classes.
 * Only the list holder is given a call from apiService at construction; the other three start with
 * null.
 */
package app.order.repository;

import com.syderel.sa.login.model.APIResponse;
import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.order.model.OrderDetailsResponse;
import app.order.model.OrderListResponse;
import app.orders.api.OrderApi;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class OrderRepository {
    public final ResourceLiveData<OrderListResponse> orderList;

    public final OrderApi apiService;
    public final ResourceLiveData<OrderDetailsResponse> orderDetails;
    public final ResourceLiveData<APIResponse> updateResponse;
    public final ResourceLiveData<APIResponse> cancelResponse;

    public OrderRepository(String token) {
        // Throws at once if token is null, before any client is built.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(OrderApi.class, "apiInterface");

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.level(level);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request after the token interceptor has handled it; at Level.NONE it logs nothing.
        builder.addInterceptor(new AuthTokenInterceptor(token));
        builder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Connect and read each time out after 60 seconds; the write timeout keeps OkHttp's
        // default.
        builder.connectTimeout(60L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.readTimeout(60L, unit);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so this call throws if
        // SydeRelApplication.baseUrl lacks one.
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(builder.build());
        apiService = retrofitBuilder.build().create(OrderApi.class);

        // Only the list holder receives the call object returned by getOrderList().
        orderList = new ResourceLiveData<>(apiService.getOrderList(), null, 2);
        orderDetails = new ResourceLiveData<>(null, null, 2);
        updateResponse = new ResourceLiveData<>(null, null, 2);
        cancelResponse = new ResourceLiveData<>(null, null, 2);
    }
}
