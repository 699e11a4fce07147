/*
 * Adapts a Kotlin function to a LiveData Observer: each emitted value, null included, is handed
 * unchanged to the wrapped function.
 */
package app.login.account;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ErrorObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object p0) {
        Function1 function = this.function;
        int i = LoginFragment.defaultRequestCode;
        function.invoke(p0);
    }

    public ErrorObserver(Function1 function) {
        this.function = function;
    }
}
