/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to it and discarding the function's return value.
 */
package app.home.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver<T> implements Observer<T> {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T t) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(t);
    }
}
