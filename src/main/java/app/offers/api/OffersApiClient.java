package app.offers.api;

import com.syderel.sa.main.offers.model.OfferRedeemResponse;
import com.syderel.sa.main.offers.model.OffersResponse;
import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.offers.api2.OffersApi;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import k.q.c.j_2;

import m.d0;
import m.o0.g_2;

import o.b0;

public final class OffersApiClient {

    public final OffersApi apiService;

    public ResourceLiveData<OffersResponse> offersResult;

    public ResourceLiveData<OfferRedeemResponse> redeemResult;

    public OffersApiClient(final String token) {
        // initialize the remote data source
        OffersApi apiService;
        // Every OffersApi path resolves against this fixed base URL.
        String baseUrl = "https://apis.rewards.example/api/";
        j_2.f(token, "token");
        j_2.f(token, "token");
        j_2.f(OffersApi.class, "apiInterface");
        m.p0.a loggingInterceptor = new m.p0.a(null, 1);
        // headers carry the auth token, so they are not logged
        m.p0.a.a_2 level = m.p0.a.a_2.NONE;
        j_2.f(level, "<set-?>");
        loggingInterceptor.c = level;
        d0.a clientBuilder = new d0.a();
        // Every request gets the token through this interceptor. It is added before the logging
        // interceptor, whose level is NONE.
        AuthTokenInterceptor authInterceptor = new AuthTokenInterceptor(token);
        clientBuilder.a(authInterceptor);
        clientBuilder.a(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        j_2.f(unit, "unit");
        // Both timeouts are 60 seconds.
        clientBuilder.y = g_2.b("timeout", 60L, unit);
        j_2.f(unit, "unit");
        clientBuilder.z = g_2.b("timeout", 60L, unit);
        b0.b retrofitBuilder = new b0.b();
        retrofitBuilder.a(baseUrl);
        Gson gson = new Gson();
        o.g0.a.a converterFactory = new o.g0.a.a(gson);
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.b = new d0(clientBuilder);
        apiService = retrofitBuilder.b().b(OffersApi.class);
        this.apiService = apiService;
        // redeemResult starts with no source.
        this.redeemResult = new ResourceLiveData<>(null, null, 2);

        // offersResult is built at construction from listOffers(), so the client is ready to serve
        // offers as soon as it exists.
        this.offersResult = new ResourceLiveData<>(this.apiService.listOffers(), null, 2);
    }
}
