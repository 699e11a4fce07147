/*
 * Starts the QR scanner from the details screen, checking the activity's camera permission flag at
 * click time rather than when the listener is built.
 */
package app.offers.details;

import android.content.Intent;
import android.view.View;

import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QrScanClickListener implements View.OnClickListener {
    public final OfferDetailsActivity activity;

    public QrScanClickListener(final OfferDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OfferDetailsActivity activity = this.activity;
        OfferDetailsActivity.OfferDetailsLauncher launcher = OfferDetailsActivity.LAUNCHER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.cameraPermissionGranted) {
            Intent intent = new Intent(activity, (Class<?>) QRScanActivity.class);
            activity.startActivityForResult(intent, 10);
        } else {
            // Without permission, ScanQrAction is handed over to run later. It starts the same
            // activity with the same request code 10, so the result comes back under code 10 on
            // either path.
            activity.requestCameraPermission(new ScanQrAction(activity));
        }
    }
}
