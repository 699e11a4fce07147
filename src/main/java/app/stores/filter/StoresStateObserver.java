/*
 * Maps each store-state update to the screen. Loading shows the spinner, an error shows an error
 * view given a ReloadStoresAction, and success shows the view model's stores.
 */
package app.stores.filter;

import android.widget.LinearLayout;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;

import com.syderel.sa.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoresStateObserver extends Lambda implements Function1 {
    public final StoresFragment fragment;

    public StoresStateObserver(StoresFragment storesFragment) {
        super(1);
        this.fragment = storesFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // Branches on the ordinal of resource.status, so the cases follow that enum's declaration
        // order; any ordinal above 2 changes nothing.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            StoresFragment storesFragment = this.fragment;
            int mode = StoresFragment.defaultMode;
            storesFragment.setLoading(true);
        } else if (ordinal == 1) {
            String str = resource.errorMessage;
            int mode = StoresFragment.defaultMode;
            // Loading is ended first so that storesContainer is visible to hold the error view.
            this.fragment.setLoading(false);
            LinearLayout linearLayout = (LinearLayout) this.fragment.findCachedView(R.id.storesContainer);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "storesContainer");
            CommonUtils.showErrorView(linearLayout, str, new ReloadStoresAction(this.fragment));
        } else if (ordinal == 2) {
            int mode = StoresFragment.defaultMode;
            this.fragment.showStores(this.fragment.getViewModel().getStores());
        }
        return Unit.INSTANCE;
    }
}
