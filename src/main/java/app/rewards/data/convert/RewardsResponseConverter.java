/*
 * Parses and caches the rewards response, with a cache key that includes the current language so
 * each language keeps its own cached copy. Any parse error is caught and yields null.
 */
package app.rewards.data.convert;

import com.syderel.sa.SydeRelApplication;
import com.google.gson.Gson;

import app.base.CacheManager;
import app.rewards.model.RewardResponse;

public final class RewardsResponseConverter extends CacheManager<RewardResponse> {

    public RewardsResponseConverter() {
        // Cache key per language; cache duration of half a minute, given in minutes
        super("BENE_REWARDS_100518_" + SydeRelApplication.getCurrentLanguage(), 0.5f / 60);
    }

    @Override
    public RewardResponse deserialize(String json) {
        Object result = null;
        try {
            result = new Gson().fromJson(json, RewardResponse.class);
        } catch (Exception e) {
        }
        return (RewardResponse) result;
    }
}
