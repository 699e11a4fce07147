/*
 * Closes the clear-cart confirmation dialog when its cancel button is pressed. It dismisses the
 * dialog stored in the activity's confirmDialog field rather than the DialogInterface passed in.
 */
package app.ordertype.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(SelectOrderTypeActivity selectOrderTypeActivity) {
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectOrderTypeActivity activity = this.activity;
        AlertDialog alertDialog = activity.confirmDialog;
        // LocationResultHandler assigns confirmDialog before showing the dialog. If it was never
        // assigned, the Kotlin runtime throws an uninitialized-property exception naming
        // confirmDialog.
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmDialog");
            throw null;
        }
        alertDialog.dismiss();
    }

    public final SelectOrderTypeActivity activity;
	
}
