/*
 * Builds a Retrofit service for the offers API over an OkHttp client that uses the given token,
 * then exposes two ResourceLiveData holders for the UI. The constructor does all of the setup. It
 * reads the shared base URL, chains the token and logging interceptors, sets 60-second connect and
 * read timeouts, and creates the OffersApi proxy with Gson conversion. The offers holder is seeded
 * with the service's listOffers result during construction, so each new client makes that call
 * once. The redeem holder starts empty.
 */
package app.offers.api;

import com.syderel.sa.main.offers.model.OfferRedeemResponse;
import com.syderel.sa.main.offers.model.OffersResponse;
import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.offers.api2.OffersApi;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class OffersApiClient {

    /**
     * Retrofit proxy created once per client; every request it makes goes through the token
     * interceptor.
     */
    public final OffersApi apiService;

    public ResourceLiveData<OffersResponse> offersResult;

    public ResourceLiveData<OfferRedeemResponse> redeemResult;

    public OffersApiClient(final String token) {
        // initialize the remote data source
        OffersApi apiService;
        // Read at construction, so a later change to the application's base URL only affects
        // clients created afterwards.
        String baseUrl = SydeRelApplication.baseUrl;
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(OffersApi.class, "apiInterface");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // headers carry the auth token, so they are not logged
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthTokenInterceptor authInterceptor = new AuthTokenInterceptor(token);
        clientBuilder.addInterceptor(authInterceptor);
        // OkHttp runs application interceptors in the order they were added, so the logger sees
        // each request after the token interceptor has handled it.
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.connectTimeout(60L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.readTimeout(60L, unit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(clientBuilder.build());
        apiService = retrofitBuilder.build().create(OffersApi.class);
        this.apiService = apiService;
        this.redeemResult = new ResourceLiveData<>(null, null, 2);

        this.offersResult = new ResourceLiveData<>(this.apiService.listOffers(), null, 2);
    }
}
