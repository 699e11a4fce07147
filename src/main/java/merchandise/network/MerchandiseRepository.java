/*
 * The constructor builds an OkHttp client with a token interceptor, body logging and 60-second
 * connect and read timeouts. It wraps that client in Retrofit with a Gson converter and the
 * application's base URL, and creates the merchandise API from it. The menu request is then
 * wrapped in resource live data, which the menu screen's retry action reloads.
 */
package merchandise.network;

import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.storage.AuthTokenInterceptor;
import merchandise.model.MerchandiseResponse;
import merchandise.network.api.MerchandiseApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import net.synovel.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

/**
 * Builds the authenticated merchandise API client and
 * exposes the merchandise menu request as live data.
 */
public final class MerchandiseRepository {

    public final MerchandiseApi merchandiseApi;
    public final ResourceLiveData<MerchandiseResponse> menuResult;

    public MerchandiseRepository(String token) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Body-level logging prints full requests and responses; the Authorization header's value
        // is masked in those logs.
        logging.redactHeader("Authorization");

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        // Interceptors run in the order they are added, so the logging interceptor sees requests
        // after the token interceptor has handled them.
        clientBuilder.addInterceptor(logging);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(clientBuilder.build());

        merchandiseApi = retrofitBuilder.build().create(MerchandiseApi.class);
        menuResult = new ResourceLiveData<>(merchandiseApi.fetchMenu(), null, 2);
    }
}
