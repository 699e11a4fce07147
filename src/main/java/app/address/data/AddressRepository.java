package app.address.data;

import app.base.ResourceLiveData;
import app.address.data.api.AddressApi;
import app.address.model.AddressesResponse;
import app.storage.AuthTokenInterceptor;

import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import m.d0;
import m.o0.g_2;

import o.b0;

public final class AddressRepository {
    public final AddressApi api;
    public final ResourceLiveData<Object> saveResultLive;
    public final ResourceLiveData<AddressesResponse> addressesLive;
    public final ResourceLiveData<CitiesResponse> citiesLive;

    /**
     * Each repository is bound to one token, which goes to the AuthTokenInterceptor on every
     * request this client makes.
     */
    public AddressRepository(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // HTTP client: auth token and body logging, 60 second timeouts
        m.p0.a loggingInterceptor = new m.p0.a(null, 1);
        loggingInterceptor.c = m.p0.a.a_2.BODY;
        d0.a clientBuilder = new d0.a();
        clientBuilder.a(new AuthTokenInterceptor(token));
        clientBuilder.a(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.y = g_2.b("timeout", 60L, unit);
        clientBuilder.z = g_2.b("timeout", 60L, unit);
        b0.b retrofitBuilder = new b0.b();
        // AddressApi paths have no leading slash and are resolved against this base.
        retrofitBuilder.a("https://api.shop.example/api/");
        Gson gson = new Gson();
        o.g0.a.a converterFactory = new o.g0.a.a(gson);
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.b = new d0(clientBuilder);
        this.api = retrofitBuilder.b().b(AddressApi.class);
        // Addresses and cities get their calls at construction. saveResultLive starts without one
        // and gets a new call for each save or delete.
        this.addressesLive = new ResourceLiveData<>(api.getAddresses(), null, 2);
        this.citiesLive = new ResourceLiveData<>(api.getCities(), null, 2);
        this.saveResultLive = new ResourceLiveData<>(null, null, 2);
    }
}
