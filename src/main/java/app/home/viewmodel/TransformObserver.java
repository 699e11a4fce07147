/*
 * Wraps a Kotlin one-argument function as a LiveData Observer: each onChanged value is handed to
 * it unchanged and its return value is ignored.
 */
package app.home.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformObserver<T> implements Observer<T> {
    public final Function1 function;

    public TransformObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T t) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(t);
    }
}
