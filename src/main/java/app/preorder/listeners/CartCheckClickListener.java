/*
 * Validates the pre-order form when the continue control is tapped. It shows a toast if no order
 * time or no store has been chosen. Otherwise it compares the cart held in the view model with the
 * selected store. If a cart with items belongs to a different store, it asks the user through a
 * dialog whether to clear that cart; in every other case it proceeds directly with the clear flag
 * set to false.
 */
package app.preorder.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.syderel.sa.main.stores.model.Store;

import app.base.Resource;
import app.cart.model.CartDraft;

import java.util.Collection;
import java.util.Objects;

public final class CartCheckClickListener implements View.OnClickListener {
    public final PreOrderInfoActivity activity;

    public CartCheckClickListener(PreOrderInfoActivity preOrderInfoActivity) {
        this.activity = preOrderInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean timeMissing;
        CartDraft cartDraft;
        Collection items;
        String string;
        PreOrderInfoActivity preOrderInfoActivity = this.activity;
        // orderTime is set to non-empty text only by TimeSelectionListener after it accepts a
        // time, and an empty value means no valid time has been picked yet.
        if (preOrderInfoActivity.orderTime.length() == 0) {
            timeMissing = true;
        } else {
            timeMissing = false;
        }
        if (timeMissing) {
            string = preOrderInfoActivity.getString(R.string.please_select_time);
        } else {
            // The time check runs before the store check, so with neither chosen the user sees
            // only the select-time toast.
            if (preOrderInfoActivity.selectedStore != null) {
                boolean hasItems = true;
                // The cart can be missing at two levels, with no Resource or no data inside it;
                // both cases produce a null draft and skip the conflict check.
                Resource<CartDraft> resource = preOrderInfoActivity.getOrderViewModel().cartLiveData.getValue();
                if (resource != null) {
                    cartDraft = resource.data;
                } else {
                    cartDraft = null;
                }
                // A cart with no store name never counts as a conflict, so an empty or new cart
                // proceeds straight on.
                if (!TextUtils.isEmpty(cartDraft == null ? null : cartDraft.getStoreName())) {
                    String storeName = cartDraft == null ? null : cartDraft.getStoreName();
                    Store store = preOrderInfoActivity.selectedStore;
                    String code = null;
                    if (store != null) {
                        // The cart's store name is compared with the selected store's code, so the
                        // two must use the same value for the same store. For example, "A1"
                        // against "A1" proceeds, but "A1" against "B2" with three items opens the
                        // dialog.
                        code = store.getCode();
                    }
                    // A non-empty cart from another store must be cleared first
                    if (!Objects.equals(storeName, code)) {
                        // A conflicting cart that has no items, whether its list is null or empty,
                        // is not worth clearing, so the flow proceeds without asking.
                        if (cartDraft == null || (items = cartDraft.items) == null || items.isEmpty()) {
                            hasItems = false;
                        }
                        if (hasItems) {
                            AlertDialog create = new AlertDialog.Builder(preOrderInfoActivity, R.style.AlertDialogCustom).setMessage(R.string.clear_old_cart_and_add_new).setPositiveButton(R.string.clear_str, new ClearCartClickListener(preOrderInfoActivity)).setNegativeButton(R.string.cancel, new CancelCartClickListener(preOrderInfoActivity)).create();
                            // The dialog is stored on the activity before it is shown so that the
                            // Cancel handler can dismiss this same instance.
                            preOrderInfoActivity.dialog = create;
                            create.show();
                            return;
                        }
                    }
                }
                // Reached when the cart has no store name, matches the selected store, or is
                // empty; false means nothing needs clearing.
                preOrderInfoActivity.proceedToNextScreen(false);
                return;
            }
            string = preOrderInfoActivity.getString(R.string.please_select_store);
        }
        preOrderInfoActivity.showToast(string);
    }
}
