/*
 * Kotlin function object that receives the device's last known location and fills the activity's
 * store list. With a location, it shows the stores sorted by distance and passes the location
 * along. With a null location, it shows the view model's plain store list and passes no location.
 */
package app.preorder.listeners;

import android.location.Location;

import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.syderel.sa.main.stores.model.Store;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NearbyStoresFunction extends Lambda implements Function1 {
    public final PreOrderInfoActivity activity;

    @Override
    public Object invoke(final Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            PreOrderInfoActivity preOrderInfoActivity = this.activity;
            List<Store> nearestStores = preOrderInfoActivity.getOrderViewModel().getStoresSortedByDistance(location);
            // If the sorted list comes back null, the screen is left unchanged, with no fallback
            // to the plain list on this branch.
            if (nearestStores != null) {
                this.activity.populateStores(nearestStores, location);
            }
        } else {
            PreOrderInfoActivity preOrderInfoActivity = this.activity;
            preOrderInfoActivity.populateStores(preOrderInfoActivity.getOrderViewModel().getStores(), null);
        }
        return Unit.INSTANCE;
    }

    public NearbyStoresFunction(PreOrderInfoActivity preOrderInfoActivity) {
        // The 1 given to Lambda is the function's arity, which matches its one-argument Function1
        // role.
        super(1);
        this.activity = preOrderInfoActivity;
    }
}
