/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so function-style handlers can be
 * registered for LiveData changes.
 */
package merchandise.menu.ui;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

/**
 * Forwards observed values to the wrapped function.
 */
public final class MerchandiseMenuStateObserver implements Observer {
    public final Function1 function;

    public MerchandiseMenuStateObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // The function's return value is discarded.
        function.invoke(value);
    }
}
