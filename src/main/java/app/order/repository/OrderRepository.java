package app.order.repository;

import com.syderel.sa.login.model.APIResponse;
import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.order.model.OrderDetailsResponse;
import app.order.model.OrderListResponse;
import app.orders.api.OrderApi;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import k.q.c.j_2;

import m.d0;
import m.o0.g_2;

import o.b0;

/**
 * All four live-data fields are built once in the constructor and never reassigned.
 */
public final class OrderRepository {
    public final ResourceLiveData<OrderListResponse> orderList;

    public final OrderApi apiService;
    public final ResourceLiveData<OrderDetailsResponse> orderDetails;
    public final ResourceLiveData<APIResponse> updateResponse;
    public final ResourceLiveData<APIResponse> cancelResponse;

    /**
     * The token is captured only here. Switching to another token needs a new repository.
     */
    public OrderRepository(String token) {
        j_2.f(token, "token");
        j_2.f(token, "token");
        j_2.f(OrderApi.class, "apiInterface");

        m.p0.a loggingInterceptor = new m.p0.a(null, 1);
        m.p0.a.a_2 level = m.p0.a.a_2.BODY;
        j_2.f(level, "<set-?>");
        loggingInterceptor.c = level;

        // The token interceptor is registered before the logging interceptor.
        d0.a builder = new d0.a();
        builder.a(new AuthTokenInterceptor(token));
        builder.a(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        j_2.f(unit, "unit");
        // Two separate timeouts on the builder both get 60 seconds.
        builder.y = g_2.b("timeout", 60L, unit);
        j_2.f(unit, "unit");
        builder.z = g_2.b("timeout", 60L, unit);

        // Gson runs with default settings and is handed to the converter factory.
        b0.b retrofitBuilder = new b0.b();
        retrofitBuilder.a("https://apis.shop.example/api/");
        Gson gson = new Gson();
        o.g0.a.a converterFactory = new o.g0.a.a(gson);
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.b = new d0(builder);
        apiService = retrofitBuilder.b().b(OrderApi.class);

        // Only orderList starts from an API call. The other three start from null and have to be
        // supplied later.
        orderList = new ResourceLiveData<>(apiService.getOrders(), null, 2);
        orderDetails = new ResourceLiveData<>(null, null, 2);
        updateResponse = new ResourceLiveData<>(null, null, 2);
        cancelResponse = new ResourceLiveData<>(null, null, 2);
    }
}
