package app.ordertype.ui;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;

/**
 * Fetches stores once the location permission check passes. The contactless confirm path starts
 * it.
 */
public final class LoadStoresCallback extends k.q.c.k_2 implements k.q.b.a {
    public LoadStoresCallback(SelectOrderTypeActivity selectOrderTypeActivity) {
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
