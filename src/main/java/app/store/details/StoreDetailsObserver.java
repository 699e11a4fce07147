/*
 * Applies each Resource emitted for a store's details to StoreDetailsActivity. Loading shows the
 * spinner. Success fills in the title, address, working hours and the directions and call buttons,
 * then expands the bottom sheet. Error replaces the sheet's content with an error view whose retry
 * action reloads the store. Every branch reads and writes the activity's views directly, so it
 * must run on the main thread, as LiveData observers do.
 */
package app.store.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.base.Resource;
import app.stores.filter.WorkingHoursAdapter;
import app.android.util.AuthApi.CommonUtils;
import kotlinx.coroutines.BuildersKt;
import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.StoreDetailsResponse;
import com.syderel.sa.main.stores.model.WorkingDayOpenHours;
import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

public final class StoreDetailsObserver<T> implements Observer<T> {

    public final StoreDetailsActivity activity;

    public StoreDetailsObserver(StoreDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // Statuses other than Success, Loading and Error fall to default and are ignored.
        switch (resource.status) {
            case Success:
                StoreDetailsActivity this_ = activity;
                StoreDetailsResponse response = (StoreDetailsResponse) resource.data;
                // A missing response or store still clears the loading state below but leaves the
                // views unchanged.
                Store store = (Store) (response != null ? response.getStore() : null);
                this_.setLoading(false);
                if (store != null) {
                    // Each optional action sets its visibility in both branches, so a button shown
                    // for an earlier store is hidden again when the new store lacks that data.
                    if (store.hasLocation()) {
                        ((LinearLayout) this_.findViewById(R.id.gotoStoreDirectionsButton)).setVisibility(View.VISIBLE);
                        ((LinearLayout) this_.findViewById(R.id.gotoStoreDirectionsButton)).setOnClickListener(new StoreDirectionsListener(store));
                    } else {
                        ((LinearLayout) this_.findViewById(R.id.gotoStoreDirectionsButton)).setVisibility(View.GONE);
                    }
                    if (store.getPhoneNumber() != null) {
                        ((LinearLayout) this_.findViewById(R.id.callStoreButton)).setVisibility(View.VISIBLE);
                        ((LinearLayout) this_.findViewById(R.id.callStoreButton)).setOnClickListener(new StoreCallListener(store, this_));
                    } else {
                        ((LinearLayout) this_.findViewById(R.id.callStoreButton)).setVisibility(View.GONE);
                    }
                    ((TextView) this_.findViewById(R.id.storeTitleTextView)).setText(store.getName());
                    ((TextView) this_.findViewById(R.id.storeAddressTextView)).setText(store.getAddress());
                    // A null list leaves whatever adapter the RecyclerView already had.
                    List<WorkingDayOpenHours> list = store.getWorkingDaysOpenHours();
                    if (list != null) {
                        RecyclerView workingDaysRecyclerView = (RecyclerView) this_.findViewById(R.id.workingDaysRecyclerView);
                        if (workingDaysRecyclerView != null) {
                            workingDaysRecyclerView.setAdapter(new WorkingHoursAdapter(list));
                        }
                        // Looks the RecyclerView up again and refreshes the adapter it now holds,
                        // which is the one set just above.
                        RecyclerView workingDaysRecyclerView2 = (RecyclerView) this_.findViewById(R.id.workingDaysRecyclerView);
                        if (workingDaysRecyclerView2 != null) {
                            RecyclerView.Adapter adapter = workingDaysRecyclerView2.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Gives the launch its own Job plus the main dispatcher, so
                    // ExpandBottomSheetSuspend runs on the UI thread.
                    Job job = JobKt.Job(null);
                    CoroutineDispatcher dispatcher = Dispatchers.getMain();
                    CoroutineContext context = job.plus(dispatcher);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ExpandBottomSheetSuspend(this_).invoke(c));
                    return;
                }
                return;
            case Loading:
                StoreDetailsActivity this_2 = activity;
                this_2.setLoading(true);
                return;
            case Error:
                StoreDetailsActivity this_3 = activity;
                // The error message may be null; it is passed to the error view unchanged.
                String str = resource.errorMessage;
                this_3.setLoading(false);
                LinearLayout storeDetailsBottomSheet = (LinearLayout) this_3.findViewById(R.id.storeDetailsBottomSheet);
                Intrinsics.checkNotNullExpressionValue(storeDetailsBottomSheet, "storeDetailsBottomSheet");
                // On retry the error view runs StoreDetailsRefreshAction, which asks the activity
                // to reload the store.
                CommonUtils.showErrorView(storeDetailsBottomSheet, str, new StoreDetailsRefreshAction(this_3));
                return;
            default:
                return;
        }
    }
}
