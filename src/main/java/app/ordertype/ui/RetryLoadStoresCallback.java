/*
 * A no-argument callback that LocationResultHandler passes to checkLocationPermission when the
 * location comes back null. When run, it fetches stores through the view model with the arguments
 * 0 and 1, then returns Unit.
 */
package app.ordertype.ui;

import com.syderel.sa.main.orderNow.orderType.SelectOrderTypeActivity;
import app.stores.viewmodel.StoresViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadStoresCallback extends Lambda implements Function0 {
    public RetryLoadStoresCallback(SelectOrderTypeActivity selectOrderTypeActivity) {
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
