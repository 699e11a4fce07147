package app.preorder.listeners;

import android.location.Location;
import android.widget.Toast;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;

import app.base.Resource;

import f.e.a.c.m.h0;

import i.q.d0;

import java.util.concurrent.Executor;

/**
 * Drives the screen from a Resource's status: loading shows the spinner, error hides it with a
 * toast, loaded looks up the last location.
 */
public final class ViewStateObserver<T> implements d0<T> {

    public final PreOrderInfoActivity activity;

    public ViewStateObserver(PreOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(T value) {
        Resource resource = (Resource) value;
        // Status ordinals: 0 loading, 1 error, 2 loaded
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Success and failure of the last-location lookup both end in populateStores.
                // Status ordinals other than 0 to 2 are ignored.
                if (ordinal == 2) {
                    PreOrderInfoActivity preOrderInfoActivity = this.activity;
                    f.e.a.c.h.a fusedLocationClient = preOrderInfoActivity.fusedLocationClient;
                    f.e.a.c.m.i_2<Location> lastLocation = fusedLocationClient.c();
                    NearbyStoresFunction onLocation = new NearbyStoresFunction(preOrderInfoActivity);
                    SuccessCallbackAdapter onSuccess = new SuccessCallbackAdapter(onLocation);
                    h0 task = (h0) lastLocation;
                    Executor executor = f.e.a.c.m.k_2.a;
                    // Both listeners are registered on the same task, so exactly one outcome path
                    // runs for it.
                    task.e(executor, onSuccess);
                    task.d(executor, new PreOrderFailureListener(preOrderInfoActivity));
                }
            } else {
                PreOrderInfoActivity preOrderInfoActivity = this.activity;
                String errorMessage = resource.errorMessage;
                final int index = PreOrderInfoActivity.defaultIndex;
                // Loading is turned off before the error is shown, so the spinner does not stay
                // over the message.
                preOrderInfoActivity.showLoading(false);
                Toast.makeText(preOrderInfoActivity, errorMessage, Toast.LENGTH_LONG).show();
            }
        } else {
            PreOrderInfoActivity preOrderInfoActivity = this.activity;
            final int index = PreOrderInfoActivity.defaultIndex;
            preOrderInfoActivity.showLoading(true);
        }
    }
}
