/*
 * Turns menu JSON into a MenuResponse with Gson, returning null instead of throwing on malformed
 * input.
 */
package app.menu.json;

import app.base.CacheManager;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.main.menu.model.MenuResponse;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class MenuJsonParser extends CacheManager<MenuResponse> {
    @Override
    public final MenuResponse deserialize(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            return (MenuResponse) new Gson().fromJson(json, MenuResponse.class);
        } catch (Exception unused) {
            return null;
        }
    }

    public MenuJsonParser() {
        // The key passed to CacheManager includes the current language, so each language has its
        // own entry.
        super(new StringBuilder("BENE_MENU_25544_").append(SydeRelApplication.getCurrentLanguage()).toString(), 48.0f);
    }
}
