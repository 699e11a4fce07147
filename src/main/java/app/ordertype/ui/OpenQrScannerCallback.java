/*
 * A no-argument callback that starts the QR scanner for a result with request code 10, so the
 * outcome returns to the activity. CameraPermissionListener runs it once camera permission is
 * granted.
 */
package app.ordertype.ui;

import android.content.Intent;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.orderNow.qrScanner.QRScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenQrScannerCallback extends Lambda implements Function0 {
    public OpenQrScannerCallback(SelectOrderTypeActivity selectOrderTypeActivity) {
        super(0);
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public Object invoke() {
        this.activity.startActivityForResult(new Intent(this.activity, QRScanActivity.class), 10);
        return Unit.INSTANCE;
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
