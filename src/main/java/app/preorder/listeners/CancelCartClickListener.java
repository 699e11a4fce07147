/*
 * Negative-button handler for the clear-cart dialog: it only dismisses the dialog, leaving the
 * existing cart and the selected store unchanged.
 */
package app.preorder.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;

public final class CancelCartClickListener implements DialogInterface.OnClickListener {
    public final PreOrderInfoActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreOrderInfoActivity preOrderInfoActivity = this.activity;
        // Reads the dialog that CartCheckClickListener stored on the activity before showing it;
        // if that field were still null, this call would throw.
        AlertDialog confirmDialog = preOrderInfoActivity.dialog;
        confirmDialog.dismiss();
    }

    public CancelCartClickListener(PreOrderInfoActivity preOrderInfoActivity) {
        this.activity = preOrderInfoActivity;
    }
}
