/*
 * Receives the result of a single Dexter camera-permission request and records it in the
 * activity's permissionPending flag. A grant sets the flag to true and then runs the optional
 * onGranted callback. A denial sets it to false and runs nothing.
 */
package app.ordertype.ui;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionListener implements PermissionListener {
    public CameraPermissionListener(SelectOrderTypeActivity selectOrderTypeActivity, Function0<Unit> callback) {
        this.activity = selectOrderTypeActivity;
        this.onGranted = callback;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        this.activity.permissionPending = false;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // The flag is set before the callback runs. LocationResultHandler reads it on later runs
        // to open the scanner without asking again.
        this.activity.permissionPending = true;
        Function0<Unit> callback = this.onGranted;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // Continuing without a rationale lets the system prompt appear. With a null token the
            // request is left untouched.
            permissionToken.continuePermissionRequest();
        }
    }
	
	
    public final SelectOrderTypeActivity activity;
    public final Function0<Unit> onGranted;
	
}
