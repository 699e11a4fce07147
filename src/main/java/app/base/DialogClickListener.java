package app.base;

import android.app.AlertDialog;
import android.content.DialogInterface;

import k.l_2;
import k.q.b.a;
import k.q.c.j_2;
import k.q.c.r;

/**
 * Dismisses the dialog, if one was stored, before running the positive-button callback.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final r<AlertDialog> dialog;
    public final a onPositiveClick;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        r<AlertDialog> dialogRef = dialog;
        a callback = onPositiveClick;
        j_2.f(dialogRef, "$dialog");
        j_2.f(callback, "$onPositiveBtnClick");
        // The dialog is read from the holder at click time because it is stored only after this
        // listener has been built.
        AlertDialog alertDialog = (AlertDialog)dialogRef.f;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        callback.e();
    }

    public DialogClickListener(r<AlertDialog> dialog, a<l_2> onPositiveClick) {
        super();
        this.dialog = dialog;
        this.onPositiveClick = onPositiveClick;
    }
}
