/*
 * Forwards each loginResponse value to the wrapped LoginStateObserver function, just as
 * ErrorObserver does for the error stream.
 */
package app.login.account;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class StateObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object p0) {
        Function1 function = this.function;
        int i = LoginFragment.defaultRequestCode;
        function.invoke(p0);
    }

    public StateObserver(Function1 function) {
        this.function = function;
    }
}
