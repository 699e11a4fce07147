package app.menu.api;

import com.syderel.sa.main.menu.model.MenuResponse;

import o.d;
import app.marker.o_2;

public interface MenuApi {
    /**
     * Single call that requests the menu from the "menu" path and yields a MenuResponse.
     */
    @o_2("menu")
    d<MenuResponse> getMenu();
}
