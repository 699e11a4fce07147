/*
 * Shows every loaded store when the "all stores" filter button is tapped, unless that filter is
 * already selected.
 */
package app.stores.filter;

import android.view.View;
import android.widget.LinearLayout;
import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.Store;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AllStoresFilterListener implements View.OnClickListener {

    public final StoresFragment fragment;

    public AllStoresFilterListener(StoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        StoresFragment this_ = fragment;
        int defaultMode = StoresFragment.defaultMode;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        LinearLayout allStoresButton = (LinearLayout) this_.findCachedView(R.id.allStoresButton);
        Intrinsics.checkNotNullExpressionValue(allStoresButton, "allStoresButton");
        // Returning here keeps a repeated tap from rebuilding the list.
        if (this_.isFilterSelected(allStoresButton)) {
            return;
        }
        LinearLayout allStoresButton2 = (LinearLayout) this_.findCachedView(R.id.allStoresButton);
        Intrinsics.checkNotNullExpressionValue(allStoresButton2, "allStoresButton");
        this_.selectFilterButton(allStoresButton2);
        // When the view model has no stores yet, the button is still marked selected but the list
        // shown does not change.
        List<Store> it2 = this_.getViewModel().getStores();
        if (it2 != null) {
            this_.showStores(it2);
        }
    }
}
