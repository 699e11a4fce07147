/*
 * Click handler that closes the rewards screen: each click calls finish on the activity it was
 * built with, ending that activity.
 */
package app.rewards.adapter;

import android.app.Activity;
import android.view.View;

import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final RewardsActivity activity;

    public ActivityFinishClickListener(RewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}
