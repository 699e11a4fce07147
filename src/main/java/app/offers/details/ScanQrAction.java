package app.offers.details;

import android.content.Intent;

import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity;
import com.syderel.sa.qrScanner.QRScanActivity;

import k.l_2;
import k.q.c.k_2;

public final class ScanQrAction extends k_2 implements k.q.b.a {
    public final OfferDetailsActivity activity;

    public ScanQrAction(final OfferDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object e() {
        // Request code 10 matches QrScanClickListener, so both ways of starting the scanner share
        // one result path.
        Intent intent = new Intent(this.activity, (Class<?>) QRScanActivity.class);
        this.activity.startActivityForResult(intent, 10);
        return l_2.a;
    }
}
