package app.home.network;

import com.syderel.sa.main.home.model.HomeResponse;
import com.syderel.sa.main.home.model.WrappedHome;
import com.syderel.sa.main.menu.model.Category;
import com.google.gson.Gson;

import app.data.ApiRequest;
import app.network.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import m.d0;
import m.o0.g_2;

import o.b0;
import o.d;
import app.home.network.api.HomeApi;

/**
 * Builds the home API client. The token reaches TokenInterceptor once, in this constructor.
 */
public final class HomeRepository {

    public final HomeApi api;

    public final HomeCallback homeCallback;

    public HomeRepository(String token) {
        m.p0.a logging = new m.p0.a(null, 1);
        m.p0.a.a_2 level = m.p0.a.a_2.BODY;
        logging.c = level;
        d0.a clientBuilder = new d0.a();
        clientBuilder.a(new TokenInterceptor(token));
        clientBuilder.a(logging);
        // 60 second timeouts
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.y = g_2.b("timeout", 60L, unit);
        clientBuilder.z = g_2.b("timeout", 60L, unit);
        b0.b retrofitBuilder = new b0.b();
        // HomeApi paths are relative, so the trailing slash keeps the api/ segment: user/home/page
        // resolves under api/, not beside it.
        retrofitBuilder.a("https://backend.example/api/");
        Gson gson = new Gson();
        o.g0.a.a converterFactory = new o.g0.a.a(gson);
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.b = new d0(clientBuilder);

        this.api = retrofitBuilder.b().b(HomeApi.class);
        // HomeCallback is given one call from api.a(), created once here.
        this.homeCallback = new HomeCallback(api.a());
    }


    /**
     * On success, each category in the home payload gets addProductsToMenus. A null response,
     * wrapper or category list is skipped without error.
     */
    public static final class HomeCallback extends ApiRequest {

        public HomeCallback(d<HomeResponse> call) {
            super(call, null, 2);
        }


        @Override
        public void onSuccess(Object data) {
            HomeResponse response = (HomeResponse) data;
            WrappedHome home;
            if (response != null) {
                home = response.getWrapped();
            } else {
                home= null;
            }

            if (home!= null){
                Iterable<Category> categories = home.getCategories();
                if (categories!=null){

                    for (Category category : categories) {
                        category.addProductsToMenus();
                    }
                }
            }

        }
    }
}
