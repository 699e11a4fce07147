/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener by passing each task
 * result to it.
 */
package app.stores.filter;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallbackAdapter implements OnSuccessListener {

    public final Function1 callback;

    public SuccessCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object p1) {
        Function1 $tmp0 = callback;
        int defaultMode = StoresFragment.defaultMode;
        // A null callback is only caught here, when a task first succeeds, where it throws.
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p1);
    }
}
