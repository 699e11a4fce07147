package app.car.repository;

import app.base.ResourceLiveData;
import app.car.api.CarApi;
import app.car.model.CarDataList;
import app.car.model.CarResponse;
import app.storage.AuthTokenInterceptor;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import k.q.c.j_2;

import m.d0;
import m.o0.g_2;

import o.b0;

public final class CarRepository {

    // results of the car requests
    public final ResourceLiveData<CarResponse> carsLiveData;
    public final ResourceLiveData<Object> saveLiveData;
    public final ResourceLiveData<CarDataList> brandsLiveData;

    public final CarApi api;

    public CarRepository(String token) {
        j_2.f(token, "token");

        api = getApi(token);

        // The list and brand requests are created once, at construction. saveLiveData starts with
        // no call and gets one from the save listener before each fetch.
        carsLiveData = new ResourceLiveData<>(api.listCars(), null, 2);
        saveLiveData = new ResourceLiveData<>(null, null, 2);
        brandsLiveData = new ResourceLiveData<>(api.fetchBrandsColors(), null, 2);
    }

    // api builder
    private CarApi getApi(String token) {
        // AuthTokenInterceptor fixes the token for this repository's lifetime, so using a
        // different token needs a new repository.
        j_2.f(token, "token");
        j_2.f(CarApi.class, "apiInterface");
        m.p0.a loggingInterceptor = new m.p0.a(null, 1);
        m.p0.a.a_2 level = m.p0.a.a_2.BODY;
        j_2.f(level, "<set-?>");
        loggingInterceptor.c = level;
        d0.a builder = new d0.a();
        builder.a(new AuthTokenInterceptor(token));
        builder.a(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        j_2.f(unit, "unit");
        builder.y = g_2.b("timeout", 60L, unit);
        j_2.f(unit, "unit");
        builder.z = g_2.b("timeout", 60L, unit);
        b0.b retrofitBuilder = new b0.b();
        retrofitBuilder.a("https://backend.example/api/");
        Gson gson = new Gson();
        o.g0.a.a converterFactory = new o.g0.a.a(gson);
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.b = new d0(builder);
        return retrofitBuilder.b().b(CarApi.class);
    }

}
