/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each new value to it.
 */
package app.stores.filter;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallbackAdapter implements Observer {

    public final Function1 callback;

    public ObserverCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p1) {
        Function1 $tmp0 = callback;
        int defaultMode = StoresFragment.defaultMode;
        // A null callback is only caught here, on the first change, where it throws.
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p1);
    }
}
