/*
 * Finishes the 10 km filter that FetchLocationAction starts. It first hides the button's spinner
 * and shows the button content again. Given a location, it marks the 10 km button as the selected
 * filter and narrows the stores already held in the view model's live data to those within
 * maxDistanceKm of that point, showing the result through showStores. A null location, whether
 * from a failure or an empty last-location result, only shows a toast.
 */
package app.stores.filter;

import android.content.Context;
import android.location.Location;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;
import app.stores.viewmodel2.StoresViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.StoresResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnLocationResult extends Lambda implements Function1 {
    public final StoresFragment fragment;

    public OnLocationResult(StoresFragment storesFragment) {
        super(1);
        this.fragment = storesFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        StoresFragment storesFragment = this.fragment;
        int mode = StoresFragment.defaultMode;
        ((ProgressBar) storesFragment.findCachedView(R.id.button10KMProgressBar)).setVisibility(8);
        ((LinearLayout) storesFragment.findCachedView(R.id.button10KMContainer)).setVisibility(0);
        if (location != null) {
            LinearLayout linearLayout = (LinearLayout) storesFragment.findCachedView(R.id.filterStoresWithin10KMButton);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "filterStoresWithin10KMButton");
            // The button is marked selected before filtering, so it stays marked even when there
            // is no loaded list to filter.
            storesFragment.selectFilterButton(linearLayout);
            StoresViewModel viewModel = storesFragment.getViewModel();
            int maxDistance = storesFragment.maxDistanceKm;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(location, "location");
            // Filters the last loaded response in memory and makes no new request, so the result
            // is only as fresh as the last load.
            Resource<StoresResponse> value = viewModel.storesLiveData.getValue();
            // Stays null when there is no value, no data or no store list; showStores is then not
            // called and the visible list is left as it was.
            List list = null;
            if (value != null) {
                StoresResponse response = value.data;
                if (response != null) {
                    Iterable<Store> iterable = response.getStores();
                    if (iterable != null) {
                        list = new ArrayList();
                        for (Object item : iterable) {
                            Store store = (Store) item;
                            boolean withinDistance = true;
                            // Stores without a location never reach list.add, so they are dropped
                            // from the filtered result, and kept stores stay in their original
                            // order.
                            if (store.hasLocation()) {
                                Double latitude = store.getLatitude();
                                Intrinsics.checkNotNull(latitude);
                                double doubleValue = latitude.doubleValue();
                                Double longitude = store.getLongitude();
                                Intrinsics.checkNotNull(longitude);
                                double doubleValue2 = longitude.doubleValue();
                                double latitude2 = location.getLatitude();
                                double longitude2 = location.getLongitude();
                                float[] fArr = new float[1];
                                Location.distanceBetween(doubleValue, doubleValue2, latitude2, longitude2, fArr);
                                // distanceBetween writes metres into fArr[0], and dividing by 1000
                                // gives km. With maxDistance 10, a store 9500 m away gives 9.5 and
                                // is kept, one exactly 10000 m away gives 10.0 and is kept, and
                                // one 10001 m away gives 10.001 and is dropped.
                                if (!((fArr[0] / 1000) <= maxDistance)) {
                                    withinDistance = false;
                                }
                                if (withinDistance) {
                                    list.add(item);
                                }
                            }
                        }
                    }
                }
            }
            if (list != null) {
                storesFragment.showStores(list);
            }
        } else {
            String string = storesFragment.getString(R.string.cannot_get_your_location);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cannot_get_your_location)");
            Context requireContext = storesFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            CommonUtils.showToast(string, requireContext);
        }
        return Unit.INSTANCE;
    }
}
