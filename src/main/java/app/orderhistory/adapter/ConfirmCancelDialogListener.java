/*
 * Positive-button handler for the activity's confirmation dialog: it closes the dialog stored on
 * the activity, then runs the supplied action.
 */
package app.orderhistory.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCancelDialogListener implements DialogInterface.OnClickListener {
    public final OrderDetailsActivity activity;
    public final Function0 onPositiveClick;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OrderDetailsActivity activity = this.activity;
        Function0 onPositiveClick = this.onPositiveClick;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(onPositiveClick, "$positiveBtnAction");
        AlertDialog dialog = activity.dialog;
        // The dialog is dismissed before the action runs. If the activity's dialog field was never
        // assigned, a Kotlin UninitializedPropertyAccessException is thrown and the action never
        // runs.
        if (dialog != null) {
            dialog.dismiss();
            onPositiveClick.invoke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    public ConfirmCancelDialogListener(OrderDetailsActivity activity, Function0 function0) {
        this.activity = activity;
        this.onPositiveClick = function0;
    }
}
