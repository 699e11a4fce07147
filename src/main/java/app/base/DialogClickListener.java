/*
 * Click listener for the OK button built in BaseActivity.showErrorDialog: it reads the dialog from
 * a shared reference holder, dismisses it if one is set, then runs the positive callback.
 */
package app.base;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Ref.ObjectRef<AlertDialog> dialog;
    public final Function0 onPositiveClick;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Ref.ObjectRef<AlertDialog> dialogRef = dialog;
        Function0 callback = onPositiveClick;
        Intrinsics.checkNotNullParameter(dialogRef, "$dialog");
        Intrinsics.checkNotNullParameter(callback, "$onPositiveBtnClick");
        // The holder is read at click time rather than at construction, because the dialog is
        // stored in it only after create() returns; a null dialog just skips the dismiss.
        AlertDialog alertDialog = (AlertDialog)dialogRef.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // The callback runs after the dismiss step, whether or not a dialog was found.
        callback.invoke();
    }

    public DialogClickListener(Ref.ObjectRef<AlertDialog> dialog, Function0<Unit> onPositiveClick) {
        super();
        this.dialog = dialog;
        this.onPositiveClick = onPositiveClick;
    }
}
