/*
 * Builds the networking for the rewards feature and holds its two data holders. The constructor
 * makes an OkHttp client that adds the auth token to requests and logs full bodies, with 60-second
 * connect and read timeouts, then a Retrofit instance on the app base URL with Gson conversion.
 * The rewards data wraps the list call together with a caching converter; the redeem data starts
 * with no call.
 */
package app.rewards.data;

import com.google.gson.Gson;

import app.base.ResourceLiveData;
import app.rewards.data.api.RewardsApi;
import app.rewards.data.convert.RewardsResponseConverter;
import app.rewards.model.RewardRedeemResponse;
import app.rewards.model.RewardResponse;
import app.storage.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import net.synovel.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class RewardsRepository {
    public final RewardsApi api;
    public final ResourceLiveData<RewardResponse> rewardsData;
    public final ResourceLiveData<RewardRedeemResponse> redeemData;

    public RewardsRepository(String token) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep the auth token out of the HTTP logs
        logging.redactHeader("Authorization");

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        // Added after the token interceptor, so logging runs later and sees the request as that
        // interceptor leaves it.
        clientBuilder.addInterceptor(logging);
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);

        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SydeRelApplication.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(clientBuilder.build())
                .build();
        api = retrofit.create(RewardsApi.class);

        rewardsData = new ResourceLiveData<>(api.listRewards(), new RewardsResponseConverter());
        // No request yet; the redeem call is supplied later
        redeemData = new ResourceLiveData<>(null);
    }
}
