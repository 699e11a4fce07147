/*
 * Shows only stores with a family section when that filter button is tapped. It filters the last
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

public final class FamilyStoresFilterListener implements View.OnClickListener {

    public final StoresFragment fragment;

    public FamilyStoresFilterListener(StoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        StoresFragment this_ = fragment;
        int defaultMode = StoresFragment.defaultMode;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        LinearLayout filterFamilySectionStoresButton = (LinearLayout) this_.findCachedView(R.id.filterFamilySectionStoresButton);
        Intrinsics.checkNotNullExpressionValue(filterFamilySectionStoresButton, "filterFamilySectionStoresButton");
        // Tapping the filter that is already selected does nothing, so the list is not rebuilt.
        if (this_.isFilterSelected(filterFamilySectionStoresButton)) {
            return;
        }
        LinearLayout filterFamilySectionStoresButton2 = (LinearLayout) this_.findCachedView(R.id.filterFamilySectionStoresButton);
        Intrinsics.checkNotNullExpressionValue(filterFamilySectionStoresButton2, "filterFamilySectionStoresButton");
        // The button is marked selected before the data check, so it stays selected even when no
        // stores are available.
        this_.selectFilterButton(filterFamilySectionStoresButton2);
        List list = null;
        // Reads the current LiveData value directly. Before any response, value or its data is
        // null and list stays null.
        Resource<StoresResponse> value = this_.getViewModel().storesLiveData.getValue();
        StoresResponse response = value != null ? value.data : null;
        Iterable<Store> iterable = response != null ? response.getStores() : null;
        if (iterable != null) {
            List<Store> destination = new ArrayList<>();
            // Keeps the original order. For example, with five stores of which the second and
            // fourth have a family section, exactly those two are shown, in that order.
            for (Object element : iterable) {
                Store family = (Store) element;
                if (family.hasFamilySection()) {
                    destination.add(family);
                }
            }
            list = destination;
        }
        // An empty result, when no store qualifies, is still passed on and shows an empty list.
        if (list != null) {
            this_.showStores((List<Store>) list);
        }
    }
}
