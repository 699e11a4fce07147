/*
 * Forwards a click on the QR scan screen's back control to the activity's onBackPressed, so the
 * control behaves like the system back key.
 */
package app.orderNow.qrScanner;

import android.view.View;

import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;

public final class BackButtonListener implements View.OnClickListener
    {

        public final QRScanActivity activity;

        public BackButtonListener( QRScanActivity activity )
          {
            this.activity = activity;
          }

        @Override
        public final void onClick( final View it )
          {

            this.activity.onBackPressed();
          }
    }
