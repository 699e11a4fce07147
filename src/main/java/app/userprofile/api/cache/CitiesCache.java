/*
 * Cache manager for the cities response, keyed by a fixed prefix plus the current language so each
 * language is cached separately. deserialize turns stored JSON back into a response, and any parse
 * failure gives null.
 */
package app.userprofile.api.cache;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.main.userProfile.model.CitiesResponse;
import com.google.gson.Gson;

import app.base.CacheManager;

import kotlin.jvm.internal.Intrinsics;

public final class CitiesCache extends CacheManager {
    public CitiesCache() {
        // The language is read once here, so a later language change does not alter this
        // instance's key.
        super(helpers.Outlines.newBuilder("BENE_CITIES_25544_").append(SydeRelApplication.getCurrentLanguage()).toString(), 48.0f);
    }

    @Override
    public Object deserialize(String str) {
        Intrinsics.checkNotNullParameter(str, "json");
        try {
            return new Gson().fromJson(str, CitiesResponse.class);
        } catch (Exception unused) {
            return null;
        }
    }
}
