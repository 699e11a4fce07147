/*
 * A no-argument Kotlin function that asks StoreDetailsActivity to load its store again; the
 * details error view uses it as its retry action.
 */
package app.store.details;

import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreDetailsRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public final StoreDetailsActivity activity;

    public StoreDetailsRefreshAction(StoreDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The return value is Unit because the type implements Kotlin's Function0 interface.
        this.activity.loadStoreIfChanged();
        return Unit.INSTANCE;
    }
}
