/*
 * Deferred action given to requestCameraPermission. When invoked, it opens the QR scanner for a
 * result with request code 10, the same code QrScanClickListener uses when permission is already
 * held.
 */
package app.offers.details;

import android.content.Intent;

import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScanQrAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final OfferDetailsActivity activity;

    public ScanQrAction(final OfferDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(this.activity, (Class<?>) QRScanActivity.class);
        this.activity.startActivityForResult(intent, 10);
        return Unit.INSTANCE;
    }
}
