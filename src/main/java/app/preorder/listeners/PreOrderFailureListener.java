package app.preorder.listeners;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;

/**
 * When fetching the last location fails, falls back to listing every store with no location to
 * measure from.
 */
public final class PreOrderFailureListener implements f.e.a.c.m.e {
    public final PreOrderInfoActivity activity;

    @Override
    public final void b(Exception exc) {
        PreOrderInfoActivity preOrderInfoActivity = this.activity;
        final int i = PreOrderInfoActivity.defaultIndex;
        preOrderInfoActivity.populateStores(preOrderInfoActivity.getOrderViewModel().getAllStores(), null);
    }

    public PreOrderFailureListener(PreOrderInfoActivity preOrderInfoActivity) {
        this.activity = preOrderInfoActivity;
    }
}
