/*
 * Positive-button handler for the clear-cart dialog: it moves on with the clear flag set to true,
 * while the no-conflict path in CartCheckClickListener passes false.
 */
package app.preorder.listeners;

import android.content.DialogInterface;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;

public final class ClearCartClickListener implements DialogInterface.OnClickListener {
    public final PreOrderInfoActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreOrderInfoActivity preOrderInfoActivity = this.activity;
        preOrderInfoActivity.proceedToNextScreen(true);
    }

    public ClearCartClickListener(PreOrderInfoActivity preOrderInfoActivity) {
        this.activity = preOrderInfoActivity;
    }
}
