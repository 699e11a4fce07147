/*
 * Asks for fine-location permission through Dexter on each click and hands the result to
 * LocationPermissionHandler, which runs FetchLocationAction once permission is granted.
 */
package app.stores.filter;

import android.Manifest;
import android.view.View;
import com.karumi.dexter.Dexter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestClickListener implements View.OnClickListener {

    public final StoresFragment fragment;

    public PermissionRequestClickListener(StoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoresFragment this_ = fragment;
        int defaultMode = StoresFragment.defaultMode;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Function0 fetchLocationAction = new FetchLocationAction(this_);
        // requireContext() throws if the fragment is detached when clicked. Each click starts a
        // new check with a new handler.
        Dexter.withContext(this_.requireContext())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionHandler(this_, fetchLocationAction))
                .check();
    }
}
