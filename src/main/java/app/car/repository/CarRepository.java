/*
 * Builds the Retrofit client for the car endpoints and holds one live-data holder per request. The
 * constructor builds the API first because two holders are created with their calls at once: the
 * car list and the brands-and-colors data. The save holder starts with no call, and
 * SaveClickListener sets one per save before loading it. Every request passes through an
 * interceptor given the token, with logging off and 60-second connect and read timeouts.
 */
package app.car.repository;

import app.base.ResourceLiveData;
import app.car.api.CarApi;
import app.car.model.CarDataList;
import app.car.model.CarResponse;
import app.storage.AuthTokenInterceptor;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class CarRepository {

    // results of the car requests
    public final ResourceLiveData<CarResponse> carsLiveData;
    public final ResourceLiveData<Object> saveLiveData;
    public final ResourceLiveData<CarDataList> brandsLiveData;

    public final CarApi api;

    public CarRepository(String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        api = getApi(token);

        carsLiveData = new ResourceLiveData<>(api.listCars(), null, 2);
        // No call yet; a save call is supplied later through setCall.
        saveLiveData = new ResourceLiveData<>(null, null, 2);
        brandsLiveData = new ResourceLiveData<>(api.fetchBrandsColors(), null, 2);
    }

    // api builder
    private CarApi getApi(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(CarApi.class, "apiInterface");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE logs nothing; the token interceptor is added before the logger, so a higher level
        // would log requests as that interceptor left them.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AuthTokenInterceptor(token));
        builder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout(60L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.readTimeout(60L, unit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Comes from the application class; Retrofit requires a base URL ending in a slash.
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(builder.build());
        // create returns a proxy implementing CarApi, and each of its methods returns a Call that
        // is sent only when executed or enqueued.
        return retrofitBuilder.build().create(CarApi.class);
    }

}
