package app.preorder.listeners;

import android.location.Location;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.syderel.sa.main.stores.model.Store;

import java.util.List;

/**
 * Receives the last known location. A null location lists all stores. If a location is present but
 * no nearest stores are returned, the list is not populated.
 */
public final class NearbyStoresFunction extends k.q.c.k_2 implements k.q.b.l_2 {
    public final PreOrderInfoActivity activity;

    @Override
    public Object p(final Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            PreOrderInfoActivity preOrderInfoActivity = this.activity;
            final int i = PreOrderInfoActivity.defaultIndex;
            List<Store> nearestStores = preOrderInfoActivity.getOrderViewModel().getNearestStores(location);
            if (nearestStores != null) {
                this.activity.populateStores(nearestStores, location);
            }
        } else {
            PreOrderInfoActivity preOrderInfoActivity = this.activity;
            final int i = PreOrderInfoActivity.defaultIndex;
            preOrderInfoActivity.populateStores(preOrderInfoActivity.getOrderViewModel().getAllStores(), null);
        }
        return k.l_2.a;
    }

    public NearbyStoresFunction(PreOrderInfoActivity preOrderInfoActivity) {
        super(1);
        this.activity = preOrderInfoActivity;
    }
}
