/*
 * Retrofit endpoints for rewards: listing is a POST with no parameters, and redeeming is a
 * form-encoded POST with the reward id in the path and store_code as a field.
 */
package app.rewards.data.api;

import app.rewards.model.RewardRedeemResponse;
import app.rewards.model.RewardResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RewardsApi {
    @POST("rewards/list")
    public Call<RewardResponse> listRewards();

    @FormUrlEncoded
    @POST("rewards/{Id}/redeem")
    public Call<RewardRedeemResponse> redeemReward(@Path("Id") int rewardId, @Field("store_code") int storeCode);
}
