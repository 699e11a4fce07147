/*
 * Fallback when the last-location lookup fails: it fills the activity with the view model's plain
 * store list and no location, the same result NearbyStoresFunction gives for a null location.
 */
package app.preorder.listeners;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class PreOrderFailureListener implements OnFailureListener {
    public final PreOrderInfoActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        PreOrderInfoActivity preOrderInfoActivity = this.activity;
        preOrderInfoActivity.populateStores(preOrderInfoActivity.getOrderViewModel().getStores(), null);
    }

    public PreOrderFailureListener(PreOrderInfoActivity preOrderInfoActivity) {
        this.activity = preOrderInfoActivity;
    }
}
