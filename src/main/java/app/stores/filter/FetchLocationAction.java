package app.stores.filter;

import android.location.Location;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syderel.sa.R;

import f.e.a.c.m.h0;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Shows a spinner on the 10 km button and asks for the last known location. Does nothing when that
 * filter is already selected.
 */
public final class FetchLocationAction extends k.q.c.k_2 implements k.q.b.a {
    public final StoresFragment fragment;

    public FetchLocationAction(StoresFragment storesFragment) {
        super(0);
        this.fragment = storesFragment;
    }

    @Override
    public final Object e() {
        StoresFragment storesFragment = this.fragment;
        int mode = StoresFragment.defaultMode;
        LinearLayout linearLayout = (LinearLayout) storesFragment.findCachedView(R.id.filterStoresWithin10KMButton);
        k.q.c.j_2.e(linearLayout, "filterStoresWithin10KMButton");
        if (!storesFragment.isFilterSelected(linearLayout)) {
            ((ProgressBar) storesFragment.findCachedView(R.id.button10KMProgressBar)).setVisibility(0);
            ((LinearLayout) storesFragment.findCachedView(R.id.button10KMContainer)).setVisibility(8);
            // fusedLocationClient is only set at the end of V, so tapping before the view exists
            // reaches the throw below.
            f.e.a.c.h.a locationClient = storesFragment.fusedLocationClient;
            if (locationClient != null) {
                f.e.a.c.m.i_2<Location> lastLocationTask = locationClient.c();
                // OnLocationResult restores the button and filters the list. It runs only through
                // the success listener.
                OnLocationResult onLocationResult = new OnLocationResult(storesFragment);
                LocationSuccessListener successListener = new LocationSuccessListener(onLocationResult);
                h0 task = (h0) lastLocationTask;
                Objects.requireNonNull(task);
                Executor executor = f.e.a.c.m.k_2.a;
                task.e(executor, successListener);
                task.d(executor, LocationFailureListener.INSTANCE);
            } else {
                k.q.c.j_2.m("fusedLocationClient");
                // throw null raises a NullPointerException.
                throw null;
            }
        }
        return k.l_2.a;
    }
}
