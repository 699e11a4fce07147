/*
 * Handles the dialog's clear-cart button. It opens ordering for the first store in the given list
 * and passes true as the last argument, where the path with no dialog passes false.
 */
package app.ordertype.ui;

import android.content.DialogInterface;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import com.syderel.sa.main.stores.model.Store;

import java.util.List;

public final class ConfirmClearCartListener implements DialogInterface.OnClickListener {
    public ConfirmClearCartListener(SelectOrderTypeActivity selectOrderTypeActivity, List list) {
        this.activity = selectOrderTypeActivity;

        this.stores = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectOrderTypeActivity activity = this.activity;
        // get(0) needs a non-empty list. LocationResultHandler builds this listener only from a
        // non-empty store list.
        SelectOrderTypeActivity.openOrderTake(activity, (Store) this.stores.get(0), null, true);
    }

    public final SelectOrderTypeActivity activity;

    public final List stores;

}
