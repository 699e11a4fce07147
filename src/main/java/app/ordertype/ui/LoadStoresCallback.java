/*
 * A no-argument callback that ConfirmOrderTypeListener passes to checkLocationPermission for the
 * contactless choice. When run, it asks the activity's stores view model to fetch stores with the
 * arguments 0 and 1, then returns Unit.
 */
package app.ordertype.ui;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import app.stores.viewmodel.StoresViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadStoresCallback extends Lambda implements Function0 {
    public LoadStoresCallback(SelectOrderTypeActivity selectOrderTypeActivity) {
        super(0);
        this.activity = selectOrderTypeActivity;
    }

    @Override
    public Object invoke() {
        StoresViewModel.fetchStoresDefault(this.activity.getViewModel(), 0, 1);
        return Unit.INSTANCE;
    }
	
	
    public final SelectOrderTypeActivity activity;
	
}
