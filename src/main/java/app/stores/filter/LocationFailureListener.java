/*
 * A single shared listener for location task failures. It only checks that the exception is
 * non-null and takes no further action.
 */
package app.stores.filter;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class LocationFailureListener implements OnFailureListener {

    public static final LocationFailureListener instance = new LocationFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        int defaultMode = StoresFragment.defaultMode;
        Intrinsics.checkNotNullParameter(exception, "exception");
    }
}
