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

import m.d0;
import m.o0.g_2;

import o.b0;

/**
 * Builds one service per auth token and holds a ResourceLiveData for each profile endpoint.
 */
public final class UserProfileRepository {
    public final UserProfileService apiService;
    public final ResourceLiveData<CountriesResponse> countriesCache;
    public final ResourceLiveData<CitiesResponse> citiesCache;
    public final ResourceLiveData<PromoCodeResponse> promoCodeCache;
    public final ResourceLiveData<UserProfileResponse> userDetailsCache;
    public final UserProfileCache userProfileCache;

    public static final class UserProfileCache extends ResourceLiveData {
        @Override
        public Object parseBody(String str) {
            // A null body or malformed JSON yields null instead of throwing.
            UserProfileResponse userProfileResponse;
            if (str != null) {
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

    public UserProfileRepository(String str) {
        // A null token throws here, before any client is built.
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(UserProfileService.class, "apiInterface");
        m.p0.a loggingInterceptor = new m.p0.a(null, 1);
        m.p0.a.a_2 level = m.p0.a.a_2.BODY;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.c = level;
        d0.a aVar = new d0.a();
        aVar.a(new AuthTokenInterceptor(str));
        aVar.a(loggingInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Both timeouts are set to 60 seconds.
        aVar.y = g_2.b("timeout", 60L, timeUnit);
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        aVar.z = g_2.b("timeout", 60L, timeUnit);
        b0.b bVar2 = new b0.b();
        // The service paths are relative, e.g. "user/details" with no leading slash, and are
        // resolved under this base.
        bVar2.a("https://api.loyalty-app.example/api/");
        Gson gson = new Gson();
        bVar2.d.add(new o.g0.a.a(gson));
        bVar2.b = new d0(aVar);
        this.apiService = bVar2.b().b(UserProfileService.class);
        // Countries and cities use language-keyed caches. User details get a call without a cache,
        // and promo code starts with neither.
        this.countriesCache = new ResourceLiveData<>(this.apiService.fetchCountries(), new CountriesCache());
        this.citiesCache = new ResourceLiveData<>(this.apiService.fetchCities(), new CitiesCache());
        this.promoCodeCache = new ResourceLiveData<>(null, null, 2);
        this.userDetailsCache = new ResourceLiveData<>(this.apiService.fetchUserDetails(), null, 2);
        this.userProfileCache = new UserProfileCache();
    }
}
