/*
 * LiveData observer that forwards each emitted value, without casting or checks, to the function
 * it holds, in the same way as CallbackObserver.
 */
package app.rewards.adapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Observer<Object> {
    public final Function1 callback;

    public ResultObserver(Function1 callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object t) {
        callback.invoke(t);
    }
}
