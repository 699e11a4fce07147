/*
 * Caches the stores list under a key that includes the current language, so each language keeps
 * its own entry.
 */
package app.stores.data.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.base.CacheManager;
import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.main.stores.model.StoresResponse;
import com.google.gson.Gson;

public final class StoresCache extends CacheManager {

    public StoresCache() {
        // The second argument is 60 × 12 = 720.
        super("BENE_STORES_28358_" + SydeRelApplication.getCurrentLanguage(), 60f * 12);
    }

    @Nullable
    @Override
    public Object deserialize(@NonNull String json) {
        StoresResponse response = null;
        try {
            response = new Gson().fromJson(json, StoresResponse.class);
        } catch (Exception ignored) {}
        return response;
    }
}
