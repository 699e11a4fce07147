/*
 * Click listener that sends a tap on its view to the held QRScanActivity's onBackPressed, so the
 * button acts like the back key.
 */
package app.qrscan;

import android.app.Activity;
import android.view.View;

import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;

public final class QrBackClickListener implements View.OnClickListener {
        public final QRScanActivity activity;

        @Override
        public final void onClick(View view) {
            Activity host = activity;
            host.onBackPressed();
        }

        public QrBackClickListener(QRScanActivity activity) {
            this.activity = activity;
        }
    }
