/*
 * View model for the rewards screen. Construction throws unless TokenManager has been initialized;
 * otherwise it builds a repository with the current token, exposes that repository's rewards and
 * redeem data, and starts a rewards load at once. loadRewards can be called again later to reload.
 */
package app.rewards.viewmodel;

import androidx.lifecycle.ViewModel;

import app.auth.TokenManager;
import app.base.ResourceLiveData;
import app.rewards.data.RewardsRepository;
import app.rewards.model.RewardRedeemResponse;
import app.rewards.model.RewardResponse;

public final class RewardsViewModel extends ViewModel {
    public RewardsRepository repository;
    public final ResourceLiveData<RewardResponse> rewardsLiveData;
    public final ResourceLiveData<RewardRedeemResponse> redeemLiveData;

    public RewardsViewModel() throws Exception {
        if (!TokenManager.initialized)
            throw new Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS");
        String token = TokenManager.token;
        RewardsRepository rewardsRepository = new RewardsRepository(token);
        repository = rewardsRepository;
        rewardsLiveData = rewardsRepository.rewardsData;
        redeemLiveData = rewardsRepository.redeemData;
        loadRewards();
    }

    public final void loadRewards() {
        repository.rewardsData.load();
    }

}
