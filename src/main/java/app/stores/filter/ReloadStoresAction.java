/*
 * Reloads the stores by calling the same repository load that onCreateView starts;
 * StoresStateObserver passes it to the error view it shows.
 */
package app.stores.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadStoresAction extends Lambda implements Function0 {
    public final StoresFragment fragment;

    public ReloadStoresAction(StoresFragment storesFragment) {
        super(0);
        this.fragment = storesFragment;
    }

    @Override
    public final Object invoke() {
        StoresFragment storesFragment = this.fragment;
        int mode = StoresFragment.defaultMode;
        storesFragment.getViewModel().repository.storesLiveData.load();
        return Unit.INSTANCE;
    }
}
