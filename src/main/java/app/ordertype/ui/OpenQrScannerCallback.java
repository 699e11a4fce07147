package app.ordertype.ui;

import android.content.Intent;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;

/**
 * Opens QRScanActivity with request code 10, the same code LocationResultHandler uses on its
 * direct path.
 */
public final class OpenQrScannerCallback extends k.q.c.k_2 implements k.q.b.a {
    public OpenQrScannerCallback(SelectOrderTypeActivity selectOrderTypeActivity) {
        super(0);
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public Object e() {
        this.activity.startActivityForResult(new Intent(this.activity, QRScanActivity.class), 10);
        return k.l_2.a;
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
