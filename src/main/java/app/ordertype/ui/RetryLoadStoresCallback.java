package app.ordertype.ui;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;

/**
 * Runs after a repeat location-permission check when no location came back, and fetches stores
 * again.
 */
public final class RetryLoadStoresCallback extends k.q.c.k_2 implements k.q.b.a {
    public RetryLoadStoresCallback(SelectOrderTypeActivity selectOrderTypeActivity) {
        super(0);
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public Object e() {
        this.activity.getOrderViewModel().fetchStores();
        return k.l_2.a;
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
