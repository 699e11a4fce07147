/*
 * Adapts a Kotlin one-argument function to a LiveData observer, passing every new value to it
 * without casting or checks.
 */
package app.rewards.adapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer<Object> {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object t) {
        callback.invoke(t);
    }
}
