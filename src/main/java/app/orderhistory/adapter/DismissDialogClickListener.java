/*
 * Dialog button handler that only dismisses the dialog held by the activity.
 */
package app.orderhistory.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final OrderDetailsActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OrderDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog dialog = activity.dialog;
        // An unassigned dialog field raises UninitializedPropertyAccessException; the throw null
        // after it is never reached because that call always throws.
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    public DismissDialogClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }
}
