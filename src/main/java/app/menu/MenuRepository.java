/*
 * Builds a Retrofit client for the menu API over OkHttp and exposes the menu as a live resource.
 * The constructor configures the HTTP client, creates the API service, and wraps one getMenu call
 * in MenuLiveData together with a MenuJsonParser. Once a response is delivered, MenuLiveData
 * prepares each category's products.
 */
package app.menu;

import app.base.ResourceLiveData;
import app.menu.api.MenuApi;
import app.menu.json.MenuJsonParser;
import app.storage.AuthTokenInterceptor;

import com.syderel.sa.main.menu.model.Category;
import com.syderel.sa.main.menu.model.MenuResponse;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.Call;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import com.syderel.sa.SydeRelApplication;

public final class MenuRepository {
    public final MenuApi apiService;
    public final MenuLiveData menuData;

    /**
     * Every request carries the token through AuthTokenInterceptor, and the logging interceptor is
     * set to BODY with the token's header redacted.
     */
    public MenuRepository(String token) {
        // A null token fails here, before any client is built.
        Intrinsics.checkNotNullParameter(token, "token");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.redactHeader("Authorization");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthTokenInterceptor(token));
        // Interceptors run in the order added, so the logger sees each request after
        // AuthTokenInterceptor has handled it.
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Connect and read each time out after 60 seconds. The write timeout keeps OkHttp's
        // default.
        clientBuilder.connectTimeout(60L, timeUnit);
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        clientBuilder.readTimeout(60L, timeUnit);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(SydeRelApplication.baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        builder.client(clientBuilder.build());
        this.apiService = (MenuApi) builder.build().create(MenuApi.class);
        // getMenu is called once here, and that single Call is what MenuLiveData receives.
        this.menuData = new MenuLiveData(this.apiService.getMenu());
    }

    /**
     * Menu data that prepares every category once a menu response arrives.
     */
    public static final class MenuLiveData extends ResourceLiveData<MenuResponse> {
        @Override
        public void onResult(MenuResponse menuResponse) {
            // A null response or a null category list is skipped without error. Otherwise
            // addProductsToMenus runs once per category, in list order.
            if (menuResponse != null) {
                Iterable categories = menuResponse.getCategories();
                if (categories != null) {
                    // Each element must be a Category, or this loop throws ClassCastException.
                    for (Category category : (Iterable<Category>) categories) {
                        category.addProductsToMenus();
                    }
                }
            }
        }

        public MenuLiveData(Call<MenuResponse> call) {
            super(call, new MenuJsonParser());
        }
    }
}
