/*
 * Builds a Retrofit service for the user-profile endpoints on an OkHttp client that attaches the
 * given token, then wraps the service's calls in ResourceLiveData holders. The countries and
 * cities holders get language-keyed cache managers. The user details holder has a call but no
 * cache, and the promo code holder gets neither. The service must be created before the holders,
 * because their calls come from it.
 */
package app.userprofile.api;

import app.base.ResourceLiveData;
import app.userprofile.api.cache.CitiesCache;
import app.userprofile.api.cache.CountriesCache;
import app.userprofile.api.service.UserProfileService;
import app.storage.AuthTokenInterceptor;

import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.syderel.sa.main.userProfile.model.CountriesResponse;
import com.syderel.sa.main.userProfile.model.PromoCodeResponse;
import com.syderel.sa.main.userProfile.model.UserProfileResponse;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class UserProfileRepository {
    /**
     * Each repository instance owns its own client, service and holders, so state is not shared
     * between instances built with different tokens.
     */
    public final UserProfileService apiService;
    public final ResourceLiveData<CountriesResponse> countriesCache;
    public final ResourceLiveData<CitiesResponse> citiesCache;
    public final ResourceLiveData<PromoCodeResponse> promoCodeCache;
    public final ResourceLiveData<UserProfileResponse> userDetailsCache;
    public final UserProfileCache userProfileCache;

    /**
     * Holder whose parseBody turns a JSON string into a user profile response, giving null for a
     * null string.
     */
    public static final class UserProfileCache extends ResourceLiveData {
        @Override
        public Object parseBody(String str) {
            UserProfileResponse userProfileResponse;
            if (str != null) {
                // Any parse failure is swallowed and yields null, so malformed JSON and a missing
                // body look the same to the caller.
                try {
                    userProfileResponse = new Gson().fromJson(str, UserProfileResponse.class);
                } catch (Exception unused) {
                    return null;
                }
            } else {
                userProfileResponse = null;
            }
            return userProfileResponse;
        }

        public UserProfileCache() {
            super(null, null, 2);
        }
    }

    public UserProfileRepository(String token) {
        // A null token throws here, before any client is built; the next check is on a class
        // literal and cannot fail.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(UserProfileService.class, "apiInterface");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the logging interceptor is installed but records nothing.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the auth interceptor sees each
        // request before the logging one.
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Connecting and reading each time out after 60 seconds.
        clientBuilder.connectTimeout(60L, timeUnit);
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        clientBuilder.readTimeout(60L, timeUnit);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(clientBuilder.build());
        // Calling a service method only creates a Retrofit Call; nothing is sent until it is
        // executed or enqueued.
        this.apiService = retrofitBuilder.build().create(UserProfileService.class);
        // Countries and cities each pair a call with a cache manager. Their cache keys are fixed
        // now, from the language current at construction.
        this.countriesCache = new ResourceLiveData<>(this.apiService.fetchCountries(), new CountriesCache());
        this.citiesCache = new ResourceLiveData<>(this.apiService.fetchCities(), new CitiesCache());
        this.promoCodeCache = new ResourceLiveData<>(null, null, 2);
        this.userDetailsCache = new ResourceLiveData<>(this.apiService.fetchUserDetails(), null, 2);
        this.userProfileCache = new UserProfileCache();
    }
}
