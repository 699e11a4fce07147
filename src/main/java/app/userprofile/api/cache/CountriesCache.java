/*
 * Cache manager for the countries response, keyed by a fixed prefix plus the current language so
 * each language has its own entry. deserialize parses stored JSON, and any parse failure gives
 * null.
 */
package app.userprofile.api.cache;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.main.userProfile.model.CountriesResponse;
import com.google.gson.Gson;

import app.base.CacheManager;

import kotlin.jvm.internal.Intrinsics;

public final class CountriesCache extends CacheManager {
    public CountriesCache() {
        // The key is built once at construction, so a later language change does not alter this
        // instance's key.
        super(helpers.Outlines.newBuilder("BENE_COUNTRIES_25544_").append(SydeRelApplication.getCurrentLanguage()).toString(), 48.0f);
    }

    @Override
    public Object deserialize(String str) {
        Intrinsics.checkNotNullParameter(str, "json");
        try {
            return new Gson().fromJson(str, CountriesResponse.class);
        } catch (Exception unused) {
            return null;
        }
    }
}
