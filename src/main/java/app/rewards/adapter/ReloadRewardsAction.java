/*
 * No-argument action that asks the activity's view model to load rewards again, which calls load
 * on the repository's rewards data; it returns Unit and has no result.
 */
package app.rewards.adapter;

import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadRewardsAction extends Lambda<Unit> implements Function0<Unit> {
    public final RewardsActivity activity;

    public ReloadRewardsAction(RewardsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getViewModel().loadRewards();
        return Unit.INSTANCE;
    }
}
