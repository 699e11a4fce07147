/*
 * Retrofit endpoint that POSTs to "menu" and yields a MenuResponse call.
 */
package app.menu.api;

import com.syderel.sa.main.menu.model.MenuResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface MenuApi {
    @POST("menu")
    Call<MenuResponse> getMenu();
}
