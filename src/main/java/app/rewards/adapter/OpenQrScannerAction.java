/*
 * Opens the QR scanner for result from the rewards activity, using request code 10, the same code
 * RewardSelectedHandler uses. It is the action RewardSelectedHandler passes to
 * requestCameraPermission when the camera is not yet permitted.
 */
package app.rewards.adapter;

import android.content.Intent;

import com.syderel.sa.main.userProfile.rewards.view.RewardsActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenQrScannerAction extends Lambda<Unit> implements Function0<Unit> {
    public final RewardsActivity activity;

    public OpenQrScannerAction(RewardsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.startActivityForResult(
                new Intent(
                        activity,
                        QRScanActivity.class
                ),
                10
        );
        return Unit.INSTANCE;
    }
}
