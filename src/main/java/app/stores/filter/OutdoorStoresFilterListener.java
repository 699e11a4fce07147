/*
 * Shows only stores with outdoor seating when that filter button is tapped. It filters the last
 * value of the view model's storesLiveData and leaves the list alone while no value has loaded.
 */
package app.stores.filter;

import android.view.View;
import android.widget.LinearLayout;
import app.base.Resource;
import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.StoresResponse;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OutdoorStoresFilterListener implements View.OnClickListener {

    public final StoresFragment fragment;

    public OutdoorStoresFilterListener(StoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        StoresFragment this_ = fragment;
        int defaultMode = StoresFragment.defaultMode;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        LinearLayout filterOutdoorStoresButton = (LinearLayout) this_.findCachedView(R.id.filterOutdoorStoresButton);
        Intrinsics.checkNotNullExpressionValue(filterOutdoorStoresButton, "filterOutdoorStoresButton");
        // Tapping the filter that is already selected does nothing, so the list is not rebuilt.
        if (this_.isFilterSelected(filterOutdoorStoresButton)) {
            return;
        }
        LinearLayout filterOutdoorStoresButton2 = (LinearLayout) this_.findCachedView(R.id.filterOutdoorStoresButton);
        Intrinsics.checkNotNullExpressionValue(filterOutdoorStoresButton2, "filterOutdoorStoresButton");
        // The button is marked selected before the data check, so it stays selected even when no
        // stores are available.
        this_.selectFilterButton(filterOutdoorStoresButton2);
        List list = null;
        // Before any response, value or its data is null, list stays null and nothing is shown.
        Resource<StoresResponse> value = this_.getViewModel().storesLiveData.getValue();
        StoresResponse response = value != null ? value.data : null;
        Iterable<Store> iterable = response != null ? response.getStores() : null;
        if (iterable != null) {
            List<Store> destination = new ArrayList<>();
            // Keeps the original order. For example, with four stores of which only the third has
            // outdoor seats, the list shows that one store.
            for (Object element : iterable) {
                Store outdoor = (Store) element;
                if (outdoor.hasOutDoorSeats()) {
                    destination.add(outdoor);
                }
            }
            list = destination;
        }
        if (list != null) {
            this_.showStores((List<Store>) list);
        }
    }
}
