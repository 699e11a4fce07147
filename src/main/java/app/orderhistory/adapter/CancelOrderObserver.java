/*
 * Follows the cancel request's Resource states on the order details screen. The cancel button goes
 * into a loading state while the request runs and leaves it on any result. Errors show the server
 * message, or a generic one, as a toast. Success hides the cancel button, posts TRUE to the
 * application-wide loadingState and shows a one-button confirmation dialog.
 */
package app.orderhistory.adapter;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.base.Resource;
import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.R;
import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderObserver<T> implements Observer<T> {
    public final OrderDetailsActivity activity;

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        int i = resource.status.ordinal();
        if (i == 0) {
            // loading
            OrderDetailsActivity.setCancelButtonLoading(this.activity, true);
        } else if (i == 1) {
            // error
            OrderDetailsActivity.setCancelButtonLoading(this.activity, false);
            String message = resource.errorMessage;
            if (message == null) {
                message = this.activity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
            }
            this.activity.showToast(message);
        } else if (i == 2) {
            // success
            OrderDetailsActivity.setCancelButtonLoading(this.activity, false);
            // postValue may be called from any thread and delivers the value to observers later,
            // on the main thread.
            SydeRelApplication.loadingState.postValue(Boolean.TRUE);
            ((Button) this.activity.findViewCached(R.id.btn_cancel_order)).setVisibility(8);
            String string = this.activity.getString(R.string.cancel_order_success_msg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cancel_order_success_msg)");
            String string2 = this.activity.getString(R.string.dialog_btn_ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dialog_btn_ok)");
            // With NoOpAction as the positive action, pressing OK starts no further work.
            this.activity.showConfirmDialog(string, string2, null, NoOpAction.INSTANCE);
        }
    }

    public CancelOrderObserver(OrderDetailsActivity orderDetailsActivity) {
        this.activity = orderDetailsActivity;
    }
}
