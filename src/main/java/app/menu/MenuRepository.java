package app.menu;

import app.base.ResourceLiveData;
import app.menu.api.MenuApi;
import app.menu.json.MenuJsonParser;
import app.storage.AuthTokenInterceptor;

import com.syderel.sa.main.menu.model.Category;
import com.syderel.sa.main.menu.model.MenuResponse;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import k.q.c.j_2;

import m.d0;
import m.o0.g_2;

import o.b0;
import o.d;

public final class MenuRepository {
    public final MenuApi apiService;
    public final MenuLiveData menuData;

    /**
     * Every request carries the token through AuthTokenInterceptor, and the logging interceptor is
     * set to BODY.
     */
    public MenuRepository(String token) {
        j_2.f(token, "token");
        m.p0.a httpLoggingInterceptor = new m.p0.a(null, 1);
        httpLoggingInterceptor.c = m.p0.a.a_2.BODY;
        d0.a clientBuilder = new d0.a();
        clientBuilder.a(new AuthTokenInterceptor(token));
        clientBuilder.a(httpLoggingInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        j_2.f(timeUnit, "unit");
        // Both client timeouts are set to 60 seconds.
        clientBuilder.y = g_2.b("timeout", 60L, timeUnit);
        j_2.f(timeUnit, "unit");
        clientBuilder.z = g_2.b("timeout", 60L, timeUnit);
        b0.b builder = new b0.b();
        builder.a("https://backend.example/api/");
        Gson gson = new Gson();
        o.g0.a.a converterFactory = new o.g0.a.a(gson);
        builder.d.add(converterFactory);
        builder.b = new d0(clientBuilder);
        this.apiService = (MenuApi) builder.b().b(MenuApi.class);
        // The menu call is created once here and handed to MenuLiveData, which reuses it.
        this.menuData = new MenuLiveData(this.apiService.getMenu());
    }

    /**
     * Menu data that prepares every category once a menu response arrives.
     */
    public static final class MenuLiveData extends ResourceLiveData<MenuResponse> {
        /**
         * Runs addProductsToMenus on each category. A null response or a null category list skips
         * the loop.
         */
        @Override
        public void onResponse(MenuResponse menuResponse) {
            if (menuResponse != null) {
                Iterable categories = menuResponse.getCategories();
                if (categories != null) {
                    for (Category category : (Iterable<Category>) categories) {
                        category.addProductsToMenus();
                    }
                }
            }
        }

        public MenuLiveData(d<MenuResponse> call) {
            // MenuJsonParser supplies the cache key and deserialization for this data.
            super(call, new MenuJsonParser());
        }
    }
}
