/*
 * Builds the Retrofit AuthApi client and holds the LiveData slots that login requests report into.
 * LoginFragment reads api and otpResult directly: it attaches a call to otpResult with setCall and
 * then calls load(). The constructor builds the api before the results, so both exist once
 * construction returns.
 */
package app.login.api;

import com.syderel.sa.login.model.APIResponse;
import com.syderel.sa.login.model.WrappedTokenResponse;
import com.google.gson.Gson;

import app.android.util.AuthApi;
import app.base.ResourceLiveData;
import app.storage.LanguageInterceptor;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import net.synovel.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class LoginRepository {
    public final AuthApi api;
    public final ResourceLiveData<WrappedTokenResponse> tokenResult;
    public final ResourceLiveData<APIResponse> loginResult;
    public ResourceLiveData<APIResponse> otpResult;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public LoginRepository(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read each give up after 60 seconds, so a stalled login request fails instead
        // of hanging.
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
        builder.addConverterFactory(gsonConverterFactory);
        // Added after the logging interceptor, so it runs later in the chain, since OkHttp runs
        // application interceptors in the order they were added.
        clientBuilder.addInterceptor(new LanguageInterceptor());
        builder.client(clientBuilder.build());
        this.api = builder.build().create(AuthApi.class);

        // Each result starts with null arguments and gets its request attached later, as
        // submitMobileNumber does for otpResult.
        this.tokenResult = new ResourceLiveData<>(null, null, 2);
        this.loginResult = new ResourceLiveData<>(null, null, 2);
        this.otpResult = new ResourceLiveData<>(null, null, 2);
    }
}
