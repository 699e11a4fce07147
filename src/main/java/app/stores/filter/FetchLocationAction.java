/*
 * Starts the distance filter when the 10 km button is not already the selected filter. It swaps
 * the button content for a progress bar, asks the fused location client for the last known
 * location and hands the outcome to OnLocationResult, with every listener run on the main thread.
 * The request finishes asynchronously, so invoke returns before any filtering happens.
 */
package app.stores.filter;

import android.location.Location;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syderel.sa.R;

import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.concurrent.Executor;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchLocationAction extends Lambda implements Function0 {
    public final StoresFragment fragment;

    public FetchLocationAction(StoresFragment storesFragment) {
        super(0);
        this.fragment = storesFragment;
    }

    @Override
    public final Object invoke() {
        StoresFragment storesFragment = this.fragment;
        int mode = StoresFragment.defaultMode;
        LinearLayout linearLayout = (LinearLayout) storesFragment.findCachedView(R.id.filterStoresWithin10KMButton);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "filterStoresWithin10KMButton");
        // A button whose tag is already "current" skips the request entirely. Otherwise visibility
        // 0 (VISIBLE) shows the spinner and 8 (GONE) hides the button content until
        // OnLocationResult reverses both.
        if (!storesFragment.isFilterSelected(linearLayout)) {
            ((ProgressBar) storesFragment.findCachedView(R.id.button10KMProgressBar)).setVisibility(0);
            ((LinearLayout) storesFragment.findCachedView(R.id.button10KMContainer)).setVisibility(8);
            // fusedLocationClient is only set at the end of onCreateView, so tapping before the view exists
            // reaches the throw below.
            FusedLocationProviderClient locationClient = storesFragment.fusedLocationClient;
            if (locationClient != null) {
                // getLastLocation can succeed with a null Location when the device has no cached
                // fix, and OnLocationResult then shows the cannot-get-location toast.
                Task<Location> lastLocationTask = locationClient.getLastLocation();
                // OnLocationResult restores the button and filters the list. A failure reaches it
                // with no location.
                OnLocationResult onLocationResult = new OnLocationResult(storesFragment);
                SuccessCallbackAdapter successListener = new SuccessCallbackAdapter(onLocationResult);
                Task<Location> task = lastLocationTask;
                Objects.requireNonNull(task);
                // Listeners run on the main thread because OnLocationResult changes views.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, successListener);
                task.addOnFailureListener(executor, LocationFailureListener.instance);
                task.addOnFailureListener(executor, exception -> onLocationResult.invoke(null));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
