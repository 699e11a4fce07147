/*
 * Handles choosing a reward: the reward is stored on the activity, then the QR scanner opens with
 * request code 10 if the camera is permitted, or camera permission is requested with
 * OpenQrScannerAction.
 */
package app.rewards.adapter;

import android.content.Intent;

import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;

import app.rewards.model.Reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewardSelectedHandler extends Lambda<Unit> implements Function1<Reward, Unit> {
    public final RewardsActivity activity;

    public RewardSelectedHandler(RewardsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Reward reward) {
        // Set before either branch so the choice is recorded whichever way the scanner is reached.
        activity.selectedReward = reward;
        if (activity.cameraPermitted)
            activity.startActivityForResult(new Intent(activity, QRScanActivity.class), 10);
        else
            activity.requestCameraPermission(
                    new OpenQrScannerAction(activity)
            );
        return Unit.INSTANCE;
    }
}
