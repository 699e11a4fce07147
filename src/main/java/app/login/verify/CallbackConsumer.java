/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value the observer receives
 * is handed unchanged to the wrapped handler, and the handler's return value is discarded.
 */
package app.login.verify;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackConsumer implements Observer {
    public final Function1 handler;

    public CallbackConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int defaultValue = OtpVerificationFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
        this.handler.invoke(obj);
    }
}
