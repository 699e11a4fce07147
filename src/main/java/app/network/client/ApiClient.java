package app.network.client;

import com.syderel.sa.main.stores.model.StoresResponse;
import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.storage.AuthTokenInterceptor;
import app.stores.data.remote.StoresApi;

import java.util.concurrent.TimeUnit;

import m.d0;
import m.o0.g_2;

import o.b0;

/**
 * Holds the stores API service, built with the given token attached by AuthTokenInterceptor, and
 * an initially empty stores cache.
 */
public final class ApiClient {

    public final StoresApi apiService;

    public ResourceLiveData<StoresResponse> storesCache;

    public ApiClient(String token) {
        m.p0.a loggingInterceptor = new m.p0.a(null, 1);
        loggingInterceptor.c = m.p0.a.a_2.BODY;

        d0.a httpBuilder = new d0.a();
        httpBuilder.a(new AuthTokenInterceptor(token));
        httpBuilder.a(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Both timeouts set here are 60 seconds.
        httpBuilder.y = g_2.b("timeout", 60L, unit);
        httpBuilder.z = g_2.b("timeout", 60L, unit);

        b0.b retrofitBuilder = new b0.b();
        // The base URL ends in a slash so relative endpoint paths resolve under /api/.
        retrofitBuilder.a("https://api.store.example/api/");
        retrofitBuilder.d.add(new o.g0.a.a(new Gson()));
        retrofitBuilder.b = new d0(httpBuilder);

        apiService = retrofitBuilder.b().b(StoresApi.class);

        storesCache = new ResourceLiveData<>(null, null, 2);
    }

}
